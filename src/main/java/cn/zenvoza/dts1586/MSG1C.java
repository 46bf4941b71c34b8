/*
 * Message tagged M1C with getter-only sn, swVer and hwVer strings, each null until set.
 */
package cn.zenvoza.dts1586;

public class MSG1C extends MSG {
    String sn;
    String swVer;
    String hwVer;

    public MSG1C() {
        this.Tag = M1C;
    }

    public String getHwVer() {
        return hwVer;
    }

    public String getSn() {
        return sn;
    }

    public String getSwVer() {
        return swVer;
    }
}
