/*
 * Message tagged M19 carrying a single settable type byte.
 */
package cn.zenvoza.dts1586;

public class MSG19 extends  MSG {
    byte type;

    public MSG19(){
        this.Tag = M19;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
