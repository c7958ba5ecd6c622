/*
 * Builds a camera settings screen. It waits for a camera-parameter reset signal, or 3000 ms, then
 * creates a HualaiCameraSettingsViewModel and binds each switch, selector, seek bar and text field
 * to it. User changes go to the view model and flag the host HualaiCameraStreamActivity for an
 * update, while view-model subjects push values the camera reports back into the views. Name,
 * location, removal, reboot, diagnostics, help and motion zones are wired to dialogs, other
 * screens or backend calls. Firmware updates move through the available, installing, failed and
 * complete screens via the listener callbacks this class implements, and
 * saveCameraStateAndCloseActivity persists the edits and closes the host.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.DravoMex.DRAVOMEX;
import com.DravoMex.Obj.CameraInfo;
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.activities.dashboards.HelpPageActivity;
import com.brimelio.homeinsurance.activities.dashboards.HualaiCameraStreamActivity;
import com.brimelio.homeinsurance.activities.settings.SelectActivityZoneActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallFirmwareUpdateFragment;
import com.brimelio.homeinsurance.helpers.hualai.FirmwareUpdateListener;
import com.brimelio.homeinsurance.models.CameraSettingsData;
import com.brimelio.homeinsurance.ui.text_views.SettingsEditText;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraSettingsViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_android.extension.KeyboardExtensionKt;
import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.MotionZoneModel;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

/**
 * Implements the firmware listener interfaces so the firmware-update helper and the failed and
 * complete screens call back into this same instance; that is why each of those screens is created
 * with this fragment as its argument.
 */
public class HualaiCameraSettingsFragment extends BaseFragment implements FirmwareUpdateListener,
        CameraFirmwareUpdateFailedFragment.FirmwareUpdateFailedActionsListener,
        CameraFirmwareUpdateCompleteFragment.FirmwareUpdateCompleteListener {
    public static final String TAG = HualaiCameraSettingsFragment.class.getSimpleName();
    /**
     * Created in initVariables and null until then, or longer if the MAC or firmware-version
     * argument is missing; onStop and saveCameraStateAndCloseActivity check for null, but the init
     * methods assume it is set, so they must run after initVariables.
     */
    public HualaiCameraSettingsViewModel viewModel;

    @BindView(R.id.camera_device_name_value)
    SettingsEditText name;
    @BindView(R.id.camera_location_value)
    CustomTextView location;
    @BindView(R.id.camera_firmware_status)
    CustomTextView firmwareUpdateStatus;
    @BindView(R.id.camera_firmware_arrow)
    ImageView firmwareArrow;
    @BindView(R.id.camera_night_vision_switch_auto)
    CustomTextView nightVisionAuto;
    @BindView(R.id.camera_night_vision_switch_on)
    CustomTextView nightVisionOn;
    @BindView(R.id.camera_night_vision_switch_off)
    CustomTextView nightVisionOff;
    @BindView(R.id.camera_image_quality_switch_hd)
    CustomTextView imageQualityHd;
    @BindView(R.id.camera_image_quality_switch_sd)
    CustomTextView imageQualitySd;
    @BindView(R.id.camera_timestamp_watermark_switch)
    SwitchCompat timestampSwitch;
    @BindView(R.id.camera_timestamp_watermark_info)
    View timestampInfo;
    @BindView(R.id.camera_status_light_switch)
    SwitchCompat statusLightSwitch;
    @BindView(R.id.camera_status_light_info)
    View statusLightInfo;
    @BindView(R.id.camera_rotate_image_switch)
    SwitchCompat rotateImageSwitch;
    @BindView(R.id.camera_rotate_image_info)
    View rotateImageInfo;
    @BindView(R.id.camera_motion_tagging_switch)
    SwitchCompat motionTaggingSwitch;
    @BindView(R.id.camera_motion_tagging_info)
    View motionTaggingInfo;
    @BindView(R.id.camera_motion_detection_switch)
    SwitchCompat motionDetectionSwitch;
    @BindView(R.id.camera_motion_detection_sensitivity_layout)
    RelativeLayout motionDetectionSensitivityLayout;
    @BindView(R.id.camera_motion_detection_sensitivity_seek_bar)
    SeekBar motionDetectionSeekBar;
    @BindView(R.id.camera_loud_noise_detection_switch)
    SwitchCompat loudNoiseDetectionSwitch;
    @BindView(R.id.camera_loud_noise_detection_sensitivity_layout)
    RelativeLayout loudNoiseDetectionSensitivityLayout;
    @BindView(R.id.camera_loud_noise_detection_sensitivity_seek_bar)
    SeekBar loudNoiseDetectionSeekBar;
    @BindView(R.id.camera_smoke_alarm_detection_switch)
    SwitchCompat smokeAlarmDetectionSwitch;
    @BindView(R.id.camera_smoke_alarm_detection_layout)
    RelativeLayout smokeAlarmDetectionLayout;
    @BindView(R.id.camera_co_alarm_detection_switch)
    SwitchCompat coAlarmDetectionSwitch;
    @BindView(R.id.camera_co_alarm_detection_layout)
    RelativeLayout coAlarmDetectionLayout;
    @BindView(R.id.camera_remove_device_button)
    CustomTextView removeDeviceButton;
    @BindView(R.id.camera_reboot_device_button)
    CustomTextView rebootDeviceButton;
    @BindView(R.id.camera_help_and_faq_text)
    CustomTextView helpAndFaqButton;
    @BindView(R.id.camera_firmware_text)
    CustomTextView firmwareUpdateButton;
    @BindView(R.id.camera_advanced_diagnostics_text)
    CustomTextView advancedDiagnosticsButton;
    @BindView(R.id.camera_settings_info_dialog)
    View infoDialog;
    @BindView(R.id.camera_settings_info_dialog_body)
    CustomTextView infoDialogBody;
    @BindView(R.id.camera_settings_info_dialog_button)
    CustomTextView infoDialogButton;
    @BindView(R.id.camera_settings_info_dialog_title)
    CustomTextView infoDialogTitle;
    @BindView(R.id.camera_image_quality_info)
    View imageQualityInfo;
    @BindView(R.id.camera_night_vision_info)
    View nightVisionInfo;
    @BindView(R.id.camera_basic_configuration_section)
    RelativeLayout basicConfigHeader;
    @BindView(R.id.camera_basic_configuration_container)
    RelativeLayout basicConfigContainer;
    @BindView(R.id.camera_basic_configuration_arrow)
    ImageView basicConfigArrow;
    @BindView(R.id.camera_help_and_faq_layout)
    RelativeLayout helpAndFaqLayout;
    @BindView(R.id.motion_zone_button)
    RelativeLayout motionZoneButton;
    @BindView(R.id.motion_zone_status)
    TextView motionZoneStatus;
    @BindView(R.id.motion_zone_section)
    LinearLayout motionZoneSection;
    @BindView(R.id.activity_zone_header)
    CustomTextView activityZoneHeader;
    @BindView(R.id.motion_zone_title)
    LinearLayout motionZoneTitleContainer;
    @BindView(R.id.boost_icon)
    ImageView boostIcon;

    /**
     * Set by newInstance directly on the instance rather than through the arguments bundle, so
     * only the instance built there carries it; its MAC is what the firmware update methods cache.
     */
    private CameraInfo cameraInfo;
    /**
     * Mirrors the saved preference camera_settings_basic_config_folded; false means the basic
     * configuration block is expanded.
     */
    private boolean isBasicConfigFolded;
    /**
     * When true, onResume builds the screen at once; when false it waits on
     * cameraParametersResetSubject. Like cameraInfo, it is set only by newInstance.
     */
    private Boolean wasCameraParametersReset = false;
    /**
     * Any emission, whatever its Boolean value, means the camera answered and the screen may be
     * built.
     */
    private PublishSubject<Boolean> cameraParametersResetSubject;
    /**
     * Subscription to cameraParametersResetSubject; it is unsubscribed by whichever of the signal
     * or the timeout fires first, and again when a save succeeds.
     */
    Subscription subscription;
    /**
     * True only while a camera-reported value is being written into timestampSwitch, so that write
     * is not sent back to the view model as a user toggle.
     */
    private boolean isTimestampSwitchUpdating;

    /**
     * Stores the camera thing and its strings in the arguments under the keys the rest of the
     * class reads, and puts the three values that do not go in a Bundle on fields. Passing true
     * for shouldOpenCameraUpdateFragment makes onResume open the update-available screen.
     */
    public static HualaiCameraSettingsFragment newInstance(CameraSettingsData cameraSettingsData, Boolean shouldOpenCameraUpdateFragment) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("thing", cameraSettingsData.getCamera());
        arguments.putString("camera_mac", cameraSettingsData.getCameraMac());
        arguments.putString("camera_name", cameraSettingsData.getCameraName());
        arguments.putString("camera_location", cameraSettingsData.getCameraLocation());
        arguments.putString("camera_network", cameraSettingsData.getCameraNetwork());
        arguments.putString("camera_ip", cameraSettingsData.getCameraIp());
        arguments.putString("camera_firmware_version", cameraSettingsData.getCameraFirmwareVersion());
        arguments.putBoolean("should_open_camera_update_fragment", shouldOpenCameraUpdateFragment);
        HualaiCameraSettingsFragment cameraSettingsFragment = new HualaiCameraSettingsFragment();
        cameraSettingsFragment.setArguments(arguments);
        cameraSettingsFragment.cameraInfo = cameraSettingsData.getCameraInfo();
        cameraSettingsFragment.wasCameraParametersReset = cameraSettingsData.getWasCameraParametersReset();
        cameraSettingsFragment.cameraParametersResetSubject = cameraSettingsData.getCameraParametersResetSubject();
        return cameraSettingsFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_hualai_camera_settings;
    }

    @OnClick(R.id.camera_device_name_edit)
    public void onEditName() {
        // Does nothing when the fragment is detached. Otherwise it focuses the name field, shows
        // the keyboard and puts the cursor at the end; null text counts as length 0.
        if (getContext() != null) {
            KeyboardExtensionKt.requestFocusAndShowKeyboard(getContext(), name);
            name.setSelection(name.getText() != null ? name.getText().length() : 0);
        }
    }

    @Override
    protected void onFragmentReady() {
        // The firmware test label is chosen once the base fragment reports it is ready, before any
        // settings are loaded.
        setDRAVOMEXTestCode();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress stays visible until one of the build paths below hides it.
        getProgressHelper().showProgress();

        // Reset already done, so the screen is built straight away from the current settings.
        if (wasCameraParametersReset) {
            initVariables();
            initViews();
            getProgressHelper().hideProgress();
            showMotionZoneSection();
        } else {
            // Created on the main thread, so the fallback posted on it below also runs there and
            // may touch views.
            Handler subscriptionTimeHandler = new Handler();
            // The signal and the timeout race: for example, a signal at 1200 ms clears the pending
            // fallback so the build runs once, while no signal by 3000 ms lets the fallback build
            // from the current settings and drop this subscription.
            subscription = cameraParametersResetSubject.subscribe(serverResponded -> {
                // A signal that arrives after the fragment is detached is ignored.
                if (!isAdded()) {
                    return;
                }

                // Cancels the pending fallback so the screen is not built a second time.
                subscriptionTimeHandler.removeCallbacksAndMessages(null);
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                // initVariables must come before initViews and showMotionZoneSection, which both
                // read the view model.
                initVariables();
                initViews();
                getProgressHelper().hideProgress();
                showMotionZoneSection();
            }, throwable -> {
                // An error is only printed and reported; the fallback is not cancelled here, so
                // the screen is still built after 3000 ms.
                throwable.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(throwable);
            });

            // Fall back to the current settings if the reset result does not arrive in time
            subscriptionTimeHandler.postDelayed(() -> {
                if (!isAdded()) {
                    return;
                }

                // Stops a late reset signal from building the screen again after the fallback has
                // done so.
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                initVariables();
                initViews();
                getProgressHelper().hideProgress();
                showMotionZoneSection();
            }, 3000);
        }

        // Runs right away, not after the build, so the update-available screen can open while the
        // settings are still loading.
        shouldOpenCameraUpdateFragment();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (viewModel != null) {
            // The view model is null if the screen was never built, for example when the fragment
            // stops before the reset signal or the timeout.
            viewModel.stopHandler();
        }
    }

    private void initVariables() {
        // The view model is built only when the fragment is attached and both the MAC and
        // firmware-version arguments exist; otherwise viewModel keeps its previous value, which is
        // null on the first resume.
        if (isAdded() && getActivity() != null && getArguments() != null
                && getArguments().getString("camera_mac") != null && getArguments().getString("camera_firmware_version") != null) {
            viewModel = new HualaiCameraSettingsViewModel(getActivity().getApplication(), cameraInfo,
                    getArguments().getString("camera_mac"), getArguments().getString("camera_firmware_version"), (Thing) getArguments().getParcelable("thing"), this);
            // Called before any view reads from the view model, so the first values shown come
            // from this call.
            viewModel.setInitialCameraSettings();
        }
    }

    /**
     * Every step but the last reads or binds to viewModel; each step sets a control's first state
     * and then binds its later changes.
     */
    private void initViews() {
        initNighVisionSwitch();
        initImageQualitySwitch();
        initTimestampWatermarkSwitch();
        initStatusLightSwitch();
        initRotateImageSwitch();
        initMotionTaggingSwitch();
        initMotionDetectionSwitch();
        initMotionSensitivitySeekBar();
        initLoudNoiseDetectionSwitch();
        initLoudNoiseSensitivitySeekBar();
        initSmokeDetectionSwitch();
        initCoDetectionSwitch();
        initCameraNameAndLocation();
        initFirmwareVersionStatus();
        initButtons();
        initInfoButtons();
        initFoldedSections();
        initHelpAndFaqView();
    }

    private void initFoldedSections() {
        if (getContext() != null) {
            // The saved fold state defaults to expanded when no value has been stored yet.
            isBasicConfigFolded = new PrefsHelper(getContext()).getBoolean("camera_settings_basic_config_folded", false);
        }
        initFoldedView();

        // throttleFirst keeps only the first tap in each 2-second window, so a quick double tap
        // folds the section once instead of folding and unfolding it.
        compositeDisposable.add(
                RxView.clicks(basicConfigHeader)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(clickEvent -> {
                            // The new state is saved before it is applied, so the next visit opens
                            // the same way.
                            isBasicConfigFolded = !isBasicConfigFolded;
                            new PrefsHelper(getContext()).setBoolean("camera_settings_basic_config_folded", isBasicConfigFolded);
                            initFoldedView();
                        }, Throwable::printStackTrace));
    }

    private void initFoldedView() {
        // Folded shows the arrow at 270 degrees and hides the container with GONE; expanded shows
        // 90 degrees and VISIBLE.
        basicConfigArrow.setRotation(isBasicConfigFolded ? 270 : 90);
        basicConfigContainer.setVisibility(isBasicConfigFolded ? View.GONE : View.VISIBLE);
    }

    private void initNighVisionSwitch() {
        // State codes passed to the view model: auto is 3, on is 1 and off is 2.
        initNightVisionSwitchClick(nightVisionAuto, 3);
        initNightVisionSwitchClick(nightVisionOn, 1);
        initNightVisionSwitchClick(nightVisionOff, 2);
        // Paints the selector from the view model's current state once all three buttons are
        // bound.
        updateNightVisionSwitch();
    }

    private void shouldOpenCameraUpdateFragment() {
        if (getArguments() != null && getArguments().getBoolean("should_open_camera_update_fragment")) {
            // This fragment is passed as the listener, so starting the update from that screen
            // leads to onStartUpdateClicked.
            showFragment(CameraFirmwareUpdateAvailableFragment.newInstance(this),
                    CameraFirmwareUpdateAvailableFragment.TAG, true);
        }
    }

    /**
     * A tap asks the view model for the target state and repaints at once; when the state subject
     * later emits, the pending target is cleared and the selector repainted with the state the
     * camera confirmed.
     */
    private void initNightVisionSwitchClick(CustomTextView nightVisionState, int targetNightVisionState) {
        compositeDisposable.add(
                RxView.clicks(nightVisionState)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(clickEvent -> {
                            viewModel.changeNightVisionState(targetNightVisionState);
                            updateNightVisionSwitch();
                        }, Throwable::printStackTrace)
        );

        // Runs once per button, so the subject gets three subscribers and each emission repaints
        // three times; the repaint only reads state, so the result is the same.
        compositeDisposable.add(
                viewModel.getNightVisionStateSubject().subscribe(switchEvent -> {
                    viewModel.resetTargetNightVisionState();
                    updateNightVisionSwitch();
                }, Throwable::printStackTrace)
        );
    }

    private void updateNightVisionSwitch() {
        // Called from subject callbacks that can arrive after detach, so it returns without
        // touching views then.
        if (!isAdded() || getContext() == null) {
            return;
        }

        // Text color and background for each button come from the view model, so which button
        // looks selected is decided there, not here.
        nightVisionAuto.setTextColor(viewModel.getNightVisionSwitchAutoTextColor());
        nightVisionAuto.setBackgroundResource(viewModel.getNightVisionSwitchAutoBackgroundColor());
        nightVisionOn.setTextColor(viewModel.getNightVisionSwitchOnTextColor());
        nightVisionOn.setBackgroundResource(viewModel.getNightVisionSwitchOnBackgroundColor());
        nightVisionOff.setTextColor(viewModel.getNightVisionSwitchOffTextColor());
        nightVisionOff.setBackgroundResource(viewModel.getNightVisionSwitchOffBackgroundColor());
    }

    private void initImageQualitySwitch() {
        // HD maps to quality code 1 and SD to code 2.
        initImageQualitySwitchClick(imageQualityHd, 1);
        initImageQualitySwitchClick(imageQualitySd, 2);
        updateImageQualitySwitch();
    }

    /**
     * Same pattern as the night vision selector: a tap sends the target and repaints, and a
     * subject emission clears the pending target and repaints again.
     */
    private void initImageQualitySwitchClick(CustomTextView imageQuality, int targetImageQuality) {
        compositeDisposable.add(
                RxView.clicks(imageQuality)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(clickEvent -> {
                            viewModel.changeImageQuality(targetImageQuality);
                            updateImageQualitySwitch();
                        }, Throwable::printStackTrace)
        );

        compositeDisposable.add(
                viewModel.getImageQualitySubject().subscribe(switchEvent -> {
                    viewModel.resetTargetImageQuality();
                    updateImageQualitySwitch();
                }, Throwable::printStackTrace)
        );
    }

    private void updateImageQualitySwitch() {
        // Same detach guard as updateNightVisionSwitch, because subject callbacks can outlive the
        // view.
        if (!isAdded() || getContext() == null) {
            return;
        }

        imageQualityHd.setTextColor(viewModel.getImageQualitySwitchHdTextColor());
        imageQualityHd.setBackgroundResource(viewModel.geImageQualitySwitchHdBackgroundColor());
        imageQualitySd.setTextColor(viewModel.getImageQualitySwitchSdTextColor());
        imageQualitySd.setBackgroundResource(viewModel.getImageQualitySwitchSdBackgroundColor());
    }

    private void initTimestampWatermarkSwitch() {
        // The switch is set before subscribing; checkedChanges emits the current state on
        // subscription and skip(1) drops it, so opening the screen does not toggle the setting.
        timestampSwitch.setChecked(viewModel.getTimestampWatermarkEnabled());

        compositeDisposable.add(
                RxCompoundButton.checkedChanges(timestampSwitch).skip(1).subscribe(
                        changeEvent -> {
                            // Changes written by the camera-report subscriber below end here.
                            if (isTimestampSwitchUpdating) {
                                return;
                            }
                            // The view model flips its own value rather than taking the switch's
                            // state, so the two stay in step only while every real user change
                            // passes through here exactly once.
                            viewModel.toggleTimestampWatermark();
                            // Flags the host for an update; the cast means this fragment must be
                            // hosted by HualaiCameraStreamActivity.
                            if (getActivity() != null) {
                                ((HualaiCameraStreamActivity) getActivity()).setShouldUpdate(true);
                            }
                        },
                        Throwable::printStackTrace
                )
        );

        // When the camera reports back, its current value is written into the switch. The flag
        // keeps that write from calling toggle in the stream above.
        compositeDisposable.add(
                viewModel.getTimestampWatermarkSubject()
                        .subscribe(
                                timestampEnabled -> {
                                    isTimestampSwitchUpdating = true;
                                    timestampSwitch.setChecked(viewModel.getTimestampWatermarkEnabled());
                                    isTimestampSwitchUpdating = false;
                                },
                                Throwable::printStackTrace
                        )
        );
    }

    private void initStatusLightSwitch() {
        // Same initial-value and skip(1) pattern as the timestamp switch.
        statusLightSwitch.setChecked(viewModel.getStatusLightEnabled());

        compositeDisposable.add(
                RxCompoundButton.checkedChanges(statusLightSwitch).skip(1).subscribe(
                        changeEvent -> {
                            viewModel.toggleStatusLight();
                            if (getActivity() != null) {
                                ((HualaiCameraStreamActivity) getActivity()).setShouldUpdate(true);
                            }
                        },
                        Throwable::printStackTrace
                )
        );
        compositeDisposable.add(
                viewModel.getStatusLightSubject()
                        .subscribe(
                                statusLightEnabled -> {
                                    // Writes the value reported by the camera into the switch.
                                    statusLightSwitch.setChecked(viewModel.getStatusLightEnabled());
                                },
                                Throwable::printStackTrace
                        )
        );
    }

    private void initRotateImageSwitch() {
        // Same initial-value and skip(1) pattern: only user changes after the screen opens call
        // toggleRotateImage.
        rotateImageSwitch.setChecked(viewModel.getRotateImageEnabled());

        compositeDisposable.add(
                RxCompoundButton.checkedChanges(rotateImageSwitch).skip(1).subscribe(
                        changeEvent -> {
                            viewModel.toggleRotateImage();
                            if (getActivity() != null) {
                                ((HualaiCameraStreamActivity) getActivity()).setShouldUpdate(true);
                            }
                        },
                        Throwable::printStackTrace
                )
        );
        compositeDisposable.add(
                viewModel.getRotateImageSubject()
                        .subscribe(
                                rotationEnabled -> {

                                },
                                Throwable::printStackTrace
                        )
        );
    }

    private void initMotionTaggingSwitch() {
        // Same initial-value and skip(1) pattern: only user changes after the screen opens call
        // toggleMotionTagging.
        motionTaggingSwitch.setChecked(viewModel.getMotionTaggingEnabled());

        compositeDisposable.add(
                RxCompoundButton.checkedChanges(motionTaggingSwitch).skip(1).subscribe(
                        changeEvent -> {
                            viewModel.toggleMotionTagging();
                            if (getActivity() != null) {
                                ((HualaiCameraStreamActivity) getActivity()).setShouldUpdate(true);
                            }
                        },
                        Throwable::printStackTrace
                )
        );
        compositeDisposable.add(
                viewModel.getMotionTaggingSubject()
                        .subscribe(
                                motionTaggingEnabled -> {

                                },
                                Throwable::printStackTrace
                        )
        );
    }

    private void initMotionDetectionSwitch() {
        // The switch is set before the listener is attached, so the initial value does not toggle
        // motion detection.
        motionDetectionSwitch.setChecked(viewModel.getMotionDetectionEnabled());

        motionDetectionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.toggleMotionDetection();
            // The sensitivity row follows the view model after the toggle; for example, disabled
            // becomes enabled and the row turns VISIBLE.
            motionDetectionSensitivityLayout.setVisibility(viewModel.getMotionDetectionEnabled() ? View.VISIBLE : View.GONE);
            if (getActivity() != null) {
                ((HualaiCameraStreamActivity) getActivity()).shouldUpdateState = true;
            }
        });
    }

    private void initMotionSensitivitySeekBar() {
        // Initial progress is set before the listener, so it is not sent back to the view model.
        motionDetectionSeekBar.setProgress(viewModel.getDetectionSensitivity());
        motionDetectionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change reaches here, whether from the user or from code, because
                // fromUser is not checked; each one flags the host and is sent to the view model.
                if (getActivity() != null) {
                    ((HualaiCameraStreamActivity) getActivity()).shouldUpdateState = true;
                }
                viewModel.changeMotionDetectionSensitivity(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        compositeDisposable.add(
                viewModel.getMotionDetectionSensitivitySubject()
                        .subscribe(
                                motionDetectionSensitivity -> {
                                    // When a sensitivity value arrives, the row's visibility
                                    // follows the switch as shown on screen rather than the view
                                    // model.
                                    motionDetectionSensitivityLayout.setVisibility(motionDetectionSwitch.isChecked() ? View.VISIBLE : View.GONE);
                                },
                                Throwable::printStackTrace
                        )
        );
        // Starting visibility of the sensitivity row comes from the view model's value.
        motionDetectionSensitivityLayout.setVisibility(viewModel.getMotionDetectionEnabled() ? View.VISIBLE : View.GONE);
    }

    private void initLoudNoiseDetectionSwitch() {
        // Same order as motion detection: the value is set first and the listener attached after,
        // so only later changes toggle.
        loudNoiseDetectionSwitch.setChecked(viewModel.getLoudNoiseDetectionEnabled());

        loudNoiseDetectionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.toggleLoudNoiseDetection();
            loudNoiseDetectionSensitivityLayout.setVisibility(viewModel.getLoudNoiseDetectionEnabled() ? View.VISIBLE : View.GONE);
            if (getActivity() != null) {
                ((HualaiCameraStreamActivity) getActivity()).shouldUpdateState = true;
            }
        });
    }

    private void initLoudNoiseSensitivitySeekBar() {
        // Same as the motion seek bar: progress is set before the listener, and every later change
        // is sent regardless of source.
        loudNoiseDetectionSeekBar.setProgress(viewModel.getLoudNoiseDetectionSensitivity());
        loudNoiseDetectionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (getActivity() != null) {
                    ((HualaiCameraStreamActivity) getActivity()).shouldUpdateState = true;
                }
                viewModel.changeLoudNoiseDetectionSensitivity(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Row visibility follows the switch on screen whenever a loud-noise sensitivity value is
        // reported.
        compositeDisposable.add(
                viewModel.getLoudNoiseDetectionSensitivitySubject()
                        .subscribe(
                                loudNoiseDetectionSensitivity -> loudNoiseDetectionSensitivityLayout.setVisibility(
                                        loudNoiseDetectionSwitch.isChecked() ? View.VISIBLE : View.GONE
                                ), Throwable::printStackTrace
                        )
        );
        loudNoiseDetectionSensitivityLayout.setVisibility(viewModel.getLoudNoiseDetectionEnabled() ? View.VISIBLE : View.GONE);
    }

    private void initSmokeDetectionSwitch() {
        // Without the hualaiBetaFeatures flag the whole row is hidden and nothing is bound, so the
        // view model's smoke setting is never read or changed here.
        if (!dataManager.getDataContainer().isFeatureEnable("hualaiBetaFeatures")) {
            smokeAlarmDetectionLayout.setVisibility(View.GONE);
            return;
        }
        smokeAlarmDetectionSwitch.setChecked(viewModel.getSmokeDetectionEnabled());

        compositeDisposable.add(
                RxCompoundButton.checkedChanges(smokeAlarmDetectionSwitch).skip(1).subscribe(
                        changeEvent -> {
                            if (getActivity() != null) {
                                ((HualaiCameraStreamActivity) getActivity()).setShouldUpdate(true);
                            }
                            // Also passes the current name field text to the host along with the
                            // update flag.
                            if (isAdded() && getActivity() != null) {
                                ((HualaiCameraStreamActivity) getActivity()).setNewName(name.getText().toString());
                                ((HualaiCameraStreamActivity) getActivity()).setShouldUpdate(true);
                            }
                            // Turning off disables at once; turning on asks first. Choosing
                            // leave-off sets the switch back to false, which comes through this
                            // stream again as unchecked and calls disableSmokeDetection.
                            if (!smokeAlarmDetectionSwitch.isChecked()) {
                                viewModel.disableSmokeDetection();
                            } else {
                                DialogHelper.showConfirmationMessage(
                                        getActivity(),
                                        getString(R.string.camera_settings_beta_feature_dialog_title),
                                        getString(R.string.camera_settings_beta_feature_dialog_body),
                                        getString(R.string.camera_settings_beta_feature_dialog_turn_on),
                                        getString(R.string.camera_settings_beta_feature_dialog_leave_off),
                                        (dialog, which) -> viewModel.enableSmokeDetection(),
                                        (dialog, which) -> smokeAlarmDetectionSwitch.setChecked(false));
                            }
                        },
                        Throwable::printStackTrace
                )
        );

        compositeDisposable.add(
                viewModel.getSmokeDetectionSubject().subscribe(
                        smokeAlarmDetectionEnabled -> {

                        },
                        Throwable::printStackTrace
                )
        );
    }

    private void initCoDetectionSwitch() {
        // Same feature gate as smoke detection: without the flag the CO row is hidden and left
        // unbound.
        if (!dataManager.getDataContainer().isFeatureEnable("hualaiBetaFeatures")) {
            coAlarmDetectionLayout.setVisibility(View.GONE);
            return;
        }
        coAlarmDetectionSwitch.setChecked(viewModel.getCoDetectionEnabled());

        compositeDisposable.add(
                RxCompoundButton.checkedChanges(coAlarmDetectionSwitch).skip(1).subscribe(
                        changeEvent -> {
                            if (getActivity() != null) {
                                ((HualaiCameraStreamActivity) getActivity()).setShouldUpdate(true);
                            }
                            // Turning off disables at once; turning on asks first, and leave-off
                            // unchecks the switch, which re-enters this stream and calls
                            // disableCoDetection.
                            if (!coAlarmDetectionSwitch.isChecked()) {
                                viewModel.disableCoDetection();
                            } else {
                                DialogHelper.showConfirmationMessage(
                                        getActivity(),
                                        getString(R.string.camera_settings_beta_feature_dialog_title),
                                        getString(R.string.camera_settings_beta_feature_dialog_body),
                                        getString(R.string.camera_settings_beta_feature_dialog_turn_on),
                                        getString(R.string.camera_settings_beta_feature_dialog_leave_off),
                                        (dialog, which) -> viewModel.enableCoDetection(),
                                        (dialog, which) -> coAlarmDetectionSwitch.setChecked(false)
                                );
                            }
                        },
                        Throwable::printStackTrace
                )
        );

        compositeDisposable.add(
                viewModel.getCoDetectionSubject().subscribe(coAlarmDetectionEnabled -> {

                }, Throwable::printStackTrace)
        );
    }

    private void initCameraNameAndLocation() {
        // Without arguments neither field is filled nor bound.
        if (getArguments() == null) {
            return;
        }
        // Text is set before subscribing, and skipInitialValue drops the current text, so only
        // later edits reach the host.
        name.setText(getArguments().getString("camera_name", ""));
        location.setText(getArguments().getString("camera_location", ""));

        compositeDisposable.add(
                RxTextView.textChanges(name).skipInitialValue().subscribe(
                        name -> {
                            // Reads the field itself rather than the emitted value; the lambda
                            // parameter shadows the field, hence this.name.
                            if (isAdded() && getActivity() != null) {
                                ((HualaiCameraStreamActivity) getActivity()).setNewName(this.name.getText().toString());
                                ((HualaiCameraStreamActivity) getActivity()).setShouldUpdate(true);
                            }
                        },
                        Throwable::printStackTrace
                )
        );

        // Location text is set by the room dialogs below; each change is passed to the host the
        // same way as the name.
        compositeDisposable.add(
                RxTextView.textChanges(location).skipInitialValue().subscribe(
                        name -> {
                            if (isAdded() && getActivity() != null) {
                                ((HualaiCameraStreamActivity) getActivity()).setNewLocation(location.getText().toString());
                                ((HualaiCameraStreamActivity) getActivity()).setShouldUpdate(true);
                            }
                        },
                        Throwable::printStackTrace
                )
        );
    }

    private void initFirmwareVersionStatus() {
        // Only starts the request; the result arrives later in onLatestFirmwareVersionReceived.
        viewModel.getLatestFirmwareVersionInfo();
    }

    private void initButtons() {
        // A location tap loads the room list first and shows the chooser only when the request
        // succeeds.
        compositeDisposable.add(
                RxView.clicks(location)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(clickEvent -> getRoomTypes(), Throwable::printStackTrace)
        );
        compositeDisposable.add(
                RxView.clicks(helpAndFaqButton)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(clickEvent -> {
                            if (getActivity() != null) {
                                // When the tenant does not show the camera FAQ, the in-app help
                                // page opens; otherwise the FAQ web page opens in whatever app
                                // handles ACTION_VIEW.
                                if (!tenantManager.shouldDisplayFaqForCamera()) {
                                    startActivity(new Intent(getActivity(), HelpPageActivity.class));
                                } else {
                                    Intent faqIntent = new Intent(Intent.ACTION_VIEW);
                                    faqIntent.setData(
                                            Uri.parse("https://help.example/faq/collections" +
                                                    "/smartcam-setup-and-troubleshooting"));
                                    startActivity(faqIntent);
                                }
                            }
                        }, Throwable::printStackTrace));
        compositeDisposable.add(
                RxView.clicks(advancedDiagnosticsButton)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(clickEvent -> {
                            // All four values must be present or the tap does nothing.
                            if (getArguments() != null && getArguments().getString("camera_mac") != null
                                    && getArguments().getString("camera_network") != null
                                    && getArguments().getString("camera_ip") != null
                                    && getArguments().getString("camera_firmware_version") != null) {
                                showFragment(
                                        HualaiCameraAdvancedDiagnosticsFragment.newInstance(
                                                getArguments().getString("camera_mac"),
                                                getArguments().getString("camera_network"),
                                                getArguments().getString("camera_ip"),
                                                getArguments().getString("camera_firmware_version")
                                        ),
                                        HualaiCameraAdvancedDiagnosticsFragment.TAG,
                                        true
                                );
                            }
                        }, Throwable::printStackTrace)
        );
        // Not throttled; removal starts only after the user confirms in the dialog.
        compositeDisposable.add(
                RxView.clicks(removeDeviceButton).subscribe(clickEvent -> DialogHelper.showConfirmationMessage(
                        getActivity(),
                        getString(R.string.camera_settings_remove_device_alert_title),
                        getString(R.string.camera_settings_remove_device_alert_message),
                        getString(R.string.camera_settings_remove_device_alert_delete),
                        getString(R.string.camera_settings_remove_device_alert_cancel),
                        (dialog, which) -> viewModel.removeDevice()
                ), Throwable::printStackTrace)
        );

        // Runs once the view model reports the device removed. The thing is then deleted on the
        // backend for the current home, and only after that response is it removed from the local
        // data container and database before returning to the dashboard; without a thing argument
        // nothing follows.
        compositeDisposable.add(viewModel.getRemoveDeviceSubject().subscribe(success -> {
            if (getArguments() != null && getArguments().getParcelable("thing") != null) {
                String thingId = ((Thing) getArguments().getParcelable("thing")).getId();
                subscriptions.add(
                        viewModel.removeDeviceFromNeosBackend(dataManager.getDataBaseManager().getCurrentHome().getId(),
                                thingId).subscribe(response -> {
                            if (isAdded() && getActivity() != null) {
                                dataManager.getDataContainer().removeThingById(thingId);
                                dataManager.getDataBaseManager().removeThing(thingId);
                                goBackToDashboard();
                            }
                        }, Throwable::printStackTrace));
            }
        }, Throwable::printStackTrace));

        // Not throttled; the reboot is sent only after the user confirms.
        compositeDisposable.add(
                RxView.clicks(rebootDeviceButton).subscribe(clickEvent -> DialogHelper.showConfirmationMessage(
                        getActivity(),
                        getString(R.string.camera_settings_reboot_device_alert_title),
                        getString(R.string.camera_settings_reboot_device_alert_message),
                        getString(R.string.camera_settings_reboot_device_alert_reboot),
                        getString(R.string.camera_settings_reboot_device_alert_cancel),
                        (dialog, which) -> viewModel.rebootDevice()
                ), Throwable::printStackTrace)
        );

        // After a reported reboot the whole host activity closes rather than just this screen.
        compositeDisposable.add(viewModel.getRebootDeviceSubject().subscribe(success -> {
            if (isAdded() && getActivity() != null) {
                getActivity().finish();
            }
        }, Throwable::printStackTrace));
    }

    /**
     * Kept in subscriptions; an error is only printed, and no dialog appears.
     */
    private void getRoomTypes() {
        Subscription subscription = apiClient.getRoomTypes()
                .subscribe(this::showSelectLocationDialog, Throwable::printStackTrace);

        subscriptions.add(subscription);
    }

    private void showSelectLocationDialog(List<String> items) {
        // Choosing the entry matching the Other string, case ignored, opens free-text input
        // instead of setting it; any other valid index writes that room into location, which the
        // text-change binding passes on to the host. Returns false only when the text is not Other
        // and the index is negative.
        DialogHelper.showSingleChoiceDialog(getActivity(), getString(R.string.device_details_chooser_room_title), items,
                (dialog, view, which, text) -> {
                    if (text != null && getString(R.string.insurance_list_chart_data_item_other)
                            .equalsIgnoreCase(text.toString())) {
                        showInputField();
                        return true;
                    } else if (which >= 0) {
                        if (location != null) {
                            location.setText(items.get(which));
                        }
                        return true;
                    }
                    return false;
                });
    }

    private void showInputField() {
        DialogHelper.showInputDialog(
                getActivity(),
                getString(R.string.device_details_chooser_other_title),
                getString(R.string.device_details_chooser_other_hint),
                (dialog, input) -> {
                    // Null or empty input leaves the location unchanged.
                    if (input != null && input.length() > 0) {
                        location.setText(input.toString());
                    }
                }
        );
    }

    private void initInfoButtons() {
        // Each info icon fills the one shared in-page panel with its own title and body, throttled
        // to one tap per 2 seconds.
        compositeDisposable.add(
                RxView.clicks(nightVisionInfo)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(clickEvent -> setInfoDialogContent(
                                R.string.camera_settings_night_vision_title,
                                R.string.camera_settings_night_vision_body
                        ), Throwable::printStackTrace)
        );
        compositeDisposable.add(
                RxView.clicks(imageQualityInfo)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(clickEvent -> setInfoDialogContent(
                                R.string.camera_settings_image_quality_title,
                                R.string.camera_settings_image_quality_body
                        ), Throwable::printStackTrace)
        );
        compositeDisposable.add(
                RxView.clicks(timestampInfo)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(clickEvent -> setInfoDialogContent(
                                R.string.camera_settings_timestamp_watermark_title,
                                R.string.camera_settings_timestamp_watermark_body
                        ), Throwable::printStackTrace)
        );
        compositeDisposable.add(
                RxView.clicks(statusLightInfo)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(clickEvent -> setInfoDialogContent(
                                R.string.camera_settings_status_light_title,
                                R.string.camera_settings_status_light_body
                        ), Throwable::printStackTrace)
        );
        compositeDisposable.add(
                RxView.clicks(rotateImageInfo)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(clickEvent -> setInfoDialogContent(
                                R.string.camera_settings_rotate_image_title,
                                R.string.camera_settings_rotate_image_body
                        ), Throwable::printStackTrace)
        );
        compositeDisposable.add(
                RxView.clicks(motionTaggingInfo)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(clickEvent -> setInfoDialogContent(
                                R.string.camera_settings_motion_tagging_title,
                                R.string.camera_settings_motion_tagging_body
                        ), Throwable::printStackTrace)
        );
        // The panel's button only hides it; its content stays until the next info tap replaces it.
        compositeDisposable.add(RxView.clicks(infoDialogButton).subscribe(o -> infoDialog.setVisibility(View.GONE), Throwable::printStackTrace));
    }

    private void setInfoDialogContent(@StringRes int infoTitle, @StringRes int infoBody) {
        // Both strings are resolved before the panel is shown, so a tap while it is open just
        // replaces its content.
        infoDialogTitle.setText(getString(infoTitle));
        infoDialogBody.setText(getString(infoBody));
        infoDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLatestFirmwareVersionReceived(String name) {
        // Called after initFirmwareVersionStatus asks for the latest version, possibly after the
        // fragment has left.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        viewModel.setLatestFirmwareVersion(name);
        // Status text and arrow come from the view model once it holds the latest version name.
        firmwareUpdateStatus.setText(viewModel.getLatestFirmwareVersionStatus());
        firmwareArrow.setVisibility(viewModel.isNewFirmwareVersionAvailable() ? View.VISIBLE : View.GONE);
        // The firmware row only gets a click binding when a newer version exists, so otherwise
        // tapping it does nothing.
        if (viewModel.isNewFirmwareVersionAvailable()) {
            compositeDisposable.add(
                    RxView.clicks(firmwareUpdateButton)
                            .throttleFirst(2, TimeUnit.SECONDS)
                            .subscribe(clickEvent -> {
                                if (isAdded() && getActivity() != null) {
                                    showFragment(CameraFirmwareUpdateAvailableFragment.newInstance(this),
                                            CameraFirmwareUpdateAvailableFragment.TAG, true);
                                }
                            }, Throwable::printStackTrace)
            );
        }
    }

    @Override
    public void onStartUpdateClicked() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // The update is started before the MAC is cached, and the installing screen opens whether
        // or not the MAC was known.
        viewModel.startFirmwareUpdate();

        if (cameraInfo != null && cameraInfo.getMac() != null) {
            // The MAC is cached and the camera id reported to firmwareUpdateManager only when
            // camera info with a MAC was passed in.
            viewModel.putUpdatingCameraMacToCache(cameraInfo.getMac());

            if (viewModel != null && viewModel.getCamera() != null && viewModel.getCamera().getId() != null) {
                firmwareUpdateManager.onFirmwareUpdate(viewModel.getCamera().getId());
            }

        }
        showFragment(CameraInstallFirmwareUpdateFragment.newInstance(), CameraInstallFirmwareUpdateFragment.TAG, true);
    }

    @Override
    public void onFirmwareUpdateSuccess() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // On success the update handler is stopped and the cached MAC cleared, then the completion
        // screen opens with this fragment as its listener.
        viewModel.stopFirmwareUpdateHandler();
        viewModel.removeUpdatingCameraMacFromCache();
        showFragment(CameraFirmwareUpdateCompleteFragment.newInstance(this), CameraFirmwareUpdateCompleteFragment.TAG, true);
    }

    @Override
    public void onFirmwareUpdateFailed() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // The cached MAC is left in place here; the failure screen's buttons lead to
        // onFirmwareUpdateRestartRequested or onFirmwareUpdateCancel.
        viewModel.stopFirmwareUpdateHandler();
        showFragment(CameraFirmwareUpdateFailedFragment.newInstance(this), CameraFirmwareUpdateFailedFragment.TAG, true);
    }

    @Override
    public void onFirmwareUpdateComplete() {
        if (!isAdded() || getActivity() == null || getFragmentManager() == null) {
            return;
        }
        // Reached from the completion screen: update state is cleared and the whole host activity
        // closes.
        viewModel.stopFirmwareUpdateHandler();
        viewModel.removeUpdatingCameraMacFromCache();
        getActivity().finish();
    }

    @Override
    public void onFirmwareUpdateRestartRequested() {
        if (!isAdded() || getActivity() == null || getFragmentManager() == null) {
            return;
        }
        // Restarts like onStartUpdateClicked, re-caching the MAC, but without reporting to
        // firmwareUpdateManager.
        viewModel.startFirmwareUpdate();
        if (cameraInfo != null && cameraInfo.getMac() != null) {
            viewModel.putUpdatingCameraMacToCache(cameraInfo.getMac());
        }
        showFragment(CameraInstallFirmwareUpdateFragment.newInstance(), CameraInstallFirmwareUpdateFragment.TAG, true);
    }

    @Override
    public void onFirmwareUpdateCancel() {
        if (!isAdded() || getActivity() == null || getFragmentManager() == null) {
            return;
        }
        // Clears the update state, then pops two back-stack entries instead of one.
        viewModel.stopFirmwareUpdateHandler();
        viewModel.removeUpdatingCameraMacFromCache();
        getFragmentManager().popBackStack();
        getFragmentManager().popBackStack();
    }

    public void goBackToDashboard() {
        // The dashboard is told a camera was deleted through is_camera_deleted_key set to true,
        // and this activity closes.
        Intent dashboardIntent = new Intent(getActivity(), DashboardActivity.class);
        dashboardIntent.putExtra("is_camera_deleted_key", true);
        startActivity(dashboardIntent);
        getActivity().finish();
    }

    /**
     * Picks one of three labels for DRAVOMEX.setTestCode, checking the conditions below in order
     * and stopping at the first match.
     */
    private void setDRAVOMEXTestCode() {
        if ("neosRetailProduction".toLowerCase().contains("dev")) {
            DRAVOMEX.setTestCode("Test Version");
            return;
        }
        // With the camera_firmware_beta feature enabled the beta label is set and the official one
        // skipped.
        if (dataManager.getDataContainer().isFeatureEnable("camera_firmware_beta")) {
            DRAVOMEX.setTestCode("Beta Version");
            return;
        }
        DRAVOMEX.setTestCode("Official Version");
    }

    private void showMotionZoneSection() {
        // The section shows only when the activity-zone feature is active and subscription content
        // may be rendered; the same two checks gate loading the status and binding the button
        // below.
        motionZoneSection.setVisibility(subscriptionRepository.isActivityZoneFeatureActive()
                        && subscriptionRepository.shouldSubscriptionsRelatedContentBeRendered() ? View.VISIBLE : View.GONE);
        if (!tenantManager.shouldAppDisplayBoostIcon()) {
            boostIcon.setVisibility(View.GONE);
            // 22 dp converted to pixels and truncated, for example density 2.0 gives 44 px and 1.5
            // gives 33 px; the other three paddings are set to 0.
            int paddingStart = (int) (22 * getResources().getDisplayMetrics().density);
            motionZoneTitleContainer.setPadding(paddingStart, 0, 0, 0);
        }
        if (subscriptionRepository.isActivityZoneFeatureActive()
                && subscriptionRepository.shouldSubscriptionsRelatedContentBeRendered()) {
            // A NullPointerException while building the request is recorded instead of crashing
            // the screen; the button below is still bound.
            try {
                getCameraState();
            } catch (NullPointerException exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
                exception.printStackTrace();
            }
            motionZoneButton.setOnClickListener(
                    new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // Opens zone selection with the camera id; it is started from the
                            // activity, so the result returns to the activity under
                            // CAMERA_VALUES_REQUEST_CODE.
                            Intent intent = new Intent(getContext(), SelectActivityZoneActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString(SelectActivityZoneActivity.CAMERA_KEY_ID, viewModel.getCamera().getId());
                            intent.putExtras(bundle);
                            getActivity().startActivityForResult(intent, HualaiCameraStreamActivity.CAMERA_VALUES_REQUEST_CODE);
                        }
                    }
            );
        }
    }

    /**
     * Loads the motion-zone state for the current home and camera, showing progress until a result
     * or error; the attributes are parsed by the view model into the model shown.
     */
    private void getCameraState() throws NullPointerException {
        getProgressHelper().showProgress();

        subscriptions.add(
                apiClient.getMotionZone(
                        dataManager.getDataBaseManager().getCurrentHome().getId(), viewModel.getCamera().getId())
                        .subscribe(new Subscriber<ThingState>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                                // An error hides progress and shows the general error dialog,
                                // leaving the status text as it was.
                                getProgressHelper().hideProgress();
                                DialogHelper.showGeneralErrorMessage(getContext());
                            }

                            @Override
                            public void onNext(ThingState thingState) {
                                getProgressHelper().hideProgress();
                                // Each emitted state replaces the status text.
                                setMotionState(viewModel.parseValueString(thingState.getAttributes()));
                            }
                        })
        );
    }

    private void setMotionState(MotionZoneModel motionZoneModel) {
        // Mode enable shows ON; any other mode, null included, shows OFF.
        motionZoneStatus.setText("enable".equals(motionZoneModel.getMode()) ? "ON" : "OFF");
    }

    private void initHelpAndFaqView() {
        // Whether the help and FAQ block shows is decided per tenant.
        helpAndFaqLayout.setVisibility(tenantManager.shouldShowHelpsAndFaq() ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies the edited name and location to the camera, saves the device state and then the
     * thing data. The activity closes 5000 ms after success; on error a message is shown and it
     * stays open, and the next Back leaves without saving.
     */
    public void saveCameraStateAndCloseActivity() {
        // Progress is shown even when viewModel is null, in which case nothing else happens.
        getProgressHelper().showProgress();
        if (viewModel != null) {
            Thing camera = viewModel.getCamera();
            // Both edits are applied only when both fields have text objects; otherwise the camera
            // keeps its stored name and room.
            if (name.getText() != null && location.getText() != null) {
                camera.setRoomName(location.getText().toString());
                camera.setName(name.getText().toString());
            }
            // The thing data update starts only after saveThingState emits, and it sends the
            // camera edited above together with its room name for the current home.
            subscriptions.add(
                    viewModel.saveThingState()
                            .flatMap(o -> apiClient.updateThingData(dataManager.getDataBaseManager().getCurrentHome().getId(),
                                    camera, camera.getRoomName(), true, false))
                            .subscribe(new Subscriber<Thing>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    getProgressHelper().hideProgress();
                                    if (getActivity() != null) {
                                        // The next Back leaves without saving again.
                                        ((HualaiCameraStreamActivity) getActivity()).shouldUpdateState = false;
                                        DialogHelper.showGeneralErrorMessage(getContext());
                                    }
                                }

                                @Override
                                public void onNext(Thing thing) {
                                    // Drops the reset-signal subscription so a late signal cannot
                                    // rebuild the screen during the close delay.
                                    if (subscription != null) {
                                        subscription.unsubscribe();
                                    }
                                    // Progress is not hidden on success; the activity closes 5000
                                    // ms later only if it still has a host.
                                    Handler handler = new Handler();
                                    handler.postDelayed(() -> {
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }, 5000);
                                }
                            })
            );
        }
    }
}
