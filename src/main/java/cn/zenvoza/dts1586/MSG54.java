/*
 * Message tagged with the literal 0x54, exposing an array of MSG26 entries through a getter only.
 */
package cn.zenvoza.dts1586;

public class MSG54 extends MSG{

    MSG26[] userInfo;

    public MSG54(){
        this.Tag = 0x54;
    }

    public MSG26[] getUserInfo() {
        return userInfo;
    }
}
