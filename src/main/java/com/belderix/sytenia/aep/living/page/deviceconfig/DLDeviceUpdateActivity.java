/*
 * Screen that upgrades a device's firmware, given its sw, hw, sn and hyProductKey in the launch
 * extras. The presenter's initConfig leads to initConfigSuccess, which fetches a config file whose
 * URL is built from hw and sw; showNewFirmMessage then shows the new version and keeps the file
 * name. The confirm button calls begin_update, which notes the old version, starts a 20-unit timer
 * and asks the presenter to upgrade. DLDeviceInUpgrade shows a progress dialog and restarts the
 * timer with inUpdate set, so timer_task either stops the upgrade and rescans, or reports a
 * timeout. A later findOldDevice judges success by comparing versions, and findNewDevice leads to
 * registering and then binding the device.
 */
package com.belderix.sytenia.aep.living.page.deviceconfig;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.ruffian.library.RTextView;

import library.net.retrofit.contract.NetContract;

public class DLDeviceUpdateActivity extends BaseActivity<DLUpdatePresenter> implements View.OnClickListener,
        DeviceConfigContract.IDLUpdateView {

    private LinearLayout actionbar_back;
    private TextView actionbar_title;
    private RelativeLayout show_now_version;
    private RelativeLayout show_compversion;
    private RTextView confirm_update;
    private String hyProductKey;
    private String currentVersion;
    private String desc;
    private String sn ;
    private TextView now_device_firmversion;
    private TextView device_firm_tips;
    private TextView new_device_firm_version;
    private TextView now_device_firm_version;
    private String updatefile;
    private String sw;
    private String isNewDev;
    private String oldVerFromScan;
    private String newVerFromScan;
    private NumberProgressBar update_progress;
    private RTextView update_comfirm;
    private AlertDialog show_update_dialog;
    /**
     * Picks the branch in timer_task: true only between DLDeviceInUpgrade and the next timer_task,
     * which resets it.
     */
    private boolean inUpdate = false;
    private TextView update_tip;
    private String newDevicePK;
    private String newDeviceDN;
    private String newDeviceMac;
    private String newVerFromServer;

    private DeviceConfigModel deviceConfigModel;
    private String hw;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_ota);

        Bundle b = getIntent().getExtras();
        if (b != null){

            sw = b.getString("sw");
            hyProductKey = b.getString("hyProductKey");
            hw = b.getString("hw");
            sn = b.getString("sn");
            // The device is treated as an old one at launch; findNewDevice may later switch this
            // to "1".
            isNewDev = "0";
        }


        initview();

        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both timers and drops posted runnables, so nothing fires into the destroyed
        // screen.
        timer_pause();
        if (progressTimer != null) {
            progressTimer.cancel();
        }

        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any upgrade and scan, even while an upgrade is running.
        mPresenter.stopUpgrade();
        mPresenter.stopScan();
    }

    private void initview() {

        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);

        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("固件升级");

        show_now_version = (RelativeLayout) findViewById(R.id.show_now_version);
        show_compversion = (RelativeLayout) findViewById(R.id.show_compversion);

        now_device_firmversion = (TextView) findViewById(R.id.now_device_firmversion);
        device_firm_tips = (TextView) findViewById(R.id.device_firm_tips);

        new_device_firm_version = (TextView) findViewById(R.id.new_device_firm_version);
        now_device_firm_version = (TextView) findViewById(R.id.now_device_firm_version);

        confirm_update = (RTextView) findViewById(com.my.module.home.R.id.confirm_update);
        confirm_update.setOnClickListener(this);

    }


    private void initData() {
        deviceConfigModel = new DeviceConfigModel(DLDeviceUpdateActivity.this);
        // The presenter is made here, after the views exist, with this activity as its view;
        // mPresenter is not set by onCreate before this point.
        mPresenter = new DLUpdatePresenter(deviceConfigModel,this);
        mPresenter.initConfig();
    }

    @Override
    public void initConfigSuccess() {
        // Asks for the config matching the device's hardware and current firmware.
        mPresenter.getUpgradeConfigFromServer(updateUrl( sw,hw));
    }

    private String updateUrl(String sw,String hw) {
        // With hw "H1" and sw "1.2" this gives the NetContract.url result plus
        // "/upgrade/H1/H1_V1.2.cfg".
        return NetContract.url("https://ota-files.example") + "/upgrade/" + hw + "/" + hw + "_V" + sw + ".cfg";
    }

    private String updateStartUrl(String updatefile,String hw) {
        // updatefile is only set by showNewFirmMessage, so begin_update needs that callback to
        // have run first.
        return NetContract.url("https://ota-files.example") + "/upgrade/" + hw + "/" +  updatefile;
    }

    @Override
    public void showLoading(final String msg) {
        // Posted to the UI thread, so the presenter may call this from any thread.
        DLDeviceUpdateActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLDeviceUpdateActivity.this.show_loaddialog(msg);
            }
        });
    }

    @Override
    public void dismissLoading() {
        DLDeviceUpdateActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLDeviceUpdateActivity.this.dis_miss_loaddialog();
            }
        });
    }

    @Override
    public void showToast(String msg) {
        BaseUtils.showShortToast(this,msg);
    }

    @Override
    public void onClick(View v) {
        // The dialog's update_comfirm button shares this listener, so it is handled here too.
        int id = v.getId();
        if (id == com.my.module.home.R.id.actionbar_back) {
            finish();
        } else if (id == com.my.module.home.R.id.confirm_update) {
            begin_update();
        } else if (id == R.id.update_comfirm) {
            click_comfirm();
        }
    }

    private void trigger_success() {
        // Builds the in-progress dialog; update_progress is assigned here, and
        // set_progress_bar_progress needs it.
        View success = this.getLayoutInflater().inflate(R.layout.device_firm_update_alert, null, false);

        update_progress = (NumberProgressBar) success.findViewById(com.my.module.home.R.id.update_progress);
        update_comfirm = (RTextView) success.findViewById(R.id.update_comfirm);
        update_comfirm.setVisibility(View.INVISIBLE);
        update_comfirm.setOnClickListener(this);
        update_tip = (TextView) success.findViewById(R.id.update_status);
        update_tip.setText("升级中...");
        show_update_dialog = mDialogUtils.lovelydialog_update(success, com.my.module.home.R.style.NoBackGroundDialog);
        show_update_dialog.setCanceledOnTouchOutside(false);
        // Not shown when the activity is finishing, since a window cannot be shown for it then.
        if(!this.isFinishing()) {
            show_update_dialog.show();
        }
    }

    private void begin_update() {
        // Keeps the pre-upgrade version for findOldDevice to compare against.
        oldVerFromScan = sw;

        // The timer starts with inUpdate false, so if the device never reports the upgrade,
        // timer_task takes the timeout-dialog branch.
        timer_start(20,false);
        inUpdate = false;

        // Old devices are upgraded by serial and URL; new ones also pass hw and the MAC from
        // findNewDevice.
        if (isNewDev.equals("0")){
            mPresenter.startUpgrade(isNewDev, sn,updateStartUrl(updatefile,hw));
        }
        else if (isNewDev.equals("1")){
            mPresenter.startUpgrade(isNewDev, sn,updateStartUrl(updatefile,hw),hw,newDeviceMac);
        }
        LogUtils.i(TAG, "begin_update:" + oldVerFromScan);

    }

    @Override
    public void DLDeviceInUpgrade() {//通知设备正在升级

        LogUtils.i(TAG,"DLDeviceInUpgrade :"+sn);
        dismissLoading();
        // Cancels the pre-ack timer before a fresh 20-unit timer is started for the upgrade
        // itself.
        timer_pause();
        if (mPresenter != null)
        mPresenter.stopScan();

        // trigger_success must come before set_progress_bar_progress, or update_progress is still
        // null and no progress is shown.
        trigger_success();
        inUpdate = true;
        timer_start(20,false);
        set_progress_bar_progress();
    }

    @Override
    public void timer_task(){//20s之后处理//设备升级(去升级)超时

        LogUtils.i(TAG,"timer_task :" + sn);
        timer_pause();
        if(inUpdate) {//设备在升级中倒计时超时
            LogUtils.i(TAG, "trigger 20S time out inuppdate");
            // Stops the upgrade and scans for the serial again; if findOldDevice is then called,
            // it compares the reported version with oldVerFromScan.
            if (mPresenter != null) {
                mPresenter.stopUpgrade();
                LogUtils.i(TAG, "trigger 20S time out inuppdate presenter not null");
                mPresenter.startScan(sn);
            }
            show_update_dialog.dismiss();
        }
        else{
            // Posted through mHandler, which was made on the thread that built the activity, so
            // the dialog work runs there.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                    mSweetAlertDialogUtils.choose_dialog_pub("success", "设备升级超时", "设备升级超时，请稍后重试","确认", null, new SweetAlertDialogCallback() {
                        @Override
                        public void click_confirm() {//结束页面
                            finish();
                        }

                        @Override
                        public void click_cancel() {
                        }
                    });
                }
            });
        }
        // Cleared in both branches, so the next timer run counts as not upgrading until
        // DLDeviceInUpgrade sets it again.
        inUpdate = false;
    }

    private void click_comfirm() {
        mPresenter.stopUpgrade();
        show_update_dialog.dismiss();
    }

    @Override
    public void showNewFirmMessage(String newVersion , String desc, String updatefile) {
        // Swaps the current-version-only panel for the compare panel.
        show_compversion.setVisibility(View.VISIBLE);
        show_now_version.setVisibility(View.GONE);

        device_firm_tips.setText(desc);
        this.newVerFromServer = newVersion;
        new_device_firm_version.setText("最新固件版本号：" + newVersion);
        now_device_firm_version.setText("当前固件版本：" + sw);
        // Kept for updateStartUrl when the user confirms.
        this.updatefile = updatefile;
    }

    @Override
    public void findOldDevice(String HW/*类型*/, String serial/*SN码*/,String SW/*固件版本号*/) {  //扫描到老设备
        LogUtils.i(TAG,"findOldDevice sw:" + SW);
        sw = SW;

        isNewDev = "0";
        newVerFromScan = SW;
        if(mPresenter != null) {
            mPresenter.stopScan();
            // Example: oldVerFromScan "1.0" and a scanned "1.1" show success; a scanned "1.0"
            // shows failure.
            if (!newVerFromScan.equals(oldVerFromScan)){//旧设备版本号和之前不相等表示升级成功
                showToast("升级成功!");
            }
            else {
                showToast("升级失败!");
            }
            // Re-queries the config with the newly scanned version, so the panel shows what is
            // available from that version.
            mPresenter.getUpgradeConfigFromServer(updateUrl(sw,HW));
        }

    }

    @Override
    public void findNewDevice(String HW/*类型*/, String serial/*SN码*/,String SW /*固件版本号*/,String newDeviceMac,String PK,String DN) {//扫描到新设备
        LogUtils.i(TAG,"findNewDevice sw:" + SW);
        isNewDev = "1";

        sw = SW;
        this.newDeviceMac = newDeviceMac;
        this.hw = HW;
        newVerFromScan = SW;
        this.newDevicePK = PK;
        this.newDeviceDN = DN;
        if(mPresenter != null) {
            mPresenter.stopScan();
            // Reused to show the current version; since isNewDev is now "1", it also starts
            // registration.
            getDeviceFirmFromServerFaild();
        }

    }

    /**
     * Count of ticks in the current progress run; onFinish resets it to zero.
     */
    private int updateprogress = 0;

    private CountDownTimer progressTimer;

    private Handler mHandler = new Handler();

    private void set_progress_bar_progress() {
        LogUtils.i(TAG, "set_progress_bar_progress update_progress:" + update_progress);
        if (update_progress != null) {
            // 20050 ms at 200 ms per tick gives about 100 ticks, each adding 1, so the bar climbs
            // to about 100 over the same 20 seconds as the timer.
            progressTimer = new CountDownTimer(20050, 200) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateprogress++;
                    update_progress.setProgress(updateprogress);
                }
                @Override
                public void onFinish() {
                    updateprogress = 0;
                }
            }.start();
        }
    }

    @Override
    public void getDeviceFirmFromServerFaild() {
        now_device_firmversion.setText("当前固件版本：" + sw);
        show_now_version.setVisibility(View.VISIBLE);
        show_compversion.setVisibility(View.GONE);
        LogUtils.i(TAG,"getDeviceFirmFromServerFaild isNewDev:" + isNewDev);
        // Only new devices are registered; "5" is passed as it stands.
        if (isNewDev.equals("1")){
            mPresenter.registerDevice("5",newDeviceDN,newDevicePK);
        }
    }

    @Override
    public void registerDeviceSuccess(RegisterResultBean bean) {
        // Binds using the IDs and names from registration plus hyProductKey from the launch
        // extras; 1 and "5" are passed as they stand.
        mPresenter.bindDevice(bean.getIotId(),bean.getProductKey(),hyProductKey,bean.getDeviceName(),1,"5");
    }

    @Override
    public void bindDeviceSuccess() {
        // The confirm callback is empty, so the screen stays open after this dialog.
        mSweetAlertDialogUtils.choose_dialog_pub("success", "设备绑定成功", "请到主界面查看设备状态","确认", null, new SweetAlertDialogCallback() {
            @Override
            public void click_confirm() {

            }

            @Override
            public void click_cancel() {
            }
        });
    }
}
