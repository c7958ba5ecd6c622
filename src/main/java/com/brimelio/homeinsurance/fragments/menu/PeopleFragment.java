/*
 * Shows the current home's people list and a floating action menu for adding users or emergency
 * contacts. Each menu button opens a two-choice dialog, then starts InviteUserActivity or
 * AddTrusteeActivity with an extra that records whether contacts or manual entry was chosen. The
 * list is built once from cached container data. It is refreshed from the API on every start and
 * on every home update. Button visibility depends on a tenant flag, on isMyHome and, for contacts,
 * also on the home's monitoring status and a feature flag.
 */
package com.brimelio.homeinsurance.fragments.menu;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.people.AddTrusteeActivity;
import com.brimelio.homeinsurance.activities.people.InviteUserActivity;
import com.brimelio.homeinsurance.adapters.ANWBPeopleAdapter;
import com.brimelio.homeinsurance.adapters.PeopleAdapter;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.interfaces.addUser.AddUserWayChooserCallback;
import com.brimelio.homeinsurance.models.PeopleDataModel;
import com.brimelio.homeinsurance.ui.recyler_view.CustomRecyclerView;
import com.brimelio.homeinsurance.utils.stickyheaders.StickyHeaderLayoutManager;
import com.brimelio.homeinsurance.viewmodels.PeopleViewModel;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.retail.android.R;

public class PeopleFragment extends BaseFragment implements AddUserWayChooserCallback {
    public static final String TAG = PeopleFragment.class.getSimpleName();

    @BindView(R.id.people_list)
    CustomRecyclerView peopleList;

    @BindView(R.id.fab_menu)
    com.brimelio.homeinsurance.ui.fab.FloatingActionMenu fabMenu;
    @BindView(R.id.fab_add_contact)
    com.brimelio.homeinsurance.ui.fab.FloatingActionButton fabAddContact;
    @BindView(R.id.fab_add_user)
    com.brimelio.homeinsurance.ui.fab.FloatingActionButton fabAddUser;

    /**
     * Holds whichever adapter variant initRecyclerView picked; both are used through the
     * PeopleAdapter type.
     */
    private PeopleAdapter eventsAdapter;

    public static PeopleFragment newInstance() {
        return new PeopleFragment();
    }

    @Override
    protected void onFragmentReady() {
        // The adapter is created before the home subscription, so a reload triggered right away
        // has an adapter to update.
        initFabButton();
        initRecyclerView();
        subscribeToHomeUserUpdates();
        updateAddButtonsVisibility();
    }

    @OnClick(R.id.fab_add_contact)
    void openAddTrusteeActivity() {
        fabMenu.close(true);
        // 1 equals getAddUserContactSelectedId, so the chooser routes this button to addContact.
        showAddWayChooser(1);
    }

    @OnClick(R.id.fab_add_user)
    void addTrusteeByContact() {
        fabMenu.close(true);
        // 0 is not the contact ID, so this button ends in addUser.
        showAddWayChooser(0);
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_people;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refetches on every start, so changes made in the add screens appear on return.
        apiRequest();
    }

    private void initFabButton() {
        fabAddUser.setLabelText(getString(R.string.people_list_fab_create_user));
        fabAddContact.setLabelText(getString(R.string.people_list_fab_create_emergency_contact));
    }

    public void apiRequest() {
        // Passes the same trustee-visibility rule that gates the add-contact button.
        subscriptions.add(apiClient.getPeople(dataManager.getDataBaseManager().getCurrentHome(), isAddTrusteeVisible())
                .subscribe(
                    new Subscriber<PeopleViewModel>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The subscriber unsubscribes itself after an error or its first
                            // result, so each call gets one answer.
                            unsubscribe();
                        }

                        @Override
                        public void onNext(PeopleViewModel userList) {

                            unsubscribe();
                            // Guards against a response arriving before the adapter exists.
                            if (eventsAdapter != null) {
                                eventsAdapter.updateData(userList);
                            }
                        }
                    }
                ));
    }

    /**
     * Compared with inputType in showAddWayChooser; 1 marks the contact path.
     */
    @Override
    public int getAddUserContactSelectedId() {
        return 1;
    }

    @Override
    public int getAddUserUserSelectedId() {
        return 0;
    }

    @Override
    public void showAddWayChooser(final int inputType) {
        // Item order matters: index 0 is choose from contacts and index 1 is add manually, so
        // which == 0 means from contacts.
        ArrayList<String> items = new ArrayList<String>() {{
            add(getString(R.string.people_list_dialog_choose_from_contacts));
            add(getString(R.string.people_list_dialog_add_manually));
        }};

        DialogHelper.showListDialog(getContext(), items, (dialog, itemView, which, text) -> {
            // For example, the contact button passes 1, choosing the first item gives which 0, and
            // addContact(true) puts trustee_input_type 1 in the intent.
            if (inputType == getAddUserContactSelectedId()) addContact(which == 0);
            else addUser(which == 0);
        });
    }

    /**
     * With the tenant flag off, or neither button allowed, the whole menu is hidden. Otherwise
     * each button is GONE if not allowed. An allowed button is VISIBLE only while the menu is
     * open, and INVISIBLE while it is closed, keeping its place in the layout.
     */
    private void updateAddButtonsVisibility() {
        boolean addButtonShouldBeShown = AddButtonsShouldBeShown();
        if (addButtonShouldBeShown) {
            boolean isAddUserVisible = isAddUserVisible();
            boolean isAddTrusteeVisible = isAddTrusteeVisible();

            if (!isAddTrusteeVisible && !isAddUserVisible) {
                fabMenu.setVisibility(View.GONE);
            } else {
                fabAddUser.setVisibility(isAddUserVisible ? (fabMenu.isOpened() ? View.VISIBLE : View.INVISIBLE) : View.GONE);
                fabAddContact.setVisibility(isAddTrusteeVisible ? (fabMenu.isOpened() ? View.VISIBLE : View.INVISIBLE) : View.GONE);
            }
        } else {
            fabMenu.setVisibility(View.GONE);
        }
    }

    private boolean isAddUserVisible() {
        return dataManager.isMyHome();
    }

    private boolean isAddTrusteeVisible() {
        Home home = dataManager.getDataBaseManager().getCurrentHome();
        // Needs all three: monitoring on for the current home, the nav-emergency-contacts feature
        // enabled, and isMyHome true.
        return home.getMonitoringStatus() && dataManager.getDataBaseManager().isFeatureEnabled("nav-emergency-contacts") && dataManager.isMyHome();
    }

    private void addContact(boolean addFromContacts) {
        Intent trusteeIntent = new Intent(getActivity(), AddTrusteeActivity.class);
        // 1 means pick from contacts; 0 means manual entry.
        trusteeIntent.putExtra("trustee_input_type", addFromContacts ? 1 : 0);
        startActivity(trusteeIntent);
    }

    private void addUser(boolean addFromContacts) {
        // Skips the launch when the fragment has no context, for example after detaching.
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), InviteUserActivity.class);
            intent.putExtra("input_type", addFromContacts ? 1 : 0);
            startActivity(intent);
        }
    }

    private void initRecyclerView() {
        // Built from container data already held: the current user, invitations prepared for the
        // current home, and the trustee list.
        PeopleDataModel peopleDataModel = new PeopleDataModel(
                dataManager.getCurrentUser(),
                PrepareDataHelper.prepareInvitedUsers(
                        dataManager.getDataBaseManager().getCurrentHome(),
                        dataManager.getDataContainer().getInvitationsList()
                ),
                dataManager.getDataContainer().getTrusteeList()
        );
        PeopleViewModel peopleViewModel = new PeopleViewModel(getContext(),
                peopleDataModel,
                isAddTrusteeVisible(),
                dataManager.getMyHome().getOwnerId()
        );
        RecyclerView.LayoutManager viewLayoutManager = new StickyHeaderLayoutManager();
        // Prefetch is switched off for the sticky-header layout manager.
        viewLayoutManager.setItemPrefetchEnabled(false);

        // The flavour check picks the adapter. The first variant also receives this fragment as
        // the add-user callback and both visibility flags.
        if (FlavorsUtils.INSTANCE.isANWBAppVariant()) {
            eventsAdapter = new ANWBPeopleAdapter(peopleViewModel, this, isAddTrusteeVisible(), isAddUserVisible(), tenantManager, requireContext(), dataManager.getDataBaseManager());
        } else {
            eventsAdapter = new PeopleAdapter(peopleViewModel, tenantManager, requireContext(), dataManager.getDataBaseManager());
        }
        peopleList.setAdapter(eventsAdapter);
        peopleList.setLayoutManager(viewLayoutManager);

        // Menu animations and scroll-driven hiding are set up only when the tenant allows the
        // buttons and at least one of them is allowed.
        if (AddButtonsShouldBeShown()) {
            fabMenu.setMenuButtonHideAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_menu_scale_down));
            fabMenu.setMenuButtonShowAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_menu_scale_up));

            if (isAddTrusteeVisible() || isAddUserVisible()) {
                peopleList.setMoveDirectionListener(down -> {
                    // Scrolling down hides the menu; scrolling back up shows it again.
                    if (down) {
                        fabMenu.hideMenu(true);
                    } else {
                        fabMenu.showMenu(true);
                    }
                });
            }
        }
    }

    private boolean AddButtonsShouldBeShown() {
        return tenantManager.shouldAddPeopleButtonBeVisible();
    }

    /**
     * Every home update reloads the people list. This subscription is added to subscriptions, so
     * it is released when the view is destroyed.
     */
    private void subscribeToHomeUserUpdates() {
        subscriptions.add(dataManager.getDataContainer().getHomeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(apiClient.getSchedulersProvider().provideSubscriberScheduler())
                .subscribe(new Subscriber<Home>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Home home) {
                        // Every home emission starts a full people reload, with no check for
                        // whether the people data changed.
                        apiRequest();
                    }
                }));
    }
}
