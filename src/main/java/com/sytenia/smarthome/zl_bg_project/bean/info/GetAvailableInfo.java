/*
 * Describes devices that can be connected to. Each one is identified by its MAC address and can be
 * linked to a scanned BleDevice. The static factory builds a fixed list of three Bluetooth entries
 * with empty ids; callers can attach the matching BleDevice later through setBleDevice. ArrayBean
 * equality and hashing use only the MAC, so a list or set lookup matches a preset entry from any
 * bean with the same MAC, whatever its name or id.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.clj.fastble.data.BleDevice;
import com.sytenia.smarthome.zl_bg_project.bean.DeviceType;
import com.my.mymvvm.common.bean.BaseInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GetAvailableInfo extends BaseInfo {

    public List<ArrayBean> array;

    public GetAvailableInfo(List<ArrayBean> array) {
        this.array = array;
    }

    /**
     * Builds a new list on each call, so a caller may change the result without affecting later
     * calls.
     */
    public static GetAvailableInfo getGetAvailableInfo() {
        List<ArrayBean> arrayBeans = new ArrayList<>();
        arrayBeans.add(new ArrayBean("", "16-1东门", "E8:AB:FA:60:18:F9", DeviceType.BLUETOOTH));
        arrayBeans.add(new ArrayBean("", "16-2西北", "E8:AB:FA:60:19:E9", DeviceType.BLUETOOTH));
        arrayBeans.add(new ArrayBean("", "16-3西南", "E8:AB:FA:50:CE:EC", DeviceType.BLUETOOTH));
        return new GetAvailableInfo(arrayBeans);
    }

    public static class ArrayBean extends MultipleItem {
        public String id;
        public String nickName;
        public String mac;
        public BleDevice bleDevice;
        /**
         * Defaults to Bluetooth, but the constructor always overwrites it with its argument,
         * including null.
         */
        public DeviceType deviceType = DeviceType.BLUETOOTH;

        public ArrayBean(String id, String nickName, String mac, DeviceType deviceType) {
            this.id = id;
            this.nickName = nickName;
            this.mac = mac;
            this.deviceType = deviceType;
        }

        public void setBleDevice(BleDevice bleDevice) {
            this.bleDevice = bleDevice;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            GetAvailableInfo.ArrayBean arrayBean = (GetAvailableInfo.ArrayBean) obj;
            return Objects.equals(mac, arrayBean.mac);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mac);
        }

        @Override
        public String toString() {
            return "ArrayBean{" +
                    "id='" + id + '\'' +
                    "nickName='" + nickName + '\'' +
                    ", mac='" + mac + '\'' +
                    ", deviceType='" + deviceType + '\'' +
                    '}';
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
