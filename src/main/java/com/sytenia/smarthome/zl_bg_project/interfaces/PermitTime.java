/*
 * Same four names as InvokePermitTime, but here StopNetIn holds 0xffff and OpenNetInOnHour holds
 * 0.
 */
package com.sytenia.smarthome.zl_bg_project.interfaces;

public enum PermitTime {
    StopNetIn(0xffff),

    OpenNetInOnHour(0),

    NomalNetInTime(60),

    DoubleNomalNetInTime(120),
    ;
    private PermitTime(int time) {
        this.time = time;
    }

    private int time;

    public int getTime() {
        return time;
    }
}
