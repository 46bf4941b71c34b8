/*
 * Runs a device control screen whose interface is a local HTML plugin page inside a JS-bridge
 * WebView, plus a second WebView for remote pages. Startup goes from onCreate through initData to
 * a posted step that asks PluginManager to fetch the device's page resources.
 * EventUpdatePluginBean events then either load the local index file or show a failure panel, and
 * a delayed fallback can also force the load. Once the page is loaded, it calls named bridge
 * handlers for device state, server requests, storage, dialogs and plugin loading. Each handler
 * replies through its callback with a JSON envelope holding code, data and message, and presenter
 * results and device events reach the page the same way.
 */
package com.belderix.sytenia.aep.living.page.device;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brarovel.multichannepackaging.AppInfoConstans;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.MultData;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.belderix.sytenia.aep.living.page.account.DeviceDetailsActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.qualerix.contract.QualerixContract;
import com.belderix.sytenia.aep.living.qualerix.contract.QualerixControlCenter;
import com.belderix.sytenia.aep.living.qualerix.model.QualerixModel;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.qualerix.model.entity.QualerixCardListBean;
import com.belderix.sytenia.aep.living.qualerix.model.entity.QualerixEventBean;
import com.belderix.sytenia.aep.living.qualerix.presenter.QualerixWebControlPresenter;
import com.belderix.sytenia.aep.living.qualerix.view.QualerixWebViewActivity;
import com.belderix.sytenia.aep.living.qualerix.view.rokidwebview.DemoWebview;
import com.belderix.sytenia.aep.living.utils.DownloadManager.DownLoaderTask;
import com.belderix.sytenia.aep.living.utils.DownloadManager.WebJsUpdataManager;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.EventUpdatePluginBean;
import com.belderix.sytenia.aep.living.utils.PluginManager;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogUtils;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventNickNameMessage;
import com.belderix.sytenia.aep.utils.InputDialogCallback;
import com.belderix.sytenia.aep.utils.PublicUseData;
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog;
import com.myjsbridge.MyBridgeHandlerImp;
import com.myjsbridge.MyBridgeMyWebView;
import com.myjsbridge.MyCallBackFunction;
import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaDetailV3Data;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaHomeV3Data;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaListV3Data;
import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.bean.media.middleware.MediaWareControlData;
import com.qualerix.mobile.lib.entity.bean.media.middleware.SkillBean;
import com.qualerix.mobile.sdk.bean.SDKAlarm;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.qualerix.mobile.sdk.bean.SDKRemind;
import com.ruffian.library.RTextView;

import io.synevia.sdk.fog.helper.Configuration;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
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
 * Serves as the presenter's view through IQualerixControlView and as the click listener for the
 * title bar buttons. Most presenter callbacks below do nothing except forward their entity to the
 * page through callBackQualerixH5Data, which needs a callback stored earlier by dealQualerixData.
 */
public class QualerixWebControlActivity extends BaseActivity<QualerixWebControlPresenter> implements QualerixContract.IQualerixControlView, View.OnClickListener {

    private static String TAG = "QualerixWebControlActivity 若琪显示界面";

    /**
     * Message codes for the main-thread handler below, each sent through BaseUtils.sendMessage.
     * NEED_UPDATE, LOAD_VIEW, UPDATA_SUCCESS and INIT_DEVICESUB_COMPILE each have a branch there.
     * INIT_DEVICE_MODEL_TIMEOUT has no branch, so handleMessage returns true for it without
     * acting.
     */
    private static final int LOAD_VIEW = 101;
    private static final int NEED_UPDATE = 100;
    private static final int UPDATA_SUCCESS = 102;
    private static final int INIT_DEVICE_MODEL_TIMEOUT = 201;
    private static final int INIT_DEVICESUB_COMPILE = 204;

    @BindView(R.id.controlBar_radioGroup)
    RadioGroup controlBar;
    /**
     * Second WebView, used only by loadQualerixPage for remote pages. loadPage hides it whenever a
     * bridge page is shown, so only one of the two views is visible at a time.
     */
    @BindView(R.id.qualerix_webview)
    DemoWebview demoWebview;

    /**
     * Static handle set in initData. onDestroy clears it only while it still points at this
     * instance, so a newer instance created before an older one is destroyed keeps its own
     * reference.
     */
    public static QualerixWebControlActivity activity = null;
    private RelativeLayout title_rl;
    private View title_line;
    private RelativeLayout title_bar;
    private LinearLayout actionbar_back;

    private TextView actionbar_title;
    /**
     * Summary of the opened device, filled from mUserDevicesBean in initData. Only its iotId is
     * read later, by getDataFromEvent when it tags topics sent to the page.
     */
    private JSONObject device = new JSONObject();
    /**
     * Last dialog opened by the showDialog bridge handler. It is kept so onDestroy can dismiss it
     * if it is still on screen.
     */
    private BottomTipDialog webuseSweetAlertDialog;
    /**
     * Bridge WebView that hosts the local plugin page. Every registered handler, the subAllEvent
     * topic calls and the nativeSignal messages all go through this view.
     */
    private MyBridgeMyWebView mMyBridgeWebView;
    private WebJsUpdataManager mWebJsUpdataManager;
    private PublicUseData mPublicUseData;
    private UserDevicesBean mUserDevicesBean;

    private String productKey;

    /**
     * Starts empty and is filled from usrInfo in onCreate after initData has run. It stays empty
     * when usrInfo or mDateJsonParse is null.
     */
    private String user_telephone = "";
    /**
     * Plugin key taken from the "address" intent extra. It is matched against finished download
     * events, used as the PageList lookup key, and used as the first folder of the local load
     * path.
     */
    private String address;
    /**
     * Key of a plugin the page asked for through loadPlugin that was not yet on disk. When a
     * finish event arrives for this key, functionLoadPlugin is answered with code 200.
     */
    private String reloadAdddress;
    /**
     * Single slot for the pending loadPlugin reply. A second loadPlugin call replaces it, so only
     * the latest caller is answered when a download finishes.
     */
    private MyCallBackFunction functionLoadPlugin;
    /**
     * Single slot for the reply to the latest platform "6" getServerData request. Every presenter
     * result is delivered to whichever callback is stored here at that moment.
     */
    private MyCallBackFunction qualerixRequestCallBackFun;
    private String style;
    private RTextView faild_refresh, faild_back;
    private TextView faild_tip;
    private RelativeLayout load_faild_page;
    private LinearLayout loadfaild_back;
    /**
     * Starts true and is set false once a plugin event reports an error or the page's own
     * resources finish. While it stays true, delay_work still sends LOAD_VIEW as a fallback.
     */
    private boolean isgetwebjsbridgetimeout = true;
    /**
     * Created while the activity is being constructed on the main thread, so Runnables posted to
     * it run there. Server callbacks post through it before they touch views or bridge callbacks,
     * because WebView calls must happen on the UI thread.
     */
    private Handler mHandler = new Handler();
    private QualerixModel mQualerixModel;
    /**
     * Replaced in initData by the shared map from PublicUseData, which is keyed by iotId. The
     * empty map created here is only a placeholder until then.
     */
    private HashMap<String, SDKDevice> qualerixIdSDKDevice = new HashMap<>();
    /**
     * Set once the title bar has been shown by needshowTitle, or once the page has taken control
     * of it through a titleBar signal. After that, needshowTitle no longer changes the title bar.
     */
    private boolean getWebFirstRequest = false;
    /**
     * Handler bound to the looper of the thread that builds the activity, dispatching through the
     * callback below. Startup steps are sent through it so they run after the current main-thread
     * work, such as onCreate, has finished.
     */
    private Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case NEED_UPDATE:
                    // Update branch: closes the loading dialog, deletes the old zip and starts
                    // downloading from the address carried in msg.obj.
                    dis_miss_loaddialog();
                    show_updata((String) msg.obj);
                    break;

                case UPDATA_SUCCESS:
                    show_need_kill();
                    break;

                // Final startup step: closes the loading dialog, then registers the bridge
                // handlers and loads the local index page.
                case LOAD_VIEW:
                    dis_miss_loaddialog();
                    choose_load();
                    break;

                case INIT_DEVICESUB_COMPILE:
                    init_other_device();
                    break;
            }
            return true;
        }
    }).get());
    /**
     * Parsed form of the "allDeviceData" extra. getDeviceInfo returns it to the page unchanged.
     */
    private Object allDeviceData;

    /**
     * initview has to run before initData. initData sets the title text and opens loading dialogs,
     * both of which need the views that initview looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webcontrol_qualerix);
        ButterKnife.bind(this);
        initview();
        initData();
        // Runs even when initData has called finish because the device was missing. finish only
        // schedules teardown, so onCreate continues to this point.
        if (usrInfo != null && mDateJsonParse != null) {
            LogUtils.i(TAG, " userinfo: " + usrInfo);
            user_telephone = mDateJsonParse.getStringDate(usrInfo, "phone");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Keeps the title in step with nickname changes posted on EventBus. The subscription is
     * registered in initData and removed in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNickNameMessage eventMessage) {
        actionbar_title.setText(eventMessage.getNickName());
    }

    /**
     * Queued messages are removed before the WebView is destroyed. Otherwise a pending LOAD_VIEW
     * or UPDATA_SUCCESS could call choose_load on a destroyed view.
     */
    @Override
    public void onDestroy() {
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
        destroyWebView();
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * clearCache(true) removes disk cache files as well as memory cache. destroy is called last
     * because the view must not be used after it.
     */
    private void destroyWebView() {
        if (mMyBridgeWebView != null) {
            mMyBridgeWebView.removeAllViews();
            mMyBridgeWebView.clearHistory();
            mMyBridgeWebView.clearFormData();
            mMyBridgeWebView.clearFocus();
            mMyBridgeWebView.clearCache(true);
            mMyBridgeWebView.destroy();
        }
    }

    /**
     * Expects intent extras holding "device_info" as a UserDevicesBean, plus the string extras
     * address, style and allDeviceData. If the device's iotId is missing from the shared SDK
     * device map, it finishes early without starting the plugin download.
     */
    private void initData() {
        activity = this;
        mPublicUseData = PublicUseData.getInstance();
        qualerixIdSDKDevice = mPublicUseData.getQualerixIdSDKDevice();
        EventBus.getDefault().register(this);
        mQualerixModel = new QualerixModel(this);
        // The presenter is built with this view before any bridge handler exists, because the
        // platform "6" server path and the event feed both rely on it.
        mPresenter = new QualerixWebControlPresenter(mQualerixModel, this);
        mPresenter.getQualerixEventMessage();
        mSweetAlertDialogUtils = new SweetAlertDialogUtils(this);
        mUserDevicesBean = ((UserDevicesBean) getIntent().getExtras().getSerializable("device_info"));
        address = getIntent().getExtras().getString("address");
        style = getIntent().getExtras().getString("style");
        String deviceData = getIntent().getExtras().getString("allDeviceData");
        allDeviceData = JSONObject.parse(deviceData);

        // Guard for the case where the SDK device list has no entry for this iotId. The presenter
        // needs that SDKDevice as its current device, so the screen closes instead.
        if (qualerixIdSDKDevice.get(mUserDevicesBean.getIotId()) == null) {
            showToast("获取设备信息失败请刷新后重试！");
            finish();
            return;
        }
        mPresenter.setCurrentDevice(qualerixIdSDKDevice.get(mUserDevicesBean.getIotId()));
        productKey = mUserDevicesBean.getProductKey();
        // These fields mirror the intent bean, and style comes from its own extra. Only iotId is
        // read back, by getDataFromEvent.
        device.put("nickName", mUserDevicesBean.getNickName());
        device.put("categoryImage", mUserDevicesBean.getCategory());
        device.put("productKey", mUserDevicesBean.getProductKey());
        device.put("productName", mUserDevicesBean.getProductName());
        device.put("iotId", mUserDevicesBean.getIotId());
        device.put("owned", mUserDevicesBean.getOwned());
        device.put("style", style);
        LogUtils.i(TAG, "Device init data:" + device.toJSONString());
        UserDeviceServer.getInstance().getIdentyInfo();

        // Starts the startup chain: init_pandevice, then INIT_DEVICESUB_COMPILE, then
        // init_other_device, then plugin events, then LOAD_VIEW.
        init_pandevice();
        checkFilePermission(this);
        actionbar_title.setText(mUserDevicesBean.getNickName());
        mWebJsUpdataManager = new WebJsUpdataManager(this);
        // Selects the main tab by default. It hides demoWebview and sends a loadUrl signal for
        // "mainPage" to the bridge view.
        setIndexSelected("mainPage");
    }

    /**
     * Downloads into the local web resource folder from mManagerLocalAdress. The task is skipped
     * once the activity is finishing, so no download starts for a closing screen.
     */
    private void doDownLoadWork(String updataadress) {
        String outpath = mManagerLocalAdress.getWebjsadress();
        LogUtils.i(TAG, "url:" + updataadress + "outpath:" + outpath);
        if (!this.isFinishing()) {
            DownLoaderTask task = new DownLoaderTask(updataadress, outpath, this);
            task.execute();
        }
    }

    /**
     * Completion hook reached through the download or zip flow. It sends UPDATA_SUCCESS, which
     * leads to show_need_kill and reloads the page through choose_load.
     */
    @Override
    public void after_deleteZip() {
        BaseUtils.sendMessage(handler, UPDATA_SUCCESS, "");
    }

    /**
     * The old zip in the resource folder is deleted before the new download starts, so the old
     * file is gone by the time the new one is written.
     */
    private void show_updata(String updataadress) {
        mWebJsUpdataManager.deletezipfile(mManagerLocalAdress.getWebjsadress());
        doDownLoadWork(updataadress);
    }

    /**
     * Opens the initialising dialog and starts a 30-unit timer, then posts INIT_DEVICESUB_COMPILE.
     * Posting lets init_other_device run only after onCreate returns.
     */
    private void init_pandevice() {
        LogUtils.i(TAG, "device_iot_id:" + mUserDevicesBean.getIotId());
        timer_start(30, false);
        show_loaddialog("设备初始化中");
        BaseUtils.sendMessage(handler, INIT_DEVICESUB_COMPILE, "");
    }

    /**
     * Pauses the startup timer and schedules delaydo_work(10), whose delay_work hook is the
     * fallback load path. It then asks PluginManager for the device's page address, and the result
     * comes back as EventUpdatePluginBean events.
     */
    private void init_other_device() {
        timer_pause();
        dis_miss_loaddialog();
        delaydo_work(10);
        show_loaddialog("获取数据中..");
        PluginManager.getInstance().checkPathAndDownload(mUserDevicesBean.getPageAddress());
    }

    /**
     * Drives startup from plugin download progress. Unfinished events with a progress of zero or
     * more only show a downloading dialog. Unfinished events with a negative progress are errors.
     * Finished events route by plugin key. For example, progress -408 with the plugin already on
     * disk still loads the cached page, while any other negative code, or a missing plugin, shows
     * the failure panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventUpdatePluginBean event) {
        if (event == null) return;
        String key = event.getPluginKey();
        int progress = event.getUpdateProgress();
        boolean finish = event.isUpdateFinish();
        if (!finish && progress >= 0) {
            show_loaddialog("资源文件下载中...");
        } else if (!finish && progress < 0) {
            // Clearing the flag here keeps delay_work from also sending LOAD_VIEW once this error
            // path has already decided the outcome.
            isgetwebjsbridgetimeout = false;
            dis_miss_loaddialog();
            if (!PluginManager.getInstance().isWebPathExists(key)) {
                loadfaild(EventUpdatePluginBean.EventErrorMap.getErrorStr(progress));
            } else {
                if (progress == -408) {
                    BaseUtils.sendMessage(handler, LOAD_VIEW, "");
                } else {
                    loadfaild(EventUpdatePluginBean.EventErrorMap.getErrorStr(progress));
                }
            }
        } else {
            // This branch is reached only when finish is true, because both unfinished cases are
            // handled above.
            if (finish) {
                PluginManager.getInstance().updateLocalDefaultHtmlPageVersion(key);
                // A finished "source" download chains into downloading the page's own address,
                // unless that address is itself "source". That page's later finish event is what
                // loads the view.
                if (key.equals("source")) {
                    if (!address.equals("source")) {
                        PluginManager.getInstance().checkPathAndDownload(address);
                    }
                } else if (key.equals(address)) {
                    isgetwebjsbridgetimeout = false;
                    BaseUtils.sendMessage(handler, LOAD_VIEW, "");
                } else if (key.equals(reloadAdddress)) {
                    if (functionLoadPlugin != null) {
                        functionLoadPlugin.onCallBack(baseReturnData(200, ""));
                    }
                }
                dis_miss_loaddialog();
            }
        }
    }

    /**
     * Closes the dialog and shows the failure panel with the given text. The listeners are set
     * again on every call. Refresh hides the panel and downloads address again, and its outcome
     * arrives as new plugin events. Both back controls close the screen.
     */
    private void loadfaild(String error) {
        dis_miss_loaddialog();
        load_faild_page.setVisibility(View.VISIBLE);
        faild_tip.setText(error);
        faild_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load_faild_page.setVisibility(View.GONE);
                show_loaddialog("获取资源信息中...");
                PluginManager.getInstance().checkPathAndDownload(address);
            }
        });

        faild_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Fallback for the delay scheduled in init_other_device. It loads the page only if no plugin
     * event has yet cleared isgetwebjsbridgetimeout, for example when no event has arrived by
     * then.
     */
    @Override
    public void delay_work() {
        if (isgetwebjsbridgetimeout) {
            BaseUtils.sendMessage(handler, LOAD_VIEW, "");
        }
    }

    /**
     * Looks up the shared title bar views from the home module's resources and hides the divider.
     * The page title bar starts hidden until needshowTitle or a titleBar signal shows it. The
     * initial loading dialog is opened here.
     */
    private void initview() {
        title_rl = findViewById(com.my.module.home.R.id.title_rl);
        title_bar = findViewById(R.id.webControlTitle);
        title_line = findViewById(com.my.module.home.R.id.title_line);
        title_line.setVisibility(View.GONE);
        title_rl.setBackgroundColor(Color.parseColor("#f6f6f6"));
        actionbar_back = ((LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back));
        actionbar_back.setOnClickListener(this);
        actionbar_title = ((TextView) findViewById(com.my.module.home.R.id.actionbar_title));
        actionbar_right = ((ImageView) findViewById(com.my.module.home.R.id.actionbar_img));
        actionbar_right.setVisibility(View.VISIBLE);
        actionbar_right.setImageResource(R.mipmap.device_details);
        actionbar_right.setOnClickListener(this);
        title_bar.setVisibility(View.GONE);
        mMyBridgeWebView = ((MyBridgeMyWebView) findViewById(R.id.qualerix_bridge_webView));
        load_faild_page = ((RelativeLayout) findViewById(R.id.load_faild_page));
        faild_tip = ((TextView) findViewById(R.id.faild_tip));
        faild_refresh = ((RTextView) findViewById(R.id.faild_refresh));
        faild_back = ((RTextView) findViewById(R.id.faild_back));
        loadfaild_back = ((LinearLayout) findViewById(R.id.loadfaild_back));
        show_loaddialog("加载中...");
    }

    /**
     * Requests storage permission only when write access is not yet granted. The answer arrives in
     * onRequestPermissionsResult.
     */
    public void checkFilePermission(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 如果没有写的权限，就去申请写的权限。会弹出对话框
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Permission list for the storage request. READ comes first, so grantResults[0] in
     * onRequestPermissionsResult refers to it.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Only request code 1 is handled. A missing result, or a first result that is not granted,
     * shows a toast and the screen stays open.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    BaseUtils.showShortToast(this, "您拒绝了授权,导致应用无法正常使用，可以在系统设置中开启读写手机存储权限");
                }
                break;
        }
    }

    private void choose_load() {
        registerJavaForJs();
        registerJsForJava();

        String address_info = SharedPrefsUtil.getInstance().getValue("PageList", address, "");
        // An empty stored value shows the failure panel. Parsing "" then throws, so pathList stays
        // null and nothing is loaded.
        if (address_info.equals("")) {
            loadfaild("获取资源文件地址失败，请稍后重试。");
        }
        JSONArray pathList = null;
        try {
            pathList = new JSONArray(address_info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (pathList != null) {
            String datainfo = "";
            // Takes the first entry whose defaultHtml is true. If no entry has it, datainfo stays
            // empty and the check below shows the failure panel.
            for (int i = 0; i < pathList.length(); i++) {
                try {
                    org.json.JSONObject pathinfo = pathList.getJSONObject(i);
                    if (DateJsonParseStatic.getBoolean(pathinfo.toString(), "defaultHtml")) {
                        datainfo = pathinfo.toString();
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            String pluginPackage = DateJsonParseStatic.getStringDate(datainfo, "pluginPackage");
            String pluginIndex = DateJsonParseStatic.getStringDate(datainfo, "pluginIndex");
            // The file must exist under address/pluginPackage/pluginIndex before loading.
            // Otherwise the failure panel is shown instead of a blank page.
            if (datainfo.equals("") || !PluginManager.getInstance().isWebPathExists(address + "/" + pluginPackage + "/" + pluginIndex)) {
                loadfaild("获取资源文件路径失败，请稍后重试。");
                return;
            }
            String load_path = "file://" + mManagerLocalAdress.getWebjsadress() + "/" + address + "/" + pluginPackage + "/" + pluginIndex;
            LogUtils.i(TAG, "load_path =" + load_path);
            // A plain WebChromeClient is set before loading. WebView needs a chrome client for
            // page features such as JavaScript dialogs.
            mMyBridgeWebView.setWebChromeClient(new WebChromeClient());
            mMyBridgeWebView.loadUrl(load_path);
        }
    }


    /**
     * Reached after an update succeeds. It reloads the page from the newly downloaded files
     * through choose_load.
     */
    private void show_need_kill() {
        choose_load();
    }

    // optionstatu[0] 用于替换未知错误时的提示信息
    private String baseReturnData(int code, Object data, String... optionstatu) {
        JSONObject returnData = new JSONObject();
        String error = ErrorCodeUtils.getErrorStrFromdb(code);
        if (error.length() > 13) {
            LogUtils.i(TAG, "error:" + error.substring(0, 13));
            if (error.substring(0, 13).equals("Unknown Error")) {
                if (optionstatu.length > 0) {
                    error = optionstatu[0];
                }
            }
        }

        returnData.put("code", code);
        returnData.put("data", data);
        returnData.put("message", error);
        return returnData.toString();
    }

    // optionstatu[0] 用于替换未知错误时的提示信息
    private String baseReturnData_serverdata(int code, Object data, String... optionstatu) {
        // Same envelope as baseReturnData but built with org.json, so an org.json object passed as
        // data nests correctly. It also replaces the exact fallback string checked below with the
        // first optional argument.
        org.json.JSONObject returnData = new org.json.JSONObject();
        String error = ErrorCodeUtils.getErrorStrFromdb(code);
        if (error.length() > 13) {
            LogUtils.i(TAG, "error:" + error.substring(0, 13));
            if (error.substring(0, 13).equals("Unknown Error")) {
                if (optionstatu.length > 0) {
                    error = optionstatu[0];
                }
            }
        }

        if (error.equals("未知异常")) {
            if (optionstatu.length > 0) {
                error = optionstatu[0];
            }
        }
        try {
            returnData.put("code", code);
            returnData.put("data", data);
            returnData.put("message", error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnData.toString();
    }


    /**
     * Builds the outgoing {request, params} shape as a fastjson string. SendtoWeb builds the same
     * shape when it calls the page.
     */
    private String baseSendData(String request, JSONObject data) {

        JSONObject sendData = new JSONObject();
        sendData.put("request", request);
        sendData.put("params", data);
        return sendData.toJSONString();
    }


    /**
     * Turns presenter events into subAllEvent topics for the page, and codes not listed are
     * dropped. Code 103 carries an empty iotId, while the others carry this device's iotId. Codes
     * 105 and 106 share the volume topic.
     */
    @Override
    public void getDataFromEvent(QualerixEventBean event) {
        switch (event.code) {
            case 102:
                topic_data_to_web("/app/down/device/sysUpdate", device.getString("iotId"), JSON.toJSONString(event.data));
                break;
            case 103:
                topic_data_to_web("/app/down/device/status", "", JSON.toJSONString(event.data));
                break;
            case 105:
            case 106:
                topic_data_to_web("/app/down/device/SDKVolumeChange", device.getString("iotId"), JSON.toJSONString(event.data));
                break;
            case 108:
                topic_data_to_web("/app/down/device/SDKChannelMessage", device.getString("iotId"), JSON.toJSONString(event.data));
                break;
            case 111:
                topic_data_to_web("/app/down/skill/vui/cardMessage", device.getString("iotId"), JSON.toJSONString(event.data));
                break;
            case 112:
                topic_data_to_web("/app/down/media/SDKMediaEvent", device.getString("iotId"), JSON.toJSONString(event.data));
                break;
        }
    }

    /**
     * The entity data is cast to String, so these untyped callbacks expect the presenter to
     * deliver string data or null.
     */
    @Override
    public void sendvuiDataSuccess(BaseEntity entity) {
        LogPlus.i(TAG, "sendvuiDataSuccess ");
        callBackQualerixH5Data(entity.code, (String) entity.data, entity.message);
    }

    @Override
    public void getCardListFaildOrNoMore() {

    }

    /**
     * Typed results are serialized with fastjson before forwarding, so the page always receives
     * the data as a JSON string.
     */
    @Override
    public void getCardListSuccess(BaseEntity<QualerixCardListBean> entity) {
        LogPlus.i(TAG, "getCardListSuccess ");
        callBackQualerixH5Data(entity.code, JSON.toJSONString(entity.data), entity.message);
    }

    @Override
    public void showSkillHomePage(BaseEntity<MediaHomeV3Data> entity) {
        LogUtils.i(TAG, "back data:" + JSON.toJSONString(entity.data));
        LogPlus.i(TAG, "showSkillHomePage ");
        callBackQualerixH5Data(entity.code, JSON.toJSONString(entity.data), entity.message);
    }

    @Override
    public void getSkillSuccess(BaseEntity<List<SkillBean>> entity) {
        LogPlus.i(TAG, "getSkillSuccess ");

        callBackQualerixH5Data(entity.code, JSON.toJSONString(entity.data), entity.message);
    }

    /**
     * Opens a remote page in a separate activity, passing the url and title extras.
     */
    @Override
    public void toQualerixPage(String url, String title) {
        Intent intent = new Intent(this, QualerixWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void getGroupListSuccess(BaseEntity<MediaListV3Data> entity) {
        LogPlus.i(TAG, "getGroupListSuccess ");
        callBackQualerixH5Data(entity.code, JSON.toJSONString(entity.data), entity.message);
    }

    @Override
    public void getGroupDetailSuccess(BaseEntity<MediaDetailV3Data> entity) {
        LogPlus.i(TAG, "getGroupDetailSuccess ");
        callBackQualerixH5Data(entity.code, JSON.toJSONString(entity.data), entity.message);
    }

    @Override
    public void controlMediaSuccess(BaseEntity<MediaWareControlData> entity) {
        LogPlus.i(TAG, "controlMediaSuccess ");
        callBackQualerixH5Data(entity.code, JSON.toJSONString(entity.data), entity.message);
    }

    @Override
    public void getPlayInfoSucccess(BaseEntity<MediaEventTemplate> entity) {
        LogPlus.i(TAG, "getPlayInfoSucccess ");
        callBackQualerixH5Data(entity.code, JSON.toJSONString(entity.data), entity.message);
    }

    @Override
    public void setCurrentDeviceSuccess() {

    }

    @Override
    public void releaseDeviceSuccess(BaseEntity entity) {
        LogPlus.i(TAG, "releaseDeviceSuccess ");
        callBackQualerixH5Data(entity.code, (String) entity.data, entity.message);
    }

    @Override
    public void addAlarmSuccess(BaseEntity entity) {
        LogPlus.i(TAG, "addAlarmSuccess ");
        callBackQualerixH5Data(entity.code, (String) entity.data, entity.message);
    }

    @Override
    public void deleteAlarmSuccess(BaseEntity entity) {
        LogPlus.i(TAG, "deleteAlarmSuccess ");
        callBackQualerixH5Data(entity.code, (String) entity.data, entity.message);
    }

    @Override
    public void deleteRemindSuccess(BaseEntity entity) {
        LogPlus.i(TAG, "deleteRemindSuccess ");
        callBackQualerixH5Data(entity.code, (String) entity.data, entity.message);
    }

    @Override
    public void updateAlarmSuccess(BaseEntity entity) {
        LogPlus.i(TAG, "updateAlarmSuccess ");
        callBackQualerixH5Data(entity.code, (String) entity.data, entity.message);
    }

    /**
     * A null list is sent as an empty string rather than as JSON null, so the page always receives
     * a string in data.
     */
    @Override
    public void getAlarmListSuccess(BaseEntity<List<SDKAlarm>> entity) {
        LogPlus.i(TAG, "getAlarmListSuccess ");
        if (entity.data != null) {
            callBackQualerixH5Data(entity.code, JSON.toJSONString(entity.data), entity.message);
        } else {
            callBackQualerixH5Data(entity.code, "", entity.message);
        }

    }

    @Override
    public void getRemindListSuccess(BaseEntity<List<SDKRemind>> entity) {
        LogPlus.i(TAG, "getRemindListSuccess ");
        if (entity.data != null) {
            callBackQualerixH5Data(entity.code, JSON.toJSONString(entity.data), entity.message);
        } else {
            callBackQualerixH5Data(entity.code, "", entity.message);
        }
    }

    @Override
    public void getVolumeSuccess(BaseEntity entity) {
        LogPlus.i(TAG, "getVolumeSuccess ");
        callBackQualerixH5Data(entity.code, (String) entity.data, entity.message);
    }

    @Override
    public void changeDeviceVolumeSuccess(BaseEntity entity) {
        LogPlus.i(TAG, "changeDeviceVolumeSuccess ");
        callBackQualerixH5Data(entity.code, (String) entity.data, entity.message);
    }

    @Override
    public void getSysSuccess(BaseEntity entity) {
        LogPlus.i(TAG, "getSysSuccess ");
        callBackQualerixH5Data(entity.code, (String) entity.data, entity.message);
    }

    @Override
    public void getCurrentDeviceSuccess(BaseEntity<SDKDevice> entity) {
        LogPlus.i(TAG, "getCurrentDeviceSuccess ");
        callBackQualerixH5Data(entity.code, JSON.toJSONString(entity.data), entity.message);
    }

    @Override
    public void setNickNameSuccess(BaseEntity<String> entity) {
        LogPlus.i(TAG, "setNickNameSuccess ");
        callBackQualerixH5Data(entity.code, entity.data, entity.message);
    }

    @Override
    public void setDeviceNickPrefixCallBack(BaseEntity entity) {
        LogPlus.i(TAG, "setDeviceNickPrefixCallBack ");
        callBackQualerixH5Data(entity.code, (String) entity.data, entity.message);
    }

    @Override
    public void showlistData(BaseEntity<List<SDKDevice>> entity) {
        LogPlus.i(TAG, "showlistData ");
        callBackQualerixH5Data(entity.code, JSON.toJSONString(entity.data), entity.message);
    }

    /**
     * The org.json result is sent as its string form, and a null result becomes an empty string.
     */
    @Override
    public void pingDeviceSuccess(BaseEntity<org.json.JSONObject> entity) {
        LogPlus.i(TAG, "pingDeviceSuccess ");
        if (entity.data != null) {
            callBackQualerixH5Data(entity.code, entity.data.toString(), entity.message);
        } else {
            callBackQualerixH5Data(entity.code, "", entity.message);
        }
    }

    /**
     * Answers the platform "6" request through the callback stored by dealQualerixData, and does
     * nothing if no such request has been made. A "timeout" message is turned into code 200 with
     * the timeout text as data. Its optional argument only replaces the message when code 200 has
     * no known text.
     */
    private void callBackQualerixH5Data(int code, String data, String message) {
        LogPlus.i(TAG, "callBackQualerixH5Data ");
        if (qualerixRequestCallBackFun != null) {
            LogPlus.i(TAG, "qualerix callback data code : " + code + " data : " + data + " message : " + message);
            if ("timeout".equals(message)) {
                qualerixRequestCallBackFun.onCallBack(baseReturnData_serverdata(200, "连接服务器超时", "如果超时，不进行弹窗提示"));
            } else {
                qualerixRequestCallBackFun.onCallBack(baseReturnData_serverdata(code, data, message));
            }
        }
    }

    @Override
    public void getNightModelSuccess(BaseEntity<NightModeBean> entity) {
        LogPlus.i(TAG, "getNightModelSuccess ");
        if (entity.data == null) {
            callBackQualerixH5Data(entity.code, "", entity.message);
        } else {
            callBackQualerixH5Data(entity.code, JSON.toJSONString(entity.data), entity.message);
        }
    }

    @Override
    public void updataNightModelSuccess(BaseEntity entity) {
        LogPlus.i(TAG, "updataNightModelSuccess ");
        callBackQualerixH5Data(entity.code, (String) entity.data, entity.message);
    }

    @Override
    public void getLocationSuccess(BaseEntity<RKDeviceLocation> entity) {
        LogPlus.i(TAG, "getLocationSuccess ");
        callBackQualerixH5Data(entity.code, JSON.toJSONString(entity.data), entity.message);
    }

    @Override
    public void updateLocationSuccess(BaseEntity<RKDeviceLocation> entity) {
        LogPlus.i(TAG, "updateLocationSuccess ");
        callBackQualerixH5Data(entity.code, JSON.toJSONString(entity.data), entity.message);
    }

    /**
     * Acts only on the newly checked button. In a RadioGroup the previously checked button also
     * fires with checked false, and that call is ignored.
     */
    @OnCheckedChanged({R.id.rb_main, R.id.rb_home, R.id.rb_mine, R.id.rb_message, R.id.rb_skill})
    public void changeRadioSelect(CompoundButton button, boolean checked) {
        if (checked) {
            switch (button.getId()) {
                case R.id.rb_main:
                    setIndexSelected("mainPage");
                    break;
                case R.id.rb_home:
                    setIndexSelected("homePage");
                    break;
                case R.id.rb_mine:
                    setIndexSelected("minePage");
                    break;
                case R.id.rb_message:
                    setIndexSelected("messagePage");
                    break;
                case R.id.rb_skill:
                    setIndexSelected("skillPage");
                    break;
                default:
                    setIndexSelected("mainPage");
                    break;
            }
        }
    }

    /**
     * "mainPage", "minePage" and "messagePage" are sent to the local bridge page as loadUrl
     * signals. "homePage" and "skillPage" load fixed remote URLs in demoWebview. Any other value
     * does nothing.
     */
    private void setIndexSelected(String index) {
        switch (index) {
            case "mainPage":
                loadPage("mainPage");
                break;
            case "homePage":
                loadQualerixPage("https://s.rokidcdn.com/homebase/tob/index.html#/homes/index?theme=default");
                break;
            case "skillPage":
                loadQualerixPage("https://skill.qualerix.com/storev2");
                break;

            case "minePage":
                loadPage("minePage");
                break;
            case "messagePage":
                loadPage("messagePage");
                break;
        }
    }

    /**
     * Shows the title bar the first time the page calls one of the device or server handlers. It
     * stays as it is if the page already controlled it through a titleBar signal.
     */
    private void needshowTitle() {
        if (!getWebFirstRequest) {
            title_bar.setVisibility(View.VISIBLE);
            getWebFirstRequest = true;
        }
    }

    /**
     * Ignores calls with no pluginKey, in which case the page gets no reply. A plugin already on
     * disk is answered with 200 at once. Otherwise its key goes into reloadAdddress and the
     * download starts, and the finish event in Event answers the page later.
     */
    private void dealLoadPlugin(String params) {
        String plugin = DateJsonParseStatic.getStringDate(params, "pluginKey");
        if (plugin.equals("")) {
            return;
        }

        if (PluginManager.getInstance().isWebPathExists(plugin)) {
            LogUtils.i(TAG, "source exist");
            if (functionLoadPlugin != null) {
                functionLoadPlugin.onCallBack(baseReturnData(200, ""));
            }
            PluginManager.getInstance().getPluginDownloadPath(plugin);
        } else {
            reloadAdddress = plugin;
            PluginManager.getInstance().checkPathAndDownload(plugin);
        }

    }

    /**
     * Registers the named handlers the local page calls. Most handlers split the raw message with
     * solve_data into params and request and reply with a code/data/message envelope. Handlers
     * that wait on servers post their reply through mHandler.
     */
    private void registerJavaForJs() {

        mMyBridgeWebView.registerHandler("loadPlugin", new MyBridgeHandlerImp() {

            @Override
            public void handler(final String data, MyCallBackFunction function) {
                LogUtils.i(TAG, "handler = debugPing, data from web = " + data);
                // The stored function is answered either at once by dealLoadPlugin or later by the
                // plugin finish event.
                solve_data solvedata = new solve_data(data);
                String params = solvedata.getParams();
                functionLoadPlugin = function;
                dealLoadPlugin(params);
            }
        });

        // Echoes the "input" field of params back as data with code 200. Like the other device
        // handlers, it also reveals the title bar on first use.
        mMyBridgeWebView.registerHandler("debugPing", new MyBridgeHandlerImp() {

            @Override
            public void handler(final String data, MyCallBackFunction function) {
                LogUtils.i(TAG, "handler = debugPing, data from web = " + data);
                needshowTitle();
                solve_data solvedata = new solve_data(data);
                String params = solvedata.getParams();
                Object output = mDateJsonParse.getObject(params, "input");
                function.onCallBack(baseReturnData(200, output));
            }
        });

        mMyBridgeWebView.registerHandler("getDeviceInfo", new MyBridgeHandlerImp() {

            @Override
            public void handler(final String data, MyCallBackFunction function) {
                LogUtils.i(TAG, "handler = getDeviceInfo, data from web = " + data);
                needshowTitle();
                LogUtils.i(TAG, "devicedata old data:" + allDeviceData);
                // Returns the parsed allDeviceData extra unchanged, wrapped in a 200 envelope.
                function.onCallBack(baseReturnData(200, allDeviceData));
            }
        });

        // Replies with platform, environment, tenant, version, app name, app key and project
        // fields gathered from AppMessage, AppInfoConstans and shared preferences.
        mMyBridgeWebView.registerHandler("getAppInfo", new MyBridgeHandlerImp() {

            @Override
            public void handler(final String data, MyCallBackFunction function) {
                LogUtils.i(TAG, "handler = getAppInfo, data from web = " + data);
                solve_data solvedata = new solve_data(data);
                String params = solvedata.getParams();
                String request = solvedata.getRequest();

                String packname = "";
                AppMessage message = AppMessage.getInstance(QualerixWebControlActivity.this);
                packname = message.getPackageNameAndAppName(QualerixWebControlActivity.this);
                String tenantCode = "lorlara";
                // The tenant code depends on which entry of MultData.PackageNameList matches the
                // package name. Entries 0, 1 and 2 each set their own code, entry 3 keeps the
                // initial value, and any other package gets an empty code.
                if (packname.equals(MultData.PackageNameList[0])) {
                    tenantCode = "lorlara";
                } else if (packname.equals(MultData.PackageNameList[1])) {
                    tenantCode = "scsc";
                } else if (packname.equals(MultData.PackageNameList[2])) {
                    tenantCode = "default";
                } else if (!packname.equals(MultData.PackageNameList[3])) {
                    tenantCode = "";
                }

                String appVersion = AppMessage.getInstance(QualerixWebControlActivity.this).getVersionName();
                org.json.JSONObject appinfo = new org.json.JSONObject();
                try {
                    appinfo.put("platform", "android");
                    appinfo.put("envType", "release");
                    appinfo.put("tenantCode", tenantCode);
                    appinfo.put("appVersion", appVersion);
                    appinfo.put("appName", AppMessage.getInstance(QualerixWebControlActivity.this).getAppName(QualerixWebControlActivity.this));
                    appinfo.put("appKey", AppInfoConstans.getAPPKEY(QualerixWebControlActivity.this));
                    // lorlaraKey is filled from the same AppInfoConstans key as appKey, so the two
                    // fields always match.
                    appinfo.put("lorlaraKey", AppInfoConstans.getAPPKEY(QualerixWebControlActivity.this));
                    appinfo.put("proId", SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", ""));
                    // proType is "0" when SecondCommonInfo reports the project type as true, and
                    // "1" otherwise.
                    appinfo.put("proType", SecondCommonInfo.getProjectType() ? "0" : "1");
                    appinfo.put("zoneId", SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                function.onCallBack(baseReturnData_serverdata(200, appinfo));
            }
        });


        // Forwards the whole raw bridge message, not just params, to UserDeviceServer. On success,
        // the server's data field is parsed and returned with code 200. On failure, the server's
        // status, data and message are returned.
        mMyBridgeWebView.registerHandler("getDeviceStatus", new MyBridgeHandlerImp() {

            @Override
            public void handler(final String data, MyCallBackFunction function) {
                LogUtils.i(TAG, "handler = getDeviceStatus, data from web = " + data);
                solve_data solvedata = new solve_data(data);
                String params = solvedata.getParams();
                String request = solvedata.getRequest();
                needshowTitle();
                UserDeviceServer.getInstance().getDeviceStatus(data, new UserDeviceServerCallBack() {
                    @Override
                    public void reqsuccess(int statues, String data) {
                        LogUtils.i(TAG, "getDeviceStatus, data from server:" + data);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // data here is the server response passed to reqsuccess, which
                                // shadows the outer bridge message.
                                Object params2 = JSONObject.parse(mDateJsonParse.getStringDate(data, "data"));
                                function.onCallBack(baseReturnData(200, params2));
                            }
                        });
                    }

                    @Override
                    public void reqfaild(int statues, String result) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // In the failure path, data still refers to the outer bridge
                                // message, because the callback parameter is named result.
                                upLoadWebData("getDeviceStatus", data, statues, result);
                                Object datainfo = mDateJsonParse.getObject(result, "data");
                                String message = mDateJsonParse.getStringDate(result, "message");
                                function.onCallBack(baseReturnData(statues, datainfo, message));
                            }
                        });
                    }
                });
            }
        });

        // Sends the raw bridge message to invokeDeviceService unless params.identifier is
        // "SendOpenOrder". That identifier is answered with code 500 and no request is made.
        mMyBridgeWebView.registerHandler("invokeDeviceService", new MyBridgeHandlerImp() {

            @Override
            public void handler(final String data, MyCallBackFunction function) {
                LogUtils.i(TAG, "handler = invokeDeviceService, data from web = " + data);
                solve_data solvedata = new solve_data(data);
                String params = solvedata.getParams();
                String request = solvedata.getRequest();
                String identifier = mDateJsonParse.getStringDate(params, "identifier");
                needshowTitle();
                if (!identifier.equals("SendOpenOrder")) {
                    UserDeviceServer.getInstance().invokeDeviceService(data, new UserDeviceServerCallBack() {
                        @Override
                        public void reqsuccess(int statues, String data) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // On success, the server response is passed through as is,
                                    // without the code/data/message wrapper the other handlers
                                    // add.
                                    function.onCallBack(data);
                                }
                            });
                        }

                        @Override
                        public void reqfaild(int statues, String result) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    upLoadWebData("invokeDeviceService", data, statues, result);
                                    Object datainfo = mDateJsonParse.getObject(result, "data");
                                    String message = mDateJsonParse.getStringDate(result, "message");
                                    function.onCallBack(baseReturnData(statues, datainfo, message));
                                }
                            });
                        }
                    });
                } else {
                    function.onCallBack(baseReturnData(500, "server error"));
                }
            }
        });

        // Routes a page request to one of four paths. A non-JSON Content-Type goes as multipart
        // form if it is multipart, and any other type is rejected with -1. Platform "6" goes to
        // the presenter. A non-empty apiVersion uses reqserverwithjson2. Everything else uses
        // reqserverwithjson with needAuth.
        mMyBridgeWebView.registerHandler("getServerData", new MyBridgeHandlerImp() {

            @Override
            public void handler(final String data, MyCallBackFunction function) {
                LogUtils.i(TAG, "handler = getServerData, data from web = " + data);
                needshowTitle();
                solve_data solvedata = new solve_data(data);
                String params = solvedata.getParams();
                String request = solvedata.getRequest();

                //从请求中提取参数
                String url = mDateJsonParse.getStringDate(request, "url");
                String api = mDateJsonParse.getStringDate(request, "api");
                boolean isFullUrl = mDateJsonParse.getBoolean(request, "isFullUrl");
                String needAuth = mDateJsonParse.getStringDate(request, "needAuth");
                String platform = mDateJsonParse.getStringDate(request, "platform");
                String apiVersion = mDateJsonParse.getStringDate(request, "apiVersion");
                // needAuth defaults to "true" when the request leaves it out.
                if (needAuth.equals("")) {
                    needAuth = "true";
                }

                LogUtils.i(TAG, "api 111 : " + api);

                String server_address = "";
                // api is used as the path when url is absent. isFullUrl then chooses which of the
                // two Configuration address builders wraps it.
                if (url == null || url.equals("")) {
                    url = api;
                }
                if (isFullUrl) {
                    server_address = Configuration.pubAddAddressNoRest(url);
                } else {
                    server_address = Configuration.pubAddAddress(url);
                }
                String contentType = mDateJsonParse.getStringDate(request, "Content-Type");

                if (contentType != null && !contentType.equals("") && !contentType.equals("application/json")) {
                    if (contentType.equals("multipart/form-data")) {
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        JSONObject jsonObject = (JSONObject) JSONObject
                                .parse(params);
                        // Each top-level field of params becomes one text form part, with
                        // non-string values turned into strings by String.valueOf. For example,
                        // {"a":1} becomes the part a=1.
                        for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                            builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                        MultipartBody multipartBody = builder.build();
                        UserDeviceServer.getInstance().reqserverwithoutformdata(server_address, multipartBody, new UserDeviceServerCallBack() {
                            @Override
                            public void reqsuccess(int statues, String data) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object object = mDateJsonParse.getObject(data, "data");
                                        String message = mDateJsonParse.getStringDate(data, "message");
                                        function.onCallBack(baseReturnData_serverdata(statues, object, message));
                                    }
                                });
                            }

                            @Override
                            public void reqfaild(int statues, String result) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        upLoadWebData("getServerData", data, statues, result);
                                        Object datainfo = mDateJsonParse.getObject(result, "data");
                                        String message = mDateJsonParse.getStringDate(result, "message");
                                        function.onCallBack(baseReturnData(statues, datainfo, message));
                                    }
                                });
                            }
                        });
                    } else {
                        // A Content-Type other than JSON or multipart form is refused with code
                        // -1, and no request is sent.
                        function.onCallBack(baseReturnData_serverdata(-1, "传入非法参数"));
                    }
                } else if (platform.equals("6")) {
                    //处理若琪数据
                    dealQualerixData(api, params, function);

                } else if (!apiVersion.equals("")) {
                    //处理特殊的版本请求
                    UserDeviceServer.getInstance().reqserverwithjson2(server_address, params, new UserDeviceServerCallBack() {
                        @Override
                        public void reqsuccess(int statues, String data) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Object object = mDateJsonParse.getObject(data, "data");
                                    String message = mDateJsonParse.getStringDate(data, "message");
                                    LogUtils.i(TAG, "getServerData success return data:" + baseReturnData_serverdata(statues, object, message));
                                    function.onCallBack(baseReturnData_serverdata(statues, object, message));
                                }
                            });
                        }

                        @Override
                        public void reqfaild(int statues, String result) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    upLoadWebData("getServerData", data, statues, result);
                                    Object datainfo = mDateJsonParse.getObject(result, "data");
                                    String message = mDateJsonParse.getStringDate(result, "message");
                                    LogUtils.i(TAG, "getServerData falid return data:" + baseReturnData_serverdata(statues, datainfo, result));
                                    function.onCallBack(baseReturnData_serverdata(statues, datainfo, message));
                                }
                            });
                        }
                    }, apiVersion);
                } else {
                    // The default path sends params as JSON to the built address, with this
                    // activity as context and needAuth as given or defaulted.
                    UserDeviceServer.getInstance().reqserverwithjson(QualerixWebControlActivity.this, needAuth, server_address, params, new UserDeviceServerCallBack() {
                        @Override
                        public void reqsuccess(int statues, String data) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Object object = mDateJsonParse.getObject(data, "data");
                                    String message = mDateJsonParse.getStringDate(data, "message");
                                    LogUtils.i(TAG, "getServerData success return data:" + baseReturnData_serverdata(statues, object, message));
                                    function.onCallBack(baseReturnData_serverdata(statues, object, message));
                                }
                            });
                        }

                        @Override
                        public void reqfaild(int statues, String result) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    upLoadWebData("getServerData", data, statues, result);
                                    Object datainfo = mDateJsonParse.getObject(result, "data");
                                    String message = mDateJsonParse.getStringDate(result, "message");
                                    LogUtils.i(TAG, "getServerData falid return data:" + baseReturnData_serverdata(statues, datainfo, result));
                                    function.onCallBack(baseReturnData_serverdata(statues, datainfo, message));
                                }
                            });
                        }
                    });
                }
            }
        });

        // Handles signals from the page and always replies with 200. For "titleBar", the
        // visibility is set from params.needShow, and getWebFirstRequest is marked so
        // needshowTitle will not override the page's choice later. Other signal types are
        // acknowledged without acting.
        mMyBridgeWebView.registerHandler("nativeSignal", new MyBridgeHandlerImp() {

            @Override
            public void handler(final String data, MyCallBackFunction function) {
                LogUtils.i(TAG, "handler = nativeSignal, data from web = " + data);
                solve_data solvedata = new solve_data(data);
                String params = solvedata.getParams();
                String request = solvedata.getRequest();
                String type = mDateJsonParse.getStringDate(request, "signalType");
                switch (type) {
                    case "titleBar":
                        boolean isShow = mDateJsonParse.getBoolean(params, "needShow");
                        getWebFirstRequest = true;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                title_bar.setVisibility(isShow ? View.VISIBLE : View.GONE);
                            }
                        });
                        break;
                }
                function.onCallBack(baseReturnData_serverdata(200, ""));
            }
        });


        // Key-value storage for the page in the "share_data" preferences. For insert, update,
        // delete and select, the key must start with "web-". For example, "web-theme" is accepted,
        // while "abc" or "theme" gets -1. The reply echoes key and value, and select returns the
        // stored value or "".
        mMyBridgeWebView.registerHandler("nativeStorage", new MyBridgeHandlerImp() {

            @Override
            public void handler(final String data, final MyCallBackFunction function) {
                LogUtils.i(TAG, "handler = nativeStorage, data from web = " + data);
                solve_data solvedata = new solve_data(data);
                String params = solvedata.getParams();
                String request = solvedata.getRequest();
                String type = mDateJsonParse.getStringDate(request, "storageType");
                String operation = mDateJsonParse.getStringDate(request, "operationType");
                org.json.JSONObject returnobject = new org.json.JSONObject();
                if (type.equals("lightData")) {
                    String lightStorageKey = mDateJsonParse.getStringDate(params, "key");
                    String lightStorageValue = mDateJsonParse.getStringDate(params, "value");
                    // Other operation names skip the key check and fall through the switch without
                    // storing anything, but still get 200 with the given key and value.
                    if (operation.equals("insert") || operation.equals("update") || operation.equals("delete") || operation.equals("select")) {
                        if (lightStorageKey.length() < 4) {
                            function.onCallBack(baseReturnData_serverdata(-1, "传入非法参数"));
                            return;
                        } else {
                            if (!lightStorageKey.substring(0, 4).equals("web-")) {
                                function.onCallBack(baseReturnData_serverdata(-1, "传入非法参数"));
                                return;
                            }
                        }
                    }
                    switch (operation) {
                        case "insert":
                            SharedPrefsUtil.getInstance().putValue("share_data", lightStorageKey, lightStorageValue);
                            break;
                        case "delete":
                            SharedPrefsUtil.getInstance().removeData("share_data", lightStorageKey);
                            break;
                        case "update":
                            SharedPrefsUtil.getInstance().putValue("share_data", lightStorageKey, lightStorageValue);
                            break;

                        case "select":
                            lightStorageValue = SharedPrefsUtil.getInstance().getValue("share_data", lightStorageKey, "");
                            break;
                    }
                    try {
                        returnobject.put("key", lightStorageKey);
                        returnobject.put("value", lightStorageValue);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A storageType other than "lightData" is answered with 200 and an empty object.
                function.onCallBack(baseReturnData_serverdata(200, returnobject));
            }
        });

        registerNativeutils();
    }

    /**
     * Registers the UI helper handlers. Unlike the handlers above, these read their fields
     * straight from the raw message instead of from solve_data params.
     */
    private void registerNativeutils() {
        mMyBridgeWebView.registerHandler("showInputDialog", new MyBridgeHandlerImp() {

            @Override
            public void handler(final String data, MyCallBackFunction function) {
                LogUtils.i(TAG, "handler = showInputDialog, data from web = " + data);
                String title = mDateJsonParse.getStringDate(data, "title");
                String message = mDateJsonParse.getStringDate(data, "message");
                String inputHint = mDateJsonParse.getStringDate(data, "inputHint");
                String cancelButtonName = mDateJsonParse.getStringDate(data, "cancelButtonName");
                String confirmButtonName = mDateJsonParse.getStringDate(data, "confirmButtonName");
                // The dialog is opened only while the activity is not finishing. If it is, the
                // page gets no reply.
                if (!isFinishing()) {
                    // The entered text comes back as inputData in a 200 envelope, posted to the
                    // main thread before the callback runs.
                    mDialogUtils.pubinput_dialog(title, message, inputHint, cancelButtonName, confirmButtonName, new InputDialogCallback() {
                        @Override
                        public void inputdialogcallback(String inputdata) {
                            JSONObject inputdatastring = new JSONObject();
                            inputdatastring.put("inputData", inputdata);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(200, inputdatastring));
                                }
                            });

                        }
                    });
                }
            }
        });

        mMyBridgeWebView.registerHandler("showToast", new MyBridgeHandlerImp() {

            @Override
            public void handler(final String data, MyCallBackFunction function) {
                LogUtils.i(TAG, "handler = showToast, data from web = " + data);
                String message = mDateJsonParse.getStringDate(data, "message");
                BaseUtils.showShortToast(QualerixWebControlActivity.this, message);
                function.onCallBack(baseReturnData(200, ""));
            }
        });
        // A non-empty message opens or updates the loading dialog, and an empty or missing one
        // closes it. Either way the reply is 200.
        mMyBridgeWebView.registerHandler("showLoading", new MyBridgeHandlerImp() {

            @Override
            public void handler(final String data, MyCallBackFunction function) {
                LogUtils.i(TAG, "handler = showLoading, data from web = " + data);
                String message = mDateJsonParse.getStringDate(data, "message");
                if (message != null && !message.equals("")) {
                    show_loaddialog(message);
                } else {
                    dis_miss_loaddialog();
                }

                function.onCallBack(baseReturnData(200, ""));
            }
        });

        // The dialog is kept in webuseSweetAlertDialog for onDestroy. Confirm replies with
        // inputData "confirm", and cancel replies with an empty object, so the page tells them
        // apart by whether inputData is present.
        mMyBridgeWebView.registerHandler("showDialog", new MyBridgeHandlerImp() {

            @Override
            public void handler(final String data, final MyCallBackFunction function) {
                LogUtils.i(TAG, "handler = showDialog, data from web = " + data);
                String title = mDateJsonParse.getStringDate(data, "title");
                String message = mDateJsonParse.getStringDate(data, "message");
                String cancelButtonName = mDateJsonParse.getStringDate(data, "cancelButtonName");
                String confirmButtonName = mDateJsonParse.getStringDate(data, "confirmButtonName");
                String messageType = mDateJsonParse.getStringDate(data, "messageType");
                if (!isFinishing()) {
                    webuseSweetAlertDialog = mSweetAlertDialogUtils.choose_dialog_pub(messageType, title, message, confirmButtonName, cancelButtonName, new SweetAlertDialogCallback() {
                        @Override
                        public void click_confirm() {
                            JSONObject inputdatastring = new JSONObject();
                            inputdatastring.put("inputData", "confirm");
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(200, inputdatastring));
                                }
                            });
                        }

                        @Override
                        public void click_cancel() {
                            JSONObject inputdatastring = new JSONObject();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    function.onCallBack(baseReturnData(200, inputdatastring));
                                }
                            });
                        }
                    });
                }
            }
        });

        // Replies before calling finish, so the page receives its answer while the bridge is still
        // alive.
        mMyBridgeWebView.registerHandler("finishActivity", new MyBridgeHandlerImp() {

            @Override
            public void handler(final String data, MyCallBackFunction function) {
                LogUtils.i(TAG, "handler = showToast, data from web = " + data);
                function.onCallBack(baseReturnData(200, ""));
                finish();
            }
        });
    }

    private void sendBackflagtoweb() {
        sendNativeSignal();
    }

    /**
     * Back is not passed to the system. The key closes the loading dialog and sends a "back"
     * signal to the page, which decides whether to navigate or call finishActivity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            dis_miss_loaddialog();
            sendBackflagtoweb();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Wraps a topic for the page's subAllEvent handler as {topic, iotId, data}. data must be a
     * JSON string, because it is cast to String and parsed back into an object. The page's reply
     * is only logged.
     */
    private void topic_data_to_web(String topic, String iotid, Object data) {

        JSONObject topicdata = new JSONObject();
        topicdata.put("topic", topic);
        topicdata.put("iotId", iotid);
        topicdata.put("data", JSONObject.parse((String) data));
        LogUtils.i(TAG, "topic_data_to_web：" + topicdata.toString());
        mMyBridgeWebView.callHandler(
                "subAllEvent"
                , topicdata.toString()
                , new MyCallBackFunction() {

                    @Override
                    public void onCallBack(String data) {
                        LogUtils.i(TAG, "来自web的回传数据：" + data);
                    }

                }
        );
    }

    /**
     * Sends {signalType:"back"} with empty params to the page's nativeSignal handler. The reply is
     * only logged.
     */
    private void sendNativeSignal() {

        JSONObject request = new JSONObject();
        request.put("signalType", "back");
        SendtoWeb("nativeSignal", request, new JSONObject(), new Webjsbridgecallbackdata() {
            @Override
            public void callbackdata(String data) {
                LogUtils.i(TAG, "来自sendNativeSignal的回传数据：" + data);
            }
        });
    }

    /**
     * Switches to the bridge view and asks the local page to navigate to the named page through a
     * loadUrl signal. The native side does not load any file here.
     */
    private void loadPage(String page) {
        demoWebview.setVisibility(View.GONE);
        mMyBridgeWebView.setVisibility(View.VISIBLE);
        JSONObject request = new JSONObject();
        request.put("signalType", "loadUrl");
        JSONObject params = new JSONObject();
        params.put("pageUrl", page);
        SendtoWeb("nativeSignal", request, params, new Webjsbridgecallbackdata() {
            @Override
            public void callbackdata(String data) {
                LogUtils.i(TAG, "来自sendNativeSignal的回传数据：" + data);
            }
        });
    }


    /**
     * Shows demoWebview and loads the remote URL there, leaving the bridge page loaded but hidden.
     */
    private void loadQualerixPage(String url) {
        demoWebview.setVisibility(View.VISIBLE);
        mMyBridgeWebView.setVisibility(View.GONE);
        demoWebview.loadUrl(url);

    }

    /**
     * Calls a page handler with the envelope {request, params} serialized by fastjson. The page's
     * reply is logged and then passed to callbackdata.
     */
    private void SendtoWeb(String interfacename, Object request, Object params, final Webjsbridgecallbackdata callbackdata) {

        JSONObject senddata = new JSONObject();
        senddata.put("request", request);
        senddata.put("params", params);
        LogUtils.i(TAG, "sendtoweb interfacename:" + interfacename + "  senddata:" + senddata);
        mMyBridgeWebView.callHandler(
                interfacename
                , senddata.toJSONString()
                , new MyCallBackFunction() {

                    @Override
                    public void onCallBack(String data) {
                        LogUtils.i(TAG, "来自web的回传数据：" + data);
                        callbackdata.callbackdata(data);
                    }

                }
        );
    }

    /**
     * Timer hook that posts INIT_DEVICE_MODEL_TIMEOUT to the main-thread handler.
     */
    @Override
    public void timer_task() {
        BaseUtils.sendMessage(handler, INIT_DEVICE_MODEL_TIMEOUT, "");
    }


    /**
     * Catches bridge messages sent to names that have no registered handler, replying with a fixed
     * acknowledgement string.
     */
    private void registerJsForJava() {

        mMyBridgeWebView.setDefaultHandler(new MyBridgeHandlerImp() {

            @Override
            public void handler(String data, MyCallBackFunction function) {
                LogUtils.i(TAG, "DefaultHandler接收全部来自web的数据：" + data);
                function.onCallBack("DefaultHandler收到Web发来的数据，回传数据给你");
            }

        });
    }

    /**
     * Opens the details screen, passing the current UserDevicesBean under "device_message".
     */
    private void toDeviceDetail() {
        Intent toDeviceDetails = new Intent(QualerixWebControlActivity.this, DeviceDetailsActivity.class);
        toDeviceDetails.putExtra("device_message", mUserDevicesBean);
        startActivity(toDeviceDetails);
    }

    /**
     * The title back button sends the "back" signal like the hardware key. The right icon opens
     * device details, and the failure panel's back control closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.my.module.home.R.id.actionbar_back:
                sendBackflagtoweb();
                break;
            case com.my.module.home.R.id.actionbar_img:
                toDeviceDetail();
                break;
            case R.id.loadfaild_back:
                finish();
                break;
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {

    }


    /**
     * Stores the page's callback before handing the request to QualerixControlCenter. The
     * presenter's later result is then delivered to that callback through callBackQualerixH5Data.
     */
    private void dealQualerixData(String api, String params, MyCallBackFunction function) {
        qualerixRequestCallBackFun = function;
        QualerixControlCenter.dealCenter(api, params, mPresenter);
    }

    private void upLoadWebData(String method, String url, int error, String msg) {
    }

}
