/*
 * Fetches the life-payment list from the business backend for a given request body and reports the
 * outcome as events rather than return values. getLifePaymentList builds the call on the
 * getBGBaseUrl host and passes it through the shared retry and response transformers. A single
 * observer then posts either the parsed list, tagged with the caller's refresh type, or a handled
 * error, each under one of the two action keys below.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.LifePaymentListBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.LifePaymentListInfo;
import com.sytenia.smarthome.zl_bg_project.contract.ILifePaymentListContract;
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

public class LifePaymentListPresenter extends BasePresenter implements ILifePaymentListContract.IPresenter {

    /**
     * Action keys that listeners match on; success events carry the info plus the RefreshType,
     * failure events carry only the handled exception.
     */
    public static final String ACTION_LIFE_PAYMENT_LIST_SUCCESS = "lifepayment_list_success";
    public static final String ACTION_LIFE_PAYMENT_LIST_FAILD = "lifepayment_list_faild";

    @Override
    public void getLifePaymentList(  RefreshType refreshType , LifePaymentListBody body) {
        // body must be non-null: toString is called here, so a null body throws before any request
        // is made.
        LogPlus.i("getLifePaymentList  : "+body.toString());
        // retryWhen sits above both compose steps, so only errors coming from the request itself
        // reach it; anything the transformers raise goes straight to doError.
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                .getPaymentListApi(body)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<LifePaymentListInfo>() {
                      @Override
                      public void onNext(LifePaymentListInfo lifePaymentListInfo) {
                          LogPlus.i("getPayment  : "+lifePaymentListInfo.toString());
                          postEvent(lifePaymentListInfo  ,refreshType, ACTION_LIFE_PAYMENT_LIST_SUCCESS);
                      }

                      @Override
                      protected void doError(Throwable e) {
                          LogPlus.i("getPayment  doError : "+e.getMessage());
                          postEvent(RxExceptionHandler.handleException(e), ACTION_LIFE_PAYMENT_LIST_FAILD);
                      }
                  }

                );
    }


}
