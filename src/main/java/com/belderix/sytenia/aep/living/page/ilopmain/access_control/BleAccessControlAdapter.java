/*
 * Binds scanned Bluetooth devices into a RecyclerView list with a single row layout. Each row
 * shows the device name and MAC, with placeholder text when either one is empty. A tapped row's
 * device is reported through a single registered listener.
 */
package com.belderix.sytenia.aep.living.page.ilopmain.access_control;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.view.BaseMultiAdapter;
import com.belderix.sytenia.aep.living.view.SuperViewHolder;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class BleAccessControlAdapter extends BaseMultiAdapter {

    private OnItemClickListener listener;
    public BleAccessControlAdapter(Activity activity) {
        super(activity);
        // Type 1 is the only registered row type, and onBindItemHolder binds only items of that
        // type.
        addItemType(1, R.layout.ble_accesscontrol_item);//设备列表
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem multipleItem = (MultipleItem) getDataList().get(position);
        if (multipleItem.getItemType() == 1) {
            notifyItemChange(holder, position, multipleItem);
        }
    }

    /**
     * Only MyBleDevice items are filled in. Each bind sets a new click listener that captures this
     * row's device, so a recycled view reports the device it now shows.
     */
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem multipleItem) {
        TextView mTextViewName = holder.getView(R.id.mTextViewName);
        TextView mTextViewMac = holder.getView(R.id.mTextViewMac);
        if(multipleItem instanceof MyBleDevice){
            MyBleDevice bleDevice = (MyBleDevice)multipleItem;
            if (!TextUtils.isEmpty(bleDevice.getDeviceName())) {
                mTextViewName.setText(bleDevice.getDeviceName());
            } else {
                mTextViewName.setText("未知设备");
            }
            if (!TextUtils.isEmpty(bleDevice.getMac())) {
                mTextViewMac.setText(bleDevice.getMac());
            } else {
                mTextViewMac.setText("未知mac地址");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while no listener is set.
                    if (listener != null) {
                        listener.OnItemClick(bleDevice);
                    }
                }
            });
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(MyBleDevice bleDevice);
    }

}
