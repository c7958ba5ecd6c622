/*
 * Abstract base for the onboarding tips screen's binding. It exposes the close and next buttons,
 * plus the protected view model and fragment fields that a subclass's setters fill in and the
 * getters return as they stand.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_onboarding.ui.onboarding_tips.OnboardingTipsFragment;
import uk.co.elnero.android.feature_onboarding.ui.onboarding_tips.OnboardingViewModel;

public abstract class OnboardingTipsFragmentBinding extends ViewDataBinding {

    @Bindable
    protected OnboardingViewModel mViewModel;

    @Bindable
    protected OnboardingTipsFragment mView;

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final CustomTextView nextButton;

    /**
     * Receives six views in a fixed order but keeps only closeButton and nextButton. The dots
     * indicator, image, progress bar and view pager are accepted and not stored.
     */
    protected OnboardingTipsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeButton
        , uk.co.elnero.android.core_android.ui.dotsindicator.DotsIndicator dotsIndicator
        , android.widget.ImageView image
        , uk.co.elnero.android.core_android.ui.CustomTextView nextButton
        , android.widget.ProgressBar progressBar
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields a subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.nextButton = nextButton;
    }

    /**
     * Left abstract so the subclass decides what to store and what to mark for rebinding.
     */
    public abstract void setView(@Nullable OnboardingTipsFragment View);

    public abstract void setViewModel(@Nullable OnboardingViewModel ViewModel);

    @Nullable
    public OnboardingTipsFragment getView() {
        return mView;
    }

    @Nullable
    public OnboardingViewModel getViewModel() {
        return mViewModel;
    }
}
