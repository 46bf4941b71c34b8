/*
 * Binds one row per payment record inside a month's nested list, showing the icon, name, pay date
 * and formatted amount. onBindItemHolder sends type 1 rows to notifyItemChange, which runs the
 * base binding and then fills the views only for LifePaymentListInfo.RecordsBean items.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.LifePaymentListInfo;
import com.sytenia.smarthome.zl_bg_project.utils.ServiceUtils;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class LifePaymentListMonthAdapter extends SingleSelectAdapter {

    public LifePaymentListMonthAdapter(Context c) {
        super(c);
        // Type 1 is the only registered row type.
        addItemType(1, R.layout.item_lifepaymentlistmonth);

    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);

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

        // Items of any other class get only the base class binding.
        if (item instanceof LifePaymentListInfo.RecordsBean) {
            LifePaymentListInfo.RecordsBean data = (LifePaymentListInfo.RecordsBean) item;

            ImageView mImageView = holder.getView(R.id.mImageView);
            // The name sets both the icon, through ServiceUtils.getPicReouse, and the label. An
            // empty name clears both.
            if (!TextUtils.isEmpty(data.name)) {
                mImageView.setImageResource(ServiceUtils.getPicReouse(data.name));
            } else {
                mImageView.setImageDrawable(null);
            }
            TextView mName = holder.getView(R.id.mName);
            TextView mData = holder.getView(R.id.mData);
            TextView mPrice = holder.getView(R.id.mPrice);

            if (!TextUtils.isEmpty(data.name)) {
                mName.setText(String.valueOf(data.name));

            } else {
                mName.setText("");
            }
            // An empty payDate leaves the date view holding its earlier text.
            if (!TextUtils.isEmpty(data.payDate)) {
                mData.setText(String.valueOf(data.payDate));

            }

            // costNumber + "" turns the amount into a string, and String.format puts it into the
            // project_amount_month template. The outer String.valueOf returns that same string.
            mPrice.setText(String.valueOf(String.format(mContext.getResources().getString(R.string.project_amount_month), data.costNumber + "")));


        }
    }
}
