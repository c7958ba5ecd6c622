/*
 * Declares the binding base for the location rationale screen. It keeps only the enable and
 * not-now buttons as public fields, and holds a LocationRationalFragment and a
 * LocationRationalViewModel as bindable variables. A subclass supplies the views and implements
 * the setters. The getters return whatever was last stored, or null.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_auto_arming.ui.location_rational.LocationRationalFragment;
import uk.co.elnero.android.feature_auto_arming.ui.location_rational.LocationRationalViewModel;

public abstract class LocationRationalFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView btnAutoArmingEnableButton;
    @NonNull
    public final CustomTextView btnAutoArmingNotNowButton;
    @Bindable
    protected LocationRationalFragment mView;

    @Bindable
    protected LocationRationalViewModel mViewModel;

    /**
     * Takes nine views. The layout, the image and the five rationale texts are accepted but not
     * stored.
     */
    protected LocationRationalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView btnAutoArmingEnableButton
        , CustomTextView btnAutoArmingNotNowButton
        , ConstraintLayout autoArmingHomeHomeLayout
        , ImageView ivAutoArmingRationale
        , TextView tvRationaleText1
        , TextView tvRationaleText2
        , TextView tvRationaleText3
        , TextView tvRationaleText4
        , TextView tvRationaleText5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAutoArmingEnableButton = btnAutoArmingEnableButton;
        this.btnAutoArmingNotNowButton = btnAutoArmingNotNowButton;
    }

    /**
     * The protected mView field is what a subclass setter assigns and what getView returns.
     */
    public abstract void setView(@Nullable LocationRationalFragment View);

    public abstract void setViewModel(@Nullable LocationRationalViewModel ViewModel);

    @Nullable
    public LocationRationalFragment getView() {
        return mView;
    }

    @Nullable
    public LocationRationalViewModel getViewModel() {
        return mViewModel;
    }
}
