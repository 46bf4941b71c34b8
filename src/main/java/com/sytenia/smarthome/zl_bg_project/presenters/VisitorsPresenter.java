/*
 * Submits a visitor request to the BG server and broadcasts the result as an event. uploadVisitors
 * sends the body, retries through RetryWithTime, passes the reply through
 * RxSchedulers.response_data() and io_main(), and expects a single booking record back. That
 * record is posted under the success action; any error is converted by RxExceptionHandler and
 * posted under the failure action.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.VisitorRequestBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.VisitorListBooksInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IVisitorsContract;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.base.mvp.presenter.BasePresenter;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxExceptionHandler;

public class VisitorsPresenter extends BasePresenter implements IVisitorsContract.IPresenter{
    /**
     * Action names for the two outcome events of uploadVisitors.
     */
    public static final  String ACTION_VISITORS_SUCCESS="upload_visitors_success";
    public static final  String ACTION_VISITORS_FAILD="upload_visitors_faild";
    @Override
    public void uploadVisitors(VisitorRequestBody messageBody) {
        // messageBody is dereferenced for logging, so a null body throws before the request
        // starts.
        LogPlus.e(" uploadRepair : " +messageBody.toString());
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .visitorRequestApi(messageBody)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<VisitorListBooksInfo.VisitorBookingsBean.RecordsBean>() {
                    @Override
                    public void onNext(VisitorListBooksInfo.VisitorBookingsBean.RecordsBean info) {
                        LogPlus.i("uploadRepair : " + info.toString());
                        // No refresh type is attached, since this is a single submission rather
                        // than a list load.
                        postEvent(info, ACTION_VISITORS_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("uploadRepair doError : " + e.getMessage());
                        postEvent(RxExceptionHandler.handleException(e), ACTION_VISITORS_FAILD);
                    }
                });
    }
}
