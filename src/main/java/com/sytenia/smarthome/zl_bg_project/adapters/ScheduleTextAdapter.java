/*
 * Shows rows in a single-select list where only the selected row's inner layout is visible. No
 * data is read from a ScheduleTextBean here; only its type and position matter.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.ScheduleTextBean;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class ScheduleTextAdapter extends SingleSelectAdapter {
    public ScheduleTextAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_schedule_text);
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


        if (item instanceof ScheduleTextBean) {

            LinearLayout mLinearLayout = (LinearLayout) holder.getView(R.id.mLinearLayout);

            // An unselected row's layout is INVISIBLE, not GONE, so rows keep the same size as the
            // selection moves. Positions never stored in mCheckedTagArray count as unselected.
            if(mCheckedTagArray.get(position)) {
                mLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mLinearLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
