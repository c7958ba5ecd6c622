/*
 * Attaches a debouncing click listener to the close button that calls the fragment's
 * closeScreenOnClick. On unbind it removes that listener and drops both references.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class CameraInstallFirmwareUpdateFragment_ViewBinding implements Unbinder {
  private CameraInstallFirmwareUpdateFragment target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View closeScreenButton;

  public CameraInstallFirmwareUpdateFragment_ViewBinding(
      final CameraInstallFirmwareUpdateFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view has no child with this id. The message names the method the click goes
    // to.
    view = Utils.findRequiredView(source, R.id.close_screen_button, "method 'closeScreenOnClick'");
    closeScreenButton = view;
    // DebouncingOnClickListener ignores taps that arrive just after one it has passed on, so a
    // quick double tap calls closeScreenOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeScreenOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Here the check is on the field itself, because unbind makes no local copy of target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener means a later tap can no longer reach the fragment.
    closeScreenButton.setOnClickListener(null);
    closeScreenButton = null;
  }
}
