/*
 * Declares the binding base for the home map screen. It keeps typed references to ten of the
 * layout's views, plus two bindable variables, the map fragment and the home view model, for a
 * subclass to set. Callers reach the views through the public final fields and read the variables
 * back through the getters. Assigning the variables goes through the abstract setters, so the
 * subclass can mark its bindings dirty.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeMapFragment;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel;

public abstract class AutoArmingHomeMapFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout autoArmingAddressLayout;
    @NonNull
    public final ConstraintLayout autoArmingHomeAdjustPinAndRadiusLayout;
    @NonNull
    public final ConstraintLayout autoArmingLocationPopUp;
    @NonNull
    public final ConstraintLayout btnAutoArmingBatterySettings;
    @NonNull
    public final ConstraintLayout enableAutoArmingLayout;
    @NonNull
    public final ImageView ivAutoArmingHome1;
    @NonNull
    public final MapView mvAutoArmingHomeMap;
    @NonNull
    public final ConstraintLayout noAddress;
    @NonNull
    public final SwitchCompat switchAutoArming;
    @NonNull
    public final CustomTextView tvAutoArmingHomeAddress;
    @Bindable
    protected AutoArmingHomeMapFragment mView;
    @Bindable
    protected AutoArmingHomeViewModel mViewModel;

    /**
     * The arguments follow the layout's view order. _localFieldCount is passed to ViewDataBinding
     * as the number of observable fields the subclass watches.
     */
    protected AutoArmingHomeMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout autoArmingAddressLayout
        , ConstraintLayout autoArmingHomeAdjustPinAndRadiusLayout
        , ConstraintLayout autoArmingHomeHomeLayout
        , ConstraintLayout autoArmingHomeMapLayout
        , ConstraintLayout autoArmingLocationPopUp
        , ConstraintLayout autoArmingLocationPopUpPinLayout
        , ScrollView autoArmingScrollLayout
        , ConstraintLayout btnAutoArmingBatterySettings
        , Button btnAutoArmingRadiusCancel
        , ConstraintLayout enableAutoArmingLayout
        , ImageView imageView
        , ImageView ivAutoArmingHome1
        , ImageView ivAutoArmingHome2
        , ImageView ivAutoArmingHome3
        , ImageView ivAutoArmingHome4
        , ImageView ivAutoArmingHome5
        , ImageView ivAutoArmingHome6
        , View viewDivider
        , View viewDividerLine1
        , View viewDividerLine2
        , View viewDividerLine3
        , MapView mvAutoArmingHomeMap
        , ConstraintLayout noAddress
        , SwitchCompat switchAutoArming
        , CustomTextView tvAutoArmingHomeAddress
        , CustomTextView tvAutoArmingHomeDescription
        , CustomTextView tvAutoArmingHomeTitle
    ) {
        // Only ten of the twenty-seven views are kept. The rest exist only as constructor
        // arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.autoArmingAddressLayout = autoArmingAddressLayout;
        this.autoArmingHomeAdjustPinAndRadiusLayout = autoArmingHomeAdjustPinAndRadiusLayout;
        this.autoArmingLocationPopUp = autoArmingLocationPopUp;
        this.btnAutoArmingBatterySettings = btnAutoArmingBatterySettings;
        this.enableAutoArmingLayout = enableAutoArmingLayout;
        this.ivAutoArmingHome1 = ivAutoArmingHome1;
        this.mvAutoArmingHomeMap = mvAutoArmingHomeMap;
        this.noAddress = noAddress;
        this.switchAutoArming = switchAutoArming;
        this.tvAutoArmingHomeAddress = tvAutoArmingHomeAddress;
    }

    /**
     * The protected mView field is what a subclass setter assigns, and getView returns it
     * unchanged.
     */
    public abstract void setView(@Nullable AutoArmingHomeMapFragment View);

    public abstract void setViewModel(@Nullable AutoArmingHomeViewModel ViewModel);

    @Nullable
    public AutoArmingHomeMapFragment getView() {
        return mView;
    }

    @Nullable
    public AutoArmingHomeViewModel getViewModel() {
        return mViewModel;
    }
}
