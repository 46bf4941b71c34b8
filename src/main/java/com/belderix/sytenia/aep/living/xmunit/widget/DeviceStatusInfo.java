package com.belderix.sytenia.aep.living.xmunit.widget;

import java.util.List;

/**
 * Data part of rest/appDevice/getDeviceStatus, handed to the H5 page as it came.
 */
public class DeviceStatusInfo {

    public String iotId;
    public List<DeviceStatusBean.DataBean.ChannelsBean> channels;

    @Override
    public String toString() {
        return "DeviceStatusInfo{iotId='" + iotId + "', channels=" + channels + '}';
    }
}
