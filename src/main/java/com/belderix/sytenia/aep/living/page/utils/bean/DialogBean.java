/*
 * Plain holder for two public strings, data1 and data2, filled by one of three constructors and
 * printed by toString; any field a constructor does not set stays null.
 */
package com.belderix.sytenia.aep.living.page.utils.bean;

public class DialogBean {

    @Override
    public String toString() {
        return "DialogBean{" +
                "data1='" + data1 + '\'' +
                ", data2='" + data2 + '\'' +
                '}';
    }

    public DialogBean(String data1) {
        this.data1 = data1;
    }

    public DialogBean() {
    }

    public DialogBean(String data1, String data2) {
        this.data1 = data1;
        this.data2 = data2;
    }

    public String data1;
    public String data2;

}
