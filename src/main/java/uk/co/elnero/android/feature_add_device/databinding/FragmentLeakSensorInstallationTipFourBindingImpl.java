/*
 * Wires the three tappable views of the fourth leak sensor installation tip to the tip fragment.
 * The close button and the icon both call onCloseClicked, and the text view calls
 * onInstallationClicked. The listeners are attached once, on a full rebind, and each tap reads the
 * fragment current at that moment, so setView needs no view update. No LiveData or observable
 * fields are bound, so onFieldChange always reports no change.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.R;
import uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener;
import uk.co.elnero.android.feature_add_device.ui.installation_tips.leak_sensor.LeakSensorInstallationTipFour;

public class FragmentLeakSensorInstallationTipFourBindingImpl extends FragmentLeakSensorInstallationTipFourBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids fill slots 4 to 9 of the ten-slot bindings array. Slot 0 is the root and
    // slots 1 to 3 are the icon, the text and the close button.
    sViewsWithIds.put(R.id.info_icon, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.info_text, 6);
    sViewsWithIds.put(R.id.info_image, 7);
    sViewsWithIds.put(R.id.settings_icon, 8);
    sViewsWithIds.put(R.id.info_text2, 9);
  }
  private final ConstraintLayout rootLayout;
  private final ImageView iconView;
  private final TextView textView;
  private final android.view.View.OnClickListener closeListener;
  private final android.view.View.OnClickListener closeIconListener;
  private final android.view.View.OnClickListener installationListener;

  public FragmentLeakSensorInstallationTipFourBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentLeakSensorInstallationTipFourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[9]
        , (ImageView) bindings[8]
        , (TextView) bindings[5]
        );
    this.closeButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The icon and text are held privately; only the close button is exposed through the base
    // class.
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.textView = (TextView) bindings[2];
    this.textView.setTag(null);
    setRootTag(root);
    // Source ids are 1 for the icon, 2 for the text and 3 for the close button, matching the cases
    // in _internalCallbackOnClick.
    closeListener = new OnClickListener(this, 3);
    closeIconListener = new OnClickListener(this, 1);
    installationListener = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit and the only one executeBindings tests.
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

  /**
   * Only the view variable is accepted; any other id returns false.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.view == variableId) {
      setView((LeakSensorInstallationTipFour) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(LeakSensorInstallationTipFour View) {
    this.mView = View;
    synchronized(this) {
      // Bit 0x1 is never tested in executeBindings, so this rebind updates nothing; the fragment
      // is used only at tap time.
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
      // Flags are read and cleared under the lock, so a setView arriving during binding marks a
      // fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {
      this.closeButton.setOnClickListener(closeListener);
      this.iconView.setOnClickListener(closeIconListener);
      this.textView.setOnClickListener(installationListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      // The icon closes the tip just as the close button does in case 3.
      case 1: {
        boolean viewJavaLangObjectNull = false;
        LeakSensorInstallationTipFour view = mView;

        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
          view.onCloseClicked();
        }
        break;
      }
      // Each case skips the call when no fragment has been set.
      case 2: {
        boolean viewJavaLangObjectNull = false;
        LeakSensorInstallationTipFour view = mView;

        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
          view.onInstallationClicked();
        }
        break;
      }
      case 3: {
        boolean viewJavaLangObjectNull = false;
        LeakSensorInstallationTipFour view = mView;

        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
          view.onCloseClicked();
        }
        break;
      }
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): null
    flag mapping end*/
}
