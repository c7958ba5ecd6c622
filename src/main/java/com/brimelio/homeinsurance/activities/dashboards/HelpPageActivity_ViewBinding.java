/*
 * Binds HelpPageActivity's views and click handlers when constructed, and releases them in unbind.
 * Each field is found under the source view and cast to its declared type. A view that is both a
 * field and a click target is found once and then cast, while a click-only button is kept only in
 * a private field here. Each listener is a debouncing listener that calls one activity method.
 * Every lookup is required, so every bound view must exist in the layout even when the activity
 * later hides it.
 */
package com.brimelio.homeinsurance.activities.dashboards;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class HelpPageActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already released.
   */
  private HelpPageActivity target;

  /**
   * Each of the View fields that follow keeps one clicked view, so that unbind can remove its
   * listener.
   */
  private View view2131361958;

  private View view2131362632;

  private View view2131362118;

  private View view2131362508;

  private View view2131362064;

  private View view2131362006;

  private View view2131362194;

  private View view7f0a0b56;

  private View view7f0a04e9;

  private View view7f0a05f8;

  private View view7f0a0bb3;

  private View view2131362269;

  private View view2131362146;

  private View view2131362216;

  private View view2131362189;

  private View view2131362204;

  private View view2131362166;

  private View view2131362365;

  public HelpPageActivity_ViewBinding(HelpPageActivity target) {
    // Searching from the decor view lets any view in the activity window match.
    this(target, target.getWindow().getDecorView());
  }

  public HelpPageActivity_ViewBinding(HelpPageActivity target, View source) {
    this.target = target;

    View view;
    target.newsAndOffersSwitch = Utils.findRequiredViewAsType(source, R.id.news_and_offers_switch, "field 'newsAndOffersSwitch'", SwitchCompat.class);
    target.sensepackSection = Utils.findRequiredViewAsType(source, R.id.sensepack_section, "field 'sensepackSection'", LinearLayout.class);
    target.socialButtonsContainer = Utils.findRequiredViewAsType(source, R.id.social_buttons_container, "field 'socialButtonsContainer'", LinearLayout.class);
    target.joinTheCommunityHeader = Utils.findRequiredViewAsType(source, R.id.join_the_community_header, "field 'joinTheCommunityHeader'", LinearLayout.class);
    // This frame is both the newsContent field and the click target that toggles the consent
    // switch, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.news_offers_contents, "field 'newsContent' and method 'onNewsAndContentsSwitchClick'");
    // castView fails with a message built from the description if the view is not a FrameLayout.
    target.newsContent = Utils.castView(view, R.id.news_offers_contents, "field 'newsContent'", FrameLayout.class);
    view2131362632 = view;
    // Debouncing stops a quick double tap from toggling consent twice and sending two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsAndContentsSwitchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.feature_requests_button, "field 'featureRequestsButton' and method 'onFeatureRequestsButtonClick'");
    target.featureRequestsButton = Utils.castView(view, R.id.feature_requests_button, "field 'featureRequestsButton'", FrameLayout.class);
    view2131362006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeatureRequestsButtonClick();
      }
    });
    target.smartAdView = Utils.findRequiredViewAsType(source, R.id.smart_ad_view, "field 'smartAdView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.smart_ad_button, "field 'smartAdButton' and method 'onSmartAdButtonClick'");
    target.smartAdButton = Utils.castView(view, R.id.smart_ad_button, "field 'smartAdButton'", Button.class);
    view2131362194 = view;
    // Each tap on the ad button sends an analytics event and starts a browser, so debouncing keeps
    // a double tap to one event and one launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartAdButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_boost_button, "field 'helpBoostButton' and method 'onHelpBoostButtonClick'");
    target.helpBoostButton = Utils.castView(view, R.id.help_boost_button, "field 'helpBoostButton'", LinearLayout.class);
    view2131361958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpBoostButtonClick();
      }
    });
    // shopArea has no click handler of its own; the shop click is bound to shop_button further
    // down.
    target.shopArea = Utils.findRequiredViewAsType(source, R.id.shop_area, "field 'shopArea'", LinearLayout.class);
    // The buttons from here on are click-only. The activity has no field for them, so each view is
    // kept only in this binding.
    view = Utils.findRequiredView(source, R.id.help_smart_cam_button, "method 'onHelpSmartcamButtonClick'");
    view2131362118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpSmartcamButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_support_button, "method 'onHelpSupportButtonClick'");
    view2131362508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpSupportButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_leak_sensor_button, "method 'onHelpLeakSensorButtonClick'");
    view2131362064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpLeakSensorButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_motion_sensor_button, "method 'onHelpMotionSensorButtonClick'");
    view2131362166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpMotionSensorButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_contact_sensor_button, "method 'onHelpContactSensorButtonClick'");
    view2131362146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpContactSensorButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_center_button, "method 'onSupportCenterButtonClick'");
    view2131362365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportCenterButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.known_bugs_button, "method 'onKnownBugsButtonClick'");
    view2131362189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKnownBugsButtonClick();
      }
    });
    // The message centre button is wired the same way, although its handler opens the support chat
    // instead of a web page.
    view = Utils.findRequiredView(source, R.id.message_centre_button, "method 'onMessageCentreButton'");
    view2131362216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageCentreButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_button, "method 'onShopButtonClick'");
    view2131362269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.orders_and_shipping_button, "method 'onOrdersAndShippingButtonClick'");
    view2131362204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrdersAndShippingButtonClick();
      }
    });
    // The twitter button id comes from a library's R class, but the lookup still searches this
    // layout, so the layout must contain a view with that id.
    view = Utils.findRequiredView(source, io.intercom.android.R.id.twitter_button, "method 'onTwitterButtonClick'");
    view7f0a0b56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_button, "method 'onFacebookButtonCick'");
    view7f0a04e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookButtonCick();
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram_button, "method 'onInstagramButtonClick'");
    view7f0a05f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.youtube_button, "method 'onYouTubeButtonClick'");
    view7f0a0bb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYouTubeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    HelpPageActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.newsAndOffersSwitch = null;
    target.sensepackSection = null;
    target.socialButtonsContainer = null;
    target.joinTheCommunityHeader = null;
    target.newsContent = null;
    target.featureRequestsButton = null;
    target.smartAdView = null;
    target.smartAdButton = null;
    target.helpBoostButton = null;
    target.shopArea = null;

    // Each listener is detached and its stored view dropped. The pairs are independent of each
    // other, so their order does not matter.
    view2131362632.setOnClickListener(null);
    view2131362632 = null;
    view2131362006.setOnClickListener(null);
    view2131362006 = null;
    view2131362194.setOnClickListener(null);
    view2131362194 = null;
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
    view2131362118.setOnClickListener(null);
    view2131362118 = null;
    view2131362508.setOnClickListener(null);
    view2131362508 = null;
    view2131362064.setOnClickListener(null);
    view2131362064 = null;
    view2131362166.setOnClickListener(null);
    view2131362166 = null;
    view2131362146.setOnClickListener(null);
    view2131362146 = null;
    view2131362365.setOnClickListener(null);
    view2131362365 = null;
    view2131362189.setOnClickListener(null);
    view2131362189 = null;
    view2131362216.setOnClickListener(null);
    view2131362216 = null;
    view2131362269.setOnClickListener(null);
    view2131362269 = null;
    view2131362204.setOnClickListener(null);
    view2131362204 = null;
    view7f0a0b56.setOnClickListener(null);
    view7f0a0b56 = null;
    view7f0a04e9.setOnClickListener(null);
    view7f0a04e9 = null;
    view7f0a05f8.setOnClickListener(null);
    view7f0a05f8 = null;
    view7f0a0bb3.setOnClickListener(null);
    view7f0a0bb3 = null;
  }
}
