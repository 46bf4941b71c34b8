/*
 * Wraps the native HYConfigSDK and the user device server in RxJava Observables for Wi-Fi
 * provisioning, device scanning, firmware upgrade, registration and binding. onStart must run
 * first, because it creates the SDK object and the HTTP client that those methods use, and it
 * registers with EventBus. Each SDK call runs when its Observable is subscribed and emits one
 * BaseEntity whose code is 200 when the SDK returns 0. WifiConfigResultBean and
 * EventScanAndUpgradeBean events are forwarded by the two Event methods as Messages to handlers.
 * DLWifiConfigResult and DLScanAndUpgradeResult install those handlers, so those streams must be
 * subscribed before the events arrive.
 */
package com.belderix.sytenia.aep.living.page.deviceconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.google.gson.Gson;
import com.lorlara.lib.HYConfigSDK;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceBindInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.qualerix.base.BaseModel;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Cancellable;

import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.util.DateJsonParseStatic;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceConfigModel extends BaseModel implements DeviceConfigContract.IDLConfigModel{

    /**
     * Created in onStart and used by every SDK-backed Observable, so onStart must run before any
     * of them is subscribed.
     */
    private HYConfigSDK hyConfigSDK;

    private Context mContext;
    private String appKey;

    /**
     * Created in onStart; within this class only DLGetUpgradeConfigFromServer uses it.
     */
    private OkHttpClient okHttpClient;

    /**
     * Link-result handler: replaced on each DLWifiConfigResult subscription, and fed both by the
     * WifiConfigResultBean event and by a successful getDLWifiConfigFromServer check.
     */
    private Handler handler;
    /**
     * Scan and upgrade handler: set by DLScanAndUpgradeResult, and cleared either by that stream's
     * cancellation or by onDestroy.
     */
    private Handler scanUpgradehandler;

    /**
     * Passed to the SDK together with the result name "upgradeResult" when an upgrade starts; the
     * scan and link values below go to their start calls the same way, with "scanResult" and
     * "linkResult".
     */
    public static final long UPGRADERESULT = 384562163L;
    public static final long SCANRESULT = 384562164L;
    public static final long WIFICONFIG = 384562165L;

    public DeviceConfigModel(Context mCtx) {
        this.mContext = mCtx;
    }

    @Override
    public void onStart() {

        hyConfigSDK = new HYConfigSDK();

        // Registration lets the two Event methods receive posted result beans; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);

        appKey = AppInfoConstans.getAPPKEY(DemoApplication.getInstance());

        okHttpClient = new OkHttpClient();


    }




    /**
     * Initializes the SDK on subscription and sets its log level to 0. A return of 0 becomes code
     * 200 and any other value passes through unchanged: a return of 0 gives code 200, and a return
     * of 5 gives code 5. The Observable emits once and completes.
     */
    @Override
    public Observable DLConfigInit() {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                LogUtils.i(getTAG(), "init HYConfigSDK");
                int code = hyConfigSDK.config_init();
                hyConfigSDK.config_setLogLevel(0);
                baseEntity.code = code;
                if (code == 0){
                    baseEntity.code = 200;
                }
                e.onNext(baseEntity);
                e.onComplete();
            }
        });
    }




    /**
     * Unloads the SDK on subscription, with the same 0-to-200 mapping, one emission and
     * completion.
     */
    @Override
    public Observable DLConfigRelease() {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                int code = hyConfigSDK.config_unload();
                baseEntity.code = code;
                if (code == 0){
                    baseEntity.code = 200;
                }
                e.onNext(baseEntity);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable DLWifiConfig(String ssid, String password, int configkey) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                // The emitted code reflects only this start call's return value, not the outcome
                // of provisioning.
                int code = hyConfigSDK.config_linkStart(configkey, ssid, password, "linkResult", WIFICONFIG);
                LogUtils.i(getTAG(), "link start code:" + code);
                baseEntity.code = code;
                if (code == 0){
                    baseEntity.code = 200;
                }
                e.onNext(baseEntity);
                e.onComplete();
            }
        });
    }

    /**
     * Stops the link on subscription, with the same 0-to-200 mapping.
     */
    @Override
    public Observable DLWifiConfigStop() {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                int code = hyConfigSDK.config_linkStop();
                LogUtils.i(getTAG(), "link stop code:" + code);
                baseEntity.code = code;
                if (code == 0){
                    baseEntity.code = 200;
                }
                e.onNext(baseEntity);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable DLScanStart() {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                // Only the start call's result is emitted here; nothing found by the scan travels
                // on this stream.
                int code = hyConfigSDK.config_scanStart("scanResult", SCANRESULT);
                LogUtils.i(getTAG(), "start scan code:" + code);
                baseEntity.code = code;
                if (code == 0){
                    baseEntity.code = 200;
                }
                e.onNext(baseEntity);
                e.onComplete();
            }
        });
    }

    /**
     * Stops the scan on subscription, with the same 0-to-200 mapping.
     */
    @Override
    public Observable DLScanStop() {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                int code = hyConfigSDK.config_scanStop();
                LogUtils.i(getTAG(), "stop scan code:" + code);
                baseEntity.code = code;
                if (code == 0){
                    baseEntity.code = 200;
                }
                e.onNext(baseEntity);
                e.onComplete();
            }
        });
    }

    /**
     * Fetches the upgrade configuration over HTTP, using the client created in onStart. Only a
     * reply with code 200 is parsed by Gson into DLDeviceUpgradeConfigBean. Any other code handed
     * to reqsuccess is emitted without data, and a failure carries the raw response text as the
     * message.
     */
    @Override
    public Observable DLGetUpgradeConfigFromServer(String url) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity<DLDeviceUpgradeConfigBean>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<DLDeviceUpgradeConfigBean>> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                UserDeviceServer.getInstance().getHttpData(okHttpClient, url, new UserDeviceServerCallBack() {
                    @Override
                    public void reqsuccess(int code, String response) {
                        baseEntity.code = code;
                        if (code == 200){
                            Gson gson = new Gson();
                            DLDeviceUpgradeConfigBean configBean = gson.fromJson(response, DLDeviceUpgradeConfigBean.class);

                            baseEntity.data = configBean;
                        }
                        e.onNext(baseEntity);
                        e.onComplete();
                    }

                    @Override
                    public void reqfaild(int code, String response) {
                        baseEntity.code = code;
                        baseEntity.message = response;
                        e.onNext(baseEntity);
                        e.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable DLUpgradeStart(String isNewDev, String sn, String url, String... jwt) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                // Builds the upgrade command that the SDK receives as a JSON string, with fixed
                // protocol, func, vendor and src entries followed by isNewDev, sn and url as
                // given.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("protocol", "1.0");
                jsonObject.put("func", "upgrade");
                jsonObject.put("vendor", "lorlara");
                jsonObject.put("src", "app");
                jsonObject.put("isNewDev", isNewDev);
                jsonObject.put("sn", sn);
                jsonObject.put("url", url);
                // When extra arguments are given, the first becomes product_model and the second
                // mac; with none, both keys are left out of the command.
                if (jwt.length > 0){
                    jsonObject.put("product_model", jwt[0]);
                    jsonObject.put("mac", jwt[1]);
                }

                // As with the other SDK calls, only the start result is emitted; 0 maps to 200.
                int code = hyConfigSDK.config_upgradeStart(jsonObject.toString(), "upgradeResult", UPGRADERESULT);
                baseEntity.code = code;
                LogUtils.i(getTAG(), "start upgrade code:"+code);
                if (code == 0){
                    baseEntity.code = 200;
                }
                e.onNext(baseEntity);
                e.onComplete();
            }
        });
    }

    /**
     * Stops the upgrade on subscription, with the same 0-to-200 mapping.
     */
    @Override
    public Observable DLUpgradeStop() {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                int code = hyConfigSDK.config_upgradeStop();
                LogUtils.i(getTAG(), "stop upgrade code:" + code);
                baseEntity.code = code;
                if (code == 0){
                    baseEntity.code = 200;
                }
                e.onNext(baseEntity);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable getDLWifiConfigFromServer(String activityKey) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                // Asks the server whether activityKey is valid; data holds the boolean read from
                // the reply's data field.
                UserDeviceServer.getInstance().checkIotActivityKey(activityKey, new UserDeviceServerCallBack() {
                    @Override
                    public void reqsuccess(int code, String response) {
                        baseEntity.code = code;
                        baseEntity.data = DateJsonParseStatic.getBoolean(response, "data");
                        // Only a 200 reply whose data is true emits and completes here. Before
                        // that it posts what=2 to the link-result handler, so a waiting
                        // DLWifiConfigResult stream also completes.
                        if (code == 200 && ((Boolean)baseEntity.data)){
                            if (handler != null) {
                                BaseUtils.sendMessage(handler, 2, "");
                            }
                            e.onNext(baseEntity);
                            e.onComplete();
                        }
                    }

                    @Override
                    public void reqfaild(int code, String response) {
                        baseEntity.code = code;
                        baseEntity.message = DateJsonParseStatic.getStringDate(response, "message");
                        e.onNext(baseEntity);
                    }
                });
            }
        });

    }

    /**
     * Forwards each WifiConfigResultBean posted on EventBus to the link-result handler as what=1;
     * while no DLWifiConfigResult has been subscribed, the event is dropped.
     */
    @Subscribe
    public void Event(WifiConfigResultBean configResultBean){
        if (handler != null){
            BaseUtils.sendMessage(handler, 1, configResultBean);
        }
    }

    /**
     * Subscribing only installs a new link-result handler, replacing any earlier one, and nothing
     * is emitted until a message arrives. The no-argument Handler binds to the Looper of the
     * subscribing thread, so subscription must happen on a thread that has one, and messages are
     * handled there.
     */
    @Override
    public Observable DLWifiConfigResult(String needAddPk) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                handler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        baseEntity.code = msg.what;
                        baseEntity.data = msg.obj;

                        // what=1 carries a provisioning result, whose pDatBuf JSON must have
                        // isNewDev "1" and a product_key equal to needAddPk. For example, isNewDev
                        // "1" with product_key "pkA" completes the stream when needAddPk is "pkA",
                        // while "pkB" is ignored and the stream keeps waiting.
                        if (baseEntity.code == 1){
                            WifiConfigResultBean resultBean = (WifiConfigResultBean) baseEntity.data;
                            String isNew = DateJsonParseStatic.getStringDate(resultBean.getpDatBuf(), "isNewDev");
                            String pk = DateJsonParseStatic.getStringDate(resultBean.getpDatBuf(), "product_key");
                            if (isNew.equals("1") && pk.equals(needAddPk)){//新地设备并且是绑定设备的ProductKey才去返回信息
                                e.onNext(baseEntity);
                                e.onComplete();
                            }
                        }else if (baseEntity.code == 2){
                            e.onNext(baseEntity);
                            e.onComplete();
                        }

                    }
                };
            }
        });
    }

    /**
     * Forwards each EventScanAndUpgradeBean with its eventType as the message's what, so
     * subscribers see eventType as the entity code; events are dropped while no handler is set.
     */
    @Subscribe
    public void Event(EventScanAndUpgradeBean scanAndUpgradeBean){
        LogUtils.i(getTAG(), "event type:"+scanAndUpgradeBean.eventType + "  scanUpgradehandler:"+scanUpgradehandler);
        if (scanUpgradehandler != null){
            BaseUtils.sendMessage(scanUpgradehandler, scanAndUpgradeBean.eventType, scanAndUpgradeBean);
        }
    }

    @Override
    public Observable DLScanAndUpgradeResult() {
        return Observable.create(new ObservableOnSubscribe<BaseEntity<EventScanAndUpgradeBean>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<EventScanAndUpgradeBean>> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                // Each message refills and re-emits the same BaseEntity instance, so a subscriber
                // that keeps a reference sees it change with the next event; the stream never
                // completes by itself.
                scanUpgradehandler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        baseEntity.code = msg.what;
                        baseEntity.data = msg.obj;
                        e.onNext(baseEntity);
                    }
                };
                // Capturing this handler lets cancel tell it apart from a handler installed by a
                // later subscription.
                final Handler relayHandler = scanUpgradehandler;
                e.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Throwable {
                        relayHandler.removeCallbacksAndMessages(null);
                        // Clears the field only if no newer subscription has replaced it, so
                        // disposing an old stream does not cut off a new one.
                        if (scanUpgradehandler == relayHandler) {
                            scanUpgradehandler = null;
                        }
                    }
                });
            }
        });
    }

    /**
     * The first parameter is sent as the platform of the register request. On success, the reply's
     * data field is parsed with fastjson into RegisterResultBean; on failure, the reply's message
     * field is copied.
     */
    @Override
    public Observable DeviceRegist(String platform, String productKey, String deviceName) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity<RegisterResultBean>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<RegisterResultBean>> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                UserDeviceServer.getInstance().registerDevice(productKey, deviceName, platform, new UserDeviceServerCallBack() {
                    @Override
                    public void reqsuccess(int code, String response) {
                        baseEntity.code = code;
                        String data = DateJsonParseStatic.getStringDate(response, "data");
                        baseEntity.data = com.alibaba.fastjson.JSONObject.parseObject(data, RegisterResultBean.class);

                        e.onNext(baseEntity);
                        e.onComplete();
                    }

                    @Override
                    public void reqfaild(int code, String response) {
                        baseEntity.code = code;
                        baseEntity.message = DateJsonParseStatic.getStringDate(response, "message");

                        e.onNext(baseEntity);
                        e.onComplete();
                    }
                });
            }
        });
    }

    /**
     * 设备绑定到系统
     */
    @Override
    public Observable bindDevice(String iotID, String productKey, String hyProductKey, String deviceName, int havePass, String platform) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                // DeviceBindBody receives hyProductKey before productKey, the reverse of this
                // method's parameter order, and receives havePass as text, so 1 becomes "1".
                DeviceBindBody bindBody = new DeviceBindBody(iotID, hyProductKey, productKey, platform, String.valueOf(havePass), deviceName);
                // The bind request retries as RetryWithTime decides, then passes through the
                // library's response and scheduler transforms before the observer below sees the
                // result.
                RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                        .create(ApiUtls.class)
                        .sysDeviceBind(bindBody)
                        .retryWhen(new RetryWithTime())
                        .compose(RxSchedulers.response_data())
                        .compose(RxSchedulers.io_main())
                        .subscribe(new ImplRxObserver<DeviceBindInfo>() {
                            @Override
                            protected void doError(Throwable throwable) {
                                // Errors are turned into an RxException, so that its code and
                                // message are emitted as an ordinary entity instead of an Rx
                                // error.
                                RxException rxException = RxExceptionHandler.handleException(throwable);
                                LogPlus.i("bindDevice getCode : " + rxException.getCode() + " getMessage : " + rxException.getMessage());
                                baseEntity.code = rxException.getCode();
                                baseEntity.message = rxException.getMessage();
                                e.onNext(baseEntity);
                                e.onComplete();
                            }

                            @Override
                            public void onNext(DeviceBindInfo value) {
                                LogPlus.i("bindDevice success: ");
                                // Success ignores the returned DeviceBindInfo and emits code 200
                                // with a fixed text as data.
                                baseEntity.code = 200;
                                baseEntity.data = "绑定成功";
                                e.onNext(baseEntity);
                                e.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * 按ProductKey获取配置信息
     */
    @Override
    public Observable getConfigInfoByPk(String pk) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity<JSONArray>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<JSONArray>> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                UserDeviceServer.getInstance().getProductByPk(pk, new UserDeviceServerCallBack() {
                    @Override
                    public void reqsuccess(int code, String response) {
                        // guid is read from the JSON held in the reply's data field and cast to
                        // JSONArray; code is the reply code as given.
                        String dataString = DateJsonParseStatic.getStringDate(response, "data");
                        JSONArray jsonArray = (JSONArray)DateJsonParseStatic.getObject(dataString, "guid");
                        baseEntity.code = code;
                        baseEntity.setData(jsonArray);
                        e.onNext(baseEntity);
                        e.onComplete();
                    }

                    @Override
                    public void reqfaild(int code, String response) {
                        baseEntity.code = code;
                        baseEntity.setMessage(DateJsonParseStatic.getStringDate(response, "message"));
                        e.onNext(baseEntity);
                        e.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable getIotConfigKey() {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> e) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                UserDeviceServer.getInstance().getIotConfigKey(new UserDeviceServerCallBack() {
                    @Override
                    public void reqsuccess(int code, String response) {
                        baseEntity.code = code;
                        // The config key is the reply's data field, read as a string.
                        String key = DateJsonParseStatic.getStringDate(response, "data");
                        baseEntity.data = key;
                        e.onNext(baseEntity);
                        e.onComplete();
                    }

                    @Override
                    public void reqfaild(int code, String response) {
                        baseEntity.code = code;
                        baseEntity.message = DateJsonParseStatic.getStringDate(response, "message");
                        e.onNext(baseEntity);
                        e.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // The EventBus registration is undone and the scan/upgrade handler is cleared here; the
        // link result handler stays assigned.
        EventBus.getDefault().unregister(this);
        // Pending messages are removed first, so none reaches a subscriber after teardown.
        if (scanUpgradehandler != null) {
            scanUpgradehandler.removeCallbacksAndMessages(null);
            scanUpgradehandler = null;
        }
    }
}
