/*
 * Shows door-opening message records in list rows with an icon, the message body and a time.
 * getView reuses the row's holder, loads the icon through Glide, and shows the hour for today's
 * messages and the date for older ones. The item count treats a null list as empty, but getItem
 * and getView read the list directly.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.utils.DateUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.OpenDoorMessageBean;

import java.util.ArrayList;

public class OpenDoorAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<OpenDoorMessageBean> lockOpenList;
    private String time_Hour;

    public OpenDoorAdapter(Context context, ArrayList<OpenDoorMessageBean> lockOpenList) {
        this.mContext = context;
        this.lockOpenList = lockOpenList;
    }

    @Override
    public int getCount() {
        return lockOpenList == null ? 0 : lockOpenList.size();
    }

    @Override
    public Object getItem(int position) {
        // No null or range check is made here, unlike in getCount.
        return lockOpenList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lock_open_message_list, parent, false);
            holder = new ViewHolder();

            convertView.setTag(holder);
        } else {
            // A recycled row brings back the holder saved in its tag, but the views are still
            // looked up below.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.icon = (ImageView) convertView.findViewById(R.id.message_icon);
        holder.name = (TextView) convertView.findViewById(R.id.name);
        holder.mode = (TextView) convertView.findViewById(R.id.mode);
        holder.time = (TextView) convertView.findViewById(R.id.time);

        // A present icon is loaded with a placeholder and an error image.
        if (BaseUtils.isNotNull(lockOpenList.get(position).getMessage_icon())) {
            Glide.with(mContext).load(lockOpenList.get(position).getMessage_icon())
                    .error(R.drawable.ic_default_image)
                    .placeholder(R.drawable.ic_default_image_white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.icon);
        } else {
            // A null load replaces any request still pending for a recycled row and leaves the
            // icon without the previous row's image.
            Glide.with(mContext).load((String) null).into(holder.icon);
        }
        // The body text goes into the name view; the mode view is looked up but never filled.
        holder.name.setText(lockOpenList.get(position).getMessage_body());
        // The date string is stored in a field and reused for the today check and the fallback
        // text.
        time_Hour = BaseUtils.timestamp2Date(String.valueOf(lockOpenList.get(position).getMessage_time()));
        if (DateUtils.isToday(time_Hour)) {
            String time = BaseUtils.timestamp2DateHour(lockOpenList.get(position).getMessage_time());
            holder.time.setText(time);
        } else {
            holder.time.setText(time_Hour);
        }

        return convertView;
    }

    /**
     * Holds the four views of one door-opening message row.
     */
    final class ViewHolder {
        ImageView icon;
        TextView name;
        TextView mode;
        TextView time;
    }
}
