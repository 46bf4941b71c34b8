/*
 * Adapts a list of house name strings for a selection dialog, inflating a row on each call and
 * setting its one text view to the string at that position.
 */
package com.example.cloudtalk.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.smarthome.R;

import java.util.List;

/**
 * 功能描述:房屋选择适配器
 * 
 */
public class HouseDailogAdapter extends BaseAdapter {

    private Context context;
    private List<String> houses = null;

    public HouseDailogAdapter(Context context, List<String> houses) {
        this.context = context;
        this.houses = houses;
    }

    @Override
    public int getCount() {
        return houses.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart; only the position distinguishes
        // them.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return houses.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        convertView = View.inflate(context, R.layout.house_dialog_item, null);

        TextView houseName = (TextView) convertView.findViewById(R.id.house_name);

        houseName.setText(houses.get(position));

        return convertView;
    }

}
