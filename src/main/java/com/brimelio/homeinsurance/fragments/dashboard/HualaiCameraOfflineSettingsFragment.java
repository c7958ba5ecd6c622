/*
 * Shows the settings screen for a camera that is offline. It offers a refresh button that asks the
 * host to retry the connection, editable name and location fields, and a remove-device flow. The
 * factory stores the thing, MAC, name and location in the arguments, and onFragmentReady reads
 * them back to build the view model and fill the fields. Refresh clicks are pushed onto a subject
 * that the host reads through its getter, and the host later calls
 * hideRefreshConnectionProgressBar to end the spinner. Name and location edits go straight to the
 * hosting stream activity and mark it as needing an update, while a confirmed removal deletes the
 * thing on the backend, then locally, then returns to the dashboard.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.activities.dashboards.HualaiCameraStreamActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.ui.text_views.SettingsEditText;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraSettingsViewModel;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.helpers.NetworkConnectionHelper;
import uk.co.elnero.retail.android.R;

public class HualaiCameraOfflineSettingsFragment extends BaseFragment {
    public static final String TAG = HualaiCameraOfflineSettingsFragment.class.getSimpleName();

    @BindView(R.id.camera_settings_refresh_button)
    CustomTextView cameraRefreshButton;
    @BindView(R.id.camera_reconnection_progress_bar)
    View cameraRefreshProgressBar;
    @BindView(R.id.camera_device_name_value)
    SettingsEditText name;
    @BindView(R.id.camera_location_value)
    CustomTextView location;
    @BindView(R.id.camera_remove_device_button)
    CustomTextView removeDeviceButton;

    /**
     * Emits TRUE once for each accepted refresh click; the host gets it through
     * getRefreshConnectionPublishSubject and must already be subscribed to see a click, since a
     * PublishSubject does not replay earlier values.
     */
    private PublishSubject<Boolean> refreshConnectionPublishSubject = PublishSubject.create();
    /**
     * Stays null when the arguments carry no MAC, and in that case confirming removal does
     * nothing.
     */
    private HualaiCameraSettingsViewModel viewModel;

    @Override
    protected int getLayout() {
        return R.layout.fragment_hualai_camera_offline_settings;
    }

    /**
     * The keys written here are the same strings read back in initVariables,
     * initCameraNameAndLocation and the remove handler, so renaming one means changing it in all
     * those places.
     */
    public static HualaiCameraOfflineSettingsFragment newInstance(
            Thing thing,
            String cameraMac,
            String cameraName,
            String cameraLocation) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("thing", thing);
        bundle.putString("camera_mac", cameraMac);
        bundle.putString("camera_name", cameraName);
        bundle.putString("camera_location", cameraLocation);
        HualaiCameraOfflineSettingsFragment fragment = new HualaiCameraOfflineSettingsFragment();
        fragment.setArguments(bundle);
        // The field initialiser also creates a subject, so a fragment recreated by the system from
        // its arguments still has one.
        fragment.refreshConnectionPublishSubject  = PublishSubject.create();
        return fragment;
    }

    /**
     * Order matters: the view model has to exist before the remove handler can use it, and every
     * init step relies on the bound views already being set.
     */
    @Override
    protected void onFragmentReady() {
        initVariables();
        initCameraConnectionRefreshButton();
        initCameraNameAndLocation();
        initLocationChangeButton();
        initRemoveDeviceButton();
    }

    private void initVariables() {
        // All four checks must pass, so a missing MAC leaves viewModel null rather than building
        // it with a null address.
        if(isAdded() && getActivity() != null && getArguments() != null && getArguments().getString("camera_mac") != null) {
            this.viewModel = new HualaiCameraSettingsViewModel(
                    getActivity().getApplication(),
                    getContext(),
                    (Thing) getArguments().getParcelable("thing"),
                    getArguments().getString("camera_mac"));
        }
    }

    private void initCameraConnectionRefreshButton() {
        // throttleFirst passes the first click and drops any others for two seconds; taps at 0 s,
        // 1 s and 2.5 s give two refresh requests, the 1 s tap being dropped.
        compositeDisposable.add(RxView.clicks(cameraRefreshButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid ->  {
                    if(isAdded() && getActivity() != null) {
                        // The spinner stays visible until the host calls
                        // hideRefreshConnectionProgressBar, which is the only place in this class
                        // that hides it.
                        cameraRefreshProgressBar.setVisibility(View.VISIBLE);
                        refreshConnectionPublishSubject.onNext(Boolean.TRUE);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Returns the subject itself, so a caller can both subscribe to it and push values into it.
     */
    public PublishSubject<Boolean> getRefreshConnectionPublishSubject() {
        return refreshConnectionPublishSubject;
    }

    private void initCameraNameAndLocation() {
        if (getArguments() != null) {
            // Missing name or location keys fall back to empty text rather than null.
            name.setText(getArguments().getString("camera_name", ""));
            location.setText(getArguments().getString("camera_location", ""));

            // skipInitialValue drops the value emitted on subscribe, so the setText calls above
            // don't count as edits, while later changes, including those made by the location
            // dialogs, do mark the host for update.
            compositeDisposable.add(RxTextView.textChanges(name)
                    .skipInitialValue()
                    .subscribe(newName -> {
                        if(isAdded() && getActivity() != null) {
                             ((HualaiCameraStreamActivity)getActivity()).setNewName(name.getText().toString());
                             ((HualaiCameraStreamActivity)getActivity()).setShouldUpdate(true);
                        }
                    }, Throwable::printStackTrace));
            compositeDisposable.add(RxTextView.textChanges(location)
                    .skipInitialValue()
                    .subscribe(newLocation -> {
                        if(isAdded() && getActivity() != null) {
                            ((HualaiCameraStreamActivity)getActivity()).setNewLocation(location.getText().toString());
                            ((HualaiCameraStreamActivity)getActivity()).setShouldUpdate(true);
                        }
                    }, Throwable::printStackTrace));
        }
    }

    private void initLocationChangeButton() {
        // Each accepted tap on the location text fetches the room types again and opens the
        // chooser once they arrive.
        compositeDisposable.add(RxView.clicks(location)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> getRoomTypes(), Throwable::printStackTrace));
    }

    private void getRoomTypes() {
        // Errors are only printed, so a failed fetch leaves the screen as it was with no dialog.
        Subscription subscription = apiClient.getRoomTypes().subscribe(
                this::showSelectLocationDialog,
                Throwable::printStackTrace);
        subscriptions.add(subscription);
    }

    private void showSelectLocationDialog(List<String> roomList) {
        DialogHelper.showSingleChoiceDialog(
                getActivity(),
                getString(R.string.device_details_chooser_room_title),
                roomList,
                (dialog, itemView, which, text) -> {
                    // An entry equal to the localised "other" label, compared ignoring case, opens
                    // free-text input instead of becoming the location.
                    if (text != null && getString(R.string.insurance_list_chart_data_item_other).equalsIgnoreCase(text.toString())) {
                        showInputField();
                        return true;
                    } else if (isAdded() && (which >= 0 && which < roomList.size())) {
                        location.setText(roomList.get(which));
                        return true;
                    } else {
                        return false;
                    }
                });
    }

    private void showInputField() {
        DialogHelper.showInputDialog(
                getActivity(),
                getString(R.string.device_details_chooser_other_title),
                getString(R.string.device_details_chooser_other_hint),
                (dialog, text) -> {
                    // Null or empty input is ignored and the location stays as it was.
                    if (text != null && text.length() > 0) {
                        location.setText(text.toString());
                    }
                });
    }

    private void initRemoveDeviceButton() {
        compositeDisposable.add(RxView.clicks(removeDeviceButton)
                .subscribe(aVoid -> {
                    // Connectivity is checked before asking for confirmation, so without a
                    // connection the user only sees the error message and no request is made.
                    if (!NetworkConnectionHelper.checkForInternetConnection(getContext())) {
                        DialogHelper.showInfoMessage(
                                getContext(),
                                getString(R.string.general_error_title),
                                getString(R.string.general_internet_connection_error));
                    } else {
                        DialogHelper.showConfirmationMessage(
                                getActivity(),
                                getString(R.string.camera_settings_remove_device_alert_title),
                                getString(R.string.camera_settings_remove_device_alert_message),
                                getString(R.string.camera_settings_remove_device_alert_delete),
                                getString(R.string.camera_settings_remove_device_alert_cancel),
                                (dialog, which) -> {
                                    // Removal needs both the thing from the arguments and a view
                                    // model; if either is missing the confirmation ends without
                                    // effect.
                                    if (getArguments() != null && getArguments().getParcelable("thing") != null && viewModel != null) {
                                        String thingId = ((Thing)getArguments().getParcelable("thing")).getId();
                                        // The local copies are deleted only after the backend call
                                        // succeeds; on error the thing stays in both stores and
                                        // the screen stays open.
                                        subscriptions.add(
                                                viewModel.removeDeviceFromNeosBackend(
                                                        dataManager.getDataBaseManager().getCurrentHome().getId(),
                                                        thingId
                                                )
                                                        .subscribe(
                                                                response -> {
                                                                    if (isAdded() && getActivity() != null) {
                                                                        // Clears the thing from the in-memory container and
                                                                        // then the database, using the same id sent to the
                                                                        // backend, before navigating away.
                                                                        dataManager.getDataContainer().removeThingById(thingId);
                                                                        dataManager.getDataBaseManager().removeThing(thingId);
                                                                        goBackToDashboard();
                                                                    }
                                                                },
                                                                Throwable::printStackTrace));
                                    }
                                });
                    }
                }, Throwable::printStackTrace));
    }

    public void hideRefreshConnectionProgressBar() {
        if (cameraRefreshProgressBar != null) {
            // post runs the change on the view's UI thread, so the host may call this from another
            // thread; the null check covers a call after unbinding has nulled the view.
            cameraRefreshProgressBar.post(() -> cameraRefreshProgressBar.setVisibility(View.GONE));
        }
    }

    public void goBackToDashboard() {
        // Starts the dashboard with is_camera_deleted_key set to true, then finishes the current
        // activity so it no longer sits behind the dashboard.
        Intent intent = new Intent(getActivity(), DashboardActivity.class);
        intent.putExtra("is_camera_deleted_key", true);
        startActivity(intent);
        getActivity().finish();
    }
}
