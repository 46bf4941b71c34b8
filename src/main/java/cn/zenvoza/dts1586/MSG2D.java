/*
 * Message tagged M2D with settable powerSaveTSBegin and powerSaveTSEnd ints. MSG04 exposes a
 * similar pair, powerSaveBegin and powerSaveEnd, through getters only.
 */
package cn.zenvoza.dts1586;

public class MSG2D extends MSG {
    int powerSaveTSBegin;
    int powerSaveTSEnd;

    public MSG2D() {
        this.Tag = M2D;
    }

    public void setPowerSaveTSBegin(int powerSaveTSBegin) {
        this.powerSaveTSBegin = powerSaveTSBegin;
    }

    public void setPowerSaveTSEnd(int powerSaveTSEnd) {
        this.powerSaveTSEnd = powerSaveTSEnd;
    }
}
