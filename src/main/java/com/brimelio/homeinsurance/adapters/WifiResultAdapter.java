/*
 * Lists scanned Wi-Fi networks as rows showing the name, a lock icon when encrypted and a signal
 * icon picked from a 0 to 1 level; tapping a row hides the keyboard and reports the network name
 * through ItemSelectedCallback.
 */
package com.brimelio.homeinsurance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.holders.WiFiChooserItemViewHolder;
import com.brimelio.homeinsurance.helpers.SoftKeyboardHelper;
import com.brimelio.homeinsurance.interfaces.insurance.ItemSelectedCallback;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.SSIDData;
import uk.co.elnero.retail.android.R;

public class WifiResultAdapter extends RecyclerView.Adapter<WiFiChooserItemViewHolder> {

    /**
     * Starts empty, so a null list in the constructor gives zero rows; a non-null list is kept by
     * reference, so outside changes to it show after a notify.
     */
    private List<SSIDData> scanResults = new ArrayList<>();
    private ItemSelectedCallback onItemClick;

    public WifiResultAdapter(List<SSIDData> scanResults, ItemSelectedCallback onItemClick) {
        if (scanResults != null) {
            this.scanResults = scanResults;
        }
        this.onItemClick = onItemClick;
    }

    @Override
    public WiFiChooserItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_result, parent, false);
        return new WiFiChooserItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(WiFiChooserItemViewHolder holder, int position) {
        SSIDData ssidData = scanResults.get(position);
        holder.networkName.setText(ssidData.getSsid());
        holder.networkLockIcon.setVisibility(ssidData.getmEncryption() ? View.VISIBLE : View.GONE);
        holder.networkSignal.setImageResource(getSignalIconId(ssidData.getLevel()));

        // The listener is set again on every bind, so a recycled row reports the network it
        // currently shows.
        holder.mainView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                new SoftKeyboardHelper().hide(view);
                // Always reports index 0, with the name read back from the bound text view rather
                // than from the position.
                onItemClick.onItemSelected(0, holder.networkName.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return scanResults.size();
    }

    /**
     * @param levelPercent 0 to 1 value range
     */
    private int getSignalIconId(double levelPercent){
        // The thresholds are exclusive: exactly 0.75 gives wifi_signal_2, 0.8 gives wifi_signal_3,
        // and 0.25 or below gives wifi_signal_0.
        if (levelPercent > 0.75) {
            return R.drawable.wifi_signal_3;
        } else if (levelPercent > 0.5) {
            return R.drawable.wifi_signal_2;
        } else if (levelPercent > 0.25) {
            return R.drawable.wifi_signal_1;
        } else {return R.drawable.wifi_signal_0;}
    }
}
