/*
 * Connects the onboarding tips layout to its fragment and view model, and routes the close and
 * next buttons to them. A bitmask in mDirtyFlags tracks pending work. Setters and invalidateAll
 * set bits under a lock and request a rebind. executeBindings then takes a snapshot of the flags
 * and clears them, and attaches the two click listeners only on a full invalidation. Each click
 * lands in _internalCallbackOnClick with its listener id and reads mView or mViewModel at that
 * moment, so later setter calls take effect without rebinding.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_onboarding.BR;
import uk.co.elnero.android.feature_onboarding.R;
import uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener;

public class OnboardingTipsFragmentBindingImpl extends OnboardingTipsFragmentBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots in the bindings array for views that carry no binding
     * expression. Slots 0 to 2 are found by tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 6 are used here, so together with the tagged slots the array needs 7 entries.
        sViewsWithIds.put(R.id.iNowIcon, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.dotsIndicator, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public OnboardingTipsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each index from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnboardingTipsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (uk.co.elnero.android.core_android.ui.dotsindicator.DotsIndicator) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Clears the tags that were used to locate these views during mapping, so the views keep
        // no binding marker.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 1);
        mCallback18 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 2);
        // Sets the 0x4 flag so that the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value rather than OR-ing it, because the 0x4 flag already covers
                // everything a pass does.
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
     * Returns false for any variable id other than view or viewModel, which lets the caller detect
     * a variable this layout does not declare.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_onboarding.ui.onboarding_tips.OnboardingTipsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_onboarding.ui.onboarding_tips.OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable uk.co.elnero.android.feature_onboarding.ui.onboarding_tips.OnboardingTipsFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings. The click handler reads mView when the
            // click happens, so no rebind work depends on this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.elnero.android.feature_onboarding.ui.onboarding_tips.OnboardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, for the same reason as bit 0x1:
            // mViewModel is read when the click happens.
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
        // Copying and clearing the flags inside one lock means a setter running at the same moment
        // marks the next pass and does not lose its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listeners. A later setView alone leaves the flags
        // at 0x1 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback17);
            this.nextButton.setOnClickListener(mCallback18);
        }
    }
    /**
     * Copies both fields into locals first, so each null check and the call that follows it see
     * the same reference.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.elnero.android.feature_onboarding.ui.onboarding_tips.OnboardingViewModel viewModel = mViewModel;
        // view
        uk.co.elnero.android.feature_onboarding.ui.onboarding_tips.OnboardingTipsFragment view = mView;


        // Any sourceId other than 1 or 2 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // If no fragment has been set, the click is silently ignored.
                    view.closeScreen();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // If no view model has been set, the click is silently ignored.
                    viewModel.incrementViewPagerPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
