package uk.co.elnero.android.feature_subscription;

/**
 * String resource ids used by the subscription screens, covering the payment status titles,
 * descriptions and button labels, and terms and policy links.
 */
public final class R$string {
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
