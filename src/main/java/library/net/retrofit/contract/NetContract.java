package library.net.retrofit.contract;

/**
 * Description: 网络约定definition.
 */
public class NetContract {
    //测试
    public static String DebugUrl = "https://api.dev.service.example";

    //正式
    public static String ReleaseUrl = "https://api.service.example";
    public static String keyEnd = "YOUR_KEY_SUFFIX";
    public static final String LOCATION="location";

    private static boolean test_release = false;

    /** The one setting (system property) that points the app's hosts at one server; runs and tests set it. */
    public static final String BASE_URL_SETTING = "app.baseUrl";

    /** The server of the setting when it is given, else the given host. */
    public static String url(String givenHost) {
        return System.getProperty(BASE_URL_SETTING, givenHost);
    }

    public static String getBaseUrl() {
        // Only getBaseUrl appends port 7088 to the given hosts; the other getters use the default port.
        // test_release picks DebugUrl or ReleaseUrl for all three. The setting names a whole server (no port added).
        return url(test_release ? DebugUrl : ReleaseUrl) + (System.getProperty(BASE_URL_SETTING) == null ? ":7088/" : "/");
    }
    public static String getBGBaseUrl() {
        return url(test_release ? DebugUrl : ReleaseUrl) + "/";
    }

    public static String getBGBaseUrlAddRest() {
        return url(test_release ? DebugUrl : ReleaseUrl) + "/rest";
    }
}
