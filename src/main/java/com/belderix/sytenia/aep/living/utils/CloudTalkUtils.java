/*
 * Connects the app to the cloud talk intercom SDK through one process-wide instance. initCloud
 * starts the SDK, watches phone call state and installs a talkback view whose callbacks ring, show
 * toasts and notify listeners. requestCloudTalkPermission gains runtime permissions and then calls
 * cloudCheckLogin, which registers the stored user with the cloud server and logs in. Login
 * outcomes reach ICheckLoginListener instances through onLoginState, and call events reach
 * ICloudTalkListener instances. Incoming-call and countdown events open one shared answer dialog
 * held in jxDialog, and dismissDialog closes it together with the ring. monitor picks the first
 * device in the account's list and starts watching it.
 */
package com.belderix.sytenia.aep.living.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.com.oblenex.star.cloudtalk.CloudTalk_Sdk;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerManage;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.ICloudServerRequestCallBack;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.ICloudServerStateListener;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.MachineInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.MachineListRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RegisterAppUserRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.CloudRemoteInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.TalkBackEvent;
import cn.com.oblenex.star.cloudtalk.general.configuration.ConfigManage;

import com.example.cloudtalk.interfaces.ImplTalkbackView;
import com.example.cloudtalk.permission.NotificationPermission;
import com.example.cloudtalk.presenters.CloudTalkBackInterface;
import com.example.cloudtalk.presenters.TalkBackPresenter;
import com.example.cloudtalk.utils.AppErrorMessage;
import com.example.cloudtalk.utils.MultiLanguageUtil;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.CallData;
import com.sytenia.smarthome.zl_bg_project.views.activitys.JXOutDoorDeviceActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.JxCallActivity;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import library.common.other.SharedPrefsUtil;
import library.common.util.FastPermissions;
import library.common.util.PermissionsTool;
import library.common.util.RegularUtils;
import library.common.util.ScreenUtils;
import library.common.util.ToastUtils;
import library.common.util.glide.GlideUtil;

import org.json.JSONException;

/**
 * Acts as the SDK's server state listener and as the holder of the shared dialog, listeners and
 * phone hook, so every caller must go through getInstance to see the same state.
 */
public class CloudTalkUtils implements ICloudServerStateListener {

    private static String TAG = CloudTalkUtils.class.getSimpleName();

    public interface OnPermissionListener {
        void OnPermissionSucc();

        void OnPermissionFaild();
    }

    /**
     * Receives login results from onLoginState; cloudCheckLogin replaces the whole list whenever
     * it is given a non-null listener, so at most one caller-supplied listener is kept at a time.
     * The copy-on-write list lets SDK callbacks iterate while the UI thread changes it.
     */
    CopyOnWriteArrayList<ICheckLoginListener> loginListeners = new CopyOnWriteArrayList<>();

    public interface ICheckLoginListener {

        void onLoginStatus(int state, String message);

    }

    /**
     * Receives countdown values and hang-up notices from the talkback view. Add and remove are not
     * deduplicated, so adding the same listener twice makes it fire twice.
     */
    CopyOnWriteArrayList<ICloudTalkListener> talkListeners = new CopyOnWriteArrayList<>();

    public interface ICloudTalkListener {

        void onCountDown(String s);

        void showHandup();

    }


    /**
     * Created lazily by getInstance; the lock is taken only while this is still null, and later
     * calls return it without locking.
     */
    private static CloudTalkUtils instance;

    public static CloudTalkUtils getInstance() {
        if (null == instance) {
            synchronized (CloudTalkUtils.class) {
                if (null == instance) {
                    instance = new CloudTalkUtils();
                }
            }

        }
        return instance;
    }

    /**
     * Set by initCloud and read by customPhoneListener to query the current call state; it stays
     * null if initCloud never ran or the lookup threw.
     */
    private TelephonyManager telephonyManager = null;

    /**
     * Registering here means SDK login state changes arrive in onLoginState from the moment the
     * instance exists, before initCloud runs.
     */
    private CloudTalkUtils() {
        CloudServerManage.getInstance().setiCloudServerStateListener(this);
    }


    public void initCloud(Application demoApplication) {

        try {
            // A failure to get or hook the telephony service is only logged, so SDK setup below
            // still runs on devices without telephony.
            telephonyManager = (TelephonyManager) demoApplication.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                telephonyManager.listen(customPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception e) {
            LogUtils.i(TAG, "程序启动监听电话失败");
        }


        // ConfigManage is initialised before cloudTalkInit, and the same CloudTalkBackInterface is
        // passed for both callback slots and kept so dismissDialog can stop its ring later.
        ConfigManage.init(demoApplication);
        cloudTalkBackInterface = new CloudTalkBackInterface(demoApplication);
        CloudTalk_Sdk.cloudTalkInit(demoApplication, cloudTalkBackInterface, cloudTalkBackInterface);

        TalkBackPresenter.getInstance().setTalkbackView(new ImplTalkbackView() {
            @Override
            public void showCallInPage(TalkBackEvent talkBackEvent) {
                super.showCallInPage(talkBackEvent);
                LogUtils.i(TAG, "showCallInPage ");
                try {
                    // DEST has colon-separated parts; the first part becomes the dialog's top line
                    // and getDevNameShowStr builds the readable second line, e.g. "A:OS:3-2-1"
                    // gives "A" plus the localised door-unit label for building 3, unit 2, number
                    // 1.
                    String deviceNameorg = talkBackEvent.getMessage().getString("DEST");
                    String devName = deviceNameorg.split(":")[0];
                    String devNameShow = getDevNameShowStr(deviceNameorg);
                    toRing(devName + "\n" + devNameShow);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showUnlockPage(TalkBackEvent talkBackEvent) {
                super.showUnlockPage(talkBackEvent);
                try {

                    boolean isUnLockSucc = talkBackEvent.getMessage().getBoolean("RESULT");
                    if (isUnLockSucc) {
                        showToast(DemoApplication.getInstance().getResources().getString(R.string.unlock_success));
                    } else {
                        showToast(DemoApplication.getInstance().getResources().getString(R.string.unlock_failed));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showHandupPage(TalkBackEvent talkBackEvent) {
                super.showHandupPage(talkBackEvent);
                // The dialog and ring are cleared and listeners told before TYPE is parsed, so the
                // hang-up reaches the UI even if the message has no TYPE.
                dismissDialog();
                for (ICloudTalkListener listener :
                        talkListeners) {
                    if (null != listener) {
                        listener.showHandup();
                    }
                }

                try {
                    String handup = talkBackEvent.getMessage().getString("TYPE");


                    // Maps the TYPE value to a toast: busy, no answer, disconnected or error, and
                    // change to a new call each get their own text, and any other value shows the
                    // generic hang-up text.
                    if (handup.equals("HandUp Busy")) {
                        showToast(DemoApplication.getInstance().getResources().getString(R.string.msg_device_busy));
                    } else if (handup.equals("HandUp No Answer")) {
                        showToast(DemoApplication.getInstance().getResources().getString(R.string.no_answer));
                    } else if (handup.equals("HandUp Disconnected") || handup.equals("HandUp Erro")) {
                        showToast(DemoApplication.getInstance().getResources().getString(R.string.connect_fail));
                    } else if (handup.equals("HandUp Change To New Call")) {
                        showToast(DemoApplication.getInstance().getResources().getString(R.string.change_to_newcall));
                    } else {
                        showToast(DemoApplication.getInstance().getResources().getString(R.string.hangup));
                    }
                    LogUtils.i(TAG, " showHandupPage " + handup);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.i(TAG, " showHandupPage ");
            }

            @Override
            public void showCountDown(final TalkBackEvent talkBackEvent) {
                super.showCountDown(talkBackEvent);
                LogUtils.i(TAG, "showCountDown ");
                if (talkBackEvent != null && talkBackEvent.getMessage() != null) {

                    try {
                        // COUNT is read with get().toString(), so numeric and string values both
                        // reach listeners as text.
                        String count = talkBackEvent.getMessage().get("COUNT")
                                .toString();
                        for (ICloudTalkListener listener :
                                talkListeners) {
                            if (null != listener) {
                                listener.onCountDown(count);
                            }
                        }
                        LogUtils.i(TAG, "showCountDown  strCount :" + count);
                        String deviceNameorg = talkBackEvent.getMessage().getString("DEST");
                        LogUtils.i(TAG, "showCountDown  deviceName :" + deviceNameorg);

                        String devName = deviceNameorg.split(":")[0];
                        String devNameShow = getDevNameShowStr(deviceNameorg);

                        // Rings on every countdown event as well; because showCallDialog does
                        // nothing while jxDialog exists, repeated events leave the open dialog
                        // alone.
                        toRing(devName + "\n" + devNameShow);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void showTalkPage(TalkBackEvent talkBackEvent) {
                super.showTalkPage(talkBackEvent);


                LogUtils.i(TAG, " showTalkPage  ");
            }
        });
    }

    /**
     * Opens the answer dialog over whatever activity is in front, except when that activity's
     * class is one of fifterClasss; with no current activity nothing is shown.
     */
    private void toRing(String devName) {
        LogPlus.i("toRing ");
        Activity activity = DemoApplication.getDemoInstance().getCurrentActivity();
        LogUtils.i(TAG, "toRing " + (activity != null ? activity.getLocalClassName() : null));
        if (activity != null && !Arrays.asList(fifterClasss).contains(activity.getClass())) {


            // The dialog is built on the activity's UI thread, since Android views may only be
            // created and shown there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCallDialog(activity, new CallData("", devName));

                }
            });


        }
    }

    /**
     * Activities in front of which toRing shows no dialog; the match is on the exact class, so
     * subclasses are not excluded.
     */
    private Class[] fifterClasss = new Class[]{JXOutDoorDeviceActivity.class, JxCallActivity.class};
    private CloudTalkBackInterface cloudTalkBackInterface;

    private static final int REQUEST_PERMISSION = 0;
    /**
     * The runtime permission set checked by checkCloudTalkPermission and requested in
     * doPermission.
     */
    private String[] permissions = {Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_WIFI_STATE

    };

    /**
     * 请求cloudTalk资源权限
     *
     * @param activity
     */

    public void requestCloudTalkPermission(final FragmentActivity activity, OnPermissionListener permissionListener) {
        LogUtils.i(TAG, "requestCloudTalkPermission ");

        // A null activity is reported as a permission failure and nothing else runs, including the
        // login.
        if (null == activity) {
            if (permissionListener != null) {
                permissionListener.OnPermissionFaild();
            }
            return;
        }
        //判断通知栏权限
        if (!NotificationPermission.getInstance().checkPermission(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.without_permission), Toast.LENGTH_LONG).show();
        }
        // From Android M the notification channel is created and runtime permissions are
        // requested; below M permissions are granted at install time, so success is reported and
        // login starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            creatNotificationChannel(activity);
            doPermission(activity, permissionListener);

        } else {
            if (permissionListener != null) {
                permissionListener.OnPermissionSucc();
            }
            cloudCheckLogin(activity, null);
        }

    }

    public boolean checkCloudTalkPermission(Activity activity) {
        // Returns whether the whole permissions array is granted, using the same check as
        // doPermission, without prompting the user.
        return PermissionsTool.getPermission(activity, permissions);
    }

    /**
     * When every permission is already granted, the permission listener is told of success and
     * the login runs.
     */
    private void doPermission(final FragmentActivity activity, OnPermissionListener permissionListener) {
        // When any permission is missing, FastPermissions asks for the whole array with its dialog
        // enabled; login starts only when all are granted, and a denial reports failure without
        // calling cloudCheckLogin.
        boolean allPermission_cloudTalk = PermissionsTool.getPermission(activity, permissions);
        if (!allPermission_cloudTalk) {
            LogUtils.i(TAG, " 不存在权限：" + permissions.toString());
            FastPermissions subscribe = new FastPermissions(activity).need(permissions)
                    .showDialog(true)
                    .subscribe(new FastPermissions.Subscribe() {
                        @Override
                        public void onResult(int requestCode, boolean allGranted, String[] allPermissions) {

                            LogUtils.i(TAG, " allGranted : " + allGranted + " requestCode : " + requestCode);
                            if (allGranted) {
                                LogUtils.i(TAG, " 申请权限 成功：");
                                if (permissionListener != null) {
                                    permissionListener.OnPermissionSucc();
                                }
                                cloudCheckLogin(activity, null);

                            } else {
                                if (permissionListener != null) {
                                    permissionListener.OnPermissionFaild();
                                }

                            }


                        }
                    });
            subscribe.request(REQUEST_PERMISSION);

        } else {
            LogUtils.i(TAG, " 存在权限：" + permissions.toString());
            if (permissionListener != null) {
                permissionListener.OnPermissionSucc();
            }
            cloudCheckLogin(activity, null);
        }
    }

    private void creatNotificationChannel(Activity activity) {
        // Notification channels exist only from Android O; below that the method does nothing even
        // though it is called from M upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("cloud");
            // The channel id "cloud" is looked up first, so the channel is created once and later
            // calls leave the user's settings for it unchanged.
            if (notificationChannel == null) {
                //创建NotificationChannel
                NotificationChannel channel = new NotificationChannel("cloud", "cloud channel", NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(activity.getResources().getString(com.jsbridge.R.string.app_name));
                //系统通知开启红点灯
                channel.setShowBadge(true);

                notificationManager.createNotificationChannel(channel);
            }

        }
    }


    @Override
    public void onLoginState(int i, String s) {
        // Called by the SDK on login state changes and directly by cloudCheckLogin when
        // registration fails, and forwards both to every login listener.
        LogUtils.i(TAG, "onLoginState i : " + i + "  s : " + s);
        for (ICheckLoginListener listener :
                loginListeners) {
            if (null != listener) {
                listener.onLoginStatus(i, s);
            }
        }
    }

    public void addOnCloudTalkListener(ICloudTalkListener iCloudTalkListener) {
        talkListeners.add(iCloudTalkListener);
    }

    public void removeOnCloudTalkListener(ICloudTalkListener iCloudTalkListener) {
        talkListeners.remove(iCloudTalkListener);
    }


    public void cloudCheckLogin(Context activity, ICheckLoginListener loginListener) {
        // The state is read before the listener list changes; only the success constant skips the
        // registration and login path below.
        int logInState = CloudServerManage.getInstance().getLogInState();
        // A null listener keeps the current list, so permission-driven calls still reach the
        // listener of an earlier caller.
        if (null != loginListener) {
            loginListeners.clear();
            loginListeners.add(loginListener);
        }
        if (CloudServerManage.SERVER_LOGIN_SUCCESS != logInState) {
            LogPlus.i("视声设备 没有登录，开始去登陆 ");
            LogUtils.i(TAG, "  视声 登录状态 ： " + CloudServerManage.getInstance().getLogInState());

            // The app user name is read from the local smart-home database under the saved
            // mbaseUserId key; when no UsrInfo row exists, no registration happens and no listener
            // is called.
            MyDatabaseManager manager = new MyDatabaseManager(activity);
            manager.initDatabase();
            String userNameMobile = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");

            String responseRes = manager.getSmarthomeData(userNameMobile, "UsrInfo");
            if (responseRes != null) {
                DateJsonParse xj = new DateJsonParse();
                String userNamemibao = xj.getStringDate(responseRes, "userName");
                LogUtils.i(TAG, "视声 userNameMobile： " + userNamemibao);
                //用户注册 然后得到用户ID和密码 登录
                CloudServerRequest.registerAppUser(
                        "YOUR_APP_ID",
                        "YOUR_APP_SECRET",
                        userNamemibao, null, new ICloudServerRequestCallBack() {
                            @Override
                            public void onResult(boolean success, BaseRet baseRet) {

                                // The result is cast to RegisterAppUserRet without checking
                                // success; a null result is ignored and no listener is told.
                                RegisterAppUserRet userRet = (RegisterAppUserRet) baseRet;
                                if (null != userRet) {
                                    LogUtils.i(TAG, "视声注册 onResult： " + success + " userRet : " + userRet.getResultCode() + " getCustomerId : " + userRet.getCustomerId());

                                    String code = userRet.getResultCode();
                                    // Only the result code "10000" leads to login with the
                                    // returned customer id and password; the login outcome then
                                    // arrives through onLoginState.
                                    if ("10000".equals(code)) {
                                        LogUtils.i(TAG, "视声注册成功： " + success + " userRet : " + userRet.getResultCode());
                                        LogPlus.i(" 开始 登陆 ");
                                        CloudServerManage.getInstance().userLogin(
                                                "YOUR_APP_ID",
                                                // 注册成功以后 客户号ID
                                                userRet.getCustomerId(),
                                                // 注册成功以后生成密码
                                                userRet.getCustomerPwd());
                                    } else {
                                        // The error text comes from AppErrorMessage keyed by the
                                        // result code, falling back to the generic connect-error
                                        // string.
                                        String toastText = AppErrorMessage.getInstance().getMessage(activity,
                                                userRet.getResultCode(), activity.getResources().getString(R.string.msg_connect_error));
                                        LogUtils.i(TAG, "视声登录失败 ： " + toastText);
                                        // This callback runs on the HTTP thread; the toast is shown
                                        // on the main thread.
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                showToast(toastText);
                                            }
                                        });
                                        // Failure is passed to listeners with the registration
                                        // result code as the message, in place of an SDK text.
                                        onLoginState(CloudServerManage.SERVER_LOGIN_FAIL, code);
                                    }


                                }


                            }
                        });
            }


        } else {
            LogUtils.i(TAG, "视声设备 已经登录");
            if (null != loginListener) {
                // When already logged in, the caller's listener is answered straight away with the
                // success constant, as well as being stored for later state changes.
                loginListener.onLoginStatus(CloudServerManage.SERVER_LOGIN_SUCCESS, "已经登录");
            }
        }
    }

    private String deviceName = "";
    private String call_phone = "";

    AlertDialog jxDialog;

    /**
     * Builds and shows the answer dialog only while jxDialog is null, so a second call while a
     * dialog is open changes nothing, though the layout is still inflated.
     */
    public void showCallDialog(final Activity activity, final CallData callData) {
        LogPlus.i("视声设备 showCallDialogshowCallDialog ");
        if (activity == null) {
            LogUtils.i(TAG, " activity : " + activity);
        } else {

            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_call, null, false);
            if (null == jxDialog) {
                LogPlus.i("视声设备 jxDialog.isShowing()   ");
                jxDialog = new AlertDialog.Builder(activity).setView(view).create();
                ImageView cancel = (ImageView) view.findViewById(R.id.cancel);
                ImageView confirm = (ImageView) view.findViewById(R.id.confirm);
                ImageView ivImg = (ImageView) view.findViewById(R.id.iconImg);

                TextView tv = (TextView) view.findViewById(R.id.iconName);

                if (callData != null) {
                    // A valid URL in iconImgUrl is loaded with Glide; anything else, including the
                    // empty string toRing passes, falls back to the bundled call picture.
                    if (RegularUtils.isURL(callData.iconImgUrl)) {
                        GlideUtil.loadImgDefault(activity, callData.iconImgUrl, ivImg);
                    } else {
                        ivImg.setBackgroundResource(R.mipmap.call_pic);
                    }

                    if (!TextUtils.isEmpty(callData.deviceName)) {
                        tv.setText(callData.deviceName);
                    }
                }

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtils.i(TAG, "视声设备 挂断");
                        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Declining cancels every notification of the app, hangs the call up
                        // through TalkBackPresenter and then closes the dialog and ring.
                        notificationManager.cancelAll();

                        handUpNomal();
                        dismissDialog();
                    }
                });

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtils.i(TAG, "视声设备 等待接通");
                        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();
                        // Accepting cancels the notifications and opens JxCallActivity; the call
                        // itself is left to that screen, and dismissDialog stops the ring here.
                        Intent intent = new Intent(activity, JxCallActivity.class);
                        activity.startActivity(intent);
                        dismissDialog();
                    }
                });
                try {
                    // The dialog cannot be closed by touching outside or by Back, so it ends only
                    // through its two buttons or dismissDialog.
                    jxDialog.setCanceledOnTouchOutside(false);
                    jxDialog.setCancelable(false);

                    jxDialog.show();
                    // Width is three quarters of the screen with integer division, e.g. 1080 px
                    // gives 1080 / 4 * 3 = 810 px. Any failure while showing or sizing clears the
                    // dialog so the next call can build a new one.
                    jxDialog.getWindow().setLayout((ScreenUtils.getScreenWidth(activity) / 4) * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissDialog();
                }

            }


        }


    }

    public void handUpNomal() {
        LogUtils.i(TAG, " 电话挂断  电话挂断电话挂断电话挂断 handUpNomal() ");
        // Sends the normal hang-up reason to the presenter; used by the decline button and by the
        // phone listener when a phone call rings.
        TalkBackPresenter.getInstance().handUp(false, "HandUp Normal");
    }

    public void monitor(Activity activity) {
        // 只取设备列表中的第一个设备
        CloudServerRequest.getDeviceList(new ICloudServerRequestCallBack() {
            @Override
            public void onResult(boolean b, BaseRet baseRet) {
                if (b && null != activity) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            MachineListRet outRangeList = (MachineListRet) baseRet;
                            // The cast assumes a successful list call returns a MachineListRet.
                            List<MachineInfo> all = outRangeList.getDeviceList();

                            if (all != null && all.size() > 0) {
                                LogUtils.i(TAG, " all : " + all.size());

                                for (MachineInfo info :
                                        all) {
                                    LogUtils.i(TAG, "JXOutDoorDeviceActivity getDeviceName : " + info.getDeviceName() + " getDeviceId: " + info.getDeviceId() + " getOnline: " + info.getOnline() + " getDeviceTypeName: " + info.getDeviceTypeName() + " getUnitName: " + info.getUnitName() + " getBuildingName: " + info.getBuildingName() + " getCommunityName: " + info.getCommunityName() + " getDeviceUserId: " + info.getDeviceUserId() + " getSelectState: " + info.getSelectState() + " getKey: " + info.getKey());

                                }

                                MachineInfo machineInfo = all.get(0);
                                deviceName = machineInfo.getCommunityName();
                                // Builds the DEST-style address that getDevNameShowStr later
                                // reads: for device type 门口机 "community:OS:building-unit-number",
                                // otherwise "community:GS:building-number". For example building
                                // 3栋, unit 2单元, device 1号 in community A gives "A:OS:3-2-1".
                                if (machineInfo.getDeviceTypeName().equals("门口机")) {
                                    deviceName = (deviceName + (":OS:" + machineInfo.getBuildingName().replace("栋", "-") + machineInfo.getUnitName().replace("单元", "-") + machineInfo.getDeviceName().replace("号", "")));

                                } else {
                                    deviceName = (deviceName + ":GS:" + machineInfo.getBuildingName().replace("栋", "-") + machineInfo.getDeviceName().replace("号", ""));
                                }


                                // deviceName and call_phone are kept in fields because the nested
                                // detail callback runs later and reads them from there.
                                call_phone = machineInfo.getKey();


                                CloudServerRequest.getDeviceInfo(machineInfo.getDeviceId(), new ICloudServerRequestCallBack() {
                                    @Override
                                    public void onResult(boolean success, BaseRet ret) {
                                        // The detail result is not read; the monitor request uses
                                        // only the saved address and key, on the UI thread.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                CloudRemoteInfo mCloudRemoteInfo = new CloudRemoteInfo();
                                                mCloudRemoteInfo.setUserId(call_phone);
                                                mCloudRemoteInfo.setDestAddr(deviceName);
                                                TalkBackPresenter.getInstance().monitor(mCloudRemoteInfo);

                                            }
                                        });
                                    }
                                });

                            }


                        }
                    });

                }
            }
        });
    }


    public void unLock() {
        TalkBackPresenter.getInstance().unlock();
    }

    public void pick() {
        TalkBackPresenter.getInstance().pick();
    }


    /**
     * Safe to call repeatedly: each step is skipped when its object is null. Clearing jxDialog
     * lets showCallDialog build a fresh dialog next time, and the ring is stopped even when no
     * dialog was open.
     */
    public void dismissDialog() {
        if (null != jxDialog) {
            LogUtils.i(TAG, "dialog.dismiss()");
            jxDialog.dismiss();
            jxDialog = null;
        }

        if (null != mMediaPlayer) {
            mMediaPlayer.stop();
        }

        if (cloudTalkBackInterface != null) {
            cloudTalkBackInterface.stopRing();
        }
    }

    MediaPlayer mMediaPlayer;

    public void showToast(String toast) {
        // Null or empty text is ignored; toasts always use the application context, so they
        // survive the activity that asked for them.
        if (!TextUtils.isEmpty(toast)) {
            ToastUtils.showToast(DemoApplication.getInstance(), toast);
        }
    }

    private PhoneStateListener customPhoneListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Reads the state from the manager rather than the passed argument; a ringing phone
            // call ends the intercom call through handUpNomal.
            int stateNow = telephonyManager.getCallState();
            LogUtils.i(TAG, "CustomPhoneStateListener state: " + stateNow + " incomingNumber: " + incomingNumber);
            if (stateNow == TelephonyManager.CALL_STATE_RINGING) {
                LogUtils.i(TAG, "CustomPhoneStateListener onCallStateChanged endCall");
                handUpNomal();
            }

        }
    };

    /**
     * Turns a colon-separated DEST string into a localised label, or "" when it has fewer than
     * three parts. "OS" selects the door-unit name, any other type the wall-unit name.
     */
    private String getDevNameShowStr(String devinfo) {
        String[] devinfos = devinfo.split(":");
        String devNameShow = "";
        if (devinfos != null && devinfos.length >= 3) {
            String devType = "";


            if (devinfos[1].equals("OS")) {
                devType = DemoApplication.getInstance().getResources().getString(R.string.device_os);
            } else {
                devType = DemoApplication.getInstance().getResources().getString(R.string.device_weiqiangji);
            }

            // In Chinese the location parts get their unit words; "A:GS:3-5" gives the wall-unit
            // name plus "3-5号". An OS location with fewer than three dash parts gives "".
            if (MultiLanguageUtil.getAppLocale(DemoApplication.getInstance()).getLanguage().equals("zh")) {
                if (devinfos[1].equals("OS")) {
                    String[] loc = devinfos[2].split("-");
                    if (loc != null && loc.length >= 3) {
                        devNameShow += devType + loc[0] + "栋";

                        devNameShow += loc[1] + "单元";

                        devNameShow += loc[2] + "号";

                    }

                } else {
                    devNameShow += devType + devinfos[2] + "号";

                }
            } else {

                // Other languages show the type name, a space and the raw location, e.g.
                // "A:OS:3-2-1" gives the door-unit name plus " 3-2-1".
                devNameShow += devType + " " + devinfos[2];

            }
            return devNameShow;
        }
        return "";
    }


}
