/*
 * Builds the dashboard's device sections. Each row is one group of things that
 * CamerasAndDevicesViewModel aggregates by room, and shows the group's category name, a camera
 * strip and a fixed-height list of the other devices. addCamerasAndDevices loads things into the
 * view model and has it regroup them. It then creates one ThingsAdapter per group in the same
 * order, so thingsAdapters and the group list share indexes. updateThing pushes a changed thing
 * into each per-group adapter that holds its id.
 */
package com.brimelio.homeinsurance.adapters.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.ThingsAdapter;
import com.brimelio.homeinsurance.adapters.callbacks.CameraAdapterCallback;
import com.brimelio.homeinsurance.adapters.holders.ActiveAlertsViewHolder;
import com.brimelio.homeinsurance.adapters.holders.BaseViewHolder;
import com.brimelio.homeinsurance.adapters.holders.DevicesViewHolder;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.TrialHelper;
import com.brimelio.homeinsurance.utils.stickyheaders.StickyHeaderLayoutManager;
import com.brimelio.homeinsurance.viewmodels.ActiveAlertViewModel;
import com.brimelio.homeinsurance.viewmodels.device.CamerasAndDevicesViewModel;
import com.brimelio.homeinsurance.viewmodels.device.ThingsViewModel;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay.FirmwareUpdateManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.retail.android.R;

public class DashboardAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<ActiveAlertViewModel> activeAlertViewModels = new ArrayList<>();
    /**
     * One device-list adapter per room group, at the same index as its group; onBindDevices relies
     * on this when it picks thingsAdapters.get(position).
     */
    private final List<ThingsAdapter> thingsAdapters = new ArrayList<>();
    private final CamerasAndDevicesViewModel camerasAndDevicesViewModel;

    private final Context context;
    private final CameraAdapterCallback cameraAdapterCallback;
    private final TenantManager tenantManager;
    private final LifecycleOwner hostFragmentLifecycleOwner;
    private final SubscriptionRepository subscriptionRepository;
    private final FirmwareUpdateManager firmwareUpdateManager;
    private final DataManager dataManager;
    private final AnalyticsManager analyticsManager;

    /**
     * Days left in the trial, passed to each camera strip; stays 0 unless auto-enroll boost was
     * active when the adapter was built.
     */
    private int trialDays = 0;

    public DashboardAdapter(
            @NonNull final Context context,
            @NonNull DataManager dataManager,
            @NonNull final CameraAdapterCallback cameraAdapterCallback,
            @NonNull final TenantManager tenantManager,
            @NonNull final ContentRepository contentRepository,
            @NonNull final LifecycleOwner hostFragmentLifecycleOwner,
            @NonNull final SubscriptionRepository subscriptionRepository,
            @NonNull final FirmwareUpdateManager firmwareUpdateManager,
            @NonNull final AnalyticsManager analyticsManager) {
        this.context = context;
        // The adapter creates and owns this view model; it holds the things and their room groups,
        // which every count and bind reads.
        this.camerasAndDevicesViewModel = new CamerasAndDevicesViewModel(
                context,
                dataManager,
                contentRepository,
                subscriptionRepository);
        this.cameraAdapterCallback = cameraAdapterCallback;
        // Trial state is read once here, so later changes in DataManager do not update trialDays
        // for this adapter.
        final Boolean isAutoEnrollBoostActive = TrialHelper.isAutoEnrollBoostActive(dataManager);
        this.tenantManager = tenantManager;
        this.dataManager = dataManager;
        this.hostFragmentLifecycleOwner = hostFragmentLifecycleOwner;
        this.firmwareUpdateManager = firmwareUpdateManager;
        this.subscriptionRepository = subscriptionRepository;
        this.analyticsManager = analyticsManager;

        if (isAutoEnrollBoostActive) {
            trialDays = TrialHelper.daysToFinishTrial(dataManager.getSubscriptionEndDate());
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view;

        switch (viewType) {
            case 0:
                view = layoutInflater.inflate(R.layout.item_active_alert, parent, false);
                return new ActiveAlertsViewHolder(view);
            case 2:
                view = layoutInflater.inflate(R.layout.item_devices, parent, false);
                return new DevicesViewHolder(view, firmwareUpdateManager);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Dispatch uses the holder's view type, which matches the layout that onCreateViewHolder
        // inflated for it.
        switch (holder.getItemViewType()) {
            case 0:
                onBindActiveAlerts((ActiveAlertsViewHolder) holder, position);
                break;
            case 2:
                onBindDevices((DevicesViewHolder) holder, position);
                break;
        }
    }

    private void onBindActiveAlerts(@NonNull ActiveAlertsViewHolder holder, int position) {
        // As in the alert list, only position 0 shows the header.
        if (position != 0) {
            holder.activeAlertHeader.setVisibility(View.GONE);
        } else {
            holder.activeAlertHeader.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(activeAlertViewModels.get(position).getOnClickListener());
    }

    private void onBindDevices(@NonNull DevicesViewHolder holder, int position) {
        // The category name comes from the first thing in the group, so every group must hold at
        // least one thing.
        holder.devicesCategoryName.setText(camerasAndDevicesViewModel.getCamerasAndDevicesWithinSameRoomList()
                .get(position).get(0).realmGet$display_category());

        // The strip is set up only for groups that have cameras; other groups hide it, so a
        // recycled row does not show another group's cameras.
        if (!camerasAndDevicesViewModel.getCameras(position).isEmpty()) {
            holder.devicesCamerasScrollView.setTrialDays(trialDays);
            holder.devicesCamerasScrollView.setDataManager(dataManager);
            holder.devicesCamerasScrollView.setTenantManager(tenantManager);
            holder.devicesCamerasScrollView.setSubscriptionRepository(subscriptionRepository);
            holder.devicesCamerasScrollView.setAnalyticsManager(analyticsManager);
            holder.devicesCamerasScrollView.setViewModel(camerasAndDevicesViewModel);
            holder.devicesCamerasScrollView.setHostFragment(hostFragmentLifecycleOwner);
            // The managers, view model, trial days and host lifecycle owner are set before the
            // cameras are added; the callback and the firmware manager are set afterwards.
            holder.devicesCamerasScrollView.addOrUpdateCameras(camerasAndDevicesViewModel.getCameras(position));
            holder.devicesCamerasScrollView.setCallback(cameraAdapterCallback);
            holder.devicesCamerasScrollView.setVisibility(View.VISIBLE);
            holder.devicesCamerasScrollView.setFirmwareUpdateManager(firmwareUpdateManager);
        } else {
            holder.devicesCamerasScrollView.setVisibility(View.GONE);
        }

        if (!camerasAndDevicesViewModel.getDevices(position).isEmpty()) {
            // Size the list so every device row fits without scrolling
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.devicesList.getLayoutParams();
            // The height is the device count times the row height, plus 1 px; for 3 devices and a
            // row height of 120 px this gives 3 × 120 + 1 = 361 px.
            params.height =
                    camerasAndDevicesViewModel.getDevices(position).size() *
                            holder.itemView.getContext().getResources()
                                    .getDimensionPixelOffset(R.dimen.devices_item_height) +
                            1;
            holder.devicesList.setLayoutParams(params);

            // Uses the adapter built for this group in addCamerasAndDevices; each bind creates a
            // new StickyHeaderLayoutManager.
            holder.devicesList.setAdapter(thingsAdapters.get(position));
            holder.devicesList.setLayoutManager(new StickyHeaderLayoutManager());

            holder.devicesList.setVisibility(View.VISIBLE);
        } else {
            holder.devicesList.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the room groups, so this is 0 until addCamerasAndDevices has run.
        return camerasAndDevicesViewModel.getCamerasAndDevicesWithinSameRoomList().size();
    }

    // Every row is a devices section
    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    public void addCamerasAndDevices(@NonNull List<Thing> things) {
        // Both the view model and thingsAdapters are cleared, so each call rebuilds the adapters.
        clearCamerasAndDevices();

        // setThings must come before aggregation, because aggregation builds the group list that
        // the loop below walks.
        camerasAndDevicesViewModel.setThings(things);
        camerasAndDevicesViewModel.aggregateCamerasAndDevicesWithinSameRoom();

        for (int i = 0; i < camerasAndDevicesViewModel.getCamerasAndDevicesWithinSameRoomList().size(); i++) {
            // Each group's adapter gets a ThingsViewModel holding only that group's devices, and
            // its header flag is set to false before the adapter is stored.
            ThingsAdapter adapter = new ThingsAdapter(
                    context, new ThingsViewModel(context, camerasAndDevicesViewModel.getDevices(i), true),
                    tenantManager);
            adapter.shouldHeaderBeShown(false);
            thingsAdapters.add(adapter);
        }

        notifyDataSetChanged();
    }

    /**
     * Empties the view model and the per-group adapters together, so the two lists stay the same
     * length.
     */
    private void clearCamerasAndDevices() {
        camerasAndDevicesViewModel.clearData();
        thingsAdapters.clear();
    }

    public void updateThing(@NonNull Thing updatedThing) {
        // Checks every group rather than stopping at the first match, so a thing found in several
        // groups is updated in each. Only the matching ThingsAdapters are called; this adapter is
        // not notified.
        for (int i = 0; i < thingsAdapters.size(); i++) {
            if (thingsAdapters.get(i).containsThing(updatedThing.getId())) {
                thingsAdapters.get(i).updateThing(updatedThing);
            }
        }
    }
}
