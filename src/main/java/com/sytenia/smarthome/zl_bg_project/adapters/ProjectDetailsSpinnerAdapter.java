/*
 * Fills option rows, item type 1 cast to SpinnerData, with each option's text in a single text
 * view. The text is set only when mSpinnerStr is non-null.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.SpinnerData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class ProjectDetailsSpinnerAdapter extends SingleSelectAdapter {

    public ProjectDetailsSpinnerAdapter(Context context){
        super(context);
        // Registers the option row layout for item type 1; onBindItemHolder binds no other type.
        addItemType(1, R.layout.item_rojectdetailsspinner);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            case 1:
                notifyItemChange(holder, position, item);
                break;
            default:
                break;
        }
    }

    @Override
    protected void notifyItemChange(final SuperViewHolder holder, final int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);
        if (item instanceof SpinnerData) {
            final SpinnerData data = (SpinnerData) item;
            TextView mTextView = (TextView) holder.getView(R.id.mTextView);
            // A null option string leaves the text view as it was from its previous binding.
            if(data != null && data.mSpinnerStr != null){
                mTextView.setText(data.mSpinnerStr);
            }
        }
    }
}
