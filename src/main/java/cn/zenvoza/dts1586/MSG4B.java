/*
 * Message tagged M4B with settable tsBegin and tsEnd ints, stored without any range check.
 */
package cn.zenvoza.dts1586;

public class MSG4B extends MSG {
    int  tsBegin;
    int  tsEnd;

    public MSG4B(){
        this.Tag = M4B;
    }

    public void setTsBegin(int tsBegin) {
        this.tsBegin = tsBegin;
    }

    public void setTsEnd(int tsEnd) {
        this.tsEnd = tsEnd;
    }
}
