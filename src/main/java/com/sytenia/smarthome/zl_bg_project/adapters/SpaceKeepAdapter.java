/*
 * Shows a single-select set of numbered SpaceKeepAdapterData boxes, some of which can be locked as
 * finished. setBtnFinish records locked positions in mCheckedTagEable. Each bind then reads that
 * array to style the box, enable or disable it, and clear its selection in the base class's
 * mCheckedTagArray. A tap on an unlocked box goes to the base listener with its position and item;
 * a tap on a locked one shows a toast instead.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.SpaceKeepAdapterData;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;
import library.common.util.ToastUtils;

public class SpaceKeepAdapter extends SingleSelectAdapter {

    /**
     * Holds the positions marked finished. Keys are adapter positions, not item identities.
     * SparseBooleanArray.get gives false for any position never put, so every box starts unlocked.
     */
    protected SparseBooleanArray mCheckedTagEable = new SparseBooleanArray();

    public SpaceKeepAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_spacekeep);

    }

    /**
     * 完成的点
     * @param posArray 传入数组  进行数据更新
     */

    public void setBtnFinish(int[] posArray) {
        // Only values from 0 to one below the data size are marked; others are skipped. For
        // example, with 5 items and posArray {0, 2, 7}, positions 0 and 2 are locked and 7 is
        // ignored. Duplicates just set the same key again, and nothing here unlocks a position set
        // earlier.
        for (int i = 0; i < posArray.length; i++) {
            for (int k = 0; k < mDataList.size(); k++) {
                if (posArray[i] == k) {
                    mCheckedTagEable.put(k, true);//标成禁止状态
                }
            }
        }
        notifyDataChangeItem();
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
    protected void notifyItemChange(SuperViewHolder holder, final int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);

        if (item instanceof SpaceKeepAdapterData) {
            final SpaceKeepAdapterData topData = (SpaceKeepAdapterData) item;

            TextView mTextView = (TextView) holder.getView(R.id.mTextView);
            TextView mTextPosition = (TextView) holder.getView(R.id.mTextPosition);

            // postionChoose goes through String.valueOf, so a number reaches setText as its text
            // form rather than as a resource id.
            mTextPosition.setText(String.valueOf(topData.postionChoose));

            // The listener is replaced on each bind and checks the locked flag when the tap
            // happens, not when the listener was set. The position it reports is the one captured
            // at this bind.
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 判断点击的不是不可点击状态的框 则执行 否则不行
                    if (!mCheckedTagEable.get(position)) {
                        if (mListener == null) return;
                        mListener.onClick(position, topData);
                    } else {
                        ToastUtils.showToast(mContext, "当前为不可选状态", Toast.LENGTH_SHORT);
                    }
                }
            });

            // 已完成的项设为不可点击，并取消其选中状态
            if (mCheckedTagEable.get(position)) {
                LogPlus.e("top 按钮为 完成状态 : " + position);
                // Both branches set the background and the enabled state, so a recycled view that
                // showed a locked box is restored when it shows an unlocked one.
                mTextView.setBackgroundResource(R.drawable.btn_white_green_dark_eable);
                mTextView.setEnabled(false);
                mCheckedTagArray.put(position, false);
            } else {
                mTextView.setBackgroundResource(R.drawable.btn_white_green_dark);
                mTextView.setEnabled(true);
            }
        }

    }

}
