/*
 * Lets the user draw one motion-detection zone over a camera thumbnail, choose whether detection
 * covers the inside or the outside of that rectangle, and turn zone detection on or off.
 * onActivityReady starts two server fetches. getPoints loads the stored zone state into
 * thingStateModel, the switch and the drawing surface, while getCameraMac stores the camera MAC in
 * the view model and may open the help screen. Toggling the switch saves only the mode and keeps
 * the screen open, whereas Done saves the full zone, caches it in preferences and then finishes.
 * onConfigurationChanged re-projects the drawn zone between the portrait layout and the fullscreen
 * landscape layout.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.fragments.settings.MotionZonesHelpFragment;
import com.brimelio.homeinsurance.helpers.CameraDataHelper;
import com.brimelio.homeinsurance.ui.camera_zones.CameraZoneView;
import com.brimelio.homeinsurance.viewmodels.SelectActivityZoneViewModel;
import com.brimelio.homeinsurance.viewmodels.camera.CameraItemViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.HualaiSdkMotionZonesModel;
import uk.co.elnero.android.core_data.backend.models.MotionStateModel;
import uk.co.elnero.android.core_data.backend.models.MotionZoneModel;
import uk.co.elnero.android.core_data.backend.models.camera.CameraRegistrationData;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

public class SelectActivityZoneActivity extends BaseActivity {

    @BindView(R.id.done) protected TextView doneButton;
    @BindView(R.id.flip_button) protected ImageView flipButton;
    @BindView(R.id.landscape_flip_button) protected ImageView landscapeFlipButton;

    @BindView(R.id.app_bar_layout) protected AppBarLayout appBar;
    @BindView(R.id.camera_stream_thumbnail_layout) protected RelativeLayout thumbnailLayout;

    @BindView(R.id.camera_motion_switch_description) protected TextView motionSwitchDescription;
    @BindView(R.id.camera_motion_switch_layout) protected RelativeLayout motionSwitchLayout;
    @BindView(R.id.camera_motion_switch) protected SwitchCompat motionSwitch;
    @BindView(R.id.motion_zone_info_layout) protected RelativeLayout infoLayout;
    @BindView(R.id.motion_zone_info_text) protected TextView motionZoneInfoText;
    /**
     * Last motion-zone state fetched by getPoints; it stays null until that request succeeds, and
     * saveSwitchState does nothing while it is null.
     */
    protected ThingState thingStateModel;
    public static String TAG = SelectActivityZoneActivity.class.getSimpleName();
    /**
     * Mode strings written into MotionZoneModel and compared against its mode; setSwitchChecked
     * treats any value other than ENABLE_MODE as off.
     */
    public static final String ENABLE_MODE = "enable";
    public static final String DISABLE_MODE = "disable";

    @BindView(R.id.camera_view) protected ImageView cameraStreamView;
    @BindView(R.id.draw_surface) protected CameraZoneView paintableImageView;
    /**
     * Intent extra key holding the camera id; getCameraId reads it on every call rather than
     * caching it.
     */
    public static String CAMERA_KEY_ID = "camera_key_id";
    private PrefsHelper prefsHelper;
    /**
     * Preference key; when it is absent the default of true means the help screen has not been
     * shown yet.
     */
    private final String MOTION_ZONE_FIRST_OPEN = "motion_zone_first_open";
    private SelectActivityZoneViewModel viewModel;
    /**
     * Result codes passed to setResult by finishWithEnabledState, picked from the switch state at
     * the moment the screen closes.
     */
    private static final int ACTIVITY_ZONES_CHANGED_ON_RESULT = 100;
    private static final int ACTIVITY_ZONES_CHANGED_OFF_RESULT = 101;


    @Override protected void onActivityReady(Bundle savedInstanceState) {
        initToolbar();
        loadThumbnail();
        initButtons();
        getCameraMac();
        getPoints();
        decorateText();
        prefsHelper = new PrefsHelper(this);
        viewModel = new SelectActivityZoneViewModel(this);
    }

    @Override protected int getLayout() {
        return R.layout.fragment_select_activity_zone;
    }

    @Override protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }


    private void initToolbar() {
        setToolbarTitle(getResources().getString(R.string.activity_zones_title));
        updateActionBar();
    }

    /**
     * Back navigation closes through finishWithEnabledState, so the caller still receives the
     * on/off result code even when nothing was saved.
     */
    private void updateActionBar() {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                finishWithEnabledState();
            });
        }
    }

    /**
     * Prefers a locally saved JPEG at files/SmartCam/Thumbnails/smart_cam_thumbnail_<id>.jpg and
     * otherwise loads the URL from CameraItemViewModel; for example, camera id abc looks for
     * smart_cam_thumbnail_abc.jpg.
     */
    private void loadThumbnail() {
        setThumbnailHeight();
        // getCamera substitutes an empty Thing instead of returning null, so the id check is what
        // decides whether anything is loaded.
        if (getCamera() != null && getCamera().getId() != null) {
            String thumbnailName = String.format("smart_cam_thumbnail_%s", getCamera().getId());
            File thumbnail = new File(getFilesDir().getAbsolutePath() + "/SmartCam/Thumbnails", thumbnailName + ".jpg");
            if (thumbnail.exists()) {
                Glide.with(cameraStreamView.getContext())
                        .load(thumbnail)
                        .into(cameraStreamView);
            } else {
                Glide.with(cameraStreamView.getContext())
                        .load(new CameraItemViewModel(getCamera()).getCameraThumbnailURL())
                        .into(cameraStreamView);
            }
        }
    }

    /**
     * The view model flag is set before the CameraDataHelper check, so it is set even when no
     * refresh request is made.
     */
    private void refreshThumbnail() {
        viewModel.thumbnailRefreshed = true;
        if (CameraDataHelper.isNetatmoCamera(getCamera())) return;

        subscriptions.add(apiClient.getLatestThumbnail(getCamera())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Thing>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override public void onNext(Thing thing) {
                        // The device is written to the local database first because loadThumbnail
                        // rereads the camera from there through getCamera.
                        dataManager.getDataBaseManager().updateDevice(thing);
                        loadThumbnail();
                    }
                }));
    }

    private String getCameraId() {
        Bundle bundle = getIntent().getExtras();
        // Returns the empty string when the extra is absent, so later lookups and the cache key
        // use an empty id rather than null.
        return bundle.getString(CAMERA_KEY_ID) != null ? bundle.getString(CAMERA_KEY_ID, "") : "";
    }

    /**
     * Looks the camera up in the local database on every call and returns a fresh Thing when no
     * device matches, so callers can dereference the result.
     */
    private Thing getCamera() {
        Thing camera = dataManager.getDataBaseManager().getDeviceById(getCameraId());
        return (camera != null) ? camera : new Thing();
    }

    private void initButtons() {
        doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View v) {
                // Full save: the points and the surface size go with the switch state and the
                // inside flag. Passing false makes a successful response continue into
                // sendToCamera, which closes the screen.
                sendToBackend(viewModel.getBodyToSaveSwitchState(paintableImageView.getPoints(), paintableImageView.getWidth(), paintableImageView.getHeight(), motionSwitch.isChecked(), paintableImageView.isInside()), false);
            }
        });
        // The icon tracks the new inside flag, showing flip_button when inside is true and
        // unflip_button when false. This listener updates only its own button; drawRectangle later
        // sets both icons together.
        flipButton.setOnClickListener((v) -> {
            if (paintableImageView.isInside()) {
                flipButton.setImageResource(R.drawable.unflip_button);
                paintableImageView.setInside(false);
            } else {
                flipButton.setImageResource(R.drawable.flip_button);
                paintableImageView.setInside(true);
            }
        });
        landscapeFlipButton.setOnClickListener((v) -> {
            if (paintableImageView.isInside()) {
                landscapeFlipButton.setImageResource(R.drawable.unflip_button);
                paintableImageView.setInside(false);
            } else {
                landscapeFlipButton.setImageResource(R.drawable.flip_button);
                paintableImageView.setInside(true);
            }
        });
        motionSwitchLayout.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View v) {
                // The whole row takes the click, so the switch is toggled in code here; the new
                // state is saved immediately without closing the screen.
                motionSwitch.setChecked(!motionSwitch.isChecked());
                changeSwitchDescription(motionSwitch.isChecked());
                saveSwitchState();
            }
        });
        infoLayout.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View v) {
                openHelpView();
            }
        });
    }

    private void changeSwitchDescription(Boolean checked) {
        if (checked) {
            motionSwitchDescription.setText(R.string.camera_motion_switch_description_on);
        } else {
            motionSwitchDescription.setText(R.string.camera_motion_switch_description_off);
        }
    }

    private void openHelpView() {
        replaceFragment(MotionZonesHelpFragment.newInstance(), MotionZonesHelpFragment.TAG, true);
    }

    /**
     * Rebuilds the stored model from thingStateModel with only the mode changed, so the last
     * fetched zone is kept. The send passes true, so success does not trigger sendToCamera or
     * finish.
     */
    private void saveSwitchState() {
        if (thingStateModel != null) {
            MotionZoneModel model = viewModel.parseValueString(thingStateModel.getAttributes());
            model.setMode(motionSwitch.isChecked() ? ENABLE_MODE : DISABLE_MODE);
            sendToBackend(viewModel.getBodyToSaveSwitchState(model), true);
        }
    }

    /**
     * isSwitchStateSave separates a mode-only save, after which the screen stays open, from a full
     * zone save, whose success continues into sendToCamera. Errors show a dialog and hide progress
     * in both cases.
     */
    private void sendToBackend(HashMap<String, MotionStateModel> body, final boolean isSwitchStateSave) {
        subscriptions.add(apiClient.putMotionZones(dataManager.getDataBaseManager().getCurrentHome().getId(), getCameraId(), body)
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        DialogHelper.showGeneralErrorMessage(SelectActivityZoneActivity.this);
                        getProgressHelper().hideProgress();
                    }

                    @Override public void onNext(Response<ResponseBody> responseBodyResponse) {
                        if (!isSwitchStateSave) {
                            sendToCamera(paintableImageView.getPoints());
                        }
                    }
                }));
    }

    /**
     * Only the first zone in the list from the view model is cached, under motion_zones_cache_key
     * followed by the camera id; for example, id 42 gives motion_zones_cache_key42. The screen
     * then closes with the switch result.
     */
    private void sendToCamera(Point[] points) {
        List<MotionZoneModel> motionZonesListModel = viewModel.getMotionZonesListModel(
                points, motionSwitch.isChecked(), paintableImageView.isInside());

        HualaiSdkMotionZonesModel hualaiSdkMotionZonesModel = new HualaiSdkMotionZonesModel();
        hualaiSdkMotionZonesModel.setType(viewModel.getMotionZoneType(paintableImageView.isInside(), motionSwitch.isChecked()));
        hualaiSdkMotionZonesModel.setxValue(motionZonesListModel.get(0).getxValue());
        hualaiSdkMotionZonesModel.setyValue(motionZonesListModel.get(0).getyValue());
        hualaiSdkMotionZonesModel.setWidth(motionZonesListModel.get(0).getWidth());
        hualaiSdkMotionZonesModel.setHeight(motionZonesListModel.get(0).getHeight());

        prefsHelper.setMotionZonesModel(
                "motion_zones_cache_key" + getCameraId(), hualaiSdkMotionZonesModel);

        finishWithEnabledState();
    }

    /**
     * Progress is shown here and hidden only in onError. On success the MAC is stored in the view
     * model and the first-open help check runs.
     */
    private void getCameraMac() {
        getProgressHelper().showProgress();
        subscriptions.add(apiClient.getCameraMetadata(dataManager.getDataBaseManager().getCurrentHome().getId(), getCameraId()).subscribe(new Subscriber<CameraRegistrationData>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                getProgressHelper().hideProgress();
                DialogHelper.showGeneralErrorMessage(SelectActivityZoneActivity.this);
            }

            @Override public void onNext(CameraRegistrationData cameraRegistrationData) {
                if (cameraRegistrationData != null) {
                    viewModel.setCameraMac(cameraRegistrationData.getMacAddress());
                    showHelpIfFirstOpen();
                }
            }
        }));
    }

    /**
     * The drawing surface stays invisible until the saved zone arrives or the request fails, so
     * the user cannot draw over a zone that is about to be replaced.
     */
    private void getPoints() {
        paintableImageView.setVisibility(View.INVISIBLE);
        getProgressHelper().showProgress();
        subscriptions.add(apiClient.getMotionZone(dataManager.getDataBaseManager().getCurrentHome().getId(), getCameraId()).subscribe(new Subscriber<ThingState>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                paintableImageView.setVisibility(View.VISIBLE);
                getProgressHelper().hideProgress();
                DialogHelper.showGeneralErrorMessage(SelectActivityZoneActivity.this);
            }

            @Override public void onNext(ThingState model) {
                // Stored first because saveSwitchState reads it; the points are then scaled to the
                // surface's current width and height.
                thingStateModel = model;
                paintableImageView.setVisibility(View.VISIBLE);
                getProgressHelper().hideProgress();
                setSwitchChecked(viewModel.parseValueString(model.getAttributes()));
                drawRectangle(viewModel.parseAttributesToPoints(model.getAttributes(), paintableImageView.getWidth(), paintableImageView.getHeight()),
                        viewModel.getType(model.getAttributes()));
            }
        }));
    }

    private void setSwitchChecked(MotionZoneModel model) {
        motionSwitch.setChecked(ENABLE_MODE.equals(model.getMode()));
        changeSwitchDescription(motionSwitch.isChecked());
    }

    /**
     * The points and both flip icons are applied only when areNewPoints returns false;
     * getMotionZone on the view model is called in either case.
     */
    private void drawRectangle(Point[] points, boolean isInside) {
        if (!viewModel.areNewPoints(points)) {
            paintableImageView.updatePoints(points);
            paintableImageView.setInside(isInside);
            flipButton.setImageResource(isInside ? R.drawable.flip_button : R.drawable.unflip_button);
            landscapeFlipButton.setImageResource(isInside ? R.drawable.flip_button : R.drawable.unflip_button);
        }
        viewModel.getMotionZone();
    }

    /**
     * Colours the 10 characters, the length of "GREEN AREA", that start right after the text
     * before that phrase's first occurrence. For example, "Tap the GREEN AREA" gives part1 "Tap
     * the ", of length 8, and a span from 8 to 18.
     */
    private void decorateText() {
        String textToParse = getString(R.string.motion_zone_info_text);
        Spannable WordtoSpan = new SpannableString(String.format(textToParse));

        String[] partsString = textToParse.split("GREEN AREA");
        if (partsString.length > 0) {
            String part1 = partsString[0];
            int length = part1.length();
            WordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.neosLogoColor)), length, length + 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        motionZoneInfoText.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
    }

    /**
     * The preference defaults to true, so the help fragment opens on the first successful metadata
     * load; the flag is then set to false for later visits.
     */
    private void showHelpIfFirstOpen() {
        PrefsHelper prefsHelper = new PrefsHelper(this);
        if (prefsHelper.getBoolean(MOTION_ZONE_FIRST_OPEN, true)) {
            openHelpView();
            prefsHelper.setBoolean(MOTION_ZONE_FIRST_OPEN, false);
        }
    }

    /**
     * Height is widthPixels / (ydpi / 160) × 0.5625, truncated to whole dp and then multiplied by
     * density. For example, 1080 px wide with ydpi 480 and density 3 gives 360 × 0.5625 = 202.5
     * dp, truncated to 202, which is 606 px.
     */
    private void setThumbnailHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbnailLayout.getLayoutParams();
        float dpHeight = (dm.widthPixels / (dm.ydpi / DisplayMetrics.DENSITY_DEFAULT)) * 0.5625f;
        int heightInPixels = (int) ((int) dpHeight * getResources().getDisplayMetrics().density);
        params.height = heightInPixels;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbnailLayout.getLayoutParams();
        // Both branches first capture the current zone against the stream view's measured size,
        // before any layout change, and then re-project it onto the new thumbnail size through
        // drawRectangle.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            //currently selected area
            MotionZoneModel parsedAttributes = viewModel.getMotionZonesListModelWithNewWidthAndHeight(paintableImageView.getPoints(), cameraStreamView.getMeasuredWidth(), cameraStreamView.getMeasuredHeight());

            // Landscape hides the toolbar, the info row, the switch row and Done, and leaves only
            // the landscape flip button. Done can therefore be reached only in portrait.
            appBar.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            motionSwitchLayout.setVisibility(View.GONE);
            landscapeFlipButton.setVisibility(View.VISIBLE);
            flipButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //Adjust views for changed viewport
            params.height = dm.heightPixels;
            // The width is derived from the full screen height; for example, 1080 px high gives
            // round(1080 × 1.7778) = 1920 px, and the zone is redrawn at that size.
            params.width = Math.round(params.height * 1.7778f);
            //redraw points with new size
            Point[] pointsWithNewSize = viewModel.parseToPointsWithNewWidthAndHeight(parsedAttributes,
                    Math.round(dm.heightPixels * 1.7778f), dm.heightPixels);
            drawRectangle(pointsWithNewSize, paintableImageView.isInside());
        } else {
            //currently selected area
            MotionZoneModel parsedAttributes = viewModel.getMotionZonesListModelWithNewWidthAndHeight(paintableImageView.getPoints(), cameraStreamView.getMeasuredWidth(), cameraStreamView.getMeasuredHeight());
            appBar.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);
            motionSwitchLayout.setVisibility(View.VISIBLE);
            landscapeFlipButton.setVisibility(View.GONE);
            flipButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.VISIBLE);
            // Portrait uses the same height formula as setThumbnailHeight, except that the dp
            // value is rounded after multiplying by density instead of being truncated first. For
            // example, 202.5 dp at density 3 gives 608 px here versus 606 px there.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //Adjust views for changed viewport
            params.width = dm.widthPixels;
            //Get thumbnail screen percentage height in dp
            float heightDp = (dm.widthPixels / (dm.ydpi / DisplayMetrics.DENSITY_DEFAULT)) * 0.5625f;
            //Convert above to pixels
            params.height = Math.round(heightDp * getResources().getDisplayMetrics().density);
            //redraw points with new size
            Point[] pointsWithNewSize = viewModel.parseToPointsWithNewWidthAndHeight(parsedAttributes,
                    dm.widthPixels, Math.round(heightDp * getResources().getDisplayMetrics().density));
            drawRectangle(pointsWithNewSize, paintableImageView.isInside());
        }
    }

    /**
     * Called from toolbar navigation and after a successful full save; the result reflects the
     * switch as currently shown, 100 when on and 101 when off.
     */
    private void finishWithEnabledState() {
        int result = motionSwitch.isChecked() ? ACTIVITY_ZONES_CHANGED_ON_RESULT : ACTIVITY_ZONES_CHANGED_OFF_RESULT;

        setResult(result);
        finish();
    }
}
