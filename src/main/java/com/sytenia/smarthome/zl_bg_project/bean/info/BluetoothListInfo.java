/*
 * Wraps the records list of Bluetooth lift entries. Each entry has an id, a lift number and a MAC
 * address.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

import java.util.List;

public class BluetoothListInfo extends BaseInfo {


    /**
     * records : [{"id":48,"liftNumber":"【32】-架32-1梯","mac":"002A00B104C2"}]
     */

    public List<RecordsBean> records;

    /**
     * One lift entry. name is an extra field with no key in the sample record above, and toString
     * prints all four fields.
     */
    public static class RecordsBean {
        /**
         * id : 48
         * liftNumber : 【32】-架32-1梯
         * mac : 002A00B104C2
         */

        public int id;
        public String liftNumber;
        public String mac;
        /**
         * Not filled from the sample JSON, so it is null unless the data carries a name key or a
         * caller sets it.
         */
        public String name;//扫描名称

        @Override
        public String toString() {
            return "RecordsBean{" +
                    "id=" + id +
                    ", liftNumber='" + liftNumber + '\'' +
                    ", mac='" + mac + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


}
