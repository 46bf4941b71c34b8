/*
 * Plain holder of one timer task's settings, filled and read field by field through getters and
 * setters that do no checks, so nothing here stops a month of 13 or an hour of 25; cmd is stored
 * and returned as the same array object, so a caller who later changes the array it passed in
 * changes the task too.
 */
package com.norvidor.datapassthroughtimerparse;

/**
 * One timer task (once or delay): the date and time it fires and the command it sends.
 */
public class TimerInfo {
    private int enable;
    private int onOrOff;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private byte[] cmd;

    public int getEnable() { return enable; }
    public void setEnable(int enable) { this.enable = enable; }
    public int getOnOrOff() { return onOrOff; }
    public void setOnOrOff(int onOrOff) { this.onOrOff = onOrOff; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getMinute() { return minute; }
    public void setMinute(int minute) { this.minute = minute; }
    public byte[] getCmd() { return cmd; }
    public void setCmd(byte[] cmd) { this.cmd = cmd; }
}
