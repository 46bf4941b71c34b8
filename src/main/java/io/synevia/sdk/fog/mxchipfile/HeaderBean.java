/*
 * Plain holder for request header values: position, phone model, app version, client ID and client
 * type. It has no logic beyond its getters and setters.
 */
package io.synevia.sdk.fog.mxchipfile;

public class HeaderBean {
    private String position;//	位置信息
    private String phoneModel;//	手机型号
    private int appVersion;//	APP版本号
    private String clientId;//	客户端ID
    private String clientIdyype;//	客户端类型
    /**
     * This getter and those for phoneModel and clientId return "" instead of null, so callers can
     * concatenate without null checks.
     */
    public String getPosition() {
        return position == null ? "" : position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPhoneModel() {
        return phoneModel == null ? "" : phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    /**
     * appVersion is a primitive, so it reads 0 until set.
     */
    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public String getClientId() {
        return clientId == null ? "" : clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Unlike the other string getters, this returns the raw field and can be null.
     */
    public String getClientIdyype() {
        return clientIdyype;
    }

    public void setClientIdyype(String clientIdyype) {
        this.clientIdyype = clientIdyype;
    }
}
