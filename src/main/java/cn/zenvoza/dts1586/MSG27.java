/*
 * Message tagged M27 carrying one settable dynCode string, with no getter.
 */
package cn.zenvoza.dts1586;

public class MSG27 extends MSG {
    String dynCode;

    public MSG27() {
        this.Tag = M27;
    }

    public void setDynCode(String dynCode) {
        this.dynCode = dynCode;
    }

}
