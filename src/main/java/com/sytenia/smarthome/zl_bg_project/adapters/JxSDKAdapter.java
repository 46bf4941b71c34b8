/*
 * Shows a list of users, each row with an icon, a name and three action icons. The host registers
 * a JXListener through setJXItemClickListener. onBindItemHolder routes type 1 items to
 * notifyItemChange, which loads the icon through GlideUtil or falls back to a fixed image and then
 * sets the name. It also wires the three action views to onClickPhone, onChangeUserName and
 * onDeleteUser, each with the row's JxSDKInfo. The listener field is read when a tap happens, so
 * it may be set after binding.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.JxSDKInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;
import library.common.util.glide.GlideUtil;

public class JxSDKAdapter extends SingleSelectAdapter {

    /**
     * Shared by every row. It is null until set, and taps do nothing while it is null.
     */
    private JXListener jxListener;

    public JxSDKAdapter(Context context) {
        super(context);

        addItemType(1, R.layout.item_jxsdktags);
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

    public void setJXItemClickListener(JXListener jxListener) {
        this.jxListener = jxListener;
    }

    @Override
    protected void notifyItemChange(SuperViewHolder helper, int position, MultipleItem multipleItem) {
        super.notifyItemChange(helper, position, multipleItem);
        if (multipleItem instanceof JxSDKInfo) {
            final JxSDKInfo jxSDKInfo = (JxSDKInfo) multipleItem;
            ImageView userIcon = helper.getView(R.id.userIcon);
            TextView userName = helper.getView(R.id.userName);
            ImageView userHomeId = helper.getView(R.id.userHomeid);
            ImageView changeUserName = helper.getView(R.id.changeUserName);
            ImageView deleteUser = helper.getView(R.id.deleteUser);
            if (jxSDKInfo != null) {
                // isEmpty covers both null and empty URLs. Without a URL, the image drawable is
                // cleared first, so a recycled row does not keep an earlier user's picture, and
                // call_pic is set as the background instead.
                if (!TextUtils.isEmpty(jxSDKInfo.userIcon)){
                    GlideUtil.loadImg(mContext, jxSDKInfo.userIcon, userIcon, R.mipmap.call_pic, R.mipmap.call_pic);
                } else {
                    userIcon.setImageDrawable(null);
                    userIcon.setBackgroundResource(R.mipmap.call_pic);
                }
                // A null or empty name leaves the text already on the view.
                if (!TextUtils.isEmpty(jxSDKInfo.userName)) {
                    userName.setText(jxSDKInfo.userName);
                }
            }
            // Each click listener captures the jxSDKInfo of this bind and is replaced on the next
            // bind of the same view.
            userHomeId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jxListener != null) {
                        jxListener.onClickPhone(jxSDKInfo);
                    }
                }
            });
            changeUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jxListener != null) {
                        jxListener.onChangeUserName(jxSDKInfo);
                    }
                }
            });
            deleteUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jxListener != null) {
                        jxListener.onDeleteUser(jxSDKInfo);
                    }
                }
            });
        }
    }

    /**
     * One callback per action icon; each receives the item of the tapped row.
     */
    public interface JXListener {
        public void onClickPhone(JxSDKInfo jxSDKInfo);

        public void onDeleteUser(JxSDKInfo jxSDKInfo);

        public void onChangeUserName(JxSDKInfo jxSDKInfo);
    }

}
