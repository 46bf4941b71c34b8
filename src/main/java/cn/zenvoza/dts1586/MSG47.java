/*
 * Message tagged M47 carrying one settable int timeZone, with no getter.
 */
package cn.zenvoza.dts1586;

public class MSG47 extends  MSG {
    int timeZone;

    public MSG47(){
        this.Tag = M47;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }
}
