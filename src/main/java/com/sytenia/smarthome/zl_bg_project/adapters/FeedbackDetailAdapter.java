/*
 * Shows feedback reply rows. The constructor maps item type 1 to the feedback detail layout.
 * onBindItemHolder reads each item's type from the base adapter's data list and sends type 1 to
 * notifyItemChange, which writes the reply's remark and operate time into the row's two text
 * views.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.FeedBackListInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class FeedbackDetailAdapter extends SingleSelectAdapter {

    public FeedbackDetailAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_feedbackdetail);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder helper, int position) {
        MultipleItem multipleItem = getDataList().get(position);
        int type = multipleItem.getItemType();
        switch (type) {
            case 1:
                notifyItemChange(helper, position, multipleItem);
                break;
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder helper, final int position, MultipleItem multipleItem) {
        super.notifyItemChange(helper, position, multipleItem);
        // Items that are not reply beans get only the base class binding. This instanceof check is
        // what lets the cast on the next line succeed.
        if (multipleItem instanceof FeedBackListInfo.ArrayBean.RpsBean) {
            FeedBackListInfo.ArrayBean.RpsBean rpsBean = (FeedBackListInfo.ArrayBean.RpsBean) multipleItem;
            TextView contentStr = helper.getView(R.id.contentStr);

            TextView contentData = helper.getView(R.id.contentData);

            if (rpsBean != null) {
                // A null remark or operate time leaves whatever text the view already holds.
                if (rpsBean.remark != null) {
                    contentStr.setText(rpsBean.remark);
                }
            }

            if (rpsBean != null) {
                if (rpsBean.operatetime != null) {
                    contentData.setText(rpsBean.operatetime);
                }
            }

        }
    }

}
