/*
 * Message tagged M14 with the same six getter-only fields as MSG12. Neither class extends the
 * other, so only getTag tells instances apart.
 */
package cn.zenvoza.dts1586;

public class MSG14 extends  MSG {
    String dynCode;
    int userID;
    int activeTime;
    String authCode;
    String IMEI;
    String mac;

    public MSG14() {
        this.Tag = M14;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public int getUserID() {
        return userID;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getDynCode() {
        return dynCode;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getMac() {
        return mac;
    }
}
