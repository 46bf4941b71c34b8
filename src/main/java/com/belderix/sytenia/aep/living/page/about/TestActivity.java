/*
 * Builds a debug screen whose feature rows start hidden and are revealed by a feature list fetched
 * from the server, and whose switches and fields read and write settings in the "share_data_test"
 * preferences group. onCreate binds views, initview loads stored channel and debug-URL settings
 * into the widgets, and initData creates the helpers, restores the log switches and starts
 * queryFeature. Network results reach the UI either through runOnUiThread or by posting a message
 * code to handler, which turns it into a toast, a result dialog or the post-upload cleanup.
 * Several actions only store a flag and ask the user to restart the app for it to take effect.
 */
package com.belderix.sytenia.aep.living.page.about;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brarovel.multichannepackaging.AppMessage;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.AliInfoManager;
import com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack;
import com.belderix.sytenia.aep.living.utils.CopyDBtoSdcard;
import com.belderix.sytenia.aep.living.utils.DialogUtils;
import com.my.module.jsbridge.pluginManager.FilesDeleteUtils;
import com.belderix.sytenia.aep.living.utils.ManagerLocalAdress;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogUtils;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.FileUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.InputDialogCallback;
import com.ruffian.library.RTextView;

import io.synevia.sdk.fog.callback.FogCallBack;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.atomic.AtomicInteger;

import library.common.other.SharedPrefsUtil;
import library.net.retrofit.util.DateJsonParseStatic;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Buttons found by hand in initview use this class as their click listener and are routed through
 * onClick; ButterKnife-bound views use the annotated methods.
 */
public class TestActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Hidden by all_invisiable and shown only when the feature list contains "pushTest".
     */
    @BindView(R.id.test_push)
    RelativeLayout test_push;

    /**
     * Looked up with findViewById in initview rather than bound by ButterKnife, so they are usable
     * only after initview has run.
     */
    private RTextView pushtest, query_devicewithaccount, query_subdeviceparent, upload_log, clear_webcache,switch_channel;
    private Switch log_crash_enable, log_enable;
    /**
     * Message codes for handler; they only need to be distinct from each other.
     */
    private static final int PUSH_SUCCESS = 100;
    private static final int PUSH_FAIL = 200;
    private static final int SEND_LOG_SUCCESS = 300;
    private static final int SEND_LOG_FAIL = 400;
    private static final int QUERY_DEVICE_ACCOUNT = 500;
    private String TAG = "TestActivity";

    private SweetAlertDialogUtils mSweetAlertDialogUtils;
    private AliInfoManager mAliInfoManager;

    //系统提示语弹框管理工具
    private DialogUtils mDialogUtils;
    //数据库拷贝到sd目录相关
    private CopyDBtoSdcard mCopyDBtoSdcard;
    //管理本地存储地址的工具
    private ManagerLocalAdress mManagerLocalAdress;
    @BindView(R.id.open_log)
    RelativeLayout open_log;
    @BindView(R.id.log_push)
    RelativeLayout log_push;
    /*用户设备绑定关系*/
    @BindView(R.id.query_accountAndDevice)
    RelativeLayout query_accountAndDevice;
    @BindView(R.id.clear_webjscache)
    RelativeLayout clear_webjscache;
    @BindView(R.id.query_parentDevice)
    RelativeLayout query_parentDevice;
    @BindView(R.id.switch_channel_rl)
    RelativeLayout switch_channel_rl;

    @BindView(R.id.debug_url)
    EditText debug_url;
    @BindView(R.id.debug_enable)
    Switch debug_enable;
    @BindView(R.id.rl_debug_url)
    RelativeLayout rl_debug_url;

    @BindView(R.id.debug_scene_url)
    EditText debug_scene_url;
    @BindView(R.id.debug_scene_enable)
    Switch debug_scene_enable;
    @BindView(R.id.rl_debug_scene_url)
    RelativeLayout rl_debug_scene_url;

    /**
     * Read once in initview; "iotChannel" is the default, and any other stored value is treated as
     * the second channel by both the label and switch_channel.
     */
    private String NowChannel;

    /**
     * Created during activity construction, so it is bound to the main thread's looper and its
     * cases may touch views. QUERY_DEVICE_ACCOUNT casts msg.obj to String, so every sender of that
     * code must pass a String; the failure codes append msg.obj to the toast text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PUSH_SUCCESS:
                    BaseUtils.showShortToast(TestActivity.this, "测试指令发送成功");
                    break;
                case PUSH_FAIL:
                    BaseUtils.showShortToast(TestActivity.this, "测试指令发送失败" + msg.obj);
                    break;
                case SEND_LOG_SUCCESS:
                    sendlog_success();
                    break;
                case SEND_LOG_FAIL:
                    BaseUtils.showShortToast(TestActivity.this, "日志上传失败" + msg.obj);
                    break;
                case QUERY_DEVICE_ACCOUNT:
                    show_querydata((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * The name is lower-cased before the test, so the match ignores case: "Log_01.TXT" is
     * accepted, "app.log" is rejected. Shared by sendlog_success and manager_logfiles so both see
     * the same set of files.
     */
    private FileFilter fileFilter = new FileFilter() {
        public boolean accept(File file) {
            String tmp = file.getName().toLowerCase();
            if (tmp.startsWith("log") && tmp.endsWith(".txt")) {
                return true;
            } else {
                return false;
            }
        }
    };

    /*初始化界面控件*/
    private void initview() {
        // The action bar views come from another module's R class, unlike the rest of the layout.
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        pushtest = (RTextView) findViewById(R.id.pushtest);
        query_devicewithaccount = (RTextView) findViewById(R.id.query_devicewithaccount);
        query_devicewithaccount.setOnClickListener(this);

        query_subdeviceparent = (RTextView) findViewById(R.id.query_subdeviceparent);
        query_subdeviceparent.setOnClickListener(this);

        clear_webcache = (RTextView) findViewById(R.id.clear_webcache);
        clear_webcache.setOnClickListener(this);

        switch_channel = (RTextView) findViewById(R.id.switch_channel);
        switch_channel.setOnClickListener(this);

        // Every feature row starts hidden; queryFeature runs later from initData, so if that query
        // fails the rows stay hidden.
        all_invisiable();

        // With nothing stored, the default "iotChannel" applies, so a fresh install shows the
        // first label.
        NowChannel = SharedPrefsUtil.getInstance().getValue("share_data_test", "Channel", "iotChannel");
        if(NowChannel.equals("iotChannel")){
            switch_channel.setText("物联网通道");
        }else{
            switch_channel.setText("飞燕通道");
        }

        // The URL field is filled only when the flag is on; otherwise the row is hidden and the
        // field is left as inflated.
        if (SharedPrefsUtil.getInstance().getBooleanValue("share_data_test", "is_dev", false)) {
            debug_enable.setChecked(true);
            rl_debug_url.setVisibility(View.VISIBLE);
            debug_url.setText(SharedPrefsUtil.getInstance().getValue("share_data_test", "dev_path", ""));
        }else {
            debug_enable.setChecked(false);
            rl_debug_url.setVisibility(View.GONE);
        }

        if (SharedPrefsUtil.getInstance().getBooleanValue("share_data_test", "is_scene_dev", false)) {
            debug_scene_enable.setChecked(true);
            rl_debug_scene_url.setVisibility(View.VISIBLE);
            debug_scene_url.setText(SharedPrefsUtil.getInstance().getValue("share_data_test", "dev_scene_path", ""));
        }else {
            debug_scene_enable.setChecked(false);
            rl_debug_scene_url.setVisibility(View.GONE);
        }
        pushtest.setOnClickListener(this);
        log_crash_enable = (Switch) findViewById(R.id.log_crash_enable);
        log_crash_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is false for programmatic setChecked calls, such as those from
                // initData or the dialog callbacks below, so only a real tap opens a dialog.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Only switching on is confirmed; switching off by hand shows no dialog and writes
                // nothing, so the stored "crashlogstatus" keeps its previous value.
                if (isChecked) {
                    mSweetAlertDialogUtils.choose_dialog(3, "确认打开奔溃日志？", "打开日志记录后，请结束" + AppMessage.getInstance(TestActivity.this).getAppName(TestActivity.this) + "APP后重新进入开始记录！",
                            true, new SweetAlertDialogCallback() {
                                @Override
                                public void click_confirm() {
                                    SharedPrefsUtil.getInstance().putValue("share_data_test", "crashlogstatus", "1");
                                    log_crash_enable.setChecked(true);
                                    BaseUtils.showShortToast(TestActivity.this, "奔溃日志记录已打开");
                                }

                                @Override
                                public void click_cancel() {
                                    // Cancelling puts the switch back off and stores "0", so the
                                    // widget and the stored value agree.
                                    log_crash_enable.setChecked(false);
                                    SharedPrefsUtil.getInstance().putValue("share_data_test", "crashlogstatus", "0");
                                }
                            });
                }

            }
        });

        log_enable = (Switch) findViewById(R.id.log_enable);

        log_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard as the crash switch: programmatic changes are ignored.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // Unlike the crash switch, this one asks for confirmation in both directions.
                    mSweetAlertDialogUtils.choose_dialog(3, "确认打开日志？", "打开日志记录后，请结束" + AppMessage.getInstance(TestActivity.this).getAppName(TestActivity.this) + "APP后重新进入开始记录！",
                            true, new SweetAlertDialogCallback() {
                                @Override
                                public void click_confirm() {
                                    SharedPrefsUtil.getInstance().putValue("share_data_test", "logstatus", "1");
                                    log_enable.setChecked(true);
                                    BaseUtils.showShortToast(TestActivity.this, "日志记录已打开");

                                }

                                @Override
                                public void click_cancel() {
                                    log_enable.setChecked(false);
                                    SharedPrefsUtil.getInstance().putValue("share_data_test", "logstatus", "0");
                                }
                            });
                } else {
                    // Cancelling the switch-off restores the switch to on and stores "1", undoing
                    // the tap.
                    mSweetAlertDialogUtils.choose_dialog(3, "确认关闭日志？", "关闭日志记录后，请结束" + AppMessage.getInstance(TestActivity.this).getAppName(TestActivity.this) + "APP后重新进入！",
                            true, new SweetAlertDialogCallback() {
                                @Override
                                public void click_confirm() {
                                    SharedPrefsUtil.getInstance().putValue("share_data_test", "logstatus", "0");
                                    log_enable.setChecked(false);
                                    BaseUtils.showShortToast(TestActivity.this, "日志记录已关闭");
                                }

                                @Override
                                public void click_cancel() {
                                    log_enable.setChecked(true);
                                    SharedPrefsUtil.getInstance().putValue("share_data_test", "logstatus", "1");
                                }
                            });
                }

            }
        });
        upload_log = (RTextView) findViewById(R.id.upload_log);
        upload_log.setOnClickListener(this);

    }


    /**
     * Although written as a switch over ids, it is bound only to debug_enable; the isPressed guard
     * skips programmatic changes.
     */
    @OnCheckedChanged({R.id.debug_enable})
     public void OnCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.debug_enable:
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    rl_debug_url.setVisibility(View.VISIBLE);
                    debug_enable.setChecked(true);
                    // Turning on refills the field from the stored "dev_path"; the URL itself is
                    // saved only by the save_debug_url button in BuffonClick.
                    debug_url.setText(SharedPrefsUtil.getInstance().getValue("share_data_test", "dev_path", ""));
                    SharedPrefsUtil.getInstance().putBooleanValue("share_data_test", "is_dev", true);

                } else {
                    rl_debug_url.setVisibility(View.GONE);
                    debug_enable.setChecked(false);
                    SharedPrefsUtil.getInstance().putBooleanValue("share_data_test", "is_dev", false);
                    // Only switching off shows the saved toast; switching on stores the flag
                    // silently.
                    BaseUtils.showShortToast(TestActivity.this, "保存成功");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Mirror of OnCheckedChanged for the scene debug switch, using "is_scene_dev" and
     * "dev_scene_path".
     */
    @OnCheckedChanged({R.id.debug_scene_enable})
    public void OnSceneCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.debug_scene_enable:
                if (!buttonView.isPressed()) {
                    return;
                }

                if (isChecked) {
                    rl_debug_scene_url.setVisibility(View.VISIBLE);
                    debug_scene_enable.setChecked(true);
                    debug_scene_url.setText(SharedPrefsUtil.getInstance().getValue("share_data_test", "dev_scene_path", ""));
                    SharedPrefsUtil.getInstance().putBooleanValue("share_data_test", "is_scene_dev", true);
                } else {
                    rl_debug_scene_url.setVisibility(View.GONE);
                    debug_scene_enable.setChecked(false);
                    SharedPrefsUtil.getInstance().putBooleanValue("share_data_test", "is_scene_dev", false);
                    BaseUtils.showShortToast(TestActivity.this, "保存成功");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Hides all seven optional rows; switchToShow re-reveals them one key at a time.
     */
    private void all_invisiable() {
        test_push.setVisibility(View.GONE);
        open_log.setVisibility(View.GONE);
        log_push.setVisibility(View.GONE);
        query_accountAndDevice.setVisibility(View.GONE);
        clear_webjscache.setVisibility(View.GONE);
        query_parentDevice.setVisibility(View.GONE);
        switch_channel_rl.setVisibility(View.GONE);

    }

    /*用来指定功能选择性展示*/
    private void chooseToShow(JSONArray jsonArray) {
        // Each element is read as a string and parsed for "name" and "featureKey"; a JSONException
        // from one element is printed and the loop moves on to the next.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                String data = jsonArray.getString(i);
                final String finalItemName = DateJsonParseStatic.getStringDate(data, "name");
                final String finalfeatureKey = DateJsonParseStatic.getStringDate(data, "featureKey");
                // Each reveal is posted to the UI thread, so this method can be called from a
                // callback on any thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switchToShow(finalfeatureKey, finalItemName);

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Keys that match no case change nothing, and "debugLog" reveals two rows, upload and enable;
     * itemName is not read here.
     */
    private void switchToShow(String featureKey, String itemName) {
        switch (featureKey) {
            case "pushTest":
                test_push.setVisibility(View.VISIBLE);
                break;
            case "debugLog":
                log_push.setVisibility(View.VISIBLE);
                open_log.setVisibility(View.VISIBLE);
                break;
            case "deviceBind":
                query_accountAndDevice.setVisibility(View.VISIBLE);
                break;
            case "clearCache":
                clear_webjscache.setVisibility(View.VISIBLE);
                break;
            case "subDeviceParent":
                query_parentDevice.setVisibility(View.VISIBLE);
                break;
            case "switchTunnel":
                switch_channel_rl.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Confirming deletes the folder at the web JS address with a trailing slash appended;
     * cancelling does nothing.
     */
    private void clear_cache() {
        mSweetAlertDialogUtils.choose_dialog(3, "清除本地缓存", "确认清除本地缓存？",
                true, new SweetAlertDialogCallback() {
                    @Override
                    public void click_confirm() {
                        FilesDeleteUtils.DeleteFolder(mManagerLocalAdress.getWebjsadress() + "/");
                        BaseUtils.showShortToast(TestActivity.this, "清除成功");
                    }

                    @Override
                    public void click_cancel() {
                    }
                });
    }

    /**
     * The response is read as its "data" field and then that object's "list" array; for example a
     * list holding an element with featureKey "clearCache" reveals only the cache row. A failure
     * is only logged, so all rows stay hidden.
     */
    private void queryFeature() {
        UserDeviceServer.getInstance().queryFeature(new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int status, String data) {
                LogUtils.i(TAG, "query feature success:" + data);
                JSONArray jsonArray = DateJsonParseStatic.getJSONArray(DateJsonParseStatic.getStringDate(data, "data"), "list");
                chooseToShow(jsonArray);
            }

            @Override
            public void reqfaild(int errorcode, String errormessage) {
                LogUtils.i(TAG, "query feature faild:" + errorcode + errormessage);
            }
        });
    }
    /**
     * The dialog names the target channel, the opposite of NowChannel.
     */
    private void switch_channel(){
        String ChangetoChannel="";
        if(NowChannel.equals("iotChannel")){
            ChangetoChannel="飞燕通道";
        }else{
            ChangetoChannel="物联网通道";
        }

        mSweetAlertDialogUtils.choose_dialog(3, "切换通道", "确认切换到" + ChangetoChannel +"？",
                true, new SweetAlertDialogCallback() {
                    @Override
                    public void click_confirm() {
                        // The opposite value is stored; NowChannel itself is not updated because
                        // the activity finishes right after.
                        if(NowChannel.equals("iotChannel")){
                            SharedPrefsUtil.getInstance().putValue("share_data_test", "Channel", "livingChannel");
                        }else{
                            SharedPrefsUtil.getInstance().putValue("share_data_test", "Channel", "iotChannel");
                        }
                        BaseUtils.showShortToast(TestActivity.this, "修改成功，APP已自动退出，请重新进入");
                        // MainActivity and AboutActivity are finished through their static
                        // references when set, then this screen, so the new channel is read when
                        // the user starts the app again.
                        if(MainActivity.activity!=null){
                            MainActivity.activity.finish();
                        }
                        if(AboutActivity.activity!=null){
                            AboutActivity.activity.finish();
                        }
                        finish();

                    }

                    @Override
                    public void click_cancel() {
                    }
                });
    }


    /**
     * The helpers must exist before any dialog or query runs. The log statuses default
     * differently: "logstatus" is off ("0") and "crashlogstatus" is on ("1") when nothing is
     * stored. These setChecked calls do not open dialogs because the listeners skip changes that
     * are not pressed.
     */
    private void initData() {
        mSweetAlertDialogUtils = new SweetAlertDialogUtils(TestActivity.this);
        mAliInfoManager = new AliInfoManager(TestActivity.this);
        mDialogUtils = new DialogUtils(TestActivity.this);
        mCopyDBtoSdcard = new CopyDBtoSdcard(TestActivity.this);
        mManagerLocalAdress = new ManagerLocalAdress(TestActivity.this);
        String status = SharedPrefsUtil.getInstance().getValue("share_data_test", "logstatus", "0");
        String crashlogstatus = SharedPrefsUtil.getInstance().getValue("share_data_test", "crashlogstatus", "1");
        if ("1".equals(status)) {
            log_enable.setChecked(true);
        } else {
            log_enable.setChecked(false);
        }
        if ("1".equals(crashlogstatus)) {
            log_crash_enable.setChecked(true);
        } else {
            log_crash_enable.setChecked(false);
        }

        queryFeature();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Binding must come before initview, which reads the bound views debug_enable, debug_url
        // and the feature rows.
        ButterKnife.bind(this);
        initview();
        initData();
        // getInstance is called with this context before the static getVersionCode used in the
        // title.
        AppMessage.getInstance(TestActivity.this);
        setTitle("调试页面" + AppMessage.getVersionCode());

    }

    /*日志发送成功*/
    private void sendlog_success() {
        BaseUtils.showShortToast(TestActivity.this, "日志上传成功");
        // Both branches turn logging off and store "0"; they differ only in whether any remaining
        // matching files are deleted first.
        String path = LogUtils.Logfilesdir;
        File[] files = new File(path).listFiles(fileFilter);
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                FileUtils.delete(files[i]);
            }
            BaseUtils.showShortToast(TestActivity.this, "清除本地日志成功，并以关闭日志记录");
            log_enable.setChecked(false);
            SharedPrefsUtil.getInstance().putValue("share_data_test", "logstatus", "0");
        } else {
            BaseUtils.showShortToast(TestActivity.this, "清除本地日志成功，并以关闭日志记录");
            log_enable.setChecked(false);
            SharedPrefsUtil.getInstance().putValue("share_data_test", "logstatus", "0");
        }
    }

    /*推送测试*/
    private void pushtest() {
        // A JSONException while building the payload is printed and the send continues with
        // whatever was put.
        JSONObject json = new JSONObject();
        try {
            json.put("targetValueString", userid);
            json.put("title", "推送测试");
            json.put("body", "这条是推送测试");
            json.put("deviceType", "ANDROID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload is encoded first and the signature is computed over the encoded string
        // followed by randomkey, so both must use the same encoded text.
        String encryptStr = mBase64SecurityAction.doAction(json.toString());
        String signStr = mMD5Util.encrypt(encryptStr + randomkey);
        String token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        fog.testPush(token, encryptStr, signStr, new FogCallBack() {
            @Override
            public void onSuccess(int errorcode, String rmsg) {
                // An onSuccess code other than 200 is reported as a failure, with rmsg appended to
                // the toast.
                if (errorcode == 200) {
                    BaseUtils.sendMessage(handler, PUSH_SUCCESS, rmsg);
                } else {
                    BaseUtils.sendMessage(handler, PUSH_FAIL, rmsg);
                }
            }

            @Override
            public void onFailure(int errorcode, String errormessage) {
                BaseUtils.sendMessage(handler, PUSH_FAIL, errormessage);

            }
        });

    }

    /*查询子设备的父设备*/
    private void query_subdeviceParent() {
        // Expects text like "PK:[a1] DN:[d9]" with PK written before DN.
        mDialogUtils.input_dialog("只能一个一个查询", "请输入子设备信息PK:[xxxxx]  DN:[xxxxx]", new InputDialogCallback() {
            @Override
            public void inputdialogcallback(String inputcontent) {
                String pk = null;
                // pk is the text between the first "PK:[" and the first "]". For "PK:[a1]
                // DN:[d9]", "PK:[" is at 0 and the first "]" at 6, so pk = substring(4, 6) = "a1".
                // If DN is written first, the first "]" comes before "PK:[" and the input is
                // rejected.
                if (inputcontent.indexOf("PK:[") >= 0 && inputcontent.indexOf("PK:[") < inputcontent.indexOf("]")) {
                    pk = inputcontent.substring(inputcontent.indexOf("PK:[") + 4, inputcontent.indexOf("]"));
                } else {
                    BaseUtils.sendMessage(handler, QUERY_DEVICE_ACCOUNT, "请正确输入参数");
                    return;
                }
                String dn = null;
                // dn uses the last "]": for the same input "DN:[" is at 8 and the last "]" at 14,
                // so dn = substring(12, 14) = "d9".
                if (inputcontent.indexOf("DN:[") >= 0 && inputcontent.indexOf("DN:[") < inputcontent.lastIndexOf("]")) {
                    dn = inputcontent.substring(inputcontent.indexOf("DN:[") + 4, inputcontent.lastIndexOf("]"));
                } else {
                    BaseUtils.sendMessage(handler, QUERY_DEVICE_ACCOUNT, "请正确输入参数");
                    return;
                }
                LogUtils.i(TAG, "pk:" + pk + "    dn:" + dn);
                // Note the argument order: dn first, then pk.
                UserDeviceServer.getInstance().getGatewayBySubDevice(dn, pk, new UserDeviceServerCallBack() {
                    @Override
                    public void reqsuccess(int status, String data) {
                        // Success and failure both go to the same code, so the result dialog shows
                        // either the data or the error text.
                        BaseUtils.sendMessage(handler, QUERY_DEVICE_ACCOUNT, data);
                    }

                    @Override
                    public void reqfaild(int errorcode, String errormessage) {
                        BaseUtils.sendMessage(handler, QUERY_DEVICE_ACCOUNT, errormessage);
                    }
                });

            }
        });
    }

    /*查询设备绑定情况*/
    private void query_deviceAccount() {
        mDialogUtils.input_dialog("查询", "请输入设备IotId", new InputDialogCallback() {
            @Override
            public void inputdialogcallback(String inputcontent) {
                // The entered text is passed on as the iotId without any checking.
                mAliInfoManager.getDeviceBindlist(inputcontent, new AliInfoManagerCallBack() {
                    @Override
                    public void getsuccessstring(int errorcode, String rmsg) {
                        LogUtils.i(TAG, "bindUser:" + rmsg);
                        BaseUtils.sendMessage(handler, QUERY_DEVICE_ACCOUNT, rmsg);

                    }

                    @Override
                    public void getdatafailstring(int errorcode, String error) {
                        BaseUtils.sendMessage(handler, QUERY_DEVICE_ACCOUNT, error);
                    }
                });

            }
        });

    }

    /*上传日志*/
    private void uploadlog() {
        // Delegates to manager_logfiles, which does the upload and its cleanup.
        manager_logfiles();
    }

    /*展示查询结果*/
    private void show_querydata(String rmsg) {
        show_dialog("查询结果", rmsg);
    }

    /*逐个上传本地日志文件，上传成功后删除对应文件*/
    private void manager_logfiles() {
        // Starts one thread per matching file. Each upload success deletes its own file and bumps
        // a shared counter; only when the counter reaches the file count does handler run
        // sendlog_success, which deletes anything left and turns logging off. If one upload never
        // succeeds, the counter never reaches the total and that cleanup does not run for this
        // batch.
        String path = LogUtils.Logfilesdir;
        File[] files = new File(path).listFiles(fileFilter);
        if (files != null && files.length > 0) {
            // AtomicInteger because success callbacks from different upload threads may increment
            // it concurrently.
            final AtomicInteger uploaded = new AtomicInteger(0);
            final int total = files.length;
            for (int i = 0; i < files.length; i++) {
                Log.i(TAG, "files_dir:" + files[i].getName());
                // The loop index is copied to a final local so the anonymous Runnable can capture
                // it.
                final int finalI = i;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
                        Object send_status = fog.uploadlogfiles(files[finalI], userid, token, "1", new FogCallBack() {
                            @Override
                            public void onSuccess(int errorcode, String filename) {
                                // The directory is listed again and only the file whose name
                                // equals the returned filename is deleted, so each success removes
                                // just its own file.
                                File[] files = new File(path).listFiles(fileFilter);
                                if (files.length > 0) {
                                    for (int j = 0; j < files.length; j++) {
                                        if (files[j].getName().equals(filename)) {
                                            FileUtils.delete(files[j]);
                                        }
                                    }
                                }
                                // With three files, the third success makes the count 3 == total
                                // and sends SEND_LOG_SUCCESS exactly once.
                                if (uploaded.incrementAndGet() == total) {
                                    BaseUtils.sendMessage(handler, SEND_LOG_SUCCESS, "");
                                }
                            }

                            @Override
                            public void onFailure(int errorcode, String errormessage) {
                            }
                        });
                        if (send_status != null) {
                            // The success message is sent from onSuccess once every file has
                            // uploaded. Any thread whose call returns null sends a failure message,
                            // so one run can show several failure toasts.
                        } else {
                            BaseUtils.sendMessage(handler, SEND_LOG_FAIL, "上传服务器异常");
                        }
                    }
                }).start();

            }
        } else {
            // A missing or empty log directory uploads nothing and asks the user to enable logging
            // first.
            BaseUtils.showShortToast(TestActivity.this, "请打开日志记录，记录日志后再上传");
        }
    }


    private void show_dialog(String title, String message) {
        // A single-button result dialog of type "success"; both callbacks do nothing, so closing
        // it only dismisses it.
        mSweetAlertDialogUtils.choose_dialog_pub("success", title, message,
                "关闭", "", new SweetAlertDialogCallback() {
                    @Override
                    public void click_cancel() {
                    }

                    @Override
                    public void click_confirm() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending message, so no toast or dialog is started after
            // the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
    @OnClick({R.id.save_debug_url, R.id.save_debug_scene_url,R.id.actionbar_back})
    public void BuffonClick(View view) {
        switch (view.getId()) {
            case R.id.save_debug_url:
                // Empty text is rejected; any other text is stored exactly as typed, without
                // trimming or format checks.
                if (debug_url.getText().toString().equals("")) {
                    BaseUtils.showShortToast(this, "请填写地址");
                    return;
                }
                SharedPrefsUtil.getInstance().putValue("share_data_test", "dev_path", debug_url.getText().toString());
                BaseUtils.showShortToast(this, "保存成功");
                break;

            case R.id.save_debug_scene_url:
                if (debug_scene_url.getText().toString().equals("")) {
                    BaseUtils.showShortToast(this, "请填写地址");
                    return;
                }
                SharedPrefsUtil.getInstance().putValue("share_data_test", "dev_scene_path", debug_scene_url.getText().toString());
                BaseUtils.showShortToast(this, "保存成功");
                break;

            case R.id.actionbar_back:
                // Leaving is blocked while a debug flag is on and its stored path is empty. The
                // stored value is checked, not the field, so a URL typed but never saved still
                // blocks: with "is_dev" true and nothing saved, the back button only shows a
                // toast.
                if (SharedPrefsUtil.getInstance().getBooleanValue("share_data_test", "is_dev", false)) {
                    if(SharedPrefsUtil.getInstance().getValue("share_data_test", "dev_path", "").equals("")){
                        BaseUtils.showShortToast(this, "请填写地址");
                        return;
                    }
                }
                if (SharedPrefsUtil.getInstance().getBooleanValue("share_data_test", "is_scene_dev", false)) {
                    if(SharedPrefsUtil.getInstance().getValue("share_data_test", "dev_scene_path", "").equals("")){
                        BaseUtils.showShortToast(this, "请填写地址");
                        return;
                    }
                }
                finish();
                break;
        }
    }
    @Override
    public void onClick(View v) {
        // Routes clicks from the RTextView buttons registered in initview; each case opens a
        // dialog or starts a request.
        switch (v.getId()) {
            case R.id.pushtest:
                pushtest();
                break;
            case R.id.query_devicewithaccount:
                query_deviceAccount();
                break;
            case R.id.query_subdeviceparent:
                query_subdeviceParent();
                break;
            case R.id.clear_webcache:
                clear_cache();
                break;
            case R.id.switch_channel:
                switch_channel();
                break;
            case R.id.upload_log:
                uploadlog();
                break;
        }
    }
}
