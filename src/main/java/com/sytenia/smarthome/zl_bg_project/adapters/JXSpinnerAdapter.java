/*
 * Lists JX entries by name. Type 1 items go to notifyItemChange, which writes each JXArrayData's
 * mJXName into the deviceName text view.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.JXArrayData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class JXSpinnerAdapter extends SingleSelectAdapter {

    public JXSpinnerAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_jx_spinner);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder helper, int position) {
        MultipleItem multipleItem = getDataList().get(position);
        int type = multipleItem.getItemType();
        switch (type) {
            case 1:
                notifyItemChange(helper, position, multipleItem);
                break;
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder helper, int position, MultipleItem multipleItem) {
        super.notifyItemChange(helper, position, multipleItem);
        // Items of other classes get only the base binding from super.notifyItemChange.
        if (multipleItem instanceof JXArrayData) {
            JXArrayData jxArrayData = (JXArrayData) multipleItem;
            TextView deviceName = helper.getView(R.id.deviceName);
            if (jxArrayData != null){
                // A null mJXName leaves the view's existing text in place.
                if (jxArrayData.mJXName!= null){
                    deviceName.setText(jxArrayData.mJXName);
                }
            }

        }
    }

}
