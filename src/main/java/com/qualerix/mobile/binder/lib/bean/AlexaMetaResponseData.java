/*
 * Holds three string values, Code, DSN and PID, as a BaseBean that callers can read and write
 * through either the public fields or the plain accessors.
 */
package com.qualerix.mobile.binder.lib.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

public class AlexaMetaResponseData extends BaseBean{
    /**
     * These fields are public, so code can assign them directly and skip the setters, which add no
     * checks anyway.
     */
    public String Code;
    public String DSN;
    public String PID;

    public String getCode() {
        return Code;
    }

    public String getDSN() {
        return DSN;
    }

    public String getPID() {
        return PID;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDSN(String DSN) {
        this.DSN = DSN;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }
}
