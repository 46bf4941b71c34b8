/*
 * Lists device type filters from TypeDeviceEntity items in a single-select list, each showing a
 * fixed label chosen by its filterType. Each bind logs the item and then maps the filter type to
 * one of seven labels.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.TextView;

import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;
import com.my.mymvvm.common.bean.oldsmarthome.TypeDeviceEntity;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class TypeDeviceAdapter extends SingleSelectAdapter {
    public TypeDeviceAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_typeevice);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);

        switch (item.getItemType()) {
            case 1:
                notifyItemChange(holder, position, item);
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);

        if (item instanceof TypeDeviceEntity) {
           final TypeDeviceEntity recordsBean = (TypeDeviceEntity) item;

            // Logs the string form of every bound item.
            LogPlusMult.i("右上角 recordsBean : " + recordsBean.toString());

            final TextView view = (TextView) holder.getView(R.id.mTextView);
            // Labels are fixed per filter type: all categories, Wi-Fi, ZigBee, Bluetooth, GPRS,
            // Ethernet and other products. A filterType that matches no case leaves the text view
            // with its previous text.
            switch (recordsBean.filterType){
                case ALL:
                    view.setText("所有类别");
                    break;
                case NET_WIFI:
                    view.setText("WIFI类产品");
                    break;
                case NET_ZIGBEE:
                    view.setText("ZigBee产品");
                    break;
                case WIFI_BLUETOOTH:
                    view.setText("蓝牙类产品");
                    break;
                case WIFI_GPRS:
                    view.setText("GPRS类产品");
                    break;
                case WIFI_YITAI:
                    view.setText("以太网产品");
                    break;
                case WIFI_OTHER:
                    view.setText("其他产品");
                    break;
            }

        }
    }
}
