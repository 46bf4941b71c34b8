/*
 * Loads a device's current property values together with its product thing model, and for some
 * projects a status record. It attaches them to the UserDevicesBean and hands the bean back
 * through a callback. getSynBackData takes the model from the in-memory cache, from the backend by
 * iotId, or from product detail by productKey and deviceName. It zips that with the other
 * requests, caches the model and delivers on the main thread. getDeviceIdentifierData wraps it and
 * turns failures into a bean marked REAL_NULL.
 */
package com.sytenia.smarthome.zl_bg_project.utils;

import android.text.TextUtils;

import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.zl_bg_project.bean.IdentifierData;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.body.AltStaBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetDevicePropertiesBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ProductDetailBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.AltStaInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicePropertiesInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetProductTslInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProductDetailInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.view.NewHtmlAdapter;
import com.belderix.sytenia.aep.utils.HttpCaches;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function4;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

import library.common.util.GsonUtils;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;

public class HtmlSynBackUtils {
    private static HtmlSynBackUtils mErrorLogBean;

    /**
     * The whole method is synchronized, so every call takes the class lock, not only the first.
     */
    public synchronized static HtmlSynBackUtils getInstance() {
        if (mErrorLogBean == null) {

            mErrorLogBean = new HtmlSynBackUtils();
        }
        return mErrorLogBean;
    }



    /**
     * @param userDevicesBean 设备收集信息的
     * @param getDeviceIdCallBack 回调
     */
    public void getDeviceIdentifierData(final UserDevicesBean userDevicesBean, final GetDeviceIdCallBack getDeviceIdCallBack) {
        // Goes through getInstance rather than this; the two are the same object when this one
        // came from getInstance.
        getInstance().getSynBackData(userDevicesBean, new GetSyBean() {
            @Override
            public void getBean(UserDevicesBean userDevicesBean) {
                if (getDeviceIdCallBack != null) {
                    LogPlusMult.i("查询条目 结果 getNickName() ："+userDevicesBean.getNickName()+" getIsOnlineState: "+ userDevicesBean.getIsOnlineState());
                    getDeviceIdCallBack.callBack(userDevicesBean);
                }
            }

            @Override
            public void getErrorBean(UserDevicesBean userDevicesBean, RxException e) {
                if (userDevicesBean == null) {
                    if (getDeviceIdCallBack != null) {
                        getDeviceIdCallBack.callErrorBack(null);
                    }
                    return;
                }
                // On error a default IdentifierData of type REAL_NULL is attached, using the
                // bean's status parsed as an int. Integer.parseInt needs the status to be a
                // decimal integer string; otherwise it throws before callErrorBack runs.
                userDevicesBean.setIdentifierData(new IdentifierData(UserDevicesBean.DeviceType.REAL_NULL, Integer.parseInt(userDevicesBean.getStatus()),userDevicesBean.getIsOnlineState(), null));
                if (getDeviceIdCallBack != null) {
                    LogPlusMult.i("查询条目 结果 出错  设置默认状态为 REAL_NULL 类型："+ userDevicesBean.getNickName()+" getIsOnlineState: "+ userDevicesBean.getIsOnlineState());
                    getDeviceIdCallBack.callErrorBack(userDevicesBean);
                }
            }
        });
    }


    /**
     * 同步到后台 的数据
     * @param userDevicesBean 设备信息
     * @param rxObserver 回调
     */
    public void getSynBackData(UserDevicesBean userDevicesBean, final GetSyBean rxObserver) {
        // If canGetMessageFromNet rejects the bean, the error callback gets code 500 and the
        // method stops without any request.
        if (!NewHtmlAdapter.canGetMessageFromNet(userDevicesBean)){
            LogPlusMult.e( " 当前设备没有 iotid 或者当前对象 = null 暂时不处理， 以后用PK和DN去查找 物理模型");
            rxObserver.getErrorBean(userDevicesBean,new RxException(500,"当前设备没有 iotid 或者 没有 pk、dn 或者当前对象 = null 暂时不处理"));
            return;
        }

        Observable<GetProductTslInfo> objectObservable = null;
        GetDevicePropertiesBody.ParamsBean paramsBean = null;
        // A non-empty iotId takes priority; productKey and deviceName are used only when it is
        // empty.
        if (!TextUtils.isEmpty(userDevicesBean.getIotId())) {/// 表示通过 iotid 来获取设备属性
            LogPlusMult.e("通过 iotid 来获取设备属性 ");
            paramsBean = new GetDevicePropertiesBody.ParamsBean(userDevicesBean.getIotId());
            GetDevicePropertiesBody.RequestBean requestBean1 = new GetDevicePropertiesBody.RequestBean(userDevicesBean.getPlatform());
            // The model request body uses the same platform and iotId as the property request
            // built later.
            GetDevicePropertiesBody deviceTslBody = new GetDevicePropertiesBody(requestBean1, new GetDevicePropertiesBody.ParamsBean(userDevicesBean.getIotId()));

            //本地已经存在了指定的物模型缓存
            if (HttpCaches.getInstance().getProductTsl(userDevicesBean.getProductKey()) != null) {
                LogUtils.i("#####has tsl data####");
                objectObservable = Observable.create(new ObservableOnSubscribe<GetProductTslInfo>() {
                    @Override
                    public void subscribe(ObservableEmitter<GetProductTslInfo> emitter) throws Exception {
                        // The cache is read again when the stream is subscribed, so the value
                        // emitted is whatever the cache holds at that moment.
                        emitter.onNext(HttpCaches.getInstance().getProductTsl(userDevicesBean.getProductKey()));
                        emitter.onComplete();
                    }
                });
            } else {//如果是本地没有缓存过的物模型，那么就通过网络API去获取网络物模型的API对象
                LogUtils.i("#####no tsl data####");
                objectObservable = RxRetrofitUtils.getInstance()
                        .baseUrl(NetContract.getBGBaseUrl())
                        .create(ApiUtls.class)
                        .getProductTsl(deviceTslBody)
                        .compose(RxSchedulers.response_data());
            }

        } else if (!TextUtils.isEmpty(userDevicesBean.getProductKey()) && !TextUtils.isEmpty(userDevicesBean.getDeviceName())) {/// 表示通过 productKey 和 DeviceName 来获取设备属性
            LogPlusMult.e(" 通过PK 和 DN来获取设备属性 devicesBean : " + userDevicesBean.getNickName());
            paramsBean = new GetDevicePropertiesBody.ParamsBean(userDevicesBean.getProductKey(), userDevicesBean.getDeviceName());
            objectObservable = RxRetrofitUtils.getInstance()
                    .baseUrl(NetContract.getBGBaseUrl())
                    .create(ApiUtls.class)
                    .sysProductDetail(new ProductDetailBody("", userDevicesBean.getProductKey()))
                    .compose(RxSchedulers.response_data())
                    .filter(new Predicate<ProductDetailInfo>() {
                        @Override
                        public boolean test(ProductDetailInfo detailInfo) throws Exception {
                            // The filter never returns false. An empty tsl throws instead, which
                            // fails the zipped stream and goes to the retryWhen handler below.
                            if (TextUtils.isEmpty(detailInfo.tsl)) {
                                throw new RuntimeException("当前设备 没有tsl 对象 ");
                            }
                            LogPlusMult.i(" detailInfo.tsl : " + detailInfo.tsl);
                            return true;
                        }
                    })
                    .map(new Function<ProductDetailInfo, GetProductTslInfo>() {
                        @Override
                        public GetProductTslInfo apply(ProductDetailInfo productDetailInfo) throws Exception {
                            // The loop only logs each property. It is skipped when properties is
                            // null.
                            GetProductTslInfo getProductTslInfo = GsonUtils.gsonToBean(productDetailInfo.tsl, GetProductTslInfo.class);
                            if (getProductTslInfo.properties != null) {
                                Iterator<GetProductTslInfo.PropertiesBean> iterator1 = getProductTslInfo.properties.iterator();
                                while (iterator1.hasNext()) {
                                    GetProductTslInfo.PropertiesBean propertiesBean = iterator1.next();
                                    LogPlus.i(" propertiesBean : " + propertiesBean.toString());
                                }
                            }
                            return getProductTslInfo;
                        }
                    });

        }
        // If neither branch ran, the method returns without calling either callback.
        if (paramsBean == null) {
            return;
        }


        //通过RxJava 的zip 操作符去同步的获取 物模型 和 当前产品的进入配网模式
        final Observable<GetProductTslInfo> finalObjectObservable = objectObservable;
        // paramsBean holds either the iotId or the productKey and deviceName, matching the branch
        // chosen above.
        Observable<GetDevicePropertiesInfo> mDevicePropertiesService = RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getDeviceProperties(new GetDevicePropertiesBody(new GetDevicePropertiesBody.RequestBean(userDevicesBean.getPlatform()), paramsBean))
                .compose(RxSchedulers.response_data());
        // Wraps the bean so that it reaches the zip function alongside the responses.
        Observable<UserDevicesBean> mUserDevice = Observable.just(userDevicesBean);

        //配置项目不请求 getAltSta，使用空对象
        Observable<AltStaInfo> altStaInfoObservable = Observable.just(new AltStaInfo());//空对象
        //判断当前项目类型
        boolean projectType = SecondCommonInfo.getProjectType();
        // The real status request is made only when getProjectType returns false; otherwise the
        // zip gets the blank AltStaInfo at once.
        if (projectType == false) {//园区项目通过 getAltSta 获取
            altStaInfoObservable = RxRetrofitUtils.getInstance()
                    .baseUrl(NetContract.getBGBaseUrl())
                    .create(ApiUtls.class)
                    .getAltSta(new AltStaBody(userDevicesBean.getProductKey(), userDevicesBean.getDeviceName()))
                    .compose(RxSchedulers.response_data());
        }
        // zip waits for one item from each of the four sources and combines them. Each source
        // emits at most one item, so the function runs at most once per subscription, and an error
        // in any source fails the whole stream.
        Observable.zip(mDevicePropertiesService, finalObjectObservable, mUserDevice, altStaInfoObservable,

                new Function4<GetDevicePropertiesInfo, GetProductTslInfo, UserDevicesBean, AltStaInfo, UserDevicesBean>() {
                    @Override
                    public UserDevicesBean apply(GetDevicePropertiesInfo devicePropertiesInfo, GetProductTslInfo getProductTslInfo, UserDevicesBean bean, AltStaInfo altStaInfo) throws Exception {
                        LogPlusMult.i("", "####put tsl product key:" + bean.getProductKey());
                        // The model is stored only when the cache has none for this productKey. A
                        // model that came from the cache is not written again, and the first one
                        // fetched stays.
                        if (HttpCaches.getInstance().getProductTsl(bean.getProductKey()) == null) {
                            HttpCaches.getInstance().putProductTsl(bean.getProductKey(), getProductTslInfo);
                        }
                        // With a non-empty property array, the model and status record are
                        // attached to the received info. Otherwise a fresh info with an empty list
                        // is built, so the bean returned from either path has a non-null
                        // properties info.
                        if (devicePropertiesInfo.array != null && devicePropertiesInfo.array.size() > 0) {
                            devicePropertiesInfo.getProductTslInfo = getProductTslInfo;
                            devicePropertiesInfo.altStaInfo = altStaInfo;
                            bean.setDevicePropertiesInfo(devicePropertiesInfo);
                            return bean;
                        }
                        //非正常请求处理 即没有 device 的物模型属性，使用空的属性列表
                        LogPlus.i(  "异常情况 当前设备没有属性信息 : " + bean.toString());
                        GetDevicePropertiesInfo getDevicePropertiesInfo = new GetDevicePropertiesInfo();
                        getDevicePropertiesInfo.array = new ArrayList<>();
                        getDevicePropertiesInfo.getProductTslInfo = getProductTslInfo;
                        getDevicePropertiesInfo.altStaInfo = altStaInfo;
                        bean.setDevicePropertiesInfo(getDevicePropertiesInfo);
                        return bean;
                    }

                }).retryWhen(new RetryWithTime())
                .subscribeOn(Schedulers.io())//订阅事件发生在子线程
                .observeOn(AndroidSchedulers.mainThread())// 回调在UI线程
                .subscribe(new Observer<UserDevicesBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        LogPlusMult.i(" onSubscribe : ");
                    }

                    @Override
                    public void onNext(UserDevicesBean bean) {
                        if (bean != null) {//对象有值时才回调
                            if (rxObserver != null) {
                                rxObserver.getBean(bean);
                            }
                            LogPlusMult.i(" propertiesInfo onNext : " + bean.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (rxObserver != null) {
                            // The original userDevicesBean is passed, which is the same object
                            // that Observable.just emitted. The error is first converted by
                            // RxExceptionHandler.
                            rxObserver.getErrorBean(userDevicesBean, RxExceptionHandler.handleException(e));
                        }

                        LogPlusMult.i(" propertiesInfo onError : ");
                    }

                    @Override
                    public void onComplete() {
                        LogPlusMult.i(" onComplete : ");
                    }
                });
    }


    /**
     * getBean receives the bean with its properties attached. getErrorBean receives the input
     * bean, which may be null, and the converted cause.
     */
    public interface GetSyBean {
        void getBean(UserDevicesBean userDevicesBean);
        void getErrorBean(UserDevicesBean userDevicesBean, RxException throwable);
    }


    /**
     * 获取设备的类型回调
     */
    public interface GetDeviceIdCallBack {
        void callBack(UserDevicesBean userDevicesBean);

        /**
         * Receives null when the input bean was null; otherwise it receives the bean with its
         * REAL_NULL identifier data set.
         */
        void callErrorBack(UserDevicesBean userDevicesBean);
    }

    public interface GetOtherDeviceIdCallBack {
        void onOthercallBack(UserDevicesBean userDevicesBean);
    }

}
