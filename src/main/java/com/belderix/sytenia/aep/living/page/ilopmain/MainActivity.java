/*
 * Builds and drives the app's main screen: a bottom tab bar whose tab set depends on the packaged
 * app name and on the tab list saved with the login info, plus an update check, a floating
 * online-service button and a storage permission request for logging. onCreate fills five parallel
 * lists (names, tags, fragment classes, selected and unselected icons), and checkSiType turns them
 * into FragmentTabHost tabs, so index i in every list always describes the same tab. Tab switches
 * arrive from the tab listener and from EventBus events; both go through setCurrentTab, which
 * records nowTab and swaps icons. The update check fetches server version info on a background
 * thread and hands it to a main-thread Handler, which runs check_version.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.norvidor.datapassthroughv2.SmartCtrlUtils;
import com.brarovel.multichannepackaging.AppInfoConstans;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.brarovel.multichannepackaging.MultData;
import com.lorlara.module.login.view.activity.LoginActivity;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.constant.AppContant;
import com.sytenia.smarthome.zl_bg_project.views.activitys.BananH5Activity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewBindAndUseActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.OnlineServiceBananH5Activity;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.OnRefreshViewManager;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.service.UserService;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.DialogUtils;
import com.belderix.sytenia.aep.living.utils.ManageLocal;
import com.belderix.sytenia.aep.living.utils.ManageLocalCallBack;
import com.belderix.sytenia.aep.living.utils.ManagerLocalAdress;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogUtils;
import com.belderix.sytenia.aep.living.utils.UpdateInfo;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate.DownLoadUtils;
import com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate.DownloadApk;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.SystemUtil;
import com.belderix.sytenia.aep.living.view.FragmentTabHost;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventChangeTab;
import com.belderix.sytenia.aep.utils.EventMainBackPress;
import com.belderix.sytenia.aep.utils.EventRefreshScene;
import com.belderix.sytenia.aep.utils.EventSetTab;
import com.belderix.sytenia.aep.utils.EventTabBarShow;
import com.belderix.sytenia.aep.utils.TabType;
import com.my.mymvvm.base.utils.ActivityStackManager;
import com.my.mymvvm.common.proxy.TouchProxyHelper;
import com.my.mymvvm.common.proxy.old_smart.LoginUserInfo;
import com.quarobex.OldSmartTouchHelper;
import com.ruffian.library.RTextView;
import com.tencent.bugly.crashreport.CrashReport;

import dagger.hilt.android.AndroidEntryPoint;

import io.synevia.sdk.fog.helper.Configuration;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import library.common.log.FLogger;
import library.common.other.SharedPrefsUtil;
import library.common.util.TextUtil;
import library.common.util.glide.GlideUtil;
import library.common.view.FloatingLayer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance.
     */
    public static MainActivity activity;
    public static final int REQUEST_EXTERNAL_STORAGE = 113;
    /**
     * Public string keys; CHANGETABCOMMON is not read in this class, while the other two pick the
     * action in onResumeDeviceFragment.
     */
    static public String CHANGETABCOMMON = "changeTabCommon";
    static public String DeviceFragmenetRefresh = "outRefresh";
    static public String DeviceFragmenetChangeHome = "outChangeHome";
    public SweetAlertDialogUtils mSweetAlertDialogUtils;
    private String TAG = "MainActivity";
    private UpdateInfo mUpdateInfo;
    private DateJsonParse mDateJsonParse;
    private LayoutInflater layoutInflater;
    private Fog fog;
    private Handler mHandler = new Handler();
    /**
     * Message code that the update callback sends to handler to trigger check_version.
     */
    private static final int GET_APP_INFO_SUCCESS = 0x01F4;
    private FrameLayout main_frame;
    private FragmentTabHost mTabHost;
    /**
     * Tag of the selected tab. onKeyDown reads it to decide how the back key behaves.
     */
    private String nowTab = "";//用于保存当前标识
    /**
     * The five lists are parallel: the entries at index i give tab i its label, tag, fragment
     * class, selected icon and unselected icon. Icon entries are either an Integer drawable
     * resource or a String image URL.
     */
    List<String> typeNames = new ArrayList<>();
    List<String> tabTypes = new ArrayList<>();
    List<Class> fragments = new ArrayList<>();
    List<Object> mSelectDrawables = new ArrayList<>();
    List<Object> unSelectDrawables = new ArrayList<>();
    protected MyDatabaseManager mMyDatabaseManager;
    /**
     * Requested together when write permission is missing; grantResults[0] in
     * onRequestPermissionsResult therefore refers to WRITE_EXTERNAL_STORAGE.
     */
    protected String[] PERMISSIONS_STORAGE = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };
    /**
     * Default tab set. It stays empty unless the package/app name matches one of the first four
     * PackageNameList entries, and then the lists get no default entries.
     */
    private TabType.TabTypeEnum[] values = new TabType.TabTypeEnum[0];

    @Override
    protected void onCreate(Bundle paramBundle) {
        // Removes the login screen from the activity stack now that the main screen is opening.
        ActivityStackManager.INSTANCE.finishActivity(LoginActivity.class);
        //主界面多渠道打包的 包名 和 參數 的設置
        String mPackageNameAndAppName = AppMessage.getInstance(this).getPackageNameAndAppName(this);
        // Picks the tab set by packaged name. Only PackageNameList[0] gets the DISCOVER tab, so it
        // has four tabs; the other three matches have three.
        if (mPackageNameAndAppName.equals(MultData.PackageNameList[0])) {
            values = new TabType.TabTypeEnum[]{TabType.TabTypeEnum.DEVICE, TabType.TabTypeEnum.SCENE, TabType.TabTypeEnum.DISCOVER, TabType.TabTypeEnum.MINE};
        }
        else if (mPackageNameAndAppName.equals(MultData.PackageNameList[1])) {
            values = new TabType.TabTypeEnum[]{TabType.TabTypeEnum.DEVICE, TabType.TabTypeEnum.SCENE, TabType.TabTypeEnum.MINE};
        }
        else if (mPackageNameAndAppName.equals(MultData.PackageNameList[2])) {
            values = new TabType.TabTypeEnum[]{TabType.TabTypeEnum.DEVICE, TabType.TabTypeEnum.SCENE, TabType.TabTypeEnum.MINE};
        }
        else if (mPackageNameAndAppName.equals(MultData.PackageNameList[3])) {
            values = new TabType.TabTypeEnum[]{TabType.TabTypeEnum.DEVICE, TabType.TabTypeEnum.SCENE, TabType.TabTypeEnum.MINE};
        }
        // Each enum value adds one entry to each of the five lists at the same index. That order
        // is the default tab order.
        for (TabType.TabTypeEnum typeEnum : values) {
            typeNames.add(typeEnum.getName());
            tabTypes.add(typeEnum.getTypeStr());
            fragments.add(typeEnum.getaClass());
            mSelectDrawables.add(typeEnum.getDrawables());
            unSelectDrawables.add(typeEnum.getDrawables());
        }
        //初始化百度地图
        DemoApplication.getDemoInstance().initBaiduMap();
        fog = new Fog(this);
        EventBus.getDefault().register(this);
        mMyDatabaseManager = new MyDatabaseManager(this);
        mMyDatabaseManager.initDatabase();
        // userid and baseUserId both take the login proxy's user id. userid builds the update URL
        // and baseUserId is the key for the showPageType lookup in checkSiType.
        userid = TouchProxyHelper.Companion.getLoginProxy().getUserId();
        baseUserId = TouchProxyHelper.Companion.getLoginProxy().getUserId();
        token = TouchProxyHelper.Companion.getLoginProxy().getToken();
        // Restores the stored random key for Fog from the "share_data" preferences, with an empty
        // string when none is stored.
        fog.setRandomKey(SharedPrefsUtil.getInstance().getValue("share_data", "mrandomKey", ""));
        super.onCreate(paramBundle);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(1);
        setContentView(R.layout.activity_main);
        layoutInflater = LayoutInflater.from(this);
        activity = this;
        this.main_frame = ((FrameLayout) findViewById(R.id.main_frame));
        LogPlus.i("mTabHost  findViewById(R.id.tab_layout) ");
        mDateJsonParse = new DateJsonParse();
        mUpdateInfo = new UpdateInfo();
        // The listener is attached before any tab exists, so later tab switches all go through
        // tabChangeListener.
        mTabHost = (FragmentTabHost) findViewById(R.id.tab_layout);
        if (null != mTabHost) {
            mTabHost.setOnTabChangedListener(tabChangeListener);
        }
        ManageLocal manageLocal = new ManageLocal(this);
        manageLocal.initmanager();
        // Both callbacks are empty. The local user update runs only for its side effects, and its
        // outcome is ignored here.
        manageLocal.queryAndUpdatalocaluser(new ManageLocalCallBack() {
            @Override
            public void updatafail(int code, String msg) {
            }

            @Override
            public void updatasuccess(int code, String msg) {
            }
        });
        // Starts the asynchronous update check. check_version runs later on the main thread, once
        // the response has arrived.
        get_apk_info();
        FloatingLayer.getInstance().setOnClickListener(new FloatingLayer.FloatingOnClickListener() {
            @Override
            public void onClick() {
                toOnlineService();

            }
        });

        // If the login info carries a saved tab array, tabs are rebuilt from it, merged with the
        // defaults. Otherwise the default lists from above are used as they stand.
        LoginUserInfo mUserInfo = OldSmartTouchHelper.Companion.getInstance().getLoginUserInfo();
        if (mUserInfo != null) {
            if (mUserInfo.array != null && mUserInfo.array.size() > 0) {
                changeTabCommon(mUserInfo);
            } else {
                checkDefaultTape();
            }
        } else {
            checkDefaultTape();
        }
        //初始化 Samrt control
        SmartCtrlUtils.getInstance().init(SystemUtil.getIMEI(this), new ManagerLocalAdress(this).getSDKinstallPath());
        //动态申请权限
        if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            //初始化日志
            FLogger.getInstance().init(this);
        }
    }

    /**
     * Finishes the storage permission request from onCreate. FLogger starts only if the first
     * permission, write storage, was granted; on denial or any other request code, logging stays
     * off.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //初始化日志
                    FLogger.getInstance().init(this);
                }
                return;
        }
    }

    /**
     * Turns the default lists built in onCreate into arrays and builds the tabs from them
     * unchanged.
     */
    private void checkDefaultTape() {
        String[] typeNum = typeNames.toArray(new String[typeNames.size()]);
        String[] tabType = tabTypes.toArray(new String[tabTypes.size()]);
        Class[] aclass = fragments.toArray(new Class[fragments.size()]);
        checkSiType(typeNum, tabType, aclass);
    }

    /**
     * Opens the online-service web page for the logged-in user. The base user id comes from
     * preferences, and the user info JSON is read from the local database under that id. Nothing
     * opens if TextUtil.isEmptys reports either one empty.
     */
    private void toOnlineService() {
        String UserbaseID = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        MyDatabaseManager manager = new MyDatabaseManager(this);
        manager.initDatabase();
        String UsrInfo = manager.getSmarthomeData(UserbaseID, "UsrInfo");
        LogPlus.e(" userinfo: " + UsrInfo);
        if (!TextUtil.isEmptys(UserbaseID, UsrInfo)) {
            String userName = new DateJsonParse().getStringDate(UsrInfo, "userName");
            String nickName = new DateJsonParse().getStringDate(UsrInfo, "nickName");
            String phone = new DateJsonParse().getStringDate(UsrInfo, "phone");
            // Uri.encode percent-encodes the plus sign, so the app name goes into the URL as
            // "ExampleApp%2B".
            String urlName = Uri.encode("ExampleApp+");
            //创建跳转的意图对象  -- 参数1上下文对象  参数2 要跳转的activity的字节码文件
            Intent intent = new Intent(MainActivity.this, OnlineServiceBananH5Activity.class);
            Bundle bundle = new Bundle();
            // ONLINE_SERVICE is a format string filled in order with user name, nick name, phone
            // and the encoded app name. The result goes to the H5 activity under the BANAN_H5 key.
            String url2 = String.format(AppContant.ONLINE_SERVICE, userName, nickName, phone, urlName);
            bundle.putString(BananH5Activity.BANAN_H5, url2);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Rebuilds the tab lists from the login info's saved tab array. clearFragment first empties
     * the default lists filled in onCreate. Every default tab missing from the array is then
     * appended, with missing judged by ArrayBean equality, so a default tab is never lost. Note
     * that mUserInfo.array itself is changed by this.
     */
    public void changeTabCommon(LoginUserInfo mUserInfo) {
        clearFragment();
        if (mUserInfo == null || mUserInfo.array == null) {
            return;
        }
        // Each appended bean takes the enum's name, type string and sort value, so the sort below
        // can place it among the saved entries.
        for (int i = 0; i < values.length; i++) {
            TabType.TabTypeEnum typeEnum = values[i];
            LoginUserInfo.ArrayBean mArrayBean = new LoginUserInfo.ArrayBean(typeEnum.getName(), typeEnum.getTypeStr(), typeEnum.getSort());
            if (!mUserInfo.array.contains(mArrayBean)) {
                mUserInfo.array.add(mArrayBean);
                LogPlus.i(" 不存在  Name： " + typeEnum.getName() + " TypeStr: " + typeEnum.getTypeStr() + " sort : " + i);
            } else {
                LogPlus.i(" 存在  Name： " + typeEnum.getName() + " TypeStr: " + typeEnum.getTypeStr());
            }
        }

        //列表 排序  从小到大 的排序
        Collections.sort(mUserInfo.array);

        for (int i = 0; i < mUserInfo.array.size(); i++) {
            LoginUserInfo.ArrayBean arrayBean = mUserInfo.array.get(i);
            LogPlus.e("onNext array  : " + arrayBean.toString());
            // Beans with an empty code add nothing to any list. This keeps all five lists the same
            // length.
            if (arrayBean != null) {
                if (!TextUtils.isEmpty(arrayBean.code)) {
                    LogPlus.e("onNext arrayBean.code  : " + arrayBean.code + "  arrayBean.sort ： " + arrayBean.sort);
                    LogPlus.e("onNext TabType.TabTypeEnum.getAClass(arrayBean.code)  : " + TabType.TabTypeEnum.getAClass(arrayBean.code).getName());
                    tabTypes.add(arrayBean.code);
                    fragments.add(TabType.TabTypeEnum.getAClass(arrayBean.code));
                    LogPlus.e("onNext arrayBean.name  : " + arrayBean.name);
                    // A saved name wins; otherwise the enum's name for the code is used. The icons
                    // below work the same way: a saved URL string if present, else the enum's
                    // drawable.
                    if (!TextUtils.isEmpty(arrayBean.name)) {
                        typeNames.add(arrayBean.name);
                    } else {
                        typeNames.add(TabType.TabTypeEnum.getName(arrayBean.code));
                    }
                    LogPlus.e("onNext arrayBean.icon  : " + arrayBean.icon);
                    if (!TextUtils.isEmpty(arrayBean.icon)) {
                        unSelectDrawables.add(arrayBean.icon);
                    } else {
                        unSelectDrawables.add(TabType.TabTypeEnum.getDrawables(arrayBean.code));
                    }
                    if (!TextUtils.isEmpty(arrayBean.iconChecked)) {
                        mSelectDrawables.add(arrayBean.iconChecked);
                    } else {
                        mSelectDrawables.add(TabType.TabTypeEnum.getDrawables(arrayBean.code));
                    }
                }
            }
        }
        // Converts the rebuilt lists to arrays and creates the tabs from them.
        String[] typeNum = typeNames.toArray(new String[typeNames.size()]);
        String[] tabType = tabTypes.toArray(new String[tabTypes.size()]);
        Class[] aclass = fragments.toArray(new Class[fragments.size()]);
        checkSiType(typeNum, tabType, aclass);
    }


    protected String userid;
    private String baseUserId;
    private String token;

    /**
     * Fetches server version info with an asynchronous GET. OkHttp runs the callbacks on a
     * background thread, so the parsed data goes into mUpdateInfo and only a message crosses over
     * to the main-thread handler. On failure the error is only logged, and no version check
     * happens.
     */
    private void get_apk_info() {
        //服务器版本信息
        String url = Configuration.GETAPPUPDATA(this, userid);
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogPlus.i(TAG, "get app info release onFailure: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once. Version, update notes, download URL and minimum
                // version are all parsed from this single string.
                String app_info_status = response.body().string();
                LogPlus.i(TAG, "APP_onResponse:" + app_info_status);
                mUpdateInfo.setVersion(mDateJsonParse.getIntDate(app_info_status, "version"));
                mUpdateInfo.setUpdates(mDateJsonParse.getStringDate(app_info_status, "updates"));
                mUpdateInfo.setUrl(mDateJsonParse.getStringDate(app_info_status, "url"));
                mUpdateInfo.setMin_version(mDateJsonParse.getIntDate(app_info_status, "min_version"));
                BaseUtils.sendMessage(handler, GET_APP_INFO_SUCCESS, "");
            }
        });
    }

    /**
     * Compares the installed version code with the server values. Below min_version, a download
     * starts at once with no prompt. Otherwise, below version, a dialog offers the update.
     * Example: installed 5, min 3, new 7 shows the dialog; installed 2 downloads at once;
     * installed 7 does nothing.
     */
    private void check_version() {
        AppMessage.getInstance(this);
        int now_APPversion = AppMessage.getVersionCode();//获取本地的版本信息
        int new_version = mUpdateInfo.getVersion();//从服务器获取版本信息
        int min_version = mUpdateInfo.getMin_version();
        String updates = mUpdateInfo.getUpdates() == null ? "" : mUpdateInfo.getUpdates();
        final String url = mUpdateInfo.getUrl();
        //验证更新
        if (now_APPversion < min_version) {
            // If DownLoadUtils says a download can't start, the user is sent to the download
            // manager instead.
            if (DownLoadUtils.getInstance(getApplicationContext()).canDownload()) {
                DownloadApk.downloadApk(getApplicationContext(), url, "下载中...", AppMessage.getInstance(this).getAppName(this));
            } else {
                DownLoadUtils.getInstance(getApplicationContext()).skipToDownloadManager();
            }
            BaseUtils.showShortToast(this, "APP后台更新中...");
        } else {
            LogUtils.i(TAG, "now_APPversion:" + AppMessage.getInstance(this).getVersionName());
            LogUtils.i(TAG, "new_version:" + new_version);
            if (now_APPversion < new_version) {
                AlertDialog show_update_dialog;
                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                View popview = inflater.inflate(com.my.module.home.R.layout.update_app_dialog, null, false);
                TextView updateMessage = (TextView) popview.findViewById(com.my.module.home.R.id.update_message);
                TextView verson_name_app = (TextView) popview.findViewById(com.my.module.home.R.id.verson_name_app);
                RTextView mCancel = (RTextView) popview.findViewById(com.my.module.home.R.id.cancel_update);
                RTextView mConfirm = (RTextView) popview.findViewById(com.my.module.home.R.id.confirm_update);
                // The first line of the notes becomes the title and the rest the body. Example:
                // "2.1\nFixes" gives title "2.1" and body "\nFixes\n". Without a newline, lineEnd
                // is the full length, so the body is just "\n".
                int lineEnd = updates.indexOf("\n") < 0 ? updates.length() : updates.indexOf("\n");
                verson_name_app.setText("检测到新版本：" + updates.substring(0, lineEnd));
                updateMessage.setText(updates.substring(lineEnd) + "\n");
                show_update_dialog = new DialogUtils(this).lovelydialog_update(popview, com.my.module.home.R.style.NoBackGroundDialog);
                show_update_dialog.show();
                mCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show_update_dialog.dismiss();
                    }
                });


                // Touching outside doesn't close the dialog, so the user has to pick one of the
                // two buttons.
                show_update_dialog.setCanceledOnTouchOutside(false);
                final AlertDialog finalShow_update_dialog = show_update_dialog;
                mConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalShow_update_dialog.dismiss();
                        if (DownLoadUtils.getInstance(getApplicationContext()).canDownload()) {
                            DownloadApk.downloadApk(getApplicationContext(), url, AppMessage.getInstance(MainActivity.this).getAppName(MainActivity.this), AppMessage.getInstance(MainActivity.this).getAppName(MainActivity.this));
                        } else {
                            DownLoadUtils.getInstance(getApplicationContext()).skipToDownloadManager();
                        }
                        // Accepting the update also stores "crashlogstatus" = "1" in the
                        // "share_data_test" preferences.
                        SharedPrefsUtil.getInstance().putValue("share_data_test", "crashlogstatus", "1");
                        finalShow_update_dialog.dismiss();
                        BaseUtils.showShortToast(MainActivity.this, "APP后台下载中...");
                    }
                });
                //版本有更新
            }
        }
    }


    /**
     * Handler(Callback) binds to the looper of the thread that creates the activity, so
     * check_version runs on the main thread and can build dialogs.
     */
    private Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case GET_APP_INFO_SUCCESS:
                    // Any exception from check_version, for instance from odd server data, is
                    // caught and printed, so it doesn't escape handleMessage.
                    try {
                        check_version();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
            }
            // Returns true for every message, so none fall through to a default handler.
            return true;
        }
    }).get());


    //获取调试版本信息
    private void getDebugAPPInfo(OkHttpClient okHttpClient, String url, boolean needurl, final UserDeviceServerCallBack userDeviceServerCallBack) {

        // Builds a JSON body with needurl and the app key, then sends a GET to url. The callbacks
        // pass on the result: 500 with the exception message on failure, 200 with the raw body on
        // success.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject object = new JSONObject();
        try {
            object.put("needurl", needurl);
            object.put("appKey", AppInfoConstans.getAPPKEY(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String creat_object = String.valueOf(object);
        RequestBody requestBody = RequestBody.create(mediaType, creat_object);

        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                userDeviceServerCallBack.reqfaild(500, e.getMessage());
                LogPlus.i(TAG, "debug_APP_onResponse onFailure :" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String debug_app_info = response.body().string();
                LogPlus.i(TAG, "debug_APP_onResponse onResponse :" + debug_app_info);
                userDeviceServerCallBack.reqsuccess(200, debug_app_info);
            }
        });

    }


    //监听切换Tab
    private TabHost.OnTabChangeListener tabChangeListener = new TabHost.OnTabChangeListener() {
        @Override
        public void onTabChanged(String tabId) {
            LogPlus.i("mTabHost tab change:" + tabId);
            if (mTabHost != null) {
                mTabHost.setVisibility(View.VISIBLE);
            }

            if ("tab_mall".equals(tabId)) {
                LogPlus.i("mTabHost Discover getInstance().dissMiss() ");
                mTabHost.setVisibility(View.GONE);
                FloatingLayer.getInstance().dissMiss();
            } else if ("tab_device".equals(tabId)) {
                // Opening the device tab posts a scene refresh. Every switch then posts
                // EventChangeTab with the new tag.
                EventBus.getDefault().post(new EventRefreshScene("refreshScene"));
            }
            EventBus.getDefault().post(new EventChangeTab(tabId));
            //发现页面不显示 其他页面显示
            if (!"tab_mall".equals(tabId)) {
                LogPlus.i("mTabHost NoDiscover getInstance().show() ");
                FloatingLayer.getInstance().show(MainActivity.this);
            }
            // Records the tag in nowTab and updates the tab icons.
            setCurrentTab(tabId);
        }
    };

    /**
     * 是否显示底部tab
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventTabBarShow event) {
        // Shows or hides the bottom tab bar as the event asks. Events that arrive before the tab
        // host exists are ignored.
        if (mTabHost != null) {
            LogPlus.i("mTabHost EventTabBarShow : ");
            if (event.isNeedShow()) {
                mTabHost.setVisibility(View.VISIBLE);
            } else {
                mTabHost.setVisibility(View.GONE);
            }

        }


    }

    /**
     * 强制设置 Tab 的选中项
     *
     * @param setTab 点击的tab标识符
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventSetTab setTab) {
        // Only the four known tab tags switch tabs. Null, empty or unknown names are ignored.
        String tebName = setTab.getSetTab();
        if (tebName != null && !tebName.equals("")) {
            switch (tebName) {
                case "tab_device"://设备
                case "tab_scene"://场景
                case "tab_mall":
                case "tab_mine"://我的
                    setCurrentTab(tebName);
                    break;
            }

        }
    }

    /**
     * 首页动态添加布局时 避免 布局压到 首页最下方
     */
    private void setAddRuleLayOut() {
        // Places main_frame above tab_layout so that added content isn't covered by the tab bar.
        // This only works while main_frame's parent is a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ABOVE, R.id.tab_layout);
        main_frame.setLayoutParams(params);
    }

    public String getNowTab() {
        return nowTab;
    }

    /**
     * Selects the tab with this tag and redraws every tab's icon. The current index gets its
     * selected drawable and all others their unselected one. A String entry is loaded as a URL
     * through GlideUtil, and an Integer entry is set as a resource id.
     */
    public void setCurrentTab(String tabSi) {
        LogPlus.i("mTabHost setCurrentTab : " + tabSi);
        nowTab = tabSi;
        if (mTabHost != null) {
            mTabHost.setCurrentTabByTag(tabSi);
            LogPlus.i(" getCurrentTabView : " + mTabHost.getCurrentTabView().isSelected() + " getCurrentTab ： " + mTabHost.getCurrentTab());
            // Index i must match the tab widget's child i. This holds because checkSiType adds
            // tabs in list order.
            for (int i = 0; i < tabTypes.size(); i++) {
                if (i == mTabHost.getCurrentTab()) {
                    ImageView imageView = (ImageView) mTabHost.getCurrentTabView().findViewById(R.id.tv_tab_img);
                    if (imageView != null) {
                        Object o = mSelectDrawables.get(i);
                        if (o instanceof String) {
                            GlideUtil.loadImgNoCenterCrop(this, (String) o, imageView);
                        } else {
                            imageView.setImageResource((Integer) o);
                        }
                    }
                } else {
                    View view = mTabHost.getTabWidget().getChildTabViewAt(i);
                    if (view != null) {
                        LogPlus.i(" view ！= null ");
                        ImageView imageView = (ImageView) view.findViewById(R.id.tv_tab_img);
                        if (imageView != null) {
                            LogPlus.i(" imageView ！= null ");
                            Object o = unSelectDrawables.get(i);
                            if (o instanceof String) {
                                GlideUtil.loadImgNoCenterCrop(this, (String) o, imageView);
                            } else {
                                imageView.setImageResource((Integer) o);
                            }
                        }
                    } else {
                        LogPlus.i(" view = null ");
                    }
                }
            }
        }
    }

    /**
     * Unregisters from EventBus to match the register call in onCreate.
     */
    @Override
    public void onDestroy() {
        //反注册
        EventBus.getDefault().unregister(this);
        LogUtils.i(TAG, "Main activity finfish");
        // Clears the static reference only if it is still this instance, so a newer MainActivity
        // keeps its own reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts the user service connection on every resume.
        if (!"LoginActivity".equals(getClass().getSimpleName())){

            checkService();
        }
        //验证更新
        AppMessage.getInstance(getApplicationContext());
        // Repeats the forced-update check from check_version. mUpdateInfo is filled only when
        // get_apk_info's response arrives, so this uses whatever it holds at resume time.
        int now_APPversion = AppMessage.getVersionCode();//获取本地的版本信息
        int min_version = mUpdateInfo.getMin_version();
        String url = mUpdateInfo.getUrl();

        if (now_APPversion < min_version) {
            if (DownLoadUtils.getInstance(getApplicationContext()).canDownload()) {
                DownloadApk.downloadApk(getApplicationContext(), url, "下载中...", AppMessage.getInstance(this).getAppName(this));
            } else {
                DownLoadUtils.getInstance(getApplicationContext()).skipToDownloadManager();
            }
            BaseUtils.showShortToast(this, "APP后台更新中...");
        }

    }

    private void checkService() {
        UserService.getInstance().startConnect();
    }

    /**
     * Builds the indicator view for tab position from the field lists, not from checkSiType's
     * arrays. An Integer icon is a drawable resource and a String icon is loaded as a URL.
     */
    private View getTabItemView(int position) {
        View view = layoutInflater.inflate(R.layout.tab_item, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tab_name);
        ImageView imageView = (ImageView) view.findViewById(R.id.tv_tab_img);
        textView.setText(typeNames.get(position));
        Object o = unSelectDrawables.get(position);
        if (o instanceof Integer) {
            imageView.setImageDrawable(getResources().getDrawable((Integer) o));
        } else if (o instanceof String) {
            LogPlus.i(" xx图片加载 ： " + o);
            GlideUtil.loadImgNoCenterCrop(this, (String) o, imageView);
        }
        return view;
    }


    /**
     * Back on "tab_mall" or "tab_scene" posts EventMainBackPress and consumes the key, so those
     * pages handle back themselves. Elsewhere back must be pressed twice within 2000 ms to finish.
     * Example: with firstTime 0, a press at 10000 shows the toast and stores 10000; a press at
     * 11500 is 1500 ms later, so the activity finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogPlus.i(" keyCode : " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (nowTab.equals("tab_mall") || nowTab.equals("tab_scene")) {
                EventBus.getDefault().post(new EventMainBackPress(true));
                return true;
            }
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                finish();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the exit toast. 0 means none yet.
     */
    private long firstTime = 0;


    /**
     * Results are ignored when the stored user's showPageType is 1. Otherwise request code 1 with
     * a productKey opens the bind screen, passing on productKey, deviceName and token. The refresh
     * listener then runs for every result in this branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogPlus.i("onActivityResult requestCode :" + requestCode);
        String UserbaseID = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        if (mMyDatabaseManager.getSmarthomeSiData(UserbaseID, "showPageType") != 1) {

            if (requestCode == 1 && data != null && data.getStringExtra("productKey") != null) {

                Bundle mBundle = new Bundle();
                mBundle.putString("productKey", data.getStringExtra("productKey"));
                mBundle.putString("deviceName", data.getStringExtra("deviceName"));
                mBundle.putString("token", data.getStringExtra("token"));
                Intent rsuiltIntent = new Intent(this, NewBindAndUseActivity.class);
                LogPlus.i("筛选 ： MainActivity1 ： NewBindAndUseActivity.class ");
                rsuiltIntent.putExtras(mBundle);
                startActivity(rsuiltIntent);
                try {
                    // Bugly的自定义统计记录结果
                    CrashReport.postCatchedException(new Throwable(" MainActivity 开始绑定设备 "));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            OnRefreshViewManager.getInstance().doOnRefreshViewListener();
        }
    }

    public FragmentTabHost getTabHost() {
        return mTabHost;
    }

    /**
     * Empties all five parallel lists together, so they stay aligned before they are rebuilt.
     */
    private void clearFragment() {
        typeNames.clear();
        tabTypes.clear();
        fragments.clear();
        mSelectDrawables.clear();
        unSelectDrawables.clear();
    }

    /**
     * Forwards an action to the device tab's HomeTabFragment. DeviceFragmenetRefresh refreshes it,
     * and DeviceFragmenetChangeHome with at least one Ip switches home to Ip[0]. Nothing happens
     * if that fragment doesn't exist yet.
     */
    public void onResumeDeviceFragment(String mSring, String... Ip) {
        if (mTabHost != null) {
            for (FragmentTabHost.TabInfo info : mTabHost.getmTabs()) {
                if ("tab_device".equals(info.getTag())) {
                    HomeTabFragment fragment = (HomeTabFragment) info.getFragment();
                    if (fragment != null) {

                        if (DeviceFragmenetRefresh.equals(mSring)) {
                            fragment.outDeviceFresh();
                        } else if (DeviceFragmenetChangeHome.equals(mSring) && Ip.length > 0) {
                            fragment.checkout_home(Ip[0]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates the tabs from parallel arrays. setup must run before any addTab. The arrays shadow
     * the field lists, but getTabItemView reads the fields, so both have to be in the same order.
     * tabTypes must hold at least one entry, because the first one is selected at the end.
     */
    private void checkSiType(String[] typeNames, String[] tabTypes, Class[] fragments) {
        if (null != mTabHost) {
            mTabHost.setup(this, getSupportFragmentManager(), R.id.main_frame);
            //是否切换到 SI 表
            int showPageType = mMyDatabaseManager.getSmarthomeSiData(baseUserId, "showPageType");
            String mPackageNameAndAppName = AppMessage.getInstance(this).getPackageNameAndAppName(this);
            // When showPageType is 1 for the base user, the first tab is relabelled "SI" and shows
            // SiTabFragment. The label is also written into the field list, because the indicator
            // view is built from it.
            if (showPageType == 1) {
                typeNames[0] = "SI";
                this.typeNames.set(0, typeNames[0]);
                fragments[0] = SiTabFragment.class;
            }
            LogPlusMult.e("多渠道打包 MainActivity appPackage : " + mPackageNameAndAppName);
            int count = tabTypes.length;
            LogPlusMult.i("  count: " + count);
            for (int i = 0; i < count; i++) {
                TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabTypes[i]).
                        setIndicator(getTabItemView(i));
                LogPlusMult.i("  tabSpec: " + tabSpec.getTag());
                // Each tab's tag is its type string, both on the spec and on the widget child.
                // setCurrentTabByTag and the tabChangeListener rely on these tags.
                mTabHost.addTab(tabSpec, fragments[i], null);
                mTabHost.getTabWidget().getChildAt(i)
                        .setTag(tabTypes[i]); // 设置TAG
                mTabHost.getTabWidget().getChildAt(i)
                        .setBackgroundResource(R.drawable.maintab_bg);
            }
            setCurrentTab(tabTypes[0]);
        }
    }

}
