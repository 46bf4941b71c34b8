/*
 * Lists device type names in rows and highlights the one row whose index equals a stored click
 * position with its own background and text colors, while other rows get the alternate pair.
 * Callers set the position through setClickPosition and then refresh the list, so that getView
 * repaints with the new highlight.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.smarthome.R;

import java.util.ArrayList;

public class DeviceTypeAdapter extends BaseAdapter{

    private ArrayList<String> TypeList;
    /**
     * Starts at 0, so the first row is highlighted until a caller picks another; an index outside
     * the list highlights no row.
     */
    private int clickPosition = 0;
    private Context mContext;

    public DeviceTypeAdapter(ArrayList<String> TypeList, Context mContext) {
        this.TypeList = TypeList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return TypeList.size();
    }

    @Override
    public Object getItem(int i) {
        return TypeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Only stores the index; nothing is redrawn until the owner calls notifyDataSetChanged or the
     * rows are rebuilt.
     */
    public void setClickPosition(int position) {
        clickPosition = position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.deviceselectitem, viewGroup, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder is created empty, so the text view is looked up again on every bind rather
        // than cached.
        holder.TypeName = convertView.findViewById(R.id.device_type);
        holder.TypeName.setText( TypeList.get(i));
        if (clickPosition == i){
            holder.TypeName.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.TypeName.setTextColor(Color.parseColor("#333333"));
        }else{
            holder.TypeName.setBackgroundColor(Color.parseColor("#f8f8f8"));
            holder.TypeName.setTextColor(Color.parseColor("#666666"));
        }

        return convertView;
    }
    final class ViewHolder{
        TextView TypeName;
    }
}
