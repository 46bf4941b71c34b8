/*
 * Adapter that copies the given category list into its own list and shows each entry's
 * categoryName in a row inflated from item_second_spinner, reusing recycled rows.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlara.module_device.bean.ListCategoryInfo;
import com.sytenia.smarthome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Category list of the home tab's spinner window: one row per category, showing its name.
 */
public class SpinnerAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Owned copy: setDataList copies the items, so later changes to the caller's list do not reach
     * the spinner until the list is set again.
     */
    private final List<ListCategoryInfo.ArrayBean> mDataList = new ArrayList<>();

    public SpinnerAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<ListCategoryInfo.ArrayBean> list) {
        mDataList.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they change whenever the list is replaced.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_second_spinner, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.mTextView)).setText(mDataList.get(i).categoryName);
        return convertView;
    }
}
