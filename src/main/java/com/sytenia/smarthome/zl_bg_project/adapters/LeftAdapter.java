/*
 * Labels date rows relative to the current day. Type 1 items go to notifyItemChange, which
 * compares the item's date with today, tomorrow and the day after using isSameDay. It shows the
 * matching string resource for those days, or a date formatted by DateUtil.getTimes for any other
 * day. The reference dates are recomputed from the clock on each bind.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.LeftData;
import com.belderix.sytenia.aep.living.utils.DateUtil;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class LeftAdapter extends SingleSelectAdapter {

    public LeftAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_life);
    }

    /**
     * Two dates match when their year and day of year agree in the default time zone; the time of
     * day is ignored. For example, 23:59 and 00:01 of the same date match, while 1 January of two
     * different years does not.
     */
    private static boolean isSameDay(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder helper, int position) {
        MultipleItem multipleItem = getDataList().get(position);
        int type = multipleItem.getItemType();
        switch (type) {
            case 1:
                notifyItemChange(helper, position, multipleItem);
                break;
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder helper, int position, MultipleItem multipleItem) {
        super.notifyItemChange(helper, position, multipleItem);
        if (multipleItem instanceof LeftData) {
            LeftData leftData = (LeftData) multipleItem;

            TextView mTextView = helper.getView(R.id.mTextView);
            // A null date leaves the text view untouched.
            if (leftData.date != null) {
                // Both offsets are added in turn to one calendar, so the second add gives now plus
                // two days. Bound at 10:00 on the 31st of a 31-day month, tomorrow is the 1st and
                // the day after is the 2nd, because Calendar rolls over into the next month.
                Date nowDate = new java.util.Date();

                Calendar calendar = new GregorianCalendar();
                calendar.setTime(nowDate);
                calendar.add(Calendar.DAY_OF_MONTH, +1);
                Date tomorrowDate = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, +1);
                Date dayAfterTomorrowDate = calendar.getTime();

                if (isSameDay(nowDate, leftData.date)) {
                    mTextView.setText(mContext.getResources().getString(R.string.convenience_datetoday));
                } else if (isSameDay(tomorrowDate, leftData.date)) {
                    mTextView.setText(mContext.getResources().getString(R.string.convenience_datetomorrow));
                } else if (isSameDay(dayAfterTomorrowDate, leftData.date)) {
                    mTextView.setText(mContext.getResources().getString(R.string.convenience_dateacquired));
                } else {
                    String mDateStr = DateUtil.getTimes(leftData.date);
                    mTextView.setText(mDateStr);
                }
            }
        }
    }
}
