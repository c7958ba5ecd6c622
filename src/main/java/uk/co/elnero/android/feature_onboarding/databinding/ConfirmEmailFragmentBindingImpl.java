/*
 * Binds the confirm-email screen's views to a RegisterViewModel in both directions. Seven LiveData
 * values are pushed into the views: the email text, four single-character code fields,
 * progress-bar visibility and popup visibility. Edits to the four code fields are written back
 * into their LiveData. Each change, from setViewModel or a LiveData observer, ORs a bit into
 * mDirtyFlags and asks for a rebind; executeBindings later takes and clears those bits under a
 * lock and updates only the views whose bits are set. Four clickable views share one dispatcher
 * that calls confirmCode, resendCode or showPopup, and every path does nothing while mViewModel is
 * null.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.elnero.android.feature_onboarding.BR;
import uk.co.elnero.android.feature_onboarding.R;

/**
 * Implements OnClickListener.Listener so that each click listener built in the constructor, tagged
 * with a source id from 1 to 4, calls back into _internalCallbackOnClick on this object.
 */
public class ConfirmEmailFragmentBindingImpl extends ConfirmEmailFragmentBinding implements uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the view ids of views with no binding expression their slots, 12 to 20, in the
     * bindings array. Slots 0 to 11 hold the root and the views found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_code_character_undeline, 12);
        sViewsWithIds.put(R.id.second_code_character_undeline, 13);
        sViewsWithIds.put(R.id.third_code_character_undeline, 14);
        sViewsWithIds.put(R.id.fourth_code_character_undeline, 15);
        sViewsWithIds.put(R.id.retail_app_open_email, 16);
        sViewsWithIds.put(R.id.code_not_recived, 17);
        sViewsWithIds.put(R.id.dont_get_email_title, 18);
        sViewsWithIds.put(R.id.another_problem_title, 19);
        sViewsWithIds.put(R.id.contact_us_email, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Attached to firstCodeCharacter only in the 0x200 block of executeBindings, so it starts
     * firing after the first binding pass. It copies the field's current text into
     * viewModel.firstCodeCharacter. If mViewModel or that LiveData is null, the edit is not stored
     * anywhere. Setting the LiveData fires its observer, which sets bit 0x4, so the next pass
     * writes the same text back into the view.
     */
    private androidx.databinding.InverseBindingListener firstCodeCharacterandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstCodeCharacter.getValue()
            //         is viewModel.firstCodeCharacter.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstCodeCharacter);
            // localize variables for thread safety
            // viewModel.firstCodeCharacter
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstCodeCharacter = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.firstCodeCharacter != null
            boolean viewModelFirstCodeCharacterJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstCodeCharacter = viewModel.getFirstCodeCharacter();

                viewModelFirstCodeCharacterJavaLangObjectNull = (viewModelFirstCodeCharacter) != (null);
                if (viewModelFirstCodeCharacterJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread, and text change
                    // callbacks run there, so calling it from this listener meets that rule.
                    viewModelFirstCodeCharacter.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for the first character, but for fourthCodeCharacter; the resulting
     * LiveData change sets bit 0x1.
     */
    private androidx.databinding.InverseBindingListener fourthCodeCharacterandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fourthCodeCharacter.getValue()
            //         is viewModel.fourthCodeCharacter.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fourthCodeCharacter);
            // localize variables for thread safety
            // viewModel
            uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fourthCodeCharacter != null
            boolean viewModelFourthCodeCharacterJavaLangObjectNull = false;
            // viewModel.fourthCodeCharacter
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFourthCodeCharacter = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFourthCodeCharacter = viewModel.getFourthCodeCharacter();

                viewModelFourthCodeCharacterJavaLangObjectNull = (viewModelFourthCodeCharacter) != (null);
                if (viewModelFourthCodeCharacterJavaLangObjectNull) {




                    viewModelFourthCodeCharacter.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, for secondCodeCharacter; the resulting LiveData change sets bit 0x10.
     */
    private androidx.databinding.InverseBindingListener secondCodeCharacterandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.secondCodeCharacter.getValue()
            //         is viewModel.secondCodeCharacter.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(secondCodeCharacter);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.secondCodeCharacter
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondCodeCharacter = null;
            // viewModel
            uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.secondCodeCharacter != null
            boolean viewModelSecondCodeCharacterJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSecondCodeCharacter = viewModel.getSecondCodeCharacter();

                viewModelSecondCodeCharacterJavaLangObjectNull = (viewModelSecondCodeCharacter) != (null);
                if (viewModelSecondCodeCharacterJavaLangObjectNull) {




                    viewModelSecondCodeCharacter.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, for thirdCodeCharacter; the resulting LiveData change sets bit 0x40.
     */
    private androidx.databinding.InverseBindingListener thirdCodeCharacterandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.thirdCodeCharacter.getValue()
            //         is viewModel.thirdCodeCharacter.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(thirdCodeCharacter);
            // localize variables for thread safety
            // viewModel
            uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.thirdCodeCharacter != null
            boolean viewModelThirdCodeCharacterJavaLangObjectNull = false;
            // viewModel.thirdCodeCharacter
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThirdCodeCharacter = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelThirdCodeCharacter = viewModel.getThirdCodeCharacter();

                viewModelThirdCodeCharacterJavaLangObjectNull = (viewModelThirdCodeCharacter) != (null);
                if (viewModelThirdCodeCharacterJavaLangObjectNull) {




                    viewModelThirdCodeCharacter.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Collects 21 views from the inflated layout into an array, using sViewsWithIds for slots 12
     * to 20, and hands the array to the private constructor.
     */
    public ConfirmEmailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ConfirmEmailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed values, one per LiveData with ids 0 to 6.
        // updateLiveDataRegistration and onFieldChange use those same ids, and so do dirty bits
        // 0x1 to 0x40. A new observed value needs the count raised and its own id and bit.
        super(bindingComponent, root, 7
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[1]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[20]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[18]
            , (uk.co.elnero.android.core_tenant.ui.CustomEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (uk.co.elnero.android.core_tenant.ui.CustomEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (uk.co.elnero.android.core_tenant.ui.CustomEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (uk.co.elnero.android.core_tenant.ui.CustomEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            );
        // Views that carry bindings have their tags cleared once they are mapped, so the binding
        // tag does not stay on the view.
        this.configurationEmail.setTag(null);
        this.firstCodeCharacter.setTag(null);
        this.fourthCodeCharacter.setTag(null);
        this.gotIt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.resendConfirmationEmail.setTag(null);
        this.retailAppConfirmAndContinue.setTag(null);
        this.retailAppPopup.setTag(null);
        this.retailAppResendEmail.setTag(null);
        this.secondCodeCharacter.setTag(null);
        this.thirdCodeCharacter.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 4);
        // These source ids are what _internalCallbackOnClick switches on. mCallback6 carries 4,
        // mCallback5 carries 3, mCallback4 carries 2 and mCallback3 carries 1, so follow the id,
        // not the number in the field name, when tracing a click.
        mCallback5 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x200 bit. Every block in executeBindings has that bit in its mask, so the
        // first pass attaches the watchers and click listeners and also reads all seven values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is flag 9, the setup bit. It replaces the starting value of -1 rather
                // than being ORed in, so bits set earlier are dropped. Nothing is lost, because
                // 0x200 alone selects every block in executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the setup bit, counts as pending. The flags are read under
            // the same lock that executeBindings uses to clear them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the setter by BR id. It returns false for any id other than viewModel or view, which
     * tells the caller the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_onboarding.ui.register.confirm_email.ConfirmEmailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 marks the view model itself as replaced. Every LiveData mask includes
            // 0x100, so the next pass reads all seven values from the new model. It also
            // re-registers each observer, which moves it off the old model's LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings rather than running it inside this setter.
        super.requestRebind();
    }
    public void setView(@Nullable uk.co.elnero.android.feature_onboarding.ui.register.confirm_email.ConfirmEmailFragment View) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings: 0 is the
        // fourth character, 1 the email, 2 the first character, 3 progress visibility, 4 the
        // second character, 5 popup visibility and 6 the third character. A true result tells the
        // base class to schedule a rebind. An unknown id returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFourthCodeCharacter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstCodeCharacter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPbVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelSecondCodeCharacter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowPopup((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelThirdCodeCharacter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFourthCodeCharacter(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFourthCodeCharacter, int fieldId) {
        // LiveData changes arrive with fieldId BR._all, so only that id sets the bit; any other
        // fieldId leaves the flags as they are and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 selects only the email blocks, so an email change touches
                    // configurationEmail and no other view.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstCodeCharacter(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstCodeCharacter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPbVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPbVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 selects only the progress-bar visibility blocks.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondCodeCharacter(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondCodeCharacter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPopup(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowPopup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 selects only the popup visibility blocks.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdCodeCharacter(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThirdCodeCharacter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them while holding the lock. A change that arrives
        // while the views are being updated then sets a fresh bit and causes another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field local variables
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPbVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondCodeCharacter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFourthCodeCharacter = null;
        java.lang.String viewModelSecondCodeCharacterGetValue = null;
        java.lang.Integer viewModelPbVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShowPopup = null;
        java.lang.String viewModelThirdCodeCharacterGetValue = null;
        int viewModelPbVisibilityViewGONEViewVISIBLE = 0;
        int viewModelShowPopupViewGONEViewVISIBLE = 0;
        java.lang.String viewModelFirstCodeCharacterGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThirdCodeCharacter = null;
        java.lang.String viewModelFourthCodeCharacterGetValue = null;
        java.lang.Integer viewModelShowPopupGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstCodeCharacter = null;
        uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailGetValue = null;

        // 0x37f is the union of bits 0 to 6, 8 and 9, so this block runs on any value change, on a
        // new view model, or on the first pass. Bit 7 is not assigned.
        if ((dirtyFlags & 0x37fL) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Each inner mask is one LiveData bit plus 0x300, for a replaced view model or the
            // first pass. For example, after setViewModel the flags are 0x100, and 0x100 & 0x301
            // is non-zero, so fourthCodeCharacter is fetched again. If only the email LiveData
            // fired, the flags are 0x2 and this block is skipped.
            if((dirtyFlags & 0x301L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.fourthCodeCharacter


                            viewModelFourthCodeCharacter = viewModel.getFourthCodeCharacter();
                    }
                    // Registration runs even when the LiveData is null. Passing null removes the
                    // observer for id 0, so no observer is left on a value from an earlier model.
                    updateLiveDataRegistration(0, viewModelFourthCodeCharacter);


                    // Without a view model or this LiveData, the value stays null and the field is
                    // given null text below.
                    if (viewModelFourthCodeCharacter != null) {
                        // read viewModel.fourthCodeCharacter.getValue()
                        viewModelFourthCodeCharacterGetValue = viewModelFourthCodeCharacter.getValue();
                    }
            }
            if((dirtyFlags & 0x302L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.email


                            viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if((dirtyFlags & 0x304L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.firstCodeCharacter


                            viewModelFirstCodeCharacter = viewModel.getFirstCodeCharacter();
                    }
                    updateLiveDataRegistration(2, viewModelFirstCodeCharacter);


                    if (viewModelFirstCodeCharacter != null) {
                        // read viewModel.firstCodeCharacter.getValue()
                        viewModelFirstCodeCharacterGetValue = viewModelFirstCodeCharacter.getValue();
                    }
            }
            if((dirtyFlags & 0x308L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.pbVisibility


                            viewModelPbVisibility = viewModel.getPbVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelPbVisibility);


                    // The Integer is passed straight to setVisibility as a visibility constant.
                    // safeUnbox turns null into 0, which is View.VISIBLE, so the progress bar
                    // shows when no value has been set or there is no view model.
                    if (viewModelPbVisibility != null) {
                        // read viewModel.pbVisibility.getValue()
                        viewModelPbVisibilityGetValue = viewModelPbVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.pbVisibility.getValue())
                    viewModelPbVisibilityViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(viewModelPbVisibilityGetValue);
            }
            if((dirtyFlags & 0x310L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.secondCodeCharacter


                            viewModelSecondCodeCharacter = viewModel.getSecondCodeCharacter();
                    }
                    updateLiveDataRegistration(4, viewModelSecondCodeCharacter);


                    if (viewModelSecondCodeCharacter != null) {
                        // read viewModel.secondCodeCharacter.getValue()
                        viewModelSecondCodeCharacterGetValue = viewModelSecondCodeCharacter.getValue();
                    }
            }
            if((dirtyFlags & 0x320L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.showPopup


                            viewModelShowPopup = viewModel.getShowPopup();
                    }
                    updateLiveDataRegistration(5, viewModelShowPopup);


                    // Works the same way as the progress bar: a null or missing showPopup value
                    // unboxes to 0, so retailAppPopup is made visible.
                    if (viewModelShowPopup != null) {
                        // read viewModel.showPopup.getValue()
                        viewModelShowPopupGetValue = viewModelShowPopup.getValue();
                    }


                    // read safeUnbox(viewModel.showPopup.getValue())
                    viewModelShowPopupViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(viewModelShowPopupGetValue);
            }
            if((dirtyFlags & 0x340L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.thirdCodeCharacter


                            viewModelThirdCodeCharacter = viewModel.getThirdCodeCharacter();
                    }
                    updateLiveDataRegistration(6, viewModelThirdCodeCharacter);


                    if (viewModelThirdCodeCharacter != null) {
                        // read viewModel.thirdCodeCharacter.getValue()
                        viewModelThirdCodeCharacterGetValue = viewModelThirdCodeCharacter.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.configurationEmail, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstCodeCharacter, viewModelFirstCodeCharacterGetValue);
        }
        // Runs only on the first pass or after invalidateAll. It attaches the four code-field text
        // watchers that feed the write-back listeners, and the four click listeners. Setting a new
        // view model (0x100) does not attach them again, which is enough because each listener
        // reads mViewModel when it fires.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstCodeCharacter, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstCodeCharacterandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthCodeCharacter, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthCodeCharacterandroidTextAttrChanged);
            // Click routing: gotIt sends id 4 and retailAppResendEmail sends id 2, and both call
            // showPopup. resendConfirmationEmail sends id 3, which calls resendCode.
            // retailAppConfirmAndContinue sends id 1, which calls confirmCode.
            this.gotIt.setOnClickListener(mCallback6);
            this.resendConfirmationEmail.setOnClickListener(mCallback5);
            this.retailAppConfirmAndContinue.setOnClickListener(mCallback3);
            this.retailAppResendEmail.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondCodeCharacter, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondCodeCharacterandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdCodeCharacter, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdCodeCharacterandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthCodeCharacter, viewModelFourthCodeCharacterGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.progressBar.setVisibility(viewModelPbVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.retailAppPopup.setVisibility(viewModelShowPopupViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondCodeCharacter, viewModelSecondCodeCharacterGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdCodeCharacter, viewModelThirdCodeCharacterGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each listener in the constructor. With a null view model
        // every click does nothing, and an id outside 1 to 4 matches no case.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.confirmCode()
                    viewModel.confirmCode();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.resendCode()
                    viewModel.resendCode();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.showPopup()
                    viewModel.showPopup();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.showPopup()
                    viewModel.showPopup();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.fourthCodeCharacter
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.firstCodeCharacter
        flag 3 (0x8L): viewModel.pbVisibility
        flag 4 (0x10L): viewModel.secondCodeCharacter
        flag 5 (0x20L): viewModel.showPopup
        flag 6 (0x40L): viewModel.thirdCodeCharacter
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
