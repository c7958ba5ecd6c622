/*
 * Drives the arming switch from an alarm Thing's state. It reads a raw string from the Thing's
 * Armed attribute and a pending-state text from its summary, then maps both to switch position,
 * colour and icon. The constructor renders the initial Thing, then re-renders for each Thing the
 * DataContainer publishes. While the raw state is Arming or Triggering, a one-second Handler loop
 * reports countdown ticks until the change_at time. A toggle only sends the requested state; its
 * reply changes nothing here.
 */
package com.brimelio.homeinsurance.managers.arm_state;

import android.os.Handler;

import com.brimelio.homeinsurance.backend.requests.client.ThingApiClient;
import com.brimelio.homeinsurance.data.DataContainer;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.models.POJOState;
import com.brimelio.homeinsurance.ui.arming_switch.SwitchAssets;
import com.brimelio.homeinsurance.ui.arming_switch.SwitchParams;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import rx.Subscriber;

import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.retail.android.R;

public class AlarmStateManager implements StateManagerInterface {
    private ThingApiClient apiClient;
    /**
     * Starts as an empty Thing so the field is never null; reads of its state fall back to empty
     * strings.
     */
    private Thing alarmThing = new Thing();
    private String homeId;
    private AlarmStateChangeCallback callback;
    /**
     * Bound to the constructing thread's Looper and used only for countdown ticks, so
     * cancelCountDown can clear everything posted on it.
     */
    private Handler sliderTimerHandler = new Handler();
    private SwitchAssets switchAssets;

    public AlarmStateManager(ThingApiClient apiClient, DataContainer dataContainer, Thing alarmThing, String homeId, SwitchAssets switchAssets, AlarmStateChangeCallback callback) {
        this.switchAssets = switchAssets;
        this.homeId = homeId;
        this.callback = callback;
        this.apiClient = apiClient;

        updateAlarmThing(alarmThing);
        // Later states of the alarm (a tap's result, pushed by the backend) reach the switch from here.
        dataContainer.getThingAlarmChangeObservable().subscribe(this::updateAlarmThing, Throwable::printStackTrace);
    }

    /**
     * A null Thing keeps the previous one but still re-renders. The countdown is restarted or
     * cancelled before the new params go out. For example, raw "arming" (case ignored) starts an
     * arming countdown, and "Armed" cancels a running one.
     */
    public void updateAlarmThing(Thing alarmThing) {
        if (alarmThing != null) {
            this.alarmThing = alarmThing;
        }

        String alarmStateRaw = getAlarmState();
        sliderTimer("Arming".equalsIgnoreCase(alarmStateRaw), "Triggering".equalsIgnoreCase(alarmStateRaw));
        callback.onStateChange(getSliderData());
    }

    @Override
    public void updateHome(Home home) {
        // Only the id used for later requests changes; nothing is re-rendered.
        if (home != null) {
            this.homeId = home.getId();
        }
    }

    @Override
    public void updateAlarmState(boolean isComingFromUserTouch) {
        // The flag goes into POJOState unchanged, whereas the occupancy manager inverts it.
        changeStateOfAlarm(isComingFromUserTouch);
    }

    @Override
    public boolean isSliderOn() {
        return getSwitchLocation(getPendingState(), getAlarmState());
    }

    /**
     * Returns the value of the first attribute whose id is Armed, in any case. A null value, no
     * such attribute, or an exception in the chain such as a null thing state gives an empty
     * string.
     */
    private String getAlarmState() {
        String alarmStateRaw = "";
        try {
            for (Attribute attribute : alarmThing.getThingState().getAttributes()) {
                if ("Armed".equalsIgnoreCase(attribute.getId())) {
                    alarmStateRaw = attribute.getValue() != null ? attribute.getValue() : "";
                    break;
                }
            }
        } catch (Exception e) {
            // do nothing here
        }
        return alarmStateRaw;
    }

    private String getPendingState() {
        String pendingState;
        try {
            // A null anywhere along summary, pending or human gives an empty string, which
            // getSwitchLocation treats as no pending change.
            pendingState = alarmThing.getThingState().getSummary().getPending().getHuman();
        } catch (Exception e) {
            pendingState = "";
        }
        return pendingState;
    }

    private SwitchParams getSliderData() {
        // values
        String pendingState = getPendingState();
        String alarmStateRaw = getAlarmState();
        boolean isArming = "Arming".equalsIgnoreCase(getAlarmState());

        SwitchParams sliderParams = new SwitchParams();
        sliderParams.setProgressVisible(false);
        sliderParams.setArming(isArming);
        sliderParams.setSwitchOn(getSwitchLocation(pendingState, alarmStateRaw));
        sliderParams.setTextHeader(R.string.empty);
        sliderParams.setTextLeft(R.string.empty);
        sliderParams.setTextRight(R.string.empty);
        sliderParams.setTextColor(switchAssets.getTextColor());

        sliderSetup(sliderParams, alarmStateRaw);

        return sliderParams;
    }

    /**
     * Armed and true get the armed look, and Arming shows progress with the arming colour.
     * Triggered and Triggering get the warning colour and triggered icon. false, an empty string
     * and any other value get the disarmed look.
     */
    private void sliderSetup(SwitchParams sliderParams, String alarmStateRaw) {
        if ("Armed".equalsIgnoreCase(alarmStateRaw)) {
            sliderParams.setBackColor(switchAssets.getArmedColor());
            sliderParams.setSliderDrawable(switchAssets.getIconArmed());
        } else if("Arming".equalsIgnoreCase(alarmStateRaw)){
            sliderParams.setProgressVisible(true);
            sliderParams.setBackColor(switchAssets.getArmingColor());
            sliderParams.setSliderDrawable(switchAssets.getIconEmpty());
        } else if ("Triggered".equalsIgnoreCase(alarmStateRaw)) {
            sliderParams.setBackColor(switchAssets.getWarningColor());
            sliderParams.setSliderDrawable(switchAssets.getIconTriggered());
        } else if ("Triggering".equalsIgnoreCase(alarmStateRaw)) {
            sliderParams.setBackColor(switchAssets.getWarningColor());
            sliderParams.setSliderDrawable(switchAssets.getIconTriggered());
        } else if ("false".equalsIgnoreCase(alarmStateRaw)) {
            sliderParams.setBackColor(switchAssets.getDisarmedColor());
            sliderParams.setSliderDrawable(switchAssets.getIconEmpty());
        } else if("true".equalsIgnoreCase(alarmStateRaw)){
            sliderParams.setBackColor(switchAssets.getArmedColor());
            sliderParams.setSliderDrawable(switchAssets.getIconArmed());
        } else {
            sliderParams.setBackColor(switchAssets.getDisarmedColor());
            sliderParams.setSliderDrawable(switchAssets.getIconEmpty());
        }
    }

    /**
     * Order matters: a trigger state always puts the switch on; otherwise a non-empty pending
     * state decides, on only when it is Armed; otherwise Armed, true or Arming put it on. For
     * example, raw false with pending Armed gives on, and raw Armed with pending Disarmed gives
     * off.
     */
    private boolean getSwitchLocation(String pendingState, String alarmStateRaw) {
        if ("Triggered".equalsIgnoreCase(alarmStateRaw) || "Triggering".equalsIgnoreCase(alarmStateRaw)) {
            return true;
        } else if (!pendingState.isEmpty()) {
            return "Armed".equalsIgnoreCase(pendingState);
        } else {
            return "Armed".equalsIgnoreCase(alarmStateRaw) || "true".equalsIgnoreCase(alarmStateRaw)
                    || "Arming".equalsIgnoreCase(alarmStateRaw);
        }
    }

    private void sliderTimer(boolean isArming, boolean isTriggering){
        if(isArming || isTriggering){
            for (Attribute attribute : alarmThing.getThingState().getAttributes()) {
                // change_at is matched case-sensitively, unlike Armed; without it nothing is
                // scheduled or cancelled. Triggering passes isArming=false to the countdown.
                if(attribute.getId().equals("change_at")){
                    countDown(DateHelper.parserAllDateFormats(attribute.getValue()).getTime(), isArming);
                    break;
                }
            }
        } else {
            cancelCountDown();
        }
    }

    /**
     * Each tick checks the deadline before notifying and rescheduling. With endTime 2 500 ms
     * ahead, the ticks at about 1 s and 2 s notify, and the 3 s tick ends the loop without a
     * callback.
     */
    private void countDown(long endTime, boolean isArming){
        cancelCountDown();

        if(sliderTimerHandler != null){
            sliderTimerHandler.postDelayed(() -> {
                if(endTime - System.currentTimeMillis() >= 0){
                    callback.onUpdateSliderTimer(endTime, isArming);
                    countDown(endTime, isArming);
                }
            }, 1000);
        }
    }

    private void cancelCountDown(){
        if(sliderTimerHandler != null){
            // A null token removes every pending post on this handler, not just one tick.
            sliderTimerHandler.removeCallbacksAndMessages(null);
        }
    }

    private void changeStateOfAlarm(boolean isComingFromUserTouch) {
        try {
            // Stops any countdown while the request is in flight; a later Thing update restarts it
            // if needed.
            cancelCountDown();
            POJOState pojoState = new POJOState(isComingFromUserTouch);
            apiClient.putThingState(
                    String.valueOf(homeId),
                    alarmThing.getId(),
                    pojoState
            ).subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    this.unsubscribe();
                    // Only reports the error; no params are re-sent, so the switch keeps whatever
                    // it showed.
                    callback.onError(-1, e.getMessage());
                }

                @Override
                public void onNext(Void aVoid) {
                    this.unsubscribe();
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            callback.onError(-1, e.getMessage());
        }
    }
}
