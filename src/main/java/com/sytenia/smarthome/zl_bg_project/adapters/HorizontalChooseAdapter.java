/*
 * Shows a row of zone names taken from HorizontalData items. Each name is paired with a second
 * text view that is visible on every item except the last. Type 1 items go to notifyItemChange,
 * which fills the name, sets that view's visibility and attaches a click handler through
 * MultiClickUtils. The handler reports the position and item to the TextViewClick listener set
 * through setTextViewClickListener.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.HorizontalData;
import com.sytenia.smarthome.zl_bg_project.bean.info.SearchZoneListInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;
import library.common.util.MultiClickUtils;

public class HorizontalChooseAdapter  extends SingleSelectAdapter{
    /**
     * Protected, so subclasses can read or replace it. While it is null, clicks are only logged.
     */
    protected TextViewClick mTextListener;

    public HorizontalChooseAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_verticalchoose2);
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
        if (multipleItem instanceof HorizontalData) {
            final HorizontalData horizontalData = (HorizontalData) multipleItem;
            SearchZoneListInfo.ArrayBean arrayBean = horizontalData.arrayBean;
            TextView mTextView = helper.getView(R.id.mTextView);
            TextView mTextViewVisable = helper.getView(R.id.mTextViewVisable);
            if (arrayBean != null){
                if (arrayBean.name != null){
                    // With four items, positions 0 to 2 show the second view and position 3 hides
                    // it. Both branches set visibility, so a recycled row never keeps an earlier
                    // state. Nothing changes when the zone or its name is null.
                    if (position == getItemCount() - 1){
                        mTextView.setText(arrayBean.name);
                        mTextViewVisable.setVisibility(View.GONE);
                    } else {
                        mTextView.setText(arrayBean.name);
                        mTextViewVisable.setVisibility(View.VISIBLE);
                    }
                }
            }

            // MultiClickUtils receives the view, the listener and the value 1000L. The position
            // and horizontalData captured here are those of this bind.
            MultiClickUtils.onClick(mTextView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogPlusMult.i("SingleSelectAdapter MultiClickUtils position : " +position);
                    if (mTextListener != null) {
                        mTextListener.onClick(position, horizontalData);
                    }
                }}, 1000L);
        }
    }

    public void setTextViewClickListener(TextViewClick textViewClick) {
        mTextListener  = textViewClick;
    }

    public interface TextViewClick {
        public void onClick(int position, Object object);
    }

}
