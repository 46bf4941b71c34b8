/*
 * Holds one word entry: its text, a flat py list and two nested string lists, pinyin and
 * pinyin_display, each set and read back as given with no checks or copies of its own.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class ActiveWordBean extends BaseBean {

    /**
     * Every field stays null until its setter runs, so code reading a fresh bean must allow for
     * null text and lists.
     */
    private String txt;
    private List<String> py;
    private List<List<String>> pinyin;
    private List<List<String>> pinyin_display;

    public ActiveWordBean() {
    }

    public List<List<String>> getPinyin() {
        return pinyin;
    }

    public List<List<String>> getPinyin_display() {
        return pinyin_display;
    }

    public List<String> getPy() {
        return py;
    }

    public String getTxt() {
        return txt;
    }

    public void setPinyin(List<List<String>> pinyin) {
        this.pinyin = pinyin;
    }

    public void setPinyin_display(List<List<String>> pinyin_display) {
        this.pinyin_display = pinyin_display;
    }

    public void setPy(List<String> py) {
        this.py = py;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    /**
     * Prints each list through its own toString, so a list that was never set appears as the word
     * null.
     */
    @Override public String toString() {
        return "ActiveWordBean{"
               + ", txt='"
               + txt
               + '\''
               + ", py="
               + py
               + ", pinyin="
               + pinyin
               + ", pinyin_display="
               + pinyin_display
               + '}';
    }
}
