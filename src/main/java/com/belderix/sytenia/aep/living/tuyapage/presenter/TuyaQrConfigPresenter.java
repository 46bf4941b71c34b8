/*
 * Drives QR-code pairing of a Tuya camera and the server calls around it. getTuyaToken fetches
 * pairing data through the model for the view, and getQrcode builds a camera activator from Wi-Fi
 * ssid, password and token, then asks it for a QR code URL for the view. startConfig then starts
 * that activator, whose listener reports the device id or an error, and bindDevice registers a
 * device with the backend. Model calls get a 5-second timeout, retryWhen with RetryWithDelay,
 * main-thread delivery and lifecycle binding to the view.
 */
package com.belderix.sytenia.aep.living.tuyapage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.qualerix.base.BasePresenter;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.qualerix.presenter.RetryWithDelay;
import com.belderix.sytenia.aep.living.tuyapage.contract.TuyaContract;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.RxUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator;
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import library.common.util.TextUtil;

public class TuyaQrConfigPresenter extends BasePresenter<TuyaContract.ITuyaModel, TuyaContract.ITuyaQrConfigView> {

    private Gson gson = new Gson();
    /**
     * Created in getQrcode and null until then. startConfig, stopConfig and destroyConfig only
     * touch it when it is non-null.
     */
    private ITuyaCameraDevActivator mTuyaActivator;

    public TuyaQrConfigPresenter(TuyaContract.ITuyaModel model, TuyaContract.ITuyaQrConfigView rootView) {
        super(model, rootView);
        // Loads the model's stored ids before any request is made.
        mModel.onStart();
    }

    /**
     * The loading dialog appears even when no activator exists yet. Only the activator's
     * onActiveSuccess or onError dismisses it.
     */
    public void startConfig(){
        LogPlus.i(" 配置中... ");
        if (mRootView != null){
            mRootView.showLoading("配置中...");
        }
        if (mTuyaActivator != null) {
            mTuyaActivator.start();
        }
    }

    public void getQrcode(String ssid, String passwd, String token, Context context){
        LogPlus.i(" getQrcode ");

        LogPlus.i("checkConfigResult 开始配置 ssid : "+ssid);

        // The activator is built only when ssid and token pass TextUtil.isEmptys. The password is
        // not checked.
        if (!TextUtil.isEmptys(ssid,token)){
            TuyaCameraActivatorBuilder builder = new TuyaCameraActivatorBuilder()
                    .setSsid(ssid)
                    .setContext(context)
                    .setPassword(passwd)
                    .setTimeOut(180L)
                    .setToken(token)
                    .setListener(new ITuyaSmartCameraActivatorListener() {
                        @Override
                        public void onQRCodeSuccess(String qrcodeUrl) {
                            LogPlus.i(TAG,"get qrurl:" + qrcodeUrl);
                            if (mRootView != null){
                                // The view renders this URL as the QR code the camera scans.
                                mRootView.creatQrCode(qrcodeUrl);
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {
                            LogPlus.i(TAG,"config error:" +errorCode + "  error message:" + errorMsg);
                            if (mRootView != null){
                                // ErrorCodeUtils turns the raw SDK code and message into display
                                // text.
                                mRootView.
                                        configFaild(errorCode,ErrorCodeUtils.getTuyaErrorStr(errorCode,errorMsg),"配网失败","重试","取消");
                                mRootView.dismissLoading();
                            }
                        }

                        @Override
                        public void onActiveSuccess(DeviceBean devResp) {
                            if (mRootView != null){
                                mRootView.dismissLoading();
                                // devId is the id of the activated device, passed on for the next
                                // step.
                                mRootView.configSuccess(devResp.devId);
                            }
                        }
                    });
            // Each call replaces mTuyaActivator with a new activator. createQRCode leads to
            // onQRCodeSuccess or onError on the listener above.
            mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newCameraDevActivator(builder);
            mTuyaActivator.createQRCode();
        }else {
            if (mRootView != null) {
                String msg = "";
                // Only the first missing value is named. If both ssid and token are empty, msg is
                // set by the ssid check, and the token check is skipped because msg is no longer
                // empty.
                msg = TextUtils.isEmpty(ssid) ? "ssid 未获取到 " : "";
                msg = !TextUtils.isEmpty(msg) ? msg : (TextUtils.isEmpty(token) ? "涂鸦token未获取到" : "");
                // -1 marks this local check, while -100 is used for the token fetch and -101 for
                // binding.
                mRootView.configFaild("-1", msg, "配网失败", "重试", "取消");
                mRootView.dismissLoading();
            }
        }
    }

    /**
     * Does nothing when no activator has been created.
     */
    public void stopConfig(){
        if (mTuyaActivator != null) {
            mTuyaActivator.stop();
        }
    }
    /**
     * Does nothing when no activator has been created.
     */
    public void destroyConfig(){
        if (mTuyaActivator != null) {
            mTuyaActivator.onDestroy();
        }
    }


    public void bindDevice(String iotId,String productKey,String deviceName,int owned,String platform){

        // The model reports server failures as values, so onError here sees the timeout or other
        // stream errors. Each resubscription from retryWhen sends a fresh bind request.
        mModel.bindDevice(iotId,productKey,deviceName,owned,platform)
                .timeout(5, TimeUnit.SECONDS)
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    // The loading dialog shown on subscribe is closed by onNext or onError.
                    @Override public void onSubscribe(Disposable d) {
                        if (mRootView != null)
                            mRootView.showLoading("设备绑定中...");
                    }

                    @Override public void onNext(BaseEntity baseEntity) {

                        if (mRootView != null){
                            mRootView.dismissLoading();
                            LogPlus.i( TAG,"bind result:"+JSON.toJSONString(baseEntity) );
                            // A non-success code shows the model's parsed message under code -101.
                            if (BaseEntity.isSuccess(baseEntity.code)){
                                mRootView.bindDeviceSuccess(iotId);
                            }else {
                                mRootView.
                                        configFaild("-101",baseEntity.message,"绑定失败","重试","取消");
                            }
                        }
                    }

                    @Override public void onError(Throwable t) {
                        if (mRootView != null){
                            mRootView.dismissLoading();
                            // A 5-second timeout and any other error each produce a failure
                            // callback.
                            if (BaseEntity.isTimeOut(t.getMessage(),5)){
                                mRootView.
                                        configFaild("-101","绑定设备超时，请重试","绑定失败","重试","取消");
                            }else {
                                mRootView.
                                        configFaild("-101","绑定设备失败，请重试","绑定失败","重试","取消");
                            }
                        }
                    }

                    @Override public void onComplete() {
                    }
                });
    }
    public void getTuyaToken(){

        // Uses the same timeout, retry, thread and lifecycle chain as bindDevice. Each retry
        // fetches a new token.
        mModel.getTuyaToken()
                .timeout(5, TimeUnit.SECONDS)
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override public void onSubscribe(Disposable d) {
                        if (mRootView != null)
                            mRootView.showLoading("获取配网信息中...");
                    }

                    @Override public void onNext(BaseEntity<String> baseEntity) {
                        if (mRootView != null){
                            mRootView.dismissLoading();
                            if (BaseEntity.isSuccess(baseEntity.code)){
                                // data is the region, token and secret string built by
                                // TuyaModel.getTuyaToken.
                                mRootView.getTuyaTokenSuccess(baseEntity.data);
                            }else {
                                // Server failure messages are replaced here by a fixed text.
                                mRootView.
                                        configFaild("-100","获取配网信息失败，请重试","获取信息失败","重试","取消");
                            }
                        }
                    }

                    @Override public void onError(Throwable t) {
                        if (mRootView != null){
                            mRootView.dismissLoading();
                            // As with binding, a timeout and any other error are both reported.
                            if (BaseEntity.isTimeOut(t.getMessage(),5)){
                                mRootView.
                                        configFaild("-100","获取配网信息超时，请重试","获取信息失败","重试","取消");
                            }else {
                                mRootView.
                                        configFaild("-100","获取配网信息失败，请重试","获取信息失败","重试","取消");
                            }
                        }
                    }

                    @Override public void onComplete() {
                    }
                });
    }
}
