/*
 * Message tagged M2B with a settable advName and advNameLen.
 */
package cn.zenvoza.dts1586;

public class MSG2B extends MSG {
    byte advNameLen;
    String advName;

    public MSG2B() {
        this.Tag = M2B;
    }

    public void setAdvName(String advName) {
        this.advName = advName;
    }

    /**
     * Because advNameLen is set separately, nothing keeps it equal to advName's length.
     */
    public void setAdvNameLen(byte advNameLen) {
        this.advNameLen = advNameLen;
    }
}
