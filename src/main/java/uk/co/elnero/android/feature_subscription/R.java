package uk.co.elnero.android.feature_subscription;

public final class R {

    /**
     * Colour resource ids used by this module.
     */
    public static final class color {
      public static final int header_text_color = 0x7f060132;
    }

    /**
     * Drawable resource ids used by this module.
     */
    public static final class drawable {
      public static final int icon_hex_success = 0x7f08024c;

      public static final int icon_hex_warning = 0x7f08024d;

      public static final int icon_timesx = 0x7f080256;
    }

    /**
     * View, fragment and navigation action ids used by this module; these values are fixed at build
     * time and must match the resources they name.
     */
    public static final class id {
      public static final int aboutExtendedVideoStorageFragment = 0x7f0a0011;

      public static final int action_aboutExtendedVideoStorageFragment_to_paymentStatusFragment = 0x7f0a003e;

      public static final int action_chat = 0x7f0a0052;

      public static final int billing_date = 0x7f0a0160;

      public static final int billing_info_section = 0x7f0a0161;

      public static final int bottom_nav = 0x7f0a0175;

      public static final int bottom_section = 0x7f0a0179;

      public static final int calendar_icon = 0x7f0a0207;

      public static final int camera_plus_iv = 0x7f0a02ae;

      public static final int cancel_info = 0x7f0a0343;

      public static final int cancel_steps = 0x7f0a0344;

      public static final int cost_container = 0x7f0a03c8;

      public static final int cost_price = 0x7f0a03c9;

      public static final int cost_tv = 0x7f0a03ca;

      public static final int costs_section = 0x7f0a03cb;

      public static final int divider = 0x7f0a0465;

      public static final int extended_video_pack_iv = 0x7f0a04e5;

      public static final int header_whats_included = 0x7f0a056b;

      public static final int manageSubscriptionFragment = 0x7f0a079f;

      public static final int nav_host_fragment = 0x7f0a084f;

      public static final int next_billing_date_container = 0x7f0a0862;

      public static final int payment_status_description = 0x7f0a08a8;

      public static final int payment_status_icon = 0x7f0a08a9;

      public static final int payment_status_title = 0x7f0a08aa;

      public static final int primary_user_info = 0x7f0a08e4;

      public static final int progress_bar = 0x7f0a08ec;

      public static final int subtitle_tv = 0x7f0a0a51;

      public static final int terms_and_conditions_1 = 0x7f0a0a80;

      public static final int terms_and_conditions_2 = 0x7f0a0a81;

      public static final int terms_and_conditions_3 = 0x7f0a0a82;

      public static final int terms_and_conditions_4 = 0x7f0a0a83;

      public static final int terms_and_conditions_5 = 0x7f0a0a84;

      public static final int terms_and_conditions_container = 0x7f0a0a85;

      public static final int terms_and_conditions_header = 0x7f0a0a86;

      public static final int texes_info = 0x7f0a0a8f;

      public static final int title_tv = 0x7f0a0ac3;

      public static final int top_container = 0x7f0a0ae3;

      public static final int top_header_section = 0x7f0a0ae4;
    }

    /**
     * Layout resource ids; the three fragment layouts here are the keys in DataBinderMapperImpl.
     */
    public static final class layout {
      public static final int activity_subscription = 0x7f0d004c;

      public static final int fragment_about_extended_video_storage = 0x7f0d00cd;

      public static final int fragment_manage_subscription = 0x7f0d0109;

      public static final int fragment_subscription_payment_status = 0x7f0d0138;
    }

    /**
     * Menu resource ids.
     */
    public static final class menu {
      public static final int menu_help = 0x7f0e0007;
    }

    /**
     * Navigation graph resource ids.
     */
    public static final class navigation {
      public static final int subscription_navigation_graph = 0x7f100008;
    }

    /**
     * String resource ids used by the subscription screens, covering the payment status titles,
     * descriptions and button labels, and terms and policy links.
     */
    public static final class string {
      public static final int about_video_pack_terms_and_conditions_5 = 0x7f130043;

      public static final int hedge_privacy_policy_link = 0x7f1303e0;

      public static final int hedge_terms_of_use_link = 0x7f1303e1;

      public static final int privacy_policy_spannable_helper = 0x7f130738;

      public static final int subscription_payment_failure_button_label = 0x7f1308e9;

      public static final int subscription_payment_item_already_owned = 0x7f1308ea;

      public static final int subscription_payment_price_unknown = 0x7f1308eb;

      public static final int subscription_payment_status_failure = 0x7f1308ec;

      public static final int subscription_payment_status_failure_description = 0x7f1308ed;

      public static final int subscription_payment_status_failure_topbar_title = 0x7f1308ee;

      public static final int subscription_payment_status_success = 0x7f1308ef;

      public static final int subscription_payment_status_success_description = 0x7f1308f0;

      public static final int subscription_payment_status_success_topbar_title = 0x7f1308f1;

      public static final int subscription_payment_success_button_label = 0x7f1308f2;

      public static final int subscription_video_pack_next_billing_date = 0x7f1308f9;

      public static final int terms_of_use_spannable_helper = 0x7f130908;
    }
}
