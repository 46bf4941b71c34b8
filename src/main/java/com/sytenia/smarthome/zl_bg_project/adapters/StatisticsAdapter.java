/*
 * Shows per-project statistics from StatisticsAdapterData items in a single-select list. Each row
 * has a project name, a message, and three counts taken from projectInts: handled, in-handling and
 * unhandled. Binding goes from onBindItemHolder to notifyItemChange, after the base class binds.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.StatisticsAdapterData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class StatisticsAdapter extends SingleSelectAdapter {
    public StatisticsAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_statistics);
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

        if (item instanceof StatisticsAdapterData) {
            StatisticsAdapterData mData = (StatisticsAdapterData) item;

            TextView mProjectName = (TextView) holder.getView(R.id.mProjectName);
            TextView mProjectMessage = (TextView) holder.getView(R.id.mProjectMessage);
            // Name and message are set only when non-null, leaving the view's earlier text
            // otherwise. The three counts below are always written.
            if (mData != null && mData.projectName != null) {
                mProjectName.setText(mData.projectName);
            }

            if (mData != null && mData.projectMessage != null) {
                mProjectMessage.setText(mData.projectMessage);
            }

            TextView mProcessed, mProcessing, mUnprocessed;

             mProcessed = (TextView) holder.getView(R.id.mProcessed);
             mProcessing = (TextView) holder.getView(R.id.mProcessing);
             mUnprocessed = (TextView) holder.getView(R.id.mUnprocessed);

             // Each count goes through String.valueOf, so for example a handledNum of 3 shows as
             // "3". An int passed straight to setText would be taken as a string resource id.
             mProcessed.setText(String.valueOf(mData.projectInts.handledNum));
             mProcessing.setText(String.valueOf(mData.projectInts.inHandledNum));
             mUnprocessed.setText(String.valueOf(mData.projectInts.unhandledNum));
        }
    }
}
