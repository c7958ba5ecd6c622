/*
 * Declares the view references and bindable variables for the home-location screen, which pairs a
 * map view with an address label, a picker button, a progress bar and a toolbar. The constructor
 * keeps those five views as public fields and drops the linear layout, toolbar container and
 * toolbar title it also receives. A subclass implements setViewModel and setView.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.CustomToolBar;
import uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel;
import uk.co.elnero.android.feature_onboarding.ui.register.home_location.HomeLocationFragment;

public abstract class HomeLocationFragmentBinding extends ViewDataBinding {
    /**
     * Holds the RegisterViewModel assigned by the subclass; getViewModel returns it, and it is
     * null until assigned.
     */
    @Bindable
    protected RegisterViewModel mViewModel;

    public final CustomTextView homeInfoConfirmationAddress;

    public final CustomTextView homeInfoConfirmationPickerButton;

    public final MapView homeMapView;

    public final ProgressBar progressBar;

    public final CustomToolBar toolbar;

    @Bindable
    protected HomeLocationFragment mView;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed-field slots the subclass
     * registers.
     */
    protected HomeLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView homeInfoConfirmationAddress, CustomTextView homeInfoConfirmationPickerButton, MapView homeMapView, LinearLayout linearLayout, ProgressBar progressBar, CustomToolBar toolbar, AppBarLayout toolbarContainer, CustomTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeInfoConfirmationAddress = homeInfoConfirmationAddress;
        this.homeInfoConfirmationPickerButton = homeInfoConfirmationPickerButton;
        this.homeMapView = homeMapView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(RegisterViewModel viewModel);

    public abstract void setView(HomeLocationFragment view);

    @Nullable
    public HomeLocationFragment getView() {
        return mView;
    }

    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }
}
