/*
 * Hosts a one-page user-permission screen whose toolbar menu wipes all passwords, fingerprints,
 * cards, faces or users from the default lock over Bluetooth. A menu choice is first checked
 * against the connection state. It is then confirmed in a dialog whose text depends on the current
 * user id, and finally sent as a command through the BLE helper while a loading dialog is shown.
 * The activity registers itself as a UI listener, so replies arrive in dispatchUiCallback. That
 * method filters them by payload and message type and passes the fourth error-code byte to
 * dispatchErrorCode, which prunes the local user and key tables to match and closes the loading
 * dialog.
 */
package com.smart.lock.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sytenia.smarthome.R;
import com.smart.lock.MainBaseActivity;
import com.smart.lock.ble.BleManagerHelper;
import com.smart.lock.ble.listener.UiListener;
import com.smart.lock.ble.message.Message;
import com.smart.lock.db.bean.DeviceInfo;
import com.smart.lock.db.bean.DeviceKey;
import com.smart.lock.db.bean.DeviceUser;
import com.smart.lock.db.dao.DeviceInfoDao;
import com.smart.lock.db.dao.DeviceKeyDao;
import com.smart.lock.db.dao.DeviceUserDao;
import com.smart.lock.entity.Device;
import com.smart.lock.ui.fragment.AdminFragment;
import com.smart.lock.ui.fragment.BaseFragment;
import com.smart.lock.ui.fragment.MemberFragment;
import com.smart.lock.ui.fragment.TempFragment;
import com.smart.lock.ui.fragment.UsersFragment;
import com.smart.lock.utils.DialogUtils;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.StringUtil;
import com.smart.lock.utils.UiUtil;
import com.smart.lock.widget.DialogFactory;
import com.smart.lock.widget.NoScrollViewPager;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户信息管理类
 */
public class UserManagerActivity2 extends MainBaseActivity implements View.OnClickListener,
        UiListener {
    private static final String TAG = UserManagerActivity2.class.getSimpleName();
    private boolean mDeleteMode = false;
    private ArrayList<BaseFragment> mUsersList;
    private ArrayList<String> mTitleList;
    private UserPagerAdapter mUserPagerAdapter;
    private NoScrollViewPager mUserPermissionVp;
    private Toolbar mUserSetTb;
    private TextView mTitleTv;
    private int mVpPosition = 0;
    /**
     * Default device row, loaded once in initData; its user id and feature flags decide the menu,
     * the tip texts, the command arguments and which local records survive a delete.
     */
    private DeviceInfo mDefaultDevice;
    /**
     * Latest device snapshot, replaced by each listener callback; its state gates the delete menu
     * items.
     */
    private Device mDevice;
    private BleManagerHelper mBleManagerHelper;
    /**
     * Shown while a delete command is outstanding; closed by a reply, a disconnect, a send failure
     * or the end of error dispatch.
     */
    private Dialog mLoadDialog;
    private DialogFactory mTipsDialog;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manager2);
        // Order matters: initData sets the adapter on the pager that initView looks up, and
        // initActionBar uses the toolbar and title view found there.
        initView();
        initData();
        initActionBar();
        initEvent();
        UiUtil.setStatusTitle(this);
        UiUtil.setTitleBar(mUserSetTb);
    }

    private void initView() {
        mUserPermissionVp = (NoScrollViewPager) findViewById(R.id.vp_user_manager);
        mUserSetTb = (Toolbar) findViewById(R.id.tool_title);
        mTitleTv = (TextView) findViewById(com.my.module.home.R.id.tv_title);
    }

    private void initData() {
        mTipsDialog = DialogFactory.getInstance(this);
        mHandler = new Handler();
        // The rest of the screen dereferences this row without a null check, so a default device
        // is expected to exist before this screen opens.
        mDefaultDevice = DeviceInfoDao.getInstance(this).queryFirstData("device_default", true);
        mBleManagerHelper = BleManagerHelper.getInstance(this);
        mDevice = Device.getInstance(this);
        // Paired with the removals in the back-navigation handler and in onDestroy.
        mBleManagerHelper.addUiListener(this);
        String loadStr = getString(R.string.data_loading);
        mLoadDialog = DialogUtils.createLoadingDialog(this, loadStr);
        mTitleList = new ArrayList<>();
        mTitleList.add(getString(R.string.permission_manager));
        mUsersList = new ArrayList<>();
        mUsersList.add(new UsersFragment());
        // The adapter reads mUsersList and mTitleList by the same index, so both lists must stay
        // the same length; here each holds one entry.
        mUserPagerAdapter = new UserPagerAdapter(getSupportFragmentManager());
        mUserPermissionVp.setAdapter(mUserPagerAdapter);
        mUserPermissionVp.setNoScroll(false);
    }

    private void initActionBar() {
        mTitleTv.setText(R.string.permission_manager);
        mUserSetTb.setNavigationIcon(R.mipmap.btn_back);
        mUserSetTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unregisters before finishing so BLE callbacks stop reaching a closing screen;
                // onDestroy removes it again.
                mBleManagerHelper.removeUiListener(UserManagerActivity2.this);
                finish();
            }
        });
        setSupportActionBar(mUserSetTb);
        // The framework title is hidden because mTitleTv already shows the screen title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Picks one of two menu layouts depending on whether the default device has face support
        // enabled.
        if (mDefaultDevice.isEnableFace()) {
            getMenuInflater().inflate(R.menu.user_manager_with_face_setting, menu);
        } else {
            getMenuInflater().inflate(R.menu.user_manager_with_nfc_setting, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any tip dialog still open is dismissed before a new menu choice is handled.
        if (mTipsDialog != null && mTipsDialog.isShowing()) {
            mTipsDialog.cancelDownLoadDialog();
        }

        int resId = item.getItemId();

        if (resId == android.R.id.home) {
            finish();
        } else if (resId == R.id.del_all_pwd || resId == R.id.del_all_fp
                || resId == R.id.del_all_card || resId == R.id.del_all_face
                || resId == R.id.del_all_user) {
            // 20: connected
            if (mDevice.getState() == Device.BLE_CONNECTED) {
                showTipsDialog(item);
            } else {
                showMessage(getString(R.string.disconnect_ble));
            }
        }

        return true;
    }

    private void showTipsDialog(MenuItem item) {
        // A fresh dialog factory is built for each confirmation when one already exists.
        if (mTipsDialog != null) {
            mTipsDialog = null;
            mTipsDialog = new DialogFactory(this);
        }

        // Fallback text: if the user id is neither 1 nor 2, every item shows this tip; for
        // example, user id 3 choosing del_all_fp still sees delete_all_psw_tips_1.
        String tip = getString(R.string.delete_all_psw_tips_1);

        int itemId = item.getItemId();
        if (itemId == R.id.del_all_pwd) {
            if (mDefaultDevice.getUserId() == 1) {
                tip = getString(R.string.delete_all_psw_tips_1);
            } else if (mDefaultDevice.getUserId() == 2) {
                tip = getString(R.string.delete_all_psw_tips_2);
            }
        } else if (itemId == R.id.del_all_fp) {
            if (mDefaultDevice.getUserId() == 1) {
                tip = getString(R.string.delete_all_fp_tips_1);
            } else if (mDefaultDevice.getUserId() == 2) {
                tip = getString(R.string.delete_all_fp_tips_2);
            }
        } else if (itemId == R.id.del_all_card) {
            if (mDefaultDevice.getUserId() == 1) {
                tip = getString(R.string.delete_all_nfc_tips_1);
            } else if (mDefaultDevice.getUserId() == 2) {
                tip = getString(R.string.delete_all_nfc_tips_2);
            }
        } else if (itemId == R.id.del_all_face) {
            if (mDefaultDevice.getUserId() == 1) {
                tip = getString(R.string.delete_all_face_tips_1);
            } else if (mDefaultDevice.getUserId() == 2) {
                tip = getString(R.string.delete_all_face_tips_2);
            }
        } else if (itemId == R.id.del_all_user) {
            if (mDefaultDevice.getUserId() == 1) {
                tip = getString(R.string.delete_all_users_tips_1);
            } else if (mDefaultDevice.getUserId() == 2) {
                tip = getString(R.string.delete_all_users_tips_2);
            }
        }

        mTipsDialog.getAlter(
                getString(R.string.friend_tip_title),
                tip)
                .setOkButtonText(
                        getString(com.my.module.home.R.string.confirm)).setDownloadCancelable(
                true)
                .setButtonVisible(2)
                .setOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipsDialog.cancelDownLoadDialog();
                        // Closing first means the loading dialog is never already on screen when
                        // it is shown again.
                        DialogUtils.closeDialog(mLoadDialog);
                        mLoadDialog.show();
                        if (item.getItemId() == R.id.del_all_pwd) {
                            // Command and arguments are fixed per menu item; each key-type wipe
                            // passes the current user id from the default device, while wiping all
                            // users uses sendCmd13 with no user id.
                            mBleManagerHelper.getBleCardService().sendCmd17((byte) 4,
                                    mDefaultDevice.getUserId(), (short) 10, (byte) 0);
                        } else if (item.getItemId() == R.id.del_all_fp) {
                            mBleManagerHelper.getBleCardService().sendCmd17((byte) 5,
                                    mDefaultDevice.getUserId(), (short) 10, (byte) 1);
                        } else if (item.getItemId() == R.id.del_all_card) {
                            mBleManagerHelper.getBleCardService().sendCmd17((byte) 6,
                                    mDefaultDevice.getUserId(), (short) 10, (byte) 2);
                        } else if (item.getItemId() == R.id.del_all_face) {
                            mBleManagerHelper.getBleCardService().sendCmd17((byte) 11,
                                    mDefaultDevice.getUserId(), (short) 10, (byte) 10);
                        } else if (item.getItemId() == R.id.del_all_user) {
                            mBleManagerHelper.getBleCardService().sendCmd13((byte) 3, (short) 10);
                        }
                    }
                }).setNoClick(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipsDialog.cancelDownLoadDialog();
                    }
                }).show();
    }

    protected void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener here covers exits that skip the toolbar back handler.
        mBleManagerHelper.removeUiListener(this);
    }

    /**
     * getItem hands back the fragments held in mUsersList rather than creating new ones, so
     * dispatchErrorCode can reach the live pages through this adapter.
     */
    private class UserPagerAdapter extends FragmentPagerAdapter {

        public UserPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            return mUsersList.get(position);
        }

        @Override
        public int getCount() {
            return mUsersList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {

    }

    private void initEvent() {

    }

    @Override
    public void addUserSuccess(Device device) {
    }

    @Override
    public void deviceStateChange(Device device, int state) {
        // On a disconnect no reply will come, so the loading dialog is closed here instead.
        mDevice = device;
        // 101: disconnected
        if (state == BleManagerHelper.STATE_DISCONNECTED) {
            DialogUtils.closeDialog(mLoadDialog);
            showMessage(getString(R.string.ble_disconnect));
        }
    }

    @Override
    public void dispatchUiCallback(Message message, Device mDevice, int status) {
        this.mDevice = mDevice;
        Bundle data = message.getData();
        LogUtil.d(TAG, "msg=" + message.getType());
        // The reply payload is read from the "serializable" key; it may be null.
        Serializable item = data.getSerializable("serializable");

        // DeviceUser, Short, DeviceKey and null payloads go on to the type check; any other
        // payload closes the loading dialog and ends handling.
        if (item instanceof DeviceUser || item instanceof Short ||
                item instanceof DeviceKey) {

        } else if (item != null) {
            DialogUtils.closeDialog(mLoadDialog);
            return;
        }

        // Only message type 30 is processed; other types return without closing the loading
        // dialog.
        if (message.getType() != 30) {
            LogUtil.e(TAG, "Message type : " + message.getType() + " can not be handler");
            return;
        }

        // Byte index 3 of the error-code array carries the result code; a null array leaves the
        // loading dialog open.
        byte[] errCode = message.getData().getByteArray("errCode");
        if (errCode != null) {
            dispatchErrorCode(errCode[3], item);
        }
    }

    @Override
    public void reConnectBle(Device device) {
        mDevice = device;
    }

    @Override
    public void scanDevFailed() {

    }

    @Override
    public void sendFailed(Message message) {
        // Exception codes 1 and 2 both close the loading dialog; any other code leaves it showing.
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
            default:
                break;
        }
    }

    /**
     * Maps the lock's result code to local database updates and toasts. Every case ends with
     * break, so the loading dialog is closed after each outcome, including unknown codes.
     */
    private void dispatchErrorCode(byte errCode, Serializable item) {
        switch (errCode) {
            // Code 10 prunes stored keys of the payload's key type for every user of the default
            // device except the current user and user 1, without a toast; code 19 does the same
            // and then reports success.
            case 10:
                if (item instanceof DeviceKey) {
                    DeviceKey deviceKey = (DeviceKey) item;
                    // Pruning is skipped when the default device has no node id.
                    if (StringUtil.checkNotNull(mDefaultDevice.getDeviceNodeId())) {
                        for (DeviceUser user : DeviceUserDao.getInstance(this)
                                .queryDeviceUsers(mDefaultDevice.getDeviceNodeId())) {
                            if (user.getUserId() != mDefaultDevice.getUserId() &&
                                    user.getUserId() != 1) {
                                DeviceKeyDao.getInstance(this)
                                        .deleteUserKey(Short.valueOf(user.getUserId()),
                                                user.getDevNodeId(), Byte.valueOf(deviceKey.getKeyType()));
                            }
                        }
                    }
                }
                break;
            case 37:
                showMessage(getResources().getString(R.string.device_busy));
                break;
            case 19:
                if (item instanceof DeviceKey) {
                    DeviceKey deviceKey = (DeviceKey) item;
                    if (StringUtil.checkNotNull(mDefaultDevice.getDeviceNodeId())) {
                        for (DeviceUser user : DeviceUserDao.getInstance(this)
                                .queryDeviceUsers(mDefaultDevice.getDeviceNodeId())) {
                            if (user.getUserId() != mDefaultDevice.getUserId() &&
                                    user.getUserId() != 1) {
                                DeviceKeyDao.getInstance(this)
                                        .deleteUserKey(Short.valueOf(user.getUserId()),
                                                user.getDevNodeId(), Byte.valueOf(deviceKey.getKeyType()));
                            }
                        }
                    }
                    showMessage(getString(R.string.delete_key_success));
                }
                break;
            // Codes 20, 35 and 56 all report that key deletion failed.
            case 20:
                showMessage(getString(R.string.delete_key_failed));
                break;
            case 35:
                showMessage(getString(R.string.delete_key_failed));
                break;
            case 56:
                showMessage(getString(R.string.delete_key_failed));
                break;
            case 17:
                // Code 17 means the user wipe succeeded. For example, with the switch off and
                // current user id 5, a user 3 row and its keys are removed, while users 1 and 5
                // stay.
                for (DeviceUser user : DeviceUserDao.getInstance(this)
                        .queryDeviceUsers(mDefaultDevice.getDeviceNodeId())) {
                    // With the privilege switch on, the current user and users with permission 1 are
                    // kept; with it off, the current user and user 1 are kept.
                    if (mDefaultDevice.isEnablePrivilegeSwitch()) {
                        if (user.getUserId() != mDefaultDevice.getUserId() && user.getUserPermission() != 1) {
                            DeviceUserDao.getInstance(this).delete(user);
                            // Uses the overload without a key type, unlike the key-wipe cases.
                            DeviceKeyDao.getInstance(this).deleteUserKey(Short.valueOf(user.getUserId()), user.getDevNodeId());
                        }
                    } else {
                        if (user.getUserId() != mDefaultDevice.getUserId() && user.getUserId() != 1) {
                            DeviceUserDao.getInstance(this).delete(user);
                            DeviceKeyDao.getInstance(this).deleteUserKey(Short.valueOf(user.getUserId()), user.getDevNodeId());
                        }
                    }
                }

                // Each page is refreshed so its list reflects the pruned tables; with the current
                // setup this is the single UsersFragment.
                for (int i = 0; i < mUsersList.size(); i++) {
                    BaseFragment fragment = mUserPagerAdapter.getItem(i);
                    if (fragment instanceof AdminFragment) {
                        ((AdminFragment) fragment).refreshView();
                    } else if (fragment instanceof MemberFragment) {
                        ((MemberFragment) fragment).refreshView();
                    } else if (fragment instanceof TempFragment) {
                        ((TempFragment) fragment).refreshView();
                    } else if (fragment instanceof UsersFragment) {
                        ((UsersFragment) fragment).refreshView();
                    }
                }

                showMessage(getString(R.string.delete_users_success));
                break;
            // Code 18 reports that deleting users failed.
            case 18:
                showMessage(getString(R.string.delete_users_failed));
                break;
            default:
                break;
        }
        DialogUtils.closeDialog(mLoadDialog);
    }
}
