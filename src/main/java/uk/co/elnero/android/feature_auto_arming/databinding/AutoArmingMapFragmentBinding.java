/*
 * Declares the binding base for the radius map screen. It keeps the save button, the map view, the
 * save progress bar and the root radius layout as public fields. It also holds the map fragment
 * and the home view model as bindable variables for a subclass to set. The slider and its four
 * labels are accepted by the constructor but not stored.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.slider.Slider;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingMapFragment;

public abstract class AutoArmingMapFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView btnSaveAddress;
    @NonNull
    public final MapView mvAutoArmingRadiusMap;
    @NonNull
    public final ProgressBar pbAutoArmingSaveAddress;
    @NonNull
    public final ConstraintLayout radiusLayout;
    @Bindable
    protected AutoArmingMapFragment mView;

    @Bindable
    protected AutoArmingHomeViewModel mViewModel;

    /**
     * Takes nine views in layout order and keeps four of them.
     */
    protected AutoArmingMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Slider autoArmingRadiusSlider
        , CustomTextView btnSaveAddress
        , MapView mvAutoArmingRadiusMap
        , ProgressBar pbAutoArmingSaveAddress
        , ConstraintLayout radiusLayout
        , CustomTextView tvAutoArmingRadius
        , CustomTextView tvSliderMinus
        , CustomTextView tvSliderMiddle
        , CustomTextView tvSliderPlus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSaveAddress = btnSaveAddress;
        this.mvAutoArmingRadiusMap = mvAutoArmingRadiusMap;
        this.pbAutoArmingSaveAddress = pbAutoArmingSaveAddress;
        this.radiusLayout = radiusLayout;
    }

    /**
     * The protected mView field is what a subclass setter assigns.
     */
    public abstract void setView(@Nullable AutoArmingMapFragment View);

    public abstract void setViewModel(@Nullable AutoArmingHomeViewModel ViewModel);

    @Nullable
    public AutoArmingMapFragment getView() {
        return mView;
    }

    @Nullable
    public AutoArmingHomeViewModel getViewModel() {
        return mViewModel;
    }
}
