/*
 * Registers item_jxoutdoordevice for type 1 and sends each type 1 item to notifyItemChange. That
 * method runs the base binding and, for MyDoorDevice items, casts the item and looks up the row's
 * image and text views.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.MyDoorDevice;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class JXOutDoorDeviceAdapter extends SingleSelectAdapter {

    public JXOutDoorDeviceAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_jxoutdoordevice);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder helper, int position) {
        MultipleItem multipleItem = getDataList().get(position);
        int type = multipleItem.getItemType();
        switch (type) {
            case 1:
                notifyItemChange(helper, position, multipleItem);
                break;
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder helper, int position, MultipleItem multipleItem) {
        super.notifyItemChange(helper, position, multipleItem);
        // The instanceof check guards the cast, so items of other classes receive only what
        // super.notifyItemChange does.
        if (multipleItem instanceof MyDoorDevice) {
            MyDoorDevice myDoorDevice = (MyDoorDevice) multipleItem;
            ImageView mImageView = helper.getView(R.id.mImageView);
            TextView mTextView = helper.getView(R.id.mTextView);
        }
    }

}
