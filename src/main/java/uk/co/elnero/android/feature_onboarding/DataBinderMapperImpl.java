/*
 * Resolves this module's layout resources to Android data-binding classes and converts between
 * view tags, layout ids and property ids. getDataBinder maps the layout id to a private index,
 * checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching binding. getLayoutId maps a tag back to a layout resource, and convertBrIdToString
 * turns a BR id into its property name. The tag table, the index table and the switch list the
 * same eleven layouts, so a layout added to one must be added to all three. collectDependencies
 * supplies the mappers of the base adapters library and the core_android module.
 */
package uk.co.elnero.android.feature_onboarding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.elnero.android.feature_onboarding.databinding.AppIntroFragmentBindingImpl;
import uk.co.elnero.android.feature_onboarding.databinding.AutoArmingIntroFragmentBindingImpl;
import uk.co.elnero.android.feature_onboarding.databinding.ConfirmEmailFragmentBindingImpl;
import uk.co.elnero.android.feature_onboarding.databinding.EmailConfirmedFragmentBindingImpl;
import uk.co.elnero.android.feature_onboarding.databinding.ForgotPasswordFragmentBindingImpl;
import uk.co.elnero.android.feature_onboarding.databinding.HomeInfoFragmentBindingImpl;
import uk.co.elnero.android.feature_onboarding.databinding.HomeLocationFragmentBindingImpl;
import uk.co.elnero.android.feature_onboarding.databinding.LoginFragmentBindingImpl;
import uk.co.elnero.android.feature_onboarding.databinding.OnboardingTipsFragmentBindingImpl;
import uk.co.elnero.android.feature_onboarding.databinding.RegisterFragmentBindingImpl;
import uk.co.elnero.android.feature_onboarding.databinding.SplashFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to an index from 1 to 11. Numbering starts at 1 because
   * SparseIntArray.get returns 0 for an absent key, and callers read 0 as "not a layout of this
   * module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_intro_fragment, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_arming_intro_fragment, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_email_fragment, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_confirmed_fragment, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_fragment, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_fragment, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_location_fragment, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_tips_fragment, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_fragment, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_fragment, 11);
  }

  /**
   * Returns the binding for a single root view, or null when the layout id is not in the table.
   * For example, R.layout.login_fragment gives index 8, the tag must equal
   * "layout/login_fragment_0", and a LoginFragmentBindingImpl is built over the view; any other
   * tag raises IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a null tag throws instead of returning null,
      // so a known layout without its tag fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the same one registered for that layout in
      // InnerLayoutIdLookup; if the two drift apart, getLayoutId and getDataBinder will disagree.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/app_intro_fragment_0".equals(tag)) {
            return new AppIntroFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_intro_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/auto_arming_intro_fragment_0".equals(tag)) {
            return new AutoArmingIntroFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auto_arming_intro_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/confirm_email_fragment_0".equals(tag)) {
            return new ConfirmEmailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_email_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/email_confirmed_fragment_0".equals(tag)) {
            return new EmailConfirmedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_confirmed_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/forgot_password_fragment_0".equals(tag)) {
            return new ForgotPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/home_info_fragment_0".equals(tag)) {
            return new HomeInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_info_fragment is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/home_location_fragment_0".equals(tag)) {
            return new HomeLocationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_location_fragment is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/onboarding_tips_fragment_0".equals(tag)) {
            return new OnboardingTipsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_tips_fragment is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/register_fragment_0".equals(tag)) {
            return new RegisterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/splash_fragment_0".equals(tag)) {
            return new SplashFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout id is not one of the eleven listed
    // layouts.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array and for an unknown layout. For a
   * known layout it throws when the first view has no tag, and otherwise it also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Reverse lookup from a view tag to its layout resource id, where a null or unrecognised tag
   * gives 0. For example, "layout/splash_fragment_0" gives R.layout.splash_fragment, while
   * "layout/splash_fragment_1" gives 0.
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
   * Returns the property name for a BR id, so BR.viewModel (6) gives "viewModel". An id not stored
   * in InnerBrLookup gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds new instances of the other modules' mappers on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.core_android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for the three BR entries. It is filled when the nested class is first used by
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The key 0 is written as a literal, and it matches BR._all.
      sKeys.put(0, "_all");
      sKeys.put(BR.view, "view");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Tag-to-layout table with one entry for each layout in INTERNAL_LAYOUT_ID_LOOKUP. Its keys are
   * the same strings that getDataBinder's switch accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/app_intro_fragment_0", R.layout.app_intro_fragment);
      sKeys.put("layout/auto_arming_intro_fragment_0", R.layout.auto_arming_intro_fragment);
      sKeys.put("layout/confirm_email_fragment_0", R.layout.confirm_email_fragment);
      sKeys.put("layout/email_confirmed_fragment_0", R.layout.email_confirmed_fragment);
      sKeys.put("layout/forgot_password_fragment_0", R.layout.forgot_password_fragment);
      sKeys.put("layout/home_info_fragment_0", R.layout.home_info_fragment);
      sKeys.put("layout/home_location_fragment_0", R.layout.home_location_fragment);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/onboarding_tips_fragment_0", R.layout.onboarding_tips_fragment);
      sKeys.put("layout/register_fragment_0", R.layout.register_fragment);
      sKeys.put("layout/splash_fragment_0", R.layout.splash_fragment);
    }
  }
}
