/*
 * Requests payment data from the business backend with a default-constructed GetPaymentBody and
 * publishes the result as an event. getPaymentList takes no input. The call goes through the retry
 * and shared response transformers, and the observer posts either the GetPaymentInfo or the
 * handled exception, each under its own action key.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.GetPaymentBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetPaymentInfo;
import com.sytenia.smarthome.zl_bg_project.contract.ILifePaymentContract;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.base.mvp.presenter.BasePresenter;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxExceptionHandler;

public class LifePaymentPresenter extends BasePresenter implements ILifePaymentContract.IPresenter {

    /**
     * Event keys for this presenter; unlike the list presenter, the success event carries no
     * refresh type.
     */
    public static final String ACTION_LIFEPAYMENT_LIST_SUCCESS = "lifepayment_success";
    public static final String ACTION_LIFEPAYMENT_LIST_FAILD = "lifepayment_faild";

    @Override
    public void getPaymentList() {
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                .getPaymentApi(new GetPaymentBody())
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<GetPaymentInfo>() {
                      @Override
                      public void onNext(GetPaymentInfo getPaymentInfo) {
                          LogPlus.i("getPayment  : "+getPaymentInfo.toString());
                          postEvent(getPaymentInfo, ACTION_LIFEPAYMENT_LIST_SUCCESS);
                      }

                      @Override
                      protected void doError(Throwable e) {
                          LogPlus.i("getPayment  doError : "+e.getMessage());
                          // The raw Throwable is converted by RxExceptionHandler before posting,
                          // so listeners receive the handled form rather than e itself.
                          postEvent(RxExceptionHandler.handleException(e), ACTION_LIFEPAYMENT_LIST_FAILD);
                      }
                  }

                );
    }


}
