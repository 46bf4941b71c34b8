/*
 * Lists process steps, binding item type 1 as ProcessRecyclerData into a single text view. The
 * step's processType picks one of three string resources and a matching drawable shown at the
 * start of the text. The step number mProcessPosition is converted to a string and formatted into
 * the chosen string.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.ProcessRecyclerData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class ProcessRecyclerAdapter extends SingleSelectAdapter {
    /**
     * Each state maps to its own format string and drawable in notifyItemChange.
     */
    public enum ProcessType {
        PROCESSED, //已处理
        PROCESSING, //处理中
        UNPROCESSED //未处理
    }
    public ProcessRecyclerAdapter(Context context){
        super(context);
        // Registers the step row layout for item type 1; no other type is bound.
        addItemType(1, R.layout.item_processrecycler);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            case 1:
                notifyItemChange(holder, position, item);
                break;
            default:
                break;
        }
    }

    @Override
    protected void notifyItemChange(final SuperViewHolder holder, final int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);
        if (item instanceof ProcessRecyclerData) {
            final ProcessRecyclerData data = (ProcessRecyclerData) item;
            TextView mTextView = (TextView) holder.getView(R.id.mTextView);
            // Each case sets both the text and the drawable, so a recycled row switches state
            // fully. Switching requires a non-null processType.
            switch (data.processType) {
                case PROCESSED:
                    // String.format puts the step number into the resource's placeholder; for
                    // example, position 2 inserts "2". The drawable is placed on the left at its
                    // intrinsic size.
                    mTextView.setText(String.format(mContext.getResources().getString(R.string.project_details_processed), String.valueOf(data.mProcessPosition)));
                    mTextView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.processed_bg), null, null, null);
                    break;
                case PROCESSING:
                    mTextView.setText(String.format(mContext.getResources().getString(R.string.project_details_processing), String.valueOf(data.mProcessPosition)));
                    mTextView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.processing_bg), null, null, null);
                    break;
                case UNPROCESSED:
                    mTextView.setText(String.format(mContext.getResources().getString(R.string.project_details_unprocessed), String.valueOf(data.mProcessPosition)));
                    mTextView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.unprocessed_bg), null, null, null);
                    break;
            }
        }
    }
}
