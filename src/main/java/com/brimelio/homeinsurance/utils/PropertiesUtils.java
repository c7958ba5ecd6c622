/*
 * Reads string values from the retail.properties asset and turns them into colours and drawables,
 * including the arming switch's full colour and icon set. Every lookup reopens and reparses the
 * file, so building one SwitchAssets reads it eight times.
 */
package com.brimelio.homeinsurance.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.brimelio.homeinsurance.ui.arming_switch.SwitchAssets;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtils {

    /**
     * An IO failure returns an empty string, while a key absent from the file returns null from
     * Properties.getProperty.
     */
    public static String getProperty(Context context, String key) {
        Properties properties;
        try {
            properties =  new Properties();
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open("retail.properties");
            properties.load(inputStream);
            return properties.getProperty(key);
        } catch (IOException e) {
            return "";
        }
    }

    public static Drawable getDrawableFromProperties(Context c, String propertiesKey) {
        String drawableName = PropertiesUtils.getProperty(c, propertiesKey);
        // Looks up the value as a drawable resource name in the app's own package; getIdentifier
        // gives 0 when no such name exists.
        int id = c.getResources().getIdentifier(
                drawableName,
                "drawable",
                c.getPackageName()
        );

        return ContextCompat.getDrawable(c, id);
    }

    public static SwitchAssets getArmingSwitchAssets(Context context) {
        SwitchAssets assets = new SwitchAssets();

        assets.setArmedColor(getColorFromProperties(context, "armingSwitchArmedColor"));
        assets.setArmingColor(getColorFromProperties(context, "armingSwitchArmingColor"));
        assets.setDisarmedColor(getColorFromProperties(context, "armingSwitchDisarmedColor"));
        assets.setWarningColor(getColorFromProperties(context, "armingSwitchWarningColor"));
        assets.setTextColor(getColorFromProperties(context, "armingSwitchTextColor"));

        assets.setIconTriggered(getDrawableFromProperties(context, "armingSwitchTriggeredIcon"));
        assets.setIconArmed(getDrawableFromProperties(context, "armingSwitchArmedIcon"));
        assets.setIconEmpty(getDrawableFromProperties(context, "armingSwitchEmptyIcon"));

        return assets;
    }

    private static int getColorFromProperties(Context context, String key) {
        // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB, so #FF0000 gives opaque red;
        // empty or null text from getProperty makes it throw.
        return Color.parseColor(PropertiesUtils.getProperty(context, key));
    }
}
