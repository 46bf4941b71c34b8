/*
 * Message tagged M16 exposing an int lockID through a getter only.
 */
package cn.zenvoza.dts1586;

public class MSG16 extends  MSG {
    int lockID;

    public MSG16() {
        this.Tag = M16;
    }

    public int getLockID() {
        return lockID;
    }
}
