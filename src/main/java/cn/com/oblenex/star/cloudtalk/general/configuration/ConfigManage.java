package cn.com.oblenex.star.cloudtalk.general.configuration;

import android.content.Context;

/**
 * Holds the intercom server configuration. The server base comes from the setting
 * "cloudtalk.server" (a system property), else the default server.
 */
public class ConfigManage {
    public static final String SERVER_SETTING = "cloudtalk.server";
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
        return new ServerConfig(System.getProperty(SERVER_SETTING, DEFAULT_SERVER));
    }
}
