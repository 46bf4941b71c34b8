/*
 * Plain holder of one weekly task's settings, read and written field by field through getters and
 * setters that check nothing; week and cmd are kept as the very arrays passed in and handed back
 * as such, so a change made through either side shows on the other.
 */
package com.norvidor.datapassthroughtimerparse;

/**
 * One weekly task: the weekdays (week[0..6], 1 = on), the time and the command it sends.
 */
public class PeriodInfo {
    private int enable;
    private int onOrOff;
    private int hour;
    private int minute;
    private int[] week;
    private byte[] cmd;

    public int getEnable() { return enable; }
    public void setEnable(int enable) { this.enable = enable; }
    public int getOnOrOff() { return onOrOff; }
    public void setOnOrOff(int onOrOff) { this.onOrOff = onOrOff; }
    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getMinute() { return minute; }
    public void setMinute(int minute) { this.minute = minute; }
    public int[] getWeek() { return week; }
    public void setWeek(int[] week) { this.week = week; }
    public byte[] getCmd() { return cmd; }
    public void setCmd(byte[] cmd) { this.cmd = cmd; }
}
