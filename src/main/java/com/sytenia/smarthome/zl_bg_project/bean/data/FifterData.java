/*
 * Carries filter criteria: a group id, a LivingStatus, free text and a spinner value, plus
 * ownership and virtual-device filters that default to All.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.FilterStatus;

/**
 * 描述：筛选数据
 */

public class FifterData {
    public String mGroupId;
    public FilterStatus.LivingStatus fifterStatus;
    public String textStr;
    public String mSpinnerStr;
    public FilterStatus.DeviceBeloneStatus owned = FilterStatus.DeviceBeloneStatus.All;
    public FilterStatus.DeviceVirtualStatus virtualStatus = FilterStatus.DeviceVirtualStatus.All;

    /**
     * Leaves owned and virtualStatus at the FilterStatus All values set by their initializers.
     */
    public FifterData(String gid, FilterStatus.LivingStatus fifterStatus, String textStr, String spinnerStr) {
        this.mGroupId = gid;
        this.fifterStatus = fifterStatus;
        this.textStr = textStr;
        this.mSpinnerStr = spinnerStr;
    }

    /**
     * Overwrites both defaults; the belone argument is stored in owned, and passing null replaces
     * All with null.
     */
    public FifterData(String gid, FilterStatus.LivingStatus fifterStatus, String textStr, String spinnerStr, FilterStatus.DeviceBeloneStatus belone, FilterStatus.DeviceVirtualStatus virtualStatus) {
        this.mGroupId = gid;
        this.fifterStatus = fifterStatus;
        this.textStr = textStr;
        this.mSpinnerStr = spinnerStr;
        this.virtualStatus = virtualStatus;
        this.owned = belone;
    }

    /**
     * Prints only group id, status, text and spinner value; owned and virtualStatus are not shown.
     */
    @Override
    public String toString() {
        return "FifterData{" +
                "mGroupId='" + mGroupId + '\'' +
                ", fifterStatus=" + fifterStatus +
                ", textStr='" + textStr + '\'' +
                ", mSpinnerStr='" + mSpinnerStr + '\'' +
                '}';
    }
}
