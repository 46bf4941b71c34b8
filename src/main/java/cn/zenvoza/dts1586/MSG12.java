/*
 * Message tagged M12 with six fields exposed only by getters: dynCode, userID, activeTime,
 * authCode, IMEI and mac. It has the same fields as MSG14 and differs only in its tag.
 */
package cn.zenvoza.dts1586;

public class MSG12 extends MSG {
    String dynCode;

    int userID;
    int activeTime;
    String authCode;
    String IMEI;
    String mac;

    public MSG12() {
        this.Tag = M12;
    }

    public String getDynCode() {
        return dynCode;
    }

    public int getUserID() {
        return userID;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getMac() {
        return mac;
    }
}
