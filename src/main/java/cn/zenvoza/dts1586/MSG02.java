/*
 * Message tagged M02 with getters for sn and a 16-byte ak array; getAk returns that array itself,
 * not a copy.
 */
package cn.zenvoza.dts1586;

public class MSG02 extends MSG {
    String sn;
    byte[] ak;

    public MSG02() {
        this.Tag = M02;
        this.ak = new byte[16];
    }

    public byte[] getAk() {
        return ak;
    }

    public String getSN() {
        return sn;
    }
}
