/*
 * Records one device binding as a list item, keyed by productKey and deviceName, with its outcome
 * in result and in status, error and room fields, and platform, token and category data added
 * through setters. Equality and hashing use only productKey and deviceName, so a hash-based
 * collection keeps one entry per device whatever its outcome fields say. It is Serializable, and
 * getItemType always returns 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.sytenia.smarthome.zl_bg_project.views.activitys.NewBindAndUseActivity;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.io.Serializable;
import java.util.Objects;

/**
 * 描述：绑定使用数据
 */

public class BindAndUseData extends MultipleItem implements Serializable {

    /**
     * Sets tag to NewBindAndUseActivity.ReportGateWayInfo in place of its initializer value;
     * result, mSecret and the other fields keep their defaults, e.g. result stays "0" and mSecret
     * null.
     */
    public BindAndUseData(String productKey, String deviceName) {
        this.productKey = productKey;
        this.deviceName = deviceName;
        tag = NewBindAndUseActivity.ReportGateWayInfo;
    }

    /**
     * Field initializers have already run when this body executes, so the result and tag passed
     * here replace the "0" and empty-string defaults.
     */
    public BindAndUseData(String productKey, String deviceName, String result, String mSecret, String tag) {
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.result = result;
        this.mSecret = mSecret;
        this.tag = tag;
    }

    public String productKey;//阿里的key
    private String hyproductKey;//自有平台的key
    private String fileRealPath;//本地文件路径
    private String appProductName;//产品名称
    private String iotid;//绑定成功之后的iotid

    public String result = "0";//返回结果值，0为未绑定，1为绑定成功，-1为绑定失败,等于1的时候表示之前绑定过
    public String deviceName;
    public String mSecret;
    public String tag = "";
    /**
     * Bindstatus, ErrorCode and ErrorMessage start with failure values and keep them until their
     * setters run, so a record that is never updated reads as failed.
     */
    private String Bindstatus = "失败";
    private String ErrorCode = "-10000";
    private String ErrorMessage = "绑定失败";
    /**
     * RoomName and RoomId start as empty strings, not null, until setRoomName or setRoomId runs.
     */
    private String RoomName = "";
    private String RoomId = "";

    /**
     * platform, token and categoryKey start null and are only set through their setters.
     */
    private String platform;
    private String token;
    private String categoryKey;

    public String getCategoryKey() {
        return categoryKey;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getBindstatus() {
        return Bindstatus;
    }

    public void setBindstatus(String bindstatus) {
        Bindstatus = bindstatus;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIotid() {
        return iotid;
    }

    public void setIotid(String iotid) {
        this.iotid = iotid;
    }

    public String getFileRealPath() {
        return fileRealPath;
    }

    public void setFileRealPath(String fileRealPath) {
        this.fileRealPath = fileRealPath;
    }

    public String getAppProductName() {
        return appProductName;
    }

    public void setAppProductName(String appProductName) {
        this.appProductName = appProductName;
    }

    public String getHyproductKey() {
        return hyproductKey;
    }

    public void setHyproductKey(String hyproductKey) {
        this.hyproductKey = hyproductKey;
    }

    @Override
    public String toString() {
        // ErrorMessage, RoomName and RoomId are not included here, so read those through their
        // getters when inspecting a record.
        return "BindAndUseData{" +
                "productKey='" + productKey + '\'' +
                ", hyproductKey='" + hyproductKey + '\'' +
                ", fileRealPath='" + fileRealPath + '\'' +
                ", appProductName='" + appProductName + '\'' +
                ", iotid='" + iotid + '\'' +
                ", platform='" + platform + '\'' +
                ", token='" + token + '\'' +
                ", categoryKey='" + categoryKey + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", result='" + result + '\'' +
                ", mSecret='" + mSecret + '\'' +
                ", tag='" + tag + '\'' +
                ", Bindstatus='" + Bindstatus + '\'' +
                ", ErrorCode='" + ErrorCode + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BindAndUseData data = (BindAndUseData) o;
        // Calls equals on this object's productKey and deviceName, so both must be non-null here;
        // e.g. two records with productKey "a" and deviceName "d" are equal even if one has result
        // "1" and the other "-1".
        return (productKey.equals(data.productKey)) && (deviceName.equals(data.deviceName));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal records always produce equal
        // hash codes.
        return Objects.hash(productKey, deviceName);
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    @Override
    public int getItemType() {
        return 1;
    }

}
