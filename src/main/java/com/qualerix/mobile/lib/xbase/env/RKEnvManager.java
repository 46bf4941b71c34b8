package com.qualerix.mobile.lib.xbase.env;

/**
 * Access to the environment settings: RKEnvManager.app() gives the app's URLs for the current
 * environment.
 */
public class RKEnvManager {

    public static AppEnvHelper app() {
        return AppEnvHelper.getInstance();
    }
}
