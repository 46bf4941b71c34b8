/*
 * Public-field holder for a device that failed, with its id, name, message and error code.
 */
package com.belderix.sytenia.aep.living.tuyapage.bean;

public class TuyaFaildDevice {

    /**
     * msg : 设备不存在/没权限
     * code : pre.device.not.exists
     */

    public String device_id;
    public String name;
    public String msg;
    public String code;
}
