/*
 * Fragment that shows a vertical list of sections built by AmFamInsurancePageAdapter from the view
 * model's section list, then asks the view model to fetch content. In onFragmentReady the view
 * model must exist before the list is set up, because the adapter receives both the view model and
 * its sections list; the fetch runs last. An incident_tab_key argument other than -1 makes the
 * adapter open the group at position 1 as soon as it is attached. The fragment is passed to the
 * adapter as its callback, so it logs analytics events for two section expansions and opens the
 * dashboard's support chat.
 */
package com.brimelio.homeinsurance.fragments.insurance;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.adapters.AmFamInsurancePageAdapter;
import com.brimelio.homeinsurance.callbacks.AmfamInsuranceAdapterCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.viewmodels.insurance.AmFamInsuranceViewModel;

import uk.co.elnero.retail.android.R;

public class AmFamInsuranceFragment extends BaseFragment implements AmfamInsuranceAdapterCallback {

    @BindView(R.id.amfam_insurance_section_list)
    RecyclerView amfamInsuranceSectionList;

    private AmFamInsurancePageAdapter amFamInsurancePageAdapter;

    /**
     * Package-private and assigned only in initViewModel, so it is null until onFragmentReady
     * runs.
     */
    AmFamInsuranceViewModel viewModel;

    /**
     * @param incidentTab -1 when no section should be opened
     * @return Fragment
     */
    public static AmFamInsuranceFragment newInstance(int incidentTab) {
        // initSectionsList reads this key back with -1 as the default, so any other value, such as
        // 0 or 3, opens the same position 1.
        Bundle args = new Bundle();
        args.putInt("incident_tab_key", incidentTab);
        AmFamInsuranceFragment fragment = new AmFamInsuranceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        initViewModel();
        initSectionsList();
        viewModel.fetchContentFromContentful();
    }

    private void initViewModel() {
        viewModel = new AmFamInsuranceViewModel(getContext(), dataManager, contentRepository, subscriptionRepository, userRepository, sharedPreferencesInterface);
    }

    private void initSectionsList() {
        // The adapter receives viewModel and its section list here, which is why initViewModel
        // must run first.
        amFamInsurancePageAdapter = new AmFamInsurancePageAdapter(viewModel.getSectionsList(), dataManager, analyticsManager, this, getContext(), contentRepository, viewModel, getViewLifecycleOwner());
        amfamInsuranceSectionList.setLayoutManager(new LinearLayoutManager(getContext()));
        amfamInsuranceSectionList.setAdapter(amFamInsurancePageAdapter);
        if (getArguments() != null && getArguments().getInt("incident_tab_key", -1) != -1) {
            //If navigation argument exists - open the section at position 1
            amFamInsurancePageAdapter.onGroupClick(1);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_insurance_amfam;
    }

    @Override
    public void expandReadyHomeAssistSection() {
        sendAnalyticsDataEventContainsUserData("ready_home_assist_section_opened");
    }

    @Override
    public void expandHomeMaintanceSection() {
        sendAnalyticsDataEventContainsUserData("home_maintenance_section_opened");
    }

    @Override
    public void openIntercom() {
        // The chat opens only when the host is DashboardActivity; under any other activity the
        // call does nothing.
        if (getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) getActivity()).supportChat.showChat();
        }
    }
}
