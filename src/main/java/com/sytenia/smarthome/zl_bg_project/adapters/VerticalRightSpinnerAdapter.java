/*
 * Binds the right column of a single-select vertical menu, where each row of item type 1 uses the
 * right spinner layout and shows the area name of a SyncTreeAddressInfo.ArrayBean.ChildrenBeanX
 * entry. onBindItemHolder passes type-1 rows to notifyItemChange, which calls the base
 * notifyItemChange before setting the text.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.SyncTreeAddressInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

/**
 * 单选右侧竖向菜单
 */
public class VerticalRightSpinnerAdapter extends SingleSelectAdapter {

    public VerticalRightSpinnerAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_right_verticalspinner);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);
        if (item.getItemType() == 1) {
            notifyItemChange(holder, position, item);
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder holder, final int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);
        // Items of any other class get only the base binding, and a null areaName leaves whatever
        // text the recycled row already showed.
        if (item instanceof SyncTreeAddressInfo.ArrayBean.ChildrenBeanX) {
            final SyncTreeAddressInfo.ArrayBean.ChildrenBeanX dmShortInfo = (SyncTreeAddressInfo.ArrayBean.ChildrenBeanX) item;
            TextView mTextView = holder.getView(R.id.mTextView);
            if (dmShortInfo != null && dmShortInfo.areaName != null) {
                mTextView.setText(dmShortInfo.areaName);
            }
        }
    }
}
