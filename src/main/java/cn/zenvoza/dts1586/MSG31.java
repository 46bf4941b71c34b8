/*
 * Message tagged M31 with a settable type byte and userID, the same shape as MSG11.
 */
package cn.zenvoza.dts1586;

public class MSG31 extends MSG {
    byte type;
    int userID;

    public MSG31() {
        this.Tag = M31;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
}
