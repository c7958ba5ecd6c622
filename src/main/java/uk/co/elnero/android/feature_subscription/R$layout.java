package uk.co.elnero.android.feature_subscription;

/**
 * Layout resource ids; the three fragment layouts here are the keys in DataBinderMapperImpl.
 */
public final class R$layout {
  public static final int activity_subscription = 0x7f0d004c;

  public static final int fragment_about_extended_video_storage = 0x7f0d00cd;

  public static final int fragment_manage_subscription = 0x7f0d0109;

  public static final int fragment_subscription_payment_status = 0x7f0d0138;
}
