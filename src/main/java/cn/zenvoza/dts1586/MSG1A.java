/*
 * Message tagged M1A with getter-only int type and value, the same shape as MSG4A.
 */
package cn.zenvoza.dts1586;

public class MSG1A extends MSG {
    int type;
    int value;

    public MSG1A() {
        this.Tag = M1A;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
