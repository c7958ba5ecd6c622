/*
 * Data binding mapper for this module's four bound layouts. getDataBinder turns a layout id into
 * an internal code, checks the root view's tag and builds the matching binding class; getLayoutId
 * maps a tag back to its layout; collectDependencies names further mappers to register with it.
 * Layouts not in the table give null or 0, which leaves them to other mappers.
 */
package com.brimelio.homeinsurance;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimelio.homeinsurance.databinding.AvivaInsuranceFragmentBindingImpl;
import com.brimelio.homeinsurance.databinding.FragmentDeviceSettingsBindingImpl;
import com.brimelio.homeinsurance.databinding.ItemDeviceSettingsBindingImpl;
import com.brimelio.homeinsurance.databinding.ItemDeviceSettingsThingBindingImpl;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.retail.android.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the layout
   * is not handled here.
   */
  private static final int LAYOUT_AVIVAINSURANCEFRAGMENT = 1;

  private static final int LAYOUT_FRAGMENTDEVICESETTINGS = 2;

  private static final int LAYOUT_ITEMDEVICESETTINGS = 3;

  private static final int LAYOUT_ITEMDEVICESETTINGSTHING = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aviva_insurance_fragment, LAYOUT_AVIVAINSURANCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_settings, LAYOUT_FRAGMENTDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_settings, LAYOUT_ITEMDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_settings_thing, LAYOUT_ITEMDEVICESETTINGSTHING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout id from another module looks up 0 and goes straight to the null
    // return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root throws instead of falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AVIVAINSURANCEFRAGMENT: {
          // The tag must match exactly; a known layout whose root carries any other tag is an
          // error, not a fall-through.
          if ("layout/aviva_insurance_fragment_0".equals(tag)) {
            return new AvivaInsuranceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aviva_insurance_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETTINGS: {
          if ("layout/fragment_device_settings_0".equals(tag)) {
            return new FragmentDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESETTINGS: {
          if ("layout/item_device_settings_0".equals(tag)) {
            return new ItemDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESETTINGSTHING: {
          if ("layout/item_device_settings_thing_0".equals(tag)) {
            return new ItemDeviceSettingsThingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_settings_thing is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case builds a binding here, so this overload
      // returns null unless the tag check throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The reverse of the table: each tag maps back to its layout resource, and null or unknown
    // tags give 0.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/aviva_insurance_fragment_0": return R.layout.aviva_insurance_fragment;
      case "layout/fragment_device_settings_0": return R.layout.fragment_device_settings;
      case "layout/item_device_settings_0": return R.layout.item_device_settings;
      case "layout/item_device_settings_thing_0": return R.layout.item_device_settings_thing;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 fits the two mappers added; each call builds new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.core_android.DataBinderMapperImpl());
    return result;
  }
}
