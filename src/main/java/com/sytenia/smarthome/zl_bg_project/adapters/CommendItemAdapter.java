/*
 * Binds comment replies to rows with an avatar, author name, text, time and a reply button.
 * notifyItemChange fills the views from the reply bean and forwards reply button taps, with
 * position and bean, to the CommendClickListener. setLink renders the author name as a clickable
 * span and, for a reply, appends the connecting word and the replied-to name as a second span.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.CicleMessageInfo;
import com.belderix.sytenia.aep.living.page.utils.CustomUrlSpan;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;
import library.common.util.DateUtils;
import library.common.util.glide.GlideUtil;

public class CommendItemAdapter extends SingleSelectAdapter {

    public CommendItemAdapter(Context context) {
        super(context);
        //添加多布局对应的类型
        addItemType(1, R.layout.item_commenditem);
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
        // The base binding runs first, then this class fills the views.
        super.notifyItemChange(holder, position, item);
        if (item instanceof CicleMessageInfo.MessagesBean.RecordsBean.ChildMessageBean) {
            final CicleMessageInfo.MessagesBean.RecordsBean.ChildMessageBean itemData = (CicleMessageInfo.MessagesBean.RecordsBean.ChildMessageBean) item;
            ImageView headImg = (ImageView) holder.getView(R.id.headImg);
            TextView userName = (TextView) holder.getView(R.id.userName);
            TextView userNews = (TextView) holder.getView(R.id.userNews);
            TextView publishTime = (TextView) holder.getView(R.id.publishTime);
            TextView mCommendBtn = (TextView) holder.getView(R.id.commendBtn);

            // Each text field is written only when its source string is neither null nor empty;
            // the avatar is always handed to GlideUtil.
            if (itemData != null) {
                GlideUtil.loadImgDefault(mContext, itemData.userAvatarUrl, headImg);
                if (!TextUtils.isEmpty(itemData.userName))
                    setLink(userName, itemData.userName, itemData.replayUserName);
                if (!TextUtils.isEmpty(itemData.content))
                    userNews.setText(itemData.content);
                if (!TextUtils.isEmpty(itemData.createDate)) {
                    // createDate is turned into the shown text by
                    // DateUtils.getTimeFormatTextString.
                    publishTime.setText(DateUtils.getTimeFormatTextString(itemData.createDate));
                }
            }

            mCommendBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // itemData is the bean bound to this row and position the one captured at
                        // bind time; the listener itself is read at tap time.
                        listener.onCommendClick(position, itemData);
                    }
                }
            });
        }
    }

    /**
     * Without a reply target the text is just the name, spanned over its full length. With one,
     * the text is the name, the project_commend_btn string padded by one space on each side, then
     * the reply name, and two spans cover the two names but not the word between them. Example:
     * name "Ann", a 2-character resource string (sign is 4 characters), reply "Bo": the text is 9
     * characters, first span 0 to 3, second span 7 to 9.
     */
    public void setLink(TextView view, String name, String repplayName) {
        SpannableString spannableString;
        if (TextUtils.isEmpty(repplayName)) {
            spannableString = new SpannableString(name);
            spannableString.setSpan(new CustomUrlSpan(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            }, mContext), 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            String sign = " " + mContext.getResources().getString(R.string.project_commend_btn) + " ";
            spannableString = new SpannableString(name + sign + repplayName);

            spannableString.setSpan(new CustomUrlSpan(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            }, mContext), 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new CustomUrlSpan(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            }, mContext), (name + sign).length(), (name + sign + repplayName).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        view.setText(spannableString);
        // LinkMovementMethod is what delivers taps inside the TextView to clickable spans in its
        // text; without it the spans are drawn but do not react.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Implemented by the screen to act on the reply button of a row.
     */
    public interface CommendClickListener {
        public void onCommendClick(int position, CicleMessageInfo.MessagesBean.RecordsBean.ChildMessageBean testBean);
    }

    /**
     * Null until setCommendClickListener is called; reply button taps are ignored while it is
     * null.
     */
    private CommendClickListener listener;

    public void setCommendClickListener(CommendClickListener listener) {
        this.listener = listener;
    }
}
