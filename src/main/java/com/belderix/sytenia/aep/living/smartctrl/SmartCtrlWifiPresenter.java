/*
 * Runs Wi-Fi provisioning for a device, then binds it to the user's account, reporting progress
 * and errors to the view. easyConfig runs the model's configuration for up to 60 seconds. On a 200
 * result it stops configuration, sets needScan and calls findNewDevice, which listens for scanned
 * devices and passes a device whose type matches thingType, and that the user does not already
 * own, to bindDevice. bindDevice clears needScan and needShowScanTimeOut, so later scan events
 * neither bind again nor report a timeout. setPresentParams must run before a scan result arrives,
 * since its values are read there.
 */
package com.belderix.sytenia.aep.living.smartctrl;

import com.alibaba.fastjson.JSON;
import com.norvidor.datapassthroughv2.BLNetworkParser;
import com.norvidor.datapassthroughv2.SmartCtrlUtils;
import com.norvidor.datapassthroughv2.data.ScanDevice;
import com.google.gson.Gson;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.qualerix.base.BasePresenter;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.qualerix.presenter.RetryWithDelay;
import com.belderix.sytenia.aep.living.utils.RxUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public class SmartCtrlWifiPresenter extends BasePresenter<SmartCtrlContract.ISmartCtrlModel, SmartCtrlContract.ISmartCtrlWifiConfigView> {
    private String pk;
    private String hyProductKey;
    private String platform;
    private String thingType;
    /**
     * JSON array text of the devices the user already has; each entry's iotId is read. Null skips
     * the duplicate check.
     */
    private String userDeviceList;
    /**
     * Set only after configuration succeeds and cleared when a bind starts. Scan events are
     * ignored while it is false.
     */
    private boolean needScan = false;
    private Gson mGson = new Gson();
    /**
     * Cleared by bindDevice, so a scan failure that arrives after binding has begun does not
     * replace the binding progress with a no-device message.
     */
    private boolean needShowScanTimeOut = true;

    public SmartCtrlWifiPresenter(SmartCtrlContract.ISmartCtrlModel model, SmartCtrlContract.ISmartCtrlWifiConfigView rootView) {
        super(model, rootView);
        // The model is started once here, before any configuration or scan call reaches it.
        mModel.onStart();
    }

    public void setPresentParams(String pk, String hyProductKey, String platform, String userDeviceList, String thingType) {
        this.pk = pk;
        this.hyProductKey = hyProductKey;
        this.platform = platform;
        this.thingType = thingType;
        this.userDeviceList = userDeviceList;
    }

    public void easyConfig(String wifiName, String password, String... params) {
        // If the model has not emitted within 60 seconds, the timeout ends the attempt through
        // onError. The lifecycle binding drops the result once the view goes away.
        mModel.easyConfig(wifiName, password, params).observeOn(AndroidSchedulers.mainThread()).timeout(60, TimeUnit.SECONDS).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRootView.showLoading("配置中...");
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                LogUtils.i(TAG, "easy config result:" + baseEntity.code + baseEntity.message);
                if (baseEntity.code == 200) {//配网结束，关闭配网，扫描设备，未扫到超时
                    // Configuration is stopped before the scan starts, and needScan is set before
                    // findNewDevice so the first scan result is not dropped.
                    cancelEasyConfig();
                    needScan = true;
                    findNewDevice();
                } else {
                    // Any code other than 200 counts as failure. Configuration is still cancelled,
                    // just as on success and on error.
                    mRootView.dismissLoading();
                    cancelEasyConfig();
                    mRootView.easyConfigFaild("配置失败,请重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reached on model errors and on the 60-second timeout; both show the same
                // no-device message.
                mRootView.dismissLoading();
                LogUtils.e(TAG, "config faild" + e.getMessage());
                cancelEasyConfig();
                mRootView.easyConfigFaild("配置失败，暂未发现设备");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void cancelEasyConfig() {
        // Runs without waiting on the result: every callback is empty, so neither success nor
        // failure of the cancel reaches the view.
        mModel.cancelEasyConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void findNewDevice() {
        // A gap of more than 3 seconds without a scan event raises a timeout error.
        // RetryWithDelay(20, 0) decides whether to resubscribe, and any error it lets through
        // reaches onError.
        mModel.scanDevice().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(3, TimeUnit.SECONDS).retryWhen(new RetryWithDelay(20, 0)).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new Observer<BaseEntity<ScanDevice>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRootView.showLoading("扫描设备中...");
            }

            @Override
            public void onNext(BaseEntity<ScanDevice> scanDeviceBaseEntity) {
                // thingType is parsed here and again below, so it must hold an integer string
                // before scan events arrive.
                LogUtils.i(TAG, "get scan event:" + mGson.toJson(scanDeviceBaseEntity)
                        + "  needScantype:" + (int) scanDeviceBaseEntity.data.deviceType + "  " + Integer.parseInt(thingType));
                // An event is used only if configuration has succeeded, no bind has started and
                // the scanned type equals thingType. For example, thingType "3" accepts only a
                // device whose deviceType is 3.
                if (needScan && scanDeviceBaseEntity.code == 200) {
                    ScanDevice device = scanDeviceBaseEntity.data;
                    if (device.deviceType == Integer.parseInt(thingType)) {
                        // When getProjectType is true, the device is bound only if its mac is not
                        // already an iotId in userDeviceList. Otherwise the local check is
                        // skipped.
                        if (SecondCommonInfo.getProjectType()) {
                            LogUtils.i(TAG, "DeviceList 普通项目，正常使用");
                            if (userDeviceList != null) {
                                try {
                                    boolean unBind = true;
                                    // Each entry must be an object with an iotId string. A missing
                                    // key throws JSONException, which abandons the check and binds
                                    // nothing. Example: with [{"iotId":"A1"}] and device.mac "A1",
                                    // unBind ends false and no bind happens.
                                    JSONArray userDeviceJsonArray = new JSONArray(userDeviceList);
                                    if (userDeviceJsonArray.length() > 0) {
                                        for (int i = 0; i < userDeviceJsonArray.length(); i++) {
                                            String bindIotId = userDeviceJsonArray.getJSONObject(i).getString("iotId");
                                            if (device.mac.equals(bindIotId)) {
                                                unBind = false;
                                            }
                                        }
                                    }
                                    if (unBind) {
                                        // Only this path registers the device with the local
                                        // network SDK before the server bind. The null-list path
                                        // and the other-project path call bindDevice without this
                                        // step.
                                        SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.addDevice(device));
                                        bindDevice(device.mac, pk, hyProductKey, platform, device.lock, device.id + "", device.key, device.password);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                bindDevice(device.mac, pk, hyProductKey, platform, device.lock, device.id + "", device.key, device.password);
                            }
                        } else {
                            LogUtils.i(TAG, "DeviceList 智慧用电项目，跳过本地筛选");
                            bindDevice(device.mac, pk, hyProductKey, platform, device.lock, device.id + "", device.key, device.password);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reports only while bindDevice has not yet run. Once a bind has started, the
                // scan's error is silent.
                if (needShowScanTimeOut) {
                    LogUtils.i(TAG, "ScanDevice error:" + e.getMessage());
                    mRootView.dismissLoading();
                    mRootView.easyConfigFaild("暂未发现新设备");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void bindDevice(String mac, String pk, String hyProductKey, String platform, int isLocked, String bluId, String bluKey, String bluPassword) {
        // Both flags are cleared first, so scan events still arriving cannot start a second bind
        // and the scan's final error shows no no-device message.
        needScan = false;
        needShowScanTimeOut = false;
        // mac is sent in two argument positions, and the two constant 1 values are fixed here. The
        // 10-second timeout matches the 10 that onError passes to isTimeOut.
        mModel.bindDevice(mac, pk, hyProductKey, mac, 1, platform, 1, bluId, bluKey, bluPassword).timeout(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRootView.showLoading("设备绑定中...");
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                mRootView.dismissLoading();
                LogUtils.i(TAG, "bind result:" + JSON.toJSONString(baseEntity));
                // Success is decided by BaseEntity.isSuccess, unlike the literal 200 checks in the
                // configuration and scan handlers. On failure the server's message is shown.
                if (BaseEntity.isSuccess(baseEntity.code)) {
                    mRootView.bindDeviceSuccess();
                } else {
                    mRootView.showToast(baseEntity.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.dismissLoading();
                // A timeout shows a timeout message. Any other error shows a general failure message.
                if (BaseEntity.isTimeOut(e.getMessage(), 10)) {
                    mRootView.showToast("绑定设备超时，请重试");
                } else {
                    mRootView.showToast("绑定设备失败，请重试");
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
