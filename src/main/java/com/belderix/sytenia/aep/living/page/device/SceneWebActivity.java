/*
 * Hosts a locally stored HTML plugin page in a BridgeWebView and answers the page's bridge calls
 * with native data, server requests, storage, dialogs and navigation. Start-up runs onCreate,
 * onRetryClick, initData and checkHtmlVersion, which asks PluginManager to check or download the
 * plugin named by the intent's address. Progress and results come back as EventUpdatePluginBean
 * events on the main thread. A successful result, the delay_work hook or after_deleteZip posts
 * LOAD_VIEW or UPDATA_SUCCESS to handler, and both lead to choose_load, which registers the bridge
 * handlers and loads the plugin's default HTML file. Device pushes from the mobile channel,
 * UserService subscription data and notification events are wrapped and pushed to the page through
 * its subAllEvent handler, and replies to the page are JSON strings with code, data and message
 * fields.
 */
package com.belderix.sytenia.aep.living.page.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.iot.aep.component.router.Router;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.brarovel.multichannepackaging.AppInfoConstans;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.MultData;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener;
import com.jsbridge.BridgeHandler;
import com.jsbridge.BridgeWebView;
import com.jsbridge.CallBackFunction;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.main.DownStreamCallback;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.service.UserService;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.DownloadManager.DownLoaderTask;
import com.belderix.sytenia.aep.living.utils.DownloadManager.WebJsUpdataManager;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.EventUpdatePluginBean;
import com.belderix.sytenia.aep.living.utils.PluginManager;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.FileUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventMessage;
import com.belderix.sytenia.aep.utils.EventNotification;
import com.belderix.sytenia.aep.utils.EventSubscribeData;
import com.belderix.sytenia.aep.utils.InputDialogCallback;
import com.my.mymvvm.base.utils.GsonUtils;
import com.my.mymvvm.common.helper.ARouterJumperHelperKt;
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog;
import com.ruffian.library.RTextView;

import io.synevia.sdk.fog.helper.Configuration;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import library.common.other.SharedPrefsUtil;
import library.net.retrofit.util.DateJsonParseStatic;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Registered with UserService as an OnEventSubscribeListener in onCreate and removed in onDestroy,
 * so sendSubscribeData receives subscription data only while the activity is alive.
 */
public class SceneWebActivity extends BaseActivity implements OnEventSubscribeListener {
    /**
     * Message codes for handler; each is sent through BaseUtils.sendMessage and dispatched by
     * handleMessage below on the main thread.
     */
    private final static int LOAD_VIEW = 101;
    private final static int NEED_UPDATE = 100;
    private final static int UPDATA_SUCCESS = 102;
    private String TAG = "SceneWebActivity";
    private BridgeWebView mMyBridgeWebView;
    /**
     * Built with no Looper argument while the activity is constructed, so it posts to the thread
     * that created the activity; network and dialog callbacks post through it before calling a
     * bridge CallBackFunction, and onDestroy clears its queue.
     */
    private Handler mHandler = new Handler();//who is running on main thread
    private ProgressBar mProgressBar;
    private RelativeLayout mContentView;
    private LinearLayout loadfaild_back;
    private BottomTipDialog webuseSweetAlertDialog;
    private WebJsUpdataManager mWebJsUpdataManager;
    private String address;
    private String style;
    IMobileDownstreamListener mDownstreamListener;
    /**
     * Static reference set in initData and cleared in onDestroy only when it still points at this
     * instance, so destroying an older instance does not wipe a newer one.
     */
    public static SceneWebActivity activity;
    /**
     * Fallback device description sent by getDeviceInfo when no device_info bean came with the
     * intent; initData fills its userId, appName and privateData.style fields.
     */
    private JSONObject device = new JSONObject();
    private UserDevicesBean mUserDevicesBean;
    /**
     * Starts true and is set false once a plugin update event has decided whether to load the page
     * or show the failure page; while it stays true, delay_work posts LOAD_VIEW itself.
     */
    private boolean isgetwebjsbridgetimeout = true;//when web js have not open or timeout
    /**
     * Appended verbatim to the end of the file URL built in choose_load; a null intent extra
     * becomes an empty string in initData.
     */
    private String routerParams = "";
    private TextView faild_tip;
    private RTextView faild_refresh, faild_back, refreshView;
    private RelativeLayout load_faild_page;
    /**
     * Plugin key of the most recent loadPlugin call that needed a download; Event matches finished
     * downloads against it to answer that waiting call.
     */
    private String reloadAdddress;
    /**
     * Topic suffixes unsubscribed in onDestroy when the channel preference is livingChannel.
     */
    String[] topic = {"/thing/properties", "/thing/events", "/thing/status"};
    /**
     * Callback of the latest loadPlugin call; only one is held, so a newer loadPlugin request
     * replaces an older one still waiting for its download.
     */
    private CallBackFunction functionLoadPlugin;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // NEED_UPDATE carries the download URL in msg.obj; LOAD_VIEW and UPDATA_SUCCESS both
            // end in choose_load, the second through show_need_kill.
            switch (msg.what) {
                case NEED_UPDATE://delete zip
                    show_updata((String) msg.obj);
                    break;
                case LOAD_VIEW:
                    choose_load();
                    break;
                case UPDATA_SUCCESS:
                    show_need_kill();
                    break;
            }
        }
    };

    private int localversion;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Order matters: initview binds the views and registers with EventBus before initData
        // starts the plugin check, because the check reports back through EventBus events and
        // touches the loading dialog and failure page.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sceneweb);
        initview();
        UserService.getInstance().addOnEventSubscribeListener(this);
        initLoadSerView(mContentView);
        // Running initData through onRetryClick makes the first start and any retry take the same
        // start-up path.
        onRetryClick();
    }

    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        initData();
    }


    /**
     * Reached through UPDATA_SUCCESS after the old zip has been deleted; reloads the page from the
     * local files.
     */
    private void show_need_kill() {
        choose_load();
    }

    /**
     * @param data download url
     * @describe：webjs手动触发更新
     */
    private void show_updata(String data) {
        // Removes the old zip at the web file root before downloading the new package into that
        // same root.
        mWebJsUpdataManager.deletezipfile(mManagerLocalAdress.getWebjsadress());
        doDownLoadWork(data);
    }


    private void choose_load() {
        // Handlers are registered each time a page is loaded, so a reload re-registers the same
        // names before the new URL is loaded.
        registerJavaForJs();//注册供js调用Java的方法
        registerJsForJava();//注册供Java调用js的方法

        // Hides any failure page left over from an earlier attempt.
        load_faild_page.setVisibility(View.GONE);

        SharedPrefsUtil mSharedPrefsUtil = SharedPrefsUtil.getInstance();
        // PageList is keyed by the plugin address; its value is a JSON array text describing the
        // plugin's pages, with an empty string as default.
        String dataSource = mSharedPrefsUtil.getValue("PageList", address, "");
        // When the entry is missing the failure page is shown but the method goes on: parsing the
        // empty text throws, the exception is caught, jsonArray stays null and no URL is loaded.
        if (dataSource.equals("")) {
            loadfaild("获取资源文件地址失败，请稍后重试。");
        }

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(dataSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String defaultHtmlPluginIndex = "";
        if (jsonArray != null) {
            // Takes the first array element whose defaultHtml flag is true; any later matching
            // element is ignored, and elements that fail to read are skipped.
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    org.json.JSONObject object = jsonArray.getJSONObject(i);
                    boolean defaultHtml = DateJsonParseStatic.getBoolean(object.toString(), "defaultHtml");
                    if (defaultHtml) {
                        defaultHtmlPluginIndex = object.toString();
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Plugin package folder and index file name come from the chosen element and form the
            // relative path checked and loaded below.
            String pluginPackage = DateJsonParseStatic.getStringDate(defaultHtmlPluginIndex, "pluginPackage");
            String pluginIndex = DateJsonParseStatic.getStringDate(defaultHtmlPluginIndex, "pluginIndex");

            // Checks the relative path address/pluginPackage/pluginIndex before loading, so a page
            // whose files are not on disk shows the failure page instead of a blank WebView.
            boolean webPathExists = PluginManager.getInstance().isWebPathExists(address + "/" + pluginPackage + "/" + pluginIndex);
            if (!webPathExists) {
                loadfaild("获取资源文件路径失败，请稍后重试。");
                return;
            }

            String load_path = "file://" + mManagerLocalAdress.getWebjsadress() + "/" + address + "/" + pluginPackage + "/" + pluginIndex+routerParams;
            LogPlus.i(TAG, "load_path =" + load_path);
            mMyBridgeWebView.loadUrl(load_path);//载入js文件的地方
        }
    }

    /**
     * Installs the bridge's default handler, which answers any page call that has no registered
     * name with a fixed acknowledgement string and does nothing else.
     */
    private void registerJsForJava() {
        // 默认的handler，所有js调用java都会走这个方法，除非java或者js单独注册了handler。
        mMyBridgeWebView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "DefaultHandler接收全部来自web的数据：" + data);

                String callbackStr = "DefaultHandler收到Web发来的数据，回传数据给你";
                function.onCallBack(callbackStr);
            }
        });
    }


    @Override
    public void delay_work() {
        // Once an update event has cleared the flag, loading is decided there, so this hook does
        // nothing and no second load is posted.
        if (isgetwebjsbridgetimeout) { //if web js can open
            BaseUtils.sendMessage(handler, LOAD_VIEW, "");
        }
    }

    /**
     * Answers at once with code 200 when the plugin files exist; otherwise stores the key in
     * reloadAdddress and starts a download, and Event answers when a finished event for that key
     * arrives, unless the key equals address or source, which are matched first. An empty
     * pluginKey returns with no answer.
     */
    private void dealLoadPlugin(String data) {
        String pluginName = DateJsonParseStatic.getStringDate(data, "pluginKey");
        if (pluginName.equals("")) {
            return;
        }
        if (PluginManager.getInstance().isWebPathExists(pluginName)) {
            LogPlus.i(TAG, "source exist");
            if (functionLoadPlugin != null) {
                functionLoadPlugin.onCallBack(baseReturnData(200, ""));
            }
            PluginManager.getInstance().getPluginDownloadPath(pluginName);
        } else {
            reloadAdddress = pluginName;
            PluginManager.getInstance().checkPathAndDownload(pluginName);
        }
    }

    private void registerJavaForJs() {
        // loadPlugin keeps its CallBackFunction in functionLoadPlugin so that dealLoadPlugin or a
        // later Event can answer it.
        mMyBridgeWebView.registerHandler("loadPlugin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = debugPing, data from web = " + data);

                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                functionLoadPlugin = function;
                dealLoadPlugin(params);
            }
        });

        // Echoes the input field of the params back to the page with code 200, which lets the page
        // test the bridge round trip.
        mMyBridgeWebView.registerHandler("debugPing", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = debugPing, data from web = " + data);

                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                Object message = mDateJsonParse.getObject(params, "input");

                function.onCallBack(baseReturnData(200, message));//baseReturnData can twice deal json data
            }
        });

        mMyBridgeWebView.registerHandler("getDeviceInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getDeviceInfo, data from web = " + data);

                if (data != null) {
                    solve_data mSolveData = new solve_data(data);
                    String params = mSolveData.getParams();
                    String request = mSolveData.getRequest();

                }
                // Sends the intent's device bean as a JSON string when present, otherwise the
                // device object built in initData with userId, appName and privateData.style.
                if (mUserDevicesBean != null) {
                    function.onCallBack(baseReturnData(200, GsonUtils.toJson(mUserDevicesBean)));//baseReturnData can twice deal json data
                } else {
                    function.onCallBack(baseReturnData(200, device));
                }

            }
        });

        // getProductTsl, getDeviceProperties, getDeviceStatus and setDeviceProperties each answer
        // code 200 with empty data whatever the page sends.
        mMyBridgeWebView.registerHandler("getProductTsl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getProductTsl, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();

                function.onCallBack(baseReturnData(200, ""));//baseReturnData can twice deal json data
            }
        });

        mMyBridgeWebView.registerHandler("getDeviceProperties", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getDeviceProperties, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();

                function.onCallBack(baseReturnData(200, ""));
            }
        });

        mMyBridgeWebView.registerHandler("getDeviceStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getDeviceStatus, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();

                function.onCallBack(baseReturnData(200, ""));
            }
        });

        mMyBridgeWebView.registerHandler("setDeviceProperties", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = setDeviceProperties, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();

                function.onCallBack(baseReturnData(200, ""));
            }
        });

        mMyBridgeWebView.registerHandler("invokeDeviceService", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = invokeDeviceService, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                String identifier = mDateJsonParse.getStringDate(params, "identifier");
                // Only the SendOpenOrder identifier gets code 500 with the server error text; any
                // other identifier gets code 200 with empty data.
                if (identifier.equals("SendOpenOrder")) {
                    function.onCallBack(baseReturnData(500, "server error"));
                    return;
                }
                function.onCallBack(baseReturnData(200, ""));
            }
        });

        /**
         * @describe ：javascript回传数据需要传  api：服务器路径； isFullUrl：是否是完整链接；needAuth：是否需要携带Token；Content-Type：数据包类型（默认为json，可以传multipart/form-data）
         */
        mMyBridgeWebView.registerHandler("getServerData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Every setting of the outgoing request is read from the request part, while
                // params becomes the request body or form fields.
                LogPlus.i(TAG, "handler = getServerData, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                String reqpath = mDateJsonParse.getStringDate(request, "url");
                String api = mDateJsonParse.getStringDate(request, "api");
                boolean isFullUrl = mDateJsonParse.getBoolean(request, "isFullUrl");
                String needAuth = mDateJsonParse.getStringDate(request, "needAuth");//web请求默认全部携带Token
                String platform = mDateJsonParse.getStringDate(request, "platform");//暂时不用这个参数
                String apiVersion = mDateJsonParse.getStringDate(request, "apiVersion");
                // An absent needAuth is treated as true, so requests carry the token unless the
                // page sends another value.
                if (needAuth.equals("")) {
                    needAuth = "true";
                }
                // url takes precedence; api is used only when url is missing or empty.
                if (reqpath == null || reqpath.equals("")) {
                    reqpath = api;
                }
                // isFullUrl picks which Configuration helper turns the path into the final request
                // address.
                if (isFullUrl) {
                    reqpath = Configuration.pubAddAddressNoRest(reqpath);
                } else {
                    reqpath = Configuration.pubAddAddress(reqpath);
                }

                String Content_Type = mDateJsonParse.getStringDate(request, "Content-Type");
                // Any Content-Type other than empty or application/json enters this branch; only
                // multipart/form-data is sent, and any other value is answered with code 500 and
                // error params.
                if (!(Content_Type == null || Content_Type.equals("")) && (!Content_Type.equals("application/json"))) {//deal formdata data send
                    if (Content_Type.equals("multipart/form-data")) {
                        MultipartBody.Builder sbuilder = new MultipartBody.Builder();
                        sbuilder.setType(MultipartBody.FORM);
                        // Each top-level params entry becomes one text form field through
                        // String.valueOf, so a nested object is sent as its JSON text and a null
                        // value as the text null.
                        JSONObject object = (JSONObject) JSONObject.parse(params);
                        Set<Map.Entry<String, Object>> entrySet = object.entrySet();
                        for (Map.Entry<String, Object> entry : entrySet) {
                            sbuilder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                        MultipartBody mBuilder = sbuilder.build();
                        UserDeviceServer.getInstance().reqserverwithoutformdata(reqpath, mBuilder, new UserDeviceServerCallBack() {
                            @Override
                            public void reqsuccess(int code, String data) {
                                // Server callbacks are posted to mHandler so the bridge reply is
                                // sent from the main thread; the data and message fields are taken
                                // from the response text.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object jsondata = mDateJsonParse.getObject(data, "data");
                                        String message = mDateJsonParse.getStringDate(data, "message");
                                        function.onCallBack(baseReturnData_serverdata(code, jsondata, message));
                                    }
                                });
                            }

                            @Override
                            public void reqfaild(int code, String message) {
                                // On failure the response text is parsed the same way, but the
                                // reply is built by baseReturnData, which uses the server message
                                // only when the local code lookup gives Unknown Error text.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object data = mDateJsonParse.getObject(message, "data");
                                        String msg = mDateJsonParse.getStringDate(message, "message");
                                        function.onCallBack(baseReturnData(code, data, msg));
                                    }
                                });
                            }
                        });
                    } else {
                        function.onCallBack(baseReturnData(500, "", "error params"));
                    }
                } else {
                    // A non-empty apiVersion selects reqserverwithjson2, which is given apiVersion
                    // but not needAuth; without it reqserverwithjson receives needAuth and this
                    // activity.
                    if (!apiVersion.equals("")) {
                        LogPlus.i(TAG, "handler = getServerData, path = " + reqpath + " params : " + params);
                        UserDeviceServer.getInstance().reqserverwithjson2(reqpath, params, new UserDeviceServerCallBack() {
                            @Override
                            public void reqsuccess(int code, String data) {
                                LogPlus.i(TAG, "getServerData reqsuccess code : " + code + " data : " + data);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object jsondata = mDateJsonParse.getObject(data, "data");
                                        String message = mDateJsonParse.getStringDate(data, "message");
                                        LogPlus.i(TAG, "getServerData success return data:" + baseReturnData_serverdata(code, jsondata, message));
                                        function.onCallBack(baseReturnData_serverdata(code, jsondata, message));
                                    }
                                });
                            }

                            @Override
                            public void reqfaild(int code, String message) {
                                LogPlus.i("code:" + code + " message :  " + message);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object data = mDateJsonParse.getObject(message, "data");
                                        String msg = mDateJsonParse.getStringDate(message, "message");
                                        LogPlus.i(TAG, "getServerData falid return data:" + baseReturnData_serverdata(code, data, msg));
                                        function.onCallBack(baseReturnData_serverdata(code, data, msg));
                                    }
                                });
                            }
                        }, apiVersion);
                    } else {
                        UserDeviceServer.getInstance().reqserverwithjson(SceneWebActivity.this, needAuth, reqpath, params, new UserDeviceServerCallBack() {
                            @Override
                            public void reqsuccess(int code, String data) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object jsondata = mDateJsonParse.getObject(data, "data");
                                        String message = mDateJsonParse.getStringDate(data, "message");
                                        LogPlus.i(TAG, "getServerData success return data:" + baseReturnData_serverdata(code, jsondata, message));
                                        function.onCallBack(baseReturnData_serverdata(code, jsondata, message));
                                    }
                                });

                            }

                            @Override
                            public void reqfaild(int code, String message) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object data = mDateJsonParse.getObject(message, "data");
                                        String msg = mDateJsonParse.getStringDate(message, "message");
                                        LogPlus.i(TAG, "getServerData falid return data:" + baseReturnData_serverdata(code, data, message));
                                        function.onCallBack(baseReturnData_serverdata(code, data, msg));
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
        /**
         * @describe ：javascript回传数据需要传  path：服务器路径；
         */
        mMyBridgeWebView.registerHandler("getAliServerData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Sends the request through the IoT API client; when the page leaves them out,
                // path defaults to /scene/thing/list, apiVersion to 1.0.2 and needAuth to true.
                LogPlus.i(TAG, "handler = getAliServerData, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();

                String needAuth = mDateJsonParse.getStringDate(request, "needAuth");//web请求默认全部携带Token
                String apiVersion = mDateJsonParse.getStringDate(request, "apiVersion");

                if (needAuth.equals("")) {
                    needAuth = "true";
                }
                String path = mDateJsonParse.getStringDate(request, "path");
                if (path == null || path.equals("")) {
                    path = "/scene/thing/list";
                }
                if (TextUtils.isEmpty(apiVersion)) {
                    apiVersion = "1.0.2";
                }
                // params must be JSON object text as judged by DateJsonParse.getJSONType;
                // otherwise the page gets code 500 with error params and nothing is sent.
                if (DateJsonParse.getJSONType(params)) {
                    JSONObject object = (JSONObject) JSONObject.parse(params);
                    IoTRequestBuilder builder = new IoTRequestBuilder()
                            .setPath(path)
                            .setApiVersion(apiVersion)
                            .setParams(object);
                    // Only the exact value true adds the iotAuth auth type; any other non-empty
                    // value sends the request without it.
                    if (needAuth.equals("true")) {
                        builder.setAuthType("iotAuth");
                    }
                    IoTRequest request1 = builder.build();
                    // A new client factory is created for each call; both outcomes are posted to
                    // mHandler so the bridge reply runs on the main thread.
                    new IoTAPIClientFactory().getClient().send(request1, new IoTCallback() {
                        @Override
                        public void onFailure(IoTRequest ioTRequest, Exception e) {
                            //failed
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A transport failure is reported as code 500, with the
                                    // exception text offered as the fallback message.
                                    function.onCallBack(baseReturnData(500, "", e.toString()));
                                }
                            });
                        }

                        @Override
                        public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                            //success
                            int code = ioTResponse.getCode();
                            String message = ioTResponse.getMessage();
                            Object resData = "";
                            // Response data is passed on only for code 200; for example code 401
                            // sends empty data with the response's own message offered as fallback
                            // text.
                            if (code == 200) {
                                resData = ioTResponse.getData();
                            }
                            LogPlus.i(TAG, "Ali callback:" + message);
                            // Copied into an effectively final local so the posted Runnable can
                            // use it.
                            Object finalResData = resData;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData_serverdata(code, finalResData, ioTResponse.getMessage()));
                                }
                            });
                        }
                    });
                } else {
                    function.onCallBack(baseReturnData(500, "", "error params"));
                }
            }
        });

        /**
         * @describe ：javascript回传数据需要传   path：地址
         */
        mMyBridgeWebView.registerHandler("getAliPlugService", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Turns each top-level params entry into a string extra of a Bundle and opens the
                // request path through Router; the page is answered with code 200 right after the
                // navigation call, without waiting for the target.
                LogPlus.i(TAG, "handler = getAliPlugService, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                String path = mDateJsonParse.getStringDate(request, "path");
                JSONObject object = (JSONObject) JSONObject.parse(params);
                Set<Map.Entry<String, Object>> entries = object.entrySet();
                Bundle bundle = new Bundle();
                for (Map.Entry<String, Object> entry : entries) {
                    bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
                }
                Router.getInstance().toUrl(SceneWebActivity.this, path, bundle);
                function.onCallBack(baseReturnData(200, ""));
            }
        });

        mMyBridgeWebView.registerHandler("getAppInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getAppInfo, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();

                String tenantCode;
                String nowPackage = AppMessage.getInstance(SceneWebActivity.this).getPackageNameAndAppName(SceneWebActivity.this);
                // The tenant code follows the index of the running package in
                // MultData.PackageNameList: indexes 0 and 3 give lorlara, 1 gives scsc, 2 gives
                // default and any other package an empty code.
                if (nowPackage.equals(MultData.PackageNameList[0])) {
                    tenantCode = "lorlara";
                } else if (nowPackage.equals(MultData.PackageNameList[1])) {
                    tenantCode = "scsc";
                } else if (nowPackage.equals(MultData.PackageNameList[2])) {
                    tenantCode = "default";
                } else if (nowPackage.equals(MultData.PackageNameList[3])) {
                    tenantCode = "lorlara";
                } else {
                    tenantCode = "";
                }
                String versionName = AppMessage.getInstance(SceneWebActivity.this).getVersionName();
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                try {
                    jsonObject.put("platform", "android");
                    jsonObject.put("envType", "release");
                    jsonObject.put("tenantCode", tenantCode);
                    jsonObject.put("appVersion", versionName);
                    jsonObject.put("appName", AppMessage.getInstance(SceneWebActivity.this).getAppName(SceneWebActivity.this));
                    jsonObject.put("appKey", AppInfoConstans.getAPPKEY(SceneWebActivity.this));
                    jsonObject.put("lorlaraKey", AppInfoConstans.getAPPKEY(SceneWebActivity.this));
                    jsonObject.put("proId", SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", ""));
                    // proType is 0 when SecondCommonInfo.getProjectType is true and 1 otherwise.
                    jsonObject.put("proType", SecondCommonInfo.getProjectType() ? "0" : "1");
                    jsonObject.put("zoneId", SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", ""));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A JSONException while filling the object is only logged, so the page then
                // receives whichever fields were put before it.
                function.onCallBack(baseReturnData_serverdata(200, jsonObject));
            }
        });
        mMyBridgeWebView.registerHandler("nativeStorage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = nativeStorage, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                // Only storageType lightData is served; any other type returns code 200 with an
                // empty data object and touches no storage.
                String storageType = mDateJsonParse.getStringDate(request, "storageType");
                String operationType = mDateJsonParse.getStringDate(request, "operationType");
                org.json.JSONObject infodata = new org.json.JSONObject();
                switch (storageType) {
                    case "lightData":
                        String getkey = mDateJsonParse.getStringDate(params, "key");
                        String getvalue = mDateJsonParse.getStringDate(params, "value");
                        // Key checks apply only to the four known operations: the key must start
                        // with web-, and the length test comes first so substring(0, 4) cannot
                        // throw on shorter keys. Example: web-theme passes, theme gets code -1.
                        if (operationType.equals("insert") || operationType.equals("update") || operationType.equals("delete") || operationType.equals("select")) {
                            if (getkey.length() < 4) {
                                function.onCallBack(baseReturnData_serverdata(-1, "传入非法参数"));
                                return;
                            }
                            if (!getkey.substring(0, 4).equals("web-")) {
                                function.onCallBack(baseReturnData_serverdata(-1, "传入非法参数"));
                                return;
                            }
                        }
                        // select replaces the returned value with the stored one, empty when
                        // absent; insert and update both overwrite; delete removes the key but
                        // echoes the value the page sent. An unknown operation skips the checks
                        // and storage and just echoes key and value.
                        switch (operationType) {
                            case "select":
                                getvalue = SharedPrefsUtil.getInstance().getValue("share_data", getkey, "");
                                break;
                            case "insert":
                                SharedPrefsUtil.getInstance().putValue("share_data", getkey, getvalue);
                                break;
                            case "update":
                                SharedPrefsUtil.getInstance().putValue("share_data", getkey, getvalue);
                                break;
                            case "delete":
                                SharedPrefsUtil.getInstance().removeData("share_data", getkey);
                                break;
                        }
                        try {
                            infodata.put("key", getkey);
                            infodata.put("value", getvalue);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                }
                function.onCallBack(baseReturnData_serverdata(200, infodata));
            }
        });
        mMyBridgeWebView.registerHandler("jumpToNativePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = jumpToNativePage, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                String router = mDateJsonParse.getStringDate(request, "router");
                // Only two routes are handled; any other router value opens nothing and still gets
                // code 200. The OTA page needs the device bean and answers code -1 without it.
                if (router.equals("/Helper/FeedBackPage")) {
                    ARouterJumperHelperKt.JumpToFeedBackActivity();
                } else if (router.equals("/Helper/DeviceOTAPage")) {
                    if (mUserDevicesBean == null) {
                        function.onCallBack(baseReturnData_serverdata(-1, "", "设备信息为空"));
                        return;
                    }
                    ARouterJumperHelperKt.JumpToDeviceOTAActivity(GsonUtils.toJson(mUserDevicesBean));
                }
                function.onCallBack(baseReturnData_serverdata(200, ""));
            }
        });
        registerNativeutils();
    }


    /**
     * Downloads the package at url into the web file root through DownLoaderTask, with this
     * activity passed to the task.
     */
    private void doDownLoadWork(String url) {
        String outpath = mManagerLocalAdress.getWebjsadress();
        LogPlus.i(TAG, "url:" + url + "outpath:" + outpath);
        new DownLoaderTask(url, outpath, this).execute();
    }

    /**
     * Registers with EventBus here; onDestroy unregisters, and both Event methods depend on this
     * registration.
     */
    private void initview() {
        EventBus.getDefault().register(this);
        mMyBridgeWebView = findViewById(R.id.bridge_webView_scene);
        mProgressBar = findViewById(R.id.mProgressBar);
        mContentView = findViewById(R.id.mContentView);
        load_faild_page = findViewById(R.id.load_faild_page);
        faild_tip = findViewById(R.id.faild_tip);
        faild_refresh = findViewById(R.id.faild_refresh);
        faild_back = findViewById(R.id.faild_back);
        loadfaild_back = findViewById(R.id.loadfaild_back);
        refreshView = findViewById(R.id.refreshView);
        // The refresh button shows the loading dialog and calls checkPathAndDownload with the
        // extra true argument; the result comes back through Event like the first check.
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogPlus.i("设置错误界面隐藏!" + (load_faild_page.getVisibility() == View.VISIBLE));
                show_loaddialog("获取资源信息中...");
                PluginManager.getInstance().checkPathAndDownload(address, true);
            }
        });
    }


    /**
     * Reads the intent extras, builds the fallback device object and starts the plugin check; it
     * requires the intent to carry an extras bundle, since getExtras() is dereferenced directly.
     */
    private void initData() {
        activity = this;
        mWebJsUpdataManager = new WebJsUpdataManager(this);
        String userId = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
        // userId comes from the homeid preference and is empty when unset.
        device.put("userId", userId);
        device.put("appName",AppMessage.getInstance(this).getAppName(this));
        address = getIntent().getStringExtra("address");
        style = getIntent().getStringExtra("style");
        routerParams = getIntent().getStringExtra("routerParams");
        routerParams = routerParams == null ? "":routerParams;
        // The device_info extra is cast to UserDevicesBean; when absent, mUserDevicesBean stays
        // null and getDeviceInfo falls back to the device object.
        if (getIntent().getExtras().getSerializable("device_info") != null && !getIntent().getExtras().getSerializable("device_info").equals("")) {
            mUserDevicesBean = (UserDevicesBean) getIntent().getExtras().getSerializable("device_info");
        }

        JSONObject privatedata = new JSONObject();
        privatedata.put("style", style);
        // Opening the MessageList page posts already_check on EventBus.
        if ("MessageList".equals(address)) {
            LogPlus.i("SceneWebActivity 消息列表已被点击");//消息已读
            EventBus.getDefault().post(new EventMessage("already_check"));
        }
        device.put("privateData", privatedata);
        checkHtmlVersion();

        // The channel preference defaults to iotChannel; only livingChannel sets up the
        // mobile-channel downstream listener, and onDestroy uses the same test before
        // unsubscribing the topics.
        String ChanID = SharedPrefsUtil.getInstance().getValue("share_data_test", "Channel", "iotChannel");
        if (ChanID.equals("livingChannel")) {
            initdownstream();
        }
    }


    /**
     * The loading dialog shown here is dismissed by Event or loadfaild when the check reports
     * back.
     */
    private void checkHtmlVersion() {
        delaydo_work(30);
        show_loaddialog("获取数据中...");
        PluginManager.getInstance().checkPathAndDownload(address);
    }


    private void initdownstream() {
        LogPlus.i(TAG, "init downstream");
        mDownstreamListener = registerDowmstreamlistener(new DownStreamCallback() {
            @Override
            public void downstreamdata(String topic, String payload) {
                LogPlus.i(TAG, "接收到Topic = " + topic + ", data=" + payload);
                // Prefixes /app/down to the received topic, so /thing/properties becomes
                // /app/down/thing/properties, and takes iotId from the payload before forwarding
                // it to the page.
                topic = "/app/down" + topic;
                String iotId = mDateJsonParse.getStringDate(payload, "iotId");
                topic_data_to_web(topic, iotId, payload);
            }
        });
    }

    /**
     * Runs on the main thread with three cases: not finished with progress 0 or more shows the
     * percentage; not finished with negative progress is an error code; finished records the new
     * version and acts on which plugin it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventUpdatePluginBean event) {
        if (event == null) {
            return;
        }
        String pluginKey = event.getPluginKey();
        int updateProgress = event.getUpdateProgress();
        boolean updateFinish = event.isUpdateFinish();
        if (!updateFinish && updateProgress >= 0) {
            show_loaddialog("资源文件下载中:" + updateProgress + "%");
            return;
        }
        if (!updateFinish && updateProgress < 0) {
            // Clearing the flag here keeps delay_work from posting another load after an error has
            // been handled.
            isgetwebjsbridgetimeout = false;
            dis_miss_loaddialog();
            boolean webPathExists = PluginManager.getInstance().isWebPathExists(pluginKey);
            if (webPathExists) {
                // Error -408 with files already on disk still loads the existing copy; any other
                // error, or no local files, shows the failure page with the text mapped from the
                // code.
                if (updateProgress == -408) {
                    BaseUtils.sendMessage(handler, LOAD_VIEW, "");
                } else {
                    loadfaild(EventUpdatePluginBean.EventErrorMap.getErrorStr(updateProgress));
                }
            } else {
                loadfaild(EventUpdatePluginBean.EventErrorMap.getErrorStr(updateProgress));
            }
            return;
        }
        if (updateFinish) {
            // The version record is updated for each finished key before deciding what to do with
            // it.
            PluginManager.getInstance().updateLocalDefaultHtmlPageVersion(pluginKey);
            // Finishing the source package starts the check for this page's own plugin unless the
            // page itself is source; finishing this page's plugin loads it; finishing the plugin
            // requested by loadPlugin answers that call.
            if (pluginKey.equals("source")) {
                if (!address.equals("source")) {
                    PluginManager.getInstance().checkPathAndDownload(address);
                }
            } else if (pluginKey.equals(address)) {
                isgetwebjsbridgetimeout = false;
                BaseUtils.sendMessage(handler, LOAD_VIEW, "");
            } else if (pluginKey.equals(reloadAdddress)) {
                if (functionLoadPlugin != null) {
                    functionLoadPlugin.onCallBack(baseReturnData(200, ""));
                }
            }
            dis_miss_loaddialog();
        }
    }


    /**
     * Shows the failure page with the given text and rebinds its three buttons on each call: retry
     * hides the page and restarts the check, and both back buttons finish the activity.
     */
    private void loadfaild(String message) {
        dis_miss_loaddialog();
        load_faild_page.setVisibility(View.VISIBLE);
        faild_tip.setText(message);
        faild_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                load_faild_page.setVisibility(View.GONE);
                show_loaddialog("获取资源信息中...");
                PluginManager.getInstance().checkPathAndDownload(address);
            }
        });
        faild_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //顶部功能
        loadfaild_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * @describe：in the work after delete zip packet,after_deleteZip
     */
    @Override
    public void after_deleteZip() {
        // Posts UPDATA_SUCCESS rather than calling choose_load directly, so the reload runs on the
        // main thread through handler.
        BaseUtils.sendMessage(handler, UPDATA_SUCCESS, "");
    }

    /**
     * @return version_num_data
     */
    private int getlocalversion() {
        // Returns the version field of webjsbridge/version.js under the web root, or 0 when the
        // file is missing, is read as null or cannot be read.
        int version_num_data = 0;
        final String mWebJsBridgeRath = mManagerLocalAdress.getWebjsadress() + "/" + "webjsbridge";
        LogPlus.i(TAG, "got_version_dir:" + mWebJsBridgeRath + "/" + "version.js");
        boolean iswebJsBridgeExist = fileIsExists(mWebJsBridgeRath + "/" + "version.js");
        if (iswebJsBridgeExist) {
            LogPlus.i(TAG, "got_version_success");
            try {
                String data = FileUtils.readFile(mWebJsBridgeRath + "/" + "version.js");
                if (data != null) {
                    version_num_data = mDateJsonParse.getIntDate(data, "version");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return version_num_data;
    }


    @Override
    public void onDestroy() {
        // Teardown order: listeners and subscriptions go first, queued handler work is dropped,
        // the downstream listener is unregistered, then the WebView is destroyed before
        // super.onDestroy.
        UserService.getInstance().removeOnEventSubscribeListener(this);
        if (activity == this) {
            activity = null;
        }
        String ChanID = SharedPrefsUtil.getInstance().getValue("share_data_test", "Channel", "iotChannel");
        if (ChanID.equals("livingChannel")) {
            for (int i = 0; i < topic.length; i++) {
                unSubscrbietopic(topic[i]);
            }
        }
        dis_miss_loaddialog();
        EventBus.getDefault().unregister(this);
        if(webuseSweetAlertDialog!=null&&webuseSweetAlertDialog.isShowing()){
            webuseSweetAlertDialog.dismiss();
        }
        // Removing all callbacks and messages stops a pending LOAD_VIEW or a posted bridge reply
        // from touching the destroyed WebView.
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
        super.onDestroy();
    }

    /**
     * Clears child views, history and the cache including disk files before destroying the
     * WebView.
     */
    private void destroyWebView() {
        if (mMyBridgeWebView != null) {
            mMyBridgeWebView.removeAllViews();
            mMyBridgeWebView.clearHistory();
            mMyBridgeWebView.clearCache(true);
            mMyBridgeWebView.destroy();
        }
    }


    /**
     * Forwards each notification's data to the page through subAllEvent; extraMap is only read for
     * the log.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNotification event) {
        if (event == null) {
            return;
        }
        String extraMap = DateJsonParseStatic.getStringDate(event.getNoti_data().toString(), "extraMap");
        LogPlus.i(TAG, "extraMap:" + extraMap);
        suballData(event.getNoti_data());
        LogPlus.i(TAG, "get MyMessageReceiver:" + event.getNoti_data());
    }

    /**
     * data must be a String holding JSON, as it is cast and parsed so the page gets the payload as
     * a nested object. Example: topic /app/down/thing/status, iotId d1 and payload {"a":1} send
     * {"topic":"/app/down/thing/status","iotId":"d1","data":{"a":1}}.
     */
    private void topic_data_to_web(String topic, String iotId, Object data) {
        JSONObject senddata = new JSONObject();
        senddata.put("topic", topic);
        senddata.put("iotId", iotId);
        Object body = JSONObject.parse((String) data);
        senddata.put("data", body);
        LogPlus.i(TAG, "topic_data_to_web：" + senddata.toString());
        suballData(senddata.toString());
    }


    /**
     * Pushes the text of data to the page's subAllEvent handler; the page's answer is only logged.
     */
    private void suballData(Object data) {
        mMyBridgeWebView.callHandler("subAllEvent", data.toString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogPlus.i(TAG, "来自web的回传数据：" + data);
            }
        });
    }

    /**
     * 基础数据合成 返回
     *
     * @param code :返回码
     * @param data ： object  返回的data数据
     * @param msg  ：返回显示的数据
     * @return jsonString 返回josn字符串
     */
    private String baseReturnData(int code, Object data, String... msg) {
        JSONObject jsonObject = new JSONObject();

        // The message comes from ErrorCodeUtils for the code; when that text is longer than 13
        // characters and begins with Unknown Error, the first msg argument replaces it. Example:
        // code 500 with msg error params sends error params if the lookup gives an Unknown Error
        // text, otherwise the looked-up text.
        String error = ErrorCodeUtils.getErrorStrFromdb(code);
        if (error.length() > 13) {
            LogPlus.i(TAG, "error:" + error.substring(0, 13));
            if (error.substring(0, 13).equals("Unknown Error")) {
                if (msg.length > 0) {
                    error = msg[0];
                }
            }
        }
        jsonObject.put("code", code);
        jsonObject.put("data", data);
        jsonObject.put("message", error);

        return jsonObject.toString();
    }

    /**
     * 基础数据合成 返回
     *
     * @param code :返回码
     * @param data ： object  返回的data数据
     * @param msg  ：返回显示的数据
     * @return jsonString 返回josn字符串
     */
    private String baseReturnData_serverdata(int code, Object data, String... msg) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        LogPlus.i(" baseReturnData_serverdata 111 : errormessage  " + msg);
        // Unlike baseReturnData, msg is also passed into the lookup and the result is an org.json
        // object; the Unknown Error fallback to msg[0] works the same way.
        String error = ErrorCodeUtils.getErrorStrFromdb(code, msg);

        LogPlus.i(" baseReturnData_serverdata 222 : message  " + error);

        if (error.length() > 13) {
            LogPlus.i(TAG, "error:" + error.substring(0, 13));
            if (error.substring(0, 13).equals("Unknown Error")) {
                if (msg.length > 0) {
                    error = msg[0];
                }
            }
        }
        try {
            jsonObject.put("code", code);
            jsonObject.put("data", data);
            jsonObject.put("message", error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 向Web返回数据
     *
     * @param request 服务器请求路径
     * @param params  网络请求参数  需要传入的类型
     * @return jsonString 返回josn字符串
     */
    private String baseSendData(String request, JSONObject params) {
        // Wraps a request path and params into one JSON object text with request and params
        // fields.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("request", request);
        jsonObject.put("params", params);
        return jsonObject.toJSONString();
    }

    @Override
    public void sendSubscribeData(EventSubscribeData data) {
        // Handles UserService subscription data like the downstream listener: /app/down is
        // prefixed to the tag and the body is forwarded with its iotId.
        String tag = data.getTag();
        String body = data.getBody();
        LogPlus.i(TAG, "接收到Topic = " + tag + ", data=" + body);
        tag = "/app/down" + tag;
        String iotId = mDateJsonParse.getStringDate(body, "iotId");
        topic_data_to_web(tag, iotId, body);
    }

    private void sendBackflagtoweb() {
        // Steps back through the page's own history first and finishes the activity only when
        // there is none.
        if (mMyBridgeWebView.canGoBack()) {
            mMyBridgeWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so the base class never handles it; the loading dialog is
        // hidden first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dis_miss_loaddialog();
            sendBackflagtoweb();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void sendNativeSignal() {
        // Sends a back signal to the page's nativeSignal handler with an empty params object; the
        // answer is only logged.
        JSONObject jsonData = new JSONObject();
        jsonData.put("signalType", "back");
        JSONObject params = new JSONObject();
        SendtoWeb("nativeSignal", jsonData, params, new Webjsbridgecallbackdata() {
            @Override
            public void callbackdata(String data) {
                LogPlus.i(TAG, "来自sendNativeSignal的回传数据：" + data);
            }
        });
    }

    /**
     * Wraps requestobject and senddata into a request/params envelope, calls the named page
     * handler and passes the page's answer on to callbackdata.
     */
    private void SendtoWeb(String interfacename, Object requestobject, Object senddata, final Webjsbridgecallbackdata callbackdata) {
        JSONObject request = new JSONObject();
        request.put("request", requestobject);
        request.put("params", senddata);
        LogPlus.i(TAG, "sendtoweb interfacename:" + interfacename + "  senddata:" + request);
        mMyBridgeWebView.callHandler(interfacename, request.toJSONString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogPlus.i(TAG, "来自web的回传数据：" + data);
                callbackdata.callbackdata(data);
            }
        });
    }


    /**
     * Unlike the handlers above, these read title, message and button fields from the top level of
     * the raw data, not from solve_data's params.
     */
    private void registerNativeutils() {
        mMyBridgeWebView.registerHandler("showInputDialog", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = showInputDialog, data from web = " + data);
                String title = mDateJsonParse.getStringDate(data, "title");
                String message = mDateJsonParse.getStringDate(data, "message");
                String inputHint = mDateJsonParse.getStringDate(data, "inputHint");
                String cancelButtonName = mDateJsonParse.getStringDate(data, "cancelButtonName");
                String confirmButtonName = mDateJsonParse.getStringDate(data, "confirmButtonName");
                // While finishing, no dialog is shown and the page gets no answer; otherwise the
                // entered text is returned as inputData once the dialog callback runs.
                if (!isFinishing()) {
                    mDialogUtils.pubinput_dialog(title, message, inputHint, cancelButtonName, confirmButtonName, new InputDialogCallback() {
                        @Override
                        public void inputdialogcallback(String inputdata) {
                            JSONObject result = new JSONObject();
                            result.put("inputData", inputdata);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Posted to mHandler so the reply is sent from the main
                                    // thread.
                                    function.onCallBack(baseReturnData(200, result));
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
                BaseUtils.showShortToast(SceneWebActivity.this, message);
                function.onCallBack(baseReturnData(200, ""));
            }
        });

        mMyBridgeWebView.registerHandler("showLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = showLoading, data from web = " + data);
                String message = mDateJsonParse.getStringDate(data, "message");
                // An empty or missing message hides the loading dialog, so the page uses the same
                // call both to show and to hide it.
                if (message == null || message.equals("")) {
                    dis_miss_loaddialog();
                } else {
                    show_loaddialog(message);
                }
                function.onCallBack(baseReturnData(200, ""));
            }
        });

        mMyBridgeWebView.registerHandler("showDialog", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = showDialog, data from web = " + data);
                String title = mDateJsonParse.getStringDate(data, "title");
                String message = mDateJsonParse.getStringDate(data, "message");
                String cancelButtonName = mDateJsonParse.getStringDate(data, "cancelButtonName");
                String confirmButtonName = mDateJsonParse.getStringDate(data, "confirmButtonName");
                String messageType = mDateJsonParse.getStringDate(data, "messageType");
                if (!isFinishing()) {
                    // The dialog is kept in webuseSweetAlertDialog so onDestroy can dismiss it;
                    // confirm answers inputData confirm and cancel answers an empty object, both
                    // with code 200.
                    webuseSweetAlertDialog = mSweetAlertDialogUtils.choose_dialog_pub(messageType, title, message, confirmButtonName, cancelButtonName, new SweetAlertDialogCallback() {
                        @Override
                        public void click_confirm() {
                            JSONObject result = new JSONObject();
                            result.put("inputData", "confirm");
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(200, result));
                                }
                            });
                        }

                        @Override
                        public void click_cancel() {
                            JSONObject result = new JSONObject();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(200, result));
                                }
                            });
                        }
                    });
                }
            }
        });

        mMyBridgeWebView.registerHandler("finishActivity", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = finishActivity, data from web = " + data);
                // Answers before finishing so the reply reaches the page while the WebView still
                // exists.
                function.onCallBack(baseReturnData(200, ""));
                finish();
            }
        });
    }
}
