/*
 * Declares the binding base for the location permission screen. It keeps the continue button and
 * the three numbered help texts as public fields. It also holds the permissions fragment and the
 * home view model as bindable variables for a subclass to set. The two images and the unnumbered
 * help text are passed to the constructor but not kept.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel;
import uk.co.elnero.android.feature_auto_arming.ui.home.LocationPermissionsFragment;

public abstract class LocationPermissionFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView btnAutoArmingContinueButton;
    @NonNull
    public final CustomTextView tvAutoArmingHelpText1;
    @NonNull
    public final CustomTextView tvAutoArmingHelpText2;
    @NonNull
    public final CustomTextView tvAutoArmingHelpText3;
    @Bindable
    protected LocationPermissionsFragment mView;

    @Bindable
    protected AutoArmingHomeViewModel mViewModel;

    /**
     * Takes seven views in layout order, and _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected LocationPermissionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView btnAutoArmingContinueButton
        , ImageView ivAutoArmingHome
        , ImageView ivAutoArmingMap
        , CustomTextView tvAutoArmingHelpText
        , CustomTextView tvAutoArmingHelpText1
        , CustomTextView tvAutoArmingHelpText2
        , CustomTextView tvAutoArmingHelpText3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAutoArmingContinueButton = btnAutoArmingContinueButton;
        this.tvAutoArmingHelpText1 = tvAutoArmingHelpText1;
        this.tvAutoArmingHelpText2 = tvAutoArmingHelpText2;
        this.tvAutoArmingHelpText3 = tvAutoArmingHelpText3;
    }

    /**
     * The protected mView field is what a subclass setter assigns.
     */
    public abstract void setView(@Nullable LocationPermissionsFragment View);

    public abstract void setViewModel(@Nullable AutoArmingHomeViewModel ViewModel);

    @Nullable
    public LocationPermissionsFragment getView() {
        return mView;
    }

    @Nullable
    public AutoArmingHomeViewModel getViewModel() {
        return mViewModel;
    }
}
