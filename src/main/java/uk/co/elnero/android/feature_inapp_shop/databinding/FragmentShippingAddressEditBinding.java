/*
 * Declares the binding type for a shipping-address edit form. It keeps final references to the
 * form's edit fields, labels, zipcode error text, save button and progress bar, together with the
 * bound ShippingAddressEditViewModel. A subclass must implement setViewModel, and getViewModel
 * returns whatever mViewModel currently holds, which starts as null.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.shipping_address.edit.ShippingAddressEditViewModel;

public abstract class FragmentShippingAddressEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText addressEditText;
    @NonNull
    public final EditText cityEditText;
    @NonNull
    public final EditText nameEditText;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final EditText stateEditText;
    @NonNull
    public final EditText zipcodeEditText;
    @NonNull
    public final TextView zipcodeError;
    @NonNull
    public final TextView zipcodeLabel;
    @Bindable
    protected ShippingAddressEditViewModel mViewModel;
    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observed slots; each stored
     * view is assigned once to its final field, so these references stay fixed for the binding's
     * life.
     */
    protected FragmentShippingAddressEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText addressEditText, androidx.constraintlayout.widget.ConstraintLayout addressLayout, TextView addressLabel, EditText cityEditText, androidx.constraintlayout.widget.ConstraintLayout cityLayout, TextView cityError, androidx.constraintlayout.widget.ConstraintLayout nameLayout, TextView nameLabel, EditText nameEditText, androidx.constraintlayout.widget.ConstraintLayout phoneLayout, TextView phoneError, EditText phoneEditText, androidx.constraintlayout.widget.ConstraintLayout phoneContainer, TextView phoneLabel, ProgressBar progressBar, TextView saveButton, androidx.constraintlayout.widget.ConstraintLayout saveLayout, EditText stateEditText, androidx.constraintlayout.widget.ConstraintLayout stateLayout, TextView stateError, EditText zipcodeEditText, TextView zipcodeError, androidx.constraintlayout.widget.ConstraintLayout zipcodeContainer, TextView zipcodeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressEditText = addressEditText;
        this.cityEditText = cityEditText;
        this.nameEditText = nameEditText;
        this.phoneEditText = phoneEditText;
        this.phoneLabel = phoneLabel;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.stateEditText = stateEditText;
        this.zipcodeEditText = zipcodeEditText;
        this.zipcodeError = zipcodeError;
        this.zipcodeLabel = zipcodeLabel;
    }
    /**
     * Implementations decide how a new view model is stored and when the views are rebound to it.
     */
    public abstract void setViewModel(@Nullable ShippingAddressEditViewModel viewModel);

    @Nullable
    public ShippingAddressEditViewModel getViewModel() {
      return mViewModel;
    }
}
