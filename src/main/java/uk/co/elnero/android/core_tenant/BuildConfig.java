/**
 * Automatically generated file. DO NOT MODIFY
 */
package uk.co.elnero.android.core_tenant;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "uk.co.elnero.android.core_tenant";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "neosRetailProduction";
}
