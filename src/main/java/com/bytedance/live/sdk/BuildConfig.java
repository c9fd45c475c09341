package com.bytedance.live.sdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    @Deprecated
    public static final String APPLICATION_ID = "com.bytedance.live.sdk";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "external";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.3.0";
    public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.live.sdk";
}
