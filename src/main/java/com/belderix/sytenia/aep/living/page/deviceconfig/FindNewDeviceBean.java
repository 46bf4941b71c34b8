/*
 * Plain holder for one discovered device: the display name and the value shown after "MAC:" in the
 * list row.
 */
package com.belderix.sytenia.aep.living.page.deviceconfig;

public class FindNewDeviceBean {
    public String deviceName;
    public String deviceTag;
}
