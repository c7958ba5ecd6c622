/*
 * Concrete binding for the contact-event row. The constructor finds the layout's views by slot
 * index and schedules a first bind. The two setters each set a bit in a dirty mask and request a
 * rebind. executeBindings takes and clears that mask under the object lock, then writes
 * viewModel.getEventTime(item) into tvTime. Every access to mDirtyFlags is synchronized on this,
 * so setters called from other threads fold into the next pass.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;
import uk.co.elnero.android.feature_sense_device.BR;
import uk.co.elnero.android.feature_sense_device.R;
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel;

public class SenseContactEventItemBindingImpl extends SenseContactEventItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slot 0 (the root) and slot 1 (tvTime) are not
    // listed here, and the constructor clears their tags after mapping.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_header, 2);
    sViewsWithIds.put(R.id.v_temp, 3);
    sViewsWithIds.put(R.id.v_top_connector, 4);
    sViewsWithIds.put(R.id.v_bottom_connector, 5);
    sViewsWithIds.put(R.id.iv_status, 6);
    sViewsWithIds.put(R.id.tv_status, 7);
    sViewsWithIds.put(R.id.iv_time, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SenseContactEventItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the slot count, indices 0 to 8, which matches the highest index put in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  /**
   * The casts must follow the superclass parameter order, not slot order: ivStatus=6, ivTime=8,
   * tvHeader=2, tvStatus=7, tvTime=1, vBottomConnector=5, vTemp=3, vTopConnector=4.
   */
  private SenseContactEventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    // Without this call no bit would be set, and tvTime would stay empty until a setter ran.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs. Only flag 2 (0x4) is set, which the 0x7 mask in
      // executeBindings still treats as "rebind everything".
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for any id other than item or viewModel, so callers can tell that the variable
   * belongs to another binding.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((uk.co.elnero.android.core_data.backend.models.activity_feed.Event) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SenseDeviceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 1. For example, setItem followed by setViewModel leaves the mask at 0x3, and one
      // pending pass handles both.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable Event Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable local fields (the count passed to super is 0), so no field change
    // ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and then zeroing means a setter running during this pass sets a fresh bit and
      // gets another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    uk.co.elnero.android.core_data.backend.models.activity_feed.Event item = mItem;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxMViewModelGetEventTimeItem = null;
    uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel viewModel = mViewModel;

    // 0x7 covers item, viewModel and the invalidate flag, so any single change recomputes the time
    // text. For example, a mask of 0x1 gives 0x1 & 0x7 = 1, which is non-zero.
    if ((dirtyFlags & 0x7L) != 0) {



        // With no view model the text stays null, so tvTime is cleared rather than left with its
        // old value.
        if (viewModel != null) {
          // read viewModel.getEventTime(item)
          androidxDatabindingViewDataBindingSafeUnboxMViewModelGetEventTimeItem = viewModel.getEventTime(item);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, androidxDatabindingViewDataBindingSafeUnboxMViewModelGetEventTimeItem);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
