/*
 * Four named time settings, each with a fixed integer read through getTime; StopNetIn holds 0.
 */
package com.sytenia.smarthome.zl_bg_project.interfaces;

public enum InvokePermitTime {
    StopNetIn(0),

    OpenNetInOnHour(255),

    NomalNetInTime(60),

    DoubleNomalNetInTime(120),
    ;
    private InvokePermitTime(int time) {
        this.time = time;
    }

    private int time;

    public int getTime() {
        return time;
    }
}
