/*
 * Groups a home's things by category into sections, puts the camera section first, and splits each
 * section into a cameras list and a devices list for display. Callers pass things in with
 * setThings, call aggregateCamerasAndDevicesWithinSameRoom, then read the section list and ask
 * getCameras or getDevices by its positions; clearData resets the grouping between runs. The
 * constructor decides once whether the current user owns the current home, and starts loading a
 * subscription banner ad. The ad's snooze days set how often an ad placeholder is inserted into
 * camera lists.
 */
package com.brimelio.homeinsurance.viewmodels.device;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.TrialHelper;
import com.brimelio.homeinsurance.viewmodels.BaseViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.SingleSubscriber;

import uk.co.elnero.android.core_android.extension.DateExtensionKt;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.contentful.subscription_ads.SubscriptionBannerAd;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.core_injection.modules.repositories.extensions.ContentRepositoryKt;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;

public class CamerasAndDevicesViewModel extends BaseViewModel {

    /**
     * Input set by setThings; read only by the aggregation step.
     */
    private List<Thing> things = new ArrayList<>();
    /**
     * Keyed by each thing's category; LinkedHashMap keeps categories in the order they first
     * appear in things, which fixes the section order before cameras are moved up.
     */
    private LinkedHashMap<String, List<Thing>> camerasAndDevicesWithinSameRoomMap = new LinkedHashMap<>();
    /**
     * One entry per category, in map order; positions passed to getCameras and getDevices index
     * into this list.
     */
    private List<List<Thing>> camerasAndDevicesWithinSameRoomList = new ArrayList<>();
    private int subscriptionAdShowDayInterval = 7; // replaced by the banner ad's snooze time once it is loaded
    /**
     * Fixed one-day gap for the trial ad, used by wasTrialAdShownRecently.
     */
    private int subscriptionTrialAdShowDayInterval = 1;

    /**
     * Receives the banner ad once it has loaded; nothing is posted if loading fails.
     */
    public MutableLiveData<SubscriptionBannerAd> subscriptionBannerAdMutableLiveData = new MutableLiveData<>();
    /**
     * Computed once here; when there is no current user or home it is false, which keeps ad
     * placeholders out of getCameras.
     */
    private final Boolean isHomeOwner;

    private final DataManager dataManager;
    private final ContentRepository contentRepository;
    private final uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository subscriptionRepository;


    public CamerasAndDevicesViewModel(Context context, DataManager dataManager, ContentRepository contentRepository,
                                      uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository subscriptionRepository
    ) {
        super(context);
        this.dataManager = dataManager;
        this.contentRepository = contentRepository;
        this.subscriptionRepository = subscriptionRepository;

        User currentUser = dataManager.getDataBaseManager().getCurrentUser();

        if (currentUser != null && dataManager.getDataBaseManager().getCurrentHome() != null) {
            // The owner id is turned into its decimal string to match the user's string id, e.g.
            // owner id 42 becomes "42" and matches a user id of "42".
            isHomeOwner = Integer.toString(dataManager.getDataBaseManager().getCurrentHome().getOwnerId().intValue())
                    .equals(currentUser.getId());
        } else {
            isHomeOwner = false;

            // The dialog needs a context, so a null context only skips the error message.
            if (context != null) {
                DialogHelper.showGeneralErrorMessage(context);
            }
        }
        getContentForBannerAd();
    }

    private void getContentForBannerAd() {
        ContentRepositoryKt.getBannerAdObservable(contentRepository)
                .subscribe(new SingleSubscriber<SubscriptionBannerAd>() {
                    @Override
                    public void onSuccess(SubscriptionBannerAd subscriptionBannerAd) {
                        // Set before posting, so an observer reacting to the ad already sees the
                        // new interval in wasAdShownRecently.
                        subscriptionAdShowDayInterval = subscriptionBannerAd.getSnoozeTimeInDays().intValue();
                        subscriptionBannerAdMutableLiveData.postValue(subscriptionBannerAd);
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        // On failure the interval stays at its default of seven days and no ad is
                        // posted.
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }
                });
    }

    /**
     * Groups are appended to whatever the map and list already hold, so clearData must run before
     * re-aggregating; otherwise things land in their groups twice and sections repeat. Example:
     * things Lock, Cameras, Lock give sections [Lock, Lock] and [Cameras], which the reordering
     * step turns into [Cameras], [Lock, Lock].
     */
    public void aggregateCamerasAndDevicesWithinSameRoom() {
        for (Thing thing : things) {
            List<Thing> thingWithinRoom = camerasAndDevicesWithinSameRoomMap.get(thing.getCategory());

            if (thingWithinRoom == null) {
                thingWithinRoom = new ArrayList<>();
                camerasAndDevicesWithinSameRoomMap.put(thing.getCategory(), thingWithinRoom);
            }
            thingWithinRoom.add(thing);
        }

        for (Map.Entry<String, List<Thing>> entry : camerasAndDevicesWithinSameRoomMap.entrySet()) {
            camerasAndDevicesWithinSameRoomList.add(entry.getValue());
        }

        moveRoomWithCamerasToTheTop();
    }

    /**
     * Walks the sections from the end and moves any section holding a thing of category "Cameras"
     * to index 0 of a copy, leaving the other sections in their order. Since sections are per
     * category, only the "Cameras" section qualifies; it is moved once per camera it holds, and
     * each move leaves it at the front.
     */
    private void moveRoomWithCamerasToTheTop() {
        // Edits a copy so the list being iterated is not changed during the loop.
        List<List<Thing>> temporaryCamerasAndDevicesWithinSameRoomList = new ArrayList<>(camerasAndDevicesWithinSameRoomList);

        for (int index = camerasAndDevicesWithinSameRoomList.size() - 1; index >= 0; --index) {
            List<Thing> thingWithinRoom = camerasAndDevicesWithinSameRoomList.get(index);

            for (Thing thing : thingWithinRoom) {
                if (thing.getCategory().equals("Cameras")) {
                    temporaryCamerasAndDevicesWithinSameRoomList.remove(thingWithinRoom);

                    temporaryCamerasAndDevicesWithinSameRoomList.add(0, thingWithinRoom);
                }
            }
        }
        camerasAndDevicesWithinSameRoomList = temporaryCamerasAndDevicesWithinSameRoomList;
    }

    public List<Thing> getCameras(int pos) {
        List<Thing> cameras = new ArrayList<>();

        for (Thing thing : camerasAndDevicesWithinSameRoomList.get(pos)) {
            if (thing.getCategory().equals("Cameras")) {
                cameras.add(thing);
            }
        }

        // Sorted by uuid in descending order, so the ad placeholder below lands after the first
        // camera in that order.
        Collections.sort(cameras, (thing1, thing2) -> thing2.getUuid().compareTo(thing1.getUuid()));
        // Ad placeholders go only to home owners, and only when subscription content may be shown.
        if (subscriptionRepository.shouldSubscriptionsRelatedContentBeRendered() && isHomeOwner) {
            addSubscriptionAdToCamerasListIfNeeded(cameras);
        }
        return cameras;
    }

    /**
     * Inserts one "Ad" placeholder thing at index 1, after the first camera; e.g. [C, B, A]
     * becomes [C, Ad, B, A]. Needs at least one camera and loaded feature flags. With the
     * auto-enroll boost and an active subscription, it adds the trial ad when a subscription end
     * date is set and the trial ad is not recent. Otherwise it adds the regular ad only for users
     * without an active subscription, when that ad is not recent.
     */
    private void addSubscriptionAdToCamerasListIfNeeded(List<Thing> cameras) {
        if (cameras.size() > 0 && dataManager.getDataContainer().isFeatureFlagsInitialized()) {
            if (TrialHelper.isAutoEnrollBoostActive(dataManager) && subscriptionRepository.isSubscriptionActive()) {
                if (!dataManager.getSubscriptionEndDate().equals("")) {
                    if (!wasTrialAdShownRecently()) {
                        cameras.add(1, Thing.createDummyThing("Ad"));
                    }
                }
            } else {
                if (!wasAdShownRecently() && !subscriptionRepository.isSubscriptionActive()) {
                    cameras.add(1, Thing.createDummyThing("Ad"));
                }
            }
        }
    }

    /**
     * Days are compared by day of year, and -1 means never shown. Example: with interval 7, last
     * shown on day 100 counts as recent until day 107 and not on day 108. A stored day later than
     * today is counted as falling in the previous year.
     */
    private boolean wasAdShownRecently() {
        int adLastShownDayOfTheYear = new PrefsHelper(context).getInt("adLastShownOn", -1);
        int todayDayOfTheYear = DateExtensionKt.todayDayOfYearAfter(adLastShownDayOfTheYear);

        return (adLastShownDayOfTheYear != -1) && adLastShownDayOfTheYear >= todayDayOfTheYear - subscriptionAdShowDayInterval;
    }


    /**
     * Same day-of-year rule as wasAdShownRecently but with the one-day trial interval: last shown
     * on day 100 counts as recent on day 101 and not on day 102.
     */
    private boolean wasTrialAdShownRecently() {
        int trialAdLastShownDayOfTheYear = new PrefsHelper(context).getInt("trialAdLastShownOn", -1);
        int todayDayOfTheYear = DateExtensionKt.todayDayOfYearAfter(trialAdLastShownDayOfTheYear);

        return (trialAdLastShownDayOfTheYear != -1) && trialAdLastShownDayOfTheYear >= todayDayOfTheYear - subscriptionTrialAdShowDayInterval;
    }

    /**
     * Complement of getCameras for the same section: keeps every non-camera thing in grouping
     * order, without sorting or ad placeholders.
     */
    public List<Thing> getDevices(int position) {
        List<Thing> devices = new ArrayList<>();

        for (Thing thing : camerasAndDevicesWithinSameRoomList.get(position)) {
            if (!thing.getCategory().equals("Cameras")) {
                devices.add(thing);
            }
        }
        return devices;
    }

    /**
     * Returns the field itself; clearData and the reordering step replace it, so a held reference
     * goes stale after the next clear or aggregation.
     */
    public List<List<Thing>> getCamerasAndDevicesWithinSameRoomList() {
        return camerasAndDevicesWithinSameRoomList;
    }

    public void clearData() {
        camerasAndDevicesWithinSameRoomMap = new LinkedHashMap<>();
        camerasAndDevicesWithinSameRoomList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference; it takes effect at the next aggregation.
     */
    public void setThings(List<Thing> things) {
        this.things = things;
    }
}
