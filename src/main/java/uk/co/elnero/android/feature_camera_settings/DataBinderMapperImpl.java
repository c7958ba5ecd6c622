/*
 * Turns inflated camera settings layouts into their binding classes and converts between layout
 * tags, layout ids and variable names. getDataBinder maps an Android layout id to a local number
 * from 1 to 8. It then checks the root's tag against the one tag that layout should carry and
 * builds the matching Impl; layouts it doesn't know give null. getLayoutId and convertBrIdToString
 * answer from two static tables, and collectDependencies returns the mappers of the libraries
 * these bindings build on.
 */
package uk.co.elnero.android.feature_camera_settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.elnero.android.feature_camera_settings.databinding.CameraAdvancedDiagnosticsFragmentBindingImpl;
import uk.co.elnero.android.feature_camera_settings.databinding.CameraFirmwareUpdateAvailableFragmentBindingImpl;
import uk.co.elnero.android.feature_camera_settings.databinding.CameraFirmwareUpdateCompleteFragmentBindingImpl;
import uk.co.elnero.android.feature_camera_settings.databinding.CameraFirmwareUpdateFailedFragmentBindingImpl;
import uk.co.elnero.android.feature_camera_settings.databinding.CameraFirmwareUpdateInstallFragmentBindingImpl;
import uk.co.elnero.android.feature_camera_settings.databinding.CameraLocationFragmentBindingImpl;
import uk.co.elnero.android.feature_camera_settings.databinding.CameraLocationItemBindingImpl;
import uk.co.elnero.android.feature_camera_settings.databinding.CameraSettingsFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each of the eight layout resource ids to a case number from 1 to 8; any other id is
   * absent.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_advanced_diagnostics_fragment, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_firmware_update_available_fragment, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_firmware_update_complete_fragment, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_firmware_update_failed_fragment, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_firmware_update_install_fragment, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_location_fragment, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_location_item, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_settings_fragment, 8);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no layout is stored as 0. The check
    // below therefore sends unknown layouts straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must carry a tag on its root view; a missing tag throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The expected tag is layout/, then the layout name, then _0, compared as an exact
          // string.
          if("layout/camera_advanced_diagnostics_fragment_0".equals(tag)) {
            return new CameraAdvancedDiagnosticsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_advanced_diagnostics_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/camera_firmware_update_available_fragment_0".equals(tag)) {
            return new CameraFirmwareUpdateAvailableFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_firmware_update_available_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/camera_firmware_update_complete_fragment_0".equals(tag)) {
            return new CameraFirmwareUpdateCompleteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_firmware_update_complete_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/camera_firmware_update_failed_fragment_0".equals(tag)) {
            return new CameraFirmwareUpdateFailedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_firmware_update_failed_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/camera_firmware_update_install_fragment_0".equals(tag)) {
            return new CameraFirmwareUpdateInstallFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_firmware_update_install_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/camera_location_fragment_0".equals(tag)) {
            return new CameraLocationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_location_fragment is invalid. Received: " + tag);
        }
        case  7: {
          // Example: layoutId camera_location_item gives case 7, and only the tag
          // layout/camera_location_item_0 yields a CameraLocationItemBindingImpl. Any other tag
          // throws IllegalArgumentException, with the tag in the message.
          if("layout/camera_location_item_0".equals(tag)) {
            return new CameraLocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_location_item is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/camera_settings_fragment_0".equals(tag)) {
            return new CameraSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_settings_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside the table, since every case above returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form never builds a binding. It returns null for a null or empty array or an
    // unknown layout; for a known layout it still throws if the first view has no tag, and
    // otherwise returns null.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0. For example, layout/camera_settings_fragment_0 gives
    // R.layout.camera_settings_fragment.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 4, and that null is passed back as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and the core_android mapper are created fresh on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.core_android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first use, so each table is built only when its
   * lookup first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Matches BR: each number here must name the same variable as the BR constant with that
      // value.
      sKeys.put(0, "_all");
      sKeys.put(1, "isChecked");
      sKeys.put(2, "room");
      sKeys.put(3, "view");
      sKeys.put(4, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      // Mirrors the tags getDataBinder accepts; a tag missing here makes getLayoutId return 0.
      sKeys.put("layout/camera_advanced_diagnostics_fragment_0", R.layout.camera_advanced_diagnostics_fragment);
      sKeys.put("layout/camera_firmware_update_available_fragment_0", R.layout.camera_firmware_update_available_fragment);
      sKeys.put("layout/camera_firmware_update_complete_fragment_0", R.layout.camera_firmware_update_complete_fragment);
      sKeys.put("layout/camera_firmware_update_failed_fragment_0", R.layout.camera_firmware_update_failed_fragment);
      sKeys.put("layout/camera_firmware_update_install_fragment_0", R.layout.camera_firmware_update_install_fragment);
      sKeys.put("layout/camera_location_fragment_0", R.layout.camera_location_fragment);
      sKeys.put("layout/camera_location_item_0", R.layout.camera_location_item);
      sKeys.put("layout/camera_settings_fragment_0", R.layout.camera_settings_fragment);
    }
  }
}
