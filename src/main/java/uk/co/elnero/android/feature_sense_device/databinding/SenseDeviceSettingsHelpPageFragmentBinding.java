/*
 * Base binding for a help-page layout built around a WebView; it declares no variables, so a
 * subclass only wires the layout's views.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class SenseDeviceSettingsHelpPageFragmentBinding extends ViewDataBinding {
  protected SenseDeviceSettingsHelpPageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
