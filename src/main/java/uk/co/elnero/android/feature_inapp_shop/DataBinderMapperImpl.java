/*
 * Connects the shop module's layouts to their data-binding classes. getDataBinder turns an
 * R.layout id into a local index from 1 to 24, checks that the root view's tag is the expected
 * "layout/<name>_0" string, and then constructs the matching binding. getLayoutId runs the other
 * way, from tag to R.layout id, and convertBrIdToString turns BR variable ids back into names.
 * collectDependencies lists the mappers of other modules, so the data binding library can resolve
 * layouts that this table does not contain. A layout added to the module needs matching entries in
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch and InnerLayoutIdLookup.
 */
package uk.co.elnero.android.feature_inapp_shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.elnero.android.feature_inapp_shop.databinding.BasketItemBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.CardItemBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.DeviceGroupItemBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentBasketBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentCardDetailsBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentOrderHistoryBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentPastOrderDetailsBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentPaymentBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentPaymentStatusBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentProductDetailsBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentShippingAddressEditBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentShopDevicesBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentShoppingForSecondHomeInfoBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentSummaryBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentTechSpecsBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.InappShopActivityBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.ItemAddressSectionBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.ItemPaymentSummaryBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.ItemSubscriptionAdBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.LayoutBasketButtonBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.LayoutDeviceInfoBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.OrderHistoryHeaderItemBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.OrderHistoryOrderItemBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.ShopDeviceItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps R.layout ids to dense local indexes from 1 to 24, which match the 24 entries, and these
   * indexes select the switch cases. SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout does not belong to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // For example, a view inflated from basket_item looks up 1 and lands in case 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basket_item, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_group_item, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_details, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_history, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_past_order_details, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_status, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_address_edit, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_devices, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_for_second_home_info, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tech_specs, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inapp_shop_activity, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_section, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_summary, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_ad, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_basket_button, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_info, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_header_item, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_order_item, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_device_item, 24);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout yields 0, skips the whole block and ends in the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for layouts this module knows, so views from other modules are never
      // checked here.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag against a literal string. A mismatch throws an
      // IllegalArgumentException that includes the tag actually received. Because the literal is
      // the receiver of equals, a tag that is not a String also just fails the comparison.
      switch (localizedLayoutId) {
        case 1:
          // For example, a basket_item view tagged "layout/basket_item_0" gets a
          // BasketItemBindingImpl, while the same view tagged "layout/card_item_0" throws.
          if (!"layout/basket_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for basket_item is invalid. Received: " + tag);
          }
          return new BasketItemBindingImpl(component, view);
        case 2:
          if (!"layout/card_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for card_item is invalid. Received: " + tag);
          }
          return new CardItemBindingImpl(component, view);
        case 3:
          if (!"layout/device_group_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for device_group_item is invalid. Received: " + tag);
          }
          return new DeviceGroupItemBindingImpl(component, view);
        case 4:
          if (!"layout/fragment_basket_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
          }
          return new FragmentBasketBindingImpl(component, view);
        case 5:
          if (!"layout/fragment_card_details_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_card_details is invalid. Received: " + tag);
          }
          return new FragmentCardDetailsBindingImpl(component, view);
        case 6:
          if (!"layout/fragment_order_history_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
          }
          return new FragmentOrderHistoryBindingImpl(component, view);
        case 7:
          if (!"layout/fragment_past_order_details_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_past_order_details is invalid. Received: " + tag);
          }
          return new FragmentPastOrderDetailsBindingImpl(component, view);
        case 8:
          if (!"layout/fragment_payment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
          }
          return new FragmentPaymentBindingImpl(component, view);
        case 9:
          if (!"layout/fragment_payment_status_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_payment_status is invalid. Received: " + tag);
          }
          return new FragmentPaymentStatusBindingImpl(component, view);
        case 10:
          if (!"layout/fragment_product_details_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
          }
          return new FragmentProductDetailsBindingImpl(component, view);
        case 11:
          if (!"layout/fragment_shipping_address_edit_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_shipping_address_edit is invalid. Received: " + tag);
          }
          return new FragmentShippingAddressEditBindingImpl(component, view);
        case 12:
          if (!"layout/fragment_shop_devices_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_shop_devices is invalid. Received: " + tag);
          }
          return new FragmentShopDevicesBindingImpl(component, view);
        case 13:
          if (!"layout/fragment_shopping_for_second_home_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_shopping_for_second_home_info is invalid. Received: " + tag);
          }
          return new FragmentShoppingForSecondHomeInfoBindingImpl(component, view);
        case 14:
          if (!"layout/fragment_summary_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
          }
          return new FragmentSummaryBindingImpl(component, view);
        case 15:
          if (!"layout/fragment_tech_specs_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_tech_specs is invalid. Received: " + tag);
          }
          return new FragmentTechSpecsBindingImpl(component, view);
        // The same pattern applies here: the tag must match the inflated layout exactly, with the
        // "_0" suffix, or the binding is not created.
        case 16:
          if (!"layout/inapp_shop_activity_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for inapp_shop_activity is invalid. Received: " + tag);
          }
          return new InappShopActivityBindingImpl(component, view);
        case 17:
          if (!"layout/item_address_section_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_address_section is invalid. Received: " + tag);
          }
          return new ItemAddressSectionBindingImpl(component, view);
        case 18:
          if (!"layout/item_payment_summary_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_payment_summary is invalid. Received: " + tag);
          }
          return new ItemPaymentSummaryBindingImpl(component, view);
        case 19:
          if (!"layout/item_subscription_ad_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_subscription_ad is invalid. Received: " + tag);
          }
          return new ItemSubscriptionAdBindingImpl(component, view);
        case 20:
          if (!"layout/layout_basket_button_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_basket_button is invalid. Received: " + tag);
          }
          return new LayoutBasketButtonBindingImpl(component, view);
        case 21:
          if (!"layout/layout_device_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_device_info is invalid. Received: " + tag);
          }
          return new LayoutDeviceInfoBindingImpl(component, view);
        case 22:
          if (!"layout/order_history_header_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for order_history_header_item is invalid. Received: " + tag);
          }
          return new OrderHistoryHeaderItemBindingImpl(component, view);
        case 23:
          if (!"layout/order_history_order_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for order_history_order_item is invalid. Received: " + tag);
          }
          return new OrderHistoryOrderItemBindingImpl(component, view);
        // This is the last of the 24 cases and the highest value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case 24:
          if (!"layout/shop_device_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for shop_device_item is invalid. Received: " + tag);
          }
          return new ShopDeviceItemBindingImpl(component, view);
        // Reached only if a lookup value had no case. The method then falls through to return
        // null.
        default:
          break;
      }
    }
    // Null tells the caller that this mapper has no binding for the layout, leaving it to the
    // other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Bindings built from several root views are never created here, so this method always returns
    // null. It still throws when the layout is known and the first view has no tag. A null or
    // empty array skips that check.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, so the HashMap is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map, and that is returned as 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. For example, 3 gives "item", while 1 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. New instances are created on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.core_android.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.feature_subscription.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Its keys match the BR constants 0, 3 and 6, with the constant names as values.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(3, "item");
      sKeys.put(6, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Sized for its 24 entries. Its keys are exactly the tag strings that getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // A round trip is consistent: "layout/basket_item_0" maps to R.layout.basket_item, which
      // looks up index 1, and case 1 accepts that same tag.
      sKeys.put("layout/basket_item_0", R.layout.basket_item);
      sKeys.put("layout/card_item_0", R.layout.card_item);
      sKeys.put("layout/device_group_item_0", R.layout.device_group_item);
      sKeys.put("layout/fragment_basket_0", R.layout.fragment_basket);
      sKeys.put("layout/fragment_card_details_0", R.layout.fragment_card_details);
      sKeys.put("layout/fragment_order_history_0", R.layout.fragment_order_history);
      sKeys.put("layout/fragment_past_order_details_0", R.layout.fragment_past_order_details);
      sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_status_0", R.layout.fragment_payment_status);
      sKeys.put("layout/fragment_product_details_0", R.layout.fragment_product_details);
      sKeys.put("layout/fragment_shipping_address_edit_0", R.layout.fragment_shipping_address_edit);
      sKeys.put("layout/fragment_shop_devices_0", R.layout.fragment_shop_devices);
      sKeys.put("layout/fragment_shopping_for_second_home_info_0", R.layout.fragment_shopping_for_second_home_info);
      sKeys.put("layout/fragment_summary_0", R.layout.fragment_summary);
      sKeys.put("layout/fragment_tech_specs_0", R.layout.fragment_tech_specs);
      sKeys.put("layout/inapp_shop_activity_0", R.layout.inapp_shop_activity);
      sKeys.put("layout/item_address_section_0", R.layout.item_address_section);
      sKeys.put("layout/item_payment_summary_0", R.layout.item_payment_summary);
      sKeys.put("layout/item_subscription_ad_0", R.layout.item_subscription_ad);
      sKeys.put("layout/layout_basket_button_0", R.layout.layout_basket_button);
      sKeys.put("layout/layout_device_info_0", R.layout.layout_device_info);
      sKeys.put("layout/order_history_header_item_0", R.layout.order_history_header_item);
      sKeys.put("layout/order_history_order_item_0", R.layout.order_history_order_item);
      // This is the last entry, and it pairs with case 24 in the switch.
      sKeys.put("layout/shop_device_item_0", R.layout.shop_device_item);
    }
  }
}
