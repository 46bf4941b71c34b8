/*
 * Message tagged M23; setSynStatus keeps the caller's array itself, not a copy.
 */
package cn.zenvoza.dts1586;

public class MSG23 extends  MSG {
    byte[] synStatus;


    public MSG23(){
        this.Tag = M23;
    }

    public void setSynStatus(byte[] synStatus) {
        this.synStatus = synStatus;
    }
}
