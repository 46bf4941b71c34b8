/*
 * Shows a web page from a locally downloaded plugin package inside a bridge WebView, and gives
 * that page native features through named JS bridge handlers. On creation, initData builds the
 * helper objects, registers with EventBus, starts an app update check and asks PluginManager to
 * fetch the package for address. Plugin progress events, or a ten-second fallback, then send
 * LOAD_VIEW to handler, whose choose_load registers the bridge handlers and loads the package's
 * default HTML file. Device messages from subscriptions, provisioning results, gateway polling and
 * LAN discovery reach the page through topic_data_to_web on its "subAllEvent" handler. Each reply
 * to the page is a code/data/message JSON string built by baseReturnData or
 * baseReturnData_serverdata.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType;
import com.aliyun.alink.business.devicecenter.api.discovery.IDeviceDiscoveryListener;
import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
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
import com.belderix.sytenia.aep.living.page.main.DownStreamCallback;
import com.belderix.sytenia.aep.living.page.utils.GsonUtils;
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
import com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate.DownLoadUtils;
import com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate.DownloadApk;
import com.belderix.sytenia.aep.living.utils.logtofile.FileUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventActivityResult;
import com.belderix.sytenia.aep.utils.EventMainBackPress;
import com.belderix.sytenia.aep.utils.EventNeedFinishAliPlug;
import com.belderix.sytenia.aep.utils.EventSubscribeData;
import com.belderix.sytenia.aep.utils.InputDialogCallback;
import com.belderix.sytenia.aep.utils.OwnedGatwayBean;
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog;
import com.ruffian.library.RTextView;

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
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import library.common.other.SharedPrefsUtil;
import library.common.view.loadingDialog.LoadingAlert;
import library.net.retrofit.util.DateJsonParseStatic;
import library.net.retrofit.util.MD5Util;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements OnEventSubscribeListener so that UserService can push subscribed device messages into
 * sendSubscribeData, but only between onStart and onStop, where the listener is added and removed.
 */
public class SiTabFragment extends Fragment implements OnEventSubscribeListener {
    /**
     * Message codes matched by handler's switch. GET_APP_INFO_SUCCESS is sent from get_apk_info's
     * network callback, LOAD_VIEW from plugin download events and delay_work, and UPDATA_SUCCESS
     * from after_deleteZip once an extracted archive has been cleaned up.
     */
    private static final int GET_APP_INFO_SUCCESS = 500;
    private static final int LOAD_VIEW = 101;
    private static final int NEED_UPDATE = 100;
    private static final int UPDATA_SUCCESS = 102;
    /**
     * Views of the failure overlay, looked up in initview and filled in by loadfaild when the page
     * cannot be located or downloaded.
     */
    private RTextView faild_back, faild_refresh;
    private RelativeLayout load_faild_page;
    private TextView faild_tip;
    private LinearLayout loadfaild_back;
    protected LinearLayout actionbar_back;
    public ImageView actionbar_right;
    public TextView actionbar_right_text;
    protected TextView actionbar_title;
    protected String usrInfo;
    protected String groupList;
    public DialogUtils mDialogUtils;
    public SweetAlertDialog loadDialog;
    public SweetAlertDialogUtils mSweetAlertDialogUtils;
    private BottomTipDialog webuseSweetAlertDialog;
    IMobileDownstreamListener mDownstreamListener;
    private String productKey;
    public ManagerLocalAdress mManagerLocalAdress;
    public AliInfoManager mAliInfoManager;
    protected Fog fog;
    protected Base64SecurityAction mBase64SecurityAction;
    protected MD5Util mMD5Util;
    protected ManageLocal mManageLocal;
    protected MyDatabaseManager mMyDatabaseManager;
    private BridgeWebView mMyBridgeWebView;
    String[] topic = {
            "/thing/events",
            "/thing/topo/add/status",
    };
    /**
     * Counts gateway polling ticks for logging. It is incremented on the Timer thread in
     * cycleCheckGateWayInfo and reset to zero by cyclePause.
     */
    private int nowCheckTime = 0;
    /**
     * Answer for the page's getDeviceInfo call: userId plus a privateData object holding style.
     * initData fills it once and the handler rebuilds it on every call.
     */
    private JSONObject device = new JSONObject();
    public WeekEnZnChange mWeekEnZnChange;
    protected DateJsonParse mDateJsonParse;
    /**
     * nowconfig_netType holds the provisioning network type picked by getAliPlugService and is
     * read and cleared by the activity-result event; reloadAdddress is the plugin key being
     * downloaded for a pending loadPlugin request, matched in the plugin-progress event.
     */
    private String style, nowconfig_netType, reloadAdddress;
    /**
     * Read from the "share_data" preferences in initData; token and randomkey are the credentials
     * that getProductInfoByPK uses to sign its request.
     */
    protected String token, userid, randomkey;
    private Timer mCheckCycleTimer, mCheckDelayTimer;
    private int localversion;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * messages sent from background threads, such as get_apk_info's OkHttp callback, are handled
     * there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NEED_UPDATE:
                    show_updata((String) msg.obj);
                    break;
                case LOAD_VIEW:
                    choose_load();
                    break;
                case UPDATA_SUCCESS:
                    show_need_kill();
                    break;
                case GET_APP_INFO_SUCCESS:
                    // The version check may open a dialog, so it is skipped while the activity is
                    // finishing; any exception thrown while checking is printed and dropped rather
                    // than crashing the handler.
                    if (!getActivity().isFinishing()) {
                        try {
                            check_version();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Final step of the archive update chain: once the extracted archive's zip files are deleted,
     * the page is reloaded from the new files.
     */
    private void show_need_kill() {
        choose_load();
    }

    /**
     * Old zip files are removed first because doZipExtractorWork extracts whichever .zip it lists
     * last in the folder, so only the new download should remain there.
     */
    private void show_updata(String url) {
        mWebJsUpdataManager.deletezipfile(mManagerLocalAdress.getWebjsadress());
        doDownLoadWork(url);
    }

    private WebJsUpdataManager mWebJsUpdataManager;

    /**
     * Starts the update chain: DownLoaderTask saves the archive into the web js folder, its
     * onPostExecute deletes the webjsbridge folder and starts ZipExtractorTask, whose
     * onPostExecute calls deletezipfile, which sends UPDATA_SUCCESS and reloads through
     * show_need_kill.
     */
    private void doDownLoadWork(String url) {
        String outPath = mManagerLocalAdress.getWebjsadress();
        LogUtils.i(TAG, "url:" + url + "outpath:" + outPath);
        new DownLoaderTask(url, outPath, getActivity()).execute();
    }

    /**
     * Finds and loads the default page of the address plugin. The page list is a JSON array saved
     * in preferences under "PageList" with address as key; the first entry whose defaultHtml flag
     * is true supplies pluginPackage and pluginIndex, which are joined into a file URL under the
     * web js folder.
     */
    private void choose_load() {
        String St_path = "";
        if (address != null && !"".equals(address)) {
            //注册对应功能接口
            registerJavaForJs();
            registerJsForJava();
            JSONArray mOfficelJsonArray = null;
            String json = SharedPrefsUtil.getInstance().getValue("PageList", address, "");
            // An empty string is the default when no list was stored for this plugin, so the
            // failure overlay is shown and nothing is loaded.
            if ("".equals(json)) {
                loadfaild("获取资源文件地址失败，请稍后重试。");
                return;
            } else {
                try {
                    mOfficelJsonArray = new JSONArray(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // When the stored text is not a valid JSON array the parse error is printed and
                // the array stays null, so this branch is skipped and nothing is loaded.
                if (mOfficelJsonArray != null) {
                    for (int i = 0; i < mOfficelJsonArray.length(); i++) {
                        org.json.JSONObject obj = null;
                        try {
                            obj = mOfficelJsonArray.getJSONObject(i);
                            // The loop breaks at the first entry flagged defaultHtml, so any later
                            // entry with the same flag is ignored.
                            if (DateJsonParseStatic.getBoolean(obj.toString(), "defaultHtml")) {
                                St_path = obj.toString();
                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    String sourceIndex = DateJsonParseStatic.getStringDate(St_path, "pluginIndex");
                    String sourcePackage = DateJsonParseStatic.getStringDate(St_path, "pluginPackage");
                    if (!PluginManager.getInstance().isWebPathExists(address + "/" + sourcePackage + "/" + sourceIndex)) {
                        loadfaild("获取资源文件路径失败，请稍后重试。");
                    }
                    String load_path = "file://" + mManagerLocalAdress.getWebjsadress() + "/" + address + "/" + sourcePackage + "/" + sourceIndex ;
                    LogUtils.i(TAG, "load_path =" + load_path);
                    // Any file chooser request from the page opens ChooseImageActivity, and
                    // returning true tells the WebView that the app is handling the request
                    // itself.
                    mMyBridgeWebView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                            Intent intent = new Intent(getActivity(), ChooseImageActivity.class);
                            startActivity(intent);
                            return true;
                        }
                    });
                    mMyBridgeWebView.loadUrl(load_path);
                }
            }
        }
    }

    /**
     * The default handler answers every message the page sends without a registered handler name,
     * replying with a fixed acknowledgement text whatever data arrives.
     */
    private void registerJsForJava() {
        mMyBridgeWebView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "DefaultHandler接收全部来自web的数据：" + data);


                String str = "DefaultHandler收到Web发来的数据，回传数据给你";
                function.onCallBack(str);
            }
        });
    }

    //handle the return data
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventActivityResult result) {
        // Receives activity results forwarded over EventBus on the main thread. Only request code
        // 1 with a productKey extra is treated as a finished device provisioning, which is
        // reported to the page on "/thing/topo/add/status"; topic_data_to_web sends it as
        // "/app/down/thing/topo/add/status".
        int request = result.getRequestCode();
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        LogUtils.i(TAG, "requestCode:" + request + "resultCode:" + resultCode + "data:" + data);
        if (request == 1 && data != null && data.getStringExtra("productKey") != null) {
            LogUtils.i(TAG,
                    "add_deviceName:" + data.getStringExtra("deviceName")
                            + "token:" + data.getStringExtra("token")
                            + "addDeviceForm:" + data.getStringExtra("addDeviceFrom")
            );
            String PK = data.getStringExtra("productKey");
            String DN = data.getStringExtra("deviceName");
            String Token = data.getStringExtra("token");
            JSONObject sendBackData = new JSONObject();
            sendBackData.put("productKey", PK);
            sendBackData.put("deviceName", DN);
            if (Token != null) {
                sendBackData.put("token", Token);
            }
            // For Wi-Fi provisioning whose result has no token, the token is fetched from
            // LocalDeviceMgr while a loading dialog is shown; the report is sent on success and on
            // failure, and carries a token only on success.
            if (nowconfig_netType != null && "NET_WIFI".equals(nowconfig_netType) && Token == null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        show_loaddialog("配网成功，获取设备信息中...");
                    }
                });
                // The timeout is given in milliseconds: 60 * 1000 = 60000, one minute.
                LocalDeviceMgr.getInstance().getDeviceToken(getActivity(), PK, DN, 60 * 1000, new IOnDeviceTokenGetListener() {
                    @Override
                    public void onSuccess(String token) {
                        LogUtils.i(TAG, "getLocalToken:" + token);
                        // The token is added to the captured sendBackData before the post, so the
                        // report sent on the main thread already contains it.
                        sendBackData.put("token", token);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dis_miss_loaddialog();
                                topic_data_to_web("/thing/topo/add/status", "", sendBackData.toJSONString());
                            }
                        });
                    }

                    @Override
                    public void onFail(String s) {
                        // On failure the report goes out without a token, straight from the
                        // listener's callback, while only the dialog dismissal and the toast are
                        // posted to mHandler.
                        topic_data_to_web("/thing/topo/add/status", "", sendBackData.toJSONString());
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dis_miss_loaddialog();
                                BaseUtils.showShortToast(getActivity(), "设备Token获取失败：" + s);
                            }
                        });
                    }
                });
            } else {
                topic_data_to_web("/thing/topo/add/status", "", sendBackData.toJSONString());
            }
            // Cleared after every provisioning result so a network type chosen for one device is
            // not applied to the next result; the token request above does not read it.
            nowconfig_netType = null;
        }
    }

    /**
     * Wraps a device message as {topic, iotId, data} and calls the page's "subAllEvent" handler. A
     * topic longer than five characters whose first four are not "/app" gets "/app/down" in front,
     * so "/thing/events" becomes "/app/down/thing/events" while "/app/push/lan/devices" is kept as
     * is.
     */
    private void topic_data_to_web(String topic, String iotid, Object data) {
        JSONObject User = new JSONObject();
        if (topic.length() > 5 && !"/app".equals(topic.substring(0, 4))) {
            topic = "/app/down" + topic;
        }
        User.put("topic", topic);
        User.put("iotId", iotid);
        // data must be a String holding JSON; it is parsed so the page receives a nested object
        // rather than quoted text.
        User.put("data", JSONObject.parse((String) data));
        LogUtils.i(TAG, "topic_data_to_web：" + User.toString());
        mMyBridgeWebView.callHandler("subAllEvent", User.toString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.i(TAG, "来自web的回传数据：" + data);
            }
        });
    }

    private void initdownstream() {
        mDownstreamListener = registerDowmstreamlistener(new DownStreamCallback() {
            // Each downstream message is forwarded to the page first, then the two provisioning
            // topics are checked for closing the device-adding screen.
            @Override
            public void downstreamdata(String topic, String data) {
                LogUtils.i(TAG, "接收到Topic = " + topic + ", data=" + data);
                topic_data_to_web(topic, "", data);
                if ("/thing/topo/add/status".equals(topic)) {
                    int status = mDateJsonParse.getIntDate(data, "status");
                    String productKey = mDateJsonParse.getStringDate(data, "subProductKey");
                    String deviceName = mDateJsonParse.getStringDate(data, "subDeviceName");
                    String newdeviceName = mDateJsonParse.getStringDate(data, "newGwDeviceName");
                    // The add screen is closed only when the status is not 3, the sub-device name
                    // differs from newGwDeviceName and a sub-product key is present; an
                    // EventNeedFinishAliPlug is posted and any open AliPlugActivity is finished.
                    if (status != 3 && !deviceName.equals(newdeviceName) && productKey != null && !"".equals(productKey)) {
                        Bundle mbundle = new Bundle();
                        mbundle.putString("productKey", productKey);
                        mbundle.putString("deviceName", deviceName);
                        if (status != 0) {
                            mbundle.putString("Result", String.valueOf(status));
                        }
                        EventBus.getDefault().post(new EventNeedFinishAliPlug(true));
                        LogUtils.i(TAG, "AliPluActivity:" + AliPlugActivity.activity);
                        AliPlugActivity activity = AliPlugActivity.activity;
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                } else if ("/thing/events".equals(topic)) {
                    // The event's value field holds a ReportGateWayInfo JSON string; this branch
                    // repeats deal_gateWayInfo's handling, where the loop keeps only the last Data
                    // entry's DeviceName.
                    String ValueJson = mDateJsonParse.getStringDate(data, "value");
                    String ReportGateWayInfo = mDateJsonParse.getStringDate(ValueJson, "ReportGateWayInfo");
                    LogUtils.i(TAG, "解析的ReportGateWayInfo = " + ReportGateWayInfo);
                    if (ReportGateWayInfo != null && !"".equals(ReportGateWayInfo)) {
                        JSONObject dataJO = JSONObject.parseObject(ReportGateWayInfo);
                        LogUtils.i(TAG, "解析的Data：" + dataJO.getJSONArray("Data"));
                        com.alibaba.fastjson.JSONArray mdataJarr = dataJO.getJSONArray("Data");
                        String DeviceName = null;
                        for (int i = 0; i < mdataJarr.size(); i++) {
                            JSONObject mSubDeviceJO = mdataJarr.getJSONObject(i);
                            String status = mSubDeviceJO.getString("Result");
                            String productKey = mSubDeviceJO.getString("ProductKey");
                            String deviceName = mSubDeviceJO.getString("DeviceName");
                            DeviceName = deviceName;
                        }
                        LogUtils.i(TAG, "AliPluActivity dn:" + DeviceName);
                        LogUtils.i(TAG, "AliPluActivity:" + AliPlugActivity.activity);
                        EventBus.getDefault().post(new EventNeedFinishAliPlug(true));
                        if (DeviceName != null && AliPlugActivity.activity != null) {
                            AliPlugActivity.activity.finish();
                        }
                    }
                }
            }
        });
    }

    //处理ali接收到的topic
    private void deal_gateWayInfo(String ReportGateWayInfo) {
        // Handles a ReportGateWayInfo JSON string with a Data array of sub-device results. Any
        // non-empty string posts EventNeedFinishAliPlug(true); the open AliPlugActivity is also
        // finished when the last Data entry has a DeviceName. For an empty Data array DeviceName
        // stays null and only the event is posted. Called from sendSubscribeData and from the
        // gateway polling in cycle_task.
        LogUtils.i(TAG, "解析的ReportGateWayInfo = " + ReportGateWayInfo);
        if (ReportGateWayInfo != null && !ReportGateWayInfo.equals("")) {
            JSONObject dataJO = JSONObject.parseObject(ReportGateWayInfo);
            LogUtils.i(TAG, "解析的Data：" + dataJO.getJSONArray("Data"));
            com.alibaba.fastjson.JSONArray mdataJarr = dataJO.getJSONArray("Data");
            String DeviceName = null;
            for (int i = 0; i < mdataJarr.size(); i++) {
                JSONObject mSubDeviceJO = mdataJarr.getJSONObject(i);
                String status = mSubDeviceJO.getString("Result");
                String productKey = mSubDeviceJO.getString("ProductKey");
                String deviceName = mSubDeviceJO.getString("DeviceName");
                DeviceName = deviceName;
            }
            LogUtils.i(TAG, "AliPluActivity dn:" + DeviceName);
            LogUtils.i(TAG, "AliPluActivity:" + AliPlugActivity.activity);
            EventBus.getDefault().post(new EventNeedFinishAliPlug(true));
            if (DeviceName != null && AliPlugActivity.activity != null) {
                AliPlugActivity.activity.finish();
            }
        }
    }

    /**
     * Reply channel of the latest loadPlugin request. dealLoadPlugin answers it at once when the
     * plugin is on disk; otherwise the plugin-progress event answers it when the download for
     * reloadAdddress finishes. A new loadPlugin call replaces it.
     */
    private CallBackFunction functionLoadPlugin;

    /**
     * An empty pluginKey returns without replying. A plugin already on disk is answered with code
     * 200 at once; otherwise its key is remembered in reloadAdddress and a download starts, whose
     * finish event sends the reply.
     */
    private void dealLoadPlugin(String datas) {
        String pluginKey = DateJsonParseStatic.getStringDate(datas, "pluginKey");
        if (pluginKey.equals("")) {
            return;
        }
        //检测插件包是否存在，不存在时需要重新下载
        if (PluginManager.getInstance().isWebPathExists(pluginKey)) {
            //插件存在
            LogUtils.i(TAG, "source exist");
            if (functionLoadPlugin != null) {
                functionLoadPlugin.onCallBack(baseReturnData(200, ""));
            }
            PluginManager.getInstance().getPluginDownloadPath(pluginKey);
        } else {
            //需要下载插件包
            reloadAdddress = pluginKey;
            PluginManager.getInstance().checkPathAndDownload(pluginKey);
        }
    }

    /**
     * Registers the named handlers the page can call. Most of them split the raw message with
     * solve_data into params, the call's arguments, and request, its options, and reply through
     * CallBackFunction with a code/data/message string.
     */
    private void registerJavaForJs() {
        mMyBridgeWebView.registerHandler("loadPlugin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = debugPing, data from web = " + data);
                solve_data mSolve_data = new solve_data(data);
                String requestData = mSolve_data.getParams();
                functionLoadPlugin = function;
                dealLoadPlugin(requestData);
            }
        });
        //接口调通demo
        mMyBridgeWebView.registerHandler("debugPing", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = debugPing, data from web = " + data);
                solve_data mSolve_data = new solve_data(data);
                String requestData = mSolve_data.getParams();
                // Echoes the "input" value from params back with code 200, so the page can check
                // that the bridge round trip works.
                Object mOBj = mDateJsonParse.getObject(requestData, "input");
                function.onCallBack(baseReturnData(200, mOBj));
            }
        });
        //获取设备信息
        mMyBridgeWebView.registerHandler("getDeviceInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = getDeviceInfo, data from web = " + data);
                if (data != null) {
                    solve_data mSolve_data = new solve_data(data);
                    String params = mSolve_data.getParams();
                    String request = mSolve_data.getRequest();
                }
                // The user id is read again from preferences on every call so that a user stored
                // later by aliLogIn is reported, not the value read in initData.
                userid = SharedPrefsUtil.getInstance().getValue("share_data","mbaseUserId","");
                device = new JSONObject();
                device.put("userId", userid);
                JSONObject PD_object = new JSONObject();
                PD_object.put("style", style);
                device.put("privateData", PD_object);
                function.onCallBack(baseReturnData(200, device));
            }
        });
        //产品规格描述数据
        mMyBridgeWebView.registerHandler("getProductTsl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = getProductTsl, data from web = " + data);
                solve_data mSolve_data = new solve_data(data);
                String params = mSolve_data.getParams();
                String request = mSolve_data.getRequest();
                function.onCallBack(baseReturnData(200, ""));
            }
        });
        //获取属性
        mMyBridgeWebView.registerHandler("getDeviceProperties", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = getDeviceProperties, data from web = " + data);
                solve_data mSolve_data = new solve_data(data);
                String params = mSolve_data.getParams();
                String request = mSolve_data.getRequest();
                function.onCallBack(baseReturnData(200, ""));
            }
        });
        //获取设备状态
        mMyBridgeWebView.registerHandler("getDeviceStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = getDeviceStatus, data from web = " + data);
                solve_data mSolve_data = new solve_data(data);
                String params = mSolve_data.getParams();
                String request = mSolve_data.getRequest();
                function.onCallBack(baseReturnData(200, ""));
            }
        });
        //修改设备属性
        mMyBridgeWebView.registerHandler("setDeviceProperties", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = setDeviceProperties, data from web = " + data);
                solve_data mSolve_data = new solve_data(data);
                String params = mSolve_data.getParams();
                String request = mSolve_data.getRequest();
                function.onCallBack(baseReturnData(200, ""));
            }
        });
        //调用自定义服务
        mMyBridgeWebView.registerHandler("invokeDeviceService", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = invokeDeviceService, data from web = " + data);
                solve_data mSolve_data = new solve_data(data);
                String params = mSolve_data.getParams();
                String request = mSolve_data.getRequest();
                // Only the identifier "SendOpenOrder" gets code 500 with "server error" as data;
                // every other identifier is answered with code 200 and empty data.
                String identifier = mDateJsonParse.getStringDate(params, "identifier");
                if (identifier.equals("SendOpenOrder")) {
                    function.onCallBack(baseReturnData(500, "server error"));
                } else {
                    function.onCallBack(baseReturnData(200, ""));
                }
            }
        });
        //服务器数据交互
        mMyBridgeWebView.registerHandler("getServerData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Forwards a page request to the app's own server. request gives url (falling back
                // to api), isFullUrl, needAuth (default "true"), apiVersion and Content-Type;
                // params is the body. Missing, empty or "application/json" content types send
                // JSON, "multipart/form-data" sends a form, and any other type is answered at once
                // with 500 and "error params".
                LogUtils.i(TAG, "handler = getServerData, data from web = " + data);
                solve_data mSolve_data = new solve_data(data);
                String params = mSolve_data.getParams();
                String request = mSolve_data.getRequest();
                String fuc_url = mDateJsonParse.getStringDate(request, "url");
                String fuc_api = mDateJsonParse.getStringDate(request, "api");
                boolean isFullUrl = mDateJsonParse.getBoolean(request, "isFullUrl");
                String needAuth = mDateJsonParse.getStringDate(request, "needAuth");
                String platform = mDateJsonParse.getStringDate(request, "platform");
                String apiVersion = mDateJsonParse.getStringDate(request, "apiVersion");
                if (needAuth.equals("")) {
                    needAuth = "true";
                }
                String api_url;
                if (fuc_url == null || fuc_url.equals("")) {
                    fuc_url = fuc_api;
                }
                // isFullUrl picks between Configuration's pubAddAddressNoRest and pubAddAddress to
                // turn the page's url into the address that is actually requested.
                if (isFullUrl) {
                    api_url = Configuration.pubAddAddressNoRest(fuc_url);
                } else {
                    api_url = Configuration.pubAddAddress(fuc_url);
                }
                String contenttype = mDateJsonParse.getStringDate(request, "Content-Type");
                if (contenttype != null && !contenttype.equals("") && !contenttype.equals("application/json")) {
                    if (contenttype.equals("multipart/form-data")) {
                        okhttp3.MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        //这里构建键值对
                        Map<String, Object> mParmas = (JSONObject) JSONObject.parse(params);
                        for (Map.Entry<String, Object> entry : mParmas.entrySet()) {
                            String key = entry.getKey();
                            Object value = entry.getValue();
                            builder.addFormDataPart(key, String.valueOf(value));
                        }
                        MultipartBody mMultipartBody = builder.build();
                        UserDeviceServer.getInstance().reqserverwithoutformdata(api_url, mMultipartBody, new UserDeviceServerCallBack() {
                            @Override
                            public void reqsuccess(int code, String returndata) {
                                // Server callbacks are posted to mHandler so the reply to the page
                                // is sent on the fragment's thread; data and message are taken
                                // from the response body's "data" and "message" fields.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object data = mDateJsonParse.getObject(returndata, "data");
                                        String message = mDateJsonParse.getStringDate(returndata, "message");
                                        function.onCallBack(baseReturnData_serverdata(code, data, message));
                                    }
                                });
                            }

                            @Override
                            public void reqfaild(int code, String messgae) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object data = mDateJsonParse.getObject(messgae, "data");
                                        String message = mDateJsonParse.getStringDate(messgae, "message");
                                        function.onCallBack(baseReturnData(code, data, message));
                                    }
                                });
                            }
                        });
                    } else {
                        function.onCallBack(baseReturnData(500, "", "error params"));
                    }
                } else {
                    // A non-empty apiVersion selects reqserverwithjson2, which receives the
                    // version; otherwise reqserverwithjson is used, which receives the activity
                    // and the needAuth text.
                    if (!apiVersion.equals("")) {
                        UserDeviceServer.getInstance().reqserverwithjson2(api_url, params, new UserDeviceServerCallBack() {
                            @Override
                            public void reqsuccess(int code, String returndata) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object data = mDateJsonParse.getObject(returndata, "data");
                                        String message = mDateJsonParse.getStringDate(returndata, "message");
                                        LogUtils.i(TAG, "getServerData success return data:" + baseReturnData_serverdata(code, data, message));
                                        function.onCallBack(baseReturnData_serverdata(code, data, message));
                                    }
                                });
                            }

                            @Override
                            public void reqfaild(int code, String messgae) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object data = mDateJsonParse.getObject(messgae, "data");
                                        String message = mDateJsonParse.getStringDate(messgae, "message");
                                        LogUtils.i(TAG, "getServerData falid return data:" + baseReturnData_serverdata(code, data, messgae));
                                        function.onCallBack(baseReturnData_serverdata(code, data, message));
                                    }
                                });
                            }
                        }, apiVersion);
                    } else {
                        UserDeviceServer.getInstance().reqserverwithjson(getActivity(), needAuth, api_url, params, new UserDeviceServerCallBack() {
                            @Override
                            public void reqsuccess(int code, String returndata) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object data = mDateJsonParse.getObject(returndata, "data");
                                        String message = mDateJsonParse.getStringDate(returndata, "message");
                                        LogUtils.i(TAG, "getServerData success return data:" + baseReturnData_serverdata(code, data, message));
                                        function.onCallBack(baseReturnData_serverdata(code, data, message));
                                    }
                                });
                            }

                            @Override
                            public void reqfaild(int code, String messgae) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object data = mDateJsonParse.getObject(messgae, "data");
                                        String message = mDateJsonParse.getStringDate(messgae, "message");
                                        LogUtils.i(TAG, "getServerData falid return data:" + baseReturnData_serverdata(code, data, messgae));
                                        function.onCallBack(baseReturnData_serverdata(code, data, message));
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
        //获取阿里服务数据
        mMyBridgeWebView.registerHandler("getAliServerData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Sends a request through the IoT API client. path defaults to
                // "/scene/thing/list", the API version is fixed at "1.0.2", and needAuth "true"
                // (also the default) sets the "iotAuth" auth type. params must be JSON, otherwise
                // the reply is 500 with "error params".
                LogUtils.i(TAG, "handler = getAliServerData, data from web = " + data);
                solve_data mSolve_data = new solve_data(data);
                String params = mSolve_data.getParams();
                String request = mSolve_data.getRequest();
                String needAuth = mDateJsonParse.getStringDate(request, "needAuth");
                if (needAuth.equals("")) {
                    needAuth = "true";
                }
                String path = mDateJsonParse.getStringDate(request, "path");
                if (path == null || path.equals("")) {
                    path = "/scene/thing/list";
                }

                if (DateJsonParse.getJSONType(params)) {
                    JSONObject mJ_params = (JSONObject) JSONObject.parse(params);
                    IoTRequestBuilder ioTRequestBuilder = new IoTRequestBuilder()
                            .setPath(path)
                            .setApiVersion("1.0.2")
                            .setParams(mJ_params);
                    if (needAuth.equals("true")) {
                        ioTRequestBuilder.setAuthType("iotAuth");
                    }
                    IoTRequest request2 = ioTRequestBuilder.build();
                    new IoTAPIClientFactory().getClient().send(request2, new IoTCallback() {
                        @Override
                        public void onFailure(IoTRequest request, Exception e) {
                            // 请求失败也会有回调通知，告诉业务层这次请求失败了
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(500, "", e.toString()));
                                }
                            });
                        }

                        @Override
                        public void onResponse(IoTRequest request, IoTResponse response) {
                            // 只有code等于200时才取返回数据
                            final int finalcode = response.getCode();
                            String messgae = response.getMessage();
                            Object resdata = "";
                            // Response data is passed on only for code 200; any other code is
                            // answered with empty data and the response message, while a transport
                            // failure is answered with 500 and the exception text.
                            if (finalcode == 200) {
                                resdata = response.getData();
                            }
                            LogUtils.i(TAG, "Ali callback:" + messgae);
                            Object finalResdata = resdata;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData_serverdata(finalcode, finalResdata, response.getMessage()));
                                }
                            });
                        }
                    });
                } else {
                    function.onCallBack(baseReturnData(500, "", "error params"));
                }
            }
        });
        //阿里原生插件服务
        mMyBridgeWebView.registerHandler("getAliPlugService", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = getAliPlugService, data from web = " + data);
                solve_data mSolve_data = new solve_data(data);
                String params = mSolve_data.getParams();
                String request = mSolve_data.getRequest();
                String path = mDateJsonParse.getStringDate(request, "path");
                JSONObject js = (JSONObject) JSONObject.parse(params);
                Bundle extras = new Bundle();
                for (Map.Entry<String, Object> entry : js.entrySet()) {
                    String key = entry.getKey();
                    extras.putString(key, String.valueOf(entry.getValue()));
                }   //获取产品配网类型
                if (path.equals("link://router/connectConfig")) {
                    String netType = js.getString("netType");
                    // Without a netType in params, the product's type is looked up by productKey;
                    // the lookup is asynchronous, so nowconfig_netType is set when Fog answers and
                    // is only read later in the activity-result event.
                    if (netType == null || netType.equals("")) {
                        getProductInfoByPK(js.getString("productKey"), new AliInfoManagerCallBack() {
                            @Override
                            public void getsuccessstring(int code, String feedback) {
                                // The response's "data" field is itself JSON text that holds
                                // "netType"; a failed lookup clears the value to null.
                                String jsonpkdata = mDateJsonParse.getStringDate(feedback, "data");
                                nowconfig_netType = mDateJsonParse.getStringDate(jsonpkdata, "netType");
                            }

                            @Override
                            public void getdatafailstring(int code, String feedback) {
                                nowconfig_netType = null;
                            }
                        });
                    } else {
                        nowconfig_netType = netType;
                    }
                    Intent intent = new Intent(getActivity(), AliPlugActivity.class);
                    intent.putExtra("path", path);
                    intent.putExtras(extras);
                    startActivity(intent);
                    // GWproductKey, GWiotId and GWdeviceName name the gateway the new device
                    // joins; when they are given, that gateway is polled every five seconds for
                    // join results until cyclePause stops it.
                    if (!TextUtils.isEmpty(js.getString("GWproductKey"))) {
                        OwnedGatwayBean mOwnedGatwayBean = new OwnedGatwayBean();
                        mOwnedGatwayBean.setProductKey(js.getString("GWproductKey"));
                        mOwnedGatwayBean.setIotid(js.getString("GWiotId"));
                        mOwnedGatwayBean.setDeviceName(js.getString("GWdeviceName"));
                        productKey = js.getString("productKey");
                        cycleCheckGateWayInfo(productKey, 5, mOwnedGatwayBean);
                    }
                } else {
                    Router.getInstance().toUrl(getActivity(), path, extras);
                }
            }
        });
        //退出登录
        mMyBridgeWebView.registerHandler("aliLogOut", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Logs the account out; both outcomes are posted to mHandler, and a failure is
                // answered with the SDK's own code and message.
                LogUtils.i(TAG, "handler = aliLogOut, data from web = " + data);
                OpenAccountUtils.getInstance().loginOut(new ILogoutCallback() {
                    @Override
                    public void onLogoutSuccess() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(baseReturnData(200, ""));
                            }
                        });
                    }

                    @Override
                    public void onLogoutFailed(int i, String s) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(baseReturnData(i, "", s));
                            }
                        });
                    }
                });
            }
        });
        //授权登录
        mMyBridgeWebView.registerHandler("aliLogIn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Signs in with the page's authCode. The token, randomKey and baseUserId from
                // request are saved to "share_data" only when both token and baseUserId are
                // non-empty, after the old token is cleared; otherwise a toast is shown. The
                // authCode login is attempted in both cases.
                LogUtils.i(TAG, "handler = aliLogIn");
                solve_data mSolve_data = new solve_data(data);
                String params = mSolve_data.getParams();
                String request = mSolve_data.getRequest();
                String authCode = mDateJsonParse.getStringDate(request, "authCode");
                String baseUserId = mDateJsonParse.getStringDate(request, "baseUserId");
                if (!mDateJsonParse.getStringDate(request, "token").equals("") && !baseUserId.equals("")) {
                    mManageLocal.clearTokenSph();
                    SharedPrefsUtil.getInstance().putValue("share_data", "mToken", mDateJsonParse.getStringDate(request, "token"));
                    SharedPrefsUtil.getInstance().putValue("share_data", "mrandomKey", mDateJsonParse.getStringDate(request, "randomKey"));
                    SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", baseUserId);
                    UserDeviceServer.getInstance().getIdentyInfo();
                } else {
                    BaseUtils.showShortToast(getActivity(), "认证信息传入错误...");
                }
                OpenAccountUtils.getInstance().authCodeLogin(getActivity(), authCode, new ILoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        // UserService's connection starts only while the fragment is still
                        // attached to an activity; the page is answered with 200 either way.
                        if (getActivity() != null) {
                            UserService.getInstance().startConnect();
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (function != null) {
                                    function.onCallBack(baseReturnData(200, ""));
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoginFailed(int i, String s) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (function != null) {
                                    function.onCallBack(baseReturnData(i, "", s));
                                }
                            }
                        });
                    }
                });
            }
        });
        //原生存储
        mMyBridgeWebView.registerHandler("nativeStorage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Key-value storage in the "share_data" preferences for the page. Only storageType
                // "lightData" is handled; any other type is answered with 200 and an empty object.
                LogUtils.i(TAG, "handler = nativeStorage, data from web = " + data);
                solve_data mSolve_data = new solve_data(data);
                String params = mSolve_data.getParams();
                String request = mSolve_data.getRequest();
                String storageType = mDateJsonParse.getStringDate(request, "storageType");
                String operationType = mDateJsonParse.getStringDate(request, "operationType");
                org.json.JSONObject mdata_object = new org.json.JSONObject();
                if (storageType.equals("lightData")) {
                    String key = mDateJsonParse.getStringDate(params, "key");
                    String value = mDateJsonParse.getStringDate(params, "value");
                    if (operationType.equals("insert") || operationType.equals("update") || operationType.equals("delete") || operationType.equals("select")) {
                        // For the four known operations the key must begin with "web-":
                        // "web-theme" passes, while "theme" or "web" (shorter than four
                        // characters) gets -1 with an illegal-parameter message and nothing is
                        // stored.
                        if (key.length() < 4) {
                            function.onCallBack(baseReturnData_serverdata(-1, "传入非法参数"));
                            return;
                        } else {
                            if (!key.substring(0, 4).equals("web-")) {
                                function.onCallBack(baseReturnData_serverdata(-1, "传入非法参数"));
                                return;
                            }
                        }
                    }
                    // select replaces value with the stored one (empty when absent); insert and
                    // update both overwrite; delete removes the key. The reply echoes key and
                    // value, so a delete returns the value the page sent.
                    switch (operationType) {
                        case "select":
                            value = SharedPrefsUtil.getInstance().getValue("share_data", key, "");
                            break;
                        case "insert":
                            SharedPrefsUtil.getInstance().putValue("share_data", key, value);
                            break;
                        case "update":
                            SharedPrefsUtil.getInstance().putValue("share_data", key, value);
                            break;
                        case "delete":
                            SharedPrefsUtil.getInstance().removeData("share_data", key);
                            break;
                    }
                    try {
                        mdata_object.put("key", key);
                        mdata_object.put("value", value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // mdata_object is an org.json object, so the org.json builder is used and the page
                // receives it as a nested object.
                function.onCallBack(baseReturnData_serverdata(200, mdata_object)); //此处返回的是org.json类型
            }
        });
        registerNativeutils();
    }

    /**
     * The timer is created only once: the first tick comes after 5000 ms, then one every delay *
     * 1000 ms (5000 for getAliPlugService). While it runs, further calls are ignored, so the first
     * product key and gateway stay in use until cyclePause cancels the timer.
     */
    private void cycleCheckGateWayInfo(String productKey, int delay, OwnedGatwayBean mOwnedGatwayBean) {
        if (mCheckCycleTimer == null) {
            mCheckCycleTimer = new Timer();
            mCheckCycleTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    nowCheckTime++;
                    cycle_task(productKey, mOwnedGatwayBean);
                }
            }, 5 * 1000, delay * 1000);
        }
    }


    /**
     * Runs on the Timer thread. The gateway's productKey and deviceName form a one-element devices
     * array, and checkGateWayInfo is asked for its join results. On success the last element of
     * the response's data array is handled by deal_gateWayInfo and also sent to the page as a
     * "/thing/events" message carrying the gateway's identity.
     */
    private void cycle_task(String productKey, OwnedGatwayBean inOwnedGatwayBean) {
        LogPlus.i(" UserService : 查询jbk设备状态是否成功 " + nowCheckTime);
        JSONArray devices = new JSONArray();
        ArrayList<OwnedGatwayBean> mOwnedGatwayBeanArrayList = new ArrayList<>();
        mOwnedGatwayBeanArrayList.add(inOwnedGatwayBean);
        if (mOwnedGatwayBeanArrayList.size() > 0) {
            for (int i = 0; i < mOwnedGatwayBeanArrayList.size(); i++) {
                OwnedGatwayBean data = mOwnedGatwayBeanArrayList.get(i);
                org.json.JSONObject mJSONObject = new org.json.JSONObject();
                try {
                    mJSONObject.put("productKey", data.getProductKey());
                    mJSONObject.put("deviceName", data.getDeviceName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                devices.put(mJSONObject);
            }
            UserDeviceServer.getInstance().checkGateWayInfo(productKey, devices, new UserDeviceServerCallBack() {
                @Override
                public void reqsuccess(int code, String returndata) {
                    LogPlus.i(" UserService : cycle data reqsuccess : " + returndata);
                    JSONArray data = DateJsonParseStatic.getJSONArray(returndata, "data");
                    if (data != null && data.length() > 0) {
                        try {
                            org.json.JSONObject JSONObject = data.getJSONObject(data.length() - 1);
                            // getString throws when the element has no ReportGateWayInfo; the
                            // exception is printed and nothing is forwarded for this tick.
                            String ReportGateWayInfo = JSONObject.getString("ReportGateWayInfo");
                            //解析ReportGateWayInfo数据
                            deal_gateWayInfo(ReportGateWayInfo);
                            //组合data数据到thing/events下
                            org.json.JSONObject mEOJS = new org.json.JSONObject();
                            mEOJS.put("iotId", inOwnedGatwayBean.getIotid());
                            mEOJS.put("productKey", inOwnedGatwayBean.getProductKey());
                            mEOJS.put("deviceName", inOwnedGatwayBean.getDeviceName());
                            mEOJS.put("value", JSONObject);
                            topic_data_to_web("/thing/events", "", mEOJS.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void reqfaild(int code, String messgae) {
                    LogPlus.i(" UserService : cycle data reqfaild : " + messgae);
                }
            });
        }
    }

    /**
     * Stops gateway polling and resets the tick counter; onResume calls it, so polling ends when
     * the fragment becomes visible again, and onDestroy calls it as well.
     */
    private void cyclePause() {
        if (mCheckCycleTimer != null) {
            mCheckCycleTimer.cancel();
            mCheckCycleTimer = null;
            nowCheckTime = 0;
        }
    }




    /**
     * Fetches product details for a productKey. The body {"productKey": ...} is encoded by
     * mBase64SecurityAction, the signature is mMD5Util.encrypt of that encoded text followed by
     * randomkey, and token, signature and encoded body are passed to fog.getProductByPk. Success
     * gives data to getsuccessstring and failure gives the message to getdatafailstring, both with
     * the code.
     */
    public void getProductInfoByPK(String inproductKey, AliInfoManagerCallBack minfocallback) {
        org.json.JSONObject mjsonObject = new org.json.JSONObject();
        try {
            mjsonObject.put("productKey", inproductKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String base = mBase64SecurityAction.doAction(mjsonObject.toString());
        String baseTokenString = base + randomkey;
        String sign = mMD5Util.encrypt(baseTokenString);
        fog.getProductByPk(token, sign, base, new FogCallBack() {
            @Override
            public void onSuccess(int code, String data) {
                LogUtils.i(TAG, "getProductByPk success:" + data);
                minfocallback.getsuccessstring(code, data);
            }

            @Override
            public void onFailure(int code, String message) {
                minfocallback.getdatafailstring(code, message);
                LogUtils.i(TAG, "getProductByPk faild:" + message);

            }
        });
    }


    /**
     * Registers the second group of handlers: app info, dialogs, toasts, loading, closing the
     * activity and LAN device discovery. Unlike the first group, several of these read their
     * fields straight from the raw message, not from solve_data's params.
     */
    private void registerNativeutils() {
        //获取应用信息
        mMyBridgeWebView.registerHandler("getAppInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = getAppInfo, data from web = " + data);
                solve_data mSolve_data = new solve_data(data);
                String params = mSolve_data.getParams();
                String request = mSolve_data.getRequest();
                String packagen_name = AppMessage.getInstance(getContext()).getPackageNameAndAppName(getContext());
                String tentcode = "lorlara";
                // tenantCode comes from matching the app's package name against
                // MultData.PackageNameList: entries 0 and 3 give "lorlara", entry 1 "scsc", entry
                // 2 "default", and no match gives an empty string.
                if (packagen_name.equals(MultData.PackageNameList[0])) {
                    tentcode = "lorlara";
                } else if (packagen_name.equals(MultData.PackageNameList[1])) {
                    tentcode = "scsc";
                } else if (packagen_name.equals(MultData.PackageNameList[2])) {
                    tentcode = "default";
                } else if (packagen_name.equals(MultData.PackageNameList[3])) {
                    tentcode = "lorlara";
                } else {
                    tentcode = "";
                }
                String versionName = AppMessage.getInstance(getActivity()).getVersionName();
                org.json.JSONObject resultjson = new org.json.JSONObject();
                try {
                    resultjson.put("platform", "android");
                    resultjson.put("envType", "release");
                    resultjson.put("tenantCode", tentcode);
                    resultjson.put("appVersion", versionName);
                    resultjson.put("appName", AppMessage.getInstance(getActivity()).getAppName(getActivity()));
                    resultjson.put("appKey", AppInfoConstans.getAPPKEY(getActivity()));
                    resultjson.put("lorlaraKey", AppInfoConstans.getAPPKEY(getActivity()));
                    resultjson.put("proId", SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", ""));
                    // proType is "0" when SecondCommonInfo.getProjectType() is true and "1"
                    // otherwise; appKey and lorlaraKey both carry the same AppInfoConstans key.
                    resultjson.put("proType", SecondCommonInfo.getProjectType() ? "0" : "1");
                    resultjson.put("zoneId", SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                function.onCallBack(baseReturnData_serverdata(200, resultjson)); //此处返回的是org.json类型
            }
        });
        //显示输入框
        mMyBridgeWebView.registerHandler("showInputDialog", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = showInputDialog, data from web = " + data);
                // title, message, hint and button labels are read from the raw message. While the
                // activity is finishing no dialog is shown and the page gets no reply; otherwise
                // the entered text is returned as inputData with code 200.
                String title = mDateJsonParse.getStringDate(data, "title");
                String message = mDateJsonParse.getStringDate(data, "message");
                String inputHint = mDateJsonParse.getStringDate(data, "inputHint");
                String cancelButtonName = mDateJsonParse.getStringDate(data, "cancelButtonName");
                String confirmButtonName = mDateJsonParse.getStringDate(data, "confirmButtonName");
                if (!getActivity().isFinishing()) {
                    mDialogUtils.pubinput_dialog(title, message, inputHint, cancelButtonName, confirmButtonName,
                            new InputDialogCallback() {
                                @Override
                                public void inputdialogcallback(String input) {
                                    JSONObject mjsondata = new JSONObject();
                                    mjsondata.put("inputData", input);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            function.onCallBack(baseReturnData(200, mjsondata));
                                        }
                                    });
                                }
                            });
                }
            }
        });
        //TOAST
        mMyBridgeWebView.registerHandler("showToast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = showToast, data from web = " + data);
                String message = mDateJsonParse.getStringDate(data, "message");
                // An empty message shows no toast, but the page is still answered with 200.
                if (!message.equals("")) {
                    BaseUtils.showShortToast(getActivity(), message);
                }
                function.onCallBack(baseReturnData(200, ""));
            }
        });
        //显示loading
        mMyBridgeWebView.registerHandler("showLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = showLoading, data from web = " + data);
                String message = mDateJsonParse.getStringDate(data, "message");
                // One handler both shows and hides the loading dialog: a non-empty message shows
                // it with that text, and a missing or empty message closes it.
                if (message != null && !message.equals("")) {
                    show_loaddialog(message);
                } else {
                    dis_miss_loaddialog();
                }
                function.onCallBack(baseReturnData(200, ""));
            }
        });
        //弹窗提示
        mMyBridgeWebView.registerHandler("showDialog", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = showDialog, data from web = " + data);
                String title = mDateJsonParse.getStringDate(data, "title");
                String message = mDateJsonParse.getStringDate(data, "message");
                String cancelButtonName = mDateJsonParse.getStringDate(data, "cancelButtonName");
                String confirmButtonName = mDateJsonParse.getStringDate(data, "confirmButtonName");
                // The confirm button replies {"inputData":"confirm"} and the cancel button replies
                // an empty object, both with code 200, so the page tells them apart by inputData.
                // The dialog is kept in webuseSweetAlertDialog so onDestroy can dismiss it.
                String messageType = mDateJsonParse.getStringDate(data, "messageType");
                if (!getActivity().isFinishing()) {
                    webuseSweetAlertDialog = mSweetAlertDialogUtils.choose_dialog_pub(messageType, title, message, confirmButtonName, cancelButtonName, new SweetAlertDialogCallback() {
                        @Override
                        public void click_confirm() {
                            JSONObject mjsondata1 = new JSONObject();
                            mjsondata1.put("inputData", "confirm");
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(200, mjsondata1));
                                }
                            });
                        }

                        @Override
                        public void click_cancel() {
                            JSONObject mjsondata1 = new JSONObject();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(200, mjsondata1));
                                }
                            });
                        }
                    });
                }
            }
        });
        //finishActivity
        mMyBridgeWebView.registerHandler("finishActivity", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = finishActivity, data from web = " + data);
                // The reply is sent before finish so the page receives its callback while the
                // activity is still running.
                function.onCallBack(baseReturnData(200, ""));
                getActivity().finish();
            }
        });
        //发现设备
        mMyBridgeWebView.registerHandler("lanDevicesScan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = lanDevicesScan, data from web = " + data);
                // scan "1" starts discovery, with an optional productKey filter; any other value,
                // and a missing scan field, which defaults to "0", stops it.
                String scan = mDateJsonParse.getStringDate(data, "scan", "0");
                if (scan.equals("1")) {
                    //开启定时器持续发现设备
                    startLocalFind(mDateJsonParse.getStringDate(data, "productKey", ""));
                } else {
                    LogUtils.i("stop local find");
                    stopLocalFind();
                }
                function.onCallBack(baseReturnData(200, ""));
            }
        });
    }


    /**
     * Timer and task for starting LAN discovery; startLocalFind creates or reuses them and
     * stopLocalFind cancels both and clears them.
     */
    private Timer timer = null;
    private TimerTask task = null;

    /**
     * The timer is reused and any earlier task is cancelled. The new task runs at once, and
     * because it cancels itself after its first run, each call starts discovery one time; results
     * keep arriving through the discovery listener until stopLocalFind calls stopDiscovery.
     */
    private void startLocalFind(String productKey) {
        if (timer == null) {
            timer = new Timer();
        }
        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                find_local_device(productKey);
                this.cancel();
            }
        };
        timer.schedule(task, 0, 5 * 1000);
    }

    /**
     * Cancels the task and the timer, purges it and stops LocalDeviceMgr discovery, even when
     * discovery was never started, so repeated stop requests are harmless.
     */
    private void stopLocalFind() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        LocalDeviceMgr.getInstance().stopDiscovery();
    }

    /**
     * Runs discovery over every DiscoveryType. For each device found, the two listed product keys
     * are skipped; with a productKey filter only matching devices are forwarded, and with an empty
     * filter all of them are. They are sent on "/app/push/lan/devices", which topic_data_to_web
     * leaves unchanged because it starts with "/app".
     */
    private void find_local_device(String productKey) {
        LogPlus.i("开始发现本地设备");
        EnumSet enumSet = EnumSet.allOf(DiscoveryType.class);
        LocalDeviceMgr.getInstance().startDiscovery(getActivity(), enumSet,
                null, new IDeviceDiscoveryListener() {

                    @Override
                    public void onDeviceFound(DiscoveryType discoveryType, List<DeviceInfo> deviceInfoList) {
                        for (int i = 0; i < deviceInfoList.size(); ++i) {
                            DeviceInfo deviceInfo = deviceInfoList.get(i);
                            LogUtils.i(TAG, "onDeviceFound = " + GsonUtils.toJson(deviceInfo));
                            if ("a1tSmYRFNzJ".equals(deviceInfo.productKey) || "a1PWM2DJTQM".equals(deviceInfo.productKey)) {
                                continue;
                            }
                            //将发现的设备信息给pk对应的网关
                            if (!TextUtils.isEmpty(productKey)) {
                                if (productKey.equals(deviceInfo.productKey)) {
                                    topic_data_to_web("/app/push/lan/devices", "", GsonUtils.toJson(deviceInfo));
                                }
                            } else {
                                topic_data_to_web("/app/push/lan/devices", "", GsonUtils.toJson(deviceInfo));
                            }
                        }
                    }
                });
    }

    /**
     * Tells the page about a native event, such as "back" after the WebView navigates back, by
     * calling its "nativeSignal" handler with {"signalType": ...}; the page's answer is only
     * logged.
     */
    private void sendNativeSignal(String signalType) {
        JSONObject params = new JSONObject();
        params.put("signalType", signalType);
        SendtoWeb("nativeSignal", params, new JSONObject(), new Webjsbridgecallbackdata() {
            @Override
            public void callbackdata(String data) {
                LogPlus.i(TAG, "来自sendNativeSignal的回传数据：" + data);
            }
        });
    }

    //向web发送自定义协议，如nativeSIgnal，params,request，回调消息
    private void SendtoWeb(String interfacename, Object params, Object request, Webjsbridgecallbackdata inwebjsbridgecallbackdata) {
        // Puts both values into one JSON object, calls the named page handler with its text and
        // passes the page's reply string to inwebjsbridgecallbackdata.
        JSONObject mObject = new JSONObject();
        mObject.put("request", params);
        mObject.put("params", request);
        LogUtils.i(TAG, "sendtoweb interfacename:" + interfacename + "  senddata:" + mObject);
        mMyBridgeWebView.callHandler(interfacename, mObject.toJSONString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.i(TAG, "来自web的回传数据：" + data);
                inwebjsbridgecallbackdata.callbackdata(data);
            }
        });
    }


    /**
     * Plugin key of this tab's page. It names the download requested from PluginManager, the
     * "PageList" preference key and the first folder of the page path.
     */
    private String address = "SIList";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initview must come before initData, because the load and failure paths that initData can
        // trigger use the WebView and the failure overlay views it looks up.
        View view = inflater.inflate(R.layout.activity_sceneweb, null);
        initview(view);
        initData();
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart, so subscribed device messages reach sendSubscribeData only while
        // the fragment is started.
        UserService.getInstance().removeOnEventSubscribeListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        UserService.getInstance().addOnEventSubscribeListener(this);
    }

    private void initview(View view) {
        mMyBridgeWebView = (BridgeWebView) view.findViewById(R.id.bridge_webView_scene);
        load_faild_page = (RelativeLayout) view.findViewById(R.id.load_faild_page);
        faild_tip = (TextView) view.findViewById(R.id.faild_tip);
        faild_refresh = (RTextView) view.findViewById(R.id.faild_refresh);
        faild_back = (RTextView) view.findViewById(R.id.faild_back);
        loadfaild_back = (LinearLayout) view.findViewById(R.id.loadfaild_back);
    }

    private String TAG = "SiTabFragment";
    /**
     * Used to move SDK and network callbacks back to the fragment's thread before replying to the
     * page; onDestroy removes its pending posts so no reply runs after the WebView is destroyed.
     */
    private Handler mHandler = new Handler();

    /**
     * Setup order matters: EventBus registration comes before the plugin download request so no
     * progress event is missed, and delaydo_work(10) schedules a fallback page load that runs only
     * if no plugin event has cleared isgetwebjsbridgetimeout by then. Downstream messages are
     * wired up only when the stored "Channel" value is "livingChannel"; its default is
     * "iotChannel".
     */
    private void initData() {
        // The APK download broadcast receiver registered here is unregistered in onDestroy.
        DownloadApk.registerBroadcast(BaseUtils.getApplicationContext());
        DownloadApk.removeFile(BaseUtils.getApplicationContext());
        //获取检测版本
        mUpdateInfo = new UpdateInfo();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        get_apk_info();
        mAliInfoManager = new AliInfoManager(getActivity());
        mManagerLocalAdress = new ManagerLocalAdress(getActivity());
        loadDialog = new SweetAlertDialog(getActivity(), 5);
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
        device.put("userId", userid);
        JSONObject pd_object = new JSONObject();
        pd_object.put("style", style);
        device.put("privateData", pd_object);
        delaydo_work(10);
        PluginManager.getInstance().checkPathAndDownload(address);
        String httpsstatus = SharedPrefsUtil.getInstance().getValue("share_data_test", "Channel", "iotChannel");
        if (httpsstatus.equals("livingChannel")) {
            initdownstream();
        }
    }


    /**
     * Tracks PluginManager downloads for "source", address and reloadAdddress only. Progress of 0
     * or more shows a percentage dialog, for example 42 gives "资源文件下载中:42%". A negative value is
     * an error code: with no local copy the mapped error text is shown; with a local copy, -408
     * loads it and other codes show the error. Finishing records the page version, then chains
     * "source" to address, loads address, or answers the pending loadPlugin call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventUpdatePluginBean updatePluginBean) {
        //execute if address is locationPlugin,otherwise do nothing
        if (updatePluginBean != null) {
            String pluginKey = updatePluginBean.getPluginKey();
            if (pluginKey.equals("source") || pluginKey.equals(address) || pluginKey.equals(reloadAdddress)) {
                int precent = updatePluginBean.getUpdateProgress();
                boolean finished = updatePluginBean.isUpdateFinish();
                if (!finished && precent >= 0) {
                    show_loaddialog("资源文件下载中:" + precent + "%");
                } else if (!finished && precent < 0) {
                    // Clearing the flag stops delay_work from loading the page a second time after
                    // this event has already decided what to show.
                    isgetwebjsbridgetimeout = false;
                    dis_miss_loaddialog();
                    if (!PluginManager.getInstance().isWebPathExists(pluginKey)) {
                        loadfaild(EventUpdatePluginBean.EventErrorMap.getErrorStr(precent));
                    } else {
                        if (precent == -408) {
                            BaseUtils.sendMessage(handler, LOAD_VIEW, "");
                        } else {
                            loadfaild(EventUpdatePluginBean.EventErrorMap.getErrorStr(precent));
                        }
                    }
                } else if (finished) {
                    PluginManager.getInstance().updateLocalDefaultHtmlPageVersion(pluginKey);
                    if (pluginKey.equals("source")) {
                        // The base "source" package finishing triggers the tab's own plugin
                        // download, whose own finish event then loads the page.
                        if (!address.equals("source"))
                            PluginManager.getInstance().checkPathAndDownload(address);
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
        }
    }


    /**
     * Uses a one-off Handler on the calling thread's Looper; intervalTime is in seconds, so
     * initData's 10 becomes a 10000 ms delay before delay_work runs.
     */
    public void delaydo_work(final int intervalTime) {
        Handler mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                delay_work();
                return false;
            }
        });
        mHandler.sendEmptyMessageDelayed(0, intervalTime * 1000);
    }

    /**
     * Fallback load: if no plugin event has cleared the flag by the time the delay ends, the page
     * is loaded from whatever local copy choose_load finds.
     */
    private void delay_work() {
        if (isgetwebjsbridgetimeout)
            BaseUtils.sendMessage(handler, LOAD_VIEW, "");
    }

    /**
     * Starts true; plugin events clear it once they have taken charge of loading or reporting an
     * error.
     */
    private boolean isgetwebjsbridgetimeout = true;

    /**
     * Shows the failure overlay with info. Refresh hides it, shows a loading dialog and requests
     * the address plugin again, so the next progress events decide between loading and failing;
     * both back controls finish the activity. The listeners are set again on every call.
     */
    private void loadfaild(String info) {
        dis_miss_loaddialog();
        load_faild_page.setVisibility(View.VISIBLE);
        faild_back.setText("退出");
        faild_tip.setText(info);
        faild_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                load_faild_page.setVisibility(View.GONE);
                show_loaddialog("获取资源信息中...");
                PluginManager.getInstance().checkPathAndDownload(address);
            }
        });
        loadfaild_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        faild_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    /**
     * Accepts files whose lower-cased name ends in ".zip", so "WEB.ZIP" and "web.zip" both match.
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

    /**
     * Removes the archives left in the web js folder after extraction, then sends UPDATA_SUCCESS
     * so the page is reloaded from the new files.
     */
    public void deletezipfile() {
        String outPath = mManagerLocalAdress.getWebjsadress();
        File[] files = new File(outPath).listFiles(fileFilter);
        if (files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                FileUtils.delete(files[i]);
            }
        }
        after_deleteZip();
    }

    public void after_deleteZip() {
        BaseUtils.sendMessage(handler, UPDATA_SUCCESS, "");
    }


    /**
     * Returns false when the file is missing and also when the check itself throws, so callers
     * treat an unreadable path as absent.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Extracts a zip archive into an output folder on a background thread, showing a horizontal
     * progress dialog when a Context is given. Cancelling the dialog cancels the task. A
     * successful run calls deletezipfile, which leads to the page reload.
     */
    public class ZipExtractorTask extends AsyncTask<Void, Integer, Long> {
        private final String TAG = "ZipExtractorTask";
        private final File mInput;
        private final File mOutput;
        private final ProgressDialog mDialog;
        private final Context mContext;
        private boolean mReplaceAll;
        private int mProgress = 0;

        public ZipExtractorTask(String in, String out, Context ctx, boolean replace) {
            mInput = new File(in);
            mOutput = new File(out);
            // The output folder is created up front; a failure to create it is only logged, and
            // later writes then fail and make unzip return -1.
            if (!mOutput.exists()) {
                if (!mOutput.mkdirs()) {
                    Log.e(TAG, "Failed to make directories:" + mOutput.getAbsolutePath());
                }
            }
            if (ctx != null) {
                mDialog = new ProgressDialog(ctx);
            } else {
                mDialog = null;
            }
            mContext = ctx;
            mReplaceAll = replace;
        }

        @Override
        protected Long doInBackground(Void... params) {
            // Returns the total number of extracted bytes, or -1 when the archive cannot be read.
            return unzip();
        }

        @Override
        protected void onPostExecute(Long result) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // A cancelled task or a failed extraction stops here, so the archive is not deleted
            // and the page is not reloaded.
            if (isCancelled() || result < 0) return;
            deletezipfile();
        }

        @Override
        protected void onPreExecute() {
            if (mDialog != null) {
                mDialog.setTitle("Extracting");
                mDialog.setMessage(mInput.getName());
                mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    public void onCancel(DialogInterface dialog) {
                        ZipExtractorTask.this.cancel(true);
                    }
                });
                mDialog.show();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Two values, (0, total), set the dialog's maximum once before extraction; a single
            // value is the running byte count, shown as progress.
            if (mDialog == null) return;
            if (values.length > 1) {
                int max = values[1];
                mDialog.setMax(max);
            } else {
                mDialog.setProgress(values[0]);
            }
        }

        /**
         * Extracts each file entry in turn. Folder entries are skipped because each file's parent
         * folders are created on demand, entries that would land outside mOutput are skipped, and
         * existing files are overwritten. A ZipException or IOException turns the result into -1.
         */
        private long unzip() {
            long extractedSize = 0L;
            Enumeration<? extends ZipEntry> entries;
            ZipFile zip = null;
            try {

                zip = new ZipFile(mInput);
                // Sum of the declared uncompressed sizes, published as the dialog maximum so the
                // running byte count fills the bar.
                long uncompressedSize = getOriginalSize(zip);
                publishProgress(0, (int) uncompressedSize);
                for (entries = zip.entries(); entries.hasMoreElements(); ) {
                    ZipEntry entry = entries.nextElement();
                    if (entry.isDirectory()) continue;
                    File destination = new File(mOutput, entry.getName());
                    if (!isInsideOutput(destination)) {
                        Log.e(TAG, "skip entry outside output dir:" + entry.getName());
                        continue;
                    }
                    if (!destination.getParentFile().exists()) {
                        Log.e(TAG, "make=" + destination.getParentFile().getAbsolutePath());
                        destination.getParentFile().mkdirs();
                    }
                    // existing files are overwritten
                    ProgressReportingOutputStream outStream = new ProgressReportingOutputStream(destination);
                    extractedSize += copy(zip.getInputStream(entry), outStream);
                    outStream.close();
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
         * Compares canonical paths, so "a/../../x" is resolved before the check. The separator is
         * appended so that a sibling folder does not match: with base "/data/web/",
         * "/data/web/a/b" passes but "/data/web2/a" does not.
         */
        private boolean isInsideOutput(File file) throws IOException {
            String base = mOutput.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        }

        /**
         * Entries whose size is unknown report -1 and are left out of the sum, so the total can be
         * smaller than the bytes actually written.
         */
        private long getOriginalSize(ZipFile file) {
            Enumeration<? extends ZipEntry> entries = file.entries();
            long originalSize = 0;
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.getSize() >= 0) {
                    originalSize += entry.getSize();
                }
            }
            return originalSize;
        }

        /**
         * Copies in 8 KiB blocks and returns the number of bytes copied; on an IOException it
         * prints the error and returns the count reached so far. Both streams are closed in every
         * case.
         */
        private int copy(InputStream input, OutputStream output) {
            byte[] buffer = new byte[8 * 1024];
            int count = 0;
            BufferedInputStream in = new BufferedInputStream(input, 8 * 1024);
            BufferedOutputStream out = new BufferedOutputStream(output, 8 * 1024);
            int n = 0;
            try {
                while ((n = in.read(buffer, 0, 8 * 1024)) != -1) {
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

        /**
         * Each block written adds to mProgress, which belongs to the task, so progress accumulates
         * across all entries to match the total set at the start.
         */
        private final class ProgressReportingOutputStream extends FileOutputStream {
            public ProgressReportingOutputStream(File file)
                    throws FileNotFoundException {
                super(file);
            }

            @Override
            public void write(byte[] buffer, int byteOffset, int byteCount) throws IOException {
                super.write(buffer, byteOffset, byteCount);
                mProgress += byteCount;
                publishProgress(mProgress);
            }
        }
    }

    public class DownLoaderTask extends AsyncTask<Void, Integer, Long> {
        private final String TAG = "DownLoaderTask";
        private URL mUrl;
        private File mFile;
        private ProgressDialog mDialog;
        private Context mContext;
        private ProgressReportingOutputStream mOutputStream;
        private int mProgress = 0;

        public DownLoaderTask(String urlStr, String out, Context ctx) {
            if (ctx != null) {
                mDialog = new ProgressDialog(ctx);
                mContext = ctx;
            } else {
                mDialog = null;
            }
            try {
                // A malformed URL leaves mUrl null, so download returns -1 and nothing is
                // extracted.
                mUrl = new URL(urlStr);
                String fileName = new File(mUrl.getFile()).getName();
                mFile = new File(out, fileName);
                Log.d(TAG, "out=" + out + ", name=" + fileName + ",mUrl.getFile()=" + mUrl.getFile());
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
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    public void onCancel(DialogInterface dialog) {
                        DownLoaderTask.this.cancel(true);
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
            if (values.length > 1) {
                int max = values[1];
                // A maximum of -1 means the server sent no content length, so the dialog switches
                // to indeterminate mode.
                if (max == -1) {
                    mDialog.setIndeterminate(true);
                } else {
                    mDialog.setMax(max);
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
            // A result of 0, which download returns when a file of the same size is already
            // present, is not negative, so extraction still goes ahead.
            if (isCancelled() || result < 0) return;
//          Before decompression, the original file should be deleted
            deletefload();
            doZipExtractorWork();
        }

        /**
         * Deletes the webjsbridge folder under the web js folder so files left out of the new
         * archive do not survive the update.
         */
        public void deletefload() {
            String outPath = mManagerLocalAdress.getWebjsadress();
            String version_url = outPath + "/webjsbridge";
            FilesDeleteUtils.DeleteFolder(version_url);
        }

        /**
         * inPath ends up as the last .zip file in the listing, which is why show_updata clears old
         * archives first; when the folder has no archive nothing is extracted.
         */
        public void doZipExtractorWork() {
            String outPath = mManagerLocalAdress.getWebjsadress();
            String inPath = null;
            File[] files = new File(outPath).listFiles(fileFilter);
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    inPath = files[i].getPath();
                }
            }
            if (inPath != null) {
                ZipExtractorTask task = new ZipExtractorTask(inPath, outPath, getActivity(), true);
                task.execute();
            }
        }

        /**
         * Returns the number of bytes written, 0 when a file of the same length is already there,
         * and -1 on an IOException or a null URL. With a known length a short copy is also -1:
         * length 1000 with 800 copied gives -1, while a length of -1 accepts any count.
         */
        private long download() {
            URLConnection connection = null;
            int bytesCopied = 0;
            if (mUrl == null) return -1;
            try {
                connection = mUrl.openConnection();
                int length = connection.getContentLength();
                if (mFile.exists() && length == mFile.length()) {
                    Log.d(TAG, "file " + mFile.getName() + " already exits!!");
                    return 0;
                }
                InputStream input = connection.getInputStream();
                mOutputStream = new ProgressReportingOutputStream(mFile);
                publishProgress(0, length);
                bytesCopied = copy(input, mOutputStream);
                if (bytesCopied != length && length != -1) {
                    Log.e(TAG, "Download incomplete bytesCopied=" + bytesCopied + ", length" + length);
                    bytesCopied = -1;
                }
                mOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                return -1;
            }
            return bytesCopied;
        }

        private int copy(InputStream input, OutputStream output) {
            byte[] buffer = new byte[8 * 1024];
            int count = 0;
            BufferedInputStream in = new BufferedInputStream(input, 8 * 1024);
            BufferedOutputStream out = new BufferedOutputStream(output, 8 * 1024);
            int n = 0;
            try {
                while ((n = in.read(buffer, 0, 8 * 1024)) != -1) {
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

        /**
         * Same progress counting as the extractor's stream: each block written adds to this task's
         * mProgress and is published as the running byte count.
         */
        private final class ProgressReportingOutputStream extends FileOutputStream {
            public ProgressReportingOutputStream(File file)
                    throws FileNotFoundException {
                super(file);
            }

            @Override
            public void write(byte[] buffer, int byteOffset, int byteCount) throws IOException {
                super.write(buffer, byteOffset, byteCount);
                mProgress += byteCount;
                publishProgress(mProgress);
            }
        }
    }

//*********************************check app version******************************//

    private UpdateInfo mUpdateInfo;

    /**
     * Requests the update information with a GET on OkHttp's background thread. The response's
     * version, updates, url and min_version are stored in mUpdateInfo, then GET_APP_INFO_SUCCESS
     * moves the comparison to handler's thread. A failed request is only logged.
     */
    private void get_apk_info() {
        String url = Configuration.GETAPPUPDATA(getActivity(), userid);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                LogUtils.i(TAG, "onFailure: " + e);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                final String responseStr = response.body().string();
                LogUtils.i(TAG, "APP_onResponse:" + responseStr);
                mUpdateInfo.setVersion(mDateJsonParse.getIntDate(responseStr, "version"));
                mUpdateInfo.setUpdates(mDateJsonParse.getStringDate(responseStr, "updates"));
                mUpdateInfo.setUrl(mDateJsonParse.getStringDate(responseStr, "url"));
                mUpdateInfo.setMin_version(mDateJsonParse.getIntDate(responseStr, "min_version"));
                BaseUtils.sendMessage(handler, GET_APP_INFO_SUCCESS, "");
            }
        });
    }

    /**
     * Reports through inCallBack: a network failure gives 500 with the exception message, and any
     * response gives 200 with the raw body text, whatever its HTTP status.
     */
    private void getDebugAPPInfo(OkHttpClient in_client, String url, boolean iszhuanye,
                                 UserDeviceServerCallBack inCallBack) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        org.json.JSONObject JsonObj = new org.json.JSONObject();
        try {
            JsonObj.put("needurl", iszhuanye);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, String.valueOf(JsonObj));
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = in_client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                inCallBack.reqfaild(500, e.getMessage());
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                final String responseStr = response.body().string();
                LogUtils.i(TAG, "APP_onResponse:" + responseStr);
                inCallBack.reqsuccess(200, responseStr);
            }
        });
    }

    /**
     * Compares the installed versionCode with the server's. The update dialog opens only when the
     * current version is at least min_version and below version: current 10, min 5, latest 12
     * shows it; current 3 with min 5, or current 12, shows nothing.
     */
    private void check_version() {
        AppMessage am = AppMessage.getInstance(getActivity());
        Integer now_version = am.getVersionCode();
        Integer version = mUpdateInfo.getVersion();
        Integer min_version = mUpdateInfo.getMin_version();
        String updates = mUpdateInfo.getUpdates();
        String downloadUrl = mUpdateInfo.getUrl();
        String result = null;
        if (now_version >= min_version) {
            LogUtils.i(TAG, "now_APPversion:" + AppMessage.getInstance(getActivity()).getVersionName());
            if (now_version < version) {
                LayoutInflater factory = LayoutInflater.from(getActivity());
                final View DialogView = factory.inflate(com.my.module.home.R.layout.update_app_dialog, null, false);
                TextView update_message = (TextView) DialogView.findViewById(com.my.module.home.R.id.update_message);
                TextView verson_name_app = (TextView) DialogView.findViewById(com.my.module.home.R.id.verson_name_app);
                RTextView cancel_update = (RTextView) DialogView.findViewById(com.my.module.home.R.id.cancel_update);
                RTextView confirm_update = (RTextView) DialogView.findViewById(com.my.module.home.R.id.confirm_update);

                // The updates text holds the version label on its first line and the release notes
                // after it: "1.2.0\nFix A" shows "检测到新版本：1.2.0" as the title and "\nFix A\n" as
                // the message.
                int endIndex = updates.indexOf("\n");
                result = updates.substring(0, endIndex);
                verson_name_app.setText("检测到新版本：" + result);
                int startIndex = updates.indexOf("\n");
                updates = updates.substring(startIndex);
                update_message.setText(updates + "\n");
                final AlertDialog lovelyDialog_update = mDialogUtils.lovelydialog_update(DialogView,
                        com.my.module.home.R.style.NoBackGroundDialog);
                lovelyDialog_update.show();
                cancel_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lovelyDialog_update.dismiss();
                    }
                });
                lovelyDialog_update.setCanceledOnTouchOutside(false);
                confirm_update.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // When DownLoadUtils reports that a download is possible, the APK is
                        // fetched in the background through DownloadApk with the app name as
                        // title; otherwise skipToDownloadManager is called. Either way the dialog
                        // closes and a background download toast is shown.
                        if (DownLoadUtils.getInstance(getActivity()).canDownload()) {
                            DownloadApk.downloadApk(getActivity(), downloadUrl,
                                    AppMessage.getInstance(getActivity()).getAppName(getActivity()),
                                    AppMessage.getInstance(getActivity()).getAppName(getActivity()));
                        } else {
                            DownLoadUtils.getInstance(getActivity()).skipToDownloadManager();
                        }
                        SharedPrefsUtil.getInstance().putValue("share_data_test", "crashlogstatus", "1");
                        lovelyDialog_update.dismiss();
                        BaseUtils.showShortToast(getActivity(), "APP后台下载中...");
                    }
                });
            }
        }
    }


    //*********************************check webjsbridge version******************************//
    private int getlocalversion() {
        // Reads the "version" number from webjsbridge/version.js under the web js folder; it
        // returns 0 when the file is missing or cannot be read.
        String version_url = mManagerLocalAdress.getWebjsadress() + "/webjsbridge";
        LogUtils.i(TAG, "got_version_dir:" + version_url + "/version.js");
        boolean isok = fileIsExists(version_url + "/version.js");
        int ver_num = 0;
        if (isok) {
            LogUtils.i(TAG, "got_version_success");
            String info = null;
            try {
                info = FileUtils.readFile(version_url + "/version.js");
                if (info != null) {
                    int ver_num_tmp = mDateJsonParse.getIntDate(info, "version");
                    ver_num = ver_num_tmp;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ver_num;
    }

    /**
     * Both dialog helpers go through the shared LoadingAlert instance, so the bridge handlers, the
     * provisioning flow and the plugin events all show and close the same loading dialog.
     */
    public void show_loaddialog(String str) {
        LoadingAlert.getInstance().showDialogSafety(getActivity(), str);
    }

    public void dis_miss_loaddialog() {
        LoadingAlert.getInstance().closeDialogSafety(getActivity());
    }

    /**
     * Teardown order: dialogs are closed first, then pending messages and posts are removed so no
     * page load or bridge reply runs later, then EventBus is unregistered, the WebView destroyed,
     * the download receiver unregistered and gateway polling stopped.
     */
    @Override
    public void onDestroy() {
        dis_miss_loaddialog();
        LogUtils.i(TAG, "SiTab Framgment destroy");
        if (webuseSweetAlertDialog != null && webuseSweetAlertDialog.isShowing()) {
            webuseSweetAlertDialog.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        destroyWebView();
        DownloadApk.unregisterBroadcast(getActivity());
        cyclePause();
        super.onDestroy();
    }

    /**
     * Clears child views, history and cache, including disk files, before destroying the WebView.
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
     * Builds a reply with fastjson. The message comes from ErrorCodeUtils for the code, but when
     * that text is longer than 13 characters and begins with "Unknown Error", the caller's message
     * is used if one was given; for example, 500 with "error params" replies "error params" if 500
     * maps to an unknown error.
     */
    private String baseReturnData(int code, Object data, String... in_message) {
        JSONObject mJObject = new JSONObject();
        String message = ErrorCodeUtils.getErrorStrFromdb(code);
        if (message.length() > 13) {
            LogUtils.i(TAG, "error:" + message.substring(0, 13));
            if (message.substring(0, 13).equals("Unknown Error") && in_message.length > 0) {
                message = in_message[0];
            }
        }
        mJObject.put("code", code);
        mJObject.put("data", data);
        mJObject.put("message", message);
        return mJObject.toString();
    }

    /**
     * Same reply rules as baseReturnData, but built with org.json, so org.json values such as
     * getAppInfo's and nativeStorage's objects nest as objects instead of text.
     */
    private String baseReturnData_serverdata(int code, Object data, String... in_message) {
        org.json.JSONObject mJObject = new org.json.JSONObject();
        String message = ErrorCodeUtils.getErrorStrFromdb(code);
        if (message.length() > 13) {
            LogUtils.i(TAG, "error:" + message.substring(0, 13));
            if (message.substring(0, 13).equals("Unknown Error") && in_message.length > 0) {
                message = in_message[0];
            }
        }
        try {
            mJObject.put("code", code);
            mJObject.put("data", data);
            mJObject.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJObject.toString();
    }

    //****************************与native交互***********************************//

    @Override
    public void sendSubscribeData(EventSubscribeData in_data) {
        // Called by UserService while the fragment is started. Every topic is forwarded to the
        // page; "/thing/events" messages also have the ReportGateWayInfo in their value field
        // handled by deal_gateWayInfo.
        String topic = in_data.getTag();
        String data = in_data.getBody();
        LogUtils.i(TAG, "接收到Topic = " + topic + ", data=" + data);
        topic_data_to_web(topic, "", data);
        if ("/thing/events".equals(topic)) {
            String ValueJson = mDateJsonParse.getStringDate(data, "value");
            String ReportGateWayInfo = mDateJsonParse.getStringDate(ValueJson, "ReportGateWayInfo");
            //解析gateway数据并处理相关事务------------
            deal_gateWayInfo(ReportGateWayInfo);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMainBackPress in_back) {
        // A back press goes back one page in the WebView when it has history, and tells the page
        // with a "back" signal; without history nothing happens here.
        if (in_back != null) {
            boolean isback = in_back.isBackSignal();
            if (isback) {
                LogUtils.i(TAG, "press back button:" + mMyBridgeWebView.canGoBack());
                if (mMyBridgeWebView != null && mMyBridgeWebView.canGoBack()
                ) {
                    mMyBridgeWebView.goBack();
                    sendNativeSignal("back");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen, for example after the provisioning activity closes, stops the
        // gateway polling started for it.
        cyclePause();
    }

    public IMobileDownstreamListener registerDowmstreamlistener(DownStreamCallback callback) {
        return null;
    }
}
