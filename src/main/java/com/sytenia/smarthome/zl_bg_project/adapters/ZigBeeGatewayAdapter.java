/*
 * Binds gateway rows of a single-select list to UserDevicesBean entries, showing name, room,
 * online state and category icon, and turns a row tap into a bind callback. notifyItemChange runs
 * the base single-select binding, fills the views with fallbacks for a missing name and room, and
 * sets a click listener that inspects the firmware version string. The listener reports isBind as
 * true only when that string ends in "Md" or "Ma", and false in every other case, including an
 * empty or one-character version.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.my.mymvvm.base.BaseApplication;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class ZigBeeGatewayAdapter extends SingleSelectAdapter {
    /**
     * Only receiver of row taps; if null, taps on gateway rows do nothing.
     */
    private OnZigbeeBindListener bindListener;

    public interface OnZigbeeBindListener {
        /**
         * Receives the tapped gateway bean and the result of the firmware suffix check.
         */
        public void ZigbeeBindClick(UserDevicesBean userDevicesBean, boolean isBind);
    }

    public void setOnZigbeeBindListener(OnZigbeeBindListener bindListener) {
        this.bindListener = bindListener;
    }

    public ZigBeeGatewayAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_zigbee_gateway);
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
        if (item instanceof UserDevicesBean) {
            final UserDevicesBean arrayBean = (UserDevicesBean) item;
            LogPlus.i("arrayBean :" + arrayBean.toString());
            TextView tvName = holder.getView(R.id.mTextView);//设备名称
            TextView mTextCode = holder.getView(R.id.mTextCode);//设备code
            TextView deviceRoom = holder.getView(R.id.deviceRoom);//设备所在房间
            TextView deviceOnline = holder.getView(R.id.deviceOnline);//设备是否在线
            ImageView gw_img = holder.getView(R.id.gw_img);//图标
            String deviceName = arrayBean.getNickName();
            // An empty or null nickname shows the fixed 未知网关 label instead.
            if (TextUtils.isEmpty(deviceName))
                tvName.setText("未知网关");
            else
                tvName.setText(deviceName);
            // The code view is hidden on every bind; the null check covers a layout without
            // mTextCode.
            if (mTextCode != null)
                mTextCode.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(arrayBean.getRoomName())) {
                deviceRoom.setText(arrayBean.getRoomName());
            } else {
                deviceRoom.setText("全屋");
            }
            // The state string is shown as-is; it is coloured blue only when it equals
            // UserDevicesBean.LIVING_STRING, gray otherwise.
            deviceOnline.setText(arrayBean.getIsOnlineState());
            if (!UserDevicesBean.LIVING_STRING.equals(arrayBean.getIsOnlineState())) {
                deviceOnline.setTextColor(BaseApplication.application.getResources().getColor(R.color.common_theme_gray_text));
            } else {
                deviceOnline.setTextColor(BaseApplication.application.getResources().getColor(R.color.common_theme_blue_text));
            }
            // Glide shows device_imageload while loading and on failure, and caches the result on
            // disk.
            Glide.with(mContext).load(arrayBean.getCategoryImage()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.device_imageload).placeholder(R.mipmap.device_imageload).into(gw_img);
            // A new listener replaces any earlier one on the recycled itemView, so each tap uses
            // the bean bound last.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(arrayBean.getFirmwareVersion())) {
                        String str = arrayBean.getFirmwareVersion();
                        String nowstr = null;
                        // Versions shorter than two characters cannot carry the suffix and go to
                        // the false branch; e.g. "1.0Md" yields substring(3, 5) = "Md", so isBind
                        // is true, while "1.0" yields ".0" and false.
                        if(str.length() >= 2){
                            nowstr = str.substring(str.length() - 2, str.length());
                            if (!TextUtils.isEmpty(str) && (nowstr.equals("Md") || nowstr.equals("Ma"))) {
                                if (bindListener != null) {
                                    bindListener.ZigbeeBindClick(arrayBean, true);
                                }
                            } else {
                                if (bindListener != null) {
                                    bindListener.ZigbeeBindClick(arrayBean, false);
                                }
                            }
                        }else{
                            if (bindListener != null) {
                                bindListener.ZigbeeBindClick(arrayBean, false);
                            }
                        }
                    }else{
                        //进入绑定码绑定界面
                        if (bindListener != null) {
                            bindListener.ZigbeeBindClick(arrayBean, false);
                        }
                    }
                }
            });
        }
    }

}
