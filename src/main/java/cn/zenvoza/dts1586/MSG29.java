/*
 * Message tagged M29 with settable userID, tsBegin and tsEnd ints; the values are stored unchecked
 * and there are no getters.
 */
package cn.zenvoza.dts1586;

public class MSG29 extends MSG {
    int userID;
    int tsBegin;
    int tsEnd;

    public MSG29() {
        this.Tag = M29;
    }

    public void setTsBegin(int tsBegin) {
        this.tsBegin = tsBegin;
    }

    public void setTsEnd(int tsEnd) {
        this.tsEnd = tsEnd;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
}
