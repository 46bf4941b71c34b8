/*
 * Shows a device's installed and available firmware versions and runs an upgrade along one of
 * three paths, chosen by the platform code "1", "5" or "11" in mUserDevicesBean. Platform "1"
 * queries and triggers through mAliInfoManager, then polls step status with a java.util.Timer
 * under a 300-second timeout. Platform "5" reads a .cfg from the firmware server, invokes an
 * OtaUpgrade device service, animates progress locally and then polls the device's reported
 * version. Platform "11" hands everything to TuyaUnits and an IOtaListener. Callbacks write shared
 * fields such as version, currentVersion, upgradeStatus, updateprogress and update_faild_desc,
 * then message handler or post to mHandler, both bound to the main looper, so the views are
 * updated there.
 */
package com.belderix.sytenia.aep.living.page.account;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.Gson;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.belderix.sytenia.aep.living.page.deviceconfig.DLDeviceUpgradeConfigBean;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.tuyapage.TuyaUnits;
import com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.mymvvm.base.utils.GsonUtils;
import com.my.mymvvm.common.constant.RouteKey;
import com.ruffian.library.RTextView;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import library.net.retrofit.util.DateJsonParseStatic;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/*
* @desc 固件升级
*
* */
public class DeviceOTAActivity extends BaseActivity implements View.OnClickListener{
    private String TAG = "DeviceOTAActivity";
    private TextView actionbar_title;
    private LinearLayout actionbar_back;
    private RelativeLayout show_now_version,show_compversion;
    private TextView now_device_firmversion;
    private RTextView confirm_update;
    /**
     * These what-codes only need to be distinct from each other, because handler's switch is their
     * only reader.
     */
    private static final int GET_DEVICE_FIRM_FAILD = 600;
    private static final int GET_DEVICE_FIRM_SUCCESS = 601;
    private static final int SET_TRIGGER_FAILD = 404 ;
    private static final int SET_TRIGGER_SUCCESS = 400 ;
    private static final int SET_UPDATE_PROGRESS = 500 ;
    private static final int CHECK_OTA = 602 ;

    /**
     * The placeholder text is overwritten by each platform's query. The GET_DEVICE_FIRM_FAILD
     * branch shows this field as the current version, so the paths that find no newer firmware
     * copy the device's current version into it first.
     */
    private String version = "最新固件";
    /**
     * Stays null until a query fills it. getDLPlatFormCompare seeds it from the bean only while it
     * is null, and timer_task overwrites it with each polled version, so a later compare looks up
     * the version the device reported after upgrading.
     */
    private String currentVersion;
    private String desc,fileName;
    private String topic = "/ota/device/forward";
    private String Iotid;

    private TextView device_firm_tips;
    private TextView new_device_firm_version;
    private TextView now_device_firm_version;
    private AlertDialog show_update_dialog;
    private RTextView update_comfirm;
    private NumberProgressBar update_progress;

    /**
     * Starts at 1, so click_comfirm treats the dialog button as inert for platforms "1" and "5"
     * until a final status arrives.
     */
    private int upgradeStatus = 1 ;
    //1:升级中，2:升级异常，3:升级失败，4:升级成功
    private int updateprogress = 0;
    private TextView update_status,update_tip;
    private String update_faild_desc;

    /**
     * initData replaces this bean with the intent extra or the cached JSON. Its platform code
     * drives every branch in initData, onClick and click_comfirm.
     */
    private UserDevicesBean mUserDevicesBean = new UserDevicesBean();
    /**
     * Null means no step polling is active. checkOTA_timer_start creates a timer only when this is
     * null, so a second start never schedules a second poll.
     */
    private Timer mOTACheckVersionTimer;
    private IMobileDownstreamListener mIMobileDownstreamListener;

    /**
     * Built in initData and used only for the .cfg fetch in getDLPlatFormCompare.
     */
    private OkHttpClient okHttpClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_ota);
        // Views are looked up first because the queries started in initData report back through
        // handler branches that write into those views.
        initview();
        initData();
    }

    /**
     * When the device already has the newest version, this reuses the failure branch so only the
     * "current version" panel is shown. For example, currentVersion "1.0.2" and version "1.0.2"
     * send GET_DEVICE_FIRM_FAILD, which displays 当前固件版本：1.0.2. Otherwise it fills the comparison
     * panel.
     */
    private void get_firm_version_success(){
        if (currentVersion.equals(version)){
            BaseUtils.sendMessage(handler,GET_DEVICE_FIRM_FAILD,"");
        }else {
            device_firm_tips.setText(desc);
            new_device_firm_version.setText("最新版本："+version);
            now_device_firm_version.setText("当前版本："+currentVersion);
        }
    }
    /**
     * True means an armed timeout may still mark the upgrade as failed. set_progress_bar_progress
     * clears it on statuses 2, 3 and 4, so a timeout that fires later cannot overwrite a final
     * result.
     */
    private boolean isOTATimeOut = true ;
    private int otaTimeoutSeq = 0 ;
    /**
     * Each call increments otaTimeoutSeq and captures the new value. If begin_update runs twice,
     * the first delayed message carries seq 1 while the counter is 2, so only the newest timeout
     * acts. The Handler is built without a Looper argument, so it binds to the calling thread's
     * looper. begin_update calls this from onClick on the main thread.
     */
    private void CheckOtaTimeout_work(int time){
        final int seq = ++otaTimeoutSeq ;
        Handler mTimerHandle = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A timeout armed for an earlier upgrade is skipped once a newer one is armed.
                if (seq == otaTimeoutSeq){
                    timeoutWork();
                }
                return false;
            }
        });
        // time is in seconds, so begin_update's 300 becomes a 300000 ms delay.
        mTimerHandle.sendEmptyMessageDelayed(0, time * 1000);
    }
    /**
     * Stops polling and reports status 3 through the same SET_UPDATE_PROGRESS route as normal
     * progress, so the dialog shows the red failure text. The flag check makes this a no-op once a
     * final status has arrived.
     */
    private void timeoutWork(){
        if (isOTATimeOut){
            checkOTA_timer_pause();
            upgradeStatus = 3 ;
            update_faild_desc = "固件升级超时,请退出后重试";
            BaseUtils.sendMessage(handler,SET_UPDATE_PROGRESS,"");
        }
    }
    /**
     * With repeat set, the first run comes after 3000 ms and then one every time seconds.
     * trigger_success's (5, true) gives checks at roughly 3 s, 8 s, 13 s and so on. Without
     * repeat, one run happens after time seconds. Tasks run on the Timer's own thread and only
     * send CHECK_OTA, so checkOTA itself runs on handler's main-looper thread.
     */
    private void checkOTA_timer_start(int time , boolean repeat){
        if (mOTACheckVersionTimer == null){
            mOTACheckVersionTimer = new Timer();
            if (repeat){
                mOTACheckVersionTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        BaseUtils.sendMessage(handler,CHECK_OTA,"");
                    }
                },3000,time * 1000);
            }else {
                mOTACheckVersionTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        BaseUtils.sendMessage(handler,CHECK_OTA,"");
                    }
                },time * 1000);
            }
        }
    }
    /**
     * Nulling after cancel lets a later checkOTA_timer_start create a fresh timer. A cancelled
     * Timer cannot be rescheduled.
     */
    private void checkOTA_timer_pause(){
        if (mOTACheckVersionTimer != null){
            mOTACheckVersionTimer.cancel();
            mOTACheckVersionTimer = null ;
        }
    }

    /**
     * Asks mAliInfoManager for the upgrade step toward the target version. A matching reply
     * updates progress and status, then redraws through SET_UPDATE_PROGRESS.
     */
    private void checkOTA(){
        LogUtils.i(TAG,"quear_OTA_STEP_INFO:"+Iotid+"  version:"+version);
        mAliInfoManager.get_device_version_step(Iotid, version, new AliInfoManagerCallBack() {
            @Override
            public void getsuccessstring(int requestcode, String data) {
                LogUtils.i(TAG,"OTA_STEP_INFO:"+data);
                // Both values are read from the reply JSON through mDateJsonParse, from
                // BaseActivity. set_progress_bar_progress uses upgradeStatus to choose the text
                // and colour.
                int upgradestatus = mDateJsonParse.getIntDate(data,"upgradeStatus");
                int step = mDateJsonParse.getIntDate(data,"step");

                String iotid = mDateJsonParse.getStringDate(data,"iotId");
                // A reply for another device leaves all shared state untouched, and polling
                // continues.
                if (iotid.equals(Iotid)){
                    updateprogress = step ;
                    upgradeStatus = upgradestatus;
                    // The reply's desc is kept only for the abnormal and failed statuses, where it
                    // is appended after 升级异常 or 升级失败.
                    if (upgradestatus == 2 || upgradestatus == 3){
                        update_faild_desc = mDateJsonParse.getStringDate(data,"desc");
                    }
                    BaseUtils.sendMessage(handler,SET_UPDATE_PROGRESS,"");
                }
            }

            @Override
            public void getdatafailstring(int requestcode, String failmessage) {
                // A failed query ends polling for good and closes the dialog with a toast, by way
                // of SET_TRIGGER_FAILD.
                checkOTA_timer_pause();
                BaseUtils.sendMessage(handler,SET_TRIGGER_FAILD,failmessage);
                LogUtils.i(TAG,"OTA_STEP_INFO_FAILD:"+failmessage);
            }
        });
    }

    /**
     * Builds the progress dialog and assigns update_progress, update_status, update_comfirm and
     * update_tip, which set_progress_bar_progress needs before it draws anything. Unlike
     * trigger_success it starts no step poll, because platforms "5" and "11" get progress from the
     * countdown, timer_task or the Tuya listener.
     */
    private void DLtrigger_success(){
        LayoutInflater factory = getLayoutInflater();
        final View trigger_twoview = factory.inflate(R.layout.device_firm_update_alert, null,false);
        update_progress = (NumberProgressBar) trigger_twoview.findViewById(com.my.module.home.R.id.update_progress);
        update_comfirm = (RTextView) trigger_twoview.findViewById(R.id.update_comfirm);
        update_status = (TextView) trigger_twoview.findViewById(R.id.update_status);
        update_comfirm.setCornerRadius(10);
        update_comfirm.setBackgroundColorNormal(getResources().getColor(R.color.color_gray));
        update_comfirm.setOnClickListener(this);
        update_tip = (TextView) trigger_twoview.findViewById(R.id.update_tip);
        update_tip.setText("升级中...");
        show_update_dialog = mDialogUtils.lovelydialog_update(trigger_twoview, com.my.module.home.R.style.NoBackGroundDialog);
        // Touching outside does not close the dialog. It closes through click_comfirm, a failure
        // toast or onDestroy.
        show_update_dialog.setCanceledOnTouchOutside(false);
        // Showing is skipped when the activity is already finishing, because a dialog cannot
        // attach to a finishing window.
        if (!isFinishing()){
            show_update_dialog.show();
        }
    }
    /**
     * Runs for platform "1" after the trigger is accepted. It builds the same dialog and then
     * starts the 5-second repeating CHECK_OTA poll.
     */
    private void trigger_success(){
        LayoutInflater factory = getLayoutInflater();
        final View trigger_twoview = factory.inflate(R.layout.device_firm_update_alert, null,false);
        update_progress = (NumberProgressBar) trigger_twoview.findViewById(com.my.module.home.R.id.update_progress);
        update_status = (TextView) trigger_twoview.findViewById(R.id.update_status);
        update_comfirm = (RTextView) trigger_twoview.findViewById(R.id.update_comfirm);
        update_tip = (TextView) trigger_twoview.findViewById(R.id.update_tip);
        update_comfirm.setCornerRadius(10);
        update_comfirm.setBackgroundColorNormal(getResources().getColor(R.color.color_gray));
        update_comfirm.setOnClickListener(this);
        show_update_dialog = mDialogUtils.lovelydialog_update(trigger_twoview, com.my.module.home.R.style.NoBackGroundDialog);
        show_update_dialog.setCanceledOnTouchOutside(false);
        // The dialog views are already assigned at this point, so the first CHECK_OTA, 3 s later,
        // finds update_progress set.
        checkOTA_timer_start(5 , true );
        if (!isFinishing()){
            show_update_dialog.show();
        }
    }
    /**
     * Takes the device id and bean from the intent. When the bean extra is absent, it falls back
     * to JSON cached in the RouteKey singleton and takes Iotid from that bean. The loading dialog
     * opened here is closed by the GET_DEVICE_FIRM_* branches of handler.
     */
    private void initData(){
        okHttpClient = new OkHttpClient();
        Iotid = getIntent().getStringExtra("iotId");

        mUserDevicesBean = (UserDevicesBean) getIntent().getSerializableExtra("device_message");
        if (mUserDevicesBean == null && !TextUtils.isEmpty(RouteKey.Companion.getInstance().getOldSmartModuleDeviceOTAActivity_UserDevicesBean())){
            mUserDevicesBean = GsonUtils.fromJson(RouteKey.Companion.getInstance().getOldSmartModuleDeviceOTAActivity_UserDevicesBean(),UserDevicesBean.class);
            Iotid = mUserDevicesBean.getIotId();
        }
        show_loaddialog("查询固件信息中...");
        if (mUserDevicesBean.getPlatform().equals("1")){
            get_version_compare();
        }else if (mUserDevicesBean.getPlatform().equals("5")) {
            getDLPlatFormCompare();
        }else if (mUserDevicesBean.getPlatform().equals("11")) {
            getTuyaVersion();
        }
    }
    /**
     * Prepares TuyaUnits for this device id, then asks for upgrade status. The callback writes
     * views directly, so its body is wrapped in runOnUiThread.
     */
    private void getTuyaVersion(){
        TuyaUnits.getInstance().initTuyaOTA(mUserDevicesBean.getIotId());
        TuyaUnits.getInstance().getUpgradeStatus(new TuyaUnits.OTAInfoShow() {
            @Override
            public void showOTA(String nowVersion, String newVersion, String updateDesc , boolean needUpgrade) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!needUpgrade){
                            // Copying nowVersion into version makes the failure branch show the
                            // device's current version as the installed one.
                            version = nowVersion ;
                            BaseUtils.sendMessage(handler,GET_DEVICE_FIRM_FAILD,"");
                        }else {
                            desc = updateDesc;
                            version = newVersion;
                            currentVersion = nowVersion;
                            device_firm_tips.setText(desc);
                            new_device_firm_version.setText("最新版本："+version);
                            now_device_firm_version.setText("当前版本："+currentVersion);
                        }
                    }
                });
            }
        });
    }
    /**
     * Opens the progress dialog before registering the listener, so the first callback already has
     * views to update. onSuccess forces 100 and status 4. Both failure callbacks dismiss the
     * dialog and toast the code and text. onTimeout reports status 3 with a fixed message.
     */
    private void setTuyaUpdataListener(){
        DLtrigger_success();
        TuyaUnits.getInstance().setOTAListener(new IOtaListener() {
            @Override
            public void onSuccess(int i) {
                upgradeStatus = 4;
                updateprogress = 100;
                BaseUtils.sendMessage(handler,SET_UPDATE_PROGRESS,"");
            }

            @Override
            public void onFailure(int i, String s, String s1) {
                BaseUtils.sendMessage(handler,SET_TRIGGER_FAILD,"code:"+s+"    message:"+s1);
            }

            @Override
            public void onFailureWithText(int i, String s, OTAErrorMessageBean otaErrorMessageBean) {
                BaseUtils.sendMessage(handler,SET_TRIGGER_FAILD,"code:"+s+"    message:"+otaErrorMessageBean.getText());
            }

            @Override
            public void onProgress(int i, int i1) {
                upgradeStatus = 1;
                updateprogress = i1;
                BaseUtils.sendMessage(handler,SET_UPDATE_PROGRESS,"");
            }

            @Override
            public void onTimeout(int i) {
                upgradeStatus = 3 ;
                update_faild_desc = "固件升级超时,请退出后重试";
                BaseUtils.sendMessage(handler,SET_UPDATE_PROGRESS,"");
            }
        });
    }
    /**
     * Builds the .cfg URL from the current version and model, then parses a 200 reply into
     * DLDeviceUpgradeConfigBean. VERSION becomes the target, MESSAGE the description and FILE the
     * fileName that DLDeviceBeginUpdate later downloads. A non-200 reply or a request failure
     * shows only the current version.
     */
    private void getDLPlatFormCompare(){
        if (currentVersion == null){
            currentVersion = mUserDevicesBean.getFirmwareVersion();
        }
        UserDeviceServer.getInstance().getHttpData(okHttpClient, updateUrl(currentVersion,mUserDevicesBean.getModel()), new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int requestcode, String data) {
                LogUtils.i(TAG,"DL update data:"+requestcode+data);
                if (requestcode == 200){
                    DLDeviceUpgradeConfigBean mDLDeviceUpgradeConfigBean = new Gson().fromJson(data, DLDeviceUpgradeConfigBean.class);
                    version = mDLDeviceUpgradeConfigBean.VERSION;
                    desc = mDLDeviceUpgradeConfigBean.MESSAGE;
                    fileName = mDLDeviceUpgradeConfigBean.FILE;
                    BaseUtils.sendMessage(handler,GET_DEVICE_FIRM_SUCCESS,"");
                }else {
                    BaseUtils.sendMessage(handler,GET_DEVICE_FIRM_FAILD,"");
                }

            }

            @Override
            public void reqfaild(int requestcode, String message) {
                LogUtils.i(TAG,"DL update data faild:"+requestcode+message);
                BaseUtils.sendMessage(handler,GET_DEVICE_FIRM_FAILD,"");
            }
        });
    }
    /**
     * The parameter named productkey receives the model. Model "M1" with version "1.2" gives the
     * path upgrade/M1/M1_V1.2.cfg.
     */
    private String updateUrl(String version,String productkey) {
        String url = "https://firmware.example/upgrade/" + productkey + "/" + productkey + "_V" + version + ".cfg";
        LogUtils.i(TAG, "send data url:" + url);
        return url;
    }
    /**
     * Appends model and the .cfg's FILE name to the same base path. Model "M1" with fileName
     * "a.bin" gives upgrade/M1/a.bin.
     */
    private String updateFileUrl(String fileName,String productkey) {
        String url = "https://firmware.example/upgrade/" + productkey + "/" + fileName;
        LogUtils.i(TAG, "send data download url:" + url);
        return url;
    }
    /**
     * Copies currentVersion, desc and version from the reply. Every success goes through
     * get_firm_version_success, which decides between the comparison panel and the current-only
     * panel.
     */
    private void get_version_compare(){
        mAliInfoManager.get_device_version(Iotid, new AliInfoManagerCallBack() {
            @Override
            public void getsuccessstring(int requestcode, String devicerequestsuccess) {
                currentVersion = mDateJsonParse.getStringDate(devicerequestsuccess,"currentVersion");
                desc = mDateJsonParse.getStringDate(devicerequestsuccess,"desc");
                version = mDateJsonParse.getStringDate(devicerequestsuccess,"version");
                BaseUtils.sendMessage(handler,GET_DEVICE_FIRM_SUCCESS,"");
                LogUtils.i(TAG,"OTA_INFO:"+devicerequestsuccess);
            }

            @Override
            public void getdatafailstring(int requestcode, String failmessage) {
                LogUtils.i(TAG,"OTA_INFO_FAILD:"+failmessage);
                BaseUtils.sendMessage(handler,GET_DEVICE_FIRM_FAILD,"");
            }
        });
    }

    /**
     * Created in a field initializer, so it binds to the main looper. Every branch that changes
     * views goes through here. Returning true marks each message handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case GET_DEVICE_FIRM_SUCCESS :{
                    dis_miss_loaddialog();
                    get_firm_version_success();
                    break;
                }
                // Covers both a failed query and an already-current device. It hides the
                // comparison panel and shows version as the installed firmware.
                case GET_DEVICE_FIRM_FAILD :{
                    dis_miss_loaddialog();
                    now_device_firmversion.setText("当前固件版本："+version);
                    show_now_version.setVisibility(View.VISIBLE);
                    show_compversion.setVisibility(View.GONE);
                    break;
                }
                case SET_UPDATE_PROGRESS :{
                    set_progress_bar_progress(updateprogress);
                    break;
                }
                case SET_TRIGGER_SUCCESS :{
                    trigger_success();
                    break;
                }
                // The dialog may not exist yet when the trigger itself fails, hence the null
                // check. message.obj carries the error text for the toast.
                case SET_TRIGGER_FAILD :{
                    if (show_update_dialog != null){
                        show_update_dialog.dismiss();
                    }
                    BaseUtils.showShortToast(DeviceOTAActivity.this,"升级失败："+message.obj);
                    break;
                }
                case CHECK_OTA:{
                    checkOTA();
                    break;
                }
            }

            return true;
        }
    });
    /**
     * Counts 19050 ms in 200 ms ticks, about 95 ticks, adding 1 to updateprogress each time, so
     * the bar climbs to roughly 95 of 100 before any real check. onFinish clears progress and the
     * poll counter, then hands over to BaseActivity's timer_start, whose timer_task hook below
     * polls the device.
     */
    private void DLset_progress_bar_progress(){
        if (update_progress != null){
            mDLProgressTimer = new CountDownTimer(19050, 200) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateprogress++ ;
                    set_progress_bar_progress(updateprogress);
                }

                @Override
                public void onFinish() {
                    updateprogress = 0 ;
                    checkDLDeviceVerTimes = 0 ;
                    timer_start(2 , true );
                }
            }.start();
        }
    }
    /**
     * Each call resets the status colour to gray before the branch, so only status 3 ends up red.
     * Statuses 2, 3 and 4 stop the step poll and disarm the timeout. The button turns theme green
     * to show that a final status was reached. Only status 4 forces the bar to 100. Before a
     * dialog is built, update_progress is null and nothing is drawn.
     */
    private void set_progress_bar_progress(int progress){
        if (update_progress != null){
            update_progress.setProgress(progress);
            update_status.setTextColor(Color.parseColor("#B1B1B1"));
            if (upgradeStatus == 1){
                update_status.setText("升级中...");
                update_comfirm.setBackgroundColorNormal(getResources().getColor(R.color.color_gray));
            }else if (upgradeStatus == 2){
                checkOTA_timer_pause();
                isOTATimeOut =false ;
                update_status.setText("升级异常:"+ update_faild_desc);
                update_comfirm.setBackgroundColorNormal(getResources().getColor(com.my.module.home.R.color.them_green));
            }
            else if (upgradeStatus == 3){
                checkOTA_timer_pause();
                isOTATimeOut =false ;
                update_status.setText("升级失败:"+ update_faild_desc);
                update_status.setTextColor(Color.parseColor("#FF3951"));
                update_comfirm.setBackgroundColorNormal(getResources().getColor(com.my.module.home.R.color.them_green));
            }
            else if (upgradeStatus == 4){
                checkOTA_timer_pause();
                isOTATimeOut =false ;
                update_progress.setProgress(100);
                update_status.setText("升级成功");
                update_tip.setText("注意：升级完成");
                update_comfirm.setBackgroundColorNormal(getResources().getColor(com.my.module.home.R.color.them_green));
            }
        }

    }
    /**
     * For platforms "1" and "5" a tap does nothing while status is 1. Once a final status is
     * reached, it closes the dialog and re-runs the version query to refresh the panel. Platform
     * "11" closes the dialog and leaves the activity whatever the status.
     */
    private void click_comfirm(){
        if (mUserDevicesBean.getPlatform().equals("1") && upgradeStatus != 1){
            show_update_dialog.dismiss();
            get_version_compare();
        }else if (mUserDevicesBean.getPlatform().equals("5") && upgradeStatus != 1){
            getDLPlatFormCompare();
            show_update_dialog.dismiss();
        }else if (mUserDevicesBean.getPlatform().equals("11")){
            show_update_dialog.dismiss();
            finish();
        }
    }

    /**
     * Clearing the RouteKey cache keeps a later opening from picking up this device's bean.
     * Removing queued messages and runnables from both handlers keeps late callbacks from drawing
     * into a destroyed activity. The step timer, the progress countdown and TuyaUnits' OTA session
     * are also stopped.
     */
    @Override
    public void onDestroy() {
        //清空单例缓存
        RouteKey.Companion.getInstance().setOldSmartModuleDeviceOTAActivity_UserDevicesBean(null);
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        if (show_update_dialog != null && show_update_dialog.isShowing()){
            show_update_dialog.dismiss();
        }
        checkOTA_timer_pause();
        if (mDLProgressTimer != null){
            mDLProgressTimer.cancel();
        }
        TuyaUnits.getInstance().destroyOTA();
        super.onDestroy();
    }

    /**
     * Every view that handler touches outside the dialog is looked up here, so this must finish
     * before any query reports back.
     */
    private void initview() {
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("固件升级");

        show_now_version =(RelativeLayout) findViewById(R.id.show_now_version);
        show_compversion= (RelativeLayout) findViewById(R.id.show_compversion);
        now_device_firmversion = (TextView) findViewById(R.id.now_device_firmversion);

        device_firm_tips = (TextView) findViewById(R.id.device_firm_tips);
        new_device_firm_version = (TextView) findViewById(R.id.new_device_firm_version);
        now_device_firm_version = (TextView) findViewById(R.id.now_device_firm_version);
        confirm_update = (RTextView) findViewById(com.my.module.home.R.id.confirm_update);
        confirm_update.setOnClickListener(this);
    }

    /**
     * The page's confirm_update button starts the upgrade for the bean's platform. update_comfirm
     * is the button inside the progress dialog.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.my.module.home.R.id.actionbar_back){
            finish();
        }else if (id == com.my.module.home.R.id.confirm_update){
            if (mUserDevicesBean.getPlatform().equals("1")){
                begin_update();
            }else if (mUserDevicesBean.getPlatform().equals("5")){
                DLDeviceBeginUpdate();
            }else if (mUserDevicesBean.getPlatform().equals("11")){
                TuyaBeginUpdate();
            }
        }else if (id == R.id.update_comfirm){
            //确定
            click_comfirm();
        }
    }
    /**
     * Counts version polls for platform "5". The countdown's onFinish resets it to 0, and
     * timer_task gives up once it reaches 40.
     */
    private int checkDLDeviceVerTimes = 0;
    private CountDownTimer mDLProgressTimer;
    /**
     * Sends {"request":{"platform":"5"},"params":{iotId, productKey, "identifier":"OtaUpgrade",
     * "args":{DownloadUrl}}}. On a 200 reply it opens the dialog on mHandler and starts the fake
     * progress. Any other code, or a request failure, shows the text ErrorCodeUtils maps from the
     * code and body. Status is set to 1 first so the dialog button stays inert.
     */
    private void DLDeviceBeginUpdate(){
        upgradeStatus = 1;
        JSONObject root= new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject params = new JSONObject();
        JSONObject args = new JSONObject();
        try {
            args.put("DownloadUrl",updateFileUrl(fileName,mUserDevicesBean.getModel()));
            request.put("platform", "5");
            params.put("iotId", mUserDevicesBean.getIotId());
            params.put("productKey",mUserDevicesBean.getProductKey());
            params.put("identifier","OtaUpgrade");
            params.put("args",args);
            root.put("request", request);
            root.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserDeviceServer.getInstance().invokeDeviceService(root.toString(), new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int requestcode, String data) {
                LogUtils.i(TAG,"invokeDeviceService success:"+requestcode+data);
                if (requestcode == 200){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            DLtrigger_success();
                            DLset_progress_bar_progress();
                        }
                    });
                }else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showShortToast(DeviceOTAActivity.this,ErrorCodeUtils.getErrorStrFromdb(requestcode,data));
                        }
                    });
                }
            }
            @Override
            public void reqfaild(int requestcode, String message) {
                LogUtils.i(TAG,"invokeDeviceService error:"+requestcode+message);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtils.showShortToast(DeviceOTAActivity.this,ErrorCodeUtils.getErrorStrFromdb(requestcode,message));
                    }
                });
            }
        });
    }
    /**
     * Bound to the main looper like handler. The platform "5" callbacks post view work here.
     */
    private Handler mHandler = new Handler();

    /**
     * One poll per call. The counter is checked before it is incremented, so calls 1 to 40 each
     * send a request, and the 41st call reports status 3 with a timeout message. Failed requests
     * are only logged, but they still count, because the increment comes first.
     */
    @Override
    public void timer_task() {
        if (checkDLDeviceVerTimes == 40){
            timer_pause();
            upgradeStatus = 3 ;
            update_faild_desc = "设备升级超时,请稍后再试";
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    set_progress_bar_progress(100);
                }
            });
            return;
        }
        checkDLDeviceVerTimes++;
        JSONObject root = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            request.put("platform","5");
            params.put("productKey",mUserDevicesBean.getProductKey());
            params.put("deviceName",mUserDevicesBean.getDeviceName());
            root.put("request",request);
            root.put("params",params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserDeviceServer.getInstance().getDeviceInfo(root.toString(), new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int requestcode, String data) {
                LogUtils.i(TAG,"get OTA data success:"+data);
                if (requestcode == 200){
                    // The version sits inside the reply's "data" object, so it is read in two
                    // steps.
                    String datastr = DateJsonParseStatic.getStringDate(data,"data");
                    String firmwareVersion = DateJsonParseStatic.getStringDate(datastr,"firmwareVersion");
                    currentVersion = firmwareVersion;
                    // currentVersion is updated even when it does not match, and polling
                    // continues. A match with the target from the .cfg stops the timer and shows
                    // status 4 at 100.
                    if (currentVersion.equals(version)){
                        timer_pause();
                        upgradeStatus = 4;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                set_progress_bar_progress(100);
                            }
                        });
                    }

                }
            }

            @Override
            public void reqfaild(int requestcode, String message) {
                LogUtils.i(TAG,"get OTA data faild:"+message);
            }
        });
    }

    /**
     * The listener, and the dialog it opens, are registered before startOTA, so the earliest
     * progress callbacks have views to draw into.
     */
    private void TuyaBeginUpdate(){
        setTuyaUpdataListener();
        TuyaUnits.getInstance().startOTA();
    }
    /**
     * Arms the 300-second timeout before triggering, so it also covers a trigger reply that never
     * comes. The trigger takes a list and gets this single device. Success builds the dialog and
     * starts polling through SET_TRIGGER_SUCCESS. Failure toasts the code and message.
     */
    private void begin_update(){
        isOTATimeOut = true;
        CheckOtaTimeout_work(300);
        ArrayList<String> devicelist = new ArrayList<String>();
        devicelist.add(Iotid);
        mAliInfoManager.trigger_update(devicelist, new AliInfoManagerCallBack() {
            @Override
            public void getsuccessstring(int requestcode, String data) {
                BaseUtils.sendMessage(handler,SET_TRIGGER_SUCCESS,"");
            }
            @Override
            public void getdatafailstring(int requestcode, String failmessage) {
                BaseUtils.sendMessage(handler,SET_TRIGGER_FAILD,"code:"+requestcode+"    message:"+failmessage);
            }
        });
    }



}
