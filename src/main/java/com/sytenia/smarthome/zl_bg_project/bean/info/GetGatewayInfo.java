/*
 * Models a list of records, each with identifiers, nickname, location, project, type, product key,
 * device name and creation and update user and time fields; every record reports item type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.List;

public class GetGatewayInfo extends BaseInfo {

    public List<ArrayBean> array;

    public static class ArrayBean extends MultipleItem {

        public String id;
        public String nickname;
        public String location;
        public String projectId;
        public String type;
        public String idCode;
        public String deviceName;
        public String productKey;
        public String createTime;
        public String createUser;
        public String updateUser;
        public String updateTime;

        /**
         * Prints fields up to createUser; updateUser and updateTime are not printed.
         */
        @Override
        public String toString() {
            return "ArrayBean{" +
                    "id='" + id + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", location='" + location + '\'' +
                    ", projectId='" + projectId + '\'' +
                    ", type='" + type + '\'' +
                    ", idCode='" + idCode + '\'' +
                    ", deviceName='" + deviceName + '\'' +
                    ", productKey='" + productKey + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", createUser='" + createUser + '\'' +
                    '}';
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
