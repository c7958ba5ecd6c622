/*
 * Looks up the camera stream screen's views by resource id and stores each one in a field of
 * HualaiCameraStreamActivity, then clears those fields again on request. One constructor searches
 * the activity's window decor view, and the other searches any root view it is given; both hand
 * the work to the two-argument form. Each lookup is required: ButterKnife's Utils throws
 * IllegalStateException when an id is missing from the hierarchy or the view found is not of the
 * requested class. unbind() is meant to run once, after a successful bind, and it sets every field
 * the constructor filled back to null.
 */
package com.brimelio.homeinsurance.activities.dashboards;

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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelio.homeinsurance.ui.liveview.CameraLiveView;
import com.brimelio.homeinsurance.ui.seek_bar.ClipSeekBar;
import com.brimelio.homeinsurance.ui.zoomables.ZoomableIjkVideoView;
import com.brimelio.homeinsurance.ui.zoomables.ZoomableViewGroup;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class HualaiCameraStreamActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is non-null from construction until unbind(),
   * and null afterwards, which is how unbind() tells that the bindings are already cleared.
   */
  private HualaiCameraStreamActivity target;

  public HualaiCameraStreamActivity_ViewBinding(HualaiCameraStreamActivity target) {
    // Uses the decor view, the root of the activity's window, so the activity's content view must
    // already be set when this runs; otherwise the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  public HualaiCameraStreamActivity_ViewBinding(HualaiCameraStreamActivity target, View source) {
    // target is stored before any lookup. If a lookup throws partway through, the fields assigned
    // above it keep their views, and the fields after it are left untouched.
    this.target = target;

    // The string argument is used only in the exception message, for example "field
    // 'cameraStreamLayout'", to show which field had no matching view. The class argument makes a
    // view of the wrong type fail here rather than later, where the field is used.
    target.cameraStreamLayout = Utils.findRequiredViewAsType(source, R.id.camera_stream_layout, "field 'cameraStreamLayout'", ZoomableViewGroup.class);
    target.cameraStreamView = Utils.findRequiredViewAsType(source, R.id.camera_stream_view, "field 'cameraStreamView'", CameraLiveView.class);
    target.cameraPlaybackVideoViewLayout = Utils.findRequiredViewAsType(source, R.id.camera_stream_playback_layout, "field 'cameraPlaybackVideoViewLayout'", FrameLayout.class);
    target.cameraPlaybackVideoView = Utils.findRequiredViewAsType(source, R.id.camera_stream_playback_view, "field 'cameraPlaybackVideoView'", ZoomableIjkVideoView.class);
    target.cameraPlaybackScrubber = Utils.findRequiredViewAsType(source, R.id.camera_stream_playback_scrubber, "field 'cameraPlaybackScrubber'", ClipSeekBar.class);
    target.cameraPlaybackReplay = Utils.findRequiredViewAsType(source, R.id.camera_stream_playback_replay, "field 'cameraPlaybackReplay'", ImageView.class);
    // Lookups without a class argument return a plain View, so for fields bound this way only the
    // presence of the id is checked, not the view's type.
    target.cameraOfflineView = Utils.findRequiredView(source, R.id.camera_stream_offline_layout, "field 'cameraOfflineView'");
    // The binding relies only on this id existing in the searched hierarchy with a CustomTextView
    // behind it; the id's name plays no part in the lookup.
    target.errorCodeView = Utils.findRequiredViewAsType(source, R.id.customText3, "field 'errorCodeView'", CustomTextView.class);
    target.cameraViewProgressbar = Utils.findRequiredView(source, R.id.camera_stream_view_initial_progress_bar, "field 'cameraViewProgressbar'");
    target.progressText = Utils.findRequiredViewAsType(source, R.id.camera_stream_view_progress_text, "field 'progressText'", CustomTextView.class);
    // This id comes from io.intercom.android.R, not the app's R, so the lookup succeeds only if
    // the searched hierarchy holds a ProgressBar under that same id value.
    target.progressBar = Utils.findRequiredViewAsType(source, io.intercom.android.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.indeterminatProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_indeterminate, "field 'indeterminatProgressBar'", ProgressBar.class);
    target.indeterminateBarBackground = Utils.findRequiredView(source, R.id.camera_stream_view_progress_background, "field 'indeterminateBarBackground'");
    target.cameraViewReconnectProgressbar = Utils.findRequiredView(source, R.id.camera_stream_view_progress_bar, "field 'cameraViewReconnectProgressbar'");
    target.cameraLiveInfo = Utils.findRequiredView(source, R.id.camera_stream_live_info, "field 'cameraLiveInfo'");
    target.cameraLiveInfoImage = Utils.findRequiredViewAsType(source, R.id.camera_stream_live_info_image, "field 'cameraLiveInfoImage'", ImageView.class);
    target.cameraLiveInfoText = Utils.findRequiredViewAsType(source, R.id.camera_stream_live_info_text, "field 'cameraLiveInfoText'", CustomTextView.class);
    target.cameraActionsInactiveView = Utils.findRequiredView(source, R.id.camera_stream_actions_inactive_layout, "field 'cameraActionsInactiveView'");
    target.cameraStreamSpeakButton = Utils.findRequiredView(source, R.id.camera_stream_speak_button, "field 'cameraStreamSpeakButton'");
    target.cameraStreamDownloadButton = Utils.findRequiredView(source, R.id.camera_stream_download_button, "field 'cameraStreamDownloadButton'");
    target.cameraStreamSnapshotButton = Utils.findRequiredView(source, R.id.camera_stream_snapshot_button, "field 'cameraStreamSnapshotButton'");
    target.cameraStreamRecordButton = Utils.findRequiredView(source, R.id.camera_stream_record_button, "field 'cameraStreamRecordButton'");
    target.cameraStreamGoLiveButton = Utils.findRequiredView(source, R.id.camera_stream_go_live_button, "field 'cameraStreamGoLiveButton'");
    target.cameraStreamSpeakButtonImage = Utils.findRequiredViewAsType(source, R.id.camera_stream_speak_button_image, "field 'cameraStreamSpeakButtonImage'", ImageView.class);
    target.cameraStreamSpeakButtonBackground = Utils.findRequiredViewAsType(source, R.id.camera_stream_speak_button_background, "field 'cameraStreamSpeakButtonBackground'", ImageView.class);
    target.cameraStreamDownloadButtonBackground = Utils.findRequiredViewAsType(source, R.id.camera_stream_download_button_background, "field 'cameraStreamDownloadButtonBackground'", ImageView.class);
    target.cameraStreamDownloadButtonImage = Utils.findRequiredViewAsType(source, R.id.camera_stream_download_button_image, "field 'cameraStreamDownloadButtonImage'", ImageView.class);
    target.cameraStreamSnapshotButtonBackground = Utils.findRequiredViewAsType(source, R.id.camera_stream_snapshot_button_background, "field 'cameraStreamSnapshotButtonBackground'", ImageView.class);
    target.cameraStreamSnapshotButtonImage = Utils.findRequiredViewAsType(source, R.id.camera_stream_snapshot_button_image, "field 'cameraStreamSnapshotButtonImage'", ImageView.class);
    target.getCameraStreamRecordButtonBackground = Utils.findRequiredViewAsType(source, R.id.camera_stream_record_button_background, "field 'getCameraStreamRecordButtonBackground'", ImageView.class);
    target.cameraStreamRecordButtonImage = Utils.findRequiredViewAsType(source, R.id.camera_stream_record_button_image, "field 'cameraStreamRecordButtonImage'", ImageView.class);
    target.cameraEventsList = Utils.findRequiredViewAsType(source, R.id.camera_stream_events_list, "field 'cameraEventsList'", RecyclerView.class);
    // Lookups run against source at construction, so a view must already be in that hierarchy at
    // that point; views inflated later cannot satisfy a required lookup.
    target.cameraNoClipsView = Utils.findRequiredView(source, R.id.camera_stream_no_clips_view, "field 'cameraNoClipsView'");
    target.reconnectStreamButton = Utils.findRequiredView(source, R.id.camera_stream_reconnect_button, "field 'reconnectStreamButton'");
    target.replayWithTrialLayout = Utils.findRequiredViewAsType(source, R.id.playback_replay_with_trial_layout, "field 'replayWithTrialLayout'", LinearLayout.class);
    target.playbackTrialText = Utils.findRequiredViewAsType(source, R.id.playback_replay_trial_text, "field 'playbackTrialText'", TextView.class);
    target.replayWithAdLayout = Utils.findRequiredViewAsType(source, R.id.playback_replay_with_ad_layout, "field 'replayWithAdLayout'", LinearLayout.class);
    target.replayWithAddButton = Utils.findRequiredViewAsType(source, R.id.camera_stream_playback_replay_ads, "field 'replayWithAddButton'", ImageView.class);
    target.replayWithTrialButton = Utils.findRequiredViewAsType(source, R.id.camera_stream_playback_replay_trial, "field 'replayWithTrialButton'", ImageView.class);
    target.playBackReplayBackground = Utils.findRequiredView(source, R.id.playback_replay_background, "field 'playBackReplayBackground'");
    target.longerClipsPrompt = Utils.findRequiredViewAsType(source, R.id.want_longer_clips_prompt, "field 'longerClipsPrompt'", CustomTextView.class);
    target.stayBoosted = Utils.findRequiredViewAsType(source, R.id.stay_boosted, "field 'stayBoosted'", TextView.class);
    target.adsMoreInfoButton = Utils.findRequiredViewAsType(source, R.id.find_more_about_sub, "field 'adsMoreInfoButton'", TextView.class);
    target.clipCalendar = Utils.findRequiredViewAsType(source, R.id.clip_date_calendar, "field 'clipCalendar'", ViewPager.class);
    target.leftScroll = Utils.findRequiredViewAsType(source, R.id.calendar_left_scroll_button, "field 'leftScroll'", ImageView.class);
    target.rightScroll = Utils.findRequiredViewAsType(source, R.id.calendar_right_scroll_button, "field 'rightScroll'", ImageView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", LinearLayout.class);
    target.monthText = Utils.findRequiredViewAsType(source, R.id.calendar_month_text, "field 'monthText'", TextView.class);
    target.noClipsRecorded = Utils.findRequiredViewAsType(source, R.id.no_clips_recorded, "field 'noClipsRecorded'", LinearLayout.class);
    // The same presence rule applies here. A view that exists only inside list row layouts,
    // inflated later by an adapter, would not be found in source when the binding is built.
    target.eventProgressbar = Utils.findRequiredViewAsType(source, R.id.item_camera_event_progress_bar, "field 'eventProgressbar'", ProgressBar.class);
    target.cameraActionsLayout = Utils.findRequiredViewAsType(source, R.id.camera_stream_actions_layout, "field 'cameraActionsLayout'", LinearLayout.class);
    target.dayAliasSection = Utils.findRequiredViewAsType(source, R.id.calendar_day_alias_section, "field 'dayAliasSection'", LinearLayout.class);
    // Like progressBar, this id is resolved through io.intercom.android.R and must match a view
    // inside the searched hierarchy for construction to finish.
    target.fragmentContainer = Utils.findRequiredView(source, io.intercom.android.R.id.fragment_container, "field 'fragmentContainer'");
    target.cameraSettingsIcon = Utils.findRequiredViewAsType(source, R.id.camera_settings_icon, "field 'cameraSettingsIcon'", ImageView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", RelativeLayout.class);
    target.gradientTopView = Utils.findRequiredViewAsType(source, R.id.gradient_top, "field 'gradientTopView'", FrameLayout.class);
    target.gradientBottomView = Utils.findRequiredViewAsType(source, R.id.gradient_bottom, "field 'gradientBottomView'", FrameLayout.class);
    target.updatingFirmwareCameraOverlay = Utils.findRequiredViewAsType(source, R.id.updating_firmware_camera_overlay, "field 'updatingFirmwareCameraOverlay'", FrameLayout.class);
    target.updatingFirmwareCameraWarning = Utils.findRequiredViewAsType(source, R.id.updating_firmware_camera_overlay_warning, "field 'updatingFirmwareCameraWarning'", ImageView.class);
    target.updatingFirmwareCameraError = Utils.findRequiredViewAsType(source, R.id.updating_error_firmware_camera_overlay_warning, "field 'updatingFirmwareCameraError'", ImageView.class);
    target.updatingFirmwareCameraInfo = Utils.findRequiredViewAsType(source, R.id.updating_firmware_camera_overlay_info_message, "field 'updatingFirmwareCameraInfo'", TextView.class);
    target.cameraNameLandscape = Utils.findRequiredViewAsType(source, R.id.camera_name_landscape, "field 'cameraNameLandscape'", TextView.class);
    target.camerasMenuLandscape = Utils.findRequiredViewAsType(source, R.id.cameras_menu_landscape, "field 'camerasMenuLandscape'", ImageView.class);
    target.camerasMenu = Utils.findRequiredViewAsType(source, R.id.cameras_menu, "field 'camerasMenu'", ImageView.class);
    // The references stored here are fixed at construction. If a view is later removed or replaced
    // in the hierarchy, the field still points to the old view, because nothing repeats these
    // lookups.
    target.camerasMenuOverlay = Utils.findRequiredViewAsType(source, R.id.camera_stream_view_overlay, "field 'camerasMenuOverlay'", FrameLayout.class);
    // This is the last lookup. Once it returns, every field that unbind() clears holds a non-null
    // view, since each required lookup either returns a view or throws.
    target.camerasMenuSection = Utils.findRequiredViewAsType(source, R.id.cameras_menu_section, "field 'camerasMenuSection'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields below can still be reached after this.target has been set to
    // null.
    HualaiCameraStreamActivity target = this.target;
    // Makes unbind one-shot. A second call finds target null and throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first is what the guard above checks on any later call, even though the field
    // nulling below is still to run.
    this.target = null;

    // Setting each field to null removes the activity's references to the views, so the view
    // hierarchy is no longer reachable through these fields.
    target.cameraStreamLayout = null;
    target.cameraStreamView = null;
    target.cameraPlaybackVideoViewLayout = null;
    target.cameraPlaybackVideoView = null;
    target.cameraPlaybackScrubber = null;
    target.cameraPlaybackReplay = null;
    target.cameraOfflineView = null;
    target.errorCodeView = null;
    target.cameraViewProgressbar = null;
    target.progressText = null;
    target.progressBar = null;
    target.indeterminatProgressBar = null;
    target.indeterminateBarBackground = null;
    target.cameraViewReconnectProgressbar = null;
    target.cameraLiveInfo = null;
    target.cameraLiveInfoImage = null;
    target.cameraLiveInfoText = null;
    target.cameraActionsInactiveView = null;
    target.cameraStreamSpeakButton = null;
    target.cameraStreamDownloadButton = null;
    target.cameraStreamSnapshotButton = null;
    target.cameraStreamRecordButton = null;
    target.cameraStreamGoLiveButton = null;
    target.cameraStreamSpeakButtonImage = null;
    target.cameraStreamSpeakButtonBackground = null;
    target.cameraStreamDownloadButtonBackground = null;
    target.cameraStreamDownloadButtonImage = null;
    target.cameraStreamSnapshotButtonBackground = null;
    target.cameraStreamSnapshotButtonImage = null;
    target.getCameraStreamRecordButtonBackground = null;
    target.cameraStreamRecordButtonImage = null;
    target.cameraEventsList = null;
    target.cameraNoClipsView = null;
    target.reconnectStreamButton = null;
    target.replayWithTrialLayout = null;
    target.playbackTrialText = null;
    target.replayWithAdLayout = null;
    target.replayWithAddButton = null;
    target.replayWithTrialButton = null;
    target.playBackReplayBackground = null;
    target.longerClipsPrompt = null;
    target.stayBoosted = null;
    target.adsMoreInfoButton = null;
    target.clipCalendar = null;
    target.leftScroll = null;
    target.rightScroll = null;
    target.calendarLayout = null;
    target.monthText = null;
    target.noClipsRecorded = null;
    target.eventProgressbar = null;
    target.cameraActionsLayout = null;
    target.dayAliasSection = null;
    target.fragmentContainer = null;
    target.cameraSettingsIcon = null;
    target.mainView = null;
    target.gradientTopView = null;
    target.gradientBottomView = null;
    target.updatingFirmwareCameraOverlay = null;
    target.updatingFirmwareCameraWarning = null;
    target.updatingFirmwareCameraError = null;
    target.updatingFirmwareCameraInfo = null;
    target.cameraNameLandscape = null;
    target.camerasMenuLandscape = null;
    target.camerasMenu = null;
    target.camerasMenuOverlay = null;
    // Each assignment here is independent of the others, so the order of clearing has no effect;
    // it follows the same order as the constructor's lookups.
    target.camerasMenuSection = null;
  }
}
