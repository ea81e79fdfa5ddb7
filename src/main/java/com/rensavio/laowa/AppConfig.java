/*
 * Compile-time constants for the release build: application id, build type, empty flavor, version
 * code and name, and flags turning off debug and test tools.
 */
package com.rensavio.laowa;

public final class AppConfig {
    // Fields from build type: release
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.rensavio.laowa";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 9;
    public static final String VERSION_NAME = "1.1.9";
    public static final boolean ENABLE_TEST_TOOLS = false;
}
