/*
 * Lists SkillBean entries by getSkillName, one row each, and reads the list reference given to the
 * constructor rather than a copy.
 */
package com.belderix.sytenia.aep.living.qualerix.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.qualerix.mobile.lib.entity.bean.media.middleware.SkillBean;

import java.util.ArrayList;

public class QualerixTestSkillAdapter  extends BaseAdapter {

    private ArrayList<SkillBean> skillBeanArrayList;
    private Context mContext;
    public QualerixTestSkillAdapter(Context mContext,  ArrayList<SkillBean> skillBeanArrayList) {
        super();
         this.mContext =mContext;
         this.skillBeanArrayList = skillBeanArrayList;

    }
    @Override
    public int getCount() {
        return   skillBeanArrayList.size();
    }
    @Override
    public Object getItem(int position) {

        return skillBeanArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a new row on every call without reusing convertView; the row layout is the same
        // one the bind-list and text adapters use.
        View v = LayoutInflater.from(mContext).inflate(
                R.layout.qualerix_test_text_item, null);
        if(v!=null){
            TextView replyTextview = (TextView) v.findViewById(R.id.qualerix_list_text_item);
            String mDevicName =skillBeanArrayList.get(position).getSkillName();
            replyTextview.setText(mDevicName);
        }
        return v;
    }
}
