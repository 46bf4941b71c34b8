/*
 * Models a list of records, each with id, name, mcode, product id, creation time as a long and
 * creating user.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

import java.util.List;

public class ModelListInfo extends BaseInfo {

    public List<ArrayBean> array;

    public static class ArrayBean {

        public String id;
        public String name;
        public String mcode;
        public String productId;
        public long createTime;
        public String createUser;
    }
}
