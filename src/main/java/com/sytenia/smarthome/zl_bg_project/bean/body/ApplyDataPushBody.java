/*
 * Carries a single int, type, which starts at 0 unless reassigned.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class ApplyDataPushBody extends BaseBody {

    public int type=0;
}
