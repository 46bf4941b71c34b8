/*
 * Binds pages of FeedBackListInfo.ArrayBean feedback records. Each row shows the content as a
 * title, the prodesc text below it and a shortened buydate. PageAdapter's own binding runs before
 * these views are filled.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.FeedBackListInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.PageAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class FeedBackRecordListAdapter extends PageAdapter {

    public FeedBackRecordListAdapter(Context context) {
        super(context);

        addItemType(1, R.layout.item_feedbacklist);
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        // The position indexes getDataList directly; only type 1 items are bound.
        final MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            case 1:
                notifyItemChange(holder, position, item);
                break;
        }
    }

    @Override
    protected void notifyItemChange(final SuperViewHolder holder, final int position, final MultipleItem item) {
        super.notifyItemChange(holder, position, item);
        if (item instanceof FeedBackListInfo.ArrayBean) {
            FeedBackListInfo.ArrayBean arrayBean = (FeedBackListInfo.ArrayBean) item;
            TextView mTextView = holder.getView(R.id.contentTitle);
            TextView modelTextView = holder.getView(R.id.contentData);
            TextView timeTextView = holder.getView(R.id.contentTime);

            LogPlusMult.i( " arrayBean :" + arrayBean.toString());

            if (arrayBean != null) {

                // prodesc is written only when content is non-empty, and neither text is cleared
                // otherwise, so a row with empty content keeps what its view showed before.
                if (!TextUtils.isEmpty(arrayBean.content)) {
                    mTextView.setText(arrayBean.content);
                    // A non-empty content with an empty prodesc likewise leaves the earlier
                    // prodesc text in place.
                    if (!TextUtils.isEmpty(arrayBean.prodesc)) {
                        modelTextView.setText(arrayBean.prodesc);
                    }
                }

                // This keeps the first 10 characters. A shorter buydate is shown whole, a missing
                // one as empty text.
                String buydate = arrayBean.buydate;
                timeTextView.setText(buydate != null && buydate.length() > 10 ? buydate.substring(0, 10) : buydate);
            }

        }
    }

}
