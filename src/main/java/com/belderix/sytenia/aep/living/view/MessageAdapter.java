/*
 * Shows message records in a list row with an icon, a title, a body and a time. getView reuses the
 * row's holder, loads the icon through Glide or clears it, and formats the time as an hour for
 * today's messages and as a date otherwise. A null or empty list gives zero rows and a null item.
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

public class MessageAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list, which may be null.
     */
    private ArrayList<OpenDoorMessageBean> lockOpenList = new ArrayList<>();
    private String time_Hour;

    public MessageAdapter(Context context, ArrayList<OpenDoorMessageBean> lockOpenList) {
        this.mContext = context;
        this.lockOpenList = lockOpenList;
    }

    @Override
    public int getCount() {
        return lockOpenList == null ? 0 : lockOpenList.size();
    }

    @Override
    public Object getItem(int position) {
        // A non-empty list is required, but the position itself is not checked against the size.
        if(lockOpenList != null && lockOpenList.size() > 0){
            return lockOpenList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new row gets a fresh holder stored in its tag; a recycled row gets its holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.message_list, parent, false);
            holder = new ViewHolder();

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The views are looked up again on every call, including for recycled rows.
        holder.icon = (ImageView) convertView.findViewById(R.id.message_icon);
        holder.name = (TextView) convertView.findViewById(R.id.name);
        holder.mode = (TextView) convertView.findViewById(R.id.mode);
        holder.time = (TextView) convertView.findViewById(R.id.time);

        if(lockOpenList != null && lockOpenList.size() > 0){
            // The Glide load is skipped when there is no icon value or no context.
            if (BaseUtils.isNotNull(lockOpenList.get(position).getMessage_icon()) && mContext != null) {
                Glide.with(mContext).load(lockOpenList.get(position).getMessage_icon())
                        .error(R.drawable.ic_default_image)
                        .placeholder(R.drawable.ic_default_image_white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.icon);
            } else {
                // Clearing through Glide also cancels a load still pending for the previous row.
                Glide.with(holder.icon).clear(holder.icon);
            }
            holder.name.setText(lockOpenList.get(position).getMessage_title());
            holder.mode.setText(lockOpenList.get(position).getMessage_body());
            // time_Hour holds the date string of the current row and is overwritten on each call.
            time_Hour = BaseUtils.timestamp2Date(String.valueOf(lockOpenList.get(position).getMessage_time()));
            // For a message from today the hour form is shown; otherwise the full date string is
            // kept.
            if (DateUtils.isToday(time_Hour)) {
                String time = BaseUtils.timestamp2DateHour(lockOpenList.get(position).getMessage_time());
                holder.time.setText(time);
            } else {
                holder.time.setText(time_Hour);
            }
        }

        return convertView;
    }

    /**
     * Holds the four views of one message row.
     */
    final class ViewHolder {
        ImageView icon;
        TextView name;
        TextView mode;
        TextView time;
    }
}
