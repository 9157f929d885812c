package com.norvozo.app;

/**
 * The build's settings, read by BuildUtils (BUILD_ENV directly, the others by name through
 * reflection). BUILD_ENV 1 is the release environment.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.norvozo.app";
    public static final String BUILD_TYPE = "release";
    public static final int BUILD_ENV = 1;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
