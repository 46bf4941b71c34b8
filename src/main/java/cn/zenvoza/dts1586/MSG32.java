/*
 * Message tagged M32 with int state, type, userID, lockID, logID and time, plus an imei string.
 * Every field has a getter and none has a setter.
 */
package cn.zenvoza.dts1586;

public class MSG32 extends MSG {
    int state;
    int type;
    int userID;
    int lockID;
    int logID;
    int time;
    String imei;

    public MSG32() {
        this.Tag = M32;
    }

    public int getLockID() {
        return lockID;
    }

    public int getLogID() {
        return logID;
    }

    public int getState() {
        return state;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getUserID() {
        return userID;
    }

    public String getImei() {
        return imei;
    }
}
