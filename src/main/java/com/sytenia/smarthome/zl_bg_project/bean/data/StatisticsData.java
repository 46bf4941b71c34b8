/*
 * Holds two int counts, a total and a delivered number, set once through the constructor.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

public class StatisticsData {

    public int mProjectAllSize;//项目总数
    public int mDeliverProjectSzie;//交付项目的个数

    public StatisticsData(int mProjectAllSize, int mDeliverProjectSzie) {
        this.mProjectAllSize = mProjectAllSize;
        this.mDeliverProjectSzie = mDeliverProjectSzie;
    }
}
