package com.belderix.sytenia.aep.living.xmunit.lib.sdk.bean;

/**
 * What OPDefaultConfig restores to factory values; 1 restores.
 */
public class DefaultConfigBean {
    public int AllConfig;

    public void setAllConfig(int allConfig) {
        AllConfig = allConfig;
    }
}
