/*
 * Lists a camera's alarm periods as checkable rows built from the time sections of its
 * motion-detection event, and writes each tap straight back into that table. setFunDevice must
 * come before show. show takes the event from the device's DetectMotion config, builds a TimeItem
 * for each column from 1 on, and draws the list. Because the event is the config's own object,
 * edits land in that config without any copying.
 */
package com.belderix.sytenia.aep.living.xmunit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belderix.sytenia.aep.living.xmunit.entity.TimeItem;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.AlarmEvent;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.DetectMotion;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The alarm periods of a camera's motion detection: one row a period (time section columns 1 and
 * on), a tap opens or closes it. The changes stand in the motion config's event, which the alarm
 * screen saves.
 */
public class AlarmPeriodDlg extends Dialog {

    /**
     * Public so callers can read or replace the event being edited. A fresh AlarmEvent stands here
     * until show finds a config.
     */
    public AlarmInfo mAlarmInfo = new AlarmInfo();
    private FunDevice mFunDevice;
    private final List<TimeItem> mItems = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;
    private final ListView mListView;

    public AlarmPeriodDlg(Context context) {
        super(context);
        setTitle("报警时间段");
        mListView = new ListView(context);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        // Row position p stands for column p + 1, because column 0 is never listed.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            TimeItem ti = mItems.get(position);
            // Opening a period that has no weekdays sets all seven (0x7f). The period is then
            // written into its column for each day, open only on its weekdays.
            ti.setOpen(!ti.isOpen());
            ti.setTimeSection(position + 1, mAlarmInfo.EventHandler.TimeSection);
            update(position, ti);
        });
        setContentView(mListView);
    }

    public void setFunDevice(FunDevice funDevice) {
        mFunDevice = funDevice;
    }

    @Override
    public void show() {
        DetectMotion config = mFunDevice == null ? null : (DetectMotion) mFunDevice.getConfig(DetectMotion.CONFIG_NAME);
        if (config != null) {
            mAlarmInfo.EventHandler = config.event;
        }
        // A missing table is created as 7 days by 6 columns, which gives five rows.
        if (mAlarmInfo.EventHandler.TimeSection == null) {
            mAlarmInfo.EventHandler.TimeSection = new String[7][6];
        }
        mItems.clear();
        // The column count is taken from day 0 alone.
        int columns = mAlarmInfo.EventHandler.TimeSection[0] == null ? 0 : mAlarmInfo.EventHandler.TimeSection[0].length;
        for (int i = 1; i < columns; i++) {
            mItems.add(TimeItem.fromTimeSection(i, mAlarmInfo.EventHandler.TimeSection));
        }
        refresh();
        super.show();
    }

    public void update(int position, TimeItem ti) {
        // An out-of-range position is ignored, but the list is still redrawn.
        if (position >= 0 && position < mItems.size()) {
            mItems.set(position, ti);
        }
        refresh();
    }

    private void refresh() {
        mAdapter.clear();
        for (TimeItem ti : mItems) {
            mAdapter.add(ti.getStartTime() + " - " + ti.getEndTime());
        }
        mAdapter.notifyDataSetChanged();
        // Check marks come from each item's open flag, so the rows mirror mItems after every
        // change.
        for (int i = 0; i < mItems.size(); i++) {
            mListView.setItemChecked(i, mItems.get(i).isOpen());
        }
    }

    public static class AlarmInfo {
        public AlarmEvent EventHandler = new AlarmEvent();
    }
}
