/*
 * Registers one layout for item type ONE, and onBindItemHolder binds only items of that type.
 * Binding runs the base class's notifyItemChange first. It then puts the tag's tagName into
 * mTextView when the item is an AddTagsData. Items of any other class get no label text from this
 * adapter, so the view keeps what it last showed.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.TextView;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.AddTagsData;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

/**
 * The tags a neighbour-circle post can carry, one selectable label each.
 */
public class AddTagsAdapter extends SingleSelectAdapter {

    public AddTagsAdapter(Context context) {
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
        if (item instanceof AddTagsData) {
            TextView view = (TextView) holder.getView(R.id.mTextView);
            view.setText(((AddTagsData) item).tagName);
        }
    }
}
