/*
 * Serializable holder for one home, filled only through its constructors and read only through
 * getters, since no setters exist. The no-argument constructor leaves every field null.
 */
package com.belderix.sytenia.aep.utils;

import java.io.Serializable;

/**
 * One home of the account; parent "1" marks a home shared with the user.
 */
public class HomeInfoBean implements Serializable {

    private String homeId;
    private String name;
    private String parent;
    private String accountId;
    private String createTime;
    private String updateTime;

    public HomeInfoBean() {
    }

    public HomeInfoBean(String homeId, String name, String parent, String accountId, String createTime, String updateTime) {
        this.homeId = homeId;
        this.name = name;
        this.parent = parent;
        this.accountId = accountId;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public String getHomeId() {
        return homeId;
    }

    public String getName() {
        return name;
    }

    public String getParent() {
        return parent;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Leaves out accountId and both times, so log lines show only the id, name and parent.
     */
    @Override
    public String toString() {
        return "HomeInfoBean{homeId='" + homeId + "', name='" + name + "', parent='" + parent + "'}";
    }
}
