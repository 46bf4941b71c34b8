package com.qualerix.mobile.skill.lib.util;

import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;

public class AlarmUtil {

    /**
     * True when the device's compat flags say its alarms live in the cloud.
     */
    public static boolean isSupportCloudAlarm(String deviceId) {
        RKDevice device = RKDeviceCenter.getInstance().getDevice(deviceId);
        return device != null && device.getCompat() != null && device.getCompat().isCloudAlarm();
    }

    /**
     * Repeat code to repeat type, the inverse of AlarmContentBean.getRepeat: "0" to "6" give D1 to
     * D7, "7" WEEKDAY, "8" DAY, "9" WEEKEND; anything else is a one-shot alarm ("").
     */
    public static String getRepeatType(String repeat) {
        if (repeat == null) {
            return "";
        }
        switch (repeat) {
            case "0":
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
                return "D" + (Integer.parseInt(repeat) + 1);
            case "7":
                return "WEEKDAY";
            case "8":
                return "DAY";
            case "9":
                return "WEEKEND";
            default:
                return "";
        }
    }
}
