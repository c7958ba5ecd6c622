/*
 * A view model for a single camera's screens: it loads the camera record from the local database
 * and finds its registration data and its live device entry. It then drives streaming, recording,
 * talk-back, time zone and firmware checks through a stream helper, and fetches clips and clip
 * dates from the backend. Call initVariables first, because it creates the stream helper that most
 * methods use. After that, setCameraMetaData must supply the MAC address that getDeviceList
 * matches against, and a successful device match sets the camera info that initUpdateHelper and
 * the network and firmware getters read. It also builds the three-week calendar strip and decides,
 * from dates stored in preferences, whether each kind of upgrade ad may be shown again.
 */
package com.brimelio.homeinsurance.viewmodels.camera;

import android.app.Application;
import android.content.Context;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import com.DravoMex.CameraAPI.connection.ConnectControl;
import com.DravoMex.DRAVOMEX;
import com.DravoMex.Obj.CameraInfo;
import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.activities.dashboards.HualaiCameraStreamActivity;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.fragments.advertisements.BoostAdFragment;
import com.brimelio.homeinsurance.helpers.hualai.FirmwareUpdateListener;
import com.brimelio.homeinsurance.helpers.hualai.HualaiFirmwareUpdateHelper;
import com.brimelio.homeinsurance.helpers.hualai.HualaiStreamHelper;
import com.brimelio.homeinsurance.helpers.hualai.StartHandler;
import com.brimelio.homeinsurance.helpers.hualai.StreamHandler;
import com.brimelio.homeinsurance.ui.snackbar.SnackBarUtils;
import com.brimelio.homeinsurance.viewmodels.BaseViewModel;
import com.g00fy2.versioncompare.Version;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.HualaiSdkMotionZonesModel;
import uk.co.elnero.android.core_data.backend.models.camera.CameraRegistrationData;
import uk.co.elnero.android.core_data.backend.models.camera.ClipDatesResponseModel;
import uk.co.elnero.android.core_data.backend.models.camera.ClipModel;
import uk.co.elnero.android.core_data.backend.models.camera.ClipsResponseModel;
import uk.co.elnero.android.core_data.backend.models.contentful.subscription_ads.SubscriptionClipAd;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.core_injection.modules.repositories.extensions.ContentRepositoryKt;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.retail.android.R;

public class HualaiCameraStreamViewModel extends BaseViewModel {
    /**
     * Minimum whole days between two showings of the fullscreen ad.
     */
    private static final Integer DAYS_BETWEEN_SHOWING_BOOST_AD = 28;
    /**
     * Minimum whole days between showings of the snackbar ad, and of the scheduled ad type.
     */
    private static final Integer DAYS_BETWEEN_SHOWING_BOOST_AD_SNACKBAR = 7;
    /**
     * Static, so every instance shares it, and each new instance overwrites it in its constructor.
     */
    public static String MEDIA_LOCATION;
    public static String THUMBNNAILS_LOCATION;
    @Inject
    public DataManager dataManager;
    @Inject
    public TokenRepository tokenRepository;
    @Inject
    public ApiClient apiClient;
    @Inject
    public ContentRepository contentRepository;
    public MutableLiveData<SubscriptionClipAd> subscriptionClipAdMutableLiveData = new MutableLiveData<>();
    private CameraInfo cameraInfo;
    private String cameraId;
    private Thing camera;
    private CameraRegistrationData cameraMetaData;
    private HualaiFirmwareUpdateHelper firmwareUpdateHelper;
    private HualaiStreamHelper hualaiStreamHelper;
    private PrefsHelper sharedPreferencesHelper;

    /**
     * Constructor passing on an application instance to the base class.
     *
     * @param application application instance.
     */
    public HualaiCameraStreamViewModel(Application application) {
        // Dependencies are injected before getContentForClipAd runs at the end of the constructor,
        // because that call reads contentRepository.
        super(application);
        injectDependencies();
        sharedPreferencesHelper = new PrefsHelper(application);
        // An entry of getExternalMediaDirs can be null when that storage is unavailable, hence the
        // null checks below.
        File mediaDir = application.getExternalMediaDirs()[0];
        File filesDir = application.getFilesDir();

        if (mediaDir != null) {
            MEDIA_LOCATION = mediaDir.getAbsolutePath() + "/SmartCam";
        }

        if (filesDir != null) {
            THUMBNNAILS_LOCATION = filesDir.getAbsolutePath() + "/SmartCam/Thumbnails";
        }
        getContentForClipAd();
    }

    /**
     * Inject dependencies into this class.
     */
    private void injectDependencies() {
        ((NeosApplication) context).getComponent().inject(this);
    }


    /**
     * Must run before any method that uses the stream helper, because several of them dereference
     * it without a null check.
     */
    public void initVariables(String cameraId) {
        this.cameraId = cameraId;
        camera = dataManager.getDataBaseManager().getDeviceById(cameraId);
        this.hualaiStreamHelper = new HualaiStreamHelper(context);
    }

    /**
     * Does nothing until getDeviceList has matched a camera, so getLatestFirmwareVersionInfo works
     * only after this created the helper.
     */
    public void initUpdateHelper(FirmwareUpdateListener listener) {
        if (cameraInfo != null) {
            this.firmwareUpdateHelper = new HualaiFirmwareUpdateHelper(getCameraInfo(), getCameraMac(), listener);
        }
    }

    /**
     * Needs both the stream helper and a stored token; if either is missing it shows a general
     * error dialog instead.
     */
    public void initCloudApi() {
        if (hualaiStreamHelper != null && tokenRepository.getStoredToken() != null) {
            this.hualaiStreamHelper.initCloudApi(context, tokenRepository.getStoredToken().getAccess_token());
        } else if (context != null) {
            DialogHelper.showGeneralErrorMessage(context);
        }

    }

    /**
     * The device list request is started at once, but the returned Observable subscribes to the
     * helper's subject only when it is subscribed. Each emitted list is searched for the entry
     * whose MAC equals the registration data's MAC, so setCameraMetaData must have been called. A
     * match is stored, its connection control is set up, and the flag chooses between controlling
     * video and connecting. An empty list, or no match, is reported through onError.
     */
    public Observable<ArrayList<CameraInfo>> getDeviceList(final boolean controlVideo) {
        hualaiStreamHelper.getDeviceList();
        return Observable.create(subscriber -> {
            Subscription d = hualaiStreamHelper.getCameraInfoListPublishSubject().subscribe(items -> {
                if (items.size() != 0) {
                    for (CameraInfo cameraInfo : items) {
                        if (cameraInfo.getMac().equals(cameraMetaData.getMacAddress())) {
                            HualaiCameraStreamViewModel.this.cameraInfo = cameraInfo;
                            hualaiStreamHelper.initConnectControl(cameraInfo);
                            hualaiStreamHelper.controlVideoOrConnectCamera(controlVideo);
                        }
                    }
                    if (HualaiCameraStreamViewModel.this.cameraInfo == null) {
                        subscriber.onError(new Throwable(getErrorMessage()));
                    }
                } else
                    subscriber.onError(new Throwable(getErrorMessage()));

                subscriber.onNext(items);
            }, subscriber::onError);
            // Kept in the base class's subscriptions so the subject listener is released together
            // with the view model.
            subscriptions.add(d);
        });
    }

    /**
     * Fails with a NullPointerException when initVariables found no camera; otherwise it asks the
     * API for the current home, using an empty id when the camera has none.
     */
    public Observable<CameraRegistrationData> getCameraMetadata() {
        if (camera != null)
            return apiClient.getCameraMetadata(dataManager.getDataBaseManager().getCurrentHome().getId(), camera.getId() != null ? camera.getId() : "");
        else return Observable.error(new NullPointerException());
    }

    public PublishSubject<Message> getVideoDataObservable() {
        return hualaiStreamHelper.getVideoDataPublishSubject();
    }

    public PublishSubject<Boolean> getCameraParametersResetSubject() {
        return hualaiStreamHelper.getCameraParametersResetSubject();
    }

    /**
     * Reports false before initVariables has created the helper.
     */
    public boolean wasCameraParametersReset() {
        return hualaiStreamHelper != null ? hualaiStreamHelper.wasCameraParametersReset() : false;
    }

    public String getTitle() {
        return camera != null && camera.getName() != null ? camera.getName() : "";
    }

    public String getTitleForSettings() {
        return camera.getName() != null ? String.format(context.getString(R.string.camera_settings_toolbar_title), camera.getName()) : "";
    }

    public StreamHandler getStreamHandler() {
        return hualaiStreamHelper != null ? hualaiStreamHelper.getStreamHandler() : null;
    }

    public StartHandler getStartHandler() {
        return hualaiStreamHelper != null ? hualaiStreamHelper.getStartHandler() : null;
    }

    public void stopStream() {
        if (hualaiStreamHelper != null)
            hualaiStreamHelper.stopStream();
    }

    /**
     * The page number is sent as a string, and the MAC is empty when no registration data is set.
     */
    public Observable<ClipsResponseModel> getClipsWithDate(String date, int page) {
        return apiClient.getClipsWithDate(cameraMetaData != null ? cameraMetaData.getMacAddress() : "", date, String.valueOf(page));
    }

    public Observable<ClipModel> getClip(String clipId) {
        return apiClient.getClip(clipId);
    }

    public Single<Boolean> toggleSpeak() {
        return hualaiStreamHelper != null ? hualaiStreamHelper.toggleSpeakCompletable() : Single.just(false);
    }

    public Observable<ClipDatesResponseModel> getClipDates() {
        return apiClient.getClipDates(cameraMetaData != null ? cameraMetaData.getMacAddress() : "");
    }

    public boolean startRecording() {
        return hualaiStreamHelper.startManualRecord();
    }

    public boolean stopRecording() {
        return hualaiStreamHelper.stopManualRecord();
    }

    public Single<Boolean> isRecording() {
        return hualaiStreamHelper != null ? hualaiStreamHelper.isRecording() : Single.just(false);
    }

    public void setCameraMetaData(CameraRegistrationData cameraMetaData) {
        this.cameraMetaData = cameraMetaData;
    }

    public String getCameraMac() {
        return cameraMetaData != null ? cameraMetaData.getMacAddress() : null;
    }

    public String getCameraHomeId() {
        return cameraMetaData != null ? cameraMetaData.getHomeId() : null;
    }

    public String getErrorMessage() {
        // Formats the stream handler's current message code, for example 5 gives "(error: 5)", and
        // falls back to "Unknown error" when there is no helper or handler.
        return hualaiStreamHelper != null && hualaiStreamHelper.getStreamHandler() != null ? String.format("The operation couldn't be completed. (error: %d)", hualaiStreamHelper.getStreamHandler().getMessage()) : "Unknown error";
    }

    public HualaiStreamHelper getHualaiStreamHelper() {
        return hualaiStreamHelper;
    }

    public String getCameraName() {
        return camera != null && camera.getName() != null ? camera.getName() : "";
    }

    public String getCameraLocation() {
        return camera != null && camera.getRoomName() != null ? camera.getRoomName() : "";
    }

    public String getCameraNetwork() {
        return cameraInfo != null && cameraInfo.getSsid() != null ? cameraInfo.getSsid() : "";
    }

    public String getCameraIp() {
        return cameraInfo == null ? "" : cameraInfo.getIP();
    }

    public String getCameraFirmwareVersion() {
        return cameraInfo != null && cameraInfo.getFirmwareVersion() != null ? cameraInfo.getFirmwareVersion() : "";
    }

    public PublishSubject<Integer> getStepPublishSubject() {
        return hualaiStreamHelper.getStepPublishSubject();
    }

    public PublishSubject<HualaiStreamHelper.ConnectionBreakArgs> getConnectionBreakSubject() {
        return hualaiStreamHelper.getConnectionBreakSubject();
    }

    public Thing getCamera() {
        return camera;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    /**
     * Stores the camera model and reloads it from the data container.
     */
    public void refreshCameraModel() {
        // Saves the camera to both the in-memory container and the database, then reads it back by
        // id so later calls see the stored copy.
        dataManager.getDataContainer().updateThing(camera);
        dataManager.getDataBaseManager().updateDevice(camera);
        camera = dataManager.getDataContainer().getThingById(cameraId);
    }

    /**
     * Emits true until the "update_time_zone" preference is true; an unset preference counts as
     * false, so the answer is true.
     */
    public Observable<Boolean> shouldUpdateTimeZone(){
        final PrefsHelper helper = new PrefsHelper(context);
        return Observable.just(!helper.getBoolean("update_time_zone", false));
    }

    public void updateTimeZone(){
        hualaiStreamHelper.updateTimeZone();
    }

    public PublishSubject<Boolean> getTimeZoneUpdatedSubject(){
        return hualaiStreamHelper.getTimeZoneUpdatedSubject();
    }

    /**
     * Each string must be in the form yyyy-MM-dd. Strings that fail to parse are skipped, so the
     * result can be shorter than the input.
     */
    public List<Calendar> parseStringDateToCalendar(List<String> dates){
        List<Calendar> calendarList = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        for(String dateString : dates){
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(format.parse(dateString));
                calendarList.add(calendar);
            } catch (ParseException e){
                e.printStackTrace();
            }
        }

        return calendarList;
    }

    /**
     * Builds three Monday-to-Sunday weeks that end on the Sunday worked out from today.
     * DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so on a Wednesday (4) end is today+4, a
     * Sunday, and start is today-16, a Monday, giving 21 days.
     */
    public List<Calendar> getCalendar(){
        List<Calendar> calendarList = new ArrayList<>();

        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 8-end.get(Calendar.DAY_OF_WEEK));

        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -12-start.get(Calendar.DAY_OF_WEEK));

        // Both calendars carry the current time of day, and start was created slightly after end,
        // so on the last day start can be a few milliseconds past end and the loop stops before
        // adding it.
        while (start.compareTo(end)<1){
            Calendar temp = Calendar.getInstance();
            temp.setTime(start.getTime());
            calendarList.add(temp);
            start.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Appends end when the loop missed its day, comparing only day, month and year so that
        // time-of-day differences are ignored.
        if(calendarList.get(calendarList.size()-1).get(Calendar.DAY_OF_MONTH)!=end.get(Calendar.DAY_OF_MONTH)||
                calendarList.get(calendarList.size()-1).get(Calendar.MONTH)!=end.get(Calendar.MONTH)||
                calendarList.get(calendarList.size()-1).get(Calendar.YEAR)!=end.get(Calendar.YEAR)){
            calendarList.add(end);
        }

        return calendarList;
    }

    public String parseCalendarDateToString(Calendar calendar){
        // Gives year-MM-dd text, for example MONTH 2 and day 5 give "-03-05" after the year.
        return String.format("%s-%s-%s", calendar.get(Calendar.YEAR), prepareMonthString(calendar.get(Calendar.MONTH)), prepareDayString(calendar.get(Calendar.DAY_OF_MONTH)));
    }

    private String prepareMonthString(int index){
        // Calendar.MONTH is zero-based, so 1 is added before padding: index 0 gives "01" and index
        // 11 gives "12".
        return ((index+1)<10?"0"+Integer.toString(index+1):Integer.toString(index+1));
    }

    private String prepareDayString(int index){
        // Pads single-digit days, for example 7 gives "07" and 23 stays "23".
        return index < 10?"0"+Integer.toString(index):Integer.toString(index);
    }

    /**
     * The index is zero-based like Calendar.MONTH; a value outside 0 to 11 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getMonthString(int index){
        String[] months = new String[]{
                context.getResources().getString(R.string.january),
                context.getResources().getString(R.string.february),
                context.getResources().getString(R.string.march),
                context.getResources().getString(R.string.april),
                context.getResources().getString(R.string.may),
                context.getResources().getString(R.string.june),
                context.getResources().getString(R.string.july),
                context.getResources().getString(R.string.august),
                context.getResources().getString(R.string.september),
                context.getResources().getString(R.string.october),
                context.getResources().getString(R.string.november),
                context.getResources().getString(R.string.december)
        };

        return months[index];
    }

    public void getLatestFirmwareVersionInfo() {
        firmwareUpdateHelper.getFirmwareVersionInfo();
    }

    /**
     * Compare the camera's firmware version with the latest and return result
     *
     * @param latestVersion latest available firmware version
     * @return true when new version available, otherwise false
     */
    public Boolean isNewVersionAvailable(String latestVersion) {

        // A null latest version gives false. Otherwise the latest version is compared with the
        // camera's firmware string, which is empty when no camera info is set.
        return latestVersion != null ? new Version(latestVersion).isHigherThan(getCameraFirmwareVersion()) : false;
    }

    public String getClipSaveConfirmationDialogBody() {
        return context != null ? context.getString(R.string.camera_stream_record_confirmation_dialog_body) : "";
    }

    public void setMotionZone(HualaiSdkMotionZonesModel hualaiSdkMotionZonesModel) {
        // Applies the zone through the connection control for this camera's MAC, and does nothing
        // when the zone or the registration data is missing.
        if (hualaiSdkMotionZonesModel != null && cameraMetaData != null) {
            ConnectControl.instance(cameraMetaData.getMacAddress())
                    .func_setAlarmArea(hualaiSdkMotionZonesModel.getType(), hualaiSdkMotionZonesModel.getxValue(), hualaiSdkMotionZonesModel.getyValue(),
                            hualaiSdkMotionZonesModel.getWidth(), hualaiSdkMotionZonesModel.getHeight());
        }
    }

    /**
     * The ad type picks the preference key and the delay: 28 days for the fullscreen ad and 7 days
     * for the other two. No stored date, or a date that cannot be parsed, gives true. For example,
     * a snackbar date 10 days old gives 10 ≥ 7, so the key is cleared and true is returned, while
     * the fullscreen ad with the same age gives false.
     */
    public Boolean shouldShowNewBoostAd(BoostAdType boostAdType) {
        String displayedDate;
        int boostAdDaysDelay;
        String sharedPreferencesKey;
        if (boostAdType == BoostAdType.FULLSCREEN_AD) {
            displayedDate = sharedPreferencesHelper.getString(BoostAdFragment.AD_DISPLAYED_DATE_KEY, "");
            boostAdDaysDelay = DAYS_BETWEEN_SHOWING_BOOST_AD;
            sharedPreferencesKey = BoostAdFragment.AD_DISPLAYED_DATE_KEY;
        } else if(boostAdType==BoostAdType.SNACKBAR_AD){
            displayedDate = sharedPreferencesHelper.getString(SnackBarUtils.AD_BOOST_DISPLAYED_DATE_KEY, "");
            boostAdDaysDelay = DAYS_BETWEEN_SHOWING_BOOST_AD_SNACKBAR;
            sharedPreferencesKey = SnackBarUtils.AD_BOOST_DISPLAYED_DATE_KEY;
        } else {
            displayedDate = sharedPreferencesHelper.getString(HualaiCameraStreamActivity.AD_SCHEDULING_DATE_KEY, "");
            boostAdDaysDelay = DAYS_BETWEEN_SHOWING_BOOST_AD_SNACKBAR;
            sharedPreferencesKey = HualaiCameraStreamActivity.AD_SCHEDULING_DATE_KEY;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MM yyyy");

        if (!displayedDate.equals("")) {
            try {
                // Formatting and reparsing today drops the time of day, so both dates fall at
                // midnight before they are compared.
                Date currentDate = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
                if (getDaysBetweenDates(simpleDateFormat.parse(displayedDate), currentDate) < boostAdDaysDelay) {
                    return false;
                }
                // The stored date is removed once the delay has passed, so the next showing starts
                // a new delay.
                sharedPreferencesHelper.removeValueFromCache(sharedPreferencesKey); // remove old values from prefs
                return true;
            } catch (ParseException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return true;
    }

    private Long getDaysBetweenDates(Date olderDate, Date newerDate) {
        Long diff = newerDate.getTime() - olderDate.getTime();
        // TimeUnit.convert truncates, so 47 hours count as 1 day.
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Sets the firmware channel label for the camera SDK; the beta label is used when the
     * "camera_firmware_beta" feature is enabled.
     */
    public void setDRAVOMEXTestCode() {
        if ("neosRetailProduction".toLowerCase().contains("dev")) {
            DRAVOMEX.setTestCode("Test Version");
        } else if (dataManager.getDataContainer().isFeatureEnable("camera_firmware_beta")) {
            DRAVOMEX.setTestCode("Beta Version");
        } else {
            DRAVOMEX.setTestCode("Official Version");
        }
    }

    private void getContentForClipAd() {
        // Added to the base class's subscriptions so the content request is released with the view
        // model.
        subscriptions.add(ContentRepositoryKt.getClipAdObservable(contentRepository).subscribe(new SingleSubscriber<SubscriptionClipAd>() {
            @Override
            public void onSuccess(SubscriptionClipAd clipAd) {
                // postValue can be called from any thread, so the result can be delivered from the
                // request's callback thread.
                subscriptionClipAdMutableLiveData.postValue(clipAd);
            }

            @Override
            public void onError(Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }));
    }

    /**
     * Does nothing when no registration data is set, because the MAC selects which connection
     * control to stop.
     */
    public void stopAllConnections() {
        if (cameraMetaData != null) {
            ConnectControl.instance(cameraMetaData.getMacAddress()).stopAllConnection(true);
        }
    }

}
