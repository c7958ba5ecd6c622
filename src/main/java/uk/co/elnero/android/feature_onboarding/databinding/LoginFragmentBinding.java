/*
 * Abstract base for the login screen's binding. It holds the view references and the two bindable
 * variables that a subclass fills in: the subclass constructor passes every view in, its setters
 * decide what to store, and the getters return the current field values with no rebind.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel;
import uk.co.elnero.android.feature_onboarding.ui.login.LoginFragment;

public abstract class LoginFragmentBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel. It is protected so the subclass can read it both
     * when binding values and when handling clicks.
     */
    @Bindable
    protected OnboardingSharedViewModel mViewModel;

    @NonNull
    public final ConstraintLayout errorBanner;
    @NonNull
    public final TextView firstTimeLoginIssue;
    @NonNull
    public final LinearLayout firstTimeLoginIssueContainer;
    @NonNull
    public final ImageView firstTimeLoginIssueHelp;
    @NonNull
    public final EditText login;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final TextView loginError;
    @NonNull
    public final EditText password;
    @NonNull
    public final TextView resetPassword;

    @Bindable
    protected LoginFragment mView;

    /**
     * Takes all nineteen views of the layout in a fixed order but keeps only the nine that
     * LoginFragmentBindingImpl binds data, text handlers or click listeners to. The rest, such as
     * appLogo, loginHint and progressBar, are accepted and dropped.
     */
    protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView appLogo
        , androidx.constraintlayout.widget.ConstraintLayout errorBanner
        , android.widget.ImageView errorIcon
        , android.widget.ImageView errorRightArrow
        , android.widget.TextView errorText
        , android.widget.TextView firstTimeLoginIssue
        , android.widget.LinearLayout firstTimeLoginIssueContainer
        , android.widget.ImageView firstTimeLoginIssueHelp
        , android.widget.EditText login
        , android.widget.TextView loginButton
        , android.widget.TextView loginError
        , android.widget.TextView loginHint
        , android.widget.EditText password
        , android.widget.TextView passwordHint
        , android.widget.ProgressBar progressBar
        , android.widget.TextView resetPassword
        , android.widget.FrameLayout separatorFirst
        , android.widget.FrameLayout separatorSecond
        , android.widget.TextView termsAndPrivacy
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorBanner = errorBanner;
        this.firstTimeLoginIssue = firstTimeLoginIssue;
        this.firstTimeLoginIssueContainer = firstTimeLoginIssueContainer;
        this.firstTimeLoginIssueHelp = firstTimeLoginIssueHelp;
        this.login = login;
        this.loginButton = loginButton;
        this.loginError = loginError;
        this.password = password;
        this.resetPassword = resetPassword;
    }

    /**
     * setView and setViewModel are left abstract so the subclass chooses what to store and which
     * dirty bits to raise.
     */
    public abstract void setView(@Nullable LoginFragment View);

    public abstract void setViewModel(@Nullable OnboardingSharedViewModel ViewModel);

    /**
     * Plain accessors that trigger nothing; each returns null until its field has been assigned.
     */
    @Nullable
    public LoginFragment getView() {
        return mView;
    }

    @Nullable
    public OnboardingSharedViewModel getViewModel() {
        return mViewModel;
    }
}
