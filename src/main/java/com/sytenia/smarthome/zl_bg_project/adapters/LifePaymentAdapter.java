/*
 * Binds payment entries in a single-select list. Each type 1 row shows an icon and a label taken
 * from the entry's name, and then either the amount due with an extra marker view or a paid label.
 * onBindItemHolder sends each row to notifyItemChange by its type. notifyItemChange runs the base
 * binding first and then fills the views only for GetPaymentInfo.PaymentBean items.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetPaymentInfo;
import com.sytenia.smarthome.zl_bg_project.utils.ServiceUtils;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class LifePaymentAdapter extends SingleSelectAdapter {


    public LifePaymentAdapter(Context c) {
        super(c);
        // Only type 1 is registered, and onBindItemHolder binds only this type. Rows of any other
        // type keep their layout as inflated.
        addItemType(1,R.layout.item_lifepayment);

    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);

        switch (item.getItemType()){

            case 1:
                notifyItemChange(holder,position,item);
                break;
            default:
                break;
        }

    }

    @Override
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);

        // Items of any other class get only the base class binding.
        if (item instanceof GetPaymentInfo.PaymentBean){
            GetPaymentInfo.PaymentBean  data= (GetPaymentInfo.PaymentBean) item;
            ImageView mImageView=holder.getView(R.id.mImageView);
            TextView mPriceName=holder.getView(R.id.mPriceName);

            TextView mTextViewCicle=(TextView)holder.getView(R.id.mTextViewCicle);

            TextView mPrice=(TextView)holder.getView(R.id.mPrice);
            // An empty name skips both the icon and the label, so these views keep whatever they
            // held from an earlier bind.
            if(!TextUtils.isEmpty(data.name)){
                mImageView.setImageResource(ServiceUtils.getPicReouse( data.name));
            }

            if(!TextUtils.isEmpty(data.name)){
                mPriceName.setText(data.name);

            }


             // An unpaid entry shows costNumber as text and shows the mTextViewCicle view. A paid
             // entry shows the paid string and sets that view to GONE, so it takes no space in the
             // row.
             if(!data.isPay){
                 mPrice.setText(String.valueOf(data.costNumber));
                 mTextViewCicle.setVisibility(View.VISIBLE);

             }else {
                 mPrice.setText(mContext.getResources().getString(R.string.project_payment_haspay));
                 mTextViewCicle.setVisibility(View.GONE);
             }













        }
    }
}
