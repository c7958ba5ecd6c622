/*
 * Maps this module's three data-binding layouts to their binding classes. A layout resource id is
 * first turned into a local constant from 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag must then equal the expected "layout/<name>_0" string before the matching BindingImpl
 * is built from the component and view. getLayoutId does the reverse step, from a tag to a
 * resource id, and convertBrIdToString names the one BR variable. collectDependencies returns two
 * further mappers, from the base adapters library and the core_android module.
 */
package uk.co.elnero.android.feature_subscription;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.feature_subscription.databinding.FragmentAboutExtendedVideoStorageBindingImpl;
import uk.co.elnero.android.feature_subscription.databinding.FragmentManageSubscriptionBindingImpl;
import uk.co.elnero.android.feature_subscription.databinding.FragmentSubscriptionPaymentStatusBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTABOUTEXTENDEDVIDEOSTORAGE = 1;

  private static final int LAYOUT_FRAGMENTMANAGESUBSCRIPTION = 2;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONPAYMENTSTATUS = 3;

  /**
   * Capacity 3 matches the three entries added in the static block. SparseIntArray.get returns 0
   * for a missing key, which is why the local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_extended_video_storage, LAYOUT_FRAGMENTABOUTEXTENDEDVIDEOSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_subscription, LAYOUT_FRAGMENTMANAGESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_payment_status, LAYOUT_FRAGMENTSUBSCRIPTIONPAYMENTSTATUS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId gives 0 here, fails the > 0 test and falls through to return null
    // without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view has no tag throws, rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTABOUTEXTENDEDVIDEOSTORAGE: {
          // The tag must match exactly. For example, a view tagged
          // "layout/fragment_manage_subscription_0" but passed with the about-storage layout id
          // throws below.
          if ("layout/fragment_about_extended_video_storage_0".equals(tag)) {
            return new FragmentAboutExtendedVideoStorageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_extended_video_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGESUBSCRIPTION: {
          if ("layout/fragment_manage_subscription_0".equals(tag)) {
            return new FragmentManageSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONPAYMENTSTATUS: {
          if ("layout/fragment_subscription_payment_status_0".equals(tag)) {
            return new FragmentSubscriptionPaymentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_payment_status is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout, only the first view's tag is checked for presence. No case builds a
    // binding, so each call that does not throw ends at null.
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
    // A null tag maps to 0, the same value returned below for an unrecognised tag.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_about_extended_video_storage_0": return R.layout.fragment_about_extended_video_storage;
      case "layout/fragment_manage_subscription_0": return R.layout.fragment_manage_subscription;
      case "layout/fragment_subscription_payment_status_0": return R.layout.fragment_subscription_payment_status;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR.view (5) has a name; every other id gives null.
    return localId == BR.view ? "view" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new instances of both dependency mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.core_android.DataBinderMapperImpl());
    return result;
  }
}
