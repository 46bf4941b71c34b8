// Stand-in for Android-PickerView's time picker: a wheel per shown field (ids year to second, as the library's
// layout names them), the result kept within the set range.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.sytenia.smarthome.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private final WheelView[] fieldWheels = new WheelView[6];
    private final int[] firstValue = new int[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar mDate;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        start = options.startDate;
        end = options.endDate;
        String[] labels = {options.label_year, options.label_month, options.label_day,
                options.label_hours, options.label_minutes, options.label_seconds};
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            int from = i == 0 ? (start != null ? start.get(Calendar.YEAR) : 1900) : i == 2 ? 1 : 0;
            // The day wheel always lists 1 to 31, and selected() cuts the day to the month's last
            // day, so 31 in February 2023 gives the 28th, while the library's day wheel shows only
            // the chosen month's days.
            int to = i == 0 ? (end != null ? end.get(Calendar.YEAR) : 2100) : i == 1 ? 11 : i == 2 ? 31 : i == 3 ? 23 : 59;
            List<String> values = new ArrayList<>();
            for (int v = from; v <= to; v++) {
                values.add(String.valueOf(i == 1 ? v + 1 : v));
            }
            firstValue[i] = from;
            WheelView wheel = addWheel(labels[i], options.textXOffset.length > i ? options.textXOffset[i] : 0);
            wheel.setId(IDS[i]);
            // Every wheel but year wraps round, whereas the library's wheels wrap only after
            // setCyclic(true) on the builder.
            wheel.setCyclic(i != 0);
            wheel.setAdapter(new ArrayWheelAdapter<>(values));
            wheel.setCurrentItem(date.get(FIELDS[i]) - from);
            fieldWheels[i] = wheel;
        }
        mDate = date;
    }

    /** The date the wheels show (fields without a wheel keep the starting date's value), kept within the range. */
    private Calendar selected() {
        Calendar c = (Calendar) mDate.clone();
        c.set(Calendar.MILLISECOND, 0);
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (fieldWheels[i] != null) {
                int value = firstValue[i] + fieldWheels[i].getCurrentItem();
                if (i == 2) {
                    day = value;
                } else {
                    c.set(FIELDS[i], value);
                }
            }
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (start != null && c.before(start)) {
            c = (Calendar) start.clone();
        }
        if (end != null && c.after(end)) {
            c = (Calendar) end.clone();
        }
        return c;
    }

    @Override
    protected void returnData(View clicked) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected().getTime(), clicked);
        }
    }
}
