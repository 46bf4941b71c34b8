/*
 * Lists SDKDevice entries, one row each, showing getDeviceNick. The adapter keeps the caller's
 * list reference instead of a copy, so later edits to that list appear after notifyDataSetChanged.
 */
package com.belderix.sytenia.aep.living.qualerix.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.qualerix.mobile.sdk.bean.SDKDevice;

import java.util.ArrayList;

public class        QualerixTestBindListAdapter  extends BaseAdapter {

    private  ArrayList<SDKDevice> bindListData;
    private  Context mContext ;
    public QualerixTestBindListAdapter(Context mContext , ArrayList<SDKDevice> bindListData) {
        super();
        this.mContext =mContext;
        this.bindListData = bindListData;
    }

    @Override
    public int getCount() {
        return bindListData.size();
    }

    @Override
    public Object getItem(int position) {

        return bindListData.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is never reused; a null nickname
        // reaches setText unchanged.
        View v = LayoutInflater.from(mContext).inflate(
                R.layout.qualerix_test_text_item, null);
        if(v!=null){
            TextView replyTextview = (TextView) v.findViewById(R.id.qualerix_list_text_item);
            String mDevicName =bindListData.get(position).getDeviceNick();
             replyTextview.setText(mDevicName);
        }
        return v;
    }
}
