/*
 * Binds feed posts into a custom FriendCicleItemView per row. Three listeners, for image taps,
 * likes and replies, are stored by their setters. On every bind they are handed to the row's view
 * right after the post data and its position are set. A listener set later therefore reaches only
 * rows that are bound afterwards.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.CicleMessageInfo;
import com.sytenia.smarthome.zl_bg_project.widgets.FriendCicleItemView;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.PageAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class FriendCicleAdapter extends PageAdapter {

    /**
     * All three listeners may stay null and are passed to the item view as they are.
     */
    private FriendCicleItemView.MultiImageListener multiImageListener;
    private FriendCicleItemView.ItemDoLikeListener itemDoLikeListener;
    private FriendCicleItemView.ItemDoReplyListener itemDoReplyListener;

    public void setMultiImageListener(FriendCicleItemView.MultiImageListener l) {
        multiImageListener = l;
    }

    public void setItemDoLikeListener(FriendCicleItemView.ItemDoLikeListener l) {
        itemDoLikeListener = l;
    }

    public void setItemDoReplyListener(FriendCicleItemView.ItemDoReplyListener l) {
        itemDoReplyListener = l;
    }

    public FriendCicleAdapter(Context context) {
        super(context);

        addItemType(1, R.layout.item_friendcicle);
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
        if (multipleItem instanceof CicleMessageInfo.MessagesBean.RecordsBean) {
            CicleMessageInfo.MessagesBean.RecordsBean recordsBean = (CicleMessageInfo.MessagesBean.RecordsBean) multipleItem;
            FriendCicleItemView mFriendCicleItemView = helper.getView(R.id.mFriendCicleItemView);
            // The row's position is passed along with the record, so the view receives the adapter
            // index it was bound at.
            mFriendCicleItemView.setFriendCricleData(position, recordsBean);
            // Listeners are set again on every bind, so a recycled view picks up the adapter's
            // current ones, including null.
            mFriendCicleItemView.setItemDoLikeListener(itemDoLikeListener);
            mFriendCicleItemView.setItemDoReplyListener(itemDoReplyListener);
            mFriendCicleItemView.setMultiImageListener(multiImageListener);
        }
    }

}
