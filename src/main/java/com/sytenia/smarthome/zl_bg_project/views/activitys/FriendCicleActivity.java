/*
 * Shows a paged feed of posts in a RecyclerView with pull-to-refresh and load-more, and lets the
 * user like, reply to, open or publish posts. Each user action calls the presenter, and its result
 * comes back as an event to onHandleMessage. That method ends the refresh and loading state, then
 * updates the adapter rows in place by message id. A reply uses one shared ReplayMessageBody:
 * tapping reply sets its parent id, the input bar's callback sends the text, and the parent id
 * copied at send time is used to raise that post's comment count on success. Results from the
 * detail and publish screens come back through onActivityResult under the single request code
 * RECULTBEAN.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.FriendCicleAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.body.CicleMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ReplayMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SetPraiseStatusBody;
import com.sytenia.smarthome.zl_bg_project.bean.data.UserViewData;
import com.sytenia.smarthome.zl_bg_project.bean.info.AddReplayNumber;
import com.sytenia.smarthome.zl_bg_project.bean.info.CicleMessageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SetPraiseStatusInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IFriendCicleContract;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.presenters.FriendCiclePresenter;
import com.sytenia.smarthome.zl_bg_project.widgets.FriendCicleItemView;
import com.sytenia.smarthome.zl_bg_project.widgets.ResponseItem;
import com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.GPreviewBuilder;
import com.jakewharton.rxbinding.view.RxView;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.my.mymvvm.common.utils.InputMethodUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

import rx.functions.Action1;

public class FriendCicleActivity extends BaseFragmentActivity<FriendCiclePresenter> implements IFriendCicleContract.IView {
    FriendCicleAdapter cicleAdapter;
    /**
     * Request code used for both the detail and the publish screen; onActivityResult tells the two
     * apart only by result code.
     */
    public static final int RECULTBEAN = 163;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mContentView)
    RelativeLayout mContentView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mResponseItem)
    ResponseItem mResponseItem;
    /**
     * One reusable reply body: parentMessageId is set when reply is tapped, and content is
     * overwritten on each send.
     */
    private ReplayMessageBody replayMessageBody = new ReplayMessageBody();
    /**
     * Parent id copied when a reply is sent, so the success event updates that post even if
     * another reply tap changes the body's parent id before the event arrives.
     */
    private long sentReplayParentId;

    @Override
    protected void initView() {
        cicleAdapter = new FriendCicleAdapter(this);
        mRecyclerView.setAdapter(cicleAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

         initLoadSerView(mContentView);
         // Requests page 1 right away, in addition to the autoRefresh started in setListener.
         onRetryClick();
    }

    @Override
    protected void onRetryClick() {
        // Retrying always reloads from page 1, never from the current load-more page.
        getCicleMessageList(RefreshType.Refresh);
    }

    @Override
    protected void setListener() {
        // autoRefresh is started before the refresh listener is registered; the 500 ms delay gives
        // the registration below time to run first.
        refreshLayout.autoRefresh(500);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogPlus.i(" 下拉刷新");
                getCicleMessageList(RefreshType.Refresh);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LogPlus.i(" 上拉加载");
                getCicleMessageList(RefreshType.LoadMore);
            }
        });

        cicleAdapter.setMultiImageListener(new FriendCicleItemView.MultiImageListener() {
            @Override
            public void onItemClick(View view, int position, List<UserViewData> listImageBeans) {
                LogPlus.e("点击了图片放大" + listImageBeans);
                GPreviewBuilder.from(FriendCicleActivity.this)
                        .setData(listImageBeans)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
        cicleAdapter.setItemDoLikeListener(new FriendCicleItemView.ItemDoLikeListener() {
            @Override
            public void onDoLikeClick(int position, Object object) {
                // The adapter passes a plain Object, so anything other than a records bean is
                // ignored.
                if (object instanceof CicleMessageInfo.MessagesBean.RecordsBean){
                    CicleMessageInfo.MessagesBean.RecordsBean recordsBeanIn = (CicleMessageInfo.MessagesBean.RecordsBean) object;
                    LogPlus.i("点击了条目：" + position + " 的点赞按钮" + recordsBeanIn.messageId);
                    // Sends the like request only; the row changes when the
                    // SetPraiseStatus_success event arrives.
                    setPraiseStatus(recordsBeanIn,position);
                }
            }
        });
        cicleAdapter.setItemDoReplyListener(new FriendCicleItemView.ItemDoReplyListener() {
            @Override
            public void onDoReplyClick(int position, Object object) {
                if (object instanceof CicleMessageInfo.MessagesBean.RecordsBean){
                    CicleMessageInfo.MessagesBean.RecordsBean recordsBeanIn = (CicleMessageInfo.MessagesBean.RecordsBean) object;
                    LogPlus.i("点击了条目：" + position + " 的回复按钮" );
                    startResponse();
                    // parentMessageId stays set after the reply is sent. replayMessage copies it
                    // at send time, and notifyReplayNumber uses that copy when the success event
                    // arrives.
                    replayMessageBody.parentMessageId = recordsBeanIn.messageId;
                }
            }
        });
        cicleAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object o) {
                if (o instanceof CicleMessageInfo.MessagesBean.RecordsBean){
                    CicleMessageInfo.MessagesBean.RecordsBean recordsBeanIn = (CicleMessageInfo.MessagesBean.RecordsBean) o;
                    LogPlus.i("点击了条目：" + position + " 准去去详情界面");
                    gotoDetail(recordsBeanIn);
                }
            }
        });
        // throttleFirst drops further taps for 2 seconds after a handled one, so a double tap
        // opens the publish screen only once.
        RxView.clicks(mTitleBar.rightText).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent =new Intent(FriendCicleActivity.this, PublishCicleActivity.class);
                        startActivityForResult(intent,RECULTBEAN);
                    }
                });
        mResponseItem.setResponseListener(new ResponseItem.OnResponseListener() {
            @Override
            public void OnResponse(String s) {
                // Hides the bar before sending; replayMessage drops empty text, so an empty send
                // only closes the bar.
                endResponse();
                replayMessage(s);
            }
        });
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {
        // Runs for every event and calls showSuccessView, so a failure branch below that needs the
        // error view must call showErrorView after this, as the list-failure case does.
        endRefresh();
        switch (event.actionTag) {
            case "SetPraiseStatus_success":
                LogPlus.i("获取点赞信息成功");
                if (event.data instanceof SetPraiseStatusInfo){
                    SetPraiseStatusInfo statusInfo = (SetPraiseStatusInfo) event.data;
                    LogPlus.i("点击了条目 statusInfo ：" + statusInfo.messageId );
                    // The row is found again by message id rather than by position, so the update
                    // still lands correctly if the list changed after the tap.
                    notifyItemChange(statusInfo.messageId,statusInfo);
                }
                break;
            case "replayMessage_success_friendcicledetai":
                showToast(R.string.replay_message_success);
                // Adds one to the local comment count instead of reloading the list.
                notifyReplayNumber();
                break;
            case "getciclemessagelist_success":
                if (event.data instanceof CicleMessageInfo){
                    CicleMessageInfo cicleMessageInfo = (CicleMessageInfo) event.data;
                    if (event.data2 instanceof RefreshType){
                        RefreshType type = (RefreshType) event.data2;
                        switch (type){
                            case Refresh:
                                // An empty first page shows the empty view and leaves the
                                // adapter's earlier rows as they are.
                                if (cicleMessageInfo.messages.records.size()>0){
                                    if (cicleAdapter != null){
                                        cicleAdapter.setDataList(cicleMessageInfo.messages.records);
                                    }
                                }else{
                                    showEmptyView();
                                }
                                break;
                            case LoadMore:
                                // An empty later page means there is nothing more to load, so only
                                // a toast is shown and the adapter is left unchanged.
                                if (cicleMessageInfo.messages.records.size()==0 ){
                                    showToast(R.string.project_nomore_data);
                                }else{
                                    if (cicleAdapter != null){
                                        cicleAdapter.addAll(cicleMessageInfo.messages.records);
                                    }


                                }
                                break;

                        }
                    }

                }
                break;
            // Like and reply failures only show a toast; no row is changed.
            case "SetPraiseStatus_faild":
            case "replayMessage_faild_friendcicledetai":
                showToast(event);
                break;
            case "getciclemessagelist_faild":
                 showToast(event);
                 showErrorView();
                break;
            default:
                showToast(event);
                break;
        }
    }


    @Override
    protected FriendCiclePresenter createPresenter() {
        return new FriendCiclePresenter();
    }

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_friendcicle;
    }

    @Override
    public void getCicleMessageList(RefreshType type) {
         if (mPresenter != null){

             LogPlus.i("获取朋友圈列表成功"+"  分页 ： " + cicleAdapter.pageNum);
             switch (type){
                 case Refresh:
                     // Refresh always asks for page "1" with "10" items; load-more asks for the
                     // page number held in the adapter's pageNum.
                     mPresenter.getCicleMessageList(type,new CicleMessageBody("",String.valueOf(1),"10"));
                     break;
                 case LoadMore:
                     mPresenter.getCicleMessageList(type,new CicleMessageBody("",String.valueOf(cicleAdapter.pageNum),"10"));
                     break;
             }


         }
    }

    @Override
    public void endRefresh() {
        if (refreshLayout != null){
            // Both finish calls are made because the event does not say whether a refresh or a
            // load-more started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (mProgressBar != null ){
            endLoading(mProgressBar);
        }
        showSuccessView();
    }

    @Override
    public void setPraiseStatus(CicleMessageInfo.MessagesBean.RecordsBean recordsBean, int position) {
        if (mPresenter != null){
            // The position is not sent; the result is matched back to its row by messageId in
            // notifyItemChange.
            mPresenter.setPraiseStatus(new SetPraiseStatusBody(recordsBean.messageId));
        }
    }

    @Override
    public void gotoDetail(CicleMessageInfo.MessagesBean.RecordsBean recordsBeanIn) {
        Bundle bundle = new Bundle();
        // The record goes to the detail screen as a Serializable; that screen may return an
        // updated copy under RECORDSBEAN.
        bundle.putSerializable(FriendCicleDetailActivity.FRIEND_CICLE_DETAIL_BEAN, recordsBeanIn);
        Intent intent = new Intent(FriendCicleActivity.this, FriendCicleDetailActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent,RECULTBEAN);

    }
    @Override
    public void notifyItemChange(long messageId , Object o) {
        if (cicleAdapter != null){
            List<CicleMessageInfo.MessagesBean.RecordsBean> dataList = cicleAdapter.getDataList();
            for (int x=0; x<dataList.size(); x++) {
                CicleMessageInfo.MessagesBean.RecordsBean item= dataList.get(x);
                if (messageId == item.messageId){
                    LogPlus.i("点击了条目 messageId ：" + messageId +" 的点赞按钮 " + "recordsBeanIn.messageId ： " + item.messageId + " x : " + x );
                    if (o instanceof SetPraiseStatusInfo) {
                        SetPraiseStatusInfo statusInfo = (SetPraiseStatusInfo) o;
                        item.isPraise = statusInfo.isPraise;
                        item.praise = statusInfo.praise;
                        cicleAdapter.notifyItemChanged(x);
                    }
                    if (o instanceof CicleMessageInfo.MessagesBean.RecordsBean) {
                        CicleMessageInfo.MessagesBean.RecordsBean recordsBeanIn = (CicleMessageInfo.MessagesBean.RecordsBean) o;
                        item.isPraise = recordsBeanIn.isPraise;
                        item.praise = recordsBeanIn.praise;
                        item.commentCount = recordsBeanIn.commentCount;
                        cicleAdapter.notifyItemChanged(x);
                    }
                    if (o instanceof AddReplayNumber) {
                        item.commentCount ++;
                        cicleAdapter.notifyItemChanged(x);
                    }
                }


            }
        }
    }
    @Override
    public void startResponse(){
        if (mResponseItem != null ){
            mResponseItem.setVisibility(View.VISIBLE);
            // Shows the input bar and gives its text field focus so the user can type at once.
            mResponseItem.setEditTextFocusable();
        }
    }
    @Override
    public void endResponse(){
        if (mResponseItem != null ){
            mResponseItem.setVisibility(View.GONE);

        }

    }
    @Override
    public void notifyReplayNumber(){
        // Uses the id captured at send time rather than the body's current parentMessageId; see
        // sentReplayParentId.
        notifyItemChange(sentReplayParentId, new AddReplayNumber());
    }
   @Override
    public void replayMessage(String content){
        // Empty or null text returns before the loading bar is shown, so no request and no spinner
        // result.
        if (TextUtils.isEmpty(content)){
            return;
        }
        if (replayMessageBody == null){
            return;
        }
        replayMessageBody.content = content;
       if (mPresenter != null ){
           // The progress bar stays visible until the next event reaches onHandleMessage, where
           // endRefresh hides it.
           showLoading(mProgressBar);
           sentReplayParentId = replayMessageBody.parentMessageId;
           mPresenter.replayMessage(replayMessageBody);
           InputMethodUtils.showOrHide(mContext);
       }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogPlus.i(" onActivityResult : requestCode : " + requestCode + " resultCode : " + resultCode);
        // Both child screens share this request code, so resultCode decides how the result is
        // handled.
        if (requestCode ==RECULTBEAN  ) {
            switch (resultCode) {
                case FriendCicleDetailActivity.RECORDSBEAN:
                    if (data != null) {
                        Serializable extra = data.getSerializableExtra(FriendCicleDetailActivity.FRIEND_CICLE_RECORDSBEAN);
                        if (extra instanceof CicleMessageInfo.MessagesBean.RecordsBean) {
                           LogPlus.i(" onActivityResult : 4444 " );
                            CicleMessageInfo.MessagesBean.RecordsBean recordsBeanIn = (CicleMessageInfo.MessagesBean.RecordsBean) extra;
                             // Merges the returned like and comment state into the matching row
                             // without reloading.
                             notifyItemChange(recordsBeanIn.messageId,recordsBeanIn);
                        }
                    }
                    break;
                case PublishCicleActivity.PUBLISHCICLERESULT:
                    // After a post is published, the feed reloads from page 1 so the new post
                    // appears.
                    getCicleMessageList(RefreshType.Refresh);
                    break;


            }
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a finger-down outside the focused text field, hides the keyboard and the reply bar,
        // then lets the touch be handled normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v cannot be null here, because isShouldHideInput returns false for a null
                    // view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    endResponse();
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Returns true only when v is an EditText and the touch falls outside its rectangle in window
     * coordinates. The bounds are strict, so a touch exactly on an edge counts as outside.
     * Non-EditText and null views return false.
     */
    public  boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            // Extends the hit area 200 pixels past the right edge: for a field at left 0 and width
            // 500, a touch at x 650 still counts as inside.
            int right = left + v.getWidth()+200;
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


}
