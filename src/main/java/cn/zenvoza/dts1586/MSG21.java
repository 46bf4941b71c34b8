/*
 * Message tagged M21 carrying one settable imei string, with no getter.
 */
package cn.zenvoza.dts1586;

public class MSG21 extends MSG {
    String imei;

    public MSG21() {
        this.Tag = M21;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
