/*
 * Message tagged M03 whose rand1 and ak strings have setters but no getters.
 */
package cn.zenvoza.dts1586;

public class MSG03 extends MSG {
    String rand1;
    String ak;

    public MSG03() {
        this.Tag = M03;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public void setRand1(String rand1) {
        this.rand1 = rand1;
    }
}
