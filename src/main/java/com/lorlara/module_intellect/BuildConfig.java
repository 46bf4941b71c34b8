package com.lorlara.module_intellect;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.lorlara.module_intellect";

  public static final String WECHAT_SDK_APPID = "YOUR_WECHAT_APP_ID";

  public static final String WECHAT_SDK_TEMPLATE_ID = "YOUR_WECHAT_TEMPLATE_ID";

  public static final String WECHAT_SDK_RESERVED = "hello ExampleHomeAPP";

  public static final int WECHAT_SDK_SCENE = 6666;

  public static final String VERSION_TYPE = "VERSION_STATUS_RELEASE";

}
