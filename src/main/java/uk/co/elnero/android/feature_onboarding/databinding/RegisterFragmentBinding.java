/*
 * Declares the registration screen binding. It holds typed references to the form's views, which a
 * subclass passes in, and the bindable fragment and view model that the layout reads. The subclass
 * must implement the two abstract setters. The getters only return whatever those setters last
 * stored.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_tenant.ui.CustomEditText;
import uk.co.elnero.android.feature_onboarding.ui.register.RegisterFragment;
import uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel;

public abstract class RegisterFragmentBinding extends ViewDataBinding {
    /**
     * The name, email and password inputs each come as three views: the edit text, its title label
     * and its underline frame.
     */
    @NonNull
    public final CustomEditText email;
    @NonNull
    public final CustomTextView emailTitle;
    @NonNull
    public final FrameLayout emailUnderline;
    @NonNull
    public final CustomEditText firstName;
    @NonNull
    public final CustomTextView firstNameTitle;
    @NonNull
    public final FrameLayout firstNameUnderline;
    @NonNull
    public final CustomEditText lastName;
    @NonNull
    public final CustomTextView lastNameTitle;
    @NonNull
    public final FrameLayout lastNameUnderline;
    @NonNull
    public final CheckBox newsletter;
    @NonNull
    public final CustomEditText password;
    @NonNull
    public final CustomTextView passwordTitle;
    @NonNull
    public final FrameLayout passwordUnderline;
    /**
     * Unlike the other inputs, the phone input has no title or underline field here.
     */
    @NonNull
    public final CustomEditText phone;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomTextView retailAppErrorMessage;
    @NonNull
    public final ImageView retailAppSingUpBackButton;
    @NonNull
    public final AppCompatTextView signUpNext;
    @NonNull
    public final AppCompatTextView termsAndConditionsText;
    @NonNull
    public final CheckBox termsConditions;
    @Bindable
    protected RegisterViewModel mViewModel;
    @Bindable
    protected RegisterFragment mView;

    /**
     * The subclass passes the arguments by position. Neighbouring arguments of the same type, such
     * as the several CustomEditText inputs, would be silently swapped if passed out of order.
     */
    protected RegisterFragmentBinding(@NonNull java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull uk.co.elnero.android.core_tenant.ui.CustomEditText email
        , @NonNull uk.co.elnero.android.core_android.ui.CustomTextView emailTitle
        , @NonNull android.widget.FrameLayout emailUnderline
        , @NonNull uk.co.elnero.android.core_tenant.ui.CustomEditText firstName
        , @NonNull uk.co.elnero.android.core_android.ui.CustomTextView firstNameTitle
        , @NonNull android.widget.FrameLayout firstNameUnderline
        , @NonNull uk.co.elnero.android.core_tenant.ui.CustomEditText lastName
        , @NonNull uk.co.elnero.android.core_android.ui.CustomTextView lastNameTitle
        , @NonNull android.widget.FrameLayout lastNameUnderline
        , @NonNull android.widget.CheckBox newsletter
        , @NonNull uk.co.elnero.android.core_tenant.ui.CustomEditText password
        , @NonNull uk.co.elnero.android.core_android.ui.CustomTextView passwordTitle
        , @NonNull android.widget.FrameLayout passwordUnderline
        , @NonNull uk.co.elnero.android.core_tenant.ui.CustomEditText phone
        , @NonNull uk.co.elnero.android.core_android.ui.CustomTextView addressLine3
        , @NonNull android.widget.FrameLayout closeBtnFuture
        , @NonNull android.widget.ProgressBar progressBar
        , @NonNull android.widget.RelativeLayout signUpLayout
        , @NonNull uk.co.elnero.android.core_android.ui.CustomTextView retailAppErrorMessage
        , @NonNull android.widget.ImageView retailAppSingUpBackButton
        , @NonNull androidx.appcompat.widget.AppCompatTextView signUpNext
        , @NonNull androidx.appcompat.widget.AppCompatTextView termsAndConditionsText
        , @NonNull android.widget.CheckBox termsConditions
    ) {
        // _localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.emailTitle = emailTitle;
        this.emailUnderline = emailUnderline;
        this.firstName = firstName;
        this.firstNameTitle = firstNameTitle;
        this.firstNameUnderline = firstNameUnderline;
        this.lastName = lastName;
        this.lastNameTitle = lastNameTitle;
        this.lastNameUnderline = lastNameUnderline;
        this.newsletter = newsletter;
        this.password = password;
        this.passwordTitle = passwordTitle;
        this.passwordUnderline = passwordUnderline;
        this.phone = phone;
        this.progressBar = progressBar;
        this.retailAppErrorMessage = retailAppErrorMessage;
        this.retailAppSingUpBackButton = retailAppSingUpBackButton;
        this.signUpNext = signUpNext;
        this.termsAndConditionsText = termsAndConditionsText;
        this.termsConditions = termsConditions;
    }
    /**
     * The implementation stores the model in mViewModel and requests a rebind. Null is allowed.
     */
    public abstract void setViewModel(@Nullable RegisterViewModel ViewModel);
    /**
     * The implementation stores the fragment in mView. Null is allowed.
     */
    public abstract void setView(@Nullable RegisterFragment View);

    @Nullable
    public RegisterFragment getView() {
        return mView;
    }

    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }
}
