package com.gardetec;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gardetec.ramnavamiphotoframes";
  public static final String BUILD_TYPE = "release";
  // Field from product flavor: ramnavamiphotoframes
  public static final String FLAVOR = "ramnavamiphotoframes";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
