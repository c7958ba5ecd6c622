/*
 * Keeps the providers list and the selection callback handed to newInstance, and in
 * onFragmentReady shows them in a RecyclerView through InsuranceProvidersAdapter. The adapter does
 * the rest of the work: the callback goes to it unchanged and is never used here.
 */
package com.brimelio.homeinsurance.fragments.insurance.policy;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.InsuranceProvidersAdapter;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.interfaces.insurance.ItemSelectedCallback;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceProviders;
import uk.co.elnero.retail.android.R;

/**
 * The list of insurance providers to choose a policy's provider from.
 */
public class PolicyProvidersFragment extends BaseFragment {

    public static final String TAG = "PolicyProvidersFragment";

    /**
     * Defaults to an empty list, so a null passed to newInstance reaches the adapter as an empty
     * list instead of null.
     */
    private List<InsuranceProviders> providers = new ArrayList<>();
    private ItemSelectedCallback itemSelectedCallback;

    public static PolicyProvidersFragment newInstance(List<InsuranceProviders> providers, ItemSelectedCallback callback) {
        PolicyProvidersFragment fragment = new PolicyProvidersFragment();
        if (providers != null) {
            // The caller's list object is kept as it is, not copied, so the caller's later changes
            // to it are what the adapter will see.
            fragment.providers = providers;
        }
        fragment.itemSelectedCallback = callback;
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_policy_providers;
    }

    @Override
    protected void onFragmentReady() {
        RecyclerView list = getView().findViewById(R.id.policy_providers_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The callback may be null; it is passed on unchanged.
        list.setAdapter(new InsuranceProvidersAdapter(providers, itemSelectedCallback));
    }
}
