/*
 * Kinds of boost advert: full screen, snackbar or scheduling.
 */
package com.brimelio.homeinsurance.viewmodels.camera;

public enum BoostAdType {
    FULLSCREEN_AD,
    SNACKBAR_AD,
    SCHEDULING_AD
}
