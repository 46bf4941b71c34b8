/*
 * Snapshot of fifteen device properties, each boxed in a CommonBean that wraps one int. The fields
 * are public and also reachable through getters and setters, which read and write the same
 * references. Getters hand out the stored CommonBean itself, so calling setValue on it changes
 * what this LockBean reports. A LockBean made with the no-argument constructor holds fifteen
 * nulls, and calling getValue on any unset property throws NullPointerException.
 */
package com.belderix.sytenia.aep.utils;

public class LockBean {
    public CommonBean BatteryPercentage;
    public CommonBean LockState;
    public CommonBean UserType;
    public CommonBean RemoteOpenDoor;
    public CommonBean RemotePassword;
    public CommonBean AdminFlag;
    public CommonBean ErrorCode;
    public CommonBean OpenDoor;
    public CommonBean Rssi;
    public CommonBean SnNum;
    public CommonBean TimeStamp;
    public CommonBean UserAdd;
    public CommonBean UserDelete;
    public CommonBean UserId;
    public CommonBean onlineState;

    /**
     * Every property starts null; populate each one, directly or through its setter, before
     * reading its value.
     */
    public LockBean() {
    }

    /**
     * All fifteen parameters share the CommonBean type, so they are matched by position only and a
     * swapped pair compiles without complaint.
     */
    public LockBean(CommonBean batteryPercentage, CommonBean lockState, CommonBean userType, CommonBean remoteOpenDoor, CommonBean remotePassword, CommonBean adminFlag, CommonBean errorCode, CommonBean openDoor, CommonBean rssi, CommonBean snNum, CommonBean timeStamp, CommonBean userAdd, CommonBean userDelete, CommonBean userId, CommonBean onlineState) {
        BatteryPercentage = batteryPercentage;
        LockState = lockState;
        UserType = userType;
        RemoteOpenDoor = remoteOpenDoor;
        RemotePassword = remotePassword;
        AdminFlag = adminFlag;
        ErrorCode = errorCode;
        OpenDoor = openDoor;
        Rssi = rssi;
        SnNum = snNum;
        TimeStamp = timeStamp;
        UserAdd = userAdd;
        UserDelete = userDelete;
        // Capitalized field names differ from the lowercase parameters, so plain assignment
        // reaches the field without this.
        UserId = userId;
        // Here the parameter has exactly the field's name, so this is required; without it the
        // parameter would be assigned to itself and the field would stay null.
        this.onlineState = onlineState;
    }

    public CommonBean getBatteryPercentage() {
        return BatteryPercentage;
    }

    public void setBatteryPercentage(CommonBean batteryPercentage) {
        BatteryPercentage = batteryPercentage;
    }

    public CommonBean getLockState() {
        return LockState;
    }

    public void setLockState(CommonBean lockState) {
        LockState = lockState;
    }

    public CommonBean getUserType() {
        return UserType;
    }

    public void setUserType(CommonBean userType) {
        UserType = userType;
    }

    public CommonBean getRemoteOpenDoor() {
        return RemoteOpenDoor;
    }

    public void setRemoteOpenDoor(CommonBean remoteOpenDoor) {
        RemoteOpenDoor = remoteOpenDoor;
    }

    public CommonBean getRemotePassword() {
        return RemotePassword;
    }

    public void setRemotePassword(CommonBean remotePassword) {
        RemotePassword = remotePassword;
    }

    public CommonBean getAdminFlag() {
        return AdminFlag;
    }

    public void setAdminFlag(CommonBean adminFlag) {
        AdminFlag = adminFlag;
    }

    public CommonBean getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(CommonBean errorCode) {
        ErrorCode = errorCode;
    }

    public CommonBean getOpenDoor() {
        return OpenDoor;
    }

    public void setOpenDoor(CommonBean openDoor) {
        OpenDoor = openDoor;
    }

    public CommonBean getRssi() {
        return Rssi;
    }

    public void setRssi(CommonBean rssi) {
        Rssi = rssi;
    }

    public CommonBean getSnNum() {
        return SnNum;
    }

    public void setSnNum(CommonBean snNum) {
        SnNum = snNum;
    }

    public CommonBean getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(CommonBean timeStamp) {
        TimeStamp = timeStamp;
    }

    public CommonBean getUserAdd() {
        return UserAdd;
    }

    public void setUserAdd(CommonBean userAdd) {
        UserAdd = userAdd;
    }

    public CommonBean getUserDelete() {
        return UserDelete;
    }

    public void setUserDelete(CommonBean userDelete) {
        UserDelete = userDelete;
    }

    public CommonBean getUserId() {
        return UserId;
    }

    public void setUserId(CommonBean userId) {
        UserId = userId;
    }

    public CommonBean getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(CommonBean onlineState) {
        this.onlineState = onlineState;
    }

    /**
     * Static nested, so it can be created and shared without any LockBean; one instance may be set
     * on several properties, and then a single setValue changes all of them.
     */
    public static class CommonBean {
        public int value;

        /**
         * value starts at 0, indistinguishable from an explicit 0.
         */
        public CommonBean() {
        }

        public CommonBean(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
