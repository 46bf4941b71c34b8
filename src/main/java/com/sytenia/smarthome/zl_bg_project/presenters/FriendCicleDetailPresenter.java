/*
 * Sends the requests behind a single friend-circle post screen: like status, reply, comment,
 * delete and reload of one post. Every method follows the same path. It logs the body, builds an
 * ApiUtls client on the BG base URL and calls one endpoint. It then attaches retryWhen with
 * RetryWithTime, applies the response_data and io_main transformers, and subscribes an
 * ImplRxObserver. Nothing is returned; each outcome is delivered through postEvent under one of
 * the action strings below, so the screen must already be listening for those keys when it calls a
 * method. No fields hold state between calls.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.CommentMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeleteMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ReplayMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SetPraiseStatusBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.CicleMessageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.CreateMessageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeleteMessageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SetPraiseStatusInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IFriendCicleDetailContract;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.base.mvp.presenter.BasePresenter;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.util.ReduceObject;

public class FriendCicleDetailPresenter extends BasePresenter implements IFriendCicleDetailContract.IPresenter {
    /**
     * Action keys come in success and failure pairs, one pair per request, and listeners match on
     * these exact string values.
     */
    public static final String ACTION_SETPRAISE_STATUS_SUCCESS = "setpraisestatus_success_friendcicledetai";
    public static final String ACTION_SETPRAISE_STATUS_FAILD = "setpraisestatus_faild_friendcicledetai";
    /**
     * These reply values are identical to the reply keys in FriendCiclePresenter, so a listener on
     * either key receives reply results from both presenters.
     */
    public static final String ACTION_REPLAYMESSAGE_SUCCESS = "replayMessage_success_friendcicledetai";
    public static final String ACTION_REPLAYMESSAGE_FAILD = "replayMessage_faild_friendcicledetai";
    public static final String ACTION_DELETEMESSAGE_SUCCESS = "deleteMessage_success_friendcicledetai";
    public static final String ACTION_DELETEMESSAGE_FAILD = "deleteMessage_faild_friendcicledetai";
    public static final String ACTION_GETFRIENDCICLEDETAIL_SUCCESS = "getFriendCicleDetail_success";
    public static final String ACTION_GETFRIENDCICLEDETAIL_FAILD = "getFriendCicleDetail_faild";

    @Override
    public void setPraiseStatus(final int position,final SetPraiseStatusBody setPraiseStatusBody) {
        LogPlus.e(" setPraiseStatus : "+setPraiseStatusBody.toString());
        // retryWhen sits directly on the API observable, ahead of both compose steps, so each
        // retry re-issues only the raw call and the transformers downstream see whatever comes out
        // once retrying ends.
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class).setPraiseStatusApi(setPraiseStatusBody)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<SetPraiseStatusInfo>(){
                    @Override
                    public void onNext(SetPraiseStatusInfo info) {
                        LogPlus.i("setPraiseStatus : " + info.toString());
                        postEvent(info, ACTION_SETPRAISE_STATUS_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("setPraiseStatus doError : " + e.getMessage());
                        postEvent(RxExceptionHandler.handleException(e), ACTION_SETPRAISE_STATUS_FAILD);
                    }
                });
    }

    @Override
    public void replayMessage(ReplayMessageBody replayMessageBody) {
        LogPlus.i("replayMessage : " + replayMessageBody.toString());
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class).replayMessageApi(ReduceObject.refrect(replayMessageBody))
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<CreateMessageInfo>(){
                    @Override
                    public void onNext(CreateMessageInfo cicleMessageInfo) {
                        LogPlus.i("replayMessage : " + cicleMessageInfo.toString());
                        // A CreateMessageInfo is posted under the reply success key.
                        postEvent(cicleMessageInfo, ACTION_REPLAYMESSAGE_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("replayMessage doError : " + e.getMessage());
                        postEvent(RxExceptionHandler.handleException(e), ACTION_REPLAYMESSAGE_FAILD);
                    }
                });
    }

    @Override
    public void commenMessage(CommentMessageBody commentMessageBody) {
        LogPlus.i("commenMessage : " + commentMessageBody.toString());
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class).commentMessageApi(ReduceObject.refrect(commentMessageBody))
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<CreateMessageInfo>(){
                    @Override
                    public void onNext(CreateMessageInfo cicleMessageInfo) {
                        LogPlus.i("commenMessage : " + cicleMessageInfo.toString());
                        postEvent(cicleMessageInfo, ACTION_REPLAYMESSAGE_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("commenMessage doError : " + e.getMessage());
                        postEvent(RxExceptionHandler.handleException(e), ACTION_REPLAYMESSAGE_FAILD);
                    }
                });
    }

    @Override
    public void deleteMessage(DeleteMessageBody deleteMessageBody) {
        LogPlus.i("deleteMessage : " + deleteMessageBody.toString());
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class).deleteMessageApi(deleteMessageBody)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<DeleteMessageInfo>(){
                    @Override
                    public void onNext(DeleteMessageInfo deleteMessageInfo) {
                        LogPlus.i("deleteMessage : " + deleteMessageInfo.toString());
                        postEvent(deleteMessageInfo, ACTION_DELETEMESSAGE_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("deleteMessage doError : " + e.getMessage());
                        postEvent(RxExceptionHandler.handleException(e), ACTION_DELETEMESSAGE_FAILD);
                    }
                });
    }

    @Override
    public void getFriendCicleDetailMessage(GetMessageBody getMessageBody) {
        LogPlus.i("deleteMessage : " + getMessageBody.toString());
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class).getMessageApi(getMessageBody)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<CicleMessageInfo.MessagesBean.RecordsBean>(){
                    @Override
                    public void onNext(CicleMessageInfo.MessagesBean.RecordsBean recordsBean) {
                        LogPlus.i("getFriendCicleDetailMessage : " + recordsBean.toString());
                        // The record is posted on its own, not wrapped in a list, under the detail
                        // success key.
                        postEvent(recordsBean, ACTION_GETFRIENDCICLEDETAIL_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("getFriendCicleDetailMessage doError : " + e.getMessage());
                        postEvent(RxExceptionHandler.handleException(e), ACTION_GETFRIENDCICLEDETAIL_FAILD);
                    }
                });
    }


}
