/*
 * Abstract base for the add-device fragment's binding. Its constructor only passes the binding
 * component, the root view and the local field count on to ViewDataBinding.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the add-device fragment layout, which declares no variables and keeps no views.
 */
public abstract class AddNewDeviceFragmentBinding extends ViewDataBinding {
  protected AddNewDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
