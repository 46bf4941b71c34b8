/*
 * Main screen of the lock app, holding a pager with a home tab and a "me" tab that are switched
 * only by tab clicks. onCreate runs initView then initDate, which reads version extras, builds the
 * BLE, QR-scan and device helpers and passes the version extras to the home fragment. The
 * "ll_unlock" bar is shown only while a default device exists, checked on resume and after each QR
 * authentication result. EventBus registration in initView is undone in onDestroy, which also
 * stops BLE when connected, closes the database helper and uploads the lock database.
 */
package com.smart.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sytenia.smarthome.R;
import com.smart.lock.ble.BleManagerHelper;
import com.smart.lock.db.bean.DeviceInfo;
import com.smart.lock.db.dao.DeviceInfoDao;
import com.smart.lock.db.helper.DtDatabaseHelper;
import com.smart.lock.entity.Device;
import com.smart.lock.entity.ToVersionInfo;
import com.smart.lock.scan.ScanQRHelper;
import com.smart.lock.scan.ScanQRResultInterface;
import com.smart.lock.ui.fragment.BaseFragment;
import com.smart.lock.ui.fragment.HomeFragment;
import com.smart.lock.ui.fragment.MeFragment;
import com.smart.lock.utils.DB_Utils;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.SharedPreferenceUtil;
import com.smart.lock.utils.SystemUtils;
import com.smart.lock.utils.ToastUtil;
import com.smart.lock.utils.UploadLockDb;
import com.smart.lock.widget.NoScrollViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import library.common.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EllaMainActivity extends MainBaseActivity implements View.OnClickListener, MeFragment.OnFragmentInteractionListener, ScanQRResultInterface {

    private static final String TAG = EllaMainActivity.class.getSimpleName();
    private NoScrollViewPager mTabVg;
    private int mHeight;
    private List<BaseFragment> mPagerList;
    private ScanQRHelper mScanQRHelper;
    private Device mDevice;
    protected BleManagerHelper mBleManagerHelper;
    private HomeFragment mHomeFragment;
    /**
     * Set to the latest created instance in onCreate and never cleared here.
     */
    public static EllaMainActivity activity;
    /**
     * Bundle key for the owner string read in initDate.
     */
    public static String VersionInfo_Owned = "VersionInfoActivity_Owned";
    /**
     * Bundle key for the Serializable read in initDate and reposted by toVersionInfoActivity.
     */
    public static String VersionInfo_Tag = "VersionInfoActivity";
    public Serializable serializable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ella_main);
        // Screen height in pixels, used to pad the unlock button; for 1920 px the bottom padding
        // is 48 px.
        mHeight = getResources().getDisplayMetrics().heightPixels;
        activity = this;
        initView();
        // Must follow initView because the pager adapter is set on mTabVg, which initView looks
        // up.
        initDate();
        SystemUtils.getScreen(this);


    }

    private void updateLoadLockDb() {
        //更新数据到服务器
        UploadLockDb.getInstance().updateLoadLockDb(this);
    }


    private void initView() {
        mTabVg = (NoScrollViewPager) findViewById(R.id.fragment_vg);
        ImageView unlock = findViewById(R.id.one_click_unlock_ib);
        unlock.setPadding(0, 0, 0, (int) (mHeight * 0.025));
        findViewById(R.id.lock_tab_home).setOnClickListener(this);
        findViewById(R.id.lock_tab_me).setOnClickListener(this);
        // Needed for the DeviceInfo subscriber below; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initDate() {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                Bundle extras = getIntent().getExtras();
                // Both extras stay null when the intent carries no extras, and are still passed to
                // the home fragment.
                serializable = extras.getSerializable(VersionInfo_Tag);

                versionInfo_Owned = extras.getString(VersionInfo_Owned);


                LogUtil.i("VersionInfoActivity 666666 versionInfo_Owned: " + versionInfo_Owned);

            }
        }

        mBleManagerHelper = BleManagerHelper.getInstance(this);
        mScanQRHelper = new ScanQRHelper(this, this);
        mDevice = Device.getInstance(this);
        mPagerList = new ArrayList<>();
        mHomeFragment = new HomeFragment();
        mPagerList.add(mHomeFragment);
        mPagerList.add(new MeFragment());
        // Pages come straight from mPagerList, index 0 home and 1 me, matching the indexes used in
        // onClick.
        mTabVg.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mPagerList.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return super.instantiateItem(container, position);
            }

            @Override
            public int getCount() {
                return mPagerList.size();
            }
        });
        // Swiping is disabled so pages change only through the tab clicks.
        mTabVg.setNoScroll(true);

        // 设置第一次进是提醒当前设备的所属用户得信息
        mHomeFragment.setInfo_Owned(versionInfo_Owned, serializable);
    }


    public String versionInfo_Owned;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // BLE service is stopped only when the device reports a connected state.
        if (Device.getInstance(this).getState() == Device.BLE_CONNECTED) {
            if (mBleManagerHelper != null) {
                LogUtil.d(TAG, "on Destroy");
                mBleManagerHelper.stopService();
            }
        }

        EventBus.getDefault().unregister(this);
        LogUtils.e(" DB_NAME 2. 开始讲数据库缓存写入数据库，并提交到云端 : " + DB_Utils.getDB_Name(this));


        // The database helper is closed before the upload call, after the cache log above.
        DtDatabaseHelper.getHelper(EllaMainActivity.this).close();
        updateLoadLockDb();


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lock_tab_home) {
            mTabVg.setCurrentItem(0, false);
        } else if (id == R.id.lock_tab_me) {
            mTabVg.setCurrentItem(1, false);
        }
    }

    /**
     * Bundle is optional; a null bundle starts the activity without extras.
     */
    @Override
    public void startIntent(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(EllaMainActivity.this, clz);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the device's MLock flag whenever this screen resumes.
        if (Device.getInstance(this).isMLock()) {
            Device.getInstance(this).setMLock(false);
        }
        // On the "me" tab (index 1) the unlock bar visibility is left unchanged.
        if (mTabVg.getCurrentItem() != 1) {
            DeviceInfoDao deviceInfoDao = DeviceInfoDao.getInstance(EllaMainActivity.this);
            // Unlock bar shows only when a device row with device_default true exists.
            DeviceInfo deviceInfo = deviceInfoDao.queryFirstData("device_default", true);
            if (deviceInfo != null) {
                findViewById(R.id.ll_unlock).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_unlock).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 通过判断resultCode的返回值是不是RESULT_OK来判断是否成功.RESULT_OK 为 -1
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request 100: on OK the BLE link is disconnected with setDisconnectBle(false); on
                // cancel below it is disconnected with true.
                case 100:
                    if (mBleManagerHelper.getBleCardService() != null) {
                        if (mDevice != null) {
                            LogUtil.d(TAG, "REQUEST_OPEN_BT_CODE");
                            mBleManagerHelper.getBleCardService().disconnect();
                            mDevice.setDisconnectBle(false);
                            LogUtil.d(TAG, "is unenable!");
                        }
                    }
                    break;
                // Request 1 returns "confirm"; 1 saves isNumPwdCheck true and returns to the home
                // tab, anything else only shows the failure toast.
                case 1:
                    Bundle b = data.getExtras();
                    // Throws NullPointerException if the result intent has no extras.
                    Objects.requireNonNull(b);
                    int result = b.getInt("confirm");
                    if (result == 1) {
                        SharedPreferenceUtil.getInstance(this).writeBoolean("isNumPwdCheck", true);
                        ToastUtil.showLong(this, getResources().getString(R.string.pwd_setting_successfully));
                        mTabVg.setCurrentItem(0, false);
                    } else {
                        ToastUtil.showLong(this, getResources().getString(R.string.pwd_setting_failed));
                    }
                    break;

                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 100) {
            if (mBleManagerHelper.getBleCardService() != null) {
                if (mDevice != null) {
                    mDevice.setDisconnectBle(true);
                    LogUtil.e(TAG, "RESULT_CANCELED");
                    mBleManagerHelper.getBleCardService().disconnect();
                    LogUtil.d(TAG, "is unenable!");
                }
            }
        }

    }

    //发送版本提示的消息
    public void toVersionInfoActivity() {
        // Reposts the version Serializable taken from the launch intent, which may be null.
        EventBus.getDefault().post(new ToVersionInfo(serializable));
    }

    /**
     * Refreshes the unlock bar like onResume, notifies the home fragment, then halts the QR
     * helper.
     */
    @Override
    public void onAuthenticationSuccess(DeviceInfo deviceInfo) {
        if (mTabVg.getCurrentItem() != 1) {
            DeviceInfoDao deviceInfoDao = DeviceInfoDao.getInstance(this);
            DeviceInfo deviceInfo1 = deviceInfoDao.queryFirstData("device_default", true);
            if (deviceInfo1 != null) {
                findViewById(R.id.ll_unlock).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_unlock).setVisibility(View.GONE);
            }
        }
        mHomeFragment.onAuthenticationSuccess();
        mScanQRHelper.halt();
    }

    /**
     * Same bar refresh as on success, but the QR helper is not halted.
     */
    @Override
    public void onAuthenticationFailed() {
        if (mTabVg.getCurrentItem() != 1) {
            DeviceInfoDao deviceInfoDao = DeviceInfoDao.getInstance(this);
            DeviceInfo deviceInfo1 = deviceInfoDao.queryFirstData("device_default", true);
            if (deviceInfo1 != null) {
                findViewById(R.id.ll_unlock).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_unlock).setVisibility(View.GONE);
            }
        }
        mHomeFragment.onAuthenticationFailed();
    }

    @Override
    public void onScanSuccess(String Msg) {
        // Hands the scanned text to the QR helper for processing.
        mScanQRHelper.ScanDoCode(Msg);
    }

    @Override
    public void onScanFaild() {
        ToastUtil.showLong(EllaMainActivity.this, "扫描失败！");
    }

    @Override
    public void onScanQrCode() {
        mScanQRHelper.scanQr();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the QR helper's permission helper.
        mScanQRHelper.getPermissionHelper().requestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Any DeviceInfo posted on EventBus closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeviceInfo deleteLockActivity) {

        LogUtil.i("AddScanActivity", "解除绑定设备 关闭 EllaActiviy");
        finish();


    }


}
