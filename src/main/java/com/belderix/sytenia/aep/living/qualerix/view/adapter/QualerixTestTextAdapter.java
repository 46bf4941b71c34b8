/*
 * Lists BTDeviceBean scan results by getName, one row each. The adapter keeps the caller's list
 * reference, so rows added to or removed from that list appear after notifyDataSetChanged.
 */
package com.belderix.sytenia.aep.living.qualerix.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;

import java.util.ArrayList;

public class QualerixTestTextAdapter extends BaseAdapter {
    private ArrayList<BTDeviceBean> findBTListData ;
    private Context mContext;
    public QualerixTestTextAdapter(Context mContext,ArrayList<BTDeviceBean> findBTListData) {
        super();
         this.mContext =mContext;
         this.findBTListData = findBTListData;

    }

    @Override
    public int getCount() {
        return   findBTListData.size();
    }

    @Override
    public Object getItem(int position) {

        return findBTListData.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated for each position and convertView is ignored; getItemId returns
        // just the position.
        View v = LayoutInflater.from(mContext).inflate(
                R.layout.qualerix_test_text_item, null);
        if(v!=null){
            TextView replyTextview = (TextView) v.findViewById(R.id.qualerix_list_text_item);
            String mDevicName =findBTListData.get(position).getName();
             replyTextview.setText(mDevicName);
        }
        return v;
    }
}
