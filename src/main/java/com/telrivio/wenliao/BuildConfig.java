package com.telrivio.wenliao;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.telrivio.wenliao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 10009;
  public static final String VERSION_NAME = "1.0.09";
  public static final String DCLOUD_STREAMAPP_CHANNEL = "huawei";
  public static final String UMENG_CHANNEL = "huawei";
}
