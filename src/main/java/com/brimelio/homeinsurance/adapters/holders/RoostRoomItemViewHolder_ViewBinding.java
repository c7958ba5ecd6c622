/*
 * Connects a RoostRoomItemViewHolder to the views under a source view. The constructor looks up
 * three ids and stores each view in the holder's matching field. unbind clears those fields, so
 * the holder no longer points into that view tree.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class RoostRoomItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only until the first unbind; its null state marks the binding as already released.
   */
  private RoostRoomItemViewHolder target;

  public RoostRoomItemViewHolder_ViewBinding(RoostRoomItemViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails here with an exception naming the quoted
    // field. Layouts used with this holder must therefore keep all three ids with these types.
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roost_room_name, "field 'roomName'", TextView.class);
    target.roomCircle = Utils.findRequiredViewAsType(source, R.id.roost_room_circle, "field 'roomCircle'", ImageView.class);
    target.roomItem = Utils.findRequiredViewAsType(source, R.id.roost_room_item, "field 'roomItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoostRoomItemViewHolder target = this.target;
    // Because target is nulled below, a second unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomName = null;
    target.roomCircle = null;
    target.roomItem = null;
  }
}
