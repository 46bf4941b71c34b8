package com.my.mymvvm.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.my.mymvvm.common";

  public static final String VERSION_STATUS_RELEASE = "VERSION_STATUS_RELEASE";

  public static final String VERSION_STATUS = "VERSION_STATUS_RELEASE";

}
