/*
 * Lists gateways by display name. Type 1 items go to notifyItemChange, which shows the nickname
 * when it is set, otherwise the device name, otherwise a fixed fallback label.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetGatewayInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class GatewayAdapter extends SingleSelectAdapter {

    public GatewayAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_gateway);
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
        if (multipleItem instanceof GetGatewayInfo.ArrayBean) {
            GetGatewayInfo.ArrayBean arrayBean = (GetGatewayInfo.ArrayBean) multipleItem;
            TextView mTextView = helper.getView(R.id.mTextView);
            // TextUtils.isEmpty treats null and an empty string alike. With an empty nickname and
            // a set deviceName, the row shows the device name. With a set nickname, it shows the
            // nickname whatever deviceName holds. With both empty, it shows the fallback text.
            if (TextUtils.isEmpty(arrayBean.nickname)) {
                if (TextUtils.isEmpty(arrayBean.deviceName)) {
                    mTextView.setText("未知网关");
                } else {
                    mTextView.setText(arrayBean.deviceName);
                }
            } else {
                // This branch runs only when the nickname is not empty, so it always shows the
                // nickname.
                if (TextUtils.isEmpty(arrayBean.nickname)) {
                    mTextView.setText("未知网关");
                } else {
                    mTextView.setText(arrayBean.nickname);
                }
            }
        }
    }
}
