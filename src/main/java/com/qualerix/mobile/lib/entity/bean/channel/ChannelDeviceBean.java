/*
 * Identifies a device on a channel by account, device and device-type ids. Values are stored
 * exactly as the builder or setters give them, but each getter reports null or empty as an empty
 * string, so readers never see null; toString goes through those getters too.
 */
package com.qualerix.mobile.lib.entity.bean.channel;

import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.Builder;

@Builder
public class ChannelDeviceBean extends BaseBean {
    private String accountId;
    private String deviceId;
    private String deviceTypeId;

    ChannelDeviceBean(String accountId, String deviceId, String deviceTypeId) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.deviceTypeId = deviceTypeId;
    }

    public String getAccountId() {
        // Null and "" both read back as "", so after setAccountId(null) this returns "" while the
        // field itself stays null.
        return TextUtils.isEmpty(accountId) ? "" : accountId;
    }

    public String getDeviceId() {
        return TextUtils.isEmpty(deviceId) ? "" : deviceId;
    }

    public String getDeviceTypeId() {
        return TextUtils.isEmpty(deviceTypeId) ? "" : deviceTypeId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    @Override
    public String toString() {
        return "ChannelDeviceBean(accountId=" + this.getAccountId() + ", deviceId=" + this.getDeviceId() + ", deviceTypeId=" + this.getDeviceTypeId() + ")";
    }

    /**
     * Builder setter also reached as userId = accountId.
     */
    public static class ChannelDeviceBeanBuilder {

        /**
         * Writes the same field as accountId, so in builder().accountId("a").userId("b") the later
         * call wins and the account id is "b".
         */
        public ChannelDeviceBeanBuilder userId(String accountId) {
            return accountId(accountId);
        }
    }
}
