/*
 * Adds a camera to the user's account in stages, all driven by one message handler. configWifi
 * starts the SDK Wi-Fi pairing and schedules two timers. The app then polls the cloud until the
 * device reports online, searches for it on the local network by serial number and initialises it.
 * It unbinds and binds the device through Business, then registers it with the app's own server
 * through bindtoOurServer. Every Business and SDK callback posts a message code to mHandler, and
 * these shared flags decide the next step: mIsOffline, mIsDeviceSearched, mIsDeviceInitSuccess,
 * mIsPolling, the retry budget time, curInitMode and key.
 */
package com.belderix.sytenia.aep.living.lechange.view;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceBindBody;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.lechange.demo.business.Business;
import com.lechange.demo.business.util.TaskPoolHelper;
import com.lechange.opensdk.api.bean.DeviceOnline;
import com.lechange.opensdk.configwifi.LCOpenSDK_ConfigWifi;
import com.lechange.opensdk.media.DeviceInitInfo;
import com.belderix.sytenia.aep.living.lechange.contract.LechangeContract;
import com.belderix.sytenia.aep.living.lechange.model.LechangeWifiConfigModel;
import com.belderix.sytenia.aep.living.lechange.presenter.LechangeWifiConfigPresenter;
import com.belderix.sytenia.aep.living.page.main.BaseWifiConfigActivity;
import com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;

import java.util.List;

public class LechangeWifiConfigActivity extends BaseWifiConfigActivity<LechangeWifiConfigPresenter> implements LechangeContract.ILechangeWifiConfig {
    /**
     * Created only in wifiConfigStatus, which initData calls; configWifi and every callback
     * dereference it, so initData must have run first.
     */
    private Handler mHandler;
    private LechangeWifiConfigModel mLechangeModel;
    /**
     * Message codes are offsets from 0x10: successOnline is 17, asynWaitOnlineTimeOut 18,
     * successAddDevice 19, deviceInitSuccess 24, deviceInitFailed 25, deviceInitByIPFailed 26,
     * deviceSearchSuccess 27 and deviceSearchFailed 28. None of them collide with the literal 1000
     * handled in the switch.
     */
    private final int startPolling = 0x10;
    private final int successOnline = startPolling + 1;  //设备online之后的操作
    private final int asynWaitOnlineTimeOut = startPolling + 2;
    private final int successAddDevice = startPolling + 3;  //添加设备成功
    private final int deviceInitSuccess = startPolling + 8;  //设备初始化成功
    private final int deviceInitFailed = startPolling + 9;  //设备初始失败
    private final int deviceInitByIPFailed = startPolling + 10;  //设备ip初始化失败
    private final int deviceSearchSuccess = startPolling + 11;
    private final int deviceSearchFailed = startPolling + 12;

    /**
     * Init mode used when a search result arrives. A multicast init failure switches to unicast
     * and searches again, and a unicast failure resets it to multicast.
     */
    private final int INITMODE_UNICAST = 0;  //ip 设备模式
    private final int INITMODE_MULTICAST = 1;  //云平台 设备模式
    /**
     * Starts as multicast, so the first search result is initialised through the device's reported
     * status.
     */
    private int curInitMode = INITMODE_MULTICAST;


    /**
     * configWifi schedules progressPoll at 10 s to begin online polling and progressRun at 60 s to
     * stop pairing.
     */
    private final static int PROGRESS_DELAY_TIME = 10 * 1000;
    private final static int PROGRESS_TIMEOUT_TIME = 60 * 1000;
    /**
     * Passed to initDeviceByIP, initDevice and bindDevice; the multicast init path and most unbind
     * replies reset it to the empty string.
     */
    private String key = "";    //设备加密key
    private String deviceSN = "";

    /**
     * Cleared only when a poll reply reports onLine equal to "1"; after that, later poll replies
     * are ignored, and deviceInitSuccess goes straight back to successOnline.
     */
    private boolean mIsOffline = true;    ///是否是离线状态

    /**
     * Guards the search started from successOnline and message 1000 so only the first of them
     * starts it; deviceInitFailed searches again without checking it.
     */
    private boolean mIsDeviceSearched = false;
    /**
     * Set by deviceInitSuccess; successOnline unbinds and binds only when this is true.
     */
    private boolean mIsDeviceInitSuccess = false;

    private String hyProductKey;

    /**
     * Picks the cleanup done on failure in checkOnline; mCcnfigStatus starts at query and message
     * 1000 moves it to wifipair.
     */
    private enum ConfigStatus {
        query,  //轮询状态
        wifipair,  //配对状态
        wired,   //wired配对
    }

    private ConfigStatus mConfigStatus = ConfigStatus.query;

    @Override
    public void initview() {
        super.initview();
    }

    @Override
    public void initData() {
        // getExtras is dereferenced directly, so the activity must be started with extras carrying
        // deviceSN and hyProductKey.
        super.initData();
        Bundle bundle = getIntent().getExtras();
        deviceSN = bundle.getString("deviceSN");
        hyProductKey = bundle.getString("hyProductKey");
        mLechangeModel = new LechangeWifiConfigModel(this);
        mPresenter = new LechangeWifiConfigPresenter(mLechangeModel, this);
        // The handler is built last, after the model and presenter exist.
        wifiConfigStatus();
    }

    private void wifiConfigStatus() {
        // A Handler built without a Looper argument runs on the looper of the thread that calls
        // initData, so all state changes below happen on that one thread.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                LogUtils.i(TAG, "wifiConfigStatus msg.what" + msg.what);
                switch (msg.what) {
                    case startPolling:  //轮询
                        checkOnline();
                        break;
                    // Two orders reach a bind. If online comes first, this starts the search and
                    // the later init success reposts successOnline, which then unbinds. If init
                    // finishes first, the later online reply lands here with both flags set.
                    case successOnline:
                        LogUtils.d(TAG, "successOnline");
                        stopConfig();
                        if (!mIsDeviceSearched) {
                            mIsDeviceSearched = true;
                            searchDevice();
                        } else if (mIsDeviceInitSuccess) {
                            //设备已经初始化成功， 上线
                            unBindDeviceInfo();
                        }
                        break;
                    // The timeout code is only logged; no step follows from it.
                    case asynWaitOnlineTimeOut:
                        LogUtils.d(TAG, "checkIsOnlineTimeOut");
                        break;
                    // Ends the screen with RESULT_OK for the caller.
                    case successAddDevice:
                        LogUtils.d(TAG, "SuccessAddDevice");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case deviceInitSuccess:
                        LogUtils.d(TAG, "deviceInitSuccess");
                        mIsDeviceInitSuccess = true;
                        // An init that finishes before the device is seen online resumes polling
                        // unless it is still running; otherwise it goes back through successOnline
                        // to unbind and bind.
                        if (mIsOffline) {
                            if (!mIsPolling) {
                                checkOnline();
                            }
                        } else {
                            mHandler.obtainMessage(successOnline).sendToTarget();
                        }
                        break;
                    // A multicast init failure repeats the search, so the next deviceSearchSuccess
                    // calls initDeviceByIP with the device's MAC and IP.
                    case deviceInitFailed:   //设备初始化失败
                        curInitMode = INITMODE_UNICAST;   //尝试第二种模式
                        searchDevice();
                        break;
                    // Ends the attempt. It restores multicast mode and sets the retry budget to
                    // zero, so the next offline or -1000 poll reply goes to the give-up branch,
                    // which shows the toast and resets the budget to 25.
                    case deviceInitByIPFailed:
                        dis_miss_loaddialog();
                        LogUtils.d(TAG, "deviceInitByIPFailed");
                        curInitMode = INITMODE_MULTICAST;
                        time = 0;
                        break;
                    // msg.obj is the DeviceInitInfo that searchDevice passes through from
                    // Business.
                    case deviceSearchSuccess:
                        LogUtils.d(TAG, "deviceSearchSuccess");
                        DeviceInitInfo deviceInitInfo = (DeviceInitInfo) msg.obj;
                        initDevice(deviceInitInfo, curInitMode);
                        break;
                    // The pairing handler was given to configWifiStart, and 1000 is logged as
                    // smartConfig success. The status switches to wifipair, pairing and its 60 s
                    // timer are stopped, the pending 10 s poll is cancelled, and the search starts
                    // if none has.
                    case 1000:   //添加设备第一步成功
                        LogUtils.d(TAG, "smartConfig success");
                        //do next step
                        mConfigStatus = ConfigStatus.wifipair;
                        stopConfig();
                        mHandler.removeCallbacks(progressPoll);
                        if (!mIsDeviceSearched) {
                            mIsDeviceSearched = true;
                            searchDevice();
                        }
                        break;
                    // mIsDeviceSearched stays true, so a later successOnline does not search
                    // again.
                    case deviceSearchFailed:
                        LogUtils.d(TAG, "deviceSearchFailed:" + (String) msg.obj);
                        BaseUtils.showShortToast(LechangeWifiConfigActivity.this, "配置失败，请重试");
                        dis_miss_loaddialog();
                        break;
                }
            }
        };
    }

    /**
     * Retry budget for online checks. With a 2 s delay per retry, 25 retries wait about 50 s on
     * top of the request time; it resets to 25 only when the budget runs out.
     */
    private int time = 25;

    private boolean mIsPolling = false;

    /*
     * 查询设备是否在线，如果上线了,则开始搜索设备，搜到设备则可以绑定
     */
    private void checkOnline() {
        // Set before the request, cleared when the reply arrives and set again whenever a retry is
        // posted. As a result, deviceInitSuccess does not start a second poll while one is in
        // flight or scheduled.
        mIsPolling = true;
        Business.getInstance().checkOnline(deviceSN, new Handler() {
            public void handleMessage(Message msg) {
                mIsPolling = false;
                // Once the device is online, stray replies from overlapping polls stop here and
                // cannot post successOnline twice.
                if (!mIsOffline) {
                    return; // 避免多次回调
                }
                Business.RetObject retObject = (Business.RetObject) msg.obj;
                // -1000 is retried within the same budget; once the budget reaches zero, the
                // dialog is dismissed and the budget restored.
                if (msg.what == -1000) {
                    if (time > 0) {
                        LogUtils.d(TAG, "code:-1000..... try again checkOnline");
                        // The next check is posted 2 s later on the main looper.
                        time--;
                        //避免多次发送，通过消息发送
                        mIsPolling = true;
                        mHandler.sendEmptyMessageDelayed(startPolling, 2 * 1000);
                    } else {
                        dis_miss_loaddialog();
                        showToast("设备离线,请重试");
                        time = 25;
                    }
                } else if (msg.what != 0) {
                    // Any other non-zero code ends polling. In query the case falls through to
                    // wifipair, so pairing is stopped and the dialog dismissed; wired only logs.
                    // The server's message is then shown.
                    switch (mConfigStatus) {
                        case query:
                            LogUtils.d(TAG, "轮询失败....");
                            stopConfig();
                        case wifipair:
                            dis_miss_loaddialog();
                            break;
                        case wired:
                            LogUtils.d(TAG, "有线配对失败....");
                            break;
                    }
                    showToast(retObject.mMsg);
                } else {
                    // Code 0 carries a DeviceOnline response, and only an onLine value of "1"
                    // counts as online.
                    DeviceOnline.Response response = (DeviceOnline.Response) retObject.resp;
                    if ("1".equals(response.data.onLine)) {
                        switch (mConfigStatus) {
                            case query:
                                LogUtils.d(TAG, "轮询....");
                                stopConfig();
                                break;
                            case wired:
                                LogUtils.d(TAG, "有线配对....");
                        }

                        LogUtils.d(TAG, "online");
                        mIsOffline = false;
                        mHandler.obtainMessage(successOnline).sendToTarget();
                    } else {
                        // In wired mode an offline reply ends polling without a retry or a toast.
                        if (mConfigStatus == ConfigStatus.wired) {
                            LogUtils.d(TAG, "offline..... wired");
                            return;
                        }
                        // Example: from 25, each offline reply spends one retry 2 s apart, and the
                        // reply after the 25th retry gives up.
                        if (time > 0) {
                            LogUtils.d(TAG, "offline..... try again checkOnline");
                            time--;
                            //避免多次发送，通过消息发送
                            mIsPolling = true;
                            mHandler.sendEmptyMessageDelayed(startPolling, 2 * 1000);
                        } else {
                            LogUtils.d(TAG, "offline..... try again max");
                            //超最大查了25次在线还是没有上线
                            dis_miss_loaddialog();
                            showToast("设备离线,请重试");
                            time = 25;
                        }
                    }
                }
            }
        }, this);
    }

    /**
     * Cancels the 60 s timeout and stops the SDK broadcast. It is reached from the timeout, from
     * message 1000, from successOnline and from poll results, so it can run several times in one
     * flow.
     */
    private void stopConfig() {
        mHandler.removeCallbacks(progressRun);
        LCOpenSDK_ConfigWifi.configWifiStop();
    }

    /**
     * Returns the security string of the scan result for wifi_ssid, but only while the phone is
     * connected to that same SSID; otherwise it returns null. Quotes are stripped because
     * connection info can report the SSID in double quotes. The result is passed as the encrypt
     * argument to configWifiStart.
     */
    private String getWifiCapabilities(String wifi_ssid) {
        String capabilities = null;
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        ScanResult scnaResult = null;
        if (wifi != null) {
            WifiInfo wifiInfo = wifi.getConnectionInfo();
            if (wifiInfo != null && wifiInfo.getSSID() != null) {
                if (wifiInfo.getSSID().replaceAll("\"", "").equals(wifi_ssid)) {
                    List<ScanResult> scanResults = wifi.getScanResults();
                    if (scanResults != null) {
                        for (ScanResult result : scanResults) {
                            if (result.SSID.replaceAll("\"", "").equals(wifi_ssid)) {
                                scnaResult = result;
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (scnaResult != null) {
            capabilities = scnaResult.capabilities;
        }

        return capabilities;
    }

    /**
     * Searches for up to 15 s using the serial number. A result code of -2 is reported as not
     * found, any other negative code as a failed start, and anything else forwards msg.obj as the
     * found device.
     */
    private void searchDevice() {
        String condition = deviceSN;
        LogUtils.i(TAG, "search device before:" + condition);
        Business.getInstance().searchDevice(condition, 15 * 1000, new Handler() {
                    public void handleMessage(Message msg) {
                        LogUtils.i(TAG, "search deice back :" + msg.obj);
                        if (msg.what < 0) {
                            if (msg.what == -2) {
                                mHandler.obtainMessage(deviceSearchFailed, "device not found").sendToTarget();
                            } else {
                                mHandler.obtainMessage(deviceSearchFailed, "StartSearchDevices failed").sendToTarget();
                            }

                            return;
                        }
                        mHandler.obtainMessage(deviceSearchSuccess, msg.obj).sendToTarget();
                    }
                }

        );
    }


    /**
     * Binds the device with the current key; only a zero result continues to the own-server bind.
     */
    private void bindDevice() {
        Business.getInstance().bindDevice(deviceSN, key, new Handler() {
            public void handleMessage(Message msg) {
                Business.RetObject retObject = (Business.RetObject) msg.obj;
                if (msg.what != 0) {
                    dis_miss_loaddialog();
                    showToast("摄像头绑定失败");
                    LogUtils.d(TAG, retObject.mMsg);
                    return;
                }
                bindToOwnServer();
            }
        }, this);
    }


    /**
     * 绑定设备到自己的服务器
     */
    private void bindToOwnServer() {
        // pk and platform come from the base class; deviceSN is passed as both the first and the
        // last argument.
        show_loaddialog("设备已配网，绑定中...");
        DeviceBindBody body = new DeviceBindBody(deviceSN, hyProductKey, pk, platform + "", "1", deviceSN);
        bindtoOurServer(body, new AliInfoManagerCallBack() {
            @Override
            public void getsuccessstring(int erro_code, String jsonobj) {
                dis_miss_loaddialog();
                showBindSuccess();
            }

            @Override
            public void getdatafailstring(int erro_code, String erro_str) {
                dis_miss_loaddialog();
                BaseUtils.showShortToast(getApplicationContext(), "绑定失败：" + ErrorCodeUtils.getErrorStrFromdb(erro_code));
                finish();
            }
        });
    }

    /**
     * 显示绑定成功
     */
    private void showBindSuccess() {
        // Confirming also finishes NewAddDeviceActivity through its static activity field when
        // that field is set, so both screens close together.
        mSweetAlertDialogUtils.choose_dialog_pub("success", "绑定成功", "请到主界面查看设备状态", "确认", null, new SweetAlertDialogCallback() {
            @Override
            public void click_confirm() {
                if (NewAddDeviceActivity.activity != null) {
                    NewAddDeviceActivity.activity.finish();
                }
                finish();
            }

            @Override
            public void click_cancel() {

            }
        });
    }


    /**
     * 设备解绑
     */
    private void unBindDeviceInfo() {
        // The reply string picks how the bind proceeds: text containing "Auth" keeps the current
        // key, and any other text clears it. A non-zero code only shows a toast and stops.
        Business.getInstance();
        Handler.Callback callback = new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                String info = (String) msg.obj;
                if (msg.what != 0) {
                    showToast("unBindDeviceInfo failed");
                    LogUtils.d(TAG, info);
                    return true;
                }
                if (info.contains("Auth")) {
                    bindDevice();
                } else if (info.contains("RegCode")) {
                    key = "";
                    bindDevice();
                } else {
                    key = "";
                    bindDevice();
                }


                return true;
            }

        };
        // The Handler wraps the callback above, so the reply is handled by callback.handleMessage.
        Business.getInstance().unBindDeviceInfo(deviceSN, new Handler(callback), this);
    }

    /**
     * In unicast mode the device is initialised by MAC and IP, and a failure ends the attempt
     * through deviceInitByIPFailed. In multicast mode the key is cleared and the device's status
     * decides the step. Status 0 and status 2 report success at once without calling the SDK.
     * Status 1 calls initDevice, whose failure triggers the unicast retry. Any other status posts
     * no message, so the flow waits there.
     */
    public void initDevice(DeviceInitInfo deviceInfo, int iniMode) {
        if (iniMode == INITMODE_UNICAST) {
            Business.getInstance().initDeviceByIP(deviceInfo.mMac, deviceInfo.mIp, key, new Handler() {
                public void handleMessage(Message msg) {
                    String retObject = (String) msg.obj;
                    if (msg.what != 0) {
                        mHandler.obtainMessage(deviceInitByIPFailed, retObject).sendToTarget();
                        return;
                    }

                    mHandler.obtainMessage(deviceInitSuccess, retObject).sendToTarget();

                }
            });
        } else {
            int status = deviceInfo.mStatus;
            key = "";

            switch (status) {
                case 0:
                    Business.getInstance();
                    mHandler.obtainMessage(deviceInitSuccess, "inner, go bind without key").sendToTarget();
                    break;
                case 2:
                    //认为是无线内网传入的key
                    Business.getInstance();
                    mHandler.obtainMessage(deviceInitSuccess, "Inner, go bind with key").sendToTarget();
                    break;
                case 1:
                    Business.getInstance().initDevice(deviceInfo.mMac, key, new Handler() {
                        public void handleMessage(Message msg) {
                            String retObject = (String) msg.obj;
                            if (msg.what != 0) {
                                mHandler.obtainMessage(deviceInitFailed, retObject).sendToTarget();
                                return;
                            }
                            mHandler.obtainMessage(deviceInitSuccess, retObject).sendToTarget();
                        }
                    });


                    break;
            }
        }
    }

    /**
     * Runs the password check on the TaskPoolHelper pool, off the caller's thread, and reports the
     * result to the given handler.
     */
    public void checkPwdValidity(String deviceId, String pwd, Handler handler) {
        CheckPwdValidityTask checkPwdValidityTask = new CheckPwdValidityTask(deviceId, pwd, handler);
        TaskPoolHelper.addTask(checkPwdValidityTask);
    }


    class CheckPwdValidityTask extends TaskPoolHelper.RunnableTask {
        private String deviceId;
        private String pwd;
        private Handler handler;

        public CheckPwdValidityTask(String deviceId, String pwd, Handler handler) {
            super("real");
            this.deviceId = deviceId;
            this.pwd = pwd;
            this.handler = handler;
        }

        @Override
        public void run() {
            // A result of 0 is reported as deviceInitSuccess; any other value is reported as
            // deviceInitByIPFailed, and both go to the supplied handler, not to mHandler.
            int result = Business.getInstance().checkPwdValidity(deviceId, pwd, LechangeWifiConfigActivity.this);
            if (result == 0) {
                handler.obtainMessage(deviceInitSuccess, "checkPwdValidity success").sendToTarget();
            } else {
                handler.obtainMessage(deviceInitByIPFailed, "checkPwdValidity failed").sendToTarget();
            }
        }
    }

    /**
     * Fired 10 s after configWifi to start the first online check; message 1000 cancels it if
     * pairing succeeds before then.
     */
    private Runnable progressPoll = new Runnable() {
        @Override
        public void run() {
            mHandler.obtainMessage(startPolling).sendToTarget();
        }
    };

    /**
     * The 60 s pairing timeout; stopConfig removes it again, so it fires only when nothing earlier
     * stopped pairing.
     */
    private Runnable progressRun = new Runnable() {

        @Override
        public void run() {// 超时则结束配网
            stopConfig();
        }
    };

    @Override
    public void configWifi() {
        // The dialog stays up until a failure branch or the bind result dismisses it.
        showLoading("配置中...");
        String encrypt = this.getWifiCapabilities(wifiSsid);
        this.mHandler.postDelayed(this.progressRun, PROGRESS_TIMEOUT_TIME);
        // Both timers go on mHandler, so onDestroy clears them together with any pending poll
        // message.
        this.mHandler.postDelayed(this.progressPoll, PROGRESS_DELAY_TIME);
        //开始配网
        LCOpenSDK_ConfigWifi.configWifiStart(deviceSN.toUpperCase(), wifiSsid, wifipasswd, encrypt, this.mHandler);
    }

    @Override
    public void showLoading(String msg) {
        show_loaddialog(msg);

    }

    @Override
    public void dismissLoading() {
        dis_miss_loaddialog();
    }

    @Override
    public void onDestroy() {
        // Removes every queued poll, timer and step message so none runs after the activity is
        // destroyed; the SDK broadcast is stopped as well.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        LCOpenSDK_ConfigWifi.configWifiStop();
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        BaseUtils.showShortToast(this, msg);
    }
}
