/*
 * Declares the binding type for the splash screen, which holds the SplashFragment as its bindable
 * view variable and leaves setting it to a subclass.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class SplashFragmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the value returned by getView.
     */
    @Bindable
    protected uk.co.elnero.android.feature_onboarding.ui.splash.SplashFragment mView;

    protected SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setView(@Nullable uk.co.elnero.android.feature_onboarding.ui.splash.SplashFragment View);

    @Nullable
    public uk.co.elnero.android.feature_onboarding.ui.splash.SplashFragment getView() {
        return mView;
    }
}
