/*
 * Wraps three backend calls as RxJava Observables that each emit BaseEntity values: binding a
 * device, fetching a Tuya pairing token, and querying pairing results. Failures are emitted as
 * ordinary values carrying a code and a message, not as onError, so subscribers tell outcomes
 * apart by code. getTuyaToken stores the bare token in configToken, and getTuyaConfigResult sends
 * that field. The token must therefore be fetched successfully on the same instance before results
 * are queried.
 */
package com.belderix.sytenia.aep.living.tuyapage.model;

import android.content.Context;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceBindInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.qualerix.base.BaseModel;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.tuyapage.contract.TuyaContract;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import library.common.other.SharedPrefsUtil;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.util.DateJsonParseStatic;

import org.json.JSONArray;

public class TuyaModel extends BaseModel implements TuyaContract.ITuyaModel {

    private Context mContext ;
    private String homeId;
    /**
     * Set only by getTuyaToken's success callback and read by getTuyaConfigResult. It stays null
     * until a token request succeeds.
     */
    private String configToken;
    private String appKey;

    public TuyaModel(Context context) {
        this.mContext = context;
    }

    /**
     * Loads the stored user id into homeId and the app key for this application. The presenter
     * constructor calls this before any request.
     */
    @Override
    public void onStart() {
        homeId = SharedPrefsUtil.getInstance().getValue("share_data","mbaseUserId","");
        appKey = AppInfoConstans.getAPPKEY(DemoApplication.getInstance());
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Observable bindDevice(String iotId, String productKey, String deviceName, int owned, String platform) {

        // Observable.create runs this body once per subscriber, so every subscription or retry
        // sends a new bind request. Each run emits exactly one BaseEntity and then completes.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {
                BaseEntity baseEntity = new BaseEntity();

                // The call passes through RetryWithTime and two RxSchedulers transformers before
                // the observer below turns the outcome into a value for the emitter.
                RxRetrofitUtils.getInstance()
                        .baseUrl(NetContract.getBGBaseUrl())
                        .create(ApiUtls.class)
                        .sysDeviceBind(new DeviceBindBody(iotId,"",productKey,platform, String.valueOf(owned),deviceName))
                        .retryWhen(new RetryWithTime())
                        .compose(RxSchedulers.response_data())
                        .compose(RxSchedulers.io_main())
                        .subscribe(new ImplRxObserver<DeviceBindInfo>() {
                            @Override
                            protected void doError(Throwable e) {
                                // The error is mapped to an RxException, and its code plus the
                                // message field parsed from its message text become the emitted
                                // entity. Downstream onError is therefore not reached for server
                                // failures.
                                RxException rxException = RxExceptionHandler.handleException(e);
                                LogPlus.i("bindDevice getCode : "+rxException.getCode() +" getMessage : "+rxException.getMessage());
                                baseEntity.code = rxException.getCode();
                                baseEntity.message = DateJsonParseStatic.getStringDate(rxException.getMessage(),"message");
                                emitter.onNext(baseEntity);
                                emitter.onComplete();
                            }

                            @Override
                            public void onNext(DeviceBindInfo deviceBindInfo) {
                                LogPlus.i("bindDevice success: ");
                                // Success is marked with code 200 and a fixed success text as
                                // data. The presenter passes this code to BaseEntity.isSuccess.
                                baseEntity.code = 200;
                                baseEntity.data = "绑定成功";
                                emitter.onNext(baseEntity);
                                emitter.onComplete();
                            }
                        });
            }
        });
    }


    @Override
    public Observable getTuyaToken() {
        return Observable.create(new ObservableOnSubscribe<BaseEntity<String>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<String>> emitter) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                // Reads the homeid preference again on each subscription, under a different key
                // than the one onStart uses for the field. This local variable shadows that field.
                String homeId = SharedPrefsUtil.getInstance().getValue("share_data","homeid","");
                UserDeviceServer.getInstance().getTuyaConfigToken(homeId, new UserDeviceServerCallBack() {
                    @Override
                    public void reqsuccess(int code, String data) {
                        baseEntity.code = code;
                        // region + token + secret 拼接后交给界面
                        String response = DateJsonParseStatic.getStringDate(data,"data");
                        // The view gets region, token and secret joined with no separator: region
                        // "r", token "t" and secret "s" give "rts". configToken keeps only the
                        // token part for the later result query.
                        String regionToken = DateJsonParseStatic.getStringDate(response,"region");
                        regionToken = regionToken + DateJsonParseStatic.getStringDate(response,"token");
                        regionToken = regionToken + DateJsonParseStatic.getStringDate(response,"secret");
                        configToken = DateJsonParseStatic.getStringDate(response,"token");
                        baseEntity.data = regionToken;
                        emitter.onNext(baseEntity);
                        emitter.onComplete();
                    }

                    @Override
                    public void reqfaild(int code, String data) {
                        // A failed token request still emits a value, carrying the callback code
                        // and the parsed message, and then completes.
                        baseEntity.code = code;
                        baseEntity.message = DateJsonParseStatic.getStringDate(data,"message");
                        emitter.onNext(baseEntity);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable getTuyaConfigResult() {
        return Observable.create(new ObservableOnSubscribe<BaseEntity<String>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<String>> emitter) throws Exception {
                BaseEntity baseEntity = new BaseEntity();

                // Depends on configToken from the last successful getTuyaToken. Each subscription
                // sends one query.
                UserDeviceServer.getInstance().getTuyaConfigResult(configToken, new UserDeviceServerCallBack() {
                    @Override
                    public void reqsuccess(int code, String data) {
                        baseEntity.code = code;
                        baseEntity.data = DateJsonParseStatic.getStringDate(data,"data");
                        // Every response is emitted first, even one that lists no devices yet, so
                        // the subscriber sees intermediate states.
                        emitter.onNext(baseEntity);
                        // The data object is parsed again for its success and failed arrays. When
                        // both arrays are empty the emitter is left open after the emission.
                        JSONArray success = DateJsonParseStatic.getJSONArray(
                                DateJsonParseStatic.getStringDate(data,"data"),"success"
                        ) ;

                        JSONArray faild = DateJsonParseStatic.getJSONArray(
                                DateJsonParseStatic.getStringDate(data,"data"),"failed"
                        ) ;

                        // 有成功或失败的设备结果时结束查询
                        if (success.length() > 0 || faild.length() > 0){
                            emitter.onComplete();
                        }

                    }
                    @Override
                    public void reqfaild(int code, String data) {
                        // A failed query emits the code and message and completes at once.
                        baseEntity.code = code;
                        baseEntity.message = DateJsonParseStatic.getStringDate(data,"message");
                        emitter.onNext(baseEntity);
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
