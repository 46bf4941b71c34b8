/*
 * Message tagged M18 exposing an int timeOut through a getter only.
 */
package cn.zenvoza.dts1586;

public class MSG18 extends  MSG {

    int timeOut;

    public MSG18(){
        this.Tag = M18;
    }

    public int getTimeOut() {
        return timeOut;
    }
}
