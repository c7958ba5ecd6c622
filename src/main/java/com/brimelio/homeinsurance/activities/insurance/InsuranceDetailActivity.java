/*
 * Shows one insurance policy, or a blank one to add, in read-only or edit mode, and sends its
 * changes, deletion and attachments to the backend through the inherited apiClient. The policy
 * arrives as a parcelable extra and is wrapped in an InsuranceDetailsViewModel that the fields,
 * chooser dialogs and price switch all read and write, and that getChooserData later replaces with
 * the backend's copy. The one toolbar menu item toggles between Edit and Save. Save validates the
 * required fields, then updates an existing policy or creates a new one together with its
 * collected attachments. Attachments sit in a three-column grid; for a saved policy each new file
 * is uploaded after a one-second delay, while for a new policy they are only collected until
 * creation.
 */
package com.brimelio.homeinsurance.activities.insurance;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.InsuranceAttachmentAdapter;
import com.brimelio.homeinsurance.fragments.insurance.policy.PolicyProvidersFragment;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.helpers.FieldValidationHelper;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.helpers.ViewUpdateHelper;
import com.brimelio.homeinsurance.interfaces.insurance.InsuranceAdapterCallback;
import com.brimelio.homeinsurance.interfaces.insurance.ItemSelectedCallback;
import com.brimelio.homeinsurance.viewmodels.AttachmentViewModel;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceDetailsViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.Insurance;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceAttachment;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceAttachmentResponse;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceRequest;
import uk.co.elnero.android.core_data.helpers.PermissionsHelper;
import uk.co.elnero.retail.android.R;

/**
 * Relies on the base activity for apiClient, subscriptions, photoIntentHelper, checkAndSaveFile,
 * showFragment and the progress helper.
 */
public class InsuranceDetailActivity extends BaseViewWithAttachmentsActivity {
    /**
     * Intent extra key under which callers must put the Insurance parcelable that getBundleData
     * reads.
     */
    public static final String BUNDLE_DATA = "bundle_data";

    /**
     * Delay in milliseconds between a file being picked and its upload starting in addAttachment.
     */
    private final int SAVE_FILE_DELAY = 1000;
    /**
     * Holds delayed uploads; onPause clears it, so an upload that has not yet started is dropped.
     */
    private Handler saveFileDelayHandler = new Handler();

    /**
     * Replaced wholesale when getChooserData gets an answer, so listeners read it through this
     * field each time instead of keeping a reference.
     */
    private InsuranceDetailsViewModel insuranceVM;

    @BindView(R.id.insurance_premium)
    EditText insurancePremium;
    @BindView(R.id.insurance_attachments_grid)
    RecyclerView insuranceAttachmentsGrid;
    @BindView(R.id.delete_button)
    View deleteButton;
    @BindView(R.id.insurance_switch_left)
    TextView insuranceSwitchLeft;
    @BindView(R.id.insurance_switch_right)
    TextView insuranceSwitchRight;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.insurance_category)
    MaterialEditText insuranceCategory;

    @BindView(R.id.insurance_name)
    MaterialEditText insuranceName;

    @BindView(R.id.insurance_type_cover)
    MaterialEditText insuranceTypeCover;

    @BindView(R.id.insurance_provider)
    MaterialEditText insuranceProvider;

    @BindView(R.id.insurance_renewal)
    MaterialEditText insuranceRenewal;

    /**
     * Set only when onCreateOptionsMenu inflates the menu; while it is null, updateMenuEditMode
     * does nothing.
     */
    private Menu menu;
    /**
     * Recreated on every showRecycleView call, which is why callers null-check it.
     */
    private InsuranceAttachmentAdapter insuranceAttachment;

    public static final int CODE_REFRESH_DATA = 43;

    /**
     * getBundleData must run first because every later step reads insuranceVM.
     * changeEditMode(false) runs last so that the bound and filled fields start read-only.
     */
    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        getBundleData();
        initToolBar();
        initActionBar();
        initData();
        initViews();
        changeEditMode(false);
    }

    @Override
    protected int getFragmentContainerId() {
        return io.intercom.android.R.id.fragment_container;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_insurance_detail;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu appears only for editable or new (empty id) policies. For a new policy the id
        // length is 0, so the item starts as Save and the fields are editable at once; an existing
        // policy starts on Edit.
        if (insuranceVM.isEditable() || insuranceVM.getId().length() < 1) {
            InsuranceDetailActivity.this.menu = menu;

            getMenuInflater().inflate(R.menu.menu_edit_item, menu);
            updateMenuEditMode(menu, insuranceVM.getId().length() >= 1 ? false : true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both storage permissions must be granted, whatever was asked for, and only request code
        // 102 then reopens the source chooser.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 102) {
                showAddWayChooser();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded when it carries an intent, or for request code 4 even without
        // one; checkAndSaveFile decides whether a file results.
        if (data != null || requestCode == 4) {
            checkAndSaveFile(requestCode, data, fileSelectedCallback());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels every pending delayed upload that has not yet reached the API.
        saveFileDelayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        updateMenu(item);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Decides by the item's current title, not its id: any selected item whose title is not the
     * Edit string is treated as Save. If validation fails, the title and mode stay as they are so
     * the user keeps editing.
     */
    private void updateMenu(MenuItem item) {
        if (item.getTitle().toString().equalsIgnoreCase(getString(R.string.menu_item_edit))) {
            item.setTitle(getString(R.string.menu_item_save));
            changeEditMode(true);
        } else {
            // saveChanges returns true once validation passes, before the network call ends; a
            // later failure restores Save through updateMenuEditMode.
            if (saveChanges()) {
                item.setTitle(getString(R.string.menu_item_edit));
                changeEditMode(false);
            }
        }
    }

    @Override
    protected void onDataRefreshed() {
        super.onDataRefreshed();
        getChooserData();
        getInsuranceAttachments();
    }

    @OnClick(R.id.button_delete)
    void onButtonDeleteClick() {
        // Deletion runs only after the user confirms the dialog.
        DialogHelper.showConfirmationMessage(this,
                getString(R.string.insurance_details_delete_confirm_title),
                getString(R.string.insurance_details_delete_confirm_message),
                (dialog, which) -> removePolicy());
    }

    private void initToolBar() {
        // A policy with an id shows its name as the title; otherwise the add-policy title is used.
        setToolbarTitle(insuranceVM.getInsurance().getId() != null ? insuranceVM.getPolicyName() : getString(R.string.insurance_details_add_policy_title));
        setSupportActionBar(toolbar);

        // Does not set a result itself, so a RESULT_OK set earlier by savePolicy still reaches the
        // caller.
        toolbar.setNavigationOnClickListener(click -> finishActivity(false));
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * The premium is not set here; updateRenewalField fills it from initViews.
     */
    private void initData() {
        insuranceName.setText(insuranceVM.getPolicyName());
        insuranceCategory.setText(insuranceVM.getCategory());
        insuranceTypeCover.setText(insuranceVM.getTypeOfCover());
        insuranceProvider.setText(insuranceVM.getProvider());
        insuranceRenewal.setText(insuranceVM.getRenewalDate());
    }


    /**
     * Relabels action_edit and syncs the fields' enabled state. When the menu or the item is
     * missing, nothing changes, not even the edit mode.
     */
    private void updateMenuEditMode(Menu menu, boolean editable) {
        if (menu != null) {
            MenuItem edit = menu.findItem(R.id.action_edit);
            if (edit != null) {
                edit.setTitle(getString(editable ? R.string.menu_item_save : R.string.menu_item_edit));
                changeEditMode(editable);
            }
        }
    }

    private void initViews() {
        // Gives the grid an empty adapter right away so it works before the attachment request
        // answers.
        showRecycleView(new ArrayList<>());

        updateRenewalField();
        getInsuranceAttachments();

        // Deletion is offered only for policies the view model reports as editable.
        deleteButton.setVisibility(insuranceVM.isEditable() ? View.VISIBLE : View.GONE);
        // The right side sets the price to not monthly, the left side to monthly.
        insuranceSwitchRight.setOnClickListener(onSwitchItemClick(false));
        insuranceSwitchLeft.setOnClickListener(onSwitchItemClick(true));

        insuranceTypeCover.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Type-of-cover options depend on the category, so the chooser opens only once a
                // category is filled in.
                if (insuranceCategory.getText().length() > 0) showCategoryTypeChooser();
            }
        });

        insuranceProvider.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // The chosen provider comes back through initItemSelected.
                showFragment(PolicyProvidersFragment.newInstance(insuranceVM.getProviders(), initItemSelected()), PolicyProvidersFragment.TAG,
                        true);
            }
        });

        insuranceRenewal.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showRenewalDatePicker();
            }
        });

        insuranceCategory.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showCategoryChooser();
            }
        });

        insurancePremium.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While the field is disabled, text set in code is not copied to the view model.
                // In edit mode, even the setText in updateRenewalField feeds setPremium.
                if (insurancePremium.isEnabled())
                    insuranceVM.setPremium(s.toString());
            }
        });

        insuranceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the premium, every change is copied into the insurance with no enabled
                // check, including the setText in initData.
                insuranceVM.getInsurance().setName(s.toString());
            }
        });
    }

    /**
     * Called by checkAndSaveFile with the picked file. The attachment is tied to the current
     * policy id, which is empty for a new policy, and shows in the grid at once while
     * addAttachment schedules any upload.
     */
    private PickAttachmentCallback fileSelectedCallback() {
        return (title, mimeType, file) -> {
            AttachmentViewModel attachmentViewModel = new AttachmentViewModel(InsuranceDetailActivity.this,
                    new InsuranceAttachment(insuranceVM.getId(), title, mimeType), file);
            addAttachment(attachmentViewModel);

            if (insuranceAttachment != null)
                insuranceAttachment.addAttachment(attachmentViewModel);
        };
    }

    /**
     * All six fields are enabled or disabled, but only the four chooser-driven fields get their
     * focusable state changed. Name and premium only toggle enabled.
     */
    private void changeEditMode(boolean editable) {
        ViewUpdateHelper.updateEnableState(editable, insuranceTypeCover, insuranceProvider,
                insuranceRenewal, insuranceCategory, insuranceName, insurancePremium);
        ViewUpdateHelper.updateFocusableState(editable, insuranceTypeCover, insuranceProvider,
                insuranceRenewal, insuranceCategory);
        if (insuranceAttachment != null)
            insuranceAttachment.updateMode(editable);
    }

    /**
     * Shows the premium for the view model's current price period, so it is called again after the
     * switch changes that period.
     */
    private void updateRenewalField() {
        insurancePremium.setText(insuranceVM.getPremium());
    }

    /**
     * The view model can be used at once; getChooserData swaps it later for the backend's version.
     */
    private void getBundleData() {
        insuranceVM = new InsuranceDetailsViewModel(this, (Insurance) getIntent().getParcelableExtra(BUNDLE_DATA));
        getChooserData();
    }

    private void showCategoryChooser() {
        List<String> categoryNames = PrepareDataHelper.getAllInsuranceCategories();
        DialogHelper.showSingleChoiceDialog(this,
                getString(R.string.insurance_details_category),
                categoryNames, (dialog, view1, which, text) -> {
                    // A negative index means nothing was chosen. Picking a category clears the
                    // type of cover in both the field and the model, because the valid types
                    // depend on the category.
                    if (which >= 0) {
                        insuranceCategory.setText(text);
                        if (insuranceTypeCover.getText().length() > 0)
                            insuranceTypeCover.setText("");
                        insuranceVM.getInsurance().setInsurancePolicyTypeCategoryName(text.toString());
                        insuranceVM.getInsurance().setInsurancePolicyTypeName("");
                    }
                    return false;
                });

    }

    private void showCategoryTypeChooser() {
        DialogHelper.showSingleChoiceDialog(this,
                getString(R.string.insurance_details_type_of_cover),
                insuranceVM.getCategoriesType(insuranceCategory.getText().toString()), (dialog, view1, which, text) -> {
                    if (which >= 0) {
                        insuranceTypeCover.setText(text);
                        insuranceVM.getInsurance().setInsurancePolicyTypeName(text.toString());
                    }
                    return false;
                });
    }

    private void showRenewalDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the policy's end date, parsed as a day-only date.
        calendar.setTime(DateHelper.parseDateDaysOnly(insuranceVM.getInsurance().getEndDate()));

        DialogHelper.showDatePickerDialog(getSupportFragmentManager(),
                calendar,
                (dialog, year, monthOfYear, dayOfMonth) -> {
                    updateRenewalDate(year, monthOfYear, dayOfMonth);
                    // The field is re-read from the view model, so it shows whatever the model
                    // holds after updateRenewalData has accepted or rejected the date.
                    insuranceRenewal.setText(insuranceVM.getRenewalDate());
                });
    }

    private void updateRenewalDate(int year, int monthOfYear, int dayOfMonth) {
        // When updateRenewalData returns false, the date is rejected and an info dialog explains
        // why.
        if (!insuranceVM.updateRenewalData(year, monthOfYear, dayOfMonth))
            DialogHelper.showInfoMessage(this, getString(R.string.insurance_details_date_picker_error_title),
                    getString(R.string.insurance_details_date_picker_error_message));
    }

    /**
     * Builds a new adapter each time, so a fetched list replaces any attachments added to the grid
     * before it arrived.
     */
    public void showRecycleView(List<AttachmentViewModel> attachments) {
        insuranceAttachmentsGrid.setHasFixedSize(true);
        insuranceAttachmentsGrid.setNestedScrollingEnabled(false);

        insuranceAttachment = new InsuranceAttachmentAdapter(attachments, new InsuranceAdapterCallback() {
            @Override
            public void onAddNewAttachmentClicked() {
                checkPermissionAndAddAtachment();
            }

            @Override
            public void onItemDeleted(int position, String attachmentId) {
                removeAttachment(insuranceVM.getId(), attachmentId, position);
            }
        });
        insuranceAttachmentsGrid.setAdapter(insuranceAttachment);
        // The grid shows three attachments per row.
        insuranceAttachmentsGrid.setLayoutManager(new GridLayoutManager(this,
                3));
    }

    private void checkPermissionAndAddAtachment() {
        // showAddWayChooser runs from the permission helper's callback; the result path through
        // onRequestPermissionsResult can also open it.
        PermissionsHelper.askWriteExternalPermissionFromFragment(this, () -> showAddWayChooser());
    }

    private void showAddWayChooser() {
        // The order of these strings maps to which: 0 camera, 1 gallery, and any other index PDF.
        DialogHelper.showListDialog(this, new ArrayList<String>() {{
                    add(getString(R.string.insurance_attachment_take_photo));
                    add(getString(R.string.insurance_attachment_pick_image_file));
                    add(getString(R.string.insurance_attachment_pick_pdf_file));
                }},
                (dialog, itemView, which, text) -> {
                    switch (which) {
                        case 0:
                            photoIntentHelper.takePictureIntent(InsuranceDetailActivity.this);
                            break;
                        case 1:
                            photoIntentHelper.takeGalleryIntent(InsuranceDetailActivity.this);
                            break;
                        default:
                            photoIntentHelper.takePDFIntent(InsuranceDetailActivity.this);
                    }
                });
    }

    /**
     * The view model updates first, then the premium text and both halves of the switch are
     * redrawn from its getters, so the colours always match the stored period.
     */
    private View.OnClickListener onSwitchItemClick(boolean isPriceMonthly) {
        return v -> {
            insuranceVM.setPriceMonthly(isPriceMonthly);
            updateRenewalField();

            insuranceSwitchLeft.setTextColor(ContextCompat.getColor(InsuranceDetailActivity.this, insuranceVM.getSwitchTextLeftColor()));
            insuranceSwitchLeft.setBackgroundResource(insuranceVM.getSwitchBackgroundLeftColor());
            insuranceSwitchRight.setTextColor(ContextCompat.getColor(InsuranceDetailActivity.this, insuranceVM.getSwitchTextRightColor()));
            insuranceSwitchRight.setBackgroundResource(insuranceVM.getSwitchBackgroundRightColor());
        };
    }

    private ItemSelectedCallback initItemSelected() {
        return (position, name) -> {
            // A negative position means no provider was picked. Back is pressed in either case,
            // which closes the providers fragment.
            if (position >= 0) {
                insuranceProvider.setText(name);
                insuranceVM.getInsurance().setInsurancePolicyProviderName(name);
            }
            onBackPressed();
        };
    }

    private boolean saveChanges() {
        // Only category, type of cover and provider are required; the name is not validated.
        boolean isValid = FieldValidationHelper.isAllRequiredFieldValid(insuranceCategory, insuranceTypeCover, insuranceProvider);

        if (isValid) {
            // A non-empty id means the policy exists and is updated; otherwise it is created.
            if (insuranceVM.getId().length() > 0) {
                savePolicy();
            } else {
                addPolicy();
            }
        }

        return isValid;
    }

    private void getInsuranceAttachments() {
        // Fetches only when the view model reports attachments. The result replaces the grid
        // through showRecycleView, and errors are ignored.
        if (insuranceVM.hasAttachment()) {
            subscriptions.add(apiClient.getInsuranceAttachments(insuranceVM.getId())
                    .subscribe(new Subscriber<List<AttachmentViewModel>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            unsubscribe();
                        }

                        @Override
                        public void onNext(List<AttachmentViewModel> insurances) {
                            unsubscribe();
                            showRecycleView(insurances);
                        }
                    }));
        }
    }

    private void addAttachment(AttachmentViewModel model) {
        // Only saved policies upload here; attachments of a new policy wait for addPolicy.
        if (insuranceVM.getId().length() > 0) {
            getProgressHelper().showProgress();
            // Upload after a short delay
            saveFileDelayHandler.postDelayed(() -> {
                // Posting is delayed by SAVE_FILE_DELAY, and the progress indicator is shown
                // before the wait begins.
                apiClient.postPolicyAttachment(insuranceVM.getId(), model.getTitle(),
                        model.getAttachment().getMimeType(), model.getAttachmentFile()).subscribe(
                        new Subscriber<InsuranceAttachmentResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                unsubscribe();
                                getProgressHelper().hideProgress();
                                DialogHelper.showGeneralErrorMessage(InsuranceDetailActivity.this);
                            }

                            @Override
                            public void onNext(InsuranceAttachmentResponse insuranceAttachmentResponse) {
                                unsubscribe();
                                getProgressHelper().hideProgress();
                                // Storing the server id means a later delete of this item goes to
                                // the backend instead of only the grid.
                                model.setId(insuranceAttachmentResponse.getId());
                            }
                        }
                );
            }, SAVE_FILE_DELAY);
        }
    }

    private void removeAttachment(String policyId, String attachmentId, int position) {
        // An attachment with no server id, either not uploaded yet or belonging to a new policy,
        // is removed from the grid only.
        if (attachmentId == null || attachmentId.length() < 1) {
            insuranceAttachment.removeItemAtPosition(position);
            return;
        }
        subscriptions.add(apiClient.deletePolicyAttachment(policyId, attachmentId).subscribe(
                new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                    }

                    @Override
                    public void onNext(Response<ResponseBody> baseResponseCall) {
                        unsubscribe();
                        // The grid item is removed only after a successful response; an error or
                        // failed response leaves it in place.
                        if (baseResponseCall.isSuccessful())
                            insuranceAttachment.removeItemAtPosition(position);
                    }
                }
        ));
    }

    private void getChooserData() {
        subscriptions.add(apiClient.getInsuranceDetailsWithCategoryAndProviders(insuranceVM).subscribe(new Subscriber<InsuranceDetailsViewModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                unsubscribe();
            }

            @Override
            public void onNext(InsuranceDetailsViewModel insuranceDetailsViewModel) {
                unsubscribe();
                // Swaps the shared view model; the fields already on screen are not refilled here.
                insuranceVM = insuranceDetailsViewModel;
            }
        }));
    }

    private void removePolicy() {
        subscriptions.add(apiClient.deleteInsurance(insuranceVM.getId()).subscribe(new Subscriber<Response<ResponseBody>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                unsubscribe();
                DialogHelper.showGeneralErrorMessage(InsuranceDetailActivity.this);
            }

            @Override
            public void onNext(Response<ResponseBody> baseResponseCall) {
                unsubscribe();
                // Any response that reaches onNext closes the screen with RESULT_OK.
                finishActivity(true);
            }
        }));
    }

    private void savePolicy() {
        InsuranceRequest request = insuranceVM.getRequestData();
        subscriptions.add(apiClient.saveInsurance(insuranceVM.getId(), request).subscribe(new Subscriber<Response<ResponseBody>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                unsubscribe();
                DialogHelper.showGeneralErrorMessage(InsuranceDetailActivity.this);
                updateMenuEditMode(menu, true);
            }

            @Override
            public void onNext(Response<ResponseBody> baseResponseCall) {
                unsubscribe();
                // Success sets RESULT_OK but keeps the screen open in read mode; the caller gets
                // the result when the activity later finishes.
                if (baseResponseCall.isSuccessful()) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    DialogHelper.showGeneralErrorMessage(InsuranceDetailActivity.this);
                    // Switches back to Save and editable fields so the user can retry.
                    updateMenuEditMode(menu, true);
                }
            }
        }));
    }

    private void addPolicy() {
        getProgressHelper().showProgress();
        // Sends the policy and every attachment in the grid in one call, because no uploads
        // happened while the policy had no id.
        subscriptions.add(apiClient.addPolicyWithAttachments(insuranceVM.getRequestData(), insuranceAttachment.getAttachmentsList())
                .subscribe(new Subscriber<List<InsuranceAttachmentResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                        getProgressHelper().hideProgress();
                        DialogHelper.showGeneralErrorMessage(InsuranceDetailActivity.this);
                        updateMenuEditMode(menu, true);
                    }

                    @Override
                    public void onNext(List<InsuranceAttachmentResponse> baseResponseCall) {
                        unsubscribe();
                        getProgressHelper().hideProgress();
                        // Closes with RESULT_OK once the policy and its attachments are created.
                        finishActivity(true);
                    }
                }));
    }

    /**
     * With dataRefresh false no result is set here, so any result set earlier still stands.
     */
    private void finishActivity(boolean dataRefresh) {
        if (dataRefresh) {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }
}
