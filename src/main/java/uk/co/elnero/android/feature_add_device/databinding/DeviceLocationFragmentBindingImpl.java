/*
 * Binds the device-location screen to a DeviceConnectionViewModel and a DeviceLocationFragment.
 * Two LiveData values from the view model drive the views: the add-your-own-location state checks
 * the radio button and enables the room name field, and the room name to save enables the save
 * button. Typing in the field is forwarded to the view model, the radio button passes the typed
 * name to the view model, and the save button calls the fragment. Each setter or LiveData change
 * sets a bit in mDirtyFlags and requests a rebind, and executeBindings then refreshes only the
 * views whose bits are set.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.R;
import uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener;
import uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel;
import uk.co.elnero.android.feature_add_device.ui.device_location.DeviceLocationFragment;

public class DeviceLocationFragmentBindingImpl extends DeviceLocationFragmentBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids take slots 4 to 7 of the eight-slot bindings array. Slot 0 is the root and
    // slots 1 to 3 are the room name, the radio button and the save button.
    sViewsWithIds.put(R.id.customTextView, 4);
    sViewsWithIds.put(R.id.rvLocationRecyclerView, 5);
    sViewsWithIds.put(R.id.constraintLayout3, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
  }
  private final ConstraintLayout rootLayout;
  private final android.view.View.OnClickListener addLocationListener;
  private final android.view.View.OnClickListener saveListener;
  /**
   * Created on the first bind that has a view model and reused afterwards; setValue only retargets
   * it.
   */
  private DeviceLocationFragmentBindingImpl.OnTextChangedImpl onRoomNameChanged;

  public DeviceLocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DeviceLocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[6]
        , (CustomTextView) bindings[4]
        , (ProgressBar) bindings[7]
        , (RadioButton) bindings[2]
        , (EditText) bindings[1]
        , (RecyclerView) bindings[5]
        );
    this.btnSave.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.radioButton.setTag(null);
    this.roomName.setTag(null);
    setRootTag(root);
    addLocationListener = new OnClickListener(this, 1);
    saveListener = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-rebind bit and is part of every mask in executeBindings, so a full rebind
      // refreshes every view and reinstalls both click listeners.
      mDirtyFlags = 0x10L;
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
    if (BR.viewModel == variableId) {
      setViewModel((DeviceConnectionViewModel) variable);
    }
    else if (BR.view == variableId) {
      setView((DeviceLocationFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(DeviceConnectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setView(DeviceLocationFragment View) {
    this.mView = View;
    synchronized(this) {
      // Bit 0x4 appears in no mask of executeBindings, so setting the view changes nothing on
      // screen; the fragment is read only when save is clicked.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the add-your-own-location LiveData and slot 1 the room name LiveData, matching the
    // slots registered in executeBindings. Any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAddYourOwnLocationState((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelRoomNameToSave((MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAddYourOwnLocationState(MutableLiveData<java.lang.Boolean> ViewModelAddYourOwnLocationState, int fieldId) {
    // Only a BR._all notification marks the bit and returns true, which asks for a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRoomNameToSave(MutableLiveData<java.lang.String> ViewModelRoomNameToSave, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DeviceConnectionViewModel viewModel = mViewModel;
    LiveData<java.lang.Boolean> viewModelAddYourOwnLocationState1 = null;
    java.lang.Boolean viewModelAddYourOwnLocationStateGetValue = null;
    boolean viewModelAddYourOwnLocationStateBoolean1 = false;
    LiveData<java.lang.String> viewModelRoomNameToSave1 = null;
    java.lang.String viewModelRoomNameToSaveGetValue = null;
    boolean viewModelRoomNameToSaveIsEmptyRed = false;
    OnTextChangedImpl viewModelOnLocationNewRoomChanged = null;

    // Mask 0x1b is every bit except the view's 0x4, so the view model is read whenever anything
    // the views show may have changed.
    if ((dirtyFlags & 0x1bL) != 0) {

      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
            // read viewModel.addYourOwnLocationState
            viewModelAddYourOwnLocationState1 = viewModel.getAddYourOwnLocationState();
          }
          // Registering slot 0 on every pass ties notifications to the LiveData the current view
          // model returns. Later changes to it come back through onFieldChange with slot 0 and set
          // bit 0x1.
          updateLiveDataRegistration(0, viewModelAddYourOwnLocationState1);

          if (viewModelAddYourOwnLocationState1 != null) {
            // read viewModel.addYourOwnLocationState.getValue()
            viewModelAddYourOwnLocationStateGetValue = viewModelAddYourOwnLocationState1.getValue();
          }

          // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.addYourOwnLocationState.getValue())
          viewModelAddYourOwnLocationStateBoolean1 = ViewDataBinding.safeUnbox(viewModelAddYourOwnLocationStateGetValue);
      }

      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.roomNameToSave
            viewModelRoomNameToSave1 = viewModel.getRoomNameToSave();
          }
          updateLiveDataRegistration(1, viewModelRoomNameToSave1);

        if (viewModelRoomNameToSave1 != null) {
          // read viewModel.roomNameToSave.getValue()
          viewModelRoomNameToSaveGetValue = viewModelRoomNameToSave1.getValue();
        }

        // a missing name does not count as empty
        viewModelRoomNameToSaveIsEmptyRed = !((viewModelRoomNameToSaveGetValue != null) ? viewModelRoomNameToSaveGetValue.isEmpty() : false);
      }
      // The text listener depends only on the view model, so it is rebuilt only on bit 0x8 or a
      // full rebind.
      if ((dirtyFlags & 0x18L) != 0) {

          if (viewModel != null) {
            // read viewModel::onLocationNewRoomChanged
            if (onRoomNameChanged == null) {
              onRoomNameChanged = new OnTextChangedImpl();
            }
            // setValue returns null when given null. Here the view model is non-null, so the
            // shared instance itself is installed.
            viewModelOnLocationNewRoomChanged = onRoomNameChanged.setValue(viewModel);
          }
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // With no view model the listener argument stays null, so no text change is forwarded.
      TextViewBindingAdapter.setTextWatcher(this.roomName, null, viewModelOnLocationNewRoomChanged, null, null);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Click listeners are set only on a full rebind because they read their targets at click
      // time rather than capturing them.
      this.btnSave.setOnClickListener(saveListener);
      this.radioButton.setOnClickListener(addLocationListener);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // For example, "Kitchen" is not empty, so the flag is true and save is enabled, while "" is
      // empty and disables save.
      this.btnSave.setEnabled(viewModelRoomNameToSaveIsEmptyRed);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelAddYourOwnLocationStateBoolean1);
      this.roomName.setEnabled(viewModelAddYourOwnLocationStateBoolean1);
    }
  }

  public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model each text change is forwarded to. onTextChanged calls it directly, and
         * executeBindings installs this object only when setValue returned it for a non-null view
         * model.
         */
        private DeviceConnectionViewModel value;
        public OnTextChangedImpl setValue(DeviceConnectionViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            this.value.onLocationNewRoomChanged(p0, p1, p2, p3);
        }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        boolean viewModelJavaLangObjectNull = false;
        DeviceConnectionViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the call is skipped. Otherwise the field's current text is converted
        // to a String and passed on.
        if (viewModelJavaLangObjectNull && this.roomName != null) {
          // viewModel.onAddYourOwnLocationPressed(roomName.getText().toString())
          this.roomName.getText();
          boolean roomNameGetTextJavaLangObjectNull = (this.roomName.getText()) != (null);
          if (roomNameGetTextJavaLangObjectNull) {
            java.lang.String roomNameGetTextToString = this.roomName.getText().toString();

            viewModel.onAddYourOwnLocationPressed(roomNameGetTextToString);
          }
        }
        break;
      }
      case 2: {
        boolean viewJavaLangObjectNull = false;
        // Source id 2 is the save button; with no fragment set, the tap does nothing.
        DeviceLocationFragment view = mView;

        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
          view.saveOnClick();
        }
        break;
      }
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.addYourOwnLocationState
      flag 1 (0x2L): viewModel.roomNameToSave
      flag 2 (0x4L): view
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
