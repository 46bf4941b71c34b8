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


    public static String getBaseUrl() {
        // Only getBaseUrl appends port 7088; the other getters use the default port. test_release
        // picks DebugUrl or ReleaseUrl for all three.
        return test_release ? DebugUrl + ":7088/" : ReleaseUrl + ":7088/";
    }
    public static String getBGBaseUrl() {
        return test_release ? DebugUrl + "/" : ReleaseUrl + "/";
    }

    public static String getBGBaseUrlAddRest() {
        return test_release ? DebugUrl + "/rest" : ReleaseUrl + "/rest";
    }
}
