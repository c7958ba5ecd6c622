/*
 * Holds a network row's name TextView, its signal-level and lock ImageViews, and its main_view
 * container. WiFiChooserItemViewHolder_ViewBinding assigns these public fields and nulls them on
 * unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class WiFiChooserItemViewHolder extends BaseSectionItemViewHolder {

    @BindView(R.id.wifi_network_name)
    public TextView networkName;

    @BindView(R.id.wifi_network_signal_level)
    public ImageView networkSignal;

    @BindView(R.id.wifi_network_lock_icon)
    public ImageView networkLockIcon;

    @BindView(R.id.main_view)
    public View mainView;

    public WiFiChooserItemViewHolder(View itemView) {
        super(itemView);
    }
}
