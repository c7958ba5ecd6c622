/*
 * Two-page picker that turns a JSON mapping into a task id for the host. onDialogReady parses the
 * mapping argument into a multimap from service type to task names, using keys that are either a
 * service alone or "service/task", and fills the first radio group with service types. Next either
 * opens the task page or, for a service without tasks, looks the id up at once; Back returns to
 * the service page or dismisses. The id found goes to the callback taken in onAttach.
 */
package com.brimelio.homeinsurance.fragments.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.fragments.dialog.helpers.RequestUrgentAssistanceDialogCallback;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.elnero.retail.android.R;

public class RequestUrgentAssistanceDialog extends BaseDialogFragment {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.service_type_section)
    View serviceTypeSection;
    @BindView(R.id.task_type_section)
    View taskTypeSection;
    @BindView(R.id.service_type_radio_button_group)
    RadioGroup serviceTypeRadioButtonGroup;
    @BindView(R.id.task_type_radio_button_group)
    RadioGroup taskTypeRadioButtonGroup;

    /**
     * A key without a slash adds an empty task name, which nextButtonOnClick uses to skip the task
     * page.
     */
    private Multimap<String, String> homeAvisorCategoryMapping;
    /**
     * Kept whole so the selected labels can be joined back into the original key to read the id.
     */
    private JSONObject originalMapping;
    /**
     * 0 shows the service page, 1 the task page.
     */
    private int currentPageIndex = 0;
    private RequestUrgentAssistanceDialogCallback requestUrgentAssistanceDialogCallback;

    /**
     * The host must implement RequestUrgentAssistanceDialogCallback, or the cast below throws
     * ClassCastException on attach.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host, the parent fragment or else the activity, takes the chosen task id.
        requestUrgentAssistanceDialogCallback = (RequestUrgentAssistanceDialogCallback) (getParentFragment() != null ? getParentFragment() : context);
    }

    @OnClick(R.id.back_button)
    public void backButtonOnClick(){
        if(currentPageIndex == 0){
            dismiss();
        }else{
            currentPageIndex -= 1;
            toggleViews(currentPageIndex);
            // The task buttons are dropped so that the next visit rebuilds them for the newly
            // chosen service. A later service without tasks then reads an empty task label.
            taskTypeRadioButtonGroup.removeAllViews();
        }
    }

    @OnClick(R.id.next_button)
    public void nextButtonOnClick(){
        // Next does nothing until a button on the current page is checked.
        if(currentPageIndex == 0 && serviceTypeRadioButtonGroup.getCheckedRadioButtonId() != -1 ){

            String selectedRadioButtonLabel = getSelectedRadioButtonLabel(serviceTypeRadioButtonGroup);
            Collection<String> homeAvisorCategoryList = homeAvisorCategoryMapping.get(selectedRadioButtonLabel);

            // Example: from {"Plumbing/Leak":"101","Plumbing/Drain":"102","Roofing":"200"},
            // Plumbing maps to Leak and Drain and opens the task page, while Roofing maps to an
            // empty name and sends 200 at once. If a service has both a plain key and task keys,
            // the empty name wins and the plain key is used.
            if(!homeAvisorCategoryList.contains("")){
                currentPageIndex += 1;
                prepareTaskTypeList(homeAvisorCategoryList);
                toggleViews(currentPageIndex);
            }else{
                getHomeAdvisorTaskID();
            }
        }else if( currentPageIndex == 1 && taskTypeRadioButtonGroup.getCheckedRadioButtonId() != -1 ){
            getHomeAdvisorTaskID();
        }
    }

    private void prepareData(String homeAdvisorMappingData){
        try {
            originalMapping = new JSONObject(homeAdvisorMappingData);
            JSONArray ja = originalMapping.names();
            prepareHomeAdvisorCategoryMap( ja );

            prepareServiceTypeList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void prepareHomeAdvisorCategoryMap(JSONArray ja){
        for (int i=0; i < ja.length(); i++) {
            try {
                String name = ja.get(i).toString();

                // Only the parts before and after the first slash are used; "A/B/C" gives service
                // A and task B.
                String[] splitString = name.split("/");

                if(splitString.length == 1){
//                  Category row has no Task row, assign an empty task name
                    homeAvisorCategoryMapping.put(splitString[0], "");
                }else{
                    homeAvisorCategoryMapping.put(splitString[0], splitString[1]);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void prepareServiceTypeList(){
        // put all keys from the multi-map into a list to avoid any duplication
        ArrayList<String> serviceTypeList = new ArrayList<String> (homeAvisorCategoryMapping.asMap().keySet());
        int index = 0;
        for(String value : serviceTypeList){
            RadioButton  rb = new RadioButton(getContext());
            rb.setText(value);
            rb.setId(index);
            serviceTypeRadioButtonGroup.addView(rb);
            index +=1;
        }
    }

    private void prepareTaskTypeList(Collection<String> taskTypeList){
        taskTypeRadioButtonGroup.clearCheck();
        taskTypeRadioButtonGroup.removeAllViews();
        // Ids restart at 0 for each new list, matching the child positions that
        // getSelectedRadioButtonLabel reads.
        int index = 0;
        for(String value : taskTypeList){
            RadioButton rb = new RadioButton(getContext());
            rb.setText(value);
            rb.setId(index);
            taskTypeRadioButtonGroup.addView(rb);
            index +=1;
        }
    }

    @Override
    protected void onDialogReady() {

        // Created here, before prepareData fills it, so the mapping starts empty each time the
        // view is built.
        homeAvisorCategoryMapping = ArrayListMultimap.create();

        if(getArguments() != null){
            prepareData(getArguments().getString("home_advisor_mapping_data"));
        }
    }

    private void toggleViews(int pageIndex){
        if(pageIndex == 0){
            dialogTitle.setText(R.string.dialog_request_urgent_assistance_service_type);
            serviceTypeSection.setVisibility(View.VISIBLE);
            taskTypeSection.setVisibility(View.GONE);
        }else{
            dialogTitle.setText(R.string.dialog_request_urgent_assistance_task_type);
            serviceTypeSection.setVisibility(View.GONE);
            taskTypeSection.setVisibility(View.VISIBLE);
        }
    }

    private String getSelectedRadioButtonLabel(RadioGroup radioGroup){
        String selectedRadioButtonName = "";
        // An empty group gives an empty label, as the task group does for a service without tasks.
        if(radioGroup.getChildCount() != 0){
            // radio button ids are their positions in the group
            int id = radioGroup.getCheckedRadioButtonId();
            View radioButton = radioGroup.getChildAt(id);
            selectedRadioButtonName = ((RadioButton) radioButton).getText().toString();
        }

        return selectedRadioButtonName;
    }

    private void getHomeAdvisorTaskID(){
        String selectedServiceTypeRadioLabel = getSelectedRadioButtonLabel(serviceTypeRadioButtonGroup);
        String selectedTaskTypeRadioLabel = getSelectedRadioButtonLabel(taskTypeRadioButtonGroup);

        try {
            String taskId;

            // Example: service Plumbing with task Leak reads the key "Plumbing/Leak"; an empty
            // task label reads the service key alone, such as "Roofing".
            if(!selectedTaskTypeRadioLabel.equals("")){
                String key = selectedServiceTypeRadioLabel+"/"+selectedTaskTypeRadioLabel;
                taskId = originalMapping.getString(key);
            }else{
                taskId = originalMapping.getString(selectedServiceTypeRadioLabel);
            }

            requestUrgentAssistanceDialogCallback.requestProfessionalAssistance(taskId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_request_urgent_assistance;
    }
}
