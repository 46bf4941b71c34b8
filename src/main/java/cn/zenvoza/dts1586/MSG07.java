/*
 * Message tagged with the literal 7, with a settable secretCode and no getter.
 */
package cn.zenvoza.dts1586;

public class MSG07 extends  MSG{
    String secretCode;

    public MSG07(){
        this.Tag = 7;
    }

    public void setSecretCode(String secretCode) {
        this.secretCode = secretCode;
    }
}
