/*
 * Inflates a liftoff overlay into a given container. The first tap on its button plays a chain of
 * rocket animations, then slides the overlay off and removes it. Each animation step gets the rest
 * of the chain as a Runnable and runs it when it ends. The order is: rotate 45 degrees, a short
 * nudge back, fly off toward the upper right and hide the rocket, slide the overlay up, then
 * detach it from its parent. The tap also stores false under the "should_open_fragment"
 * preference.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

public class LiftoffLayoutViewModel {

    Context context;

    public LiftoffLayoutViewModel(Context context) {
        this.context = context;
    }

    public void showLiftoffView(ViewGroup layout) {
        // Inflated with attachToRoot false so it gets layout params from the container. It is then
        // added to the container explicitly.
        ViewGroup liftoffView = (ViewGroup) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.boost_liftoff_view, layout, false);
        View rocketIcon = liftoffView.findViewById(R.id.liftoff_rocket);
        layout.addView(liftoffView);
        View letsgoButton = liftoffView.findViewById(R.id.liftoff_lets_go_button);
        letsgoButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                animateRocketFlyingOff(rocketIcon, liftoffView);
                // Disabling the button stops later taps from starting a second animation chain on
                // the same views.
                letsgoButton.setEnabled(false);
                new PrefsHelper(context).setBoolean("should_open_fragment", false);
            }
        });
    }

    private void animateRocketFlyingOff(View rocketIcon, View liftOffLayout) {
        // The lambdas are nested so each step starts only when the one before it has finished.
        animateRocketRotationStep(rocketIcon, () -> animateRocketFlyingBackStep(rocketIcon, () ->
                animateRocketFlyingForthStep(rocketIcon, () -> removeViewWithAfterSlideToTop(liftOffLayout))));
    }

    private void removeViewWithAfterSlideToTop(View liftOffLayout) {
        // Moves the overlay up by 2000 px over 400 ms. It is removed from its parent only in the
        // end action, so it stays visible during the slide.
        liftOffLayout.animate()
                .translationY(-2000)
                .setDuration(400)
                .withEndAction(() -> removeView(liftOffLayout))
                .start();
    }

    private void animateRocketRotationStep(View rocketIcon, Runnable doAfterEnd) {
        rocketIcon.animate()
                .rotationBy(45)
                .withEndAction(doAfterEnd)
                .setDuration(900)
                .start();
    }

    private void animateRocketFlyingBackStep(View rocketIcon, Runnable doAfterEnd) {
        // The arguments are fromX, toX, fromY, toY in pixels. This moves the rocket 50 px left and
        // 50 px down over 400 ms. A view animation only changes how the view is drawn, not where
        // it really sits.
        Animation translateAnime = new TranslateAnimation(0, -50, 0, 50);
        translateAnime.setDuration(400);
        translateAnime.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                doAfterEnd.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rocketIcon.startAnimation(translateAnime);
    }

    private void animateRocketFlyingForthStep(View rocketIcon, Runnable doAfterEnd) {
        // Starts at (-50, 50), where the back step ended, so the rocket does not jump visibly. It
        // then flies to (1000, -1000) over 700 ms.
        Animation translateAnime = new TranslateAnimation(-50, 1000, 50, -1000);
        translateAnime.setDuration(700);
        translateAnime.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The rocket is hidden on end because a TranslateAnimation does not keep its end
                // position. Without this, the rocket would be drawn again at its original spot.
                rocketIcon.setVisibility(View.GONE);
                doAfterEnd.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rocketIcon.startAnimation(translateAnime);
    }

    private void removeView(View view) {
        // The view must still be attached, because its parent is cast to ViewGroup and used to
        // remove it.
        view.setVisibility(View.GONE);
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
