/*
 * Declares the typed view and variable holders for the app intro layout, on top of the
 * ViewDataBinding base. A subclass finds the layout's views and passes them to the constructor,
 * which keeps the error message layout and the two text buttons as public fields and discards the
 * rest. The view model and fragment variables sit in protected fields that subclasses write
 * through the abstract setters, and the getters read them back.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_onboarding.ui.app_intro.AppIntroFragment;
import uk.co.elnero.android.feature_onboarding.ui.app_intro.AppIntroViewModel;

public abstract class AppIntroFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout errorMessageLayout;

    @NonNull
    public final AppCompatTextView haveNeosAccountButton;

    @NonNull
    public final AppCompatTextView joinNeosButton;

    @Bindable
    protected AppIntroViewModel mViewModel;

    @Bindable
    protected AppIntroFragment mView;

    /**
     * Views are matched by position, so a subclass must pass them in this order. buttonsLayout,
     * imageView and logoLayout are accepted but not kept.
     */
    protected AppIntroFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout buttonsLayout, ConstraintLayout errorMessageLayout,
        AppCompatTextView haveNeosAccountButton, ImageView imageView,
        AppCompatTextView joinNeosButton, LinearLayout logoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessageLayout = errorMessageLayout;
        this.haveNeosAccountButton = haveNeosAccountButton;
        this.joinNeosButton = joinNeosButton;
    }

    public abstract void setView(@Nullable AppIntroFragment view);

    public abstract void setViewModel(@Nullable AppIntroViewModel viewModel);

    /**
     * Returns null until a subclass has stored a fragment in mView.
     */
    @Nullable
    public AppIntroFragment getView() {
        return mView;
    }

    @Nullable
    public AppIntroViewModel getViewModel() {
        return mViewModel;
    }
}
