/*
 * Mutable holder for one bound account, with a getter and setter per field. Every field starts
 * null and no setter validates anything, so an instance can be only partly filled.
 */
package com.belderix.sytenia.aep.utils;

/**
 * One account bound to a device: its ids, name, avatar and whether it manages the device.
 */
public class RelAccontBean {

    private String userId;
    private String identityId;
    private String name;
    private String avatarUrl;
    /**
     * Kept as text and never interpreted here, so any comparison against a manager value is up to
     * the caller.
     */
    private String managerFlag;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(String managerFlag) {
        this.managerFlag = managerFlag;
    }
}
