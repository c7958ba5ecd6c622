/*
 * Builds a hand-made vertical list of camera tiles and subscription banner tiles inside a scroll
 * view, with no adapter. A host passes a list of Thing objects to addOrUpdateCameras. Each camera
 * is matched to an itemsData entry by id: matched entries are rebound, unmatched ones get a new
 * inflated tile appended to the single LinearLayout child, and entries whose id has gone are then
 * removed. Plain banner tiles observe the view model's banner LiveData through the host lifecycle
 * owner, so setViewModel, setHostFragment and the manager and repository setters need to run
 * before any "Ad" item arrives. Tile clicks go through the callback, which starts as an empty one.
 */
package com.brimelio.homeinsurance.ui.camera;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.LifecycleOwner;

import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.activities.settings.SubscriptionOfferActivity;
import com.brimelio.homeinsurance.adapters.callbacks.CameraAdapterCallback;
import com.brimelio.homeinsurance.adapters.holders.CameraViewHolder;
import com.brimelio.homeinsurance.adapters.holders.SubscriptionAdViewHolder;
import com.brimelio.homeinsurance.adapters.holders.SubscriptionTrialAdViewHolder;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.utils.SpannableUtils;
import com.brimelio.homeinsurance.viewmodels.camera.CameraItemViewModel;
import com.brimelio.homeinsurance.viewmodels.device.CamerasAndDevicesViewModel;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay.FirmwareUpdateManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.feature_subscription.billing.BillingManager;
import uk.co.elnero.android.feature_subscription.ui.SubscriptionActivity;
import uk.co.elnero.retail.android.R;

public class CamerasScrollViewForOnePageDashboard extends ScrollView {

    /**
     * Kept from the constructor and used for the thumbnail files directory, stream thumbnail loads
     * and the dp-to-pixel conversion.
     */
    private Context context;

    /**
     * The scroll view's only direct child; every tile is added to and removed from it, so
     * on-screen order is the order of addView calls.
     */
    private LinearLayout linearLayout;

    private DataManager dataManager;

    /**
     * Replaced through setCallback; until then the empty callback set in the constructor lets
     * click handlers call it without a null check.
     */
    private CameraAdapterCallback callback;
    /**
     * Zero or less selects the plain banner layout when an ad tile is added; a positive value
     * selects the trial banner and is formatted into its text.
     */
    private int trialDays = 0;

    /**
     * Source of plain banner content, read only when a plain banner tile is bound.
     */
    private CamerasAndDevicesViewModel viewModel;

    /**
     * Owner passed to LiveData.observe, so banner observers follow the host's lifecycle.
     */
    private LifecycleOwner hostFragmentLifecycleOwner;

    /**
     * Each entry pairs one view model with the holder of the view it is bound to. Entries are
     * appended in the order views are added, and dropped when their camera leaves the list.
     */
    private List<CamerasScrollItemData> itemsData = new ArrayList<>();

    private TenantManager tenantManager;
    private SubscriptionRepository subscriptionRepository;
    private AnalyticsManager analyticsManager;


    public void setDataManager(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void setTenantManager(TenantManager tenantManager) {
        this.tenantManager = tenantManager;
    }

    public void setSubscriptionRepository(SubscriptionRepository subscriptionRepository) {
        this.subscriptionRepository = subscriptionRepository;
    }

    public void setAnalyticsManager(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    public void setFirmwareUpdateManager(FirmwareUpdateManager firmwareUpdateManager) {
    }

    /**
     * The two-argument constructor is the one layout inflation calls; the default callback and the
     * column container are set up before anything can be added.
     */
    public CamerasScrollViewForOnePageDashboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setDefaultCallback();
        linearLayout = createLinearLayout(context);
        addView(linearLayout);
    }

    public void setCallback(CameraAdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * For each non-null camera at index i, a matching entry is rebound and a missing one is
     * appended at the end of the column, not at index i. An "Ad" item is skipped only when an
     * entry already exists at i and that entry is also an ad. Example: entries [camA, ad] and
     * input [camA, ad]: at i=1 the category is "Ad", size 2 > 1 and entry 1 is an ad, so the
     * banner is left alone. A null list changes nothing, while an empty list leads to removal of
     * every entry.
     */
    public void addOrUpdateCameras(List<Thing> cameras) {
        if (cameras != null) {
            for (int i = 0; i < cameras.size(); i++) {
                Thing camera = cameras.get(i);
                if (camera != null) {
                    CamerasScrollItemData itemData = getCameraItemData(camera);
                    if (!camera.getCategory().equals("Ad") || itemsData.size() <= i || !adOnPosition(i)) {
                        if (itemData != null) {
                            itemData.getItemDataViewModel().setCamera(camera);
                            updateCamera(itemData, i);
                        } else {
                            addCamera(new CameraItemViewModel(camera), i);
                        }
                    }
                }
            }
            // Runs after the loop so tiles added in this pass are already in itemsData and survive
            // the id comparison.
            deleteRemovedCamerasView(cameras);
        }
    }

    /**
     * Caller guarantees position < itemsData.size() through the short-circuit before it; index i
     * here matches the column only while entries are appended in input order.
     */
    private boolean adOnPosition(int position) {
        return itemsData.get(position).getItemDataViewModel().getCamera().getCategory().equals("Ad");
    }

    /**
     * Linear search through isCurrentCamera; returns the first match, and null tells the caller to
     * build a new tile.
     */
    private CamerasScrollItemData getCameraItemData(Thing camera) {
        for (CamerasScrollItemData itemData : itemsData) {
            if (itemData.getItemDataViewModel().isCurrentCamera(camera.getId())) {
                return itemData;
            }
        }
        return null;
    }

    /*
    * Method is used for check current collection of cameras(received from viewModel)
    * if adapter check contains camera id - delete view for UI.
    * */
    private void deleteRemovedCamerasView(List<Thing> cameras) {
        // Entries are checked for removal only when the incoming count differs from the entry
        // count.
        if (cameras.size() != itemsData.size()) {
            // Removal goes through Iterator.remove so entries can be dropped mid-walk without a
            // ConcurrentModificationException.
            for (Iterator<CamerasScrollItemData> iterator = itemsData.iterator(); iterator.hasNext(); ) {
                CamerasScrollItemData itemData = iterator.next();
                if (isItemDeleted(itemData, cameras)) {
                    // An entry carries either a camera holder or a banner holder, so each is
                    // checked and its view detached if present.
                    if (itemData.getViewHolder() != null && itemData.getViewHolder().cameraItemView != null) {
                        linearLayout.removeView(itemData.getViewHolder().cameraItemView);
                    }
                    if (itemData.getSubscriptionAdViewHolder() != null && itemData.getSubscriptionAdViewHolder().itemView != null) {
                        linearLayout.removeView(itemData.getSubscriptionAdViewHolder().itemView);
                    }
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Compares ids case-insensitively against every incoming Thing; true only when none match, so
     * an empty list marks every entry deleted.
     */
    private boolean isItemDeleted(CamerasScrollItemData itemData, List<Thing> cameras) {
        boolean isDeleted = true;
        for (Thing thing : cameras) {
            if (itemData.getItemDataViewModel().getCameraId().equalsIgnoreCase(thing.getId())) {
                isDeleted = false;
                break;
            }
        }
        return isDeleted;
    }

    /**
     * A banner is built only if all four checks pass: the item is an ad, "nav-subscriptions" is
     * enabled, the another-home-subscribed preference is false, and the repository allows the
     * banner. If an ad fails any check it drops to the else branch, where !camera.isAd() stops it
     * too, so no entry is stored and the next call tries again.
     */
    private void addCamera(CameraItemViewModel camera, int position) {
        if (camera.isAd() && dataManager.getDataBaseManager().isFeatureEnabled("nav-subscriptions") && !new PrefsHelper(getContext()).getBoolean(BillingManager.BillingManagerErrors.ANOTHER_HOME_SUBSCRIBED.toString(), false) && subscriptionRepository.shouldBannerAdBeShown()) {
            if (trialDays <= 0) {
                View adViewItemView = getAdView();
                SubscriptionAdViewHolder adViewHolder = bindAdView(adViewItemView);
                CamerasScrollItemData itemViewData = new CamerasScrollItemData(adViewHolder, camera);
                // The entry is stored before the view is added and bound, so itemsData and the
                // column stay in the same order.
                itemsData.add(itemViewData);
                linearLayout.addView(adViewItemView);
                onBindAddViewHolder(adViewHolder, position);
            } else {
                View adViewItemView = getTrialAdView();
                SubscriptionTrialAdViewHolder adViewHolder = bindTrialAdView(adViewItemView);
                CamerasScrollItemData itemViewData = new CamerasScrollItemData(adViewHolder, camera);
                itemsData.add(itemViewData);
                linearLayout.addView(adViewItemView);
                onBindTrialAddViewHolder(adViewHolder, position);
            }
        } else {
            View cameraItemView = getCameraView();
            // A null view means no inflater was available; the camera is then not recorded and is
            // retried on the next call.
            if (cameraItemView != null && !camera.isAd()) {
                CamerasScrollItemData itemViewData = new CamerasScrollItemData(bindView(cameraItemView), camera);
                itemsData.add(itemViewData);
                linearLayout.addView(cameraItemView);
                onBindViewHolder(itemViewData, position);
            }
        }
    }


    /**
     * Dispatches on the view model's isAd flag; position is passed on to the binders.
     */
    private void updateCamera(CamerasScrollItemData itemData, int position) {
        if (itemData.getItemDataViewModel().isAd()) {
            onBindAddViewHolder(itemData.getSubscriptionAdViewHolder(), position);
        } else {
            onBindViewHolder(itemData, position);
        }
    }

    /**
     * Full width with wrap-content height lets the column grow with its tiles so the scroll view
     * can scroll; FrameLayout params fit because ScrollView extends FrameLayout.
     */
    private LinearLayout createLinearLayout(Context context) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(params);
        return layout;
    }

    /**
     * Inflating with a null root drops the layout's root layout_* attributes; addView then gives
     * the tile LinearLayout defaults, which for a vertical column are full width and wrap-content
     * height.
     */
    private View getCameraView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            return inflater.inflate(R.layout.list_cameras_for_one_page_dashboard, null);
        }
        return null;
    }

    /**
     * Both methods do nothing, so clicks are ignored until setCallback supplies a real callback.
     */
    private void setDefaultCallback() {
        this.callback = new CameraAdapterCallback() {
            @Override
            public void onItemClick(Thing camera, boolean hasImage) {

            }

            @Override
            public void onSubscriptionOfferClick() {

            }
        };
    }

    private View getAdView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            return inflater.inflate(R.layout.item_dashboard_subscription_ad, null);
        }
        return null;
    }

    private View getTrialAdView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            return inflater.inflate(R.layout.item_dashboard_subscription_ad_trial, null);
        }
        return null;
    }

    private CameraViewHolder bindView(View view) {
        return new CameraViewHolder(view);
    }

    private SubscriptionAdViewHolder bindAdView(View view) {
        return new SubscriptionAdViewHolder(view);
    }

    private SubscriptionTrialAdViewHolder bindTrialAdView(View view) {
        return new SubscriptionTrialAdViewHolder(view);
    }

    /**
     * Binds click, then thumbnail, then text; details use INVISIBLE rather than GONE so they keep
     * their space when the camera name or room name is null or empty.
     */
    private void onBindViewHolder(final CamerasScrollItemData itemData, int position) {

        final CameraItemViewModel item = itemData.getItemDataViewModel();

        CameraViewHolder holder = itemData.getViewHolder();

        setOnItemClick(holder, item);

        createThumbnailForCamera(holder, item);

        if (item.getCamera().getName() == null || item.getCamera().getName().isEmpty()
                || item.getRoomName() == null || item.getRoomName().isEmpty()) {
            holder.cameraDetails.setVisibility(View.INVISIBLE);
        } else {
            holder.cameraDetails.setVisibility(View.VISIBLE);
            holder.cameraName.setText(item.getCamera().getName());
            holder.cameraRoom.setText(item.getRoomName());
        }
    }

    private void createThumbnailForCamera(CameraViewHolder holder, CameraItemViewModel item) {
        // The host context is cast to DashboardActivity, so this view must be inside that activity
        // or the cast throws ClassCastException.
        if (((DashboardActivity)getContext()).dataManager.getDataContainer()
                .isFeatureEnable("client_side_thumbnails")) {
            // Example: id "abc" gives filesDir/SmartCam/Thumbnails/smart_cam_thumbnail_abc.jpg;
            // when that file is missing the stream thumbnail is used instead.
            String fileName = "smart_cam_thumbnail_" + item.getCamera().getId();
            File imageFile = new File(context.getFilesDir().getAbsolutePath() + "/SmartCam/Thumbnails",
                    fileName + ".jpg");
            if (imageFile.exists()) {
                Glide.with(holder.imageView.getContext())
                        .load(imageFile)
                        .into(holder.imageView);
                // FIT_XY stretches the locally saved thumbnail to fill the image view.
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                loadStreamThumbnail(holder, item);
            }
        } else {
            loadStreamThumbnail(holder, item);
        }
    }

    private void onBindAddViewHolder(final SubscriptionAdViewHolder holder, int position) {

        // Each call registers another observer; every emission rewrites title, description, snooze
        // text and image, and reattaches both click listeners.
        viewModel.subscriptionBannerAdMutableLiveData.observe(hostFragmentLifecycleOwner, ad -> {

            if (ad.getTitle() != null) {
                holder.adTitle.setText(ad.getTitle());
            }

            if (ad.getDescription() != null) {
                String descriptionText = ad.getDescription();
                String text = ad.getHighlightedText();
                // The two-character sequence backslash-n from the ad text becomes a real line
                // break before the highlight is searched, so the highlighted text is matched
                // against the final text.
                holder.adDescription.setText(prepareSpannableAdContent(descriptionText.replace("\\n", "\n"),
                        text));
            }

            if (ad.getSnoozeButtonText() != null) {
                holder.snoozeText.setText(ad.getSnoozeButtonText());
            }

            Glide.with(getContext()).load(ad.getImageUrl()).into(holder.adImage);

            holder.swipeLayout.setVisibility(View.VISIBLE);
            holder.mainView.setOnClickListener(v -> openSubscriptionActivity());
            holder.snoozeButton.setOnClickListener(v -> snoozeSubscriptionAd(holder));
        });
    }

    /**
     * Only the first occurrence is coloured. Example: content "Try Premium today" and text
     * "Premium" give position 4 and end 11, so characters 4 to 10 get the accent colour; a null,
     * empty or absent text leaves the string plain.
     */
    private SpannableString prepareSpannableAdContent(String content, String text) {
        SpannableString spannableAdContent = new SpannableString(content);

        if (text != null && !text.isEmpty()) {
            int position = content.indexOf(text);
            // Highlight only when the text actually occurs in the content
            if (position >= 0) {
                int end = position + text.length();
                spannableAdContent.setSpan(new ForegroundColorSpan(
                                getContext().getResources().getColor(R.color.colorAccent2)),
                        position,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableAdContent;
    }


    /**
     * The trial banner has no LiveData: its text comes from string resources and trialDays at bind
     * time.
     */
    private void onBindTrialAddViewHolder(final SubscriptionTrialAdViewHolder holder, int position) {

        holder.swipeLayout.setVisibility(View.VISIBLE);
        holder.closeAdButton.setOnClickListener(v -> snoozeSubscriptionAd(holder));

        holder.mainView.setOnClickListener(v -> openSubscriptionActivity());

        String topText = linearLayout.getContext().getString(R.string.dashboard_top_ad_trial_text);
        // Example: trialDays 3 passes "3" and "days" to the resource format string; exactly 1
        // gives "day".
        String unit = trialDays == 1 ? "day" : "days";
        holder.topText.setText(String.format(topText, String.valueOf(trialDays), unit));
        SpannableString bottomText = SpannableUtils.underlineWord(
                linearLayout.getContext().getString(R.string.dashboard_bottom_ad_trial_text),
                linearLayout.getContext().getString(R.string.dashboard_bottom_ad_trial_underlined_text));
        holder.bottomText.setText(bottomText);
    }

    /**
     * With the extended video pack section available, an analytics event is logged and
     * SubscriptionActivity opens; otherwise the callback is told first and
     * SubscriptionOfferActivity opens.
     */
    private void openSubscriptionActivity() {
        Intent intent = new Intent();
        if (tenantManager.isExtendedVideoPackSectionAvailable()) {

            analyticsManager.logEvent(
                    AnalyticsManager.Page.Companion.getDashboard(),
                    AnalyticsManager.Action.Companion.getButtonAdBanner(),
                    null
            );

            intent.setClass(getContext(), SubscriptionActivity.class);
        } else {
            callback.onSubscriptionOfferClick();
            intent.setClass(getContext(), SubscriptionOfferActivity.class);
        }
        getContext().startActivity(intent);
    }

    /**
     * Stores today's day of year, a value from 1 to 366 with no year, under "adLastShownOn", then
     * detaches the tile; its itemsData entry stays.
     */
    private void snoozeSubscriptionAd(SubscriptionAdViewHolder holder) {
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        new PrefsHelper(getContext()).setInt("adLastShownOn", dayOfYear);
        linearLayout.removeView(holder.itemView);
    }

    /**
     * Same as the plain banner snooze but under its own key, "trialAdLastShownOn", so the two
     * banners are snoozed separately.
     */
    private void snoozeSubscriptionAd(SubscriptionTrialAdViewHolder holder) {
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        new PrefsHelper(getContext()).setInt("trialAdLastShownOn", dayOfYear);
        linearLayout.removeView(holder.itemView);
    }


    /**
     * A null or empty URL from the view model falls back to the offline placeholder instead of a
     * load.
     */
    private void loadStreamThumbnail(CameraViewHolder holder, CameraItemViewModel item) {
        String thumbnailUrl = item.getCameraThumbnailURL();

        if (thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
            Glide.with(context)
                    .load(thumbnailUrl)
                    .into(holder.imageView);
        } else {
            setOfflineCameraAsset(holder);
        }
    }

    /*
     * Sets image given for cameras that are not working correctly
     */

    private void setOfflineCameraAsset(CameraViewHolder holder) {
        // Posting defers the work until after layout, so getHeight returns the measured height
        // rather than 0; example: a 120 px details bar shifts the image down by 60 px.
        holder.cameraDetails.post(() -> {
            int i = holder.cameraDetails.getHeight();
            holder.imageView.setTranslationY(i >> 1);
            holder.imageView.setImageResource(R.drawable.camera_template);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // 40 dp top and bottom margins keep the placeholder clear of the tile edges.
            setImageMargins(holder.imageView, 40);
        });
    }

    /*
     * Applied custom margins to an ImageView
     */

    private void setImageMargins(ImageView imageView, int margins) {
        // Converts dp to pixels using the display density; example: 40 dp at density 2.0 gives 80
        // px, and the int cast drops any fraction.
        int pixelMargins = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                margins, context.getResources().getDisplayMetrics());
        // Replaces the image view's layout params outright, with zero left and right margins.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, pixelMargins, 0, pixelMargins);
        imageView.setLayoutParams(params);
    }

    private void setOnItemClick(CameraViewHolder holder, CameraItemViewModel item) {
        // hasImage is worked out when the tile is clicked, from whether the image view holds a
        // drawable at that moment.
        holder.mainView.setOnClickListener(v -> callback.onItemClick(item.getCamera(), holder.imageView.getDrawable() != null));
    }

    /**
     * Read only when an ad tile is added, so a later change does not alter a banner already in the
     * column.
     */
    public void setTrialDays(int trialDays) {
        this.trialDays = trialDays;
    }

    /**
     * Must be set before a plain banner is bound, because its content is observed from this view
     * model.
     */
    public void setViewModel(CamerasAndDevicesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Must be set before a plain banner is bound; it is the owner handed to every banner observer.
     */
    public void setHostFragment(LifecycleOwner hostFragmentLifecycleOwner) {
        this.hostFragmentLifecycleOwner = hostFragmentLifecycleOwner;
    }

}
