/*
 * Shows one circle post with its comments, and lets the user like it, reply to it, answer a single
 * comment, or delete the post when it is their own. The post arrives as a serializable intent
 * extra: onRetryClick draws that copy at once, then asks the presenter for a fresh one. Every
 * presenter result comes back through onHandleMessage, keyed by an action tag string. A successful
 * detail load redraws the post and swaps the comment area between an empty placeholder and a
 * comment list, and successful likes and replies trigger another reload. cicleType and
 * commentMessageBody are set when the input box is opened and read when text is sent, so the tap
 * must come before the send.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.body.CommentMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeleteMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ReplayMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SetPraiseStatusBody;
import com.sytenia.smarthome.zl_bg_project.bean.data.UserViewData;
import com.sytenia.smarthome.zl_bg_project.bean.info.CicleMessageInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IFriendCicleDetailContract;
import com.sytenia.smarthome.zl_bg_project.presenters.FriendCicleDetailPresenter;
import com.sytenia.smarthome.zl_bg_project.widgets.CommendItemView;
import com.sytenia.smarthome.zl_bg_project.widgets.EmptyCommendView;
import com.sytenia.smarthome.zl_bg_project.widgets.FriendCicleItemView;
import com.sytenia.smarthome.zl_bg_project.widgets.ResponseItem;
import com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.GPreviewBuilder;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.my.mymvvm.common.utils.InputMethodUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.other.SharedPrefsUtil;

public class FriendCicleDetailActivity extends BaseFragmentActivity<FriendCicleDetailPresenter> implements IFriendCicleDetailContract.IView {

    @BindView(R.id.mFriendCicleItemView)
    FriendCicleItemView mFriendCicleItemView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mResponseItem)
    ResponseItem mResponseItem;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    /**
     * The post on screen. It is first taken from the intent, replaced by each successful detail
     * load, and handed back to the caller on back; detail reloads, reply bodies and comment bodies
     * all read its messageId.
     */
    private CicleMessageInfo.MessagesBean.RecordsBean recordsDetailBean;

    /**
     * Starts as REPLY, so text sent before any comment is tapped goes to the post itself.
     */
    private CicleType cicleType = CicleType.REPLY;                  //区分评论类型
    /**
     * Built when a comment is tapped and kept until another comment is tapped; replayMessage only
     * fills in its content, so each COMMEN send goes to the last comment tapped.
     */
    private CommentMessageBody commentMessageBody;                  //评论的数据
    private ReplayMessageBody replayMessageBody;                    //回复的数据

    private CommendItemView commendView;

    public static String FRIEND_CICLE_DETAIL_BEAN = "FriendCicleDetail";    //资料和详情传递用关键词
    public static String FRIEND_CICLE_RECORDSBEAN = "FriendCicleDetail_recordsBean";    //资料和详情传递用关键词
    /**
     * Paired on back with the post stored under FRIEND_CICLE_RECORDSBEAN.
     */
    public static final int RECORDSBEAN = 164;     //resultCode
    /**
     * Being static, a change to this flag applies to every instance of this screen and outlives
     * any one of them; endResponse reads it.
     */
    public static boolean needResponseItemVisable = true;           //输入框收起后是否仍保持显示

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_friendcicledetail;
    }

    @Override
    protected void initView() {
        // First draw and retry share one routine, so a retry re-reads the intent extra rather than
        // the last loaded copy, then reloads from the server.
        onRetryClick();
    }

    @Override
    protected FriendCicleDetailPresenter createPresenter() {
        return new FriendCicleDetailPresenter();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {
        // Every event, success or failure, clears the loading state first, so even an unlisted tag
        // stops the progress bar.
        showSuccessView();
        endLoading(mProgressBar);
        switch (event.actionTag) {
            case "getFriendCicleDetail_success":
                // A success event whose data is not a RecordsBean is ignored, and the old post
                // stays on screen.
                if (event.data instanceof CicleMessageInfo.MessagesBean.RecordsBean){
                    setCicleDetail( (CicleMessageInfo.MessagesBean.RecordsBean)event.data);
                }
                break;
            case "getFriendCicleDetail_faild":
                showToast(event);
                break;
            case "replayMessage_faild_friendcicledetai":
                showToast(event);
                break;
            case "replayMessage_success_friendcicledetai":
                // A reply changes the post's child list, so the whole detail is fetched again
                // rather than patched locally.
                getFriendCicleDetailMessage();
                showToast(R.string.replay_message_success);
                break;
            case "setpraisestatus_success_friendcicledetai":
                LogPlus.i("点赞信息成功");
                // The like count and state come back with the reloaded post, not from this event.
                getFriendCicleDetailMessage();
                break;
            case "setpraisestatus_faild_friendcicledetai":
                showToast(event);
                break;
            case "deleteMessage_success_friendcicledetai":
                // The caller reloads its list from page 1 on this result, so the deleted post leaves it.
                showToast(event);
                // setResult runs before finish, so the caller receives this code instead of the
                // one onKeyDown sends on back.
                setResult(PublishCicleActivity.PUBLISHCICLERESULT, new Intent());
                finish();
                break;
            default:
                // Any tag not listed above only shows the event's message.
                showToast(event);
                break;
        }
    }

    @Override
    protected void onRetryClick() {
        // The starting intent must carry extras: getExtras returns null without them, and the next
        // line would then throw.
        Bundle bundle = getIntent().getExtras();
        Serializable cicleDetailBean = bundle.getSerializable(FRIEND_CICLE_DETAIL_BEAN);
        // Without a RecordsBean under the key, nothing is drawn and no load starts, because
        // getFriendCicleDetailMessage needs recordsDetailBean.
        if (cicleDetailBean instanceof CicleMessageInfo.MessagesBean.RecordsBean){
            recordsDetailBean = (CicleMessageInfo.MessagesBean.RecordsBean)cicleDetailBean;
            LogPlus.i("获取到的数据 ： " +recordsDetailBean.toString());
            // The intent's copy is drawn right away so the screen is filled while the fresh copy
            // loads.
            mFriendCicleItemView.setFriendCricleData(0, recordsDetailBean);
            mFriendCicleItemView.setNewsEllipsize();
            getFriendCicleDetailMessage();
            if (mContext != null){
                // equals is called on the stored id, so a null userId on the post hides the delete
                // button instead of throwing.
                if (SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "").equals(recordsDetailBean.userId)){
                    // 相同
                    mTitleBar.rightText.setVisibility(View.VISIBLE);
                    mTitleBar.rightText.setText(mContext.getResources().getString(R.string.delete));
                    mTitleBar.rightText.setBackgroundResource(R.drawable.bg_green_dark_cicle_15);
                    mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> list = new ArrayList<>();
                            // The single id goes into a list because deleteMessage sends an array
                            // of ids.
                            list.add(String.valueOf(recordsDetailBean.messageId));
                            deleteMessage(list);
                        }
                    });
                }else {
                    mTitleBar.rightText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void setListener() {
        mFriendCicleItemView.setMultiImageListener(new FriendCicleItemView.MultiImageListener() {
            @Override
            public void onItemClick(View view, int position, List<UserViewData> imageInfo) {
                LogPlus.e("点击了图片放大" + imageInfo);
                // Opens the tapped picture in a full preview at the tapped index, with a numeric
                // page indicator.
                GPreviewBuilder.from(FriendCicleDetailActivity.this)
                        .setData(imageInfo)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });

        mFriendCicleItemView.setItemDoLikeListener(new FriendCicleItemView.ItemDoLikeListener() {
            @Override
            public void onDoLikeClick(int position, Object messageBean) {
                if(messageBean instanceof CicleMessageInfo.MessagesBean.RecordsBean){
                    CicleMessageInfo.MessagesBean.RecordsBean bean = (CicleMessageInfo.MessagesBean.RecordsBean) messageBean;
                    LogPlus.i("点击了条目：" + position + " 的点赞按钮");
                    // Only the bean's messageId is sent; position is passed through to the
                    // presenter unchanged.
                    setPraiseStatus(bean, position);
                }
            }
        });

        mFriendCicleItemView.setItemDoReplyListener(new FriendCicleItemView.ItemDoReplyListener() {
            @Override
            public void onDoReplyClick(int position, Object messageBean) {
                if(messageBean instanceof CicleMessageInfo.MessagesBean.RecordsBean){
                    CicleMessageInfo.MessagesBean.RecordsBean bean = (CicleMessageInfo.MessagesBean.RecordsBean) messageBean;
                    LogPlus.i("点击了条目：" + position + " 的回复按钮");
                    startResponse();
                    // Switching back to REPLY makes the next text go to the post even if a comment
                    // was tapped earlier.
                    cicleType = CicleType.REPLY;                                //回复类型
                }
            }
        });

        mResponseItem.setResponseListener(new ResponseItem.OnResponseListener() {
            @Override
            public void OnResponse(String content) {
                // The box is closed before sending; replayMessage then picks the target from
                // cicleType.
                endResponse();
                replayMessage(content);
            }
        });

    }


    /**
     *
     * 没有评论
     */
    @Override
    public void onEmptyCommend(){
        if (mContext!= null){
            EmptyCommendView commendView = new EmptyCommendView(mContext);
            if (mLinearLayout != null){
                // Clearing the area first means repeated loads never stack placeholders or lists.
                mLinearLayout.removeAllViews();
                mLinearLayout.addView(commendView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

    }

    /**
     * 设置朋友圈的详情
     * @param recordsDetailBean
     */
    @Override
    public void setCicleDetail(CicleMessageInfo.MessagesBean.RecordsBean recordsDetailBean) {
        this.recordsDetailBean = recordsDetailBean;

        LogPlus.i("获取到的数据 ： " +recordsDetailBean.toString());
        mFriendCicleItemView.setFriendCricleData(0, recordsDetailBean);
        mFriendCicleItemView.setNewsEllipsize();
        // A null or empty child list shows the placeholder; any other list rebuilds the comment
        // view from scratch.
        if (recordsDetailBean.childMessageList == null || recordsDetailBean.childMessageList.size()<=0){
            onEmptyCommend();
        }else {
            hasCommend(recordsDetailBean);
        }
    }

    /**
     * 设置评论
     * @param recordsDetailBean
     */
    @Override
    public void hasCommend(CicleMessageInfo.MessagesBean.RecordsBean recordsDetailBean) {
        if (mContext!= null){
            // A new CommendItemView replaces the old one on each load, and the field keeps the
            // latest.
            commendView = new CommendItemView(mContext);
            if (mLinearLayout != null){
                mLinearLayout.removeAllViews();
                mLinearLayout.addView(commendView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                commendView.setCommendItemData(recordsDetailBean.childMessageList);
            }

            // The click listener is attached even when mLinearLayout is null and the view was
            // never added.
            commendView.setCommendClickListener(new CommendItemView.CommendItemClickListener() {
                @Override
                public void onCommendItemClick(CicleMessageInfo.MessagesBean.RecordsBean.ChildMessageBean data) {
                    startResponse();
                    Long parentMessageId;
                    String parentMessageMessageId = data.messageId;
                    // A comment with no messageId becomes parent 0; otherwise the text is parsed,
                    // e.g. "57" gives 57L, and non-numeric text makes parseLong throw
                    // NumberFormatException.
                    if (TextUtils.isEmpty(parentMessageMessageId)){
                        parentMessageId = (long)0;
                    }else {
                        parentMessageId = Long.parseLong(parentMessageMessageId);
                    }
                    String toUserId = data.userId;
                    String toUserName = data.userName;
                    cicleType = CicleType.COMMEN;                                //评论类型
                    // The post id comes from the activity field through
                    // FriendCicleDetailActivity.this, not from the parameter of hasCommend; the
                    // content is added later in replayMessage.
                    commentMessageBody = new CommentMessageBody(FriendCicleDetailActivity.this.recordsDetailBean.messageId, parentMessageId, toUserId, toUserName);
                }
            });
        }
    }

    /**
     * 显示输入框
     */
    @Override
    public void startResponse() {
        if (mResponseItem!= null){
            mResponseItem.setVisibility(View.VISIBLE);
            // Focuses the text field so typing can start at once.
            mResponseItem.setEditTextFocusable();
        }
    }

    /**
     * 隐藏输入框
     */
    @Override
    public void endResponse() {
        if (mResponseItem != null){
            // With the flag true, "hiding" leaves the box visible; it is removed only when the
            // flag is false.
            if (needResponseItemVisable){
                mResponseItem.setVisibility(View.VISIBLE);
            }else {
                mResponseItem.setVisibility(View.GONE);
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //几个接口的请求

    /**
     * 点赞接口
     * @param recordsDetailBean
     * @param position
     */
    @Override
    public void setPraiseStatus(CicleMessageInfo.MessagesBean.RecordsBean recordsDetailBean, int position){
        if (mPresenter != null){
            mPresenter.setPraiseStatus(position,new SetPraiseStatusBody(recordsDetailBean.messageId));
        }
    }

    /**
     * 回复和评论接口
     */
    @Override
    public void replayMessage(String content){
        // Empty or null text is dropped without any request, leaving the box as endResponse set
        // it.
        if (TextUtils.isEmpty(content)){return;}

        switch (cicleType){
            case REPLY:
                if (recordsDetailBean == null){return;}
                // A fresh body is built on every send from the current post id and the text.
                replayMessageBody = new ReplayMessageBody(recordsDetailBean.messageId, content);
                if (mPresenter != null){
                    showLoading(mProgressBar);
                    mPresenter.replayMessage(replayMessageBody);
                    InputMethodUtils.showOrHide(mContext);
                }
                break;
            case COMMEN:
                // A COMMEN send needs a comment to have been tapped first; without one nothing is
                // sent.
                if (commentMessageBody == null){return;}
                // The body is changed in place, so a second send to the same comment overwrites
                // the earlier text.
                commentMessageBody.content = content;
                if (mPresenter != null){
                    showLoading(mProgressBar);
                    mPresenter.commenMessage(commentMessageBody);
                    InputMethodUtils.showOrHide(mContext);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 删除一条数据
     *
     * @param messageId
     */
    @Override
    public void deleteMessage(List<String> messageId) {
        if (mPresenter != null) {
            // toArray copies the ids into a String array sized to the list.
            DeleteMessageBody body = new DeleteMessageBody(messageId.toArray(new String[0]));
            mPresenter.deleteMessage(body);
            showLoading(mProgressBar);
        }
    }

    /**
     * 获取朋友圈详情
     */
    @Override
    public void getFriendCicleDetailMessage() {
        if (mPresenter != null) {
            if (recordsDetailBean != null){
                GetMessageBody getMessageBody = new GetMessageBody(recordsDetailBean.messageId);
                mPresenter.getFriendCicleDetailMessage(getMessageBody);
            }
            showLoading(mProgressBar);
        }
    }
    ////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 操作类型：回复、评论
     */
    public enum CicleType{
        REPLY,              //回复
        COMMEN          ,    //评论
    }


    /**
     * 输入法隐藏显示
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN checks whether to hide the keyboard, and that event still goes through
        // the normal dispatch afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, event)) {
                // INPUT_METHOD_SERVICE is a static constant, here reached through a context
                // instance.
                InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // Closes the reply box along with the keyboard, subject to
                    // needResponseItemVisable.
                    endResponse();
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go to the window first and fall back to onTouchEvent when no view consumes
        // them, as the default Activity dispatch does.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * widened box.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // Window coordinates are used because, at activity level, the event's x and y are
            // relative to the window as well.
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            // The box is widened by 200 px to the right: a field at left 20 with width 500 accepts
            // x from 21 to 719. The bounds are strict, so a touch at exactly x 20 counts as
            // outside.
            int right = left + v.getWidth() + 200;
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 重写回退
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 表示按返回键 时的操作
        if(keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Back always returns the latest loaded post, even when nothing on it changed.
            bundle.putSerializable(FRIEND_CICLE_RECORDSBEAN, recordsDetailBean);
            intent.putExtras(bundle);
            setResult(RECORDSBEAN, intent);
            LogPlus.i(" onKeyDown : ");
            finish();
            // 退出操作
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
