/*
 * Lets the user pick the room for a newly added device. The list of room types is fetched from the
 * backend while a progress indicator is shown, then displayed in a RecyclerView whose adapter
 * reports taps back through onItemClick. A normal item passes its own name straight to the host's
 * success screen. The other item opens a text input dialog, and the typed text is passed instead.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brimelio.homeinsurance.activities.self_install.RoostDeviceInstallActivity;
import com.brimelio.homeinsurance.adapters.RoostRoomItemAdapter;
import com.brimelio.homeinsurance.callbacks.RoostRoomItemCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import java.util.List;

import rx.Subscriber;

import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.retail.android.R;

public class RoostDeviceRoomChooserFragment extends BaseFragment implements RoostRoomItemCallback {

    public static String TAG = RoostDeviceRoomChooserFragment.class.getSimpleName();

    public static RoostDeviceRoomChooserFragment newInstance(String roomName) {
        RoostDeviceRoomChooserFragment fragment = new RoostDeviceRoomChooserFragment();
        // Stored directly on the field rather than in fragment arguments. It is later handed to
        // the adapter together with the label for the other item.
        fragment.choseName = roomName;
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RoostRoomItemAdapter adapter;

    private String choseName;

    @Override
    protected int getLayout() {
        return R.layout.fragment_roost_device_room_chooser;
    }

    @Override
    protected void onFragmentReady() {
        // Progress is shown before the request and hidden again in both onNext and onError.
        getProgressHelper().showProgress();
        getRoomsFromHome();
    }

    private void initRecyclerView(List<String> roomsList) {
        adapter = new RoostRoomItemAdapter(roomsList, choseName, getString(R.string.roost_install_other_room_name), RoostDeviceRoomChooserFragment.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(String data, int position, boolean otherItem) {
        // choseName takes the tapped item's text even for the other item, so it does not hold a
        // custom name typed into the dialog.
        choseName = data;
        if (!otherItem)
            ((RoostDeviceInstallActivity) getActivity()).initConnectSuccessFragment(data);
        else DialogHelper.showInputDialog(getContext(),
                    "Enter room name",
                    "Custom room name",
                    (MaterialDialog dialog, CharSequence input) -> ((RoostDeviceInstallActivity) getActivity()).initConnectSuccessFragment(input.toString()));
    }

    private void getRoomsFromHome() {
        subscriptions.add(apiClient.getRoomTypes().subscribe(new Subscriber<List<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On error no list is built, so the screen stays empty apart from the error
                // dialog.
                DialogHelper.showGeneralErrorMessage(getContext());
                getProgressHelper().hideProgress();
            }

            @Override
            public void onNext(List<String> roomList) {
                getProgressHelper().hideProgress();
                initRecyclerView(roomList);
            }
        }));
    }
}
