/*
 * Declares the binding for the forgot-password layout. It exposes forgotPassword,
 * forgotPasswordHint and the login EditText as public fields, and holds an
 * OnboardingSharedViewModel and a ForgotPasswordFragment as bindable variables for a subclass to
 * set.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel;
import uk.co.elnero.android.feature_onboarding.ui.forgot_password.ForgotPasswordFragment;

public abstract class ForgotPasswordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView forgotPassword;
    @NonNull
    public final TextView forgotPasswordHint;
    @NonNull
    public final EditText login;
    @Bindable
    protected OnboardingSharedViewModel mViewModel;

    @Bindable
    protected ForgotPasswordFragment mView;

    /**
     * Receives seven views in a fixed order but keeps three of them; the image view, the text
     * view, the progress bar and its layout are not stored here.
     */
    protected ForgotPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, TextView forgotPassword, TextView forgotPasswordHint, EditText login, TextView textView, ProgressBar progressBar, FrameLayout progressBarLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forgotPassword = forgotPassword;
        this.forgotPasswordHint = forgotPasswordHint;
        this.login = login;
    }
    public abstract void setViewModel(@Nullable OnboardingSharedViewModel viewModel);



    public abstract void setView(@Nullable ForgotPasswordFragment view);

    @Nullable
    public ForgotPasswordFragment getView() {
        return mView;
    }

    @Nullable
    public OnboardingSharedViewModel getViewModel() {
        return mViewModel;
    }
}
