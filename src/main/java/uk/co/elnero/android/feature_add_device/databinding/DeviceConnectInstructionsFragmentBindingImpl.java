/*
 * Binds the connect instructions page. The view model's page image and title visibility go to the
 * image and title, and the ready and cancel buttons report to the view model. Setters mark dirty
 * bits and request a rebind. executeBindings takes and clears those bits under the lock and writes
 * only what they cover. Both click listeners share one callback, which tells them apart by source
 * id.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.R;
import uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener;
import uk.co.elnero.android.feature_add_device.ui.connect_instructions.DeviceConnectInstructionsFragment;
import uk.co.elnero.android.feature_add_device.ui.connect_instructions.DeviceConnectInstructionsViewModel;

/**
 * Dirty bits: 0x1 is view, 0x2 is viewModel and 0x4 the one-time setup of the click listeners.
 */
public class DeviceConnectInstructionsFragmentBindingImpl extends DeviceConnectInstructionsFragmentBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tvInstructions has an id but no expression, so it is listed here so that mapBindings can put
    // it in slot 5.
    sViewsWithIds.put(R.id.tvInstructions, 5);
  }
  private final LinearLayout rootLayout;
  private final android.view.View.OnClickListener readyListener;
  private final android.view.View.OnClickListener cancelListener;

  public DeviceConnectInstructionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has six slots: 0 root, 1 title, 2 image, 3 ready button, 4 cancel button and 5
    // instruction text. The super call passes them in the base constructor's order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DeviceConnectInstructionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.btnCancel.setTag(null);
    this.btnImReady.setTag(null);
    this.ivImage.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 are the sourceIds matched by the switch in _internalCallbackOnClick, so swapping
    // them would swap what the two buttons do.
    readyListener = new OnClickListener(this, 1);
    cancelListener = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone makes both the listener block and the view model block run on the next pass,
      // because 0x4 & 0x6 is nonzero.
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
    if (BR.view == variableId) {
      setView((DeviceConnectInstructionsFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((DeviceConnectInstructionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(DeviceConnectInstructionsFragment View) {
    // Stores the fragment only; nothing in this binding reads it and no rebind is requested.
    this.mView = View;
  }

  @Override
  public void setViewModel(DeviceConnectInstructionsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Example: flags 0 become 0x2. Because 0x2 & 0x6 is nonzero, the next pass re-reads the
      // image and the visibility. Because 0x2 & 0x4 is 0, the listeners stay as they are.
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
      // Taking and zeroing the flags together under the lock keeps bits set by a concurrent setter
      // for the following pass.
      mDirtyFlags = 0;
    }
    int viewModelTopTitleVisibility = 0;
    int viewModelPageImage = 0;
    DeviceConnectInstructionsViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x6L) != 0) {
      // With no view model both values stay 0, and that is what the image and title receive; for
      // setVisibility, 0 is View.VISIBLE.
      if (viewModel != null) {
        // read viewModel.topTitleVisibility()
        viewModelTopTitleVisibility = viewModel.topTitleVisibility();
        // read viewModel.pageImage()
        viewModelPageImage = viewModel.pageImage();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.btnCancel.setOnClickListener(cancelListener);
      this.btnImReady.setOnClickListener(readyListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.ivImage.setImageResource(viewModelPageImage);
      this.tvTitle.setVisibility(viewModelTopTitleVisibility);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    DeviceConnectInstructionsViewModel viewModel = mViewModel;
    // The view model is read at click time, so the current one gets the tap; with none, both cases
    // do nothing.
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    switch(sourceId) {
      case 1: {
        if (viewModelJavaLangObjectNull) {
          viewModel.onConnectInstructionsImReadyPressed();
        }
        break;
      }
      case 2: {
        if (viewModelJavaLangObjectNull) {
          viewModel.onConnectInstructionsCancelPressed();
        }
        break;
      }
    }
  }

  /**
   * All bits are set only until the constructor's invalidateAll sets the value to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
