/*
 * Message tagged M11 with a settable type byte and userID, neither exposed by a getter.
 */
package cn.zenvoza.dts1586;

public class MSG11 extends MSG {
    byte type;
    int userID;

    public MSG11() {
        this.Tag = M11;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
}
