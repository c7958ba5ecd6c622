/*
 * Lists the given Wi-Fi networks in a vertical RecyclerView with dividers, using a
 * WifiResultAdapter built from that list and the selection callback. The list and the callback
 * come only from newInstance and are passed to the adapter unchanged. When opened from
 * StepSetWifiFragment, the callback writes the picked name into its field and goes back.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimelio.homeinsurance.adapters.WifiResultAdapter;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.interfaces.insurance.ItemSelectedCallback;
import com.brimelio.homeinsurance.ui.SimpleDividerItemDecoration;

import java.util.List;

import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.SSIDData;
import uk.co.elnero.retail.android.R;

public class WiFiChooserFragment extends BaseFragment {

    public static final String TAG = WiFiChooserFragment.class.getSimpleName();

    @BindView(R.id.wifi_chooser_list)
    RecyclerView wifiChooserList;

    /**
     * Neither value is saved in fragment arguments, so both exist only on an instance made by
     * newInstance.
     */
    private List<SSIDData> wifiNetworks;
    private ItemSelectedCallback itemSelected;

    public static WiFiChooserFragment newInstance(List<SSIDData> wifiNetworks, ItemSelectedCallback itemSelected) {
        WiFiChooserFragment wiFiChooserFragment = new WiFiChooserFragment();
        wiFiChooserFragment.wifiNetworks = wifiNetworks;
        wiFiChooserFragment.itemSelected = itemSelected;
        return wiFiChooserFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_wifi_chooser;
    }

    @Override
    protected void onFragmentReady() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Layout manager and divider are set up before the adapter is attached.
        wifiChooserList.setLayoutManager(new LinearLayoutManager(getContext()));
        wifiChooserList.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        initRecyclerViewAdapter();
    }

    private void initRecyclerViewAdapter() {
        WifiResultAdapter adapter = new WifiResultAdapter(wifiNetworks, itemSelected);
        wifiChooserList.setAdapter(adapter);
    }
}
