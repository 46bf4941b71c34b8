/*
 * Runs the login screen, which swaps a verification-code form and a password form in and out of
 * one container. On submit it chains backend requests with RxJava: the login call stores tokens
 * and user ids in shared preferences, then the project list picks a project type. Type "0" passes
 * the login's auth code straight to the account SDK. Other types first query zones and request a
 * new auth code. After the SDK login succeeds, SI users may see an entry chooser, then a Tab-data
 * request opens MainActivity. Background results reach the UI through a Handler keyed by four
 * message codes, and startup also unbinds the push account, starts location for request headers
 * and checks for an app update.
 */
package com.belderix.sytenia.aep.living.page.login3rd;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.brarovel.multichannepackaging.MultData;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetAuthCodeBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.LoginBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SearchZoneListBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.ExternalTokenInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetAuthCodeInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.LoginInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.LoginSuccessInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SearchZoneListInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.sytenia.smarthome.zl_bg_project.utils.OpenAccountUtils;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.ilopmain.LoginUserBody;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.SysProCommonBody;
import com.belderix.sytenia.aep.living.page.ilopmain.SysProCommonInfo;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.sdk.EnvConfigure;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.ManageLocalCallBack;
import com.belderix.sytenia.aep.living.utils.PlatformTokenCallBack;
import com.belderix.sytenia.aep.living.utils.RegularUtils;
import com.belderix.sytenia.aep.living.utils.UpdateInfo;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate.DownLoadUtils;
import com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate.DownloadApk;
import com.belderix.sytenia.aep.living.utils.logtofile.SystemUtil;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.mymvvm.common.proxy.old_smart.LoginUserInfo;
import com.my.mymvvm.common.utils.InputMethodUtils;
import com.ruffian.library.RTextView;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.synevia.sdk.fog.helper.Configuration;
import io.synevia.sdk.fog.mxchipfile.HeaderBean;
import io.synevia.sdk.fog.mxchipfile.PublicOpenAData;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.util.MD5Util;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves as the click listener and text watcher for both forms, so views from either inflated
 * layout call back into the same onClick and onTextChanged. After a form switch, fields for the
 * form that left the screen still hold its detached views.
 */
public class LoginActivity extends BaseActivity implements OnClickListener, TextWatcher {
    private EditText phone_number, code_number, phone, password;
    private TextView forget_password, register, hint, get_code, text_hint, login_error_msg, login_error_msg_code;
    private TextView btn_code, btn_password;
    private ImageView eye_img, aylaImg;
    private RelativeLayout btn_submit, relative_next;
    private RelativeLayout relative_content;

    /**
     * Tracks which form is on screen: "1" for the code form and "0" for the password form.
     * toCodePage and toPasswordPage set it, and onClick and funPassword read it to skip redundant
     * switches.
     */
    private String type = "1";
    /**
     * Message codes that only the handler below reads. For LOGIN_FAIL and SEND_CODE_FAIL the
     * message object carries the text to show.
     */
    private static final int LOGIN_FAIL = 100;
    private static final int LOGIN_SUCCESS = 200;
    private static final int SEND_CODE_SUCCESS = 500;
    private static final int SEND_CODE_FAIL = 600;

    /**
     * Request code matched in onRequestPermissionsResult to start location once the grant arrives.
     */
    private final static int REQUEST_LOCATION = 1; //定位权限请求
    /**
     * Both location permissions are requested together, and getPermission needs both granted
     * before it locates.
     */
    private static String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Intent extra keys read in onCreate to prefill the password form's phone and password fields.
     */
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
    /**
     * Set in onCreate to the newest instance, so it always points at the most recently created
     * login screen.
     */
    public static LoginActivity activity;

    /**
     * Filled on the OkHttp callback thread by get_apk_info and read on the UI thread by
     * check_version, so it must exist before the request is sent.
     */
    private UpdateInfo mUpdateInfo;
    /**
     * Built on the first call to show_choose_toScene and reused afterwards, so the listeners are
     * only attached once.
     */
    private AlertDialog show_choose_dialog;

    private PublicOpenAData mPublicOpenAData;
    private Fog fog;
    private DateJsonParse mDataJsonParse;

    private MD5Util mMD5Util;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread that created the Handler, which is the UI thread because the
            // field is initialised with the activity. Background callbacks can post here safely
            // instead of touching views themselves.
            switch (msg.what) {
                case LOGIN_SUCCESS:
                    // Each form's views are null until that form has been inflated, so each block
                    // runs only for forms that exist.
                    if (BaseUtils.isNotNull(progressBar)) {
                        login_error_msg.setVisibility(View.GONE);
                        // Setting the spinner back to INVISIBLE also re-enables submitting,
                        // because both submit listeners treat INVISIBLE as idle.
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                    if (BaseUtils.isNotNull(progressBarCode)) {
                        login_error_msg_code.setVisibility(View.GONE);
                        progressBarCode.setVisibility(View.INVISIBLE);
                    }
                    BaseUtils.showShortToast(LoginActivity.this, "账号登录成功");
                    break;
                case LOGIN_FAIL:

                    // The default text is used only when no message object was sent. Otherwise the
                    // sent text plus "！" is shown, for example "密码不能为空！".
                    String string = "登录失败，服务器错误！";
                    if (msg.obj != null) {
                        string = msg.obj.toString() + "！";
                    }
                    if (BaseUtils.isNotNull(progressBar)) {
                        progressBar.setVisibility(View.INVISIBLE);
                        login_error_msg.setVisibility(View.VISIBLE);
                        login_error_msg.setText(string);
                    }
                    // If both forms were inflated during this session, the error goes to both, but
                    // only the attached form is visible.
                    if (BaseUtils.isNotNull(progressBarCode)) {
                        progressBarCode.setVisibility(View.INVISIBLE);
                        login_error_msg_code.setVisibility(View.VISIBLE);
                        login_error_msg_code.setText(string);
                    }
                    break;
                case SEND_CODE_SUCCESS:
                    BaseUtils.showShortToast(LoginActivity.this, "发送成功");
                    break;
                case SEND_CODE_FAIL:
                    // The message object is cast to String, so senders of SEND_CODE_FAIL must pass
                    // text.
                    BaseUtils.showShortToast(LoginActivity.this, (String) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Registers the download receiver on the application context. onDestroy unregisters it on
        // the same context.
        DownloadApk.registerBroadcast(this.getApplicationContext());
        DownloadApk.removeFile(this.getApplicationContext());
        // Must run after setContentView and before anything reads the static field.
        activity = this;

        fog = new Fog(this);
        mMD5Util = new MD5Util();
        mDataJsonParse = new DateJsonParse();

        // 阿里云推服务
        mPushService = PushServiceFactory.getCloudPushService();

        unbindpush();


        // initview builds the code form first because type starts at "1". funPassword then sees
        // "1" and replaces it with the password form. The password fields therefore exist before
        // the prefill below; without funPassword, phone and password would be null here.
        initview();
        funPassword();

        if (getIntent() != null) {
            // Missing extras come back null, and TextView.setText treats null as empty, so the
            // fields are simply left blank.
            String mPhone = getIntent().getStringExtra(PHONE);
            String mPassword = getIntent().getStringExtra(PASSWORD);
            phone.setText(mPhone);
            password.setText(mPassword);
        }
        // mManageLocal comes from BaseActivity and is checked for null before use.
        if (mManageLocal != null) {
            mManageLocal.clearAllSph();
        }

    }

    //清除别名
    private void unbindpush() {
        // The outcome is only logged in either callback; login goes ahead whether the unbind
        // succeeds or fails.
        mPushService.unbindAccount(new CommonCallback() {

            @Override
            public void onSuccess(String s) {
                LogPlus.i("bindAccount ", "onFailed unbindUserSuccess" + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                LogPlus.i("bindAccount", "onFailed  s: " + s + " s1： " + s1);
            }
        });

    }

    private CloudPushService mPushService;


    /**
     * Set from LoginInfo.si inside login's flatMap on the IO thread and read later by
     * show_tochoose once the account SDK reports success.
     */
    private boolean isSiUser = false;//是否是SI用户

    /*
     * 跳转 主页面 分SI 和 自家
     * */
    private void show_tochoose() {
        LogPlus.e("show_tochoose isSiUser : "+isSiUser);
        if (isSiUser) {//SI用户
            // mbaseUserId is the value login stored from the login response, so this lookup
            // depends on login having run first.
            String mBaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
            int showPageType = mMyDatabaseManager.getSmarthomeSiData(mBaseUserId, "showPageType");
            // The dialog buttons record 1 or 2 through insertSmartSiInfo. The chooser appears only
            // while the lookup still returns -1, and later logins go straight to the main screen.
            if (showPageType == -1) {//从来没有弹出过弹窗
                show_choose_toScene();
            } else {
                toMainActivity();
            }
            LogPlus.i("showTypeSi:" + showPageType);
        } else {//自家用户
            toMainActivity();
        }

    }


    /**
     * Loads the Tab data that MainActivity needs: a 5-second timeout per attempt, RetryWithTime
     * for retries, response_data to unwrap the payload, and io_main to deliver on the UI thread.
     */
    private void toMainActivity() {
        // Sent with no fields set, so the request carries no per-user values from this screen.
        LoginUserBody loginUserBody = new LoginUserBody();
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                        .create(ApiUtls.class)
                        .getLoginForBuildUser(loginUserBody)
                .timeout(5L, TimeUnit.SECONDS)
                        .retryWhen(new RetryWithTime())
                        .compose(RxSchedulers.response_data())
                        .compose(RxSchedulers.io_main())
                        .subscribe(new ImplRxObserver<LoginUserInfo>() {
                            @Override
                            public void onNext(LoginUserInfo data) {
                                // Posts LOGIN_SUCCESS first to clear the spinners and show the
                                // toast, then starts MainActivity.
                                BaseUtils.sendMessage(handler, LOGIN_SUCCESS, "");
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                Bundle bundle = new Bundle();
                                // The whole LoginUserInfo result travels as a Serializable extra
                                // under MainActivity.CHANGETABCOMMON.
                                bundle.putSerializable(MainActivity.CHANGETABCOMMON, data);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // Finishing removes the login screen from the back stack, so Back
                                // from the main screen does not return here.
                                finish();

                            }

                            @Override
                            protected void doError(Throwable e) {
                                LogPlus.e("doError 园区  : "+e.getMessage());
                                e.printStackTrace();
                                // Falls back to a fixed Tab-failure text when the error has no
                                // message, so the error label is never blank.
                                if(e == null || TextUtils.isEmpty(e.getMessage())){
                                    BaseUtils.sendMessage(handler, LOGIN_FAIL, "获取动态Tab页失败!");
                                }else{
                                    BaseUtils.sendMessage(handler, LOGIN_FAIL, e.getMessage());
                                }
                            }
                        });


    }


    private void show_choose_toScene() {
        View dialogview = getLayoutInflater().inflate(R.layout.show_choose_scene_dialog, null, false);
        // Read once and captured by both button listeners, so each choice is recorded under the
        // user id that was current when the dialog was first built.
        String mBaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        // A dialog cannot be shown on a window that is going away, so nothing happens while the
        // activity is finishing.
        if (!isFinishing()) {

            if (show_choose_dialog == null) {
                // The dialog wraps the inflated view once. Later calls reach the else branch and
                // only reshow it.
                show_choose_dialog = mDialogUtils.lovelydialog_update(dialogview, com.my.module.home.R.style.NoBackGroundDialog);
                TextView title = (TextView) dialogview.findViewById(R.id.choose_scene_dialog_title);
                title.setText("选择入口");
                // The two buttons differ only in the value they record, 1 for the SI entry and 2
                // for the app's own entry. Both then load the Tab data.
                RTextView mSceneAli = (RTextView) dialogview.findViewById(R.id.choose_scene_dialog_button_aliscene);
                mSceneAli.setText("SI入口");
                RTextView mAppZhijia = (RTextView) dialogview.findViewById(R.id.choose_scene_dialog_button_zhijiascene);
                mAppZhijia.setText(AppMessage.getInstance(this).getAppName(this)+"入口");
                mSceneAli.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDatabaseManager.insertSmartSiInfo(mBaseUserId, 1);
                        toMainActivity();
                        show_choose_dialog.dismiss();
                    }
                });
                mAppZhijia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDatabaseManager.insertSmartSiInfo(mBaseUserId, 2);
                        toMainActivity();
                        show_choose_dialog.dismiss();
                    }
                });
                // Outside taps do not dismiss it, which keeps the user from skipping the choice by
                // tapping the backdrop.
                show_choose_dialog.setCanceledOnTouchOutside(false);
                show_choose_dialog.show();
            } else if (!show_choose_dialog.isShowing()) {
                show_choose_dialog.show();
            }
        }
    }

    private void initview() {
        // The shared PublicOpenAData instance is captured before location starts, because location
        // callbacks write the header into it.
        mPublicOpenAData = PublicOpenAData.getInstance();
        // Runs first so a location fix can arrive while the user is still typing.
        getPermission();
        aylaImg = (ImageView) findViewById(R.id.aylaImg);
        btn_code = (TextView) findViewById(R.id.btn_code);
        btn_code.setOnClickListener(this);

        btn_password = (TextView) findViewById(R.id.btn_password);
        btn_password.setOnClickListener(this);

        relative_content = (RelativeLayout) findViewById(R.id.relative_content);

        // Builds the initial form from type, which is "1" at this point, so the code form is
        // inflated here.
        if ("1".equals(type)) {
            toCodePage();
        } else if ("0".equals(type)) {
            toPasswordPage();
        }

        forget_password = (TextView) findViewById(R.id.forget_password);
        forget_password.setOnClickListener(this);

        register = (TextView) findViewById(R.id.register);
        register.setVisibility(View.VISIBLE);

        register.setOnClickListener(this);
        //通过包名确定 哪个页面需要屏蔽 APP注册功能
        String mPackageName = AppMessage.getInstance(this).getPackageNameAndAppName(this);
        // For the package at index 3 of MultData.PackageNameList, registration, mode switching and
        // password recovery are hidden, aylaImg is shown, and the screen is locked to password
        // login.
        if(mPackageName.equals(MultData.PackageNameList[3])){
            register.setVisibility(View.GONE);
            btn_code.setVisibility(View.GONE);
            btn_password.setVisibility(View.GONE);
            forget_password.setVisibility(View.GONE);
            aylaImg.setVisibility(View.VISIBLE);
            toPasswordPage();
        }
        LogPlusMult.e("多渠道打包 注册界面是否隐藏 appPackage : "+mPackageName + " register.getVisibility() == View.VISIBLE) : "+(register.getVisibility() ==  View.VISIBLE));
        // Created right before get_apk_info because the response callback writes into it.
        mUpdateInfo = new UpdateInfo();
        get_apk_info();

    }

    /*
     * 获取APP更新内容
     * */
    private void get_apk_info() {

        String vargh = "";
        // Configuration.GETAPPUPDATA builds the URL that the update metadata is fetched from.
        String urlgh = Configuration.GETAPPUPDATA(this, vargh);

        OkHttpClient oktGETAPP = new OkHttpClient();

        Request requestgh = new Request.Builder()
                .url(urlgh)
                .get()
                .build();

        // enqueue runs the request off the UI thread. Both callbacks run on an OkHttp worker, so
        // any UI work must be posted back.
        oktGETAPP.newCall(requestgh).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogPlus.i(TAG, "get app info release onFailure: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once. The same string is parsed four times for
                // version, updates, url and min_version.
                String date_s = response.body().string();
                LogPlus.i(TAG, "APP_onResponse:" + date_s);

                mUpdateInfo.setVersion(mDateJsonParse.getIntDate(date_s, "version"));
                mUpdateInfo.setUpdates(mDateJsonParse.getStringDate(date_s, "updates"));
                mUpdateInfo.setUrl(mDateJsonParse.getStringDate(date_s, "url"));
                mUpdateInfo.setMin_version(mDateJsonParse.getIntDate(date_s, "min_version"));

                // Dialogs must be created on the UI thread, so check_version is posted there
                // rather than called from the worker.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the check if the activity is finishing, for example after login
                        // has already opened MainActivity.
                        if (!LoginActivity.this.isFinishing()) {
                            LogPlus.i(TAG, " (正  LoginActivity.this.isFinishing()) ");
                            // Any exception from building the dialog is printed and dropped, so a
                            // bad response never crashes the login screen.
                            try {
                                check_version();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            LogPlus.i(TAG, " (负  LoginActivity.this.isFinishing()) ");
                        }
                    }
                });
            }
        });
    }

    /*
     *检查版本
     * */

    private void check_version() {
        AppMessage.getInstance(getApplicationContext());
        int APPversion = AppMessage.getVersionCode();//获取到的是int类型
        int new_version = mUpdateInfo.getVersion();
        int min_version = mUpdateInfo.getMin_version();
        String back_string = mUpdateInfo.getUpdates();
        final String Url = mUpdateInfo.getUrl();

        // Three outcomes are possible. For example, with min 3 and new 7: installed 5 gets the
        // optional update dialog, installed 7 gets nothing, and installed 2 gets an immediate
        // background download with no dialog.
        if (APPversion >= min_version) {

            LogPlus.i(TAG, "now_APPversion:" + APPversion + "new version:" + new_version);
            if (APPversion < new_version) {

                //这种变成下载

                View show_choose_scene_view = LayoutInflater.from(this).inflate(com.my.module.home.R.layout.update_app_dialog, null, false);

                TextView update_message = (TextView) show_choose_scene_view.findViewById(com.my.module.home.R.id.update_message);
                TextView verson_name_app = (TextView) show_choose_scene_view.findViewById(com.my.module.home.R.id.verson_name_app);
                RTextView cancel_update = (RTextView) show_choose_scene_view.findViewById(com.my.module.home.R.id.cancel_update);
                RTextView confirm_update = (RTextView) show_choose_scene_view.findViewById(com.my.module.home.R.id.confirm_update);

                // A null changelog becomes empty. The text before the first newline becomes the
                // version title, and the rest, starting with that newline, becomes the body:
                // "2.1\nfixes" gives title "…2.1" and body "\nfixes\n".
                String notes = back_string == null ? "" : back_string;
                int lineBreak = notes.indexOf("\n");
                if (lineBreak < 0) {
                    // When there is no newline, the whole text becomes the title and the body is
                    // just "\n".
                    lineBreak = notes.length();
                }
                verson_name_app.setText("检测到新版本：" + notes.substring(0, lineBreak));
                update_message.setText(notes.substring(lineBreak) + "\n");

                final AlertDialog show_update_dialog = mDialogUtils.lovelydialog_update(show_choose_scene_view, com.my.module.home.R.style.NoBackGroundDialog);
                show_update_dialog.show();
                cancel_update.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show_update_dialog.dismiss();
                    }
                });
                show_update_dialog.setCanceledOnTouchOutside(false);

                confirm_update.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转能升级通道 后台更新
                        show_update_dialog.dismiss();
                        // Downloads directly when DownLoadUtils reports that downloading is
                        // possible; otherwise it hands off through skipToDownloadManager.
                        if (DownLoadUtils.getInstance(getApplicationContext()).canDownload()) {
                            DownloadApk.downloadApk(getApplicationContext(), Url, AppMessage.getInstance(LoginActivity.this).getAppName(LoginActivity.this), AppMessage.getInstance(LoginActivity.this).getAppName(LoginActivity.this));
                        } else {
                            DownLoadUtils.getInstance(getApplicationContext()).skipToDownloadManager();
                        }
                        // Sets crashlogstatus to "1" in the share_data_test store whenever the
                        // user accepts an update.
                        SharedPrefsUtil.getInstance().putValue("share_data_test", "crashlogstatus", "1");
                        show_update_dialog.dismiss();
                        BaseUtils.showShortToast(LoginActivity.this, "APP后台下载中...");
                    }
                });
            }
        } else if (APPversion < min_version) {
            // Below min_version the download starts without asking, and the toast says the update
            // is running in the background.
            if (DownLoadUtils.getInstance(getApplicationContext()).canDownload()) {
                DownloadApk.downloadApk(getApplicationContext(), Url, "下载中...", AppMessage.getInstance(LoginActivity.this).getAppName(LoginActivity.this));
            } else {
                DownLoadUtils.getInstance(getApplicationContext()).skipToDownloadManager();
            }
            BaseUtils.showShortToast(LoginActivity.this, "APP后台更新中...");
        }
    }


    /**
     * 申请定位权限
     */
    private void getPermission() {
        // Both results must equal PERMISSION_GRANTED to locate now. If either is missing, both
        // permissions are requested again.
        int fineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int CoarseLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);


        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED &&
                CoarseLocationPermission == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        } else {
            //不具有定位权限，需要进行权限申请
            requestPermissions(PERMISSIONS_LOCATION, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, fine location, is checked. The null check on mLocationClient
        // stops a second client from being started if one already exists.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mLocationClient == null) {
            getLocation();
        }
    }

    /**
     * 定位
     */
    public LocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();

    //获取位置信息
    private void getLocation() {
        // A new client is created on each call, so the null check in onRequestPermissionsResult is
        // what limits this to one client.
        mLocationClient = new LocationClient(this); // 声明LocationClient类
        mLocationClient.registerLocationListener(myListener); // 注册监听函数

        mLocationClient.start();
    }

    /**
     * Fills the shared HeaderBean that PublicOpenAData hands to later requests. It is rebuilt on
     * every location callback.
     */
    private void initHeadinfo(String lat, String lon) {

        //用户登录信息
        HeaderBean header = new HeaderBean();
        // Stored as longitude first: lat "31.2" and lon "121.5" give "121.5,31.2", the same order
        // used for the saved Position preference.
        header.setPosition(lon + "," + lat);

        // The phone model is brand, model and SDK version joined by "|".
        String phone_model = SystemUtil.getDeviceBrand() + "|" + SystemUtil.getSystemModel() + "|" + SystemUtil.getSdkVersion();
        int app_version = SystemUtil.getAppVersionCode();
        header.setPhoneModel(phone_model);
        header.setAppVersion(app_version);
        // The device IMEI from SystemUtil is used as the client id, and the client id type is
        // labelled "IMEI".
        String clientId = SystemUtil.getIMEI(this);
        header.setClientId(clientId);
        header.setClientIdyype("IMEI");
        mPublicOpenAData.setmHeaderBean(header);
    }


    /**
     * Called by the location client for each fix, keeping both the saved position and the request
     * header current.
     */
    private class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            double latitud_d = location.getLatitude();
            double longitud_d = location.getLongitude();
            String string = latitud_d + "," + longitud_d;
            LogPlus.i(TAG, "location data:" + string);

            String latitude = String.valueOf(latitud_d);
            String longitud = String.valueOf(longitud_d);

            // A latitude equal to Double.MIN_VALUE is treated as no fix, so Position is not
            // overwritten. The header is still rebuilt with that value.
            if (latitud_d != Double.MIN_VALUE)
                SharedPrefsUtil.getInstance().putValue("share_data", "Position", longitud + "," + latitude);

            initHeadinfo(latitude, longitud);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                // Switches only from the password form. Tapping while the code form is showing
                // would otherwise re-inflate it and wipe the typed input.
                if ("0".equals(type)) {
                    btn_code.setTextColor(ContextCompat.getColor(this, R.color.text_normal_color));
                    btn_password.setTextColor(ContextCompat.getColor(this, R.color.text_normal_gray));
                    // 如果为密码登录，点击验证码登录跳转至此
                    toCodePage();
                }
                break;
            case R.id.btn_password:
                funPassword();
                break;
            case R.id.eye_img:
                // The tag "1" means the password is masked. Each tap flips the transformation, the
                // icon and the tag together, so they always match.
                if ("1".equals(eye_img.getTag())) {
                    //当INPUT_STATE为1 ,变为0 点击后显示密码 ，图标睁眼
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eye_img.setImageResource(R.mipmap.open_eye);
                    eye_img.setTag("0");
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye_img.setImageResource(R.mipmap.close_eye);
                    eye_img.setTag("1");
                }
                break;
            case R.id.forget_password:
                toForgetPassword();
                break;
            case R.id.register:
                toRegister();
                break;
            // get_code exists only in the code form, so this case can only fire while phone_number
            // is set.
            case R.id.get_code:
                String phones = phone_number.getText().toString().trim();
                toGetCode(phones);
                break;
        }
    }


    /**
     * Mirrors the btn_code guard: the password form is rebuilt only when the code form is on
     * screen, and the two mode labels swap colours.
     */
    private void funPassword() {
        if ("1".equals(type)) {
            btn_code.setTextColor(ContextCompat.getColor(this, R.color.text_normal_gray));
            btn_password.setTextColor(ContextCompat.getColor(this, R.color.text_normal_color));
            toPasswordPage();
        }
    }


    /**
     * Doubles as the code form's busy flag. INVISIBLE means idle, and the submit listener refuses
     * to start a second login while it is visible.
     */
    private ProgressBar progressBarCode;

    private void toCodePage() {
        type = "1";
        // A fresh layout is inflated on every switch, so anything typed before is discarded and
        // the fields are replaced with the new views.
        View child = getLayoutInflater().inflate(R.layout.activity_login_code, null);
        phone_number = (EditText) child.findViewById(R.id.phone_number);
        code_number = (EditText) child.findViewById(R.id.code_number);
        get_code = (TextView) child.findViewById(R.id.get_code);
        text_hint = (TextView) child.findViewById(R.id.text_hint);
        relative_next = (RelativeLayout) child.findViewById(R.id.relative_next);
        progressBarCode = (ProgressBar) child.findViewById(com.tuya.smart.map.R.id.progressBar);
        login_error_msg_code = (TextView) child.findViewById(R.id.login_error_msg_code);

        // The watchers are attached to the new views so onTextChanged can update the next button's
        // background.
        phone_number.addTextChangedListener(this);
        code_number.addTextChangedListener(this);

        text_hint.setText("登录");
        get_code.setOnClickListener(this);
        relative_next.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                //  here is verification code login functions
                if (BaseUtils.isNetworkConnected(LoginActivity.this) && progressBarCode.getVisibility() == View.INVISIBLE) {

                    String phones = phone_number.getText().toString().trim();
                    String code = code_number.getText().toString().trim();
                    // RegularUtils.isPhone must accept the number before the code is checked.
                    // Empty input fails the length test first.
                    if (phones.length() > 0 && RegularUtils.isPhone(phones)) {
                        if (code.length() > 0) {
                            // mType "1", the username and the login flag are saved before the
                            // request, so they persist even if the login fails.
                            SharedPrefsUtil.getInstance().putValue("share_data", "mType", "1");
                            SharedPrefsUtil.getInstance().putValue("share_data", "mUsername", phones);
                            SharedPrefsUtil.getInstance().putValue("share_data", "mLoginFlag", "1");
                            // 仅在真正发起登录时显示进度条，否则按钮会一直被锁住
                            progressBarCode.setVisibility(View.VISIBLE);
                            // Login type 2 means verification code, and the raw code is sent in
                            // the password slot.
                            login(2, phones, code);
                        } else {
                            BaseUtils.showShortToast(LoginActivity.this, "请输入验证码");
                        }
                    } else {
                        BaseUtils.showShortToast(LoginActivity.this, "手机号格式不正常");
                    }

                } else {
                    BaseUtils.showShortToast(LoginActivity.this, "网络不好，请检查网络");
                }

            }
        });
        relative_content.removeAllViews();
        relative_content.addView(child,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    protected void onPause() {
        super.onPause();
        //隐藏输入法键盘
        InputMethodUtils.hideSoftInput(this,this);
    }

    /**
     * Busy flag for the password form, following the same INVISIBLE-means-idle rule as
     * progressBarCode.
     */
    private ProgressBar progressBar;


    private void toPasswordPage() {
        type = "0";
        View child = getLayoutInflater().inflate(R.layout.activity_login_password, null);
        phone = (EditText) child.findViewById(R.id.phone);
        password = (EditText) child.findViewById(R.id.password);
        eye_img = (ImageView) child.findViewById(R.id.eye_img);
        hint = (TextView) child.findViewById(R.id.hint);
        btn_submit = (RelativeLayout) child.findViewById(R.id.btn_submit);
        progressBar = (ProgressBar) child.findViewById(com.tuya.smart.map.R.id.progressBar);
        login_error_msg = (TextView) child.findViewById(R.id.login_error_msg);

        phone.addTextChangedListener(this);
        password.addTextChangedListener(this);

        hint.setText("登录");
        // Starts masked, matching tag "1" in the eye toggle.
        eye_img.setTag("1");
        eye_img.setOnClickListener(this);
        btn_submit.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Returns early while a login is in progress, so repeated taps send nothing.
                if (progressBar.getVisibility() != View.INVISIBLE) {
                    return;
                }
                if (BaseUtils.isNetworkConnected(LoginActivity.this) && progressBar.getVisibility() == View.INVISIBLE) {

                    // The spinner is shown before validation. Every failure path below posts
                    // LOGIN_FAIL, which hides it again; without that post the button would stay
                    // locked.
                    progressBar.setVisibility(View.VISIBLE);
                    String phones = phone.getText().toString().trim();
                    String passwordString = password.getText().toString().trim();

                    // The value sent is the MD5 digest of phone followed by password: phone "123"
                    // and password "abc" give encrypt("123abc"), so the raw password is not sent.
                    String passsave = mMD5Util.encrypt(phones + passwordString);

                    if (phones.length() > 0) {
                        if (passwordString.length() > 0) {
                            //账号登录逻辑
                            SharedPrefsUtil.getInstance().putValue("share_data", "mType", "0");
                            // Login type 1 means password. Unlike the code form, mUsername and
                            // mLoginFlag are saved later, inside login's flatMap.
                            login(1, phones, passsave);

                        } else {
                            BaseUtils.sendMessage(handler, LOGIN_FAIL, "密码不能为空");
                        }
                    } else {
                        BaseUtils.sendMessage(handler, LOGIN_FAIL, "手机号格式不正常");
                    }
                } else {
                    BaseUtils.sendMessage(handler, LOGIN_FAIL, "网络不好，请检查网络");
                }
            }
        });
        relative_content.removeAllViews();
        relative_content.addView(child,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /*
     * 登录
     * loginType-登录方式 (1:账号密码登录;2:验证码登录)
     * */
    private void login(int loginType, String loginname, String password) {
        LogPlus.i(" loginname : " + loginname);
        // Clears the error text left from the previous attempt on whichever form exists.
        if (login_error_msg != null) {
            login_error_msg.setVisibility(View.GONE);
        }
        if (login_error_msg_code != null) {
            login_error_msg_code.setVisibility(View.GONE);
        }

        // Both observables are only built here. The project-list request runs only when flatMap
        // returns it after the login response arrives, so it never runs for a failed login.
        Observable<LoginInfo> responseObservable1 = RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .loginApi(new LoginBody(String.valueOf(loginType), loginname, password))
                .compose(RxSchedulers.response_data());


        Observable<SysProCommonInfo> responseObservable2 = RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getSysProCommon(new SysProCommonBody())
                .compose(RxSchedulers.response_data());
        // A single holder is shared by every stage of the chain and by NewLogin, gathering the
        // login, project and auth-code results.
        final LoginSuccessInfo loginSuccessInfo = new LoginSuccessInfo();

        responseObservable1
                .flatMap(new Function<LoginInfo, ObservableSource<SysProCommonInfo>>() {
                    @Override
                    public ObservableSource<SysProCommonInfo> apply(LoginInfo loginInfo) throws Exception {
                        loginSuccessInfo.userInfo = loginInfo;
                        LogPlus.i(" 获取 登录信息 成功 " + loginInfo.toString());
                        String mProjectId = loginInfo.homeId;
                        String mBaseUserId = loginInfo.baseUserId;
                        String mRandomKey = loginInfo.randomKey;
                        String mToken = loginInfo.token;
                        //判断用户是否是SI用户
                        isSiUser = loginInfo.si;

                        SharedPrefsUtil.getInstance().putBooleanValue("share_data", "mSi", isSiUser);
                        SharedPrefsUtil.getInstance().putValue("share_data", "mToken", mToken);
                        SharedPrefsUtil.getInstance().putValue("share_data", "mrandomKey", mRandomKey);
                        SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", mBaseUserId);
                        SharedPrefsUtil.getInstance().putValue("share_data", "mUsername", loginname);
                        SharedPrefsUtil.getInstance().putValue("share_data", "homeid", mProjectId);
                        SharedPrefsUtil.getInstance().putValue("share_data", "mLoginFlag", "1");
                        // Returning the second observable makes the project-list response the next
                        // value in the chain.
                        return responseObservable2;
                    }

                })
                .map(new Function<SysProCommonInfo, String>() {
                    @Override
                    public String apply(SysProCommonInfo data) throws Exception {
                        // Defaults to "0" when the list is empty or the stored project has no
                        // match.
                        String mType = "0";
                        loginSuccessInfo.commonInfo = data;
                        // For example, with stored id "p2" and a list [p1 type "0", p2 type "1"],
                        // the loop picks "1". With stored "p9", which is not in the list, p1 is
                        // saved as the current project and its type "0" is used.
                        if (data != null && data.array != null && data.array.size() > 0) {

                            //判断本地存在的项目是否在项目列表信息中
                            String proId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
                            // contains builds a bean from the stored id alone, so the check
                            // depends on ArrayBean's equals comparing by id.
                            if (data.array.contains(new SysProCommonInfo.ArrayBean(proId))) {
                                for (SysProCommonInfo.ArrayBean arrayBean : data.array) {
                                    LogPlus.i("Constants.PROJECTID_ID 存在 项目列表 id： " + proId + " arrayBean.id ： " + arrayBean.id + " arrayBean.name： " + arrayBean.name + " arrayBean.type ：" + arrayBean.type);

                                    if (proId.equals(arrayBean.id)) {
                                        mType = arrayBean.type;
                                        LogPlus.i("Constants.PROJECTID_ID 存在 项目列表  mType： " + mType + " arrayBean : " + arrayBean.toString());
                                    }
                                }
                            } else {
                                LogPlus.i("Constants.PROJECTID_ID 不存在 项目列表  缓存默认值 Constants.PROJECTID_ID ： " + data.array.get(0).toString());
                                // Falls back to the first project and saves it, so later calls
                                // read a valid project id.
                                SharedPrefsUtil.getInstance().putValue("share_data", "projectid_id", data.array.get(0).id);
                                mType = data.array.get(0).type;
                                LogPlus.i("Constants.PROJECTID_ID 项目列表  缓存默认值   mType：： " + mType);
                            }

                            // The whole list is saved as JSON under projectid_list each time a
                            // non-empty list comes back.
                            String projectList = GsonUtils.gsonToString(data.array);
                            LogPlus.i("Constants.PROJECTID_ID 项目列表  projectList： " + projectList);
                            //存储 项目列表
                            SharedPrefsUtil.getInstance().putValue("share_data", "projectid_list", projectList);
                        } else {
                            LogPlus.i("Constants.PROJECTID_ID  缓存值 Constants.PROJECTID_ID ：  ");
                            // An empty or missing list clears the stored project, and the type
                            // stays "0".
                            SharedPrefsUtil.getInstance().putValue("share_data", "projectid_id", "");
                        }
                        return mType;
                    }


                })
                .retryWhen(new RetryWithTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String data) {
                        //判断 type 为0 或者1

                        LogPlus.i("authType： " + data);

                        // "0" continues with the auth code from the login response. Any other type
                        // loads the zone list for the stored project and then fetches a new auth
                        // code through NewLogin.
                        if ("0".equals(data)) {
                            if (loginSuccessInfo != null && loginSuccessInfo.userInfo != null) {
                                OldLogin(loginSuccessInfo.userInfo.authCode);
                            }
                        } else {
                            //读取本地存储的项目 id
                            String proId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
                            LogPlus.i(" proId proId ： " + proId);
                            Observable<SearchZoneListInfo> responseObservable3 = RxRetrofitUtils.getInstance()
                                    .baseUrl(NetContract.getBGBaseUrl())
                                    .create(ApiUtls.class)
                                    .searchZoneList(new SearchZoneListBody(proId))
                                    .compose(RxSchedulers.response_data());

                            NewLogin(responseObservable3, loginSuccessInfo);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogPlus.i(" 获取 onError " + e.toString());
                        // Errors are converted by RxExceptionHandler into text for LOGIN_FAIL,
                        // which also hides the spinner.
                        BaseUtils.sendMessage(handler, LOGIN_FAIL, RxExceptionHandler.handleException(e).getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    private void OldLogin(final String authCode) {
        // An empty auth code does nothing here, so the account SDK login and the local user update
        // are skipped.
        if (!TextUtils.isEmpty(authCode)) {
            // The SDK login is started first. queryAndUpdatalocaluser then runs on its own, and
            // its result callbacks are left empty.
            AliOAlogin(authCode);
            mManageLocal.queryAndUpdatalocaluser(new ManageLocalCallBack() {
                @Override
                public void updatasuccess(int i, String s) {

                }

                @Override
                public void updatafail(int i, String s) {

                }
            });
        }
    }

    private void NewLogin(Observable<SearchZoneListInfo> responseObservable3, final LoginSuccessInfo loginSuccessInfo) {
        LogPlus.i(" NewLogin  ");

        // The zone-list result is not used. It only has to succeed before the auth-code request is
        // made.
        responseObservable3.flatMap(new Function<SearchZoneListInfo, ObservableSource<GetAuthCodeInfo>>() {
            @Override
            public ObservableSource<GetAuthCodeInfo> apply(SearchZoneListInfo searchZoneListInfo) throws Exception {
                // The app key comes from EnvConfigure.envArgs under KEY_APPKEY and is sent as the
                // auth parameter.
                String openIdAppKey = EnvConfigure.envArgs.get("KEY_APPKEY");
                LogPlus.i(" NewLogin  openIdAppKey : " + openIdAppKey);
                Observable<GetAuthCodeInfo> responseObservable4 = RxRetrofitUtils.getInstance()
                        .baseUrl(NetContract.getBGBaseUrl())
                        .create(ApiUtls.class)
                        .getAuthCode(new GetAuthCodeBody(new GetAuthCodeBody.AuthParamBean(openIdAppKey)))
                        .compose(RxSchedulers.response_data());

                return responseObservable4;
            }
        }).retryWhen(new RetryWithTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetAuthCodeInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetAuthCodeInfo value) {
                        LogPlus.i(" 获取 autoCode 成功 " + value.toString());
                        // Stores the auth code in the shared holder before continuing, so
                        // loginSuccessParmars can read it.
                        loginSuccessInfo.authCodeInfo = value;
                        loginSuccessParmars(loginSuccessInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogPlus.i(" 获取 onError " + t.toString());
                        BaseUtils.sendMessage(handler, LOGIN_FAIL, RxExceptionHandler.handleException(t).getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loginSuccessParmars(LoginSuccessInfo loginSuccessInfo) {
        // Continues through OldLogin with the auth code from NewLogin instead of the one from the
        // login response.
        OldLogin(loginSuccessInfo.authCodeInfo.authCode);

    }

    private void AliOAlogin(String authCode) {

        // OpenAccountUtils runs the account SDK login with the backend's auth code. Only a success
        // here moves on toward the main screen.
        OpenAccountUtils.getInstance().authCodeLogin(this, authCode, new ILoginCallback() {
            @Override
            public void onLoginSuccess() {

                // Fetches the type "3" platform token without waiting for it. A non-empty token is
                // saved under lechangetoken, and a failure does not block navigation.
                UserDeviceServer.getInstance().getOtherPlatformToken("3", new PlatformTokenCallBack() {
                    @Override
                    public void getPlatformTokenSuccess(String platformName, ExternalTokenInfo mExternalTokenInfo) {
                        if (mExternalTokenInfo != null && !TextUtils.isEmpty(mExternalTokenInfo.token)) {//获取第三方token 成功
                            String token = mExternalTokenInfo.token;
                            LogPlus.e("AddScanA 网络中 获取第三方token 成功");
                            SharedPrefsUtil.getInstance().putValue("share_data", "lechangetoken", token);//保存该Token
                        }
                    }
                });
                LogPlus.i(" 阿里账号授权成功 LoginBusiness.isLogin(): " + LoginBusiness.isLogin());
                // Continues to navigation right away, running in parallel with the token request
                // above.
                show_tochoose();

            }

            @Override
            public void onLoginFailed(int code, String message) {
                // Both the failure code and the message are shown in the form's error label.
                BaseUtils.sendMessage(handler, LOGIN_FAIL, "code: " + code + " mMessage : " + message);
            }
        });
    }

    /*
     *获取验证码的方法
     * */
    private void toGetCode(String phones) {
        // Validates the number the same way the code-login submit does, so the code request and
        // the login accept the same inputs.
        if (phones.length() > 0 && RegularUtils.isPhone(phones)) {
            //发送手机验证码逻辑  2-登录
            fog.getVerifyCode(this, phones, 2, new FogCallBack() {
                @Override
                public void onSuccess(int statusCode, String body) {
                    int resquest_int = mDataJsonParse.getIntDate(body, "code");

                    // 200 shows the success toast and starts the resend countdown. 400006 shows
                    // the not-registered text. Any other code shows the server's message field.
                    if (resquest_int == 200) {
                        BaseUtils.sendMessage(handler, SEND_CODE_SUCCESS, "");
                        timer.start();
                    } else if (resquest_int == 400006) {
                        BaseUtils.sendMessage(handler, SEND_CODE_FAIL, "手机号未注册");
                    } else {
                        BaseUtils.sendMessage(handler, SEND_CODE_FAIL, mDataJsonParse.getStringDate(body, "message"));
                    }
                }

                @Override
                public void onFailure(int statusCode, String error) {
                    // The failure body is parsed for its message field, which is then shown as a
                    // toast.
                    String determine_string_yzm = mDataJsonParse.getStringDate(error, "message");
                    BaseUtils.sendMessage(handler, SEND_CODE_FAIL, determine_string_yzm);
                }
            });
        } else {
            BaseUtils.showShortToast(LoginActivity.this, "手机号格式不正常");
        }
    }

    /**
     * 跳转到注册页面
     */
    private void toRegister() {
        // The same RegisterActivity serves both flows. The flag extra "0" selects registration,
        // and toForgetPassword sends "1".
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        intent.putExtra("flag", "0");
        startActivity(intent);

    }

    /**
     * 跳转到忘记密码页面
     */
    private void toForgetPassword() {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        intent.putExtra("flag", "1");
        startActivity(intent);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Recolours each form's submit control from its two fields on every keystroke. This only
     * changes the background; clicks are still accepted.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //验证码登录
        if (BaseUtils.isNotNull(phone_number) && BaseUtils.isNotNull(code_number)) {
            // The single | evaluates both length checks, and either empty field gives the
            // unchecked background.
            if (phone_number.getText().toString().trim().length() == 0 | code_number.getText().toString().trim().length() == 0) {
                relative_next.setBackgroundResource(R.drawable.textview_bg_button_uncheck);
            } else {
                relative_next.setBackgroundResource(R.drawable.textview_bg_button);
            }
        }
        //密码登录
        if (BaseUtils.isNotNull(phone) && BaseUtils.isNotNull(password)) {
            if (phone.getText().toString().trim().length() == 0 | password.getText().toString().trim().length() == 0) {
                btn_submit.setBackgroundResource(R.drawable.textview_bg_button_uncheck);
            } else {
                btn_submit.setBackgroundResource(R.drawable.textview_bg_button);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Runs 60050 ms with a 1000 ms interval. The extra 50 ms makes the first tick show 60: (int)
     * 60050 cast first and then divided by 1000 gives 60.
     */
    CountDownTimer timer = new CountDownTimer(60050, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled on every tick, so taps during the countdown cannot send
            // another code.
            get_code.setEnabled(false);
            get_code.setBackgroundResource(R.drawable.textview_bg_button_gray);
            String send_again = "<font color='#3E3E3E'>" + String.valueOf((int) millisUntilFinished / 1000) + "s" + "</font>" + "后重新发送";
            // The flag overload of Html.fromHtml exists only from API 24, and older devices use
            // the one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                get_code.setText(Html.fromHtml(send_again, Html.FROM_HTML_MODE_LEGACY));
            } else {
                get_code.setText(Html.fromHtml(send_again));
            }


        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores the get_code string after the countdown ends.
            get_code.setEnabled(true);
            get_code.setBackgroundResource(R.drawable.textview_bg_button);
            String send_again = getResources().getString(R.string.get_code);
            get_code.setText(send_again);
        }
    };

    @Override
    public void onDestroy() {
        //释放资源
        if (handler != null) {
            // Drops queued login and send-code messages so none of them reach views after the
            // activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        // Pairs with the registration in onCreate and uses the same application context.
        DownloadApk.unregisterBroadcast(this.getApplicationContext());
        if (mLocationClient != null) {
            // Stops location updates only if getLocation actually created a client.
            mLocationClient.stop();
        }
        super.onDestroy();
        // Cancels the countdown so ticks stop touching get_code after the activity is destroyed.
        timer.cancel();
    }

}
