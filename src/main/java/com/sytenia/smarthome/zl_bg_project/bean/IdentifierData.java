/*
 * Carries one device's derived state for display: a type, a numeric and a text value, switch
 * values and an optional attribute object. UserDevicesBean.setIdentifierData reads type to choose
 * its item type, and UserDevicesBean.setDevicePropertiesInfo obtains these objects from
 * ChangeFromProtitis.notifyItemDataChange. The two constructors differ only in whether switchValue
 * is filled. statusCode starts at 0, and switchValueTemperature, TemperaturePowerSwitch and
 * propertiesInfo stay at their defaults until a caller assigns them.
 */
package com.sytenia.smarthome.zl_bg_project.bean;

import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicePropertiesInfo;

import java.io.Serializable;

public class IdentifierData implements Serializable {

    /**
     * A null type is accepted here; UserDevicesBean.setIdentifierData then falls back to item type
     * 1.
     */
    public UserDevicesBean.DeviceType type;
    public int valueCode;
    public int statusCode = 0;
    public String valueMessage;
    public String switchValue;//开关状态 继电器等等
    public String switchValueTemperature;//开关状态 继电器等等 升温
    public Object attribute=null;
    public Object TemperaturePowerSwitch = null;
    private GetDevicePropertiesInfo propertiesInfo;

    public IdentifierData(UserDevicesBean.DeviceType type, int valueCode, String valueMessage, Object attribute) {
        this.type = type;
        this.valueCode = valueCode;
        this.valueMessage = valueMessage;
        this.attribute = attribute;
    }

    public IdentifierData(UserDevicesBean.DeviceType type, int valueCode, String valueMessage, String switchValue, Object attribute) {
        this.type = type;
        this.valueCode = valueCode;
        this.valueMessage = valueMessage;
        this.switchValue = switchValue;
        this.attribute = attribute;
    }

    public GetDevicePropertiesInfo getPropertiesInfo() {
        return propertiesInfo;
    }

    public void setPropertiesInfo(GetDevicePropertiesInfo propertiesInfo) {
        this.propertiesInfo = propertiesInfo;
    }

    @Override
    public String toString() {
        // Leaves out propertiesInfo and TemperaturePowerSwitch, and prints attribute through its
        // own toString.
        return "IdentifierData{" +
                "type='" + type + '\'' +
                ", valueCode=" + valueCode +
                ", statusCode=" + statusCode +
                ", valueMessage='" + valueMessage + '\'' +
                ", switchValue='" + switchValue + '\'' +
                ", switchValueTemperature='" + switchValueTemperature + '\'' +
                ", attribute='" + attribute + '\'' +
                '}';
    }
}
