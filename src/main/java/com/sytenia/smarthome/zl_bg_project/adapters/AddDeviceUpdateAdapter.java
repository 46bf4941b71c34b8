/*
 * Binds rows of type ONE that hold a DeviceUpdateEntity: it shows a name and hooks the row's
 * update view to the listener set through setOnUpdateListener. Items of another type or class are
 * passed over and keep the views they had.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceUpdateEntity;

import library.base.baseRecycleAdapter.BaseMultiAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

/**
 * Devices found nearby that have a firmware update: name and an update button.
 */
public class AddDeviceUpdateAdapter extends BaseMultiAdapter {

    private OnUpdateListener onUpdateListener;

    public AddDeviceUpdateAdapter(Context context) {
        super(context);
        addItemType(MultipleItem.ONE, R.layout.item_add_device_update);
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);
        if (item.getItemType() == MultipleItem.ONE) {
            notifyItemChange(holder, position, item);
        }
    }

    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        if (!(item instanceof DeviceUpdateEntity)) {
            return;
        }
        final DeviceUpdateEntity entity = (DeviceUpdateEntity) item;
        TextView name = (TextView) holder.getView(R.id.list_item_device_name);
        // TextUtils.isEmpty is true for both null and "", so an entity with showName "" and
        // deviceName "lamp01" shows "lamp01".
        name.setText(TextUtils.isEmpty(entity.showName) ? entity.deviceName : entity.showName);
        holder.getView(R.id.list_item_device_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still gets
                // clicks; while it is null, a tap does nothing.
                if (onUpdateListener != null) {
                    onUpdateListener.OnUpdate(entity);
                }
            }
        });
    }

    /**
     * Called with the entity bound to the tapped row at that row's latest bind.
     */
    public interface OnUpdateListener {
        void OnUpdate(DeviceUpdateEntity deviceUpdateEntity);
    }
}
