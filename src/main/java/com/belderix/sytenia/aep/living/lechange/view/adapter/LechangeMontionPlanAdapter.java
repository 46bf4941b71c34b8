/*
 * Binds a list of alarm-plan rule elements to list rows. Each row shows the rule's period run
 * through DateUtils.WeekEnToCh and its begin and end times shortened by cutString. A new row is
 * inflated only when no recycled view is passed in, and a ViewHolder is kept in the view's tag.
 */
package com.belderix.sytenia.aep.living.lechange.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.lechange.opensdk.api.bean.DeviceAlarmPlan;
import com.belderix.sytenia.aep.living.utils.DateUtils;

import java.util.List;

public class LechangeMontionPlanAdapter extends BaseAdapter {

    /**
     * Held by reference and read on every getCount and getView call.
     */
    private List<DeviceAlarmPlan.ResponseData.RulesElement> montionPlanData;
    private Context mContext;

    public LechangeMontionPlanAdapter(Context context, List<DeviceAlarmPlan.ResponseData.RulesElement> data) {
        mContext = context;
        montionPlanData = data;
    }

    @Override
    public int getCount() {
        return montionPlanData.size();
    }

    @Override
    public Object getItem(int position) {
        return montionPlanData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lechange_montion_plan_item, parent, false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All three TextViews are looked up on every call, for new and recycled rows alike.
        viewHolder.startHourTime = (TextView) convertView.findViewById(R.id.lechange_montion_plan_start_time);
        viewHolder.endHourTime = (TextView) convertView.findViewById(R.id.lechange_montion_plan_end_time);
        viewHolder.weekTime = (TextView) convertView.findViewById(R.id.lechange_montion_plan_week);

        DeviceAlarmPlan.ResponseData.RulesElement rulesElement = montionPlanData.get(position);
        viewHolder.weekTime.setText(DateUtils.WeekEnToCh(rulesElement.period));
        // A beginTime of "08:00:00" (8 characters) is shown as "08:00".
        viewHolder.startHourTime.setText(cutString(rulesElement.beginTime));
        viewHolder.endHourTime.setText(cutString(rulesElement.endTime));
        return convertView;
    }

    // Strings longer than 7 characters are cut to their first 5 characters.
    private String cutString(String str) {
        // "23:59:59" has length 8, so it becomes "23:59", while a 7-character string is returned
        // whole.
        if (str.length() > 7) {
            return str.substring(0, 5);
        }
        return str;
    }

    /**
     * Created once per inflated row and reached again through getTag.
     */
    final class ViewHolder {
        TextView startHourTime;
        TextView endHourTime;
        TextView weekTime;
    }
}
