/*
 * Message tagged M26 with getter-only fields: tsBegin and tsEnd arrays, key, nfc, an fp array,
 * status, a lifeTSBegin/lifeTSEnd pair, userType and ts. MSG54 holds an array of these.
 */
package cn.zenvoza.dts1586;

public class MSG26 extends MSG {

    /**
     * The array fields stay null until set, and their getters return the arrays themselves.
     */
    int[] tsBegin;
    int[] tsEnd;

    int key;
    int nfc;
    int[] fp;
    int status;
    int lifeTSBegin;
    int lifeTSEnd;
    byte userType;
    int ts;

    public MSG26() {
        this.Tag = M26;
    }

    public byte getUserType() {
        return userType;
    }

    public int getStatus() {
        return status;
    }

    public int getKey() {
        return key;
    }

    public int getNfc() {
        return nfc;
    }

    public int getTs() {
        return ts;
    }

    public int[] getFp() {
        return fp;
    }

    public int[] getTsBegin() {
        return tsBegin;
    }

    public int[] getTsEnd() {
        return tsEnd;
    }

    public int getLifeTSBegin() {
        return lifeTSBegin;
    }

    public int getLifeTSEnd() {
        return lifeTSEnd;
    }
}
