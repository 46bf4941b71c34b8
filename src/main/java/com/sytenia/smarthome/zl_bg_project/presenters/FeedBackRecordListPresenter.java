/*
 * Fetches feedback records from the base URL held in FeedBackPresenter.mBaseUrl. It posts either
 * the record list or the converted error, each with the caller's RefreshType.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.FeedBackListBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.FeedBackListInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IFeedBackRecordListContract;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.base.mvp.presenter.BasePresenter;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.util.ReduceObject;

/**
 * 描述 ：
 * 意见反馈--反馈记录界面---presenter
 */
public class FeedBackRecordListPresenter extends BasePresenter implements IFeedBackRecordListContract.IPresenter {
    //反馈记录列表结果
    public static final String ACTION_FEEDBACK_List_SUCCESS = "action_feedback_list_success";
    /**
     * Success carries a FeedBackListInfo and failure carries the converted exception, both
     * followed by the RefreshType.
     */
    public static final String ACTION_FEEDBACK_LIST_FAILD = "action_feedback_list_faild";

    @Override
    public void feedBackList(final RefreshType refreshType, FeedBackListBody encry) {
        // encry must be non-null, since it is logged before the request is built.
        LogPlus.i(" body : " + encry.toString());
        //获取反馈记录列表
        RxRetrofitUtils.getInstance().baseUrl(FeedBackPresenter.mBaseUrl).create(ApiUtls.class)
                .feedBackList(ReduceObject.refrectMap(encry))
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<FeedBackListInfo>() {
                    @Override
                    public void onNext(FeedBackListInfo info) {
                        // refreshType goes with the success event and with the failure event.
                        postEvent(info, refreshType, ACTION_FEEDBACK_List_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("getCicleMessageList doError : " + e.getMessage());
                        // Uses the three-argument postEvent so receivers can match the failure to
                        // the refresh that caused it.
                        postEvent(RxExceptionHandler.handleException(e), refreshType, ACTION_FEEDBACK_LIST_FAILD);
                    }
                });
    }
}
