/*
 * Message tagged M17 with a settable type byte and userID, the same shape as MSG11 and MSG31.
 */
package cn.zenvoza.dts1586;

public class MSG17 extends  MSG {
    byte type;
    int userID;
    public MSG17(){
        this.Tag = M17;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
}
