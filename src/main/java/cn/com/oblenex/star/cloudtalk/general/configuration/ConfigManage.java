package cn.com.oblenex.star.cloudtalk.general.configuration;

import android.content.Context;

/**
 * Holds the intercom server configuration. The server is the "icloud" service under the base URL
 * of the setting "app.baseUrl" (a system property), else the default server.
 */
public class ConfigManage {
    public static final String SERVER_SETTING = "app.baseUrl";
    public static final String DEFAULT_SERVER = "http://files.example:18003/icloud";
    private static ConfigManage instance;
    private Context context;

    private ConfigManage() {
    }

    public static synchronized ConfigManage getInstance() {
        if (instance == null) {
            instance = new ConfigManage();
        }
        return instance;
    }

    public static void init(Context context) {
        getInstance().context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public ServerConfig getCurrentServerConfig() {
        String base = System.getProperty(SERVER_SETTING);
        return new ServerConfig(base == null ? DEFAULT_SERVER : base + "/icloud");
    }
}
