/*
 * Turns settings-related SDK messages, keyed by what code, into calls on a weakly held
 * SettingsHandlerCallback. They cover reboot, removal, and the results of changes to video
 * parameters, watermark, status light, night vision, loud noise, motion, smoke and CO detection,
 * and motion tagging. No callback receives the Message, so an implementation learns only that a
 * result arrived, not what it contains. If the callback has been collected, the message is
 * dropped. Unknown codes fall through to default and are ignored.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import android.os.Message;

import com.DravoMex.CloudAPI.ControlHandler;

import java.lang.ref.WeakReference;

public class SettingsHandler extends ControlHandler {

  /**
   * Weak reference, so the handler does not keep the callback reachable. Each case checks get()
   * for null first.
   */
  private WeakReference<SettingsHandlerCallback> settingsHandlerCallbackWeakReference;

  public SettingsHandler(SettingsHandlerCallback settingsHandlerCallback) {
    super();
    this.settingsHandlerCallbackWeakReference = new WeakReference<>(settingsHandlerCallback);
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 10075:
        if (settingsHandlerCallbackWeakReference.get() != null)
          settingsHandlerCallbackWeakReference.get().onDeviceReboot();
        break;

      // InstallHandler maps this same code to onDeviceDeleted.
      case 21012:
        if (settingsHandlerCallbackWeakReference.get() != null)
          settingsHandlerCallbackWeakReference.get().onDeviceRemoved();
        break;

      case 10007:
        if (settingsHandlerCallbackWeakReference.get() != null)
          settingsHandlerCallbackWeakReference.get().onVideoParamChangeResult();
        break;

      case 10012:
        if (settingsHandlerCallbackWeakReference.get() != null)
          settingsHandlerCallbackWeakReference.get().onTimestampWatermarkToggleResult();
        break;

      case 10003:
        if (settingsHandlerCallbackWeakReference.get() != null)
          settingsHandlerCallbackWeakReference.get().onStatusLightToggleResult();
        break;

      case 10005:
        if (settingsHandlerCallbackWeakReference.get() != null)
          settingsHandlerCallbackWeakReference.get().onNightVisionStateChangeResult();
        break;

      // loud noise detection
      case 10056:
        if (settingsHandlerCallbackWeakReference.get() != null)
          settingsHandlerCallbackWeakReference.get().onLoudNoiseDetectionSensitivityChangeResult();
        break;

      case 10044:
        if (settingsHandlerCallbackWeakReference.get() != null)
          settingsHandlerCallbackWeakReference.get().onLoudNoiseDetectionToggleResult();
        break;

      // Set motion detection
      case 10054:
        if (settingsHandlerCallbackWeakReference.get() != null)
          settingsHandlerCallbackWeakReference.get().onMotionDetectionSensitivityChangeResult();
        break;

      case 10037:
        if (settingsHandlerCallbackWeakReference.get() != null)
          settingsHandlerCallbackWeakReference.get().onMotionDetectionToggleResult();
        break;

      case 10046:
        if (settingsHandlerCallbackWeakReference.get() != null)
          settingsHandlerCallbackWeakReference.get().onSmokeDetectionToggleResult();
        break;

      case 10048:
        if (settingsHandlerCallbackWeakReference.get() != null)
          settingsHandlerCallbackWeakReference.get().onCoDetectionToggleResult();
        break;

      // motion tagging
      case 10058:
      // Three codes share one callback, so the implementation cannot tell which of them arrived.
      case 10062:
      case 10063:
        if (settingsHandlerCallbackWeakReference.get() != null)
          settingsHandlerCallbackWeakReference.get().onMotionTaggingToggleResult();
        break;

      default:
        break;
    }
  }
}
