/*
 * Binds one camera bridge row. The item's location goes into the name text, and a tap on the row
 * hands the current item to the view model. Setters record dirty bits under a lock and schedule a
 * rebind. executeBindings then takes and clears the bits at once and applies only the parts they
 * touch. The row's click listener is created once in the constructor and attached during the first
 * rebind.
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

import uk.co.elnero.android.core_data.backend.models.thing.CameraBridge;
import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.R;
import uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener;
import uk.co.elnero.android.feature_add_device.ui.camera_bridge.SelectSmartcamBridgeViewModel;

/**
 * Dirty bits: 0x1 is item, 0x2 is viewModel and 0x4 the one-time setup of the row click.
 */
public class CameraItemBindingImpl extends CameraItemBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the thumbnail is found by view id, at slot 2, since it carries no expression. The root
    // and the name are found through their layout binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_thumbnail, 2);
  }
  private final LinearLayout rootLayout;
  private final android.view.View.OnClickListener itemClickListener;

  public CameraItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 is the bindings array size: root at 0, name at 1 and thumbnail at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CameraItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The binding tags were needed only for the lookup, so they are cleared. The thumbnail was
    // found by id and has none to clear.
    this.rootLayout.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Source id 1 is handed back to _internalCallbackOnClick, which has only this one listener and
    // does not check the id.
    itemClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the setup bit is set, yet the text is still refreshed, because the text mask 0x5
      // includes it.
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
   * Returns false for any id other than item or viewModel. A value of the wrong type throws
   * ClassCastException at the cast, while null is passed through.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((CameraBridge) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((SelectSmartcamBridgeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(CameraBridge Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses to take and clear the flags, so a
      // change made during a rebind survives for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setViewModel(SelectSmartcamBridgeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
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
    java.lang.String itemLocation = null;
    CameraBridge item = mItem;

    // Mask 0x5 is item or setup. For example, setViewModel alone leaves 0x2, and 0x2 & 0x5 is 0,
    // so nothing here runs, because the view model is needed only at tap time.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null item leaves the location null, which clears the name text below.
      if (item != null) {
        // read item.location
        itemLocation = item.getLocation();
      }
    }
    // Runs only after invalidation. The listener reads the variables when it fires, so a new item
    // or view model needs no re-attach.
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(itemClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.tvName, itemLocation);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both values are read at tap time. The tap reports whatever item is set then, even null, and
    // it is dropped when no view model is set.
    CameraBridge item = mItem;
    boolean viewModelJavaLangObjectNull = false;
    SelectSmartcamBridgeViewModel viewModel = mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onCameraBridgeSelected(item);
    }
  }

  /**
   * The constructor's final invalidateAll replaces this all-ones start value with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
