package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config;

/**
 * Changes the device login's password from PassWord to NewPassWord.
 */
public class ModifyPassword extends BaseConfig {

    public static final String CONFIG_NAME = "ModifyPassword";

    public String UserName = "admin";
    public String PassWord;
    public String NewPassWord;

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }
}
