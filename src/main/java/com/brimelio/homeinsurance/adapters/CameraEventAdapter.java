/*
 * Shows camera clip events in sticky-header sections read from CameraEventViewModel, where each
 * section is a HeaderData holding CameraSectionItemViewModel rows. Sections get a date header only
 * when the list is not for one specific date, and only the last section gets a footer spinner,
 * hidden once setNoMoreClips(true) is called. Tapping a row records its section and item index as
 * the playing clip, refreshes every section to move the highlight, and emits the clip's URL and
 * time on clickSubject. When the host activity's own click subject fires, the highlight is
 * cleared, and selectClipInTheList lets the host set the highlight from a clip id.
 */
package com.brimelio.homeinsurance.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.brimelio.homeinsurance.activities.dashboards.HualaiCameraStreamActivity;
import com.brimelio.homeinsurance.adapters.holders.CameraEventFooterHolder;
import com.brimelio.homeinsurance.adapters.holders.CameraEventHeaderHolder;
import com.brimelio.homeinsurance.adapters.holders.CameraEventHolder;
import com.brimelio.homeinsurance.callbacks.DashboardSwipeLayoutCallback;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.models.HeaderData;
import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;
import com.brimelio.homeinsurance.viewmodels.CameraSectionItemViewModel;
import com.brimelio.homeinsurance.viewmodels.camera.CameraEventViewModel;
import com.bumptech.glide.Glide;

import java.util.List;

import mobile.sarproj.com.layout.SwipeLayout;

import rx.Subscription;
import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_data.backend.models.camera.ClipModel;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

/**
 * The constructor casts its activity to HualaiCameraStreamActivity, so it must be given that
 * activity type.
 */
public class CameraEventAdapter extends SectioningAdapter {
    private CameraEventViewModel cameraEventViewModel;
    /**
     * Emits one ClipData for each row tap; the host reaches it through getClickSubject.
     */
    private PublishSubject<CameraEventAdapter.ClipData> clickSubject;
    /**
     * Together with the two index fields this picks the single highlighted row; while false no row
     * is highlighted, even at the default 0, 0.
     */
    private boolean isClipPlayed;
    /**
     * Controls only the footer spinner: true hides it.
     */
    private boolean noMoreClips;
    private AppCompatActivity activity;
    /**
     * When true, no section shows a date header.
     */
    private boolean specificDate;
    private DataManager dataManager;
    /**
     * Subscription to the host activity's click subject, created in initClickSubject.
     */
    private Subscription subscription;
    private DashboardSwipeLayoutCallback callback;
    /**
     * Section and item index of the playing clip; set by a row tap or by selectClipInTheList.
     */
    private int currentlyPlayedSectionIndex;
    private int currentlyPlayedItemIndex;
    /**
     * Stores a played flag per clip id for the client-side thumbnail mode.
     */
    private PrefsHelper prefsHelper;

    public CameraEventAdapter(AppCompatActivity activity, CameraEventViewModel cameraEventViewModel,
                              boolean specificDate, DataManager dataManager,
                              DashboardSwipeLayoutCallback callback) {
        super();
        this.activity = activity;
        this.cameraEventViewModel = cameraEventViewModel;
        this.isClipPlayed = false;
        this.clickSubject = PublishSubject.create();
        this.noMoreClips = false;
        this.specificDate = specificDate;
        this.dataManager = dataManager;
        this.callback = callback;
        // Built on the application context, so it does not hold on to the activity.
        this.prefsHelper = new PrefsHelper(activity.getApplicationContext());
        // Subscribes at construction, so the host's click subject must exist before this adapter
        // is built.
        initClickSubject();
    }

    private void initClickSubject() {
        subscription = ((HualaiCameraStreamActivity) activity).getClickSubject()
                .subscribe(clicked -> {
                    // Each event from the host clears the playing flag, and redrawing the last
                    // played item turns its highlight off.
                    isClipPlayed = false;
                    notifySectionItemChanged(currentlyPlayedSectionIndex,
                            currentlyPlayedItemIndex);
                }, Throwable::printStackTrace);
    }

    @Override
    public int getNumberOfSections() {
        // One sticky section for each entry in the view model's section list.
        return cameraEventViewModel.getSectionActions().size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // Each section entry is cast to HeaderData, and its itemData list gives the row count.
        return ((HeaderData) cameraEventViewModel.getSectionActions().get(sectionIndex)).itemData.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return !specificDate;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        // Only the last section has a footer; for three sections only index 2 matches, and with
        // none the target is -1, which no index matches.
        return cameraEventViewModel.getSectionActions().size() - 1 == sectionIndex;
    }

    @Override
    public CameraEventHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        return new CameraEventHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_event, parent, false));
    }

    @Override
    public CameraEventHeaderHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return new CameraEventHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_event_header, parent, false));
    }

    @Override
    public CameraEventFooterHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        return new CameraEventFooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_event_footer, parent, false));
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // An empty full-width view sized by its content, used as the ghost header placeholder.
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        // Looks up the row's model by the same section and item indexes the library passes in, so
        // it needs the same list the counts were taken from.
        CameraSectionItemViewModel itemViewModel =
                (CameraSectionItemViewModel) ((HeaderData) cameraEventViewModel.getSectionActions().
                        get(sectionIndex)).itemData.get(itemIndex);

        final CameraEventHolder cameraEventHolder = (CameraEventHolder) viewHolder;
        ((CameraEventHolder) viewHolder).eventImage.setImageResource(itemViewModel.getDrawable());
        ((CameraEventHolder) viewHolder).eventName.setText(itemViewModel.getHumanTitle());
        ((CameraEventHolder) viewHolder).eventTime.setText(DateHelper.getLocalizedHourFormat(itemViewModel.getTime()));
        ((CameraEventHolder) viewHolder).eventDivider.setVisibility(
                itemViewModel.getDividerVisibility(getNumberOfItemsInSection(sectionIndex), itemIndex));

        // With the feature flag on, thumbnails are local drawables chosen by the played flag
        // stored for the clip id; otherwise Glide loads the remote thumbnail URL.
        if (dataManager.getDataContainer().isFeatureEnable("client_side_events_thumbnails")) {
            Boolean isClipPlayed = prefsHelper.getBoolean(itemViewModel.getClipId(), false);
            cameraEventHolder.eventThumbnail.setImageResource(isClipPlayed ?
                    R.drawable.playback_off : R.drawable.playback_on);
        } else {
            Glide.with(cameraEventHolder.itemView.getContext())
                    .load(itemViewModel.getThumbnailUrl())
                    .into(cameraEventHolder.eventThumbnail);
        }
        ((CameraEventHolder) viewHolder).eventItem.setOnClickListener(view -> {
            // The lambda captures this bind's indexes, so the tap records the row as it was placed
            // at bind time.
            currentlyPlayedSectionIndex = sectionIndex;
            currentlyPlayedItemIndex = itemIndex;
            isClipPlayed = true;

            // In the client-side thumbnail mode the row is marked played at once and the flag is
            // saved, so later binds show the played drawable.
            if (dataManager.getDataContainer().isFeatureEnable("client_side_events_thumbnails")) {
                cameraEventHolder.eventThumbnail.setImageResource(R.drawable.playback_off);
                prefsHelper.setBoolean(itemViewModel.getClipId(), true);
            }
            // A full refresh is used because the previously highlighted row may be in any section
            // and must be redrawn without its highlight.
            notifyAllSectionsDataSetChanged();
            // Emits after the refresh with the clip URL and the model's date-time string.
            clickSubject.onNext(new ClipData(itemViewModel.getClipUrl(), itemViewModel.getDateTime()));
        });
        ((CameraEventHolder) viewHolder).swipeLayout.setOnActionsListener(new SwipeLayout.SwipeActionsListener() {
            @Override
            public void onOpen(int direction, boolean isContinuous) {
                // Only direction 1 reports to the callback; any other direction opens without
                // notifying it.
                if (direction == 1) {
                    // The id comes from this row's own item view model, so it matches the swiped
                    // clip in any section.
                    callback.onSwipe(cameraEventHolder.swipeLayout,
                            itemViewModel.getClipId());
                }
            }

            @Override
            public void onClose() {
                // Closing from the listener also calls close on the layout itself.
                cameraEventHolder.swipeLayout.close();
            }
        });

        // A row is highlighted only when both indexes match the playing clip and the playing flag
        // is set; every other row is reset, so rebound views drop stale styling.
        if (sectionIndex == currentlyPlayedSectionIndex && itemIndex == currentlyPlayedItemIndex && isClipPlayed) {
            cameraEventHolder.eventPlaybackIcon.setVisibility(View.VISIBLE);
            cameraEventHolder.eventName.setTextColor(
                    ContextCompat.getColor(cameraEventHolder.itemView.getContext(), R.color.colorGreen));
        } else {
            cameraEventHolder.eventPlaybackIcon.setVisibility(View.GONE);
            cameraEventHolder.eventName.setTextColor(
                    ContextCompat.getColor(cameraEventHolder.itemView.getContext(), R.color.colorTextDark));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        CameraEventHeaderHolder cameraEventHeaderHolder = (CameraEventHeaderHolder) viewHolder;

        // The date row shows the section's title text; for a specific-date list the date layout is
        // hidden instead.
        if (!specificDate) {
            HeaderData headerData = (HeaderData) cameraEventViewModel.getSectionActions().get(sectionIndex);
            ((CameraEventHeaderHolder) viewHolder).date.setText(headerData.titleText);
        } else {
            cameraEventHeaderHolder.eventDateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerType) {
        CameraEventFooterHolder cameraEventFooterHolder = (CameraEventFooterHolder) viewHolder;
        // The spinner in the last section's footer stays visible until no more clips are expected.
        cameraEventFooterHolder.progressBar.setVisibility(noMoreClips ? View.GONE : View.VISIBLE);
    }

    public PublishSubject<CameraEventAdapter.ClipData> getClickSubject() {
        return clickSubject;
    }

    public void addItems(List<ClipModel> events) {
        // The view model merges the new events into its sections, then every section is redrawn so
        // new rows and the footer update.
        cameraEventViewModel.addEvents(events);
        notifyAllSectionsDataSetChanged();
    }

    public void setNoMoreClips(boolean noMoreClips) {
        // Refreshing everything makes the footer redraw with its spinner hidden or shown.
        this.noMoreClips = noMoreClips;
        notifyAllSectionsDataSetChanged();
    }

    /**
     * Marks the clip with the given id as the one being played.
     *
     * @param clipId id of the clip to select
     */
    public void selectClipInTheList(String clipId) {

        // Scans every section and row comparing clip ids; on a match it records the indexes, sets
        // the playing flag and refreshes.
        for (int i = 0; i < cameraEventViewModel.getSectionActions().size(); i++) {
            for (int j = 0; j < ((HeaderData) cameraEventViewModel.getSectionActions().get(i)).itemData.size(); j++) {
                if (((CameraSectionItemViewModel) ((HeaderData) cameraEventViewModel.getSectionActions().get(i)).itemData.get(j)).getClipId().equals(clipId)) {
                    currentlyPlayedSectionIndex = i;
                    currentlyPlayedItemIndex = j;
                    isClipPlayed = true;
                    notifyAllSectionsDataSetChanged();
                    // The break ends only the scan of the current section; the outer loop goes on
                    // through the remaining sections.
                    break;
                }
            }
        }
    }

    /**
     * Payload emitted on a row tap, holding the clip URL and its time string.
     */
    public class ClipData {
        String clipUrl;
        String clipTime;

        ClipData(String clipUrl, String clipTime) {
            this.clipUrl = clipUrl;
            this.clipTime = clipTime;
        }

        public String getClipUrl() {
            return clipUrl;
        }

        public String getClipTime() {
            // A null time comes back as an empty string, so callers never receive null.
            return (clipTime == null) ? "" : clipTime;
        }
    }
}
