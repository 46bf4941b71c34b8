// Stand-in for the Alibaba OpenAccount settings holder (SDK not served): keeps what it is given.
package com.alibaba.sdk.android.openaccount;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    public Environment environment = Environment.ONLINE;
    public String secGuardImagePostfix;
    public boolean useSingleImage;
    public boolean apiGateway;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public void setSecGuardImagePostfix(String postfix) {
        this.secGuardImagePostfix = postfix;
    }

    public void setUseSingleImage(boolean useSingleImage) {
        this.useSingleImage = useSingleImage;
    }

    public void setAPIGateway(boolean apiGateway) {
        this.apiGateway = apiGateway;
    }
}
