/*
 * Holds a device's product key, secret and name as plain public fields.
 */
package com.belderix.sytenia.aep.living.service;

public class DeviceServiceBean {

    public String productKey;

    public String deviceSecret;

    public String deviceName;

}
