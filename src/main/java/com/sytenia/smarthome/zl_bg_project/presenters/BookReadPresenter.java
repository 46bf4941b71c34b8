/*
 * Loads a product list and manual lists through ApiUtls, and hands each outcome to postEvent
 * tagged with one of four action strings. getListProduct is a single retried request whose data,
 * or converted error, is posted. getBookRead chains requests: it fetches the models for a filter
 * tag, sends one cpsmsFind request per model code, drops answers without manuals, and collects the
 * rest into one list. That list is delivered on the Android main thread. Receivers tell the
 * outcomes apart by the action string, so the success and failure constants must stay distinct.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.CpsmsFindBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ModelListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ProductListBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsFindInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ModelListInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IBookReadContract;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.my.mymvvm.common.bean.oldsmarthome.ProductListInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import library.base.mvp.presenter.BasePresenter;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.util.ReduceObject;

/**
 * 描述 ：
 * 说明书列表 --- presenter
 */
public class BookReadPresenter extends BasePresenter implements IBookReadContract.IPresenter {


    /**
     * Action strings for getBookRead: the success event carries a List<CpsmsFindInfo>, and the
     * failure event carries whatever RxExceptionHandler.handleException returns.
     */
    public static final String ACTION_GETBOOKREAD_SUCCESS = "action_getbookread_success";
    public static final String ACTION_GETBOOKREAD_FAILD = "action_getbookread_faild";


    /**
     * Action strings for getListProduct: the success event carries a ProductListInfo.
     */
    public static final String ACTION_GETLISTPRODUCT_SUCCESS = "action_getlistproduct_success";
    public static final String ACTION_GETLISTPRODUCT_FAILD = "action_getlistproduct_faild";


    /**
     * retryWhen sits before compose(response_data), so it only resubscribes on errors raised by
     * the request itself. Errors raised later in the chain go straight to doError. ImplRxObserver
     * supplies the token-error handling.
     */
    @Override
    public void getListProduct() {
        //获取产品列表
        RxRetrofitUtils.getInstance().create(ApiUtls.class).getListProduct(new ProductListBody())
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<ProductListInfo>() {
                    @Override
                    public void onNext(ProductListInfo info) {
                        LogPlus.i("ProductListInfo : " + info.toString());
                        postEvent(info, ACTION_GETLISTPRODUCT_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("ProductListInfo doError : " + e.getMessage());
                        // The failure payload is the converted exception, not the raw Throwable.
                        postEvent(RxExceptionHandler.handleException(e),ACTION_GETLISTPRODUCT_FAILD);
                    }
                });
    }

    /**
     * Example: three models come back, two of them have manuals and one has an empty array, so the
     * success event carries a list of two. flatMap merges the inner requests as they finish, so
     * the list order can differ from the model order. If any single cpsmsFind request fails, the
     * whole chain fails and only the failure event is posted. Only the model-list request is
     * retried. This path subscribes a plain SingleObserver, so ImplRxObserver's token-error hook
     * is not involved.
     */
    @Override
    public void getBookRead(String filterTag) {
        //获取型号列表，再逐个查询说明书
        RxRetrofitUtils.getInstance().create(ApiUtls.class).modelList(new ModelListBody(filterTag))
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .flatMap(new Function<ModelListInfo, ObservableSource<ModelListInfo.ArrayBean>>() {
                    @Override
                    public ObservableSource<ModelListInfo.ArrayBean> apply(ModelListInfo modelListInfo) throws Exception {
                        // A missing or empty model list becomes an error, so receivers get the
                        // failure event with this message rather than an empty success list.
                        if (null == modelListInfo || null == modelListInfo.array || modelListInfo.array.size() < 1) {
                            return Observable.error(new IllegalArgumentException("说明书正在努力完善中..."));
                        }
                        // Emits each model separately, so the next flatMap issues one request per
                        // model.
                        return Observable.fromIterable(modelListInfo.array);
                    }
                }).flatMap(new Function<ModelListInfo.ArrayBean, ObservableSource<CpsmsFindInfo>>() {
                    @Override
                    public ObservableSource<CpsmsFindInfo> apply(ModelListInfo.ArrayBean dataBean) throws Exception {
                        //产品列表进一步请求说明书
                        return RxRetrofitUtils.getInstance().create(ApiUtls.class)
                                .cpsmsFind(ReduceObject.refrectMap(new CpsmsFindBody(dataBean.mcode)))
                                .compose(RxSchedulers.response_data());
                    }
                }).filter(new Predicate<CpsmsFindInfo>() {
                    @Override
                    public boolean test(CpsmsFindInfo cpsmsFindInfo) throws Exception {
                        // Answers with a null or empty manual array are silently dropped. If every
                        // model lacks manuals, the success event carries an empty list, not a
                        // failure.
                        if (null != cpsmsFindInfo && null != cpsmsFindInfo.array && cpsmsFindInfo.array.size() >= 1) {
                            return true;
                        }
                        return false;
                    }
                }).toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<CpsmsFindInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<CpsmsFindInfo> cpsmsFindInfos) {
                        if (null != cpsmsFindInfos) {
                            LogPlus.i("ProductListInfo : " + cpsmsFindInfos.size());
                        }

                        postEvent(cpsmsFindInfos, ACTION_GETBOOKREAD_SUCCESS);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogPlus.i("ProductListInfo doError : " + e.getMessage());
                        postEvent(RxExceptionHandler.handleException(e),ACTION_GETBOOKREAD_FAILD);
                    }
                });
    }
}
