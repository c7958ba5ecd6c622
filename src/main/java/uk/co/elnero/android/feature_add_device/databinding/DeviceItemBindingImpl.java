/*
 * Binds one device row: the device's name is written into the name text view, and a tap anywhere
 * on the row's layout reports that device to the selection view model. Setters record what changed
 * as bits in mDirtyFlags and schedule a rebind. executeBindings then clears the bits under the
 * lock and updates only the views those bits affect. Clicks arrive through an OnClickListener with
 * source id 1, which reads the current item and view model at tap time.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.elnero.android.core_data.backend.models.NeosDevice;
import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.R;
import uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener;
import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel;

public class DeviceItemBindingImpl extends DeviceItemBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The thumbnail takes slot 2 of the bindings array. Slot 0 is the root layout and slot 1 the
    // name view, giving the three slots passed to mapBindings.
    sViewsWithIds.put(R.id.iv_thumbnail, 2);
  }
  private final LinearLayout rootLayout;
  private final android.view.View.OnClickListener itemClickListener;

  public DeviceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    itemClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x4 is the full-rebind bit, which executeBindings treats as
      // covering both the click listener and the name.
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

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((NeosDevice) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((AddNewDeviceViewModel) variable);
    }
    else {
      // Unknown ids return false so a caller can tell this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(NeosDevice Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setViewModel(AddNewDeviceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 feeds no view update in executeBindings; the view model is only read when the row
      // is clicked.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    NeosDevice item = mItem;

    // Mask 0x5 means item or full rebind. For example, after setItem alone the flags are 0x1, so
    // the name is refreshed but the click listener is not reinstalled. A null item leaves the name
    // null.
    if ((dirtyFlags & 0x5L) != 0) {
      if (item != null) {
        // read item.name
        itemName = item.getName();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(itemClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.tvName, itemName);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    NeosDevice item = mItem;
    boolean viewModelJavaLangObjectNull = false;
    AddNewDeviceViewModel viewModel = mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onDeviceSelected(item);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
