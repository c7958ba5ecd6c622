/*
 * Resolves data-binding objects for this feature module's eleven layouts. A layout resource id is
 * first translated to a local index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching binding class is
 * built. getLayoutId runs the other way, from tag string to resource id, and convertBrIdToString
 * turns BR ids into property names; both read static tables held in nested classes. Unknown
 * layouts yield null or 0 rather than an error, and collectDependencies lists three other mappers.
 */
package uk.co.elnero.android.feature_sense_device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.elnero.android.feature_sense_device.databinding.SenseContactEventItemBindingImpl;
import uk.co.elnero.android.feature_sense_device.databinding.SenseContactSettingsFragmentBindingImpl;
import uk.co.elnero.android.feature_sense_device.databinding.SenseDeviceFeedFragmentBindingImpl;
import uk.co.elnero.android.feature_sense_device.databinding.SenseDeviceLocationFragmentBindingImpl;
import uk.co.elnero.android.feature_sense_device.databinding.SenseDeviceLocationItemBindingImpl;
import uk.co.elnero.android.feature_sense_device.databinding.SenseDeviceSettingsHelpPageFragmentBindingImpl;
import uk.co.elnero.android.feature_sense_device.databinding.SenseEventsDayBindingImpl;
import uk.co.elnero.android.feature_sense_device.databinding.SenseLeakEventItemBindingImpl;
import uk.co.elnero.android.feature_sense_device.databinding.SenseLeakSettingsFragmentBindingImpl;
import uk.co.elnero.android.feature_sense_device.databinding.SenseMotionEventItemBindingImpl;
import uk.co.elnero.android.feature_sense_device.databinding.SenseMotionSettingsFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is left
   * free to mean a layout this module does not own; each value must match one case in
   * getDataBinder.
   */
  private static final int LAYOUT_SENSECONTACTEVENTITEM = 1;

  private static final int LAYOUT_SENSECONTACTSETTINGSFRAGMENT = 2;

  private static final int LAYOUT_SENSEDEVICEFEEDFRAGMENT = 3;

  private static final int LAYOUT_SENSEDEVICELOCATIONFRAGMENT = 4;

  private static final int LAYOUT_SENSEDEVICELOCATIONITEM = 5;

  private static final int LAYOUT_SENSEDEVICESETTINGSHELPPAGEFRAGMENT = 6;

  private static final int LAYOUT_SENSEEVENTSDAY = 7;

  private static final int LAYOUT_SENSELEAKEVENTITEM = 8;

  private static final int LAYOUT_SENSELEAKSETTINGSFRAGMENT = 9;

  private static final int LAYOUT_SENSEMOTIONEVENTITEM = 10;

  private static final int LAYOUT_SENSEMOTIONSETTINGSFRAGMENT = 11;

  // Maps layout resource ids to this module's binding indexes
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sense_contact_event_item, LAYOUT_SENSECONTACTEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sense_contact_settings_fragment, LAYOUT_SENSECONTACTSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sense_device_feed_fragment, LAYOUT_SENSEDEVICEFEEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sense_device_location_fragment, LAYOUT_SENSEDEVICELOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sense_device_location_item, LAYOUT_SENSEDEVICELOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sense_device_settings_help_page_fragment, LAYOUT_SENSEDEVICESETTINGSHELPPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sense_events_day, LAYOUT_SENSEEVENTSDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sense_leak_event_item, LAYOUT_SENSELEAKEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sense_leak_settings_fragment, LAYOUT_SENSELEAKSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sense_motion_event_item, LAYOUT_SENSEMOTIONEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sense_motion_settings_fragment, LAYOUT_SENSEMOTIONSETTINGSFRAGMENT);
  }

  /**
   * Builds the binding for a single root view in three steps: the resource id is mapped to a local
   * index, the view must carry a tag, and that tag must equal the exact string for the layout, or
   * an exception is thrown. For example, R.layout.sense_events_day maps to 7, and only the tag
   * "layout/sense_events_day_0" yields a SenseEventsDayBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is not in the table, so the method goes straight to returning
    // null without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a missing tag fails with one message for every
      // known layout, while a present but different tag fails inside the matching case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, so an index present in the table but lacking a case would drop
      // through to the final null.
      switch(localizedLayoutId) {
        case  LAYOUT_SENSECONTACTEVENTITEM: {
          // Calling equals on the literal avoids a null dereference and requires an exact match,
          // including the _0 suffix; any other tag throws IllegalArgumentException naming the
          // received value.
          if ("layout/sense_contact_event_item_0".equals(tag)) {
            return new SenseContactEventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sense_contact_event_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SENSECONTACTSETTINGSFRAGMENT: {
          if ("layout/sense_contact_settings_fragment_0".equals(tag)) {
            return new SenseContactSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sense_contact_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SENSEDEVICEFEEDFRAGMENT: {
          if ("layout/sense_device_feed_fragment_0".equals(tag)) {
            return new SenseDeviceFeedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sense_device_feed_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SENSEDEVICELOCATIONFRAGMENT: {
          if ("layout/sense_device_location_fragment_0".equals(tag)) {
            return new SenseDeviceLocationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sense_device_location_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SENSEDEVICELOCATIONITEM: {
          if ("layout/sense_device_location_item_0".equals(tag)) {
            return new SenseDeviceLocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sense_device_location_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SENSEDEVICESETTINGSHELPPAGEFRAGMENT: {
          if ("layout/sense_device_settings_help_page_fragment_0".equals(tag)) {
            return new SenseDeviceSettingsHelpPageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sense_device_settings_help_page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SENSEEVENTSDAY: {
          if ("layout/sense_events_day_0".equals(tag)) {
            return new SenseEventsDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sense_events_day is invalid. Received: " + tag);
        }
        case  LAYOUT_SENSELEAKEVENTITEM: {
          if ("layout/sense_leak_event_item_0".equals(tag)) {
            return new SenseLeakEventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sense_leak_event_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SENSELEAKSETTINGSFRAGMENT: {
          if ("layout/sense_leak_settings_fragment_0".equals(tag)) {
            return new SenseLeakSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sense_leak_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SENSEMOTIONEVENTITEM: {
          if ("layout/sense_motion_event_item_0".equals(tag)) {
            return new SenseMotionEventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sense_motion_event_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SENSEMOTIONSETTINGSFRAGMENT: {
          if ("layout/sense_motion_settings_fragment_0".equals(tag)) {
            return new SenseMotionSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sense_motion_settings_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the given layout id.
    return null;
  }

  /**
   * Handles layouts inflated as several root views; a null or empty array returns null at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws; otherwise
    // the method ends with null, since no case here builds a binding from several views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check: "layout/sense_leak_event_item_0" gives R.layout.sense_leak_event_item,
   * while null or any unlisted tag gives 0, the same "not found" value the layout lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a BR id; BR.viewModel (6) gives "viewModel", while an id not in
   * the table, such as 1, gives null because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding three new mapper instances on each call: the base adapters mapper
   * and the mappers of two other modules. The initial capacity of 3 matches the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.core_android.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.feature_inapp_hints.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because the table sits in a nested static class, it is filled on first access, the first
   * convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The literal 0 has the same value as BR._all; every key must match a BR constant so that
      // names and ids stay in step.
      sKeys.put(0, "_all");
      sKeys.put(BR.isChecked, "isChecked");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.room, "room");
      sKeys.put(BR.view, "view");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Built the same deferred way and read only by getLayoutId. Its keys must match the tag strings
   * checked in getDataBinder, or a tag would resolve to a layout here and then be rejected there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/sense_contact_event_item_0", R.layout.sense_contact_event_item);
      sKeys.put("layout/sense_contact_settings_fragment_0", R.layout.sense_contact_settings_fragment);
      sKeys.put("layout/sense_device_feed_fragment_0", R.layout.sense_device_feed_fragment);
      sKeys.put("layout/sense_device_location_fragment_0", R.layout.sense_device_location_fragment);
      sKeys.put("layout/sense_device_location_item_0", R.layout.sense_device_location_item);
      sKeys.put("layout/sense_device_settings_help_page_fragment_0", R.layout.sense_device_settings_help_page_fragment);
      sKeys.put("layout/sense_events_day_0", R.layout.sense_events_day);
      sKeys.put("layout/sense_leak_event_item_0", R.layout.sense_leak_event_item);
      sKeys.put("layout/sense_leak_settings_fragment_0", R.layout.sense_leak_settings_fragment);
      sKeys.put("layout/sense_motion_event_item_0", R.layout.sense_motion_event_item);
      sKeys.put("layout/sense_motion_settings_fragment_0", R.layout.sense_motion_settings_fragment);
    }
  }
}
