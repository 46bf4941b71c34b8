/*
 * Message tagged M1B with a settable type, userID and tsBegin/tsEnd pair. MSG29 has the same int
 * fields but no type.
 */
package cn.zenvoza.dts1586;

public class MSG1B extends MSG {
    byte type;
    int userID;
    int tsBegin;
    int tsEnd;

    public MSG1B() {
        this.Tag = M1B;
    }

    /**
     * The setters store values as given, and nothing checks tsBegin against tsEnd.
     */
    public void setTsBegin(int tsBegin) {
        this.tsBegin = tsBegin;
    }

    public void setTsEnd(int tsEnd) {
        this.tsEnd = tsEnd;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
}
