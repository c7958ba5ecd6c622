/*
 * Selects which text, icon and background adjustSnackbarToType applies.
 */
package com.brimelio.homeinsurance.ui.snackbar;

public enum SnackbarType {
    CAMERA_UPDATE,
    BOOST_AD;
}
