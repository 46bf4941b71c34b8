/*
 * Message tagged M39 with no fields of its own; only its tag distinguishes it.
 */
package cn.zenvoza.dts1586;

public class MSG39 extends MSG {
    public MSG39() {
        this.Tag = M39;
    }
}
