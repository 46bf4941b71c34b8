/*
 * Registers one layout for item type ONE, and onBindItemHolder binds only items of that type.
 * Binding first runs the base class's notifyItemChange. It then writes the category name into
 * mTextView when the item is a ProductListInfo.ArrayBean. For any other item class this adapter
 * sets no label text, so the view keeps whatever text it already had.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.TextView;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;
import com.my.mymvvm.common.bean.oldsmarthome.ProductListInfo;
import com.sytenia.smarthome.R;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

/**
 * The product categories of the add-device catalogue, one selectable label each.
 */
public class AddDeviceTypeViewAdapter extends SingleSelectAdapter {

    public AddDeviceTypeViewAdapter(Context context) {
        super(context);
        addItemType(MultipleItem.ONE, R.layout.item_typeevice);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);
        if (item.getItemType() == MultipleItem.ONE) {
            notifyItemChange(holder, position, item);
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);
        if (item instanceof ProductListInfo.ArrayBean) {
            TextView view = (TextView) holder.getView(R.id.mTextView);
            view.setText(((ProductListInfo.ArrayBean) item).getCategoryName());
        }
    }
}
