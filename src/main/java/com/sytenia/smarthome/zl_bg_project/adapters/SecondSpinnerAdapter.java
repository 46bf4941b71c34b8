/*
 * Fills a single-select dropdown with the names of SecondCommonInfo.ArrayBean items.
 * onBindItemHolder sends type-1 items to notifyItemChange, which runs the base binding and then
 * writes the name into the row's text view.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class SecondSpinnerAdapter extends SingleSelectAdapter {
    public SecondSpinnerAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_second_spinner);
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

        if (item instanceof SecondCommonInfo.ArrayBean) {
            SecondCommonInfo.ArrayBean data = (SecondCommonInfo.ArrayBean) item;

            TextView mTextView = (TextView) holder.getView(R.id.mTextView);
            // A null name leaves the text view unchanged, so a recycled row can keep the name of
            // the item it showed before.
            if (data != null && data.name != null) {
                mTextView.setText(data.name);
            }
        }
    }
}
