/*
 * Routes reminder deletion and listing to RemindCloudHelper or RemindRequester, using the same
 * AlarmUtil.isSupportCloudAlarm test as the alarm router. Every path passes a null callback.
 * Device id and bean come from the caller and are not checked here.
 */
package com.qualerix.mobile.skill.lib;

import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;
import com.qualerix.mobile.skill.lib.util.AlarmUtil;

public class RKRemindCompatHelper {
    private static volatile RKRemindCompatHelper instance;

    public static RKRemindCompatHelper getInstance() {
        if (instance == null) {
            synchronized (RKRemindCompatHelper.class) {
                if (instance == null) {
                    instance = new RKRemindCompatHelper();
                }
            }
        }
        return instance;
    }

    private RKRemindCompatHelper() {

    }

    public void deleteRemind(String deviceId, AlarmContentBean bean) {
        if (AlarmUtil.isSupportCloudAlarm(deviceId)) {// 如果是云端设备，使用对应的名字
            // Cloud deletion needs only the bean's alarm id, while the native path gets the whole
            // bean; a null bean throws on either path.
            RemindCloudHelper.getInstance().deleteRemind(deviceId, bean.getAlarmId(), null);
        } else {
            RemindRequester.getInstance().deleteRemind(deviceId, bean, null);
        }
    }

    public void queryRemindList(String deviceId) {
        if (AlarmUtil.isSupportCloudAlarm(deviceId)) {// 如果是云端设备，使用对应的名字
            RemindCloudHelper.getInstance().getRemindList(deviceId, null);
        } else {
            RemindRequester.getInstance().requestRemindList(deviceId, null);
        }
    }
}
