/*
 * Walks the user through camera Wi-Fi setup. It loads product-specific guide steps from the server
 * and pages through them with the next button. On the last step it broadcasts the phone's SSID,
 * password, encryption type and DHCP details through FunSupport quick config. Each found device is
 * stored in funDeviceMap and xm_device_list_cache and listed in a dialog, where its row button
 * binds it to the server. Most server and SDK callbacks post message codes to mHandler, which does
 * the UI work in handleMessage. A base-class timer ends the wait through timer_task, and onDestroy
 * stops the broadcast, unregisters both FunSupport listeners and drops queued messages.
 */
package com.belderix.sytenia.aep.living.xmunit;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.lib.FunSDK;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.utils.WifiUtils;
import com.belderix.sytenia.aep.living.secretutils.AESUtil;
import com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunError;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupport;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.OnFunDeviceOptListener;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.OnFunDeviceWiFiConfigListener;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.ModifyPassword;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.utils.DeviceWifiManager;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.utils.MyUtils;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.utils.StringUtils;
import com.belderix.sytenia.aep.living.xmunit.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.ConfigStepBean;
import com.ruffian.library.RTextView;

import io.synevia.sdk.fog.callback.FogCallBack;

import java.util.ArrayList;
import java.util.HashMap;

import library.common.other.SharedPrefsUtil;
import library.common.view.loadingDialog.KProgressHUD;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Implements both FunSupport listener interfaces so the SDK can report quick-config, login and
 * config results here. It also implements the adapter's item-button interface so list rows can
 * start a bind.
 */
public class GuideDeviceWifiConfigActivity extends BaseActivity implements View.OnClickListener, OnFunDeviceWiFiConfigListener, XMDeviceListAdapter.ItembuttonClick, OnFunDeviceOptListener {

    private EditText editWifiPasswd;
    private TextView editWifiSSID;
    private TextView mTextSetted;
    private CheckBox mShowPassword;
    private RTextView xm_config_next;
    private TextView config_tip;
    private ImageView xm_config_image;
    private String TAG = "GuideDeviceWifiConfigActivity";
    private String wifipasswd;
    /**
     * Adds each discovered serial followed by a newline, so the text view shows every device found
     * during this activity's lifetime; nothing in this class resets it.
     */
    private String mSettedWifiDevSN = "";
    /**
     * Device being logged in to or reconfigured, looked up from funDeviceMap by serial;
     * onDeviceSetConfigSuccess only reports success while it is non-null.
     */
    private FunDevice mFunDevice = null;
    /**
     * Message codes for mHandler, along with BIND_SUCCESS, SET_PASSWORD, GET_NEW_XM_DEVICE_TIMEOUT
     * and BIND_FAILD declared further down; they must stay distinct because handleMessage
     * dispatches on msg.what alone.
     */
    private static final int GET_NEW_XM_DEVICE = 100;
    private static final int SET_PASSWORD_SUCCESS = 102;
    private static final int GET_CONFIG_SUCCESS = 202;// 得到配网步骤

    /**
     * Guide steps parsed from the product's guid array; show_config_info finds a step by each
     * bean's step number, not by list index.
     */
    private ArrayList<ConfigStepBean> config_step_array;
    /**
     * One-based current guide step; it starts at 1 and only advances in click_config.
     */
    private int Now_step = 1;
    /**
     * Password text from the server reply, held until the login callback; there it is decrypted
     * for the device and also saved in its received form.
     */
    String serverpasswd;
    /**
     * Discovered devices keyed by serial number; list rows, the password request and the login
     * callback all use that serial as the key.
     */
    private HashMap<String, FunDevice> funDeviceMap;
    private KProgressHUD loadingAlert;
    // 其他参数
    private ArrayList<String> xm_device_list;
    /**
     * Collects serials as discovery reports them; get_new_xm_device copies them into
     * xm_device_list, which backs the adapter and loses entries in bind_success.
     */
    private ArrayList<String> xm_device_list_cache;
    XMDeviceListAdapter adapter;
    private SweetAlertDialogUtils mSweetAlertDialogUtils;
    /**
     * Serials that finished binding or the password change; setDevicePasswd only starts the
     * password request for serials not recorded here.
     */
    private HashMap<String, Boolean> hasclickmap;
    private String pk;
    private String platform;
    private String hyProductKey;
    /**
     * Discovery dialog currently on screen, kept so a newer discovery replaces it instead of
     * stacking another window.
     */
    private AlertDialog mFindDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fun_device_set_wifi);
        // Views must be bound first, because initData writes the SSID into editWifiSSID and sets
        // the checkbox listener.
        initview();
        initData();
    }

    private void initData() {
        // The extras bundle is used without a null check, so the launching intent must carry
        // extras with productKey and hyProductKey.
        Bundle bundle = getIntent().getExtras();
        config_step_array = new ArrayList<>();
        mSweetAlertDialogUtils = new SweetAlertDialogUtils(this);
        pk = bundle.getString("productKey");
        hyProductKey = bundle.getString("hyProductKey");
        // platform falls back to 2 when the extra is absent and is kept as text, e.g. "2", for the
        // bind request.
        platform = bundle.getInt("platform", 2) + "";
        funDeviceMap = new HashMap<>();
        hasclickmap = new HashMap<>();
        // Fires the asynchronous guide-step request; config_step_array is created above because
        // its success callback appends to it.
        get_config_info();
        xm_device_list = new ArrayList<>();
        xm_device_list_cache = new ArrayList<>();
        final String ssid = getConnectWifiSSID();
        editWifiSSID.setText(ssid);
        //注册设置wifi回调
        FunSupport.getInstance().registerOnFunDeviceWiFiConfigListener(this);
        FunSupport.getInstance().registerOnFunDeviceOptListener(this);
        //pass_show
        mShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editWifiPasswd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    editWifiPasswd.setSelection(editWifiPasswd.getText().length());
                } else {
                    editWifiPasswd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    editWifiPasswd.setSelection(editWifiPasswd.getText().length());
                }
            }
        });
    }


    // 得到步骤配置
    private void get_config_info() {
        // Builds a body holding only the product key, encodes it with mBase64SecurityAction and
        // signs body plus randomkey with mMD5Util; the token comes from the share_data
        // preferences.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productKey", pk);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = mBase64SecurityAction.doAction(jsonObject.toString());
        String sign = mMD5Util.encrypt(body + randomkey);
        String token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        fog.getProductByPk(token, sign, body, new FogCallBack() {
            @Override
            public void onSuccess(int code, String data) {
                // Expects data.guid in the reply to be a JSON array of step objects.
                Object guidObject = mDateJsonParse.getObject(mDateJsonParse.getStringDate(data, "data"), "guid");
                LogUtils.i(TAG, "config pdinfo:" + guidObject.toString());
                JSONArray jsonArray = (JSONArray) guidObject;
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String objectString = null;
                        try {
                            // Each element is turned back into text and parsed into a
                            // ConfigStepBean with fastjson; an element that cannot be read stays
                            // null and is skipped.
                            objectString = String.valueOf(jsonArray.get(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (objectString != null) {
                            ConfigStepBean configStepBean = JSON.parseObject(objectString, ConfigStepBean.class);
                            config_step_array.add(configStepBean);
                        }
                    }
                    // Posts the current step number as text, normally "1", so the first step is
                    // drawn in handleMessage; an empty array posts nothing and the default layout
                    // stays.
                    BaseUtils.sendMessage(mHandler, GET_CONFIG_SUCCESS, "" + Now_step);

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure is only logged. With no steps loaded, size 0 is not greater than
                // Now_step 1, so the first press of next goes straight to quick config.
                LogUtils.i(TAG, "config faild:" + msg);
            }
        });
    }

    // 显示相关的配网信息
    private void show_config_info(int step) {
        // Scans every bean and keeps the last one whose step matches, so duplicate step numbers
        // resolve to the later entry; with no match the screen is left unchanged.
        ConfigStepBean configStepBean = null;
        if (config_step_array != null && config_step_array.size() > 0) {
            for (int i = 0; i < config_step_array.size(); i++) {
                ConfigStepBean stepBean = config_step_array.get(i);
                if (stepBean.getStep() == step) {
                    configStepBean = stepBean;
                }
            }
        }

        if (configStepBean != null) {
            if (xm_config_image != null) {
                // Glide does not allow a load into a destroyed activity, so a server reply that
                // arrives after closing skips the image.
                if (!isDestroyed()) {
                    // Loads the step picture, falls back to load_circle on error, and caches both
                    // the source and the decoded image on disk.
                    Glide.with(this)
                            .load(configStepBean.getDnGuideIcon())
                            .error(R.mipmap.load_circle)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(xm_config_image);
                }
            }
            if (config_tip != null) {
                config_tip.setText(configStepBean.getDnCopywriting());
                config_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                // While the tip is pressed or dragged the parent may not take the gesture, so long
                // tips scroll inside the text view. ACTION_UP hands scrolling back to the parent,
                // and returning false still lets the text view handle each event.
                config_tip.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN)    // 按下时
                            v.getParent().requestDisallowInterceptTouchEvent(true);    // 通知父控件不要干扰
                        if (event.getAction() == MotionEvent.ACTION_MOVE)
                            v.getParent().requestDisallowInterceptTouchEvent(true);    // 通知父控件不要干扰
                        if (event.getAction() == MotionEvent.ACTION_UP) //  松开时
                            v.getParent().requestDisallowInterceptTouchEvent(false);   // 如果抬起事件不通知父组件会导致无法上下滑动
                        return false;
                    }
                });
            }
            if (xm_config_next != null) {
                // Pads the button caption with three spaces on each side.
                xm_config_next.setText("   " + configStepBean.getButtonCopywriting() + "   ");
            }
        }
    }

    /**
     * Shows the loading dialog, then sends a ModifyPassword config with an empty old password and
     * the given new one; the result arrives in onDeviceSetConfigSuccess or
     * onDeviceSetConfigFailed. The auth text is saved under the serial in the xm_secret_data
     * preferences before the request goes out.
     */
    private void tryToSavePassword(String iotId, String password, String auth) {
        BaseUtils.sendMessage(mHandler, SET_PASSWORD, "");
        mFunDevice = funDeviceMap.get(iotId);
        ModifyPassword modifyPassword = new ModifyPassword();
        modifyPassword.PassWord = "";
        modifyPassword.NewPassWord = password;
        LogUtils.i(TAG, "old_passd:" + modifyPassword.PassWord + "  new paswd: ***");
        SharedPrefsUtil.getInstance().putValue("xm_secret_data", iotId, auth);
        FunSupport.getInstance().requestDeviceSetConfig(mFunDevice, modifyPassword);
    }


    private void initview() {
        // actionbar_back and actionbar_title are not declared in this class, so they come from the
        // base activity; their IDs come from another module's R class.
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("摄像头wifi配置");
        editWifiSSID = (TextView) findViewById(R.id.editWifiSSID);
        editWifiPasswd = (EditText) findViewById(R.id.editWifiPasswd);
        xm_config_next = (RTextView) findViewById(R.id.xm_config_next);
        xm_config_next.setOnClickListener(this);
        mTextSetted = (TextView) findViewById(R.id.textWifiSettedDevices);
        mShowPassword = (CheckBox) findViewById(R.id.pass_show);
        xm_config_image = (ImageView) findViewById(R.id.xm_config_image);
        config_tip = (TextView) findViewById(R.id.config_tip);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the SSID each time the screen comes back, because the phone may be on another
        // network by then.
        final String ssid = getConnectWifiSSID();
        editWifiSSID.setText(ssid);
        // startQuickSetting stores passwords per SSID in the wifipasswd preferences, so a known
        // network gets its last password back, and an unknown one gets empty text.
        wifipasswd = SharedPrefsUtil.getInstance().getValue("wifipasswd", ssid, "");
        editWifiPasswd.setText(wifipasswd);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.my.module.home.R.id.actionbar_back) {
            finish();
        } else if (id == R.id.xm_config_next) {
            click_config();
        }
    }

    // 下一步按钮
    private void click_config() {
        // Advances while more steps remain. With 3 steps, presses on steps 1 and 2 show steps 2
        // and 3, and the press on step 3 starts quick config. The test uses the list size, so step
        // numbers are expected to run from 1 to size.
        if (config_step_array.size() > Now_step) {
            Now_step++;
            show_config_info(Now_step);
        } else {
            startQuickSetting();
        }
    }

    private String getConnectWifiSSID() {
        return WifiUtils.getConnectWifiSSID(this);
    }


    private void stopQuickSetting() {
        // Called on destroy, on timeout and when the loading dialog is cancelled.
        LogUtils.i(TAG, "XM_stop_quickconfig");
        FunSupport.getInstance().stopWiFiQuickConfig();
    }

    @Override
    public void onDestroy() {
        // Stops the broadcast before removing the listeners, and removeCallbacksAndMessages(null)
        // drops every queued code so none reaches this activity after it finishes.
        stopQuickSetting();
        FunSupport.getInstance().removeOnFunDeviceWiFiConfigListener(this);
        FunSupport.getInstance().removeOnFunDeviceOptListener(this);
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private static final int BIND_SUCCESS = 200;
    private static final int SET_PASSWORD = 201;
    /**
     * Built on the main thread during construction, so it uses the main Looper and every posted
     * code runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_NEW_XM_DEVICE:
                    get_new_xm_device();
                    break;
                // Password-change success and bind success share one path: msg.obj carries the
                // serial whose row is removed.
                case SET_PASSWORD_SUCCESS:
                case BIND_SUCCESS:
                    bind_success((String) msg.obj);
                    break;
                case GET_NEW_XM_DEVICE_TIMEOUT:
                    config_time_out();
                    break;
                case BIND_FAILD:
                    dis_miss_loaddialog();
                    BaseUtils.showShortToast(GuideDeviceWifiConfigActivity.this, (String) msg.obj);
                    break;
                case SET_PASSWORD:
                    show_loaddialog("");
                    break;
                case GET_CONFIG_SUCCESS:
                    // msg.obj holds the step number as text and is parsed back to an int.
                    show_config_info(Integer.parseInt((String) msg.obj));
                    break;
            }
        }
    };

    /**
     * Hides the spinner and drops the bound serial from the visible list; adapter is only created
     * in get_new_xm_device, so the discovery dialog must have been built first.
     */
    private void bind_success(String sn) {
        dis_miss_loaddialog();
        BaseUtils.showShortToast(this, "绑定成功");
        xm_device_list.remove(sn);
        adapter.notifyDataSetChanged();
    }


    // 一键绑定
    @Override
    public void itembuttonclick(String sn) {
        // Row button callback from XMDeviceListAdapter; any exception from starting the bind is
        // caught and printed.
        LogUtils.i(TAG, "sn:" + sn);
        try {
            bindxmdevice(sn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置密码
    private void setDevicePasswd(String sn) {
        // Shows the loading dialog and asks the server for a password only for a serial not yet
        // recorded in hasclickmap.
        boolean isset = !BaseUtils.isNull(hasclickmap.get(sn));
        LogUtils.i(TAG, "has click:" + isset);
        if (!isset) {
            BaseUtils.sendMessage(mHandler, SET_PASSWORD, "");
            get_from_server_passwd(sn);
        }
    }

    // 首先从服务器获取密码
    private void get_from_server_passwd(String sn) {
        // The body fields are fixed except iotId. The body is encoded and signed the same way as
        // in get_config_info.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("iotId", sn);
            jsonObject.put("type", "1");
            jsonObject.put("level", "2");
            jsonObject.put("length", 10);
            jsonObject.put("validTime", -1);
            jsonObject.put("cover", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = mBase64SecurityAction.doAction(jsonObject.toString());
        String sign = mMD5Util.encrypt(body + randomkey);
        LogUtils.i(TAG, "passwod send data:" + body + "\n" + sign);
        String token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        fog.setDevicePassword(token, sign, body, new FogCallBack() {
            @Override
            public void onSuccess(int code, String data) {
                LogUtils.i(TAG, "get passwd success:" + code);
                // The password is read from data.password in the reply and kept in its received
                // form; onDeviceLoginSuccess decrypts it later.
                String orighost = mDateJsonParse.getStringDate(data, "data");
                String password = mDateJsonParse.getStringDate(orighost, "password");
                try {
                    mFunDevice = funDeviceMap.get(sn);
                    // Logs in locally as admin with an empty password first; the server password
                    // is only applied to the device after that login succeeds, in
                    // onDeviceLoginSuccess.
                    mFunDevice.loginName = "admin";
                    mFunDevice.loginPsw = "";
                    FunSDK.DevSetLocalPwd(mFunDevice.getDevSn(), "admin", "");
                    FunSupport.getInstance().requestDeviceLogin(mFunDevice);
                    serverpasswd = password;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Posts BIND_FAILD, so the handler hides the spinner and toasts the text mapped
                // from the error code.
                BaseUtils.sendMessage(mHandler, BIND_FAILD, ErrorCodeUtils.getErrorStrFromdb(code, msg));
                LogUtils.i(TAG, "get passwd faild:" + code + msg);
            }
        });
    }

    /**
     * 获取新添加的设备
     */
    private void get_new_xm_device() {
        // Rebuilds the discovery dialog for each device found. It copies the cache into the list,
        // creates a fresh adapter, replaces any dialog already showing, and wires the finish
        // button to close this screen and any stored NewAddDeviceActivity instance.
        View find_view = getLayoutInflater().inflate(R.layout.xm_config_find_view, null, false);
        ListView find_list = (ListView) find_view.findViewById(R.id.xm_finddevice_list);
        RTextView xm_config_finish = find_view.findViewById(R.id.xm_config_finish);
        xm_device_list.clear();
        // The list shows every serial found since the last quick-config start, because the cache
        // is only cleared in startQuickSetting.
        xm_device_list.addAll(xm_device_list_cache);
        adapter = new XMDeviceListAdapter(this, xm_device_list, this);
        find_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // 弹出提示确认窗口
        if (!isFinishing()) {
            final AlertDialog xm_find_alertdialog = mDialogUtils.lovelydialog_update(find_view,
                    com.my.module.home.R.style.NoBackGroundDialog);
            if (mFindDialog != null && mFindDialog.isShowing()) {
                mFindDialog.dismiss();
            }
            mFindDialog = xm_find_alertdialog;
            xm_find_alertdialog.show();
            // Outside taps do not dismiss it; the finish button closes it along with the screens.
            xm_find_alertdialog.setCanceledOnTouchOutside(false);
            xm_config_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    xm_find_alertdialog.dismiss();
                    if (NewAddDeviceActivity.activity != null) {
                        NewAddDeviceActivity.activity.finish();
                    }
                    GuideDeviceWifiConfigActivity.this.finish();
                }
            });
        }
    }

    /**
     * Checks that the phone is on Wi-Fi and that a scan result exists for the current SSID. It
     * then packs SSID, password, encryption type and DHCP details into the strings the SDK
     * broadcasts. Every early return shows a toast before the timer or spinner is started.
     */
    private void startQuickSetting() {
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            if (wifiInfo == null) {
                BaseUtils.showShortToast(GuideDeviceWifiConfigActivity.this, getString(R.string.device_opt_set_wifi_info_error));
                return;
            }
            // 设置Wifi模块SSID信息
            String ssid = wifiInfo.getSSID().replace("\"", "");
            if (StringUtils.isStringNULL(ssid)) {
                BaseUtils.showShortToast(GuideDeviceWifiConfigActivity.this, getString(R.string.device_opt_set_wifi_info_error));
                return;
            }
            ScanResult curScanResult = DeviceWifiManager.getInstance(GuideDeviceWifiConfigActivity.this).getCurScanResult(ssid);
            // No scan entry for this SSID yet means channel data is still being collected, so the
            // user has to press next again later.
            if (curScanResult == null) {
                BaseUtils.showShortToast(GuideDeviceWifiConfigActivity.this, "采集wifi信道信息中");
                return;
            }

            // The encryption type comes from the scan result's capabilities string; it is sent
            // inside the packed string and also as a separate argument.
            int type = MyUtils.getEncrypPasswordType(curScanResult.capabilities);
            String password = editWifiPasswd.getText().toString().trim();
            // Saved before sending, so onResume can refill it for this SSID next time.
            SharedPrefsUtil.getInstance().putValue("wifipasswd", ssid, password);
            StringBuffer strBufEncryData = new StringBuffer();
            // Packed with no separators: SSID Home, password abc and type 1 give S:HomeP:abcT:1.
            strBufEncryData.append("S:")
                    .append(ssid)
                    .append("P:")
                    .append(password)
                    .append("T:")
                    .append(type);
            String netmask;
            String mac;

            // 获取Wifi模块ip信息
            if (dhcpInfo.netmask == 0)
                netmask = "255.255.255.0";
            else
                netmask = MyUtils.formatIpAddress(dhcpInfo.netmask);

            // 手机mac信息
            mac = wifiInfo.getMacAddress();

            // 自定义信息
            StringBuffer mStringBufFreeInfo = new StringBuffer();
            mStringBufFreeInfo.append("gateway:")
                    .append(MyUtils.formatIpAddress(dhcpInfo.gateway))
                    .append(" ip:")
                    .append(MyUtils.formatIpAddress(dhcpInfo.ipAddress))
                    .append(" submask:")
                    .append(netmask)
                    .append(" dns1:")
                    .append(MyUtils.formatIpAddress(dhcpInfo.dns1))
                    .append(" dns2:")
                    .append(MyUtils.formatIpAddress(dhcpInfo.dns2))
                    .append(" mac:")
                    .append(mac)
                    .append(" ");
            // The timer starts before the broadcast so timer_task can end it if no device answers.
            // Clearing the cache limits the next dialog to devices from this attempt.
            timer_start(60, false);
            show_loaddialog("");
            xm_device_list_cache.clear();
            LogUtils.i(TAG, "XM_start_quickconfig");
            // The gateway is passed again as its own dotted string next to the two packed strings.
            FunSupport.getInstance().startWiFiQuickConfig(ssid, strBufEncryData.toString(),
                    mStringBufFreeInfo.toString(), MyUtils.formatIpAddress(dhcpInfo.gateway),
                    type,
                    0,
                    mac,
                    -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int GET_NEW_XM_DEVICE_TIMEOUT = 400;
    private static final int BIND_FAILD = 300;

    @Override
    public void timer_task() {
        stopQuickSetting();
        BaseUtils.sendMessage(mHandler, GET_NEW_XM_DEVICE_TIMEOUT, "");
    }

    private void config_time_out() {
        dis_miss_loaddialog();
        stopQuickSetting();
        // Both dialog actions are empty. After closing it the user retries with next, which calls
        // startQuickSetting again because Now_step is already on the last step.
        mSweetAlertDialogUtils.choose_dialog(3, "注意", "暂未发现设备,可短按摄像头复位键后重新配网", false, new SweetAlertDialogCallback() {
            @Override
            public void click_confirm() {
            }

            @Override
            public void click_cancel() {
            }
        });
        timer_pause();
    }

    @Override
    public void show_loaddialog(String  label) {
        // Creates a spinner only when none is showing and always updates the label, so repeated
        // calls reuse the visible one.
        if (loadingAlert == null || !loadingAlert.isShowing()) {
            loadingAlert = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(label)
                    .setDimAmount(0.7f)
                    .setCancellable(true)
                    .setCancellable(new DialogInterface.OnCancelListener() {
                        // Cancelling the spinner, for example with back, ends the search: the
                        // broadcast stops and the timer pauses.
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            stopQuickSetting();
                            timer_pause();
                            dis_miss_loaddialog();
                        }
                    })
                    .show();
            LogUtils.i(TAG, "loaddialogShow   " + "show_loaddialog");
        }
        if (loadingAlert != null) {
            loadingAlert.setLabel(label);
            LogUtils.i(TAG, "dialog show " + "show show show show show     setLabel ");
        }
    }

    @Override
    public void delay_work() {
        dis_miss_loaddialog();
        timer_pause();
    }

    private void bindxmdevice(final String sn) {
        // Binds the serial to the server with the product keys and platform from the intent.
        // Success marks the serial in hasclickmap and posts BIND_SUCCESS; failure posts the mapped
        // error text as BIND_FAILD. Both callbacks post to mHandler instead of changing views.
        bindtoOurServer(sn, hyProductKey, pk, platform, "1", "", "",
                new AliInfoManagerCallBack() {
                    @Override
                    public void getsuccessstring(int respones, String data) {
                        hasclickmap.put(sn, true);
                        BaseUtils.sendMessage(mHandler, BIND_SUCCESS, sn);
                    }

                    @Override
                    public void getdatafailstring(int errorcode, String Stringerror) {
                        LogUtils.i(TAG, "getdatafailstring code: " + errorcode + " message : " + Stringerror);
                        BaseUtils.sendMessage(mHandler, BIND_FAILD, ErrorCodeUtils.getErrorStrFromdb(errorcode, Stringerror));
                    }
                });
    }

    @Override
    public void onDeviceWiFiConfigSetted(FunDevice funDevice) {
        // The SDK calls this once for each discovered device. It hides the spinner and pauses the
        // timer but does not call stopQuickSetting, so each further report rebuilds the list
        // dialog.
        dis_miss_loaddialog();
        timer_pause();
        if (funDevice != null) {
            funDeviceMap.put(funDevice.getDevSn(), funDevice);
            LogUtils.i(TAG, "find 查找到设备 itoid :" + funDevice.getDevSn());
            // A device reported twice is added to the cache twice, while its map entry is
            // overwritten.
            xm_device_list_cache.add(funDevice.getDevSn());
            BaseUtils.sendMessage(mHandler, GET_NEW_XM_DEVICE, "");
            mSettedWifiDevSN += funDevice.getDevSn() + "\n";
            LogUtils.i(TAG, "find xmDevice SN:" + mSettedWifiDevSN);
            if (mTextSetted != null)
                mTextSetted.setText(mSettedWifiDevSN);
        }
    }

    @Override
    public void onDeviceLoginSuccess(FunDevice funDevice) {
        try {
            // Decrypts the stored server password with AESUtil.getAESKey and sends it to the
            // device as the new password, saving the received form as auth; a decryption error is
            // caught and printed.
            tryToSavePassword(funDevice.devSn, AESUtil.Decrypt(serverpasswd, AESUtil.getAESKey()), serverpasswd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDeviceLoginFailed(FunDevice funDevice, Integer errCode) {
        // Only logged, with the SDK code turned into text by FunError.
        LogUtils.i(TAG, "login password faild: " + " errorcode:" + FunError.getErrorStr(errCode));
    }

    /**
     * This and the callbacks below are required by the listener interfaces; info changes and
     * config reads need no action on this screen.
     */
    @Override
    public void onDeviceChangeInfoSuccess(FunDevice funDevice) {
    }

    @Override
    public void onDeviceChangeInfoFailed(FunDevice funDevice, Integer errCode) {
    }

    @Override
    public void onDeviceGetConfigSuccess(FunDevice funDevice, String params, int seq) {
    }


    @Override
    public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) {
    }

    @Override
    public void onDeviceSetConfigSuccess(FunDevice funDevice, final String params) {
        LogUtils.i(TAG, "set password success:" + params);
        // Only the ModifyPassword result counts: it marks the serial as done and reuses
        // BIND_SUCCESS to hide the spinner and drop the row. Other config results are only logged.
        if ("ModifyPassword".equals(params)) {
            // 修改密码成功
            if (mFunDevice != null) {
                hasclickmap.put(funDevice.getDevSn(), true);
                BaseUtils.sendMessage(mHandler, BIND_SUCCESS, funDevice.getDevSn());
            }
        }
    }

    @Override
    public void onDeviceSetConfigFailed(FunDevice funDevice, String params, Integer errCode) {
        LogUtils.i(TAG, "set password faild:" + params + "  errorcode:" + FunError.getErrorStr(
                errCode));
        // Any config failure, including the password change, hides the spinner and tells the user
        // to redo device setup.
        dis_miss_loaddialog();
        BaseUtils.showShortToast(this, "设备异常，请重新操作设备配网");
    }


    /**
     * File-list and generic option results need no handling on this screen.
     */
    @Override
    public void onDeviceFileListChanged(FunDevice funDevice) {
    }

    @Override
    public void onDeviceFileListChanged(final FunDevice funDevice, H264_DVR_FILE_DATA[] fileData) {
    }

    @Override
    public void onDeviceFileListGetFailed(FunDevice funDevice) {
    }

    @Override
    public void onDeviceOptionSuccess(FunDevice funDevice, String params) {
    }

    @Override
    public void onDeviceOptionFailed(FunDevice funDevice, String params, Integer errCode) {
    }
}
