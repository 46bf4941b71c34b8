/*
 * Lists devices by nickname, each row showing an update label and an arrow and hiding the group
 * icon. The list is read through a CopyOnWriteArrayList held by reference, and each call to
 * getView builds a fresh row from the group list layout.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;

import java.util.concurrent.CopyOnWriteArrayList;

public class NeedUpdateDeviceListAdapter extends BaseAdapter {

    Context mContext;
    CopyOnWriteArrayList<UserDevicesBean> deviceList;
    public NeedUpdateDeviceListAdapter(Context mContext, CopyOnWriteArrayList<UserDevicesBean> deviceList) {
        super();
        this.mContext = mContext;
        this.deviceList=deviceList;
    }

    @Override
    public int getCount() {
        // getCount and getItem both read the caller's list directly, so it must not be null.
        return deviceList.size();
    }

    @Override
    public Object getItem(int position) {
        return deviceList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // With a null parent the root's layout params from the XML are not applied, and
        // convertView is never reused.
        View v= LayoutInflater.from(mContext).inflate(R.layout.group_main_list_item,null);
        if(v!=null) {
            TextView tv = (TextView) v.findViewById(R.id.groupname);
            ImageView iv = (ImageView) v.findViewById(R.id.groupmain_icon);
            ImageView arrow = (ImageView) v.findViewById(R.id.group_main_next_icon);
            TextView gotxt = (TextView) v.findViewById(R.id.go_update);
            // The shared group row layout is changed here: the update label and arrow are shown
            // and the group icon is hidden.
            gotxt.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            ViewGroup.LayoutParams LP=tv.getLayoutParams();
            // The name is given a fixed width of 300 pixels, not density-independent units.
            LP.width=300;
            tv.setLayoutParams(LP);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setText(deviceList.get(i).getNickName());
        }
        return v;
    }
}
