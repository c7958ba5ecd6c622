/*
 * Declares the typed view and variable holders for the confirm email layout, on top of
 * ViewDataBinding. A subclass passes twenty views to the constructor, which stores eighteen of
 * them as public fields and discards textView1 and textView2. The RegisterViewModel and
 * ConfirmEmailFragment variables are held in protected fields that the abstract setters write and
 * the getters read, so the getters return null until a subclass has set them.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_tenant.ui.CustomEditText;
import uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel;
import uk.co.elnero.android.feature_onboarding.ui.register.confirm_email.ConfirmEmailFragment;

public abstract class ConfirmEmailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout codeNotRecived;

    @NonNull
    public final CustomTextView configurationEmail;

    @NonNull
    public final CustomTextView contactUsEmail;

    /**
     * The four code character inputs, first to fourth, each have a matching FrameLayout whose name
     * ends in Undeline.
     */
    @NonNull
    public final CustomEditText firstCodeCharacter;

    @NonNull
    public final FrameLayout firstCodeCharacterUndeline;

    @NonNull
    public final CustomEditText fourthCodeCharacter;

    @NonNull
    public final FrameLayout fourthCodeCharacterUndeline;

    @NonNull
    public final CustomTextView gotIt;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CustomTextView resendConfirmationEmail;

    @NonNull
    public final FrameLayout retailAppConfirmAndContinue;

    @NonNull
    public final FrameLayout retailAppOpenEmail;

    @NonNull
    public final LinearLayout retailAppPopup;

    @NonNull
    public final LinearLayout retailAppResendEmail;

    @NonNull
    public final CustomEditText secondCodeCharacter;

    @NonNull
    public final FrameLayout secondCodeCharacterUndeline;

    @NonNull
    public final CustomEditText thirdCodeCharacter;

    @NonNull
    public final FrameLayout thirdCodeCharacterUndeline;

    /**
     * This is the same RegisterViewModel type the auto arming intro binding holds, so one instance
     * fits both bindings.
     */
    @Bindable
    protected RegisterViewModel mViewModel;

    @Bindable
    protected ConfirmEmailFragment mView;

    /**
     * Views are matched by position and several types repeat: six CustomTextView, six FrameLayout,
     * four CustomEditText and three LinearLayout. A swapped argument would therefore compile but
     * store the wrong view. textView1 and textView2 take the first and fifth view positions but
     * are not kept.
     */
    protected ConfirmEmailFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomTextView textView1, LinearLayout codeNotRecived,
        CustomTextView configurationEmail, CustomTextView contactUsEmail, CustomTextView textView2,
        CustomEditText firstCodeCharacter,
        FrameLayout firstCodeCharacterUndeline, CustomEditText fourthCodeCharacter,
        FrameLayout fourthCodeCharacterUndeline, CustomTextView gotIt, ProgressBar progressBar,
        CustomTextView resendConfirmationEmail, FrameLayout retailAppConfirmAndContinue,
        FrameLayout retailAppOpenEmail, LinearLayout retailAppPopup,
        LinearLayout retailAppResendEmail, CustomEditText secondCodeCharacter,
        FrameLayout secondCodeCharacterUndeline, CustomEditText thirdCodeCharacter,
        FrameLayout thirdCodeCharacterUndeline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeNotRecived = codeNotRecived;
        this.configurationEmail = configurationEmail;
        this.contactUsEmail = contactUsEmail;
        this.firstCodeCharacter = firstCodeCharacter;
        this.firstCodeCharacterUndeline = firstCodeCharacterUndeline;
        this.fourthCodeCharacter = fourthCodeCharacter;
        this.fourthCodeCharacterUndeline = fourthCodeCharacterUndeline;
        this.gotIt = gotIt;
        this.progressBar = progressBar;
        this.resendConfirmationEmail = resendConfirmationEmail;
        this.retailAppConfirmAndContinue = retailAppConfirmAndContinue;
        this.retailAppOpenEmail = retailAppOpenEmail;
        this.retailAppPopup = retailAppPopup;
        this.retailAppResendEmail = retailAppResendEmail;
        this.secondCodeCharacter = secondCodeCharacter;
        this.secondCodeCharacterUndeline = secondCodeCharacterUndeline;
        this.thirdCodeCharacter = thirdCodeCharacter;
        this.thirdCodeCharacterUndeline = thirdCodeCharacterUndeline;
    }

    /**
     * Whether the value reaches mView depends on the subclass; getView only returns that field.
     */
    public abstract void setView(@Nullable ConfirmEmailFragment view);

    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

    /**
     * Returns null until a fragment has been stored in mView.
     */
    @Nullable
    public ConfirmEmailFragment getView() {
        return mView;
    }

    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }
}
