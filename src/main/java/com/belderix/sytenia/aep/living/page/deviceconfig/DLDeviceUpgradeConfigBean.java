/*
 * Plain data holder for three public upgrade-config strings: version, file and message.
 */
package com.belderix.sytenia.aep.living.page.deviceconfig;

public class DLDeviceUpgradeConfigBean {
    public String VERSION;
    public String FILE;
    public String MESSAGE;
}
