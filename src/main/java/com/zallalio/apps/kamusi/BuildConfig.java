package com.zallalio.apps.kamusi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zallalio.apps.kamusi";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.57";
  public static final int VERSION_CODE = 30;
}
