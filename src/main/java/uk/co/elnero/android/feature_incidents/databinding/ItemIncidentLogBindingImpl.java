/*
 * Builds the incident row binding. mapBindings fills five slots: the LinearLayout root at 0 and
 * the four texts at 1 to 4, as numbered in sViewsWithIds. The constructor hands the texts to the
 * parent in its own parameter order. With nothing to bind, rebind state is one flag word, set by
 * invalidateAll and cleared by executeBindings under the lock.
 */
package uk.co.elnero.android.feature_incidents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_incidents.R;

public class ItemIncidentLogBindingImpl extends ItemIncidentLogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These numbers are the indexes the constructor casts: incident_status at 3 becomes
    // incidentStatus, and respond_now_button at 4 becomes respondNowButton.
    sViewsWithIds.put(R.id.incident_time, 1);
    sViewsWithIds.put(R.id.incident_name, 2);
    sViewsWithIds.put(R.id.incident_status, 3);
    sViewsWithIds.put(R.id.respond_now_button, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ItemIncidentLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemIncidentLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the parent's parameters: name 2, status 3, time 1, button 4.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    // The root has no public field, so it is kept privately only to clear its binding tag.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // No variables: always false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
