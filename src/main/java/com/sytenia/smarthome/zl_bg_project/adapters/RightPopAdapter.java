/*
 * Binds a single-select menu of RightPopData entries, each with an icon, a name and a separator
 * line beneath. The icon comes from mPicID and is set as the image view's background. The
 * separator is hidden for one particular entry.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.RightPopData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class RightPopAdapter extends SingleSelectAdapter {

    public RightPopAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_rightpop);
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            case 1:
                notifyItemChange(holder, position, item);
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);

        if (item instanceof RightPopData) {
            RightPopData data = (RightPopData) item;

            ImageView mImageView = (ImageView) holder.getView(R.id.mImageView);
            TextView mTextView = (TextView) holder.getView(R.id.mTextView);
            View mTempView = holder.getView(R.id.right_pop_line);
            // mPicID is used as a drawable resource id and set as the background, not as the image
            // source.
            mImageView.setBackgroundResource(data.mPicID);
            mTextView.setText(data.mName);
            // The entry carrying the batch-add label gets an invisible separator. INVISIBLE rather
            // than GONE keeps its space, so every row stays the same height. Any other name turns
            // the line back on, and both branches set visibility so a recycled row is always
            // reset.
            if (data.mName.equals("批量添加")) {
                mTempView.setVisibility(View.INVISIBLE);
            } else {
                mTempView.setVisibility(View.VISIBLE);
            }
        }
    }
}
