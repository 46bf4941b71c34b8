/*
 * Displays and edits one camera device's details, taking the device record from the launching
 * intent and finding its matching channel in the Lechange business layer by the record's IoT id.
 * Setup runs in onCreate in three steps. Views are bound first. The device record then drives a
 * member-count request and the channel lookup. Last, a group-list request fills the room choices
 * for the edit dialog. Most actions read nowChannelInfo and fall back to a failure toast when the
 * lookup found no channel. Results of the member-count and unbind requests are posted as messages
 * to the handler field, which updates the views or closes the screen.
 */
package com.belderix.sytenia.aep.living.lechange.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovel.multichannepackaging.AppMessage;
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
import com.lechange.demo.RecordListActivity;
import com.lechange.demo.business.Business;
import com.lechange.demo.business.entity.ChannelInfo;
import com.belderix.sytenia.aep.living.OnDeviceListRefreshManager;
import com.belderix.sytenia.aep.living.OnRefreshViewManager;
import com.belderix.sytenia.aep.living.dialog.CustomDialog;
import com.belderix.sytenia.aep.living.page.account.DeviceCodeActivity;
import com.belderix.sytenia.aep.living.page.account.DeviceMemberActivity;
import com.belderix.sytenia.aep.living.page.account.DeviceNicknameActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.xmunit.ShowCatImage;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.mymvvm.common.bean.oldsmarthome.GetListGroupInfo;
import com.my.mymvvm.common.bean.oldsmarthome.ProductListInfo;
import com.my.mymvvm.common.proxy.ITouchCallBack;
import com.my.mymvvm.common.ui.dialogcommon.DeviceInfoChangeDialog;
import com.quarobex.OldSmartTouchHelper;
import com.ruffian.library.RTextView;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import library.common.other.SharedPrefsUtil;
import library.common.util.RetryWithTime;
import library.common.util.TextUtil;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener; onClick gates most rows behind an ownership check before passing
 * control to the navigation and dialog helpers.
 */
public class LechangeDeviceDetailActivity extends BaseActivity implements View.OnClickListener {
    private static final int GET_RECORD_TIME_SUCCESS = 102;
    /**
     * RELIEVE_SUCCESS and RELIEVE_FAIL are what-codes posted to the handler field by the unbind
     * callbacks. RELIEVE_FAIL is also posted when the member-count request fails, so that failure
     * shows the same operation-failed toast.
     */
    private static final int RELIEVE_SUCCESS = 200;
    private static final int RELIEVE_FAIL = 300;
    /**
     * Request code used when the nickname page is started for a result.
     */
    public static final int REQUEST_CODE_NICKNAME_XM = 100;
    private final int MESSAGE_DELAY_FINISH = 101;
    /**
     * What-code posted after the member total is parsed; the handler then copies totaluser into
     * tv_member.
     */
    private final int GET_TOTAL_USER_SUCCESS = 103;
    /**
     * Values passed as the "showtype" extra to ShowCatImage by show_my_catscreen.
     */
    public static final int SHOW_PIC = 1;
    public static final int SHOW_VIDEO = 2;
    private RelativeLayout deviceHw_version_rl;
    private RelativeLayout video_change_leftright_rl;
    private RelativeLayout lechange_device_set;
    private RelativeLayout video_change_updown_rl;
    private TextView tv_nickname;
    private TextView mTextDevSn = null;
    private TextView mTextDevModel = null;
    private TextView mTextDevHWVer = null;
    private TextView mTextDevSWVer = null;
    private TextView mTextDevPubTime = null;
    /**
     * Channel matched to this device's IoT id. It stays null when the lookup finds none, and every
     * channel-dependent action checks it first.
     */
    private ChannelInfo nowChannelInfo = null;
    private ImageView mDevImge = null;
    private ImageView edit_nick_name_icon = null;
    private int mHandler;
    private Switch mBtnSwitchFlip;
    private Switch mBtnSwitchMirror;
    private Bitmap mQrCodeBmp = null;
    private RelativeLayout device_cat_media;
    private RelativeLayout device_record_set;
    private RelativeLayout device_cat_media_time_set;
    private RelativeLayout device_time_check_rl;
    private RelativeLayout my_cat_media;
    private Handler mhandler = new Handler();
    private RelativeLayout my_cat_screen;
    private RelativeLayout device_cat_pic;
    private RelativeLayout re_feedback;
    private RelativeLayout removeAllDevices;
    private RelativeLayout re_ota_update, re_alermSet, re_qr, re_member;
    private TextView tv_member;
    private RelativeLayout TFManager;
    private TextView relieve;
    /**
     * Alarm status taken from the what-0 reply of Business.getDeviceInfo.
     */
    private int mAlarmStates;
    private String mCurrDevSn;
    private int checkUpgrade = -1;
    private boolean isUpdating = false;
    private UserDevicesBean userDevicesBean;
    private boolean isFishEye;
    private int record_length = 0;
    private int Cameflip = 0;
    private DeviceInfoChangeDialog deviceInfoChangeDialog;
    /**
     * Room choices for the edit dialog, filled when the group list arrives. It stays null until
     * then, or for good if that request fails, and in that case showEditInfoDialog refuses to
     * open.
     */
    private List<GetListGroupInfo.RecordsBean> roomInfo;
    private RTextView tv_room_name;
    /**
     * Member count that is shown on screen and handed to the member page. It keeps "1" until the
     * user-list request succeeds with code 200.
     */
    private String totaluser = "1";
    /**
     * True only when the device record's owned field is "1"; forwarded to the member page.
     */
    private boolean needShowQr = false;

    /**
     * Binding views must come before initData, because initData writes into the TextViews and
     * ImageView that initview looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_system_info);

        initview();
        initData();

    }

    /**
     * Looks up every row and label, registers this activity as their click listener, and sets each
     * row's fixed visibility. The hardware version, time check, flip, record settings, TF card and
     * alarm rows are hidden, while the firmware and device-settings rows are shown.
     */
    private void initview() {

        mTextDevSn = findViewById(R.id.tv_identify);
        mTextDevModel = findViewById(R.id.tv_model);
        mTextDevHWVer = findViewById(R.id.textDeviceHWVer);
        mTextDevHWVer.setOnClickListener(this);
        mTextDevSWVer = findViewById(R.id.tv_firmversion);
        mTextDevSWVer.setOnClickListener(this);
        edit_nick_name_icon = findViewById(R.id.edit_nick_name_icon);
        edit_nick_name_icon.setOnClickListener(this);
        mBtnSwitchFlip = findViewById(R.id.btnSwitchCameraFlip);
        mBtnSwitchMirror = findViewById(R.id.btnSwitchCameraMirror);
        actionbar_back = findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("设备详情");
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_room_name = findViewById(com.tuya.smart.map.R.id.tv_room_name);
        tv_member = findViewById(R.id.tv_member);
        device_cat_pic = findViewById(R.id.device_cat_pic);
        device_cat_pic.setOnClickListener(this);
        re_feedback = findViewById(R.id.re_feedback);
        re_feedback.setOnClickListener(this);
        removeAllDevices = findViewById(R.id.removeAllDevices);
        removeAllDevices.setVisibility(View.GONE);
        re_ota_update = findViewById(R.id.re_ota_update);
        re_ota_update.setOnClickListener(this);
        re_ota_update.setVisibility(View.VISIBLE);
        re_alermSet = findViewById(R.id.re_alermSet);
        re_alermSet.setOnClickListener(this);
        re_alermSet.setVisibility(View.GONE);
        re_qr = findViewById(R.id.re_qr);
        re_qr.setOnClickListener(this);
        re_member = findViewById(R.id.re_member);
        re_member.setOnClickListener(this);
        my_cat_screen = findViewById(R.id.my_cat_screen);
        my_cat_screen.setOnClickListener(this);
        device_cat_media = findViewById(R.id.device_cat_media);
        device_cat_media.setOnClickListener(this);
        deviceHw_version_rl = findViewById(R.id.deviceHw_version_rl);
        deviceHw_version_rl.setVisibility(View.GONE);
        device_time_check_rl = findViewById(R.id.device_time_check_rl);
        device_time_check_rl.setVisibility(View.GONE);
        video_change_leftright_rl = findViewById(R.id.video_change_leftright_rl);
        video_change_leftright_rl.setVisibility(View.GONE);

        lechange_device_set = findViewById(R.id.lechange_device_set);
        lechange_device_set.setVisibility(View.VISIBLE);
        lechange_device_set.setOnClickListener(this);

        video_change_updown_rl = findViewById(R.id.video_change_updown_rl);
        video_change_updown_rl.setVisibility(View.GONE);
        device_record_set = findViewById(R.id.device_record_set);
        device_record_set.setOnClickListener(this);
        device_record_set.setVisibility(View.GONE);
        device_cat_media_time_set = findViewById(R.id.device_cat_media_time_set);
        device_cat_media_time_set.setOnClickListener(this);
        device_cat_media_time_set.setVisibility(View.GONE);
        my_cat_media = findViewById(R.id.my_cat_media);
        my_cat_media.setOnClickListener(this);
        TFManager = findViewById(R.id.TFManager);
        TFManager.setOnClickListener(this);
        TFManager.setVisibility(View.GONE);
        relieve = findViewById(R.id.relieve_xm);
        relieve.setOnClickListener(this);
        mTextDevPubTime = (TextView) findViewById(R.id.textDevicePubTime);
        // Underline and antialias flags are set on the publish-time label's Paint so it reads as a
        // link.
        mTextDevPubTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTextDevPubTime.getPaint().setAntiAlias(true);//抗锯齿
        mTextDevPubTime.setClickable(true);
        mDevImge = (ImageView) findViewById(com.tuya.smart.map.R.id.img);

    }

    //设备详情
    private void initData() {
        // The dialog is created before the early return, so it exists even when no device record
        // was passed.
        deviceInfoChangeDialog = new DeviceInfoChangeDialog(this);
        userDevicesBean = (UserDevicesBean) getIntent().getSerializableExtra("device_info");
        // Without a device record nothing else is loaded and the views keep their layout defaults.
        // The two lookups below read userDevicesBean, so they must stay after this check.
        if (userDevicesBean == null) return;
        get_bind_totaluser();
        getCurrentChannelBySN();

        mCurrDevSn = userDevicesBean.getIotId();
        tv_nickname.setText(userDevicesBean.getNickName());
        mTextDevSn.setText(mCurrDevSn);
        // Ownership flag that decides whether the member page may show a QR code.
        if ("1".equals(userDevicesBean.getOwned())) needShowQr = true;
        else needShowQr = false;
        // The category value is handed to Glide as the image source. On failure the default image
        // is shown, and DiskCacheStrategy.ALL caches both the original and the transformed image.
        Glide.with(this).load(userDevicesBean.getCategory())
                .error(R.drawable.ic_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mDevImge);

        mTextDevModel.setText(userDevicesBean.getModel());

        // Fetches the group list with retry, unwraps the response data and delivers it on the main
        // thread. A loading dialog is shown on subscribe and dismissed in both onNext and doError.
        RxRetrofitUtils.getInstance()
                .create(ApiUtls.class)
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
                    public void onNext(GetListGroupInfo arrayBeans) {
                        dis_miss_loaddialog();
                        LogPlus.i("ProductListInfo : " + arrayBeans.toString());
                        if (userDevicesBean != null) {
                            String mbaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
                            String mhomeId = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
                            // A synthetic whole-home entry with a null group id, built from the
                            // stored user id and home id. showEditInfoDialog treats an empty group
                            // id as meaning no group request is needed.
                            GetListGroupInfo.RecordsBean bean = new GetListGroupInfo.RecordsBean(null, mbaseUserId, "全屋", mhomeId);
                            // An empty or missing list is replaced by a fresh empty one, so after
                            // the insert at index 0 roomInfo always starts with the whole-home
                            // entry. A reply of [A, B] becomes [whole-home, A, B], and an empty
                            // reply becomes [whole-home].
                            if (arrayBeans.array == null || arrayBeans.array.size() <= 0) {
                                arrayBeans = new GetListGroupInfo();
                                arrayBeans.array = new ArrayList<>();
                            }
                            if (arrayBeans != null && arrayBeans.array != null)
                                arrayBeans.array.add(0, bean);
                            if (arrayBeans.array != null && arrayBeans.array.size() > 0) {
                                roomInfo = arrayBeans.array;
                            } else {
                                baseShowToast("当前家庭没有分组信息！");
                            }
                        }
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("ProductListInfo doError : " + e.getMessage());
                        dis_miss_loaddialog();
                        // The error toast is skipped when the throwable has no message.
                        if (!TextUtil.isEmptys(e.getMessage())) {
                            baseShowToast(e.getMessage());
                        }
                    }
                });
    }


    /**
     * Shows the channel's version string as the firmware version, then asks Business for the full
     * device info. The reply Handler is created on the calling thread, which is the main thread
     * when reached from onCreate.
     */
    private void getDeviceInfoFromLc() {
        if (this.nowChannelInfo != null) {
            String swver = this.nowChannelInfo.getVersion();
            mTextDevSWVer.setText(swver);
            Business.getInstance().getDeviceInfo(this.nowChannelInfo.getUuid(), new Handler() {
                public void handleMessage(Message message) {
                    super.handleMessage(message);
                    // The reply payload is a Bundle in message.obj. Only what 0 is handled,
                    // storing alarmStatus; other codes are ignored.
                    Bundle data = (Bundle) message.obj;
                    switch (message.what) {
                        case 0:
                            LechangeDeviceDetailActivity.this.mAlarmStates = data.getInt("alarmStatus");
                            break;
                    }
                }
            }, this);
        }
    }

    /**
     * Resolves the channel by IoT id synchronously and then fills the version label. A null result
     * leaves the label untouched, because getDeviceInfoFromLc does nothing without a channel.
     */
    private void getCurrentChannelBySN() {
        this.nowChannelInfo = Business.getInstance().getChannelBySN(userDevicesBean.getIotId());
        getDeviceInfoFromLc();
    }

    /**
     * Requests the device's bound users, first page of up to 50, only to read the total count. The
     * JSON request is encoded by mBase64SecurityAction, signed by passing the encoded text plus
     * randomkey to mMD5Util.encrypt, and sent with the stored token.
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
        String values = mBase64SecurityAction.doAction(jsonObject.toString());
        String base64data = mMD5Util.encrypt(values + randomkey);
        String access = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        fog.getuserlist(access, values, base64data, new FogCallBack() {
            @Override
            public void onSuccess(int i, String s) {
                // Only status 200 updates the count; any other success code leaves totaluser
                // unchanged and posts nothing.
                if (i == 200) {
                    // The total is read from the "data" object of the reply and kept as a string.
                    String mdata = mDateJsonParse.getStringDate(s, "data");
                    totaluser = mDateJsonParse.getStringDate(mdata, "total");
                    // Posting through handler moves the TextView update onto the handler's thread
                    // instead of the callback's thread.
                    BaseUtils.sendMessage(handler, GET_TOTAL_USER_SUCCESS, "");
                }
            }

            @Override
            public void onFailure(int i, String s) {
                LogUtils.i(TAG, "error message:" + s);
                BaseUtils.sendMessage(handler, RELIEVE_FAIL, ErrorCodeUtils.getErrorStrFromdb(i, s));
            }
        });
    }

    /**
     * Asks for confirmation before unbinding. The negative button carries the confirm label and is
     * the one that starts release_xm. The positive button, labelled cancel, only dismisses the
     * dialog.
     */
    private void toRelieve() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("你确定要解除绑定吗！")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        release_xm();
                        // The refresh flag in shared preferences is written as soon as the user
                        // confirms, before the unbind result is known.
                        SharedPrefsUtil.getInstance().putBooleanValue("share_data", "neddRefresh", true);
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Builds the unbind request from the stored user id as owner plus the device record's ids,
     * product key, name, ownership and platform, then sends it through releasetoOwnserver. Both
     * outcomes are posted to handler rather than handled in the callback.
     */
    private void release_xm() {
        String mOwnerId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        DeviceUnBindBody deviceUnBindBody = new DeviceUnBindBody(mOwnerId, userDevicesBean.getId(), userDevicesBean.getProductKey(), userDevicesBean.getDeviceName(), userDevicesBean.getIotId(), userDevicesBean.getOwned(), userDevicesBean.getPlatform());

        releasetoOwnserver(deviceUnBindBody, new AliInfoManagerCallBack() {

            @Override
            public void getsuccessstring(int id, String was) {
                BaseUtils.sendMessage(handler, RELIEVE_SUCCESS, "");
            }

            @Override
            public void getdatafailstring(int id, String s) {
                BaseUtils.sendMessage(handler, RELIEVE_FAIL, ErrorCodeUtils.getErrorStrFromdb(id, s));
            }
        });
    }


    /**
     * Picks the feedback screen by comparing this app's package-and-name string with the first
     * entry of MultData.PackageNameList. A match opens FeedBackActivity with empty uuid and model;
     * any other value opens FeedBackOldActivity with the IoT id and product name.
     */
    private void toFeedBackPage() {
        AppMessage mAppMessage = AppMessage.getInstance(LechangeDeviceDetailActivity.this);
        String PName = mAppMessage.getPackageNameAndAppName(LechangeDeviceDetailActivity.this);
        if (PName.equals(MultData.PackageNameList[0])) {
            Intent intent = new Intent(this, FeedBackActivity.class);
            intent.putExtra("feedback_type", 1);
            intent.putExtra("uuid", "");
            intent.putExtra("model", "");
            this.startActivity(intent);
        } else {
            Intent intent = new Intent(this, FeedBackOldActivity.class);
            intent.putExtra("feedback_type", 1);
            intent.putExtra("iotId", userDevicesBean.getIotId());
            intent.putExtra("pn", userDevicesBean.getProductName());
            this.startActivity(intent);
        }

    }

    /**
     * Opens the nickname editor for a result under REQUEST_CODE_NICKNAME_XM, passing the label
     * text, or an empty string when the label text is null.
     */
    private void toNicknamePage() {
        Intent intent = new Intent(LechangeDeviceDetailActivity.this, DeviceNicknameActivity.class);
        intent.putExtra("iotId", userDevicesBean.getIotId());
        intent.putExtra("productKey", userDevicesBean.getProductKey());
        intent.putExtra("nickname", BaseUtils.isNull(tv_nickname.getText()) ? "" : tv_nickname.getText());
        intent.putExtra("platform", userDevicesBean.getPlatform());
        startActivityForResult(intent, REQUEST_CODE_NICKNAME_XM);
    }

    private void toDeviceCodePage() {
        Intent intent = new Intent(LechangeDeviceDetailActivity.this, DeviceCodeActivity.class);
        Bundle bundle = new Bundle();
        // The device record's name is overwritten with the displayed nickname before it is
        // serialized, so the code page sees any nickname changed on this screen.
        userDevicesBean.setName(tv_nickname.getText().toString());
        bundle.putSerializable("deviceDetailsBean", userDevicesBean);
        intent.putExtras(bundle);
        intent.putExtra("platform", userDevicesBean.getPlatform());
        intent.putExtra("nickname", BaseUtils.isNull(tv_nickname.getText()) ? "" : tv_nickname.getText());
        startActivity(intent);
    }

    /**
     * Passes the last known member count, which is "1" until the user-list request succeeds, and
     * the QR flag derived from ownership.
     */
    private void toMemberPage() {
        Intent intent = new Intent(LechangeDeviceDetailActivity.this, DeviceMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceDetailsBean", userDevicesBean);
        bundle.putString("totaluser", totaluser);
        bundle.putString("platform", userDevicesBean.getPlatform());
        bundle.putBoolean("needShowQr", needShowQr);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens ShowCatImage in picture or video mode. The device serial is the channel name with
     * hyphens removed, so "AB-12-CD" becomes "AB12CD"; it is empty when no channel was found.
     */
    private void show_my_catscreen(int mtype) {
        Intent in = new Intent(this, ShowCatImage.class);
        in.putExtra("isFishEye", false);
        in.putExtra("showtype", mtype);
        String deviceSN = nowChannelInfo != null ? nowChannelInfo.getName() : "";
        in.putExtra("deviceSN", deviceSN.replace("-", ""));
        startActivity(in);
    }

    //设备设置
    private void toDeviceSetActivity() {
        // Opens the settings page only when a channel was found; the device record, not the
        // channel, is what gets passed on.
        if (nowChannelInfo != null) {
            Intent intent = new Intent(this, LechangeDeviceSetActivity.class);
            intent.putExtra("device_info", userDevicesBean);
            startActivity(intent);
        } else {
            showToast("获取设备信息失败");
        }
    }

    /**
     * Opens the record list for the channel's UUID with TYPE 2 and the local-records title
     * resource id. Without a channel it only shows a failure toast.
     */
    private void toDeviceCatMedia() {
        if (nowChannelInfo != null) {

            Intent in = new Intent(this, RecordListActivity.class);
            in.putExtra("UUID", nowChannelInfo.getUuid());
            in.putExtra("TYPE", 2);
            in.putExtra("MEDIA_TITLE", R.string.local_records_name);
            startActivity(in);
        } else {
            showToast("获取设备信息失败");
        }
    }

    private void showToast(String toast) {
        BaseUtils.showShortToast(this, toast);
    }

    /**
     * Shows a title-and-content dialog whose cancel and confirm callbacks do nothing, so it is
     * informational only.
     */
    private void showsv(String title, String content) {
        mSweetAlertDialogUtils.base_dialog(title, content, false, new SweetAlertDialogCallback() {
            @Override
            public void click_cancel() {
            }

            @Override
            public void click_confirm() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Seven ids skip the ownership check: back, members, screenshot, video, picture, media and
        // firmware version. Every other id, including edit, feedback, unbind, device settings,
        // hardware version and QR, needs SecondCommonInfo.checkOwnd() to pass. Otherwise a
        // no-permission toast is shown and nothing else runs.
        if (id != com.my.module.home.R.id.actionbar_back && id != R.id.re_member && id != R.id.my_cat_screen && id != R.id.my_cat_media && id != R.id.device_cat_pic && id != R.id.device_cat_media && id != R.id.re_ota_update)
            if (!SecondCommonInfo.checkOwnd()) {
                BaseUtils.showShortToast(this, getString(R.string.share_home_no_permission));
                return;
            }
        switch (id) {
            case com.my.module.home.R.id.actionbar_back:
                this.finish();
                break;
            case R.id.edit_nick_name_icon:
                showEditInfoDialog();
                break;
            case R.id.re_feedback:
                toFeedBackPage();
                break;
            case R.id.re_member:
                toMemberPage();
                break;
            case R.id.my_cat_screen:
                show_my_catscreen(SHOW_PIC);
                break;
            case R.id.my_cat_media:
                show_my_catscreen(SHOW_VIDEO);
                break;
            case R.id.device_cat_media:
                toDeviceCatMedia();
                break;
            case R.id.relieve_xm:
                toRelieve();
                break;
            case R.id.lechange_device_set:
                // The channel is checked here and again inside toDeviceSetActivity, and each check
                // shows a different toast.
                if (nowChannelInfo != null)
                    toDeviceSetActivity();
                else BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
                break;
            case R.id.re_ota_update:
                // The firmware and hardware rows both display the same channel version string.
                if (nowChannelInfo != null)
                    showsv("软件版本号：", nowChannelInfo.getVersion());
                else showToast("获取设备信息失败");
                break;
            case R.id.textDeviceHWVer:
                if (nowChannelInfo != null)
                    showsv("硬件版本号：", nowChannelInfo.getVersion());
                else showToast("获取设备信息失败");
                break;
            case R.id.re_qr:
                toDeviceCodePage();
                break;
        }

    }

    /**
     * Opens the combined nickname and room dialog. It copies roomInfo so the dialog holds its own
     * list. It preselects the last entry whose group name equals the room label, defaulting to
     * index 0, the whole-home entry.
     */
    private void showEditInfoDialog() {
        if (roomInfo == null) {
            baseShowToast("当前家庭没有分组信息！");
            return;
        }
        List<GetListGroupInfo.RecordsBean> roomList = new ArrayList<>();
        roomList.addAll(roomInfo);
        int selectCurrentGroup = 0;
        for (int i = 0; i < roomList.size(); i++) {
            if (roomList.get(i).groupName.equals(tv_room_name.getText().toString())) {
                selectCurrentGroup = i;
            }
        }
        deviceInfoChangeDialog.setGroupListData(roomList, selectCurrentGroup);
        deviceInfoChangeDialog.setInitNickNameShow(userDevicesBean.getNickName());
        deviceInfoChangeDialog.setGroupChooseListener(new DeviceInfoChangeDialog.GroupChooseCallBack() {
            @Override
            public void chooseGroupInfo(GetListGroupInfo.RecordsBean clickGroupInfo, String nickName) {
                // On confirm, a one-item IoT list is built with the new nickname and the file path
                // of the product entry matched by product key. A group request runs only when the
                // chosen group has an id; choosing the whole-home entry just sets the label
                // locally. The nickname request always runs. Both requests share one loading
                // dialog, so whichever finishes first dismisses it.
                List<AaddGroupIotBody.IotListBean> iotListBeans = new ArrayList<>();
                //设置当前分组
                //设置昵称
                ProductListInfo.ArrayBean currentDeviceDrawable = NewBindAndUseActivity.getDeviceNameFromPk(userDevicesBean.getProductKey());
                iotListBeans.add(new AaddGroupIotBody.IotListBean(userDevicesBean.getIotId(),
                        userDevicesBean.getProductKey(), nickName, currentDeviceDrawable.fileRealPath));
                show_loaddialog("修改中...");

                if (!TextUtils.isEmpty(clickGroupInfo.groupId)) {
                    OldSmartTouchHelper.Companion.getInstance().updateGroupIot(new AaddGroupIotBody(clickGroupInfo.groupId, iotListBeans), new ITouchCallBack<AaddGroupIotBody>() {
                        @Override
                        public void success(AaddGroupIotBody data) {
                            // ITouchCallBack results are posted with runOnUiThread before any view
                            // is touched.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dis_miss_loaddialog();
                                    tv_room_name.setText(clickGroupInfo.groupName);
                                }
                            });
                        }

                        @Override
                        public void faild(int code, String errorMsg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dis_miss_loaddialog();
                                    baseShowToast("修改分组失败:" + errorMsg);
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
                                // The label shows the nickname returned in the response body, not
                                // the local input.
                                tv_nickname.setText(data.nickName);
                                dis_miss_loaddialog();
                            }
                        });

                    }

                    @Override
                    public void faild(int code, String errorMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dis_miss_loaddialog();
                                baseShowToast("修改昵称失败:" + errorMsg);
                            }
                        });

                    }
                });
            }
        });
        deviceInfoChangeDialog.show();
    }

    /**
     * Message sink for the async callbacks. It is created during field initialisation, so it runs
     * on the thread that constructed the activity. The callback is wrapped in a WeakReference and
     * unwrapped at once, so the Handler holds the callback returned by get().
     */
    private Handler handler = new Handler((Handler.Callback) new WeakReference(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                // A successful unbind refreshes the device list and registered views, closes
                // LechangeShowActivity when its static instance is set, shows a toast, and
                // finishes this screen.
                case RELIEVE_SUCCESS:
                    OnDeviceListRefreshManager.getInstance().doDeviceListRefreshListener();
                    OnRefreshViewManager.getInstance().doOnRefreshViewListener();
                    if (BaseUtils.isNotNull(LechangeShowActivity.activity))
                        LechangeShowActivity.activity.finish();
                    BaseUtils.showShortToast(LechangeDeviceDetailActivity.this, "解绑成功");
                    LechangeDeviceDetailActivity.this.finish();
                    break;
                case RELIEVE_FAIL:
                    // message.obj carries the error text from ErrorCodeUtils, coming from either
                    // the unbind failure or the member-count failure.
                    BaseUtils.showShortToast(LechangeDeviceDetailActivity.this, "操作失败：" + message.obj);
                    break;
                case GET_TOTAL_USER_SUCCESS:
                    tv_member.setText(totaluser);
                    break;
            }
            // Returning true marks every message as consumed, including unknown codes.
            return true;
        }
    }).get());

}
