/*
 * Message tagged M2E with an errCode that has a getter and no setter.
 */
package cn.zenvoza.dts1586;

public class MSG2E extends MSG {
    int errCode;

    public MSG2E() {
        this.Tag = M2E;
    }

    public int getErrCode() {
        return errCode;
    }
}
