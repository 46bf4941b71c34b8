/*
 * Binds complaint type entries to single-select rows, each a TextView showing the type's label
 * over the type's background drawable. Both label and background come from the item's string
 * field.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.ComplaintData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class ComplaintAdapter extends SingleSelectAdapter {

    public ComplaintAdapter(Context context) {
        super(context);
        //添加多布局对应的类型
        addItemType(1, R.layout.item_complaint);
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
        // The base binding runs before the label is set.
        super.notifyItemChange(holder, position, item);
        if (item instanceof ComplaintData) {
            final ComplaintData fileName = (ComplaintData) item;
            TextView textView = (TextView) holder.getView(R.id.mTextView);
            // Text and background are set together and only when the label is non-empty; an empty
            // label leaves both as they were on the view.
            if (!TextUtils.isEmpty(fileName.string.getTypeStr())) {
                textView.setText(fileName.string.getTypeStr());
                textView.setBackgroundResource(fileName.string.getDrawableId());
            }
        }
    }
}
