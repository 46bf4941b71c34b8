/*
 * Paging request body whose public fields default to page 1 with up to 100 entries, and callers
 * may overwrite either value.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class FaqListBody extends BaseBody{

    public int current=1;
    public int size=100;

}
