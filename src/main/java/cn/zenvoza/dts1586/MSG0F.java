/*
 * Message tagged M0F whose errCode has a setter but no getter.
 */
package cn.zenvoza.dts1586;

public class MSG0F extends MSG {
    int errCode;

    public MSG0F() {
        this.Tag = M0F;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
