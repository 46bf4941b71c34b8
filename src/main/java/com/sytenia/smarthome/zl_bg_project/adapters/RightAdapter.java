/*
 * Binds a single-select list of RightData items, each shown as one line of text holding its
 * timeStr. onBindItemHolder passes type-1 items to notifyItemChange, which runs the base binding
 * before setting the text.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.RightData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class RightAdapter extends SingleSelectAdapter {

    public RightAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_right);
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

        if (item instanceof RightData) {
            RightData data = (RightData) item;
            TextView mTextView = (TextView) holder.getView(R.id.mTextView);

            // TextUtils.isEmpty is true for both null and an empty string. Either case leaves the
            // text view as it was, for example holding what a recycled row showed before.
            if (!TextUtils.isEmpty(data.timeStr)) {
                mTextView.setText(data.timeStr);
            }
        }

    }
}
