/*
 * Binds the trial reminder activity's price text and its two buttons when constructed, and clears
 * them in unbind. The constructor finds each view under the source, writes the TextView straight
 * into the activity's field, and wires each button to its matching activity method through a
 * debouncing click listener. It keeps the button views in fields so that unbind can detach their
 * listeners later.
 */
package com.brimelio.homeinsurance.activities.dashboards;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class FinishTrialReminderActivity_ViewBinding implements Unbinder {
  private FinishTrialReminderActivity target;

  private View view2131361988;

  private View view2131362250;

  public FinishTrialReminderActivity_ViewBinding(FinishTrialReminderActivity target) {
    // Searching from the window's decor view means the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FinishTrialReminderActivity_ViewBinding(FinishTrialReminderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TextView, and the
    // description string names the field in that failure message.
    target.priceText = Utils.findRequiredViewAsType(source, R.id.boost_trial_remember_price, "field 'priceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.not_now, "method 'onNotNowClickButton'");
    view2131361988 = view;
    // A debouncing listener drops rapid repeated taps, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotNowClickButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_boost, "method 'onGetBoostClick'");
    view2131362250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetBoostClick();
      }
    });
  }

  @Override
  public void unbind() {
    FinishTrialReminderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceText = null;

    // Removing the listeners drops their references to the activity, so these views no longer hold
    // onto it.
    view2131361988.setOnClickListener(null);
    view2131361988 = null;
    view2131362250.setOnClickListener(null);
    view2131362250 = null;
  }
}
