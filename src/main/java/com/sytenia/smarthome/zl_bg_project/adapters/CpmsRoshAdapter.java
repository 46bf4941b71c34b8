/*
 * Lists file entries as tappable rows labelled by their position, and reports a tapped entry's wjm
 * value and getWJM() result to the CpmsRoshCallBack. Binding runs only for item type 1 holding a
 * WjmsBean; any other row stays as inflated.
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

public class CpmsRoshAdapter extends BaseMultiAdapter {
    /**
     * Set through setOnCpsmClickLintener; while null, taps do nothing.
     */
    private CpmsRoshCallBack clickLintener;

    public CpmsRoshAdapter(Context context) {
        super(context);
        //添加多布局对应的类型
        addItemType(1, R.layout.item_cpsmsfinds_inner);
    }

    public void setOnCpsmClickLintener(CpmsRoshCallBack listener) {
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
            TextView textView = (TextView) holder.getView(R.id.textRoshCpsm);
            // The label uses the zero-based adapter position, so the first row reads "ROSH-0" and
            // the third "ROSH-2".
            textView.setText("ROSH-" + position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after binding still receives
                    // taps; both values come from the bean captured at bind time.
                    if (clickLintener != null) clickLintener.CpsmRoshBack(lbsBean.wjm, lbsBean.getWJM());
                }
            });
        }
    }

    public interface CpmsRoshCallBack {
        void CpsmRoshBack(String wjm, String wjmName);
    }
}
