/*
 * Binds convenience entries to single-select rows showing an image, a name and a price-style
 * value, all read from the item's fields.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.ConvenienceData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class ConvenienceAdapter extends SingleSelectAdapter {

    public ConvenienceAdapter(Context context) {
        super(context);
        //添加多布局对应的类型
        addItemType(1, R.layout.item_convenience);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            //正常布局
            case 1:
                notifyItemChange(holder, position, item);
                break;
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder holder, final int position, MultipleItem item) {
        // The base binding runs before this class fills the image and texts.
        super.notifyItemChange(holder, position, item);
        if (item instanceof ConvenienceData) {
            final ConvenienceData fileName = (ConvenienceData) item;
            ImageView mImageView4 = (ImageView) holder.getView(R.id.mImageView);
            TextView mPriceName = (TextView) holder.getView(R.id.mPriceName);
            TextView mPrice = (TextView) holder.getView(R.id.mPrice);
            // 0 is not a valid Android resource id, so it is treated as no image and the view
            // keeps its current drawable.
            if (fileName.imgResoure != 0) {
                mImageView4.setImageResource(fileName.imgResoure);
            }
            // A null or empty name leaves the existing text in place.
            if (!TextUtils.isEmpty(fileName.imgName)) {
                mPriceName.setText(fileName.imgName);
            }
            // Always written; String.valueOf turns the value into text whatever its type, so this
            // view is refreshed on every bind.
            mPrice.setText(String.valueOf(fileName.imgMessage));
        }
    }
}
