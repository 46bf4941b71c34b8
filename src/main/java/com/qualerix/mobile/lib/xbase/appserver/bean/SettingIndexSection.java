/*
 * One titled section of SettingIndexBean entries, with a groupId. Plain getters and setters store
 * and return the list by reference, and unset values read as null.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class SettingIndexSection extends BaseBean {
    private String groupId;
    private String title;
    /**
     * Null until set, so callers should check it before iterating.
     */
    private List<SettingIndexBean> settingIndexConfigList;

    public String getGroupId() {
        return groupId;
    }

    public List<SettingIndexBean> getSettingIndexConfigList() {
        return settingIndexConfigList;
    }

    public String getTitle() {
        return title;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setSettingIndexConfigList(List<SettingIndexBean> settingIndexConfigList) {
        this.settingIndexConfigList = settingIndexConfigList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
