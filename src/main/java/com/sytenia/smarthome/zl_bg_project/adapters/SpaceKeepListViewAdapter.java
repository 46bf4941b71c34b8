/*
 * Lists SpaceKeepListViewData entries as text rows in a single-select list, with the selected row
 * drawn larger and bold. Selection is read from the base class's mCheckedTagArray on each bind.
 * Both states set size and weight, so recycled rows are reset.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.SpaceKeepListViewData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class SpaceKeepListViewAdapter extends SingleSelectAdapter {

    public SpaceKeepListViewAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.home_spacekeeplist_item);

    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            case 1:
                notifyItemChange(holder,position,item);
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);
        if (item instanceof SpaceKeepListViewData){
            SpaceKeepListViewData data = (SpaceKeepListViewData) item;
            TextView mTextView = (TextView) holder.getView(R.id.mTextView);
            // A null mSpaceKeepStr leaves the text view as it was.
            if (data != null && data.mSpaceKeepStr != null) {
                mTextView.setText(data.mSpaceKeepStr);
            }

            // 选中状态 利用父类的mCheckedTagArray
            if (mCheckedTagArray.get(position)) {
                // getDimension returns the dimension already converted to pixels, so the size is
                // given in COMPLEX_UNIT_PX; giving it as sp would scale it a second time. The
                // selected row uses normal_7sp and the others use normal_6sp.
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.normal_7sp));
                mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.normal_6sp));
                mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

        }
    }
}
