package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Base binding for the splash layout. Its only variable is the fragment itself.
 */
public abstract class SplashFragmentBinding extends androidx.databinding.ViewDataBinding {
    protected SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setView(@Nullable uk.co.elnero.android.feature_onboarding.ui.splash.SplashFragment View);
}
