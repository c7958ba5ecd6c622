/*
 * The receiver for SettingsHandler's notifications. No method takes an argument; each one only
 * signals that a given settings event arrived.
 */
package com.brimelio.homeinsurance.helpers.hualai;

public interface SettingsHandlerCallback {

  void onDeviceReboot();

  void onDeviceRemoved();

  void onVideoParamChangeResult();

  void onTimestampWatermarkToggleResult();

  void onStatusLightToggleResult();

  void onNightVisionStateChangeResult();

  void onLoudNoiseDetectionSensitivityChangeResult();

  void onLoudNoiseDetectionToggleResult();

  void onMotionDetectionSensitivityChangeResult();

  void onMotionDetectionToggleResult();

  void onSmokeDetectionToggleResult();

  void onCoDetectionToggleResult();

  /**
   * Called for any of three message codes.
   */
  void onMotionTaggingToggleResult();
}
