package com.lzy.youyin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renvonix.guitarjx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "CONFIG";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "21.13403325";
}
