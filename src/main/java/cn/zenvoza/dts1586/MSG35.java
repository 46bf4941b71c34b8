/*
 * Message tagged M35; setData keeps the caller's byte array itself, not a copy.
 */
package cn.zenvoza.dts1586;

public class MSG35 extends MSG {
    byte[] data;

    public MSG35() {
        this.Tag = M35;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
