/*
 * Binds a list of OpenDoorMessageBean records to rows of an AdapterView such as a ListView, one
 * inflated lock_alarm_message_list row per message. Each row shows a shortened message body, an
 * icon loaded through Glide from the message's icon value, and the message time, in an hour form
 * for today's messages or as a date otherwise. The list is held by reference, so the caller's
 * changes to it appear on the next refresh of the list.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.utils.DateUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.OpenDoorMessageBean;

import java.util.ArrayList;

public class AlarmAdapter extends BaseAdapter {
    private ArrayList<OpenDoorMessageBean> lockAlarmList;
    private Context mContext;
    /**
     * Scratch holder for the date string of the row being bound; it is shared by all getView calls
     * and overwritten on each one.
     */
    private  String time_Hour;
    public AlarmAdapter(Context context,ArrayList<OpenDoorMessageBean> list) {
        mContext = context;
        lockAlarmList=list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return lockAlarmList == null ? 0 : lockAlarmList.size();
    }

    @Override
    public Object getItem(int position) {
        return lockAlarmList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the ID, so IDs follow positions rather than messages when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses its tagged ViewHolder; a new row is inflated without attaching to
        // the parent, since the AdapterView adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lock_alarm_message_list, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The three views are looked up again on every bind, not only when the row is inflated.
        holder.icon = (ImageView) convertView.findViewById(R.id.message_icon);
        holder.name = (TextView) convertView.findViewById(R.id.name);
        holder.time = (TextView) convertView.findViewById(R.id.time);

        if (BaseUtils.isNotNull(lockAlarmList.get(position).getMessage_body())){
            String body = lockAlarmList.get(position).getMessage_body();
            // Keeps at most the first 8 characters and always appends an ellipsis, e.g. "Front
            // door opened" becomes "Front do..." and "Hi" becomes "Hi...".
            holder.name.setText(body.substring(0,Math.min(8, body.length()))+"...");
        }else {
            holder.name.setText("");
        }
        if (BaseUtils.isNotNull(lockAlarmList.get(position).getMessage_icon())){
           Glide.with(mContext)
                    .load(lockAlarmList.get(position).getMessage_icon())
                    .error(R.drawable.ic_default_image)
                    .placeholder(R.drawable.ic_default_image_white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.icon);
        }else {
            // Clearing matters for recycled rows: without it, a message with no icon would keep
            // the previous row's image or pending load.
            Glide.with(mContext).clear(holder.icon);
        }
        // The timestamp is first formatted as a date; if that date is today the cell shows the
        // hour form instead, otherwise it shows the date string itself.
        if (DateUtils.isToday(time_Hour=BaseUtils.timestamp2Date(String.valueOf(lockAlarmList.get(position).getMessage_time())))){
            holder.time.setText(BaseUtils.timestamp2DateHour(lockAlarmList.get(position).getMessage_time()));
        }else {
            holder.time.setText(time_Hour);
        }

        return convertView;
    }

    final class ViewHolder {
        ImageView icon;
        TextView name;
        TextView time;
    }

}
