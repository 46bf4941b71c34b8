/*
 * Runs Tuya device pairing for a view. configWifi or configGw starts an SDK activator with a
 * 180-second timeout and passes its callbacks to the view, then calls checkConfigResult at once,
 * so the model's server-side pairing result is polled alongside the SDK. getTuyaToken fetches the
 * token those pairing calls take, and bindDevice registers a paired device with the backend. The
 * activator lives in mTuyaActivator, which start, stopConfig and destroyConfig share, and each
 * config call replaces it. Model requests use a 5-second timeout with RetryWithDelay, deliver on
 * the main thread and are bound to the view's lifecycle.
 */
package com.belderix.sytenia.aep.living.tuyapage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.belderix.sytenia.aep.living.qualerix.base.BasePresenter;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.qualerix.presenter.RetryWithDelay;
import com.belderix.sytenia.aep.living.tuyapage.TuyaUnits;
import com.belderix.sytenia.aep.living.tuyapage.bean.TuyaDeviceBean;
import com.belderix.sytenia.aep.living.tuyapage.bean.TuyaFaildDevice;
import com.belderix.sytenia.aep.living.tuyapage.contract.TuyaContract;
import com.belderix.sytenia.aep.living.tuyapage.view.TuyaWifiConfigActivity;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.RxUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import library.common.util.TextUtil;
import library.net.retrofit.util.DateJsonParseStatic;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 描述：配网界面的具体逻辑处理类
 */

public class TuyaWifiConfigPresenter extends BasePresenter<TuyaContract.ITuyaModel, TuyaContract.ITuyaConfigView> {
    /**
     * Log tag for every LogUtils call in this presenter.
     */
    private final static String TAG = TuyaWifiConfigPresenter.class.getSimpleName();

    /**
     * Stays null until configWifi or configGw runs; stopConfig and destroyConfig skip their calls
     * while it is null.
     */
    private ITuyaActivator mTuyaActivator;

    /**
     * Serializes step data and result entities for logging, and parses the first success or failed
     * entry into TuyaDeviceBean or TuyaFaildDevice.
     */
    private Gson gson = new Gson();

    /**
     * 构造函数：初始化TuyaWifiConfigPresenter类对象。
     * @param model 模型接口，用于与数据模型交互。
     * @param iTuyaConfigView 配置页面的视图接口，用于显示配置过程中的UI界面。
     */
    public TuyaWifiConfigPresenter(TuyaContract.ITuyaModel model, TuyaContract.ITuyaConfigView iTuyaConfigView) {
        super(model, iTuyaConfigView);
        // 启动模型，准备进行配置操作。
        mModel.onStart();
    }

    /**
     * 开始进行Wi-Fi配置的方法。
     * @param ssid Wi-Fi的名称。
     * @param password Wi-Fi的密码。
     * @param token 配置Wi-Fi所需的令牌。
     * @param context 当前的执行上下文，用于执行配置操作。
     */
    public void configWifi(String ssid, String password, String token, Context context) {

        LogUtils.i(TAG,"checkConfigResult 开始配置 ");
        LogUtils.i(TAG,"checkConfigResult 开始配置 ssid : " + ssid);

        // Whatever TextUtil.isEmptys decides, the failure text below is built from ssid and token
        // only.
        if (TextUtil.isEmptys(ssid,token)) {
            if (mRootView != null) {
                String errorMsg = "";
                if (TextUtils.isEmpty(ssid)) {
                    errorMsg += "ssid 未获取到 ";
                }
                // ssid wins over token: with both empty only the ssid text is kept, and with ssid
                // "home" and an empty token the token text is used. If neither is empty the
                // message stays empty, but the failure is still reported.
                if (TextUtils.isEmpty(errorMsg)) {
                    if (TextUtils.isEmpty(token)) {
                        errorMsg = "涂鸦token未获取到";
                    } else {
                        errorMsg = "";
                    }
                }
                // Arguments are code, message, dialog title and the two button labels (retry,
                // cancel).
                mRootView.configFaild("-1", errorMsg, "配网失败", "重试", "取消");
                mRootView.dismissLoading();
            }
            // Returns before any activator is built, so mTuyaActivator keeps whatever value it
            // held.
            return;
        }

        // This loading indicator stays up until an SDK callback or checkConfigResult dismisses it.
        mRootView.showLoading("配置中...");

        // 构建配网配置
        ActivatorBuilder builder = new ActivatorBuilder()
                .setSsid(ssid)
                .setContext(context)
                .setPassword(password)
                .setActivatorModel(ActivatorModelEnum.TY_EZ)
                .setTimeOut(180)
                .setToken(token)
                .setListener(new ITuyaSmartActivatorListener() {
                    // SDK failure callback. The possibly replaced message goes to
                    // ErrorCodeUtils.getTuyaErrorStr together with the code to produce the text
                    // the view shows.
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LogUtils.i(TAG,"onError  config error:" + errorCode + "  error message:" + errorMsg);
                        // The literal comes first, so a null errorCode compares false instead of
                        // throwing.
                        if ("1006".equals(errorCode)) {
                            errorMsg = "配网超时,暂未发现设备";
                        }
                        if (mRootView != null) {
                            mRootView.configFaild(errorCode, ErrorCodeUtils.getTuyaErrorStr(errorCode,errorMsg), "配网失败", "重试", "取消");
                            mRootView.dismissLoading();
                        }
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        // devResp is dereferenced directly, both for this log line and for devId
                        // below.
                        LogUtils.i(TAG,"onActiveSuccess devResp.time  : " +  devResp.time);
                        if (mRootView != null) {
                            mRootView.dismissLoading();
                            // checkConfigResult can also call configSuccess, using the device_id
                            // from the server result instead of the SDK's devId.
                            mRootView.configSuccess(devResp.devId);
                        }
                    }
                    @Override
                    public void onStep(String step, Object data) {
                        // Step data is turned to JSON only for the log; no UI changes on
                        // intermediate steps.
                        LogUtils.i(TAG,"onStep  config step:" + step + "  step message:" + gson.toJson(data));
                    }
                });
        // 开始配网
        mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newMultiActivator(builder);
        // The multi activator uses TY_EZ mode with ssid, password and token from the builder;
        // start begins pairing and results arrive only through the listener above.
        mTuyaActivator.start();

        // Polling starts right after the activator, so SDK callbacks and server polling run side
        // by side and either can update the view first.
        checkConfigResult();
    }

    /**
     * 开始进行Gw配置的方法。
     * @param token 配置Wi-Fi所需的令牌。
     * @param context 当前的执行上下文，用于执行配置操作。
     */
    public void configGw(String token, Context context) {
        // No ssid or password is used here; the gateway builder takes only token, timeout and
        // context.
        mRootView.showLoading("配置中...");
        // Uses the same 180-second timeout and the same error mapping as configWifi.
        mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newGwActivator(new TuyaGwActivatorBuilder()
                .setToken(token)
                .setTimeOut(180)
                .setContext(context)
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LogUtils.i(TAG,"config error:" + errorCode + "  error message:" + errorMsg);
                        if ("1006".equals(errorCode)) {
                            errorMsg = "配网超时,暂未发现设备";
                        }
                        if (mRootView != null) {
                            mRootView.configFaild(errorCode, ErrorCodeUtils.getTuyaErrorStr(errorCode,errorMsg), "配网失败", "重试", "取消");
                            mRootView.dismissLoading();
                        }
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        if (mRootView != null) {
                            mRootView.dismissLoading();
                            mRootView.configSuccess(devResp.devId);
                        }
                    }

                    // Gateway pairing steps are neither logged nor shown.
                    @Override
                    public void onStep(String step, Object data) {

                    }
                })
        );
        mTuyaActivator.start();

        checkConfigResult();
    }

    /**
     * 停止Wi-Fi配置的方法。
     */
    public void stopConfig() {
        // 停止配置流程
        if (mTuyaActivator != null) {
            // stop ends the pairing attempt, whether called from the UI or from
            // checkConfigResult's completion and home-id failure paths.
            mTuyaActivator.stop();
        }
    }

    // 配网流程结束销毁相关资源
    public void destroyConfig(){
        if (mTuyaActivator != null) {
            // onDestroy releases the activator once pairing is over; the field is left pointing at
            // it.
            mTuyaActivator.onDestroy();
        }
    }

    /**
     * 绑定设备
     */
    public void bindDevice(String iotId, String aliyunPk, String aliyunSecret, int tuyaUnit, String devId) {
        // Each attempt is cut off after 5 seconds; RetryWithDelay decides when a failed attempt is
        // retried, and onError only sees the error once retrying gives up.
        this.mModel.bindDevice(iotId, aliyunPk, aliyunSecret, tuyaUnit, devId)
                .timeout(5, TimeUnit.SECONDS)
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    public void onSubscribe(Disposable disposable) {
                        // The loading indicator shown here is dismissed in onNext or onError,
                        // since onComplete does nothing.
                        TuyaWifiConfigPresenter.this.mRootView.showLoading("设备绑定中...");
                    }

                    public void onNext(BaseEntity baseEntity) {
                        if (TuyaWifiConfigPresenter.this.mRootView != null) {
                            TuyaWifiConfigPresenter.this.mRootView.dismissLoading();
                            // fastjson is used here for logging, while Gson is used elsewhere in
                            // this class.
                            LogUtils.i(TAG, "bind result:" + JSON.toJSONString(baseEntity));
                            // On success the view gets the iotId that was passed in, not a value
                            // from the response; otherwise the server message is shown with code
                            // bindFaild ("-101").
                            if (BaseEntity.isSuccess(baseEntity.code)) {
                                TuyaWifiConfigPresenter.this.mRootView.bindDeviceSuccess(iotId);
                                return;
                            }

                            TuyaWifiConfigPresenter.this.mRootView.configFaild(TuyaWifiConfigActivity.bindFaild, baseEntity.message, "绑定失败", "重试", "取消");

                        }
                    }

                    public void onError(Throwable throwable) {
                        if (TuyaWifiConfigPresenter.this.mRootView != null) {
                            TuyaWifiConfigPresenter.this.mRootView.dismissLoading();
                            // A timeout and any other error each produce a failure dialog.
                            if (BaseEntity.isTimeOut(throwable.getMessage(), 5)) {
                                LogUtils.i(TAG, " e.getMessage() onError :" + throwable.getMessage());

                                TuyaWifiConfigPresenter.this.mRootView.configFaild(TuyaWifiConfigActivity.bindFaild, "绑定设备超时，请重试", "绑定失败", "重试", "取消");

                            } else {
                                TuyaWifiConfigPresenter.this.mRootView.configFaild(TuyaWifiConfigActivity.bindFaild, "绑定设备失败，请重试", "绑定失败", "重试", "取消");
                            }
                        }
                    }

                    // Nothing to do, because onNext has already dismissed loading and reported the
                    // result.
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取涂鸦token
     */
    public void getTuyaToken(boolean needQrcode) {
        // When no home id is available, no token request is made and the failure is shown straight
        // away with code getTuyaTokenFaild ("-100").
        if (!TuyaUnits.getInstance().getTuyaHomeId()) {
            mRootView.configFaild(TuyaWifiConfigActivity.getTuyaTokenFaild, "获取配网信息失败，请重试", "获取信息失败", "重试", "取消");
            return;
        }
        // Same timeout, retry, thread and lifecycle chain as bindDevice.
        this.mModel.getTuyaToken()
                .timeout(5, TimeUnit.SECONDS)
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new Observer<BaseEntity<String>>() {
                    public void onSubscribe(Disposable disposable) {
                        // Shown on subscribe and dismissed at the start of onNext or onError.
                        TuyaWifiConfigPresenter.this.mRootView.showLoading("获取配网信息中...");
                    }

                    public void onNext(BaseEntity<String> baseEntity) {
                        if (TuyaWifiConfigPresenter.this.mRootView != null) {
                            TuyaWifiConfigPresenter.this.mRootView.dismissLoading();
                            if (BaseEntity.isSuccess(baseEntity.code)) {
                                // The token in data goes one of two ways: needQrcode true calls
                                // toQrcode(data), false calls getTuyaTokenSuccess(data).
                                if (needQrcode) {
                                    TuyaWifiConfigPresenter.this.mRootView.toQrcode(baseEntity.data);
                                } else {
                                    TuyaWifiConfigPresenter.this.mRootView.getTuyaTokenSuccess(baseEntity.data);
                                }
                            } else {
                                // Only the failed response body is logged; the token is not logged
                                // on success.
                                LogUtils.i(TAG, "获取配网信息失败 baseEntity :" + JSON.toJSONString(baseEntity));

                                TuyaWifiConfigPresenter.this.mRootView.configFaild(TuyaWifiConfigActivity.getTuyaTokenFaild, "获取配网信息失败，请重试", "获取信息失败", "重试", "取消");

                            }
                        }
                    }

                    public void onError(Throwable throwable) {
                        if (TuyaWifiConfigPresenter.this.mRootView != null) {
                            TuyaWifiConfigPresenter.this.mRootView.dismissLoading();
                            // As in bindDevice, a timeout and any other error are both reported
                            // to the user.
                            if (BaseEntity.isTimeOut(throwable.getMessage(), 5)) {
                                LogUtils.i(TAG, "获取配网信息超时 e.getMessage() :" + throwable.getMessage());

                                TuyaWifiConfigPresenter.this.mRootView.configFaild(TuyaWifiConfigActivity.getTuyaTokenFaild, "获取配网信息超时，请重试", "获取信息失败", "重试", "取消");

                            } else {
                                TuyaWifiConfigPresenter.this.mRootView.configFaild(TuyaWifiConfigActivity.getTuyaTokenFaild, "获取配网信息失败，请重试", "获取信息失败", "重试", "取消");
                            }
                        }
                    }

                    // The result has already been delivered in onNext.
                    public void onComplete() {
                    }
                });
    }

    /**
     * 检查网络配置结果的方法。
     * 该方法通过Model层获取配置结果，并根据结果更新UI界面显示的提示信息。
     * 结果在UI主线程中处理。
     * 该方法会循环尝试获取配置结果，直到成功获取到设备配置信息或达到尝试次数上限。
     */
    public void checkConfigResult() {
        // Called from configWifi and configGw after start, and public, so the view may call it as
        // well.
        LogUtils.i(TAG,"checkConfigResult 开始检查配置 :");

        // This check runs after the activator has already started in configWifi and configGw, so
        // on failure the activator is stopped here.
        if (!TuyaUnits.getInstance().getTuyaHomeId()) {
            stopConfig();
            mRootView.configFaild(TuyaWifiConfigActivity.getTuyaTokenFaild, "获取配网信息失败，请重试", "获取信息失败", "重试", "取消");
            // Loading is dismissed after the failure dialog, clearing the "配置中..." indicator shown
            // by the config call.
            mRootView.dismissLoading();
            return;
        }

        // 调用Model层方法获取配置结果
        mModel.getTuyaConfigResult()
                // 设置超时时间为5秒
                .timeout(5, TimeUnit.SECONDS)
                // 失败时重新请求配网结果接口，最多重试80次
                .retryWhen(new RetryWithDelay(80, 2))
                // 在主线程上处理结果
                .observeOn(AndroidSchedulers.mainThread())
                // 绑定到当前UI界面的生命周期，确保在UI销毁时自动取消订阅
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new Observer<BaseEntity<String>>() {
                    // Replaces the "配置中..." loading text for the rest of the polling period.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        LogUtils.i(TAG,"获取配网结果 :");
                        // 在订阅开始时显示加载提示
                        TuyaWifiConfigPresenter.this.mRootView.showLoading("获取配网结果...");
                    }

                    @Override
                    public void onNext(BaseEntity<String> scmDeviceBaseEntity) {
                        // Each response is logged in full before it is checked.
                        LogUtils.i(TAG,"onNext config result:" + gson.toJson(scmDeviceBaseEntity));
                        if (TuyaWifiConfigPresenter.this.mRootView != null) {
                            // Compares the code to 200 directly, unlike bindDevice and
                            // getTuyaToken, which use BaseEntity.isSuccess.
                            if (scmDeviceBaseEntity.code == 200) {
                                // data is a JSON string; its "success" and "failed" arrays are
                                // read by DateJsonParseStatic.
                                JSONArray success = DateJsonParseStatic.getJSONArray(scmDeviceBaseEntity.data, "success");
                                JSONArray failed = DateJsonParseStatic.getJSONArray(scmDeviceBaseEntity.data, "failed");
                                // success is checked first and only the first entry of either
                                // array is used. With one success entry and two failed entries,
                                // configSuccess gets success[0].device_id and the failures are
                                // ignored.
                                if (success.length() > 0) {
                                    TuyaDeviceBean tuyaDeviceBean = null;
                                    try {
                                        // A JSONException from getJSONObject is caught and leaves
                                        // the bean null, so this emission reports nothing.
                                        tuyaDeviceBean = gson.fromJson(success.getJSONObject(0).toString(), TuyaDeviceBean.class);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (tuyaDeviceBean != null) {
                                        TuyaWifiConfigPresenter.this.mRootView.configSuccess(tuyaDeviceBean.device_id);
                                    }
                                } else if (failed.length() > 0) {
                                    TuyaFaildDevice scmCmdBean = null;
                                    try {
                                        scmCmdBean = gson.fromJson(failed.getJSONObject(0).toString(), TuyaFaildDevice.class);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (scmCmdBean != null) {
                                        // The message is device_id joined directly to msg, and
                                        // this configFaild overload takes a single confirm button
                                        // instead of retry and cancel.
                                        TuyaWifiConfigPresenter.this.mRootView.configFaild(scmCmdBean.code, scmCmdBean.device_id + scmCmdBean.msg, "设备配置失败", "确认");
                                    }
                                }
                            } else {
                                // A non-200 code is turned into a string with + "" and the server
                                // message is shown as is.
                                TuyaWifiConfigPresenter.this.mRootView.configFaild(scmDeviceBaseEntity.code + "", scmDeviceBaseEntity.message, "设备配置失败", "确认");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.i(TAG," onError :" + throwable.getMessage());
                        // Once retries are exhausted nothing is reported to the view. Loading is
                        // dismissed only when isTimeOut says the error is not a timeout, so after
                        // a timeout the indicator stays up.
                        if (TuyaWifiConfigPresenter.this.mRootView != null && !BaseEntity.isTimeOut(throwable.getMessage(), 5)) {
                            // 隐藏加载提示
                            TuyaWifiConfigPresenter.this.mRootView.dismissLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i(TAG,"onComplete   ");
                        // Completion stops the activator even after a success, and dismisses the
                        // loading that onNext left open.
                        stopConfig();
                        if (TuyaWifiConfigPresenter.this.mRootView != null) {
                            TuyaWifiConfigPresenter.this.mRootView.dismissLoading();
                        }
                    }
                });
    }
}
