/*
 * Serializable pair of a PDF's name and its URL. Its toString prints both values in quotes.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import java.io.Serializable;

public class PDFData implements Serializable {


    public String wjm;//pdf的名字
    public String wjmUrl;//pdf的Url

    public PDFData(String wjm, String wjmUrl) {
        this.wjm = wjm;
        this.wjmUrl = wjmUrl;
    }

    @Override
    public String toString() {
        return "PDFData{" +
                "wjm='" + wjm + '\'' +
                ", wjmUrl='" + wjmUrl + '\'' +
                '}';
    }
}
