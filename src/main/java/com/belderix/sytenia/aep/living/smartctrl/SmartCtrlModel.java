/*
 * Turns LAN device operations (Wi-Fi provisioning, cancelling it, scanning for devices, sending
 * control and time data) and a server bind request into Observables that report each outcome as a
 * BaseEntity. Provisioning, cancel and scan each make a synchronous requestDispatch call on their
 * own inner thread. The JSON reply's "code" of 0 becomes 200, and any other code is passed on with
 * the reply's "msg" text. The send methods go through OldModuleNetUnit callbacks, and bind goes
 * through the Retrofit API. onStart must run first, since it creates objects those paths use;
 * onDestroy interrupts any worker thread still recorded.
 */
package com.belderix.sytenia.aep.living.smartctrl;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.format.Formatter;

import cn.com.broadlink.blnetworkunit.SendDataResultInfo;

import com.norvidor.datapassthroughv2.BLNetworkParser;
import com.norvidor.datapassthroughv2.ErrCodeParseUnit;
import com.norvidor.datapassthroughv2.OldModuleNetUnit;
import com.norvidor.datapassthroughv2.SmartCtrlUtils;
import com.norvidor.datapassthroughv2.common.CommonUnit;
import com.norvidor.datapassthroughv2.data.AsyncTaskCallBack;
import com.norvidor.datapassthroughv2.data.ManageDevice;
import com.norvidor.datapassthroughv2.data.ScanDevice;
import com.norvidor.datapassthroughv2.requestResult;
import com.brarovel.multichannepackaging.AppInfoConstans;
import com.google.gson.Gson;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceBindCityBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceBindInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.qualerix.base.BaseModel;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.util.DateJsonParseStatic;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Wraps BroadLink LAN calls and the bind request in Observables. Each subscribe builds a fresh
 * worker thread and keeps it in its field, which the thread clears when it finishes if the field
 * still refers to it.
 */
public class SmartCtrlModel extends BaseModel implements SmartCtrlContract.ISmartCtrlModel {
    /**
     * Used only to look up readable error text for non-zero send result codes.
     */
    private Context mContext;
    private String appKey;
    private Gson mGson;
    private OldModuleNetUnit mOldModuleNetUnit;
    private Handler handler;
    /**
     * These three fields are written by the subscribing thread and cleared by the worker thread
     * itself or by onDestroy, so they are volatile to make each write visible across threads.
     */
    private volatile EasyConfigThread easyConfigThread = null;
    private volatile EasyConfigCancelThread easyConfigCancelThread = null;
    private volatile ScanDeviceThread scanDeviceThread = null;
    public SmartCtrlModel(Context context) {
        mContext = context;
    }

    @Override
    public Observable easyConfig(final String ssid, final String pwd, final String... jwt) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {
                final BaseEntity baseEntity = new BaseEntity();
                String configJwt = "";
                if (jwt.length > 0) {
                    configJwt = jwt[0];
                }
                // A Thread can run only once, so every subscribe creates its own.
                final EasyConfigThread thread = new EasyConfigThread(ssid, pwd, configJwt, new requestResult<String>() {
                        @Override
                        public void requestSuccess(int code, String data) {
                            baseEntity.setCode(code);
                            emitter.onNext(baseEntity);
                            emitter.onComplete();
                        }

                        @Override
                        public void requestFaild(int code, String msg) {
                            baseEntity.setCode(code);
                            baseEntity.setMessage(msg);
                            emitter.onNext(baseEntity);
                            emitter.onComplete();
                        }
                    });
                // Stored before start so that onDestroy can interrupt it and run can tell whether
                // it is still the current thread; a later subscribe overwrites this reference.
                easyConfigThread = thread;
                thread.start();
            }
        });


    }

    @Override
    public Observable cancelEasyConfig() {

        // Follows the same single-result pattern as easyConfig, but dispatches the SDK's
        // cancel-config request.
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {
                final BaseEntity baseEntity = new BaseEntity();
                final EasyConfigCancelThread thread = new EasyConfigCancelThread(new requestResult<String>() {
                        @Override
                        public void requestSuccess(int code, String data) {
                            baseEntity.setCode(code);
                            emitter.onNext(baseEntity);
                            emitter.onComplete();
                        }

                        @Override
                        public void requestFaild(int code, String msg) {
                            baseEntity.setCode(code);
                            baseEntity.setMessage(msg);
                            emitter.onNext(baseEntity);
                            emitter.onComplete();
                        }
                    });
                easyConfigCancelThread = thread;
                if (thread != null) {
                    thread.start();

                }


            }
        });


    }

    @Override
    public Observable scanDevice() {

        // This stream has no onComplete call: success emits one entity per listed device whose
        // lock is not 1, and failure emits one error entity.
        return Observable.create(new ObservableOnSubscribe<BaseEntity<ScanDevice>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<ScanDevice>> emitter) throws Exception {
                final BaseEntity baseEntity = new BaseEntity();
                final ScanDeviceThread thread = new ScanDeviceThread(new requestResult<JSONArray>() {
                        @Override
                        public void requestSuccess(int code, JSONArray data) {
                            // Example: a list of three devices with lock values 0, 1, 0 gives two
                            // emissions, and the locked device is only logged. An empty list emits
                            // nothing.
                            for (int i = 0; i < data.length(); i++) {
                                baseEntity.setCode(code);
                                try {
                                    // Each element is turned into a ScanDevice through its JSON
                                    // string, using the Gson created in onStart.
                                    baseEntity.setData(mGson.fromJson(data.getJSONObject(i).toString(), ScanDevice.class));
                                } catch (JSONException jsonException) {
                                    jsonException.printStackTrace();
                                }
                                if (((ScanDevice) baseEntity.getData()).lock == 1) {
                                    LogUtils.i(getTAG(), "SmartCtrl scan got lock1:" + mGson.toJson(baseEntity));
                                } else {
                                    LogUtils.i(getTAG(), "SmartCtrl scan got lock0:" + mGson.toJson(baseEntity));
                                    emitter.onNext(baseEntity);
                                }
                            }
                        }

                        @Override
                        public void requestFaild(int code, String msg) {
                            // The failure entity carries the SDK code and its msg text.
                            baseEntity.setCode(code);
                            baseEntity.setMessage(msg);
                            emitter.onNext(baseEntity);
                        }
                    });
                scanDeviceThread = thread;
                thread.start();

            }
        });
    }

    @Override
    public Observable bindDevice(final String iotId, final String productKey, final String hyProductKey, final String deviceName, final int owned, final String platform, final int lock, final String commid, final String commKey, final String deviceSecret) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {
                // The string this returns is discarded, and the lock request goes out before the
                // server call whether or not the bind later succeeds.
                SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.updateDeviceLock(deviceName, 1));
                final BaseEntity baseEntity = new BaseEntity();
                RxRetrofitUtils.getInstance()
                        .baseUrl(NetContract.getBGBaseUrl())
                        .create(ApiUtls.class)
                        .sysDeviceBind(new DeviceBindCityBody(iotId, hyProductKey, productKey, platform, String.valueOf(owned), deviceName, lock, commid, commKey, deviceSecret))

                        .retryWhen(new RetryWithTime())
                        .compose(RxSchedulers.response_data())
                        .compose(RxSchedulers.io_main())
                        .subscribe(new ImplRxObserver<DeviceBindInfo>() {
                            @Override
                            public void onNext(DeviceBindInfo deviceBindInfo) {
                                LogPlus.i("bindDevice success: ");

                                // On success the entity holds code 200 and a fixed text; the
                                // returned DeviceBindInfo is not passed on.
                                baseEntity.setCode(200);
                                baseEntity.setData("绑定成功");
                                emitter.onNext(baseEntity);
                                emitter.onComplete();
                            }

                            @Override
                            protected void doError(Throwable e) {
                                final RxException rxException = RxExceptionHandler.handleException(e);
                                LogPlus.i("bindDevice getCode : " + rxException.getCode() + " getMessage : " + rxException.getMessage());

                                baseEntity.setCode(rxException.getCode());
                                // The exception message is read as JSON and its "message" field
                                // becomes the entity message.
                                String message = DateJsonParseStatic.getStringDate(rxException.getMessage(), "message");
                                baseEntity.setMessage(message);
                                emitter.onNext(baseEntity);
                                emitter.onComplete();

                            }


                        });
            }
        });
    }

    @Override
    public Observable sendControlData(final ManageDevice manageDevice, final String hexControlData) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity<String>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<String>> emitter) throws Exception {
                final BaseEntity baseEntity = new BaseEntity();
                byte[] send_data_bytes = CommonUnit.parseStringToByte(hexControlData);
                mOldModuleNetUnit.sendData(manageDevice, send_data_bytes, new AsyncTaskCallBack() {
                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onPostExecute(ManageDevice manageDevice, SendDataResultInfo result) {
                        if (result != null) {
                            if (result.resultCode == 0) {
                                baseEntity.setCode(200);
                                baseEntity.setData(CommonUnit.parseData(result.data));
                            } else {
                                baseEntity.setCode(result.getResultCode());
                                baseEntity.setMessage(ErrCodeParseUnit.parser(mContext, result.getResultCode()));
                            }
                        } else {
                            // In this file, -408 is the code used for a null result from the send
                            // callback.
                            baseEntity.setCode(-408);
                            baseEntity.setMessage("控制超时，请检查网络或稍后再试");
                        }
                        emitter.onNext(baseEntity);
                    }

                });
            }
        });
    }

    @Override
    public Observable sendTimeData(final ManageDevice manageDevice, final byte[] data) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {
                final BaseEntity baseEntity = new BaseEntity();
                mOldModuleNetUnit.saveTime(manageDevice, data, new AsyncTaskCallBack() {
                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onPostExecute(ManageDevice manageDevice, SendDataResultInfo result) {
                        if (result != null) {
                            if (result.resultCode == 0) {
                                baseEntity.setCode(200);
                                baseEntity.setData(CommonUnit.parseData(result.data));
                            } else {
                                baseEntity.setCode(result.getResultCode());
                                baseEntity.setMessage(ErrCodeParseUnit.parser(mContext, result.getResultCode()));
                            }
                        } else {
                            baseEntity.setCode(-408);
                            baseEntity.setMessage("控制超时，请检查网络或稍后再试");
                        }
                        emitter.onNext(baseEntity);
                    }
                });
            }
        });
    }

    @Override
    public void onStart() {
        mGson = new Gson();
        appKey = AppInfoConstans.getAPPKEY(DemoApplication.getInstance());
        mOldModuleNetUnit = new OldModuleNetUnit();
    }

    @Override
    public void onDestroy() {
        if (easyConfigThread != null) {
            easyConfigThread.interrupt();
            easyConfigThread = null;
        }
        if (easyConfigCancelThread != null) {
            easyConfigCancelThread.interrupt();
            easyConfigCancelThread = null;
        }
        if (scanDeviceThread != null) {
            scanDeviceThread.interrupt();
            scanDeviceThread = null;
        }
    }

    /**
     * Runs the provisioning request while holding a Wi-Fi multicast lock, then reports through the
     * given requestResult.
     */
    class EasyConfigThread extends Thread {
        String ssid;
        String pwd;
        String gateway;
        requestResult mRequestResult;

        public EasyConfigThread(String ssid, String pwd, String gateway, requestResult requestResult) {
            this.ssid = ssid;
            this.pwd = pwd;
            this.gateway = gateway;
            mRequestResult = requestResult;
        }

        @Override
        public void run() {
            WifiManager wifi_manager = (WifiManager) BaseUtils.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // The lock is acquired just before requestDispatch and released right after it, so
            // multicast packets are not filtered for the duration of the call.
            WifiManager.MulticastLock multicast_lock = wifi_manager.createMulticastLock("BroadLinkMulticastLock");
            multicast_lock.acquire();
            // DhcpInfo gives the gateway as an int with the first octet in the low byte; for
            // example, 0x0101A8C0 formats as 192.168.1.1.
            String gatewayip = Formatter.formatIpAddress(wifi_manager.getDhcpInfo().gateway);
            LogUtils.i(getTAG(), "SmartCt gateway ip:" + gatewayip);
            String response = SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.easyConfig(ssid, pwd, gatewayip));
            multicast_lock.release();
            // An SDK code of 0 is reported as 200 with "success"; any other code is passed through
            // unchanged with the reply's "msg" text.
            int code = DateJsonParseStatic.getIntDate(response, "code");
            if (code == 0) {
                mRequestResult.requestSuccess(200, "success");
            } else {
                String msg = DateJsonParseStatic.getStringDate(response, "msg");
                mRequestResult.requestFaild(code, msg);
            }
            // Clears the field unless a newer easyConfig thread has replaced it.
            if (easyConfigThread == this) {
                interrupt();
                easyConfigThread = null;
            }
        }
    }

    /**
     * Sends the cancel-config request and reports its result with the same code mapping as
     * EasyConfigThread.
     */
    class EasyConfigCancelThread extends Thread {
        requestResult mRequestResult;

        public EasyConfigCancelThread(requestResult requestResult) {
            mRequestResult = requestResult;

        }

        @Override
        public void run() {
            String response = SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.cancelConfig());
            int code = DateJsonParseStatic.getIntDate(response, "code");
            if (code == 0) {
                mRequestResult.requestSuccess(200, "success");
            } else {
                String msg = DateJsonParseStatic.getStringDate(response, "msg");
                mRequestResult.requestFaild(code, msg);
            }
            // Clears the field unless a newer cancel thread has replaced it.
            if (easyConfigCancelThread == this) {
                interrupt();
                easyConfigCancelThread = null;
            }
        }
    }

    class ScanDeviceThread extends Thread {
        requestResult mRequestResult;

        public ScanDeviceThread(requestResult requestResult) {
            mRequestResult = requestResult;
        }

        @Override
        public void run() {
            String response = SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.listUpdateDevice());
            int code = DateJsonParseStatic.getIntDate(response, "code");
            // The "list" array is read before the code is checked, but it is passed on only when
            // the code is 0.
            JSONArray list = DateJsonParseStatic.getJSONArray(response, "list");
            if (code == 0) {
                mRequestResult.requestSuccess(200, list);
            } else {
                String msg = DateJsonParseStatic.getStringDate(response, "msg");
                mRequestResult.requestFaild(code, msg);
            }
            // Clears the field unless a newer scan thread has replaced it.
            if (scanDeviceThread == this) {
                interrupt();
                scanDeviceThread = null;
            }
        }
    }
}
