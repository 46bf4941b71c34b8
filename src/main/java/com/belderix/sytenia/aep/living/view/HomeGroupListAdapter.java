/*
 * Renders home groups in a single-selection RecyclerView adapter. It registers one row layout for
 * item type 1 and draws each group's name in bold when its row is selected, and in normal weight
 * otherwise.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;
import com.my.mymvvm.common.bean.oldsmarthome.NewGroupListBean;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class HomeGroupListAdapter extends SingleSelectAdapter {
    public HomeGroupListAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.home_group_item);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);
        int viewType = item.getItemType();
        // Only type 1 is bound; items of any other type get no binding here.
        switch (viewType) {
            case 1:
                notifyItemChange(holder, position, item);
                break;
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        // The superclass runs first, and the row's selected flag is read afterward from the item
        // view.
        super.notifyItemChange(holder, position, item);
        if (item instanceof NewGroupListBean.DataBean) {
            NewGroupListBean.DataBean groupBean = (NewGroupListBean.DataBean) item;
            TextView name = (TextView) holder.getView(R.id.homegroupitemname);
            name.setText(groupBean.groupName);

            boolean isSelect = holder.itemView.isSelected();
            if (isSelect) {
                // The size is 16 in both branches; only the typeface changes with selection.
                name.setTextSize(16);
                name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //粗体
            } else {
                name.setTextSize(16);
                name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //默认

            }
        }
    }
}
