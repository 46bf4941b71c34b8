/*
 * Binds a list of FeatureData items, each shown as disabled text in the item_feature layout.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.FeatureData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.BaseMultiAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class FeatureAdapter extends BaseMultiAdapter {

    public FeatureAdapter(Context context) {
        super(context);

        addItemType(1, R.layout.item_feature);
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        final MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            case 1:
                notifyItemChange(holder, position, item);
                break;
        }
    }

    protected void notifyItemChange(final SuperViewHolder holder, final int position, final MultipleItem item) {
        if (item instanceof FeatureData) {
            FeatureData featureData = (FeatureData) item;
            TextView mTextView = holder.getView(R.id.mTextView);

            if (featureData != null && featureData.mFeature != null) {

                mTextView.setText(featureData.mFeature);
                // The view is disabled only when mFeature is non-null, so a row with no feature
                // keeps the enabled state and text its view had before.
                mTextView.setEnabled(false);

            }

        }
    }

}
