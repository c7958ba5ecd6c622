/*
 * Binds a product-details screen to its ProductDetailsViewModel. It observes the view model's
 * preview-mode and item LiveData, and pushes the item's name, quantity, derived visibilities and
 * background colour into the views. setViewModel, invalidateAll and the onChange handlers record
 * changes as bits in mDirtyFlags. Each executeBindings pass takes and clears those bits under the
 * object lock, then recomputes only the expressions whose inputs are marked. Click and basket
 * callbacks each carry a small source id, and all of them route back through the two
 * _internalCallback methods, which forward to the current view model.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.elnero.android.feature_inapp_shop.BR;
import uk.co.elnero.android.feature_inapp_shop.R;

/**
 * Acts as its own click and Function0 target, so every listener created in the constructor
 * delegates back here with its id.
 */
public class FragmentProductDetailsBindingImpl extends FragmentProductDetailsBinding implements uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener.Listener, uk.co.elnero.android.feature_inapp_shop.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings places each one at the index
     * given here, after the bound views at indices 0 to 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_section, 13);
        sViewsWithIds.put(R.id.card, 14);
        sViewsWithIds.put(R.id.item_image, 15);
        sViewsWithIds.put(R.id.item_description, 16);
        sViewsWithIds.put(R.id.nav_shadow, 17);
        sViewsWithIds.put(R.id.progress_bar, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    /**
     * Resolves 19 view slots from the inflated root before delegating; the array length must cover
     * 18, the highest index used in sViewsWithIds.
     */
    public FragmentProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots this binding observes, matching localFieldId 0 to
        // 2 in onFieldChange; each cast assumes its bindings index holds the listed view type, and
        // a ClassCastException follows if it does not.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (uk.co.elnero.android.feature_inapp_shop.ui.view.BasketButtonComponent) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find each bound view, so those tags are free
        // once the views are held in fields.
        this.bottomNavigation.setTag(null);
        this.bottomSection.setTag(null);
        this.buyNowButton.setTag(null);
        this.cartButton.setTag(null);
        this.continueShoppingButton.setTag(null);
        this.divider.setTag(null);
        this.itemName.setTag(null);
        this.itemPrice.setTag(null);
        this.ivMinus.setTag(null);
        this.ivPlus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreInfoButton.setTag(null);
        this.tvCounter.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 1);
        // Source ids are 1 more info, 2 buy now, 3 minus, 4 plus, 5 continue shopping and 6
        // basket; _internalCallbackOnClick and _internalCallbackInvoke switch on these numbers, so
        // the two must stay in step.
        mCallback30 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 4);
        mCallback28 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 2);
        mCallback32 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.Function0(this, 6);
        mCallback31 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 5);
        mCallback29 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 3);
        // Must run after the callbacks exist, because the first executeBindings attaches them
        // under the 0x10 bit that invalidateAll sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, overwriting the all-ones initial
                // value with 0x10 alone; every mask tested in executeBindings includes 0x10, so
                // this one bit forces each expression to be recomputed and the listeners to be
                // attached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change that has not
            // yet been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id leaves the binding untouched and
        // returns false, so the caller can tell the value was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.product_details.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.product_details.ProductDetailsViewModel ViewModel) {
        // The field is written before the flag, so a rebind triggered by the flag reads the new
        // view model; 0x8 is part of every expression mask, so a new view model re-reads all three
        // LiveData and moves the observers to them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding itself, then schedules executeBindings instead of
        // running it inline.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot number passed to updateLiveDataRegistration in
        // executeBindings. Slots 0 and 1 both hold the preview-mode LiveData, read twice for
        // different expressions, and slot 2 holds itemData; unknown ids return false, so nothing
        // is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsInPreviewMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsInPreviewMode1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelItemData((androidx.lifecycle.MutableLiveData<uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsInPreviewMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsInPreviewMode, int fieldId) {
        // LiveData reports changes with BR._all, and returning true lets a rebind follow; slot 0
        // sets 0x1, which feeds only the background colour.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInPreviewMode1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsInPreviewMode1, int fieldId) {
        // Slot 1 sets 0x2, which feeds the bottom navigation and the combined preview-or-battery
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemData(androidx.lifecycle.MutableLiveData<uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel> ViewModelItemData, int fieldId) {
        // Slot 2 sets 0x4, which feeds the name, the counter and every battery-dependent
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change that arrives during
        // this pass sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model, a LiveData or its value is null: no name,
        // counter 0, and false for both preview mode and battery. That leaves the background at
        // windowBackground and hides only buyNowButton.
        java.lang.String viewModelItemDataItemName = null;
        int counterInt = 0;
        androidx.lifecycle.LiveData<uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel> viewModelItemData = null;
        uk.co.elnero.android.feature_inapp_shop.ui.product_details.ProductDetailsViewModel viewModel = mViewModel;
        int viewModelItemIsBatteryViewGONEViewVISIBLE = 0;
        int viewModelIsInPreviewModeViewGONEViewVISIBLE = 0;
        boolean viewModelIsInPreviewModeSafeUnbox = false;
        java.lang.Boolean viewModelIsInPreviewModeGetValue = null;
        boolean viewModelIsInPreviewMode1SafeUnbox = false;
        java.lang.Boolean viewModelIsInPreviewMode1GetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsInPreviewMode1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsInPreviewMode = null;
        boolean viewModelItemIsBattery = false;
        uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel viewModelItemDataGetValue = null;
        boolean viewModelIsInPreviewModeViewModelItemIsBattery = false;
        int viewModelIsInPreviewModeViewModelItemIsBatteryViewGONEViewVISIBLE = 0;
        int viewModelItemIsBatteryViewVISIBLEViewGONE = 0;
        int viewModelIsInPreviewModeMboundView0AndroidColorWhiteMboundView0WindowBackground = 0;
        uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopDeviceType viewModelItemDataDeviceType = null;
        java.lang.String stringValueOfCounterInt = null;

        // 0x1f covers the five input bits; the 0x200 and higher bits set inside this block record
        // which branch of a conditional was taken.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means slot 0, the view model or a full invalidate; updateLiveDataRegistration
            // points slot 0 at the current LiveData, or at none when it is null, so a new view
            // model's data is the one observed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInPreviewMode()
                        viewModelIsInPreviewMode = viewModel.isInPreviewMode();
                    }
                    updateLiveDataRegistration(0, viewModelIsInPreviewMode);


                    if (viewModelIsInPreviewMode != null) {
                        // read viewModel.isInPreviewMode().getValue()
                        viewModelIsInPreviewModeGetValue = viewModelIsInPreviewMode.getValue();
                    }


                    // read ViewModel.isInPreviewMode().getValue()
                    viewModelIsInPreviewModeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInPreviewModeGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsInPreviewModeSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModel.isInPreviewMode() ? @android:color/white : @color/windowBackground
                    viewModelIsInPreviewModeMboundView0AndroidColorWhiteMboundView0WindowBackground = ((viewModelIsInPreviewModeSafeUnbox) ? (getColorFromResource(mboundView0, android.R.color.white)) : (getColorFromResource(mboundView0, R.color.windowBackground)));
            }
            // 0x1e also includes itemData because the combined preview-or-battery expression
            // further down depends on this value.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInPreviewMode()
                        viewModelIsInPreviewMode1 = viewModel.isInPreviewMode();
                    }
                    updateLiveDataRegistration(1, viewModelIsInPreviewMode1);


                    if (viewModelIsInPreviewMode1 != null) {
                        // read viewModel.isInPreviewMode().getValue()
                        viewModelIsInPreviewMode1GetValue = viewModelIsInPreviewMode1.getValue();
                    }


                    // read ViewModel.isInPreviewMode().getValue()
                    viewModelIsInPreviewMode1SafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInPreviewMode1GetValue);
                // 0x1a limits the bottom-navigation visibility to slot 1, view model or invalidate
                // changes; item changes alone do not recompute it.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsInPreviewMode1SafeUnbox) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // 0x8000 marks preview as off, which tells the block after this section that
                // itemIsBattery is still needed.
                if((dirtyFlags & 0x1eL) != 0) {
                    if(viewModelIsInPreviewMode1SafeUnbox) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {

                        // read ViewModel.isInPreviewMode() ? View.GONE : View.VISIBLE
                        viewModelIsInPreviewModeViewGONEViewVISIBLE = ((viewModelIsInPreviewMode1SafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemData
                        viewModelItemData = viewModel.getItemData();
                    }
                    updateLiveDataRegistration(2, viewModelItemData);


                    if (viewModelItemData != null) {
                        // read viewModel.itemData.getValue()
                        viewModelItemDataGetValue = viewModelItemData.getValue();
                    }


                    // With no item value, counterInt stays 0 so the counter shows "0", the name is
                    // null, and the null deviceType compares unequal to BATTERY.
                    if (viewModelItemDataGetValue != null) {
                        // read viewModel.itemData.getValue().getCounter()
                        counterInt = viewModelItemDataGetValue.getCounter();
                        // read viewModel.itemData.getValue().getItemName()
                        viewModelItemDataItemName = viewModelItemDataGetValue.getItemName();
                        // read viewModel.itemData.getValue().getDeviceType()
                        viewModelItemDataDeviceType = viewModelItemDataGetValue.getDeviceType();
                    }


                    // read Integer.toString(counterInt)
                    stringValueOfCounterInt = java.lang.Integer.toString(counterInt);
                    // read viewModel.itemData.getValue().getDeviceType() == ShopDeviceType.BATTERY
                    viewModelItemIsBattery = (viewModelItemDataDeviceType) == (uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopDeviceType.BATTERY);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelItemIsBattery) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read itemIsBattery ? View.GONE : View.VISIBLE
                    viewModelItemIsBatteryViewGONEViewVISIBLE = ((viewModelItemIsBattery) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read itemIsBattery ? View.VISIBLE : View.GONE
                    viewModelItemIsBatteryViewVISIBLEViewGONE = ((viewModelItemIsBattery) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // the battery check is only needed when preview mode is off
        if ((dirtyFlags & 0x8000L) != 0) {

                // Also runs when only slot 1 changed and the itemData block above was skipped. For
                // example, dirty bits 0x2 with preview off set 0x8000, so itemData is read here
                // and itemIsBattery is known for the combined expression; registering slot 2 again
                // keeps that LiveData observed.
                if (viewModel != null) {
                    // read viewModel.itemData
                    viewModelItemData = viewModel.getItemData();
                }
                updateLiveDataRegistration(2, viewModelItemData);


                if (viewModelItemData != null) {
                    // read viewModel.itemData.getValue()
                    viewModelItemDataGetValue = viewModelItemData.getValue();
                }


                if (viewModelItemDataGetValue != null) {
                    // read viewModel.itemData.getValue().getDeviceType()
                    viewModelItemDataDeviceType = viewModelItemDataGetValue.getDeviceType();
                }


                // read viewModel.itemData.getValue().getDeviceType() == ShopDeviceType.BATTERY
                viewModelItemIsBattery = (viewModelItemDataDeviceType) == (uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopDeviceType.BATTERY);
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelItemIsBattery) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // Preview on short-circuits to true without consulting itemIsBattery. With preview off, a
        // BATTERY item gives true and GONE, and any other device type gives VISIBLE.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read ViewModel.isInPreviewMode() ? true : itemIsBattery
                viewModelIsInPreviewModeViewModelItemIsBattery = ((viewModelIsInPreviewMode1SafeUnbox) ? (true) : (viewModelItemIsBattery));
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelIsInPreviewModeViewModelItemIsBattery) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (ViewModel.isInPreviewMode() ? true : itemIsBattery) ? View.GONE : View.VISIBLE
                viewModelIsInPreviewModeViewModelItemIsBatteryViewGONEViewVISIBLE = ((viewModelIsInPreviewModeViewModelItemIsBattery) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Hidden in preview mode, shown otherwise.
            this.bottomNavigation.setVisibility(viewModelIsInPreviewModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // These three views are hidden whenever preview mode is on or the item is a battery.
            this.bottomSection.setVisibility(viewModelIsInPreviewModeViewModelItemIsBatteryViewGONEViewVISIBLE);
            this.divider.setVisibility(viewModelIsInPreviewModeViewModelItemIsBatteryViewGONEViewVISIBLE);
            this.itemPrice.setVisibility(viewModelIsInPreviewModeViewModelItemIsBatteryViewGONEViewVISIBLE);
        }
        // Listeners are attached only on a full invalidate and are not reattached when the view
        // model changes; the callbacks read mViewModel at click time instead.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buyNowButton.setOnClickListener(mCallback28);
            // cartButton takes a Function0 through its own onClick method rather than a
            // View.OnClickListener.
            this.cartButton.onClick(mCallback32);
            this.continueShoppingButton.setOnClickListener(mCallback31);
            this.ivMinus.setOnClickListener(mCallback29);
            this.ivPlus.setOnClickListener(mCallback30);
            this.moreInfoButton.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A battery item shows buyNowButton and hides cartButton and moreInfoButton; any other
            // item does the reverse.
            this.buyNowButton.setVisibility(viewModelItemIsBatteryViewVISIBLEViewGONE);
            this.cartButton.setVisibility(viewModelItemIsBatteryViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, viewModelItemDataItemName);
            this.moreInfoButton.setVisibility(viewModelItemIsBatteryViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCounter, stringValueOfCounterInt);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The colour int is turned into a drawable for the root background: white in preview
            // mode, windowBackground otherwise.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsInPreviewModeMboundView0AndroidColorWhiteMboundView0WindowBackground));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.elnero.android.feature_inapp_shop.ui.product_details.ProductDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound, the click is dropped; otherwise the source id picks the
        // action, and ids 3 and 4 share onChangeAmount, differing only in REMOVE or ADD.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            switch(sourceId) {
                case 2: {
                    viewModel.onBuyNowClicked();
                    break;
                }
                case 3: {
                    viewModel.onChangeAmount(uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction.REMOVE);
                    break;
                }
                case 4: {
                    viewModel.onChangeAmount(uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction.ADD);
                    break;
                }
                case 5: {
                    viewModel.onContinueShoppingClick();
                    break;
                }
                case 1: {
                    viewModel.onTechSpecsClick();
                    break;
                }
            }
        }
    }
    /**
     * Serves only the basket Function0 with id 6, so sourceId is not inspected; the basket click
     * is dropped when no view model is bound, and the method always returns null.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        uk.co.elnero.android.feature_inapp_shop.ui.product_details.ProductDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBasketClick();
        }
        return null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.isInPreviewMode()
        0x2L: viewModel.isInPreviewMode()
        0x4L: viewModel.itemData
        0x8L: viewModel
        0x10L: null
        0x20L / 0x40L: itemIsBattery false / true
        0x80L / 0x100L: ViewModel.isInPreviewMode() ? true : itemIsBattery, false / true
        0x200L / 0x400L: ViewModel.isInPreviewMode() false / true (background)
        0x800L / 0x1000L: ViewModel.isInPreviewMode() false / true (bottom navigation)
        0x2000L / 0x4000L: itemIsBattery false / true
        0x8000L / 0x10000L: ViewModel.isInPreviewMode() false / true
    flag mapping end*/
}
