/*
 * Extends the bridge WebView so that a loaded web page can call named native handlers and get back
 * a JSON reply of the form {code, data, message}, built by baseReturnData. The host is expected to
 * call webviewInit, then registerNativeutils, then seUrl. The first configures settings and the
 * chrome client and fetches the BLE helper, the second installs the page client and every handler,
 * and the third stores the host callback and loads the page. Handlers either answer at once or
 * answer later from network, SDK, dialog or EventBus callbacks, and most of these are brought back
 * through mHandler or the main-thread scheduler before replying. Shared state covers the per-load
 * error list that decides whether a page counts as finished, the beacon uuid filter and its
 * polling subscription, the pending file-chooser callback, and the plugin-download callbacks that
 * Event completes.
 */
package com.belderix.sytenia.aep.living.xmunit.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.component.router.Router;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.norvidor.datapassthroughv2.BLNetworkParser;
import com.norvidor.datapassthroughv2.SmartCtrlUtils;
import com.norvidor.datapassthroughv2.data.ScanDevice;
import com.brarovel.multichannepackaging.AppInfoConstans;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.MultData;
import com.lorlara.lib.utils.GsonUtil;
import com.sytenia.smarthome.zl_bg_project.bean.BeaconScanData;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.data.GetServiceData;
import com.sytenia.smarthome.zl_bg_project.bean.data.PDFData;
import com.sytenia.smarthome.zl_bg_project.bean.info.DevicePropertiesInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.sytenia.smarthome.zl_bg_project.utils.OpenAccountUtils;
import com.sytenia.smarthome.zl_bg_project.views.activitys.PDFActivity;
import com.sytenia.smarthome.zl_bg_project.widgets.BleUtils;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.device.Webjsbridgecallbackdata;
import com.belderix.sytenia.aep.living.page.device.solve_data;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.service.UserService;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.DialogUtils;
import com.belderix.sytenia.aep.living.utils.EventUpdatePluginBean;
import com.belderix.sytenia.aep.living.utils.ManagerLocalAdress;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.belderix.sytenia.aep.living.utils.PluginManager;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.xmunit.entity.NativeSignalData;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.InputDialogCallback;
import com.my.mymvvm.common.bean.BaseInfo;
import com.myjsbridge.MyBridgeHandlerImp;
import com.myjsbridge.MyBridgeMyWebView;
import com.myjsbridge.MyBridgeWebViewClient;
import com.myjsbridge.MyCallBackFunction;
import com.myjsbridge.MyViewClientData;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.synevia.sdk.fog.helper.Configuration;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;
import library.common.util.RegularUtils;
import library.common.util.RetryWithTime;
import library.common.util.RxDataTool;
import library.common.util.TextUtil;
import library.common.util.ToastUtils;
import library.multiple_pictures_selector.ImagePicker;
import library.multiple_pictures_selector.ui.ImageGridActivity;
import library.multiple_pictures_selector.view.CropImageView;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.response.RxBaseResponse;
import library.net.retrofit.util.Base64Utils;
import library.net.retrofit.util.DateJsonParseStatic;
import library.net.retrofit.util.ReduceObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class ImplMyBridgeMyWebView extends MyBridgeMyWebView implements BleUtils.OriginalDeviceUUidsListene {
    /**
     * Request code that openImageActivity passes to startActivityForResult. The host activity has
     * to recognise this same value in its result handling and then forward the picked Uris to
     * onActivityResultAboveL.
     */
    public static int PHOTO_REQUEST = 123;
    public static String TAG = "ImplBridgeWebView";
    /**
     * Request code passed with the storage permission request in checkFilePermission. The host's
     * permission-result callback receives this value.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together when the write permission is missing, although
     * checkFilePermission only tests the write permission.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Filled by webviewInit from the "phone" field of the stored user-info record. It stays an
     * empty string when no record exists or webviewInit has not run.
     */
    private String user_telephone = "";
    /**
     * Handler() binds to the Looper of the thread that constructs the view, normally the main
     * thread. SDK, dialog and login callbacks post through it, so the replies to the page and the
     * SDK calls run on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Beacon uuids supplied by the page through startBeaconScan. While it is empty,
     * getOriginalDevice drops every scan result, so nothing is pushed to the page before the first
     * startBeaconScan call.
     */
    private List<String> mBeaconScanBeans = new ArrayList<>();
    /**
     * Host callback set only by seUrl. Every use is null-checked, so page events before seUrl are
     * simply not reported.
     */
    private OnWebViewCallback mViewCallback;
    private BleUtils bluetoothUtils;
    /**
     * A non-null value means the 10-second scan polling is running. startBlueToothScan uses it to
     * avoid starting a second interval, and stopBlueToothScan disposes it and sets it back to null
     * so polling can be started again.
     */
    private Disposable blueDisposable;
    private OnFileChooseListener chooseListener;
    /**
     * File-chooser callback handed over by the WebView. It is kept until onActivityResultAboveL
     * delivers non-null results, and only then is it cleared.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private Context mContext;
    /**
     * Decides whether a load error hides the view: set false for the ONLINESERVICE page type and
     * true for the others. onReceivedError can force it back to true once the device reports it is
     * offline.
     */
    private boolean currentBoo = true;
    /**
     * Errors recorded during the current page load. onPageStarted clears it and onPageFinished
     * looks for an "onReceivedError" entry. The lookup uses contains with a freshly built
     * instance, so it relies on MyViewClientData.equals. The copy-on-write list lets the WebView
     * callbacks add entries while others iterate.
     */
    CopyOnWriteArrayList<MyViewClientData> onWriteArrayList = new CopyOnWriteArrayList<>();
    /**
     * Parser shared by the handlers that read request fields, such as getAliServerData,
     * getAliPlugService, nativeStorage and aliLogIn. Other handlers build their own DateJsonParse
     * each time.
     */
    private DateJsonParse mDateJsonParse = new DateJsonParse();

    /**
     * Each constructor registers this view with EventBus so that Event receives plugin download
     * progress. onDestroy must be called to unregister, otherwise the bus keeps a reference to the
     * destroyed view.
     */
    public ImplMyBridgeMyWebView(Context context) {
        super(context);
        this.mContext = context;
        LogPlus.i(" EventBus.getDefault().register(this) 333 ");
        EventBus.getDefault().register(this);
    }

    /**
     * Inflation constructor. It registers with EventBus exactly like the other two.
     */
    public ImplMyBridgeMyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LogPlus.i(" EventBus.getDefault().register(this) 11 ");
        EventBus.getDefault().register(this);

    }

    public ImplMyBridgeMyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LogPlus.i(" EventBus.getDefault().register(this) 22 ");
        EventBus.getDefault().register(this);

    }

    /**
     * The callback is stored before loadUrl so that onPageStarted and onPageFinished for this load
     * can already report to it.
     */
    public void seUrl(String url, OnWebViewCallback callback) {
        LogPlus.i(TAG, "url " + url);
        this.mViewCallback = callback;
        this.loadUrl(url);

    }

    /**
     * Receives page-load progress and file-chooser requests from the chrome client installed in
     * webviewInit.
     */
    public void setOnFileChooseListener(OnFileChooseListener listener) {
        chooseListener = listener;

    }

    /**
     * Must run before the page starts beacon scanning, because bluetoothUtils is only assigned
     * here. Without it, startBlueToothScan still creates the polling interval but every tick does
     * nothing. It also loads the account's stored user info before changing any WebView settings.
     */
    public void webviewInit() {
        bluetoothUtils = BleUtils.getInstance();
        MyDatabaseManager myDatabaseManager = new MyDatabaseManager(mContext);
        myDatabaseManager.initDatabase();
        // The account id is read from the "share_data" preferences with an empty default. An empty
        // id is still passed to the database lookup.
        String account = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        String userinfo = myDatabaseManager.getSmarthomeData(account, "UsrInfo");
        // This local parser shadows the field of the same name. Only this method uses it.
        DateJsonParse mDateJsonParse = new DateJsonParse();
        // Only a null check: a non-null record without a "phone" field leaves user_telephone as
        // whatever getStringDate returns for the missing key.
        if (userinfo != null) {
            LogPlus.e(" userinfo: " + userinfo);
            user_telephone = mDateJsonParse.getStringDate(userinfo, "phone");

        }

        LogPlus.i(TAG, "initView () ");
        // Settings are applied to this view only. JavaScript must be enabled for the bridge
        // handlers to be reachable from the page.
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The chrome client only forwards progress and file-chooser events to chooseListener. Both
        // are skipped while no listener is set.
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (chooseListener != null) {
                    chooseListener.onProgressChanged(view, newProgress);

                }
                // super is called after the forward, so the listener sees the progress before the
                // default handling.
                super.onProgressChanged(view, newProgress);
            }

            // Returning true from this method tells the WebView that the app takes over the
            // chooser and will answer through filePathCallback. The page waits until
            // onActivityResultAboveL passes a result to the stored callback.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                LogPlus.i(TAG, "  onShowFileChooser");
                // The callback is stored before the listener is notified, so a result can be
                // delivered even if the listener returns control immediately.
                mUploadCallbackAboveL = filePathCallback;
                if (chooseListener != null) {
                    //选择图片
                    chooseListener.showPhotoChooser(webView, filePathCallback, fileChooserParams);
                }
                return true;
            }

        });

        // Turns on pinch zoom while hiding the on-screen zoom buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);

        }
        //支持自动适配
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置字符编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 允许访问内容
        webSettings.setAllowContentAccess(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 支持混合模式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Network images are allowed to load; this setting works together with the automatic image
        // loading set above.
        webSettings.setBlockNetworkImage(false); // 解决图片不显示

        // Renders the view on a hardware layer.
        this.setLayerType(LAYER_TYPE_HARDWARE, null);

    }


    /**
     * Installs the page client, which handles PDF and external links, load tracking and SSL and
     * HTTP errors, and then every named bridge handler, plus a default handler for unregistered
     * names. It is meant to be called once per view after webviewInit, since each call replaces
     * the client and registers the handlers again.
     */
    public void registerNativeutils(MyBridgeWebViewClient.WEBVIEW selectWEBVIEW) {

        // Example: the ONLINESERVICE type gives false, so load errors leave the view visible. Any
        // other type gives true, so errors hide it.
        this.currentBoo = selectWEBVIEW != MyBridgeWebViewClient.WEBVIEW.ONLINESERVICE;
        LogPlus.i("BridgeWebViewClient  currentBoo : " + currentBoo);
        // The UrlLoadingCallBack decides where a link that the bridge client does not keep inside
        // the page should go: a PDF viewer, the system browser, or nowhere.
        this.setWebViewClient(new MyBridgeWebViewClient(this, selectWEBVIEW, new MyBridgeWebViewClient.UrlLoadingCallBack() {
            @Override
            public void loadUrl(WebView view, String url) {
                if (mContext != null && !TextUtils.isEmpty(url) && url.toUpperCase().contains(".PDF")) {

                    LogPlus.i(" WEBVIEW.ONLINESERVICE 打开PDF :" + url);
                    Intent intent = new Intent(mContext, PDFActivity.class);
                    // NEW_TASK is needed because mContext may not be an Activity, and starting an
                    // activity from a non-Activity context requires this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(PDFActivity.PDFTAG, new PDFData("PDF", url));
                    mContext.startActivity(intent);

                } else if (RegularUtils.isURL(url)) {

                    LogPlus.i(" WEBVIEW.ONLINESERVICE 打开默认浏览器 :" + url);
                    // Uses the WebView's own context for the browser intent, shadowing the field
                    // of the same name. URLs that are neither PDFs nor valid per
                    // RegularUtils.isURL are dropped without any action.
                    Context mContext = view.getContext();
                    Uri content_url = Uri.parse(url);
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, content_url));
                }
            }
        }) {


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogPlus.i(TAG, "  onPageStarted");
                // Clears the errors of the previous load, so that a fresh successful load is not
                // treated as failed.
                onWriteArrayList.clear();
                if (mViewCallback != null) {
                    mViewCallback.loadingWebView();
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogPlus.i(TAG, "  onPageFinished 1111111111 ");
                // The finish is only reported when no error was recorded for this load. After an
                // error the view keeps the visibility the error handler gave it, possibly GONE,
                // until a later clean load.
                if (mViewCallback != null && !onWriteArrayList.contains(new MyViewClientData("onReceivedError", ""))) {
                    LogPlus.i(TAG, "  onPageFinished 222222222222 ");
                    mViewCallback.loadFinishWebView(view);
                    // Shows the view again in case an earlier error hid it.
                    view.setVisibility(VISIBLE);
                } else {
                    LogPlus.i(TAG, "  loadData  ............. ");
                }
            }

            @Override
            public void onReceivedSslError(WebView WebView, SslErrorHandler handler, SslError sslError) {
                LogPlus.i(TAG, "  onReceivedSslError");
                // Cancelling aborts the request instead of proceeding over an invalid certificate.
                // Nothing is recorded in onWriteArrayList here.
                handler.cancel();//证书校验失败时不继续加载
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                String HttpText = "  onReceivedHttpError  getStatusCode: " + errorResponse.getStatusCode() + "  getMimeType : " + errorResponse.getMimeType() + "  getReasonPhrase : " + errorResponse.getReasonPhrase() + "  getData : " + errorResponse.getData();
                LogPlus.i(TAG, HttpText);
                // HTTP errors on subresources such as images or scripts are only logged. Only a
                // main-document failure marks the load as failed.
                if (!request.isForMainFrame()) {
                    return;
                }
                // This entry is what onPageFinished looks for to suppress the finished report.
                onWriteArrayList.add(new MyViewClientData("onReceivedError", HttpText));
                // Hides the failed page unless this is the ONLINESERVICE type.
                if (currentBoo) {
                    view.setVisibility(GONE);
                }
                if (onWebViewLoading != null) {
                    onWebViewLoading.errorWebView(HttpText);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Unlike the HTTP path there is no main-frame check here, so a failed subresource
                // also marks the whole load as failed and can hide the view.
                String urlerror = "  onReceivedError getErrorCode:" + error.getErrorCode() + "  getDescription : " + error.getDescription();
                LogPlus.i(TAG, urlerror);
                onWriteArrayList.add(new MyViewClientData("onReceivedError", urlerror));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LogPlus.i(TAG, "  onReceivedError getErrorCode:" + error.getErrorCode() + "  getDescription : " + error.getDescription());
                    // Once an offline error is seen, currentBoo stays true for the rest of this
                    // client's life, so even the ONLINESERVICE page is hidden on later errors.
                    if (error.getDescription().toString().contains("ERR_INTERNET_DISCONNECTED")) {
                        currentBoo = true;
                    }
                }
                if (currentBoo) {
                    view.setVisibility(GONE);
                }
                // Errors are reported through the onWebViewLoading listener, not through
                // mViewCallback.
                if (onWebViewLoading != null) {
                    onWebViewLoading.errorWebView(urlerror);
                }

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }


        });

        /***
         * 简单测试
         * web端调用native端的showToast给自己提供反馈
         */
        this.registerHandler("showToast", new MyBridgeHandlerImp() {
            // Replies 200 even when nothing is shown, because showToast skips empty data.
            @Override
            public void handler(String data, MyCallBackFunction function) {
                LogPlus.i(TAG, "handler = showToast, data from web = " + data);
                showToast(data);
                String dataReturn = baseReturnData(200, "", "showToast 成功");
                LogPlus.i(TAG, "handler = showToast = " + dataReturn);
                function.onCallBack(dataReturn);
            }
        });
        /**
         * Finish activity
         */
        this.registerHandler("finishActivity", new MyBridgeHandlerImp() {
            // Asks the host to close the page. The reply is still sent afterwards, while the host
            // is tearing down.
            @Override
            public void handler(String data, MyCallBackFunction function) {
                LogPlus.i(TAG, "handler = finishActivity, data from web = " + data);
                if (mViewCallback != null) {
                    mViewCallback.killWebView();
                }
                String dataReturn = baseReturnData(200, "", "finishActivity 成功");
                LogPlus.i(TAG, "handler = finishActivity = " + dataReturn);
                function.onCallBack(dataReturn);
            }
        });
        //openCamera
        this.registerHandler("openCamera", new MyBridgeHandlerImp() {
            // Only asks the host to open the camera. The captured image reaches the page
            // separately, through uploadImageView.
            @Override
            public void handler(String data, MyCallBackFunction function) {
                LogPlus.i(TAG, "openCamera , data from web = " + data);
                if (mViewCallback != null) {
                    mViewCallback.openCamera();
                }
                String dataReturn = baseReturnData(200, "", "openCamera 成功");
                LogPlus.i(TAG, "handler = openCamera = " + dataReturn);
                function.onCallBack(dataReturn);
            }
        });

        /**
         * 电子巡更，开始扫描蓝牙信标
         */
        this.registerHandler("startBeaconScan", new MyBridgeHandlerImp() {
            // Expects data like {"uuids":["A","B"]}. The host is told first, with the raw text,
            // even if parsing later fails. A valid list replaces mBeaconScanBeans and starts
            // polling. A repeated call only swaps the filter, because the polling guard keeps the
            // running interval. The reply is 200 in every case.
            @Override
            public void handler(String data, MyCallBackFunction function) {
                LogPlus.i(TAG, "startBeaconScan , data from web = " + data);
                if (mViewCallback != null) {
                    mViewCallback.startBeaconScan(data);
                }
                //"{"uuids":["uuid1","uuid2","uuid3"]}"
                BeaconScanData beaconScanData = GsonUtil.gsonToBean(data, BeaconScanData.class);
                if (beaconScanData != null && beaconScanData.uuids != null) {
                    mBeaconScanBeans = beaconScanData.uuids;
                    startBlueToothScan();
                }
                String dataReturn = baseReturnData(200, "", "startBeaconScan 成功");
                LogPlus.i(TAG, "handler = startBeaconScan = " + dataReturn);
                function.onCallBack(dataReturn);
            }
        });

        /**
         * getDeviceInfo  获取设备
         */

        this.registerHandler("getDeviceInfo", new MyBridgeHandlerImp() {
            // Returns the bean set by setUserDevicesBean as data. When no device has been set the
            // data is null, which baseReturnData leaves out of the JSON.
            @Override
            public void handler(String data, MyCallBackFunction function) {
                String dataReturn = baseReturnData(200, getUserDevicesBean(), "getDeviceInfo 获取成功");
                LogPlus.i(TAG, "handler = getDeviceInfo = " + dataReturn);
                function.onCallBack(dataReturn);
            }
        });
        /***
         * getAppInfo  获取APP信息
         */
        this.registerHandler("getAppInfo", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {

                // The package name is compared with the first four entries of
                // MultData.PackageNameList, which must therefore hold at least four entries. A
                // package matching none of them gets an empty tenantCode.
                String packageName = AppMessage.getInstance(mContext).getPackageNameAndAppName(mContext);

                String tenantCode = "";
                if (packageName.equals(MultData.PackageNameList[0])) {
                    tenantCode = "lorlara";
                } else if (packageName.equals(MultData.PackageNameList[1])) {
                    tenantCode = "scsc";
                } else if (packageName.equals(MultData.PackageNameList[2])) {
                    tenantCode = "default";
                } else if (packageName.equals(MultData.PackageNameList[3])) {
                    tenantCode = "lorlara";
                }
                String versionName = AppMessage.getInstance(mContext).getVersionName();

                JSONObject jsonobject = new JSONObject();
                jsonobject.put("platform", "android");
                jsonobject.put("envType", "release");
                jsonobject.put("tenantCode", tenantCode);
                jsonobject.put("appVersion", versionName);
                jsonobject.put("appName", AppMessage.getInstance(mContext).getAppName(mContext));
                // The same app key is sent under two field names.
                jsonobject.put("appKey", AppInfoConstans.getAPPKEY(mContext));
                jsonobject.put("lorlaraKey", AppInfoConstans.getAPPKEY(mContext));
                jsonobject.put("proId", SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", ""));
                // The project type maps true to "0" and false to "1".
                jsonobject.put("proType", SecondCommonInfo.getProjectType() ? "0" : "1");
                jsonobject.put("zoneId", SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", ""));
                String dataReturn = baseReturnData(200, jsonobject, "getAppInfo获取成功");
                LogPlus.i(TAG, "handler = getAppInfo = " + dataReturn);
                function.onCallBack(dataReturn);

            }
        });
        /***
         * nativeSignal  标题栏
         */
        this.registerHandler("nativeSignal", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                // Expects {"request":{"signalType":...},"params":{...}}. Only "titleBar" with
                // params.needShow true and "pushToWechat" do anything. Other types, empty data or
                // a missing request or params are ignored, and the page still gets a 200 reply.
                LogPlus.i(TAG, "handler = nativeSignal, data from web = " + data);

                if (!TextUtils.isEmpty(data)) {
                    //{"needShow":true}
                    NativeSignalData nativeSignalData = GsonUtil.gsonToBean(data, NativeSignalData.class);
                    if (nativeSignalData != null && nativeSignalData.request != null && nativeSignalData.params != null) {
                        NativeSignalData.RequestBean request = nativeSignalData.request;
                        NativeSignalData.ParamsBean params = nativeSignalData.params;
                        if (request != null && params != null && !TextUtils.isEmpty(request.signalType)) {
                            switch (request.signalType) {
                                case "titleBar":
                                    if (params.needShow) {
                                        showTitleBar();
                                    }
                                    break;
                                case "pushToWechat":
                                    LogPlus.i("SceneTabFragment  onActivityCreated pushToWechat ");
                                    pushToWechat();
                                    break;
                            }
                        }
                    }
                }
                String dataReturn = baseReturnData(200, "", "nativeSignal 成功");
                LogPlus.i(TAG, "handler = nativeSignal = " + dataReturn);
                function.onCallBack(dataReturn);
            }
        });

        // The reply is not sent here: dealLoadPlugin answers either at once, when the plugin files
        // already exist, or after the download finishes, through Event.
        this.registerHandler("loadPlugin", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                LogPlus.i(TAG, "handler = loadPlugin = " + data);
                solve_data mSolvedata = new solve_data(data);
                String params = mSolvedata.getParams();
                dealLoadPlugin(params, function);
            }
        });
        /***
         * Debug测试
         * web端调用native端帮忙ping自己
         */
        this.registerHandler("debugPing", new MyBridgeHandlerImp() {
            // Echo test: the "input" value inside params is returned as data. For example, params
            // {"input":{"a":1}} comes back as data {"a":1}.
            @Override
            public void handler(String data, MyCallBackFunction function) {
                LogPlus.i(TAG, "handler = debugPing, data from web = " + data);
                solve_data mSolvedata = new solve_data(data);
                //获取兄弟组件传入的 params 参数
                String params = mSolvedata.getParams();
                //反序列化 params 字段json为 Java 对象
                Object mData = new DateJsonParse().getObject(params, "input");
                String dataReturn = baseReturnData(200, mData, "debugPing 成功");
                LogPlus.i(TAG, "handler = debugPing = " + dataReturn);
                //function.onCallBack 是反馈运行结果的，需要将json字符串回传给 web 端
                function.onCallBack(dataReturn);
            }
        });
        /***
         * showInputDialog支持弹出带输入框的通知弹框
         */
        this.registerHandler("showInputDialog", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                // Reads five text fields from the top level of data, not from a params wrapper,
                // and shows the input dialog on the app's current activity. The reply waits until
                // the dialog returns input, so a dialog closed without input sends no reply.
                LogPlus.i(TAG, "handler = showInputDialog, data from web = " + data);
                String titleData = new DateJsonParse().getStringDate(data, "title");
                String messageData = new DateJsonParse().getStringDate(data, "message");
                String inputHintData = new DateJsonParse().getStringDate(data, "inputHint");
                String cancelButtonNameData = new DateJsonParse().getStringDate(data, "cancelButtonName");
                String confirmButtonNameData = new DateJsonParse().getStringDate(data, "confirmButtonName");
                Activity activity = DemoApplication.getDemoInstance().getCurrentActivity();
                if (activity != null) {
                    DialogUtils utils = new DialogUtils(activity);
                    utils.pubinput_dialog(titleData, messageData, inputHintData, cancelButtonNameData, confirmButtonNameData, new InputDialogCallback() {
                        @Override
                        public void inputdialogcallback(String inputdata) {
                            JSONObject jsonobject = new JSONObject();
                            jsonobject.put("inputData", inputdata);
                            // The dialog callback posts through mHandler, so the bridge callback
                            // runs on the thread that owns the view.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    String dataReturn = baseReturnData(200, jsonobject, "debugPing 成功");
                                    LogPlus.i(TAG, "handler = debugPing = " + dataReturn);
                                    //function.onCallBack 是反馈运行结果的，需要将json字符串回传给 web 端
                                    function.onCallBack(dataReturn);
                                }
                            });
                        }
                    });
                } else {
                    // Without a current activity, the page gets code 500 with the reason in the
                    // data field.
                    String dataReturn = baseReturnData(500, "弹窗失败，当前依赖的Activity 被关闭", "showInputDialog 成功");
                    LogPlus.i(TAG, "handler = showInputDialog  = " + dataReturn);
                    function.onCallBack(dataReturn);
                }

            }
        });


        /***
         * showLoading 是否开启加载框
         */
        this.registerHandler("showLoading", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                // An absent or empty "message" hides the loading indicator through
                // loadFinishWebView, and any non-empty text shows it through loadingWebView. The
                // message text itself is never displayed by this handler.
                LogPlus.i(TAG, "handler = showLoading, data from web = " + data);
                String message = new DateJsonParse().getStringDate(data, "message");
                if (message == null || message.equals("")) {
                    if (onWebViewLoading != null) {
                        onWebViewLoading.loadFinishWebView(ImplMyBridgeMyWebView.this);
                    }

                } else {
                    if (onWebViewLoading != null) {
                        onWebViewLoading.loadingWebView();
                    }
                }
                //function.onCallBack 是反馈运行结果的，需要将json字符串回传给 web 端
                String dataReturn = baseReturnData(200, "", "showLoading 成功");
                LogPlus.i(TAG, "handler = showLoading = " + dataReturn);
                function.onCallBack(dataReturn);
            }
        });

        /***
         * showDialog 带确定取消按钮的弹框
         */
        this.registerHandler("showDialog", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                // Confirm replies with data {"inputData":"confirm"} and cancel replies with an
                // empty object, so the page tells the two apart by the presence of inputData.
                // Without a current activity it gets code 500.
                LogPlus.i(TAG, "handler = showDialog, data from web = " + data);
                String titleData = new DateJsonParse().getStringDate(data, "title");
                String messageData = new DateJsonParse().getStringDate(data, "message");
                String cancelButtonNameData = new DateJsonParse().getStringDate(data, "cancelButtonName");
                String confirmButtonNameData = new DateJsonParse().getStringDate(data, "confirmButtonName");
                String messageType = new DateJsonParse().getStringDate(data, "messageType");
                Activity activity = DemoApplication.getDemoInstance().getCurrentActivity();
                if (activity != null) {
                    SweetAlertDialogUtils utils = new SweetAlertDialogUtils(activity);
                    utils.choose_dialog_pub(messageType, titleData, messageData, confirmButtonNameData, cancelButtonNameData, new SweetAlertDialogCallback() {
                        @Override
                        public void click_confirm() {
                            JSONObject jsonobject = new JSONObject();
                            jsonobject.put("inputData", "confirm");
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    String dataReturn = baseReturnData(200, jsonobject, "显示 showDialog 成功");
                                    LogPlus.i(TAG, "handler = showDialog = " + dataReturn);
                                    //function.onCallBack 是反馈运行结果的，需要将json字符串回传给 web 端
                                    function.onCallBack(dataReturn);
                                }
                            });
                        }

                        @Override
                        public void click_cancel() {
                            JSONObject jsonobject = new JSONObject();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    String dataReturn = baseReturnData(200, jsonobject, "取消 showDialog 成功");
                                    LogPlus.i(TAG, "handler = showDialog = " + dataReturn);

                                    //function.onCallBack 是反馈运行结果的，需要将json字符串回传给 web 端
                                    function.onCallBack(dataReturn);
                                }
                            });
                        }
                    });
                } else {
                    String dataReturn = baseReturnData(500, "弹窗失败，当前依赖的Activity 被关闭", "showDialog 成功");
                    LogPlus.i(TAG, "handler = showDialog  = " + dataReturn);
                    function.onCallBack(dataReturn);
                }
            }
        });


        /*
         * 获取设备属性
         */
        this.registerHandler("getDeviceProperties", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                // Needs a device set through setUserDevicesBean; otherwise it answers 500 at once.
                // The raw page JSON is the request body. Failed attempts are retried per
                // RetryWithTime, and the server's own code, data and message are passed through
                // unchanged.
                LogPlus.i(TAG, "handler = getDeviceProperties, data from web = " + data);
                if (getUserDevicesBean() == null) {
                    String dataReturn = baseReturnData(500, "当前设备没有 iotid 或者 没有 pk、dn 或者当前对象 = null 暂时不处理", "getDeviceProperties 失败");
                    LogPlus.i(TAG, "handler = getProductTsl  = " + dataReturn);
                    function.onCallBack(dataReturn);
                } else {
                    RxRetrofitUtils.getInstance()
                            .baseUrl(NetContract.getBGBaseUrl())
                            .create(ApiUtls.class)
                            .getDevicePropertiesJson(ReduceObject.jsonRequestBody(data))
                            .retryWhen(new RetryWithTime())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<RxBaseResponse>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(RxBaseResponse rxBaseResponse) {
                                    if (rxBaseResponse != null) {
                                        LogPlus.i("onNext " + rxBaseResponse.toString());
                                        String dataReturn = baseReturnData(rxBaseResponse.getCode(), rxBaseResponse.getData(), rxBaseResponse.getMessage());
                                        LogPlus.i(TAG, "handler = getDeviceProperties = " + dataReturn);
                                        function.onCallBack(dataReturn);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // After the retries give up, the error is mapped to an
                                    // RxException code and message, sent to the page and written
                                    // to the request log.
                                    if (e != null) {
                                        RxException rxException = RxExceptionHandler.handleException(e);
                                        String dataReturn = baseReturnData(rxException.getCode(), rxException.getMessage(), "invokeDeviceService 失败");
                                        LogPlus.i(" e : " + e.getMessage());
                                        function.onCallBack(dataReturn);
                                        upLoadWebData("getDeviceProperties", data, rxException.getCode(), rxException.getMessage());

                                    }
                                }

                                @Override
                                public void onComplete() {
                                    LogPlus.i("onComplete ");
                                }
                            });
                }
            }
        });

        /*
         * 获取产品物模型
         */
        this.registerHandler("getProductTsl", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                // Same flow as getDeviceProperties, against the product model endpoint: a device
                // is required, the raw page JSON is the body, failures are retried, and the server
                // envelope is passed through.
                LogPlus.i(TAG, "handler = getProductTsl, data from web = " + data);
                if (getUserDevicesBean() == null) {
                    String dataReturn = baseReturnData(500, "当前设备没有 iotid 或者 没有 pk、dn 或者当前对象 = null 暂时不处理", "getProductTsl 失败");
                    LogPlus.i(TAG, "handler = getProductTsl  = " + dataReturn);
                    function.onCallBack(dataReturn);
                } else {
                    RxRetrofitUtils.getInstance()
                            .baseUrl(NetContract.getBGBaseUrl())
                            .create(ApiUtls.class)
                            .getProductTslJson(ReduceObject.jsonRequestBody(data))
                            .retryWhen(new RetryWithTime())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<RxBaseResponse>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(RxBaseResponse rxBaseResponse) {
                                    if (rxBaseResponse != null) {
                                        LogPlus.i("onNext " + rxBaseResponse.toString());
                                        String dataReturn = baseReturnData(rxBaseResponse.getCode(), rxBaseResponse.getData(), rxBaseResponse.getMessage());
                                        LogPlus.i(TAG, "handler = getDeviceProperties = " + dataReturn);
                                        function.onCallBack(dataReturn);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (e != null) {
                                        RxException rxException = RxExceptionHandler.handleException(e);
                                        String dataReturn = baseReturnData(rxException.getCode(), rxException.getMessage(), "invokeDeviceService 失败");
                                        LogPlus.i(" e : " + e.getMessage());
                                        function.onCallBack(dataReturn);
                                        upLoadWebData("getDeviceProperties", data, rxException.getCode(), rxException.getMessage());

                                    }
                                }

                                @Override
                                public void onComplete() {
                                    LogPlus.i("onComplete ");
                                }
                            });
                }
            }
        });
        /*
         * 查询设备状态
         *   getDeviceStatus
         *   {
         *   "request":{},
         *   "params":{}
         *   }
         */
        this.registerHandler("getDeviceStatus", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                // Devices whose platform is "10" are queried through the local network SDK,
                // synchronously on the calling thread. All others go to the server.
                LogPlus.i(TAG, "handler = getDeviceStatus, data from web = " + data);
                if (getUserDevicesBean() == null) {
                    String dataReturn = baseReturnData(500, "当前设备没有 iotid 或者 没有 pk、dn 或者当前对象 = null 暂时不处理", "getDeviceStatus 失败");
                    LogPlus.i(TAG, "handler = getDeviceStatus  = " + dataReturn);
                    function.onCallBack(dataReturn);
                } else {
                    if ("10".equals(getUserDevicesBean().getPlatform())) {
                        /*
                         * Broadlink 设备，通过本地 SDK 查询状态
                         */
                        String json = SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.getDeviceState(getUserDevicesBean().getIotId()));
                        // Example: an SDK reply with status "LOCAL" or "REMOTE" gives
                        // {"status":1}. Any other value, or none, gives {"status":0}.
                        String status = DateJsonParseStatic.getStringDate(json, "status");
                        LogPlus.i(TAG, "device status:" + status);
                        JSONObject jsonObject = new JSONObject();
                        if ("LOCAL".equals(status) || "REMOTE".equals(status)) {
                            jsonObject.put("status", 1);
                        } else {
                            jsonObject.put("status", 0);
                        }
                        String dataReturn = baseReturnData(200, jsonObject, "getDeviceStatus 成功");
                        LogPlus.i(TAG, "handler = getDeviceStatus = " + dataReturn);
                        function.onCallBack(dataReturn);

                    } else {
                        // The response_data transform unwraps the server envelope to
                        // DeviceStatusInfo, so the page receives code 200 with that object.
                        // Failures go to doError.
                        RxRetrofitUtils.getInstance()
                                .baseUrl(NetContract.getBGBaseUrl())
                                .create(ApiUtls.class)
                                .getDeviceStatus(ReduceObject.jsonRequestBody(data))
                                .compose(RxSchedulers.response_data())
                                .compose(RxSchedulers.io_main())
                                .subscribe(new ImplRxObserver<DeviceStatusInfo>() {

                                    @Override
                                    public void onNext(DeviceStatusInfo returnData) {
                                        LogPlus.i("getDeviceStatus : " + returnData.toString());
                                        String dataReturn = baseReturnData(200, returnData, "getDeviceStatus 成功");
                                        LogPlus.i(TAG, "handler = getDeviceStatus = " + dataReturn);
                                        function.onCallBack(dataReturn);
                                    }

                                    @Override
                                    protected void doError(Throwable e) {
                                        // The exception is mapped to a code and message, returned
                                        // to the page and written to the request log under this
                                        // handler's name.
                                        RxException exception = RxExceptionHandler.handleException(e);
                                        String dataReturn = baseReturnData(exception.getCode(), exception.getMessage(), "getDeviceStatus 失败");
                                        LogPlus.i(TAG, "handler = getDeviceStatus  = " + dataReturn);
                                        function.onCallBack(dataReturn);
                                        upLoadWebData("getDeviceStatus", data, exception.getCode(), exception.getMessage());
                                    }
                                });
                    }

                }
            }
        });

        /*
         * 设置设备属性
         */
        this.registerHandler("setDeviceProperties", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                // Unlike the read handlers, this one does not require a device to be set. The raw
                // page JSON is sent as is and the unwrapped DevicePropertiesInfo is returned with
                // code 200.
                LogPlus.i(TAG, "handler = setDeviceProperties, data from web = " + data);
                RxRetrofitUtils.getInstance()
                        .baseUrl(NetContract.getBGBaseUrl())
                        .create(ApiUtls.class)
                        .setDeviceProperties(ReduceObject.jsonRequestBody(data))
                        .compose(RxSchedulers.response_data())
                        .compose(RxSchedulers.io_main())
                        .subscribe(new ImplRxObserver<DevicePropertiesInfo>() {

                            @Override
                            public void onNext(DevicePropertiesInfo returnData) {
                                LogPlus.i("setDeviceProperties : " + returnData.toString());
                                String setProperties = baseReturnData(200, returnData, "setDeviceProperties 成功");
                                LogPlus.i(TAG, "handler = setDeviceProperties = " + setProperties);
                                function.onCallBack(setProperties);
                            }

                            @Override
                            protected void doError(Throwable e) {
                                RxException exception = RxExceptionHandler.handleException(e);
                                String setProperties = baseReturnData(exception.getCode(), exception.getMessage(), "setDeviceProperties 失败");
                                LogPlus.i(TAG, "handler = setDeviceProperties  = " + setProperties);
                                function.onCallBack(setProperties);
                                upLoadWebData("setDeviceProperties", data, exception.getCode(), exception.getMessage());
                            }
                        });
            }
        });



        /*
         * 调用物模型服务
         */
        this.registerHandler("invokeDeviceService", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                LogPlus.i(TAG, "handler = invokeDeviceService, data from web = " + data);

                // The identifier is read from the params part of the page request.
                solve_data mSolvedata = new solve_data(data);
                //获取兄弟组件传入的 params 参数
                String params = mSolvedata.getParams();
                String string = new DateJsonParse().getStringDate(params, "identifier");

                // SendOpenOrder 不发送服务器请求
                if (!"SendOpenOrder".equals(string)) {
                    RxRetrofitUtils.getInstance()
                            .baseUrl(NetContract.getBGBaseUrl())
                            .create(ApiUtls.class)
                            .invokeDeviceService(ReduceObject.jsonRequestBody(data))
                            .compose(RxSchedulers.response_data())
                            .compose(RxSchedulers.io_main())
                            .subscribe(new ImplRxObserver<BaseInfo>() {
                                @Override
                                public void onNext(BaseInfo baseHttpInfo) {
                                    LogPlus.i("invokeDeviceService : " + baseHttpInfo.toString());
                                    String dataReturn = baseReturnData(200, baseHttpInfo, "invokeDeviceService 成功");
                                    LogPlus.i(TAG, "handler = invokeDeviceService = " + dataReturn);
                                    function.onCallBack(dataReturn);
                                }

                                @Override
                                protected void doError(Throwable e) {
                                    // Server and network errors are mapped to a code and message
                                    // for the page and also written to the request log.
                                    RxException rxException = RxExceptionHandler.handleException(e);
                                    String dataReturn = baseReturnData(rxException.getCode(), rxException.getMessage(), "invokeDeviceService 失败");
                                    LogPlus.i(TAG, "handler = invokeDeviceService  = " + dataReturn);
                                    function.onCallBack(dataReturn);
                                    upLoadWebData("invokeDeviceService", data, rxException.getCode(), rxException.getMessage());
                                }
                            });
                }


            }
        });
        /**
         * getServerData  服务器请求
         * {"request":{},"params":{}}
         */
        this.registerHandler("getServerData", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                // Empty data gets no reply at all. Unparseable data or a missing request object
                // gets 500 "error params".
                LogPlus.i(TAG, "handler = getServerData, data from web = " + data);
                if (!TextUtils.isEmpty(data)) {
                    GetServiceData getServiceData = GsonUtils.gsonToBean(data, GetServiceData.class);
                    if (getServiceData == null || getServiceData.request == null) {
                        function.onCallBack(baseReturnData(500, "", "error params"));
                        return;
                    }
                    // request.url wins over request.api when it is non-empty. isFullUrl chooses
                    // between the two Configuration address builders, which decide how the base
                    // address is combined with the path.
                    String path = getServiceData.request.url;
                    if (TextUtils.isEmpty(getServiceData.request.url)) {
                        path = getServiceData.request.api;
                    }
                    if (getServiceData.request.isFullUrl) {
                        path = Configuration.pubAddAddressNoRest(path);

                    } else {
                        path = Configuration.pubAddAddress(path);

                    }
                    // Defaults: content type "application/json", api version "1.0", needAuth
                    // "true". Only the exact text "true" enables auth, so "True" or "yes" sends
                    // the request without it.
                    String ContentType = getServiceData.request.ContentType;
                    if (TextUtils.isEmpty(ContentType)) {
                        ContentType = "application/json";
                    }
                    String apiVersion = getServiceData.request.apiVersion;
                    if (TextUtils.isEmpty(apiVersion)) {
                        apiVersion = "1.0";
                    }
                    String needAuto = getServiceData.request.needAuth;
                    if (TextUtils.isEmpty(needAuto)) {
                        needAuto = "true";

                    }
                    String platform = getServiceData.request.platform;
                    String api = getServiceData.request.api;
                    String parmas = GsonUtils.gsonToString(getServiceData.params);
                    LogPlus.i(" path : " + path + " contentType : " + ContentType + " parmas : " + parmas + " needAuto : " + needAuto);
                    // Example: platform "10" with api "/appDevice/smartCtrl/device/setTime", which
                    // matches smartCtrlApi exactly, goes to dealSmartCtrlData. Any other
                    // combination goes to the server request below.
                    if ("10".equals(platform) && useLoop(smartCtrlApi, api)) {
                        dealSmartCtrlData(api, parmas, function);
                    } else {
                        // The params object is serialised to text and sent with the chosen content
                        // type. The server's code, data and message reach the page unchanged, and
                        // failures are retried per RetryWithTime.
                        RxRetrofitUtils.getInstance()
                                .baseUrl(NetContract.getBGBaseUrl())
                                .create(ApiUtls.class)
                                .getServerDataRequest(path, ReduceObject.jsonRequestCTBody(ContentType, parmas), apiVersion, "true".equals(needAuto))
                                .retryWhen(new RetryWithTime())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<RxBaseResponse>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(RxBaseResponse rxBaseResponse) {
                                        if (rxBaseResponse != null) {
                                            LogPlus.i("onNext " + rxBaseResponse.toString());
                                            String dataReturn = baseReturnData(rxBaseResponse.getCode(), rxBaseResponse.getData(), rxBaseResponse.getMessage());
                                            LogPlus.i(TAG, "handler = getServerData = " + dataReturn);
                                            function.onCallBack(dataReturn);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (e != null) {
                                            RxException rxException = RxExceptionHandler.handleException(e);
                                            String dataReturn = baseReturnData(rxException.getCode(), rxException.getMessage(), "invokeDeviceService 失败");
                                            LogPlus.i(" e : " + e.getMessage());
                                            function.onCallBack(dataReturn);
                                            upLoadWebData("getServerData", data, rxException.getCode(), rxException.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onComplete() {
                                        LogPlus.i("onComplete ");
                                    }
                                });
                    }
                }
            }

        });


        /***
         * 阿里服务器
         */
        this.registerHandler("getAliServerData", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                // Calls the IoT API gateway directly instead of the app's own server. The path
                // comes from request.path, and params must be a JSON object, as checked by
                // getJSONType; otherwise the reply is 500 "error params".
                LogPlus.i(TAG, "handler = getAliServerData, data from web = " + data);
                solve_data mSolvedata = new solve_data(data);
                //获取兄弟组件传入的 params 参数
                String params = mSolvedata.getParams();
                String paramsRequest = mSolvedata.getRequest();
                String needAuthUrl = mDateJsonParse.getStringDate(paramsRequest, "needAuth");
                if (TextUtils.isEmpty(needAuthUrl)) {
                    needAuthUrl = "true";
                }
                String paramsUrl = mDateJsonParse.getStringDate(paramsRequest, "path");
                // Without a path, this default scene listing endpoint is called.
                if (paramsUrl == null || paramsUrl.equals("")) {
                    paramsUrl = "/scene/thing/list";
                }
                if (DateJsonParse.getJSONType(params)) {
                    JSONObject parmasobject = (JSONObject) JSONObject.parse(params);
                    IoTRequestBuilder IoTRequestBuilder = new IoTRequestBuilder()
                            .setPath(paramsUrl)
                            .setApiVersion("1.0.2")
                            .setParams(parmasobject);
                    // iotAuth is added when needAuth is "true" or empty. Any other value sends the
                    // request without user auth.
                    if ("true".equals(needAuthUrl)) {
                        IoTRequestBuilder.setAuthType("iotAuth");
                    }
                    IoTRequest ioTRequest = IoTRequestBuilder.build();
                    LogPlus.i(TAG, "getAliServerData   path : " + paramsUrl);

                    new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
                        @Override
                        public void onFailure(IoTRequest request, final Exception e) {
                            // SDK callbacks can arrive off the main thread, so the replies are
                            // posted through mHandler before calling into the page.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    String dataReturn = baseReturnData(500, "", e.toString());
                                    LogPlus.i(TAG, "handler = getAliServerData = " + dataReturn);
                                    function.onCallBack(dataReturn);
                                }
                            });
                        }

                        @Override
                        public void onResponse(IoTRequest request, IoTResponse response) {
                            final int code = response.getCode();
                            final String message = response.getMessage();
                            // Example: code 200 sends the response data to the page. Any other
                            // code, such as 401, sends an empty string as data with the SDK's
                            // message.
                            Object finalResData = (code == 200) ? response.getData() : "";
                            LogPlus.i(TAG, "Ali callback:" + message);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {

                                    String dataReturn = baseReturnData(code, finalResData, response.getMessage());
                                    LogPlus.i(TAG, "handler = getAliServerData = " + dataReturn);
                                    function.onCallBack(dataReturn);
                                    upLoadWebData("getServerData", data, code, response.getMessage());
                                }
                            });
                        }
                    });
                } else {
                    String dataReturn = baseReturnData(500, "", "error params");
                    LogPlus.i(TAG, "handler = getAliServerData = " + dataReturn);
                    function.onCallBack(dataReturn);
                }
            }
        });

        /**
         * 阿里插件页面跳转
         */
        this.registerHandler("getAliPlugService", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                // Opens a native page through the Router. Each top-level params entry becomes a
                // string extra, for example {"iotId":"a","n":3} gives iotId="a" and n="3". A
                // nested object is passed as its JSON text. The reply is 200 right after routing,
                // whether or not a page handled the URL.
                LogPlus.i(TAG, "handler = getAliPlugService, data from web = " + data);
                solve_data mSolvedata = new solve_data(data);
                String params = mSolvedata.getParams();
                String paramsRequest = mSolvedata.getRequest();
                String paramsUrl = mDateJsonParse.getStringDate(paramsRequest, "path");
                JSONObject parmasobject = (JSONObject) JSONObject.parse(params);
                Bundle bundle = new Bundle();
                for (Map.Entry<String, Object> stringObjectEntry : parmasobject.entrySet()) {
                    bundle.putString(stringObjectEntry.getKey(), String.valueOf(stringObjectEntry.getValue()));
                }
                Router.getInstance().toUrl(mContext, paramsUrl, bundle);

                String successData = baseReturnData(200, "", "");
                LogPlus.i(TAG, "handler = getAliPlugService = " + successData);
                function.onCallBack(successData);
            }
        });


        // Gives the page key-value storage in the "share_data" preferences. Only storageType
        // "lightData" is handled; any other type gets 200 with an empty result object.
        this.registerHandler("nativeStorage", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                LogPlus.i(TAG, "handler = nativeStorage, data from web = " + data);
                solve_data mSolvedata = new solve_data(data);
                String params = mSolvedata.getParams();
                String paramsRequest = mSolvedata.getRequest();
                String storageType = mDateJsonParse.getStringDate(paramsRequest, "storageType");
                String operationType = mDateJsonParse.getStringDate(paramsRequest, "operationType");
                org.json.JSONObject result = new org.json.JSONObject();
                if ("lightData".equals(storageType)) {
                    String key = mDateJsonParse.getStringDate(params, "key");
                    String value = mDateJsonParse.getStringDate(params, "value");

                    // 读写、删除的 key 都必须以 "web-" 开头
                    {
                        // Example: "web-theme" passes both checks. "web" fails the length check
                        // and "app-x" fails the prefix check, and both get code -1. This keeps
                        // page keys apart from the app's own entries in the same preferences file.
                        if (key.length() < 4) {
                            String successData = baseReturnData(-1, "传入非法参数", "");
                            LogPlus.i(TAG, "handler = nativeStorage = " + successData);
                            function.onCallBack(successData);
                            return;
                        }
                        if (!"web-".equals(key.substring(0, 4))) {
                            String successData = baseReturnData(-1, "传入非法参数", "");
                            LogPlus.i(TAG, "handler = nativeStorage = " + successData);
                            function.onCallBack(successData);
                            return;
                        }

                    }
                    // "select" returns the stored value, or "" when absent. "delete" removes the
                    // key but echoes the value the page sent. "insert" and "update" both
                    // overwrite. An unknown operation only echoes key and value.
                    switch (operationType) {

                        case "select":
                            value = SharedPrefsUtil.getInstance().getValue("share_data", key, "");
                            break;
                        case "delete":
                            SharedPrefsUtil.getInstance().removeData("share_data", key);
                            break;
                        case "insert":
                        case "update":
                            SharedPrefsUtil.getInstance().putValue("share_data", key, value);

                            break;

                    }

                    try {
                        result.put("key", key);
                        result.put("value", value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                String successData = baseReturnData(200, result, "");
                LogPlus.i(TAG, "handler = nativeStorage = " + successData);
                function.onCallBack(successData);
            }

        });

        this.registerHandler("aliLogOut", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                LogPlus.i(TAG, "handler = aliLogOut, data from web = " + data);
                // Logout is posted through mHandler, so the account SDK is called on the thread
                // that owns the view. The reply comes from the SDK's success or failure callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OpenAccountUtils.getInstance().loginOut(new ILogoutCallback() {
                            @Override
                            public void onLogoutSuccess() {
                                LogPlus.i("login3success onLogoutSuccess");
                                String dataReturn = baseReturnData(200, "", "退出登录成功");
                                LogPlus.i(TAG, "handler = aliLogOut = " + dataReturn);
                                function.onCallBack(dataReturn);

                            }

                            @Override
                            public void onLogoutFailed(int errCode, String errInfo) {
                                LogPlus.i("login3success onLogoutFailed  code : " + errCode + " error : " + errInfo);
                                String errorData = baseReturnData(errCode, "", errInfo);
                                LogPlus.i(TAG, "handler = aliLogOut = " + errorData);
                                function.onCallBack(errorData);
                            }
                        });
                    }
                });
            }
        });


        this.registerHandler("aliLogIn", new MyBridgeHandlerImp() {
            @Override
            public void handler(String data, MyCallBackFunction function) {
                // The auth code is read from the request part. An empty code shows a toast and
                // answers 500 without calling the SDK.
                LogPlus.i(TAG, "handler = aliLogIn, data from web = " + data);
                solve_data mSolvedata = new solve_data(data);
                mSolvedata.getParams();
                String paramsRequest = mSolvedata.getRequest();
                String authCode = mDateJsonParse.getStringDate(paramsRequest, "authCode");
                if (TextUtils.isEmpty(authCode)) {
                    BaseUtils.showShortToast(mContext, "认证信息传入错误...");
                    String errorData = baseReturnData(500, "", "认证信息传入错误 authCode = null ");
                    LogPlus.i(TAG, "handler = aliLogIn = " + errorData);
                    function.onCallBack(errorData);
                } else {
                    OpenAccountUtils.getInstance().authCodeLogin(mContext, authCode, new ILoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            // The user service connection is started before the success reply is
                            // posted to the page.
                            UserService.getInstance().startConnect();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    String dataReturn = baseReturnData(200, "", "aliLogIn 认证成功");
                                    LogPlus.i(TAG, "handler = aliLogIn = " + dataReturn);
                                    function.onCallBack(dataReturn);
                                }
                            });
                            LogPlus.i(TAG, "auth授权登录 成功 ");
                        }

                        @Override
                        public void onLoginFailed(int errorCode, String errorMessage) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    String errMessage = baseReturnData(errorCode, "", errorMessage);
                                    LogPlus.i(TAG, "handler = aliLogIn = " + errMessage);
                                    function.onCallBack(errMessage);
                                }
                            });
                            LogPlus.i(TAG, "auth授权登录 失败 code = " + errorCode + " message = " + errorMessage);
                        }
                    });
                }


            }
        });
        /**
         * 默认回调，未注册的接口都交给这里处理
         * data 是从web传过来的数据，function是给web端的反馈
         */
        this.setDefaultHandler(new MyBridgeHandlerImp() {
            // Handles names with no registered handler. The reply is a plain sentence, not the
            // {code, data, message} JSON the named handlers return.
            @Override
            public void handler(String dataFromWeb, MyCallBackFunction function) {
                LogPlus.i(TAG, "DefaultHandler接收全部来自web的数据：" + dataFromWeb);
                function.onCallBack("DefaultHandler收到Web发来的数据，回传数据给你");
            }
        });
    }

    private void showTitleBar() {
        if (mViewCallback != null) {
            mViewCallback.titleBarNeedShow();
        }
    }

    /**
     * The device the page currently works on. getDeviceProperties, getProductTsl and
     * getDeviceStatus refuse with 500 while it is null.
     */
    private UserDevicesBean devicesBean;

    public UserDevicesBean getUserDevicesBean() {
        return devicesBean;
    }

    /**
     * The argument must be non-null, since it is dereferenced here. Any cached property info on
     * the bean is cleared, so later reads come from the server.
     */
    public void setUserDevicesBean(UserDevicesBean devicesBean) {
        this.devicesBean = devicesBean;
        this.devicesBean.setDevicePropertiesInfo(null);
    }

    /**
     * Stored only for other code to read back through the getter; no handler here uses it.
     */
    private ScanDevice scanDevice;

    public ScanDevice getScanDevice() {
        return scanDevice;
    }

    public void setScanDevice(ScanDevice scanDevice) {
        this.scanDevice = scanDevice;
    }

    /**
     * Exact-match list used by getServerData to divert platform "10" requests from the server
     * path.
     */
    private String[] smartCtrlApi = {"/appDevice/smartCtrl/device/setTime", "/appDevice/smartCtrl/device/passthrought", "/appDevice/smartCtrl/device/queryTime", "/appDevice/smartCtrl/device/deleteTime"};

    private void dealSmartCtrlData(String api, String parmas, MyCallBackFunction function) {
        LogPlus.i(TAG, "deal smartctrl data:" + api + parmas);

    }

    /**
     * Order matters here: stop scanning, blank the page, clear history, detach, destroy, then
     * unregister from EventBus. The view must still have a parent ViewGroup when this runs,
     * because getParent is cast and used without a check.
     */
    public void onDestroy() {
        stopBlueToothScan();
        LogPlus.i(TAG, "onDestroy()   keyCode :  ");
        this.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        this.clearHistory();
        ((ViewGroup) this.getParent()).removeView(this);
        this.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The listener is re-set on every call. interval(0, 10, SECONDS) fires at once and then every
     * 10 s, running startScanBle on the main thread each tick. For example, ticks 0, 1 and 2
     * arrive at about 0 s, 10 s and 20 s.
     */
    private void startBlueToothScan() {
        if (bluetoothUtils != null) {
            bluetoothUtils.setOriginalDeviceUUidsListener(this);
        }
        if (blueDisposable == null) {
            blueDisposable = Observable.interval(0, 10, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    LogPlus.i("startBlueToothScan   aLong ： " + aLong);
                    if (bluetoothUtils != null) {
                        bluetoothUtils.startScanBle();
                    }
                }
            });
        }
    }

    /**
     * Cancels the current BLE scan and disposes the polling. Clearing the field lets the next
     * startBeaconScan create a fresh interval.
     */
    private void stopBlueToothScan() {
        if (bluetoothUtils != null) {
            bluetoothUtils.cancleScan();

        }
        if (blueDisposable != null) {
            blueDisposable.dispose();
            blueDisposable = null;

        }
    }

    /**
     * Reused buffer, cleared on every scan result, so each push carries only the matches for one
     * device.
     */
    private List<BeaconScanSendData.DataBean> dataBeans = new ArrayList<>();

    @Override
    public void getOriginalDevice(BeaconScanSendData.DataBean dataBean) {

        // Results are ignored until the page has supplied a uuid filter, and results without a
        // uuid are ignored too.
        if (mBeaconScanBeans.size() == 0) {
            LogPlus.i("mBeaconScanBeans.size() == 0");
            return;
        }
        if (dataBean == null || TextUtils.isEmpty(dataBean.uuid)) {
            LogPlus.i("dataBean == 0");
            return;
        }

        dataBeans.clear();
        // The comparison is case-insensitive. Example: filter ["ab-12"] and device uuid "AB-12"
        // match, giving one entry. A filter that lists the same uuid twice, say ["a","A"], adds
        // the device twice.
        for (String beaconScanBean : mBeaconScanBeans) {
            if (beaconScanBean != null && beaconScanBean.toUpperCase().equals(dataBean.uuid.toUpperCase())) {
                dataBeans.add(dataBean);
            }
        }
        if (dataBeans.size() <= 0) {
            LogPlus.i(TAG, "没有数据 电子巡更不发送");
            return;
        }
        BeaconScanSendData beaconScanSendData = new BeaconScanSendData(dataBeans);
        LogPlus.i(TAG, "电子巡更：" + GsonUtils.gsonToString(beaconScanSendData));
        // Matches are pushed to the page's "nativePushDataToWeb" handler. The page's answer is
        // only logged.
        callHandler("nativePushDataToWeb", GsonUtils.gsonToString(beaconScanSendData), new MyCallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogPlus.i(TAG, "来自web的回传数据：" + data);
            }
        });
    }

    /**
     * @param file 转成 Base64 推送给 web 端的图片
     */
    public void uploadImageView(File file) {
        // The whole file is read into one Base64 string in memory and pushed under the camera
        // topic to the page.
        LogPlus.i(TAG, "uploadImageView = " + file.getName() + "文件大小： " + RxDataTool.byte2FitSize(file.length()));

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("topic", "/app/push/camera/pic");
        jsonObject.put("data", Base64Utils.imageToBase64(file.getPath()));
        LogPlus.i(TAG, "topic_data_to_web：" + jsonObject.toString());
        subUploadData("nativePushDataToWeb", jsonObject);
    }


    public void subUploadData(String topicName, Object data) {
        // The payload is sent as data.toString(). For the fastjson objects passed here, that is
        // their JSON text.
        callHandler(topicName, data.toString(), new MyCallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogPlus.i(TAG, "来自web的回传数据：" + data);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogPlus.i(TAG, "onKeyDown   keyCode :  " + keyCode);
        // Back first navigates the page history. On the first page it asks the host to close
        // instead. Back is consumed either way, so the default key handling never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogPlus.i(TAG, " this.canGoBack() :  ");
            if (this.canGoBack()) {
                this.goBack();
            } else {
                LogPlus.i(TAG, " this.killWebView() : killWebView ");
                if (mViewCallback != null) {
                    mViewCallback.killWebView();
                }
            }
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选择拍照
     */
    public void showPhotoChooser(Activity activity) {
        LogPlus.i(TAG, " showPhotoChooser ");
        // A null activity means nothing happens and no permission request is made.
        if (activity == null) {
            return;
        }
        checkFilePermission(activity);


    }


    /**
     * 检查权限
     */
    public void checkFilePermission(Activity activity) {
        // Only the write permission is tested. When it is missing, the request is made and the
        // method returns without opening the picker, so the caller has to call again after the
        // grant.
        int permission = ActivityCompat.checkSelfPermission(activity,
                "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没权限，申请权限。
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE);
        } else {
            // 有权限，直接打开图片选择页
            LogPlus.i(TAG, " showPhotoChooser openImageActivity");
            openImageActivity(activity);
        }
    }


    /**
     * 打开图片选择页
     */
    private void openImageActivity(Activity activity) {

        // The picker is configured for up to 6 images in multi-select mode with rectangular
        // cropping. These are set on the shared ImagePicker instance before each launch.
        ImagePicker.getInstance().setSelectLimit(6);
        ImagePicker.getInstance().setMultiMode(true);
        ImagePicker.getInstance().setSaveRectangle(true);
        ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);

        Intent intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, PHOTO_REQUEST);
    }

    /**
     * requestCode and resultCode are not checked; the caller is expected to filter on
     * PHOTO_REQUEST. Null results send null to the chooser but keep the callback stored, while
     * non-null results send the Uris and clear it.
     */
    public void onActivityResultAboveL(int requestCode, int resultCode, Uri[] results) {
        if (mUploadCallbackAboveL == null) {
            return;
        }
        if (results == null) {
            LogPlus.i("showPhotoChooser : 发送数据数据 null ");
            mUploadCallbackAboveL.onReceiveValue(null);
        } else {
            LogPlus.i(TAG, " onActivityResultAboveL " + results.length);
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
            LogPlus.i("showPhotoChooser : 发送数据数据 ");
        }
    }


    public void showToast(final String data) {
        // Empty text is ignored. The toast is centred with duration 0, the short-duration value of
        // Toast.
        if (!TextUtils.isEmpty(data) && mContext != null) {
            ToastUtils.showToast(mContext, data, 0, Gravity.CENTER);
        }

    }


    /**
     * Exact, case-sensitive linear match. A null targetValue returns false because equals(null) is
     * false.
     */
    public static boolean useLoop(String[] arr, String targetValue) {
        for (String s : arr) {
            if (s.equals(targetValue))
                return true;
        }
        return false;
    }


    public void sendNativeSignal() {
        // Sends {"request":{"signalType":"back"},"params":{}} to the page's "nativeSignal" handler
        // and only logs the page's answer.
        JSONObject parmasObject = new JSONObject();
        parmasObject.put("signalType", "back");
        JSONObject Params = new JSONObject();
        SendtoWeb("nativeSignal", parmasObject, Params, new Webjsbridgecallbackdata() {
            @Override
            public void callbackdata(String data) {
                LogPlus.i(TAG, "来自sendNativeSignal的回传数据：" + data);
            }
        });
    }


    /**
     * Wraps the two parts under "request" and "params", the same shape the page uses when calling
     * native handlers, and forwards the page's reply to callbackdata.
     */
    private void SendtoWeb(String interfacename, Object requestObject, Object paramsObject, Webjsbridgecallbackdata callbackdata) {
        JSONObject sendjsonobject = new JSONObject();
        sendjsonobject.put("request", requestObject);
        sendjsonobject.put("params", paramsObject);
        LogPlus.i(TAG, "sendtoweb interfacename:" + interfacename + "  senddata:" + sendjsonobject);
        callHandler(interfacename, sendjsonobject.toJSONString(), new MyCallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogPlus.i(TAG, "来自web的回传数据：" + data);
                callbackdata.callbackdata(data);
            }
        });
    }


    /**
     * Holds only the most recent loadPlugin callback. A second loadPlugin call overwrites it, so
     * only the latest caller gets the download-finished reply from Event.
     */
    private MyCallBackFunction functionLoadPlugin;

    //插件下载
    private void dealLoadPlugin(String params, MyCallBackFunction function) {
        // An empty pluginKey gets no reply. Existing plugin files give an immediate 200. Otherwise
        // a download starts, and the reply comes later from Event when updateFinish arrives.
        String pluginKey = DateJsonParseStatic.getStringDate(params, "pluginKey");
        this.functionLoadPlugin = function;
        if (!pluginKey.equals("")) {
            if (PluginManager.getInstance().isWebPathExists(pluginKey)) {
                //source exist
                LogPlus.i(TAG, "source exist");
                if (functionLoadPlugin != null) {
                    String successData = baseReturnData(200, "", "showToast 成功");
                    functionLoadPlugin.onCallBack(successData);
                }
            } else {
                //下载插件
                PluginManager.getInstance().checkPathAndDownload(pluginKey);
            }
        }
    }

    private void pushToWechat() {
        // Works only with a context. When the WeChat client is not installed, it shows a toast
        // instead of sending a request.
        if (mContext != null) {
            IWXAPI mWXapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false); //初始化实例
            boolean hasInstalled = isWeixinAvilible(mContext);
            if (hasInstalled) {
                //SendAuth.Req | SubscribeMessage.Req 都可以来拉起授权，和订阅消息
                SubscribeMessage.Req request = new SubscribeMessage.Req();
                // The scene value, template id and reserved text are copied into the
                // subscribe-message request sent to WeChat.
                request.scene = 6666;
                request.templateID = "YOUR_SUBSCRIBE_TEMPLATE_ID";
                request.reserved = "hello 示例APP";
                mWXapi.sendReq(request);
            } else {
                Toast.makeText(mContext, "没有安装微信", Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Builds the envelope every named handler returns. Example: (200, "", "ok") becomes a JSON
     * object with code 200, data "" and message "ok". Since fastjson leaves out null values by
     * default, a null data field is absent from the text.
     */
    private String baseReturnData(int code, Object data, String message) {
        JSONObject json_result_data = new JSONObject();
        json_result_data.put("code", code);
        json_result_data.put("data", data);
        json_result_data.put("message", message);
        String dataReturn = json_result_data.toString();
        LogPlus.i(TAG, "handler = dataReturn = " + dataReturn);
        return dataReturn;
    }


    public boolean isWeixinAvilible(Context context) {
        // The installed packages are scanned for the WeChat client's package name; the first match
        // returns true.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Implemented by the hosting screen. It reports the load states, closing, camera, beacon scan
     * start and title bar requests that the handlers and page client above raise.
     */
    public interface OnWebViewCallback {


        void loadingWebView();

        void loadFinishWebView(WebView view);

        void errorWebView();


        void killWebView();

        void openCamera();

        void startBeaconScan(String data);

        void titleBarNeedShow();
    }


    /**
     * Host hooks for load progress and for the web page's file input. The host must later call
     * onActivityResultAboveL so the page's chooser gets its answer.
     */
    public interface OnFileChooseListener {
        void onProgressChanged(WebView view, int newProgress);

        void showPhotoChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    }


    public void upLoadWebData(String Interface, String requests, int code, String message) {
        // Writes the handler name, request text and result to the file log, with the handler name
        // as the tag.
        LogUtils.i(Interface, " 请求数据 : " + requests + " 请求结果 code: " + code + " message : " + message);

    }


    /**
     * Receives the local page URL once a plugin is found, either at once in getPathUrl or after a
     * download completes in Event.
     */
    private LoadPluginCallBack callBack;

    public void getPathUrl(String pagekey, LoadPluginCallBack callBack) {
        // Cached plugin page lists are stored as a JSON array in the "PageList" preferences, keyed
        // by page key. Without an entry a download starts, and the URL arrives later through
        // Event.
        String pathcontent = SharedPrefsUtil.getInstance().getValue("PageList", pagekey, "");
        this.callBack = callBack;
        if (TextUtils.isEmpty(pathcontent)) {
            LogPlus.i(TAG, "没有插件地址。直接去下载 : ");
            PluginManager.getInstance().checkPathAndDownload(pagekey);

        } else {
            paressJson(pagekey, pathcontent);

        }
    }

    private void paressJson(String pagekey, String jsonlist) {
        LogPlus.i(TAG, "有缓存插件地址。直接返回 : ");
        try {
            // The first entry whose defaultHtml is true is used. A malformed entry is skipped by
            // the inner catch. If no entry qualifies, the empty selection yields empty package and
            // index values that are handed to combinationUrl. An unparseable array stops before
            // the callback.
            JSONArray jsonArray = new JSONArray(jsonlist);

            String currentCachedata = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    org.json.JSONObject path_object = jsonArray.getJSONObject(i);
                    boolean defaultHtml = DateJsonParseStatic.getBoolean(path_object.toString(), "defaultHtml");
                    if (defaultHtml) {
                        currentCachedata = path_object.toString();
                        break;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // 有默认的就加载默认的页面
            String pluginPackage = DateJsonParseStatic.getStringDate(currentCachedata, "pluginPackage");
            String pluginIndex = DateJsonParseStatic.getStringDate(currentCachedata, "pluginIndex");

            if (callBack != null) {
                callBack.successLoadUrl(combinationUrl(mContext, pluginPackage, pluginIndex, pagekey));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public interface LoadPluginCallBack {
        void successLoadUrl(String url);

    }


    public static String combinationUrl(Context mContext, String pluginPackage, String pluginIndex, String plugkey) {
        if (!TextUtil.isEmptys(pluginPackage, pluginIndex, plugkey)) {
            String load_path = "file://" + new ManagerLocalAdress(mContext).getWebjsadress() + "/" + plugkey + "/" + pluginPackage + "/" + pluginIndex;
            LogPlus.i(TAG, "load_path =" + load_path);
            return load_path;
        }
        return "";
    }


    /**
     * Runs on the main thread. Every registered view receives events for every plugin key.
     * Example: progress 45 without finish shows loading, progress -1 without finish shows the
     * error state, and a finished event reports the finish, answers the pending loadPlugin call
     * and resolves the page URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventUpdatePluginBean activitybean) {
        if (activitybean != null) {
            String pluginKey = activitybean.getPluginKey();
            int updateProgress = activitybean.getUpdateProgress();
            boolean updateFinish = activitybean.isUpdateFinish();

            LogPlus.i("dialog showloaddialog progress" + updateProgress + " updateFinish : " + updateFinish);

            if (!updateFinish && updateProgress >= 0) {
                if (mViewCallback != null) {
                    mViewCallback.loadingWebView();
                }
            } else if (!updateFinish && updateProgress < 0) {
                if (mViewCallback != null) {
                    mViewCallback.errorWebView();
                }
            } else if (updateFinish) {
                if (mViewCallback != null) {
                    mViewCallback.loadFinishWebView(ImplMyBridgeMyWebView.this);
                }
                String successData = baseReturnData(200, "", "插件下载成功");
                if (functionLoadPlugin != null) {
                    functionLoadPlugin.onCallBack(successData);
                }
                // The page URL is resolved again from the freshly stored list, so getPathUrl's
                // callback receives the downloaded plugin's local file URL.
                paressJson(pluginKey, SharedPrefsUtil.getInstance().getValue("PageList", pluginKey, ""));
            }


        }


    }
}
