/*
 * Shows a single-select list of zones (SearchZoneListInfo.ArrayBean), each with its name, a check
 * mark and an arrow icon. Tapping a row's text passes its position and item to the TextViewClick
 * listener, but only while flag is true. Each selection change through setSingleOptionSelected
 * clears flag and starts a one-shot 500 ms timer that sets it back. The flag and disposable fields
 * carry this state between the click handlers and the timer, while setDefaultCheck calls the
 * listener without consulting flag.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.SearchZoneListInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class CreatDrawerLayoutAdapter extends SingleSelectAdapter {

    public CreatDrawerLayoutAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_creatdrawerlayout);
    }

    public interface TextViewClick {
        void onClick(int position, Object item);
    }

    /**
     * Null until setTextViewClickListener is called; both the row tap and setDefaultCheck skip the
     * call while it is null.
     */
    protected TextViewClick mTextListener;

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        final MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            case 1:
                notifyItemChange(holder, position, item);
                break;
        }
    }

    /**
     * False during the 500 ms after a selection change; row taps read it at tap time, not at bind
     * time.
     */
    private boolean flag = true;

    /**
     * Non-null while the 500 ms timer runs, which stops a second change from starting another
     * timer.
     */
    private Disposable disposable = null;

    @Override
    protected void notifyItemChange(final SuperViewHolder holder, final int position, final MultipleItem item) {
        super.notifyItemChange(holder, position, item);
        if (item instanceof SearchZoneListInfo.ArrayBean) {
            final SearchZoneListInfo.ArrayBean arrayBean = (SearchZoneListInfo.ArrayBean) item;
            TextView mTextView = holder.getView(R.id.mTextView);
            ImageView pic_checked = holder.getView(R.id.pic_checked);
            ImageView pic_next = holder.getView(R.id.pic_next);

            if (arrayBean != null && arrayBean.name != null) {
                mTextView.setText(arrayBean.name);
            }
            // picNext shows the arrow and its absence hides it, so a recycled row does not keep
            // the arrow of the zone it showed before.
            if (arrayBean.picNext) {
                pic_next.setVisibility(View.VISIBLE);
            } else {
                pic_next.setVisibility(View.INVISIBLE);
            }

            // A selected row shows the check and hides the arrow, whatever picNext says.
            if (holder.itemView.isSelected()) {
                pic_checked.setVisibility(View.VISIBLE);
                pic_next.setVisibility(View.INVISIBLE);
            } else {
                pic_checked.setVisibility(View.INVISIBLE);
            }

            // The listener captures the position from this bind, so a tap reports the position the
            // row had when it was last bound.
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogPlusMult.i("MultiClickUtils " + " 按钮已经点击 position " + position);

                    if (mTextListener != null) {
                        if (flag) {
                            mTextListener.onClick(position, arrayBean);
                        }
                    }
                }
            });

        }
    }

    @Override
    public void setSingleOptionSelected(int position) {
        // block clicks for 500 ms after a selection change
        if (disposable == null) {
            // A change while the timer runs does not restart it: changes at 0 ms and 300 ms both
            // end the block at 500 ms.
            flag = false;
            LogPlusMult.i("MultiClickUtils " + " disposable 按钮不可点击");
            // interval combined with take(1) fires once, 500 ms after subscribing, and then
            // completes.
            disposable = Observable.interval(500, TimeUnit.MILLISECONDS).take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            flag = true;
                            // Clearing the field lets the next selection change start a new block.
                            disposable.dispose();
                            disposable = null;
                            LogPlusMult.i("MultiClickUtils " + " disposable 按钮可以 点击");
                        }
                    });
        }

        // The selection itself changes every time, even inside a block; only taps on the text are
        // held back.
        super.setSingleOptionSelected(position);
    }

    /**
     * Calls the listener directly without the flag check, so it works even inside a block.
     */
    public void setDefaultCheck(int position, SearchZoneListInfo.ArrayBean data) {
        if (mTextListener != null) {
            mTextListener.onClick(position, data);
        }
    }

    public void setTextViewClickListener(TextViewClick mTextListener) {
        this.mTextListener = mTextListener;
    }

}
