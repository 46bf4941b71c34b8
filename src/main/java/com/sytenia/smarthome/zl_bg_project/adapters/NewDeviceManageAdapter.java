/*
 * Binds a user's device list into paged rows, with item type 1 cast to UserDevicesBean. For each
 * row it loads the category image with Glide, fills in the nickname and room, and marks shared and
 * virtual devices with badges. It also shows the online-state text, colored by whether it equals
 * UserDevicesBean.LIVING_STRING. Product keys listed in hiddenOnlineTextKeys hide the online text
 * and its divider. An alert icon appears only when the state is 在线 (online) or "--" and the
 * device's alert-status properties report alertStatus "1".
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.info.AltStaInfo;
import com.my.mymvvm.base.BaseApplication;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.Arrays;

import library.base.baseRecycleAdapter.PageAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class NewDeviceManageAdapter extends PageAdapter {

    /**
     * 不显示在线状态的产品key
     */
    public String[] hiddenOnlineTextKeys = new String[]{
            "a1gFgB3p9Re",
    };

    /**
     * Returns true for product keys listed in hiddenOnlineTextKeys. The caller then hides the online
     * text and its divider.
     */
    public boolean hidesOnlineText(UserDevicesBean bean){
        // Arrays.asList wraps the array and contains compares with equals, case-sensitively. A
        // null product key returns false, because the array holds no null entry.
        return Arrays.asList(hiddenOnlineTextKeys).contains(bean.getProductKey());
    }

    /**
     * Accepts the thing type spelled VIRTUAL or 虚拟. A null type returns false, because equals is
     * called on the literal.
     */
    private boolean isVirtualDevice(UserDevicesBean bean) {
        return "VIRTUAL".equals(bean.getThingType()) ||
                "虚拟".equals(bean.getThingType());
    }

    public NewDeviceManageAdapter(Context context) {
        super(context);
        // Registers the row layout for item type 1, the only type onBindItemHolder binds.
        addItemType(1, R.layout.device_fragment_linear_list_item);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            case 1:
                notifyItemChange(holder, position, item);
                break;
            default:
                break;
        }
    }

    @Override
    protected void notifyItemChange(final SuperViewHolder holder, final int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);
        if (item instanceof UserDevicesBean) {
            UserDevicesBean mUserDevicesBean = (UserDevicesBean) item;
            LogPlusMult.i( " notifyItemChange position: " + position);
            LogPlusMult.i(" notifyItemChange 开关按钮 : "+ mUserDevicesBean.toString());
            ImageView deviceImageView = (ImageView) holder.getView(R.id.deviceImageView);
            ImageView deviceLinerNext = (ImageView) holder.getView(R.id.deviceLinerNext);
            AppCompatTextView deviceNameText = (AppCompatTextView) holder.getView(R.id.deviceText);
            TextView deviceOnline = (TextView) holder.getView(R.id.deviceOnline);
            TextView deviceRoom = (TextView) holder.getView(R.id.deviceRoom);
            TextView device_share_text = (TextView) holder.getView(R.id.device_share_text);
            View deviceOnline_gun =  holder.getView(R.id.deviceOnline_gun) ;
            TextView device_virtual_text = (TextView) holder.getView(R.id.device_virtual_text);
            // Both branches set visibility, so a recycled row does not keep another device's
            // hidden state. INVISIBLE keeps the views' space, so the row layout does not shift for
            // devices whose online text is hidden.
            if (deviceOnline != null){
                if(hidesOnlineText(mUserDevicesBean)){
                    LogPlusMult.i( " 当前设备 隐藏: "+ mUserDevicesBean.getNickName());
                    deviceOnline.setVisibility(View.INVISIBLE);
                    deviceOnline_gun.setVisibility(View.INVISIBLE);
                }else {
                    LogPlusMult.i( " 当前设备 显示: "+ mUserDevicesBean.getNickName());
                    deviceOnline.setVisibility(View.VISIBLE);
                    deviceOnline_gun.setVisibility(View.VISIBLE);
                }
            }
            if (deviceImageView != null) {
                // DiskCacheStrategy.ALL caches both the source and the transformed image. The
                // bundled device image covers loading and any failed or null URL.
                Glide.with(mContext)
                        .load(mUserDevicesBean.getCategoryImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.device_imageload)
                        .placeholder(R.mipmap.device_imageload)
                        .into(deviceImageView);
            }

            if (mUserDevicesBean != null) {
                if (mUserDevicesBean.getNickName() != null && deviceNameText != null)
                    deviceNameText.setText(mUserDevicesBean.getNickName());
                // Owned is compared to the string "1". Any other value, including null, shows the
                // shared badge.
                if ("1".equals(mUserDevicesBean.getOwned())){
                    device_share_text.setVisibility(View.GONE);
                }
                else{
                    device_share_text.setVisibility(View.VISIBLE);
                }

                if (isVirtualDevice(mUserDevicesBean)){
                    device_virtual_text.setVisibility(View.VISIBLE);
                }else
                    device_virtual_text.setVisibility(View.GONE);

                // A null or empty room name falls back to 全屋, the whole-house label.
                if (!TextUtils.isEmpty(mUserDevicesBean.getRoomName()))
                    deviceRoom.setText(mUserDevicesBean.getRoomName());
                else {
                    deviceRoom.setText("全屋");
                }

                ImageView singleOpenCloseBtn = (ImageView) holder.getView(R.id.singleOpenCloseBtn);
                RelativeLayout singleOpenCloseBtnRL = (RelativeLayout) holder.getView(R.id.singleOpenCloseBtnRL);
                // Every row shows the forward arrow and hides the single on/off switch container.
                deviceLinerNext.setVisibility(View.VISIBLE);
                singleOpenCloseBtnRL.setVisibility(View.GONE);

                deviceOnline.setText(mUserDevicesBean.getIsOnlineState());
                // Only the exact LIVING_STRING state gets the blue theme color; every other state,
                // including null, gets gray.
                if(!UserDevicesBean.LIVING_STRING.equals(mUserDevicesBean.getIsOnlineState())) {
                    deviceOnline.setTextColor(BaseApplication.application.getResources().getColor(R.color.common_theme_gray_text));
                }else{
                    deviceOnline.setTextColor(BaseApplication.application.getResources().getColor(R.color.common_theme_blue_text));
                }

                ImageView alertPic = (ImageView) holder.getView(R.id.alertPic);
                ImageView statusPic = (ImageView) holder.getView(R.id.statusPic);
                // Both icons are reset to GONE first, so the alert icon shows only when the check
                // below turns it back on for this device.
                if (alertPic != null) {
                    alertPic.setVisibility(View.GONE);
                    statusPic.setVisibility(View.GONE);
                }
                AltStaInfo altStaInfo = null;
                // The chain goes from identifier data to properties info to alert-status info and
                // stops at the first null. It is tried only when the state text is 在线 or "--".
                if (mUserDevicesBean != null && ("在线".equals(mUserDevicesBean.getIsOnlineState()) || "--".equals(mUserDevicesBean.getIsOnlineState())) &&
                        mUserDevicesBean.getIdentifierData() != null && mUserDevicesBean.getIdentifierData().getPropertiesInfo() != null && mUserDevicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo() != null) {
                    altStaInfo = mUserDevicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo();
                    LogPlusMult.i(" altStaInfo : " + altStaInfo.toString());
                    // alertStatus is compared as a string: "1" shows the alert icon, while "0" or
                    // null leaves it hidden.
                    if (altStaInfo != null && "1".equals(altStaInfo.alertStatus) && alertPic != null) {
                        alertPic.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
