/*
 * Shows live video or recorded playback for the camera passed in the Intent's "device_info" extra,
 * with the "TYPE" extra choosing the mode. It first looks the channel up by the device's IoT id
 * through Business.getChannelBySN. If that finds nothing, it fires three asynchronous requests
 * (bound, shared and authorized devices) whose results all land in mChannelInfoList. When the
 * third callback arrives it scans that list for the matching device code and puts a playback
 * fragment into frame_content. A 10-second delayed message acts as a timeout that dismisses the
 * loading dialog and toasts if no fragment was chosen by then; fragments register through
 * setSelectedFragment so they see Back presses first.
 */
package com.belderix.sytenia.aep.living.lechange.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.lechange.demo.business.Business;
import com.lechange.demo.business.entity.ChannelInfo;
import com.belderix.sytenia.aep.living.lechange.view.fragment.MediaPlayBackFragment;
import com.belderix.sytenia.aep.living.lechange.view.fragment.MediaPlayFragment;
import com.belderix.sytenia.aep.living.lechange.view.fragment.MediaPlayOnlineFragment;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

public class LechangeShowActivity extends FragmentActivity implements View.OnClickListener , MediaPlayFragment.BackHandlerInterface {
    private String TAG = getClass().getSimpleName();
    /**
     * Accepted values of the "TYPE" extra; any other value, including the default 0, starts no
     * lookup and shows no fragment.
     */
    public static final int IS_VIDEO_ONLINE = 1;//在线视频
    public static final int IS_VIDEO_REMOTE_RECORD = 2;//设备端录像
    public static final int IS_VIDEO_REMOTE_CLOUD_RECORD = 3;//云录像

    private LinearLayout actionbar_back;
    private TextView actionbar_title;
    private ImageView actionbar_right;
    private RelativeLayout titlebar;
    /**
     * Merged result of the three list callbacks; recreated by getChannelInfo so every callback
     * appends to the same list.
     */
    private List<ChannelInfo> mChannelInfoList;
    private int showType = 0;
    /**
     * Set in initData and cleared in onDestroy only while it still points at this instance, so a
     * newer instance's reference is not wiped by an older one being destroyed.
     */
    public static LechangeShowActivity activity;

    private ChannelInfo nowChannelInfo;
    /**
     * Supplied by the fragment through setSelectedFragment and consulted first in onBackPressed.
     */
    private MediaPlayFragment mMediaPlayFragment;
    private boolean noBindDevice = true;
    private boolean noShareDevice = true;
    private boolean noAuthDevice = true;
    /**
     * Counts list callbacks, successful or not; getCurrentChannelInfo does nothing until it
     * reaches 3.
     */
    private int getDeviceTimes = 0;
    private Handler mHandler = new Handler();
    private Handler mHandlerDelay;
    /**
     * Stays true until chooseFragmentShow runs; delay_work reads it to decide whether the timeout
     * message is shown.
     */
    private boolean getListTimeOut = true;
    private UserDevicesBean device_info;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lechangeshow);

        // initview must run first: initData writes into actionbar_title and may show loadDialog.
        initview();
        initData();
    }

    public SweetAlertDialog loadDialog;


    @Override
    public void onDestroy() {
        super.onDestroy();
        dis_miss_loaddialog();
        // Removing pending messages keeps the delayed timeout and any queued callbacks from
        // running after the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mHandlerDelay != null) {
            mHandlerDelay.removeCallbacksAndMessages(null);
        }
        if (activity == this) {
            activity = null;
        }
    }


    private void initview() {
        titlebar = findViewById(R.id.title_bar);
        actionbar_back = findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);

        actionbar_title = findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_right = findViewById(com.my.module.home.R.id.actionbar_img);
        actionbar_right.setVisibility(View.VISIBLE);
        actionbar_right.setImageResource(R.mipmap.device_details);
        actionbar_right.setOnClickListener(this);

       // Created once here; show_loaddialog builds a new one only if this is null.
       loadDialog=new SweetAlertDialog(this,SweetAlertDialog.PROGRESS_TYPE);
    }


    private void initData() {
        getListTimeOut = true;
        // The timeout starts before any lookup; 10 becomes 10 * 1000 = 10000 ms in delaydo_work.
        delaydo_work(10);
        activity = this;
        device_info= (UserDevicesBean) getIntent().getSerializableExtra("device_info");
        getIntent().getStringExtra("address");
        actionbar_title.setText(device_info.getNickName());
         showType = getIntent().getIntExtra("TYPE", 0);
        LogUtils.i(TAG," showType : "+showType);
        if (showType == IS_VIDEO_ONLINE || showType == IS_VIDEO_REMOTE_RECORD || showType == IS_VIDEO_REMOTE_CLOUD_RECORD) {
            getCurrentChannelBySN();
        }
    }


    /**
     * The first argument, if given, becomes the title, otherwise a default "processing" text; an
     * already showing dialog is neither retitled nor re-shown, which is what set_loadding_title is
     * for.
     */
    public void show_loaddialog(String... LoadMessage) {
        String LM;
        if (LoadMessage.length > 0) LM = LoadMessage[0];
        else LM = "处理中,请稍后....";
        if (!isFinishing()) {
            if (loadDialog==null) loadDialog=new SweetAlertDialog(this,SweetAlertDialog.PROGRESS_TYPE);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            loadDialog.setTitleText(LM);
            // Not cancelable, so it stays up until dis_miss_loaddialog runs from a callback, the
            // timeout or onDestroy.
            loadDialog.setCancelable(false);
            loadDialog.show();
        }

    }

    public void set_loadding_title(String name) {
        if(loadDialog!=null)
        loadDialog.setTitleText(name);
    }

    public void dis_miss_loaddialog() {
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * 进入设备详情页
     */
    private void toDeviceDetail() {
        LogUtils.i(TAG," nowChannelInfo : "+nowChannelInfo);
        // nowChannelInfo is set only once a matching channel has been found, so tapping the
        // details icon earlier only shows a toast.
        if (nowChannelInfo != null) {
            Intent intent = new Intent(this, LechangeDeviceDetailActivity.class);
            intent.putExtra("device_info", device_info);
            intent.putExtra("UUID", nowChannelInfo.getUuid());
            intent.putExtra("alarmPlanStatus", nowChannelInfo.getAlarmStatus());
            intent.putExtra("cloudMealStatus", nowChannelInfo.getCloudMealStates());
        startActivity(intent);
        }else{
            LogUtils.i(TAG," nowChannelInfo : 获取设备信息失败，请稍后再试 ");
            showToast("获取设备信息失败，请稍后再试");
        }
    }

    /**
     * 延迟做动作
     */
    private void delaydo_work(int delay_seconds) {
        // Each call replaces mHandlerDelay, and onDestroy clears only the handler held there.
        mHandlerDelay = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                delay_work();//执行动作
                return false;
            }
        });
        mHandlerDelay.sendEmptyMessageDelayed(0, delay_seconds * 1000);
    }

    /**
     * 延迟做动作
     */
    private void delay_work() {
        LogUtils.i(TAG," getListTimeOut : "+getListTimeOut);
        // chooseFragmentShow clears this flag, so the toast appears only when no fragment was
        // chosen within the delay.
        if (getListTimeOut) {
            dis_miss_loaddialog();
            LogUtils.i(TAG," getListTimeOut : 获取设备信息失败，请稍后再试 ");
            showToast("获取设备信息失败，请稍后再试");
        }
    }


    private void showToast(String info) {
        BaseUtils.showShortToast(this, info);
    }

    /**
     * 获取设备列表
     */
    private void getChannelInfo() {
        mChannelInfoList = new ArrayList<>();
        show_loaddialog("获取设备信息中...");
        //获取绑定设备
        Business.getInstance().getChannelList(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Counted before the result is checked, so a failed request still counts toward
                // the three.
                getDeviceTimes++;
                Business.RetObject retObject = (Business.RetObject) msg.obj;
                LogUtils.i(TAG, "retObject : " + retObject.toString());
                // what 0 means success, with resp holding the channel list.
                if (msg.what == 0) {
                    mChannelInfoList.addAll((List<ChannelInfo>) retObject.resp);
                    if (mChannelInfoList != null && mChannelInfoList.size() > 0) {
                        getCurrentChannelInfo();
                        noBindDevice = false;
                    } else {
                        noBindDevice = true;
                    }
                } else {
                    // On failure the message is toasted, yet getCurrentChannelInfo is still called
                    // so that, if this is the last callback, the entries from the other lists can
                    // still be matched.
                    dis_miss_loaddialog();
                    LogUtils.i(TAG, "1008错误是因为token过期造成的 retObject.mMsg : " + retObject.mMsg);
                    showToast(retObject.mMsg);
                    getCurrentChannelInfo();
                }
            }
        }, this);
        Business.getInstance();
        //获取被分享设备
        Business.getInstance().getSharedDeviceList(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                getDeviceTimes++;
                Business.RetObject retObject = (Business.RetObject) msg.obj;
                LogUtils.i(TAG, "retObject : " + retObject.toString());
                // Unlike the other two callbacks, a failed shared-list request shows no toast.
                if (msg.what == 0 && retObject.resp != null) {
                    mChannelInfoList.addAll((List<ChannelInfo>) retObject.resp);
                    if (mChannelInfoList != null && mChannelInfoList.size() > 0) {
                        noShareDevice = false;
                        getCurrentChannelInfo();
                    } else {
                        noShareDevice = true;
                    }
                } else {
                    dis_miss_loaddialog();
                    LogUtils.i(TAG, "1008错误是因为token过期造成的 retObject.mMsg : " + retObject.mMsg);
                    getCurrentChannelInfo();
                }
            }
        }, this);
        //获取授权设备
        Business.getInstance().getBeAuthDeviceList(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                getDeviceTimes++;
                Business.RetObject retObject = (Business.RetObject) msg.obj;
                LogUtils.i(TAG, "retObject : " + retObject.toString());

                if (msg.what == 0 && retObject.resp != null) {
                    mChannelInfoList.addAll((List<ChannelInfo>) retObject.resp);
                    if (mChannelInfoList != null && mChannelInfoList.size() > 0) {
                        getCurrentChannelInfo();
                        noAuthDevice = false;
                    } else {
                        noAuthDevice = true;
                    }
                } else {
                    dis_miss_loaddialog();
                    LogUtils.i(TAG, " retObject.mMsg : " + retObject.mMsg);
                    getCurrentChannelInfo();
                    showToast(retObject.mMsg);
                }
            }
        }, this);

    }

    /**
     * 三个列表都返回后，按设备编码找出当前设备并显示
     */
    private void getCurrentChannelInfo() {
        // Example: the first two callbacks raise the count to 1 and 2 and return here; the third
        // makes it 3, dismisses the dialog and scans the merged list.
        if (getDeviceTimes >= 3) {
            LogUtils.i(TAG, " 获取信息失败，请稍后重试 noAuthDevice ："+noAuthDevice +" noBindDevice : "+noBindDevice+" noShareDevice : "+noShareDevice);
            dis_miss_loaddialog();
        } else {
            return;
        }
        for (int i = 0;i < mChannelInfoList.size();i++) {
            String deviceCode = mChannelInfoList.get(i).getDeviceCode();
            // Entries with an empty device code are skipped; each match calls chooseFragmentShow,
            // so a later match replaces the fragment of an earlier one.
            if (!TextUtils.isEmpty(deviceCode) && deviceCode.equals(device_info.getIotId())) {
                nowChannelInfo = mChannelInfoList.get(i);
                chooseFragmentShow(nowChannelInfo.getUuid());
            }
            LogUtils.i(TAG, "deviceCode:" + mChannelInfoList.get(i).getDeviceCode() + " uid:" + mChannelInfoList.get(i).getUuid());
        }
    }

    private void chooseFragmentShow(String uuid) {
        // Marks the lookup as done so the pending timeout shows no message.
        getListTimeOut = false;
        Bundle bundle = new Bundle();
        MediaPlayFragment fragment = null;
        switch (showType) {
            case IS_VIDEO_ONLINE://在线视频
                fragment = new MediaPlayOnlineFragment();
                // The fragment reads the channel uuid from the "RESID" argument.
                bundle.putString("RESID", uuid);
                fragment.setArguments(bundle);
                changeFragment(fragment, false);
                break;
            case IS_VIDEO_REMOTE_RECORD:
                // Device-side and cloud recordings get the same fragment with the same bundle;
                // nothing in the arguments tells them apart.
                fragment = new MediaPlayBackFragment();
                bundle.putString("RESID", uuid);
                fragment.setArguments(bundle);
                changeFragment(fragment, false);
                break;
            case IS_VIDEO_REMOTE_CLOUD_RECORD://云录像回放
                fragment = new MediaPlayBackFragment();
                bundle.putString("RESID", uuid);
                fragment.setArguments(bundle);
                changeFragment(fragment, false);
                break;
            default:

                break;
        }
    }

    /**
     * commitAllowingStateLoss lets a callback swap fragments even after state was saved, at the
     * cost of the change possibly being lost on restore; with isAddBackstack true, Back would undo
     * the replace, but every caller here passes false.
     */
    public void changeFragment(Fragment fragment, boolean isAddBackstack) {
        if (isAddBackstack) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment).addToBackStack(null).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment).commitAllowingStateLoss();
        }
    }


    private void getCurrentChannelBySN() {
        if(device_info!=null){
            LogUtils.i(TAG," currentInfo : "+device_info.getIotId());
        }
        // A channel found in the Business singleton by IoT id skips all three network requests.
        ChannelInfo currentInfo = Business.getInstance().getChannelBySN(device_info.getIotId());
        LogUtils.i(TAG," currentInfo : "+currentInfo);
        if (currentInfo != null) {
            nowChannelInfo = currentInfo;
            chooseFragmentShow(currentInfo.getUuid());
        } else {
            getChannelInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
            case com.my.module.home.R.id.actionbar_img:
                toDeviceDetail();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the press first; when it returns true the press is consumed and the
        // activity stays open.
        if (mMediaPlayFragment != null && mMediaPlayFragment.onBackPressed()) {
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setSelectedFragment(MediaPlayFragment selectedFragment) {
        this.mMediaPlayFragment = selectedFragment;
    }

    /**
     * 显示/隐藏标题栏
     */
    public void toggleTitle(boolean show) {
        titlebar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
