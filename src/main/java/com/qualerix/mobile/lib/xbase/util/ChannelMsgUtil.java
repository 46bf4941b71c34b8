package com.qualerix.mobile.lib.xbase.util;

import android.text.TextUtils;

import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;

public class ChannelMsgUtil {

    /**
     * True when a channel message comes from the current device.
     */
    public static boolean isCurrentDeviceMsg(String from) {
        return !TextUtils.isEmpty(from) && from.equals(RKDeviceCenter.getInstance().getCurrentDeviceId());
    }
}
