/*
 * Holds one device type as a set of strings plus two lists of DeviceSettingBean, through paired
 * getters and setters with no checks or defaults. The lists are stored and returned by reference,
 * so a caller that edits a returned list changes this bean's contents.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class DeviceTypeInfoBean extends BaseBean {

    private String blePrefix;
    private String cnName;
    private String imageUrl;
    private List<DeviceSettingBean> quickSettingList;
    /**
     * This list is nested: each inner list is a separate sublist of settings, unlike the single
     * flat quickSettingList. Either list may be null if it was never set.
     */
    private List<List<DeviceSettingBean>> settingList;
    private String typeId;
    private String typeName;

    public void setBlePrefix(String blePrefix) {
        this.blePrefix = blePrefix;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setQuickSettingList(List<DeviceSettingBean> quickSettingList) {
        this.quickSettingList = quickSettingList;
    }

    public void setSettingList(List<List<DeviceSettingBean>> settingList) {
        this.settingList = settingList;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getBlePrefix() {
        return blePrefix;
    }

    public String getCnName() {
        return cnName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<DeviceSettingBean> getQuickSettingList() {
        return quickSettingList;
    }

    public List<List<DeviceSettingBean>> getSettingList() {
        return settingList;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
