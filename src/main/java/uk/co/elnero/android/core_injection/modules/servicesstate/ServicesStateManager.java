/*
 * Tracks whether the device has internet access and whether location is on, and republishes
 * changes through three Rx subjects. The constructor registers three broadcast receivers on the
 * given context and then takes an initial reading of each state. Internet checks come from
 * connectivity broadcasts or the self-rescheduling 20-second runnable. They pass through
 * updateInternetConnectionState, which sets the error-message flag from the raw network check and
 * hands the final connected value to setInternetConnected. A separate app broadcast can also set
 * the connected flag directly, and location changes always re-read PermissionsHelper.
 */
package uk.co.elnero.android.core_injection.modules.servicesstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_data.helpers.InternetConnectionUtils;
import uk.co.elnero.android.core_data.helpers.NetworkConnectionHelper;
import uk.co.elnero.android.core_data.helpers.PermissionsHelper;

/**
 * The ServicesStateManager handles the state of the internet connectivity and the location services.
 * Other modules can subscribe to state changes
 */
public class ServicesStateManager {

    private final Context context;

    /**
     * Starts true, so the initial check in the constructor emits on internetStateChangeObservable
     * only when it finds no connection.
     */
    private boolean internetConnected = true;
    private boolean locationEnabled;
    /**
     * Starts false, so an initial reading with no network emits true on the error-message subject.
     */
    private boolean internetErrorMessageVisible = false;

    /**
     * Created without a Looper argument, so it posts to the thread that constructs the manager,
     * and that thread must already have a Looper, as the main thread does.
     */
    private final Handler handler = new Handler();

    private final PublishSubject<Boolean> internetErrorMessageStateChangeObservable = PublishSubject.create();
    private final PublishSubject<Boolean> internetStateChangeObservable = PublishSubject.create();
    private final PublishSubject<Boolean> locationStateChangeObservable = PublishSubject.create();

    public ServicesStateManager(Context context) {
        this.context = context;

        initBroadcastInternetReceiver(context);
        initBroadcastNetworkChangeReceiver(context);
        initBroadcastLocationChangeReceiver(context);

        // The internet reading runs after the receivers are registered, so a connectivity
        // broadcast arriving during construction still triggers a recheck.
        updateInternetConnectionState();
        // Because updateLocationState has no change check, this always emits once; a
        // PublishSubject does not replay, so only subscribers present at this point see it.
        updateLocationState(PermissionsHelper.isLocationEnabled(context));
    }

    public boolean isInternetConnected() {
        return internetConnected;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isInternetErrorMessageVisible() {
        return internetErrorMessageVisible;
    }

    private void setInternetErrorMessageVisible(boolean internetErrorMessageVisible) {
        // Emits only on a real change: two no-network checks in a row give one true emission, not
        // two.
        if (this.internetErrorMessageVisible != internetErrorMessageVisible) {
            this.internetErrorMessageVisible = internetErrorMessageVisible;
            internetErrorMessageStateChangeObservable.onNext(internetErrorMessageVisible);
        }
    }

    public PublishSubject<Boolean> getInternetErrorMessageStateChangeObservable() {
        return internetErrorMessageStateChangeObservable;
    }

    public PublishSubject<Boolean> getInternetStateChangeObservable() {
        return internetStateChangeObservable;
    }

    public PublishSubject<Boolean> getLocationStateChangeObservable() {
        return locationStateChangeObservable;
    }

    private void setInternetConnected(boolean internetConnected) {
        if (internetConnected != this.internetConnected) {
            this.internetConnected = internetConnected;
            internetStateChangeObservable.onNext(internetConnected);
        }
    }

    /**
     * The error flag follows the raw network check, while connectivity becomes true only through
     * the InternetConnectionUtils callback. For example, network present with the callback
     * reporting false hides the error message yet leaves isInternetConnected false.
     */
    private void updateInternetConnectionState() {
        boolean isConnected = NetworkConnectionHelper.checkForInternetConnection(context);

        setInternetErrorMessageVisible(!isConnected);

        if (isConnected) {
            new InternetConnectionUtils(this::setInternetConnected).execute();
        } else {
            // With no network there is nothing to probe, so the state is set to false right away.
            setInternetConnected(false);
        }
    }

    /**
     * Every call emits, even when the value is unchanged, unlike the internet setters.
     */
    private void updateLocationState(boolean isLocationEnabled) {
        this.locationEnabled = isLocationEnabled;
        locationStateChangeObservable.onNext(isLocationEnabled);
    }

    private void initBroadcastInternetReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateInternetConnectionState();
            }
        };

        context.registerReceiver(broadcastReceiver, filter);
    }

    private void initBroadcastNetworkChangeReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("uk.co.elnero.android.core_data.internet.state");
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra counts as connected.
                boolean internetStatus = intent.getBooleanExtra("uk.co.elnero.android.core_data.general.data", true);
                setInternetConnected(internetStatus);
            }
        };
        context.registerReceiver(broadcastReceiver, filter);
    }

    private void initBroadcastLocationChangeReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.location.PROVIDERS_CHANGED");
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean isLocationEnabled = PermissionsHelper.isLocationEnabled(context);
                updateLocationState(isLocationEnabled);
            }
        };
        context.registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Runs a check and then reposts itself 20 000 ms later. The finally block keeps the cycle
     * going even if the check throws.
     */
    private final Runnable statusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                updateInternetConnectionState();
            } finally {
                if (handler != null) {
                    handler.postDelayed(statusChecker, 20 * 1000);
                }
            }
        }
    };

    /**
     * Runs the first check at once on the caller's thread; each further call starts another
     * posting chain alongside any running one.
     */
    public void startRepeatingInternetCheck() {
        statusChecker.run();
    }

    /**
     * Removes every pending post of statusChecker, which ends all chains started above.
     */
    public void stopRepeatingInternetCheck() {
        handler.removeCallbacks(statusChecker);
    }
}
