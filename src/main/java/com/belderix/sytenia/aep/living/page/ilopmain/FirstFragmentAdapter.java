/*
 * Binds a recycler list that mixes two item types into one shared row layout: a round image, a
 * name line and a message line. onBindItemHolder picks the branch from getItemType(). Type 1 rows
 * are bound only if the item is a FirstFragmentInfo.RecordsBean, and type 2 rows only if it is a
 * ReceivedMessageInfo.RecordsBean; any other item gets just the base notifyItemChange binding.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.ReceivedMessageInfo;
import com.sytenia.smarthome.zl_bg_project.widgets.XCRoundRectImageView;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.PageAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;
import library.common.util.RegularUtils;
import library.common.util.glide.GlideUtil;

public class FirstFragmentAdapter extends PageAdapter {

    public FirstFragmentAdapter(Context context) {
        super(context);

        // Both types map to the same layout, so both bind methods look up identical view ids.
        addItemType(1, R.layout.item_project_firstfragment);
        addItemType(2, R.layout.item_project_firstfragment);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem multipleItem = getDataList().get(position);
        switch (multipleItem.getItemType()) {
            case 1:
                notifyItemChangeOne(holder, position, multipleItem);
                break;
            case 2:
                notifyItemChangeTwo(holder, position, multipleItem);
                break;
        }
    }

    /**
     * 绑定 FirstFragmentInfo.RecordsBean 条目
     */
    protected void notifyItemChangeOne(SuperViewHolder holder, int position, MultipleItem multipleItem) {
        // Base binding runs first, then the fields below overwrite the row's views.
        super.notifyItemChange(holder, position, multipleItem);
        // An empty name or message clears the TextView, so a recycled row does not keep its
        // earlier text.
        if (multipleItem instanceof FirstFragmentInfo.RecordsBean) {
            FirstFragmentInfo.RecordsBean mbean = (FirstFragmentInfo.RecordsBean) multipleItem;
            XCRoundRectImageView round_image = holder.getView(R.id.mXCRoundRectImageView);
            round_image.setRids(XCRoundRectImageView.RidsType.RIDSALL_40F);
            TextView mFirstName = holder.getView(R.id.mFirstName);
            TextView mFirstMessage = holder.getView(R.id.mFirstMessage);
            if (mbean != null) {
                //加载图片
                GlideUtil.loadBgImg(mContext, mbean.mImgUrl, round_image);
                if (!TextUtils.isEmpty(mbean.mName)) {
                    //名字
                    mFirstName.setText(mbean.mName);
                } else {
                    mFirstName.setText("");
                }
                if (!TextUtils.isEmpty(mbean.mMessage)) {
                    //消息
                    mFirstMessage.setText(mbean.mMessage);
                } else {
                    mFirstMessage.setText("");
                }
            }
        }
    }

    /**
     * 绑定 ReceivedMessageInfo.RecordsBean 条目
     */
    protected void notifyItemChangeTwo(SuperViewHolder holder, int position, MultipleItem multipleItem) {
        super.notifyItemChange(holder, position, multipleItem);
        if (multipleItem instanceof ReceivedMessageInfo.RecordsBean) {
            ReceivedMessageInfo.RecordsBean mb = (ReceivedMessageInfo.RecordsBean) multipleItem;
            XCRoundRectImageView round_image = (XCRoundRectImageView) holder.getView(R.id.mXCRoundRectImageView);
            round_image.setRids(XCRoundRectImageView.RidsType.RIDSALL_40F);
            TextView mFirstName = (TextView) holder.getView(R.id.mFirstName);
            TextView mFirstMessage = (TextView) holder.getView(R.id.mFirstMessage);
            if (mb != null) {
                // 加载图片
                GlideUtil.loadBgImg(mContext, mb.cover, round_image);
                // As in the type 1 branch, an empty title or content clears the TextView so
                // recycled rows drop old text.
                if (!TextUtils.isEmpty(mb.title)) {
                    //标题
                    mFirstName.setText(mb.title);
                } else {
                    mFirstName.setText("");
                }
                String content = mb.content;//内容可能含 HTML 标签
                if (!TextUtils.isEmpty(content)) {
                    //去掉标签后最多显示100个字符
                    String content1 = RegularUtils.delHtmlTag(content);
                    // Tags are stripped first, then the text is cut to its first 100 characters. A
                    // 250-character result shows 100 characters; a 40-character one shows all 40.
                    mFirstMessage.setText(content1.substring(0, content1.length() < 100 ? content1.length() : 100));
                } else {
                    mFirstMessage.setText("");
                }
            }
        }
    }

}
