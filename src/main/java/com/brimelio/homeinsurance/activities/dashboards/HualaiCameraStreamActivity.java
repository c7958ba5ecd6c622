package com.brimelio.homeinsurance.activities.dashboards;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.fragments.dashboard.HualaiCameraSettingsFragment;
import com.brimelio.homeinsurance.models.CameraSettingsData;
import com.brimelio.homeinsurance.ui.liveview.CameraLiveView;
import com.brimelio.homeinsurance.ui.seek_bar.ClipSeekBar;
import com.brimelio.homeinsurance.ui.zoomables.ZoomableIjkVideoView;
import com.brimelio.homeinsurance.ui.zoomables.ZoomableViewGroup;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraStreamViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.retail.android.R;

/**
 * A SmartCam: its live view (through the camera cloud and the P2P connection), its settings, and
 * the changes made there (name, room, state) saved when the screen is left.
 */
public class HualaiCameraStreamActivity extends BaseActivity {

    public static final String AD_SCHEDULING_DATE_KEY = "ad_scheduling_date";
    public static final int CAMERA_VALUES_REQUEST_CODE = 1500;
    public static final String THING_ID = "thing_id";

    ZoomableViewGroup cameraStreamLayout;
    CameraLiveView cameraStreamView;
    FrameLayout cameraPlaybackVideoViewLayout;
    ZoomableIjkVideoView cameraPlaybackVideoView;
    ClipSeekBar cameraPlaybackScrubber;
    ImageView cameraPlaybackReplay;
    View cameraOfflineView;
    CustomTextView errorCodeView;
    View cameraViewProgressbar;
    CustomTextView progressText;
    ProgressBar progressBar;
    ProgressBar indeterminatProgressBar;
    View indeterminateBarBackground;
    View cameraViewReconnectProgressbar;
    View cameraLiveInfo;
    ImageView cameraLiveInfoImage;
    CustomTextView cameraLiveInfoText;
    View cameraActionsInactiveView;
    View cameraStreamSpeakButton;
    View cameraStreamDownloadButton;
    View cameraStreamSnapshotButton;
    View cameraStreamRecordButton;
    View cameraStreamGoLiveButton;
    ImageView cameraStreamSpeakButtonImage;
    ImageView cameraStreamSpeakButtonBackground;
    ImageView cameraStreamDownloadButtonBackground;
    ImageView cameraStreamDownloadButtonImage;
    ImageView cameraStreamSnapshotButtonBackground;
    ImageView cameraStreamSnapshotButtonImage;
    ImageView getCameraStreamRecordButtonBackground;
    ImageView cameraStreamRecordButtonImage;
    RecyclerView cameraEventsList;
    View cameraNoClipsView;
    View reconnectStreamButton;
    LinearLayout replayWithTrialLayout;
    TextView playbackTrialText;
    LinearLayout replayWithAdLayout;
    ImageView replayWithAddButton;
    ImageView replayWithTrialButton;
    View playBackReplayBackground;
    CustomTextView longerClipsPrompt;
    TextView stayBoosted;
    TextView adsMoreInfoButton;
    ViewPager clipCalendar;
    ImageView leftScroll;
    ImageView rightScroll;
    LinearLayout calendarLayout;
    TextView monthText;
    LinearLayout noClipsRecorded;
    ProgressBar eventProgressbar;
    LinearLayout cameraActionsLayout;
    LinearLayout dayAliasSection;
    View fragmentContainer;
    ImageView cameraSettingsIcon;
    RelativeLayout mainView;
    FrameLayout gradientTopView;
    FrameLayout gradientBottomView;
    FrameLayout updatingFirmwareCameraOverlay;
    ImageView updatingFirmwareCameraWarning;
    ImageView updatingFirmwareCameraError;
    TextView updatingFirmwareCameraInfo;
    TextView cameraNameLandscape;
    ImageView camerasMenuLandscape;
    ImageView camerasMenu;
    FrameLayout camerasMenuOverlay;
    ConstraintLayout camerasMenuSection;

    public boolean shouldUpdateState;
    private boolean shouldUpdate;
    private String newName;
    private String newLocation;
    private HualaiCameraStreamViewModel viewModel;
    private final PublishSubject<Boolean> clickSubject = PublishSubject.create();

    @Override
    protected int getLayout() {
        return R.layout.activity_hualai_camera_stream;
    }

    @Override
    protected int getFragmentContainerId() {
        return fragmentContainer.getId();
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        viewModel = new HualaiCameraStreamViewModel(getApplication());
        viewModel.initVariables(getIntent().getStringExtra(THING_ID));
        setToolbarTitle(viewModel.getTitle());
        cameraSettingsIcon.setOnClickListener(v -> openSettings());
        cameraStreamGoLiveButton.setOnClickListener(v -> clickSubject.onNext(true));
        reconnectStreamButton.setOnClickListener(v -> startLiveView());
        startLiveView();
    }

    private void startLiveView() {
        cameraOfflineView.setVisibility(View.GONE);
        cameraViewProgressbar.setVisibility(View.VISIBLE);
        subscriptions.add(viewModel.getCameraMetadata().subscribe(metadata -> {
            viewModel.setCameraMetaData(metadata);
            viewModel.initCloudApi();
            cameraStreamView.initPlayer();
            subscriptions.add(viewModel.getDeviceList(true).subscribe(
                    cameras -> cameraViewProgressbar.setVisibility(View.GONE), this::showOffline));
        }, this::showOffline));
    }

    private void showOffline(Throwable error) {
        FirebaseCrashlytics.getInstance().recordException(error);
        cameraViewProgressbar.setVisibility(View.GONE);
        cameraOfflineView.setVisibility(View.VISIBLE);
        errorCodeView.setText(viewModel.getErrorMessage());
    }

    private void openSettings() {
        showFragment(HualaiCameraSettingsFragment.newInstance(new CameraSettingsData(viewModel), false),
                HualaiCameraSettingsFragment.class.getSimpleName(), true);
    }

    /**
     * Emits when the played clip is left (going live), so the clip list drops its highlight.
     */
    public PublishSubject<Boolean> getClickSubject() {
        return clickSubject;
    }

    public void setShouldUpdate(boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public void setNewLocation(String newLocation) {
        this.newLocation = newLocation;
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && shouldUpdate) {
            saveCameraDetails();
        }
        super.onBackPressed();
    }

    /**
     * A new name or room given in the settings goes to the backend once the screen is left.
     */
    private void saveCameraDetails() {
        shouldUpdate = false;
        Thing camera = dataManager.getDataBaseManager().getDeviceById(getIntent().getStringExtra(THING_ID));
        if (camera == null || (newName == null && newLocation == null)) {
            return;
        }
        if (newName != null) {
            camera.setName(newName);
        }
        String room = newLocation != null ? newLocation : camera.getRoomName();
        apiClient.updateThingData(dataManager.getDataBaseManager().getCurrentHome().getId(), camera, room, true, false)
                .subscribe(thing -> setResult(RESULT_OK), FirebaseCrashlytics.getInstance()::recordException);
    }

    @Override
    protected void onDestroy() {
        viewModel.stopAllConnections();
        super.onDestroy();
    }
}
