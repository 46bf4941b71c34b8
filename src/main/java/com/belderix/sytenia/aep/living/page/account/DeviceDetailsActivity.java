/*
 * Shows one device, received as the serialized "device_message" extra, and lets the user rename
 * it, move it between rooms, check its firmware, open related pages and unbind it. onCreate builds
 * the views and starts the room-group and model lookups. onResume fetches the bound-user count,
 * and that reply reaches handler and runs setView, which wires the row clicks and decides what is
 * visible. Version lookups branch by platform and fill the shared version and currentVersion
 * fields before handler calls compare_version. Unbinding picks a route by ownership, net type and
 * lock product key, and ends in re_device, whose server reply makes handler close the device
 * pages.
 */
package com.belderix.sytenia.aep.living.page.account;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.brarovel.multichannepackaging.MultData;
import com.google.gson.Gson;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.body.AaddGroupIotBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceTypeListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceUnBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetListGroupBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SetDeviceNickNameIotBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceTypeListInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.sytenia.smarthome.zl_bg_project.views.activitys.FeedBackActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.FeedBackOldActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.ZigBeeDeviceUnbindActivity;
import com.belderix.sytenia.aep.living.OnDeviceListRefreshManager;
import com.belderix.sytenia.aep.living.OnRefreshViewManager;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.device.LockActivity;
import com.belderix.sytenia.aep.living.page.device.QualerixWebControlActivity;
import com.belderix.sytenia.aep.living.page.device.WebControl;
import com.belderix.sytenia.aep.living.page.deviceconfig.DLDeviceUpgradeConfigBean;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.page.x7video.X7BLEDataTools;
import com.belderix.sytenia.aep.living.page.x7video.X7OperateUtils;
import com.belderix.sytenia.aep.living.page.x7video.bean.X7BindPrivateData;
import com.belderix.sytenia.aep.living.tuyapage.TuyaUnits;
import com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventNickNameMessage;
import com.belderix.sytenia.aep.utils.OnDetailsRefreshListener;
import com.belderix.sytenia.aep.utils.OnDetailsRefreshManager;
import com.belderix.sytenia.aep.utils.PublicUseData;
import com.my.mymvvm.base.utils.GsonUtils;
import com.my.mymvvm.common.bean.oldsmarthome.GetListGroupInfo;
import com.my.mymvvm.common.proxy.ITouchCallBack;
import com.my.mymvvm.common.ui.dialogcommon.DeviceInfoChangeDialog;
import com.quarobex.OldSmartTouchHelper;
import com.qualerix.mobile.lib.xbase.device.callback.IUnbindDeviceCallback;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.ruffian.library.RTextView;
import com.smart.lock.db.helper.DtDatabaseHelper;
import com.smart.lock.utils.DB_Utils;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.common.other.SharedPrefsUtil;
import library.common.util.RetryWithTime;
import library.common.util.TextUtil;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.util.DateJsonParseStatic;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every row and as the details refresh target that onCreate
 * registers with OnDetailsRefreshManager.
 */
public class DeviceDetailsActivity extends BaseActivity implements View.OnClickListener, OnDetailsRefreshListener {

    private String TAG = "DeviceDetailsActivity";
    /**
     * Row containers. re_ota_update becomes visible only through get_device_version, and setView
     * hides it again for zigbee sub-devices and for platform "6".
     */
    private RelativeLayout re_member, re_qr, re_feedback, re_model, re_ota_update;
    private TextView tv_nickname, tv_member, tv_model, tv_identify, tv_firmversion;
    private UserDevicesBean userDevicesBean;
    private LinearLayout actionbar_back;
    private TextView actionbar_title;

    /**
     * Carries only Runnables, mostly toasts, posted from network callbacks onto the main thread.
     * Both handlers are created while the activity is constructed on the main thread, so they use
     * its looper.
     */
    private Handler mHandler = new Handler();
    /**
     * version holds the newest firmware found and currentVersion the installed one;
     * compare_version compares them. totaluser is the bound-user total shown in tv_member and
     * passed to the member page; it stays null until a successful user-list reply.
     */
    private String totaluser, version, currentVersion;
    private ImageView img;
    private TextView relieve;
    private RelativeLayout removeAllDevices;
    /**
     * Request code for DeviceNicknameActivity; onActivityResult matches it to apply the returned
     * nickname.
     */
    public static final int REQUEST_CODE_NICKNAME = 100;

    /**
     * Values compared with the bean's ota field. Only "1" (SUPPOT_OTA) allows the version query in
     * initData and onResume.
     */
    private static final String NO_SUPPOT_OTA = "0", SUPPOT_OTA = "1";
    private String support_ota;

    private RelativeLayout re_version;
    private RTextView update_red_point;
    private TextView re_versionText;
    private String gateway_iotid_for_subdevice;

    /**
     * Receives the what-codes defined below from network callbacks and does all view work for them
     * on the main thread. Success and failure of the user-count query both run setView. A failed
     * version query falls back to getversion_fromtsl.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RELIEVE_SUCCESS:
                    dis_miss_loaddialog();
                    // The device is gone after a successful unbind, so the device list and the
                    // other registered views are told to reload before the open control pages are
                    // closed through their static activity references.
                    OnDeviceListRefreshManager.getInstance().doDeviceListRefreshListener();
                    OnRefreshViewManager.getInstance().doOnRefreshViewListener();
                    //关闭设备控制页面
                    if (BaseUtils.isNotNull(WebControl.activity))
                        WebControl.activity.finish();
                    if (BaseUtils.isNotNull(QualerixWebControlActivity.activity))
                        QualerixWebControlActivity.activity.finish();
                    if (BaseUtils.isNotNull(LockActivity.activity))
                        LockActivity.activity.finish();
                    BaseUtils.showShortToast(DeviceDetailsActivity.this, "解绑成功");
                    // This page closes last, after the control pages and the toast.
                    finish();
                    break;
                case RELIEVE_FAIL:
                    dis_miss_loaddialog();
                    // msg.obj carries the error text from the unbind path. A null exception
                    // message from re_sub_device arrives as the text "null" because it is joined
                    // with "" before sending.
                    BaseUtils.showShortToast(DeviceDetailsActivity.this, "解绑失败：" + msg.obj);
                    break;
                case GET_EQUIPMENT_DETAILS_SUCCESS:
                case GET_EQUIPMENT_DETAILS_FAIL:
                    // Both codes lead to the same redraw, so the page is populated even when the
                    // user count could not be read.
                    if (BaseUtils.isNotNull(userDevicesBean))
                        setView();
                    break;
                case GET_DEVICE_FIRM_FAILD:
                    // Shows the "already latest" text at once. getversion_fromtsl then sends its
                    // own message, and a later GET_DEVICE_FIRM_SUCCESS replaces this text through
                    // compare_version. Example: a platform "1" device whose OTA query failed shows
                    // this text until the thing-info reply arrives.
                    getversion_fromtsl();
                    tv_firmversion.setText("当前已是最新固件");
                    break;
                case GET_DEVICE_FIRM_SUCCESS:
                    compare_version();
                    break;
                case GET_DEVICE_FIRMFROMTSL_FAILD:
                    tv_firmversion.setText("当前已是最新固件");
                    break;
                default:
                    break;
            }
        }
    };

    //接口回调刷新组件
    @Override
    public void onRefreshDetails(String mac, String str) {

    }

    /**
     * Called through OnDetailsRefreshManager. It reloads the room groups and, for owned OTA
     * devices, the version. It does not reload the user count, which only onResume fetches.
     */
    @Override
    public void onRefreshDetails() {
        //刷新列表
        initData();
    }

    /**
     * Product keys for which setView clears needShowQr, so the member page is told not to show a
     * QR code.
     */
    private String[] noNeedQrDevices = {"a1gFgB3p9Re"};
    /**
     * Decided in setView and passed to DeviceMemberActivity. It stays false until setView has run.
     */
    private boolean needShowQr = false;

    /**
     * 设备昵称组件 可编辑
     */
    private ImageView edit_nick_name_icon;
    private RTextView tv_room_name;
    /**
     * Room groups with the default whole-home group at index 0. It is null until the group query
     * in initData succeeds, and showEditInfoDialog refuses to open while it is null.
     */
    private List<GetListGroupInfo.RecordsBean> roomInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_details);

        // Registers this page so onRefreshDetails can be triggered from elsewhere.
        OnDetailsRefreshManager.getInstance().setDetailsRefreshListener(this);

        userDevicesBean = (UserDevicesBean) getIntent().getSerializableExtra("device_message");
        // Without a device bean, nothing below is built or fetched.
        if (userDevicesBean == null) return;
        fog = new Fog(this);
        deviceInfoChangeDialog = new DeviceInfoChangeDialog(this);
        // The client is built once here and reused by compareDLDeviceVersion to download the
        // firmware config.
        okHttpClient = new OkHttpClient().newBuilder()
                .build();
        initview();
        initData();
        // Only when getProjectType returns false, the full device type list is streamed entry by
        // entry and filtered to entries whose goodsCode equals the mcode in the device's private
        // data. Each match writes its productType into tv_model.
        if (!SecondCommonInfo.getProjectType()) {
            //根据私有数据中的mcode匹配产品型号，从而显示具体的产品型号
            RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class).deviceTypeList(new DeviceTypeListBody())
                    .compose(RxSchedulers.response_data())
                    .flatMap(new Function<DeviceTypeListInfo, ObservableSource<DeviceTypeListInfo.ArrayBean>>() {
                        @Override
                        public ObservableSource<DeviceTypeListInfo.ArrayBean> apply(DeviceTypeListInfo deviceTypeListInfo) throws Exception {
                            // fromIterable emits each ArrayBean separately, so the filter and
                            // onNext each see one entry.
                            return Observable.fromIterable(deviceTypeListInfo.array);
                        }
                    }).filter(new Predicate<DeviceTypeListInfo.ArrayBean>() {
                @Override     // 筛选出mcode与goodsCode一致的型号
                public boolean test(DeviceTypeListInfo.ArrayBean arrayBean) throws Exception {
                    // Empty private data or a missing mcode rejects every entry, so tv_model keeps
                    // the model set elsewhere. Example: private data whose mcode is "ABC" keeps
                    // only entries with goodsCode "ABC".
                    if (!TextUtils.isEmpty(userDevicesBean.getPrivateData())) {
                        LogPlusMult.i("userDevicesBean.getPrivateData() : " + userDevicesBean.getPrivateData());
                        String mcode = BaseUtils.URLRequest(userDevicesBean.getPrivateData()).get("mcode");
                        LogPlusMult.i("mcode : " + mcode + " arrayBean.goodsCode : " + arrayBean.goodsCode);
                        if (mcode != null && mcode.equals(arrayBean.goodsCode)) {
                            return true;
                        }
                    }
                    return false;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ImplRxObserver<DeviceTypeListInfo.ArrayBean>() {
                        @Override
                        public void onNext(DeviceTypeListInfo.ArrayBean deviceBean) {
                            if (deviceBean == null) return;
                            if (TextUtils.isEmpty(deviceBean.productType)) return;
                            // setView also writes tv_model from getModel, so whichever of the two
                            // runs later decides the shown text. With several matches, the last
                            // one emitted stays.
                            if (tv_model != null) tv_model.setText(deviceBean.productType);
                            LogPlusMult.i("deviceTypeList : " + deviceBean.toString());
                        }

                        @Override
                        protected void doError(Throwable ex) {
                            // Errors are only logged, and the model row keeps its current text.
                            LogPlus.i("uploadRepair doError : " + ex.getMessage());
                        }
                    });
        }
    }

    private void initData() {
        /**
         * OTA 升级
         */
        support_ota = userDevicesBean.getOta();
        // Only owned devices (owned "1") with ota "1" ask for an update. onResume repeats the same
        // check, so a fresh start issues the query from both places.
        if (support_ota != null && support_ota.equals(SUPPOT_OTA) && "1".equals(userDevicesBean.getOwned())) {
            get_device_version();//获取设备是否需要升级
        }
        mPublicUseData = PublicUseData.getInstance();

        /**
         * 获取分组（房间）列表
         */
        RxRetrofitUtils.getInstance().create(ApiUtls.class)
                .getListGroup(new GetListGroupBody())
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<GetListGroupInfo>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        show_loaddialog("正在获取分组信息...");
                    }

                    @Override
                    public void onNext(GetListGroupInfo groupInfo) {
                        dis_miss_loaddialog();
                        LogPlus.i("ProductListInfo : " + groupInfo.toString());
                        if (userDevicesBean != null) {
                            // The whole-home default group is built from the stored user and home
                            // ids and carries a null groupId. showEditInfoDialog treats an empty
                            // id as this default room.
                            String mbaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
                            String homeid = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
                            //默认分组
                            GetListGroupInfo.RecordsBean recordsBeancontent = new GetListGroupInfo.RecordsBean(null,
                                    mbaseUserId, "全屋", homeid);
                            // A null or empty reply is replaced by a fresh list so that the
                            // default group can still be inserted. Example: a reply with rooms A
                            // and B gives roomInfo [全屋, A, B].
                            if (groupInfo.array == null || groupInfo.array.size() <= 0) {
                                groupInfo = new GetListGroupInfo();
                                groupInfo.array = new ArrayList<>();
                            }
                            //添加默认分组
                            if (groupInfo != null && groupInfo.array != null)
                                groupInfo.array.add(0, recordsBeancontent);
                            if (groupInfo.array != null && groupInfo.array.size() > 0) {
                                roomInfo = groupInfo.array;
                            } else {
                                baseShowToast("当前家庭没有分组信息！");
                            }
                        }
                    }

                    @Override
                    protected void doError(Throwable ex) {
                        LogPlus.i("ProductListInfo doError : " + ex.getMessage());
                        dis_miss_loaddialog();
                        // The error text is shown only when it is non-empty; otherwise the failure
                        // is just logged.
                        if (!TextUtil.isEmptys(ex.getMessage()))
                            baseShowToast(ex.getMessage());
                    }
                });
    }

    /**
     * Message codes for handler. All values on this page are distinct so one switch can route
     * them; the RELIEVE codes are public.
     */
    private static final int GET_EQUIPMENT_DETAILS_SUCCESS = 400;
    private static final int GET_EQUIPMENT_DETAILS_FAIL = 500;
    public static final int RELIEVE_SUCCESS = 200, RELIEVE_FAIL = 300;

    @Override
    protected void onResume() {
        // Every return to the page fetches the user count again, and its reply runs setView again.
        get_bind_totaluser();
        /**
         * OTA 升级
         */
        if (support_ota != null && support_ota.equals(SUPPOT_OTA) && "1".equals(userDevicesBean.getOwned())) {
            get_device_version();//获取设备是否需要升级
        }
        /**
         * 蓝牙锁只有在已配置WiFi或Zigbee时才查询版本
         */
        if (Arrays.asList(X7BLEDataTools.Companion.getInstance().getAllBleLockPK()).contains(userDevicesBean.getProductKey())) {
            X7BindPrivateData x7BindPrivateData = GsonUtils.fromJson(userDevicesBean.getPrivateData(), X7BindPrivateData.class);
            if (x7BindPrivateData != null && (x7BindPrivateData.getWifiConfiged() == 1 || x7BindPrivateData.getZigbeeConfiged() == 1))
                getParentItoid();
        } else {
            getParentItoid();//获取固件版本
        }
        super.onResume();
    }

    /**
     * Example: currentVersion "1.0" and version "1.1" differ, so the red dot is shown and "1.0" is
     * displayed; equal values hide the dot. Any difference counts as an update. A null
     * currentVersion changes nothing and leaves the current text of tv_firmversion.
     */
    private void compare_version() {
        if (currentVersion != null) {
            if (!currentVersion.equals(version)) {
                update_red_point.setCornerRadius(5);
                update_red_point.setVisibility(View.VISIBLE);
            } else
                update_red_point.setVisibility(View.GONE);
            tv_firmversion.setText(currentVersion);
        }
    }

    private static final int GET_DEVICE_FIRM_SUCCESS = 601, GET_DEVICE_FIRM_FAILD = 600, GET_DEVICE_FIRMFROMTSL_FAILD = 602;

    /**
     * Fallback reached from GET_DEVICE_FIRM_FAILD. It sets currentVersion and version to the same
     * value, so the following compare_version always hides the red dot and only shows the
     * installed version.
     */
    private void getversion_fromtsl() {
        /**
         * DL平台设备查询
         */
        if ("1".equals(userDevicesBean.getPlatform())) {
            String iotId = userDevicesBean.getIotId();
            // Virtual devices are queried through their parent's iotId. The same rule appears in
            // get_device_version.
            if ("VIRTUAL".equals(userDevicesBean.getThingType()))
                iotId = userDevicesBean.getParentIotId();
            /**
             * 获取设备 版本信息
             */
            mAliInfoManager.get_thing_info(iotId, new AliInfoManagerCallBack() {
                @Override
                public void getsuccessstring(int i, String data) {
                    LogPlusMult.i(TAG, "tsl data success:" + data);
                    currentVersion = mDateJsonParse.getStringDate(data, "firmwareVersion");
                    version = mDateJsonParse.getStringDate(data, "firmwareVersion");
                    // An empty firmwareVersion sends GET_DEVICE_FIRMFROMTSL_FAILD, which shows the
                    // "already latest" text instead of a version.
                    if (!TextUtils.isEmpty(version))
                        BaseUtils.sendMessage(handler, GET_DEVICE_FIRM_SUCCESS, "");
                    else
                        BaseUtils.sendMessage(handler, GET_DEVICE_FIRMFROMTSL_FAILD, "");
                }

                @Override
                public void getdatafailstring(int i, String s) {
                    BaseUtils.sendMessage(handler, GET_DEVICE_FIRMFROMTSL_FAILD, "");
                    LogPlus.i(TAG, "tsl data fail:" + s);
                }
            });
        } else {
            // Other platforms use the bean's stored firmware version directly and report it as
            // success.
            version = userDevicesBean.getFirmwareVersion();
            currentVersion = userDevicesBean.getFirmwareVersion();
            BaseUtils.sendMessage(handler, GET_DEVICE_FIRM_SUCCESS, "");
        }
    }

    /**
     * Takes (version, model) in that order. Example: version "1.2.3" and model "M1" give a path
     * ending in "M1/M1_V1.2.3.cfg". Null values appear as the text "null" in the path.
     */
    private String updateUrl(String version, String model) {
        String url = "https://firmware.example/upgrade/" + model + "/" + model + "_V" + version + ".cfg";
        LogPlusMult.i(TAG, "send data url:" + url);
        return url;
    }

    /**
     * Takes (model, version), the reverse of updateUrl. Example: model "M1" and version "1.2.3"
     * give a path ending in "1.2.3/M1".
     */
    private String updateFileUrl(String model, String version) {
        return "https://firmware.example/upgrade/" + version + "/" + model;
    }

    /**
     * function : 查询设备是否有升级
     * attention :
     */
    private void get_device_version() {
        // Each call here shows the update row again, even after setView has hidden it for a zigbee
        // sub-device.
        re_ota_update.setVisibility(View.VISIBLE);

        /**
         * DL平台设备查询
         */
        if ("1".equals(userDevicesBean.getPlatform())) {
            String iotId = userDevicesBean.getIotId();
            if ("VIRTUAL".equals(userDevicesBean.getThingType()))
                iotId = userDevicesBean.getParentIotId();
            /**
             * 获取设备 版本信息
             */
            mAliInfoManager.get_device_version(iotId, new AliInfoManagerCallBack() {
                @Override
                public void getsuccessstring(int i, String s) {
                    // The reply carries both the installed ("currentVersion") and the newest
                    // ("version") value, so compare_version can decide on the red dot directly.
                    currentVersion = mDateJsonParse.getStringDate(s, "currentVersion");
                    version = mDateJsonParse.getStringDate(s, "version");
                    BaseUtils.sendMessage(handler, GET_DEVICE_FIRM_SUCCESS, "");
                    LogPlusMult.i(TAG, "OTA_INFO:" + s);
                }

                @Override
                public void getdatafailstring(int i, String s) {
                    LogPlus.i(TAG, "OTA_INFO_FAILD:" + s);
                    // On failure, handler falls back to getversion_fromtsl.
                    BaseUtils.sendMessage(handler, GET_DEVICE_FIRM_FAILD, "");
                }
            });
        } else if ("11".equals(userDevicesBean.getPlatform())) {
            getTuyaVersion();
        } else {
            // The stored version is the starting value; getDLNowVersion replaces it when the
            // server answers 200.
            currentVersion = userDevicesBean.getFirmwareVersion();
            getDLNowVersion();
        }
    }

    /**
     * function : 获取涂鸦OTA信息
     * attention :
     */
    private void getTuyaVersion() {
        // The OTA helper must be set up with this device's iotId before getOTAInfo is called.
        TuyaUnits.getInstance().initTuyaOTA(userDevicesBean.getIotId());
        TuyaUnits.getInstance().getOTAInfo(new TuyaUnits.OTAInfoShow() {
            @Override
            public void showOTA(String currentVersion, String upgradePercentage, String upgradeStatus, boolean isupdata) {
                DeviceDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isupdata) {
                            update_red_point.setCornerRadius(5);
                            update_red_point.setVisibility(View.VISIBLE);
                        } else {
                            update_red_point.setVisibility(View.GONE);
                        }
                        tv_firmversion.setText(currentVersion);
                    }
                });
            }
        });
    }

    /**
     * function : 检测DL设备是否需要升级
     * attention :
     */
    private void compareDLDeviceVersion() {
        // Expects currentVersion to be set already. getDLNowVersion assigns it on every path
        // before calling here.
        UserDeviceServer.getInstance().getHttpData(okHttpClient,
                updateUrl(currentVersion, userDevicesBean.getModel()), new UserDeviceServerCallBack() {
                    @Override
                    public void reqsuccess(int code, String data) {
                        LogPlusMult.i(TAG, "DL update data:" + code + data);
                        // Code 200 means the config file was fetched: its VERSION becomes version,
                        // and compare_version decides on the dot. Any other code resets version to
                        // the stored firmware and sends GET_DEVICE_FIRM_FAILD, which makes handler
                        // run getversion_fromtsl.
                        if (code == 200) {
                            Gson gson = new Gson();
                            DLDeviceUpgradeConfigBean dlDeviceUpgradeConfigBean = gson.fromJson(data, DLDeviceUpgradeConfigBean.class);
                            version = dlDeviceUpgradeConfigBean.VERSION;
                            BaseUtils.sendMessage(handler, GET_DEVICE_FIRM_SUCCESS, "");
                        } else {
                            version = userDevicesBean.getFirmwareVersion();
                            BaseUtils.sendMessage(handler, GET_DEVICE_FIRM_FAILD, "");
                        }
                    }

                    @Override
                    public void reqfaild(int code, String data) {
                        LogPlus.i(TAG, "DL update data faild:" + code + data);
                        BaseUtils.sendMessage(handler, GET_DEVICE_FIRM_FAILD, "");
                    }
                });
    }

    /**
     * function : 通过接口，获取DL平台最新的固件版本信息
     * attention :
     */
    private void getDLNowVersion() {
        // Body shape: {"request":{"platform":"5"},"params":{"productKey":…,"deviceName":…}}. The
        // platform value is fixed here rather than taken from the bean. A JSONException is only
        // printed, and whatever was already added is still sent.
        JSONObject data = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            request.put("platform", "5");
            params.put("productKey", userDevicesBean.getProductKey());
            params.put("deviceName", userDevicesBean.getDeviceName());

            data.put("request", request);
            data.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserDeviceServer.getInstance().getDeviceInfo(data.toString(), new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int code, String data) {
                LogPlusMult.i(TAG, " getDeviceInfo : " + data);
                // Code 200 reads firmwareVersion from the nested data object and also stores it in
                // the bean, so later pages see it. Other codes and failures fall back to the
                // bean's value. Every path ends in compareDLDeviceVersion.
                if (code == 200) {
                    String re_data = DateJsonParseStatic.getStringDate(data, "data");
                    currentVersion = DateJsonParseStatic.getStringDate(re_data, "firmwareVersion");
                    userDevicesBean.setFirmwareVersion(currentVersion);
                    compareDLDeviceVersion();
                } else {
                    currentVersion = userDevicesBean.getFirmwareVersion();
                    compareDLDeviceVersion();
                }
            }

            @Override
            public void reqfaild(int code, String data) {
                currentVersion = userDevicesBean.getFirmwareVersion();
                compareDLDeviceVersion();
                LogPlus.i(TAG, "get OTA data faild:" + data);
            }
        });
    }

    /**
     * Built in onCreate; it stays null when the page returns early.
     */
    private OkHttpClient okHttpClient;

    /**
     * 查询绑定用户
     */
    private void get_bind_totaluser() {
        // Asks for the first page of up to 50 bound users; only the total field of the reply is
        // used.
        String iotId = userDevicesBean.getIotId();
        JSONObject data = new JSONObject();
        try {
            data.put("iotId", iotId);
            data.put("productKey", userDevicesBean.getProductKey());
            data.put("pageNo", 1);
            data.put("pageSize", 50);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON body is encoded by mBase64SecurityAction and then signed by mMD5Util over the
        // encoded text with randomkey appended. fog.getuserlist receives the stored server token,
        // the encoded body and the signature.
        String base64Value = mBase64SecurityAction.doAction(data.toString());
        String signature = mMD5Util.encrypt(base64Value + randomkey);

        String serverToken = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        fog.getuserlist(serverToken, base64Value, signature, new FogCallBack() {
            @Override
            public void onSuccess(int code, String message) {
                LogPlusMult.i(TAG, "success message:" + message);
                // Only code 200 stores data.total and sends GET_EQUIPMENT_DETAILS_SUCCESS. Other
                // codes in onSuccess send nothing, so this reply does not run setView.
                if (code == 200) {
                    String json = mDateJsonParse.getStringDate(message, "data");
                    totaluser = mDateJsonParse.getStringDate(json, "total");
                    BaseUtils.sendMessage(handler, GET_EQUIPMENT_DETAILS_SUCCESS, "");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                LogPlus.i(TAG, "error message:" + message);
                // A failure also sends the success code, so setView still runs and totaluser keeps
                // its earlier value. The error toast goes through mHandler to reach the main
                // thread.
                if (code != 200) {
                    BaseUtils.sendMessage(handler, GET_EQUIPMENT_DETAILS_SUCCESS, "");
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showShortToast(DeviceDetailsActivity.this, ErrorCodeUtils.getErrorStrFromdb(code, message));
                        }
                    });
                }
            }
        });
    }

    /**
     * 初始化布局 参数
     */
    private void initview() {
        actionbar_back = findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("设备详情");
        img = findViewById(com.tuya.smart.map.R.id.img);

        edit_nick_name_icon = findViewById(R.id.edit_nick_name_icon);

        removeAllDevices = findViewById(R.id.removeAllDevices);
        // The remove-all row starts visible only for gateways; setView hides it again for devices
        // the user does not own.
        if (userDevicesBean != null) {
            if ("GATEWAY".equals(userDevicesBean.getNodeType())) {
                removeAllDevices.setVisibility(View.VISIBLE);
            } else {
                removeAllDevices.setVisibility(View.GONE);
            }
        } else removeAllDevices.setVisibility(View.GONE);

        re_qr = findViewById(R.id.re_qr);
        re_member = findViewById(R.id.re_member);
        // The member row is shown only when getProjectType returns true.
        if (SecondCommonInfo.getProjectType())
            re_member.setVisibility(View.VISIBLE);
        else
            re_member.setVisibility(View.GONE);
        re_feedback = findViewById(R.id.re_feedback);
        re_model = findViewById(R.id.re_model);
        re_ota_update = findViewById(R.id.re_ota_update);
        tv_nickname = findViewById(R.id.tv_nickname);

        tv_member = findViewById(R.id.tv_member);
        tv_model = findViewById(R.id.tv_model);
        tv_identify = findViewById(R.id.tv_identify);
        tv_firmversion = findViewById(R.id.tv_firmversion);
        relieve = findViewById(R.id.relieve);

        re_version = findViewById(R.id.re_version);
        re_versionText = findViewById(R.id.re_versionText);

        update_red_point = findViewById(R.id.update_red_point);

        tv_room_name = findViewById(com.tuya.smart.map.R.id.tv_room_name);


        // The first texts come straight from the bean before any request. An empty room name shows
        // as "全屋", the name that showEditInfoDialog matches against the default group.
        tv_firmversion.setText(userDevicesBean.getFirmwareVersion());
        tv_nickname.setText(userDevicesBean.getNickName());

        if (!TextUtils.isEmpty(userDevicesBean.getRoomName())) {
            tv_room_name.setText(userDevicesBean.getRoomName());
        } else tv_room_name.setText("全屋");
    }

    /**
     * 设备权限分析
     */
    private void setView() {

        // Listeners are attached here, not in initview, so the rows only respond after a
        // user-count reply. Each call attaches them again.
        re_qr.setOnClickListener(this);
        re_member.setOnClickListener(this);
        re_feedback.setOnClickListener(this);
        relieve.setOnClickListener(this);
        re_ota_update.setOnClickListener(this);
        removeAllDevices.setOnClickListener(this);
        edit_nick_name_icon.setOnClickListener(this);

        // Devices that are not owned ("0"), platform "11", or a false checkOwnd hide the QR and
        // remove-all rows. Owned gateways query their version here and never offer a QR in the
        // member page. Owned zigbee sub-devices show the plain version row and hide the update
        // entry.
        if ("0".equals(userDevicesBean.getOwned()) || "11".equals(userDevicesBean.getPlatform())
                || !SecondCommonInfo.checkOwnd()) {
            re_qr.setVisibility(View.GONE);
            removeAllDevices.setVisibility(View.GONE);
            needShowQr = false;
        } else {
            needShowQr = true;
            if (userDevicesBean.getNodeType() != null && "GATEWAY".equals(userDevicesBean.getNodeType())) {
                get_device_version();
                needShowQr = false;
            }
            if ("NET_ZIGBEE".equals(userDevicesBean.getNetType())) {//zigbee子设备显示版本，隐藏固件更新
                re_version.setVisibility(View.VISIBLE);
                re_ota_update.setVisibility(View.GONE);
            }
        }

        //若琪设备隐藏二维码和固件更新入口
        if ("6".equals(userDevicesBean.getPlatform())) {
            re_qr.setVisibility(View.GONE);
            re_ota_update.setVisibility(View.GONE);
            needShowQr = false;
        }

        //如果需要隐藏二维码
        if (Arrays.asList(noNeedQrDevices).contains(userDevicesBean.getProductKey())) {
            needShowQr = false;
        }

        // The category field is passed to Glide as the image source. An empty string shows a
        // built-in image, and a null one leaves img unchanged. Loads are skipped once the activity
        // is destroyed, because Glide rejects loads for a destroyed activity.
        if (BaseUtils.isNotNull(userDevicesBean.getCategory())) {
            if (!"".equals(userDevicesBean.getCategory()) && BaseUtils.isNotNull(DeviceDetailsActivity.this)) {
                if (!isDestroyedCompatible())
                    Glide.with(DeviceDetailsActivity.this).load(userDevicesBean.getCategory())
                            .error(R.drawable.ic_default_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(img);
            } else {
                if (!isDestroyedCompatible())
                    Glide.with(DeviceDetailsActivity.this).load(R.mipmap.scene_all)
                            .error(R.drawable.ic_default_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(img);
            }
        }
        // When the user count is still null, tv_member shows nothing.
        tv_member.setText(totaluser);
        tv_model.setText(userDevicesBean.getModel());
        tv_identify.setText(userDevicesBean.getCid());
        // A long press copies the identifier with a label prefix to the clipboard. A tap shows it
        // in a dialog whose buttons do nothing.
        tv_identify.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                BaseUtils.cpToClipe(DeviceDetailsActivity.this, "设备信息:" + userDevicesBean.getCid());
                BaseUtils.showShortToast(DeviceDetailsActivity.this, "设备信息已复制到剪切板");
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
     * 获取设备属性中的固件版本
     */
    private void getParentItoid() {
        // Queries this device's properties by productKey and deviceName, using the bean's own
        // platform. The result fills the plain version row that setView shows for zigbee
        // sub-devices.
        JSONObject data = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            request.put("platform", userDevicesBean.getPlatform());
            params.put("productKey", userDevicesBean.getProductKey());
            params.put("deviceName", userDevicesBean.getDeviceName());

            data.put("request", request);
            data.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserDeviceServer.getInstance().getMyDeviceProperties(data.toString(), new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int i, String data) {
                LogPlusMult.i(TAG, " getDeviceProperties : " + data);
                if (i == 200) {
                    JSONArray re_data = DateJsonParseStatic.getJSONArray(data, "data");
                    String FirmwareVersion = "";
                    // Every attribute entry is scanned, so the last FirmwareVersion entry wins and
                    // no match leaves an empty string. An entry that fails to parse is skipped
                    // after printing.
                    for (int j = 0; j < re_data.length(); j++) {
                        try {
                            JSONObject myDevice = re_data.getJSONObject(j);
                            if (myDevice.getString("attribute").equals("FirmwareVersion")) {
                                FirmwareVersion = myDevice.getString("value");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    String finalFirmwareVersion = FirmwareVersion;
                    // runOnUiThread keeps the view update on the main thread whatever thread
                    // delivers the callback. The final copy is needed because the anonymous
                    // Runnable can only capture an effectively final local.
                    DeviceDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            re_versionText.setText(finalFirmwareVersion);
                        }
                    });
                }
            }

            @Override
            public void reqfaild(int i, String data) {
                DeviceDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtils.showShortToast(DeviceDetailsActivity.this, ErrorCodeUtils.getErrorStrFromdb(i, data));
                    }
                });
                LogPlus.i(TAG, " getDeviceInfo : " + data);
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Permission gate: every click except back and the member row needs checkOwnd to be true;
        // otherwise a no-permission toast ends the handling.
        if (v.getId() != com.my.module.home.R.id.actionbar_back) {
            if (v.getId() != R.id.re_member && !SecondCommonInfo.checkOwnd()) {
                BaseUtils.showShortToast(this, getString(R.string.share_home_no_permission));
                return;
            }
        }
        switch (v.getId()) {
            case R.id.relieve:
                toRelieve();
                break;
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
            case R.id.removeAllDevices:
                // Users who do not own the gateway cannot open the sub-device unbind page. The
                // page receives this gateway's iotId and productKey as the parent values.
                if ("0".equals(userDevicesBean.getOwned())) {
                    return;
                }
                Intent intent = new Intent(this, ZigBeeDeviceUnbindActivity.class);
                intent.putExtra("parentIotId", userDevicesBean.getIotId());
                intent.putExtra("parentProductKey", userDevicesBean.getProductKey());
                startActivity(intent);
                break;
            case R.id.re_qr://设备信息二维码
                toDeviceCodePage();
                break;
            case R.id.re_member://设备成员列表
                toMemberPage();
                break;
            case R.id.re_feedback://问题反馈
                toFeedBackPage();
                break;
            case R.id.re_ota_update://固件更新
                toOTAPage();
                break;
            case R.id.edit_nick_name_icon:
                showEditInfoDialog();
                break;
        }
    }

    /**
     * Created once in onCreate and reused; each showEditInfoDialog call resets its groups,
     * nickname and listener.
     */
    private DeviceInfoChangeDialog deviceInfoChangeDialog;

    /**
     * 修改设备名称和房间的弹窗
     */
    private void showEditInfoDialog() {
        // A null roomInfo means the groups have not loaded yet or the query failed.
        if (roomInfo == null) {
            baseShowToast("当前家庭没有分组信息！");
            return;
        }
        // The dialog gets its own list, so changes to that list's structure do not reach roomInfo.
        ArrayList<GetListGroupInfo.RecordsBean> groupRoomList = new ArrayList<>();
        groupRoomList.addAll(roomInfo);
        int initCheckedIndex = 0;
        // 找到当前房间在列表中的位置
        for (int i = 0; i < groupRoomList.size(); i++) {
            // The current room is found by name. With duplicate names the last one wins, and no
            // match selects index 0, the default group. Example: [全屋, Kitchen, Bedroom] with
            // "Bedroom" shown gives index 2.
            if (groupRoomList.get(i).groupName.equals(tv_room_name.getText().toString())) {
                initCheckedIndex = i;
            }
        }
        deviceInfoChangeDialog.setGroupListData(groupRoomList, initCheckedIndex);
        deviceInfoChangeDialog.setInitNickNameShow(userDevicesBean.getNickName());
        deviceInfoChangeDialog.setGroupChooseListener(new DeviceInfoChangeDialog.GroupChooseCallBack() {
            @Override
            public void chooseGroupInfo(GetListGroupInfo.RecordsBean groupId, String devNickName) {
                // One list entry holds this device with the chosen nickname; both group calls
                // below reuse it.
                List<AaddGroupIotBody.IotListBean> iotListBeans = new ArrayList<>();
                iotListBeans.add(new AaddGroupIotBody.IotListBean(userDevicesBean.getIotId(),
                        userDevicesBean.getProductKey(), devNickName, null));
                show_loaddialog("修改中...");

                //如果所选房间不是默认分组
                if (!TextUtils.isEmpty(groupId.groupId)) {
                    // A real group id moves the device into that group. On success, the label and
                    // the bean's room fields follow the chosen group.
                    OldSmartTouchHelper.Companion.getInstance().updateGroupIot(new AaddGroupIotBody(groupId.groupId, iotListBeans),
                            new ITouchCallBack<AaddGroupIotBody>() {
                                @Override
                                public void success(AaddGroupIotBody aaddGroupIotBody) {
                                    DeviceDetailsActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dis_miss_loaddialog();
                                            tv_room_name.setText(groupId.groupName);
                                            userDevicesBean.setRoomId(groupId.groupId);
                                            userDevicesBean.setRoomName(groupId.groupName);
                                        }
                                    });
                                }

                                @Override
                                public void faild(int code, String message) {
                                    DeviceDetailsActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dis_miss_loaddialog();
                                            baseShowToast("修改房间失败:" + message);
                                        }
                                    });
                                }
                            });
                } else {//如果所选房间是默认分组
                    //当前房间不是全屋时才需要移动
                    if (!tv_room_name.getText().toString().equals("全屋")) {
                        //从原分组中移除
                        OldSmartTouchHelper.Companion.getInstance().deleteGroupIot(new AaddGroupIotBody(userDevicesBean.getRoomId(), iotListBeans),
                                new ITouchCallBack<AaddGroupIotBody>() {
                                    // Leaving a group for the default room clears the bean's room
                                    // id and name to empty strings, which initview also shows as
                                    // the whole home. When the label already reads "全屋", no group
                                    // call is made.
                                    @Override
                                    public void success(AaddGroupIotBody aaddGroupIotBody) {
                                        DeviceDetailsActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dis_miss_loaddialog();
                                                tv_room_name.setText("全屋");
                                                userDevicesBean.setRoomId("");
                                                userDevicesBean.setRoomName("");
                                            }
                                        });
                                    }

                                    @Override
                                    public void faild(int code, String message) {
                                        DeviceDetailsActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dis_miss_loaddialog();
                                                baseShowToast("修改房间失败:" + message);
                                            }
                                        });
                                    }
                                });

                    }
                }
                //无论房间怎么移动都需要设置name
                OldSmartTouchHelper.Companion.getInstance().setDeviceNickName(new SetDeviceNickNameIotBody(userDevicesBean.getIotId(),
                                userDevicesBean.getProductKey(), devNickName),
                        userDevicesBean.getPlatform(), userDevicesBean.getThingType(), new ITouchCallBack<SetDeviceNickNameIotBody>() {
                            // The nickname request is sent in every case, alongside any group
                            // request. On success, the returned nickName updates the label and the
                            // bean and is posted on EventBus as EventNickNameMessage.
                            @Override
                            public void success(SetDeviceNickNameIotBody bean) {
                                DeviceDetailsActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_nickname.setText(bean.nickName);
                                        userDevicesBean.setNickName(bean.nickName);
                                        //发送nickeName修改成功的通知，在首页进行更新
                                        EventBus.getDefault().post(new EventNickNameMessage(bean.nickName));
                                        dis_miss_loaddialog();
                                    }
                                });
                            }

                            @Override
                            public void faild(int code, String message) {
                                DeviceDetailsActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dis_miss_loaddialog();
                                        baseShowToast("修改昵称失败:" + message);
                                    }
                                });
                            }
                        });
            }
        });
        deviceInfoChangeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 修改昵称成功通知
         */
        if (requestCode == REQUEST_CODE_NICKNAME && BaseUtils.isNotNull(data)) {
            // Only the request code and a non-null Intent are checked, not resultCode. The bean's
            // nickname is not changed here.
            String nickname = data.getStringExtra("device_nickname");
            tv_nickname.setText(nickname);
            //发送nickeName修改成功的通知，在首页进行更新
            EventBus.getDefault().post(new EventNickNameMessage(nickname));
        }
    }

    /**
     * From API 17 the platform's isDestroyed answers. Older versions rely on the destroyed flag
     * set in onDestroy, or on isFinishing.
     */
    public boolean isDestroyedCompatible() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyedCompatible17();
        } else {
            return destroyed || super.isFinishing();
        }
    }

    boolean destroyed = false;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }

    @Override
    public void onDestroy() {
        // The flag is set before the handlers are cleared so older-API checks see it.
        // removeCallbacksAndMessages(null) drops every message and Runnable already queued on both
        // handlers, so pending version or unbind results no longer reach the views.
        destroyed = true;
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void tore_subdevice() {
        // Opens ReSubDevice with the whole bean under "gateway_info".
        Intent intent = new Intent(this, ReSubDevice.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("gateway_info", userDevicesBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 跳转设备编码页
     */
    private void toDeviceCodePage() {
        Intent intent = new Intent(this, DeviceCodeActivity.class);
        Bundle bundle = new Bundle();
        // The shown nickname is copied into the bean's name before the bean is serialized, so the
        // code page sees a rename made on this page.
        userDevicesBean.setName(tv_nickname.getText().toString());
        bundle.putSerializable("deviceDetailsBean", userDevicesBean);
        intent.putExtras(bundle);
        intent.putExtra("platform", userDevicesBean.getPlatform());
        // A null label text sends an empty nickname.
        CharSequence nickname = BaseUtils.isNull(tv_nickname.getText()) ? "" : tv_nickname.getText();
        intent.putExtra("nickname", nickname);
        startActivity(intent);
    }

    /**
     * 跳转设备名称页
     */
    private void toNicknamePage() {
        // Started for a result; the new nickname comes back through onActivityResult as
        // "device_nickname".
        Intent intent = new Intent(this, DeviceNicknameActivity.class);
        intent.putExtra("iotId", userDevicesBean.getIotId());
        intent.putExtra("productKey", userDevicesBean.getProductKey());
        intent.putExtra("thingType", userDevicesBean.getThingType());
        intent.putExtra("model", BaseUtils.isNull(userDevicesBean) ? "" : userDevicesBean.getModel());
        CharSequence nickname = BaseUtils.isNull(tv_nickname.getText()) ? "" : tv_nickname.getText();
        intent.putExtra("nickname", nickname);
        intent.putExtra("platform", userDevicesBean.getPlatform());
        startActivityForResult(intent, REQUEST_CODE_NICKNAME);
    }

    /**
     * 跳转设备成员列表
     */

    private void toMemberPage() {
        Intent intent = new Intent(this, DeviceMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceDetailsBean", userDevicesBean);
        // totaluser and needShowQr reflect the last setView run; before it they are null and
        // false.
        bundle.putString("totaluser", totaluser);
        bundle.putString("platform", userDevicesBean.getPlatform());
        bundle.putBoolean("needShowQr", needShowQr);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 跳转设备OTA升级页
     */
    private void toOTAPage() {
        // Same ownership and ota checks as the version query, so the upgrade page never opens for
        // a device the user does not own or one without OTA, even when the row is visible.
        if ("0".equals(userDevicesBean.getOwned())) return;
        if (!"1".equals(userDevicesBean.getOta())) return;
        Intent intent = new Intent(this, DeviceOTAActivity.class);
        intent.putExtra("device_message", userDevicesBean);
        intent.putExtra("iotId", userDevicesBean.getIotId());
        startActivity(intent);
    }

    /**
     * 跳转设备反馈页
     */
    private void toFeedBackPage() {
        // When the app's package and name match the first entry of MultData.PackageNameList,
        // FeedBackActivity opens with an empty uuid and model. Any other build opens
        // FeedBackOldActivity with the device's iotId and product name.
        if (AppMessage.getInstance(this).getPackageNameAndAppName(this).equals(MultData.PackageNameList[0])) {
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
     * 解绑设备
     */
    private void toRelieve() {
        Log.i(TAG, "net type:" + userDevicesBean.getNetType());
        Log.i(TAG, "node type:" + userDevicesBean.getNodeType());
        String contenttext = "是否确认解绑？";
        // Owned devices get a scene warning, and for gateways the gateway text replaces the zigbee
        // choice. Other users see only the plain confirm question.
        if ("1".equals(userDevicesBean.getOwned())) {
            contenttext = "NET_ZIGBEE".equals(userDevicesBean.getNetType()) ?
                    "解绑该设备后，会删除该设备在场景中的所有行为，是否确认？" : "解绑该设备后，会删除该设备在场景中的所有行为";
            if ("GATEWAY".equals(userDevicesBean.getNodeType())) {
                contenttext = "解绑网关后，网关下的所有设备也将被解绑，场景中涉及到的设备也将删除，是否确认？";
            }
        }
        mSweetAlertDialogUtils.choose_dialog_pub(
                "success",
                "解绑该设备",
                contenttext,
                "确认",
                "取消", new SweetAlertDialogCallback() {
                    @Override
                    public void click_confirm() {
                        show_loaddialog("解绑中...");
                        // Owned, non-virtual zigbee devices that are not BLE locks first unbind
                        // from their gateway in re_sub_device. Owned BLE locks are unbound through
                        // X7OperateUtils with the lockId from the private data, and re_device
                        // follows. Everything else goes straight to re_device. Example: an owned
                        // zigbee lock takes the lock route, because the lock check excludes it
                        // from the first route.
                        if (!"VIRTUAL".equals(userDevicesBean.getThingType()) && "1".equals(userDevicesBean.getOwned()) &&
                                !Arrays.asList(X7BLEDataTools.Companion.getInstance().getAllBleLockPK()).contains(userDevicesBean.getProductKey()) &&
                                "NET_ZIGBEE".equals(userDevicesBean.getNetType())) {//解除子设备与网关绑定关系
                            re_sub_device();
                        } else {
                            if (Arrays.asList(X7BLEDataTools.Companion.getInstance().getAllBleLockPK()).contains(userDevicesBean.getProductKey())
                                    && "1".equals(userDevicesBean.getOwned())) {
                                //先解绑蓝牙锁，无论结果如何再解绑设备
                                String deviceId = DateJsonParseStatic.getStringDate(userDevicesBean.getPrivateData(), "lockId");
                                X7OperateUtils.Companion.getInstance().X7unBind(deviceId, new X7OperateUtils.X7Unbind() {
                                    @Override
                                    public void unbind(boolean isSuccess, String message) {
                                        re_device();
                                    }
                                });
                            } else {
                                re_device();
                            }
                        }
                    }

                    @Override
                    public void click_cancel() {

                    }
                });
    }

    /**
     * 解除子设备所绑关系
     */
    private void re_sub_device() {
        // deviceName is filled from getCid here, not from getDeviceName.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("productKey", userDevicesBean.getProductKey());
        params.put("deviceName", userDevicesBean.getCid());

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/awss/subdevice/unbind")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                /* 网络请求失败或者无法到达服务端时响应 */
                LogPlus.i(TAG, "onFailure  msg : " + e.getLocalizedMessage());
                // A network failure sends RELIEVE_FAIL with the exception text, which closes the
                // loading dialog and shows the reason.
                BaseUtils.sendMessage(handler, RELIEVE_FAIL, e.getLocalizedMessage() + "");

            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                final int code = ioTResponse.getCode();
                final String msg = ioTResponse.getMessage();
                LogPlus.i(TAG, "onResponse code :" + code + " msg : " + msg);
                // Codes 200 and 403 both continue to re_device. 6401 only closes the loading
                // dialog, with no toast and no further unbind. Other codes show the mapped error.
                // Non-200 handling goes through mHandler so the toast and the dialog run on the
                // main thread.
                if (code == 200) {//success
                    re_device();
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 6401) {
                                // 6401 不提示
                            } else if (code == 403) {
                                re_device();
                            } else {
                                BaseUtils.showShortToast(
                                        DeviceDetailsActivity.this,
                                        ErrorCodeUtils.getErrorStrFromdb(code, msg)
                                );
                            }
                            dis_miss_loaddialog();
                        }
                    });
                }
            }
        });
    }

    /**
     * Assigned in initData.
     */
    private PublicUseData mPublicUseData;

    /**
     * 解除所绑关系
     */
    private void re_device() {
        if (userDevicesBean == null) return;
        // Owned gateways and zigbee devices on platform "1" first notify through
        // DLDeviceBeginUpdate. That call is not awaited, and its result is only logged.
        if (("GATEWAY".equals(userDevicesBean.getNodeType()) || "NET_ZIGBEE".equals(userDevicesBean.getNetType()))
                && "1".equals(userDevicesBean.getPlatform()) && "1".equals(userDevicesBean.getOwned())) {
            LogPlusMult.i(" 调用 DLDeviceBeginUpdate 准备移除 2222 ");
            DLDeviceBeginUpdate();
        }
        // Platform "6" devices are also unbound through QualerixMobileSDK when its device module is
        // present. Both callbacks are empty and any exception is only logged, so the server unbind
        // below runs regardless.
        if ("6".equals(userDevicesBean.getPlatform())) {
            try {
                if (QualerixMobileSDK.device != null) {
                    QualerixMobileSDK.device.unbindDevice(userDevicesBean.getIotId(), new IUnbindDeviceCallback() {
                        @Override
                        public void onUnbindDeviceSucceed() {

                        }

                        @Override
                        public void onUnbindDeviceFailed(String errorCode, String errorMessage) {

                        }
                    });
                }
            } catch (Exception e) {
                LogPlus.i(TAG, "release qualerix faild:" + e.getMessage());
            }
        }
        // The server unbind body holds the stored user id plus the bean's ids, owned flag and
        // platform, and is sent through releasetoOwnserver.
        String mbaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        DeviceUnBindBody deviceUnBindBody = new DeviceUnBindBody(mbaseUserId, userDevicesBean.getId(),
                userDevicesBean.getProductKey(), userDevicesBean.getDeviceName(),
                userDevicesBean.getIotId(), userDevicesBean.getOwned(), userDevicesBean.getPlatform());
        releasetoOwnserver(deviceUnBindBody, new AliInfoManagerCallBack() {
            @Override
            public void getsuccessstring(int i, String s) {
                LogPlusMult.i("DeviceDetailsActivity  DB_NAME 2. delete : " + s);
                // Success queues RELIEVE_SUCCESS first. Then, on the callback's thread, it deletes
                // the databases listed by DB_Utils and clears the stored product-key and mac
                // records.
                BaseUtils.sendMessage(handler, RELIEVE_SUCCESS, "");
                LogPlusMult.e("DB_NAME DeviceDetailsActivity 删除设备成功： ");
                DtDatabaseHelper.getHelper(DeviceDetailsActivity.this).deleteDatabse(DeviceDetailsActivity.this, DB_Utils.getDBNameLists(DeviceDetailsActivity.this));
                DB_Utils.clearProductkey_Mac(DeviceDetailsActivity.this);
                LogPlusMult.i(" DeviceDetailsActivity DB_NAME 删除设备后默认 DB名称 : " + DB_Utils.getDB_Name(DeviceDetailsActivity.this));
            }

            @Override
            public void getdatafailstring(int i, String s) {
                LogPlus.i(TAG, "getdatafailstring code :" + i + " message : " + s);
                // The mapped error text becomes the RELIEVE_FAIL payload shown after "解绑失败：".
                BaseUtils.sendMessage(handler, RELIEVE_FAIL, ErrorCodeUtils.getErrorStrFromdb(i, s));
            }
        });
    }

    /**
     * function : 解绑时通知DL平台删除设备信息
     * attention : 网关，zigbee设备移除才需要处理
     */
    private void DLDeviceBeginUpdate() {
        // Example body for a gateway: {"request":{"platform":…},"params":{"iotId":own
        // id,"identifier":"DeleteInfo","args":{"Type":0,"Info":fixed string}}}. A sub-device sends
        // Type 1, its cid as Info, and the parent's iotId.
        JSONObject data = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject params = new JSONObject();
        JSONObject args = new JSONObject();

        if (userDevicesBean == null) return;
        try {
            if ("GATEWAY".equals(userDevicesBean.getNodeType())) {
                //网关移除，Type 是0
                args.put("Type", 0);
                args.put("Info", "0000000000000000");
                params.put("iotId", userDevicesBean.getIotId());
            } else {
                //zigbee,设备删除，Type是1
                args.put("Type", 1);
                args.put("Info", userDevicesBean.getCid());
                params.put("iotId", userDevicesBean.getParentIotId());
            }
            request.put("platform", userDevicesBean.getPlatform());
            params.put("identifier", "DeleteInfo");
            params.put("args", args);
            data.put("request", request);
            data.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogPlus.i(" data.toString() : " + data.toString());
        // Both outcomes are only logged; no handler message is sent, so the unbind result depends
        // on releasetoOwnserver alone.
        UserDeviceServer.getInstance().invokeDeviceService(data.toString(), new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int code, String data) {
                LogPlusMult.i(TAG, "invokeDeviceService success:" + code + " data : " + data);
            }

            @Override
            public void reqfaild(int code, String data) {
                LogPlus.i(TAG, "invokeDeviceService error:" + code + " message : " + data);
            }
        });
    }
}
