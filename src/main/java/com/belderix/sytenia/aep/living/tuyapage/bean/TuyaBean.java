/*
 * Plain data holder for a response: a status code, a success flag, a message, and a data block.
 * The data block pairs one user mapping with a list of home mappings, and each home mapping links
 * a Tuya home id to a home id. All fields are public, and the class has no logic.
 */
package com.belderix.sytenia.aep.living.tuyapage.bean;

import java.util.List;

public class TuyaBean {

    /**
     * code : 0
     * success : true
     * message :
     */

    public int code;
    public boolean success;
    public String message;
    public DataBean data;

    public static class DataBean {

        public UserMappingBean userMapping;
        public List<HomeMappingBean> homeMapping;

        public static class UserMappingBean {
            public String userId;
            public String userName;
            public String uid;
        }

        public static class HomeMappingBean {

            public String tuyaHomeId;
            public String homeId;
        }
    }
}
