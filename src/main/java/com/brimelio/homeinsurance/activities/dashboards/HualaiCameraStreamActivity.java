/*
 * Drives one camera screen: onActivityReady picks the camera from a notification or the THING_ID
 * extra, subscribes to the view model's frame and connection-break streams, wires the buttons and
 * then calls startLiveView. Live frames are drawn until a clip is played, which swaps the live
 * layout for the playback view until goLive swaps it back. Clips are listed per calendar day and
 * paged on scroll, with clipsDate, clipsPage and clipsPages as the state shared by showClipsOf,
 * loadClips and the scroll listener. Name and room changes passed in through the setters are sent
 * when the screen is left, and onDestroy closes the view model's connections.
 */
package com.brimelio.homeinsurance.activities.dashboards;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.DravoMex.CameraAPI.media.ImageProcess;
import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.adapters.CameraEventAdapter;
import com.brimelio.homeinsurance.adapters.ClipCalendarAdapter;
import com.brimelio.homeinsurance.fragments.dashboard.HualaiCameraOfflineSettingsFragment;
import com.brimelio.homeinsurance.fragments.dashboard.HualaiCameraSettingsFragment;
import com.brimelio.homeinsurance.models.CameraEventsDataModel;
import com.brimelio.homeinsurance.models.CameraSettingsData;
import com.brimelio.homeinsurance.ui.liveview.CameraLiveView;
import com.brimelio.homeinsurance.ui.seek_bar.ClipSeekBar;
import com.brimelio.homeinsurance.ui.zoomables.ZoomableIjkVideoView;
import com.brimelio.homeinsurance.ui.zoomables.ZoomableViewGroup;
import com.brimelio.homeinsurance.utils.stickyheaders.StickyHeaderLayoutManager;
import com.brimelio.homeinsurance.viewmodels.camera.CameraEventViewModel;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraStreamViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.NotificationData;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

/**
 * A SmartCam: its live view (through the camera cloud and the P2P connection) with talk, snapshot
 * and recording, its clips by day (played, downloaded, deleted), its settings, and the changes made
 * there (name, room, state) saved when the screen is left.
 */
public class HualaiCameraStreamActivity extends BaseActivity {

    public static final String AD_SCHEDULING_DATE_KEY = "ad_scheduling_date";
    /**
     * Request code that onActivityResult matches in order to push the cached motion zones to the
     * camera.
     */
    public static final int CAMERA_VALUES_REQUEST_CODE = 1500;
    /**
     * Intent extra holding the camera id, read only when no notification extra came with the
     * intent.
     */
    public static final String THING_ID = "thing_id";

    /**
     * These views are dereferenced without null checks from onActivityReady and
     * getFragmentContainerId on, so they must be assigned before either runs.
     */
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

    /**
     * Read in onBackPressed: while true and the camera settings fragment is showing, back hands
     * over to that fragment's save-and-close instead of popping it.
     */
    public boolean shouldUpdateState;
    /**
     * Set through setShouldUpdate and checked only when back is pressed with an empty back stack;
     * saveCameraDetails clears it before anything else, so one set flag sends at most one update.
     */
    private boolean shouldUpdate;
    /**
     * Null means the name was not changed; the same holds for newLocation, and when both are null
     * nothing is sent.
     */
    private String newName;
    private String newLocation;
    private HualaiCameraStreamViewModel viewModel;
    private CameraEventAdapter eventsAdapter;
    /**
     * Day whose clips are listed, in the view model's string format; loadClips compares it to drop
     * answers for a day no longer shown.
     */
    private String clipsDate;
    /**
     * clipsPage is the last page requested and clipsPages the total the backend reported; the
     * scroll listener asks for the next page only while clipsPage is below clipsPages.
     */
    private int clipsPage;
    private int clipsPages;
    /**
     * Non-null only while a clip is played; replay and download use it, and goLive clears it.
     */
    private String playedClipUrl;
    /**
     * Emits true each time goLive runs.
     */
    private final PublishSubject<Boolean> clickSubject = PublishSubject.create();

    @Override
    protected int getLayout() {
        return R.layout.activity_hualai_camera_stream;
    }

    @Override
    protected int getFragmentContainerId() {
        // Fails with a NullPointerException if called before fragmentContainer is bound.
        return fragmentContainer.getId();
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        viewModel = new HualaiCameraStreamViewModel(getApplication());
        NotificationData notification = getIntent().getParcelableExtra("notification.action.notification.data");
        // A notification's id takes precedence over the THING_ID extra when both are present.
        viewModel.initVariables(notification != null ? notification.getId() : getIntent().getStringExtra(THING_ID));
        setToolbarTitle(viewModel.getTitle());
        // Each frame goes to showFrame; stream errors are only logged and do not show the offline
        // panel.
        subscriptions.add(viewModel.getVideoDataObservable().subscribe(this::showFrame, this::logException));
        // A connection break shows the offline panel with a null error, so nothing is logged for
        // it.
        subscriptions.add(viewModel.getConnectionBreakSubject().subscribe(args -> showOffline(null), this::logException));
        cameraEventsList.setLayoutManager(new StickyHeaderLayoutManager());
        cameraEventsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                // the next page of the day's clips once the end of the list is reached
                if (!list.canScrollVertically(1) && clipsPage < clipsPages) loadClips(clipsPage + 1);
            }
        });
        cameraSettingsIcon.setOnClickListener(v -> openSettings());
        cameraStreamGoLiveButton.setOnClickListener(v -> goLive());
        reconnectStreamButton.setOnClickListener(v -> startLiveView());
        // Every tap adds a new subscription; the emitted boolean becomes the speak icon's selected
        // state.
        cameraStreamSpeakButton.setOnClickListener(v -> subscriptions.add(viewModel.toggleSpeak()
                .subscribe(cameraStreamSpeakButtonImage::setSelected, this::logException)));
        cameraStreamSnapshotButton.setOnClickListener(v -> takeSnapshot());
        cameraStreamRecordButton.setOnClickListener(v -> toggleRecording());
        cameraStreamDownloadButton.setOnClickListener(v -> downloadClip());
        // Replays the last played URL from the start by going through play again.
        cameraPlaybackReplay.setOnClickListener(v -> play(playedClipUrl));
        // The two listeners link playback and scrubber both ways: playback progress moves the bar,
        // and dragging the bar seeks the video.
        cameraPlaybackVideoView.setVideoViewListener(cameraPlaybackScrubber::updateClipBarValue);
        cameraPlaybackScrubber.setClipSeekBarListener(cameraPlaybackVideoView::seekTo);
        // ViewPager clamps an out-of-range item, so the arrows stop at the first and last week.
        leftScroll.setOnClickListener(v -> clipCalendar.setCurrentItem(clipCalendar.getCurrentItem() - 1));
        rightScroll.setOnClickListener(v -> clipCalendar.setCurrentItem(clipCalendar.getCurrentItem() + 1));
        startLiveView();
    }

    /**
     * Also the reconnect button's action, so each call shows the progress view again and the next
     * frame hides it.
     */
    private void startLiveView() {
        cameraOfflineView.setVisibility(View.GONE);
        cameraViewProgressbar.setVisibility(View.VISIBLE);
        // The metadata must be set before initCloudApi; the device list result is ignored, and
        // only its failure shows the offline panel.
        subscriptions.add(viewModel.getCameraMetadata().subscribe(metadata -> {
            viewModel.setCameraMetaData(metadata);
            viewModel.initCloudApi();
            subscriptions.add(viewModel.getDeviceList(true).subscribe(cameras -> { }, this::showOffline));
            // The calendar is built only once, so reconnecting keeps the selected week and day.
            if (clipCalendar.getAdapter() == null) loadClipDates();
        }, this::showOffline));
    }

    /** A frame of the live stream: the first one ends the waiting. */
    private void showFrame(Message frame) {
        // Frame fields are passed through unchanged: the arg1 flag, the byte payload in obj and
        // the int under "time" in the bundle.
        cameraStreamView.decodeAndDrawing(frame.arg1 == 1, (byte[]) frame.obj, frame.getData().getInt("time"));
        // Only the first frame after startLiveView still finds the progress view visible, so the
        // switch to the live badge happens once per connection.
        if (cameraViewProgressbar.getVisibility() == View.VISIBLE) {
            cameraViewProgressbar.setVisibility(View.GONE);
            cameraLiveInfo.setVisibility(View.VISIBLE);
        }
    }

    private void showOffline(Throwable error) {
        // A null error means a plain connection break and is not logged.
        if (error != null) logException(error);
        cameraViewProgressbar.setVisibility(View.GONE);
        cameraOfflineView.setVisibility(View.VISIBLE);
        // The shown text comes from the view model, not from the error passed in.
        errorCodeView.setText(viewModel.getErrorMessage());
    }

    private void openSettings() {
        // The offline panel decides which settings open: a reachable camera gets the full
        // settings, an offline one gets the offline settings with a reconnect path.
        if (cameraOfflineView.getVisibility() == View.VISIBLE) {
            HualaiCameraOfflineSettingsFragment settings = HualaiCameraOfflineSettingsFragment.newInstance(viewModel.getCamera(),
                    viewModel.getCameraMac(), viewModel.getCameraName(), viewModel.getCameraLocation());
            // A refresh request from the offline settings closes them by popping the back stack
            // and then starts the live view again; each opening adds its own subscription.
            subscriptions.add(settings.getRefreshConnectionPublishSubject().subscribe(refresh -> {
                getSupportFragmentManager().popBackStack();
                startLiveView();
            }, this::logException));
            showFragment(settings, HualaiCameraOfflineSettingsFragment.TAG, true);
        } else {
            showFragment(HualaiCameraSettingsFragment.newInstance(new CameraSettingsData(viewModel), false),
                    HualaiCameraSettingsFragment.class.getSimpleName(), true);
        }
    }

    /** The picture on screen, saved with the app's media. */
    private void takeSnapshot() {
        // The file name is the current time in milliseconds plus .png, and the toast reports the
        // boolean returned by SaveImageToPath.
        boolean saved = ImageProcess.SaveImageToPath(HualaiCameraStreamViewModel.MEDIA_LOCATION,
                System.currentTimeMillis() + ".png", cameraStreamView.getBitmap());
        Toast.makeText(this, saved ? R.string.camera_stream_snapshot_saved : R.string.camera_stream_snapshot_failed,
                Toast.LENGTH_SHORT).show();
    }

    /** Starts recording the stream; a second tap asks whether to keep the recording. */
    private void toggleRecording() {
        subscriptions.add(viewModel.isRecording().subscribe(recording -> {
            if (!recording) {
                // The button is selected only when startRecording reports success, so a failed
                // start leaves it unselected.
                cameraStreamRecordButtonImage.setSelected(viewModel.startRecording());
                return;
            }
            // When recording is already running, confirming the dialog stops it, clears the button
            // and reports whether the clip was saved.
            DialogHelper.showConfirmationMessage(this, getString(R.string.camera_stream_record_title),
                    viewModel.getClipSaveConfirmationDialogBody(), (dialog, which) -> {
                        cameraStreamRecordButtonImage.setSelected(false);
                        Toast.makeText(this, viewModel.stopRecording() ? R.string.camera_stream_record_saved
                                : R.string.camera_stream_record_failed, Toast.LENGTH_SHORT).show();
                    });
        }, this::logException));
    }

    // ---- clips --------------------------------------------------------------------------------------------

    /** The calendar of the last weeks, its days with clips marked; today's clips are listed. */
    private void loadClipDates() {
        subscriptions.add(viewModel.getClipDates().subscribe(dates -> {
            List<Calendar> days = viewModel.getCalendar();
            // The calendar gets the list of days plus the days that have clips; tapping a day goes
            // to showClipsOf.
            clipCalendar.setAdapter(new ClipCalendarAdapter(days, viewModel.parseStringDateToCalendar(dates.getDates()),
                    null, this::showClipsOf));
            clipCalendar.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int page) {
                    // A page's month is taken from its first day, at index page times DAYS_SHOWN;
                    // with DAYS_SHOWN of 7, page 2 reads days.get(14).
                    monthText.setText(viewModel.getMonthString(days.get(page * ClipCalendarAdapter.DAYS_SHOWN).get(Calendar.MONTH)));
                }
            });
            // Opens on the last page, and the month label and clip list are then set for today.
            clipCalendar.setCurrentItem(ClipCalendarAdapter.WEEKS_SHOWN - 1);
            monthText.setText(viewModel.getMonthString(Calendar.getInstance().get(Calendar.MONTH)));
            showClipsOf(Calendar.getInstance());
        }, this::logException));
    }

    private void showClipsOf(Calendar day) {
        clipsDate = viewModel.parseCalendarDateToString(day);
        // Resets paging to page 0 of 1 so that loadClips(1) below is the only request until its
        // answer reports the real total.
        clipsPage = 0;
        clipsPages = 1;
        // A new adapter per day drops the previous day's list; its delete callback only supplies
        // the clip id to askToDelete.
        eventsAdapter = new CameraEventAdapter(this, new CameraEventViewModel(this, new CameraEventsDataModel()), true,
                dataManager, (layout, clipId) -> askToDelete(clipId));
        subscriptions.add(eventsAdapter.getClickSubject().subscribe(clip -> play(clip.getClipUrl()), this::logException));
        cameraEventsList.setAdapter(eventsAdapter);
        loadClips(1);
    }

    private void loadClips(int page) {
        // The page is recorded before the request, so further scroll events at the bottom ask for
        // the following page rather than repeating this one.
        clipsPage = page;
        eventProgressbar.setVisibility(View.VISIBLE);
        // The day is captured so an answer that arrives after another day was picked is ignored.
        String date = clipsDate;
        subscriptions.add(viewModel.getClipsWithDate(date, page).subscribe(clips -> {
            if (!date.equals(clipsDate)) return;
            eventProgressbar.setVisibility(View.GONE);
            // A missing total makes this page the last: page 2 with no total gives clipsPages 2,
            // and the scroll listener stops asking.
            clipsPages = clips.getTotalPages() != null ? clips.getTotalPages() : page;
            eventsAdapter.addItems(clips.getClips());
            // For example, page 1 of 3 leaves more to load, while page 3 of 3 marks the end of the
            // list.
            eventsAdapter.setNoMoreClips(clipsPage >= clipsPages);
            // The empty view shows only when the first page has no clips; an empty later page
            // keeps the list visible.
            boolean none = page == 1 && (clips.getClips() == null || clips.getClips().isEmpty());
            noClipsRecorded.setVisibility(none ? View.VISIBLE : View.GONE);
            cameraEventsList.setVisibility(none ? View.GONE : View.VISIBLE);
        }, error -> {
            eventProgressbar.setVisibility(View.GONE);
            logException(error);
        }));
    }

    /**
     * The live view is only hidden here; its connection keeps running while the clip plays.
     */
    private void play(String clipUrl) {
        playedClipUrl = clipUrl;
        cameraPlaybackVideoViewLayout.setVisibility(View.VISIBLE);
        cameraPlaybackVideoView.setVisibility(View.VISIBLE);
        cameraStreamLayout.setVisibility(View.GONE);
        cameraStreamDownloadButton.setVisibility(View.VISIBLE);
        cameraPlaybackVideoView.setVideoPath(clipUrl);
        cameraPlaybackVideoView.start();
    }

    /** Back to the live picture: the played clip is left. */
    private void goLive() {
        cameraPlaybackVideoView.stopPlayback();
        cameraPlaybackVideoViewLayout.setVisibility(View.GONE);
        cameraPlaybackVideoView.setVisibility(View.GONE);
        cameraStreamLayout.setVisibility(View.VISIBLE);
        cameraStreamDownloadButton.setVisibility(View.GONE);
        playedClipUrl = null;
        clickSubject.onNext(true);
    }

    /** The played clip, saved with the phone's downloads. */
    private void downloadClip() {
        // Without a played clip, which is the case in live view, there is nothing to download.
        if (playedClipUrl == null) return;
        Uri clip = Uri.parse(playedClipUrl);
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(clip)
                .setTitle(viewModel.getCameraName())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, clip.getLastPathSegment()));
        Toast.makeText(this, R.string.camera_stream_clip_downloading, Toast.LENGTH_SHORT).show();
    }

    private void askToDelete(String clipId) {
        DialogHelper.showConfirmationMessage(this, getString(R.string.camera_stream_delete_clip_title),
                getString(R.string.camera_stream_delete_clip_message), (dialog, which) ->
                        subscriptions.add(apiClient.deleteCameraEventWithClipId(clipId).subscribe(
                                response -> showClipsOf(calendarOf(clipsDate)), error -> {
                                    logException(error);
                                    DialogHelper.showGeneralErrorMessage(this);
                                })));
    }

    private Calendar calendarOf(String date) {
        // Reuses the list parser for a single date and takes its only element.
        return viewModel.parseStringDateToCalendar(Collections.singletonList(date)).get(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the zones drawn in SelectActivityZoneActivity, saved on the backend, go to the camera too
        if (requestCode == CAMERA_VALUES_REQUEST_CODE) {
            // Runs whatever the result code; the zones are read from preferences under the cache
            // key prefix followed by the camera id.
            viewModel.setMotionZone(new PrefsHelper(this).getMotionZonesModel("motion_zones_cache_key" + viewModel.getCamera().getId()));
        }
    }

    /**
     * Emits when the played clip is left (going live), so the clip list drops its highlight.
     */
    public PublishSubject<Boolean> getClickSubject() {
        return clickSubject;
    }

    /**
     * Called from outside to mark that name or room changes are pending; newName and newLocation
     * carry the values.
     */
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
        // detection and sensitivities changed in the settings go to the camera and the backend as they are left
        Fragment settings = getSupportFragmentManager().findFragmentById(getFragmentContainerId());
        if (settings instanceof HualaiCameraSettingsFragment && shouldUpdateState) {
            ((HualaiCameraSettingsFragment) settings).saveCameraStateAndCloseActivity();
            return;
        }
        // An empty back stack means back leaves the activity rather than closing a fragment, so
        // only then are the details sent.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && shouldUpdate) {
            saveCameraDetails();
        }
        super.onBackPressed();
    }

    /**
     * A new name or room given in the settings goes to the backend once the screen is left.
     */
    private void saveCameraDetails() {
        // Cleared first, so a missing camera or missing changes still consume the flag.
        shouldUpdate = false;
        // The camera is read back from the local database by id; when it is not found, nothing is
        // sent.
        Thing camera = dataManager.getDataBaseManager().getDeviceById(viewModel.getCamera().getId());
        if (camera == null || (newName == null && newLocation == null)) {
            return;
        }
        if (newName != null) {
            camera.setName(newName);
        }
        // A null new room falls back to the room already stored on the camera.
        String room = newLocation != null ? newLocation : camera.getRoomName();
        // Sent for the current home; RESULT_OK is set only on success, and a failure goes to
        // Crashlytics.
        apiClient.updateThingData(dataManager.getDataBaseManager().getCurrentHome().getId(), camera, room, true, false)
                .subscribe(thing -> setResult(RESULT_OK), FirebaseCrashlytics.getInstance()::recordException);
    }

    @Override
    protected void onDestroy() {
        // Closes the view model's connections before the base class tears down.
        viewModel.stopAllConnections();
        super.onDestroy();
    }
}
