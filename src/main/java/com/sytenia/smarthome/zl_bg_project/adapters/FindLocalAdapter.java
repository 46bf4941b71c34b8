/*
 * Lists devices found nearby, each row with an icon, a name and an add button. The host registers
 * an OnFindLocalListener. onBindItemHolder routes type 1 items to notifyItemChange, which loads
 * the icon with Glide, sets the name and wires the button so that a tap hands that row's entity to
 * the listener. The listener field is read at click time, so a listener set after binding still
 * receives taps.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.OnFindLocalEntity;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class FindLocalAdapter extends SingleSelectAdapter {

    /**
     * Optional and null until setOnFindLocalListener is called; taps on the add button do nothing
     * while it is null.
     */
    private OnFindLocalListener onUpdateListener;

    public FindLocalAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_findlocal);
    }

    public void setOnFindLocalListener(OnFindLocalListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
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
    protected void notifyItemChange(SuperViewHolder helper, final int position, MultipleItem multipleItem) {
        super.notifyItemChange(helper, position, multipleItem);
        if (multipleItem instanceof OnFindLocalEntity) {
            // Final so the click listener below can capture it. Each bind replaces the button's
            // listener, so a recycled row reports the entity it was last bound to.
            final OnFindLocalEntity deviceListItem = (OnFindLocalEntity) multipleItem;
            ImageView mDeviceIcon = helper.getView(R.id.mDeviceIcon);
            TextView mDeviceName = helper.getView(R.id.mDeviceName);
            Button mAddButton = helper.getView(R.id.mAddButton);

            String beforePicUrl = deviceListItem.showIcon;
            String show_name = deviceListItem.showName;

            LogPlusMult.e("deviceListItem.canShow : "+deviceListItem.canShow+" show_name : "+show_name);
            // The add_device drawable shows while the image loads and again if the load fails.
            // DiskCacheStrategy.ALL keeps both the source and the transformed image in the disk
            // cache.
            Glide.with(mContext)
                    .load(beforePicUrl)
                    .error(R.drawable.add_device)
                    .placeholder(R.drawable.add_device)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mDeviceIcon);
            mDeviceName.setText(show_name);
            mAddButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUpdateListener != null) {
                        onUpdateListener.OnOnFindLocal(deviceListItem);
                    }
                }
            });
        }
    }

    /**
     * Callback for the add button; it receives the entity bound to the tapped row.
     */
    public interface OnFindLocalListener {
        public void OnOnFindLocal(OnFindLocalEntity findLocolEntity);
    }
}
