/*
 * Turns a root view and a layout resource id into the matching binding object for eight
 * auto-arming and location screens, and answers the reverse lookups. getDataBinder maps the
 * resource id to a private index through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's
 * tag against the single tag string for that layout before building its binding. getLayoutId and
 * convertBrIdToString read the static tables in the nested holder classes. collectDependencies
 * lists three further mappers.
 */
package uk.co.elnero.android.feature_auto_arming;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingBatteryFragmentBindingImpl;
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingFragmentBindingImpl;
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingHelpFragmentBindingImpl;
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingHomeAddressFragmentBindingImpl;
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingHomeMapFragmentBindingImpl;
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingMapFragmentBindingImpl;
import uk.co.elnero.android.feature_auto_arming.databinding.LocationPermissionFragmentBindingImpl;
import uk.co.elnero.android.feature_auto_arming.databinding.LocationRationalFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for an unmapped key, and getDataBinder
   * treats any result not above 0 as an unknown layout, so a layout numbered 0 could never be
   * reached.
   */
  private static final int LAYOUT_AUTOARMINGBATTERYFRAGMENT = 1;

  private static final int LAYOUT_AUTOARMINGFRAGMENT = 2;

  private static final int LAYOUT_AUTOARMINGHELPFRAGMENT = 3;

  private static final int LAYOUT_AUTOARMINGHOMEADDRESSFRAGMENT = 4;

  private static final int LAYOUT_AUTOARMINGHOMEMAPFRAGMENT = 5;

  private static final int LAYOUT_AUTOARMINGMAPFRAGMENT = 6;

  private static final int LAYOUT_LOCATIONPERMISSIONFRAGMENT = 7;

  private static final int LAYOUT_LOCATIONRATIONALFRAGMENT = 8;

  /**
   * Maps R.layout ids to the private indexes above; it is filled once in the static block and
   * sized for its eight entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_arming_battery_fragment, LAYOUT_AUTOARMINGBATTERYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_arming_fragment, LAYOUT_AUTOARMINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_arming_help_fragment, LAYOUT_AUTOARMINGHELPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_arming_home_address_fragment, LAYOUT_AUTOARMINGHOMEADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_arming_home_map_fragment, LAYOUT_AUTOARMINGHOMEMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_arming_map_fragment, LAYOUT_AUTOARMINGMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_permission_fragment, LAYOUT_LOCATIONPERMISSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_rational_fragment, LAYOUT_LOCATIONRATIONALFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // Example: R.layout.auto_arming_help_fragment yields 3 and reaches the help case, while a
    // layout id not in the table yields 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only for known layouts, so a view of an unknown layout returns null
      // instead of hitting this exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name with suffix _0; any other tag, such as
      // one ending in _1, throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_AUTOARMINGBATTERYFRAGMENT: {
          if ("layout/auto_arming_battery_fragment_0".equals(tag)) {
            return new AutoArmingBatteryFragmentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for auto_arming_battery_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOARMINGFRAGMENT: {
          if ("layout/auto_arming_fragment_0".equals(tag)) {
            return new AutoArmingFragmentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for auto_arming_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOARMINGHELPFRAGMENT: {
          if ("layout/auto_arming_help_fragment_0".equals(tag)) {
            return new AutoArmingHelpFragmentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for auto_arming_help_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOARMINGHOMEADDRESSFRAGMENT: {
          if ("layout/auto_arming_home_address_fragment_0".equals(tag)) {
            return new AutoArmingHomeAddressFragmentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for auto_arming_home_address_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOARMINGHOMEMAPFRAGMENT: {
          if ("layout/auto_arming_home_map_fragment_0".equals(tag)) {
            return new AutoArmingHomeMapFragmentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for auto_arming_home_map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOARMINGMAPFRAGMENT: {
          if ("layout/auto_arming_map_fragment_0".equals(tag)) {
            return new AutoArmingMapFragmentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for auto_arming_map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONPERMISSIONFRAGMENT: {
          if ("layout/location_permission_fragment_0".equals(tag)) {
            return new LocationPermissionFragmentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for location_permission_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONRATIONALFRAGMENT: {
          if ("layout/location_rational_fragment_0".equals(tag)) {
            return new LocationRationalFragmentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for location_rational_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup, because every case above either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // The empty check has to come before views[0] is read, or an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; only the first view's tag is checked, and a null
    // tag still throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag is non-null the result is null for every layout
      // id, including the eight known ones.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the getDataBinder lookup: a tag string gives its R.layout id, and a null or
    // unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/auto_arming_map_fragment_0" yields R.layout.auto_arming_map_fragment; the
    // null check matters because unboxing a missing entry would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so only 0, BR.view and BR.viewModel
    // give a name, and any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call; the capacity of 3 matches the three mappers added, each
    // constructed fresh here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.core_android.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.feature_geofence.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means it is built on first use of sKeys, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.view, "view");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact root-view tags that getDataBinder checks, and values are the R.layout
     * ids, so this table and INTERNAL_LAYOUT_ID_LOOKUP must list the same layouts for getLayoutId
     * and getDataBinder to agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/auto_arming_battery_fragment_0", R.layout.auto_arming_battery_fragment);
      sKeys.put("layout/auto_arming_fragment_0", R.layout.auto_arming_fragment);
      sKeys.put("layout/auto_arming_help_fragment_0", R.layout.auto_arming_help_fragment);
      sKeys.put("layout/auto_arming_home_address_fragment_0", R.layout.auto_arming_home_address_fragment);
      sKeys.put("layout/auto_arming_home_map_fragment_0", R.layout.auto_arming_home_map_fragment);
      sKeys.put("layout/auto_arming_map_fragment_0", R.layout.auto_arming_map_fragment);
      sKeys.put("layout/location_permission_fragment_0", R.layout.location_permission_fragment);
      sKeys.put("layout/location_rational_fragment_0", R.layout.location_rational_fragment);
    }
  }
}
