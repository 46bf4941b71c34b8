/*
 * Message tagged M24 with getter-only userID and synStatus; getSynStatus returns the stored array
 * itself.
 */
package cn.zenvoza.dts1586;

public class MSG24 extends  MSG {

    int userID;
    byte[] synStatus;

    public MSG24(){
        this.Tag = M24;
    }

    public byte[] getSynStatus() {
        return synStatus;
    }

    public int getUserID() {
        return userID;
    }
}
