/*
 * Declares the typed view and variable holders for the auto arming intro layout. The constructor
 * keeps the two CustomTextView buttons as public fields and drops the frame layout. The
 * RegisterViewModel and fragment variables sit in protected fields that subclasses set through the
 * abstract setters, and the getters return null until those fields are set.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel;
import uk.co.elnero.android.feature_onboarding.ui.register.auto_arming_intro.AutoArmingIntroFragment;

public abstract class AutoArmingIntroFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView autoArmingConfirmationButton;

    @NonNull
    public final CustomTextView autoArmingNoConfirmationButton;

    @Bindable
    protected RegisterViewModel mViewModel;

    @Bindable
    protected AutoArmingIntroFragment mView;

    /**
     * Both buttons have the same type, so passing them in swapped order would still compile. The
     * subclass must pass the confirmation button first.
     */
    protected AutoArmingIntroFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomTextView autoArmingConfirmationButton,
        CustomTextView autoArmingNoConfirmationButton, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoArmingConfirmationButton = autoArmingConfirmationButton;
        this.autoArmingNoConfirmationButton = autoArmingNoConfirmationButton;
    }

    public abstract void setView(@Nullable AutoArmingIntroFragment view);

    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

    @Nullable
    public AutoArmingIntroFragment getView() {
        return mView;
    }

    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }
}
