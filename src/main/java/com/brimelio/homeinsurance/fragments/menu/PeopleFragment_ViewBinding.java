/*
 * The constructor finds PeopleFragment's required views in source, assigns them to the fragment's
 * fields, and wires two buttons to fragment methods through DebouncingOnClickListener. unbind
 * clears those fields and removes the listeners, and may be called only once. The binding must be
 * created after the layout exists and unbound before the fragment's view is dropped.
 */
package com.brimelio.homeinsurance.fragments.menu;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brimelio.homeinsurance.ui.fab.FloatingActionButton;
import com.brimelio.homeinsurance.ui.fab.FloatingActionMenu;
import com.brimelio.homeinsurance.ui.recyler_view.CustomRecyclerView;
import uk.co.elnero.retail.android.R;

/**
 * Binds PeopleFragment's layout views and click handlers.
 */
public class PeopleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private PeopleFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View openAddTrusteeActivityView;
  private View addTrusteeByContactView;

  public PeopleFragment_ViewBinding(final PeopleFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is of the wrong type; the quoted text
    // names the field in that error.
    target.peopleList = Utils.findRequiredViewAsType(source, R.id.people_list, "field 'peopleList'", CustomRecyclerView.class);
    target.fabMenu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fabMenu'", FloatingActionMenu.class);
    // This view is both a field and a click target, so it is found once, then cast for the field
    // and given the listener.
    View view = Utils.findRequiredView(source, R.id.fab_add_contact, "field 'fabAddContact' and method 'openAddTrusteeActivity'");
    target.fabAddContact = Utils.castView(view, R.id.fab_add_contact, "field 'fabAddContact'", FloatingActionButton.class);
    openAddTrusteeActivityView = view;
    // DebouncingOnClickListener drops further taps that come straight after one has been handled,
    // so a quick double tap runs the method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAddTrusteeActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add_user, "field 'fabAddUser' and method 'addTrusteeByContact'");
    target.fabAddUser = Utils.castView(view, R.id.fab_add_user, "field 'fabAddUser'", FloatingActionButton.class);
    addTrusteeByContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTrusteeByContact();
      }
    });
  }

  @Override
  public void unbind() {
    PeopleFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peopleList = null;
    target.fabMenu = null;
    target.fabAddContact = null;
    target.fabAddUser = null;

    // Removing the listeners also drops the anonymous classes that hold the fragment, so the views
    // no longer keep it reachable.
    openAddTrusteeActivityView.setOnClickListener(null);
    openAddTrusteeActivityView = null;
    addTrusteeByContactView.setOnClickListener(null);
    addTrusteeByContactView = null;
  }
}
