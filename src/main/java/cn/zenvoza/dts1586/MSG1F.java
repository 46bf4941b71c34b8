/*
 * Message tagged M1F whose errCode has a setter but no getter.
 */
package cn.zenvoza.dts1586;

public class MSG1F extends MSG {
    int errCode;

    public MSG1F() {
        this.Tag = M1F;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
