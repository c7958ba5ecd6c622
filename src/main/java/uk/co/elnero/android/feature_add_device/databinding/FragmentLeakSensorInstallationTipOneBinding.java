/*
 * Declares the binding for the first leak sensor installation tip, holding the tip fragment as its
 * only variable, which is set through the abstract setView.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_add_device.ui.installation_tips.leak_sensor.LeakSensorInstallationTipOne;

public abstract class FragmentLeakSensorInstallationTipOneBinding extends ViewDataBinding {
  /**
   * Protected and without a getter here, so only subclasses read it.
   */
  protected LeakSensorInstallationTipOne mView;

  protected FragmentLeakSensorInstallationTipOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView infoIcon, ImageView infoImage, TextView infoText,
      TextView infoText2, TextView settingsIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setView(LeakSensorInstallationTipOne view);
}
