/*
 * Drives the arming switch from the selected home's occupied flag: the switch is on when the home
 * is vacant. The constructor loads the selected home from the DataContainer and pushes its first
 * switch params through the callback. A toggle shows progress and sends the new occupancy through
 * HomeApiClient. When the server returns the home, it is stored in the container and local
 * database and the switch is re-rendered; an error re-renders from the unchanged home. The camera
 * helper is armed or disarmed as the request is sent.
 */
package com.brimelio.homeinsurance.managers.arm_state;

import android.app.Application;

import com.brimelio.homeinsurance.backend.requests.client.HomeApiClient;
import com.brimelio.homeinsurance.data.DataContainer;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.hualai.SmartCamArmDisarm;
import com.brimelio.homeinsurance.ui.arming_switch.SwitchAssets;
import com.brimelio.homeinsurance.ui.arming_switch.SwitchParams;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import rx.Subscriber;

import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.retail.android.R;

public class AlarmOccupiedStateManager implements StateManagerInterface {
    private AlarmStateChangeCallback callback;
    private HomeApiClient apiClient;
    /**
     * Starts as an empty Home so the field is never null before a real home arrives.
     */
    private Home home = new Home();
    private SwitchAssets switchAssets;
    private DataContainer dataContainer;
    private Application application;
    private DataManager dataManager;

    public AlarmOccupiedStateManager(HomeApiClient apiClient, DataContainer dataContainer, SwitchAssets switchAssets, AlarmStateChangeCallback callback, Application application, DataManager dataManager) {
        this.switchAssets = switchAssets;
        this.apiClient = apiClient;
        this.dataContainer = dataContainer;
        this.callback = callback;
        this.application = application;
        this.dataManager = dataManager;
        updateHome(dataContainer.getSelectedHome());
    }

    @Override
    public void updateHome(Home home) {
        // A null home keeps the previous one, but the callback still receives fresh params.
        if (home != null) {
            this.home = home;
        }

        callback.onStateChange(getSliderParams());
    }

    public SwitchParams getSliderParams() {
        return getSliderData();
    }

    @Override
    public void updateAlarmState(boolean isComingFromUserTouch) {
        // A true argument sends occupied=false, making the home vacant and the switch on; false
        // sends occupied=true.
        changeStateOfAlarm(!isComingFromUserTouch);
    }

    @Override
    public boolean isSliderOn() { return !home.getOccupied(); }

    private SwitchParams getSliderData() {
        boolean isSwitchOn = isSliderOn();
        SwitchParams sliderParams = new SwitchParams();
        sliderParams.setProgressVisible(false);
        sliderParams.setSwitchOn(isSwitchOn);
        sliderParams.setTextHeader(R.string.empty);
        sliderParams.setTextRight(R.string.empty);
        sliderParams.setTextLeft(R.string.empty);
        sliderParams.setTextColor(switchAssets.getTextColor());

        sliderSetup(sliderParams, isSwitchOn);

        return sliderParams;
    }

    private void sliderSetup(SwitchParams sliderParams, boolean isSwitchOn) {
        // vacant - switch on
        if (isSwitchOn) {
            sliderParams.setBackColor(switchAssets.getArmedColor());
            sliderParams.setSliderDrawable(switchAssets.getIconArmed());
        } else {
            // occupied - switch off
            sliderParams.setBackColor(switchAssets.getDisarmedColor());
            sliderParams.setSliderDrawable(switchAssets.getIconEmpty());
        }
    }

    private void changeStateOfAlarm(boolean occupied) {
        try {
            callback.onProgressBarChange(true);
            apiClient.updateHomeOccupation(home.getId(), occupied).subscribe(new Subscriber<Home>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    this.unsubscribe();
                    callback.onProgressBarChange(false);
                    callback.onError(-1, e.getMessage());
                    // Rebuilding from the unchanged home puts the switch back to the last state
                    // the server confirmed.
                    callback.onStateChange(getSliderParams());
                }

                @Override
                public void onNext(Home home) {
                    this.unsubscribe();

                    callback.onProgressBarChange(false);

                    // Qualified because the onNext parameter shadows the field. The container and
                    // database copies are updated before re-rendering so other readers see the
                    // same home.
                    AlarmOccupiedStateManager.this.home = home;
                    dataContainer.setSelectedHome(home);
                    dataManager.getDataBaseManager().setCurrentHome(home);

                    callback.onStateChange(getSliderParams());
                }
            });
            // Runs right after subscribing, without waiting for the reply: occupied=false arms the
            // camera and true disarms it.
            if(!occupied){
                new SmartCamArmDisarm(application).arm();
            }else{
                new SmartCamArmDisarm(application).disarm();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            callback.onError(-1, e.getMessage());
        }
    }
}
