/*
 * Loads the product catalogue and, for a chosen product, gathers its manual entries, publishing
 * each result as an event. getListProduct is a single request with retry whose outcome is posted
 * under the GETLISTPRODUCT keys. getBookRead chains three steps: it fetches the product's model
 * list, issues one cpsmsFind request per model, and keeps only replies with a non-empty array. It
 * then collects those replies into one list posted under the GETBOOKREAD keys. Any error anywhere
 * in that chain ends it and posts a single failure event.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.CpsmsFindBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ModelListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ProductListBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsFindInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ModelListInfo;
import com.sytenia.smarthome.zl_bg_project.contract.INewAddDeviceContract;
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

public class NewAddDevicePresenter extends BasePresenter implements INewAddDeviceContract.IPresenter {

    public static final String ACTION_GETLISTPRODUCT_SUCCESS = "action_getlistproduct_success";
    public static final String ACTION_GETLISTPRODUCT_FAILD = "action_getlistproduct_faild";

    public static final String ACTION_GETBOOKREAD_SUCCESS = "action_getbookread_success";
    public static final String ACTION_GETBOOKREAD_FAILD = "action_getbookread_faild";

    @Override
    public void getListProduct() {
        // No baseUrl is set on this call or in getBookRead, unlike the other presenters that point
        // at getBGBaseUrl.
        RxRetrofitUtils.getInstance().create(ApiUtls.class)
                .getListProduct(new ProductListBody())
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<ProductListInfo>() {
                               @Override
                               public void onNext(ProductListInfo productListInfo) {
                                   LogPlus.i("ProductListInfo : " + productListInfo.toString());

                                   postEvent(productListInfo, ACTION_GETLISTPRODUCT_SUCCESS);
                               }

                               @Override
                               protected void doError(Throwable e) {
                                   LogPlus.i("ProductListInfo doError : " + e.getMessage());
                                   postEvent(RxExceptionHandler.handleException(e), ACTION_GETLISTPRODUCT_FAILD);
                               }
                           }

                );
    }

    /**
     * 获取说明书
     */
    @Override
    public void getBookRead(ProductListInfo.ArrayBean arrayBean) {

        // The model list is keyed by the product's productKey; retryWhen wraps only this first
        // request, so the per-model cpsmsFind calls further down are not retried.
        RxRetrofitUtils.getInstance().create(ApiUtls.class)
                .modelList(new ModelListBody(arrayBean.productKey))
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())



                .flatMap(new Function<ModelListInfo, ObservableSource<ModelListInfo.ArrayBean>>() {
                    @Override
                    public ObservableSource<ModelListInfo.ArrayBean> apply(ModelListInfo modelListInfo) throws Exception {
                        // A null info, null array or empty array becomes an error instead of an
                        // empty stream, so the caller gets a failure event rather than an empty
                        // success list.
                        if (modelListInfo != null && modelListInfo.array != null && modelListInfo.array.size() >= 1) {

                            // Each model entry is emitted separately so the next flatMap can issue
                            // one request per entry.
                            return Observable.fromIterable(modelListInfo.array);

                        } else {
                            return Observable.error(new IllegalArgumentException("说明书正在努力完善中..."));
                        }
                    }
                })
                .flatMap(new Function<ModelListInfo.ArrayBean, ObservableSource<CpsmsFindInfo>>() {
                    @Override
                    public ObservableSource<CpsmsFindInfo> apply(ModelListInfo.ArrayBean arrayBean) throws Exception {
                        // The body goes through ReduceObject.refrectMap before sending; one failed
                        // request fails the whole chain, and replies already received are dropped.
                        return RxRetrofitUtils.getInstance().create(ApiUtls.class)
                                .cpsmsFind(ReduceObject.refrectMap(new CpsmsFindBody(arrayBean.mcode)))
                                .compose(RxSchedulers.response_data());


                    }
                })
                .filter(new Predicate<CpsmsFindInfo>() {
                    @Override
                    public boolean test(CpsmsFindInfo cpsmsFindInfo) throws Exception {

                        // Replies with a null or empty array are dropped silently; e.g. three
                        // models whose replies hold 2, 0 and 1 entries give a list of two infos.
                        return cpsmsFindInfo != null && cpsmsFindInfo.array != null && cpsmsFindInfo.array.size() >= 1;
                    }
                })
                .toList()



                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SingleObserver<List<CpsmsFindInfo>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                            // toList turns the stream into a Single that emits once; if every
                            // reply was filtered out it still succeeds with an empty list, so
                            // receivers of the success event must handle size zero.
                            @Override
                            public void onSuccess(List<CpsmsFindInfo> cpsmsFindInfos) {
                                if (cpsmsFindInfos != null) {
                                    LogPlus.i("ProductListInfo : " + cpsmsFindInfos.size());
                                }
                                postEvent(cpsmsFindInfos, ACTION_GETBOOKREAD_SUCCESS);
                            }
                            @Override
                            public void onError(Throwable throwable) {
                                // Reached for the empty-model error raised above as well as for
                                // network or cpsmsFind failures; all post under the same failure
                                // key.
                                LogPlus.i("ProductListInfo doError : " + throwable.getMessage());
                                postEvent(RxExceptionHandler.handleException(throwable), ACTION_GETBOOKREAD_FAILD);
                            }
                        }
                )  ;

    }


}
