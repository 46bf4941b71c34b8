/*
 * Message tagged M37 carrying one settable int size, with no getter.
 */
package cn.zenvoza.dts1586;

public class MSG37 extends MSG {
    int size;

    public MSG37() {
        this.Tag = M37;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
