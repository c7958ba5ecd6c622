/*
 * Binds the activities fragment's recycler view, swipe layout and empty-state view by ID from the
 * inflated root, and unbind clears them again. findRequiredView throws if an ID is absent from the
 * layout.
 */
package com.brimelio.homeinsurance.fragments.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class ActivitiesFragment_ViewBinding implements Unbinder {
  private ActivitiesFragment target;

  public ActivitiesFragment_ViewBinding(ActivitiesFragment target, View source) {
    this.target = target;

    target.eventHistoryFragmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.eventHistory_Fragment_recycler_view, "field 'eventHistoryFragmentRecyclerView'", RecyclerView.class);
    target.eventHistoryFragmentSwipe = Utils.findRequiredViewAsType(source, R.id.eventHistory_Fragment_swipe, "field 'eventHistoryFragmentSwipe'", SwipeRefreshLayout.class);
    target.noActivitiesView = Utils.findRequiredView(source, R.id.event_history_fragment_no_activity_view, "field 'noActivitiesView'");
  }

  @Override
  public void unbind() {
    ActivitiesFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding destroyed views.
    target.eventHistoryFragmentRecyclerView = null;
    target.eventHistoryFragmentSwipe = null;
    target.noActivitiesView = null;
  }
}
