/*
 * Callback for a home list item click, with the clicked view, position, home and a live-view flag.
 */
package com.brimelio.homeinsurance.adapters.callbacks;

import android.view.View;

import uk.co.elnero.android.core_data.backend.models.home.Home;

public interface HomeListItemCallback {
    void onItemClick(View view, int position, Home home, boolean launchLiveView);
}
