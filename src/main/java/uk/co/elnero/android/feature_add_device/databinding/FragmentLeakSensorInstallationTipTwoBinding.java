/*
 * Base for the second leak-sensor tip binding. It stores the bound fragment, and a subclass's
 * setView decides how that field is set and whether a rebind follows.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_add_device.ui.installation_tips.leak_sensor.LeakSensorInstallationTipTwo;

/**
 * Base binding for a leak-sensor tip page. It keeps no view fields, only the bound fragment.
 */
public abstract class FragmentLeakSensorInstallationTipTwoBinding extends ViewDataBinding {
  protected LeakSensorInstallationTipTwo mView;

  /**
   * Only the binding component, root and local field count reach ViewDataBinding; infoImage,
   * infoText and title go no further.
   */
  protected FragmentLeakSensorInstallationTipTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView infoImage, TextView infoText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setView(LeakSensorInstallationTipTwo view);
}
