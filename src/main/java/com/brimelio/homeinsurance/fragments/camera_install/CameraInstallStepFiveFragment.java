/*
 * Runs the naming step of the camera install. The user types a camera name and picks a room, then
 * saving sends both to the backend and, on success, asks the activity's install helper to start
 * the firmware update check. onFragmentReady clears the stored installation_started flag, creates
 * the disposable container and view model, attaches listeners and loads room types. API calls go
 * into BaseFragment's RxJava 1 subscriptions, while the text watcher lives in an RxJava 2
 * CompositeDisposable disposed in onDestroyView. The save button stays disabled while the location
 * text equals the placeholder prompt.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.viewmodels.device.DeviceDetailsViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

public class CameraInstallStepFiveFragment extends BaseFragment {

    public static final String TAG = CameraInstallStepThreeFragment.class.getSimpleName();

    @BindView(R.id.camera_install_step_five_camera_name_input) EditText cameraNameInput;
    @BindView(R.id.camera_install_step_five_camera_location_input) CustomTextView cameraLocationInput;
    @BindView(R.id.camera_install_step_five_button) CustomTextView saveDeviceDetailsButton;

    /**
     * Holds the text-change subscription; created in initVariables and disposed together with the
     * view.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Supplies the room list for the location dialog; getRoomTypes fills it asynchronously.
     */
    private DeviceDetailsViewModel deviceDetailsViewModel;

    public CameraInstallStepFiveFragment() {

    }

    public static CameraInstallStepFiveFragment newInstance(Thing thing) {

        Bundle arguments = new Bundle();
        // The Thing is read back on each save click; without it a click only re-enables the
        // button.
        arguments.putParcelable("thing", thing);
        CameraInstallStepFiveFragment fragment = new CameraInstallStepFiveFragment();
        fragment.setArguments(arguments);
        return fragment;

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_step_five;
    }

    @Override
    protected void onFragmentReady() {

        // Clears the flag before anything else runs; this call touches only shared preferences.
        resetInstallationStarted();

        initVariables();

        initListeners();

        // Must come after initVariables, because the result callback writes into
        // deviceDetailsViewModel.
        getRoomTypes();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The null check covers the case where onFragmentReady never ran, and the isDisposed check
        // avoids a second dispose.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }

    }

    private void initVariables() {

        compositeDisposable = new CompositeDisposable();
        deviceDetailsViewModel = new DeviceDetailsViewModel(getActivity(), null);

    }

    private void resetInstallationStarted() {

        // Skipped when detached, since PrefsHelper is built from the activity.
        if (isAdded() && getActivity() != null) {

            PrefsHelper prefsHelper = new PrefsHelper(getActivity());
            prefsHelper.setBoolean("installation_started", false);

        }

    }

    private void getRoomTypes() {

        Subscription subscription = apiClient.getRoomTypes()
                .subscribe(roomNames -> {
                    // A failed request only prints its stack trace, so the view model then holds
                    // no fetched room names.
                    deviceDetailsViewModel.setRoomNameList(roomNames);
                }, Throwable::printStackTrace);

        subscriptions.add(subscription);

    }

    private void initListeners() {

        cameraLocationInput.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                showSelectLocationDialog();

            }
        });

        saveDeviceDetailsButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Disabled during the click and re-enabled only when no request is sent or the
                // request fails.
                v.setEnabled(false);

                // The first getParcelable only checks presence; the second reads the Thing, whose
                // name is then replaced by the typed text, which may be empty.
                if (getArguments() != null && getArguments().getParcelable("thing") != null) {

                    Thing thing = getArguments().getParcelable("thing");
                    thing.setName(cameraNameInput.getText().toString());
                    // The view model keeps the renamed Thing; the request below sends it with the
                    // current home's ID from the database manager.
                    deviceDetailsViewModel.setThing(thing);

                    // Uses the displayed location text as the room. Errors are logged, reported to
                    // Crashlytics and shown to the user, who can save again.
                    subscriptions.add(apiClient.updateThingData(dataManager.getDataBaseManager().getCurrentHome().getId(), thing, cameraLocationInput.getText().toString(),true,false)
                            .subscribe(new Subscriber<Thing>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    v.setEnabled(true);
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    DialogHelper.showGeneralErrorMessage(getActivity());
                                }

                                @Override
                                public void onNext(Thing data) {
                                    // Unsubscribing after the first result stops delivery of
                                    // onCompleted and any later items; on success the save button
                                    // stays disabled.
                                    unsubscribe();

                                    // If the fragment is detached when the response arrives, the
                                    // firmware steps are skipped; startFirmwareUpdateHandler runs
                                    // before getFirmwareUpdateInfo.
                                    if (getActivity() != null) {

                                        ((CameraInstallActivity) getActivity()).getHualaiInstallHelper().startFirmwareUpdateHandler();
                                        ((CameraInstallActivity) getActivity()).getHualaiInstallHelper().getFirmwareUpdateInfo();

                                    }

                                }
                            }));

                } else {

                    v.setEnabled(true);

                }

            }
        });

        // textChanges emits the current text on subscription, so the button starts disabled while
        // the placeholder shows; after a room such as Kitchen is chosen the text differs from the
        // prompt and the button enables.
        compositeDisposable.add(RxTextView.textChanges(cameraLocationInput)
                .subscribe(text -> {
                    saveDeviceDetailsButton.setEnabled(!text.equals(getString(R.string.camera_install_step_five_camera_location_choose)));
                }, Throwable::printStackTrace));

    }

    public void showSelectLocationDialog() {
        // The same list serves both the dialog and the position lookup, so a chosen index maps
        // straight to its room string.
        final List dataForList = deviceDetailsViewModel.getDataForLocationList();

        DialogHelper.showSingleChoiceDialog(getActivity(), getString(R.string.device_details_chooser_room_title), dataForList, ((dialog, itemView, position, text) -> {
            // The other-room entry is matched by text, ignoring case, and opens a free-text dialog
            // instead of setting the location.
            if (text != null && DeviceDetailsViewModel.otherRoomType.equalsIgnoreCase(text.toString())) {
                showInputField();
                return true;
            }

            // A negative position means nothing was chosen, so the callback returns false and the
            // location is left unchanged.
            if (position >= 0) {
                // The cast assumes every list entry is a String.
                setLocation((String) dataForList.get(position));
                return true;
            }

            return false;
        }));
    }

    private void showInputField() {
        DialogHelper.showInputDialog(getActivity(), getString(R.string.device_details_chooser_other_title),
                getString(R.string.device_details_chooser_other_hint), ((dialog, location) -> {
                    // Null or empty input leaves the current location unchanged.
                    if (location != null && location.length() > 0) setLocation(location.toString());
                }));
    }

    private void setLocation(String location) {
        // Setting the text fires the textChanges watcher, which enables the save button unless the
        // text is the placeholder.
        cameraLocationInput.setText(location);
    }

}
