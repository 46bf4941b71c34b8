/*
 * Binds each type-1 sub-device row of a paged list to a ListSubDevicesInfo.ArrayBean, showing a
 * display name, the device name and a category icon loaded with Glide. notifyItemChange runs the
 * base binding, logs the bean, picks the first non-empty of three name fields, then chooses among
 * three icon sources: a bundled default, the remote categoryImage, or a scene image.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.ListSubDevicesInfo;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.PageAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class ZigBeeAdapter extends PageAdapter {

    public ZigBeeAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_zigbee);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);
        if (item.getItemType() == 1) {
            notifyItemChange(holder, position, item);
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);
        if (item instanceof ListSubDevicesInfo.ArrayBean) {
            ListSubDevicesInfo.ArrayBean devicesBean = (ListSubDevicesInfo.ArrayBean) item;
            // Every bind writes the whole bean to the log, so this runs each time scrolling
            // rebinds a row.
            LogPlusMult.i(" devicesBean : " + devicesBean.toString());
            // 设备图标
            ImageView iv_equipment = holder.getView(R.id.iv_equipment);
            // 解绑按钮
            TextView relieve = holder.getView(R.id.relieve);
            //  设备型号
            TextView product_name = holder.getView(R.id.product_name);
            //  设备名称
            TextView device_name = holder.getView(R.id.device_name);

            // 处理应用内产品名称字段
            String appProductName = devicesBean.appProductName;
            // Each fallback applies only when the current value is null or empty; e.g.
            // appProductName "" and nickName "Lamp" shows "Lamp", and if all three are empty the
            // view shows empty text.
            if(TextUtils.isEmpty(appProductName)) appProductName = devicesBean.nickName;
            if(TextUtils.isEmpty(appProductName)) appProductName = devicesBean.productName;
            product_name.setText(appProductName);
            device_name.setText(devicesBean.deviceName);
            // If categoryImage fails BaseUtils.isNotNull, the icon view shows the default image
            // and the method returns before any remote load.
            if(!BaseUtils.isNotNull(devicesBean.categoryImage)) {
                Glide.with(mContext).load(R.drawable.ic_default_image).into(iv_equipment);
                return;
            }
            // Reached only after isNotNull accepted categoryImage; the scene_all branch runs when
            // that value is exactly the empty string.
            if (!"".equals(devicesBean.categoryImage)) {
                // Remote icons are cached on disk with DiskCacheStrategy.ALL, show the white
                // placeholder while loading and the default image if loading fails.
                Glide.with(mContext).load(devicesBean.categoryImage).error(R.drawable.ic_default_image).placeholder(R.drawable.ic_default_image_white).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_equipment);
            } else {
                Glide.with(mContext).load(R.mipmap.scene_all).error(R.drawable.ic_default_image).placeholder(R.drawable.ic_default_image_white).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_equipment);
            }

        }
    }
}
