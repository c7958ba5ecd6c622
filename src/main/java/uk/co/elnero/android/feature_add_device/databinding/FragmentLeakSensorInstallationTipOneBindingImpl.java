/*
 * Maps the first leak-sensor tip page into fields and routes taps on its icon and text to the
 * bound fragment's close and next handlers, through one callback keyed by source id. The six views
 * with ids go to the base class. The icon and text stay private here, because only the listeners
 * use them.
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
import uk.co.elnero.android.feature_add_device.ui.installation_tips.leak_sensor.LeakSensorInstallationTipOne;

/**
 * Dirty bits: 0x1 is view and 0x2 is setup. Only setup does work, attaching the close and next
 * click listeners once; clicks read mView when they happen.
 */
public class FragmentLeakSensorInstallationTipOneBindingImpl extends FragmentLeakSensorInstallationTipOneBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These six views carry ids but no binding expressions; mapBindings uses this table to put
    // them in slots 3 to 8.
    sViewsWithIds.put(R.id.info_icon, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.info_text, 5);
    sViewsWithIds.put(R.id.info_image, 6);
    sViewsWithIds.put(R.id.settings_icon, 7);
    sViewsWithIds.put(R.id.info_text2, 8);
  }
  private final LinearLayout rootLayout;
  private final ImageView iconView;
  private final TextView textView;
  private final android.view.View.OnClickListener closeListener;
  private final android.view.View.OnClickListener nextListener;

  public FragmentLeakSensorInstallationTipOneBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has nine slots: 0 root, 1 icon, 2 text, and 3 to 8 from the id table. The super
    // call passes slots 3 to 8 in the order it lists them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentLeakSensorInstallationTipOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.textView = (TextView) bindings[2];
    this.textView.setTag(null);
    setRootTag(root);
    // Source id 1 means close and 2 means next, matching the switch cases in
    // _internalCallbackOnClick.
    closeListener = new OnClickListener(this, 1);
    nextListener = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the setup bit is set, because it is the only bit executeBindings tests.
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
      setView((LeakSensorInstallationTipOne) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(LeakSensorInstallationTipOne View) {
    this.mView = View;
    synchronized(this) {
      // Sets the view bit, so hasPendingBindings returns true until the next pass clears it, even
      // though that pass writes nothing for 0x1.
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
      // The flags are read and zeroed in one locked step, so a bit set afterwards waits for the
      // next pass.
      mDirtyFlags = 0;
    }

    // Example: after setView with flags at 0, dirtyFlags is 0x1 and 0x1 & 0x2 is 0, so nothing is
    // written. The listeners already attached keep working, because they look up mView on each
    // tap.
    if ((dirtyFlags & 0x2L) != 0) {
      this.iconView.setOnClickListener(closeListener);
      this.textView.setOnClickListener(nextListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    LeakSensorInstallationTipOne view = mView;
    // A tap before setView, or after setView(null), is ignored.
    boolean viewJavaLangObjectNull = (view) != (null);
    switch(sourceId) {
      case 1: {
        if (viewJavaLangObjectNull) {
          view.onCloseClicked();
        }
        break;
      }
      case 2: {
        if (viewJavaLangObjectNull) {
          view.onNextClicked();
        }
        break;
      }
    }
  }

  /**
   * All bits are set only until the constructor's invalidateAll sets the value to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): null
    flag mapping end*/
}
