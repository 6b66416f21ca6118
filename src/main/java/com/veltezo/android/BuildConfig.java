package com.veltezo.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.veltezo.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = 205;
  public static final String VERSION_NAME = "2.0.5";
  public static final String GIT_SHA = "409a12f0ae";
  public static final String APP_UUID = "1a8e7e0e-e8e8-47cb-898e-e0511316eb52";
  public static final String AMAP_API_KEY = "YOUR_AMAP_API_KEY";
  public static final String FILE_PROVIDER_AUTHORITY = "jxj.provider";
  public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
  public static final String APP_SCHEME = "jxj";
  public static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
  public static final String SHARE_SECRET = "YOUR_SHARE_SECRET";
  public static final String PUSH_CHANNEL = "xiaomi";
}
