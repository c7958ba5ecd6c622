/*
 * Reads and writes typed values in the app's private SharedPreferences file named after the
 * package. Most accessors prefix each key with the package name. Encrypted strings layer
 * EncryptionUtils over the plain string accessors, and the motion-zones model is stored as Gson
 * JSON. Writes use apply, which updates the in-memory map at once and writes to disk later.
 */
package uk.co.elnero.android.core_data.db.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import uk.co.elnero.android.core_data.backend.models.HualaiSdkMotionZonesModel;

public class PrefsHelper {

    private Gson gson = new Gson();
    private SharedPreferences reader;
    private String packageName;

    public PrefsHelper(Context context) {
        reader = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        packageName = context.getPackageName();
    }

    public void setEncryptedString(String param, String value) {
        setString(param, EncryptionUtils.encryptValue(value));
    }

    public String getDecryptedString(String param, String def) {
        String value = getString(param, def);
        value = EncryptionUtils.decryptValue(value);
        // Any empty result, whether from a missing key or a failed decryption, yields def; the
        // stored def itself is also passed through decryption first.
        return !value.isEmpty() ? value : def;
    }

    public void setString(String param, String value) {
        SharedPreferences.Editor editor = reader.edit();
        editor.putString(packageName + param, value);
        editor.apply();
    }

    public String getString(String param, String def) {
        return reader.getString(packageName + param, def);
    }

    public void setInt(String param, int value) {
        SharedPreferences.Editor editor = reader.edit();
        editor.putInt(packageName + param, value);
        editor.apply();
    }

    public void setLong(String param, long value) {
        SharedPreferences.Editor editor = reader.edit();
        editor.putLong(packageName + param, value);
        editor.apply();
    }

    public void setBoolean(String param, boolean value) {
        SharedPreferences.Editor editor = reader.edit();
        editor.putBoolean(packageName + param, value);
        editor.apply();
    }

    public boolean getBoolean(String param, boolean def) {
        return reader.getBoolean(packageName + param, def);
    }

    public int getInt(String param, int def) {
        return reader.getInt(packageName + param, def);
    }

    public long getLong(String param, long def) {
        return reader.getLong(packageName + param, def);
    }

    public void setMotionZonesModel(String param, HualaiSdkMotionZonesModel model) {
        SharedPreferences.Editor editor = reader.edit();

        // Gson writes a null model as "null", which fromJson reads back as null.
        String url = gson.toJson(model);

        editor.putString(packageName + param, url);
        editor.apply();
    }

    public HualaiSdkMotionZonesModel getMotionZonesModel(String param) {
        String value = reader.getString(packageName + param, "");
        // An empty string stands for absent, so an empty stored value also reads as null.
        if (value.equals("")) {
            return null;
        } else {
            return gson.fromJson(value, HualaiSdkMotionZonesModel.class);
        }
    }

    public void clearMotionZonesModel(String param) {
        SharedPreferences.Editor editor = reader.edit();
        editor.remove(packageName + param);
        editor.apply();
    }

    /**
     * Uses the key exactly as given, with no package prefix, so it matches entries written by
     * putCameraUpdatingMacToCache but not those from the prefixed setters.
     */
    public void removeValueFromCache(String param) {
        SharedPreferences.Editor editor = reader.edit();
        editor.remove(param);
        editor.apply();
    }

    /**
     * Keyed by the raw MAC string without the package prefix; removeValueFromCache(mac) deletes
     * it.
     */
    public void putCameraUpdatingMacToCache(String mac, String currentAppVersion) {
        SharedPreferences.Editor editor = reader.edit();
        editor.putString(mac, currentAppVersion);
        editor.apply();
    }
}
