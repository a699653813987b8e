package com.weldavio.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String MOBILE_LOG_API_KEY = "";

  public static final String APPLICATION_ID = "com.weldavio.app";
  public static final String BUILD_TYPE = "debug";
  public static final String VERSION_NAME = "1.0.0";
  public static final int VERSION_CODE = 1;
}
