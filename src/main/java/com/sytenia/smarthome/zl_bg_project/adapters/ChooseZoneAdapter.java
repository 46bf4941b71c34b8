/*
 * Shows a single-select list of zones, each row with a name, a check mark and a "next" arrow, and
 * throttles taps on the name around selection changes. Binding reads the row's selected state, so
 * a selected row shows the check and hides the arrow. Each call to setSingleOptionSelected clears
 * flag and starts a 500 ms one-shot timer on the main thread that sets it again. While flag is
 * false, taps on the name are dropped instead of reaching the TextViewClick listener.
 * setDefaultCheck calls that listener directly and does not check flag.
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

public class ChooseZoneAdapter extends SingleSelectAdapter {
    /**
     * Receives the tapped position and zone bean; set through setTextViewClickListener, and while
     * null, taps on the name do nothing.
     */
    protected TextViewClick mTextListener;

    public ChooseZoneAdapter(Context context) {
        super(context);
        //添加多布局对应的类型
        addItemType(1, R.layout.item_choosezone);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            //正常布局
            case 1:
                notifyItemChange(holder, position, item);
                break;
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder holder, final int position, MultipleItem item) {
        // The base binding runs before itemView.isSelected() is read below.
        super.notifyItemChange(holder, position, item);
        if (item instanceof SearchZoneListInfo.ArrayBean) {
            final SearchZoneListInfo.ArrayBean childrenBeanX = (SearchZoneListInfo.ArrayBean) item;
            TextView textView = (TextView) holder.getView(R.id.mTextView);
            ImageView mChecked = (ImageView) holder.getView(R.id.pic_checked);
            ImageView mNext = (ImageView) holder.getView(R.id.pic_next);
            if (childrenBeanX != null) {
                if (childrenBeanX.name != null) {
                    textView.setText(childrenBeanX.name);
                }
            }
            // The arrow first follows picNext; the selection check below can then hide it again.
            if (childrenBeanX.picNext) {
                mNext.setVisibility(View.VISIBLE);
            } else {
                mNext.setVisibility(View.INVISIBLE);
            }
            // Example: picNext true and selected gives check visible, arrow hidden; picNext true
            // and not selected gives check hidden, arrow visible.
            if (holder.itemView.isSelected()) {
                mChecked.setVisibility(View.VISIBLE);
                mNext.setVisibility(View.INVISIBLE);
            } else {
                mChecked.setVisibility(View.INVISIBLE);
            }
            LogPlusMult.i("MultiClickUtils  界面刷新中");

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View textView) {
                    LogPlusMult.i("MultiClickUtils  按钮已经点击 position " + position);
                    // position is the one captured when this row was bound; taps are only
                    // forwarded while flag is true.
                    if (mTextListener != null && flag) {
                        mTextListener.onClick(position, childrenBeanX);
                    }
                }
            });
        }
    }

    /**
     * Skips the flag check, so it reaches the listener even inside the 500 ms window.
     */
    public void setDefaultCheck(int position, SearchZoneListInfo.ArrayBean childrenBeanX) {
        if (mTextListener != null) {
            mTextListener.onClick(position, childrenBeanX);
        }
    }

    /**
     * False from a selection change until its 500 ms window ends; only the name tap handler reads
     * it.
     */
    private boolean flag = true;
    /**
     * Non-null while a window is running; a second selection inside it does not restart the timer,
     * so the window still ends 500 ms after the first one.
     */
    private Disposable disposable = null;

    @Override
    public void setSingleOptionSelected(int position) {
        if (disposable == null) {
            //设置单击频率
            flag = false;
            LogPlusMult.i("MultiClickUtils  disposable 按钮不可点击");
            // interval(...).take(1) emits once, after 500 ms; observeOn moves the callback to the
            // main thread, where click handlers also run and read flag.
            disposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                    .take(1)
                    //指定回调的线程
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            flag = true;
                            // Clearing the field lets the next selection start a fresh window.
                            disposable.dispose();
                            disposable = null;
                            LogPlusMult.i("MultiClickUtils  disposable 按钮可以 点击");
                        }
                    });
        }
        // The selection reaches the base class on every call, whether or not a window was already
        // running.
        super.setSingleOptionSelected(position);
    }

    public interface TextViewClick {
        void onClick(int position, Object obj);
    }

    public void setTextViewClickListener(TextViewClick mListener) {
        mTextListener = mListener;
    }
}
