/*
 * Hosts a device control page in a JsBridge WebView, loads it from a locally stored plugin bundle,
 * and exposes native services to the page's JavaScript through named bridge handlers. Startup runs
 * through the message handler in order: onCreate calls initData, init_pandevice posts
 * INIT_DEVICESUB_COMPILE, and init_other_device either loads a developer path or asks
 * PluginManager to check and download the plugin. EventUpdatePluginBean events then lead to
 * LOAD_VIEW, then choose_load, then loadWebView, which registers the handlers before loading the
 * URL. Device pushes from the downstream channel, subscription events and BLE listeners all reach
 * the page through topic_data_to_web. Replies to the page are JSON strings built by baseReturnData
 * or baseReturnData_serverdata.
 */
package com.belderix.sytenia.aep.living.page.device;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.iot.aep.component.router.Router;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iotx.linkvisual.media.LinkVisualMedia;
import com.norvidor.datapassthroughv2.BLNetworkParser;
import com.norvidor.datapassthroughv2.SmartCtrlUtils;
import com.norvidor.datapassthroughv2.data.ScanDevice;
import com.brarovel.multichannepackaging.AppInfoConstans;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.MultData;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener;
import com.jsbridge.BridgeHandler;
import com.jsbridge.BridgeWebView;
import com.jsbridge.BridgeWebViewClient;
import com.jsbridge.CallBackFunction;
import com.belderix.sytenia.aep.living.page.account.DeviceDetailsActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.main.DownStreamCallback;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.page.utils.WifiUtils;
import com.belderix.sytenia.aep.living.page.x7video.X7BLEDataTools;
import com.belderix.sytenia.aep.living.page.x7video.X7BLEDataToolsKt;
import com.belderix.sytenia.aep.living.page.x7video.X7BLETools;
import com.belderix.sytenia.aep.living.page.x7video.retrofit.ApiHelper;
import com.belderix.sytenia.aep.living.page.x7video.videocall.X7VideoActivity;
import com.belderix.sytenia.aep.living.service.UserService;
import com.belderix.sytenia.aep.living.smartctrl.SmartCtrlControlCenter;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.DownloadManager.DownLoaderTask;
import com.belderix.sytenia.aep.living.utils.DownloadManager.WebJsUpdataManager;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.EventUpdatePluginBean;
import com.belderix.sytenia.aep.living.utils.PluginManager;
import com.belderix.sytenia.aep.living.utils.RxUtils;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogUtils;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.view.NewHtmlAdapter;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventNickNameMessage;
import com.belderix.sytenia.aep.utils.EventSubscribeData;
import com.belderix.sytenia.aep.utils.InputDialogCallback;
import com.my.mymvvm.base.BaseApplication;
import com.my.mymvvm.base.utils.GsonUtils;
import com.my.mymvvm.common.helper.ARouterJumperHelperKt;
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog;
import com.my.mymvvm.common.utils.SSLHelper;
import com.ruffian.library.RTextView;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.synevia.sdk.fog.helper.Configuration;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Map;

import library.common.other.SharedPrefsUtil;
import library.net.retrofit.util.DateJsonParseStatic;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Besides being the page host, the activity is the click listener for the title-bar views and a
 * subscriber registered with UserService, which hands it pushed device data through
 * sendSubscribeData.
 */
public class WebControl extends BaseActivity implements View.OnClickListener, OnEventSubscribeListener {
    /**
     * Request code for the image chooser started in onShowFileChooser; onActivityResult matches it
     * before delivering the picked file to the pending WebView callback.
     */
    private static final int FILECHOOSER_RESULTCODE_5 = 12;

    public static String TAG = "WebControl";

    /**
     * Topics that onDestroy passes one by one to unSubscrbietopic, but only when the stored
     * Channel preference is "livingChannel", the same condition that makes init_other_device
     * register the downstream listener.
     */
    String[] topic = new String[]{"/thing/properties",   //主题数据
            "/thing/events", "/thing/status"};
    private RTextView faild_back;
    private TextView faild_tip;
    private RelativeLayout load_faild_page;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted here run
     * on the main thread; server callbacks use it to answer bridge calls from that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Appended unchanged to the local file URL in choose_load, so it must already carry its own
     * leading "?" or "#" if the page expects one; a missing extra becomes "" so nothing is
     * appended.
     */
    private String routerParams = "";
    private BridgeWebView mMyBridgeWebView;
    private LinearLayout actionbar_back;
    private RelativeLayout mContentView;
    private WebJsUpdataManager mWebJsUpdataManager;
    private TextView actionbar_title;
    /**
     * Stays true until a plugin event reports a download error or the requested plugin finishes.
     * While it is true, delay_work posts LOAD_VIEW, so the page is loaded from whatever is on disk
     * when the wait set by delaydo_work ends.
     */
    private boolean isgetwebjsbridgetimeout = true;
    /**
     * Message codes for the handler below; NEED_UPDATE carries the download URL as a String in
     * msg.obj, the others carry nothing that is read.
     */
    private static final int NEED_UPDATE = 100;
    private static final int LOAD_VIEW = 101;
    private static final int UPDATA_SUCCESS = 102;


    /**
     * Posted by timer_task when the timer started in init_pandevice fires before init_other_device
     * pauses it.
     */
    private static final int INIT_DEVICE_MODEL_TIMEOUT = 201;
    private static final int INIT_DEVICESUB_COMPILE = 204;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together by checkFilePermission, although only the write
     * permission is checked before asking and only the first grant result is read afterwards.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Set in initData and cleared in onDestroy only when it still points to this instance, so
     * destroying an older WebControl does not wipe the reference held by a newer one.
     */
    public static WebControl activity;
    private UserDevicesBean mUserDevicesBean;
    private LinearLayout loadfaild_back;

    ValueCallback<Uri[]> umUploadMessages;
    private WebChromeClient.FileChooserParams mfileChooserParams;


    private ProgressBar mProgressBar;

    private String address;
    private String style;
    /**
     * Callback of the most recent loadPlugin call. It is answered at once when the plugin is
     * already on disk, or later in the plugin Event once the key stored in reloadAdddress finishes
     * downloading.
     */
    private CallBackFunction functionLoadPlugin;
    private RTextView refreshView;


    private ScanDevice scanDevice;
    private RelativeLayout title_bar;
    private RelativeLayout title_rl;
    private View title_line;

    /**
     * One-shot flag. The first bridge call that reaches needshowTitle makes the title bar visible.
     * nativeSignal sets it to true first, so after that the page's own titleBar choice is not
     * overridden.
     */
    private boolean getWebFirstRequest = false;
    private String user_telephone = "";
    /**
     * Plugin key asked for by loadPlugin that was not yet on disk; the plugin Event compares
     * finished downloads against it to answer functionLoadPlugin.
     */
    private String reloadAdddress;
    private BottomTipDialog webuseSweetAlertDialog;
    /**
     * Starts as the allDeviceData string extra and is then replaced by its fastjson parse result,
     * which getDeviceInfo returns to the page as its data field.
     */
    private Object allDeviceData;

    /**
     * Thing model of the current product, taken from the local database or fetched from the server
     * by get_device_tsl; it stays null until one of those succeeds, and getProductTsl returns it
     * as it stands.
     */
    private Object device_tsl;

    /**
     * The WeakReference is dereferenced at once, so the Handler receives the callback object
     * itself. Each case runs on the main thread, and returning true marks every message as
     * handled, including unknown codes.
     */
    private Handler handler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case NEED_UPDATE:
                    LogPlus.i(" NEED_UPDATE ");
                    dis_miss_loaddialog();
                    show_updata((String) msg.obj);
                    break;
                case LOAD_VIEW:
                    LogPlus.i(" LOAD_VIEW ");
                    dis_miss_loaddialog();
                    choose_load();
                    break;
                case UPDATA_SUCCESS:
                    LogPlus.i(" UPDATA_SUCCESS ");
                    show_need_kill();
                    break;
                case INIT_DEVICE_MODEL_TIMEOUT:
                    LogPlus.i(" INIT_DEVICE_MODEL_TIMEOUT ");
                    init_pandevicetimeout();
                    break;
                case INIT_DEVICESUB_COMPILE:
                    LogPlus.i(" INIT_DEVICESUB_COMPILE ");
                    init_other_device();
                    break;
                default:
                    break;
            }
            return true;
        }
    }).get());

    /**
     * Linear search with String.equals on each element; a null target returns false, while a null
     * element would throw. getServerData uses it to test whether an api name is in smartCtrlApi,
     * e.g. "/appDevice/smartCtrl/device/queryTime" returns true.
     */
    public static boolean useLoop(String[] array, String target) {
        for (String item : array) {
            if (item.equals(target)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webcontrol);
        initview();
        UserService.getInstance().addOnEventSubscribeListener(this);
        initLoadSerView(mContentView);
        onRetryClick();
    }

    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        initData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNickNameMessage event) {
        actionbar_title.setText(event.getNickName());
    }


    /**
     * Called at the start of most data handlers, so the title bar becomes visible on the first
     * page request unless nativeSignal has already set the flag.
     */
    private void needshowTitle() {
        if (!getWebFirstRequest) {
            title_bar.setVisibility(View.VISIBLE);
            getWebFirstRequest = true;
        }
    }


    @Override
    public void onDestroy() {
        // Reset so that a later initBLEDevice on a new instance registers fresh listeners instead
        // of logging that BLE is already set up.
        isBleInited = false;
        UserService.getInstance().removeOnEventSubscribeListener(this);
        if (SharedPrefsUtil.getInstance().getValue("share_data_test", "Channel", "iotChannel").equals("livingChannel")) {
            for (int i = 0; i < topic.length; i++) {
                unSubscrbietopic(topic[i]);
            }
        }
        dis_miss_loaddialog();
        EventBus.getDefault().unregister(this);

        if (webuseSweetAlertDialog != null && webuseSweetAlertDialog.isShowing()) {
            webuseSweetAlertDialog.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mDownstreamListener != null) {
            MobileChannel.getInstance().unRegisterDownstreamListener(mDownstreamListener);
        }
        destroyWebView();
        clearWebView();
        // isBleDevice becomes true only inside initBLEDevice, which runs after the page calls
        // initBluetooth, so pages that never use BLE leave the shared BLE tools alone.
        if (isBleDevice) {
            destroyBLE();
        }
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * destroy ble
     */
    private void destroyBLE() {
        if (bleScanListener != null) {
            X7BLETools.Companion_2.getInstance().removeBLEScanListener(bleScanListener);
        }
        if (bleWriteResultListener != null) {
            X7BLETools.Companion_2.getInstance().removeBLEWriteListener(bleWriteResultListener);
        }
        if (bleListener != null) {
            X7BLETools.Companion_2.getInstance().removeBLEListener(bleListener);
        }
        LogUtils.i("destroy x7ble");
        X7BLETools.Companion_2.getInstance().destroy();

    }

    /**
     * 销毁 webview
     */
    private void destroyWebView() {
        // Child views, history and the disk cache are cleared before destroy; after destroy the
        // WebView must not be used again, which is why onDestroy calls this only once at the end.
        if (mMyBridgeWebView != null) {
            mMyBridgeWebView.removeAllViews();
            mMyBridgeWebView.clearHistory();
            mMyBridgeWebView.clearCache(true);
            mMyBridgeWebView.destroy();
            LogPlus.i(TAG, "清除缓存完成 destroyWebView ");
        }
    }

    /**
     * 清除cookie和cache
     */
    private void clearWebView() {
        // CookieManager is process-wide, so removing all cookies here also affects every other
        // WebView in the app; the two deleteDatabase calls remove the WebView database files from
        // the app's data directory.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
        LogPlus.i(TAG, "清除缓存完成 clearWebView");
    }

    /**
     * Reads every intent extra, and for platform "10" devices also requires a ScanDevice extra,
     * then starts TSL loading and the plugin pipeline through init_pandevice. It must run after
     * initview because it writes to actionbar_title.
     */
    private void initData() {
        LogPlus.i(TAG, "init data in");
        activity = this;
        mSweetAlertDialogUtils = new SweetAlertDialogUtils(WebControl.this);
        // The device_info extra is cast to UserDevicesBean only when it is not equal to the empty
        // string; otherwise mUserDevicesBean keeps its previous value.
        if (!getIntent().getExtras().getSerializable("device_info").equals("")) {
            mUserDevicesBean = (UserDevicesBean) getIntent().getExtras().getSerializable("device_info");
        }
        if (mUserDevicesBean != null) {
            LogPlus.i(TAG, " device_info  H55555 界面 :" + mUserDevicesBean.toString());
            // Platform "10" devices are driven through SmartCtrlUtils and need the ScanDevice for
            // their MAC address; without it the activity shows a toast and finishes before any
            // page is loaded.
            if (mUserDevicesBean.getPlatform().equals("10")) {
                scanDevice = (ScanDevice) getIntent().getExtras().getSerializable("scanDevice");
                if (scanDevice == null) {
                    BaseUtils.showShortToast(WebControl.this, "获取设备信息失败，请稍后重试");
                    finish();
                    return;
                }
                getSmartDeviceVersion();
            }
            // The identity info and the thing model are requested before the page loads, so that
            // getProductTsl can answer from device_tsl once the page asks.
            UserDeviceServer.getInstance().getIdentyInfo();
            get_device_tsl();
            actionbar_title.setText(mUserDevicesBean.getNickName());
        }
        // address is the plugin key given to PluginManager and also the first path segment of the
        // local page URL built in choose_load.
        address = getIntent().getExtras().getString("address");
        style = getIntent().getExtras().getString("style");
        routerParams = getIntent().getStringExtra("routerParams");
        if (routerParams == null) {
            routerParams = "";
        }
        allDeviceData = getIntent().getExtras().getString("allDeviceData");
        // The string extra is replaced by its parsed form so that getDeviceInfo embeds it as a
        // JSON value rather than a quoted string.
        allDeviceData = JSONObject.parse((String) allDeviceData);
        LogPlus.i("allDeviceData : " + allDeviceData);
        LogPlus.i("projectidId : " + SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", ""));
        // Starts the startup chain and the storage permission request; the update manager is
        // created last and is first used in show_updata.
        init_pandevice();
        checkFilePermission(this);
        mWebJsUpdataManager = new WebJsUpdataManager(WebControl.this);
    }

    private X7BLETools.BLEListener bleListener;
    private X7BLETools.BLEWriteResultListener bleWriteResultListener;
    private X7BLETools.BLEScanListener bleScanListener;
    /**
     * API paths that getServerData sends to SmartCtrlControlCenter instead of the HTTP server when
     * the request's platform is "10".
     */
    private String[] smartCtrlApi = {"/appDevice/smartCtrl/device/setTime", "/appDevice/smartCtrl/device/passthrought", "/appDevice/smartCtrl/device/queryTime", "/appDevice/smartCtrl/device/deleteTime"};
    private Boolean isBleDevice = false;
    private Boolean isBleInited = false;
    /**
     * Only the latest sendBluetoothData callback is kept, so when writes overlap, each write
     * result reported by writeDataResult answers whichever call came last.
     */
    private CallBackFunction BLEWriteCallBackfunction;
    /**
     * 是否控制Back键
     */
    private Boolean H5BackControl = false;
    private CallBackFunction BLEScanCallBackfunction;

    /**
     * Builds three listeners that forward BLE activity to the page, registers them with the shared
     * X7BLETools instance and then registers the BLE bridge handlers. isBleInited makes repeated
     * initBluetooth calls a no-op apart from a log line.
     */
    private void initBLEDevice() {
        isBleDevice = true;
        if (!isBleInited) {
            bleListener = new X7BLETools.BLEListener() {
                @Override
                public void notify(byte[] values, String mac) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("hexString", X7BLEDataToolsKt.toHexString(values));
                    // Notifications from the device become {"hexString": ...} under the
                    // bluetoothData topic, tagged with this device's iotId.
                    topic_data_to_web(X7BLETools.topics.INSTANCE.getBluetoothData(), mUserDevicesBean.getIotId(), jsonObject.toString());
                }

                @Override
                public void broadcast(byte[] values, String mac, String record) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("hexString", X7BLEDataToolsKt.toHexString(values));
                    jsonObject.put("name", record);
                    // Advertisement packets carry the record name and an empty iotId, since they
                    // are not tied to the device this page controls.
                    topic_data_to_web(X7BLETools.topics.INSTANCE.getBluetoothBroadCast(), "", jsonObject.toString());
                }

                @Override
                public void blestatus(String mode, String mac) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("connected", mode);
                    // Connection changes pass the mode string given by X7BLETools as "connected"
                    // under the bluetoothStatus topic.
                    topic_data_to_web(X7BLETools.topics.INSTANCE.getBluetoothStatus(), mUserDevicesBean.getIotId(), jsonObject.toString());
                }
            };
            bleWriteResultListener = new X7BLETools.BLEWriteResultListener() {
                @Override
                public void writeDataResult(int code, String message) {
                    // Write results are posted to the UI thread before the stored callback runs,
                    // whereas scan results are passed to BLEScanCallBackfunction on whatever
                    // thread scanResult is called from.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (BLEWriteCallBackfunction != null) {
                                BLEWriteCallBackfunction.onCallBack(baseReturnData(code, "", message));
                            }
                        }
                    });
                }
            };

            bleScanListener = new X7BLETools.BLEScanListener() {
                @Override
                public void scanResult(int mode, String data) {
                    if (BLEScanCallBackfunction != null) {
                        BLEScanCallBackfunction.onCallBack(baseReturnData(mode, "", data));
                    }
                }
            };
            X7BLETools.Companion_2.getInstance().addBLEListener(bleListener);
            X7BLETools.Companion_2.getInstance().addBLEWriteListener(bleWriteResultListener);
            X7BLETools.Companion_2.getInstance().addBLEScanListener(bleScanListener);
            isBleInited = true;
            initBLERegister();
        } else {
            LogUtils.i("alery init ble");
        }
    }

    /**
     * Handlers registered here exist only after the page's first successful initBluetooth call;
     * calls made before then reach the default handler.
     */
    private void initBLERegister() {
        // 查询蓝牙连接状态
        mMyBridgeWebView.registerHandler("getBluetoothStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getBluetoothStatus, data from web = " + data);
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String mac = mDateJsonParse.getStringDate(params, "mac");
                JSONObject jsonObject = new JSONObject();
                // The page receives "1" or "0" as strings, not booleans, inside a 200 reply.
                if (X7BLETools.Companion_2.getInstance().checkConnect(mac)) {
                    jsonObject.put("isConnected", "1");
                } else {
                    jsonObject.put("isConnected", "0");
                }
                function.onCallBack(baseReturnData(200, jsonObject.toString()));
            }
        });

        // 蓝牙连接操作
        mMyBridgeWebView.registerHandler("bluetoothOperation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = bluetoothOperation, data from web = " + data);
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String mac = mDateJsonParse.getStringDate(params, "mac");
                String connectMode = mDateJsonParse.getStringDate(params, "connect");
                // Rejects a missing or empty MAC with code -1 before touching the BLE tools.
                if (TextUtils.isEmpty(mac)) {
                    function.onCallBack(baseReturnData(-1, "", "mac地址不能为空"));
                    return;
                }
                // Replies 200 as soon as the operation is handed to X7BLETools; the outcome
                // reaches the page later through the bluetoothStatus topic.
                X7BLETools.Companion_2.getInstance().OperateBLE(mac, connectMode);
                function.onCallBack(baseReturnData(200, ""));
            }
        });
        mMyBridgeWebView.registerHandler("sendBluetoothData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = sendBluetoothData, data from web = " + data);
                // The callback is stored before validation, so an empty-data call replaces the
                // stored callback even though it is answered at once with -1.
                BLEWriteCallBackfunction = function;
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String sendData = mDateJsonParse.getStringDate(params, "data");
                if (TextUtils.isEmpty(sendData)) {
                    function.onCallBack(baseReturnData(-1, "", "data不能为空"));
                    return;
                }
                // On success there is no direct reply; the answer comes from writeDataResult. The
                // hex string is turned into raw bytes first, e.g. "0A1B" gives the two bytes 0x0A
                // and 0x1B.
                X7BLETools.Companion_2.getInstance().writeBLEData(X7BLEDataToolsKt.hexToByteArray(sendData));
            }
        });
        //scan
        mMyBridgeWebView.registerHandler("bluetoothScan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = bluetoothScan, data from web = " + data);
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String scanType = mDateJsonParse.getStringDate(params, "scan");
                if (TextUtils.isEmpty(scanType)) {
                    function.onCallBack(baseReturnData(-1, "", "扫描参数不能为空"));
                    return;
                }
                BLEScanCallBackfunction = function;
                // "0" stops scanning; any other non-empty value clears the name filter with an
                // empty array and starts a scan whose results go to the stored scan callback.
                if (scanType.equals("0")) {
                    //停止
                    X7BLETools.Companion_2.getInstance().scanCancel();
                } else {
                    X7BLEDataTools.Companion.getInstance().setBleScanName(new String[0]);
                    X7BLETools.Companion_2.getInstance().scanX7Device();

                }
            }
        });

        // For platform "1" products listed in HAS_LINKVISION_PKS, the video link is pre-connected
        // by iotId so that a later jump to the video page can start faster.
        if (mUserDevicesBean.getPlatform().equals("1") && Arrays.asList(X7BLEDataTools.Companion.getInstance().getHAS_LINKVISION_PKS()).contains(mUserDevicesBean.getProductKey())) {
            LinkVisualMedia.getInstance().preConnectByIotId(mUserDevicesBean.getIotId(), 0);
        }
    }

    /**
     * Asks the platform "10" SDK for the firmware version on a new thread, because requestDispatch
     * blocks, and handles the answer on the main thread while the activity lifecycle binding is
     * active. The single-element array lets the anonymous observer store the parsed version.
     */
    private void getSmartDeviceVersion() {
        final String[] version = {""};
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The MAC comes from the ScanDevice checked in initData, so this runs only after
                // that null check has passed.
                String deviceInfoStr = SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.getFirmwareVersion(scanDevice.mac));
                emitter.onNext(deviceInfoStr);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String deviceInfoStr) {
                        LogPlus.i(TAG, "version:" + deviceInfoStr);
                        version[0] = DateJsonParseStatic.getStringDate(deviceInfoStr, "version");
                        // An empty version string skips the check. Otherwise the value is compared
                        // numerically, e.g. "10023" triggers the low-version toast and "10024"
                        // does not.
                        if (!"".equals(version[0]) && Integer.parseInt(version[0]) < 10024) {
                            // onNext already runs on the main thread through observeOn, so
                            // runOnUiThread runs the toast at once.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    BaseUtils.showShortToast(WebControl.this, "设备版本过低，不支持操作");
                                }
                            });
                        }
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
     * The archive is downloaded into the local web-js directory that choose_load later reads from;
     * nothing starts once the activity is finishing.
     */
    private void doDownLoadWork(String url) {
        String webjsadress = mManagerLocalAdress.getWebjsadress();
        LogPlus.i(TAG, "url:" + url + "outpath:" + webjsadress);
        if (!isFinishing())

            new DownLoaderTask(url, webjsadress, WebControl.this).execute();
    }

    /**
     * Called through the base class after the downloaded zip is deleted; the UPDATA_SUCCESS
     * message leads to show_need_kill, which reloads the page from disk.
     */
    @Override
    public void after_deleteZip() {
        BaseUtils.sendMessage(handler, UPDATA_SUCCESS, "");
    }

    /**
     * Deletes any old archive in the web-js directory before downloading the new one, so the
     * downloader does not find a stale zip at the output path.
     */
    private void show_updata(String apkAddress_url) {
        // 先删除
        mWebJsUpdataManager.deletezipfile(mManagerLocalAdress.getWebjsadress());
        doDownLoadWork(apkAddress_url);
    }

    /**
     * Stops the timer, hides the loading dialog and offers a dialog whose confirm and cancel
     * buttons both finish the activity; no dialog is shown while finishing.
     */
    private void init_pandevicetimeout() {
        timer_pause();
        dis_miss_loaddialog();
        if (!isFinishing())
            mSweetAlertDialogUtils.choose_dialog(1, "设备初始化异常", "请点击\"确认\"后重新进入", false, new SweetAlertDialogCallback() {
                @Override
                public void click_confirm() {
                    finish();
                }

                @Override
                public void click_cancel() {
                    finish();
                }

            });
    }

    /**
     * Starts a 30-unit timer and posts INIT_DEVICESUB_COMPILE straight away; init_other_device
     * pauses that timer on arrival, so the timeout dialog appears only if that message is not
     * handled before the timer ends.
     */
    private void init_pandevice() {
        timer_start(30, false);
        BaseUtils.sendMessage(handler, INIT_DEVICESUB_COMPILE, "");
    }

    /**
     * Downstream topics get a "/app/down" prefix, e.g. "/thing/properties" becomes
     * "/app/down/thing/properties", and the payload's iotId is lifted out so the page can tell
     * devices apart.
     */
    private void initdownstream() {
        LogPlus.i(TAG, "init downstream");
        mDownstreamListener = registerDowmstreamlistener(new DownStreamCallback() {
            @Override
            public void downstreamdata(String topic, String data) {
                LogPlus.i(TAG, "接收到Topic = " + topic + ", data=" + data);
                String webTopic = "/app/down" + topic;
                String webiotid = mDateJsonParse.getStringDate(data, "iotId");
                topic_data_to_web(webTopic, webiotid, data);
            }
        });
    }

    /**
     * Kept so that onDestroy can unregister the same listener from MobileChannel; it stays null
     * unless the channel preference is "livingChannel".
     */
    IMobileDownstreamListener mDownstreamListener;

    /**
     * In developer mode the page is loaded straight from dev_path and the plugin download is
     * skipped. Otherwise a 30-unit fallback is armed for delay_work, a loading dialog is shown and
     * PluginManager is asked to check and download the plugin named by address.
     */
    private void init_other_device() {
        timer_pause();
        if (SharedPrefsUtil.getInstance().getValue("share_data_test", "Channel", "iotChannel").equals("livingChannel")) {
            initdownstream();
        }
        if (SharedPrefsUtil.getInstance().getBooleanValue("share_data_test", "is_dev", false)) {
            loadWebView(SharedPrefsUtil.getInstance().getValue("share_data_test", "dev_path", ""));
        } else {
            delaydo_work(30);
            show_loaddialog("获取数据中...");
            PluginManager.getInstance().checkPathAndDownload(address);
        }
    }


    /**
     * 插件相应的监听入口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventUpdatePluginBean event) {
        if (event != null) {
            String pluginKey = event.getPluginKey();
            int updateProgress = event.getUpdateProgress();
            boolean finish = event.isUpdateFinish();
            if (!finish && updateProgress >= 0) {
                LogPlus.i(" 资源文件下载中  ");
                show_loaddialog("资源文件下载中:" + updateProgress + "%");
            } else if (!finish && updateProgress < 0) {
                isgetwebjsbridgetimeout = false;
                dis_miss_loaddialog();
                if (!PluginManager.getInstance().isWebPathExists(pluginKey)) {
                    loadfaild(EventUpdatePluginBean.EventErrorMap.getErrorStr(updateProgress));
                } else {
                    if (updateProgress == -408) {
                        LogPlus.i(" progress==-408  ");
                        BaseUtils.sendMessage(handler, LOAD_VIEW, "");
                    } else
                        loadfaild(EventUpdatePluginBean.EventErrorMap.getErrorStr(updateProgress));
                }
            } else if (finish) {
                LogPlus.i(" updateFinish ");
                PluginManager.getInstance().updateLocalDefaultHtmlPageVersion(pluginKey);
                if (pluginKey.equals("source")) {
                    if (!address.equals("source")) {
                        PluginManager.getInstance().checkPathAndDownload(address);
                    }
                } else if (pluginKey.equals(address)) {
                    isgetwebjsbridgetimeout = false;
                    BaseUtils.sendMessage(handler, LOAD_VIEW, "");
                    LogPlus.i(" BaseUtils.sendMessage(handler,LOAD_VIEW ");
                } else if (pluginKey.equals(reloadAdddress)) {
                    LogPlus.i(" reloadAdddress ");
                    if (functionLoadPlugin != null) {
                        functionLoadPlugin.onCallBack(baseReturnData(200, ""));
                    }
                }
                dis_miss_loaddialog();
                LogPlus.e("文件资源下载完成");
                load_faild_page.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the failure page with the given text; its two back controls only finish the activity,
     * while the separate refresh button set up in initview retries the download.
     */
    private void loadfaild(String tip) {
        dis_miss_loaddialog();
        load_faild_page.setVisibility(View.VISIBLE);
        LogPlus.i("设置错误界面显示!" + (load_faild_page.getVisibility() == View.VISIBLE));
        faild_tip.setText(tip);
        faild_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                finish();

            }
        });
        loadfaild_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void timer_task() {
        BaseUtils.sendMessage(handler, INIT_DEVICE_MODEL_TIMEOUT, "");
    }

    @Override
    public void delay_work() {
        if (isgetwebjsbridgetimeout)
            BaseUtils.sendMessage(handler, LOAD_VIEW, "");
    }

    /**
     * Binds the shared title-bar views from the home module and the page's own views, and
     * registers with EventBus before any plugin event can be posted. The title bar starts hidden.
     */
    private void initview() {
        initView();
        EventBus.getDefault().register(this);
        mContentView = (RelativeLayout) findViewById(R.id.mContentView);
        title_rl = (RelativeLayout) findViewById(com.my.module.home.R.id.title_rl);
        //隐藏外部标题栏
        title_line = findViewById(com.my.module.home.R.id.title_line);
        title_line.setVisibility(View.GONE);
        title_bar = (RelativeLayout) findViewById(R.id.webControlTitle);
        title_rl.setBackgroundColor(Color.parseColor("#f6f6f6"));
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_right = (ImageView) findViewById(com.my.module.home.R.id.actionbar_img);
        // The phone number is read only when the inherited user info and JSON parser are both
        // available, leaving user_telephone empty otherwise.
        if (usrInfo != null && mDateJsonParse != null) {
            LogPlus.e(" userinfo: " + usrInfo);
            user_telephone = mDateJsonParse.getStringDate(usrInfo, "phone");
        }
        actionbar_right.setVisibility(View.VISIBLE);
        actionbar_right.setImageResource(R.mipmap.device_details);
        actionbar_right.setOnClickListener(this);
        title_bar.setVisibility(View.GONE);
        mMyBridgeWebView = (BridgeWebView) findViewById(R.id.test_bridge_webView);
        mProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        load_faild_page = (RelativeLayout) findViewById(R.id.load_faild_page);
        faild_tip = (TextView) findViewById(R.id.faild_tip);
        faild_back = (RTextView) findViewById(R.id.faild_back);
        loadfaild_back = (LinearLayout) findViewById(R.id.loadfaild_back);
        refreshView = (RTextView) findViewById(R.id.refreshView);

        // Refresh passes true to checkPathAndDownload and shows a loading dialog; the failure page
        // is hidden later by choose_load or by a finished download event.
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogPlus.i("设置错误界面隐藏!" + (load_faild_page.getVisibility() == View.VISIBLE));
                show_loaddialog("获取资源信息中...");
                PluginManager.getInstance().checkPathAndDownload(address, true);
            }
        });

    }

    /**
     * 检查并申请存储读写权限
     */
    public void checkFilePermission(Activity activity) {
        int permissionState = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                BaseUtils.showShortToast(this, "您拒绝了授权,导致应用无法正常使用，可以在系统设置中开启读写手机存储权限");
            }
        }
    }


    /**
     * 进行页面选择判断
     */
    private void choose_load() {
        load_faild_page.setVisibility(View.GONE);
        String pageList = SharedPrefsUtil.getInstance().getValue("PageList", address, "");
        LogPlus.i(TAG, " pageList 1 : " + pageList);
        // An empty list shows the failure page and then makes the JSONArray constructor throw, so
        // jsonArray stays null and the method returns without loading.
        if ("".equals(pageList)) {
            loadfaild("获取资源文件地址失败，请稍后重试。");
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(pageList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray == null)
            return;
        // When no entry is flagged, the plugin fields are read from an empty string and the
        // existence check below decides whether the failure page is shown.
        String defaultObject = "";
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (DateJsonParseStatic.getBoolean(jsonObject.toString(), "defaultHtml")) {
                    defaultObject = jsonObject.toString();
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String pluginPackage = DateJsonParseStatic.getStringDate(defaultObject, "pluginPackage");
        String pluginIndex = DateJsonParseStatic.getStringDate(defaultObject, "pluginIndex");
        String pluginPath = address + "/" + pluginPackage + "/" + pluginIndex;
        LogPlus.i(TAG, "TAG, pageList 2 : " + pluginPath);
        // The relative path is checked first, so a page listed in preferences but missing on disk
        // shows the failure page instead of a WebView error.
        if (!PluginManager.getInstance().isWebPathExists(pluginPath)) {
            loadfaild("获取资源文件路径失败，请稍后重试。");
            return;
        }
        String load_path = "file://" + mManagerLocalAdress.getWebjsadress() + "/" + address + "/" + pluginPackage + "/" + pluginIndex + routerParams;
        LogPlus.i(TAG, "load_path =" + load_path);
        loadWebView(load_path);
        LogPlus.e(" mBridgeWebView.loadUrl(load_path) " + load_path);

    }

    /**
     * The bridge handlers are registered before loadUrl so they exist when the page's scripts
     * start calling native code; each call replaces the chrome and view clients.
     */
    private void loadWebView(String load_path) {
        registerJavaForJs();
        registerJsForJava();
        mMyBridgeWebView.setWebChromeClient(new WebChromeClient() {

            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }

            // Returning true tells the WebView that the callback will be answered; it is stored in
            // umUploadMessages and answered in onActivityResult after the image chooser returns.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                umUploadMessages = filePathCallback;
                mfileChooserParams = fileChooserParams;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra("return-data", true);
                intent.setType("image/*");
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(Intent.createChooser(intent, "选择相册"), FILECHOOSER_RESULTCODE_5);
                return true;
            }
        });
        mMyBridgeWebView.setWebViewClient(new BridgeWebViewClient(mMyBridgeWebView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("intent://")) { // scheme 为 intent 时交给可处理的应用打开
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                intent.setSelector(null);
                            }
                            if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                                startActivityIfNeeded(intent, -1);
                            }
                            return true;
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    if (url.startsWith("http") || url.startsWith("yy://return/") || url.startsWith("yy://") || url.startsWith("file://")) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            baseShowToast("您所打开的第三方App未安装！");
                        }
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, final ClientCertRequest request) {
                if (request.getHost().contains(ApiHelper.Companion.get().getMAIN_HOST())) {
                    SSLHelper.loadCertificateAndPrivateKey(BaseApplication.application, new SSLHelper.PrivateKeyAndCert() {
                        @Override
                        public void keyAndCert(PrivateKey privateKey, X509Certificate[] chain) {
                            request.proceed(privateKey, chain);
                        }
                    });
                } else {
                    super.onReceivedClientCertRequest(view, request);
                }
            }


        });
        mMyBridgeWebView.loadUrl(load_path);
    }


    /**
     * After an update finishes, the page is rebuilt from disk through choose_load rather than
     * restarting the process.
     */
    private void show_need_kill() {
        choose_load();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILECHOOSER_RESULTCODE_5 && umUploadMessages != null) {
            if (data != null) {
                data.getStringArrayListExtra("data");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    umUploadMessages.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                } else {
                    BaseUtils.showShortToast(WebControl.this, "请用安卓5.0以上的手机操作");
                }
                umUploadMessages = null;
            } else {
                umUploadMessages.onReceiveValue(null);

            }
        }

    }

    /**
     * 封装json String格式返回string
     *
     * @return result的json形式
     */
    private String baseReturnData(int code, Object data, String... msg) {
        // 说明默认没有传入参数msg
        String message = msg.length > 0 ? msg[0] : ErrorCodeUtils.getErrorStrFromdb(code);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", code);
        jsonObject.put("data", data);
        jsonObject.put("message", message);
        return jsonObject.toString();
    }

    /**
     * 处理智能控制中心数据
     */
    private void dealSmartCtrlData(String api, String params, CallBackFunction function) {
        LogPlus.i(TAG, "deal smartctrl data:" + api + params);
        if (api != null) {
            SmartCtrlControlCenter.dealCenter(api, params, scanDevice, function);
        }
    }

    /**
     * 封装json String格式返回string
     *
     * @return result的json形式
     */
    private String baseReturnData_serverdata(int code, Object data, String... msg) {
        // 说明默认没有传入参数msg
        String message = ErrorCodeUtils.getErrorStrFromdb(code, msg);
        message = msg.length > 0 ? msg[0] : ErrorCodeUtils.getErrorStrFromdb(code);
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("data", data);
            jsonObject.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void sendSubscribeData(EventSubscribeData event) {
        String topic = event.getTag();
        String data = event.getBody();
        LogPlus.i(TAG, "接收到Topic = " + topic + ", data=" + data);
        String webTopic = "/app/down" + topic;
        String webiotid = mDateJsonParse.getStringDate(data, "iotId");
        topic_data_to_web(webTopic, webiotid, data);
    }

    /**
     * An empty pluginKey gets no reply. A plugin already on disk is answered 200 at once. A
     * missing one is recorded in reloadAdddress and downloaded, and the plugin Event answers
     * functionLoadPlugin when it finishes.
     */
    private void dealLoadPlugin(String params) {
        String pluginKey = DateJsonParseStatic.getStringDate(params, "pluginKey");
        if (!"".equals(pluginKey)) {
            if (PluginManager.getInstance().isWebPathExists(pluginKey)) {
                LogPlus.i(TAG, "source exist");
                if (functionLoadPlugin != null)
                    functionLoadPlugin.onCallBack(baseReturnData(200, ""));
                PluginManager.getInstance().getPluginDownloadPath(pluginKey);

            } else {
                reloadAdddress = pluginKey;
                PluginManager.getInstance().checkPathAndDownload(pluginKey);
            }

        }
    }

    /**
     * Registers the page-facing API handlers. Data handlers split the raw message into params and
     * request through solve_data, and most of them call needshowTitle so that the first request
     * reveals the title bar.
     */
    private void registerJavaForJs() {

        // writeCharacteristic is required. The service, notify and write UUIDs are stored in
        // X7BLEDataTools and checkBLE runs before the reply, after which initBLEDevice registers
        // the BLE handlers.
        mMyBridgeWebView.registerHandler("initBluetooth", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = initBluetooth, data from web = " + data);
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String write = mDateJsonParse.getStringDate(params, "writeCharacteristic");
                if (TextUtils.isEmpty(write)) {
                    function.onCallBack(baseReturnData(-1, "", "data不能为空"));
                    return;
                }
                X7BLEDataTools.Companion.getInstance().setServiceUUID(mDateJsonParse.getStringDate(params, "serviceUUID"));
                X7BLEDataTools.Companion.getInstance().setNotifyCharacter(mDateJsonParse.getStringDate(params, "notifyCharacteristic"));
                X7BLEDataTools.Companion.getInstance().setWriteCharacter(mDateJsonParse.getStringDate(params, "writeCharacteristic"));
                X7BLETools.Companion_2.getInstance().checkBLE();
                function.onCallBack(baseReturnData(200, "成功"));
                initBLEDevice();
            }
        });

        //加载前，调用此接口保证所需资源为最新
        mMyBridgeWebView.registerHandler("loadPlugin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = loadPlugin, data from web = " + data);
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                functionLoadPlugin = function;
                dealLoadPlugin(params);
            }
        });

        //ping控制入口
        mMyBridgeWebView.registerHandler("debugPing", new BridgeHandler() {
            // Echoes the params "input" value back as data, which lets the page test the bridge
            // round trip.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = debugPing, data from web = " + data);
                needshowTitle();
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                Object input = mDateJsonParse.getObject(params, "input");
                function.onCallBack(baseReturnData(200, input));
            }
        });

        //    获取设备信息接口
        mMyBridgeWebView.registerHandler("getDeviceInfo", new BridgeHandler() {
            // Returns the device data parsed in initData from the intent extra, not a fresh server
            // query.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getDeviceInfo, data from web = " + data);
                needshowTitle();
                function.onCallBack(baseReturnData(200, allDeviceData));
            }
        });

        // Answers from the device_tsl cache only, so a page asking before get_device_tsl has
        // finished receives null data.
        mMyBridgeWebView.registerHandler("getProductTsl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getProductTsl, data from web = " + data);
                needshowTitle();
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String request = solve_data.getRequest();
                function.onCallBack(baseReturnData(200, device_tsl));
            }
        });


        //   获取设备属性值(云端)
        mMyBridgeWebView.registerHandler("getDeviceProperties", new BridgeHandler() {
            // The raw bridge message, not just params, is sent to the server. The reply's array of
            // {attribute, value, gmtModified} becomes a map, e.g.
            // [{"attribute":"Power","value":1,"gmtModified":9}] gives
            // {"Power":{"time":9,"value":1}}. A parse error keeps the entries already added.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getDeviceProperties, data from web = " + data);
                needshowTitle();
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String request = solve_data.getRequest();
                UserDeviceServer.getInstance().getMyDeviceProperties(data, new UserDeviceServerCallBack() {
                    @Override
                    public void reqsuccess(final int code, final String result) {
                        LogPlus.i(TAG, "get device propertie:" + result);
                        LogPlus.i(NewHtmlAdapter.TAG, "get getDeviceProperties propertie data: " + result);
                        org.json.JSONObject allProps = new org.json.JSONObject();
                        final JSONArray deviceArrayData;
                        try {
                            String data1 = mDateJsonParse.getStringDate(result, "data");
                            deviceArrayData = new JSONArray(data1);
                            for (int i = 0; i < deviceArrayData.length(); i++) {
                                org.json.JSONObject jsonObj = deviceArrayData.getJSONObject(i);
                                org.json.JSONObject singleAttr = new org.json.JSONObject();
                                singleAttr.put("time", jsonObj.get("gmtModified"));
                                singleAttr.put("value", jsonObj.get("value"));
                                allProps.put(jsonObj.getString("attribute"), singleAttr);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        final Object finalResdata = JSONObject.parse(allProps.toString());
                        // The server callback may arrive off the main thread, so the reply to the
                        // page is posted through mHandler.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(baseReturnData(code, finalResdata));
                            }
                        });
                    }

                    @Override
                    public void reqfaild(final int code, final String result) {
                        final Object finalResdata;
                        finalResdata = mDateJsonParse.getObject(result, "data");
                        final String finalErrormessage = mDateJsonParse.getStringDate(result, "message");
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Failures are written to the log file before the page gets the
                                // server's code, data and message.
                                upLoadWebData("getDeviceProperties", data, code, result);
                                function.onCallBack(baseReturnData(code, finalResdata, finalErrormessage));
                            }
                        });
                        LogPlus.i(TAG, "get device properties error:" + data);
                    }
                });
            }
        });


        //    获取设备的在线状态(云端)
        mMyBridgeWebView.registerHandler("getDeviceStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getDeviceStatus, data from web = " + data);
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String request = solve_data.getRequest();
                needshowTitle();
                // Platform "10" devices are queried synchronously through the local SDK: "LOCAL"
                // or "REMOTE" give status 1 and anything else gives 0. Other platforms ask the
                // server and return its data field with code 200.
                if (mUserDevicesBean.getPlatform().equals("10")) {
                    String deviceInfoStr = SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.getDeviceState(mUserDevicesBean.getIotId()));
                    String state = DateJsonParseStatic.getStringDate(deviceInfoStr, "status");
                    LogPlus.i(TAG, "device status:" + state);
                    final JSONObject jsonObject = new JSONObject();
                    if ("LOCAL".equals(state) || "REMOTE".equals(state)) {
                        jsonObject.put("status", 1);
                    } else {
                        jsonObject.put("status", 0);
                    }
                    function.onCallBack(baseReturnData(200, jsonObject));

                } else {
                    UserDeviceServer.getInstance().getDeviceStatus(data, new UserDeviceServerCallBack() {
                        @Override
                        public void reqsuccess(int code, final String result) {
                            LogPlus.i(TAG, "getDeviceStatus, data from server:" + result);
                            final Object finalResdata = JSONObject.parse(mDateJsonParse.getStringDate(result, "data"));
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(200, finalResdata));
                                }
                            });
                        }

                        @Override
                        public void reqfaild(final int code, final String result) {
                            upLoadWebData("getDeviceStatus", data, code, result);
                            final Object finalResdata;
                            finalResdata = mDateJsonParse.getObject(result, "data");
                            final String finalErrormessage = mDateJsonParse.getStringDate(result, "message");
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(code, finalResdata, finalErrormessage));
                                }
                            });
                        }
                    });
                }

            }
        });

        // 获取App信息
        mMyBridgeWebView.registerHandler("getAppInfo", new BridgeHandler() {
            // Collects app, tenant, project, zone and Wi-Fi details for the page. The tenant code
            // is chosen by comparing the app's package and name string with the first four
            // PackageNameList entries, where entries 0 and 3 give the same code and no match gives
            // an empty code.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getAppInfo, data from web = " + data);
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String request = solve_data.getRequest();
                String verName = AppMessage.getInstance(WebControl.this).getVersionName();
                org.json.JSONObject object = new org.json.JSONObject();
                String tenantCode = "";
                String packageNameAndAppName = AppMessage.getInstance(WebControl.this).getPackageNameAndAppName(WebControl.this);
                if (packageNameAndAppName.equals(MultData.PackageNameList[0])) {
                    tenantCode = "lorlara";
                } else if (packageNameAndAppName.equals(MultData.PackageNameList[1])) {
                    tenantCode = "scsc";
                } else if (packageNameAndAppName.equals(MultData.PackageNameList[2])) {
                    tenantCode = "default";
                } else if (packageNameAndAppName.equals(MultData.PackageNameList[3])) {
                    tenantCode = "lorlara";
                } else {
                    tenantCode = "";
                }
                try {
                    object.put("platform", "android");
                    object.put("envType", "release");
                    object.put("tenantCode", tenantCode);
                    object.put("appVersion", verName);
                    object.put("appName", AppMessage.getInstance(WebControl.this).getAppName(WebControl.this));
                    object.put("appKey", AppInfoConstans.getAPPKEY(WebControl.this));
                    object.put("lorlaraKey",  AppInfoConstans.getAPPKEY(WebControl.this));
                    object.put("proId", SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", ""));
                    // proType is "0" when SecondCommonInfo.getProjectType() is true and "1"
                    // otherwise.
                    object.put("proType", SecondCommonInfo.getProjectType() ? "0" : "1");
                    object.put("zoneId", SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", ""));
                    object.put("wifiInfo", WifiUtils.getConnectWifiSSID(WebControl.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                function.onCallBack(baseReturnData_serverdata(200, object));
            }
        });

        //   设置设备属性设置，并回传设置结果
        mMyBridgeWebView.registerHandler("setDeviceProperties", new BridgeHandler() {
            // On success the server's response string goes back to the page unchanged, without the
            // code/data/message envelope; only failures are wrapped.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = setDeviceProperties, data from web = " + data);
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String request = solve_data.getRequest();
                needshowTitle();
                UserDeviceServer.getInstance().setDeviceProperties(data, new UserDeviceServerCallBack() {
                    @Override
                    public void reqsuccess(final int code, final String result) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                LogPlus.i(TAG, "control data server:" + result);
                                function.onCallBack(result);
                            }
                        });
                    }

                    @Override
                    public void reqfaild(final int code, final String result) {
                        upLoadWebData("setDeviceProperties", data, code, result);
                        final Object finalResdata;
                        finalResdata = mDateJsonParse.getObject(result, "data");
                        final String finalErrormessage = mDateJsonParse.getStringDate(result, "message");
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(baseReturnData(code, finalResdata, finalErrormessage));
                            }
                        });
                    }
                });

            }
        });

        mMyBridgeWebView.registerHandler("invokeDeviceService", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = invokeDeviceService, data from web = " + data);
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String request = solve_data.getRequest();
                needshowTitle();
                String serviceIdentifier = mDateJsonParse.getStringDate(params, "identifier");
                // The "SendOpenOrder" service is refused locally: baseReturnData(500, "server
                // error") puts that text in data, and the message is the text looked up for 500.
                if ("SendOpenOrder".equals(serviceIdentifier)) {
                    function.onCallBack(baseReturnData(500, "server error"));
                } else {
                    UserDeviceServer.getInstance().invokeDeviceService(data, new UserDeviceServerCallBack() {
                        @Override
                        public void reqsuccess(int code, final String result) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(result);
                                }
                            });

                        }

                        @Override
                        public void reqfaild(final int code, final String result) {
                            upLoadWebData("invokeDeviceService", data, code, result);
                            final Object finalResdata;
                            finalResdata = mDateJsonParse.getObject(result, "data");
                            final String finalErrormessage = mDateJsonParse.getStringDate(result, "message");
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(code, finalResdata, finalErrormessage));
                                }
                            });
                        }
                    });
                }
            }
        });

        //    获取传参之外的数据
        mMyBridgeWebView.registerHandler("getServerData", new BridgeHandler() {
            // Routes a free-form API request. Platform "10" requests for smartCtrlApi paths go to
            // the smart control center. Others are sent over HTTP, with url falling back to api,
            // isFullUrl choosing between the two Configuration path builders, and apiVersion
            // defaulting to "1.0".
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getServerData, data from web = " + data);
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String request = solve_data.getRequest();
                needshowTitle();
                String urlName = mDateJsonParse.getStringDate(request, "url");
                String apiName = mDateJsonParse.getStringDate(request, "api");
                boolean isFullUrl = mDateJsonParse.getBoolean(request, "isFullUrl");
                String needAuth = mDateJsonParse.getStringDate(request, "needAuth");
                String platform = mDateJsonParse.getStringDate(request, "platform");
                String apiVersion = mDateJsonParse.getStringDate(request, "apiVersion");
                // 处理智能控制中心 请求变更
                if (platform.equals("10") && useLoop(smartCtrlApi, apiName)) {
                    dealSmartCtrlData(apiName, params, function);
                } else {
                    needAuth = "".equals(needAuth) ? "true" : needAuth;
                    if (urlName == null || "".equals(urlName)) {
                        urlName = apiName;
                    }
                    String path = isFullUrl ? Configuration.pubAddAddressNoRest(urlName) : Configuration.pubAddAddress(urlName);

                    String contentType = mDateJsonParse.getStringDate(request, "Content-Type");

                    apiVersion = TextUtils.isEmpty(apiVersion) ? "1.0" : apiVersion;
                    LogPlus.i(" contentType : " + contentType);
                    // A missing content type is treated as JSON. multipart/form-data turns each
                    // params field into a text part, and any other type is answered with 500
                    // "error params".
                    if (contentType == null || "".equals(contentType) || "application/json".equals(contentType)) {
                        if (!"".equals(apiVersion)) {
                            LogPlus.i("子设备请求路径 path : " + path);
                            UserDeviceServer.getInstance().reqserverwithjson2(path, params, new UserDeviceServerCallBack() {
                                @Override
                                public void reqsuccess(int code, String response) {
                                    final Object finalResdata;
                                    finalResdata = mDateJsonParse.getObject(response, "data");
                                    final String result = mDateJsonParse.getStringDate(response, "message");
                                    LogPlus.i(TAG, "getServerData success return data:" + baseReturnData_serverdata(code, finalResdata, result));
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            function.onCallBack(baseReturnData_serverdata(code, finalResdata, result));
                                        }
                                    });
                                }

                                @Override
                                public void reqfaild(int code, String response) {
                                    upLoadWebData("getServerData", data, code, response);
                                    final Object finalResdata;
                                    finalResdata = mDateJsonParse.getObject(response, "data");
                                    final String finalErrormessage = mDateJsonParse.getStringDate(response, "message");
                                    LogPlus.i(TAG, "getServerData falid return data:" + baseReturnData_serverdata(code, finalResdata, response));
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            function.onCallBack(baseReturnData_serverdata(code, finalResdata, finalErrormessage));
                                        }
                                    });
                                }
                            }, apiVersion);
                        } else {
                            UserDeviceServer.getInstance().reqserverwithjson(getApplicationContext(), needAuth, path, params, new UserDeviceServerCallBack() {
                                @Override
                                public void reqsuccess(int code, String response) {
                                    final Object finalResdata;
                                    finalResdata = mDateJsonParse.getObject(response, "data");
                                    final String result = mDateJsonParse.getStringDate(response, "message");
                                    LogPlus.i(TAG, "getServerData success return data:" + baseReturnData_serverdata(code, finalResdata, result));
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            function.onCallBack(baseReturnData_serverdata(code, finalResdata, result));
                                        }
                                    });
                                }

                                @Override
                                public void reqfaild(int code, String response) {
                                    upLoadWebData("getServerData", data, code, response);
                                    final Object finalResdata;
                                    finalResdata = mDateJsonParse.getObject(response, "data");
                                    final String finalErrormessage = mDateJsonParse.getStringDate(response, "message");
                                    LogPlus.i(TAG, "getServerData falid return data:" + baseReturnData_serverdata(code, finalResdata, response));
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            function.onCallBack(baseReturnData_serverdata(code, finalResdata, finalErrormessage));
                                        }
                                    });
                                }
                            });
                        }

                    } else if ("multipart/form-data".equals(contentType)) {
                        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
                        multipartBodyBuilder.setType(MultipartBody.FORM);
                        // Each params value is turned into a string part, e.g. {"a":1,"b":"x"}
                        // becomes the form fields a="1" and b="x".
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(params);
                        for (Map.Entry<String, Object> e : jsonObject.entrySet()) {
                            multipartBodyBuilder.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                        }
                        MultipartBody multipartBody = multipartBodyBuilder.build();
                        UserDeviceServer.getInstance().reqserverwithoutformdata(path, multipartBody, new UserDeviceServerCallBack() {
                            @Override
                            public void reqsuccess(int code, String response) {
                                final Object finalResdata;
                                finalResdata = mDateJsonParse.getObject(response, "data");
                                final String result = mDateJsonParse.getStringDate(response, "message");
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        function.onCallBack(baseReturnData_serverdata(code, finalResdata, result));
                                    }
                                });
                            }

                            @Override
                            public void reqfaild(int code, String response) {
                                upLoadWebData("getServerData", data, code, response);
                                final Object finalResdata;
                                finalResdata = mDateJsonParse.getObject(response, "data");
                                final String result = mDateJsonParse.getStringDate(response, "message");
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        function.onCallBack(baseReturnData(code, finalResdata, result));
                                    }
                                });
                            }
                        });
                    } else {
                        function.onCallBack(baseReturnData(500, "", "error params"));
                    }
                }
            }
        });

        //    获取传参之外的数据，阿里云方式
        mMyBridgeWebView.registerHandler("getAliServerData", new BridgeHandler() {
            // Sends a request through the IoT API client. needAuth defaults to "true", which adds
            // the iotAuth type, apiVersion defaults to "1.0.2" and path defaults to
            // "/scene/thing/list". Params must pass DateJsonParse.getJSONType, otherwise the page
            // gets 500 "error params".
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getAliServerData, data from web = " + data);
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String request = solve_data.getRequest();
                String authentication = mDateJsonParse.getStringDate(request, "needAuth");
                String apiVersion = mDateJsonParse.getStringDate(request, "apiVersion");
                authentication = "".equals(authentication) ? "true" : authentication;
                apiVersion = TextUtils.isEmpty(apiVersion) ? "1.0.2" : apiVersion;
                String path = mDateJsonParse.getStringDate(request, "path");

                if (path == null || path.equals("")) {
                    path = "/scene/thing/list";
                }
                // 传入的参数以json形式才能进行传入
                if (DateJsonParse.getJSONType(params)) {
                    JSONObject jsonObject = (JSONObject) JSONObject.parse(params);
                    IoTRequestBuilder builder = new IoTRequestBuilder();
                    builder.setPath(path).setApiVersion(apiVersion).setParams(jsonObject);
                    if ("true".equals(authentication)) {
                        builder.setAuthType("iotAuth");
                    }
                    IoTRequest ioTRequest = builder.build();
                    IoTAPIClientFactory factory = new IoTAPIClientFactory();
                    factory.getClient().send(ioTRequest, new IoTCallback() {
                        @Override
                        public void onFailure(IoTRequest ioTRequest, final Exception e) {
                            // A transport failure is logged and answered with code 500, the
                            // exception text as message and empty data.
                            upLoadWebData("getAliServerData", data, 500, e.toString());
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(500, "", e.toString()));
                                }
                            });
                        }

                        @Override
                        public void onResponse(final IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                            final int code;
                            Object o;
                            code = ioTResponse.getCode();
                            // o为 resdata
                            final String errmsg = ioTResponse.getMessage();
                            // Response data is passed on only for code 200; any other code sends
                            // empty data together with the response's own code and message.
                            if (code == 200)
                                o = ioTResponse.getData();
                            else
                                o = "";
                            final Object finalResdata = o;
                            LogPlus.i(TAG, "Ali callback:" + errmsg);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData_serverdata(code, finalResdata, ioTResponse.getMessage()));
                                }
                            });
                        }

                    });
                } else {
                    function.onCallBack(baseReturnData(500, "", "error params"));
                }
            }
        });

        //跳转阿里插件区
        mMyBridgeWebView.registerHandler("getAliPlugService", new BridgeHandler() {
            // Every params value is stringified into a Bundle and the router opens the page named
            // by request.path; the page is answered 200 as soon as navigation is started.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getAliPlugService, data from web = " + data);
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String request = solve_data.getRequest();
                String mPlugPage = mDateJsonParse.getStringDate(request, "path");
                JSONObject paramsObject = (JSONObject) JSONObject.parse(params);
                Bundle bundle = new Bundle();
                for (Map.Entry<String, Object> e : paramsObject.entrySet()) {
                    bundle.putString(e.getKey(), String.valueOf(e.getValue()));
                }
                Router.getInstance().toUrl(WebControl.this, mPlugPage, bundle);
                function.onCallBack(baseReturnData(200, ""));

            }
        });


        // Handles page-to-native signals: keepScreenOn sets or clears the window flag, and
        // titleBar shows or hides the title bar and sets H5BackControl. Unrecognised signal types
        // still get a 200 reply. Setting getWebFirstRequest stops needshowTitle from overriding
        // the page's title choice.
        mMyBridgeWebView.registerHandler("nativeSignal", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = nativeSignal, data from web = " + data);
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String request = solve_data.getRequest();
                String signalType = mDateJsonParse.getStringDate(request, "signalType");
                getWebFirstRequest = true;
                switch (signalType) {
                    case "keepScreenOn":

                        if (mDateJsonParse.getBoolean(params, "needKeepOn")) {
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        } else {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }

                        break;
                    case "titleBar":
                        boolean needShow = mDateJsonParse.getBoolean(params, "needShow");
                        H5BackControl = mDateJsonParse.getBoolean(params, "backControl");
                        if (!needShow) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    title_bar.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    title_bar.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        break;
                }
                function.onCallBack(baseReturnData_serverdata(200, ""));
            }
        });

        // Only the lightData storage type is acted on; any other type is answered 200 with an
        // empty object. Rejected keys get baseReturnData_serverdata(-1, text), which puts the text
        // in data and the looked-up text for -1 in message.
        mMyBridgeWebView.registerHandler("nativeStorage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = nativeStorage, data from web = " + data);
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String request = solve_data.getRequest();
                String storageType = mDateJsonParse.getStringDate(request, "storageType");
                String operationType = mDateJsonParse.getStringDate(request, "operationType");
                org.json.JSONObject jsonObject = new org.json.JSONObject();

                if ("lightData".equals(storageType)) {
                    String key = mDateJsonParse.getStringDate(params, "key");
                    String value = mDateJsonParse.getStringDate(params, "value");
                    // Every operation, in every app version, needs a key starting with "web-".
                    {
                        if (key.length() < 4) {
                            function.onCallBack(baseReturnData_serverdata(-1, "传入非法参数"));
                            return;
                        } else if (!"web-".equals(key.substring(0, 4))) {
                            function.onCallBack(baseReturnData_serverdata(-1, "传入非法参数"));
                            return;
                        }
                    }
                    // insert and update both overwrite the value in share_data, delete removes it,
                    // and select reads it with "" as default. The reply echoes the key and the
                    // resulting value, e.g. inserting "web-theme" = "dark" answers
                    // {"key":"web-theme","value":"dark"}.
                    switch (operationType) {
                        case "delete":
                            SharedPrefsUtil.getInstance().removeData("share_data", key);
                            break;
                        case "insert":
                            SharedPrefsUtil.getInstance().putValue("share_data", key, value);
                            break;
                        case "update":
                            SharedPrefsUtil.getInstance().putValue("share_data", key, value);
                            break;
                        case "select":
                            value = SharedPrefsUtil.getInstance().getValue("share_data", key, "");
                            break;
                        default:
                            break;
                    }
                    try {
                        jsonObject.put("key", key);
                        jsonObject.put("value", value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                function.onCallBack(baseReturnData_serverdata(200, jsonObject));
            }
        });

        /**
         * 跳转到某个原生页面，带参数
         */
        mMyBridgeWebView.registerHandler("jumpToNativePage", new BridgeHandler() {
            // Opens one of three native pages by router path. The video page requires iotId and
            // forwards playType and playUrl, the OTA page requires device info, sent as Gson JSON,
            // and an unknown router is still answered 200 without navigating.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = jumpToNativePage, data from web = " + data);
                solve_data solve_data = new solve_data(data);
                String params = solve_data.getParams();
                String request = solve_data.getRequest();
                String router = mDateJsonParse.getStringDate(request, "router");
                if (router.equals("/DeviceX7/VideoPage")) {
                    String iotId = mDateJsonParse.getStringDate(params, "iotId");
                    if (TextUtils.isEmpty(iotId)) {
                        function.onCallBack(baseReturnData_serverdata(-1, "", "iotId不能为空"));
                        return;
                    }
                    String playType = mDateJsonParse.getStringDate(params, "playType");
                    String playUrl = mDateJsonParse.getStringDate(params, "playUrl");
                    Intent intent = new Intent(WebControl.this, X7VideoActivity.class);
                    intent.putExtra("iotId", iotId);
                    intent.putExtra("playType", playType);
                    intent.putExtra("playUrl", playUrl);
                    startActivity(intent);
                } else if (router.equals("/Helper/FeedBackPage")) {
                    ARouterJumperHelperKt.JumpToFeedBackActivity();
                } else if (router.equals("/Helper/DeviceOTAPage")) {
                    if (mUserDevicesBean == null) {
                        function.onCallBack(baseReturnData_serverdata(-1, "", "设备信息为空"));
                        return;
                    } else {
                        String deviceInfo = GsonUtils.toJson(mUserDevicesBean);
                        ARouterJumperHelperKt.JumpToDeviceOTAActivity(deviceInfo);
                    }
                }
                function.onCallBack(baseReturnData_serverdata(200, ""));
            }
        });
        // 初始化原生工具类
        registerNativeutils();

    }

    /**
     * Only writes a log line through LogUtils with the API name, request, code and message;
     * nothing is sent anywhere.
     */
    private void upLoadWebData(String apiName, String data, int code, String msg) {
        LogUtils.i(apiName, " 请求数据 : " + data + " 请求结果 code: " + code + " message : " + msg);
    }

    private void registerNativeutils() {
        // Reads its fields from the raw message, not from params. When the activity is finishing
        // no dialog is shown and the page gets no reply. The entered text comes back as
        // {"inputData": text}.
        mMyBridgeWebView.registerHandler("showInputDialog", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = showInputDialog, data from web = " + data);
                final String title = mDateJsonParse.getStringDate(data, "title");
                final String msg = mDateJsonParse.getStringDate(data, "message");
                final String placeHolder = mDateJsonParse.getStringDate(data, "inputHint");
                final String leftTitle = mDateJsonParse.getStringDate(data, "cancelButtonName");
                final String rightTitle = mDateJsonParse.getStringDate(data, "confirmButtonName");
                if (!isFinishing()) {
                    mDialogUtils.pubinput_dialog(title, msg, placeHolder, leftTitle, rightTitle, new InputDialogCallback() {
                        @Override
                        public void inputdialogcallback(String inputdata) {
                            final JSONObject dataBack = new JSONObject();
                            dataBack.put("inputData", inputdata);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(200, dataBack));
                                }
                            });

                        }
                    });
                }

            }
        });

        mMyBridgeWebView.registerHandler("showToast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = showToast, data from web = " + data);

                String message = mDateJsonParse.getStringDate(data, "message");
                BaseUtils.showShortToast(WebControl.this, message);
                function.onCallBack(baseReturnData(200, ""));
            }
        });

        // An empty or missing message hides the loading dialog, and any other text shows it with
        // that text; both cases answer 200.
        mMyBridgeWebView.registerHandler("showLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = showLoading, data from web = " + data);
                String message = mDateJsonParse.getStringDate(data, "message");
                if (message == null || message.equals("")) {
                    dis_miss_loaddialog();
                } else {
                    show_loaddialog(message);
                }
                function.onCallBack(baseReturnData(200, ""));
            }
        });


        //返回确认或者取消的数据
        mMyBridgeWebView.registerHandler("showDialog", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = showDialog, data from web = " + data);
                final String title = mDateJsonParse.getStringDate(data, "title");
                final String msg = mDateJsonParse.getStringDate(data, "message");
                final String leftTitle = mDateJsonParse.getStringDate(data, "cancelButtonName");
                final String rightTitle = mDateJsonParse.getStringDate(data, "confirmButtonName");
                final String messagetype = mDateJsonParse.getStringDate(data, "messageType");
                if (!isFinishing()) {
                    webuseSweetAlertDialog = mSweetAlertDialogUtils.choose_dialog_pub(messagetype, title, msg, rightTitle, leftTitle, new SweetAlertDialogCallback() {
                        @Override
                        public void click_confirm() {
                            final JSONObject inputdata = new JSONObject();
                            inputdata.put("inputData", "confirm");
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(200, inputdata));
                                }
                            });


                        }

                        @Override
                        public void click_cancel() {
                            final JSONObject inputdata = new JSONObject();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(200, inputdata));
                                }
                            });
                        }
                    });
                }
            }
        });

        // The page is answered before finish, so its callback fires while the WebView still
        // exists.
        mMyBridgeWebView.registerHandler("finishActivity", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = finishActivity, data from web = " + data);
                function.onCallBack(baseReturnData(200, ""));
                finish();
            }
        });
    }


    /**
     * Lets the page handle back navigation itself by sending it the "back" native signal.
     */
    private void sendBackflagtoweb() {
        sendNativeSignal();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.my.module.home.R.id.actionbar_back:
                sendBackflagtoweb();
                break;
            case R.id.loadfaild_back:
                finish();
                break;
            case com.my.module.home.R.id.actionbar_img:
                toDeviceDetail();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dis_miss_loaddialog();
            if (H5BackControl) {
                sendBackflagtoweb();
            } else if (mMyBridgeWebView.canGoBack()) {
                mMyBridgeWebView.goBack();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * data must be a JSON string, since it is cast and parsed so the page receives an object. The
     * page's "subAllEvent" handler gets {"topic","iotId","data"}, and its reply is only logged.
     */
    private void topic_data_to_web(String webtopic, String iotId, Object data) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("topic", webtopic);
        jsonObject.put("iotId", iotId);
        jsonObject.put("data", JSONObject.parse((String) data));
        LogPlus.i(TAG, "topic_data_to_web：" + jsonObject.toString());
        mMyBridgeWebView.callHandler("subAllEvent", jsonObject.toString(), new CallBackFunction() {
            public void onCallBack(String data) {
                LogPlus.i(TAG, "来自web的回传数据：" + data);

            }
        });
    }

    /**
     * Sends {"request":{"signalType":"back"},"params":{}} to the page's "nativeSignal" handler;
     * the page's reply is only logged.
     */
    private void sendNativeSignal() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("signalType", "back");
        SendtoWeb("nativeSignal", jsonObject, new JSONObject(), new Webjsbridgecallbackdata() {
            @Override
            public void callbackdata(String data) {
                LogPlus.i(TAG, "来自sendNativeSignal的回传数据：" + data);
            }
        });
    }

    /**
     * Wraps request and params into {"request":..., "params":...} before calling the named page
     * handler, and passes the page's reply to the given callback.
     */
    private void SendtoWeb(String str, Object request, Object data, final Webjsbridgecallbackdata webjsbridgecallbackdata) {
        JSONObject jsonData = new JSONObject();
        jsonData.put("request", request);
        jsonData.put("params", data);
        LogPlus.i(TAG, "sendtoweb interfacename:" + str + "  senddata:" + jsonData);
        mMyBridgeWebView.callHandler(str, jsonData.toJSONString(), new CallBackFunction() {
            public void onCallBack(String data) {
                LogPlus.i(TAG, "来自web的回传数据：" + data);
                webjsbridgecallbackdata.callbackdata(data);
            }
        });
    }

    /**
     * Sends an already serialized string to the page's "sendToWeb" handler and only logs the
     * reply.
     */
    private void sendtoweb(String senddata) {
        LogPlus.i(TAG, "sendtoweb：" + senddata);
        mMyBridgeWebView.callHandler("sendToWeb", senddata, new CallBackFunction() {
            public void onCallBack(String data) {
                LogPlus.i(TAG, "来自web的回传数据：" + data);
            }
        });
    }

    /**
     * Builds {"iotId": ...}, encodes it with mBase64SecurityAction as the timestamp value and
     * signs timestamp plus randomkey with mMD5Util. The callback gets the reply's data field only
     * for code 200, and null for other codes or failures.
     */
    private void getDeviceSubProp(DevicePanelCallBack mDevicePanelCallBack) {
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("iotId", mUserDevicesBean.getIotId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String timestamp = mBase64SecurityAction.doAction(params.toString());
        String sign = mMD5Util.encrypt(timestamp + randomkey);
        String mToken = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        fog.getDeviceSubProp(mToken, timestamp, sign, new FogCallBack() {
            @Override
            public void onSuccess(int code, final String data) {
                if (code == 200) {
                    String getdata;
                    getdata = mDateJsonParse.getStringDate(data, "data");
                    mDevicePanelCallBack.devicepanelcallback(getdata);
                    LogPlus.i(TAG, "devicesub:" + getdata);
                } else {
                    mDevicePanelCallBack.devicepanelcallback(null);
                    LogPlus.i(TAG, "devicesub" + code + data);
                }
            }

            @Override
            public void onFailure(final int code, final String data) {
                mDevicePanelCallBack.devicepanelcallback(null);
                LogPlus.i(TAG, "devicesub" + code + data);
            }
        });

    }


    /**
     * Messages from the page that name no registered handler land here and get a fixed text reply,
     * so the page's callback still fires.
     */
    private void registerJsForJava() {
        mMyBridgeWebView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "DefaultHandler接收全部来自web的数据：" + data);
                function.onCallBack("DefaultHandler收到Web发来的数据，回传数据给你");
            }

        });
    }


    /**
     * The device bean is passed even when null; the null check only guards the log line.
     */
    private void toDeviceDetail() {
        Intent intent = new Intent(this, DeviceDetailsActivity.class);
        if (mUserDevicesBean != null)
            LogPlus.i("device_info h5 界面  mUserDevicesBean : " + mUserDevicesBean.toString());
        intent.putExtra("device_message", mUserDevicesBean);
        startActivity(intent);
    }

    /**
     * Uses the thing model cached in the local database under the product key when present.
     * Otherwise it requests {"request":{"platform"},"params":{"iotId"}} from the server, sets
     * device_tsl on success and stores it only if no row exists yet. Failures are only logged,
     * leaving device_tsl null.
     */
    private void get_device_tsl() {
        if (mUserDevicesBean != null) {
            LogPlus.i(TAG, "local_device tsl is" + mUserDevicesBean.toString());
        }
        // initData calls this only after checking that mUserDevicesBean is non-null, which this
        // line relies on.
        String thingdata = mMyDatabaseManager.getDeviceTSLdata(mUserDevicesBean.getProductKey());
        if (BaseUtils.isNotNull(thingdata)) {
            LogPlus.i(TAG, "local_device tsl is:" + thingdata);
            device_tsl = JSONObject.parse(thingdata);
        } else {
            final JSONObject jsonobject = new JSONObject();
            JSONObject params = new JSONObject();
            params.put("iotId", mUserDevicesBean.getIotId());
            jsonobject.put("platform", mUserDevicesBean.getPlatform());
            JSONObject senddata = new JSONObject();
            senddata.put("request", jsonobject);
            senddata.put("params", params);
            UserDeviceServer.getInstance().getDeviceTsl(String.valueOf(senddata), new UserDeviceServerCallBack() {
                @Override
                public void reqsuccess(int code, String data) {
                    LogPlus.i(TAG, "device tsl:" + mDateJsonParse.getStringDate(data, "data"));
                    device_tsl = JSONObject.parse(mDateJsonParse.getStringDate(data, "data"));
                    String dbdata = mMyDatabaseManager.getDeviceTSLdata(mUserDevicesBean.getProductKey());
                    if (!BaseUtils.isNotNull(dbdata)) {
                        mMyDatabaseManager.insertdevicetsl(mUserDevicesBean.getProductKey(), mDateJsonParse.getStringDate(data, "data"));
                    }
                }

                @Override
                public void reqfaild(int code, String data) {
                    LogPlus.i(TAG, "device tsl error:" + data);
                }
            });
        }

    }


    /**
     * Returns the unsigned value of a byte from its two nibbles, e.g. 0xF3 (-13) gives high nibble
     * 15 and low nibble 3, so 15 * 16 + 3 = 243.
     */
    private int convertByteToInt(byte data) {
        int heightBit = (data >> 4) & 0x0F;
        int lowBit = 0x0F & data;
        return heightBit * 16 + lowBit;
    }

}
