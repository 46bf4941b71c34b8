/*
 * Renders each device's bind result as a row in a single-select list, binding item type 1 as
 * BindAndUseData. Each bind switches the row between a success look and a failure look by checking
 * whether the bind status equals 成功 ("success") exactly. Taps on the error-tip icon and the
 * success button go to one ButtonItemClick listener set through setOnButtonItemClick. Until that
 * listener is set, those taps do nothing. Tapping the device name or the copy icon puts the
 * product key and device name on the clipboard and shows a toast.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.BindAndUseData;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;
import com.ruffian.library.RTextView;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class NewBindAndUseAdapter extends SingleSelectAdapter {
    /**
     * One listener shared by all rows. It is read when a row is tapped, not when the row is bound,
     * so a listener set after binding still handles later taps.
     */
    private ButtonItemClick itemClick;

    public NewBindAndUseAdapter(Context context){
        super(context);
        addItemType(1, R.layout.item_new_bindanduser);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Only item type 1 is bound; this method does no binding for any other type.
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
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);
        LogPlusMult.i("Index    position : " + position);
        if (item instanceof BindAndUseData) {
            BindAndUseData bindDeviceBean = (BindAndUseData) item;
            TextView device_name = (TextView) holder.getView(R.id.device_name);

            TextView bind_status = (TextView) holder.getView(R.id.bind_status);
            TextView product_name = (TextView) holder.getView(R.id.product_name);

            ImageView bindstatusicon = (ImageView) holder.getView(R.id.bindstatusicon);

            TextView bind_error_code = (TextView) holder.getView(R.id.bind_error_code);
            RTextView show_room_name = (RTextView) holder.getView(R.id.show_room_name);
            ImageView after_bind_button = (ImageView) holder.getView(R.id.after_bind_button);
            RelativeLayout copy_pk_dn_icon = (RelativeLayout) holder.getView(R.id.copy_pk_dn_icon);
            RelativeLayout show_error_tip_im = (RelativeLayout) holder.getView(R.id.show_error_tip_im);

            if (bindDeviceBean != null) {
                // Holders are recycled, so listeners are replaced on every bind. Each closure
                // captures this row's bean, so a tap acts on the item the row currently shows.
                device_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The copied text puts PK first, e.g. PK:abc    DN:lamp1, while the label
                        // set below puts DN first.
                        String userInfo = "PK:"+ bindDeviceBean.productKey + "    DN:"+ bindDeviceBean.deviceName;
                        BaseUtils.cpToClipe(mContext,userInfo);
                        BaseUtils.showShortToast(mContext,"设备信息已复制到剪切板");
                        LogPlus.i("设备信息已复制到剪切板 : " + userInfo);
                    }
                });
                device_name.setText("DN:" + bindDeviceBean.deviceName + "    PK:" + bindDeviceBean.productKey);
                // Appending an empty string turns a null status into the text "null" instead of
                // throwing.
                bind_status.setText(bindDeviceBean.getBindstatus() + "");
                product_name.setText(bindDeviceBean.getAppProductName());
                // A null or empty room name falls back to 全屋, the whole-house label.
                if(!TextUtils.isEmpty(bindDeviceBean.getRoomName())){
                    show_room_name.setText(bindDeviceBean.getRoomName());
                }else{
                    show_room_name.setText("全屋");
                }


                // Stores the adapter position on the button, so code that holds only the view can
                // find which row it belongs to.
                after_bind_button.setTag(position);

                copy_pk_dn_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The copy icon copies DN first, matching the visible label. Unlike the
                        // name tap above, it writes no log line.
                        String userInfo = "DN:"+ bindDeviceBean.deviceName + "    PK:"+ bindDeviceBean.productKey;
                        BaseUtils.cpToClipe(mContext,userInfo);
                        BaseUtils.showShortToast(mContext,"设备信息已复制到剪切板");
                    }
                });
                show_error_tip_im.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClick != null){
                            itemClick.showErrorTip(bindDeviceBean);
                        }
                    }
                });
                //命令执行成功
                if ("成功".equals(bindDeviceBean.getBindstatus())) {
                    // Success shows the room label and the follow-up button and hides the error
                    // text, copy icon and error tip. The failure branch sets each of these five
                    // views the opposite way, so a recycled row never keeps the other state's
                    // layout.
                    show_room_name.setVisibility(View.VISIBLE);
                    bind_error_code.setVisibility(View.GONE);
                    // Glide loads the local success drawable, with the failure icon as placeholder
                    // and error image. The failure icon shows while the image loads or if loading
                    // fails.
                    Glide.with(mContext)
                            .load(R.drawable.bind_success_icon)
                            .error(R.drawable.bind_faild_icon)
                            .placeholder(R.drawable.bind_faild_icon)
                            .into(bindstatusicon);
                    after_bind_button.setVisibility(View.VISIBLE);
                    copy_pk_dn_icon.setVisibility(View.GONE);
                    show_error_tip_im.setVisibility(View.GONE);
                    after_bind_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(itemClick != null){
                                itemClick.buttonSuccessClick(bindDeviceBean);
                            }
                        }
                    });
                    // The status color is set in both branches, so a reused row never keeps the
                    // other state's color.
                    bind_status.setTextColor(Color.parseColor("#00D0BA"));
                }
                //命令执行失败
                else {
                    // Reached for any status other than exactly 成功, including null, so an unknown
                    // state is drawn as a failure.
                    show_room_name.setVisibility(View.GONE);
                    Glide.with(mContext)
                            .load(R.drawable.bind_faild_icon)
                            .error(R.drawable.bind_faild_icon)
                            .placeholder(R.drawable.bind_faild_icon)
                            .into(bindstatusicon);
                    after_bind_button.setVisibility(View.GONE);
                    copy_pk_dn_icon.setVisibility(View.VISIBLE);
                    show_error_tip_im.setVisibility(View.VISIBLE);
                    after_bind_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(itemClick != null){
                            }
                        }
                    });
                    bind_error_code.setVisibility(View.VISIBLE);
                    // Wraps the message as (错误描述:<message>); a null message shows as the text
                    // "null".
                    bind_error_code.setText("(错误描述:" + bindDeviceBean.getErrorMessage() + ")");
                    bind_status.setTextColor(Color.parseColor("#D81E06"));
                    LogPlus.i("(错误代码:" + bindDeviceBean.getErrorMessage() + ")");
                }
            }
        }
    }

    /**
     * Implemented by the host screen. showErrorTip receives the bean of a failed row whose tip
     * icon was tapped; buttonSuccessClick receives the bean of a successful row whose button was
     * tapped.
     */
    public interface ButtonItemClick {
        void showErrorTip(BindAndUseData bean);
        void buttonSuccessClick(BindAndUseData bean);
    }

    /**
     * Replaces any earlier listener. Passing null turns both callbacks into no-ops, because every
     * tap checks for null first.
     */
    public void setOnButtonItemClick(ButtonItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
