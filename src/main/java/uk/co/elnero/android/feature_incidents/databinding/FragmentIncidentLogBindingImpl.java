/*
 * Binds the incident log layout to IncidentLogFragmentViewModel, whose only value used here is a
 * LiveData holding the warning's visibility. setViewModel and the LiveData observer each set a
 * dirty bit and request a rebind. executeBindings then takes the bits, re-reads the LiveData,
 * re-registers slot 0 and writes the visibility. The list and progress bar only get fields, no
 * bound values.
 */
package uk.co.elnero.android.feature_incidents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.feature_incidents.BR;
import uk.co.elnero.android.feature_incidents.R;
import uk.co.elnero.android.feature_incidents.ui.incidents_log.view_model.IncidentLogFragmentViewModel;

/**
 * Dirty bits: 0x1 is viewModel.incidentsWarningVisibility, 0x2 is viewModel and 0x4 the full
 * rebind requested by invalidateAll.
 */
public class FragmentIncidentLogBindingImpl extends FragmentIncidentLogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // incidentsWarning is absent here: it holds a bound expression and is found at slot 1 through
    // its binding tag.
    sViewsWithIds.put(R.id.incident_log_rv, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentIncidentLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentIncidentLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed slot, slot 0, for the warning-visibility LiveData.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        , (ProgressBar) bindings[3]
        );
    // Only views found by binding tag, the warning and the root, have that tag cleared after use.
    this.incidentsWarning.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone still passes the 0x7 mask in executeBindings, so a full invalidation re-reads
      // the whole chain.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((IncidentLogFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable IncidentLogFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The field is written before the bit is set, so the rebind this schedules reads the new
      // model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIncidentsWarningVisibility((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIncidentsWarningVisibility(MutableLiveData<Integer> ViewModelIncidentsWarningVisibility, int fieldId) {
    // A LiveData change arrives with BR._all. Returning true makes the base class schedule a
    // rebind; any other id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared together under the lock, so a change during the writes sets
      // fresh bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableLiveData<Integer> viewModelIncidentsWarningVisibility = null;
    Integer viewModelIncidentsWarningVisibilityGetValue = null;
    int viewModelIncidentsWarningVisibilityGetValueInt = 0;
    IncidentLogFragmentViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.incidentsWarningVisibility
        viewModelIncidentsWarningVisibility = viewModel.getIncidentsWarningVisibility();
      }
      // Slot 0 now follows the current model's LiveData, dropping any older one, or is cleared for
      // a null model; observation needs a lifecycle owner on the binding.
      updateLiveDataRegistration(0, viewModelIncidentsWarningVisibility);

      if (viewModelIncidentsWarningVisibility != null) {
        // read viewModel.incidentsWarningVisibility.getValue()
        viewModelIncidentsWarningVisibilityGetValue = viewModelIncidentsWarningVisibility.getValue();
      }
      // safeUnbox turns a missing value into 0, View.VISIBLE, so with no model or no value yet the
      // warning shows; 8, View.GONE, hides it.
      viewModelIncidentsWarningVisibilityGetValueInt = ViewDataBinding.safeUnbox(viewModelIncidentsWarningVisibilityGetValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.incidentsWarning.setVisibility(viewModelIncidentsWarningVisibilityGetValueInt);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.incidentsWarningVisibility
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
