/*
 * Builds list rows for discovered devices from a list that the caller passes in. The adapter keeps
 * the caller's list itself, not a copy. Each row shows the device name with a fixed prefix removed
 * and the MAC text. Each row also has a bind button whose tag holds the row position. A click on
 * the button is forwarded to the optional ItembuttonClick callback, which reads the position back
 * from the view's tag.
 */
package com.belderix.sytenia.aep.living.page.deviceconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.ruffian.library.RTextView;

import java.util.ArrayList;

import library.common.util.MultiClickUtils;

public class FindNewDeviceAdapter extends BaseAdapter {

    private ArrayList<FindNewDeviceBean> findDeviceList;
    private Context mContext;
    private ItembuttonClick mItembuttonClick;

    private String TAG = "XMDeviceListAdapter";

    public FindNewDeviceAdapter(Context context, ArrayList<FindNewDeviceBean> findDeviceList, ItembuttonClick mItembuttonClick) {
        this.mContext = context;
        this.findDeviceList = findDeviceList;
        this.mItembuttonClick = mItembuttonClick;
    }

    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return this.findDeviceList == null ? 0 : this.findDeviceList.size();
    }

    public Object getItem(int position) {
        return findDeviceList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Rows are inflated only when no recycled view is given; otherwise the holder stored in
        // the view's tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.find_new_device_item, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // These lookups run on every call, so the holder always points at the views of the row now
        // being bound.
        holder.bind_button = convertView.findViewById(R.id.new_bind_button);
        holder.devicename = convertView.findViewById(R.id.devicename);
        holder.devicetag = convertView.findViewById(R.id.devicetag);
        holder.deviceIcon = convertView.findViewById(R.id.device_icon);
        // deviceName must not be null, since contains() is called on it.
        String devicename = findDeviceList.get(position).deviceName;
        // 去掉 "Qualerix-" 前缀
        if (devicename.contains("Qualerix-")) {
            devicename = devicename.substring("Qualerix-".length());
        }
        holder.devicename.setText(devicename);
        holder.devicetag.setText("MAC:" + findDeviceList.get(position).deviceTag);
        // The row position is stored as an Integer on the button, because a recycled button is
        // rebound to a new row and the listener reads the position from the view.
        holder.bind_button.setTag(position);
        MultiClickUtils.onClick(holder.bind_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; with a null callback the click does nothing.
                if (mItembuttonClick != null) {
                    mItembuttonClick.itembuttonclick(v);
                }

            }

        }, 1000);
        return convertView;
    }

    /**
     * Gets the clicked bind button, whose tag is the Integer position of its row.
     */
    public interface ItembuttonClick {
        void itembuttonclick(View v);
    }

    final class ViewHolder {
        RTextView bind_button;
        TextView devicename;
        TextView devicetag;
        ImageView deviceIcon;
    }
}
