/*
 * Base binding for a day-group layout with a header TextView and a RecyclerView, carrying a
 * SenseEventsDayModel item whose date a subclass writes into the header.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.feature_sense_device.models.SenseEventsDayModel;

@SuppressWarnings("unchecked")
public abstract class SenseEventsDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeader;

  protected SenseEventsDayModel mItem;

  protected SenseEventsDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView RvEvents, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
  }
}
