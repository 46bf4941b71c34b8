/*
 * Message tagged M15 with five settable fields (key, type, userID, lockID, psw) and no getters.
 */
package cn.zenvoza.dts1586;

public class MSG15 extends  MSG {
    byte key;
    byte type;
    int userID;
    byte lockID;
    String psw;

    public MSG15() {
        this.Tag = M15;
    }

    /**
     * Despite its name, setCmd writes the field named key.
     */
    public void setCmd(byte key) {
        this.key = key;
    }

    public void setLockID(byte lockID) {
        this.lockID = lockID;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
}
