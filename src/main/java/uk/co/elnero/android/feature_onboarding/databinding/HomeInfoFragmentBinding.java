/*
 * Declares the view references and the two bindable variables, a RegisterViewModel and a
 * HomeInfoFragment, for the home-address screen. The constructor receives every view of the layout
 * but keeps as public fields only the four address fields, the error message, the next button, the
 * progress bar and the toolbar. A subclass implements setViewModel and setView and decides how
 * each variable drives the views.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.CustomToolBar;
import uk.co.elnero.android.core_tenant.ui.CustomEditText;
import uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel;
import uk.co.elnero.android.feature_onboarding.ui.register.home_info.HomeInfoFragment;

public abstract class HomeInfoFragmentBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setViewModel and returned by getViewModel; it stays null until
     * assigned.
     */
    @Bindable
    protected RegisterViewModel mViewModel;

    public final CustomEditText homeInfoAddressFirstLine;

    public final CustomEditText homeInfoAddressPostcode;

    public final CustomEditText homeInfoAddressSecondLine;

    public final CustomEditText homeInfoAddressTown;

    public final CustomTextView homeInfoErrorMessage;

    public final CustomTextView homeInfoNextButton;

    public final ProgressBar progressBar;

    public final CustomToolBar toolbar;

    @Bindable
    protected HomeInfoFragment mView;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed-field slots. The title,
     * underline, scroll view, toolbar container and toolbar title arguments are not stored.
     */
    protected HomeInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView addressFirstLineTitle, FrameLayout addressFirstLineUnderline, CustomTextView addressSecondLineTitle, FrameLayout addressSecondLineUnderline, CustomEditText homeInfoAddressFirstLine, CustomEditText homeInfoAddressPostcode, CustomEditText homeInfoAddressSecondLine, CustomEditText homeInfoAddressTown, CustomTextView homeInfoErrorMessage, CustomTextView homeInfoNextButton, CustomTextView postcodeTitle, FrameLayout postcodeUnderline, ProgressBar progressBar, ScrollView scrollView, CustomToolBar toolbar, AppBarLayout toolbarContainer, CustomTextView toolbarTitle, CustomTextView townTitle, FrameLayout townUnderline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeInfoAddressFirstLine = homeInfoAddressFirstLine;
        this.homeInfoAddressPostcode = homeInfoAddressPostcode;
        this.homeInfoAddressSecondLine = homeInfoAddressSecondLine;
        this.homeInfoAddressTown = homeInfoAddressTown;
        this.homeInfoErrorMessage = homeInfoErrorMessage;
        this.homeInfoNextButton = homeInfoNextButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(RegisterViewModel viewModel);

    public abstract void setView(HomeInfoFragment view);

    /**
     * Returns mView as last assigned, which may be null.
     */
    @Nullable
    public HomeInfoFragment getView() {
        return mView;
    }

    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }
}
