/*
 * Holds the BLNetwork SDK as a process-wide singleton and polls it for newly found devices. init
 * must run before refreshCheck, since each poll calls mBlNetworkSdk; a null SDK ends the stream
 * through onError. refreshCheck asks for the update list every five seconds on an io thread and
 * turns the first entry into a ScanDevice. On the main thread it then posts a SmartCtrlScanEvent
 * over EventBus when that device's type is in whiteList.
 */
package com.norvidor.datapassthroughv2;

import cn.com.broadlink.blnetwork.BLNetwork;
import cn.com.broadlink.blnetworkunit.BLNetworkUnit;

import com.norvidor.datapassthroughv2.data.ScanDevice;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import library.common.util.LogUtils;
import library.net.retrofit.util.DateJsonParseStatic;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class SmartCtrlUtils {

    private String TAG = getClass().getSimpleName();

    public static SmartCtrlUtils mInstance;
    public static BLNetworkUnit mBlNetworkUnit;
    public static BLNetwork mBlNetworkSdk;

    /**
     * Device types that get an event; a scanned device of any other type is only logged.
     */
    public short[] whiteList = {

            (short) 0x4EF7,
            (short) 0x4EB5,
    };


    /**
     * Synchronized so two concurrent first calls can't each create an instance.
     */
    public static synchronized SmartCtrlUtils getInstance() {
        if (mInstance == null) {
            mInstance = new SmartCtrlUtils();
        }
        return mInstance;
    }

    public void init(String imei, String data) {
        // Only the first call creates the SDK and dispatches the init request; later calls do
        // nothing, even with other arguments.
        if (mBlNetworkSdk == null) {
            mBlNetworkSdk = BLNetwork.getInstanceBLNetwork(data, imei);
            mBlNetworkSdk.requestDispatch(BLNetworkParser.init());
        }
    }

    private Gson mGson ;


    /**
     * Linear search; an empty list gives false.
     */
    public static boolean useLoop(short[] list, short prodcutKey) {

        for (short d : list) {
            if (d == prodcutKey) {
                return true;
            }
        }
        return false;
    }


    /**
     * Number of polls: ticks at 0, 5, ... 145 seconds, thirty in all, after which the stream
     * completes.
     */
    private static final int checkNum = 30;

    public void refreshCheck() {

        // Recreated on each call and used from both the io thread and the main thread.
        mGson = new Gson();

        // 周期调用
        // 拿 listUpdateDevice 延时
        Observable
                .interval(0, 5*1000, TimeUnit.MILLISECONDS)
                .take(checkNum)
                .flatMap(new Function<Long, ObservableSource<ScanDevice>>() {
                    @Override
                    public ObservableSource<ScanDevice> apply(Long aLong) throws Exception {
                        ScanDevice scanDevice = null;
                        JSONArray datas = null;
                        String listString = mBlNetworkSdk.requestDispatch(
                                BLNetworkParser.listUpdateDevice());

                        int retCode = 0;
                        try {
                            retCode = DateJsonParseStatic.getIntDate(listString, "code");

                            datas = DateJsonParseStatic.getJSONArray(listString, "list");

                            LogPlusMult.i(TAG, "SmartCtrl scan list:" + datas + "  aLong： " + aLong);
                            // Only a zero code with a non-empty list yields a device, and only its
                            // first entry is taken; other entries in the same reply are dropped.
                            if (retCode == 0 && datas.length() > 0) {
                                scanDevice = mGson.fromJson(datas.getJSONObject(0).toString(), ScanDevice.class);
                                return Observable.just(scanDevice);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // An empty result lets this tick pass without emitting while the interval
                        // keeps running.
                        return Observable.empty();

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScanDevice>() {
                    // The Disposable is not kept, so polling stops only after the thirtieth tick
                    // or an error.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ScanDevice scanDevice) {
                        LogUtils.i("scanDevice ： " + scanDevice);
                        if (scanDevice != null) {
                            if (useLoop(whiteList, scanDevice.deviceType)) {
                                EventBus.getDefault().post(new SmartCtrlScanEvent(scanDevice));

                                LogUtils.i(TAG + "---->scan", "publicKey:" + scanDevice.key);
                            }
                            LogUtils.i(TAG + "---->scan", mGson.toJson(scanDevice));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream, so no further polls run after it.
                        LogUtils.i("  e : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
