/*
 * Message tagged M1D with one settable byte, time, limited to -128 to 127.
 */
package cn.zenvoza.dts1586;

public class MSG1D extends  MSG {
    byte time;

    public MSG1D(){
        this.Tag = M1D;
    }

    public void setTime(byte time) {
        this.time = time;
    }
}
