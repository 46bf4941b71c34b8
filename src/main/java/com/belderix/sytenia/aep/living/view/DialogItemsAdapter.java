/*
 * Shows user devices in a dialog list, one text row per device with its nickname. getView caches
 * the row's text view in a holder stored as the view tag, so recycled rows skip the lookup.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;

import java.util.ArrayList;

public class DialogItemsAdapter extends BaseAdapter {
    /**
     * 上下文
     */
    private Context context;

    /**
     * listview 子项布局
     */
    private LayoutInflater listContainer;

    /**
     * listview子项值
     */
    private ArrayList<UserDevicesBean> listItems;

    public DialogItemsAdapter(Context context, ArrayList<UserDevicesBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(this.context);
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end return null instead of throwing; a negative position still
        // reaches the list and throws.
        if (position < listItems.size()) {
            return listItems.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When a recycled view is passed, this fresh holder is discarded and the tagged holder
        // replaces it.
        ListItemView listItemView = new ListItemView();
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout parameters from the XML are
            // not applied.
            convertView = listContainer.inflate(R.layout.listdialog_item, null);
            listItemView.value = (TextView) convertView.findViewById(R.id.text_item);
            //用来携带这个控件数据的
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        listItemView.value.setText(listItems.get(position).getNickName());
        return convertView;
    }

    //控件集合
    public final class ListItemView {
        public TextView value;
    }
}
