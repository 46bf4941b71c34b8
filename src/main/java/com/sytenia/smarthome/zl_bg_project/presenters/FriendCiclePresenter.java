/*
 * Sends the requests behind the friend-circle feed: loading a page of posts, setting like status
 * and replying. Each method builds an ApiUtls client on the BG base URL and calls one endpoint
 * with retryWhen and the response_data and io_main transformers. It subscribes an ImplRxObserver
 * that reports through postEvent instead of returning a value. No fields are kept between calls,
 * so every method can be called independently.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.CicleMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ReplayMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SetPraiseStatusBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.CicleMessageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.CreateMessageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SetPraiseStatusInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IFriendCicleContract;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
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

public class FriendCiclePresenter extends BasePresenter implements IFriendCicleContract.IPresenter {
    /**
     * The like keys here differ in value from the detail presenter's, so the two screens do not
     * receive each other's like results. The reply keys have the same values as
     * FriendCicleDetailPresenter's, so their reply events do reach both.
     */
    public static final String ACTION_GET_CICLE_MESSAGE_LIST_SUCCESS = "getciclemessagelist_success";
    public static final String ACTION_GET_CICLE_MESSAGE_LIST_FAILD = "getciclemessagelist_faild";
    public static final String ACTION_SETPRAISE_STATUS_SUCCESS = "SetPraiseStatus_success";
    public static final String ACTION_SETPRAISE_STATUS_FAILD = "SetPraiseStatus_faild";
    public static final String ACTION_REPLAYMESSAGE_SUCCESS = "replayMessage_success_friendcicledetai";
    public static final String ACTION_REPLAYMESSAGE_FAILD = "replayMessage_faild_friendcicledetai";


    @Override
    public void getCicleMessageList(final RefreshType refreshType, CicleMessageBody cicleMessageBody) {
        LogPlus.e("getCicleMessageList " + cicleMessageBody.toString());
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class).getCicleMessageListApi(cicleMessageBody)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<CicleMessageInfo>(){
                    @Override
                    public void onNext(CicleMessageInfo cicleMessageInfo) {
                        LogPlus.i("getCicleMessageList : " + cicleMessageInfo.toString());
                        // Three-argument postEvent: the page info, the captured refreshType, then
                        // the action key.
                        postEvent(cicleMessageInfo, refreshType, ACTION_GET_CICLE_MESSAGE_LIST_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("getCicleMessageList doError : " + e.getMessage());
                        // Only the converted exception is posted on failure, without refreshType,
                        // so this event alone does not say which refresh mode failed.
                        postEvent(RxExceptionHandler.handleException(e), ACTION_GET_CICLE_MESSAGE_LIST_FAILD);
                    }
                });
    }

    @Override
    public void setPraiseStatus(final SetPraiseStatusBody setPraiseStatusBody) {
        LogPlus.e(" setPraiseStatus : "+setPraiseStatusBody.toString());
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
        // As in the detail presenter, the body goes through ReduceObject.refrect before the call.
        // retryWhen precedes the compose steps, so retries re-issue only the raw API call.
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class).replayMessageApi(ReduceObject.refrect(replayMessageBody))
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<CreateMessageInfo>(){
                    @Override
                    public void onNext(CreateMessageInfo cicleMessageInfo) {
                        LogPlus.i("replayMessage : " + cicleMessageInfo.toString());
                        postEvent(cicleMessageInfo, ACTION_REPLAYMESSAGE_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("replayMessage doError : " + e.getMessage());
                        postEvent(RxExceptionHandler.handleException(e), ACTION_REPLAYMESSAGE_FAILD);
                    }
                });
    }
}
