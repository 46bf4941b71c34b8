/*
 * Models one device record together with a nested user record as plain mutable beans. A record can
 * be filled through the ten-argument constructor or through the no-arg constructor followed by
 * setters. The nested UserBean repeats several of the record's fields and adds name, avatar and
 * UserAdd. The two objects hold their values separately, so setting a field on one never changes
 * the other. Nothing here checks or parses the values; time fields stay strings.
 */
package com.belderix.sytenia.aep.utils;

public class DeviceRecordBean {
    /**
     * Field names mix snake_case and capitalised forms. Renaming one changes the name that any
     * reflection-based mapper would see, even when the getter keeps its name.
     */
    private String related_id;
    private String msg_time_date;
    private String UserType;
    private String AdminFlag;
    private String UserId;
    private String OpenDoor;
    private String msg_time;
    private String device;
    private String model;
    /**
     * Holds a nested user record. It is null after the no-arg constructor until setUser or the
     * full constructor supplies one.
     */
    private UserBean user;

    /**
     * Leaves every field null so that callers can fill the record through setters.
     */
    public DeviceRecordBean() {
    }

    /**
     * Parameters map one-to-one onto fields in declaration order, with user last.
     */
    public DeviceRecordBean(String related_id, String msg_time_date, String userType, String adminFlag, String userId, String openDoor, String msg_time, String device, String model, UserBean user) {
        this.related_id = related_id;
        this.msg_time_date = msg_time_date;
        // No "this." is needed here because the parameter userType differs in case from the field
        // UserType, so the plain name already refers to the field.
        UserType = userType;
        AdminFlag = adminFlag;
        UserId = userId;
        OpenDoor = openDoor;
        this.msg_time = msg_time;
        this.device = device;
        this.model = model;
        this.user = user;
    }

    public String getRelated_id() {
        return related_id;
    }

    public void setRelated_id(String related_id) {
        this.related_id = related_id;
    }

    public String getMsg_time_date() {
        return msg_time_date;
    }

    public void setMsg_time_date(String msg_time_date) {
        this.msg_time_date = msg_time_date;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getAdminFlag() {
        return AdminFlag;
    }

    public void setAdminFlag(String adminFlag) {
        AdminFlag = adminFlag;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getOpenDoor() {
        return OpenDoor;
    }

    public void setOpenDoor(String openDoor) {
        OpenDoor = openDoor;
    }

    public String getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * A static nested class, so it can be created without an outer DeviceRecordBean instance. It
     * repeats msg_time_date, UserType, AdminFlag, UserId, msg_time, device and model from the
     * outer class as separate fields.
     */
    public static class UserBean {
        private String UserName;
        private String msg_time_date;
        private String UserType;
        private String AdminFlag;
        private String UserId;
        private String msg_time;
        private String UserAvatar;
        private String UserAdd;
        private String device;
        private String model;

        public UserBean() {
        }

        /**
         * Takes ten arguments in field order, from userName through model.
         */
        public UserBean(String userName, String msg_time_date, String userType, String adminFlag, String userId, String msg_time, String userAvatar, String userAdd, String device, String model) {
            UserName = userName;
            this.msg_time_date = msg_time_date;
            UserType = userType;
            AdminFlag = adminFlag;
            UserId = userId;
            this.msg_time = msg_time;
            UserAvatar = userAvatar;
            UserAdd = userAdd;
            this.device = device;
            this.model = model;
        }

        public String getUserName() {
            return UserName;
        }

        /**
         * The parameter has exactly the same name as the field, so "this." is required. Without
         * it, the parameter would be assigned to itself and UserName would stay unchanged.
         */
        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getMsg_time_date() {
            return msg_time_date;
        }

        public void setMsg_time_date(String msg_time_date) {
            this.msg_time_date = msg_time_date;
        }

        public String getUserType() {
            return UserType;
        }

        public void setUserType(String UserType) {
            this.UserType = UserType;
        }

        public String getAdminFlag() {
            return AdminFlag;
        }

        /**
         * Unlike the neighbouring setters, this parameter is lower-case, so the bare field name on
         * the left refers to the field.
         */
        public void setAdminFlag(String adminFlag) {
            AdminFlag = adminFlag;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getMsg_time() {
            return msg_time;
        }

        public void setMsg_time(String msg_time) {
            this.msg_time = msg_time;
        }

        public String getUserAvatar() {
            return UserAvatar;
        }

        public void setUserAvatar(String UserAvatar) {
            this.UserAvatar = UserAvatar;
        }

        public String getUserAdd() {
            return UserAdd;
        }

        public void setUserAdd(String UserAdd) {
            this.UserAdd = UserAdd;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }
    }
}
