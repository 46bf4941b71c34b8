/*
 * Shows a device's details screen, built from a UserDevicesBean passed in the starting Intent, and
 * lets the user open the QR code, nickname, member, sub-device, feedback and OTA screens or unbind
 * the device. Network replies (member count, firmware versions, device info, unbind result) arrive
 * in callbacks that post message codes to one Handler, and that Handler updates the views on the
 * main thread. Firmware checking takes one of two paths: platform "1" devices query installed and
 * available versions through mAliInfoManager, and other platforms fetch the device's current
 * version and then an upgrade config file. The versions land in the shared fields currentVersion
 * and version, and compare_version shows a red dot when they differ. onCreate must read the bean
 * and bind the views before onResume starts the requests, because every request and view update
 * reads that bean.
 */
package com.belderix.sytenia.aep.living.page.device;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.MultData;
import com.google.gson.Gson;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceUnBindBody;
import com.sytenia.smarthome.zl_bg_project.views.activitys.FeedBackActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.FeedBackOldActivity;
import com.belderix.sytenia.aep.living.OnDeviceListRefreshManager;
import com.belderix.sytenia.aep.living.OnRefreshViewManager;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.account.DeviceCodeActivity;
import com.belderix.sytenia.aep.living.page.account.DeviceMemberActivity;
import com.belderix.sytenia.aep.living.page.account.DeviceNicknameActivity;
import com.belderix.sytenia.aep.living.page.account.DeviceOTAActivity;
import com.belderix.sytenia.aep.living.page.account.ReSubDevice;
import com.belderix.sytenia.aep.living.page.deviceconfig.DLDeviceUpgradeConfigBean;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventNickNameMessage;
import com.belderix.sytenia.aep.utils.OnDetailsRefreshListener;
import com.belderix.sytenia.aep.utils.OnDetailsRefreshManager;
import com.belderix.sytenia.aep.utils.OwnedGatwayBean;
import com.belderix.sytenia.aep.utils.PublicUseData;
import com.ruffian.library.RTextView;
import com.smart.lock.EllaMainActivity;
import com.smart.lock.db.helper.DtDatabaseHelper;
import com.smart.lock.utils.DB_Utils;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.ScreenUtils;

import io.synevia.sdk.fog.callback.FogCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import library.common.other.SharedPrefsUtil;
import library.net.retrofit.util.DateJsonParseStatic;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the details-refresh listener in onCreate and handles all row clicks in
 * onClick. Most work is driven by onResume, which runs again each time the screen returns to the
 * front.
 */
public class VersionInfoActivity extends BaseActivity implements View.OnClickListener, OnDetailsRefreshListener {
    /**
     * Request code for the nickname editor, checked in onActivityResult to pick up the edited
     * name.
     */
    public static final int REQUEST_CODE_NICKNAME = 100;
    private String TAG = "DeviceDetailsActivity";
    private LinearLayout actionbar_back;
    private TextView actionbar_title;
    private TextView tv_nickname;
    private TextView tv_member;
    private TextView tv_model;
    private RelativeLayout re_qr;
    private RelativeLayout re_ota_update;
    private RelativeLayout re_nickname;
    private RelativeLayout re_member;
    private RelativeLayout re_subdevice;
    private RelativeLayout re_model;
    private RelativeLayout re_feedback;
    private TextView re_versionText;
    private RelativeLayout re_version;
    private TextView tv_identify;
    private TextView tv_firmversion;
    private TextView relieve;
    private RTextView update_red_point;
    private ImageView img;
    /**
     * Deserialized from the "device_message" extra and read by nearly every method.
     * toDeviceCodePage and getDLNowVersion also write back into it, so later reads see the edited
     * nickname and the refreshed firmware version.
     */
    private UserDevicesBean userDevicesBean;
    /**
     * Member total as a string, taken from the "total" field of the member-list reply. It stays
     * null until the first successful reply, and setView shows it as is.
     */
    private String totaluser;
    /**
     * Message codes sent to handler; RELIEVE_FAIL carries the error text in msg.obj.
     */
    public static final int RELIEVE_SUCCESS = 200;
    public static final int RELIEVE_FAIL = 300;
    private static final int GET_EQUIPMENT_DETAILS_SUCCESS = 400;
    private static final int GET_EQUIPMENT_DETAILS_FAIL = 500;
    private static final int GET_DEVICE_FIRM_FAILD = 600;
    private static final int GET_DEVICE_FIRM_SUCCESS = 601;
    private static final int GET_DEVICE_FIRMFROMTSL_FAILD = 602;
    private PublicUseData mPublicUseData;
    /**
     * Used only to post the member-list failure toast; its pending posts are removed in onDestroy.
     */
    private Handler mHandler = new Handler();
    private ArrayList<OwnedGatwayBean> mOwnedGatwayBeanListdata;
    /**
     * Compared against the bean's OTA flag; only "1" starts firmware-version checks.
     */
    private static final String SUPPOT_OTA = "1";
    private static final String NO_SUPPOT_OTA = "0";
    private String support_ota;
    /**
     * version holds the newest available firmware and currentVersion the installed one;
     * compare_version shows the red dot whenever the two strings differ.
     */
    private String version;
    private String currentVersion;
    /**
     * Built in onCreate and used only to download the upgrade config in compareDLDeviceVersion.
     */
    private OkHttpClient okHttpClient;

    /**
     * Network callbacks report here through message codes so that view updates run on the thread
     * that created the activity. The WeakReference is dereferenced at once with get(), so the
     * Handler receives the callback itself.
     */
    private Handler handler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case RELIEVE_SUCCESS:
                    // After a successful unbind, device screens still held in static activity
                    // fields are closed, and the device list and views are told to refresh, before
                    // this screen finishes.
                    if (BaseUtils.isNotNull(EllaMainActivity.activity)) {
                        EllaMainActivity.activity.finish();
                    }
                    dis_miss_loaddialog();
                    OnDeviceListRefreshManager.getInstance().doDeviceListRefreshListener();
                    OnRefreshViewManager.getInstance().doOnRefreshViewListener();
                    if (BaseUtils.isNotNull(WebControl.activity)) {
                        WebControl.activity.finish();
                    }
                    if (BaseUtils.isNotNull(QualerixWebControlActivity.activity)) {
                        QualerixWebControlActivity.activity.finish();
                    }
                    if (BaseUtils.isNotNull(LockActivity.activity)) {
                        LockActivity.activity.finish();
                    }

                    BaseUtils.showShortToast(VersionInfoActivity.this, "解绑成功");
                    VersionInfoActivity.this.finish();
                    break;
                case RELIEVE_FAIL:
                    dis_miss_loaddialog();
                    BaseUtils.showShortToast(VersionInfoActivity.this, "解绑失败：" + msg.obj);
                    break;

                // Success and failure both redraw through setView when the bean exists; on failure
                // the member count keeps its previous value.
                case GET_EQUIPMENT_DETAILS_SUCCESS:
                    if (BaseUtils.isNotNull(userDevicesBean)) {
                        setView();
                    }
                    break;


                case GET_EQUIPMENT_DETAILS_FAIL:
                    if (BaseUtils.isNotNull(userDevicesBean)) {
                        setView();
                    }
                    break;

                case GET_DEVICE_FIRMFROMTSL_FAILD:
                    tv_firmversion.setText("当前已是最新固件");
                    break;

                // Fallback path: when the OTA query or the upgrade config fails,
                // getversion_fromtsl reads the version another way. Until that answer arrives, the
                // label shows the "already latest firmware" text.
                case GET_DEVICE_FIRM_FAILD:
                    getversion_fromtsl();
                    tv_firmversion.setText("当前已是最新固件");
                    break;

                case GET_DEVICE_FIRM_SUCCESS:
                    compare_version();
                    break;
            }

            return true;
        }
    }).get());

    /**
     * Worked example: currentVersion "1.0.3" and version "1.0.5" make the dot visible. Equal
     * strings hide it, and the label always shows the installed version.
     */
    private void compare_version() {

        if (!this.currentVersion.equals(this.version)) {

            update_red_point.setCornerRadius(5);
            update_red_point.setVisibility(View.VISIBLE);
        } else {
            update_red_point.setVisibility(View.GONE);
        }

        tv_firmversion.setText(this.currentVersion);
    }

    /**
     * For platform "1", reads "firmwareVersion" from the thing info of the device, or of its
     * parent for sub-devices. Other platforms use the version stored in the bean.
     */
    private void getversion_fromtsl() {

        if ("1".equals((this.userDevicesBean.getPlatform()))) {
            String iotId = userDevicesBean.getIotId();
            if ("VIRTUAL".equals(userDevicesBean.getThingType())) {// 子设备时
                iotId = userDevicesBean.getParentIotId();
            }
            mAliInfoManager.get_thing_info(iotId, new AliInfoManagerCallBack() {
                @Override
                public void getsuccessstring(int code, String message) {
                    LogPlus.i(TAG, "tsl data success:" + message);

                    // Both fields come from the same key, so compare_version finds them equal on
                    // this path and hides the red dot. An empty value instead shows the "latest
                    // firmware" text.
                    currentVersion = mDateJsonParse.getStringDate(message, "firmwareVersion");
                    version = mDateJsonParse.getStringDate(message, "firmwareVersion");
                    if (!version.equals("")) {
                        BaseUtils.sendMessage(handler, GET_DEVICE_FIRM_SUCCESS, "");
                    } else {
                        BaseUtils.sendMessage(handler, GET_DEVICE_FIRMFROMTSL_FAILD, "");
                    }

                }

                @Override
                public void getdatafailstring(int code, String message) {
                    BaseUtils.sendMessage(handler, GET_DEVICE_FIRMFROMTSL_FAILD, "");
                    LogPlus.i(TAG, "tsl data fail:" + message);
                }
            });
        } else {
            // 其他平台的设备直接取设备信息中的固件版本
            version = userDevicesBean.getFirmwareVersion();
            currentVersion = userDevicesBean.getFirmwareVersion();
            BaseUtils.sendMessage(handler, GET_DEVICE_FIRM_SUCCESS, "");
        }
    }

    /**
     * Builds the config path from model and version. For example, model "M2" with version "1.4"
     * gives ".../upgrade/M2/M2_V1.4.cfg", so each installed version has its own config file.
     */
    private String updateUrl(String oldVersion, String deviceMode) {
        String updateUrl = "https://firmware-files.example/upgrade/" + deviceMode + "/" + deviceMode + "_V" + oldVersion + ".cfg";
        LogPlus.i(TAG, "send data url:" + updateUrl);

        return updateUrl;
    }


    /**
     * Makes the OTA row visible, then starts the version check. It can run several times per
     * visit: from initData, from onResume and from setView for gateways. Each reply simply
     * overwrites currentVersion and version.
     */
    private void get_device_version() {
        re_ota_update.setVisibility(View.VISIBLE);
        if ("1".equals((this.userDevicesBean.getPlatform()))) {

            String iotId = userDevicesBean.getIotId();
            // Sub-devices report firmware through their parent, so the parent's iotId is queried
            // instead.
            if ("VIRTUAL".equals(userDevicesBean.getThingType())) {
                iotId = userDevicesBean.getParentIotId();
            }
            mAliInfoManager.get_device_version(iotId, new AliInfoManagerCallBack() {
                @Override
                public void getsuccessstring(int code, String message) {
                    // The reply carries both values: "currentVersion" is installed and "version"
                    // is the newest available.
                    currentVersion = mDateJsonParse.getStringDate(message, "currentVersion");
                    version = mDateJsonParse.getStringDate(message, "version");
                    BaseUtils.sendMessage(handler, GET_DEVICE_FIRM_SUCCESS, "");
                    LogPlus.i(TAG, "OTA_INFO:" + message);
                }

                @Override
                public void getdatafailstring(int code, String message) {
                    LogPlus.i(TAG, "OTA_INFO_FAILD:" + message);
                    // The failure code makes the handler fall back to getversion_fromtsl.
                    BaseUtils.sendMessage(handler, GET_DEVICE_FIRM_FAILD, "");
                }
            });

        } else {
            // 其他平台的设备先查询设备当前固件版本，再与升级配置比较
            currentVersion = userDevicesBean.getFirmwareVersion();
            // The installed version is refreshed from the server first; getDLNowVersion then calls
            // compareDLDeviceVersion whether or not that refresh worked.
            getDLNowVersion();
        }
    }

    /**
     * Downloads the upgrade config for the current model and installed version, and takes its
     * VERSION field as the newest available firmware.
     */
    private void compareDLDeviceVersion() {
        UserDeviceServer.getInstance().getHttpData(okHttpClient, updateUrl(currentVersion, userDevicesBean.getModel()), new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int code, String message) {
                LogPlus.i(TAG, "DL update data:" + code + message);
                // Only HTTP 200 is parsed; the body is expected to be JSON that maps onto
                // DLDeviceUpgradeConfigBean.
                if (code == 200) {
                    Gson mGson = new Gson();
                    DLDeviceUpgradeConfigBean configBean = mGson.fromJson(message, DLDeviceUpgradeConfigBean.class);
                    version = configBean.VERSION;
                    BaseUtils.sendMessage(handler, GET_DEVICE_FIRM_SUCCESS, "");
                } else {
                    // Any other status, such as 404 when no config exists for this version, resets
                    // version to the stored firmware and reports failure.
                    version = userDevicesBean.getFirmwareVersion();
                    BaseUtils.sendMessage(handler, GET_DEVICE_FIRM_FAILD, "");
                }
            }

            @Override
            public void reqfaild(int code, String message) {
                LogPlus.i(TAG, "DL update data faild:" + code + message);
                BaseUtils.sendMessage(handler, GET_DEVICE_FIRM_FAILD, "");
            }
        });
    }

    /**
     * Asks the device-info service for the installed firmware, then always continues with
     * compareDLDeviceVersion. The stored bean value is used when the request fails or returns a
     * non-200 code.
     */
    private void getDLNowVersion() {

        JSONObject jsonRequest = new JSONObject();
        JSONObject jsonInfo = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        try {
            // The platform sent is the literal "5", not the bean's platform value.
            jsonInfo.put("platform", "5");
            jsonParams.put("productKey", userDevicesBean.getProductKey());
            jsonParams.put("deviceName", userDevicesBean.getDeviceName());
            jsonRequest.put("request", jsonInfo);
            jsonRequest.put("params", jsonParams);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserDeviceServer.getInstance().getDeviceInfo(jsonRequest.toString(), new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int code, String message) {

                LogPlus.i(TAG, " getDeviceInfo : " + message);
                String data = "";
                if (code == 200) {
                    data = DateJsonParseStatic.getStringDate(message, "data");
                    String currentversion = DateJsonParseStatic.getStringDate(data, "firmwareVersion");
                    currentVersion = currentversion;
                    // Written back so the later fallback paths, which read getFirmwareVersion, use
                    // the fresh value.
                    userDevicesBean.setFirmwareVersion(currentVersion);
                    compareDLDeviceVersion();
                } else {
                    currentVersion = userDevicesBean.getFirmwareVersion();
                    compareDLDeviceVersion();
                }
            }

            @Override
            public void reqfaild(int code, String message) {
                currentVersion = userDevicesBean.getFirmwareVersion();
                compareDLDeviceVersion();
                LogPlus.i(TAG, "get OTA data faild:" + message);
            }
        });


    }

    /**
     * Requests the device's user list, first page with up to 50 entries, and keeps only its
     * "total" count. The payload goes through mBase64SecurityAction, and the signature is
     * mMD5Util.encrypt of that payload followed by randomkey. The saved token goes with them.
     */
    private void get_bind_totaluser() {
        String iotId = userDevicesBean.getIotId();

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("iotId", iotId);
            jsonRequest.put("pageNo", 1);
            jsonRequest.put("pageSize", 50);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = mBase64SecurityAction.doAction(jsonRequest.toString());
        String sig = data + randomkey;
        sig = mMD5Util.encrypt(sig);
        // The token comes from the "share_data" preferences; an empty default is sent when none is
        // saved.
        String token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        fog.getuserlist(token, data, sig, new FogCallBack() {
            @Override
            public void onSuccess(int code, String s) {
                LogPlus.i(TAG, "success message:" + s);
                // A success callback with any code other than 200 sends no message, so the view is
                // not redrawn.
                if (code == 200) {

                    String data = mDateJsonParse.getStringDate(s, "data");
                    totaluser = mDateJsonParse.getStringDate(data, "total");
                    BaseUtils.sendMessage(handler, GET_EQUIPMENT_DETAILS_SUCCESS, "");
                }
            }

            @Override
            public void onFailure(int code, String s) {
                LogPlus.i(TAG, "error message:" + s);
                if (code != 200) {
                    // The screen is still drawn with the old count, and the error text is looked
                    // up by code and shown as a toast through mHandler.
                    BaseUtils.sendMessage(handler, GET_EQUIPMENT_DETAILS_SUCCESS, "");
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showShortToast(VersionInfoActivity.this, ErrorCodeUtils.getErrorStrFromdb(code, s));
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_version_info);
        OnDetailsRefreshManager.getInstance().setDetailsRefreshListener(this);
        userDevicesBean = (UserDevicesBean) getIntent().getSerializableExtra("device_message");
        if (null == userDevicesBean) return;
        // fog is created here, before onResume uses it in get_bind_totaluser.
        fog = new Fog(VersionInfoActivity.this);

        okHttpClient = new OkHttpClient().newBuilder().build();

        initview();

        initData();

    }

    /**
     * Starts the firmware check only for devices that support OTA ("1") and are owned by this user
     * ("1").
     */
    private void initData() {

        support_ota = userDevicesBean.getOta();
        if (support_ota != null && support_ota.equals(SUPPOT_OTA)) {
            if ("1".equals(userDevicesBean.getOwned())) {
                get_device_version();
            }

        }
        mPublicUseData = PublicUseData.getInstance();
    }

    /**
     * Runs on every return to the screen, so the member count, the firmware state and the version
     * row reflect changes made on the sub-screens.
     */
    @Override
    protected void onResume() {

        get_bind_totaluser();
        if (support_ota != null && support_ota.equals(SUPPOT_OTA)) {
            if ("1".equals(userDevicesBean.getOwned())) {
                get_device_version();
            }

        }
        // Despite its name, this fetches device info to fill the version row.
        getParentItoid();
        super.onResume();
    }

    /**
     * Binds the views and fills the nickname and firmware labels from the bean before any reply
     * arrives. It must run before setView and every handler case, because they use these fields.
     */
    private void initview() {
        actionbar_back = (LinearLayout) findViewById(R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(R.id.actionbar_title);
        actionbar_title.setText("设备详情");

        img = (ImageView) findViewById(R.id.img);
        re_qr = (RelativeLayout) findViewById(R.id.re_qr);
        re_subdevice = (RelativeLayout) findViewById(R.id.re_subdevice);
        re_nickname = (RelativeLayout) findViewById(R.id.re_nickname);
        re_member = (RelativeLayout) findViewById(R.id.re_member);
        re_feedback = (RelativeLayout) findViewById(R.id.re_feedback);
        re_model = (RelativeLayout) findViewById(R.id.re_model);
        re_ota_update = (RelativeLayout) findViewById(R.id.re_ota_update);

        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_member = (TextView) findViewById(R.id.tv_member);
        tv_model = (TextView) findViewById(R.id.tv_model);
        tv_identify = (TextView) findViewById(R.id.tv_identify);
        tv_firmversion = (TextView) findViewById(R.id.tv_firmversion);
        relieve = (TextView) findViewById(R.id.relieve);
        re_version = findViewById(R.id.re_version);
        re_versionText = findViewById(R.id.re_versionText);
        update_red_point = findViewById(R.id.update_red_point);
        tv_firmversion.setText(userDevicesBean.getFirmwareVersion());
        tv_nickname.setText(userDevicesBean.getNickName());
    }

    /**
     * Called from the handler each time the member-list request finishes. It re-attaches click
     * listeners, sets row visibility from ownership, node type and platform, loads the device
     * image and fills the labels.
     */
    private void setView() {

        re_qr.setOnClickListener(this);
        re_subdevice.setOnClickListener(this);
        re_nickname.setOnClickListener(this);
        re_member.setOnClickListener(this);
        re_feedback.setOnClickListener(this);
        relieve.setOnClickListener(this);
        re_ota_update.setOnClickListener(this);
        // The version row is hidden on each redraw. getParentItoid may show it again, so its final
        // state depends on which reply comes last.
        re_version.setVisibility(View.GONE);

        // Non-owners ("0") get no QR row. Any other value, including null, shows it and applies
        // the gateway and model checks.
        if ("0".equals(userDevicesBean.getOwned())) {
            re_qr.setVisibility(View.GONE);
        } else {
            re_qr.setVisibility(View.VISIBLE);
            if (null != userDevicesBean.getNodeType()) {
                // Gateways have the sub-device row hidden and get an extra firmware check.
                if ("GATEWAY".equals(userDevicesBean.getNodeType())) {
                    re_subdevice.setVisibility(View.GONE);
                    get_device_version();
                }
            }
            // The model row is hidden only when the model is exactly empty; a null model keeps it.
            if ("".equals(userDevicesBean.getModel())) {
                re_model.setVisibility(View.GONE);
            }
        }
        // Platform "6" devices get neither the QR row nor the OTA row, and this runs after the
        // ownership checks so it overrides them.
        if ("6".equals(userDevicesBean.getPlatform())) {
            re_qr.setVisibility(View.GONE);
            re_ota_update.setVisibility(View.GONE);
        }
        // The category string is loaded as an image source. An empty string falls back to a
        // bundled image, and a null category leaves the image unchanged.
        if (BaseUtils.isNotNull(userDevicesBean.getCategory())) {
            if (!userDevicesBean.getCategory().equals("") && BaseUtils.isNotNull(this)) {
                // Glide refuses to start a load for a destroyed activity, and this method can run
                // from a late network reply.
                if (!isDestroyedCompatible()) {
                    Glide.with(this).load(userDevicesBean.getCategory()).error(R.drawable.ic_default_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
                }
            } else {
                if (!isDestroyedCompatible()) {
                    Glide.with(this).load(R.mipmap.scene_all).error(R.drawable.ic_default_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
                }
            }
        }
        tv_member.setText(totaluser);
        tv_model.setText(userDevicesBean.getModel());
        tv_identify.setText(userDevicesBean.getCid());

        // A long press copies the identification code with a prefix to the clipboard. A short
        // press only shows it in a dialog whose buttons do nothing more.
        tv_identify.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                BaseUtils.cpToClipe(VersionInfoActivity.this, "设备信息:" + userDevicesBean.getCid());
                BaseUtils.showShortToast(VersionInfoActivity.this, "设备信息已复制到剪切板");
                return true;
            }
        });

        tv_identify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSweetAlertDialogUtils.base_dialog("设备识别码：", userDevicesBean.getCid(), false, new SweetAlertDialogCallback() {
                    @Override
                    public void click_confirm() {
                    }

                    @Override
                    public void click_cancel() {

                    }
                });
            }
        });
    }


    /**
     * Requests device info with the bean's own platform and shows the reply's "firmwareVersion" in
     * the version row. It shows the row only when the value is non-empty and hides it otherwise;
     * failures are only logged.
     */
    private void getParentItoid() {
        JSONObject jsonRequest = new JSONObject();

        JSONObject jsonInfo = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        try {
            jsonInfo.put("platform", userDevicesBean.getPlatform());
            jsonParams.put("productKey", userDevicesBean.getProductKey());
            jsonParams.put("deviceName", userDevicesBean.getDeviceName());
            jsonRequest.put("request", jsonInfo);
            jsonRequest.put("params", jsonParams);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserDeviceServer.getInstance().getDeviceInfo(jsonRequest.toString(), new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int code, String message) {
                LogPlus.i(TAG, " getDeviceInfo : " + message);
                String data = "";
                if (code == 200) {
                    data = DateJsonParseStatic.getStringDate(message, "data");
                    String firmwareVersion = DateJsonParseStatic.getStringDate(data, "firmwareVersion");
                    // The row is changed through runOnUiThread so the view update runs on the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != re_versionText && !TextUtils.isEmpty(firmwareVersion)) {
                                re_version.setVisibility(View.VISIBLE);
                                re_versionText.setText(firmwareVersion);
                            } else {
                                re_version.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void reqfaild(int code, String message) {
                LogPlus.i(TAG, " getDeviceInfo : " + message);
            }
        });
    }


    @Override
    public void onClick(View v) {

        if (v.getId() != R.id.actionbar_back && v.getId() != R.id.re_member) {
            if (!SecondCommonInfo.checkOwnd()) {
                BaseUtils.showShortToast(this, getString(R.string.share_home_no_permission));
                return;
            }
        }
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.re_qr:
                toDeviceCodePage();
                break;
            case R.id.re_subdevice:
                tore_subdevice();
                break;
            case R.id.re_nickname:
                toNicknamePage();
                break;
            case R.id.re_member:
                toMemberPage();
                break;
            case R.id.re_feedback:
                toFeedBackPage();
                break;
            case R.id.relieve:
                toRelieve();
                break;
            case R.id.re_ota_update:
                toOTAPage();
                break;


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the nickname editor's result is handled. The new name updates the label and is
        // broadcast on EventBus so other screens can update too. No result data, for example after
        // Back, leaves everything unchanged.
        if (requestCode == REQUEST_CODE_NICKNAME) {
            if (BaseUtils.isNotNull(data)) {
                String nickname = data.getStringExtra("device_nickname");
                tv_nickname.setText(nickname);
                EventBus.getDefault().post(new EventNickNameMessage(nickname));
            }
        }
    }

    /**
     * On API 17 and later, this uses Activity.isDestroyed. Older versions rely on the destroyed
     * flag set in onDestroy, or on isFinishing.
     */
    public boolean isDestroyedCompatible() {
        if (Build.VERSION.SDK_INT >= 17) {
            return isDestroyedCompatible17();
        } else {
            return destroyed || super.isFinishing();
        }
    }

    @TargetApi(17)
    private boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }

    /**
     * Set at the start of onDestroy; read only by isDestroyedCompatible on pre-17 devices.
     */
    boolean destroyed = false;

    @Override
    public void onDestroy() {
        // Pending messages and posts on both handlers are removed, so replies already queued do
        // not update views after the activity is gone.
        destroyed = true;
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Passes the whole bean to ReSubDevice as "gateway_info".
     */
    private void tore_subdevice() {
        Intent intent = new Intent(this, ReSubDevice.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("gateway_info", userDevicesBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void toDeviceCodePage() {
        Intent intent = new Intent(this, DeviceCodeActivity.class);
        Bundle bundle = new Bundle();
        // The displayed nickname is copied into the bean before it is serialized, so the code page
        // sees a name edited on this visit.
        userDevicesBean.setName(tv_nickname.getText().toString());
        bundle.putSerializable("deviceDetailsBean", userDevicesBean);
        intent.putExtras(bundle);
        intent.putExtra("platform", userDevicesBean.getPlatform());
        intent.putExtra("nickname", BaseUtils.isNull(tv_nickname.getText()) ? "" : tv_nickname.getText());
        startActivity(intent);
    }

    private void toNicknamePage() {
        Intent intent = new Intent(this, DeviceNicknameActivity.class);
        intent.putExtra("iotId", userDevicesBean.getIotId());
        intent.putExtra("productKey", userDevicesBean.getProductKey());
        intent.putExtra("thingType", userDevicesBean.getThingType());
        intent.putExtra("model", BaseUtils.isNull(userDevicesBean) ? "" : userDevicesBean.getModel());
        intent.putExtra("nickname", BaseUtils.isNull(tv_nickname.getText()) ? "" : tv_nickname.getText());
        intent.putExtra("platform", userDevicesBean.getPlatform());
        // Started for a result so onActivityResult receives the edited nickname under
        // REQUEST_CODE_NICKNAME.
        startActivityForResult(intent, REQUEST_CODE_NICKNAME);
    }

    private void toMemberPage() {
        Intent intent = new Intent(this, DeviceMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceDetailsBean", userDevicesBean);
        // totaluser may still be null here if no member-list reply has arrived yet.
        bundle.putString("totaluser", totaluser);
        bundle.putString("platform", userDevicesBean.getPlatform());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void toOTAPage() {
        // Returns without a message for non-owners, and when the OTA flag is anything but "1". A
        // null owner value passes the first check.
        if ("0".equals(userDevicesBean.getOwned())) {
            return;
        }
        if (!"1".equals(userDevicesBean.getOta())) {
            return;
        }
        Intent intent = new Intent(this, DeviceOTAActivity.class);
        intent.putExtra("device_message", userDevicesBean);
        intent.putExtra("iotId", userDevicesBean.getIotId());
        startActivity(intent);
    }

    private void toFeedBackPage() {
        String result = AppMessage.getInstance(this).getPackageNameAndAppName(this);
        // The first entry of MultData.PackageNameList selects the newer feedback page with empty
        // uuid and model. Any other package and app name uses the older page with the device's
        // iotId and product name.
        if (result.equals(MultData.PackageNameList[0])) {
            Intent intent = new Intent(this, FeedBackActivity.class);
            intent.putExtra("feedback_type", 1);
            intent.putExtra("uuid", "");
            intent.putExtra("model", "");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, FeedBackOldActivity.class);
            intent.putExtra("feedback_type", 1);
            intent.putExtra("iotId", userDevicesBean.getIotId());
            intent.putExtra("pn", userDevicesBean.getProductName());
            startActivity(intent);
        }
    }

    /**
     * Shows a custom confirmation dialog; only the confirm button starts the unbind.
     */
    private void toRelieve() {
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.pub_dialog_ble, null, false);
        AlertDialog dialog =
                new AlertDialog.Builder(this)
                        .setView(dialog_view)
                        .create();

        TextView tv_title = dialog_view.findViewById(R.id.dialog_title);
        TextView tv_message = dialog_view.findViewById(R.id.dialog_message);
        Button btn_cancel = dialog_view.findViewById(R.id.cancel_dialog);
        Button btn_confirm = dialog_view.findViewById(R.id.confirm_dialog);

        tv_message.setText("解绑该设备后，会删除该设备在场景中的所有行为，是否确认？");
        tv_title.setText("解绑该设备");

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-owners ("0") see a permission toast and the dialog stays open.
                if (null != userDevicesBean) {
                    if ("0".equals(userDevicesBean.getOwned())) {
                        BaseUtils.showShortToast(VersionInfoActivity.this, "非管理员无此操作权限");
                    } else {
                        // The unbind request is only started here; the screen finishes right away,
                        // and the result comes back through the handler codes.
                        re_device();
                        dialog.dismiss();
                        LogUtil.i("VersionInfoActivity 333333 ");
                        finish();
                    }
                }
            }
        });
        // After showing, the width is set to three quarters of the screen, for example 1080 px
        // wide gives 1080 / 4 * 3 = 810 px, with height wrapping the content.
        dialog.show();

        // 设置宽度：
        dialog.getWindow().setLayout((int) ((double) ScreenUtils.getScreenWidth(VersionInfoActivity.this) / 4 * 3), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds the unbind body from the saved user id and the bean's identifiers, ownership and
     * platform, and sends it with releasetoOwnserver.
     */
    private void re_device() {
        if (null == userDevicesBean) return;
        String mbaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        final DeviceUnBindBody mDeviceUnBindBody = new DeviceUnBindBody(mbaseUserId, userDevicesBean.getId(), userDevicesBean.getProductKey(), userDevicesBean.getDeviceName(), userDevicesBean.getIotId(), userDevicesBean.getOwned(), userDevicesBean.getPlatform());
        releasetoOwnserver(mDeviceUnBindBody, new AliInfoManagerCallBack() {
            @Override
            public void getsuccessstring(int code, String message) {

                LogPlus.i(TAG, "getdatafailstring code :" + code + " message : " + message);
                // Success is reported to the handler first; the local database cleanup below then
                // runs in the callback.
                BaseUtils.sendMessage(handler, RELIEVE_SUCCESS, "");
                LogPlus.e("DB_NAME VersionInfoActivity 删除设备成功： ");

                //删除设备成功之后，删除记录的数据库并清空记录的设备信息。
                DtDatabaseHelper.getHelper(VersionInfoActivity.this).deleteDatabse(VersionInfoActivity.this, DB_Utils.getDBNameLists(VersionInfoActivity.this));
                DB_Utils.clearProductkey_Mac(VersionInfoActivity.this);
                LogUtil.i(" DeviceDetailsActivity DB_NAME 删除设备后默认 DB名称 : " + DB_Utils.getDB_Name(VersionInfoActivity.this));

            }

            @Override
            public void getdatafailstring(int code, String message) {

                LogPlus.i(TAG, "getdatafailstring code :" + code + " message : " + message);
                // The error text is looked up from the code and message and travels as msg.obj to
                // the RELIEVE_FAIL case.
                BaseUtils.sendMessage(handler, RELIEVE_FAIL, ErrorCodeUtils.getErrorStrFromdb(code, message));
            }
        });

    }

    @Override
    public void onRefreshDetails(String des1, String des2) {

    }

    @Override
    public void onRefreshDetails() {

    }
}
