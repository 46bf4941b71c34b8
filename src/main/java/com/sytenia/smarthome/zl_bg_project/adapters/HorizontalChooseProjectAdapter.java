/*
 * Shows area names for child nodes of an address tree. It extends PageAdapter and registers
 * item_horizontalchoose for type 1. Type 1 items go to notifyItemChange, which writes the areaName
 * of a ChildrenBean item into the row's text view.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.SyncTreeAddressInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.PageAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class HorizontalChooseProjectAdapter extends PageAdapter {

    public HorizontalChooseProjectAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_horizontalchoose);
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
    protected void notifyItemChange(SuperViewHolder helper, final int position, MultipleItem multipleItem) {
        super.notifyItemChange(helper, position, multipleItem);
        // Only the innermost ChildrenBean class is bound; items of other classes get only the base
        // class binding.
        if (multipleItem instanceof SyncTreeAddressInfo.ArrayBean.ChildrenBeanX.ChildrenBean) {
            SyncTreeAddressInfo.ArrayBean.ChildrenBeanX.ChildrenBean childrenBeanX = (SyncTreeAddressInfo.ArrayBean.ChildrenBeanX.ChildrenBean) multipleItem;

            TextView mTextView = helper.getView(R.id.mTextView);
            if (childrenBeanX != null) {
                // A null areaName leaves the text the view already shows.
                if (childrenBeanX.areaName != null) {
                    mTextView.setText(childrenBeanX.areaName);
                }
            }
        }
    }

}
