/*
 * Modal progress-and-result dialog for an assistance request. onDialogReady reads the request
 * type, professional name and phone number from the arguments, fills the success text and calls
 * toggleView, which shows either the waiting section with its message or the result section. The
 * host can call toggleView again to move from waiting to the result. Because setDialogAsModal
 * turns off cancelling, the OK button is the user's way to close it.
 */
package com.brimelio.homeinsurance.fragments.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class RequestUrgentAssistanceApiCallDialog extends BaseDialogFragment {

    @BindView(R.id.data_waiting_information)
    CustomTextView dataWaitingInformation;
    @BindView(R.id.api_call_section)
    View apiCallSection;
    @BindView(R.id.api_call_result_section)
    View apiCallResultSection;
    @BindView(R.id.success_info)
    CustomTextView successInfo;

    @OnClick(R.id.ok_button)
    public void okOnClick(){
        dismiss();
    }

    @Override
    protected void onDialogReady() {
        setDialogAsModal();

        if(getArguments() != null){
            DialogApiRequestType dialogApiRequestType = (DialogApiRequestType) getArguments().getSerializable("dialogApiRequestType");
            String proName = getArguments().getString("proName");
            String userPhoneNumber = getArguments().getString("userPhoneNumber");

            // The success message needs both values; if either argument is missing, the text stays
            // as the layout set it.
            if( proName != null && userPhoneNumber != null){
                successInfo.setText(getContext().getString(R.string.dialog_request_urgent_assistance_success_information, proName, userPhoneNumber));
            }

            if(dialogApiRequestType != null){
                toggleView(dialogApiRequestType);
            }

        }
    }

    public void toggleView(DialogApiRequestType dialogApiRequestType){
        // Strings come from the activity, so a call made while the dialog is detached changes
        // nothing.
        if(getActivity() != null){
            switch (dialogApiRequestType){
                case REQUEST_PRO:
                    dataWaitingInformation.setText(getActivity().getString(R.string.dialog_request_urgent_assistance_finding_qualified_service_professional));
                    apiCallSection.setVisibility(View.VISIBLE);
                    apiCallResultSection.setVisibility(View.GONE);
                    break;
                case CALL_PRO:
                    dataWaitingInformation.setText(getActivity().getString(R.string.dialog_request_urgent_assistance_contacting_selected_service_professional));
                    apiCallSection.setVisibility(View.VISIBLE);
                    apiCallResultSection.setVisibility(View.GONE);
                    break;
                case SUCCESS_INFO:
                    // The waiting message is left as it was; only the visibility of the two
                    // sections changes.
                    apiCallResultSection.setVisibility(View.VISIBLE);
                    apiCallSection.setVisibility(View.GONE);
                    break;
            }
        }


    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_request_urgent_assistance_api_call;
    }
}
