/*
 * Message tagged with the literal 0x44, with five getter-only version strings: uiVer, modeVer,
 * nCpuVer, sCpuVer and majorVer. Each stays null until set.
 */
package cn.zenvoza.dts1586;

public class MSG44 extends MSG {
    String uiVer;
    String modeVer;
    String nCpuVer;
    String sCpuVer;
    String majorVer;

    public MSG44() {
        this.Tag = 0x44;
    }

    public String getModeVer() {
        return modeVer;
    }

    public String getnCpuVer() {
        return nCpuVer;
    }

    public String getMajorVer() {
        return majorVer;
    }

    public String getsCpuVer() {
        return sCpuVer;
    }

    public String getUiVer() {
        return uiVer;
    }
}
