/*
 * Message tagged M33 with a settable type, userID and logID. MSG32 exposes the same three names
 * through getters only.
 */
package cn.zenvoza.dts1586;

public class MSG33 extends MSG {
    byte type;
    int userID;
    int logID;

    public MSG33() {
        this.Tag = M33;
    }

    public void setLogID(int logID) {
        this.logID = logID;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
}
