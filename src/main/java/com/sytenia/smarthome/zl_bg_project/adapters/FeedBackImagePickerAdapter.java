/*
 * Binds the slots of a media picker grid of FeedBackImagePickerData items. A slot with a non-empty
 * imgUrl shows that file through GlideUtil, adds a video badge when MediaFile reports a video
 * type, and shows a close button. A slot with an empty imgUrl shows the add image instead. Taps go
 * to onShowClick for a filled slot, to onAddClick for an empty one, and to OnDeleteClick for the
 * close button. Each listener may be null, in which case the tap is ignored.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.FeedBackImagePickerData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.List;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;
import library.common.util.MediaFile;
import library.common.util.glide.GlideUtil;

public class FeedBackImagePickerAdapter extends SingleSelectAdapter {

    /**
     * Receives only the tapped position; the adapter removes nothing itself.
     */
    public interface OnDeleteClickListener {
        void OnDeleteClick(int position);
    }

    /**
     * onAddClick is for an empty slot and receives that slot's item; onShowClick is for a filled
     * slot and receives the whole current data list.
     */
    public interface ItemAddClickListener {
        void onAddClick(int position, Object object);

        void onShowClick(int position, List<FeedBackImagePickerData> list);
    }

    private ItemAddClickListener mAddListener;
    private OnDeleteClickListener clickListener;

    public FeedBackImagePickerAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_feedback_picker);
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        final MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            case 1:
                notifyItemChange(holder, position, item);
                break;
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void notifyItemChange(final SuperViewHolder holder, final int position, final MultipleItem item) {
        super.notifyItemChange(holder, position, item);

        if (item instanceof FeedBackImagePickerData) {

            FeedBackImagePickerData data = (FeedBackImagePickerData) item;
            final ImageView iv_img = holder.getView(R.id.iv_img);
            Button mCloseBtn = holder.getView(R.id.mCloseBtn);
            RelativeLayout iv_item_video = holder.getView(R.id.iv_item_video);

            LogPlusMult.i( " addTagsData: " + data.toString());

            if (data != null && !TextUtils.isEmpty(data.imgUrl)) {
                GlideUtil.loadImage(mContext, data.imgUrl, iv_img);

                // The badge is chosen from the URL's file type on every bind, so a recycled slot
                // does not keep a stale badge.
                if (MediaFile.isVideoFileType(data.imgUrl)) {
                    iv_item_video.setVisibility(View.VISIBLE);
                } else {
                    iv_item_video.setVisibility(View.GONE);
                }

                mCloseBtn.setVisibility(View.VISIBLE);
                iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAddListener == null) {
                            return;
                        }

                        LogPlusMult.i( "SingleSelectAdapter position : " + position);
                        // The raw cast hands over getDataList as a list of
                        // FeedBackImagePickerData, whatever types it actually holds.
                        mAddListener.onShowClick(position, (List) getDataList());
                    }
                });


            }else{
                // empty slot: show the add button
                mCloseBtn.setVisibility(View.GONE);
                // An empty slot hides the close button and badge and takes the add drawable,
                // replacing any thumbnail the recycled view held.
                iv_item_video.setVisibility(View.GONE);
                iv_img.setImageResource(R.drawable.selector_image_add);
                iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAddListener == null) {
                            return;
                        }

                        LogPlusMult.i( "SingleSelectAdapter position : " + position);
                        // Passes the item itself, since an empty slot has no URL to report.
                        mAddListener.onAddClick(position, item);
                    }
                });

            }



            // Attached on every bind, even for empty slots where the button is GONE, so it reports
            // the position from the latest bind.
            mCloseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (clickListener == null) {
                        return;
                    }

                    LogPlusMult.i("OnDeleteClick position : " + position);
                    clickListener.OnDeleteClick(position);
                }
            });

        }
    }

    public void setItemAddClickListener(ItemAddClickListener mAddListener) {
        this.mAddListener = mAddListener;
    }

}
