package com.alroren.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.radio.station.WSBR.AM";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "wsbr";

  public static final int VERSION_CODE = 18;

  public static final String VERSION_NAME = "11.6";
}
