/*
 * Maps one process-wide environment name ("dev", "test", "pre" or "release") to the service
 * addresses, H5 page addresses and third-party app key the app should use. Callers get the lazily
 * created singleton through getInstance and may set the environment with setCurrentEnv. Each
 * getter then reads the name once through getCurrentEnv, picks a value in a switch and logs it.
 * The name lives in a static field guarded by the class lock, so a change made on one thread is
 * seen by getters on other threads from their next call. Any other name falls through to the
 * release value, and the channel connect address can also be overridden from system properties.
 */
package com.qualerix.mobile.lib.xbase.env;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.app.AppCenter;

/**
 * App环境帮助类，提供切换 App 环境功能，通过该类获取不同环境下的 Url
 */
public class AppEnvHelper {

    /**
     * getAllInUrl uses the dev constant for both "dev" and "test"; "pre" shares the release
     * address.
     */
    private static final String ALL_IN_DEV_URL = "https://mobile-resource-service-test.vendor.example/mobile-resource-service/uniformEntry";
    private static final String ALL_IN_RELEASE_URL = "https://mobile-resource-service-pro.vendor.example/mobile-resource-service/uniformEntry";

    /**
     * getContactUrl maps "test" and "dev" to CONTACT_DEV_URL, and maps "pre" and "release" to
     * CONTACT_RELEASE_URL.
     */
    private static final String CONTACT_DEV_URL = "https://cas-ctcc-cloudphone-test.vendor.example/vendor-cas-ctcc-cloudphone-mobile/uniformEntry";
    private static final String CONTACT_RELEASE_URL = "https://cas-ctcc-cloudphone-pro.vendor.example/vendor-cas-ctcc-cloudphone-mobile/uniformEntry";
    private static final String CONTACT_PRE_URL = "https://cas-ctcc-cloudphone-test.vendor.example/vendor-cas-ctcc-cloudphone-mobile/uniformEntry";

    /**
     * Homebase has a separate constant for each of the four environments, read by getHomebaseUrl
     * and getHomebaseH5Url.
     */
    private static final String HOMEBASE_DEV_URL = "https://homebase.vendor-inc.example";
    private static final String HOMEBASE_PRE_URL = "https://homebase-pre.vendor.example";
    private static final String HOMEBASE_TEST_URL = "https://homebase-dev-test.vendor.example";
    private static final String HOMEBASE_RELEASE_URL = "https://homebase.vendor.example";
    /**
     * Each H5 address equals this release address plus the getEnvH5Suffix value for its
     * environment; for example, the release address plus "/test" gives HOMEBASE_H5_TEST_URL.
     */
    private static final String HOMEBASE_H5_RELEASE_URL = "https://s.vendorcdn.example/homebase/vendor";
    private static final String HOMEBASE_H5_TEST_URL = "https://s.vendorcdn.example/homebase/vendor/test";
    private static final String HOMEBASE_H5_PRE_URL = "https://s.vendorcdn.example/homebase/vendor/pre";
    private static final String HOMEBASE_H5_DEV_URL = "https://s.vendorcdn.example/homebase/vendor/dev";

    private static final String APP_SERVICE_DEV_URL = "https://mobile-service-test.vendor.example";
    private static final String APP_SERVICE_PRE_URL = "https://mobile-service-pre.vendor.example";
    private static final String APP_SERVICE_RELEASE_URL = "https://mobile-service-pro.vendor.example";

    // 公有云 网关地址
    private static final String HTTP_GW_DEV_URL = "https://apigwrest-dev.open.vendor.example";
    private static final String HTTP_GW_PRE_URL = "https://apigwrest-pre.open.vendor.example";
    private static final String HTTP_GW_RELEASE_URL = "https://apigwrest.open.vendor.example";

    private static final String ACCOUNT_DEV_URL = "https://account-dev.vendor.example";
    private static final String ACCOUNT_RELEASE_URL = "https://account.vendor.example";

    private static final String CHANNEL_REGISTER_DEV_URL = "https://mqtt-dev-registry.vendor.example/api/registryByToken";
    private static final String CHANNEL_REGISTER_RELEASE_URL = "https://wormhole-registry.vendor.example/api/registryByToken";

    /**
     * The two connect addresses differ in scheme as well as host: dev/test use tcp and pre/release
     * use ssl. When only the host is overridden, getChannelConnectUrl keeps the chosen scheme.
     */
    private static final String CHANNEL_CONNECT_DEV_URL = "tcp://mqtt-dev.vendor.example:1883";
    private static final String CHANNEL_CONNECT_RELEASE_URL = "ssl://wormhole.vendor.example:8885";

    private static final String DEVICE_STATUS_DEV_URL = "https://mqtt-dev-registry.vendor.example/api/getAccountClients";
    private static final String DEVICE_STATUS_RELEASE_URL = "https://wormhole-registry.vendor.example/api/getAccountClients";

    /**
     * There is only one tracing address, so getUtServerUrl returns it for every environment name.
     */
    private static final String UT_RELEASE_URL = "https://das-tc-service-pro.vendor.example/das-tracing-collection";

    private static final String HELP_DEV_URL = "https://s.vendorcdn.example/mobile-app/h5/help/dev/index.html#/";
    private static final String HELP_RELEASE_URL = "https://s.vendorcdn.example/mobile-app/h5/help/index.html#/";

    private static final String ALARM_REMIND_DEV_URL = "https://cas-music-recommend-taihe-test.vendor.example/skill-alarm/alarm/operate";
    private static final String ALARM_REMIND_RELEASE_URL = "https://cas-alarm-pro.vendor.example/skill-alarm/alarm/operate";


    /**
     * Both favorite page addresses end with an empty appId query value, so appending an id to the
     * returned string fills it in.
     */
    private static final String MEDIA_FAVORITE_DEV_URL = "https://s.vendorcdn.example/mobile-app/h5/media/dev/index.html#/favorite?miniBar=show&style=default&appId=";
    private static final String MEDIA_FAVORITE_RELEASE_URL = "https://s.vendorcdn.example/mobile-app/h5/media/index.html#/favorite?miniBar=show&style=default&appId=";


    /**
     * Static, so all instances share it. It starts as "release", so getters return release values
     * until setCurrentEnv is first called. Reads and writes go through the AppEnvHelper.class
     * lock, which gives visibility across threads without volatile.
     */
    private static String mCurrentEnv = "release";


    /**
     * volatile lets the unlocked null check in getInstance see a fully constructed object once
     * another thread has published it.
     */
    private static volatile AppEnvHelper instance;


    /**
     * Private, so the only instance is the one created in getInstance.
     */
    private AppEnvHelper() {

    }

    /**
     * Package-private, so only code in this package can reach the helper. Double-checked locking:
     * the outer check skips locking after creation, and the inner check stops two threads that
     * both saw null from creating two instances.
     */
    static AppEnvHelper getInstance() {
        if (instance == null) {
            synchronized (AppEnvHelper.class) {
                if (instance == null)
                    instance = new AppEnvHelper();
            }
        }
        return instance;
    }

    /**
     * 设置当前 App 环境
     *
     * @param AppEnv 当前 App 环境
     */
    public void setCurrentEnv(String AppEnv) {
        // The value is stored as given, without validation. Getters match it case-sensitively, so
        // "Release" is treated as an unknown name and yields release values. A null value makes
        // every getter's string switch throw NullPointerException.
        synchronized (AppEnvHelper.class) {
            mCurrentEnv = AppEnv;
            Logger.d("set current AppEnv: " + mCurrentEnv);
        }
    }


    /**
     * 获取当前的 App 环境
     *
     * @return 当前的 App 环境
     */
    public String getCurrentEnv() {
        // The value is copied under the lock and logged outside it. Every getter calls this
        // method, so each lookup writes two debug log lines.
        String currentEnv;
        synchronized (AppEnvHelper.class) {
            currentEnv = mCurrentEnv;
        }
        Logger.d("get current AppEnv: " + currentEnv);
        return currentEnv;
    }

    /**
     * 获取网关服务器地址
     *
     * @return 当前环境下的网关服务器地址
     */
    public String getHttpGWUrl() {
        String url = "";
        // "dev" and "test" share one gateway, "pre" has its own, and the release case and the
        // default give the same address.
        switch (getCurrentEnv()) {
            case "dev":
            case "test":
                url = HTTP_GW_DEV_URL;
                break;
            case "pre":
                url = HTTP_GW_PRE_URL;
                break;
            case "release":
                url = HTTP_GW_RELEASE_URL;
                break;
            default:
                url = HTTP_GW_RELEASE_URL;
                break;
        }
        Logger.d("get GetwayUrl request url: " + url);
        return url;
    }

    /**
     * 获取 UT 服务器地址
     *
     * @return 当前环境下的 UT 服务器地址
     */
    public String getUtServerUrl() {
        String url = "";
        // All branches assign the same constant. The switch still calls getCurrentEnv, so a null
        // environment throws here too.
        switch (getCurrentEnv()) {
            case "dev":
            case "test":
            case "pre":
            case "release":
                url = UT_RELEASE_URL;
                break;
            default:
                url = UT_RELEASE_URL;
                break;
        }
        Logger.d("Get the UT server url: " + url);
        return url;
    }

    /**
     * 获取用户中心本地化服务器地址
     *
     * @return 当前环境下的用户中心本地化服务器地址
     */
    public String getHomebaseUrl() {
        String url = "";
        // Unlike most getters here, this one gives "test" its own host instead of the dev one.
        switch (getCurrentEnv()) {
            case "dev":
                url = HOMEBASE_DEV_URL;
                break;
            case "pre":
                url = HOMEBASE_PRE_URL;
                break;
            case "release":
                url = HOMEBASE_RELEASE_URL;
                break;
            case "test":
                url = HOMEBASE_TEST_URL;
                break;
            default:
                url = HOMEBASE_RELEASE_URL;
                break;
        }
        Logger.d("get current HomeBase request url: " + url);
        return url;
    }

    /**
     * 获取当前环境下的用户中心H5地址
     *
     * @return 当前环境下的用户中心H5地址
     */
    public String getHomebaseH5Url() {
        String url = "";
        // The default branch is last, so its missing break changes nothing.
        switch (getCurrentEnv()) {
            case "dev":
                url = HOMEBASE_H5_DEV_URL;
                break;
            case "pre":
                url = HOMEBASE_H5_PRE_URL;
                break;
            case "release":
                url = HOMEBASE_H5_RELEASE_URL;
                break;
            case "test":
                url = HOMEBASE_H5_TEST_URL;
                break;
            default:
                url = HOMEBASE_H5_RELEASE_URL;
        }
        Logger.d("get current HomeBaseIndex request url: " + url);
        return url;
    }

    /**
     * 获取当前环境下的通讯录服务地址
     *
     * @return 当前环境下的通讯录服务地址
     */
    public String getContactUrl() {
        String url = "";
        switch (getCurrentEnv()) {
            case "test":
            case "dev":
                url = CONTACT_DEV_URL;
                break;
            case "pre":
            case "release":
                url = CONTACT_RELEASE_URL;
                break;
            default:
                url = CONTACT_RELEASE_URL;
                break;
        }
        Logger.d("get current HomeBase request url: " + url);
        return url;
    }

    /**
     * 获取当前环境下的Help 地址
     *
     * @return 当前环境下的HelpURL 地址
     */
    public String getHelpUrl() {
        String url = "";
        switch (getCurrentEnv()) {
            case "dev":
            case "test":
                url = HELP_DEV_URL;
                break;
            case "pre":
            case "release":
                url = HELP_RELEASE_URL;
                break;
            default:
                url = HELP_RELEASE_URL;
                break;
        }
        Logger.d("get current Help request url: " + url);
        return url;
    }

    /**
     * 获取后缀
     *
     * @return 当前环境下的后缀地址
     */
    public String getEnvH5Suffix() {
        // Returns a path fragment, not a URL. It is "" for release and for unknown names, and
        // otherwise a slash plus the environment name. Example: with "pre", appending the result
        // to HOMEBASE_H5_RELEASE_URL yields HOMEBASE_H5_PRE_URL.
        String url = "";
        switch (getCurrentEnv()) {
            case "dev":
                url = "/dev";
                break;
            case "pre":
                url = "/pre";
                break;
            case "release":
                url = "";
                break;
            case "test":
                url = "/test";
                break;
            default:
                url = "";
        }
        Logger.d("get  Env H5 Suffix " + url);
        return url;
    }

    /**
     * 获取当前环境下的推荐服务器地址
     *
     * @return 当前环境下的推荐服务器地址
     */
    public String getAllInUrl() {
        String url = "";
        switch (getCurrentEnv()) {
            case "test":
            case "dev":
                url = ALL_IN_DEV_URL;
                break;
            case "pre":
                url = ALL_IN_RELEASE_URL;
                break;
            case "release":
                url = ALL_IN_RELEASE_URL;
                break;
            default:
                url = ALL_IN_RELEASE_URL;
                break;
        }
        Logger.d("get home suggest data request url: " + url);
        return url;
    }

    /**
     * 获取当前环境下的京东三方 AppKey
     *
     * @return 当前环境下的京东三方 AppKey
     */
    public String getJDSmartAppkey() {
        String appkey;
        // The key is read from AppCenter's third-party info on every call, so it reflects that
        // object at call time. "dev" and "test" get the dev key; "pre", "release" and any other
        // name get the release key.
        switch (getCurrentEnv()) {
            case "dev":
            case "test":
                appkey = AppCenter.Companion.getThirdInfo().getThirdParty_JDAppKeyDev();
                break;
            case "pre":
            case "release":
            default:
                appkey = AppCenter.Companion.getThirdInfo().getThirdParty_JDAppKeyRelease();
                break;
        }
        Logger.d("get JDSmart app key: " + appkey);
        return appkey;
    }

    /**
     * 获取当前环境下的 HTTP 基础服务地址
     *
     * @return 当前环境下的 HTTP 基础服务地址
     */
    public String getAPPServiceUrl() {
        String url;
        // "test" shares the dev service, "pre" has a separate host, and release and unknown names
        // fall to the release host.
        switch (getCurrentEnv()) {
            case "test":
            case "dev":
                url = APP_SERVICE_DEV_URL;
                break;
            case "pre":
                url = APP_SERVICE_PRE_URL;
                break;
            case "release":
            default:
                url = APP_SERVICE_RELEASE_URL;
                break;
        }
        Logger.d("get current app service request url: " + url);
        return url;
    }

    /**
     * 获取当前环境下的账号服务地址
     *
     * @return 当前环境下的账号服务地址
     */
    public String getAccountServiceUrl() {
        String url;
        // Only two account hosts exist, so "pre" and unknown names use the release host.
        switch (getCurrentEnv()) {
            case "test":
            case "dev":
                url = ACCOUNT_DEV_URL;
                break;
            case "pre":
            case "release":
            default:
                url = ACCOUNT_RELEASE_URL;
                break;
        }
        Logger.d("get the account service url: " + url);

        return url;
    }


    /**
     * 获取闹钟详情和设置地址
     *
     * @return 当前环境下的闹钟地址
     */
    public String getAlarmOrRemindUrl() {
        String url;
        // "test" and "dev" share one address, and every other name gets the release address.
        switch (getCurrentEnv()) {
            case "test":
            case "dev":
                url = ALARM_REMIND_DEV_URL;
                break;
            case "pre":
            case "release":
            default:
                url = ALARM_REMIND_RELEASE_URL;
                break;
        }
        Logger.d("get alarm or remind request url: " + url);

        return url;
    }


    /**
     * 获取跳转收听的URL
     *
     * @return 当前环境下的媒体收藏页地址
     */
    public String getMediaFavoritetUrl() {
        String url;
        // The chosen page differs only by its "/dev" path segment; "pre" gets the release page.
        switch (getCurrentEnv()) {
            case "test":
            case "dev":
                url = MEDIA_FAVORITE_DEV_URL;
                break;
            case "pre":
            case "release":
            default:
                url = MEDIA_FAVORITE_RELEASE_URL;
                break;
        }
        Logger.d("get media favorite url: " + url);

        return url;
    }

    /**
     * 获取当前环境下的通道注册地址
     *
     * @return 当前环境下的通道注册地址
     */
    public String getChannelRegisterUrl() {
        String url;
        // "pre" and unknown names register against the release registry.
        switch (getCurrentEnv()) {
            case "test":
            case "dev":
                url = CHANNEL_REGISTER_DEV_URL;
                break;
            case "pre":
            case "release":
            default:
                url = CHANNEL_REGISTER_RELEASE_URL;
                break;
        }
        Logger.d("get current channel register url: " + url);

        return url;
    }

    /**
     * 获取当前环境下的通道 Mqtt 通信地址
     *
     * @return 当前环境下的通道 Mqtt 通信地址
     */
    public String getChannelConnectUrl() {
        String url;
        // This picks the default address first; the system properties read below may replace all
        // of it or only its host.
        switch (getCurrentEnv()) {
            case "test":
            case "dev":
                url = CHANNEL_CONNECT_DEV_URL;
                break;
            case "pre":
            case "release":
            default:
                url = CHANNEL_CONNECT_RELEASE_URL;
                break;
        }
        // the broker setting (app.mqttUrl) replaces the address; else the URL setting (app.baseUrl)
        // points the broker's host at that machine too and the port stays
        String broker = System.getProperty(com.qualerix.mobile.lib.BaseLibrary.CHANNEL_URL_SETTING);
        // Both properties are read on every call, so a value set at runtime takes effect on the
        // next lookup.
        String cloudUrl = System.getProperty(com.qualerix.mobile.lib.BaseLibrary.CLOUD_URL_SETTING);
        // A non-empty broker setting wins even when the URL setting is also present. An empty
        // string counts as unset and falls through to the next check.
        if (broker != null && !broker.isEmpty()) {
            url = broker;
        } else if (cloudUrl != null && !cloudUrl.isEmpty()) {
            url = url.replaceFirst("//[^:/]+", "//" + okhttp3.HttpUrl.get(cloudUrl).host());
        }
        Logger.d("get current channel register url: " + url);

        return url;
    }

    /**
     * 获取当前环境下获取通道列表服务地址
     *
     * @return 当前环境下获取通道列表地址
     */
    public String getAccountClientsUrl() {
        String url;
        // Uses the same registry host as getChannelRegisterUrl for each environment; only the path
        // differs.
        switch (getCurrentEnv()) {
            case "test":
            case "dev":
                url = DEVICE_STATUS_DEV_URL;
                break;
            case "pre":
            case "release":
            default:
                url = DEVICE_STATUS_RELEASE_URL;
                break;
        }
        Logger.d("get current device status url: " + url);

        return url;
    }

}
