package com.module.max_configs;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.module.max_configs";
  public static final String BUILD_TYPE = "release";
  public static final String banner_max = "YOUR_BANNER_MAX_AD_UNIT_ID";
  public static final String inters_max = "YOUR_INTERS_MAX_AD_UNIT_ID";
  public static final String inters_splash = "YOUR_INTERS_SPLASH_AD_UNIT_ID";
  public static final String mrecs = "";
  public static final String native_full_in_app_max = "YOUR_NATIVE_FULL_IN_APP_MAX_AD_UNIT_ID\t";
  public static final String native_max = "YOUR_NATIVE_MAX_AD_UNIT_ID";
  public static final String native_splash_am = "YOUR_ADMOB_NATIVE_SPLASH_AD_UNIT_ID";
  public static final String oao_max = "YOUR_OAO_MAX_AD_UNIT_ID";
  public static final String reward = "YOUR_REWARD_AD_UNIT_ID";
}
