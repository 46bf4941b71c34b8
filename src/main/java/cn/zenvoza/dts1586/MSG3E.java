/*
 * Message tagged with the literal 0x3E, exposing an int errCode through a getter only.
 */
package cn.zenvoza.dts1586;

public class MSG3E extends MSG {
    int errCode;

    public MSG3E() {
        this.Tag = 0x3E;
    }

    public int getErrCode() {
        return errCode;
    }

}
