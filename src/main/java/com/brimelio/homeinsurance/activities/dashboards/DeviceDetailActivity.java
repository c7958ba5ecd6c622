/*
 * Shows one device passed in through the launching intent and lets the user rename it, move it to
 * another room, adjust camera settings or remove it. The outcome goes back to the caller as an
 * activity result. A DeviceDetailsViewModel built from that device holds the edits until Save.
 * Save sends the changes to the server and, on success, writes them to the in-memory data
 * container and the local database. Views are bound by Butter Knife from the layout returned by
 * getLayout. Each server call is added to the activity's subscriptions while a progress indicator
 * is shown.
 */
package com.brimelio.homeinsurance.activities.dashboards;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.self_install.leakbot.LeakBotInstallActivity;
import com.brimelio.homeinsurance.adapters.DeviceAttributesAdapter;
import com.brimelio.homeinsurance.helpers.ViewUpdateHelper;
import com.brimelio.homeinsurance.viewmodels.device.DeviceDetailsViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.retail.android.R;

public class DeviceDetailActivity extends BaseActivity {

	/**
	 * Extra key used both for the device passed in and for the updated device returned after a
	 * save.
	 */
	public static final String THING_DATA = "thing.data";
	/**
	 * Result extra key carrying ACTION_DEVICE_UPDATE or ACTION_DEVICE_DELETE, so the caller can
	 * tell which outcome produced RESULT_OK.
	 */
	public static final String THING_RESULT_ACTION = "thing.action";
	public static final int ACTION_DEVICE_UPDATE = 1;
	public static final int ACTION_DEVICE_DELETE = 2;
	public static final int UPDATE_DATA_SETTINGS_REQUEST = 983;

	@BindView(R.id.device_details_audio_video_section) View audioVideoSection;
	@BindView(R.id.device_details_info_section) View deviceInfoSection;
	@BindView(R.id.device_details_dead_device_error) View deadDeviceInfo;
	@BindView(R.id.thing_details_reconnect_with_wifi_explanation) TextView reconnectWifiButtonExplanation;
	@BindView(R.id.device_details_name_input) MaterialEditText deviceDetailViewEdit;
	@BindView(R.id.device_details_location_input) TextView deviceDetailViewLocation;
	@BindView(R.id.device_details_info_list) RecyclerView deviceDetailSensorInfo;
	@BindView(R.id.thing_details_remove_button) View removeThingButton;
	@BindView(R.id.thing_details_reconnect_wifi_button) View reconnectWifiButton;
	@BindView(R.id.device_details_resolution) MaterialEditText cameraResolution;
	@BindView(R.id.device_details_quality) MaterialEditText cameraQuality;
	@BindView(R.id.device_details_fps) MaterialEditText cameraFPS;
	@BindView(R.id.toolbar) Toolbar toolbar;

	private DeviceDetailsViewModel dataViewModel;

	@Override
	protected int getLayout() {
		return R.layout.activity_device_detail_view;
	}

	@OnClick(R.id.thing_details_save_button) void onSaveButtonClick() {
		updateThingOnServer();
	}

	@Override
	protected void onActivityReady(Bundle savedInstanceState) {
		// The view model must exist first, because the toolbar title and every view set up
		// afterwards read from it.
		initData();
		initToolbar();
		initView();
	}

	private void initData() {
		Thing thingData = getIntent().getParcelableExtra(DeviceDetailActivity.THING_DATA);

		dataViewModel = new DeviceDetailsViewModel(this, thingData);
		// This only starts a request; the room list reaches the view model later, when onNext
		// runs.
		prepareRoomTypes();
	}

	private void initToolbar() {
		if (toolbar != null) {
			if (getSupportActionBar() != null) {
				getSupportActionBar().setTitle(dataViewModel.getThingName());
			}
			// Back navigation closes the screen without saving, so edits held in the view model
			// are dropped.
			toolbar.setNavigationOnClickListener(view -> finish());
		}
	}

	/**
	 * The name is saved locally before the server call; the screen closes once the server has
	 * taken the update, or right away when nothing changed.
	 */
	private void updateThingOnServer() {
		dataViewModel.updateThingName(deviceDetailViewEdit.getText().toString());
		// The database copy gets the new name even if the server call later fails, since nothing
		// here reverts it.
		dataManager.getDataBaseManager().updateDevice(dataViewModel.getThing());
		updateThing();
	}

	private void initView() {
		initDeadDeviceView();

		deviceDetailViewEdit.setText(dataViewModel.getThingName());
		deviceDetailViewLocation.setText(dataViewModel.getRoomName());
		// The remove button, the camera section and the Wi-Fi reconnect controls are each shown or
		// hidden from view model flags. The camera fields are filled only when their section is
		// visible.
		removeThingButton.setVisibility(dataViewModel.isDeviceRemoveAllowed() ? View.VISIBLE : View.GONE);
		removeThingButton.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				showRemoveDeviceConfirmMessage();
			}
		});
		audioVideoSection.setVisibility(dataViewModel.isAudioSectionVisible() ? View.VISIBLE : View.GONE);
		deviceDetailViewLocation.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				changeLocationChooser();
			}
		});
		reconnectWifiButtonExplanation.setVisibility(dataViewModel.isWifiReconnectionAllowed() ? View.VISIBLE : View.GONE);
		reconnectWifiButton.setVisibility(dataViewModel.isWifiReconnectionAllowed() ? View.VISIBLE : View.GONE);
		reconnectWifiButton.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				// The install screen is reused in reconnect mode, signalled by the reconnect_wifi
				// flag in the bundle.
				Bundle bundle = new Bundle();
				bundle.putBoolean("reconnect_wifi", true);
				runActivity(LeakBotInstallActivity.class, bundle);
			}
		});

		if (dataViewModel.isAudioSectionVisible()) {
			initAudioVideoSection();
		}

		initSensorList();
	}

	private void initDeadDeviceView() {
		if (dataViewModel.isDeadDeviceInfoVisible()) {
			deadDeviceInfo.setVisibility(View.VISIBLE);
			deadDeviceInfo.setOnClickListener(new OnSingleClickListener() {
				@Override
				public void onSingleClick(View view) {
					onDeadDeviceInfoClick();
				}
			});
		} else {
			deadDeviceInfo.setVisibility(View.GONE);
		}
	}

	private void onDeadDeviceInfoClick() {
		String deadDeviceURL = dataViewModel.getDeadDeviceHelpUrl();
		// With no help link (null or empty), the user is sent to a new support chat; otherwise the
		// link opens in whatever app handles ACTION_VIEW for it.
		if (deadDeviceURL == null || deadDeviceURL.isEmpty()) {
			supportChat.startNewChat();
		} else {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(deadDeviceURL));
			startActivity(i);
		}
	}

	private void initSensorList() {
		deviceInfoSection.setVisibility(dataViewModel.isAttributeSectionVisible() ? View.VISIBLE : View.GONE);
		// When the attribute section is hidden, the list gets no adapter or layout manager at all.
		if (dataViewModel.isAttributeSectionVisible()) {
			DeviceAttributesAdapter sensorAdapter = new DeviceAttributesAdapter(dataViewModel.getAttributes());
			deviceDetailSensorInfo.setHasFixedSize(true);
			deviceDetailSensorInfo.setAdapter(sensorAdapter);
			deviceDetailSensorInfo.setLayoutManager(new LinearLayoutManager(this));
		}
	}

	private void initAudioVideoSection() {
		// The three camera fields are filled from the view model and are changed only through the
		// single-choice dialogs their click listeners open.
		ViewUpdateHelper.updateFocusableState(false, cameraResolution, cameraQuality, cameraFPS);
		cameraResolution.setText(dataViewModel.getResolution());
		cameraResolution.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				showResolutionChooser();
			}
		});
		cameraQuality.setText(dataViewModel.getQualities());
		cameraQuality.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				showQualityChooser();
			}
		});
		cameraFPS.setText(dataViewModel.getFPS());
		cameraFPS.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				showFpsChooser();
			}
		});
	}

	/**
	 * Changes only the view model and the label; the new room reaches the server only when Save
	 * runs updateThing.
	 */
	public void setLocation(String room) {
		dataViewModel.setRoomName(room);
		deviceDetailViewLocation.setText(room);
	}

	public void changeLocationChooser() {
		List<String> locations = dataViewModel.getDataForLocationList();

		DialogHelper.showSingleChoiceDialog(DeviceDetailActivity.this, getString(R.string.device_details_chooser_room_title), locations, (dialog, itemView, which, text) -> {
			// The entry matching the view model's otherRoomType, compared without case, opens a
			// free-text dialog instead of being stored. Otherwise an index of zero or more picks
			// the room from the same list shown in the dialog: tapping the second entry gives
			// which 1 and stores locations.get(1). Returning true accepts the choice, and a
			// negative index returns false.
			if (text != null && DeviceDetailsViewModel.otherRoomType.equalsIgnoreCase(text.toString())) {
				showInputField();
				return true;
			} else if (which >= 0) {
				setLocation(locations.get(which));
				return true;
			}
			return false;
		});
	}

	public void showResolutionChooser() {
		List<String> resolutions = dataViewModel.getPossibleResolutions();
		DialogHelper.showSingleChoiceDialog(DeviceDetailActivity.this, getString(R.string.device_details_camera_resolution), resolutions, (dialog, view, i, charSequence) -> {
			// A negative index means nothing was chosen, so the field and the view model are left
			// unchanged.
			if (i >= 0) {
				dataViewModel.setResolution(charSequence.toString());
				cameraResolution.setText(charSequence);
			}
			return false;
		});
	}

	public void showQualityChooser() {
		// The view model returns the qualities as an array, so it is wrapped as a list for the
		// dialog.
		List<String> qualities = Arrays.asList(dataViewModel.getPossibleQualities());
		DialogHelper.showSingleChoiceDialog(DeviceDetailActivity.this, getString(R.string.device_details_camera_quality), qualities, (dialog, view, i, charSequence) -> {
			if (i >= 0) {
				dataViewModel.setQuality(charSequence.toString());
				cameraQuality.setText(charSequence);
			}
			return false;
		});
	}

	public void showFpsChooser() {
		List<String> fpsList = dataViewModel.getPossibleFPS();

		DialogHelper.showSingleChoiceDialog(DeviceDetailActivity.this, getString(R.string.device_details_camera_fps), fpsList, (dialog, itemView, which, text) -> {
			if (which >= 0) {
				dataViewModel.setFps(text.toString());
				cameraFPS.setText(text);
				return true;
			}
			return false;
		});
	}

	private void showInputField() {
		DialogHelper.showInputDialog(DeviceDetailActivity.this, getString(R.string.device_details_chooser_other_title), getString(R.string.device_details_chooser_other_hint), (dialog, input) -> {
			// Null or empty input is ignored, and the previous location stays.
			if (input != null && input.length() > 0) {
				setLocation(input.toString());
			}
		});
	}

	private void prepareRoomTypes() {
		// Failures are only logged and recorded to Crashlytics, so the view model keeps whatever
		// room list it already had.
		subscriptions.add(apiClient.getRoomTypes().subscribe(new Subscriber<List<String>>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				FirebaseCrashlytics.getInstance().recordException(e);
			}

			@Override
			public void onNext(List<String> strings) {
				dataViewModel.setRoomNameList(strings);
			}
		}));
	}

	public void updateThing() {
		// The server is contacted only when the device or camera data changed. Both flags are
		// passed so the request can carry just the changed parts. With nothing changed, the screen
		// simply closes without setting a result.
		if (dataViewModel.isThingDataChange() || dataViewModel.isCameraDataChange()) {
			getProgressHelper().showProgress();

			subscriptions.add(apiClient.updateThingData(dataViewModel.getHomeId(), dataViewModel.getThing(), dataViewModel.getRoomName(), dataViewModel.isThingDataChange(), dataViewModel.isCameraDataChange())
					.subscribe(new Subscriber<Thing>() {
						@Override
						public void onCompleted() {}

						@Override
						public void onError(Throwable e) {
							e.printStackTrace();
							FirebaseCrashlytics.getInstance().recordException(e);
							unsubscribe();
							getProgressHelper().hideProgress();
							// On failure the screen stays open with its edits, so Save can be
							// tried again.
							DialogHelper.showGeneralErrorMessage(DeviceDetailActivity.this);
						}

						@Override
						public void onNext(Thing updatedThing) {
							// Unsubscribing on the first item ends the request's subscription at
							// once.
							unsubscribe();
							getProgressHelper().hideProgress();
							// The device returned by the server replaces both the in-memory and
							// the database copies before the result is handed back.
							dataManager.getDataContainer().updateThing(updatedThing);
							dataManager.getDataBaseManager().updateDevice(updatedThing);
							setUpdateOkResult(updatedThing);
							finish();
						}
					}));
		} else {
			finish();
		}
	}

	private void setUpdateOkResult(Thing updatedThing) {
		Intent intent = new Intent();
		intent.putExtra(THING_RESULT_ACTION, DeviceDetailActivity.ACTION_DEVICE_UPDATE);
		intent.putExtra(THING_DATA, updatedThing);
		setResult(RESULT_OK, intent);
	}

	private void setRemoveOkResult() {
		Intent intent = new Intent();
		// No device is attached for a delete; the caller gets only the action code.
		intent.putExtra(THING_RESULT_ACTION, ACTION_DEVICE_DELETE);
		setResult(RESULT_OK, intent);
	}

	private void showRemoveDeviceConfirmMessage() {
		// Removal runs only after the user confirms in this dialog.
		DialogHelper.showConfirmationMessage(DeviceDetailActivity.this, getString(R.string.device_details_confirm_message_title), getString(R.string.device_details_confirm_message_text), (dialog, which) -> removeDevice());
	}

	private void removeDevice() {
		getProgressHelper().showProgress();
		subscriptions.add(apiClient.deleteThing(dataViewModel.getHomeId(), dataViewModel.getThingId()).subscribe(new Subscriber<Response<ResponseBody>>() {
			@Override
			public void onCompleted() { }

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				FirebaseCrashlytics.getInstance().recordException(e);
				unsubscribe();
				getProgressHelper().hideProgress();
				DialogHelper.showGeneralErrorMessage(DeviceDetailActivity.this);
			}

			@Override
			public void onNext(Response<ResponseBody> response) {
				unsubscribe();
				getProgressHelper().hideProgress();
				// A response outside the success range leaves local data untouched and shows the
				// general error.
				if (response.isSuccessful()) {
					dataManager.getDataContainer().removeThingById(dataViewModel.getThingId());
					dataManager.getDataBaseManager().removeThing(dataViewModel.getThingId());
					// The device is removed from the container first, so this check sees the state
					// after the delete. The app restarts in three cases: the container then
					// reports no hub, camera or leakbot installed; the tenant requires a restart
					// after a device delete; or the removed device is a roost device. Only
					// otherwise is the delete result returned to the caller.
					if (!dataManager.getDataContainer().isHubOrCameraOrLeakbotInstalled() || tenantManager.shouldAppRestartAfterDeviceDelete() || (dataViewModel.isRoostDevice())) {
						restartApplication();
					} else {
						setRemoveOkResult();
						finish();
					}
				} else {
					DialogHelper.showGeneralErrorMessage(DeviceDetailActivity.this);
				}
			}
		}));
	}

}
