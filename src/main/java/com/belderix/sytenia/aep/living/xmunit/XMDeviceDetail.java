/*
 * Shows and edits the details of one camera device passed in the intent as a UserDevicesBean. The
 * screen is filled from two sources: server calls for the member count and room groups, and the
 * device SDK through FunSupport and FunSDK. The SDK side runs in a chain. onCreate asks for the
 * device status. onDeviceStatusChanged posts MESSAGE_DELAY_FINISH when the device is online, and
 * finish_deley sets the stored password and logs in. onDeviceLoginSuccess then calls
 * requestSystemInfo, whose config replies land in onDeviceGetConfigSuccess and refresh the views.
 * mFunDevice, the main-thread handler and the FunSDK user id mHandler are shared by all of these
 * callbacks. All registrations are released in onDestroy.
 */
package com.belderix.sytenia.aep.living.xmunit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.brarovel.multichannepackaging.MultData;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.body.AaddGroupIotBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceUnBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetListGroupBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SetDeviceNickNameIotBody;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.sytenia.smarthome.zl_bg_project.views.activitys.FeedBackActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.FeedBackOldActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewBindAndUseActivity;
import com.lib.EUIMSG;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.belderix.sytenia.aep.living.OnDeviceListRefreshManager;
import com.belderix.sytenia.aep.living.OnRefreshViewManager;
import com.belderix.sytenia.aep.living.dialog.CustomDialog;
import com.belderix.sytenia.aep.living.page.account.DeviceCodeActivity;
import com.belderix.sytenia.aep.living.page.account.DeviceMemberActivity;
import com.belderix.sytenia.aep.living.page.account.DeviceNicknameActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.page.intelligentvigilance.IntelligentVigilanceActivity;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.secretutils.AESUtil;
import com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunError;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupport;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.OnFunDeviceListener;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.OnFunDeviceOptListener;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.CameraParam;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.OPTimeQuery;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.OPTimeSetting;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.RecordParam;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.StatusNetInfo;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.SystemFunction;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.SystemInfo;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevStatus;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevType;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.widget.TimeTextView;
import com.belderix.sytenia.aep.living.xmunit.lib.sdk.bean.DefaultConfigBean;
import com.belderix.sytenia.aep.living.xmunit.lib.sdk.bean.HandleConfigData;
import com.belderix.sytenia.aep.living.xmunit.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.mymvvm.common.bean.oldsmarthome.GetListGroupInfo;
import com.my.mymvvm.common.bean.oldsmarthome.ProductListInfo;
import com.my.mymvvm.common.proxy.ITouchCallBack;
import com.my.mymvvm.common.ui.dialogcommon.DeviceInfoChangeDialog;
import com.quarobex.OldSmartTouchHelper;
import com.ruffian.library.RTextView;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import library.common.other.SharedPrefsUtil;
import library.common.util.RetryWithTime;
import library.common.util.TextUtil;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives every FunSupport device and option callback plus raw FunSDK results. The FunSupport
 * callbacks are not tied to this device, so most handlers compare device ids before acting.
 */
public class XMDeviceDetail extends BaseActivity implements View.OnClickListener, OnFunDeviceOptListener, IFunSDKResult, OnFunDeviceListener {

    private final String TAG = "XMDeviceDetail";

    /**
     * Message codes for handler. RELIEVE_FAIL is also sent when the member-count query fails, so
     * both failures show the same "操作失败" toast.
     */
    private static final int RELIEVE_SUCCESS = 200;
    private static final int RELIEVE_FAIL = 300;
    private static final int GET_RECORD_TIME_SUCCESS = 102;
    /**
     * Sent by onDeviceStatusChanged once the device is online. Its handler case runs finish_deley,
     * which logs in to the device; it does not close the activity.
     */
    private final int MESSAGE_DELAY_FINISH = 101;
    private final int GET_TOTAL_USER_SUCCESS = 103;
    private TextView tv_nickname;
    private TextView tv_member;
    private RTextView tv_room_name;

    private RelativeLayout re_feedback;
    private RelativeLayout my_cat_screen;
    private RelativeLayout my_cat_media;
    private TextView relieve;
    private RelativeLayout device_cat_pic;
    private RelativeLayout device_cat_media;
    private RelativeLayout device_cat_media_time_set;
    private RelativeLayout re_alermSet;
    private RelativeLayout human_detect_title;
    private RelativeLayout re_passwordSet;
    private RelativeLayout device_record_set;
    private RelativeLayout TFManager;
    private RelativeLayout re_member;
    private RelativeLayout re_qr;
    private RelativeLayout re_ota_update;
    /**
     * Created during activity construction on the main thread, so it uses the main looper. Server
     * and SDK callbacks post here instead of touching views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_DELAY_FINISH:
                    finish_deley();
                    break;
                case RELIEVE_SUCCESS:
                    // After an unbind both refresh managers are notified so other screens reload
                    // their device lists. The live view (XMShowActivity.activity), if one exists,
                    // is closed along with this screen.
                    OnDeviceListRefreshManager.getInstance().doDeviceListRefreshListener();
                    OnRefreshViewManager.getInstance().doOnRefreshViewListener();
                    if (BaseUtils.isNotNull(XMShowActivity.activity))
                        XMShowActivity.activity.finish();
                    BaseUtils.showShortToast(XMDeviceDetail.this, "解绑成功");
                    finish();
                    break;
                case RELIEVE_FAIL:
                    BaseUtils.showShortToast(XMDeviceDetail.this, "操作失败：" + msg.obj);
                    break;
                case GET_RECORD_TIME_SUCCESS:
                    device_cat_time_set();
                    break;
                case GET_TOTAL_USER_SUCCESS:
                    // totaluser was written by the get_bind_totaluser callback just before this
                    // message was sent, so it already holds the new total here.
                    tv_member.setText(totaluser);
                    break;
                default:
            }
        }
    };

    /**
     * Id returned by FunSDK.RegUser(this). It is passed to DevCheckUpgrade, DevSetConfigByJson and
     * DevCmdGeneral so that their replies arrive in OnFunSDKResult. onDestroy releases it with
     * UnRegUser.
     */
    private int mHandler;

    /**
     * The iot id of the bean. onDeviceStatusChanged compares it with the SDK device serial to pick
     * this screen's device out of all status events.
     */
    private String mCurrDevSn;
    private TextView mTextDevSn = null;
    private TextView mTextDevModel = null;
    private TextView mTextDevHWVer = null;
    private TextView mTextDevSWVer = null;
    private TextView mTextDevPubTime = null;
    private ImageView mDevImge = null;
    /**
     * Stays null until it is found by FUN_DEVICE_ID or handed over by onDeviceStatusChanged. Each
     * device action checks it and shows the "offline" toast while it is null.
     */
    private FunDevice mFunDevice = null;
    /**
     * Holds the factory-reset request. DeviceDefaltConfig sets its all-config flag before sending
     * it.
     */
    private DefaultConfigBean mdefault = null;
    /**
     * Recycled and cleared in onDestroy if it holds a bitmap.
     */
    private Bitmap mQrCodeBmp = null;
    /**
     * Emptied of callbacks and messages in onDestroy along with handler.
     */
    private Handler mhandler = new Handler();
    /**
     * -1 until a DEV_CHECK_UPGRADE reply stores msg.arg1 in it. It is set to 0 after a finished
     * upgrade progress report with a non-negative arg2.
     */
    private int checkUpgrade = -1;
    /**
     * Set true on DEV_START_UPGRADE, even when arg1 reports a failure, and false on
     * DEV_STOP_UPGRADE.
     */
    private boolean isUpdating = false;
    /**
     * Recording packet length in minutes, read by refreshRecordConfig. device_cat_time_set uses it
     * as the starting seek bar position and label.
     */
    private int record_length=0;
    /**
     * Mirrors the flip switch: 1 after the user turns it on, 0 after the user turns it off.
     */
    private int Cameflip=0;
    private Switch mBtnSwitchFlip;
    private Switch mBtnSwitchMirror;

    /**
     * Taken from the intent and forwarded to ShowCatImage by show_my_catscreen.
     */
    private boolean isFishEye;
    /**
     * Request code used by toNicknamePage. onActivityResult matches it to read back the new
     * nickname.
     */
    public static final int REQUEST_CODE_NICKNAME_XM = 100;
    /**
     * Match the showtype values 1 and 2 that onClick passes to show_my_catscreen for screenshots
     * and recordings.
     */
    public static final int SHOW_PIC = 1;
    public static final int SHOW_VIDEO = 2;

    private UserDevicesBean userDevicesBean;
    /**
     * Shown as the member count until the server total arrives. It is also forwarded to the member
     * page.
     */
    private String totaluser="1";

    /**
     * Set to true in both branches of the ownership check in onCreate, then forwarded to
     * DeviceMemberActivity.
     */
    private boolean needShowQr = false;

    private DeviceInfoChangeDialog deviceInfoChangeDialog;

    /**
     * Null until getGroupInfo succeeds. Once set, index 0 is always the local whole-house entry
     * with a null groupId. showEditInfoDialog refuses to open while this is null.
     */
    private List<GetListGroupInfo.RecordsBean> roomInfo;

    /**
     * Filled by refreshSystemInfo. showsv needs it to show the software version.
     */
    SystemInfo systemInfo;

    private ImageView edit_nick_name_icon=null;

    /**
     * Binds the views, then reads the device bean. Without a bean it returns early, which skips
     * the server calls, SDK registration and the switch listeners. Registration with FunSDK and
     * FunSupport happens before requestDeviceStatus, so the status and login callbacks have
     * somewhere to land.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_system_info);

        mTextDevSn = (TextView) findViewById(R.id.tv_identify);
        mTextDevModel = (TextView) findViewById(R.id.tv_model);
        mTextDevHWVer = (TextView) findViewById(R.id.textDeviceHWVer);
        mTextDevSWVer = (TextView) findViewById(R.id.tv_firmversion);
        mTextDevSWVer.setOnClickListener(this);

        mBtnSwitchFlip = (Switch) findViewById(R.id.btnSwitchCameraFlip);
        mBtnSwitchMirror = (Switch) findViewById(R.id.btnSwitchCameraMirror);


        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);

        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("设备详情");
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_member = (TextView) findViewById(R.id.tv_member);
        tv_room_name = (RTextView) findViewById(com.tuya.smart.map.R.id.tv_room_name);
        device_cat_pic = (RelativeLayout) findViewById(R.id.device_cat_pic);
        device_cat_pic.setOnClickListener(this);
        re_feedback = (RelativeLayout) findViewById(R.id.re_feedback);
        re_feedback.setOnClickListener(this);
        re_ota_update = (RelativeLayout) findViewById(R.id.re_ota_update);
        re_ota_update.setOnClickListener(this);
        // The OTA row is always shown, but tapping it only displays the software version via
        // showsv.
        re_ota_update.setVisibility(View.VISIBLE);


        re_alermSet = (RelativeLayout) findViewById(R.id.re_alermSet);
        re_alermSet.setOnClickListener(this);
        human_detect_title = (RelativeLayout) findViewById(R.id.human_detect_title);
        human_detect_title.setOnClickListener(this);

        re_passwordSet = (RelativeLayout) findViewById(R.id.re_passwordSet);
        re_passwordSet.setOnClickListener(this);
        re_qr = (RelativeLayout) findViewById(R.id.re_qr);
        re_member = (RelativeLayout) findViewById(R.id.re_member);
        re_qr.setOnClickListener(this);
        re_member.setOnClickListener(this);

        my_cat_screen = (RelativeLayout) findViewById(R.id.my_cat_screen);
        my_cat_screen.setOnClickListener(this);
        device_cat_media = (RelativeLayout) findViewById(R.id.device_cat_media);
        device_cat_media.setOnClickListener(this);
        device_record_set = (RelativeLayout) findViewById(R.id.device_record_set);
        device_record_set.setOnClickListener(this);
        device_cat_media_time_set = (RelativeLayout) findViewById(R.id.device_cat_media_time_set);
        device_cat_media_time_set.setOnClickListener(this);
        // The recording-length row is hidden, so its onClick case is only reachable if something
        // makes the row visible again.
        device_cat_media_time_set.setVisibility(View.GONE);
        my_cat_media = (RelativeLayout) findViewById(R.id.my_cat_media);
        my_cat_media.setOnClickListener(this);
        TFManager = (RelativeLayout) findViewById(R.id.TFManager);
        TFManager.setOnClickListener(this);

        relieve = (TextView) findViewById(R.id.relieve_xm);
        relieve.setOnClickListener(this);

        mTextDevPubTime = (TextView) findViewById(R.id.textDevicePubTime);
        // Underlines the device time text and makes it clickable. refreshSystemInfo later fills it
        // and runs its timer.
        mTextDevPubTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTextDevPubTime.getPaint().setAntiAlias(true);
        mTextDevPubTime.setClickable(true);
        mDevImge = (ImageView) findViewById(com.tuya.smart.map.R.id.img);
        edit_nick_name_icon = (ImageView) findViewById(R.id.edit_nick_name_icon);
        edit_nick_name_icon.setOnClickListener(this);
        userDevicesBean = (UserDevicesBean) getIntent().getSerializableExtra("device_info");

        // Every later step depends on the bean. onResume checks for null for the same reason.
        if (userDevicesBean == null) return;

        isFishEye = getIntent().getBooleanExtra("isFishEye", false);
        mCurrDevSn = userDevicesBean.getIotId();
        tv_nickname.setText(userDevicesBean.getNickName());
        mTextDevSn.setText(mCurrDevSn);

        // 0 means no id was passed. In that case mFunDevice stays null until onDeviceStatusChanged
        // supplies it.
        int devID = getIntent().getIntExtra("FUN_DEVICE_ID", 0);
        if (devID != 0) {
            mFunDevice = FunSupport.getInstance().findDeviceById(devID);
        }

        // Only an owner, marked by the string "1", sees the password row.
        if ("1".equals(userDevicesBean.getOwned())) {
            re_passwordSet.setVisibility(View.VISIBLE);
            needShowQr = true;
        } else {
            needShowQr = true;
        }
        get_bind_totaluser();
        getGroupInfo();
        deviceInfoChangeDialog = new DeviceInfoChangeDialog(this);
        mdefault = new DefaultConfigBean();
        // The user id must exist before any FunSDK call that reports to OnFunSDKResult.
        mHandler = FunSDK.RegUser(this);

        FunSupport.getInstance().registerClearOnFunDeviceListener(this);
        FunSupport.getInstance().registerOnFunDeviceOptListener(this);
        // Starts the chain: the status reply calls onDeviceStatusChanged, which triggers login
        // once the device is online.
        FunSupport.getInstance().requestDeviceStatus(FunDevType.EE_DEV_NORMAL_MONITOR, userDevicesBean.getIotId());

        // Silences the live view's audio while this screen is open. Several SDK callbacks repeat
        // this call.
        if (BaseUtils.isNotNull(XMShowActivity.activity))
            XMShowActivity.activity.stopsound();

        /***
         * 加载设备截图
         */
        Glide.with(this)
                .load(userDevicesBean.getCategory())
                .error(R.drawable.ic_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mDevImge);


        mBtnSwitchFlip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1)
            {
                // isPressed is false when refreshcameflip calls setChecked from code. This guard
                // keeps a state refresh from writing the same setting back to the device.
                if(arg0.isPressed()==false) return;
                if(arg1)
                {
                    // Sends the new flip setting through savecamflip. The mirror listener below
                    // does the same through savecammirro.
                    Cameflip=1;
                    savecamflip(true);
                }
                else
                {
                    savecamflip(false);
                    Cameflip=0;
                }
            }
        });

        mBtnSwitchMirror.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1)
            {
                if(arg0.isPressed()==false) return;
                if(arg1)
                {
                    savecammirro(true);
                }
                else
                {
                    savecammirro(false);
                }
            }
        });

    }

    /**
     * Fetches the room groups, retrying per RetryWithTime, and unwraps the response data. Work
     * runs on IO and results come back on the main thread. The loading dialog opens on subscribe
     * and closes in both onNext and doError.
     */
    private void getGroupInfo() {
        RxRetrofitUtils.getInstance().create(ApiUtls.class)
                .getListGroup(new GetListGroupBody())
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<GetListGroupInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        show_loaddialog("正在获取分组信息...");
                    }

                    @Override
                    public void onNext(GetListGroupInfo beans) {
                        dis_miss_loaddialog();
                        LogPlus.i("ProductListInfo : " + beans.toString());
                        if (userDevicesBean != null) {
                            String shareUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
                            String shareHomeId = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
                            // A local whole-house entry with a null groupId, built from the stored
                            // user and home ids. showEditInfoDialog relies on the empty groupId to
                            // skip the server move when it is chosen.
                            GetListGroupInfo.RecordsBean defaultRoom = new GetListGroupInfo.RecordsBean(null, shareUserId, "全屋", shareHomeId);
                            // A null or empty list becomes just the default room. Otherwise the
                            // default is put first. For example, three server groups become four
                            // entries with the whole-house entry at index 0.
                            if (beans.array == null || beans.array.size() <= 0) {
                                beans = new GetListGroupInfo();
                                beans.array = new ArrayList<>();
                                beans.array.add(defaultRoom);
                            }
                            else if (beans != null && beans.array != null)
                                beans.array.add(0, defaultRoom);
                            if (beans.array != null && beans.array.size() > 0) {
                                roomInfo = beans.array;
                            } else {
                                baseShowToast("当前家庭没有分组信息！");
                            }
                        }

                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("ProductListInfo doError : " + e.getMessage());
                        dis_miss_loaddialog();
                        if (!TextUtil.isEmptys(e.getMessage()))
                            baseShowToast(e.getMessage());
                    }
                });
    }
    /**
     * Logs in with the password saved for this iot id in "xm_secret_data". The stored value is
     * AES-decrypted and loses a leading "xmpd-" when longer than that prefix, so "xmpd-1234"
     * becomes "1234". A value of exactly "xmpd-" is kept. If decryption throws, the exception is
     * only printed and enccode keeps the stored string, which is then used as the password.
     */
    private void finish_deley()
    {
        String mIot = userDevicesBean.getIotId();

        String password = "";

        SharedPrefsUtil sharedPrefsUtil = SharedPrefsUtil.getInstance();
        String enccode=sharedPrefsUtil.getValue("xm_secret_data", mIot, "");
        // The login name is fixed to admin, the same name given to DevSetLocalPwd below.
        mFunDevice.loginName="admin";
        try
        {
            enccode= AESUtil.Decrypt(enccode,AESUtil.getAESKey());
            if(enccode.length() > "xmpd-".length())
            {
                if(("xmpd-".equals(enccode.substring(0, "xmpd-".length()))))
                {
                    enccode=enccode.substring("xmpd-".length());
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The log shows only whether a password exists, never its value.
        LogPlus.i("获取雄迈密码 ", "login sn : " + (TextUtils.isEmpty(enccode) ? "" : "******"));


        // An empty stored value gives an empty password rather than null.
        password = TextUtils.isEmpty(enccode) ? "" : enccode;
        mFunDevice.loginPsw = password;

        // The local password is set before requestDeviceLogin so the SDK logs in with it. The
        // outcome arrives in onDeviceLoginSuccess or onDeviceLoginFailed.
        FunSDK.DevSetLocalPwd(mFunDevice.getDevSn(), "admin", password);
        FunSupport.getInstance().requestDeviceLogin(mFunDevice);
    }

    @Override
    protected void onResume() {
        // Re-queries the member count whenever the screen returns, for example after the member
        // page. It is skipped when onCreate returned early without a bean.
        if (userDevicesBean != null) get_bind_totaluser();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Both FunSupport listeners are removed so the shared SDK stops calling into a finished
        // activity.
        FunSupport.getInstance().removeOnFunDeviceOptListener(this);
        FunSupport.getInstance().removeOnFunDeviceListener(this);
        if (mQrCodeBmp != null) {
            mQrCodeBmp.recycle();
            mQrCodeBmp = null;
        }
        FunSDK.UnRegUser(mHandler);

        // Drops any queued messages, such as a pending MESSAGE_DELAY_FINISH, so none run after the
        // activity is gone.
        mhandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Back, members, screenshots, recordings and the two file-list rows are open to everyone. Any
     * other click needs SecondCommonInfo.checkOwnd(). For example, a user without ownership who
     * taps unbind gets the no-permission toast and nothing else, while a tap on members goes
     * through.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() != com.my.module.home.R.id.actionbar_back && v.getId() != R.id.re_member&&v.getId() != R.id.my_cat_screen&&v.getId() != R.id.my_cat_media&&v.getId() != R.id.device_cat_pic&&v.getId() != R.id.device_cat_media) {
            if (!SecondCommonInfo.checkOwnd()) {
                BaseUtils.showShortToast(this, getString(R.string.share_home_no_permission));
                return;
            }
        }
        switch (v.getId()) {
            case R.id.TFManager:
                if (mFunDevice != null) {
                    toStorageManager();
                } else {
                    BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
                }
                break;
            case R.id.device_cat_pic:
                if (mFunDevice != null) {
                    startPictureList();
                } else {
                    BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
                }
                break;
            case R.id.device_cat_media_time_set:
                if (mFunDevice != null) {
                    // Only requests the Record config. The reply goes to onDeviceGetConfigSuccess,
                    // which updates record_length and hides this loading dialog.
                    FunSupport.getInstance().requestDeviceConfig(mFunDevice, "Record", mFunDevice.CurrChannel);
                    show_loaddialog("");
                } else {
                    BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
                }
                break;
            case R.id.device_record_set:
                if (mFunDevice != null) {
                    setDeviceRecord();
                } else {
                    BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
                }
                break;
            case R.id.device_cat_media:
                if (mFunDevice != null) {
                    startRecordList();
                } else {
                    BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
                }
                break;
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
            case R.id.re_qr:
                toDeviceCodePage();
                break;
            case R.id.re_member:
                toMemberPage();
                break;

            case R.id.re_ota_update:
                // Shows the current software version; no upgrade is started here.
                showsv();
                break;

            case R.id.re_passwordSet:
                showSetPassword();
                break;
            case R.id.my_cat_screen:
                show_my_catscreen(1);
                break;
            case R.id.my_cat_media:
                show_my_catscreen(2);
                break;
            case R.id.edit_nick_name_icon:
                showEditInfoDialog();
                break;
            case R.id.re_alermSet:
                toAlermSet();
                break;

            case R.id.human_detect_title:
                toHumanDetectPage();
                break;
            case R.id.re_feedback:
                toFeedBackPage();
                break;
            case R.id.relieve_xm:
                toRelieve();
                break;
        }
    }

    /***
     * app内报警设置
     */
    private void toAlermSet() {
        if(mFunDevice!=null){
            Intent mIntent = new Intent(XMDeviceDetail.this, XMAlermSet.class);
            mIntent.putExtra("FUN_DEVICE_ID", mFunDevice.getId());
            mIntent.putExtra("device_info", userDevicesBean);
            startActivity(mIntent);
        } else {
            BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
        }

    }

    /***
     * 修改摄像头密码
     */
    private void showSetPassword() {
        if(mFunDevice!=null){
            Intent passwordset = new Intent(XMDeviceDetail.this, ActivityGuideDeviceChangePassw.class);
            passwordset.putExtra("FUN_DEVICE_ID", mFunDevice.getId());
            passwordset.putExtra("device_info", userDevicesBean);
            startActivity(passwordset);
        } else {
            BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
        }
    }

    /**
     * Needs systemInfo, which exists only after a SystemInfo config reply. Until then the offline
     * toast is shown. Both dialog buttons just close the dialog.
     */
    private void showsv() {
        if (systemInfo == null) {
            BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
            return;
        }
        mSweetAlertDialogUtils.base_dialog("软件版本号：", systemInfo.getSoftwareVersion(), false, new SweetAlertDialogCallback() {
            @Override
            public void click_cancel() {

            }

            @Override
            public void click_confirm() {

            }
        });
    }

    /**
     * Copies the nickname currently on screen into the bean's name before serializing it. Note
     * that platform is put as the int 2 here, while toNicknamePage puts the string "2".
     */
    private void toDeviceCodePage() {
        Intent mIntent = new Intent(XMDeviceDetail.this, DeviceCodeActivity.class);
        Bundle bundle = new Bundle();
        userDevicesBean.setName(tv_nickname.getText().toString());
        bundle.putSerializable("deviceDetailsBean", userDevicesBean);
        mIntent.putExtras(bundle);
        mIntent.putExtra("platform", 2);
        mIntent.putExtra("nickname", BaseUtils.isNull(tv_nickname.getText()) ? "" : tv_nickname.getText());
        startActivity(mIntent);
    }

    /**
     * 获取绑定的用户总数
     */
    private void get_bind_totaluser() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("iotId", userDevicesBean.getIotId());
            jsonObject.put("pageNo", 1);
            jsonObject.put("pageSize", 50);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestpostjson = mBase64SecurityAction.doAction(jsonObject.toString());
        String mdstring = mMD5Util.encrypt(requestpostjson + randomkey);

        String mToken = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");

        fog.getuserlist(mToken, requestpostjson, mdstring, new FogCallBack() {
            @Override
            public void onSuccess(int i, String s) {
                // A success callback with any code other than 200 is ignored, so the old count
                // stays on screen.
                if (i == 200) {
                    // The total is read as a string from the data object of the reply and shown by
                    // the GET_TOTAL_USER_SUCCESS handler case.
                    String data = mDateJsonParse.getStringDate(s, "data");
                    totaluser = mDateJsonParse.getStringDate(data, "total");
                    BaseUtils.sendMessage(handler, GET_TOTAL_USER_SUCCESS, "");

                }
            }

            @Override
            public void onFailure(int i, String s) {
                LogPlus.i(TAG, "error message:" + s);
                BaseUtils.sendMessage(handler, RELIEVE_FAIL, ErrorCodeUtils.getErrorStrFromdb(i, s));
            }
        });
    }

    /**
     * Passes the last known totaluser and needShowQr along with the bean.
     */
    private void toMemberPage() {
        Intent mIntent = new Intent(XMDeviceDetail.this, DeviceMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceDetailsBean", userDevicesBean);
        bundle.putString("totaluser", totaluser);
        bundle.putString("platform", userDevicesBean.getPlatform());
        bundle.putBoolean("needShowQr", needShowQr);
        mIntent.putExtras(bundle);
        startActivity(mIntent);
    }

    /**
     * Asks for confirmation before unbinding. The confirm text "确定" sits in the negative button
     * slot and runs release_xm; the positive slot holds cancel.
     */
    private void toRelieve() {

        CustomDialog.Builder builder = new CustomDialog.Builder(XMDeviceDetail.this);
        builder.setMessage("你确定要解除绑定吗！");
        builder.setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        release_xm();
                    }
                });
        builder.setPositiveButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Sends the unbind request with the stored user id, the bean's identifiers and ownership flag,
     * and the fixed platform value "2". Both outcomes are posted to handler as RELIEVE_SUCCESS or
     * RELIEVE_FAIL.
     */
    private void release_xm() {

        String userid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        DeviceUnBindBody deviceUnBindBody = new DeviceUnBindBody(userid, userDevicesBean.getId(), userDevicesBean.getProductKey(), userDevicesBean.getDeviceName(), userDevicesBean.getIotId(), userDevicesBean.getOwned(), "2");
        releasetoOwnserver(deviceUnBindBody, new AliInfoManagerCallBack() {
            @Override
            public void getsuccessstring(int code, String str) {
                BaseUtils.sendMessage(handler, RELIEVE_SUCCESS, "");
            }

            @Override
            public void getdatafailstring(int code, String str) {
                BaseUtils.sendMessage(handler, RELIEVE_FAIL, ErrorCodeUtils.getErrorStrFromdb(code, str));
            }
        });
    }

    /**
     * Works without mFunDevice, since ShowCatImage only gets the iot id, the fish-eye flag and the
     * show type.
     */
    private void show_my_catscreen(int position) {


        Intent mIntent = new Intent(XMDeviceDetail.this, ShowCatImage.class);
        mIntent.putExtra("isFishEye", isFishEye);
        mIntent.putExtra("showtype", position);
        mIntent.putExtra("deviceSN", userDevicesBean.getIotId());
        startActivity(mIntent);

    }

    /**
     * Lists picture files (FILE_TYPE "jpg") stored on the device. The list screen finds the device
     * through FUN_DEVICE_ID.
     */
    private void startPictureList() {

        if (mFunDevice != null) {
            Intent intent = new Intent();
            intent.putExtra("FUN_DEVICE_ID", mFunDevice.getId());
            intent.putExtra("FILE_TYPE", "jpg");
            intent.setClass(this, ActivityGuideDevicePictureList.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
        }

    }

    /**
     * Same as startPictureList but for "h264;mp4" video files.
     */
    private void startRecordList() {

        if (mFunDevice != null) {
            Intent intent = new Intent();
            intent.putExtra("FUN_DEVICE_ID", mFunDevice.getId());
            intent.putExtra("FILE_TYPE", "h264;mp4");
            intent.setClass(this, ActivityGuideDeviceRecordList.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
        }

    }

    /**
     * Opens the recording setup screen with the same video file types.
     */
    private void setDeviceRecord() {
        if (mFunDevice != null) {
            Intent intent = new Intent();
            intent.putExtra("FUN_DEVICE_ID", mFunDevice.getId());
            intent.putExtra("FILE_TYPE", "h264;mp4");
            intent.setClass(this, ActivityGuideDeviceSetupRecord.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
        }
    }

    /**
     * Builds a seek bar dialog starting at record_length minutes and updates the label as it
     * moves. On confirm it writes the bar value into the cached Record config and sends it. The
     * reply reaches onDeviceSetConfigSuccess, which shows a success toast for Record.
     */
    private void device_cat_time_set() {
        if (mFunDevice != null) {
            final RecordParam recordParam = (RecordParam) mFunDevice.getConfig("Record");
            View dialog_view = getLayoutInflater().inflate(R.layout.alert_strip_drag, null, false);
            final TextView mTextRecordLength = (TextView) dialog_view.findViewById(R.id.setupRecordLengthValue);
            mTextRecordLength.setText(record_length + getString(R.string.device_setup_record_minute));
            final SeekBar mBarRecordLength = (SeekBar) dialog_view.findViewById(R.id.setupRecordLengthSeekbar);
            mBarRecordLength.setProgress(record_length);
            mBarRecordLength.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mTextRecordLength.setText(String.valueOf(progress) + getString(R.string.device_setup_record_minute));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            mDialogUtils.dialog_withview("时间设置", "确认", "取消", dialog_view, new SweetAlertDialogCallback() {
                @Override
                public void click_confirm() {
                    show_loaddialog("");
                    recordParam.setPacketLength(mBarRecordLength.getProgress());
                    FunSupport.getInstance().requestDeviceSetConfig(mFunDevice, recordParam);
                }

                @Override
                public void click_cancel() {

                }
            });

        }else {
            BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
        }
    }

    /**
     * Opens storage management for the device.
     */
    private void toStorageManager() {

        if (mFunDevice != null) {
            Intent intent = new Intent();
            intent.putExtra("FUN_DEVICE_ID", mFunDevice.getId());
            intent.setClass(this, ActivityGuideDeviceSetupStorage.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
        }


    }

    /**
     * Picks the feedback screen by comparing this app's package and name with the first entry of
     * MultData.PackageNameList. Only the other branch sends the device's iot id and product name.
     */
    private void toFeedBackPage() {
        if (AppMessage.getInstance(this).getPackageNameAndAppName(this).equals(MultData.PackageNameList[0])) {
            Intent mIntent = new Intent(this, FeedBackActivity.class);
            mIntent.putExtra("feedback_type", 1);
            mIntent.putExtra("uuid", "");
            mIntent.putExtra("model", "");
            startActivity(mIntent);
        } else {
            Intent mIntent = new Intent(this, FeedBackOldActivity.class);
            mIntent.putExtra("feedback_type", 1);
            mIntent.putExtra("iotId", userDevicesBean.getIotId());
            mIntent.putExtra("pn", userDevicesBean.getProductName());
            startActivity(mIntent);
        }
    }

    /**
     * Opens the human-detection settings. Its row is made visible only when SystemFunction reports
     * PEAInHumanPed support.
     */
    private void toHumanDetectPage() {
        if (mFunDevice != null) {
            Intent mIntent = new Intent(this, IntelligentVigilanceActivity.class);
            mIntent.putExtra("feedback_type", 1);
            mIntent.putExtra("FUN_DEVICE_ID", mFunDevice.getId());
            mIntent.putExtra("iotId", userDevicesBean.getIotId());
            mIntent.putExtra("pk", userDevicesBean.getProductKey());
            startActivity(mIntent);
        } else {
            BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
        }
    }

    /**
     * Opened for a result, so the new nickname comes back through onActivityResult under
     * REQUEST_CODE_NICKNAME_XM.
     */
    private void toNicknamePage() {
        Intent mIntent = new Intent(XMDeviceDetail.this, DeviceNicknameActivity.class);
        mIntent.putExtra("iotId", userDevicesBean.getIotId());
        mIntent.putExtra("productKey", userDevicesBean.getProductKey());
        mIntent.putExtra("nickname", BaseUtils.isNull(tv_nickname.getText()) ? "" : tv_nickname.getText());
        mIntent.putExtra("platform", "2");
        startActivityForResult(mIntent, REQUEST_CODE_NICKNAME_XM);
    }

    /**
     * Copies the packet length from the cached Record config into record_length. A null config
     * leaves the old value.
     */
    private void refreshRecordConfig()
    {
        if (mFunDevice != null) {
            RecordParam recordParam = (RecordParam) mFunDevice.getConfig("Record");
            if (recordParam != null) {
                LogPlus.i(TAG, "get record time:"+recordParam.getPacketLength());
                record_length=recordParam.getPacketLength();
            }
        }else {
            BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
        }
    }
    /**
     * Sets both switches from the cached Camera.Param config. These setChecked calls from code are
     * ignored by the switch listeners because the switches are not pressed.
     */
    private void refreshcameflip() {

        if (mFunDevice != null) {
            CameraParam recordParam = (CameraParam) mFunDevice.getConfig("Camera.Param");
            if (recordParam != null) {
                mBtnSwitchFlip.setChecked(recordParam.getPictureFlip());
                mBtnSwitchMirror.setChecked(recordParam.getPictureMirror());
            }
        }else {
            BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
        }
    }
    /**
     * Changes the cached CameraParam in place and sends the whole object. On failure,
     * onDeviceSetConfigFailed fetches Camera.Param again, and the switches return to the device
     * state.
     */
    private void savecamflip(boolean open) {
        if (mFunDevice != null) {
            CameraParam recordParam = (CameraParam) mFunDevice.getConfig("Camera.Param");
            if (recordParam != null) {
                show_loaddialog("");
                recordParam.setPictureFlip(open);
                FunSupport.getInstance().requestDeviceSetConfig(mFunDevice, recordParam);
            }else {
                BaseUtils.showShortToast(this, "暂未获取到设备信息");
            }
        }else {
            BaseUtils.showShortToast(this, "暂未获取到设备信息");
        }
    }
    /**
     * Same flow as savecamflip for the mirror setting.
     */
    private void savecammirro(boolean open) {
        if (mFunDevice != null) {
            CameraParam recordParam = (CameraParam) mFunDevice.getConfig("Camera.Param");
            if (recordParam != null) {
                show_loaddialog("");
                recordParam.setPictureMirror(open);
                FunSupport.getInstance().requestDeviceSetConfig(mFunDevice, recordParam);
            }else {
                BaseUtils.showShortToast(this, "暂未获取到设备信息");
            }
        }else {
            BaseUtils.showShortToast(this, "暂未获取到设备信息");
        }
    }
    /**
     * Fills the identity and version fields from the cached SystemInfo. It starts the device clock
     * from the cached OPTimeQuery reply. It runs for each of the SystemInfo, Status.NatInfo and
     * OPTimeQuery replies, so fields fill in as the replies arrive.
     */
    private void refreshSystemInfo()
    {
        if(mFunDevice != null) {
            this.systemInfo = (SystemInfo) mFunDevice.getConfig("SystemInfo");
            if (systemInfo != null)
            {
                mTextDevSn.setText(systemInfo.getSerialNo());
                mTextDevModel.setText(systemInfo.getHardware());
                mTextDevHWVer.setText(systemInfo.getHardwareVersion());
                String soft_version=systemInfo.getSoftwareVersion();
                if(!TextUtils.isEmpty(soft_version))
                {
                    // Long versions are cut to 15 characters plus "...". A 20-character version
                    // shows as 18 characters. The full text is still shown by showsv.
                    if(soft_version.length()>15)
                    {
                        soft_version=soft_version.substring(0,15)+"...";
                    }
                    mTextDevSWVer.setText(soft_version);
                }
                else
                {
                    // A null or empty version shows "未知".
                    mTextDevSWVer.setText("未知");
                }
            }
            StatusNetInfo statusNetInfo = (StatusNetInfo) mFunDevice.getConfig("Status.NatInfo");

            OPTimeQuery deviceTimeQueryConfig = (OPTimeQuery) mFunDevice.getConfig("OPTimeQuery");
            if (deviceTimeQueryConfig != null) {
                String mDevTimeStr = deviceTimeQueryConfig.getOPTimeQuery();
                mTextDevPubTime.setText(mDevTimeStr);

                // The device time must look like "yyyy-MM-dd HH:mm:ss". If parsing fails, the raw
                // text stays on screen and no timer starts.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date dev_time = simpleDateFormat.parse(mDevTimeStr);

                    // The cast needs the layout to use TimeTextView for textDevicePubTime. The
                    // timer then counts forward from the device's time.
                    TimeTextView mDevTimeView = ((TimeTextView) mTextDevPubTime);
                    mDevTimeView.setDevSysTime(dev_time.getTime());
                    mDevTimeView.onStartTimer();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Tells whether b is an element of a.
     */
    private boolean containsxm(String[] a, String b) {
        if (Arrays.asList(a).contains(b)) {
            return true;
        }
        return false;
    }
    /**
     * Runs after login. The loading dialog is closed by whichever SystemInfo, Status.NatInfo or
     * OPTimeQuery reply or failure comes first. The upgrade check reports to OnFunSDKResult
     * through mHandler.
     */
    private void requestSystemInfo() {
        show_loaddialog("获取设备详情信息中...");
        if(mFunDevice != null) {
            FunSDK.DevCheckUpgrade(mHandler, mFunDevice.devSn, 0);
            FunSupport.getInstance().requestDeviceConfig(mFunDevice, "SystemInfo");
            FunSupport.getInstance().requestDeviceConfig(mFunDevice, "SystemFunction");
            FunSupport.getInstance().requestDeviceConfig(mFunDevice, "Status.NatInfo");
            FunSupport.getInstance().requestDeviceCmdGeneral(mFunDevice, new OPTimeQuery());


            // Camera.Param is requested for the whole device or for the current channel, depending
            // on which DeviceConfigType list names it. If neither list does, it is not requested.
            if (containsxm(DeviceConfigType.DeviceConfigCommon, "Camera.Param")) {
                FunSupport.getInstance().requestDeviceConfig(mFunDevice, "Camera.Param");
            } else if (containsxm(DeviceConfigType.DeviceConfigByChannel, "Camera.Param")) {
                FunSupport.getInstance().requestDeviceConfig(mFunDevice, "Camera.Param", mFunDevice.CurrChannel);
            }
        }
    }

    /**
     * Login results come for every device known to FunSupport. Only a matching id starts the
     * config requests.
     */
    @Override
    public void onDeviceLoginSuccess(FunDevice funDevice) {
        LogPlus.i(TAG, "login success");
        if(mFunDevice != null&& funDevice!=null&&mFunDevice.getId()==funDevice.getId()) {
            requestSystemInfo();
        }
    }

    /**
     * A failed login only logs. No dialog is open yet, since requestSystemInfo runs only on
     * success.
     */
    @Override
    public void onDeviceLoginFailed(FunDevice funDevice, Integer integer) {
        LogPlus.i("摄像头密码错误，请解绑后重新绑定");
        LogPlus.i(TAG, "login faild");
    }

    /**
     * Routes each config reply by name, and only for this device. Record and Camera.Param replies
     * refresh their own views. SystemFunction can reveal the human-detection row; it is never
     * hidden again here.
     */
    @Override
    public void onDeviceGetConfigSuccess(FunDevice funDevice, String s, int i)
    {
        LogPlus.i(TAG, "获取 onDeviceGetConfigSuccess :" + s);
        if(mFunDevice != null&&funDevice.getId()==mFunDevice.getId()) {
            if ("SystemInfo".equals(s) || "Status.NatInfo".equals(s) || "OPTimeQuery".equals(s))
            {
                dis_miss_loaddialog();
                if(BaseUtils.isNotNull(XMShowActivity.activity))
                    XMShowActivity.activity.stopsound();
                refreshSystemInfo();
            }
            else if (funDevice.getId()==mFunDevice.getId()&&"Record".equals(s)) {
                dis_miss_loaddialog();
                refreshRecordConfig();
            }else if (funDevice.getId()==mFunDevice.getId()&&"Camera.Param".equals(s)) {
                refreshcameflip();
            }else if (funDevice.getId()==mFunDevice.getId()&&"SystemFunction".equals(s)) {
                // Reads the config with checkConfig rather than getConfig, unlike the other
                // refresh methods.
                SystemFunction systemFunction = (SystemFunction) funDevice.checkConfig("SystemFunction");
                LogPlus.i(" systemFunction : " + systemFunction);
                if (systemFunction != null) {
                    List<SystemFunction.FunctionAttr> functionAttrs = systemFunction.getFunctionAttrs();
                    if (functionAttrs == null) {
                        LogPlus.i("functionAttrs == null ");
                        return;
                    } else {
                        // Looks for the AlarmFunction group and, inside it, the PEAInHumanPed
                        // item. A supported item shows the row; items with other names are only
                        // logged.
                        for (SystemFunction.FunctionAttr functionAttr : functionAttrs) {
                            if ("AlarmFunction".equals(functionAttr.name)) {
                                LogPlus.i("有 AlarmFunction ++++ ");
                                List<SystemFunction.FunctionItem> funs = functionAttr.funcs;
                                for (SystemFunction.FunctionItem funcs : funs) {
                                    if ("PEAInHumanPed".equals(funcs.attrName)) {
                                        LogPlus.i("有 PEAInHumanPed ++++ " + funcs.isSupport);
                                        if(funcs.isSupport){
                                            human_detect_title.setVisibility(View.VISIBLE);
                                        }
                                        continue;
                                    } else {
                                        LogPlusMult.i("没有 PEAInHumanPed");
                                        continue;
                                    }
                                }

                            } else {
                                LogPlus.i("没有 AlarmFunction");
                            }
                        }
                    }
                } else {
                    LogPlus.i("没有 SystemFunction");
                }
            }
        }
    }

    /**
     * Runs for any device, not only this one. It hides the loading dialog and toasts the SDK error
     * text for every code except -11301.
     */
    @Override
    public void onDeviceGetConfigFailed(FunDevice funDevice, Integer integer) {
        dis_miss_loaddialog();
        if(BaseUtils.isNotNull(XMShowActivity.activity))
         XMShowActivity.activity.stopsound();
        LogPlus.i(TAG, "onDeviceGetConfigFailed:  "+integer);

        if (integer!=-11301)
        {
            BaseUtils.showShortToast(this, FunError.getErrorStr(integer));
        }
    }

    /**
     * After a time sync is written, the time is queried again so the on-screen clock restarts from
     * the device value.
     */
    @Override
    public void onDeviceSetConfigSuccess(FunDevice funDevice, String s) {
        if("OPTimeSetting".equals(s)){
            if(BaseUtils.isNotNull(XMShowActivity.activity))
                 XMShowActivity.activity.stopsound();
            FunSupport.getInstance().requestDeviceCmdGeneral(mFunDevice, new OPTimeQuery());
        }
        dis_miss_loaddialog();
        if ("Record".equals(s)) {
                BaseUtils.showShortToast(this, "设置成功");
        }
    }

    /**
     * A failed Camera.Param write fetches the config again so the switches go back to the device's
     * state. Unlike requestSystemInfo, the per-channel list is checked first here.
     */
    @Override
    public void onDeviceSetConfigFailed(FunDevice funDevice, String s, Integer integer) {
        LogPlus.i(TAG, "onDeviceSetConfigFailed:  "+integer);
        dis_miss_loaddialog();
        if ("Camera.Param".equals(s) && mFunDevice != null) {
            if (containsxm(DeviceConfigType.DeviceConfigByChannel, "Camera.Param")) {
                FunSupport.getInstance().requestDeviceConfig(mFunDevice, "Camera.Param", mFunDevice.CurrChannel);
            } else {
                FunSupport.getInstance().requestDeviceConfig(mFunDevice, "Camera.Param");
            }
        }
        BaseUtils.showShortToast(this, FunError.getErrorStr(integer));
    }

    @Override
    public void onDeviceOptionSuccess(FunDevice funDevice, String s) {

    }

    @Override
    public void onDeviceOptionFailed(FunDevice funDevice, String s, Integer integer) {

    }

    /**
     * Matches the event to this screen by serial and keeps the SDK's device object. When it is
     * online, any queued login message is removed before a new one is sent, so repeated online
     * events cause one login each.
     */
    @Override
    public void onDeviceStatusChanged(FunDevice funDevice) {
        if(mCurrDevSn!=null&&mCurrDevSn.equals(funDevice.getDevSn())){
            this.mFunDevice=funDevice;
            if (funDevice.devStatus == FunDevStatus.STATUS_ONLINE) {
                if (handler != null) {
                    handler.removeMessages(MESSAGE_DELAY_FINISH);
                    BaseUtils.sendMessage (handler, MESSAGE_DELAY_FINISH, "");
                }
            }
        }
    }

    @Override
    public void onAPDeviceListChanged() {

    }

    @Override
    public void onLanDeviceListChanged() {

    }

    @Override
    public void onDeviceListChanged() {

    }

    @Override
    public void onDeviceFileListChanged(FunDevice funDevice, H264_DVR_FILE_DATA[] h264_dvr_file_data) {

    }

    @Override
    public void onDeviceFileListChanged(FunDevice funDevice) {

    }

    @Override
    public void onDeviceFileListGetFailed(FunDevice funDevice) {

    }

    @Override
    public void onDeviceChangeInfoSuccess(FunDevice funDevice) {

    }

    @Override
    public void onDeviceChangeInfoFailed(FunDevice funDevice, Integer integer) {

    }

    @Override
    public void onDeviceRemovedSuccess() {

    }

    @Override
    public void onDeviceRemovedFailed(Integer integer) {

    }

    @Override
    public void onDeviceAddedSuccess() {

    }

    @Override
    public void onDeviceAddedFailed(Integer integer) {

    }

    public void onUpdate(View v)
    {

    }

    /**
     * Asks for confirmation, then writes the phone's current local time, formatted "yyyy-MM-dd
     * HH:mm:ss", into the cached OPTimeSetting and sends it. onDeviceSetConfigSuccess then
     * re-queries the device time.
     */
    public void syncTime(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.device_system_info_time_sync);
        builder.setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Calendar cal = Calendar.getInstance(Locale.getDefault());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String time = format.format(cal.getTime());
                OPTimeSetting opTimeSetting = (OPTimeSetting) mFunDevice.checkConfig("OPTimeSetting");
                opTimeSetting.setmSysTime(time);
                show_loaddialog("");
                FunSupport.getInstance().requestDeviceSetConfig(mFunDevice, opTimeSetting);
            }
        });
        builder.setNeutralButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * Asks for confirmation, then sends OPDefaultConfig with every config flagged for reset
     * directly through FunSDK. The reply arrives in OnFunSDKResult as DEV_SET_JSON, and that
     * branch then sends the reboot command.
     */
    private void DeviceDefaltConfig() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.device_system_info_defealtconfig);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                mdefault.setAllConfig(1);
                FunSDK.DevSetConfigByJson(mHandler, mFunDevice.devSn,
                        "OPDefaultConfig",
                        HandleConfigData.getSendData("OPDefaultConfig", "0x1", mdefault),
                        -1, 20000, mFunDevice.getId());
            }
        });
        builder.setNeutralButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null data intent are checked; resultCode is not.
        if (requestCode == REQUEST_CODE_NICKNAME_XM && BaseUtils.isNotNull(data)) {
            String nickname = data.getStringExtra("device_nickname");
            tv_nickname.setText(nickname);
        } 
    }

    /**
     * Logs the raw result fields. For every message it closes the loading dialog and silences the
     * live view before handling the message type. It always returns 0.
     */
    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        Log.d(TAG, "msg.what : " + msg.what);
        Log.d(TAG, "msg.arg1 : " + msg.arg1 + " [" + FunError.getErrorStr(msg.arg1) + "]");
        Log.d(TAG, "msg.arg2 : " + msg.arg2);
        if (null != msgContent) {
            Log.d(TAG, "msgContent.sender : " + msgContent.sender);
            Log.d(TAG, "msgContent.seq : " + msgContent.seq);
            Log.d(TAG, "msgContent.str : " + msgContent.str);
            Log.d(TAG, "msgContent.arg3 : " + msgContent.arg3);
            Log.d(TAG, "msgContent.pData : " + msgContent.pData);
        }
        dis_miss_loaddialog();
        if(BaseUtils.isNotNull(XMShowActivity.activity))
            XMShowActivity.activity.stopsound();
        switch (msg.what) {
            // 升级检查结果
            case EUIMSG.DEV_CHECK_UPGRADE:
                checkUpgrade = msg.arg1;
                break;
            // 升级进度
            case EUIMSG.DEV_ON_UPGRADE_PROGRESS: {
                int state = msg.arg1;
                System.out.println("DEV_ON_UPGRADE_PROGRESS1:" + msg.arg1 + "fff:" + msg.arg2);
                // When arg1 is 10, a non-negative arg2 resets checkUpgrade to 0, and a negative
                // arg2 is only logged.
                if (state == 10) {
                    System.out.println("complete");
                    if (msg.arg2 < 0) {
                        System.out.println("complete1");
                        Log.e("deviceupdatecomplete", "Error");
                    } else {
                        checkUpgrade = 0;
                    }
                }
            }
            break;
            // 开始升级
            case EUIMSG.DEV_START_UPGRADE: {
                if (msg.arg1 < 0) {
                    Toast.makeText(this, "Failed to Update!!", Toast.LENGTH_LONG).show();
                }
                isUpdating = true;
            }
            break;
            // 停止升级
            case EUIMSG.DEV_STOP_UPGRADE: {
                if (msg.arg1 < 0) {
                    Log.e("STOP_UPDATE", "Error");
                }
                isUpdating = false;
            }
            break;
            // 设置配置结果
            case EUIMSG.DEV_SET_JSON:
                if (msg.arg1 < 0) {
                    LogPlus.i(TAG, "DEV_SET_JSON:  "+msg.arg1);
                    BaseUtils.showShortToast(this, FunError.getErrorStr(msg.arg1));
                } else {
                    // After a successful OPDefaultConfig write, an OPMachine command with Action
                    // "Reboot" is sent to the device and a success toast is shown.
                    if (msgContent.str.equals("OPDefaultConfig")) {
                        com.alibaba.fastjson.JSONObject jsonlj = new com.alibaba.fastjson.JSONObject();
                        jsonlj.put("Action", "Reboot");
                        FunSDK.DevCmdGeneral(mHandler, mFunDevice.devSn, 1450, "OPMachine", 1024, 5000, HandleConfigData.getSendData("OPMachine", "0x1", jsonlj).getBytes(), -1, 0);
                        BaseUtils.showShortToast(this, getString(R.string.device_system_info_defaultconfigsucc));
                    }
                }
                break;
            default:

                break;
        }
        return 0;
    }

    /***
     * 设置修改昵称对话框
     */
    private void showEditInfoDialog() {
        if (roomInfo == null) {
            baseShowToast("暂未获取到分组信息");
            return;
        }
        ArrayList<GetListGroupInfo.RecordsBean> mdata = new ArrayList<>();
        mdata.addAll(roomInfo);
        int init = 0;
        for (int i = 0; i < mdata.size(); i++) {
            if (mdata.get(i).groupName.equals(tv_room_name.getText().toString())) {
                init = i;
            }
        }
        deviceInfoChangeDialog.setGroupListData(mdata, init);
        deviceInfoChangeDialog.setInitNickNameShow(userDevicesBean.getNickName());
        deviceInfoChangeDialog.setGroupChooseListener(new DeviceInfoChangeDialog.GroupChooseCallBack() {
            @Override
            public void chooseGroupInfo(GetListGroupInfo.RecordsBean groupInfo, String nickName) {
                // Builds a one-device list for the group move. The icon path comes from the
                // product looked up by the bean's product key.
                List<AaddGroupIotBody.IotListBean> iotListBeans = new ArrayList<>();
                ProductListInfo.ArrayBean deviceName_from_Pk = NewBindAndUseActivity.getDeviceNameFromPk(userDevicesBean.getProductKey());
                AaddGroupIotBody.IotListBean iotListBean = new AaddGroupIotBody.IotListBean(userDevicesBean.getIotId(), userDevicesBean.getProductKey(), nickName, deviceName_from_Pk.fileRealPath);
                iotListBeans.add(iotListBean);

                show_loaddialog("修改中...");
                // A chosen group with a groupId moves the device on the server. The whole-house
                // entry, whose groupId is null, only changes the label. The nickname update below
                // is sent in both cases, and each callback closes the shared loading dialog.
                if (!TextUtils.isEmpty(groupInfo.groupId)) {
                    OldSmartTouchHelper.Companion.getInstance().updateGroupIot(new AaddGroupIotBody(groupInfo.groupId, iotListBeans), new ITouchCallBack<AaddGroupIotBody>() {
                        @Override
                        public void success(AaddGroupIotBody data) {
                            // The result callback switches to the UI thread before updating the
                            // label or closing the dialog.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dis_miss_loaddialog();
                                    tv_room_name.setText(groupInfo.groupName);
                                }
                            });
                        }

                        @Override
                        public void faild(int code, String mes) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dis_miss_loaddialog();
                                    baseShowToast("修改分组失败:" + mes);
                                }
                            });
                        }
                    });
                } else {
                    tv_room_name.setText("全屋");
                }
                OldSmartTouchHelper.Companion.getInstance().setDeviceNickName(new SetDeviceNickNameIotBody(userDevicesBean.getIotId(), userDevicesBean.getProductKey(), nickName), userDevicesBean.getPlatform(), userDevicesBean.getThingType(), new ITouchCallBack<SetDeviceNickNameIotBody>() {
                    @Override
                    public void success(SetDeviceNickNameIotBody data) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the nickname echoed back in the request body passed to
                                // success.
                                tv_nickname.setText(data.nickName);
                                dis_miss_loaddialog();
                            }
                        });
                    }

                    @Override
                    public void faild(int code, String mes) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dis_miss_loaddialog();
                                baseShowToast("修改昵称失败:" + mes);
                            }
                        });
                    }
                });
            }
        });
        deviceInfoChangeDialog.show();
    }

}
