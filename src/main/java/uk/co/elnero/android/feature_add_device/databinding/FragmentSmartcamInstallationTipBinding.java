/*
 * Declares the base binding type for the SmartCam installation tip. It exposes the close button
 * and stores the fragment used as the layout's view variable, which subclasses assign in setView
 * and getView hands back.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_add_device.ui.smartcam_installation_tip.SmartcamInstallationTipFragment;

/**
 * Base binding for the SmartCam installation tip: an explanation and a close button.
 */
public abstract class FragmentSmartcamInstallationTipBinding extends ViewDataBinding {
  public final TextView closeButton;

  /**
   * Assigned by the subclass's setView. It stays null until that runs.
   */
  protected SmartcamInstallationTipFragment mView;

  protected FragmentSmartcamInstallationTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView closeButton, ImageView infoImage, TextView infoText,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  public abstract void setView(@Nullable SmartcamInstallationTipFragment view);

  @Nullable
  public SmartcamInstallationTipFragment getView() {
    return mView;
  }
}
