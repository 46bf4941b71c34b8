/*
 * Message tagged M25 carrying only a settable int userID.
 */
package cn.zenvoza.dts1586;

public class MSG25 extends MSG {

    int userID;

    public MSG25() {
        this.Tag = M25;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
}
