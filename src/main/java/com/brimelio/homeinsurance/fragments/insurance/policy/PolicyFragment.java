/*
 * Starts with an empty InsuranceAdapter and reloads the policies from apiClient on every onResume,
 * replacing the adapter's data with each list that arrives. Tapping a policy opens
 * InsuranceDetailActivity with that Insurance. The add button opens the same screen with no
 * policy.
 */
package com.brimelio.homeinsurance.fragments.insurance.policy;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.activities.insurance.InsuranceDetailActivity;
import com.brimelio.homeinsurance.adapters.InsuranceAdapter;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import uk.co.elnero.android.core_data.backend.models.insurance.policy.Insurance;

import uk.co.elnero.retail.android.R;

/**
 * The list of the user's insurance policies; a policy opens its details, the add button a new one.
 */
public class PolicyFragment extends BaseFragment {

    public static final String TAG = "PolicyFragment";

    /**
     * Created in onFragmentReady and filled later by loadPolicies, so onFragmentReady must run
     * before the first result arrives.
     */
    private InsuranceAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_policy;
    }

    @Override
    protected void onFragmentReady() {
        View root = getView();
        RecyclerView list = root.findViewById(R.id.policy_list);
        // The adapter starts with an empty list; each row's getData() Insurance is what a tap
        // opens.
        adapter = new InsuranceAdapter(new ArrayList<>(), item -> openPolicy(item.getData()));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        root.findViewById(R.id.policy_add_button).setOnClickListener(v -> openPolicy(null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume, not once, means that returning from the detail screen fetches the
        // list again and shows any change made there.
        loadPolicies();
    }

    private void loadPolicies() {
        // subscriptions comes from BaseFragment; when it is null no request is made and the list
        // keeps what it had.
        if (subscriptions == null) {
            return;
        }
        // The subscription is added to subscriptions alongside the fragment's other subscriptions
        // rather than kept on its own.
        subscriptions.add(apiClient.getInsurances().subscribe(new Subscriber<List<InsuranceViewModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only reported to Crashlytics; the list keeps its previous rows and
                // the user sees no message.
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            @Override
            public void onNext(List<InsuranceViewModel> insurances) {
                // A result that arrives after the fragment is detached, or a null list, is
                // ignored.
                if (isAdded() && insurances != null) {
                    adapter.updateDate(insurances);
                }
            }
        }));
    }

    private void openPolicy(Insurance insurance) {
        Intent intent = new Intent(getActivity(), InsuranceDetailActivity.class);
        // A null policy, as from the add button, starts the detail screen without BUNDLE_DATA.
        if (insurance != null) {
            intent.putExtra(InsuranceDetailActivity.BUNDLE_DATA, insurance);
        }
        startActivity(intent);
    }
}
