/*
 * Lists Bluetooth devices as RecordsBeanLiving entries whose fields are all Strings. Each entry's
 * categoryKey is mapped to a DeviceType, which lets callers tell the two Bluetooth access kinds
 * apart without comparing strings themselves.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.sytenia.smarthome.zl_bg_project.bean.DeviceType;
import com.my.mymvvm.common.bean.BaseInfo;

import java.util.List;

public class BluetoothListInfoLiving extends BaseInfo {

    public List<RecordsBeanLiving> array;

    public static class RecordsBeanLiving {

        public String id;
        public String proId;
        public String productKey;
        public String deviceName;
        public String nickName;
        public String zoneId;
        public String devId;
        public String devNo;
        public String devName;
        public String categoryKey;//新的蓝牙 蓝牙门禁加类型 (MultiAccessControl) 与 蓝牙门禁类型
        public String mac;

        @Override
        public String toString() {
            return "RecordsBeanLiving{" +
                "id='" + id + '\'' +
                ", proId='" + proId + '\'' +
                ", productKey='" + productKey + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", zoneId='" + zoneId + '\'' +
                ", devId='" + devId + '\'' +
                ", devNo='" + devNo + '\'' +
                ", devName='" + devName + '\'' +
                ", categoryKey='" + categoryKey + '\'' +
                ", mac='" + mac + '\'' +
                '}';
        }

        /**
         * Returns BLUETOOTH only when categoryKey is exactly "MultiAccessControl". Any other value
         * gives BLE, including null, an empty string or a different case such as
         * "multiaccesscontrol". Calling equals on the literal keeps a null categoryKey from
         * throwing.
         */
        public DeviceType getCategoryDeviceType(){
            if ("MultiAccessControl".equals(categoryKey)){
                return DeviceType.BLUETOOTH;
            }else {
                return DeviceType.BLE;
            }
        }
    }


}
