package com.norvidor.datapassthroughtimerparse;

import java.util.ArrayList;
import java.util.List;

/**
 * The timer lists read back from a module: once, delay and weekly tasks.
 */
public class AllTimerListResult {
    private final List<TimerInfo> timerList = new ArrayList<>();
    private final List<TimerInfo> delayList = new ArrayList<>();
    private final List<PeriodInfo> periodList = new ArrayList<>();

    public List<TimerInfo> getTimerList() { return timerList; }
    public List<TimerInfo> getDelayList() { return delayList; }
    public List<PeriodInfo> getPeriodList() { return periodList; }
}
