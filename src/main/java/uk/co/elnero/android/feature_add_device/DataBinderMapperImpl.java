/*
 * Turns an inflated view plus its layout resource id into the matching binding object for twenty
 * layouts, and maps binding tags and variable ids back to resource ids and names. A static table
 * first translates each R.layout id into a local index from 1 to 20. getDataBinder switches on
 * that index and checks the root view's tag string before it constructs the binding class.
 * getLayoutId runs the same correspondence in reverse, from tag to resource id, and
 * convertBrIdToString does the same for the BR constants. collectDependencies lists three further
 * mappers from other packages alongside this one.
 */
package uk.co.elnero.android.feature_add_device;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.feature_add_device.databinding.AddNewDeviceFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.CameraItemBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceBatteryInstructionsFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceConnectFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceConnectInstructionsFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceConnectionCompletedFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceFamilyBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceHelpFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceItemBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceLocationFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.FragmentLeakSensorInstallationTipFourBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.FragmentLeakSensorInstallationTipOneBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.FragmentLeakSensorInstallationTipThreeBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.FragmentLeakSensorInstallationTipTwoBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.FragmentSmartcamInstallationTipBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.LeakSensorTipButtonItemBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.LocationItemBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.SelectDeviceFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.SelectSmartcamBridgeFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.SmartcamBridgeInstructionsFragmentBindingImpl;

/**
 * Unknown layout ids, tags and BR ids give null or 0 rather than an exception; only a known layout
 * with a missing or mismatched tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are local indices. The capacity of 20 matches the twenty
   * entries put below. SparseIntArray.get answers 0 for a missing key, so the indices start at 1
   * and 0 can mean not found.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // The index given to each layout here must agree with the case labels in getDataBinder.
    // Swapping two values would send a view to the wrong case, where the tag check would throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_new_device_fragment, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_item, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_battery_instructions_fragment, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_connect_fragment, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_connect_instructions_fragment, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_connection_completed_fragment, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_family, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_help_fragment, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_item, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_location_fragment, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leak_sensor_installation_tip_four, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leak_sensor_installation_tip_one, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leak_sensor_installation_tip_three, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leak_sensor_installation_tip_two, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smartcam_installation_tip, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leak_sensor_tip_button_item, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_item, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_device_fragment, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_smartcam_bridge_fragment, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smartcam_bridge_instructions_fragment, 20);
  }

  /**
   * Resolves layoutId to a local index, requires the root view to carry the tag recorded for that
   * layout, and constructs the binding with the given component and view. For example,
   * R.layout.camera_item gives index 2, and a root tagged "layout/camera_item_0" then yields a
   * CameraItemBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not in the table, including a layout from another module, gives 0 here and falls
    // through to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of other
      // layouts are never checked.
      final Object tag = view.getTag();
      // A known layout whose root has no tag at all is an error rather than being passed on as
      // unknown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the literal exactly, "_0" suffix included. Because equals is called
          // on the literal, a non-String tag simply fails the comparison and reaches the throw
          // below.
          if("layout/add_new_device_fragment_0".equals(tag)) {
            return new AddNewDeviceFragmentBindingImpl(component, view);
          }
          // Reports a view inflated from a different layout or carrying some other tag, and
          // includes the tag actually received in the message.
          throw new IllegalArgumentException("The tag for add_new_device_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/camera_item_0".equals(tag)) {
            return new CameraItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_item is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/device_battery_instructions_fragment_0".equals(tag)) {
            return new DeviceBatteryInstructionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_battery_instructions_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/device_connect_fragment_0".equals(tag)) {
            return new DeviceConnectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_connect_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/device_connect_instructions_fragment_0".equals(tag)) {
            return new DeviceConnectInstructionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_connect_instructions_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/device_connection_completed_fragment_0".equals(tag)) {
            return new DeviceConnectionCompletedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_connection_completed_fragment is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/device_family_0".equals(tag)) {
            return new DeviceFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_family is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/device_help_fragment_0".equals(tag)) {
            return new DeviceHelpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_help_fragment is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/device_item_0".equals(tag)) {
            return new DeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_item is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/device_location_fragment_0".equals(tag)) {
            return new DeviceLocationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_location_fragment is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_leak_sensor_installation_tip_four_0".equals(tag)) {
            return new FragmentLeakSensorInstallationTipFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leak_sensor_installation_tip_four is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_leak_sensor_installation_tip_one_0".equals(tag)) {
            return new FragmentLeakSensorInstallationTipOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leak_sensor_installation_tip_one is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/fragment_leak_sensor_installation_tip_three_0".equals(tag)) {
            return new FragmentLeakSensorInstallationTipThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leak_sensor_installation_tip_three is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_leak_sensor_installation_tip_two_0".equals(tag)) {
            return new FragmentLeakSensorInstallationTipTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leak_sensor_installation_tip_two is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/fragment_smartcam_installation_tip_0".equals(tag)) {
            return new FragmentSmartcamInstallationTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smartcam_installation_tip is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/leak_sensor_tip_button_item_0".equals(tag)) {
            return new LeakSensorTipButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leak_sensor_tip_button_item is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/location_item_0".equals(tag)) {
            return new LocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_item is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/select_device_fragment_0".equals(tag)) {
            return new SelectDeviceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_device_fragment is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/select_smartcam_bridge_fragment_0".equals(tag)) {
            return new SelectSmartcamBridgeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_smartcam_bridge_fragment is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/smartcam_bridge_instructions_fragment_0".equals(tag)) {
            return new SmartcamBridgeInstructionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smartcam_bridge_instructions_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table; null signals that this mapper has no binding for
    // the id.
    return null;
  }

  /**
   * Only the first view's tag is inspected, and only to reject a missing tag for a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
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
    // This variant has no case for any of the twenty layouts, so every call that gets past the tag
    // check ends with null.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id. For example, "layout/device_item_0" gives
   * R.layout.device_item.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 directly, because a switch on a null String would throw
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/add_new_device_fragment_0": return R.layout.add_new_device_fragment;
      case "layout/camera_item_0": return R.layout.camera_item;
      case "layout/device_battery_instructions_fragment_0": return R.layout.device_battery_instructions_fragment;
      case "layout/device_connect_fragment_0": return R.layout.device_connect_fragment;
      case "layout/device_connect_instructions_fragment_0": return R.layout.device_connect_instructions_fragment;
      case "layout/device_connection_completed_fragment_0": return R.layout.device_connection_completed_fragment;
      case "layout/device_family_0": return R.layout.device_family;
      case "layout/device_help_fragment_0": return R.layout.device_help_fragment;
      case "layout/device_item_0": return R.layout.device_item;
      case "layout/device_location_fragment_0": return R.layout.device_location_fragment;
      case "layout/fragment_leak_sensor_installation_tip_four_0": return R.layout.fragment_leak_sensor_installation_tip_four;
      case "layout/fragment_leak_sensor_installation_tip_one_0": return R.layout.fragment_leak_sensor_installation_tip_one;
      case "layout/fragment_leak_sensor_installation_tip_three_0": return R.layout.fragment_leak_sensor_installation_tip_three;
      case "layout/fragment_leak_sensor_installation_tip_two_0": return R.layout.fragment_leak_sensor_installation_tip_two;
      case "layout/fragment_smartcam_installation_tip_0": return R.layout.fragment_smartcam_installation_tip;
      case "layout/leak_sensor_tip_button_item_0": return R.layout.leak_sensor_tip_button_item;
      case "layout/location_item_0": return R.layout.location_item;
      case "layout/select_device_fragment_0": return R.layout.select_device_fragment;
      case "layout/select_smartcam_bridge_fragment_0": return R.layout.select_smartcam_bridge_fragment;
      case "layout/smartcam_bridge_instructions_fragment_0": return R.layout.smartcam_bridge_instructions_fragment;
    }
    // Any tag outside the twenty listed, including a listed name without the "_0" suffix, yields
    // 0.
    return 0;
  }

  /**
   * Turns a BR id back into the name it was declared under; each returned string must match the BR
   * field name exactly.
   */
  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case BR._all: return "_all";
      case BR.isChecked: return "isChecked";
      case BR.item: return "item";
      case BR.room: return "room";
      case BR.view: return "view";
      case BR.viewModel: return "viewModel";
    }
    // Ids with no BR constant give null, for example 1 or any value above 6.
    return null;
  }

  /**
   * Builds a new list on each call holding three mappers: the library's base adapters mapper and
   * the mappers of the core_android and feature_sense_device packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.core_android.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.feature_sense_device.DataBinderMapperImpl());
    return result;
  }
}
