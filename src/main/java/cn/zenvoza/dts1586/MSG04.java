/*
 * Message tagged M04 with eleven fields: status bytes and arrays, batPercent, unlockTime,
 * tempPSWSK and a powerSaveBegin/powerSaveEnd pair. Every field has a getter and none has a
 * setter, so Java code outside this package cannot assign them.
 */
package cn.zenvoza.dts1586;

public class MSG04 extends MSG{

    byte[] synStatus;
    /**
     * A Java byte is signed, so a raw value of 200 reads as -56; use getBatPercent() & 0xFF to get
     * 0 to 255.
     */
    byte  batPercent;
    byte  userStatus;
    byte  settingStatus1;
    byte  unlockTime;
    String tempPSWSK;
    byte[] allStatus;
    byte  enableStatus;
    byte  settingStatus2;
    int   powerSaveBegin;
    int   powerSaveEnd;

    public MSG04(){
        this.Tag = M04;
    }

    public byte getBatPercent() {
        return batPercent;
    }

    public byte getEnableStatus() {
        return enableStatus;
    }

    /**
     * The array getters return the stored arrays themselves, and they return null until the arrays
     * are set.
     */
    public byte[] getAllStatus() {
        return allStatus;
    }

    public byte[] getSynStatus() {
        return synStatus;
    }

    public byte getUserStatus() {
        return userStatus;
    }

    public byte getSettingStatus1() {
        return settingStatus1;
    }

    public byte getSettingStatus2() {
        return settingStatus2;
    }

    public byte getUnlockTime() {
        return unlockTime;
    }

    public int getPowerSaveBegin() {
        return powerSaveBegin;
    }

    public int getPowerSaveEnd() {
        return powerSaveEnd;
    }

    public String getTempPSWSK() {
        return tempPSWSK;
    }
}
