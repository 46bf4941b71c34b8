/*
 * Message tagged M13 carrying a single settable type byte.
 */
package cn.zenvoza.dts1586;

public class MSG13 extends  MSG {
    byte type;

    public MSG13(){
        this.Tag = M13;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
