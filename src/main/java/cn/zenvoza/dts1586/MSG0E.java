/*
 * Message tagged M0E with an errCode that has a getter and no setter.
 */
package cn.zenvoza.dts1586;

public class MSG0E extends MSG {
    int errCode;

    public MSG0E() {
        this.Tag = M0E;
    }

    public int getErrCode() {
        return errCode;
    }
}
