package com.belderix.sytenia.aep.living.xmunit.widget;

import java.util.List;

/**
 * Answer of /appDevice/getDeviceStatus: the device's iotId and the online status of each channel
 * ("1" online).
 */
public class DeviceStatusBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String iotId;
        public List<ChannelsBean> channels;

        public static class ChannelsBean {
            public String channelId;
            public String status;
        }
    }
}
