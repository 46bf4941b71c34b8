/*
 * Wraps the device model's scan calls for one screen: config setup, scan start and stop, result
 * handling and teardown. startScan starts listening to the result stream as soon as the start
 * request is subscribed, and result callbacks run on the main thread. Old devices are passed to
 * the view once per serial, using a list that onStart creates, so onStart must run before results
 * arrive or the list is cleared. onDestroy stops Wi-Fi config, releases the config, destroys the
 * model and drops both references.
 */
package com.belderix.sytenia.aep.living.page.deviceconfig;

import com.belderix.sytenia.aep.living.qualerix.base.BasePresenter;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class DLDeviceScanPresenter extends BasePresenter<DeviceConfigContract.IDLConfigModel, DeviceConfigContract.IDLScanView> {

    /**
     * Serials already passed to findOldDevice in this session; it is null until onStart runs.
     */
    private ArrayList<String> scanOldBeanArrayList ;

    public DLDeviceScanPresenter(DeviceConfigContract.IDLConfigModel model, DeviceConfigContract.IDLScanView view) {
        super(model, view);
    }

    @Override
    public void onStart() {
        mModel.onStart();
        // Made here and not at declaration, so each onStart begins with no serials remembered.
        scanOldBeanArrayList = new ArrayList<>();
    }

    public void initConfig() {
        mModel.DLConfigInit().subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseEntity entity) {
                // Only code 200 tells the view; any other code is dropped without a callback, and
                // errors are only logged.
                if (entity.code == 200){
                    mRootView.initConfigSuccess();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtils.i(TAG,"initDLConfig error:"+e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void stopScan() {
        // Subscribed with no observer, so whatever the stop call emits is not used here.
        mModel.DLScanStop().subscribe();
    }

    public void startScan() {
        mModel.DLScanStart().subscribe(new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Listening for results starts in onSubscribe, before the start request can emit
                // or complete, so early scan results are not missed.
                getDLScanResult();
            }

            @Override
            public void onNext(@NonNull Object o) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtils.i(TAG, e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void clearDLFindListData() {
        scanOldBeanArrayList.clear();
        mRootView.clearDLFindListData();
    }

    public void getDLScanResult() {
        // Moved to the main thread because onNext calls straight into the view.
        mModel.DLScanAndUpgradeResult().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<EventScanAndUpgradeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseEntity<EventScanAndUpgradeBean> entity) {

                        EventScanAndUpgradeBean data = entity.data;

                        if (entity.code == 3) {//扫描到老设备返回扫描信息
                            EventScanAndUpgradeBean.scanOldBean data1 = (EventScanAndUpgradeBean.scanOldBean) data.data;
                            // Only entries with isNewDev "0" reach the view from this branch.
                            if (data1.isNewDev.equals("0")) {
                                String SW = data1.message.sw;
                                String HW = data1.message.hw;
                                String serial = data1.message.body.device.serial;

                                // Linear check against every stored serial: if "A" was already
                                // reported, a second "A" sets isAdd false and is skipped, so each
                                // serial is added and reported once until clearDLFindListData
                                // empties the list.
                                boolean isAdd = true;
                                for (int i = 0; i < scanOldBeanArrayList.size(); i++) {
                                    if (serial.equals(scanOldBeanArrayList.get(i))) {
                                        isAdd = false;
                                    }
                                }
                                if (isAdd) {
                                    scanOldBeanArrayList.add(serial);
                                    // Arguments go in the order HW, serial, SW, which differs from
                                    // the order they are read above.
                                    mRootView.findOldDevice(HW, serial, SW);
                                }
                            }

                        } else if (entity.code == 4) {
                            EventScanAndUpgradeBean.scanNewBean data1 = (EventScanAndUpgradeBean.scanNewBean) data.data;

                        } else if (entity.code == 5) {
                            EventScanAndUpgradeBean.upgradeOldBean data1 = (EventScanAndUpgradeBean.upgradeOldBean) data.data;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.i(TAG, "DLScanAndUpgradeResult error:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The null check makes a second onDestroy skip the model calls, since the first one sets
        // mModel to null below.
        if (mModel != null) {
            mModel.DLWifiConfigStop().subscribe();
            mModel.DLConfigRelease().subscribe();
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }

}
