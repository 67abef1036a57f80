package com.sellatra.develop.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sellatra.develop.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Develop";
  public static final int VERSION_CODE = 23;
  public static final String VERSION_NAME = "1.2.1";
  public static final boolean IS_DEBUG = false;
  public static final boolean isOppo = false;
  public static final boolean isVivo = false;
}
