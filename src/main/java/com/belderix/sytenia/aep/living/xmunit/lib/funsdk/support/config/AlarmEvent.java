package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config;

/**
 * What an alarm does: record, snap, push a message, on the channels of the masks, in the time
 * sections of each weekday ("1 00:00:00-24:00:00": open flag, then start and end).
 */
public class AlarmEvent {
    public boolean RecordEnable;
    public boolean SnapEnable;
    public boolean MessageEnable;
    public String RecordMask = "0x00000000";
    public String SnapShotMask = "0x00000000";
    public int EventLatch = 1;
    public String[][] TimeSection;
}
