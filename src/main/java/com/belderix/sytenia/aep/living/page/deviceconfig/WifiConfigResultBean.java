/*
 * Mutable holder for one Wi-Fi configuration result: its source, a data buffer kept as text, a
 * stated length and a long value passed through unchanged.
 */
package com.belderix.sytenia.aep.living.page.deviceconfig;

public class WifiConfigResultBean {
    private String msgSrc;
    private String pDatBuf;
    /**
     * Stored exactly as given; nothing checks it against the length of pDatBuf.
     */
    private int datLen;
    /**
     * An opaque value passed in by the creator and handed back untouched by the getter.
     */
    private long userData;
    public WifiConfigResultBean(String msgSrc, String pDatBuf, int datLen, long userData){
        this.msgSrc = msgSrc;
        this.pDatBuf = pDatBuf;
        this.datLen = datLen;
        this.userData = userData;
    }

    public String getMsgSrc() {
        return msgSrc;
    }

    public void setMsgSrc(String msgSrc) {
        this.msgSrc = msgSrc;
    }

    public String getpDatBuf() {
        return pDatBuf;
    }

    public void setpDatBuf(String pDatBuf) {
        this.pDatBuf = pDatBuf;
    }

    public int getDatLen() {
        return datLen;
    }

    public void setDatLen(int datLen) {
        this.datLen = datLen;
    }

    public long getUserData() {
        return userData;
    }

    public void setUserData(long userData) {
        this.userData = userData;
    }
}
