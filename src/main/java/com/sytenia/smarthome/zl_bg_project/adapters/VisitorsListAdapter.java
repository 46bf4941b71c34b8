/*
 * Lists visitor booking records as type-1 rows showing the visitor name and the formatted expiry
 * time. A single flag, switched by checkQRCodeGone and checkQRCodeVisable, decides for every row
 * whether the QR-code label and right arrow appear and whether tapping the row reports its record
 * to the registered OnQRCodeClickListener.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.VisitorListBooksInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.PageAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;
import library.common.util.DateUtils;

public class VisitorsListAdapter extends PageAdapter {
    /**
     * When true, rows show the QR-code label and arrow and get a click listener; when false both
     * views are hidden.
     */
    private boolean needQRCodeGone = false;
    private OnQRCodeClickListener clickListener;



    /**
     * Called with the record bound to the tapped row; a null listener turns taps into no-ops.
     */
    public interface OnQRCodeClickListener {
        void OnQRCodeClick(VisitorListBooksInfo.VisitorBookingsBean.RecordsBean recordsBean);
    }

    public void setOnQRCodeClickListener(OnQRCodeClickListener clickListener){
        this.clickListener = clickListener;
    }

    public VisitorsListAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_visitorslist);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);
        if (item.getItemType() == 1) {
            notifyItemChange(holder, position, item);
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);
        if (item instanceof VisitorListBooksInfo.VisitorBookingsBean.RecordsBean) {
            final VisitorListBooksInfo.VisitorBookingsBean.RecordsBean tagName = (VisitorListBooksInfo.VisitorBookingsBean.RecordsBean) item;
            TextView mName = holder.getView(R.id.mName);
            TextView mTime = holder.getView(R.id.mTime);
            ImageView mImageViewRight = holder.getView(R.id.mImageViewRight);
            TextView checkQRCode = holder.getView(R.id.checkQRCode);
            if (tagName != null && tagName.visitorName != null)
                mName.setText(tagName.visitorName);
            // expireTime goes through DateUtils.longToDate; a null visitorName leaves the recycled
            // row's previous name.
            if (tagName != null)
                mTime.setText(DateUtils.longToDate(tagName.expireTime));
            if (needQRCodeGone){
                checkQRCode.setVisibility(View.VISIBLE);
                mImageViewRight.setVisibility(View.VISIBLE);
                // The listener captures tagName, so a tap reports the record bound when this row
                // was last bound, and it reads clickListener at tap time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null){
                            clickListener.OnQRCodeClick(tagName);
                        }
                    }
                });
            }else {
                checkQRCode.setVisibility(View.GONE);
                mImageViewRight.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Sets the flag to true, which shows the QR-code views, and notifyDataSetChanged rebinds every
     * row so the change applies at once.
     */
    public void checkQRCodeGone() {
        needQRCodeGone = true;
        notifyDataSetChanged();
    }

    public void checkQRCodeVisable() {
        needQRCodeGone = false;
        notifyDataSetChanged();
    }
}
