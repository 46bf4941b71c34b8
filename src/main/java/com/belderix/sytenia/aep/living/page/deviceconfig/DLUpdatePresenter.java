/*
 * Presenter for a device's firmware-update screen. It initialises the model, starts and stops a
 * device scan, and listens to one stream of scan and upgrade events, passing only events whose
 * serial matches the wanted device to the view. It also starts or stops an upgrade, fetches the
 * upgrade file data for a product key, and registers and binds devices. Three fields are shared
 * across calls: isScanIng decides whether onDestroy must stop the scan, inUpgrade makes the
 * in-upgrade callback fire once, and scanResultDisposable holds the single live event
 * subscription. A successful startUpgrade re-opens that subscription through getDLScanResult.
 */
package com.belderix.sytenia.aep.living.page.deviceconfig;

import com.belderix.sytenia.aep.living.qualerix.base.BasePresenter;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class DLUpdatePresenter extends BasePresenter<DeviceConfigContract.IDLConfigModel, DeviceConfigContract.IDLUpdateView> {
    /**
     * Set by startScan and cleared by stopScan; onDestroy sends a scan stop only while it is true.
     */
    private boolean isScanIng = false;
    /**
     * Guards code 5/6 handling so the view hears about an upgrade once; getDLScanResult and
     * fireUpdateResult clear it.
     */
    boolean inUpgrade = false;
    /**
     * Replaced on every getDLScanResult call and disposed in onDestroy, so at most one event
     * listener feeds the view.
     */
    private Disposable scanResultDisposable;

    public DLUpdatePresenter(DeviceConfigContract.IDLConfigModel model, DeviceConfigContract.IDLUpdateView view) {
        super(model, view);
    }

    @Override
    public void onStart() {
        mModel.onStart();
    }

    public void initConfig(){
        // Only code 200 calls initConfigSuccess. Other codes and errors are shown as a toast.
        // There is no observeOn here, so the view callback runs on whatever thread the model
        // emits on.
        this.mModel.DLConfigInit().subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                if(baseEntity.code==200){
                    mRootView.initConfigSuccess();
                }else {
                    mRootView.showToast("初始化失败，错误代码：" + baseEntity.code);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i(TAG, "initDLConfig error:"+e.getMessage());
                mRootView.showToast("初始化失败" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void stopScan(){
        // The flag is cleared before the request is sent, so onDestroy will not send a second stop
        // for this scan.
        this.isScanIng=false;
        // The stop result is not handled; errors are only logged.
        this.mModel.DLScanStop().subscribe(o -> {}, e -> LogUtils.i(TAG, "DLScanStop error:"+((Throwable) e).getMessage()));
    }

    /**
     * The loading dialog opens on subscribe, but only an error closes it here; on success it stays
     * until getDLScanResult sees code 5 or 6 or fails.
     */
    public void startScan(String pk){
        this.isScanIng=true;
        // Switching to the main thread lets the view callbacks touch the UI.
        this.mModel.DLScanStart().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                mRootView.showLoading("获取固件信息中...");
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i(TAG, e.getLocalizedMessage());
                mRootView.dismissLoading();
                mRootView.showToast("获取固件信息失败");
            }

            @Override
            public void onComplete() {

            }


        });
    }



    /**
     * Clears the once-only guard, then disposes any earlier subscription before opening a new one,
     * so repeated calls never stack listeners. Events are dispatched on baseEntity.code: 3 is an
     * old-style scan hit, 4 a new-style one, and 5 or 6 an upgrade state.
     */
    public void getDLScanResult(final String DeviceSn){
        this.inUpgrade=false;
        if(scanResultDisposable!=null){
            scanResultDisposable.dispose();
        }
        this.mModel.DLScanAndUpgradeResult().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<BaseEntity<EventScanAndUpgradeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so the next call or onDestroy can cancel this stream.
                scanResultDisposable = d;

            }

            @Override
            public void onNext(BaseEntity<EventScanAndUpgradeBean> baseEntity) {
                EventScanAndUpgradeBean data = baseEntity.data;
                LogUtils.i(TAG, "get scan code:"+baseEntity.code);
                if(baseEntity.code==3){
                    // For code 3 the payload is cast to scanOldBean; the view receives hw, serial,
                    // sw in that order.
                    EventScanAndUpgradeBean.scanOldBean scanOldBean =(EventScanAndUpgradeBean.scanOldBean) data.data;
                    String sw = scanOldBean.message.sw;
                    String hw = scanOldBean.message.hw;
                    String serial = scanOldBean.message.body.device.serial;
                    // Scan hits for any other serial are dropped without telling the view.
                    if(serial.equals(DeviceSn)) {
                        mRootView.findOldDevice(hw,serial,sw);
                    }
                }else if(baseEntity.code==4){
                    // For code 4 the payload is cast to scanNewBean, and six of its fields go to
                    // findNewDevice.
                    EventScanAndUpgradeBean.scanNewBean eventScanBean = (EventScanAndUpgradeBean.scanNewBean)data.data;
                    String version = eventScanBean.version;
                    String product_model = eventScanBean.product_model;
                    String sn = eventScanBean.sn;
                    String mac = eventScanBean.mac;
                    String product_key = eventScanBean.product_key;
                    String device_name = eventScanBean.device_name;
                    LogUtils.i(TAG, "scan result sn:"+sn+" DeviceSn:"+DeviceSn);

                    if(sn.equals(DeviceSn)){
                        mRootView.findNewDevice(product_model,sn,version,mac,product_key,device_name);
                    }
                }else if(baseEntity.code==5||baseEntity.code==6){
                    mRootView.dismissLoading();
                    if (!inUpgrade){
                        if(baseEntity.code==5) {
                            // Only code 5 sends an upgrade stop before the view is told.
                            stopUpgrade();
                        }
                        mRootView.DLDeviceInUpgrade();
                        inUpgrade=true;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error ends this subscription, and nothing here subscribes again.
                LogUtils.i(TAG, "scan result error:"+e.getMessage());
                mRootView.dismissLoading();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fire-and-forget: every result and error of the stop request is ignored.
     */
    public void stopUpgrade(){
        this.mModel.DLUpgradeStop().subscribe(new Observer<BaseEntity>() {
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

    /**
     * The varargs are passed to the model unchanged. A 20-second timeout turns a silent request
     * into an error. On success the loading dialog is left open for the event stream to close.
     */
    public void startUpgrade(String iotId, String sn, String file, String... other){
        LogUtils.i(TAG, "start upgrade url:"+file);
        this.mModel.DLUpgradeStart(iotId, sn, file,other).timeout(20, TimeUnit.SECONDS).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRootView.showLoading("触发升级中...");
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                // On success the code 5/6 guard is re-armed and a new event subscription is opened
                // for sn. Each successful start replaces the previous subscription.
                if(baseEntity.code==200){
                    fireUpdateResult();
                    getDLScanResult(sn);
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.dismissLoading();
                // Only errors that BaseEntity.isTimeOut recognises from the message get a toast;
                // other errors just close the dialog.
                if(BaseEntity.isTimeOut(e.getMessage())){
                    mRootView.showToast("设备升级超时");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Re-arms the guard without touching the subscription, so the next code 5/6 event notifies the
     * view again.
     */
    public void fireUpdateResult(){
        inUpgrade=false;
    }

    /**
     * The dialog closes on any result. Code 200 passes VERSION, MESSAGE and FILE to the view,
     * other codes report a failure, and errors close the dialog with no message.
     */
    public void getUpgradeConfigFromServer(String productKey){
        this.mModel.DLGetUpgradeConfigFromServer(productKey).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<BaseEntity<DLDeviceUpgradeConfigBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRootView.showLoading("获取设备固件信息中...");
            }

            @Override
            public void onNext(BaseEntity<DLDeviceUpgradeConfigBean> baseEntity) {
                mRootView.dismissLoading();
                LogUtils.i(TAG, "code:"+baseEntity.code);
                if(baseEntity.code==200){
                    String newVersion = baseEntity.data.VERSION;
                    String message = baseEntity.data.MESSAGE;
                    String file = baseEntity.data.FILE;
                    LogUtils.i(TAG, "newVersion:"+newVersion+" message:"+message+" file:"+file);
                    mRootView.showNewFirmMessage(newVersion,message,file);
                }else{
                    mRootView.getDeviceFirmFromServerFaild();
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.dismissLoading();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void registerDevice(String platform,String sn,String pk){
        // After 60 seconds with no emission the timeout raises an error, which only closes the
        // dialog. Code 200 hands the result bean to the view; any other code shows the server's
        // message.
        this.mModel.DeviceRegist(platform,pk,sn).timeout(60, TimeUnit.SECONDS).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<BaseEntity<RegisterResultBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRootView.showLoading("设备注册中...");
            }

            @Override
            public void onNext(BaseEntity<RegisterResultBean> baseEntity) {
                mRootView.dismissLoading();
                if(baseEntity.code==200){
                    mRootView.registerDeviceSuccess(baseEntity.data);
                }else{
                    mRootView.showToast(baseEntity.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void bindDevice(String ali_pk,String dn,String hy_pk,String sn,int energy,String platform){
        // Success is decided by BaseEntity.isSuccess, not a literal 200 check. The 60-second
        // timeout and error handling match registerDevice.
        this.mModel.bindDevice(ali_pk,dn,hy_pk,sn,energy,platform).timeout(60, TimeUnit.SECONDS).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRootView.showLoading("设备绑定中...");
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                mRootView.dismissLoading();
                if(BaseEntity.isSuccess(baseEntity.code)){
                    mRootView.bindDeviceSuccess();
                }else{
                    mRootView.showToast(baseEntity.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposing first stops event callbacks from reaching a destroyed view. The scan stop is
        // sent only if a scan was started and not stopped, and its result is ignored.
        if(scanResultDisposable!=null){
            scanResultDisposable.dispose();
        }
        if(this.mModel!=null&&isScanIng){
            this.mModel.DLScanStop().subscribe();
        }
    }
}
