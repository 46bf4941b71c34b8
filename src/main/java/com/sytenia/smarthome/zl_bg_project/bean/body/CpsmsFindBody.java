/*
 * Wraps one string, cpdm, set through the constructor and printed quoted by toString.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class CpsmsFindBody extends BaseBody {
    public  String cpdm;

    public CpsmsFindBody(String cpdm) {
        this.cpdm = cpdm;
    }


    @Override
    public String toString() {
        return "CpsmsFindBody{" +
                "cpdm='" + cpdm + '\'' +
                '}';
    }
}
