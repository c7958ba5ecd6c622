/*
 * Pairs a camera list item's view model with the view holder that shows it, for either a regular
 * camera row or a subscription ad row. Each constructor sets at most one holder, so the getter for
 * the other holder returns null. Callers can check which holder is non-null to tell the kinds of
 * row apart.
 */
package com.brimelio.homeinsurance.ui.camera;

import com.brimelio.homeinsurance.adapters.holders.CameraViewHolder;
import com.brimelio.homeinsurance.adapters.holders.SubscriptionAdViewHolder;
import com.brimelio.homeinsurance.adapters.holders.SubscriptionTrialAdViewHolder;
import com.brimelio.homeinsurance.viewmodels.camera.CameraItemViewModel;

public class CamerasScrollItemData {

    private CameraViewHolder viewHolder;
    private SubscriptionAdViewHolder subscriptionAdViewHolder;
    private CameraItemViewModel itemDataViewModel;

    public CamerasScrollItemData(SubscriptionAdViewHolder subscriptionAdViewHolder, CameraItemViewModel itemDataViewModel) {
        this.subscriptionAdViewHolder = subscriptionAdViewHolder;
        this.itemDataViewModel = itemDataViewModel;
    }


    /**
     * The trial-ad holder is not kept: this constructor stores only the view model, so both holder
     * getters return null.
     */
    public CamerasScrollItemData(SubscriptionTrialAdViewHolder subscriptionTrialAdViewHolder, CameraItemViewModel itemDataViewModel) {
        this.itemDataViewModel = itemDataViewModel;
    }

    public CamerasScrollItemData(CameraViewHolder viewHolder, CameraItemViewModel itemDataViewModel) {
        this.viewHolder = viewHolder;
        this.itemDataViewModel = itemDataViewModel;
    }


    public CameraViewHolder getViewHolder() {
        return viewHolder;
    }

    public CameraItemViewModel getItemDataViewModel() {
        return itemDataViewModel;
    }

    public SubscriptionAdViewHolder getSubscriptionAdViewHolder() {
        return subscriptionAdViewHolder;
    }

}
