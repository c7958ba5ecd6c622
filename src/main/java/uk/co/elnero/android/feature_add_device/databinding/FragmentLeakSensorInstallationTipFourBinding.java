/*
 * Declares the binding for the fourth leak sensor installation tip. It exposes the close button
 * and holds the tip fragment that the subclass calls when the close button, icon or text is
 * tapped.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_add_device.ui.installation_tips.leak_sensor.LeakSensorInstallationTipFour;

public abstract class FragmentLeakSensorInstallationTipFourBinding extends ViewDataBinding {
  public final TextView closeButton;

  /**
   * Stays null until setView runs, and taps are ignored while it is null.
   */
  protected LeakSensorInstallationTipFour mView;

  protected FragmentLeakSensorInstallationTipFourBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView closeButton, ImageView infoIcon, ImageView infoImage,
      TextView infoText, TextView infoText2, ImageView settingsIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  public abstract void setView(LeakSensorInstallationTipFour view);
}
