/*
 * Renders one post of a friends' feed as a compound row. init inflates the item layout into this
 * LinearLayout and caches its child views, and setFriendCricleData then fills them from one
 * record: avatar, name, formatted time, address, text, tag, comment and like counts, and the image
 * grid. The address and tag switch between VISIBLE and GONE, so a reused view matches the record
 * it now shows. Taps on the reply area, the like area and grid images go to three listener fields
 * that the host sets; each is checked for null at tap time, so setting one after binding still
 * takes effect.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.UserViewData;
import com.sytenia.smarthome.zl_bg_project.bean.info.CicleMessageInfo;

import java.util.ArrayList;
import java.util.List;

import library.common.util.DateUtils;
import library.common.util.glide.GlideUtil;

/**
 * 描述 :好友朋友圈的子条目
 */
public class FriendCicleItemView extends LinearLayout {
    private Context mContext;
    private ImageView headImg;
    private TextView userName;
    private TextView publishTime;
    private TextView publishAddress;
    private TextView userNews;
    private TextView userTag;
    private MultiImageView mMultiImageView;
    private TextView doReply;
    private TextView doLike;
    private LinearLayout doReplyLinearLayout;
    private LinearLayout doLikeLinearLayout;

    public FriendCicleItemView(Context context) {
        super(context);
        init(context, null);
    }

    public FriendCicleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FriendCicleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All three constructors route here. The layout must be inflated into this view first
     * (attachToRoot true), or each findViewById below would find nothing.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_friendcicleitem, this, true);
        headImg = (ImageView) findViewById(R.id.headImg);
        userName = (TextView) findViewById(R.id.userName);
        publishAddress = (TextView) findViewById(R.id.publishAddress);
        publishTime = (TextView) findViewById(R.id.publishTime);
        userNews = (TextView) findViewById(R.id.userNews);
        userTag = (TextView) findViewById(R.id.userTag);
        mMultiImageView = (MultiImageView) findViewById(R.id.mMultiImageView);
        doLike = (TextView) findViewById(R.id.doLike);
        doReply = (TextView) findViewById(R.id.doReply);
        doReplyLinearLayout = (LinearLayout) findViewById(R.id.doReplyLinearLayout);
        doLikeLinearLayout = (LinearLayout) findViewById(R.id.doLikeLinearLayout);
    }

    /**
     * 默认设置返回新闻内容的文字最大的行数
     */
    public void setNewsEllipsize() {
        // Raises the text's line cap to 999, which lets a post show in full; the null check guards
        // against a layout without that view.
        if (userNews != null)
            userNews.setMaxLines(999);
    }


    /**
     * position is the caller's index for this row, and the click listeners made here capture it
     * together with cicleData. Each call replaces those listeners, so a recycled view reports the
     * record it was last bound to. A null record leaves every child as it was.
     */
    public void setFriendCricleData(final int position, final CicleMessageInfo.MessagesBean.RecordsBean cicleData) {
        if (cicleData != null) {
            //显示头像
            GlideUtil.loadImgDefault(mContext, cicleData.userAvatarUrl, headImg);
            //显示用户名
            if (!TextUtils.isEmpty(cicleData.userName))
                userName.setText(cicleData.userName);
            //显示发布时间
            if (!TextUtils.isEmpty(cicleData.createDate))
                publishTime.setText(DateUtils.getTimeFormatTextString(cicleData.createDate));
            //显示地点
            if (!TextUtils.isEmpty(cicleData.address)) {
                // GONE rather than INVISIBLE, so a post without an address leaves no empty line.
                publishAddress.setVisibility(VISIBLE);
                publishAddress.setText(cicleData.address);
            } else {
                publishAddress.setVisibility(GONE);
            }
            //设置文字内容
            if (!TextUtils.isEmpty(cicleData.content))
                userNews.setText(cicleData.content);
            //设置Tag标签
            if (cicleData.tip != null && !TextUtils.isEmpty(cicleData.tip.trim())) {
                // Reached only for a tip with some non-whitespace text; a tip of "  " takes the
                // else branch, while the text set here keeps its surrounding spaces.
                userTag.setVisibility(VISIBLE);
                userTag.setText(cicleData.tip);
            } else {
                userTag.setVisibility(GONE);
            }
            //显示评论数量
            doReply.setText(String.valueOf(cicleData.commentCount));
            // The whole reply row is the touch target, not just the count. The record is passed as
            // Object, so the listener must cast it back to RecordsBean.
            doReplyLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemDoReplyListener != null)
                        itemDoReplyListener.onDoReplyClick(position, cicleData);
                }
            });
            //显示点赞数量
            doLike.setText(String.valueOf(cicleData.praise));
            // Selected state follows isPraise on every bind, so the like styling never carries
            // over from an earlier post.
            doLike.setSelected(cicleData.isPraise);
            doLikeLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemDoLikeListener != null)
                        itemDoLikeListener.onDoLikeClick(position, cicleData);
                }
            });

            //显示的图片
            if (cicleData.imageUrlList != null) {
                // A null list is shown as an empty one (below), so a rebind never keeps an earlier
                // post's images.
                mMultiImageView.setList(cicleData.imageUrlList);
                // The grid callback's own position parameter shadows the row position, so the
                // image listener gets the tapped image's index within the post, not the feed row.
                mMultiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, List<UserViewData> userViewData) {
                        if (imageListener != null)
                            imageListener.onItemClick(view, position, userViewData);
                    }
                });
            } else {
                mMultiImageView.setList(new ArrayList<String>());
            }
        }
    }

    //===============================监听事件=========================================
    private MultiImageListener imageListener;
    /**
     * Plain fields read at tap time; while one is null, that tap is ignored.
     */
    private ItemDoLikeListener itemDoLikeListener;
    private ItemDoReplyListener itemDoReplyListener;

    /**
     * 设置图片点击事件
     *
     * @param imageListener
     */
    public void setMultiImageListener(MultiImageListener imageListener) {
        this.imageListener = imageListener;
    }

    public void setItemDoLikeListener(ItemDoLikeListener listener) {
        this.itemDoLikeListener = listener;
    }

    public void setItemDoReplyListener(ItemDoReplyListener listener) {
        this.itemDoReplyListener = listener;
    }

    /**
     * Receives the tapped image's index and the post's full URL list wrapped as UserViewData, as
     * MultiImageView builds it.
     */
    public interface MultiImageListener {
        void onItemClick(View view, int position, List<UserViewData> urlList);
    }

    /**
     * Both callbacks pass the row position and the bound record typed as Object.
     */
    public interface ItemDoLikeListener {
        void onDoLikeClick(int position, Object object);
    }

    public interface ItemDoReplyListener {
        void onDoReplyClick(int position, Object object);
    }
}
