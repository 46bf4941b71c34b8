/*
 * Walks a device through Wi-Fi setup over Bluetooth for the view: it checks Bluetooth status,
 * scans for devices by a name-prefix filter, connects to one, sends Wi-Fi credentials three
 * seconds later and finally binds the device. Each step calls the model, moves results to the main
 * thread, ties the subscription to the view's lifecycle and reports progress through loading
 * dialogs and toasts. Once credentials are sent, progress arrives on the static event stream
 * subscribed in getQualerixEventMessage, whose status codes update the dialog and, on a bind code,
 * call bindDevice with the keys stored by setPresentParams. So setPresentParams and
 * getQualerixEventMessage need to run before connectQualerixBt for the bind step to happen.
 */
package com.belderix.sytenia.aep.living.qualerix.presenter;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.belderix.sytenia.aep.living.qualerix.base.BasePresenter;
import com.belderix.sytenia.aep.living.qualerix.contract.QualerixConstants.QualerixEventType;
import com.belderix.sytenia.aep.living.qualerix.contract.QualerixContract;
import com.belderix.sytenia.aep.living.qualerix.model.QualerixModel;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.qualerix.model.entity.QualerixEventBean;
import com.belderix.sytenia.aep.living.utils.RxUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.sdk.event.SDKBinderStatusEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class QualerixWifiConfigPresenter extends BasePresenter<QualerixContract.IQualerixModel, QualerixContract.IQualerixConfig> {
    /**
     * These three are written only by setPresentParams and read only in the bind-code branch of
     * the event handler; if that event comes first they are still null and reach bindDevice as
     * null.
     */
    private String pk;
    private String hyProductKey;
    private String platform;
    /**
     * Shared by the scan callbacks: true from subscribe until the first device arrives. Once
     * cleared, errors that end the scan, such as the 60-second timeout firing after no further
     * device shows up, close the dialog silently instead of showing a message.
     */
    private boolean needScanTimeOut = true;
    /**
     * Holds the latest event-stream subscription so a repeat call to getQualerixEventMessage
     * disposes the earlier one instead of leaving two handlers reacting to each status event.
     */
    private Disposable eventDisposable;

    public QualerixWifiConfigPresenter(QualerixContract.IQualerixModel qualerixModel, QualerixContract.IQualerixConfig rootView){
        super(qualerixModel, rootView);
        // Starts the model once, as the presenter is built, before any request method below can
        // use it.
        mModel.onStart();
    }

    /**
     * Only stores the values; nothing is sent until a bind status event reaches
     * getQualerixEventMessage.
     */
    public void setPresentParams(String pk, String hyProductKey, String platform){
        this.pk = pk;
        this.hyProductKey = hyProductKey;
        this.platform = platform;
    }

    public void QualerixGetBtStatus() {
        if (mModel == null) return;

        mModel.QualerixGetBtStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("");
                    }

                    @Override
                    public void onNext(BaseEntity<Boolean> btStatusBaseEntity) {
                        mRootView.dismissLoading();
                        // A code other than 200 closes the dialog without passing anything to the
                        // view or showing a message.
                        if(btStatusBaseEntity.code == 200){
                            mRootView.getBtStatus(btStatusBaseEntity.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void stopScanQualerixBt(){
        if (mModel == null) return;
        mModel.QualerixStopBtScan();
    }
    public void scanQualerixBt(){
        // The model gets a one-element filter array holding a single name prefix.
        String[] scan_filter = new String[1];
        scan_filter[0] = "Qualerix-";
        if (mModel == null) return;
        mModel.QualerixBtScan(scan_filter)
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BTDeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d){
                        // Reset on every new scan so a scan that finds nothing reports its own
                        // timeout even after an earlier scan had cleared the flag.
                        needScanTimeOut = true;
                        mRootView.showLoading("扫描设备中...");
                    }

                    @Override
                    public void onNext(BTDeviceBean btDeviceBean) {
                        mRootView.dismissLoading();
                        needScanTimeOut = false;//避免自动取消扫描时，提示超时
                        if(btDeviceBean == null){
                            mRootView.showToast("暂未发现设备");
                        }else{
                            mRootView.getBtDeviceBean(btDeviceBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        // The scan is stopped on every error, timeout included, so the model does
                        // not keep scanning after this observer has ended.
                        stopScanQualerixBt();
                        mRootView.dismissLoading();
                        // Example: with no device within 60 seconds the flag is still true, and if
                        // isTimeOut accepts the error message configWifiTimeOut is called; any
                        // other early error shows its raw message.
                        if(needScanTimeOut){
                            if(BaseEntity.isTimeOut(e.getMessage())){
                                mRootView.configWifiTimeOut();
                            }else
                                mRootView.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete(){

                    }
                });
    }

    /**
     * Sends the Wi-Fi credentials to the connected device, normally reached from connectQualerixBt
     * after its three-second delay. The password is masked in the log while SSID and BSSID are
     * written in full.
     */
    public void send_wifi_config(String wifiSSID, String wifiPasswd, String Bssid){
        LogUtils.i(TAG,"send wifi ing... " + "wifiSSID : " + wifiSSID + " wifiPasswd : ******" + " Bssid : " + Bssid);
        if (mModel == null) return;
        mModel.RokidconfigWifi(wifiSSID, wifiPasswd, Bssid)
                .timeout(60,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<BTDeviceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("WIFI配置中...");
                    }

                    @Override
                    public void onNext(BaseEntity<BTDeviceBean> btDeviceBeanBaseEntity) {
                        // On code 200 the loading stays open. Progress then comes through the
                        // status events handled in getQualerixEventMessage, which close it or move on
                        // to binding.
                        if (btDeviceBeanBaseEntity.code != 200) {
                            mRootView.dismissLoading();
                            mRootView.showToast("WIFI配置失败："+btDeviceBeanBaseEntity.message+"请重试");
                            LogUtils.i(TAG,"WIFI配置失败："+btDeviceBeanBaseEntity.message+"请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("WIFI配置失败:"+e.getMessage());
                        LogUtils.i(TAG,"WIFI配置失败:"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Binds a device through the model and reports the outcome; the event handler calls it on the
     * bind status code. Success is judged by BaseEntity.isSuccess, not by comparing the code with
     * 200 as the other methods do.
     */
    public void bindDevice(String deviceKey, String productKey, String regionId, String pk, int deviceType, String platform){
        if (mModel == null) return;
        mModel.bindDevice(deviceKey,productKey,regionId, pk,deviceType, platform)
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("设备绑定中...");
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        mRootView.dismissLoading();
                        LogUtils.i(TAG, "bind result:" + JSON.toJSONString(baseEntity));
                        if(BaseEntity.isSuccess(baseEntity.code)){
                            mRootView.bindDeviceSuccess();
                        }else {
                            mRootView.showToast(baseEntity.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        // A timeout shows a timeout message. Any other error shows a general
                        // failure message.
                        if(BaseEntity.isTimeOut(e.getMessage(),10)){
                            mRootView.showToast("绑定设备超时，请重试");
                            LogUtils.i(TAG, "绑定设备超时，请重试");
                        }else {
                            mRootView.showToast("绑定设备失败，请重试");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //连接若琪蓝牙，成功后延迟发送WIFI配置
    public void connectQualerixBt(String BtName, String wifiSSID, String wifiPasswd, String Bssid) {
        // Connects to the Bluetooth device with the given name and, on code 200, chains into
        // send_wifi_config; the loading dialog opened here stays up through the delay until that
        // step shows its own. This chain adds no timeout of its own, so it ends only when the
        // model emits or fails.
        LogUtils.i(TAG,"connectQualerixBt "
                + "BtName :"
                + BtName
                + " wifiSSID : "
                + wifiSSID
                + " wifiPasswd : ******"
                + " Bssid : "
                + Bssid);
        if (mModel == null) return;
        mModel.RokidconnectBT(BtName)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<BTDeviceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d){
                        mRootView.showLoading("配置中...");
                    }

                    @Override
                    public void onNext(BaseEntity<BTDeviceBean> btDeviceBeanBaseEntity){
                        if(btDeviceBeanBaseEntity.code == 200){
                            BTDeviceBean btDeviceBean = btDeviceBeanBaseEntity.data;
                            mRootView.showToast("蓝牙连接成功");
                            LogUtils.i(TAG,"蓝牙连接成功");
                            // new Handler() uses the current thread's looper, the main thread here
                            // because of observeOn, so send_wifi_config runs there 3000 ms after
                            // the connect succeeds.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    send_wifi_config(wifiSSID ,wifiPasswd, Bssid);
                                }
                            }, 3000L);
                        }else {
                            // A non-200 code closes the dialog and shows the model's message; no
                            // credentials are sent.
                            mRootView.dismissLoading();
                            mRootView.showToast("连接失败："+btDeviceBeanBaseEntity.message);
                            LogUtils.i(TAG,"连接失败："+btDeviceBeanBaseEntity.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        mRootView.dismissLoading();
                        mRootView.showToast(e.getMessage());
                        LogUtils.i(TAG,"连接失败："+e.getMessage());
                    }

                    @Override
                    public void onComplete(){

                    }
                });
    }
    public void getQualerixEventMessage() {
        // QualerixEventMessage is a static member of QualerixModel, reached without mModel, so no
        // model null check applies here.
        QualerixModel.QualerixEventMessage
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<QualerixEventBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the earlier subscription before keeping the new one leaves
                        // this presenter with a single live event handler.
                        if (eventDisposable != null) {
                            eventDisposable.dispose();
                        }
                        eventDisposable = d;
                    }

                    @Override
                    public void onNext(QualerixEventBean qualerixEventBean) {
                        // Events with any other code are ignored.
                        if (qualerixEventBean.code == QualerixEventType.QualerixSDKBinderStatusEvent) {
                            // The cast relies on events with this code carrying an
                            // SDKBinderStatusEvent; any other payload throws ClassCastException
                            // here.
                            SDKBinderStatusEvent sdkBinderStatusEvent = (SDKBinderStatusEvent) qualerixEventBean.data;
                            LogUtils.i(TAG," sdkBinderStatusEvent : "+sdkBinderStatusEvent.toString());
                            LogUtils.i(TAG," sdkBinderStatusEvent : "+sdkBinderStatusEvent.getSCode());
                            // A switch on a String throws NullPointerException when getSCode
                            // returns null. Codes not listed leave the view as it is. Listed
                            // positive codes keep the dialog open with new text, negative ones
                            // close it and show a toast, and 201 starts the bind.
                            switch (sdkBinderStatusEvent.getSCode()) {
                                case "10":  //加载中
                                    mRootView.showLoading("WIFI连接中...");
                                    break;
                                case "11":  //加载完成
                                    mRootView.showLoading("WIFI连接成功");
                                    break;
                                case "-11":  //wifi密码错误
                                    mRootView.dismissLoading();
                                    mRootView.showToast("WIFI密码错误");
                                    break;
                                case "-12":  //wifi连接超时
                                    mRootView.dismissLoading();
                                    mRootView.showToast("WIFI连接超时");
                                    break;
                                case "-13":  //没找到当前wifi
                                    mRootView.dismissLoading();
                                    mRootView.showToast("没找到当前WIFI");
                                    break;
                                case "-14":  //wifi密码长度不正确
                                    mRootView.dismissLoading();
                                    mRootView.showToast("WIFI密码长度不正确");
                                    break;
                                case "-98":  //运营商网络错误
                                    mRootView.dismissLoading();
                                    mRootView.showToast("运营商网络错误");
                                    break;
                                case "100":    //登录中
                                    mRootView.showLoading("登录中");
                                    break;
                                case "101":    //登录成功
                                    mRootView.showLoading("登录成功");
                                   break;

                                case "-101":   //登录失败
                                    mRootView.dismissLoading();
                                    mRootView.showToast("登录失败");
                                    break;
                                case "201":     //绑定成功
                                    // Example: a device id containing "HY" leads to bindDevice
                                    // with arguments by position: the id, the stored pk,
                                    // hyProductKey, an empty string, device type 1 and platform;
                                    // bindDevice then shows its own loading text. Any other id
                                    // ends the flow with a toast and no bind request. A null id
                                    // would throw here.
                                    if (sdkBinderStatusEvent.getDeviceId().contains("HY")) {
                                        bindDevice(sdkBinderStatusEvent.getDeviceId(), pk, hyProductKey, "", 1, platform);
                                        LogUtils.i(TAG,"若琪设备直接绑定 绑定 的 deviceId:"+sdkBinderStatusEvent.toString());
                                    } else {
                                        mRootView.showToast("绑定失败，获取设备ID失败，请重新配网");
                                        mRootView.dismissLoading();
                                        LogUtils.i(TAG,"若琪设备 间接 绑定 绑定 的 deviceId:"+sdkBinderStatusEvent.toString());
                                    }
                                    break;
                                case "-201":     //绑定失败
                                    mRootView.dismissLoading();
                                    mRootView.showToast("绑定失败");
                                    break;
                            }
                        }
                    }

                    // Errors and completion of the event stream are ignored; after an error the
                    // stream delivers no further status events to the view.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
