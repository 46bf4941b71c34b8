/*
 * Lists file entries as tappable rows with a one-based numbered label, and reports a tapped
 * entry's wjm value and getWJM() result to the CpsmCallBack. Binding runs only for item type 1
 * holding a WjmsBean; any other row stays as inflated.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsFindInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.BaseMultiAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class CpsmAdapter extends BaseMultiAdapter {
    /**
     * Set through setOnCpsmClickLintener; while null, taps do nothing.
     */
    private CpsmCallBack clickLintener;

    public CpsmAdapter(Context context) {
        super(context);
        //添加多布局对应的类型
        addItemType(1, R.layout.item_cpsmsfinds_in);
    }

    public void setOnCpsmClickLintener(CpsmCallBack listener) {
        this.clickLintener = listener;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            //正常布局
            case 1:
                // Only type 1 is handled; other types skip binding.
                notifyItemChangeInner(holder, position, item);
                break;
        }
    }

    protected void notifyItemChangeInner(SuperViewHolder holder, final int position, MultipleItem item) {
        // Items of any other class are skipped, leaving the row's label and click handler
        // untouched.
        if (item instanceof CpsmsFindInfo.ArrayBean.LbsBean.WjmsBean) {
            final CpsmsFindInfo.ArrayBean.LbsBean.WjmsBean lbsBean = (CpsmsFindInfo.ArrayBean.LbsBean.WjmsBean) item;
            TextView textCpsm = (TextView) holder.getView(R.id.textCpsm);
            // position + 1 makes the numbering start at 1: the first row reads "说明书-1" and the
            // third "说明书-3".
            textCpsm.setText("说明书-" + (position + 1));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after binding still receives
                    // taps; both values come from the bean captured at bind time.
                    if (clickLintener != null)
                        clickLintener.CpsmBack(lbsBean.wjm, lbsBean.getWJM());
                }
            });
        }
    }

    public interface CpsmCallBack {
        void CpsmBack(String wjm, String wjmName);
    }
}
