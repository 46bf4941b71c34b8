/*
 * Message tagged M1E with an errCode that has a getter and no setter.
 */
package cn.zenvoza.dts1586;

public class MSG1E extends MSG {
    int errCode;

    public MSG1E() {
        this.Tag = M1E;
    }

    public int getErrCode() {
        return errCode;
    }
}
