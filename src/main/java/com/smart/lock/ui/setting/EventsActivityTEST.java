/*
 * Shows a lock's unlock records on a single pager page and runs the Bluetooth exchange that fills
 * them. On start it clears the device-log table, sends sendCmd31 and puts a 10-second timeout
 * message on mHandler. Each type-50 callback is one record, which resolveMessage decodes and
 * writes to a per-device text file. An error-code reply of 0x00 ends the sync, hands off to
 * EventsOfLockFragment and asks for two counters with sendCmd49, whose answers come back as type
 * 74. The UiListener callbacks and mHandler share mDevice, mLoadDialog and countTimeOut.
 */
package com.smart.lock.ui.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sytenia.smarthome.R;
import com.smart.lock.MainBaseActivity;
import com.smart.lock.ble.BleManagerHelper;
import com.smart.lock.ble.listener.UiListener;
import com.smart.lock.db.bean.DeviceInfo;
import com.smart.lock.db.bean.DeviceUser;
import com.smart.lock.db.dao.DeviceInfoDao;
import com.smart.lock.db.dao.DeviceLogDao;
import com.smart.lock.db.dao.DeviceUserDao;
import com.smart.lock.entity.Device;
import com.smart.lock.ui.fragment.BaseFragment;
import com.smart.lock.ui.fragment.EventsOfLockFragment;
import com.smart.lock.utils.DialogUtils;
import com.smart.lock.utils.FileUtil;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.StringUtil;
import com.smart.lock.utils.UiUtil;
import com.smart.lock.widget.NoScrollViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Registers itself with BleManagerHelper as a UiListener in initData and removes itself on the
 * back arrow and in onDestroy; the pager callbacks and several UiListener hooks have empty bodies.
 */
public class EventsActivityTEST extends MainBaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener, UiListener {

    private static final String TAG = EventsActivityTEST.class.getSimpleName();

    private BleManagerHelper mBleManagerHelper;
    private ArrayList<BaseFragment> mEventsList;
    private ArrayList<String> mTitleList;

    private EventsOfLockFragment mEventsOfLockFragment;

    private Toolbar mEventsTb;
    private TextView mTitleTv;
    protected TextView mTipTv;

    protected String mNodeId;
    private DeviceInfo mDefaultDevice;
    private Device mDevice;
    private DeviceUser mDeviceUser;

    /**
     * These are the what codes mHandler switches on; a type-50 callback forwards its type argument
     * as the what, so that value is matched against these codes too.
     */
    private static final int RECEIVER_LOG_TIME_OUT = 0x0f;
    private static final int HAS_NOT_USER_EVENTS = 0x10;
    /**
     * Counts log-request timeouts: one retry is allowed, the second timeout resets it to 0, and
     * HAS_NOT_USER_EVENTS sets it to 1 so the next timeout gives up without retrying.
     */
    private int countTimeOut = 0;

    private NoScrollViewPager mEventsVp;
    private Dialog mLoadDialog;

    /**
     * Built without a Looper argument, so it runs on the thread that creates the activity. Because
     * the timeout is queued here, removeMessages can cancel it once the sync ends.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtil.d(TAG, "receiver handle type=" + msg.what);
            switch (msg.what) {
                case RECEIVER_LOG_TIME_OUT:
                    // Trace: countTimeOut starts at 0. The first timeout makes it 1 and, if still
                    // connected, resends sendCmd31 with a new 10 s timeout. The second makes it 2,
                    // skips the retry, resets it to 0 and shows synchronization_timeout. When not
                    // connected the increment is short-circuited, so disconnect_ble is shown.
                    if (mHandler.hasMessages(RECEIVER_LOG_TIME_OUT)) {
                        mHandler.removeMessages(RECEIVER_LOG_TIME_OUT);
                    }
                    DialogUtils.closeDialog(mLoadDialog);
                    LogUtil.d(TAG, "receiver log time out!");
                    DeviceLogDao.getInstance(EventsActivityTEST.this).deleteAll();
                    // retry the log request once while still connected
                    if (mDevice.getState() == Device.BLE_CONNECTED && ++countTimeOut < 2) {
                        mLoadDialog.show();
                        Message message = Message.obtain();
                        message.what = RECEIVER_LOG_TIME_OUT;
                        mHandler.sendMessageDelayed(message, 10000);
                        // Permission 1 sends flag 1 and permission 2 sends flag 0; any other
                        // permission sends nothing, though the timeout is still armed.
                        if (mDeviceUser.getUserPermission() == 1) {
                            mBleManagerHelper.getBleCardService().sendCmd31((byte) 1, mDefaultDevice.getUserId());
                        } else if (mDeviceUser.getUserPermission() == 2) {
                            mBleManagerHelper.getBleCardService().sendCmd31((byte) 0, mDefaultDevice.getUserId());
                        }
                    } else if (countTimeOut >= 2) {
                        countTimeOut = 0;
                        showMessage(getString(R.string.synchronization_timeout));
                    } else {
                        showMessage(getString(R.string.disconnect_ble));
                    }
                    break;
                case HAS_NOT_USER_EVENTS:
                    if (mHandler.hasMessages(RECEIVER_LOG_TIME_OUT)) {
                        mHandler.removeMessages(RECEIVER_LOG_TIME_OUT);
                    }
                    // With the count at 1, a later timeout reaches 2 on its first increment and
                    // ends with synchronization_timeout instead of a retry.
                    countTimeOut = 1;
                    DialogUtils.closeDialog(mLoadDialog);
                    break;
                // what 103 carries a Bundle whose errCode array is decoded by dispatchErrorCode.
                case 103:
                    dispatchErrorCode(msg.getData());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_test);

        // Order matters: initData needs mEventsVp from initView, initActionBar needs mTitleTv, and
        // initEvent reads the device, user and dialog that initData sets.
        initView();
        initData();
        initActionBar();
        initEvent();
        UiUtil.setStatusTitle(this);
        UiUtil.setTitleBar(mEventsTb);
    }

    private void initView() {

        mEventsTb = (Toolbar) findViewById(R.id.tool_title);
        mEventsVp = (NoScrollViewPager) findViewById(R.id.vp_events_manager);
        mTitleTv = (TextView) findViewById(com.my.module.home.R.id.tv_title);
        mTipTv = (TextView) findViewById(R.id.tv_tips);

    }

    private void initData() {
        mDefaultDevice = DeviceInfoDao.getInstance(this).queryFirstData("device_default", true);
        mDevice = Device.getInstance(this);

        mBleManagerHelper = BleManagerHelper.getInstance(this);
        // Registered before any command is sent, so replies to the first sendCmd31 can reach
        // dispatchUiCallback.
        mBleManagerHelper.addUiListener(this);

        mDefaultDevice = DeviceInfoDao.getInstance(this).queryFirstData(
                DeviceInfoDao.DEVICE_DEFAULT, true);
        // Needs a default device to exist; a null result from queryFirstData throws
        // NullPointerException here.
        mNodeId = mDefaultDevice.getDeviceNodeId();
        mDeviceUser = DeviceUserDao.getInstance(this).queryUser(mNodeId, mDefaultDevice.getUserId());
        mDevice = Device.getInstance(this);
        DeviceLogDao.getInstance(this).deleteAll();
        mLoadDialog = DialogUtils.createLoadingDialog(this, getString(R.string.data_loading));
        // A cancelable dialog can be dismissed with back, but the pending timeout message stays
        // queued.
        mLoadDialog.setCancelable(true);
        mEventsList = new ArrayList<>();
        mEventsOfLockFragment = new EventsOfLockFragment();
        mEventsList.add(mEventsOfLockFragment);
        mTitleList = new ArrayList<>();
        mTitleList.add(getString(R.string.unlock_event));
        // mEventsList and mTitleList are parallel, and the adapter reads both by position, so
        // index i must match in each.
        EventsPagerAdapter eventsPagerAdapter =
                new EventsPagerAdapter(getSupportFragmentManager());
        mEventsVp.setAdapter(eventsPagerAdapter);
        mEventsVp.setOffscreenPageLimit(1);
        mEventsVp.setNoScroll(true);
        mEventsVp.setCurrentItem(0);
    }

    private void initEvent() {
        mEventsVp.addOnPageChangeListener(this);
        // The request is made only when connected and the default device reports face support;
        // otherwise a toast is shown and the activity finishes at once.
        if (mDevice.getState() == Device.BLE_CONNECTED &&
                mDefaultDevice.isEnableFace()) {
            mLoadDialog.show();
            Message message = Message.obtain();
            message.what = RECEIVER_LOG_TIME_OUT;
            mHandler.sendMessageDelayed(message, 10000);
            if (mDeviceUser.getUserPermission() == 1) {
                mBleManagerHelper.getBleCardService().sendCmd31((byte) 1, mDefaultDevice.getUserId());
            } else if (mDeviceUser.getUserPermission() == 2) {
                mBleManagerHelper.getBleCardService().sendCmd31((byte) 0, mDefaultDevice.getUserId());
            }
        } else {
            showMessage("蓝牙未链接或者不支该功能");
            finish();
        }
    }

    protected void showMessage(String msg) {
        Toast.makeText(EventsActivityTEST.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending timeout so it cannot fire and touch the dialog after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mBleManagerHelper != null) {
            mBleManagerHelper.removeUiListener(this);
        }
        super.onDestroy();
    }

    private void initActionBar() {
        mTitleTv.setText(R.string.unlock_record);
        mEventsTb.setNavigationIcon(R.mipmap.btn_back);
        setSupportActionBar(mEventsTb);

        // requireNonNull throws NullPointerException if no support action bar was set.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mEventsTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow unregisters straight away, and onDestroy repeats the removal.
                mBleManagerHelper.removeUiListener(EventsActivityTEST.this);
                EventsActivityTEST.this.finish();
            }
        });
    }

    private void dispatchErrorCode(Bundle data) {

        // Byte 3 of errCode holds the result code, so the array needs at least 4 bytes or indexing
        // throws ArrayIndexOutOfBoundsException.
        byte[] errCodeArray = data.getByteArray("errCode");  //EXTRA_ERR_CODE
        if (errCodeArray == null) {
            return;
        }
        LogUtil.i(TAG, "errCode : " + errCodeArray[3]);
        switch (errCodeArray[3]) {
            // 0x00 ends the log sync: after a one-second pause it cancels the timeout, closes the
            // dialog, lets the fragment build its list and then requests the two counters.
            case (byte) 0x00:

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (mHandler.hasMessages(RECEIVER_LOG_TIME_OUT)) {
                    mHandler.removeMessages(RECEIVER_LOG_TIME_OUT);
                }

                DialogUtils.closeDialog(mLoadDialog);
                mEventsOfLockFragment.getLogsOver(
                        mNodeId, mDefaultDevice, mDeviceUser);
                getLockLogTimes();
                break;
            case (byte) 0x01:
                // Only a true result from delLogSuccess closes the dialog and leaves delete mode;
                // otherwise the dialog stays open.
                if (mEventsOfLockFragment.delLogSuccess(mDeviceUser, data)) {
                    DialogUtils.closeDialog(mLoadDialog);
                    mEventsOfLockFragment.cancelDelete();
                }
                break;
            case (byte) 0x02:
                showMessage(getString(R.string.del_log_failed));
                DialogUtils.closeDialog(mLoadDialog);
                break;
            case (byte) 0x03:
                showMessage(getString(R.string.no_authority));
                DialogUtils.closeDialog(mLoadDialog);
                break;
            // 0x45 and 0x46 only show a toast and leave the loading dialog as it is.
            case (byte) 0x45:
                showMessage(getString(R.string.open_album_success));
                break;
            case (byte) 0x46:
                showMessage(getString(R.string.open_album_failed));
                break;
        }
    }

    private void getLockLogTimes() {
        // The two selectors match the 4aType values handled under type 74: 0xFE fills open_times
        // and 0xFF fills light_times.
        mBleManagerHelper.getBleCardService().sendCmd49((byte) 0xFE, 0);
        mBleManagerHelper.getBleCardService().sendCmd49((byte) 0xFF, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                mEventsOfLockFragment.cancelDelete();
                break;
            case R.id.del_tv:
                // The dialog is closed first and shown again only when doDelete returns true;
                // dispatchErrorCode closes it on code 0x02, or on 0x01 when delLogSuccess returns
                // true.
                if (mDevice.getState() == Device.BLE_CONNECTED) {
                    DialogUtils.closeDialog(mLoadDialog);
                    if (mEventsOfLockFragment.doDelete(mDeviceUser.getUserId())) {
                        mLoadDialog.show();
                    }
                } else {
                    showMessage(getString(R.string.disconnect_ble));
                }
                break;
            case R.id.tv_open_album:
                if (mDevice.getState() == Device.BLE_CONNECTED) {
                    mBleManagerHelper.getBleCardService().sendCmd19((byte) 0x22);
                } else {
                    showMessage(getString(R.string.disconnect_ble));
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void deviceStateChange(Device device, int state) {
        // Keeps mDevice current, because each BLE_CONNECTED check in this class reads it.
        mDevice = device;
        switch (state) {
            case BleManagerHelper.STATE_DISCONNECTED:
                // Only the dialog is closed; a pending timeout message stays in the queue.
                DialogUtils.closeDialog(mLoadDialog);
                break;
        }
    }

    @Override
    public void dispatchUiCallback(com.smart.lock.ble.message.Message message, Device device, int type) {
        mDevice = device;
        Bundle bundle = message.getData();
        switch (message.getType()) {

            // Types 30 and 62 reach dispatchErrorCode only when an errCode array is present.
            case 30:
            case 62:
                LogUtil.d(TAG, "MSG = " + message.toString());
                byte[] errCodeArray = message.getData().getByteArray("errCode");  //ERRCODE为空表示本次为命令响应而非错误回复
                LogUtil.d(TAG, "MSG = " + Arrays.toString(errCodeArray));
                if (errCodeArray != null) {
                    dispatchErrorCode(bundle);
                }
                break;
            case 74:
                // Type 74 carries a selector byte in 4aType and a counter in 4aValue, converted
                // with StringUtil.byte2Int; other selectors are ignored.
                byte operation = bundle.getByte("4aType");
                switch (operation) {
                    case (byte) 0xFF: //record light times
                        TextView indexTips = (TextView) findViewById(R.id.light_times);
                        indexTips.setText(String.valueOf(StringUtil.byte2Int(bundle.getByteArray("4aValue"))));
                        break;
                    case (byte) 0xFE:
                        TextView openTimes = (TextView) findViewById(R.id.open_times);
                        openTimes.setText(String.valueOf(StringUtil.byte2Int(bundle.getByteArray("4aValue"))));
                        break;
                }
                break;
            case 50:
                LogUtil.d(TAG, "receiver 1 log!");
                // The record is decoded and written first. Then an empty Message is posted whose
                // what is the callback's type argument, and mHandler acts on it only when that
                // value is 0x0f, 0x10 or 103.
                Message msg = new Message();
                msg.what = type;
                LogUtil.d(TAG, "receiver type = " + type);
                resolveMessage(message);
                mHandler.sendMessage(msg);
                break;

        }
    }

    @Override
    public void sendFailed(com.smart.lock.ble.message.Message message) {
        // Exception codes 1 and 2 close the dialog and log; any other code is ignored. The timeout
        // message is not cancelled, so it still fires and may retry.
        switch (message.getException()) {

            case 1:
                DialogUtils.closeDialog(mLoadDialog);
                LogUtil.e(message.getType() + " can't receiver msg!");
                break;
            case 2:
                DialogUtils.closeDialog(mLoadDialog);
                LogUtil.e(message.getType() + " send failed!");
                LogUtil.e(TAG, "msg exception : " + message.toString());
                break;
        }
    }

    @Override
    public void reConnectBle(Device device) {

    }

    @Override
    public void scanDevFailed() {

    }

    @Override
    public void addUserSuccess(Device device) {

    }

    /**
     * Expects a log array of at least 21 bytes: userId at 0-1, looper_day at 2-5, looper_min at
     * 6-9, credentials at 10-17, then usChll_id, event_id and state_id at 18, 19 and 20. A shorter
     * array makes System.arraycopy throw IndexOutOfBoundsException.
     */
    private void resolveMessage(com.smart.lock.ble.message.Message message) {
        byte[] logData = message.getData().getByteArray("log");
        byte[] userId = new byte[2];
        byte[] looper_day = new byte[4];
        byte[] looper_min = new byte[4];
        byte[] credentials = new byte[8];
        byte[] usChll_id = new byte[1];
        byte[] event_id = new byte[1];
        byte[] state_id = new byte[1];
        System.arraycopy(logData, 0, userId, 0, 2);
        System.arraycopy(logData, 2, looper_day, 0, 4);
        System.arraycopy(logData, 6, looper_min, 0, 4);
        System.arraycopy(logData, 10, credentials, 0, 8);
        System.arraycopy(logData, 18, usChll_id, 0, 1);
        System.arraycopy(logData, 19, event_id, 0, 1);
        System.arraycopy(logData, 20, state_id, 0, 1);
        // credentials goes through StringUtil.exchange before it is hex-encoded below.
        StringUtil.exchange(credentials);

        String name = "";
        try {
            // event_id picks a string resource: 0 password, 1 fingerprint, 2 card, 7 remote, 8
            // temp_pwd, 9 combination_lock, 10 face_manager. Any other value leaves name empty.
            if (event_id[0] == 0) {
                name = getString(R.string.password);
            } else if (event_id[0] == 1) {
                name = getString(R.string.fingerprint);
            } else if (event_id[0] == 2) {
                name = getString(R.string.card);
            } else if (event_id[0] == 7) {
                name = getString(R.string.remote);
            } else if (event_id[0] == 8) {
                name = getString(R.string.temp_pwd);
            } else if (event_id[0] == 9) {
                name = getString(R.string.combination_lock);
            } else if (event_id[0] == 10) {
                name = getString(R.string.face_manager);
            }
            // Builds one space-separated line ending in a newline: looper_day, looper_min,
            // credentials hex, userId, name and state_id. Numeric fields parse the hex text in
            // base 16, so 0000012c becomes 300. A value too large for the target type, such as
            // 80000000 for Integer.parseInt or 8000 for Short.parseShort, throws
            // NumberFormatException, and that record is not written.
            String word = "";
            word += Integer.parseInt(StringUtil.bytesToHexString(looper_day), 16) + " ";     //时间
            word += Long.parseLong(StringUtil.bytesToHexString(looper_min), 16) + " "; //分钟
            word += StringUtil.bytesToHexString(credentials) + " ";
            word += Short.parseShort(StringUtil.bytesToHexString(userId), 16) + " ";   //锁上用户id
            word += name + " "; //开锁方式
            // state_id[0] is a signed byte, so 0xFF is written as -1.
            word += String.valueOf(state_id[0]) + "\n"; //类型
            addLog(word);
        } catch (NumberFormatException e) {
            LogUtil.d("解析错误");
        }


    }

    private void addLog(String data) {

        // The target file is named after the default device's serial number and sits in the
        // directory returned by FileUtil.createDir(this, "device").
        String home = FileUtil.createDir(this, "device") + File.separator;
        String file = home + mDefaultDevice.getDeviceSn() + ".txt";
        if (FileUtil.fileExists(file)) {
            FileUtil.writtenFileData(file, data);
        } else {
            File log = new File(file);
            FileUtil.writtenFileData(file, data);
        }

    }

    /**
     * Serves fragments and titles from the activity's parallel lists by position; getCount follows
     * mEventsList, so every fragment needs a title at the same index.
     */
    private class EventsPagerAdapter extends FragmentPagerAdapter {

        EventsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            return mEventsList.get(position);
        }

        @Override
        public int getCount() {
            return mEventsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }
}
