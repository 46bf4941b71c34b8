/*
 * Binds a list of UserDevicesBean devices to rows inflated from activity_device_item. getView
 * inflates or reuses a row, keeps a ViewHolder in its tag, then fills in the name, the checkbox
 * state and an icon that Glide loads from the device category. The isSelect flag given to the
 * constructor decides whether the checkbox is shown and the product name is written into the
 * status text. A null list gives zero rows.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.belderix.sytenia.aep.utils.BaseUtils;

import java.util.ArrayList;

public class ChooseDeviceGroupAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<UserDevicesBean> userDevicesList = null;
    /**
     * Fixed at construction; when false, the checkbox visibility and status text stay as the
     * layout defines them.
     */
    private Boolean Isselect;

    public ChooseDeviceGroupAdapter(Context context, ArrayList<UserDevicesBean> userDevicesList, boolean isSelect) {
        this.mContext = context;
        this.userDevicesList = userDevicesList;
        this.Isselect = isSelect;
    }

    @Override
    public int getCount() {
        return userDevicesList == null ? 0 : userDevicesList.size();
    }

    @Override
    public Object getItem(int position) {
        return userDevicesList.get(position);
    }

    /**
     * Returns the same nick name that getView writes into tv_name for that row.
     */
    public String getDevicename(int position) {
        return userDevicesList.get(position).getNickName();// 设备名称
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseDeviceGroupAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_device_item, parent, false);
            viewHolder = new ChooseDeviceGroupAdapter.ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChooseDeviceGroupAdapter.ViewHolder) convertView.getTag();
        }

        // When the parent is a ListViewForScrollView with its isOnMeasure flag set, the row is
        // returned unbound, so measuring passes skip view lookups and image loads.
        if (parent instanceof ListViewForScrollView) {
            if (((ListViewForScrollView) parent).isOnMeasure) {
                return convertView;
            }
        }
        // Views are looked up again on every bind, including for recycled rows.
        viewHolder.relative_item = (RelativeLayout) convertView.findViewById(R.id.relative_item);
        viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
        viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        viewHolder.tv_online = (TextView) convertView.findViewById(R.id.tv_online);
        viewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
        viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.item_cb);
        viewHolder.tv_online.setVisibility(View.GONE);
        UserDevicesBean deviceslistBena = userDevicesList.get(position);
        if (Isselect) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.tv_status.setText(deviceslistBena.getAppProductName());
        }

        // Both branches set the state, so a recycled row never keeps the previous device's tick.
        if (deviceslistBena.isChcked()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        // The row position is stored on the checkbox so a click handler can find the matching
        // device.
        viewHolder.checkBox.setTag(position);
        // A non-empty category is used as the image source, and an empty one falls back to the
        // scene_all mipmap. Both loads use the same placeholder, error image and full disk
        // caching.
        if (BaseUtils.isNotNull(deviceslistBena.getCategory())) {
            if (!TextUtils.isEmpty(deviceslistBena.getCategory())) {
                Glide.with(mContext).load(deviceslistBena.getCategory()).error(R.drawable.ic_default_image).placeholder(R.drawable.ic_default_image_white).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.img);
            } else {
                Glide.with(mContext).load(Integer.valueOf(R.mipmap.scene_all)).error(R.drawable.ic_default_image).placeholder(R.drawable.ic_default_image_white).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.img);
            }
        }
        viewHolder.tv_name.setText(deviceslistBena.getNickName());

        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_online;
        TextView tv_status;
        ImageView img;
        CheckBox checkBox;
        RelativeLayout relative_item;
    }
}
