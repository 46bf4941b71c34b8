/*
 * Requests the visitor booking history from the BG base URL and reports the outcome as events.
 * getVisitorsHistoryList sends the given body, retries through RetryWithTime, applies
 * RxSchedulers.response_data() and then io_main() so delivery lands on the main thread. Success
 * posts the info along with the caller's refresh type, while failure posts the exception converted
 * by RxExceptionHandler under the failure action.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.VisitorListBooksBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.VisitorListBooksInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IVisitorsHistoryListContract;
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

public class VisitorsHistoryListPresenter extends BasePresenter implements IVisitorsHistoryListContract.IPresenter{

    /**
     * Event action strings that let receivers tell a successful history load from a failed one.
     */
    public static final  String ACTION_VISITORS_HISTORY_LIST_SUCCESS="visitorshistorylist_success";
    public static final  String ACTION_VISITORS_HISTORY_LIST_FAILD="visitorshistorylist_faild";

    @Override
    public void getVisitorsHistoryList(RefreshType refreshType, VisitorListBooksBody messageBody) {
        // messageBody is dereferenced here, so a null body throws before any request is built.
        LogPlus.e("getVisitorsHistoryList " + refreshType +  " messageBody :  " + messageBody.toString());
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .visitorListBooksApi(messageBody)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<VisitorListBooksInfo>() {
                    @Override
                    public void onNext(VisitorListBooksInfo info) {
                        LogPlus.i("getVisitorsHistoryList : " + info.toString());
                        // refreshType is captured from the method argument, so each response is
                        // tagged with the refresh type of the call that issued it.
                        postEvent(info,refreshType, ACTION_VISITORS_HISTORY_LIST_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("getVisitorsHistoryList doError : " + e.getMessage());
                        // The failure event is posted without refreshType, unlike the success
                        // path, so it carries only the handled exception and the action.
                        postEvent(RxExceptionHandler.handleException(e), ACTION_VISITORS_HISTORY_LIST_FAILD);
                    }
                });
    }
}
