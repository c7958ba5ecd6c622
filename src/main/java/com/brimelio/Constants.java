/*
 * Shared constants for the app, plus getSubscriptionItem, which reads a value from properties
 * under a key chosen per tenant.
 */
package com.brimelio;

import android.content.Context;

import com.brimelio.homeinsurance.utils.PropertiesUtils;

import uk.co.elnero.android.core_tenant.TenantManager;

public class Constants {

    /**
     * Id of the camera-state attribute holding the motion zones (a JSON list of zones).
     */
    public static final String MOTION_ZONE_ATTRIBUTE_KEY = "motion_detection_zones";

    /**
     * The Play Billing SKU of the Boost subscription: the flavour's properties asset, under the
     * key the tenant names (staging SKU for dev and UAT builds).
     */
    public static String getSubscriptionItem(Context context) {
        // A new TenantManager is built on every call; nothing is cached.
        return PropertiesUtils.getProperty(context, new TenantManager(context).getSkuId());
    }
}
