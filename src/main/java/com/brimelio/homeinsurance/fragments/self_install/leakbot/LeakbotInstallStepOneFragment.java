/*
 * First step of the Leakbot install flow, where the user types the device ID and moves on.
 * onFragmentReady attaches a text watcher and an upper-casing filter to idEdit; the watcher
 * enables the next button when the text is exactly eight characters long. On click, the typed ID
 * goes to the LeakbotIdSetCallback first and only then does FlowManagerCallback.onNextClick
 * advance the flow, so the ID is already stored when the next step starts.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.ui.text_views.CustomMaterialEditText;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepOneFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepOneFragment.class.getSimpleName();

    private FlowManagerCallback flowManagerCallback;
    /**
     * Set only by newInstance; onNextClick dereferences it without a check, so the fragment must
     * be built through newInstance.
     */
    LeakbotIdSetCallback leakbotIdSetCallback;

    @BindView(R.id.leakbot_step_one_id)
    CustomMaterialEditText idEdit;

    @BindView(R.id.leakbot_install_step_one_ready_to_connect_button)
    TextView nextButton;

    public static LeakbotInstallStepOneFragment newInstance(FlowManagerCallback callback,
                                                            LeakbotIdSetCallback idSetCallback) {
        LeakbotInstallStepOneFragment fragment = new LeakbotInstallStepOneFragment();
        fragment.flowManagerCallback = callback;
        fragment.leakbotIdSetCallback = idSetCallback;
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_step_one;
    }

    @Override
    protected void onFragmentReady() {
        setupListeners();
    }

    @OnClick(R.id.leakbot_install_step_one_ready_to_connect_button)
    void onNextClick() {
        // Reads the text at click time, after the AllCaps filter, so an ID typed as ab12cd34 is
        // passed on as AB12CD34.
        leakbotIdSetCallback.setLeakbotId(idEdit.getText().toString());
        flowManagerCallback.onNextClick();
    }

    private void setupListeners() {
        idEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // enable or disable button based on the ID length
                nextButton.setEnabled(s.length() == 8);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // AllCaps upper-cases letters as they are entered, before they reach the text the watcher
        // measures; case does not change the length test.
        idEdit.setFilters(new InputFilter[]{
                new InputFilter.AllCaps()
        });
    }
}
