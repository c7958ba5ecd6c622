/*
 * Maps this module's four data-binding layouts to their binding classes in both directions.
 * getDataBinder turns a layout resource id into a local number from 1 to 4 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the string expected for that
 * layout and then builds the matching binding. getLayoutId goes the other way, from a tag string
 * to a resource id, through InnerLayoutIdLookup. Both tables must list the same four layouts with
 * the same tag strings, or a layout found by one lookup fails in the other. Unknown layouts give
 * null or 0.
 */
package uk.co.elnero.android.core_android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.elnero.android.core_android.databinding.EventFlipperBindingImpl;
import uk.co.elnero.android.core_android.databinding.ItemHeaderBindingImpl;
import uk.co.elnero.android.core_android.databinding.LeakEventItemBindingImpl;
import uk.co.elnero.android.core_android.databinding.WebViewFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the case numbers used in the switch below. The
   * numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 must mean
   * "not ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_flipper, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leak_event_item, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_fragment, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout missing from the table yields 0 here, so the whole block is skipped and the method
    // ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag cannot be matched to a layout, so this throws instead of returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.item_header gives local number 2, and its tag must equal
      // "layout/item_header_0" exactly. Any other tag throws IllegalArgumentException naming the
      // layout.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/event_flipper_0".equals(tag)) {
            return new EventFlipperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_flipper is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/leak_event_item_0".equals(tag)) {
            return new LeakEventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leak_event_item is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/web_view_fragment_0".equals(tag)) {
            return new WebViewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No layout here has a case in this method, so once
      // the tag is present the result is null for every layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which is never a valid resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 is registered, as "_all"; any other id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Declares the androidx base adapters mapper as the only dependency of this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first access, so each table is built only when a call
   * first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, from tag string to layout resource id. These tags must
   * match the strings compared in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/event_flipper_0", R.layout.event_flipper);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/leak_event_item_0", R.layout.leak_event_item);
      sKeys.put("layout/web_view_fragment_0", R.layout.web_view_fragment);
    }
  }
}
