/*
 * Binds the SmartCam tip layout. The constructor maps the views, creates one click listener and
 * marks a setup pass, and the next executeBindings attaches that listener to the close button.
 * setView only stores the fragment and requests a rebind; a click reads the stored fragment at
 * that moment and calls its closeScreen. The dirty flags are the state shared by these paths, and
 * every method reads or writes them under the binding's lock.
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
import uk.co.elnero.android.feature_add_device.ui.smartcam_installation_tip.SmartcamInstallationTipFragment;

/**
 * Dirty bits: 0x1 is view and 0x2 is setup, which attaches the close listener once.
 */
public class FragmentSmartcamInstallationTipBindingImpl extends FragmentSmartcamInstallationTipBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Title, info text and info image are found by id at slots 2 to 4. Slots 0 and 1, the root and
    // the close button, are found by their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.info_text, 3);
    sViewsWithIds.put(R.id.info_image, 4);
  }
  private final LinearLayout rootLayout;
  private final android.view.View.OnClickListener closeListener;

  public FragmentSmartcamInstallationTipBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentSmartcamInstallationTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.closeButton.setTag(null);
    setRootTag(root);
    // Source id 1 comes back in _internalCallbackOnClick, which never checks it because there is
    // only this one click source.
    closeListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so the all-ones start value is replaced and setup is the only
      // pending bit.
      mDirtyFlags = 0x2L;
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
      setView((SmartcamInstallationTipFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(SmartcamInstallationTipFragment View) {
    this.mView = View;
    synchronized(this) {
      // Marks the view as changed. executeBindings never reads this bit, because the click handler
      // fetches mView itself.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.view);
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
      // Copies and clears the flags under the lock, so a setView that arrives during this pass
      // schedules a fresh one. Example: after construction plus setView the flags are 0x3, and bit
      // 0x2 attaches the listener; a later setView leaves 0x1 and nothing is reattached.
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {
      this.closeButton.setOnClickListener(closeListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    boolean viewJavaLangObjectNull = false;
    // Reads mView once; when no fragment is set the click does nothing.
    SmartcamInstallationTipFragment view = mView;

    viewJavaLangObjectNull = (view) != (null);
    if (viewJavaLangObjectNull) {
      view.closeScreen();
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): null
    flag mapping end*/
}
