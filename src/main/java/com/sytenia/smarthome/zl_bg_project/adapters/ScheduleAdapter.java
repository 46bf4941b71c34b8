/*
 * Lists project nodes from ProjectNodeListInfo.RecordsBean items in a single-select list, showing
 * each node's name and drawing the selected row in bold. Selection lives in the base class's
 * mCheckedTagArray, keyed by adapter position, and is read on every bind.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProjectNodeListInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class ScheduleAdapter extends SingleSelectAdapter {
    public ScheduleAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_schedule);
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

        if (item instanceof ProjectNodeListInfo.RecordsBean) {
            final ProjectNodeListInfo.RecordsBean data = (ProjectNodeListInfo.RecordsBean) item;

            TextView mTextView = (TextView) holder.getView(R.id.mTextView);
            // A null name leaves the text view unchanged, so a recycled row can keep its earlier
            // text.
            if (data != null && data.name != null) {
                mTextView.setText(data.name);
            }
            // SparseBooleanArray.get returns false for a position never stored, so rows start in
            // normal weight. Both branches set the typeface, so a recycled view that was bold is
            // reset when it shows an unselected row.
            if(mCheckedTagArray.get(position)) {
                mTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            } else {
                mTextView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
        }
    }

}
