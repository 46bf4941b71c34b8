/*
 * Turns QualerixMobileSDK requests for accounts, Bluetooth pairing, device settings, alarms,
 * reminders, media and voice into cold Observables. Each one starts its work only when it is
 * subscribed. Most methods follow one pattern: create a result object, stop early when the SDK
 * module is null, otherwise call the module and fill that same object from its success or failure
 * callback. changeStringToInt converts the SDK's string error codes. Alongside the request
 * methods, onStart registers this instance with EventBus and publishes QualerixEventMessage. The
 * @Subscribe methods pass each event to a Handler that only exists once that stream has a
 * subscriber, and onDestroy undoes the registration.
 */
package com.belderix.sytenia.aep.living.qualerix.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceBindInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.qualerix.TestEventBean;
import com.belderix.sytenia.aep.living.qualerix.base.BaseModel;
import com.belderix.sytenia.aep.living.qualerix.contract.QualerixConstants.QualerixEventType;
import com.belderix.sytenia.aep.living.qualerix.contract.QualerixContract;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.qualerix.model.entity.QualerixCardListBean;
import com.belderix.sytenia.aep.living.qualerix.model.entity.QualerixEventBean;
import com.belderix.sytenia.aep.living.qualerix.model.entity.QualerixWebViewEventBean;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTConnectCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTScanCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBinderCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.home.lib.callback.IGetCardsCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.bluetooth.DeviceBinderData;
import com.qualerix.mobile.lib.entity.bean.channel.CardMsgBean;
import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaDetailV3Data;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaHomeV3Data;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaListV3Data;
import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.bean.media.middleware.MediaWareControlData;
import com.qualerix.mobile.lib.entity.bean.media.middleware.SkillBean;
import com.qualerix.mobile.lib.entity.event.EventUserLoginInvalid;
import com.qualerix.mobile.lib.entity.event.device.EventCurrentDeviceChange;
import com.qualerix.mobile.lib.entity.event.device.EventCurrentDeviceStatus;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceStartSysUpgrade;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceStatus;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceSysUpdate;
import com.qualerix.mobile.lib.entity.event.device.EventUnbind;
import com.qualerix.mobile.lib.entity.event.device.EventVolumeChange;
import com.qualerix.mobile.lib.xbase.account.callback.IGetScodeResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ILogoutResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IRegisterResultCallback;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceNightMode;
import com.qualerix.mobile.lib.xbase.device.callback.IPingDeviceCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUnbindDeviceCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateCustomInfoCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateLocationCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateNickNameCallback;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaHomeDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaListDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaWareDetailDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.IMediaPlayInfoCallback;
import com.qualerix.mobile.lib.xbase.media.callback.IMediaWareControlCallback;
import com.qualerix.mobile.lib.xbase.media.callback.IMediaWareSkillListCallback;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.qualerix.mobile.sdk.bean.SDKAlarm;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.qualerix.mobile.sdk.bean.SDKRemind;
import com.qualerix.mobile.sdk.callback.SDKGetAlarmListCallback;
import com.qualerix.mobile.sdk.callback.SDKGetDeviceListCallback;
import com.qualerix.mobile.sdk.callback.SDKGetRemindListCallback;
import com.qualerix.mobile.sdk.callback.SDKOperateAlarmCallback;
import com.qualerix.mobile.sdk.event.SDKBinderStatusEvent;
import com.qualerix.mobile.sdk.event.SDKChannelMessage;
import com.qualerix.mobile.sdk.event.SDKMediaEvent;
import com.qualerix.mobile.sdk.event.SDKVolumeChange;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

import library.common.other.SharedPrefsUtil;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.util.DateJsonParseStatic;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps QualerixMobileSDK calls, plus one backend bind request, as Observables of BaseEntity. The
 * code is 200 on success, 406 when the SDK module a call needs is null, and otherwise the SDK's
 * error code or a fixed value. It also forwards EventBus events to QualerixEventMessage through a
 * Handler.
 */
public class QualerixModel extends BaseModel implements QualerixContract.IQualerixModel {

    /**
     * Raw Observable of QualerixEventBean. It stays null until the first onStart, so reading it
     * earlier yields null rather than an empty stream.
     */
    public static Observable QualerixEventMessage;

    private Context mContext;
    /**
     * Assigned only inside the QualerixEventMessage subscription. Events that arrive before the first
     * subscription are passed to BaseUtils.sendMessage with a null handler.
     */
    private Handler handler;
    /**
     * Filled from AppInfoConstans in onStart and null before then; nothing else in this class
     * reads it.
     */
    private String appKey;

    /**
     * Only stores the context. EventBus registration and the event stream are set up later, in
     * onStart, so a model built but never started receives no SDK events.
     */
    public QualerixModel(Context context) {
        this.mContext = context;
    }


    /**
     * Unlike the SDK wrappers, this sends a bind request to the backend through Retrofit. It
     * reports both success and failure as a single BaseEntity followed by onComplete, so
     * subscribers see a finished stream in either case.
     */
    @Override
    public Observable bindDevice(String iotId,String productKey,String hyProductKey,String deviceName, int owned,String platform) {
        LogUtils.e(getTAG(), "bindDevice ");

        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                // Filled by whichever inner callback fires and then emitted. Each subscription
                // gets its own entity because it is created inside subscribe.
                BaseEntity baseEntity = new BaseEntity();

                // The Retrofit call is subscribed inside the outer subscribe, so every
                // subscription to the returned Observable sends a fresh request. DeviceBindBody
                // takes hyProductKey before productKey and receives owned as text; for example,
                // owned 1 is sent as "1". Keep this argument order if the body class changes.
                RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                        .sysDeviceBind(new DeviceBindBody(iotId,hyProductKey,productKey,platform,String.valueOf(owned),deviceName))
                        .retryWhen(new RetryWithTime())
                        .compose(RxSchedulers.response_data())
                        .compose(RxSchedulers.io_main())
                        .subscribe(new ImplRxObserver<DeviceBindInfo>() {
                            @Override
                            public void onNext(DeviceBindInfo deviceBindData) {

                                LogUtils.e(getTAG(), "bindDevice success: ");
                                // The response body is not copied. On success, data holds a fixed
                                // text and code is 200.
                                baseEntity.code = 200;
                                baseEntity.data = "绑定成功";
                                emitter.onNext(baseEntity);
                                emitter.onComplete();

                            }

                            @Override
                            protected void doError(Throwable t) {

                                // RxExceptionHandler turns any throwable into an RxException. Its
                                // code goes into the entity unchanged, and the message is whatever
                                // DateJsonParseStatic.getStringDate returns for the exception text
                                // and the key "message".
                                RxException rxException = RxExceptionHandler.handleException(t);

                                LogUtils.e(getTAG(), "bindDevice getCode : " + rxException.getCode() + " getMessage : " + rxException.getMessage());
                                baseEntity.code = rxException.getCode();
                                baseEntity.message = DateJsonParseStatic.getStringDate(rxException.getMessage(),"message");
                                // Failures travel as a normal item followed by onComplete, so
                                // nothing on this path reaches the subscriber's onError.
                                emitter.onNext(baseEntity);
                                emitter.onComplete();
                            }
                        });

            }
        });
    }

    /**
     * Asks the account module to send a registration code to account within the region given by
     * areaCode. Both SDK callbacks emit and then complete. The early return for a null account
     * emits without completing.
     */
    @Override
    public Observable QualerixTestGetRegisterScode(String account, String areaCode) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity qualerixRegisterRes = new BaseEntity();
                // The module is checked when the Observable is subscribed, not when the method is
                // called. A module that is set up between building and subscribing therefore
                // passes the check.
                if (QualerixMobileSDK.account == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    qualerixRegisterRes.setCode(406);
                    qualerixRegisterRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(qualerixRegisterRes);
                    return;
                }
                QualerixMobileSDK.account.getScodeWithRegionCode(account, areaCode, new IGetScodeResultCallback() {
                    @Override
                    public void onGetScodeSucceed() {
                        qualerixRegisterRes.setCode(200);
                        emitter.onNext(qualerixRegisterRes);
                        emitter.onComplete();
                    }

                    @Override
                    public void onGetScodeFailed(String errorCode, String errorMsg) {
                        LogUtils.i(getTAG(), "error:" + errorCode + errorMsg);

                        // The SDK's text code becomes an int; for example, "1002" becomes 1002 and
                        // null becomes -100. errorMsg is passed on unchanged as the message.
                        qualerixRegisterRes.setCode(changeStringToInt(errorCode));
                        qualerixRegisterRes.setMessage(errorMsg);
                        emitter.onNext(qualerixRegisterRes);
                        emitter.onComplete();
                    }
                });
            }

        });
    }

    /**
     * Registers account with password, the received Scode and areaCode. Either callback emits once
     * and no path calls onComplete, so a subscriber that needs the stream to end must dispose
     * after the first item.
     */
    @Override
    public Observable QualerixTestRegister(String account, String passWord, String Scode, String areaCode) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity qualerixRegisterRes = new BaseEntity();
                if (QualerixMobileSDK.account == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    qualerixRegisterRes.setCode(406);
                    qualerixRegisterRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(qualerixRegisterRes);
                    return;
                }
                QualerixMobileSDK.account.register(account, passWord, Scode, areaCode, new IRegisterResultCallback() {
                    @Override
                    public void onRegisterSucceed() {
                        qualerixRegisterRes.setCode(200);
                        emitter.onNext(qualerixRegisterRes);
                    }

                    @Override
                    public void onRegisterFailed(String errorCode, String errorMsg) {
                        qualerixRegisterRes.setCode(changeStringToInt(errorCode));
                        qualerixRegisterRes.setMessage(errorMsg);
                        emitter.onNext(qualerixRegisterRes);
                    }
                });

            }

        });
    }

    /**
     * Logs in through the account module and reports the outcome as one item on a stream that
     * stays open after the result.
     */
    @Override
    public Observable QualerixTestLogin(String account, String passWord) throws NullPointerException {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity qualerixTestLoginRes = new BaseEntity();
                if (QualerixMobileSDK.account == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    qualerixTestLoginRes.setCode(406);
                    qualerixTestLoginRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(qualerixTestLoginRes);
                    return;
                }
                QualerixMobileSDK.account.login(account, passWord, new ILoginResultCallback() {
                    @Override
                    public void onLoginSucceed() {
                        qualerixTestLoginRes.setCode(200);
                        emitter.onNext(qualerixTestLoginRes);
                    }

                    @Override
                    public void onLoginFailed(String errorCode, String errorMsg) {
                        // An empty errorCode would make Integer.parseInt throw, so the code is set
                        // only when it is non-empty. For "", the entity keeps the code it got at
                        // construction and carries just errorMsg.
                        if (!"".equals(errorCode)) {
                            qualerixTestLoginRes.setCode(changeStringToInt(errorCode));
                        }
                        qualerixTestLoginRes.setMessage(errorMsg);
                        emitter.onNext(qualerixTestLoginRes);
                    }
                });
            }
        });

    }

    /**
     * Logs the current user out through the account module. Success gives code 200 and failure
     * gives the converted SDK code and message. Either way the stream stays open afterwards.
     */
    @Override
    public Observable QualerixLogout() {

        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {

            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity qualerixLogoutRes = new BaseEntity();
                if (QualerixMobileSDK.account == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    qualerixLogoutRes.setCode(406);
                    qualerixLogoutRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(qualerixLogoutRes);
                    return;
                }
                QualerixMobileSDK.account.logout(new ILogoutResultCallback() {
                    @Override
                    public void onLogoutSucceed() {
                        qualerixLogoutRes.setCode(200);
                        emitter.onNext(qualerixLogoutRes);
                    }

                    @Override
                    public void onLogoutFailed(String errorCode, String errorMsg) {
                        qualerixLogoutRes.setCode(changeStringToInt(errorCode));
                        qualerixLogoutRes.setMessage(errorMsg);
                        emitter.onNext(qualerixLogoutRes);
                    }
                });

            }
        });

    }

    /**
     * Emits each device as the scan reports it and never completes. QualerixStopBtScan stops the scan
     * and clears the list, and RokidreleaseBT releases Bluetooth.
     */
    @Override
    public Observable QualerixBtScan(String[] btAddressPrefix) {

        // Unlike most methods, binder is not checked for null here. If it is null, the call throws
        // inside subscribe, and Observable.create passes that exception to the subscriber's
        // onError.
        return Observable.create(new ObservableOnSubscribe<BTDeviceBean>() {

            @Override
            public void subscribe(ObservableEmitter<BTDeviceBean> emitter) throws Exception {

                QualerixMobileSDK.binder.startBTScan(btAddressPrefix, new IBTScanCallBack() {
                    @Override
                    public void onNewDevicesFound(BTDeviceBean btDeviceBean) {
                        // Each found device is forwarded as it is, a BTDeviceBean with no
                        // BaseEntity wrapper, so subscribers of this stream handle a different
                        // item type than the other methods.
                        emitter.onNext(btDeviceBean);
                    }
                });
            }
        });

    }

    /**
     * Reads the Bluetooth status synchronously at subscribe time. Code is set to 200 without any
     * check, and data holds whatever getBTStatus returns. With a null binder the exception goes to
     * onError.
     */
    @Override
    public Observable QualerixGetBtStatus() {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {

            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                baseEntity.setCode(200);
                baseEntity.setData(QualerixMobileSDK.binder.getBTStatus());
                emitter.onNext(baseEntity);
            }
        });
    }

    /**
     * Code 200 is set before the SDK call, but the entity is emitted only after
     * stopBTScanAndClearList returns. An exception thrown there reaches onError instead.
     */
    @Override
    public Observable QualerixStopBtScan() {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {

            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                BaseEntity baseEntity = new BaseEntity();
                baseEntity.setCode(200);
                QualerixMobileSDK.binder.stopBTScanAndClearList();
                emitter.onNext(baseEntity);
            }
        });
    }

    /**
     * 配网连接蓝牙
     */
    @Override
    public Observable RokidconnectBT(String macAdr) {
        // Connects to the device with the given MAC address through the binder module. The early
        // return depends on binder, the module this method uses.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {

            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity qualerixCinnectBTRes = new BaseEntity();
                if (QualerixMobileSDK.binder == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    qualerixCinnectBTRes.setCode(406);
                    qualerixCinnectBTRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(qualerixCinnectBTRes);
                    return;
                }

                QualerixMobileSDK.binder.connectBT(macAdr, new IBTConnectCallBack() {
                    @Override
                    public void onConnectSucceed(BTDeviceBean btDeviceBean) {

                        // The connected device is placed in data so the caller can go on to send
                        // Wi-Fi data to it.
                        qualerixCinnectBTRes.setCode(200);
                        qualerixCinnectBTRes.setData(btDeviceBean);
                        emitter.onNext(qualerixCinnectBTRes);
                    }

                    @Override
                    public void onConnectFailed(BTDeviceBean btDeviceBean, BleException e) {

                        // The failing device is returned too, and the BleException text is used as
                        // the message, so the caller can tell which address failed and why.
                        qualerixCinnectBTRes.setData(btDeviceBean);
                        qualerixCinnectBTRes.setMessage(e.toString());
                        emitter.onNext(qualerixCinnectBTRes);
                    }
                });

            }
        });

    }

    /**
     * 配网 设置wifi
     */
    @Override
    public Observable RokidconfigWifi(String ssid, String pwd, String macAdr) {
        // Sends Wi-Fi credentials plus the stored user id to the connected device over Bluetooth.
        // The result is reported as code 200 or -1 together with the device bean.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {

            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity qualerixConfigWifiRes = new BaseEntity();

                // Reads the user id from the "share_data" preferences under "mbaseUserId". If
                // nothing is stored, an empty string is sent as the user id.
                String userId = SharedPrefsUtil.getInstance().getValue("share_data","mbaseUserId","");
                LogUtils.i(getTAG(), String.format(" QualerixMobileSDK ssid: %s  Bssid : %s  userid : %s", ssid, macAdr, userId));
                // The macAdr argument fills the wifiBssid field, next to the SSID and password.
                DeviceBinderData deviceBinderData = DeviceBinderData.newBuilder()
                        .wifiPwd(pwd)
                        .wifiSsid(ssid)
                        .wifiBssid(macAdr)
                        .userId(userId)
                        .build();

                // The binder data is built before this check, so the preference read and the log
                // line happen even when binder is null.
                if (QualerixMobileSDK.binder == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    qualerixConfigWifiRes.setCode(406);
                    qualerixConfigWifiRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(qualerixConfigWifiRes);
                    return;
                }
                QualerixMobileSDK.binder.sendBTBinderData(deviceBinderData, new IBinderCallBack() {
                    @Override
                    public void onSendSucceed(BTDeviceBean btDeviceBean) {
                        qualerixConfigWifiRes.setCode(200);
                        qualerixConfigWifiRes.setData(btDeviceBean);
                        emitter.onNext(qualerixConfigWifiRes);
                    }

                    @Override
                    public void onSendFailed(BTDeviceBean btDeviceBean, BleException e) {
                        // Send failures use the fixed code -1, unlike the SDK-code conversion used
                        // elsewhere, and take the message from BleException.getErrorMessage.
                        qualerixConfigWifiRes.setCode(-1);
                        qualerixConfigWifiRes.setData(btDeviceBean);
                        qualerixConfigWifiRes.setMessage(e.getErrorMessage());
                        emitter.onNext(qualerixConfigWifiRes);
                    }
                });

            }
        });

    }

    /**
     * 释放蓝牙资源
     */
    @Override
    public Observable RokidreleaseBT() {
        // Releases Bluetooth through the binder module. Code 200 is set before the call, and an
        // exception from releaseBT goes to onError instead of producing an item.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {

            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {
                BaseEntity baseEntity = new BaseEntity();
                baseEntity.setCode(200);
                QualerixMobileSDK.binder.releaseBT();
                emitter.onNext(baseEntity);
            }
        });
    }

    @Override
    public Observable QualerixGetDeviceList(boolean isAddDevice) {
        LogUtils.i(getTAG(), "QualerixGetDeviceList isAddDevice :" + isAddDevice);
        // With isAddDevice false, this emits the list, which may be null or empty, and completes.
        // With isAddDevice true, it waits for a non-empty list. device is not checked for null
        // here, so a null module surfaces as onError.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity qualerixGetDeviceListRes = new BaseEntity();
                // The list is stored in the entity before logging, so the logging loops only read
                // it. The null check before iterating avoids a NullPointerException when the SDK
                // reports no list.
                QualerixMobileSDK.device.getDeviceList(new SDKGetDeviceListCallback() {
                    @Override
                    public void onGetDeviceListSucceed(List<SDKDevice> deviceList) {

                        qualerixGetDeviceListRes.setCode(200);
                        qualerixGetDeviceListRes.setData(deviceList);
                        if (deviceList != null) {
                            for (SDKDevice sdkDevice : deviceList) {
                                LogUtils.i(getTAG(), "sdkDevice : " + sdkDevice.toString());
                            }
                        }

                        if (deviceList != null) {

                            LogUtils.i(getTAG(), "QualerixGetDeviceList deviceList :" + deviceList.size());
                        } else {
                            LogUtils.i(getTAG(), "QualerixGetDeviceList deviceList  = null  ");

                        }

                        // Example: when adding a device, a list of two devices is emitted and the
                        // stream completes. An empty or null list emits nothing and leaves the
                        // stream open. Subscribers that poll after pairing can therefore
                        // re-subscribe until the new device appears.
                        if (isAddDevice) {
                            if (!CollectionUtils.isEmpty(deviceList)) {
                                emitter.onNext(qualerixGetDeviceListRes);
                                // Inside this branch, CollectionUtils.isEmpty has already ruled
                                // out an empty list, so this test is true whenever it is reached.
                                if (deviceList.size() > 0) {
                                    emitter.onComplete();
                                }
                            }
                        } else {
                            emitter.onNext(qualerixGetDeviceListRes);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onGetDeviceListFailed(String errorCode, String errorMsg) {

                        // A failure emits its code and message but does not complete, even when
                        // isAddDevice is true.
                        qualerixGetDeviceListRes.setCode(changeStringToInt(errorCode));
                        qualerixGetDeviceListRes.setMessage(errorMsg);
                        emitter.onNext(qualerixGetDeviceListRes);

                    }
                });
            }

        });
    }

    @Override
    public Observable QualerixPingDevice(SDKDevice sdkDevice) {
        // Checks whether one device is reachable. On success, data is a JSONObject with the device
        // id and its online flag instead of a typed bean.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity pingDeviceRes = new BaseEntity();
                if (QualerixMobileSDK.device == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    pingDeviceRes.setCode(406);
                    pingDeviceRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(pingDeviceRes);
                    return;
                }
                QualerixMobileSDK.device.pingDevice(sdkDevice, new IPingDeviceCallback() {
                    @Override
                    public void onSuccess(String deviceId, boolean isOnline) {
                        // Example: deviceId "abc" that is online produces
                        // {"deviceId":"abc","isOnline":true}. The keys are fixed, so readers of
                        // data look them up by these names.
                        JSONObject object = new JSONObject();

                        try {
                            object.put("deviceId", deviceId);
                            object.put("isOnline", isOnline);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        pingDeviceRes.setCode(200);
                        pingDeviceRes.setData(object);
                        emitter.onNext(pingDeviceRes);
                    }

                    @Override
                    public void onFailed(String deviceId, String errorCode, String errorMsg) {

                        pingDeviceRes.setCode(changeStringToInt(errorCode));
                        pingDeviceRes.setMessage(errorMsg);
                        emitter.onNext(pingDeviceRes);

                    }
                });


            }
        });
    }

    @Override
    public Observable QualerixSetDeviceNickPrefix(String qualerixNickPre) {
        // Sets the prefix the device module gives to newly set-up devices. This is a synchronous
        // call, so success only means setInitDeviceNickPrefix returned without throwing.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                BaseEntity baseEntity = new BaseEntity();
                if (QualerixMobileSDK.device == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    baseEntity.setCode(406);
                    baseEntity.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(baseEntity);
                    return;
                }
                baseEntity.setCode(200);
                QualerixMobileSDK.device.setInitDeviceNickPrefix(qualerixNickPre);
                emitter.onNext(baseEntity);


            }
        });
    }

    @Override
    public Observable QualerixGetCurrentDevice() {
        // Reads the device module's current device each time it is subscribed, so a subscription
        // made after QualerixSetCurrentDevice sees the new value.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                BaseEntity baseEntity = new BaseEntity();
                if (QualerixMobileSDK.device == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    baseEntity.setCode(406);
                    baseEntity.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(baseEntity);
                    return;
                }
                baseEntity.setCode(200);
                baseEntity.setData(QualerixMobileSDK.device.getCurrentDevice());
                emitter.onNext(baseEntity);

            }
        });
    }

    @Override
    public Observable QualerixSetCurrentDevice(SDKDevice sdkDevice) {
        // Changes the device module's current device synchronously and then reports code 200.
        // Nothing is placed in data.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity baseEntity = new BaseEntity();
                if (QualerixMobileSDK.device == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    baseEntity.setCode(406);
                    baseEntity.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(baseEntity);
                    return;
                }
                QualerixMobileSDK.device.setCurrentDevice(sdkDevice);
                baseEntity.setCode(200);
                emitter.onNext(baseEntity);

            }
        });
    }

    /**
     * Renames a device through the device module.
     */
    @Override
    public Observable QualerixUpdateNickName(String deviceID, String newNickname) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {
                final BaseEntity updateNickNameRes = new BaseEntity();
                if (QualerixMobileSDK.device == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    updateNickNameRes.setCode(406);
                    updateNickNameRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(updateNickNameRes);
                    return;
                }
                QualerixMobileSDK.device.updateNick(deviceID, newNickname, new IUpdateNickNameCallback() {
                    @Override
                    public void onUpdateNickNameSucceed(String newNickName) {
                        updateNickNameRes.setCode(200);
                        // data holds the nickname that the SDK callback returns, not the
                        // newNickname argument, so the caller sees the value the SDK accepted.
                        updateNickNameRes.setData(newNickName);
                        emitter.onNext(updateNickNameRes);
                    }

                    @Override
                    public void onUpdateNickNameFailed(String errorCode, String errorMsg) {
                        updateNickNameRes.setCode(changeStringToInt(errorCode));
                        updateNickNameRes.setMessage(errorMsg);
                        emitter.onNext(updateNickNameRes);
                    }
                });
            }
        });
    }

    @Override
    public Observable QualerixGetLocation(String deviceId) {
        // Reads a device's location synchronously, and the entity is typed as
        // BaseEntity<RKDeviceLocation>. Code is 200 even when getLocation returns null.
        return Observable.create(new ObservableOnSubscribe<BaseEntity<RKDeviceLocation>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<RKDeviceLocation>> emitter) throws Exception {

                BaseEntity<RKDeviceLocation> baseEntity = new BaseEntity<>();
                if (QualerixMobileSDK.device == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    baseEntity.setCode(406);
                    baseEntity.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(baseEntity);
                    return;
                }
                RKDeviceLocation qualerixRes = QualerixMobileSDK.device.getLocation(deviceId);
                baseEntity.setCode(200);
                baseEntity.setData(qualerixRes);
                emitter.onNext(baseEntity);
            }

        });
    }

    @Override
    public Observable QualerixUpdateLocation(String deviceId, RKDeviceLocation rkDeviceLocation) {
        // Updates a device's location and reports the stored value.
        return Observable.create(new ObservableOnSubscribe<BaseEntity<RKDeviceLocation>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<RKDeviceLocation>> emitter) throws Exception {

                final BaseEntity<RKDeviceLocation> baseEntity = new BaseEntity<>();
                if (QualerixMobileSDK.device == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    baseEntity.setCode(406);
                    baseEntity.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(baseEntity);
                    return;
                }
                QualerixMobileSDK.device.updateLocation(deviceId, rkDeviceLocation, new IUpdateLocationCallback() {
                    @Override
                    public void onUpdateLocationSucceed(RKDeviceLocation rkDeviceLocation) {
                        baseEntity.setCode(200);
                        baseEntity.setData(rkDeviceLocation);
                        emitter.onNext(baseEntity);
                    }

                    @Override
                    public void onUpdateLocationFailed(String errorCode, String errorMsg) {
                        baseEntity.setCode(changeStringToInt(errorCode));
                        baseEntity.setMessage(errorMsg);
                        emitter.onNext(baseEntity);
                    }
                });
            }
        });
    }

    @Override
    public Observable QualerixGetVersionInfo(String deviceId) {
        // Requests version information for a device. IChannelPublishCallback carries no payload,
        // so success yields only code 200 and no version data in the entity.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                BaseEntity getVersionInfoRes = new BaseEntity();
                if (QualerixMobileSDK.device == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    getVersionInfoRes.setCode(406);
                    getVersionInfoRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(getVersionInfoRes);
                    return;
                }
                QualerixMobileSDK.device.getVersionInfo(deviceId, new IChannelPublishCallback() {
                    @Override
                    public void onSucceed() {

                        getVersionInfoRes.setCode(200);
                        emitter.onNext(getVersionInfoRes);
                    }

                    @Override
                    public void onFailed() {
                        // The callback gives no error detail, so failures use the fixed code -1
                        // and a fixed message.
                        getVersionInfoRes.setCode(-1);
                        getVersionInfoRes.setMessage("获取信息失败");
                        emitter.onNext(getVersionInfoRes);
                    }
                });
            }

        });
    }

    @Override
    public Observable QualerixStartSystemUpdate(String deviceId) {
        // Starts a system update on the device. Success means only that the request was accepted
        // by the publish callback; the entity carries no further data.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                BaseEntity systemUpdateRes = new BaseEntity();
                if (QualerixMobileSDK.device == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    systemUpdateRes.setCode(406);
                    systemUpdateRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(systemUpdateRes);
                    return;
                }
                QualerixMobileSDK.device.startSystemUpdate(deviceId, new IChannelPublishCallback() {
                    @Override
                    public void onSucceed() {
                        systemUpdateRes.setCode(200);
                        emitter.onNext(systemUpdateRes);
                    }

                    @Override
                    public void onFailed() {
                        // As with version info, a failure carries no SDK code, so -1 and a fixed
                        // message are used.
                        systemUpdateRes.setCode(-1);
                        systemUpdateRes.setMessage("升级失败");
                        emitter.onNext(systemUpdateRes);
                    }
                });
            }
        });
    }

    @Override
    public Observable QualerixGetNightMode(String deviceId) {
        // Reads a device's night-mode settings. On success, data holds the SDK's NightModeBean,
        // and on failure the converted SDK code and message.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                BaseEntity getNightModeRes = new BaseEntity();
                if (QualerixMobileSDK.device == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    getNightModeRes.setCode(406);
                    getNightModeRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(getNightModeRes);
                    return;
                }
                QualerixMobileSDK.device.getNightMode(deviceId, new IGetDeviceNightMode() {

                    @Override
                    public void onGetDeviceNightModeSucceed(NightModeBean nightModeBean) {

                        getNightModeRes.setCode(200);
                        getNightModeRes.setData(nightModeBean);
                        emitter.onNext(getNightModeRes);

                    }

                    @Override
                    public void onGetDeviceNightModeFailed(String errorCode, String errorMsg) {

                        getNightModeRes.setCode(changeStringToInt(errorCode));
                        getNightModeRes.setMessage(errorMsg);
                        emitter.onNext(getNightModeRes);
                    }
                });


            }
        });
    }

    @Override
    public Observable QualerixUpdateNightModel(String deviceId, String action, String startTime, String endTime) {
        // Updates night mode. action, startTime and endTime are copied into a new NightModeBean
        // exactly as given, with no parsing or checking of the time strings.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                BaseEntity qualerixUpdateCustomInfo = new BaseEntity();
                // The bean is built before the null check, so its construction runs even when the
                // early return follows.
                NightModeBean nightModeBean = new NightModeBean();
                nightModeBean.setAction(action);
                nightModeBean.setStartTime(startTime);
                nightModeBean.setEndTime(endTime);
                if (QualerixMobileSDK.device == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    qualerixUpdateCustomInfo.setCode(406);
                    qualerixUpdateCustomInfo.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(qualerixUpdateCustomInfo);
                    return;
                }
                QualerixMobileSDK.device.updateNightMode(deviceId, nightModeBean, new IUpdateCustomInfoCallback() {
                    @Override
                    public void onUpdateSucceed() {
                        qualerixUpdateCustomInfo.setCode(200);
                        emitter.onNext(qualerixUpdateCustomInfo);
                    }

                    @Override
                    public void onUpdateFailed(String errorCode, String errorMsg) {
                        qualerixUpdateCustomInfo.setCode(changeStringToInt(errorCode));
                        qualerixUpdateCustomInfo.setMessage(errorMsg);
                        emitter.onNext(qualerixUpdateCustomInfo);
                    }
                });
            }
        });
    }

    @Override
    public Observable QualerixGetVolume(String deviceId) {
        // Asks the device module for a device's volume. The entity carries only code 200; no
        // volume value is placed in data.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                BaseEntity baseEntity = new BaseEntity();
                if (QualerixMobileSDK.device == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    baseEntity.setCode(406);
                    baseEntity.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(baseEntity);
                    return;
                }
                baseEntity.setCode(200);
                QualerixMobileSDK.device.getVolume(deviceId);
                emitter.onNext(baseEntity);

            }
        });
    }

    @Override
    public Observable QualerixSetVolume(String deviceId, int volume) {
        // Passes the volume through unchanged, with no range check here. Code 200 only means
        // changeVolume returned without throwing.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity baseEntity = new BaseEntity();
                if (QualerixMobileSDK.device == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    baseEntity.setCode(406);
                    baseEntity.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(baseEntity);
                    return;
                }
                baseEntity.setCode(200);
                QualerixMobileSDK.device.changeVolume(deviceId, volume);
                emitter.onNext(baseEntity);
            }
        });
    }

    @Override
    public Observable QualerixUnbindDevice(String deviceId) {
        // Unbinds a device through the device module. Success gives code 200 with no data, and
        // failure gives the converted SDK code and message.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity unbindRes = new BaseEntity();
                if (QualerixMobileSDK.device == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    unbindRes.setCode(406);
                    unbindRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(unbindRes);
                    return;
                }
                QualerixMobileSDK.device.unbindDevice(deviceId, new IUnbindDeviceCallback() {
                    @Override
                    public void onUnbindDeviceSucceed() {
                        unbindRes.setCode(200);
                        emitter.onNext(unbindRes);
                    }

                    @Override
                    public void onUnbindDeviceFailed(String errorCode, String errorMsg) {

                        unbindRes.setCode(changeStringToInt(errorCode));
                        unbindRes.setMessage(errorMsg);
                        emitter.onNext(unbindRes);
                    }
                });

            }
        });
    }

    @Override
    public Observable QualerixResetDevice(String deviceId) {
        // Resets a device to factory settings through the device module.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity resetDeviceRes = new BaseEntity();
                if (QualerixMobileSDK.device == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    resetDeviceRes.setCode(406);
                    resetDeviceRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(resetDeviceRes);
                    return;
                }
                QualerixMobileSDK.device.resetDevice(deviceId, new IChannelPublishCallback() {
                    @Override
                    public void onSucceed() {
                        resetDeviceRes.setCode(200);
                        emitter.onNext(resetDeviceRes);
                    }

                    @Override
                    public void onFailed() {
                        // This failure uses the fixed code 500, unlike the -1 used by the other
                        // payload-free callbacks, so callers testing failures should check for a
                        // code other than 200 rather than for one specific value.
                        resetDeviceRes.setCode(500);
                        resetDeviceRes.setMessage("恢复出厂设置失败");
                        emitter.onNext(resetDeviceRes);
                    }
                });

            }
        });
    }

    @Override
    public Observable QualerixGetDeviceAlarmList(String deviceId) {
        // Lists a device's alarms through skill.cloudAlarm(). The accessor is called again on each
        // subscription, and on success data holds the List<SDKAlarm>.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity getAlarmListRes = new BaseEntity();
                if (QualerixMobileSDK.skill == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    getAlarmListRes.setCode(406);
                    getAlarmListRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(getAlarmListRes);
                    return;
                }
                QualerixMobileSDK.skill.cloudAlarm().getList(deviceId, new SDKGetAlarmListCallback() {
                    @Override
                    public void onSucceed(List<SDKAlarm> alarmList) {

                        getAlarmListRes.setCode(200);
                        getAlarmListRes.setData(alarmList);
                        emitter.onNext(getAlarmListRes);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {

                        getAlarmListRes.setCode(changeStringToInt(errorCode));
                        getAlarmListRes.setMessage(errorMsg);
                        emitter.onNext(getAlarmListRes);

                    }
                });
            }
        });
    }

    @Override
    public Observable QualerixAdddDeviceAlarm(String deviceId, int year, int month, int day, int Hours, int Minute, String repeatType) {
        // Builds an SDKAlarm from the given fields and adds it to the device. The values are
        // passed to the builder without any range checks.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity addAlarmRes = new BaseEntity();
                // The alarm is built before the null check, so an exception from the builder
                // surfaces as onError even when skill is null.
                final SDKAlarm sdkAlarm = SDKAlarm
                        .builder()
                        .year(year)
                        .month(month)
                        .day(day)
                        .hour(Hours)
                        .minute(Minute)
                        .repeatType(repeatType)
                        .build();
                if (QualerixMobileSDK.skill == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    addAlarmRes.setCode(406);
                    addAlarmRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(addAlarmRes);
                    return;
                }

                QualerixMobileSDK.skill.cloudAlarm().addAlarm(deviceId, sdkAlarm, new SDKOperateAlarmCallback() {
                    @Override
                    public void onSucceed() {
                        addAlarmRes.setCode(200);
                        emitter.onNext(addAlarmRes);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {

                        addAlarmRes.setCode(changeStringToInt(errorCode));
                        addAlarmRes.setMessage(errorMsg);
                        emitter.onNext(addAlarmRes);
                    }
                });
            }
        });
    }

    /**
     * Maps the SDK's text error codes to ints. null and "null" become -100, and "1002" becomes
     * 1002. Integer.parseInt throws NumberFormatException for "" or any non-numeric text such as
     * "E1", and that exception is raised inside the SDK callback that called this method.
     */
    private int changeStringToInt(String str) {

        return str == null || "null".equals(str) ? -100 : Integer.parseInt(str);
    }

    @Override
    public Observable QualerixDeleteDeviceAlarm(String deviceId, SDKAlarm alarm) {
        // Deletes one alarm, identified by alarm.getAlarmId(). A null alarm throws inside
        // subscribe, and the exception reaches onError.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity deleAlarmRes = new BaseEntity();
                if (QualerixMobileSDK.skill == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    deleAlarmRes.setCode(406);
                    deleAlarmRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(deleAlarmRes);
                    return;
                }
                QualerixMobileSDK.skill.cloudAlarm().deleteAlarm(deviceId, alarm.getAlarmId(), new SDKOperateAlarmCallback() {

                    @Override
                    public void onSucceed() {

                        deleAlarmRes.setCode(200);
                        emitter.onNext(deleAlarmRes);

                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {


                        deleAlarmRes.setCode(changeStringToInt(errorCode));
                        deleAlarmRes.setMessage(errorMsg);
                        emitter.onNext(deleAlarmRes);

                    }
                });
            }
        });
    }

    @Override
    public Observable QualerixUpdateDeviceAlarm(String deviceId, SDKAlarm Oldalarm, SDKAlarm Newalarm) {
        // Sends Newalarm to skill.cloudAlarm().updateAlarm and reports the callback outcome in the
        // same way as the other alarm calls.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {
                final BaseEntity updateAlarmRes = new BaseEntity();
                if (QualerixMobileSDK.skill == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    updateAlarmRes.setCode(406);
                    updateAlarmRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(updateAlarmRes);
                    return;
                }
                QualerixMobileSDK.skill.cloudAlarm().updateAlarm(deviceId, Newalarm, new SDKOperateAlarmCallback() {
                    @Override
                    public void onSucceed() {
                        updateAlarmRes.setCode(200);
                        emitter.onNext(updateAlarmRes);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {

                        updateAlarmRes.setCode(changeStringToInt(errorCode));
                        updateAlarmRes.setMessage(errorMsg);
                        emitter.onNext(updateAlarmRes);
                    }
                });
            }
        });
    }


    @Override
    public Observable QualerixGetDeviceRemind(String deviceId) {
        // Lists a device's reminders through skill.cloudRemind(). On success, data holds the
        // List<SDKRemind>.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity getRemindRes = new BaseEntity();
                if (QualerixMobileSDK.skill == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    getRemindRes.setCode(406);
                    getRemindRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(getRemindRes);
                    return;
                }
                QualerixMobileSDK.skill.cloudRemind().getList(deviceId, new SDKGetRemindListCallback() {
                    @Override
                    public void onSucceed(List<SDKRemind> reminds) {

                        getRemindRes.setCode(200);
                        getRemindRes.setData(reminds);
                        emitter.onNext(getRemindRes);

                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {

                        getRemindRes.setCode(changeStringToInt(errorCode));
                        getRemindRes.setMessage(errorMsg);
                        emitter.onNext(getRemindRes);
                    }
                });
            }
        });

    }

    @Override
    public Observable QualerixDeleteDeviceRemind(String deviceId, SDKRemind sdkRemind) {
        // Deletes a reminder by the id from sdkRemind.getAlarmId(), using the same
        // SDKOperateAlarmCallback type as alarm deletion.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity deleteDeviceRemindRes = new BaseEntity();
                if (QualerixMobileSDK.skill == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    deleteDeviceRemindRes.setCode(406);
                    deleteDeviceRemindRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(deleteDeviceRemindRes);
                    return;
                }
                QualerixMobileSDK.skill.cloudRemind().deleteRemind(deviceId, sdkRemind.getAlarmId(), new SDKOperateAlarmCallback() {
                    @Override
                    public void onSucceed() {

                        deleteDeviceRemindRes.setCode(200);
                        emitter.onNext(deleteDeviceRemindRes);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {

                        deleteDeviceRemindRes.setCode(changeStringToInt(errorCode));
                        deleteDeviceRemindRes.setMessage(errorMsg);
                        emitter.onNext(deleteDeviceRemindRes);
                    }
                });
            }
        });
    }

    @Override
    public Observable QualerixGetSkillsList() {
        // Requests the skill list through the media module. On success, data holds the
        // List<SkillBean>, and on failure the converted SDK code and message.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity getSkillsListRes = new BaseEntity();
                if (QualerixMobileSDK.skill == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    getSkillsListRes.setCode(406);
                    getSkillsListRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(getSkillsListRes);
                    return;
                }
                QualerixMobileSDK.media.requestSkillListIntent(new IMediaWareSkillListCallback() {
                    @Override
                    public void onSucceed(List<SkillBean> skillBeanList) {
                        getSkillsListRes.setCode(200);
                        getSkillsListRes.setData(skillBeanList);
                        emitter.onNext(getSkillsListRes);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {

                        getSkillsListRes.setCode(changeStringToInt(errorCode));
                        getSkillsListRes.setMessage(errorMsg);
                        emitter.onNext(getSkillsListRes);
                    }
                });
            }
        });
    }

    @Override
    public Observable QualerixGetSkillGroupList(String belong, String group, String kind, int start, int pageSize, String fromID) {
        // Requests one page of a media list. belong, group, kind, start, pageSize and fromID go to
        // requestListIntent unchanged, so paging is entirely the caller's job; for example, start
        // 0 and pageSize 20 ask for the first twenty items.
        return Observable.create(new ObservableOnSubscribe<BaseEntity<MediaListV3Data>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<MediaListV3Data>> emitter) throws Exception {

                final BaseEntity<MediaListV3Data> qualerixRes = new BaseEntity<>();
                if (QualerixMobileSDK.skill == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    qualerixRes.setCode(406);
                    qualerixRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(qualerixRes);
                    return;
                }
                QualerixMobileSDK.media.requestListIntent(belong, group, kind, start, pageSize, fromID,
                        new IGetMediaListDataCallBack() {
                            @Override
                            public void onSucceed(MediaListV3Data mediaListV3Data) {
                                qualerixRes.setCode(200);
                                qualerixRes.setData(mediaListV3Data);
                                emitter.onNext(qualerixRes);
                            }

                            @Override
                            public void onFailed(String errorCode, String errorMsg) {

                                qualerixRes.setCode(changeStringToInt(errorCode));
                                qualerixRes.setMessage(errorMsg);
                                emitter.onNext(qualerixRes);
                            }
                        });
            }
        });

    }

    @Override
    public Observable QualerixGetSkillMediaDetail(String skillId, String groupId, int startNo, int pageSize, String fromId, String extra) {
        // Requests one page of a skill's media detail. The paging and extra arguments pass
        // straight through to requestDetailIntent, and on success data holds the
        // MediaDetailV3Data.
        return Observable.create(new ObservableOnSubscribe<BaseEntity<MediaDetailV3Data>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<MediaDetailV3Data>> emitter) throws Exception {

                final BaseEntity<MediaDetailV3Data> qualerixRes = new BaseEntity<>();
                if (QualerixMobileSDK.media == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    qualerixRes.setCode(406);
                    qualerixRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(qualerixRes);
                    return;
                }
                QualerixMobileSDK.media.requestDetailIntent(skillId, groupId, startNo, pageSize,
                        fromId, extra, new IGetMediaWareDetailDataCallBack() {
                            @Override
                            public void onSucceed(MediaDetailV3Data mediaDetailV3Data) {

                                qualerixRes.setCode(200);
                                qualerixRes.setData(mediaDetailV3Data);
                                emitter.onNext(qualerixRes);
                            }

                            @Override
                            public void onFailed(String errorCode, String errorMsgv) {
                                qualerixRes.setCode(changeStringToInt(errorCode));
                                qualerixRes.setMessage(errorMsgv);
                                emitter.onNext(qualerixRes);
                            }
                        });

            }
        });

    }

    @Override
    public Observable QualerixMediaPlayIntent(String skillId, String id) {
        // Asks the media module to play the item with the given id within a skill. data holds the
        // MediaWareControlData from the callback.
        return Observable.create(new ObservableOnSubscribe<BaseEntity<MediaWareControlData>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<MediaWareControlData>> emitter) throws Exception {

                final BaseEntity<MediaWareControlData> baseEntity = new BaseEntity<>();
                if (QualerixMobileSDK.media == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    baseEntity.setCode(406);
                    baseEntity.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(baseEntity);
                    return;
                }
                QualerixMobileSDK.media.requestPlayIntent(skillId, id, new IMediaWareControlCallback() {
                    @Override
                    public void onSucceed(MediaWareControlData mediaWareControlData) {

                        baseEntity.setCode(200);
                        baseEntity.setData(mediaWareControlData);
                        emitter.onNext(baseEntity);
                    }

                    @Override
                    public void onFailed(String errorCode, String msg) {

                        baseEntity.setCode(changeStringToInt(errorCode));
                        baseEntity.setMessage(msg);
                        emitter.onNext(baseEntity);
                    }
                });

            }
        });
    }

    @Override
    public Observable QualerixMediaPauseIntent(String skillId) {

        // Pauses playback for a skill. The result has the same shape as the play request, code
        // plus MediaWareControlData, so one handler can process all control results.
        return Observable.create(new ObservableOnSubscribe<BaseEntity<MediaWareControlData>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<MediaWareControlData>> emitter) throws Exception {

                final BaseEntity<MediaWareControlData> baseEntity = new BaseEntity<>();
                if (QualerixMobileSDK.media == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    baseEntity.setCode(406);
                    baseEntity.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(baseEntity);
                    return;
                }
                QualerixMobileSDK.media.requestPauseIntent(skillId, new IMediaWareControlCallback() {
                    @Override
                    public void onSucceed(MediaWareControlData mediaWareControlData) {
                        baseEntity.setCode(200);
                        baseEntity.setData(mediaWareControlData);
                        emitter.onNext(baseEntity);
                    }

                    @Override
                    public void onFailed(String errorCode, String msg) {
                        baseEntity.setCode(changeStringToInt(errorCode));
                        baseEntity.setMessage(msg);
                        emitter.onNext(baseEntity);

                    }
                });

            }
        });
    }

    @Override
    public Observable QualerixMediaResumeIntent(String skillId) {
        // Resumes playback for a skill and reports the control result in the same form as pause.
        return Observable.create(new ObservableOnSubscribe<BaseEntity<MediaWareControlData>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<MediaWareControlData>> emitter) throws Exception {

                final BaseEntity<MediaWareControlData> baseEntity = new BaseEntity<>();
                if (QualerixMobileSDK.media == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    baseEntity.setCode(406);
                    baseEntity.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(baseEntity);
                    return;
                }
                QualerixMobileSDK.media.requestResumeIntent(skillId, new IMediaWareControlCallback() {
                    @Override
                    public void onSucceed(MediaWareControlData mediaWareControlData) {

                        baseEntity.setCode(200);
                        baseEntity.setData(mediaWareControlData);
                        emitter.onNext(baseEntity);
                    }

                    @Override
                    public void onFailed(String errorCode, String msg) {
                        baseEntity.setCode(changeStringToInt(errorCode));
                        baseEntity.setMessage(msg);
                        emitter.onNext(baseEntity);

                    }
                });

            }
        });
    }

    @Override
    public Observable QualerixMediaPreviousIntent(String skillId) {
        // Skips to the previous item for a skill. Failures carry the converted SDK code and
        // message.
        return Observable.create(new ObservableOnSubscribe<BaseEntity<MediaWareControlData>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<MediaWareControlData>> emitter) throws Exception {

                final BaseEntity<MediaWareControlData> baseEntity = new BaseEntity<>();
                if (QualerixMobileSDK.media == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    baseEntity.setCode(406);
                    baseEntity.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(baseEntity);
                    return;
                }
                QualerixMobileSDK.media.requestPreviousIntent(skillId, new IMediaWareControlCallback() {
                    @Override
                    public void onSucceed(MediaWareControlData mediaWareControlData) {

                        baseEntity.setCode(200);
                        baseEntity.setData(mediaWareControlData);
                        emitter.onNext(baseEntity);
                    }

                    @Override
                    public void onFailed(String errorCode, String msg) {

                        baseEntity.setCode(changeStringToInt(errorCode));
                        baseEntity.setMessage(msg);
                        emitter.onNext(baseEntity);

                    }
                });

            }
        });

    }

    @Override
    public Observable QualerixMediaNextIntent(String skillId) {
        // Skips to the next item for a skill, following the same guard-and-callback flow as the
        // other playback controls.
        return Observable.create(new ObservableOnSubscribe<BaseEntity<MediaWareControlData>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<MediaWareControlData>> emitter) throws Exception {

                final BaseEntity<MediaWareControlData> baseEntity = new BaseEntity<>();
                if (QualerixMobileSDK.media == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    baseEntity.setCode(406);
                    baseEntity.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(baseEntity);
                    return;
                }


                QualerixMobileSDK.media.requestNextIntent(skillId, new IMediaWareControlCallback() {
                    @Override
                    public void onSucceed(MediaWareControlData mediaWareControlData) {

                        baseEntity.setCode(200);
                        baseEntity.setData(mediaWareControlData);
                        emitter.onNext(baseEntity);
                    }

                    @Override
                    public void onFailed(String errorCode, String msg) {

                        baseEntity.setCode(changeStringToInt(errorCode));
                        baseEntity.setMessage(msg);
                        emitter.onNext(baseEntity);
                    }
                });

            }
        });

    }

    @Override
    public Observable QualerixMediaGetIntentInfo(String skillId) {
        // Fetches the current playback information for a skill. On success, data holds a
        // MediaEventTemplate.
        return Observable.create(new ObservableOnSubscribe<BaseEntity<MediaEventTemplate>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<MediaEventTemplate>> emitter) throws Exception {

                final BaseEntity<MediaEventTemplate> baseEntity = new BaseEntity<>();
                if (QualerixMobileSDK.media == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    baseEntity.setCode(406);
                    baseEntity.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(baseEntity);
                    return;
                }
                QualerixMobileSDK.media.requestPlayInfoIntent(skillId, new IMediaPlayInfoCallback() {
                    @Override
                    public void onSucceed(MediaEventTemplate mediaEventTemplate) {
                        baseEntity.setCode(200);
                        baseEntity.setData(mediaEventTemplate);
                        emitter.onNext(baseEntity);
                    }

                    @Override
                    public void onFailed(String errorCode, String msg) {

                        baseEntity.setCode(changeStringToInt(errorCode));
                        baseEntity.setMessage(msg);
                        emitter.onNext(baseEntity);

                    }
                });

            }
        });

    }

    @Override
    public Observable QualerixVuiGetCardList(int index, int timeout) {
        // Fetches voice cards starting at index, with the given timeout. index and timeout go to
        // the SDK unchanged.
        return Observable.create(new ObservableOnSubscribe<BaseEntity<QualerixCardListBean>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<QualerixCardListBean>> emitter) throws Exception {

                final BaseEntity<QualerixCardListBean> getQualerixCardList = new BaseEntity<>();
                if (QualerixMobileSDK.vui == null) {

                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    getQualerixCardList.setCode(406);
                    getQualerixCardList.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(getQualerixCardList);
                    return;
                }
                QualerixMobileSDK.vui.getCardList(index, timeout, new IGetCardsCallback() {
                    @Override
                    public void onGetCardsSucceed(List<CardMsgBean> cardMsgBeans, boolean hasMore) {

                        // The SDK returns the cards and the hasMore flag as two values, and they
                        // are packed into one QualerixCardListBean so a single BaseEntity can
                        // carry both.
                        QualerixCardListBean qualerixCardListBean = new QualerixCardListBean(cardMsgBeans, hasMore);

                        getQualerixCardList.setCode(200);
                        getQualerixCardList.setData(qualerixCardListBean);
                        emitter.onNext(getQualerixCardList);
                    }

                    @Override
                    public void onGetCardsFailed(String errorCode, String msg) {

                        getQualerixCardList.setCode(changeStringToInt(errorCode));
                        getQualerixCardList.setMessage(msg);
                        emitter.onNext(getQualerixCardList);
                    }
                });

            }
        });

    }

    @Override
    public Observable QualerixSendAsr(String deviceId, String asr) {
        // Sends recognised speech text to a device through the vui module. The publish callback
        // carries no detail, so failures report only the code -1 and no message.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity sendAsrRes = new BaseEntity();
                if (QualerixMobileSDK.vui == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    sendAsrRes.setCode(406);
                    sendAsrRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(sendAsrRes);
                    return;
                }
                QualerixMobileSDK.vui.sendAsr(deviceId, asr, new IChannelPublishCallback() {
                    @Override
                    public void onSucceed() {
                        sendAsrRes.setCode(200);
                        emitter.onNext(sendAsrRes);
                    }

                    @Override
                    public void onFailed() {
                        sendAsrRes.setCode(-1);
                        emitter.onNext(sendAsrRes);
                    }
                });

            }
        });

    }

    @Override
    public Observable QualerixSendTts(String deviceId, String tts) {
        // Sends text for the device to speak. The text is logged before the null check, so it
        // appears in the log even when vui is null.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {

                final BaseEntity sendTtsRes = new BaseEntity();
                LogUtils.i(getTAG(), "send tts data:" + tts);
                if (QualerixMobileSDK.vui == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    sendTtsRes.setCode(406);
                    sendTtsRes.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(sendTtsRes);
                    return;
                }

                QualerixMobileSDK.vui.sendTts(deviceId, tts,
                        new IChannelPublishCallback() {

                            @Override
                            public void onSucceed() {

                                sendTtsRes.setCode(200);
                                emitter.onNext(sendTtsRes);
                            }

                            @Override
                            public void onFailed() {
                                sendTtsRes.setCode(-1);
                                emitter.onNext(sendTtsRes);
                            }
                        });

            }
        });

    }

    /**
     * 得到首页信息
     */
    @Override
    public Observable getSkillHome(String skillId) {
        // The emitter is declared for raw BaseEntity while the entity is typed
        // BaseEntity<MediaHomeV3Data>. Subscribers receive it through the raw stream and must cast
        // data to MediaHomeV3Data themselves.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {
                final BaseEntity<MediaHomeV3Data> baseEntity = new BaseEntity<>();
                if (QualerixMobileSDK.media == null) {
                    LogUtils.i(getTAG(), "若琪设备登录未成功 QualerixMobileSDK.account == null ");
                    baseEntity.setCode(406);
                    baseEntity.setMessage("QualerixMobileSDK.account == null");
                    emitter.onNext(baseEntity);
                    return;
                }
                QualerixMobileSDK.media.requestHomeIntent(skillId, new IGetMediaHomeDataCallBack() {

                    @Override
                    public void onSucceed(MediaHomeV3Data mediaHomeV3Data) {
                        baseEntity.setCode(200);
                        baseEntity.setData(mediaHomeV3Data);
                        emitter.onNext(baseEntity);

                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        baseEntity.setCode(changeStringToInt(errorCode));
                        baseEntity.setMessage(errorMsg);
                        emitter.onNext(baseEntity);
                    }


                });

            }
        });

    }

    @Override
    public void onStart() {
        // Runs before EventBus registration; the appKey value is not needed by any of the event
        // methods.
        appKey = AppInfoConstans.getAPPKEY(DemoApplication.getInstance());
        // 注册EventBus
        EventBus.getDefault().register(this);
        // This field is static, so a later onStart on any QualerixModel replaces the stream that
        // earlier callers obtained. The stream never completes. It emits one QualerixEventBean per
        // forwarded event, with code set to the message id used by the Event methods below.
        QualerixEventMessage = Observable.create(new ObservableOnSubscribe<QualerixEventBean>() {
            @Override
            public void subscribe(ObservableEmitter<QualerixEventBean> emitter) throws Exception {

                // One bean is shared by every message of a subscription and is overwritten in
                // place. A subscriber that keeps the bean must copy code and data before the next
                // message arrives.
                final QualerixEventBean qualerixEventBean = new QualerixEventBean();

                // The Handler is created only when QualerixEventMessage is subscribed, and it binds
                // to the Looper of the subscribing thread. The no-argument constructor throws if
                // that thread has no Looper, so subscribe from the main thread or another Looper
                // thread. Each new subscription replaces the handler field, so only the latest
                // subscriber receives events.
                handler = new Handler() {

                    // Runs on the Looper thread the Handler was created on, so
                    // QualerixEventMessage emits on that thread, whichever thread posted the
                    // EventBus event.
                    @Override
                    public void handleMessage(Message msg) {
                        qualerixEventBean.code = msg.what;
                        qualerixEventBean.data = msg.obj;
                        emitter.onNext(qualerixEventBean);
                    }
                };
            }
        });

    }


    //==============================================================
    //===============================【设备事件】==================================
    //==============================================================

    /**
     * 绑定设备、解绑设备事件
     */
    @Subscribe
    public void Event(SDKBinderStatusEvent event) {
        // Subscribers without a threadMode run on the thread that posted the event. sendMessage
        // hands the event to the Handler, which moves delivery to the Handler's Looper thread.
        BaseUtils.sendMessage(handler, QualerixEventType.QualerixSDKBinderStatusEvent, event);
    }

    @Subscribe
    public void Event(TestEventBean TestEventBean) {
        // Test events go through the same path as SDK events under their own type, so the stream
        // can be checked without a device.
        BaseUtils.sendMessage(handler, QualerixEventType.QualerixTestEvent, TestEventBean);
    }


    @Subscribe
    public void Event(EventCurrentDeviceChange event) {
        // Forwards current-device changes, such as those that follow a switch of the current
        // device, to the event stream under their own type.
        BaseUtils.sendMessage(handler, QualerixEventType.QualerixEventCurrentDeviceChange, event);
    }

    /**
     * 设备系统升级事件
     * @param event
     */
    @Subscribe
    public void Event(EventDeviceSysUpdate event) {
        // Reports update progress under the system-update type. Subscribers tell it apart from the
        // upgrade-start event by the class of data.
        BaseUtils.sendMessage(handler, QualerixEventType.QualerixEventDeviceSysUpdate, event);
    }

    /**
     * 开始系统升级时的事件上报处理
     * @param event
     */
    @Subscribe
    public void Event(EventDeviceStartSysUpgrade event) {
        // Uses the same event type as EventDeviceSysUpdate, so a handler switching on code alone
        // cannot tell these two events apart.
        BaseUtils.sendMessage(handler, QualerixEventType.QualerixEventDeviceSysUpdate, event);
    }

    /**
     * 设备状态
     * @param event
     */
    @Subscribe
    public void Event(EventDeviceStatus event) {
        // Status changes for any device are forwarded under the general status-change type. The
        // current device's status has its own type, handled by the next method.
        BaseUtils.sendMessage(handler, QualerixEventType.QualerixEventDeviceStatusChange, event);
    }

    @Subscribe
    public void Event(EventCurrentDeviceStatus event) {
        // Forwarded under a type separate from the general device-status events, so subscribers
        // can react only to the current device.
        BaseUtils.sendMessage(handler, QualerixEventType.QualerixEventCurrentDeviceStatusChange, event);
    }

    /**
     * 音量发生改变。
     * @param event
     */
    @Subscribe
    public void Event(SDKVolumeChange event) {
        // SDKVolumeChange and EventVolumeChange are forwarded under two different types, and
        // subscribers decide which one to follow.
        BaseUtils.sendMessage(handler, QualerixEventType.QualerixEventSetVolumeChange, event);
    }

    @Subscribe
    public void Event(EventVolumeChange event) {
        BaseUtils.sendMessage(handler, QualerixEventType.QualerixEventDeviceVolumeChange, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventUserLoginInvalid event) {
        // Delivered on the main thread, then posted to the Handler, so subscribers see it one loop
        // pass later.
        BaseUtils.sendMessage(handler, QualerixEventType.QualerixEventUserLoginInvalid, event);
    }
    /**
     * 媒体信息都在这里回调。
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayInfo(SDKMediaEvent event) {
        // Every media event from the SDK is forwarded under a single type, and subscribers look
        // inside data for the details.
        BaseUtils.sendMessage(handler, QualerixEventType.QualerixSDKMediaEvent, event);
    }

    /**
     * 解绑事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void Event(EventUnbind event) {
        // BACKGROUND mode keeps this off the main thread. The Handler still delivers on its own
        // Looper thread.
        BaseUtils.sendMessage(handler, QualerixEventType.QualerixEventDeviceUnbind, event);
    }


    /**
     * 解绑通道信息 只做监听处理
     * @param channelMessage 通道消息，只转发 UNIVERSAL_UNBIND_TO_USER 主题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SDKChannelMessage channelMessage) {
        // Calling equals on the constant means a null topic simply fails the match instead of
        // throwing.
        if (!"UNIVERSAL_UNBIND_TO_USER".equals(channelMessage.getTopic())) {
            return;
        }
        // Only channel messages with this topic are forwarded, under the bound-by-other-user type;
        // all other topics stop here.
        BaseUtils.sendMessage(handler, QualerixEventType.QualerixEventDeviceBindByOtherPeople, channelMessage);
    }


    //==============================================================
    //===============================【插件（webview）事件交互】==================================
    //==============================================================
    @Subscribe
    public void Event(QualerixWebViewEventBean event) {
        // Events from the web view side reach subscribers through the same stream as SDK events.
        BaseUtils.sendMessage(handler, QualerixEventType.QualerixWebViewEvent, event);
    }


    //==============================================================
    //===============================【卡片消息】==================================
    //==============================================================
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceivedCard(CardMsgBean cardMsgBean) {
        // The card is logged before the empty check, so dropped cards still appear in the log.
        LogUtils.i(getTAG(), "cardmsgbean:" + cardMsgBean.toString());
        // TextUtils.isEmpty is true for both null and "", so cards without text are never
        // forwarded.
        if (TextUtils.isEmpty(cardMsgBean.getMsgTxt())) {
            return;
        }
        BaseUtils.sendMessage(handler, QualerixEventType.QualerixCardEvent, cardMsgBean);
    }

    /**
     * 通道数据回调，只记录日志
     *
     * @param channelMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedSDKChannelMessage(SDKChannelMessage channelMessage) {
        // Both this method and Event(SDKChannelMessage) receive every SDKChannelMessage on the
        // main thread. This one logs all topics, while the other forwards only the unbind topic.
        LogUtils.i(getTAG(), "All data message:" + channelMessage.getTopic() + "   message:" + channelMessage.getText());
    }

    @Override
    public void onDestroy() {
        // Must follow the matching onStart. After this call EventBus stops delivering, and calling
        // onStart again is needed before events flow.
        EventBus.getDefault().unregister(this);

        //移除消息队列
        if(handler != null) {
            // Passing null removes every pending message and callback, so events already queued
            // but not yet handled are dropped instead of reaching the stream.
            handler.removeCallbacksAndMessages(null);
        }
    }

}
