/*
 * Wraps each Home from the local database in a HomeViewModel together with the current user and
 * lists them in a RecyclerView. A tap calls chooseHome. If the tapped home is not the current one,
 * chooseHome stores it in both the data container and the database and disconnects the pusher
 * receiver. In every case it then reopens DashboardActivity on a clean back stack.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.adapters.HomeAdapter;
import com.brimelio.homeinsurance.viewmodels.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.retail.android.R;

/**
 * The user's homes; choosing one makes it the current home and reopens the dashboard on it.
 */
public class HomeChooserActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_home_chooser;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.drawer_menu_item_home));
        List<HomeViewModel> homes = new ArrayList<>();
        List<Home> homesList = dataManager.getDataBaseManager().getHomesList();
        // A null homes list gives the adapter an empty list rather than null.
        if (homesList != null) {
            for (Home home : homesList) {
                homes.add(new HomeViewModel(this, dataManager.getCurrentUser(), home));
            }
        }
        RecyclerView list = findViewById(R.id.home_chooser_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Of the adapter's click arguments only the Home is used; view, position and
        // launchLiveView are ignored.
        list.setAdapter(new HomeAdapter(homes, (view, position, home, launchLiveView) -> chooseHome(home)));
    }

    private void chooseHome(Home home) {
        Home current = dataManager.getDataBaseManager().getCurrentHome();
        // Homes are compared by id, not by object. Choosing the current home again skips the
        // update and the disconnect, but still reopens the dashboard.
        if (current == null || !current.getId().equals(home.getId())) {
            // Both the in-memory selection and the stored current home are set, so the two agree
            // before the dashboard reads either of them.
            dataManager.getDataContainer().setSelectedHome(home);
            dataManager.getDataBaseManager().setCurrentHome(home);
            // The disconnect happens only when the home actually changes.
            pusherReceiver.disconnectPusher();
        }
        runActivityWithCleanBackStack(DashboardActivity.class, null);
    }
}
