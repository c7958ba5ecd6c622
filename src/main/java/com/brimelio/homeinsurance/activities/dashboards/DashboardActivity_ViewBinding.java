/*
 * Connects a DashboardActivity's fields to views found under a root view, and wires the got-it
 * view's click to the activity's onGotItClick. The constructor does all the lookups at once.
 * unbind later nulls every field it set and detaches the click listener, and it may run only once
 * per binding.
 */
package com.brimelio.homeinsurance.activities.dashboards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimelio.homeinsurance.ui.tab_bar.TabBar;

import uk.co.elnero.retail.android.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected and rejected.
   */
  private DashboardActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View gotItView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be in place when
   * this runs.
   */
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    // The tab bar is optional: if the layout lacks this id, the field is left null. The required
    // lookups below instead throw when a view is missing or of the wrong type.
    target.tabBar = Utils.findOptionalViewAsType(source, R.id.dashboard_tab_bar, "field 'tabBar'", TabBar.class);
    target.cameraPopup = Utils.findRequiredViewAsType(source, R.id.retail_app_popup, "field 'cameraPopup'", LinearLayout.class);
    target.deleteCameraTitle = Utils.findRequiredViewAsType(source, R.id.delete_camera_title, "field 'deleteCameraTitle'", TextView.class);
    target.deleteCameraText = Utils.findRequiredViewAsType(source, R.id.delete_camera_title_text, "field 'deleteCameraText'", TextView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", ViewGroup.class);
    // This is a plain findViewById, so the field is null when the layout has no underline.
    target.toolbarUnderline = source.findViewById(R.id.app_bar_underline);
    target.toolbarHelp = Utils.findRequiredViewAsType(source, R.id.toolbar_help, "field 'toolbarHelp'", ImageView.class);
    target.toolbarBoost = Utils.findRequiredViewAsType(source, R.id.toolbar_boost, "field 'toolbarBoost'", ImageView.class);
    target.statusBannerHolder = Utils.findRequiredViewAsType(source, R.id.status_banner_holder, "field 'statusBannerHolder'", FrameLayout.class);
    View view = Utils.findRequiredView(source, R.id.got_it, "method 'onGotItClick'");
    gotItView = view;
    // Clicks pass through Butter Knife's debouncing listener, which filters rapid repeated taps
    // before the activity is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotItClick();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.cameraPopup = null;
    target.deleteCameraTitle = null;
    target.deleteCameraText = null;
    target.mainView = null;
    target.toolbarUnderline = null;
    target.toolbarHelp = null;
    target.toolbarBoost = null;
    target.statusBannerHolder = null;

    gotItView.setOnClickListener(null);
    gotItView = null;
  }
}
