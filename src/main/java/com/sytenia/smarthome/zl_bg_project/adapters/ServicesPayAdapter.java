/*
 * Lists paid service options from ServicesPayData items in a single-select list, with a name and a
 * price on each row. Binding runs from onBindItemHolder to notifyItemChange, which lets the base
 * class bind first.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.ServicesPayData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class ServicesPayAdapter extends SingleSelectAdapter {

    public ServicesPayAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_servicespay);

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

        if (item instanceof ServicesPayData) {
            ServicesPayData data = (ServicesPayData) item;

            TextView mName = (TextView) holder.getView(R.id.mName);
            // A null payName leaves the name view's earlier text in place.
            if (data != null && data.payName != null) {
                mName.setText(data.payName);
            }
            // payPrice is written through String.valueOf, so the view gets its text form; for
            // example, 99 becomes "99". A number handed straight to setText(int) would be looked
            // up as a string resource id instead. A null price leaves the view as it was.
            TextView mPrice = (TextView) holder.getView(R.id.mPrice);
            if (data != null && data.payPrice != null) {
                mPrice.setText(String.valueOf(data.payPrice));
            }

        }
    }
}
