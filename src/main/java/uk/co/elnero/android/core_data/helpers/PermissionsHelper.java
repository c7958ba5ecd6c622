/*
 * Wraps runtime permission checks and requests for the microphone, storage and location, plus
 * queries on location services and Wi-Fi state. Each ask method first checks its group with
 * arePermissionsGranted; if any permission is missing it asks the system with a fixed request code
 * (101 storage via fragment, 102 storage via activity, 103 location via fragment, 104 location via
 * activity, 105 microphone). The listener is called at once only when the whole group is already
 * held. The user's answer arrives in the caller's onRequestPermissionsResult under that code.
 * Several ask methods and every is*Granted check treat API levels below 23 as granted without
 * checking.
 */
package uk.co.elnero.android.core_data.helpers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHelper {

    /**
     * The listener is not stored, so the user's answer to a permission dialog never reaches it;
     * the caller must handle that answer itself.
     */
    public interface PermissionsListener {
        void granted();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void askMicrophonePermissionFromActivity(AppCompatActivity appCompatActivity, PermissionsListener onPermissionsResult) {
        String[] microphonePermission = new String[]{Manifest.permission.RECORD_AUDIO};
        // The request asks for the whole array again, even if only some of its permissions are
        // missing.
        if (!arePermissionsGranted(appCompatActivity, microphonePermission)) {
            appCompatActivity.requestPermissions(microphonePermission, 105);
        } else if (onPermissionsResult != null) {
            onPermissionsResult.granted();
        }
    }

    /**
     * This overload takes an activity: below API 23 it calls the listener directly, and otherwise
     * it delegates to the private activity version, which uses code 102.
     */
    public static void askWriteExternalPermissionFromFragment(AppCompatActivity appCompatActivity, PermissionsListener onPermissionsResult) {
        if (Build.VERSION.SDK_INT < 23) {
            onPermissionsResult.granted();
        } else {
            askWriteExternalPermissionFromActivity(appCompatActivity, onPermissionsResult);
        }
    }



    public static void askWriteExternalPermissionFromFragment(Fragment fragment, PermissionsListener onPermissionsResult) {
        String[] writeExternal = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Both write and read access must be held; if either one is missing, both are requested.
        if (!arePermissionsGranted(fragment.getContext(), writeExternal)) {
            // Asking through the fragment sends the result to the fragment's
            // onRequestPermissionsResult with code 101.
            fragment.requestPermissions(writeExternal, 101);
        } else if (onPermissionsResult != null) {
            onPermissionsResult.granted();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void askWriteExternalPermissionFromActivity(AppCompatActivity appCompatActivity, PermissionsListener onPermissionsResult) {
        String[] permissionAttachment = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!arePermissionsGranted(appCompatActivity, permissionAttachment)) {
            appCompatActivity.requestPermissions(permissionAttachment, 102);
        } else if (onPermissionsResult != null) {
            onPermissionsResult.granted();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void askLocationPermissionAndroidM(Fragment fragment, PermissionsListener onPermissionsResult) {
        String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // This uses isLocationPermissionGranted, which needs both fine and coarse location.
        if (!isLocationPermissionGranted(fragment.getContext())) {
            fragment.requestPermissions(locationPermissions, 103);
        } else if (onPermissionsResult != null) {
            onPermissionsResult.granted();
        }
    }

    public static void askLocationPermission(Fragment fragment, PermissionsListener onPermissionsResult) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (onPermissionsResult != null) {
                onPermissionsResult.granted();
            }
        } else {
            // From API 23 onward the fragment is asked, so its onRequestPermissionsResult receives
            // code 103.
            askLocationPermissionAndroidM(fragment, onPermissionsResult);
        }
    }

    public static void askLocationPermission(AppCompatActivity appCompatActivity, PermissionsListener onPermissionsResult) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onPermissionsResult.granted();
        } else {
            // The activity overload uses its own private version, whose answer comes back to the
            // activity with code 104.
            askLocationPermissionAndroidM(appCompatActivity, onPermissionsResult);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void askLocationPermissionAndroidM(AppCompatActivity appCompatActivity, PermissionsListener onPermissionsResult) {
        String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!arePermissionsGranted(appCompatActivity, locationPermissions)) {
            appCompatActivity.requestPermissions(locationPermissions, 104);
        } else if (onPermissionsResult != null) {
            onPermissionsResult.granted();
        }
    }

    public static boolean isLocationServicesEnable(Context context) {
        // Below API 23 this reports location as on without asking the system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return isLocationEnabled(context);
        }
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null)
            try {
                // Only the GPS provider is checked, so a device whose location runs on network
                // providers alone reports false.
                return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e1) {
                // Any exception from the provider query counts as location being off.
                return false;
            }
        return false;
    }

    public static boolean isLocationPermissionGranted(Context context) {
        String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Because of short-circuiting, arePermissionsGranted is never reached below API 23.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (arePermissionsGranted(context, locationPermissions));
    }

    public static boolean isStoragePermissionGranted(Context context) {
        String[] writeExternal = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (arePermissionsGranted(context, writeExternal));
    }

    public static boolean isMicrophonePermissionGranted(Context context) {
        String[] microphonePermission = new String[]{Manifest.permission.RECORD_AUDIO};
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (arePermissionsGranted(context, microphonePermission));
    }

    /**
     * Returns false when the Wi-Fi service is unavailable as well as when Wi-Fi is off.
     */
    public static boolean isWiFiEnable(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    @SuppressLint("MissingPermission")
    public static boolean checkAndEnableWifiIfNeeded(Context context) {
        // Returns true when Wi-Fi is already on. Below API 23 it tries to switch Wi-Fi on and
        // returns whether that call succeeded. From API 23 onward, or when there is no manager, it
        // returns false.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifiManager != null) {
            if (wifiManager.isWifiEnabled())
                return true;

            if (Build.VERSION.SDK_INT < 23)
                return wifiManager.setWifiEnabled(true);
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean arePermissionsGranted(Context context, String... permissions) {
        // Collects the granted permissions and compares their count with the input length. An
        // empty array gives 0 == 0, which is true, and a duplicate entry counts once for each time
        // it appears.
        List<String> permissionsGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                permissionsGranted.add(permission);
            }
        }
        return (permissionsGranted.size() == permissions.length);
    }

    public static boolean isMinimumMarshmallow() {
        // LOLLIPOP_MR1 is API 22, so this is true from API 23, the same threshold the SDK_INT < 23
        // checks use.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static boolean isOreoOnePlus() {
        // O_MR1 is API 27, so this is true from Android 8.1 onward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }

    public static boolean checkLocationEnable(Context context) {
        // This gives the same result as isLocationServicesEnable: true below API 23, otherwise the
        // GPS provider state.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return isLocationEnabled(context);
        }
    }
}
