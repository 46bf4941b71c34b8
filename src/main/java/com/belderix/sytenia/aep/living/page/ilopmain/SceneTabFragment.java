/*
 * Hosts the scene tab as a fragment around a JS-bridge WebView whose HTML comes from a locally
 * stored plugin package. initData starts PluginManager's check-and-download for the plugin key in
 * address. EventUpdatePluginBean events then report progress, errors and completion; on
 * completion, or after a 30-second fallback, the handler runs choose_load, which finds the default
 * page in the saved PageList and loads it from disk. The loaded page calls native handlers
 * registered in registerJavaForJs and registerNativeutils for server requests, login, storage,
 * dialogs and device setup, and each reply is a JSON string with code, data and message. Back
 * presses, tab or home changes and subscribed device topics are pushed into the page through
 * callHandler, and a separate path downloads a zip, extracts it into the web directory, deletes it
 * and reloads the page.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.iot.aep.component.router.Router;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.brarovel.multichannepackaging.AppInfoConstans;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.MultData;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener;
import com.sytenia.smarthome.zl_bg_project.utils.OpenAccountUtils;
import com.jsbridge.BridgeHandler;
import com.jsbridge.BridgeWebView;
import com.jsbridge.CallBackFunction;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.device.Webjsbridgecallbackdata;
import com.belderix.sytenia.aep.living.page.device.solve_data;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.secretutils.Base64SecurityAction;
import com.belderix.sytenia.aep.living.service.UserService;
import com.belderix.sytenia.aep.living.utils.AliInfoManager;
import com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.DialogUtils;
import com.my.module.jsbridge.pluginManager.FilesDeleteUtils;
import com.belderix.sytenia.aep.living.utils.DownloadManager.WebJsUpdataManager;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.EventUpdatePluginBean;
import com.belderix.sytenia.aep.living.utils.ManageLocal;
import com.belderix.sytenia.aep.living.utils.ManagerLocalAdress;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.belderix.sytenia.aep.living.utils.PluginManager;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogUtils;
import com.belderix.sytenia.aep.living.utils.UpdateInfo;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.WeekEnZnChange;
import com.belderix.sytenia.aep.living.utils.logtofile.FileUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventActivityResult;
import com.belderix.sytenia.aep.utils.EventChangeHome;
import com.belderix.sytenia.aep.utils.EventChangeTab;
import com.belderix.sytenia.aep.utils.EventMainBackPress;
import com.belderix.sytenia.aep.utils.EventNeedFinishAliPlug;
import com.belderix.sytenia.aep.utils.EventSetTab;
import com.belderix.sytenia.aep.utils.EventSubscribeData;
import com.belderix.sytenia.aep.utils.EventTabBarShow;
import com.belderix.sytenia.aep.utils.InputDialogCallback;
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog;
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils;
import com.ruffian.library.RTextView;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.synevia.sdk.fog.helper.Configuration;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import library.common.other.SharedPrefsUtil;
import library.common.view.loadingDialog.LoadingAlert;
import library.net.retrofit.util.DateJsonParseStatic;
import library.net.retrofit.util.MD5Util;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class SceneTabFragment  extends BaseHiddenChangedFragment implements OnEventSubscribeListener {
    private String TAG = "SceneTabFragment";
    /**
     * Credentials read from the share_data preferences in initData; token and randomkey sign
     * getProductInfoByPK requests, while userid is read again on every getDeviceInfo call.
     */
    protected String token,usrInfo,groupList,userid,randomkey;
    /**
     * Reply body for getDeviceInfo; rebuilt on every call with userId and a privateData object
     * holding style.
     */
    private JSONObject device = new JSONObject();
    /**
     * Message code sent by after_deleteZip once the extracted update's zip files are deleted; the
     * handler answers by reloading the default page from disk.
     */
    private static final int UPDATA_SUCCESS = 102;
    protected LinearLayout actionbar_back;
    public ImageView actionbar_right;
    public TextView actionbar_right_text;
    protected TextView actionbar_title;
    /**
     * Plugin key of the last loadPlugin request whose files were missing; when its download
     * finishes, the update event answers the stored functionLoadPlugin.
     */
    private String reloadAdddress;
    /**
     * Plugin key of this tab's own page: it names the PluginManager download, the PageList
     * preference entry read by choose_load and the first folder of the local page path.
     */
    private String address = "Smart";
    private static final int GET_APP_INFO_SUCCESS = 500;
    /**
     * loadfailpage 相关配置
     */
     private RelativeLayout load_faild_page;
     private TextView faild_tip;
     private LinearLayout loadfaild_back;
     private RTextView faild_refresh,faild_back,refreshView;
     public ManagerLocalAdress mManagerLocalAdress;
     public DialogUtils mDialogUtils;
     public SweetAlertDialogUtils mSweetAlertDialogUtils;
     public WeekEnZnChange mWeekEnZnChange;
     public SweetAlertDialog loadDialog;
     /**
      * The single WebView of this tab; every handler registration, page load and native-to-web
      * call goes through it, and destroyWebView releases it in onDestroy.
      */
     private BridgeWebView mMyBridgeWebView;
     /**
      * Used by show_updata to clear old zip files from the web directory before a new archive is
      * downloaded.
      */
     private WebJsUpdataManager mWebJsUpdataManager;
     private Timer mCheckDelayTimer;


    //返回线程值
    private static final int NEED_UPDATE = 100;
    /**
     * Sent when the page should be loaded from disk: by the 30-second fallback, by a finished
     * download of address, or by error -408 when local files already exist.
     */
    private static final int LOAD_VIEW = 101;
    /**
     * Loads the page from the webjsbridge folder instead of the PageList path; see reload_view.
     */
    private static final int RELOAD_VIEW = 103;
    protected Base64SecurityAction mBase64SecurityAction;
    protected MD5Util mMD5Util;
    protected Fog fog;
    public AliInfoManager mAliInfoManager;
    /**
     * Pending file-chooser callback from the page; set in onShowFileChooser and answered when an
     * activity result with request code 0x0002 arrives.
     */
    ValueCallback<Uri[]> umUploadMessages;
    private WebChromeClient.FileChooserParams mfileChooserParams;
    protected MyDatabaseManager mMyDatabaseManager;
    protected DateJsonParse mDateJsonParse;
    protected ManageLocal mManageLocal;
    /**
     * Handler bound to the looper of the thread that constructs the fragment; SDK and network
     * callbacks post through it so bridge replies and dialogs run on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Last dialog opened by the showDialog handler, kept so onDestroy can dismiss it if it is
     * still showing.
     */
    private BottomTipDialog webuseSweetAlertDialog;

    /**
     * Dispatches this fragment's four message codes; returning true marks each message as handled.
     * onDestroy clears its queue so no load runs after the WebView is destroyed.
     */
    private Handler handler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case NEED_UPDATE:
                    // NEED_UPDATE carries the download URL of the new package in msg.obj.
                    String message = (String) msg.obj;
                    show_updata(message);
                    break;
                case LOAD_VIEW:
                    choose_load();
                    break;
                case UPDATA_SUCCESS:
                    show_need_kill();
                    break;
                case RELOAD_VIEW:
                    reload_view();
                    break;
            }
            return true;
        }
    }).get());

    /**
     * Runs after an update's zip has been extracted and deleted; reloading through choose_load
     * picks up the new files from disk.
     */
    private void show_need_kill(){
        choose_load();
    }


    /**
     * Old zip files are cleared first, so doZipExtractorWork later finds only the newly downloaded
     * archive in the web directory.
     */
    private void show_updata(final String message){
        mWebJsUpdataManager.deletezipfile(mManagerLocalAdress.getWebjsadress());
        doDownLoadWork(message);
    }
    /*
    更新新package或者激活本地新的package
     */
    private void choose_load(){
        // Reads the PageList entry saved under address, which must be a JSON array of page
        // objects; an empty entry shows the fail page instead.
        String sources = SharedPrefsUtil.getInstance().getValue("PageList", address, "");
        if(sources.equals("")){
            loadfaild("获取资源文件地址失败，请稍后重试。");
            return;
        }
        JSONArray sourcesArray = null;
        try {
            sourcesArray = new JSONArray(sources);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the entry does not parse, sourcesArray stays null and the method returns without
        // loading a page or showing the fail page.
        if( sourcesArray != null){
            String mDefaultObject = "";
            // Takes the first object whose defaultHtml is true; entries that fail to read are
            // skipped, and if none matches, mDefaultObject stays empty.
            for (int i = 0; i < sourcesArray.length(); i ++){
                try {
                    org.json.JSONObject mJsObject = sourcesArray.getJSONObject(i);
                    String mPickObject = mJsObject.toString();
                    if( DateJsonParseStatic.getBoolean(mPickObject,"defaultHtml")){
                        mDefaultObject = mPickObject;
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String pluginPackage = DateJsonParseStatic.getStringDate(mDefaultObject, "pluginPackage");
            String pluginIndex = DateJsonParseStatic.getStringDate(mDefaultObject, "pluginIndex");
            // source/v1.0.0/index.html

            String checkPath = address + "/" + pluginPackage + "/" + pluginIndex;
            boolean isPathExist = PluginManager.getInstance().isWebPathExists(checkPath);
            if (!isPathExist) {
                loadfaild("获取资源文件路径失败，请稍后重试。");
                return;
            }

            // The WebView opens it as a file URL under the web directory given by
            // ManagerLocalAdress.
            String load_path = "file://" + mManagerLocalAdress.getWebjsadress() + "/" + checkPath;

            LogPlus.i(TAG, "load_path =" +load_path);
            loadWebView(load_path);

        }
    }

    /**
     * Registers both handler sets before loadUrl so they exist when the page's script starts
     * calling native code, and hides any fail page left from an earlier attempt.
     */
    private void loadWebView(String path){
        registerJavaForJs();
        registerJsForJava();
        load_faild_page.setVisibility(View.GONE);
        // The file chooser keeps the callback and options, then opens ChooseImageActivity;
        // returning true tells the WebView that a result will follow, which
        // Event(EventActivityResult) delivers for request code 0x0002.
        mMyBridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                umUploadMessages = filePathCallback;
                mfileChooserParams = fileChooserParams;
                Intent intent = new Intent(getActivity(), ChooseImageActivity.class);
                startActivity(intent);
                return true;
            }
        });
        mMyBridgeWebView.loadUrl(path);
    }

    /**
     * Hides the fail page and restarts the download check for address; the outcome arrives later
     * as EventUpdatePluginBean events.
     */
    private void reloadBridge(){
        //加载本地
        load_faild_page.setVisibility(View.GONE);
        PluginManager.getInstance().checkPathAndDownload(address);
    }

    private void reload_view(){
        if(address != null && !address.equals("")){
            String load_path = "file://" + mManagerLocalAdress.getWebjsadress() + "/webjsbridge" + "/" + address ;
            LogPlus.i(TAG, "load_path =" +load_path);
            mMyBridgeWebView.loadUrl(load_path);
        }

    }

    /**
     * Default handler for web messages sent without a handler name: it only logs the data and
     * replies with a fixed text.
     */
    private void registerJsForJava(){
        mMyBridgeWebView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "DefaultHandler接收全部来自web的数据：" + data);
                function.onCallBack("DefaultHandler收到Web发来的数据，回传数据给你");
            }
        });
    }

    /**
     * Receives activity results forwarded through EventBus on the main thread: request code 0x0001
     * carries a device added by network configuration, and 0x0002 answers the WebView file
     * chooser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventActivityResult mResultEvent) {
        int requestCode = mResultEvent.getRequestCode();
        int resultCode = mResultEvent.getResultCode();
        Intent data = mResultEvent.getData();
        LogPlus.i(TAG, "requestCode:" + requestCode + "resultCode:" + resultCode+ "data:" + data );

        if(requestCode == 0x0001){
            if(data != null){
                // Results without productKey are ignored, so the page receives no status topic for
                // them.
                if(data.getStringExtra("productKey") != null){
                    LogPlus.i(TAG, "add_deviceName:" + data.getStringExtra("deviceName") + "token:" + data.getStringExtra("token") +
                                "addDeviceForm:" + data.getStringExtra("addDeviceFrom"));

                    String productKey = data.getStringExtra("productKey");
                    String deviceName = data.getStringExtra("deviceName");
                    String deviceToken = data.getStringExtra("token");

                    // The page receives productKey, deviceName and, when known, the device token
                    // under the topic /thing/topo/add/status.
                    final JSONObject sendBackData = new JSONObject();
                    sendBackData.put("productKey",productKey);
                    sendBackData.put("deviceName",deviceName);
                    if(deviceToken != null){
                        sendBackData.put("token",deviceToken);
                    }

                    // Only Wi-Fi configuration without a returned token needs a local token
                    // lookup; nowconfig_netType was recorded by getAliPlugService before the
                    // configuration activity started.
                    if(nowconfig_netType != null && nowconfig_netType.equals("NET_WIFI") && deviceToken == null){
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                show_loaddialog("配网成功，获取设备信息中...");
                            }
                        });
                        // Waits up to 60*1000 = 60000 ms for the local token; success adds it to
                        // the payload, and failure still sends the payload without a token and
                        // shows the error text.
                        LocalDeviceMgr.getInstance().getDeviceToken(getActivity(), productKey, deviceName, 60*1000, new IOnDeviceTokenGetListener() {
                            @Override
                            public void onSuccess(String objStr) {
                                LogPlus.i(TAG, "getLocalToken:"+objStr);
                                sendBackData.put("token",objStr);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dis_miss_loaddialog();
                                        topic_data_to_web("/thing/topo/add/status","",sendBackData.toJSONString());
                                    }
                                });
                            }
                            @Override
                            public void onFail(String s) {
                                topic_data_to_web("/thing/topo/add/status","",sendBackData.toJSONString());
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dis_miss_loaddialog();
                                        BaseUtils.showShortToast(getActivity(),"设备Token获取失败：" + s);
                                    }
                                });
                            }
                        });

                    }else{
                        topic_data_to_web("/thing/topo/add/status","",sendBackData.toJSONString());
                    }
                    // Cleared right after the decision so the next configuration result does not
                    // reuse this network type; the pending token callback does not read it.
                    nowconfig_netType = null;
                }else{
                    return;
                }

            }else{
                return;
            }

        }else
        if(requestCode == 0x0002){
            // Nothing is delivered when no chooser is pending.
            if(umUploadMessages != null){
                if(data != null){
                            data.getStringArrayListExtra("data");
                            if (Build.VERSION.SDK_INT >= 21) {
                                // parseResult turns the result code and intent into the Uri array
                                // the page's file input expects.
                                umUploadMessages.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode,data));
                            }
                            else {
                                BaseUtils.showShortToast(getActivity(),"请用安卓5.0以上的手机操作");
                            }
                            // Clearing the callback marks the chooser as answered; the next
                            // onShowFileChooser stores a new one.
                            umUploadMessages = null;
                    }else{
                        // A null intent cancels the selection by sending null to the page.
                        umUploadMessages.onReceiveValue(null);
                    }
            }
        }

    }

    /**
     * Pushes a device message to the page's subAllEvent handler as {topic, iotId, data}; data must
     * be a JSON string, because it is cast to String and parsed before sending.
     */
    private void topic_data_to_web(String topic,String iotId,Object data){
        JSONObject textData = new JSONObject();

        // Topics longer than five characters get the /app/down prefix once: /thing/events becomes
        // /app/down/thing/events, while a topic already starting with /app/down is kept as it is.
        if(topic.length() > 5){
            if (!topic.startsWith("/app/down")){
                topic = "/app/down" + topic;
            }
        }
        textData.put("topic",topic);
        textData.put("iotId",iotId);
        textData.put("data", JSONObject.parse((String) data));
        LogPlus.i(TAG, "topic_data_to_web：" + textData.toString());
       mMyBridgeWebView.callHandler("subAllEvent", textData.toString(), new CallBackFunction() {
           @Override
           public void onCallBack(String data) {
               LogPlus.i(TAG, "来自web的回传数据：" + data);
           }
       });
    }

    /**
     * Reply callback of the latest loadPlugin call; a newer call replaces it, so only the last
     * request is answered when a download finishes.
     */
    private CallBackFunction functionLoadPlugin;

    /**
     * When the plugin's files are present, the page is answered at once with code 200; otherwise
     * the key is remembered in reloadAdddress and a download starts, and
     * Event(EventUpdatePluginBean) answers when that key finishes. An empty pluginKey gets no
     * reply.
     */
    private void dealLoadPlugin(String params){
        String pluginKey = DateJsonParseStatic.getStringDate(params, "pluginKey");
        if (!pluginKey.equals("")) {
            boolean isPathExist = PluginManager.getInstance().isWebPathExists(pluginKey);
            if (isPathExist) {
                LogPlus.i(TAG, "source exist");
                if (functionLoadPlugin != null) {
                    functionLoadPlugin.onCallBack(baseReturnData(200, ""));
                }
                PluginManager.getInstance().getPluginDownloadPath(pluginKey);
            } else {
                reloadAdddress = pluginKey;
                PluginManager.getInstance().checkPathAndDownload(pluginKey);
            }
        }
    }
    /**
     * Pairs with onStart: subscribed device topics reach sendSubscribeData only between onStart
     * and onStop.
     */
    @Override
    public void onStop(){
        super.onStop();
        UserService.getInstance().removeOnEventSubscribeListener(this);
    }

    @Override
    public void onStart(){
        super.onStart();
        UserService.getInstance().addOnEventSubscribeListener(this);
    }

     /**
      * Registers the handlers the page calls by name; most parse the call through solve_data into
      * params and request JSON strings, and each reply goes through baseReturnData or
      * baseReturnData_serverdata as {code, data, message}. It ends by registering the utility
      * handlers in registerNativeutils.
      */
     private void registerJavaForJs(){
       mMyBridgeWebView.registerHandler("loadPlugin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //加载plugin
                LogPlus.i(TAG, "handler = loadPlugin, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                // Stored before dealLoadPlugin so that a download started there can answer this
                // call later.
                functionLoadPlugin = function;
                dealLoadPlugin(params);
            }
        });

        /**
         *  调试用，web调用ping命令，原样返回input
         */
        mMyBridgeWebView.registerHandler("debugPing", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = debugPing, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                // Returns params.input unchanged with code 200, so the page can check the round
                // trip.
                Object input = mDateJsonParse.getObject(params,"input");
                function.onCallBack(baseReturnData(200,input));
            }
        });

       mMyBridgeWebView.registerHandler("getDeviceInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getDeviceInfo, data from web = " + data);
                if( data != null){
                    solve_data mSolveData = new solve_data(data);
                    String params = mSolveData.getParams();
                    String request = mSolveData.getRequest();
                }
                // userid is read from preferences again on each call, so it reflects a login made
                // through aliLogIn after initData.
                userid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");

                device  = new JSONObject();
                device.put("userId",userid);

                JSONObject privateData = new JSONObject();
                privateData.put("style",style);
                device.put("privateData",privateData);

                function.onCallBack(baseReturnData(200, device));
            }
        });

       // getProductTsl, getDeviceProperties, getDeviceStatus and setDeviceProperties each reply
       // with code 200 and empty data and do no further work.
       mMyBridgeWebView.registerHandler("getProductTsl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getProductTsl, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                function.onCallBack(baseReturnData(200,""));
            }
        });

       mMyBridgeWebView.registerHandler("getDeviceProperties", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getDeviceProperties, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                function.onCallBack(baseReturnData(200,""));
            }
        });

       mMyBridgeWebView.registerHandler("getDeviceStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getDeviceStatus, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                function.onCallBack(baseReturnData(200,""));
            }
        });

       mMyBridgeWebView.registerHandler("setDeviceProperties", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = setDeviceProperties, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                function.onCallBack(baseReturnData(200,""));
            }
        });

       mMyBridgeWebView.registerHandler("invokeDeviceService", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = invokeDeviceService, data from web = "+ data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                String identifier = mDateJsonParse.getStringDate(params, "identifier");
                // Only the identifier SendOpenOrder is answered with code 500 and server error;
                // any other identifier gets code 200 with empty data.
                if( identifier.equals("SendOpenOrder")){
                    function.onCallBack(baseReturnData(500,"server error"));
                }else {
                    function.onCallBack(baseReturnData(200,""));
                }
            }
        });

        mMyBridgeWebView.registerHandler("getServerData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getServerData, data from web = "+ data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                // The request object describes the call: url or api names the path, isFullUrl
                // picks how Configuration builds the address, needAuth defaults to true when
                // absent, and apiVersion selects the request variant.
                String url = mDateJsonParse.getStringDate(request, "url");
                String api = mDateJsonParse.getStringDate(request, "api");
                boolean isFullUrl = mDateJsonParse.getBoolean(request, "isFullUrl");
                String needAuth = mDateJsonParse.getStringDate(request, "needAuth");//是否带认证信息
                String platform = mDateJsonParse.getStringDate(request, "platform");//rest或者null
                String apiVersion = mDateJsonParse.getStringDate(request, "apiVersion");//跟在/uc/1.0.0后面的值
                if(needAuth.equals(""))needAuth="true";
                LogPlus.i("getServerData  else ... ");
                String useapi = api;
                String targetUrl = "";
                // 用户自定义的Path优先
                if ( !(url == null) && !url.equals("") ){
                    useapi = url;
                }
                //拼接Url
                if(isFullUrl){
                    targetUrl =   Configuration.pubAddAddressNoRest(useapi);
                }else {
                    targetUrl =   Configuration.pubAddAddress(useapi);
                }

                String contentType = mDateJsonParse.getStringDate(request, "Content-Type");
                // An empty or application/json Content-Type sends params as JSON; without
                // apiVersion it uses reqserverwithjson with the needAuth flag, otherwise
                // reqserverwithjson2 with the version passed last.
                if(contentType == null || contentType.equals("") || contentType.equals("application/json")){
                    if (apiVersion.equals("")){
                        // V1的方式
                        UserDeviceServer.getInstance().reqserverwithjson(getActivity(),needAuth,targetUrl,params,new UserDeviceServerCallBack() {
                            @Override
                            public void reqsuccess(int code, String reqbackdata) {
                                // The reply is built on the handler thread from the response's
                                // data and message fields; success and failure send the same
                                // shape, with the code reported by UserDeviceServer passed
                                // through.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object data = mDateJsonParse.getObject(reqbackdata, "data");
                                        String message = mDateJsonParse.getStringDate(reqbackdata, "message");
                                        LogPlus.i(TAG, "getServerData success return data:" + baseReturnData_serverdata(code,data,message) );
                                        function.onCallBack(baseReturnData_serverdata(code,data,message));
                                    }
                                });
                            }
                            @Override
                            public void reqfaild(int code,String reqbackdata) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object data = mDateJsonParse.getObject(reqbackdata, "data");
                                        String message = mDateJsonParse.getStringDate(reqbackdata, "message");
                                        LogPlus.i(TAG, "getServerData falid return data:" + baseReturnData_serverdata(code,data,reqbackdata) );
                                        function.onCallBack(baseReturnData_serverdata(code,data,message));
                                    }
                                });
                            }
                        });
                    }else{
                        // V2的方式
                        UserDeviceServer.getInstance().reqserverwithjson2(targetUrl,params,new UserDeviceServerCallBack() {
                            @Override
                            public void reqsuccess(int code, String reqbackdata) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object data = mDateJsonParse.getObject(reqbackdata, "data");
                                        String message = mDateJsonParse.getStringDate(reqbackdata, "message");
                                        LogPlus.i(TAG, "getServerData success return data:  " + baseReturnData_serverdata(code,data,message) );
                                        function.onCallBack(baseReturnData_serverdata(code,data,message));
                                    }
                                });
                            }
                            @Override
                            public void reqfaild(int code,String reqbackdata) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object data = mDateJsonParse.getObject(reqbackdata, "data");
                                        String message = mDateJsonParse.getStringDate(reqbackdata, "message");
                                        LogPlus.i(TAG, "getServerData falid return data:" + baseReturnData_serverdata(code,data,reqbackdata) );
                                        function.onCallBack(baseReturnData_serverdata(code,data,message));
                                    }
                                });
                            }
                        },apiVersion);
                    }
                }else if(contentType.equals("multipart/form-data")){
                    // For multipart/form-data each top-level key of params becomes one text form
                    // field, its value turned into a string with String.valueOf, so nested objects
                    // are sent as their JSON text.
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    JSONObject responseData = (JSONObject) JSONObject.parse(params);
                    for (Map.Entry<String, Object> entry : responseData.entrySet()) {
                        builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                    MultipartBody body = builder.build();
                    UserDeviceServer.getInstance().reqserverwithoutformdata(targetUrl,body,new UserDeviceServerCallBack() {
                        @Override
                        public void reqsuccess(int code, String reqbackdata) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Object data = mDateJsonParse.getObject(reqbackdata, "data");
                                    String message = mDateJsonParse.getStringDate(reqbackdata, "message");
                                    function.onCallBack(baseReturnData_serverdata(code,data,message));
                                }
                            });
                        }

                        @Override
                        public void reqfaild(int code, String reqbackdata) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Object data = mDateJsonParse.getObject(reqbackdata, "data");
                                    String message = mDateJsonParse.getStringDate(reqbackdata, "message");
                                    function.onCallBack(baseReturnData(code,data,message));
                                }
                            });
                        }
                    });
                }else{
                    // Any other Content-Type is refused with code 500 and error params, without
                    // sending a request.
                    function.onCallBack(baseReturnData(500,  "","error params"));
                }

            }
        });

        mMyBridgeWebView.registerHandler("getAliServerData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getAliServerData, data from web = "+ data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                String needAuth = mDateJsonParse.getStringDate(request, "needAuth");
                String apiVersion = mDateJsonParse.getStringDate(request, "apiVersion");//跟在/uc/1.0.0后面的值
                // needAuth again defaults to true; a value of true adds iotAuth to the IoT
                // request.
                if (needAuth.equals(""))needAuth = "true";



                    String path = mDateJsonParse.getStringDate(request, "path");
                    // An empty path falls back to /scene/thing/list and an empty apiVersion to
                    // 1.0.2.
                    if(path == null || path.equals("")){
                        path = "/scene/thing/list";
                    }
                    if (TextUtils.isEmpty(apiVersion)) apiVersion = "1.0.2";
                    // params must be the text of a JSON object; anything else is refused with code
                    // 500 and error params.
                    if(DateJsonParse.getJSONType(params)){
                        JSONObject requestObject = (JSONObject) JSONObject.parse(params);
                        IoTRequestBuilder builder = new IoTRequestBuilder()
                                .setPath(path)
                                .setApiVersion(apiVersion)
                                .setParams(requestObject);
                        if(needAuth.equals("true")) builder.setAuthType("iotAuth");
                        IoTRequest request_server = builder.build();
                        LogPlus.i(TAG, "getAliServerData   path : " + path);
                        // Both outcomes post the bridge reply through mHandler so it runs on the
                        // handler thread.
                        new IoTAPIClientFactory().getClient().send(request_server, new IoTCallback() {
                            @Override
                            public void onFailure(IoTRequest request, Exception e) {
                                LogPlus.i(TAG, "getAliServerData   msg : " + e.toString());
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                       function.onCallBack(baseReturnData(500,  "",e.toString()));
                                    }
                                });
                            }
                            @Override
                            public void onResponse(IoTRequest request, IoTResponse ioTResponse) {
                                int code = ioTResponse.getCode();
                                String message = ioTResponse.getMessage();
                                // Response data is forwarded only for code 200; any other code
                                // sends empty data with the response message.
                                Object resdata = "";
                                if(code == 200 ) {
                                     resdata = ioTResponse.getData();
                                }
                                LogPlus.i(TAG, "getAliServerData code : " + code + " msg : " + message );
                                Object finalResdata = resdata;
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        function.onCallBack(baseReturnData_serverdata(code, finalResdata,ioTResponse.getMessage()));
                                    }
                                });

                            }
                        });
                    }else{
                        function.onCallBack(baseReturnData(500,  "","error params"));
                    }
            }
        });

       mMyBridgeWebView.registerHandler("getAliPlugService", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getAliPlugService, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                String appPath = mDateJsonParse.getStringDate(request, "path");
                // Every params entry is copied into a Bundle as a string, which becomes the extras
                // of the started activity or the router arguments.
                JSONObject appparam = (JSONObject) JSONObject.parse(params);
                Bundle mbundle = new Bundle();
                for (Map.Entry<String, Object> entry : appparam.entrySet()) {
                        mbundle.putString(entry.getKey(),String.valueOf(entry.getValue()));
                }
                // The connectConfig route opens AliPlugActivity directly and first records the
                // network type later read by Event(EventActivityResult): taken from params when
                // given, otherwise looked up by productKey through getProductInfoByPK.
                if(appPath.equals("link://router/connectConfig")){
                    String netType = appparam.getString("netType");
                    if(netType == null || netType.equals("")){
                        // The lookup answers asynchronously, so nowconfig_netType may be set after
                        // the activity has started; a failed lookup leaves it null, and the result
                        // is then sent without fetching a local token.
                        getProductInfoByPK(appparam.getString("productKey"), new AliInfoManagerCallBack() {
                            @Override
                            public void getsuccessstring(int code, String data) {
                                String data2 = mDateJsonParse.getStringDate(data, "data");
                                nowconfig_netType = mDateJsonParse.getStringDate(data2, "netType");
                            }

                            @Override
                            public void getdatafailstring(int code, String data) {
                                nowconfig_netType = null;
                            }

                        });
                    }else{
                        nowconfig_netType = netType;
                    }

                    Intent intent = new Intent(getActivity(), AliPlugActivity.class);
                    intent.putExtra("path",appPath);
                    intent.putExtras(mbundle);
                    startActivity(intent);
                }else{
                    // Any other path is opened through the router; this handler sends no reply to
                    // the page in either case.
                    Router.getInstance().toUrl(getActivity(),appPath,mbundle);
                }


            }
        });

        mMyBridgeWebView.registerHandler("aliLogOut", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = aliLogOut, data from web = "+ data);

                // Replies 200 on logout success and the SDK's code and error text on failure, both
                // posted to the handler thread.
                OpenAccountUtils.getInstance().loginOut(new ILogoutCallback() {
                    @Override
                    public void onLogoutSuccess() {
                        LogPlus.i("login3success onLogoutSuccess");
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(baseReturnData(200,""));
                            }
                        });

                    }

                    @Override
                    public void onLogoutFailed(int code, String error) {
                        LogPlus.i("login3success onLogoutFailed  code : " + code +" error : " + error);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(baseReturnData(code,"",error));
                            }
                        });
                    }
                });
            }
        });

       mMyBridgeWebView.registerHandler("aliLogIn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = aliLogIn");
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                String authCode = mDateJsonParse.getStringDate(request, "authCode");
                String baseUserId = mDateJsonParse.getStringDate(request, "baseUserId");
                String homeId = mDateJsonParse.getStringDate(request, "homeId");
                String token = mDateJsonParse.getStringDate(request, "token");

                // A missing token or baseUserId only shows a toast and leaves the stored
                // credentials as they were, but the authCode login below still runs.
                if(token.equals("") || baseUserId.equals("")){
                    BaseUtils.showShortToast(getActivity(),"认证信息传入错误...");
                }else{
                    // Old token data is cleared before the new token, random key, user id and home
                    // id are written to share_data; getIdentyInfo then runs with them.
                    mManageLocal.clearTokenSph();
                    SharedPrefsUtil.getInstance().putValue("share_data", "mToken", mDateJsonParse.getStringDate(request, "token"));
                    SharedPrefsUtil.getInstance().putValue("share_data", "mrandomKey", mDateJsonParse.getStringDate(request, "randomKey"));
                    SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", baseUserId);
                    SharedPrefsUtil.getInstance().putValue("share_data", "homeid", homeId);
                    UserDeviceServer.getInstance().getIdentyInfo();
                }

                OpenAccountUtils.getInstance().authCodeLogin(getActivity(), authCode, new ILoginCallback() {

                    @Override
                    public void onLoginSuccess() {
                        // startConnect runs only while the fragment is attached; after success the
                        // device tab is told to refresh before the page gets code 200.
                        if (getActivity() != null) {
                            UserService.getInstance().startConnect();
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (function != null) {
                                    MainActivity mMainActivity = (MainActivity) getActivity();
                                    if( mMainActivity != null){
                                        mMainActivity.onResumeDeviceFragment(MainActivity.DeviceFragmenetRefresh);
                                    }

                                    function.onCallBack(baseReturnData(200,""));
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoginFailed(int errorCode, String errorMsg) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (function != null) {
                                    function.onCallBack(baseReturnData(errorCode, "", errorMsg));
                                }
                            }
                        });
                    }
                });
            }
        });

       mMyBridgeWebView.registerHandler("nativeSignal", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                String signalType = null;
                signalType = mDateJsonParse.getStringDate(request, "signalType");
                LogPlus.i(TAG, "handler = nativeSignal," + "signalType = " + signalType);
                // Each signal type is handled once, and the page always gets code 200 afterwards,
                // including for unknown types.
                switch (signalType){
                    //是否展示tabbar
                    case "tabBar":
                        // tabBar posts EventTabBarShow with params.needShow, treated as false when
                        // absent.
                        if(!mDateJsonParse.getBoolean(params, "needShow")){
                            EventBus.getDefault().post(new EventTabBarShow(false));
                        }else{
                            EventBus.getDefault().post(new EventTabBarShow(true));
                        }
                        break;
                    case "pushToWechat":
                        LogPlus.i("SceneTabFragment  onActivityCreated pushToWechat ");
                        pushToWechat();
                        break;
                    case "keepScreenOn":
                        // keepScreenOn adds or clears FLAG_KEEP_SCREEN_ON on the host window
                        // according to params.needKeepOn.
                        if(mDateJsonParse.getBoolean(params, "needKeepOn")){
                            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }else{
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                        break;
                    default:
                        break;
                }
                function.onCallBack(baseReturnData_serverdata(200,""));
            }
        });

       mMyBridgeWebView.registerHandler("nativeStorage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = nativeStorage, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();
                String storageType = mDateJsonParse.getStringDate(request, "storageType");
                String operationType = mDateJsonParse.getStringDate(request, "operationType");
                org.json.JSONObject responseData = new org.json.JSONObject();
                // 进行轻量级存取操作，存放的数据类（key，Value）必须是为String类型，参数校验在native侧。
                if(storageType.equals("lightData")){
                    String keyS = mDateJsonParse.getStringDate(params, "key");
                    String valueS = mDateJsonParse.getStringDate(params, "value");
                    if(operationType.equals("insert") || operationType.equals("select")
                            || operationType.equals("delete") || operationType.equals("update")){
                        // The four known operations need a key starting with web-: web-theme
                        // passes, while theme or abc is refused with code -1, so the page can
                        // reach only keys with that prefix.
                        if( keyS.length() < 4){
                            function.onCallBack(baseReturnData_serverdata( -1, "传入非法参数"));
                            return;
                        }else if(!keyS.substring(0,4).equals("web-")){
                            function.onCallBack(baseReturnData_serverdata( -1, "传入非法参数"));
                            return;
                        }
                    }
                    // select replaces valueS with the stored value, empty when missing; insert and
                    // update write the same way; an unknown operation skips both the key check and
                    // storage and only echoes key and value.
                    switch (operationType){
                        case "insert":
                            SharedPrefsUtil.getInstance().putValue("share_data", keyS, valueS);
                            break;
                        case "select":
                            valueS = SharedPrefsUtil.getInstance().getValue("share_data", keyS, "");
                            break;
                        case "delete":
                            SharedPrefsUtil.getInstance().removeData("share_data", keyS);
                            break;
                        case "update":
                            SharedPrefsUtil.getInstance().putValue("share_data", keyS, valueS);
                            break;
                        default:
                            break;
                    }

                    // The reply always echoes key and value, so select returns what was read and
                    // delete returns the value that was sent.
                    try {
                        responseData.put("key",keyS);
                        responseData.put("value",valueS);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                function.onCallBack(baseReturnData_serverdata(200,responseData));
            }
        });

       // The utility handlers share the same WebView and are registered in the same pass.
       registerNativeutils();
    }

    /**
     * Sends a one-time subscribe-message request through the WeChat open SDK after checking that
     * the WeChat app is installed; without it, only a toast is shown.
     */
    private void pushToWechat(){
        /*消息内容*/
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "WECHAT_APP_ID_PLACEHOLDER", false);
        if(!isWeixinAvilible(getActivity())){
            Toast.makeText(getActivity(), "没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        SubscribeMessage.Req req1 = new SubscribeMessage.Req();
        req1.scene = 6666; // 订阅场景值

        req1.templateID = "WECHAT_TEMPLATE_ID_PLACEHOLDER";
        req1.reserved = "hello 示例APP";
        api.sendReq(req1);
    }

    /**
     * Scans every installed package for com.tencent.mm; a null list counts as not installed.
     */
    public boolean isWeixinAvilible(Context context) {
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);// 获取所有已安装程序的包信息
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
     * Network type of the device configuration in progress, set by getAliPlugService and cleared
     * once the matching result is handled.
     */
    private String nowconfig_netType;
    /**
     * Builds {productKey}, encodes it with Base64SecurityAction and signs it as MD5 of the encoded
     * text followed by randomkey. token and randomkey are the field values read in initData, so
     * later preference writes by aliLogIn do not reach them.
     */
    public void getProductInfoByPK(String productKey,AliInfoManagerCallBack minfocallback) {
        String dataString = null;
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("productKey",productKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataString = mBase64SecurityAction.doAction(params.toString());
        //签名
        String sign = mMD5Util.encrypt(dataString+randomkey);
        fog.getProductByPk(token, sign, dataString, new FogCallBack() {
            @Override
            public void onSuccess(int returnCode, String data) {
                LogPlus.i(TAG, "getProductByPk success:"+data);
                minfocallback.getsuccessstring(returnCode,data);
            }

            @Override
            public void onFailure(int statusCode, String respMsg) {
                minfocallback.getdatafailstring(statusCode,respMsg);
                LogPlus.i(TAG, "getProductByPk faild:"+respMsg);
            }
        });
    }

    // 开始下载
    private void doDownLoadWork(String Link) {
        // The archive is saved in the web directory under the last segment of the URL path, so
        // .../files/update.zip becomes update.zip there.
        String outpath =  mManagerLocalAdress.getWebjsadress();
        LogPlus.i(TAG, "url:" + Link + "outpath:" + outpath);
        new DownLoaderTask(Link, outpath,getActivity()).execute();
    }
    //操作ZIP更新文件以及checkupdata主要文件

    public class DownLoaderTask extends AsyncTask<Void, Integer, Long> {
        /**
         * DownLoaderTask downloads the update archive on a background thread with a progress
         * dialog; on success it deletes the old webjsbridge folder and starts ZipExtractorTask on
         * a zip from the web directory.
         */
        private final String  TAG = "DownLoaderTask";
        private URL mUrl;
        private File mFile;
        /**
         * Running total of bytes written so far, published as single-value progress updates.
         */
        private int mProgress = 0;
        private ProgressDialog mDialog;
        private ProgressReportingOutputStream mOutputStream;
        private Context mContext;

        /**
         * With a null context no dialog is shown; a malformed URL leaves mUrl null, and download
         * then returns -1.
         */
        public DownLoaderTask(String url,String outPath,Context context){
            if (context != null) {
                mDialog = new ProgressDialog(context);
                mContext = context;
            }else{
                mDialog = null;
            }
            try {
                mUrl = new URL(url);
                String fileName = new File(mUrl.getFile()).getName();
                mFile = new File(outPath, fileName);
                Log.d(TAG, "out=" + outPath + ", name="+fileName+",mUrl.getFile()="+mUrl.getFile());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            if (mDialog != null) {
                mDialog.setTitle("Downloading...");
                mDialog.setMessage("更新中..");
                mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mDialog.setCanceledOnTouchOutside(false);
                // Cancelling the dialog cancels the task, and onPostExecute then skips extraction.
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        cancel(true);
                    }
                });
                mDialog.show();
            }
        }

        @Override
        protected Long doInBackground(Void... params) {
            return download();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (mDialog == null) return;
            // Two values come from the start call publishProgress(0, length) and set the maximum,
            // with -1 (unknown length) making the bar indeterminate; a single value is the byte
            // count so far.
            if (values.length > 1) {
                int length = values[1];
                if (length == -1) {
                    mDialog.setIndeterminate(true);
                } else {
                    mDialog.setMax(length);
                }
            } else {
                mDialog.setProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(Long result) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // A cancelled task or a negative result leaves the old files alone; result 0 (archive
            // already present) still deletes the old folder and extracts.
            if (isCancelled() || result < 0) return;
            deletefload();
            doZipExtractorWork();
        }

        /**
         * Removes the webjsbridge folder under the web directory so that extraction starts from an
         * empty tree.
         */
        public void deletefload(){
            String loadfadress = mManagerLocalAdress.getWebjsadress() + "/webjsbridge";
            FilesDeleteUtils.DeleteFolder(loadfadress);
        }

        /**
         * Extracts a .zip found in the web directory into that same directory; with several
         * archives, the loop keeps the last one listed, and File.listFiles gives no fixed order.
         * With no archive, nothing happens.
         */
        public void doZipExtractorWork() {
            String filePath =  mManagerLocalAdress.getWebjsadress();
            File[] ziplist = new File(filePath).listFiles(fileFilter);
            String inPath = null;
            if(ziplist != null && ziplist.length > 0){
                for (int i = 0; i < ziplist.length; i ++){
                    String zippath = ziplist[i].getPath();
                    inPath = zippath;
                }
            }
            if(inPath != null){
                new ZipExtractorTask(inPath, filePath, getActivity(), true).execute();
            }

        }

        /**
         * Counts bytes as they reach the file; BufferedOutputStream hands over chunks of up to 8
         * KB, so progress moves in those steps.
         */
        private final class ProgressReportingOutputStream extends FileOutputStream {
            public ProgressReportingOutputStream(File file)
                    throws FileNotFoundException {
                super(file);
            }

            @Override
            public void write(byte[] buffer, int byteOffset, int byteCount)
                    throws IOException {
                super.write(buffer, byteOffset, byteCount);
                mProgress += byteCount;
                publishProgress(mProgress);
            }
        }

        /**
         * Returns the number of bytes copied, 0 when a file of the same length already exists, or
         * -1 for a missing URL, an I/O error or a size mismatch.
         */
        private long download() {
            URLConnection connection = null;
            int bytesCopied = 0;
            if (mUrl == null) return -1;
            try {
                connection = mUrl.openConnection();
                int length = connection.getContentLength();
                // getContentLength is -1 when unknown, so this shortcut needs a known length; a
                // stored 524288-byte file and a 524288-byte response skip the download.
                if (mFile.exists() && length == mFile.length()) {
                    Log.d(TAG, "file " + mFile.getName() + " already exits!!");
                    return 0;
                }
                InputStream input = connection.getInputStream();
                mOutputStream = new ProgressReportingOutputStream(mFile);
                publishProgress(0, length);
                bytesCopied = copy(input, mOutputStream);
                // An unknown length (-1) accepts any byte count; a known length must match
                // exactly, or -1 is returned.
                if ((bytesCopied != length) && (length != -1)) {
                    Log.e(TAG, "Download incomplete bytesCopied=" + bytesCopied
                            + ", length" + length);
                    mOutputStream.close();
                    return -1;
                }
                mOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                return -1;
            }
            return bytesCopied;
        }

        /**
         * Copies through 8 KB buffers and closes both streams; an I/O error stops the loop and
         * returns the bytes counted so far, which download then compares with the content length.
         */
        private int copy(InputStream input, OutputStream output) {
            byte[] buffer = new byte[8 * 1024];
            BufferedInputStream in = new BufferedInputStream(input, 8 * 1024);
            BufferedOutputStream out = new BufferedOutputStream(output, 8 * 1024);
            int count = 0, n = 0;
            try {
                while ((n = in.read(buffer, 0, buffer.length)) != -1) {
                    out.write(buffer, 0, n);
                    count += n;
                }
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return count;
        }
    }

    /**
     * This AsyncTask extracts all files at a given zip file to an output
     * directory.
     */
    public class ZipExtractorTask extends AsyncTask<Void, Integer, Long> {
        private final String TAG = "ZipExtractorTask";
        private final File mInput;
        private final File mOutput;
        private final ProgressDialog mDialog;
        private final Context mContext;
        private int mProgress = 0;
        private boolean mReplaceAll;

        public ZipExtractorTask(String in, String out, Context context,
                                boolean replaceAll) {
            // The output directory is created here if missing; a failure is only logged.
            mInput = new File(in);
            mOutput = new File(out);
            if (!mOutput.exists()) {
                if (!mOutput.mkdirs()) {
                    Log.e(TAG,
                            "Failed to make directories:"
                                    + mOutput.getAbsolutePath());
                }
            }
            if (context != null) {
                mDialog = new ProgressDialog(context);
            } else {
                mDialog = null;
            }
            mContext = context;
            mReplaceAll = replaceAll;
        }

        @Override
        protected Long doInBackground(Void... params) {
            return unzip();
        }

        @Override
        protected void onPostExecute(Long result) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // Only a complete, uncancelled extraction deletes the zip files, which then triggers
            // the page reload through after_deleteZip.
            if (isCancelled() || result < 0)
                return;
            deletezipfile();
        }

        @Override
        protected void onPreExecute() {

            if (mDialog != null) {
                mDialog.setTitle("Extracting");
                mDialog.setMessage(mInput.getName());
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancel(true);
                    }
                });
                mDialog.show();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (mDialog == null)
                return;
            // The two-value update from unzip sets the maximum to the total uncompressed size;
            // later single values are the bytes written so far.
            if (values.length > 1) {
                int length = values[1];
                mDialog.setMax(length);
            } else {
                mDialog.setProgress(values[0]);
            }
        }

        /**
         * Extract the zipfile mInput to directory mOutput
         */
        private long unzip() {
            long extractedSize = 0L;
            Enumeration<ZipEntry> entries;
            ZipFile zip = null;
            try {
                zip = new ZipFile(mInput);
                // The total is cast to int for the dialog maximum.
                long uncompressedSize = getOriginalSize(zip);
                publishProgress(0, (int) uncompressedSize);

                // Iterate over all files in the zip and extract them one by one
                entries = (Enumeration<ZipEntry>) zip.entries();

                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    // Directory entries are skipped; folders are created from each file's parent
                    // path instead.
                    if (entry.isDirectory()) {
                        continue;
                    }
                    File file = new File(mOutput, entry.getName());
                    // Entries whose canonical path lands outside the output directory, such as
                    // ../x.html, are skipped; the appended separator keeps a sibling such as
                    // webdir2 from matching webdir.
                    if (!file.getCanonicalPath().startsWith(mOutput.getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    if (!file.getParentFile().exists()) {
                        Log.e("ZipExtractorTask",
                                "make=" + file.getParentFile().getAbsolutePath());
                        file.getParentFile().mkdirs();
                    }
                    ProgressReportingOutputStream outputStream = new ProgressReportingOutputStream(file);
                    // extractedSize sums the bytes copied per entry; any ZipException or
                    // IOException sets it to -1, so onPostExecute skips deleting the zip.
                    extractedSize += copy(zip.getInputStream(entry),
                            outputStream);
                    outputStream.close();
                }

            } catch (ZipException e) {
                e.printStackTrace();
                extractedSize = -1L;
            } catch (IOException e) {
                e.printStackTrace();
                extractedSize = -1L;
            } finally {
                if (zip != null) {
                    try {
                        zip.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return extractedSize;
        }

        /**
         * Entries of unknown size (-1) are left out of the total.
         */
        private long getOriginalSize(ZipFile file) {
            Enumeration<ZipEntry> entries = (Enumeration<ZipEntry>) file
                    .entries();
            long total = 0;
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.getSize() >= 0)
                    total += entry.getSize();
            }
            return total;
        }

        private final class ProgressReportingOutputStream extends
                FileOutputStream {

            public ProgressReportingOutputStream(File file)
                    throws FileNotFoundException {
                super(file);
            }

            @Override
            public void write(byte[] buf, int offset, int count)
                    throws IOException {
                super.write(buf, offset, count);
                mProgress += count;
                publishProgress(mProgress);
            }
        }

        private int copy(InputStream input, OutputStream output) {
            byte[] buffer = new byte[8 * 1024];
            BufferedInputStream in = new BufferedInputStream(input, 8 * 1024);
            BufferedOutputStream out = new BufferedOutputStream(output,
                    8 * 1024);
            int count = 0, n = 0;
            try {
                while ((n = in.read(buffer, 0, buffer.length)) != -1) {
                    out.write(buffer, 0, n);
                    count += n;
                }
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return count;
        }
    }


    /**
     * Matches files whose name ends in .zip in any letter case, such as UPDATE.ZIP.
     */
    private FileFilter fileFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String tmp = pathname.getName().toLowerCase();
            if (tmp.endsWith(".zip")) {
                return true;
            }
            return false;
        }
    };

    /*
    删除解压后的zip文件，随后重新加载
     */
    public void deletezipfile() {
        // Deletes every .zip in the web directory, then sends UPDATA_SUCCESS, which makes the
        // handler reload the default page from disk.
        String filePath =  mManagerLocalAdress.getWebjsadress();
        File[] ziplist = new File(filePath).listFiles(fileFilter);
        if(ziplist.length > 0){
            for (int i = 0; i < ziplist.length; i ++){
                FileUtils.delete(ziplist[i]);
            }
        }
        after_deleteZip();
    }

    public void after_deleteZip(){
            BaseUtils.sendMessage(handler, UPDATA_SUCCESS, "");
    }
    //判断文件是否存在
    public boolean fileIsExists(String strFile)
    {
        // Returns true only when the path exists; any exception while checking counts as absent.
        try
        {
            File f=new File(strFile);
            if(!f.exists())
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }

    public void show_loaddialog(String str){
        // Shared loading dialog used for download progress and page requests; showLoading with an
        // empty message closes it.
        LoadingAlert.getInstance().showDialogSafety(getActivity(),str);
    }

    public void dis_miss_loaddialog(){
        LoadingAlert.getInstance().closeDialogSafety(getActivity());
    }

    /**
     * Order matters: dialogs close first, queued messages and posted replies are dropped so none
     * reaches the WebView, EventBus stops delivery, and only then is the WebView destroyed.
     */
    @Override
    public void onDestroy() {
        dis_miss_loaddialog();
        LogPlus.i(TAG, "SiTab Framgment destroy");
        if (webuseSweetAlertDialog != null && webuseSweetAlertDialog.isShowing()){
            webuseSweetAlertDialog.dismiss();
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        destroyWebView();
        super.onDestroy();
    }
    /**
     * Detaches child views and clears history and cache before destroy; the WebView cannot be used
     * afterwards.
     */
    private void destroyWebView() {
        if (mMyBridgeWebView != null) {
            mMyBridgeWebView.removeAllViews();
            // clearHistory()会将当前WebView的访问历史记录（后退和前进）清除掉
            mMyBridgeWebView.clearHistory();
            // clearCache(true)会将当前WebView使用的缓存资源全部的清除掉
            mMyBridgeWebView.clearCache(true);

            mMyBridgeWebView.destroy();
        }
    }



    /**
     * Views are bound before initData because initData may load a page at once in development
     * mode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mViewBase = inflater.inflate(R.layout.activity_sceneweb, null);
        initview(mViewBase);
        initData();
        return mViewBase;
    }


    /*
   base return data
    */
    private String baseReturnData(int code,Object data,String... message){
        // Builds the reply with fastjson: an explicit message wins, otherwise ErrorCodeUtils looks
        // one up by code, so baseReturnData(200, "") gives code 200, data "" and the stored text
        // for 200.
        String messageString = "";
        if(message.length > 0){
            messageString = message[0];
        }else{
            messageString = ErrorCodeUtils.getErrorStrFromdb(code);
        }
        JSONObject responData = new JSONObject();
        responData.put("code",code);
        responData.put("data",data);
        responData.put("message",messageString );
        return responData.toString();
    }

    /**
     * Same reply shape built with org.json, which nests org.json objects such as those from
     * getAppInfo and nativeStorage; org.json drops the data key when data is null.
     */
    private String baseReturnData_serverdata(int code,Object data,String... message){
        String messageString ;
        if(message.length > 0){
            messageString = message[0];
        }else{
            messageString = ErrorCodeUtils.getErrorStrFromdb(code);
        }
        org.json.JSONObject responData = new org.json.JSONObject();
        try {
            responData.put("code",code);
            responData.put("data",data);
            responData.put("message",messageString );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responData.toString();
    }

    private String baseSendData(String request,JSONObject params){
        JSONObject responData = new JSONObject();
        responData.put("request",request);
        responData.put("params",params);
        return responData.toJSONString();
    }

    /**
     * Called by UserService for each subscribed topic while the fragment is started; every message
     * is forwarded to the page first.
     */
    @Override
    public void sendSubscribeData(EventSubscribeData mEventSubscribeData) {
            String topic = mEventSubscribeData.getTag();
            String data = mEventSubscribeData.getBody();
            LogPlus.i(TAG, "接收到Topic = " + topic + ", data=" + data);
            topic_data_to_web(topic,"",data);

            // For /thing/events, value.ReportGateWayInfo holds a JSON object whose Data array
            // lists sub-devices; deviceName ends as the DeviceName of the last entry.
            if(topic.equals("/thing/events")){
                String ReportGateWayInfo = mDateJsonParse.getStringDate(mDateJsonParse.getStringDate(data, "value"), "ReportGateWayInfo");
                LogPlus.i(TAG,"解析的ReportGateWayInfo = " + ReportGateWayInfo);
                if( ReportGateWayInfo != null && !ReportGateWayInfo.equals("")){
                    String deviceName = null;
                    JSONObject jsonObject = JSONObject.parseObject(ReportGateWayInfo);
                    LogPlus.i(TAG,"解析的Data："+jsonObject.getJSONArray("Data"));
                    com.alibaba.fastjson.JSONArray array = jsonObject.getJSONArray("Data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject jsonObject1 = array.getJSONObject(i);
                        String result = jsonObject1.getString("Result");
                        String productKey = jsonObject1.getString("ProductKey");
                        deviceName = jsonObject1.getString("DeviceName");
                    }
                    LogPlus.i(TAG,"AliPluActivity dn:"+deviceName);
                    LogPlus.i(TAG, "AliPluActivity:"+ AliPlugActivity.activity);
                    // Any non-empty gateway report posts EventNeedFinishAliPlug; the open
                    // configuration activity is finished directly only when a device name was
                    // found.
                    EventBus.getDefault().post(new EventNeedFinishAliPlug(true));
                    if(deviceName != null && AliPlugActivity.activity != null){
                        AliPlugActivity.activity.finish();
                    }
                }

            }
    }

    /**
     * Registers utility handlers; unlike the handlers above, showInputDialog, showToast,
     * showLoading and showDialog read their fields straight from the raw data string rather than
     * from solve_data params.
     */
    private void registerNativeutils(){

       mMyBridgeWebView.registerHandler("getAppInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = getAppInfo, data from web = " + data);
                solve_data mSolveData = new solve_data(data);
                String params = mSolveData.getParams();
                String request = mSolveData.getRequest();

               String appPackageName = AppMessage.getInstance(getContext()).getPackageNameAndAppName(getContext());
               String tenantId = "";
               // tenantId follows the package's position in MultData.PackageNameList: entries 0
               // and 3 give lorlara, 1 gives scsc, 2 gives default, and any other package leaves
               // it empty.
               if(appPackageName.equals(MultData.PackageNameList[0])){//lorlara
                   tenantId = "lorlara";
               }else if(appPackageName.equals(MultData.PackageNameList[1])){//scsc
                   tenantId = "scsc";
               }else if(appPackageName.equals(MultData.PackageNameList[2])){//default
                   tenantId = "default";
               }else if(appPackageName.equals(MultData.PackageNameList[3])){//lorlara
                   tenantId = "lorlara";
               }



               String appVersionName = AppMessage.getInstance(getActivity()).getVersionName();
                org.json.JSONObject mjsonObject = new org.json.JSONObject();
                try {
                    mjsonObject.put("platform","android");
                    mjsonObject.put("envType", "release");
                    mjsonObject.put("tenantCode", tenantId);
                    mjsonObject.put("appVersion", appVersionName);
                    mjsonObject.put("appName", AppMessage.getInstance(getActivity()).getAppName(getActivity()));
                    // appKey and lorlaraKey carry the same value; proType is 0 when
                    // SecondCommonInfo.getProjectType() is true and 1 otherwise.
                    mjsonObject.put("appKey",AppInfoConstans.getAPPKEY(getActivity()));
                    mjsonObject.put("lorlaraKey", AppInfoConstans.getAPPKEY(getActivity()));
                    mjsonObject.put("proId", SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", ""));
                    mjsonObject.put("proType", SecondCommonInfo.getProjectType() ? "0" : "1" );
                    mjsonObject.put("zoneId", SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                function.onCallBack(baseReturnData_serverdata(200,mjsonObject));
            }
        });

        /*
            输入文本框
         */
       mMyBridgeWebView.registerHandler("showInputDialog", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = showInputDialog, data from web = " + data);
                String title = mDateJsonParse.getStringDate(data, "title");
                String message = mDateJsonParse.getStringDate(data, "message");
                String inputHint = mDateJsonParse.getStringDate(data, "inputHint");
                String cancelButtonName = mDateJsonParse.getStringDate(data, "cancelButtonName");
                String confirmButtonName = mDateJsonParse.getStringDate(data, "confirmButtonName");
                // The dialog opens only while the host activity is not finishing, and the reply
                // {inputData: text} is sent from the dialog callback; a finishing activity gets no
                // dialog and the page gets no reply.
                if(!getActivity().isFinishing()){
                    mDialogUtils.pubinput_dialog(title,message,inputHint,cancelButtonName,confirmButtonName, new InputDialogCallback() {
                        @Override
                        public void inputdialogcallback(String inputdata) {
                            final JSONObject reponsdata = new JSONObject();
                            reponsdata.put("inputData", inputdata);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(200,reponsdata));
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
                // An empty message shows no toast, but the page is still answered with 200.
                if(!message.equals("")){
                    BaseUtils.showShortToast(getActivity(),message);
                }
                function.onCallBack(baseReturnData(200, ""));
            }
        });

        /*
            展示加载界面
             */
        mMyBridgeWebView.registerHandler("showLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = showLoading, data from web = " + data);
                String message = mDateJsonParse.getStringDate(data, "message");
                // A non-empty message shows or updates the loading dialog; an empty one closes it.
                if(message != null && !message.equals("")){
                    show_loaddialog(message);
                }else{
                    dis_miss_loaddialog();
                }
                function.onCallBack(baseReturnData(200, ""));
            }
        });

        /*
            展示dialog
             */
        mMyBridgeWebView.registerHandler("showDialog", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogPlus.i(TAG, "handler = showDialog, data from web = " + data);
                String title = mDateJsonParse.getStringDate(data, "title");
                String message = mDateJsonParse.getStringDate(data, "message");
                String cancelButtonName = mDateJsonParse.getStringDate(data, "cancelButtonName");
                String confirmButtonName = mDateJsonParse.getStringDate(data, "confirmButtonName");
                String messageType = mDateJsonParse.getStringDate(data, "messageType");
                if(!getActivity().isFinishing()){
                    // Confirm answers {inputData: confirm} and cancel answers an empty object,
                    // both with code 200; the dialog is kept so onDestroy can dismiss it.
                    webuseSweetAlertDialog = mSweetAlertDialogUtils.choose_dialog_pub(messageType,title,message,confirmButtonName,cancelButtonName, new SweetAlertDialogCallback() {
                        @Override
                        public void click_confirm() {
                            final JSONObject reponsdata = new JSONObject();
                            reponsdata.put("inputData", "confirm");
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(200,reponsdata));
                                }
                            });
                        }

                        @Override
                        public void click_cancel() {
                            final JSONObject reponsdata = new JSONObject();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(200,reponsdata));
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
                // The reply is sent before the activity finishes, while the bridge can still
                // deliver it.
                function.onCallBack(baseReturnData(200, ""));
                getActivity().finish();
            }
        });


    }

    /**
     * Calls the page's nativeSignal handler with {request: {signalType: type}, params: {}}; back,
     * for example, sends signalType back, and the page's answer is only logged.
     */
    private void sendNativeSignal(String type){
        JSONObject request = new JSONObject();
        request.put("signalType",type);
        SendtoWeb("nativeSignal", request, new JSONObject(), new Webjsbridgecallbackdata() {
            @Override
            public void callbackdata(String backdata) {
                LogPlus.i(TAG, "来自sendNativeSignal的回传数据：" + backdata);
            }

        });
    }

    /**
     * Wraps request and params into one fastjson object and calls the named web handler, passing
     * the page's answer to callbackdata.
     */
    private void SendtoWeb(String path, Object request,Object params,Webjsbridgecallbackdata callbackdata){
        JSONObject reponsdata = new JSONObject();
        reponsdata.put("request", request);
        reponsdata.put("params", params);
        LogPlus.i(TAG,"sendtoweb interfacename:" + path + "  senddata:" + reponsdata);
       mMyBridgeWebView.callHandler(path, reponsdata.toJSONString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogPlus.i(TAG, "来自web的回传数据：" + data);
                callbackdata.callbackdata(data);
            }
        });
    }

    /**
     * On a back press, the page is told with a back signal only when the WebView has history; the
     * WebView itself is not navigated here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMainBackPress backevent) {
        if(backevent != null){
            boolean iskeydown = backevent.isBackSignal();
            if(iskeydown){
                if (mMyBridgeWebView != null && mMyBridgeWebView.canGoBack()) {
                    LogPlus.i("mBridgeWebView 返回前一个页面");
                    sendNativeSignal("back");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventChangeHome homeevent) {
        // Every home change reaches the page as a changeHome signal.
        if(homeevent != null){
            LogPlus.i(TAG, "changeHome:" + homeevent.getHomeId());
            sendNativeSignal("changeHome");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventChangeTab mEventChangeTab) {
        if(mEventChangeTab != null){
            LogPlus.i(TAG, "changeHome:" + mEventChangeTab.getChangTAb());
            // Only a switch to tab_scene is forwarded, as a changeTab signal.
            if(mEventChangeTab.getChangTAb().equals("tab_scene")){
                sendNativeSignal("changeTab");
            }
        }
    }


    /*
    PluginManager更新完成后会返回状态信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventUpdatePluginBean mEventUpdatePluginBean){
        // Only events for source, address or reloadAdddress are handled. While unfinished,
        // progress 0 to 100 updates the loading dialog and a negative value is an error code; a
        // finished event records the new version and continues the chain.
        if( mEventUpdatePluginBean != null){
            String pluginKey = mEventUpdatePluginBean.getPluginKey();
            if(pluginKey.equals("source") || pluginKey.equals(address) || pluginKey.equals(reloadAdddress)){
                String updateProgress = "" + mEventUpdatePluginBean.getUpdateProgress();
                boolean is_update_finish = mEventUpdatePluginBean.isUpdateFinish();
                if( !is_update_finish  && Integer.parseInt(updateProgress) >= 0){
                    // Progress 42, for example, shows the dialog with 42%.
                    final String message = "资源文件下载中:" + updateProgress + "%";
                    show_loaddialog(message);
                }else if ((!is_update_finish)  && Integer.parseInt(updateProgress) < 0){
                    // Clearing isgetwebjsbridgetimeout stops the 30-second fallback from loading
                    // the page again.
                    isgetwebjsbridgetimeout = false;
                    dis_miss_loaddialog();

                    // Without local files, every error shows the fail page; with local files,
                    // error -408 loads the existing page instead, and any other error still shows
                    // the fail page with the mapped message.
                    if(!PluginManager.getInstance().isWebPathExists(pluginKey)){
                        String errorstr = EventUpdatePluginBean.EventErrorMap.getErrorStr(Integer.parseInt(updateProgress));
                        loadfaild(errorstr);
                    }else{
                        if(Integer.parseInt(updateProgress) == -408){
                            BaseUtils.sendMessage(handler,LOAD_VIEW,"");
                            return;
                        }else{
                            String errorstr = EventUpdatePluginBean.EventErrorMap.getErrorStr(Integer.parseInt(updateProgress));
                            loadfaild(errorstr);
                        }
                    }
                }else if(is_update_finish){

                        PluginManager.getInstance().updateLocalDefaultHtmlPageVersion(pluginKey);

                        // The order is source first, then address: a finished source download
                        // starts the address download unless address is itself source, a finished
                        // address loads the page, and a finished reloadAdddress answers the
                        // pending loadPlugin call. When one key matches two branches, the first
                        // one wins.
                        if(pluginKey.equals("source")){
                            if(!address.equals("source")){
                                PluginManager.getInstance().checkPathAndDownload(address);
                            }
                        }else if(pluginKey.equals(address)){
                            isgetwebjsbridgetimeout = false;
                            BaseUtils.sendMessage(handler, LOAD_VIEW, "");
                        }else if( pluginKey.equals(reloadAdddress)){
                            if (functionLoadPlugin != null) {
                                functionLoadPlugin.onCallBack(baseReturnData(200, ""));
                            }
                        }

                    dis_miss_loaddialog();
                    return;
                }
            }
        }
    }

    /**
     * Shows the fail page with the given tip. Both refresh views hide it and restart the address
     * download, whose events decide what follows, and both back views ask the host to switch to
     * tab_device; the listeners are set again on each call.
     */
    private void loadfaild(final String tip){
            dis_miss_loaddialog();
            load_faild_page.setVisibility(View.VISIBLE);
            faild_back.setText("返回首页");

            faild_tip.setText(tip);
            refreshView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    load_faild_page.setVisibility(View.GONE);
                    show_loaddialog("获取资源信息中...");
                    PluginManager.getInstance().checkPathAndDownload(address);
                }
            });

            faild_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    load_faild_page.setVisibility(View.GONE);
                    show_loaddialog("获取资源信息中...");
                    PluginManager.getInstance().checkPathAndDownload(address);
                }
            });

            loadfaild_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EventSetTab("tab_device"));
                }
            });

            faild_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EventSetTab("tab_device"));
                }
            });

    }
    /*
    load fail page 结束
     */
    private void initview(View mView){
        //向h5推送数据
        mMyBridgeWebView = (BridgeWebView) mView.findViewById(R.id.bridge_webView_scene);

        /**
         *  加载失败
         */
        load_faild_page = (RelativeLayout) mView.findViewById(R.id.load_faild_page);
        faild_tip = (TextView) mView.findViewById(R.id.faild_tip);
        faild_refresh = (RTextView) mView.findViewById(R.id.faild_refresh);
        refreshView = (RTextView) mView.findViewById(R.id.refreshView);

        faild_back = (RTextView) mView.findViewById(R.id.faild_back);
        loadfaild_back = (LinearLayout) mView.findViewById(R.id.loadfaild_back);
    }

    private UpdateInfo mUpdateInfo;
    private int localversion;
    /**
     * Sent to the page as privateData.style by getDeviceInfo.
     */
    private String style;

    /**
     * Creates the helpers the bridge handlers rely on, reads stored credentials, then starts
     * loading; EventBus is registered before the download check starts so that no
     * EventUpdatePluginBean event is missed.
     */
    private void initData(){
        mUpdateInfo = new UpdateInfo();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAliInfoManager = new AliInfoManager(getActivity());
        mManagerLocalAdress = new ManagerLocalAdress(getActivity());
        loadDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        mDialogUtils = new DialogUtils(getActivity());
        mSweetAlertDialogUtils = new SweetAlertDialogUtils(getActivity());
        mWeekEnZnChange = new WeekEnZnChange();
        mMyDatabaseManager = new MyDatabaseManager(getActivity());
        mMyDatabaseManager.initDatabase();
        mDateJsonParse = new DateJsonParse();
        fog = new Fog(getActivity());
        mBase64SecurityAction = new Base64SecurityAction();
        mMD5Util = new MD5Util();
        mManageLocal = new ManageLocal(getActivity());
        mManageLocal.initmanager();
        token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        userid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        randomkey = SharedPrefsUtil.getInstance().getValue("share_data", "mrandomKey", "");

        mWebJsUpdataManager = new WebJsUpdataManager(getActivity());

        device.put("userId",userid);
        JSONObject privateData = new JSONObject();
        privateData.put("style",style);
        device.put("privateData",privateData);

        //*********************开发模式监听********************************************************
        boolean is_dev = SharedPrefsUtil.getInstance().getBooleanValue("share_data_test", "is_scene_dev", false);

        // In development mode the page loads straight from the stored dev_scene_path, and neither
        // the download nor the fallback timer starts.
        if(is_dev){
            String load_path = SharedPrefsUtil.getInstance().getValue("share_data_test", "dev_scene_path", "");
            loadWebView(load_path);
        }else {
            // The fallback fires after 30 s and loads whatever is on disk unless an update event
            // has already cleared isgetwebjsbridgetimeout.
            delaydo_work(30);
            PluginManager.getInstance().checkPathAndDownload(address);
        }
        //*********************开发模式监听********************************************************
    }

    /**
     * True until an event for address completes or fails; while it stays true, delay_work loads
     * the page from disk.
     */
    private boolean isgetwebjsbridgetimeout = true;

    /**
     * Schedules delay_work after time seconds (30 gives 30000 ms) on a new handler bound to the
     * calling thread's looper.
     */
    public void delaydo_work(int time){
        Handler delay_handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                delay_work();
                return false;
            }
        });
        delay_handler.sendEmptyMessageDelayed(0,time*1000);
    }

    private void delay_work(){
        if(isgetwebjsbridgetimeout){
            BaseUtils.sendMessage(handler, LOAD_VIEW, "");
        }
    }


    /**
     * Only logs the visibility change after the base class has handled it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        LogPlus.e("懒加载是否可见  hidden: " + hidden);
//        hidden: true or false : hidden:Fragment是否显示隐藏
//        如果为true,代表Fragment隐藏，为false，则显示
    }


    /**
     * Only logs; page loading is not tied to resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogPlus.i(" WXEntryActivity SceneTabFragment : onResume()");
    }
}
