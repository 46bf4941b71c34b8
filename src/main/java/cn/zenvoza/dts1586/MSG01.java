/*
 * Message tagged M01 with setters for type, userID and authCode, and no getters for them.
 */
package cn.zenvoza.dts1586;

public class MSG01 extends MSG {
    byte type;
    int userID;
    String authCode; //授权码

    public MSG01() {
        this.Tag = M01;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
}
