/*
 * Finds the binding class for each of this module's four layouts. INTERNAL_LAYOUT_ID_LOOKUP turns
 * a resource id into a local number, and the switch picks the binding by that number. The root's
 * tag must match before anything is built. getLayoutId runs the tag mapping backwards, and
 * collectDependencies names the mappers that can resolve layouts and variables outside this
 * module.
 */
package uk.co.elnero.android.feature_incidents;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.feature_incidents.databinding.FragmentIncidentLogBindingImpl;
import uk.co.elnero.android.feature_incidents.databinding.IncidentsActivityBindingImpl;
import uk.co.elnero.android.feature_incidents.databinding.ItemDialogOptionBindingImpl;
import uk.co.elnero.android.feature_incidents.databinding.ItemIncidentLogBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 4 matches the four layouts. SparseIntArray.get returns 0 for an absent key, which is
   * why the local numbers start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_incident_log, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incidents_activity, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_option, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incident_log, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of these four; the method falls through to null so the
    // caller can try a dependency's mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag the layout cannot be verified, so a known layout fails loudly here instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/fragment_incident_log_0".equals(tag)) {
            return new FragmentIncidentLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_incident_log is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/incidents_activity_0".equals(tag)) {
            return new IncidentsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for incidents_activity is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/item_dialog_option_0".equals(tag)) {
            return new ItemDialogOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_option is invalid. Received: " + tag);
        }
        case  4: {
          // Example: R.layout.item_incident_log gives 4, and only a root tagged exactly
          // layout/item_incident_log_0 yields an ItemIncidentLogBindingImpl; any other tag throws.
          if("layout/item_incident_log_0".equals(tag)) {
            return new ItemIncidentLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incident_log is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even a known layout with a tagged first view reaches this null; only a missing tag throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Accepts exactly the tag strings checked in getDataBinder; null or an unknown tag gives 0.
    switch (tag) {
      case "layout/fragment_incident_log_0": return R.layout.fragment_incident_log;
      case "layout/incidents_activity_0": return R.layout.incidents_activity;
      case "layout/item_dialog_option_0": return R.layout.item_dialog_option;
      case "layout/item_incident_log_0": return R.layout.item_incident_log;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the two ids in BR have names; any other id gives null.
    switch (localId) {
      case BR._all: return "_all";
      case BR.viewModel: return "viewModel";
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and the core_android mapper cover what this module does not define.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.core_android.DataBinderMapperImpl());
    return result;
  }
}
