/*
 * Wires the device help screen's two buttons to the DeviceSetupInfoFragment set as the view
 * variable. The first pass attaches two click listeners, and each click looks up the current
 * fragment and calls its handler. No values flow into the views, so executeBindings only attaches
 * listeners, and no LiveData or observable field is watched.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.R;
import uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener;

public class DeviceHelpFragmentBindingImpl extends DeviceHelpFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The scroll view, its content frame and the progress bar lack binding tags and are found
        // by id into slots 3 to 5 of the 6-slot array.
        sViewsWithIds.put(R.id.main_scroll_view, 3);
        sViewsWithIds.put(R.id.mainScrollViewContent, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback32;
    /**
     * mCallback31 carries source id 1 and goes on the settings button; mCallback32 carries id 2
     * and goes on the confirm button.
     */
    private final View.OnClickListener mCallback31;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DeviceHelpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceHelpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Slot 2 is the confirm button and slot 1 the settings button, so
        // the argument order follows the superclass constructor, not slot order.
        super(bindingComponent, root, 0
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 2);
        mCallback31 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x4 is the only bit executeBindings tests, so listeners are attached only after
     * invalidateAll, including the call at construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Bit 0x1 is never tested in executeBindings, so setting the view does not reattach listeners.
     * The callbacks read mView at click time, which is enough for a new fragment to receive
     * clicks.
     */
    @Override
    public void setView(@Nullable uk.co.elnero.android.feature_add_device.ui.device_help_info.DeviceSetupInfoFragment View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel ViewModel) {
    }

    /**
     * Returns true for the view and viewModel ids and false for any other.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_add_device.ui.device_help_info.DeviceSetupInfoFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmButton.setOnClickListener(mCallback32);
            this.settingsButton.setOnClickListener(mCallback31);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1, the settings button, calls onConfigureTempAndHumidityPressed; id 2, the
        // confirm button, calls onOkPressed.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                uk.co.elnero.android.feature_add_device.ui.device_help_info.DeviceSetupInfoFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                // The fragment is read once into a local, so it cannot change between the null
                // check and the call; a click before setView, or after the view is set to null, is
                // ignored.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.onConfigureTempAndHumidityPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                uk.co.elnero.android.feature_add_device.ui.device_help_info.DeviceSetupInfoFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.onOkPressed();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
