/*
 * Binds the home-address form to a RegisterViewModel in both directions. Five LiveData fields
 * (second address line, progress-bar visibility, town, first address line and postcode) fill the
 * four address fields and the progress bar, and edits in each field are written back to the
 * matching LiveData. Each LiveData has an observed slot and a dirty bit (0x1, 0x2, 0x4, 0x8 and
 * 0x10 for slots 0 to 4); setViewModel sets 0x40 and invalidateAll sets 0x80. Setters and LiveData
 * callbacks only set bits and request a rebind. executeBindings takes and clears those bits,
 * re-reads just the affected LiveData and updates just their views.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_onboarding.BR;
import uk.co.elnero.android.feature_onboarding.R;

public class HomeInfoFragmentBindingImpl extends HomeInfoFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by layout ID, each with its slot in the bindings array. The root at 0 and
     * slots 1 to 5 (the four address fields and the progress bar) have no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.scrollView2, 9);
        sViewsWithIds.put(R.id.address_first_line_title, 10);
        sViewsWithIds.put(R.id.address_first_line_underline, 11);
        sViewsWithIds.put(R.id.address_second_line_title, 12);
        sViewsWithIds.put(R.id.address_second_line_underline, 13);
        sViewsWithIds.put(R.id.town_title, 14);
        sViewsWithIds.put(R.id.town_underline, 15);
        sViewsWithIds.put(R.id.postcode_title, 16);
        sViewsWithIds.put(R.id.postcode_underline, 17);
        sViewsWithIds.put(R.id.home_info_error_message, 18);
        sViewsWithIds.put(R.id.home_info_next_button, 19);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x80.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: 0 is the root layout, 1 to 5 are the bound views and 6 to 19 are the IDs
        // listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private HomeInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed-field slots, one per LiveData read in executeBindings. Each cast index
        // must match the slot given in sViewsWithIds; for example, 7 is the toolbar and 19 is the
        // next button.
        super(bindingComponent, root, 5
                , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[10]
                , (android.widget.FrameLayout) bindings[11]
                , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[12]
                , (android.widget.FrameLayout) bindings[13]
                , (uk.co.elnero.android.core_tenant.ui.CustomEditText) bindings[1]
                , (uk.co.elnero.android.core_tenant.ui.CustomEditText) bindings[4]
                , (uk.co.elnero.android.core_tenant.ui.CustomEditText) bindings[2]
                , (uk.co.elnero.android.core_tenant.ui.CustomEditText) bindings[3]
                , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[18]
                , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[19]
                , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[16]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.ScrollView) bindings[9]
                , (uk.co.elnero.android.core_android.ui.CustomToolBar) bindings[7]
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[8]
                , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[14]
                , (android.widget.FrameLayout) bindings[15]
        );
        // Tags are cleared only on the views this class updates, after mapBindings has located
        // them.
        this.homeInfoAddressFirstLine.setTag(null);
        this.homeInfoAddressPostcode.setTag(null);
        this.homeInfoAddressSecondLine.setTag(null);
        this.homeInfoAddressTown.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80, which every update mask below includes, so a full pass re-reads all
            // five LiveData and re-attaches the text watchers.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids other than view and viewModel. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_onboarding.ui.register.home_info.HomeInfoFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every per-field mask (0xc1 to 0xd0), so a new view model re-reads all
            // five LiveData and refreshes their views. Only 0x80 re-attaches the text watchers,
            // because the inverse listeners read mViewModel when they fire.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setView(@Nullable uk.co.elnero.android.feature_onboarding.ui.register.home_info.HomeInfoFragment View) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 second line, 1 progress-bar
        // visibility, 2 town, 3 first line, 4 postcode. An unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomeAddressSecondLine((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPbVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelHomeTown((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHomeAddressFirstLine((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHomePostcode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHomeAddressSecondLine(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHomeAddressSecondLine, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1, and returning true asks for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPbVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPbVisibility, int fieldId) {
        // Same pattern, with bit 0x2 for progress-bar visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeTown(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHomeTown, int fieldId) {
        // Same pattern, with bit 0x4 for the town.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeAddressFirstLine(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHomeAddressFirstLine, int fieldId) {
        // Same pattern, with bit 0x8 for the first address line.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomePostcode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHomePostcode, int fieldId) {
        // Same pattern, with bit 0x10 for the postcode.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a change arriving mid-pass sets fresh bits
            // and triggers another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelHomeAddressSecondLineGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHomeAddressSecondLine = null;
        java.lang.String ViewModelHomeTownGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHomeTown = null;
        int viewModelPbVisibilityGetValue = 0;
        java.lang.String ViewModelHomeAddressFirstLineGet = null;
        java.lang.Integer ViewModelPbVisibilityGet = null;
        java.lang.String ViewModelHomePostcodeGet = null;
        uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel ViewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHomeAddressFirstLine = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHomePostcode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPbVisibility = null;

        // 0xdf is every bit except 0x20, which nothing here sets. Example: a town change alone
        // gives flags 0x4. Only 0x4 & 0xc4 is nonzero, so just the town LiveData is re-read and
        // only homeInfoAddressTown gets new text.
        if ((dirtyFlags & 0xdfL) != 0) {


                if ((dirtyFlags & 0xc1L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.homeAddressSecondLine
                        ViewModelHomeAddressSecondLine = ViewModel.getHomeAddressSecondLine();
                    }
                    // Points slot 0 at the view model's current LiveData so its changes reach
                    // onFieldChange; with no view model, null is registered and nothing is
                    // observed.
                    updateLiveDataRegistration(0, ViewModelHomeAddressSecondLine);


                    if (ViewModelHomeAddressSecondLine != null) {
                        // read viewModel.homeAddressSecondLine.getValue()
                        ViewModelHomeAddressSecondLineGet = ViewModelHomeAddressSecondLine.getValue();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.pbVisibility
                        ViewModelPbVisibility = ViewModel.getPbVisibility();
                    }
                    updateLiveDataRegistration(1, ViewModelPbVisibility);


                    if (ViewModelPbVisibility != null) {
                        // read viewModel.pbVisibility.getValue()
                        ViewModelPbVisibilityGet = ViewModelPbVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.pbVisibility.getValue())
                    viewModelPbVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPbVisibilityGet);
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.homeTown
                        ViewModelHomeTown = ViewModel.getHomeTown();
                    }
                    updateLiveDataRegistration(2, ViewModelHomeTown);


                    if (ViewModelHomeTown != null) {
                        // read viewModel.homeTown.getValue()
                        ViewModelHomeTownGet = ViewModelHomeTown.getValue();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.homeAddressFirstLine
                        ViewModelHomeAddressFirstLine = ViewModel.getHomeAddressFirstLine();
                    }
                    updateLiveDataRegistration(3, ViewModelHomeAddressFirstLine);


                    if (ViewModelHomeAddressFirstLine != null) {
                        // read viewModel.homeAddressFirstLine.getValue()
                        ViewModelHomeAddressFirstLineGet = ViewModelHomeAddressFirstLine.getValue();
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.homePostcode
                        ViewModelHomePostcode = ViewModel.getHomePostcode();
                    }
                    updateLiveDataRegistration(4, ViewModelHomePostcode);


                    if (ViewModelHomePostcode != null) {
                        // read viewModel.homePostcode.getValue()
                        ViewModelHomePostcodeGet = ViewModelHomePostcode.getValue();
                    }
                }
        }
        // The adapter's setText returns early when the field's text already has the same contents,
        // so an edit written back through an inverse listener and then re-bound here does not
        // reset the field.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeInfoAddressFirstLine, ViewModelHomeAddressFirstLineGet);
        }
        // Runs only on a full pass. The inverse listeners are fixed fields that look up the view
        // model when they fire, so a new view model does not require replacing them.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.homeInfoAddressFirstLine, null, null, null, homeInfoAddressFirstLineandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.homeInfoAddressPostcode, null, null, null, homeInfoAddressPostcodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.homeInfoAddressSecondLine, null, null, null, homeInfoAddressSecondLineandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.homeInfoAddressTown, null, null, null, homeInfoAddressTownandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeInfoAddressPostcode, ViewModelHomePostcodeGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeInfoAddressSecondLine, ViewModelHomeAddressSecondLineGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeInfoAddressTown, ViewModelHomeTownGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The Integer from pbVisibility goes straight to setVisibility, so its value should be
            // View.VISIBLE, INVISIBLE or GONE.
            this.progressBar.setVisibility(viewModelPbVisibilityGetValue);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener homeInfoAddressFirstLineandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each edit of the first-line field and copies its current text into the view
        // model's homeAddressFirstLine LiveData. If the view model or that LiveData is null, the
        // edit is not stored and the field keeps its text.
        @Override
        public void onChange() {
            // Inverse of viewModel.homeAddressFirstLine.getValue()
            //         is viewModel.homeAddressFirstLine.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(homeInfoAddressFirstLine);
            // viewModel.homeAddressFirstLine != null
            boolean viewModelHomeAddressFirstLineJavaLangObjectNull = false;
            // viewModel.homeAddressFirstLine
            androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHomeAddressFirstLine = null;
            // viewModel
            uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel ViewModel = mViewModel;




            viewModelHomeAddressFirstLineJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelHomeAddressFirstLineJavaLangObjectNull) {


                ViewModelHomeAddressFirstLine = ViewModel.getHomeAddressFirstLine();

                viewModelHomeAddressFirstLineJavaLangObjectNull = (ViewModelHomeAddressFirstLine) != (null);
                if (viewModelHomeAddressFirstLineJavaLangObjectNull) {




                    // setValue on MutableLiveData must run on the main thread. The new value then
                    // comes back through slot 3 as bit 0x8 and re-binds the field.
                    ViewModelHomeAddressFirstLine.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener homeInfoAddressPostcodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the postcode field into homePostcode, which returns through slot 4
        // as bit 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.homePostcode.getValue()
            //         is viewModel.homePostcode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(homeInfoAddressPostcode);
            // viewModel.homePostcode != null
            boolean viewModelHomePostcodeJavaLangObjectNull = false;
            // viewModel.homePostcode
            androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHomePostcode = null;
            // viewModel
            uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel ViewModel = mViewModel;




            viewModelHomePostcodeJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelHomePostcodeJavaLangObjectNull) {


                ViewModelHomePostcode = ViewModel.getHomePostcode();

                viewModelHomePostcodeJavaLangObjectNull = (ViewModelHomePostcode) != (null);
                if (viewModelHomePostcodeJavaLangObjectNull) {




                    ViewModelHomePostcode.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener homeInfoAddressSecondLineandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the second-line field into homeAddressSecondLine, which returns
        // through slot 0 as bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.homeAddressSecondLine.getValue()
            //         is viewModel.homeAddressSecondLine.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(homeInfoAddressSecondLine);
            // viewModel.homeAddressSecondLine != null
            boolean viewModelHomeAddressSecondLineJavaLangObjectNull = false;
            // viewModel.homeAddressSecondLine
            androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHomeAddressSecondLine = null;
            // viewModel
            uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel ViewModel = mViewModel;




            viewModelHomeAddressSecondLineJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelHomeAddressSecondLineJavaLangObjectNull) {


                ViewModelHomeAddressSecondLine = ViewModel.getHomeAddressSecondLine();

                viewModelHomeAddressSecondLineJavaLangObjectNull = (ViewModelHomeAddressSecondLine) != (null);
                if (viewModelHomeAddressSecondLineJavaLangObjectNull) {




                    ViewModelHomeAddressSecondLine.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener homeInfoAddressTownandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the town field into homeTown, which returns through slot 2 as bit
        // 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.homeTown.getValue()
            //         is viewModel.homeTown.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(homeInfoAddressTown);
            // viewModel.homeTown != null
            boolean viewModelHomeTownJavaLangObjectNull = false;
            // viewModel.homeTown
            androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHomeTown = null;
            // viewModel
            uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel ViewModel = mViewModel;




            viewModelHomeTownJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelHomeTownJavaLangObjectNull) {


                ViewModelHomeTown = ViewModel.getHomeTown();

                viewModelHomeTownJavaLangObjectNull = (ViewModelHomeTown) != (null);
                if (viewModelHomeTownJavaLangObjectNull) {




                    ViewModelHomeTown.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
}
