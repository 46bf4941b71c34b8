/*
 * Message tagged M06 exposing int minPSWLen and maxPSWLen through getters only.
 */
package cn.zenvoza.dts1586;

public class MSG06 extends MSG {
    int minPSWLen;
    int maxPSWLen;

    public MSG06() {
        this.Tag = M06;
    }

    public int getMinPSWLen() {
        return minPSWLen;
    }

    public int getMaxPSWLen() {
        return maxPSWLen;
    }
}
