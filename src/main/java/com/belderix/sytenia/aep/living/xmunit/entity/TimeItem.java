package com.belderix.sytenia.aep.living.xmunit.entity;

import java.io.Serializable;

/**
 * One alarm period: open or not, start and end ("HH:mm:ss") and the weekdays it holds on (bit 0
 * Sunday ... bit 6 Saturday).
 */
public class TimeItem implements Serializable {

    private boolean open;
    private String startTime = "00:00:00";
    private String endTime = "24:00:00";
    private int weekMask;

    /** Reads column index of a week of time sections ("1 00:00:00-24:00:00" per day). */
    public static TimeItem fromTimeSection(int index, String[][] timeSection) {
        TimeItem item = new TimeItem();
        for (int day = 0; timeSection != null && day < timeSection.length; day++) {
            if (timeSection[day] == null || index >= timeSection[day].length || timeSection[day][index] == null) {
                continue;
            }
            String[] parts = timeSection[day][index].trim().split("[ -]");
            if (parts.length == 3) {
                item.startTime = parts[1];
                item.endTime = parts[2];
                if ("1".equals(parts[0])) {
                    item.open = true;
                    item.weekMask |= 1 << day;
                }
            }
        }
        return item;
    }

    /** Writes this period into column index of each weekday, open on its weekdays only. */
    public void setTimeSection(int index, String[][] timeSection) {
        for (int day = 0; day < timeSection.length; day++) {
            if (timeSection[day] != null && index < timeSection[day].length) {
                boolean on = open && (weekMask & (1 << day)) != 0;
                timeSection[day][index] = (on ? "1 " : "0 ") + startTime + "-" + endTime;
            }
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
        if (open && weekMask == 0) {
            weekMask = 0x7f;
        }
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getWeekMask() {
        return weekMask;
    }
}
