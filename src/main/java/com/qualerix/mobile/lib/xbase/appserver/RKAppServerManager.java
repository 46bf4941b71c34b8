/*
 * Static entry point to the app-server helpers. Each method returns a shared instance of one
 * helper, and this class holds no state of its own.
 */
package com.qualerix.mobile.lib.xbase.appserver;

/**
 * APPServer Manager
 */
public class RKAppServerManager {

    /**
     * Private so that the class is used only through its static accessors.
     */
    private RKAppServerManager() {

    }

    public static AllianceConfigHelper allianceConfig() {
        return AllianceConfigHelper.getInstance();
    }

    /**
     * app config
     *
     * @return AppConfigHelper
     */
    public static AppConfigHelper appConfig() {
        return AppConfigHelper.getInstance();
    }

    /**
     * upgrade
     *
     * @return AppUpdateHelper
     */
    public static AppUpdateHelper appUpdate() {
        return AppUpdateHelper.getInstance();
    }

    public static BinderConfigHelper binderConfig() {
        return BinderConfigHelper.getInstance();
    }

    /**
     * boot splash
     *
     * @return BootHelper
     */
    public static BootHelper boot() {
        return BootHelper.getInstance();
    }

    /**
     * DeviceType
     *
     * @return DeviceTypeInfoAtom
     */
    public static DeviceTypeInfoAtom deviceType() {
        // The first call creates the instance through double-checked locking, and later calls
        // return the same object.
        return DeviceTypeInfoAtom.getInstance();
    }

    /**
     * feedback
     *
     * @return FeedbackManager
     */
    public static FeedbackManager feedback() {
        return FeedbackManager.getInstance();
    }

    public static MediaCollectionHelper guide() {
        return MediaCollectionHelper.getInstance();
    }

    /**
     * The home page recommends related interfaces
     *
     * @return HomeSuggestHelper
     */
    public static HomeSuggestHelper homeSuggest() {
        return HomeSuggestHelper.getInstance();
    }

    /**
     * Startup Advertising
     *
     * @return LaunchAdHelper
     */
    public static LaunchAdHelper launchAd() {
        // The first call creates the instance, and later calls return the same object.
        return LaunchAdHelper.getInstance();
    }

    /**
     * SensitiveWord
     *
     * @return SensitiveWordChecker
     */
    public static SensitiveWordChecker sensitiveWord() {
        // Read from a static INSTANCE field instead of a getInstance method.
        return SensitiveWordChecker.INSTANCE;
    }

    public static SettingConfigHelper settingIndex() {
        return SettingConfigHelper.getInstance();
    }


    public static ThirdAuthHelper thirdAuth() {
        return ThirdAuthHelper.getInstance();
    }
}
