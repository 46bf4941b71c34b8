/*
 * Message tagged M4E with an errCode that has a getter and no setter.
 */
package cn.zenvoza.dts1586;

public class MSG4E extends MSG {
    int errCode;

    public MSG4E() {
        this.Tag = M4E;
    }

    public int getErrCode() {
        return errCode;
    }
}
