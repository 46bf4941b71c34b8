/*
 * Builds a filtered gateway list from the user's device list. getGatewayList requests the devices,
 * flattens the records into single beans, and keeps only beans whose net type matches
 * FilterType.WIFI_YITAI with a product key, whose category key is GeneralGateway and whose owned
 * flag is "1". The survivors are gathered with toList and posted as one success event; a missing
 * or empty records list, or any request error, ends in the failure event instead.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import android.text.TextUtils;

import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetDevicesBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicesInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IZigbeeBindListContract;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.my.mymvvm.common.bean.oldsmarthome.FilterType;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

import library.base.mvp.presenter.BasePresenter;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxExceptionHandler;

public class ZigbeeBindListPresenter extends BasePresenter implements IZigbeeBindListContract.IPresenter{

    /**
     * Success carries a List<UserDevicesBean> that may be empty when records exist but none pass
     * the filters; failure carries the handled exception.
     */
    public static final String ACTION_GATEWAY_LIST_SUCCESS ="action_gateway_list_success";
    public static final String ACTION_GATEWAY_LIST_FAILD ="action_gateway_list_faild";

    /**
     * Takes no RefreshType or paging values, unlike the other list loaders here, and always posts
     * the whole filtered result.
     */
    public void getGatewayList() {
        // The body is built with no arguments, so every narrowing of the result happens in the
        // filters below.
        GetDevicesBody messageBody = new GetDevicesBody();
        // io_main is composed before flatMap and the filters, so flattening and filtering run on
        // the main thread after the reply arrives.
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getDevicesList(messageBody)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .flatMap(new Function<GetDevicesInfo, ObservableSource<UserDevicesBean>>() {
                    @Override
                    public ObservableSource<UserDevicesBean> apply(GetDevicesInfo devicesInfo) throws Exception {
                        // A null info, null records or empty records all become an error, so the
                        // subscriber gets onError rather than an empty list; records of size 0
                        // posts the failure action.
                        if (devicesInfo != null && devicesInfo.records != null && devicesInfo.records.size() > 0) {
                            return Observable.fromIterable(devicesInfo.records);
                        }
                        return Observable.error(new Throwable("\u6ca1\u6709\u66f4\u591a\u6570\u636e"));
                    }
                })
                .filter(new Predicate<UserDevicesBean>() {
                    @Override
                    public boolean test(UserDevicesBean bean) throws Exception {
                        // The constant is the receiver of equals, so a null net type simply fails
                        // the test; TextUtils.isEmpty rejects both a null and an empty product
                        // key.
                        return FilterType.WIFI_YITAI.type.equals(bean.getNetType()) && !TextUtils.isEmpty(bean.getProductKey());

                    }
                })
                .filter(new Predicate<UserDevicesBean>() {
                    @Override
                    public boolean test(UserDevicesBean bean) throws Exception {
                        // Putting the literal first lets a null category key fail the test instead
                        // of throwing.
                        return "GeneralGateway".equals(bean.getCategoryKey());
                    }
                })
                .filter(new Predicate<UserDevicesBean>() {
                    @Override
                    public boolean test(UserDevicesBean bean) throws Exception {
                        // The owned flag is compared as the string "1"; any other value, including
                        // null, drops the bean.
                        return "1".equals(bean.getOwned());
                    }
                })
                .toList().subscribe(new SingleObserver<List<UserDevicesBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<UserDevicesBean> userDevicesBeans) {
                postEvent(userDevicesBeans, ACTION_GATEWAY_LIST_SUCCESS);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogPlus.i("gateWayList doError : " + e.getMessage());
                // Both the no-records error from flatMap and request errors end here and go
                // through RxExceptionHandler to the same failure action.
                postEvent(RxExceptionHandler.handleException(e),  ACTION_GATEWAY_LIST_FAILD);
            }
        });
    }
}
