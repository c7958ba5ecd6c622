/*
 * Registers every module's generated binding mapper in one merged mapper; when a layout is
 * inflated with data binding, the merged mapper asks its mappers in the order they were added and
 * returns the first binding that is not null.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can create it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.brimelio.homeinsurance.DataBinderMapperImpl());
    addMapper(new uk.co.elnero.android.feature_add_device.DataBinderMapperImpl());
    addMapper(new uk.co.elnero.android.feature_auto_arming.DataBinderMapperImpl());
    addMapper(new uk.co.elnero.android.feature_camera_settings.DataBinderMapperImpl());
    addMapper(new uk.co.elnero.android.feature_geofence.DataBinderMapperImpl());
    addMapper(new uk.co.elnero.android.feature_inapp_hints.DataBinderMapperImpl());
    addMapper(new uk.co.elnero.android.feature_inapp_shop.DataBinderMapperImpl());
    addMapper(new uk.co.elnero.android.feature_incidents.DataBinderMapperImpl());
    addMapper(new uk.co.elnero.android.feature_onboarding.DataBinderMapperImpl());
    addMapper(new uk.co.elnero.android.feature_sense_device.DataBinderMapperImpl());
    addMapper(new uk.co.elnero.android.feature_subscription.DataBinderMapperImpl());
  }
}
