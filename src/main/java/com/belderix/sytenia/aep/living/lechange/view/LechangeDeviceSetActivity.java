/*
 * Settings screen for one camera channel: motion alarm, status light, image flip, SD-card format
 * and alarm history. `initData` looks up the `ChannelInfo` by the device's iotId and closes the
 * screen if none is found. Each resume fetches alarm, light and flip status again. Every
 * `Business` call replies through a `Handler` whose `what` is 0 on success. Switch taps send a
 * change request and flip the switch back if the request fails. Rows open the alarm-plan screen,
 * the alarm history, or a confirm dialog before formatting the card. `mAlarmStates` is read from
 * device info and passed on to `LechangeAlarmSetActivity`.
 */
package com.belderix.sytenia.aep.living.lechange.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.lechange.demo.AlarmMessageActivity;
import com.lechange.demo.business.Business;
import com.lechange.demo.business.entity.ChannelInfo;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;

import java.lang.ref.WeakReference;

public class LechangeDeviceSetActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout re_lechange_alarm_set, re_lechange_tf_set, re_lechange_alarm_history;

    private Switch btnSwitchCameraLight;
    private Switch btnSwitchCameraUpdown;
    private TextView tv_alarm_onoff;
    /**
     * 1 means motion alarm on; starts at 0 until `getAlarmStatus` answers. It is kept as an int
     * because it is sent as an int extra, which the next screen tests against 1.
     */
    private int mAlarmStates = 0;

    private UserDevicesBean device_info;
    /**
     * Every `Business` call on this screen reads from it; it stays null only when `initData`
     * finishes the activity.
     */
    private ChannelInfo nowChannelInfo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lechange_device_set);

        initview();
        initData();
        setOnlisten();
    }

    private void initview() {
        initView();

        re_lechange_alarm_set = findViewById(R.id.re_lechange_alarm_set);
        re_lechange_alarm_set.setOnClickListener(this);

        re_lechange_tf_set = findViewById(R.id.re_lechange_tf_set);
        re_lechange_tf_set.setOnClickListener(this);

        re_lechange_alarm_history = findViewById(R.id.re_lechange_alarm_history);
        re_lechange_alarm_history.setOnClickListener(this);

        tv_alarm_onoff = findViewById(R.id.tv_alarm_onoff);
        btnSwitchCameraLight = findViewById(R.id.btnSwitchCameraLight);
        btnSwitchCameraUpdown = findViewById(R.id.btnSwitchCameraUpdown);

        actionbar_title.setText("设备设置");
        actionbar_back.setOnClickListener(this);
    }

    private void setOnlisten(){

        btnSwitchCameraUpdown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips changes made from code, such as the status load or the restore after a
                // failure, so only a user tap sends a request.
                if (!buttonView.isPressed())
                    return;
                show_loaddialog("设置中...");
                // Checked sends "reverse" and unchecked sends "normal"; `getFrameReverseStatus`
                // maps the answer back the same way.
                if (isChecked)
                    setFrameReverseStatus("reverse");
                else
                    setFrameReverseStatus("normal");
            }
        });
        btnSwitchCameraLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed())
                    return;
                show_loaddialog("设置中...");
                // Checked sends "on" and unchecked sends "off".
                if (isChecked)
                    setBreathingLightStatus("on");
                else
                    setBreathingLightStatus("off");
            }
        });
    }

    private void initData() {
        device_info = (UserDevicesBean) getIntent().getSerializableExtra("device_info");
        // The device's iotId is used as the serial for the channel lookup.
        nowChannelInfo = Business.getInstance().getChannelBySN(device_info.getIotId());
        if(nowChannelInfo == null){
            showToast("设备信息获取失败，请稍后重试");
            // Calling `finish` inside `onCreate` makes Android skip `onStart` and `onResume`, so
            // the status fetches there never run with a null channel.
            finish();
        }
    }

    private void showToast(String tip){
        BaseUtils.showShortToast(this,tip);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the alarm label updates after returning from the alarm-plan
        // screen. None of these three fetches shows the loading dialog.
        getAlarmStatus();
        getBreathingLightStatus();
        getFrameReverseStatus();
    }

    private void getAlarmStatus(){
        //获取动检状态
        Business.getInstance().getDeviceInfo(nowChannelInfo.getUuid(), new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // On success the `Bundle` holds an int "alarmStatus". On failure `mAlarmStates`
                // keeps its previous value, and the label is still drawn from it below.
                final Bundle data_ = (Bundle) msg.obj;
                if (0 == msg.what) {
                    mAlarmStates = data_.getInt("alarmStatus");
                }else{
                    showToast("动检状态获取失败，请稍后重试");
                }
                if(mAlarmStates == 1){
                    tv_alarm_onoff.setText("已开启");
                }else{
                    tv_alarm_onoff.setText("已关闭");
                }
                return true;
            }
        }).get()), this);
    }

    private void toAlarmSetActivity() {
        Intent intent = new Intent(LechangeDeviceSetActivity.this,LechangeAlarmSetActivity.class);
        // Sent as an int; `LechangeAlarmSetActivity` treats only 1 as on.
        intent.putExtra("mAlarmStates",mAlarmStates);
        intent.putExtra("sn", nowChannelInfo.getDeviceCode());
        intent.putExtra("UUID", nowChannelInfo.getUuid());
        intent.putExtra("index",nowChannelInfo.getIndex());
        startActivity(intent);
    }

    private void toAlarmHistory() {
        Intent intent = new Intent(LechangeDeviceSetActivity.this, AlarmMessageActivity.class);
        intent.putExtra("sn", nowChannelInfo.getDeviceCode());
        intent.putExtra("UUID", nowChannelInfo.getUuid());
        intent.putExtra("index", nowChannelInfo.getIndex());
        startActivity(intent);
    }

    /**
     * Reached only through the confirm dialog in `comfirmResetTFCard`. The dialog is closed
     * whatever the result, and a failure shows the numeric code.
     */
    private void resetTFCard() {
        show_loaddialog("操作中...");
        Business.getInstance().recoverSDCard(nowChannelInfo.getUuid(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                dis_miss_loaddialog();
                if (0 == msg.what) {
                    String data = (String) msg.obj;
                    showToast("格式化成功");
                }else {
                    showToast("格式化失败:" + msg.what);
                }
            }
        },this);
    }

    private void comfirmResetTFCard() {
        // Cancel does nothing, so the card is formatted only after the user confirms.
        mSweetAlertDialogUtils.choose_dialog_pub("success", "储存卡格式化",
                "确认格式化？", "确认", "取消", new SweetAlertDialogCallback() {
                    @Override
                    public void click_confirm() {
                        resetTFCard();
                    }

                    @Override
                    public void click_cancel() {
                    }
                });
    }

    private void getBreathingLightStatus() {
        // The status is queried by device code, while `setBreathingLightStatus` sends the channel
        // UUID.
        Business.getInstance().breathingLightStatus(nowChannelInfo.getDeviceCode(),
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (0 == msg.what) {
                            String data = (String) msg.obj;
                            LogUtils.i(TAG, "BreathingLightStatus:" + data);
                            // Only the exact string "on" checks the switch; null or any other
                            // value unchecks it.
                            if ("on".equals(data)) {
                                btnSwitchCameraLight.setChecked(true);
                            } else {
                                btnSwitchCameraLight.setChecked(false);
                            }
                        } else {
                            showToast("获取指示灯状态失败:" + msg.what);
                        }
                    }
                }, this);
    }

    private void setBreathingLightStatus(final String status) {
        Business.getInstance().modifyBreathingLightStatus(
                status, nowChannelInfo.getUuid(), new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        dis_miss_loaddialog();
                        if (0 == msg.what) {
                            showToast("设置指示灯状态成功");
                        } else {
                            // Puts the switch back to the opposite of the state requested. For
                            // example, a failed "on" unchecks it; the isPressed guard keeps this
                            // from sending a new request.
                            if ("on".equals(status)) {
                                btnSwitchCameraLight.setChecked(false);
                            } else {
                                btnSwitchCameraLight.setChecked(true);
                            }
                            showToast("设置指示灯状态失败:"+msg.what);
                        }
                    }
                }, this);
    }

    private void getFrameReverseStatus() {
        Business.getInstance().frameReverseStatus(nowChannelInfo.getUuid(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (0 == msg.what) {
                    String data = (String) msg.obj;
                    LogUtils.i(TAG, "FrameReverseStatus:" + data);
                    // Only "normal" unchecks the switch; any other value, including null, is shown
                    // as flipped.
                    if ("normal".equals(data)){
                        btnSwitchCameraUpdown.setChecked(false);
                    }else{
                        btnSwitchCameraUpdown.setChecked(true);
                    }
                } else {
                    showToast("获取画面翻转状态失败:"+msg.what);
                }
            }
        }, this);
    }

    private void setFrameReverseStatus(final String status) {
        Business.getInstance().modifyFrameReverseStatus(
                status, nowChannelInfo.getUuid(), new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        dis_miss_loaddialog();
                        if (0 == msg.what) {
                            showToast("设置成功");
                        } else {
                            // A failed "normal" request checks the switch again, and a failed
                            // "reverse" unchecks it.
                            if ("normal".equals(status)) {
                                btnSwitchCameraUpdown.setChecked(true);
                            } else {
                                btnSwitchCameraUpdown.setChecked(false);
                            }
                            showToast("设置失败:"+msg.what);
                        }
                    }
                }, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_lechange_alarm_set:
                toAlarmSetActivity();
                break;
            case R.id.re_lechange_tf_set:
                comfirmResetTFCard();
                break;
            case R.id.re_lechange_alarm_history:
                toAlarmHistory();
                break;
            // The back id comes from the home module's R class, like the one used in
            // `LechangeAlarmSetActivity`.
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
        }
    }
}
