/*
 * Declares the binding for the email-confirmed layout. It exposes confirmationEmailNextButton as a
 * public field and holds the RegisterViewModel and EmailConfirmedFragment variables, whose setters
 * are left to the subclass. The getters return the protected fields directly.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel;
import uk.co.elnero.android.feature_onboarding.ui.register.email_confirmed.EmailConfirmedFragment;

public abstract class EmailConfirmedFragmentBinding extends ViewDataBinding {
    @NonNull
    public final uk.co.elnero.android.core_android.ui.CustomTextView confirmationEmailNextButton;
    @Bindable
    protected RegisterViewModel mViewModel;

    @Bindable
    protected EmailConfirmedFragment mView;

    /**
     * Only the button is kept as a public field; the linearLayout view is passed in but not stored
     * by this class.
     */
    protected EmailConfirmedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , uk.co.elnero.android.core_android.ui.CustomTextView confirmationEmailNextButton
        , LinearLayout linearLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmationEmailNextButton = confirmationEmailNextButton;
    }
    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);



    public abstract void setView(@Nullable EmailConfirmedFragment view);

    @Nullable
    public EmailConfirmedFragment getView() {
        return mView;
    }

    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }
}
