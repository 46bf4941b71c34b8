/*
 * Drives adding a device by QR code: the activity gets camera access, shows a scanner fragment or
 * takes a typed serial, and sends each decoded string through decodePic. For products matched by
 * hasJXDevices, the string is Base64-decoded and decrypted into a cell code that is returned to
 * the caller. Strings accepted by ScanQRHelper open LockDetectingActivity, and that screen's
 * result is saved to the local lock database and bound on the server. Any other string is treated
 * as a camera serial: the Business singleton checks who owns it and whether it is online, and the
 * device is then bound or sent to Wi-Fi setup. The pk, hyProductKey and platform values from the
 * launching intent are shared by these branches.
 */
package com.belderix.sytenia.aep.living.page.AddDevice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceBindInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ExternalTokenInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.sytenia.smarthome.zl_bg_project.views.activitys.JxWifiConfigActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.lechange.demo.business.Business;
import com.lechange.opensdk.api.bean.CheckDeviceBindOrNot;
import com.lechange.opensdk.api.bean.DeviceOnline;
import com.belderix.sytenia.aep.living.lechange.view.LechangeWifiConfigActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.NewNetEthernetActivity;
import com.belderix.sytenia.aep.living.secretutils.AESUtil;
import com.belderix.sytenia.aep.living.utils.PlatformTokenCallBack;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogUtils;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.ruffian.library.RTextView;
import com.smart.lock.db.bean.DeviceInfo;
import com.smart.lock.db.dao.DeviceInfoDao;
import com.smart.lock.scan.OnMyDecodeOverListener;
import com.smart.lock.scan.ScanFragment;
import com.smart.lock.scan.ScanQRHelper;
import com.smart.lock.scan.ScanQRResultInterface;
import com.smart.lock.ui.LockDetectingActivity;
import com.smart.lock.utils.DB_Utils;
import com.smart.lock.utils.StringUtil;
import com.smart.lock.utils.ToastUtil;
import com.smart.lock.utils.UploadLockDb;

import java.io.Serializable;
import java.util.List;

import library.common.other.SharedPrefsUtil;
import library.common.util.RetryWithTime;
import library.common.view.loadingDialog.LoadingAlert;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;

/**
 * Listens for clicks on the serial confirm button and implements ScanQRResultInterface, but the
 * scan results that drive the add flow arrive through MyOnDecodeOverListener instead.
 */
public class AddScanActivity extends FragmentActivity implements View.OnClickListener, ScanQRResultInterface {
    private static final String TAG = "ScanActivity";
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult
     * before the scanner is built.
     */
    private static final int REQUEST_CAMERA = 1;
    private static String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};
    private String pk;//原产品key
    /**
     * Created with the activity on the main thread, so runnables posted to it, such as the toasts
     * below, run on that thread; onDestroy clears them all.
     */
    private Handler mHandler = new Handler();
    private RelativeLayout input_text_rl;

    private RTextView snComfirButton;
    private EditText etDeviceSN; // 设备二维码下面的序列号
    private String hyProductKey; //产品key
    /**
     * Read in initData with a default of 5 when the extra is absent; sent as a string in the bind
     * body and forwarded to the Wi-Fi setup screen.
     */
    private int platform;// 平台编号
    public SweetAlertDialogUtils mSweetAlertDialogUtils;
    /**
     * Built in initview with a null second argument; decodePic uses its ScanDoCode result to
     * choose the lock branch over the camera branch for non-JX products.
     */
    private ScanQRHelper mScanQRHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, " ScanFragment AddScanActivity");
        setContentView(R.layout.scan_activity);
        mSweetAlertDialogUtils = new SweetAlertDialogUtils(this);

        // initview must run before initData: it looks up input_text_rl and makes it visible, and
        // initData may then hide it for lock products.
        initview();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the scanner appears once the user grants access in system
        // settings and comes back; initFragment copes with a fragment that already exists.
        checkCameraPermission();
    }

    private void checkCameraPermission() {
        int permission_access_fine = ContextCompat.checkSelfPermission(AddScanActivity.this,
                Manifest.permission.CAMERA);

        LogUtils.e(TAG, "permission_access_fine : " + permission_access_fine
        );

        // When access is missing on API 23 and up, the request is made and the answer arrives in
        // onRequestPermissionsResult, which builds the scanner only on a grant.
        if (permission_access_fine != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                LogUtils.i(TAG, "requestCode : " + Build.VERSION.SDK_INT);
                requestPermissions(PERMISSIONS_CAMERA, REQUEST_CAMERA);

            }
        } else {
            initFragment();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        LogUtils.e(TAG, "requestCode : " + requestCode);
        if (requestCode == REQUEST_CAMERA) {
            //判断用户是否允许权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initFragment();
            } else {
                // The refusal toast is posted through mHandler, so it is dropped if the activity
                // is destroyed first.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtils.showShortToast(AddScanActivity.this, "您拒绝了授权,导致应用无法正常使用扫一扫，可以在系统设置中开启相机权限");
                    }
                });
            }
        }
    }

    /**
     * 初始化
     */
    private void initFragment() {
        LogUtils.i(TAG, "initFragment");
        // 初始化Fragment
        // A scanner already shown is kept and only given a new callback, as the callback is
        // one-shot.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.scan_fragment);
        if (shown instanceof ScanFragment) {
            ((ScanFragment) shown).setAnalyzeCallback(new MyOnDecodeOverListener());
            return;
        }
        ScanFragment scanFragment = new ScanFragment();
        scanFragment.setAnalyzeCallback(new MyOnDecodeOverListener());
        // 显示Fragment到Id为scan_fragment的布局中
        getSupportFragmentManager().beginTransaction().add(R.id.scan_fragment, scanFragment).commitNow();
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        // getExtras is used without a null check, so the launching intent must carry extras;
        // productKey and hyProductKey may be absent and then stay null.
        pk = extras.getString("productKey");
        hyProductKey = extras.getString("hyProductKey");
        // 如果原产品key中有门锁，则扫描二维码区域的  “输入序列号” 绑定时不显示
        if (!TextUtils.isEmpty(pk)) {
            // Hides the serial entry row only when pk is non-empty and hasLockDevices accepts it;
            // otherwise the row stays visible as set in initview.
            if (NewNetEthernetActivity.hasLockDevices(pk)) {
                if (input_text_rl != null) {
                    input_text_rl.setVisibility(View.GONE);
                }
            }
        }
        platform = extras.getInt("platform", 5);

    }

    private void initview() {
        mScanQRHelper = new ScanQRHelper(this,null);

        input_text_rl = (RelativeLayout) findViewById(R.id.input_text_rl);
        input_text_rl.setVisibility(View.VISIBLE);
        etDeviceSN = (EditText) this.findViewById(R.id.etDeviceSN);
        snComfirButton = (RTextView) this.findViewById(R.id.snComfirButton);
        snComfirButton.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.snComfirButton:
                inputSNComfirm();
                break;
            default:
                break;
        }
    }

    /**
     * 输入序列号确认
     */
    private void inputSNComfirm() {
        // Any non-empty text, even spaces only, takes the same decodePic path as a scanned code,
        // so typed serials follow the same branches.
        String editDeviceSN = etDeviceSN.getText().toString();
        if (editDeviceSN.length() > 0) {
            decodePic(editDeviceSN);
        } else {
            BaseUtils.showShortToast(this, "序列号不能为空");
        }
    }

    // activity销毁时取消handler中的消息
    @Override
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /*
     * 获取二维码上设备信息并赋值
     * */
    private void decodePic(String resultString) {

        // The branch is chosen by product: JX products expect the encrypted cell-code format, and
        // all others try the lock format and then the camera serial format.
        if (NewNetEthernetActivity.hasJXDevices(pk)) {
            try {
                // The text is Base64-decoded without line wrapping and then decrypted; an
                // exception from either step lands in the outer catch, which shows a toast and
                // closes the activity.
                byte[] decryptedBytes = AESUtil.decryptJX("YOUR_JX_QR_AES_KEY", Base64.decode(resultString, Base64.NO_WRAP));

                if (null != decryptedBytes) {
                    try {
                        String decoded = new String(decryptedBytes, "US-ASCII");

                        // Example: decoded text "a=CommunityInfo;b=X1" splits into two pairs,
                        // split1[1] is "CommunityInfo" and split2[1] gives cell code "X1"; pairs
                        // after the second are ignored.
                        String[] pairs = decoded.split(";");
                        if (pairs.length >= 2 ) {
                            String firstPair = pairs[0];
                            String secondPair = pairs[1];
                            String[] split1 = firstPair.split("=");
                            String[] split2 = secondPair.split("=");
                            if (split1.length == 2 && split2.length == 2) {
                                if (split1[1].equals("CommunityInfo")) {
                                    if (!split2[1].equals("")) {
                                        String cell_code = split2[1];
                                        LogUtils.i(TAG, "CELL_CODE:" + cell_code);

                                        Intent data = new Intent();
                                        data.putExtra(JxWifiConfigActivity.JXWIFICONFIG_QR, cell_code);

                                        // The caller receives the cell code under JXWIFICONFIG_QR
                                        // with JXWIFICONFIG_resultCode, and this activity closes
                                        // at once.
                                        setResult(JxWifiConfigActivity.JXWIFICONFIG_resultCode, data);
                                        finish();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(this, getString(R.string.plz_scan_correct_qr), Toast.LENGTH_LONG);
                        finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(this, getString(R.string.plz_scan_correct_qr), Toast.LENGTH_LONG);
                finish();
            }
        } else {
            if (mScanQRHelper.ScanDoCode(resultString)) {
                LogUtils.i(TAG, "添加门锁");
                // 拆分二维码内容
                LogUtils.e(TAG, "content = " + resultString);
                // Example: three comma-separated fields of 18, 12 and 15 characters pass the check
                // below; "A,B" gives two fields and ends in a toast and finish.
                String[] splitI = resultString.split(",");

                if (splitI.length == 3) {
                    String nodeSn = "";
                    String mNodeId = "";
                    String omac = "";
                    nodeSn = splitI[0];
                    omac = splitI[1];
                    mNodeId = splitI[2];

                    //限定 二维码内容 规则 : 18位接收器序列号，12位蓝牙MAC，15位开关体mac
                    if (nodeSn.length() == 18
                            && omac.length() == 12
                            && mNodeId.length() == 15) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bleMac", omac);
                        bundle.putString("nodeSn", nodeSn);
                        bundle.putString("nodeId", mNodeId);

                        LogUtils.i(TAG, "mac = " + omac + "\n sn = " + nodeSn + "\nmNodeId = " + mNodeId);

                        bundle.putByte("bleConnectType", (byte) 0x00);
                        //区分扫一扫添加 和 无线配网添加
                        Intent mIntent = new Intent();
                        LogUtils.i(TAG, "LockDetectingActivity", "--- ---- --- ---- --- AddScanActivity startActivity LockDetectingActivity.class ");

                        // Stores pk and the MAC, as converted by StringUtil.getMacAdrL, through
                        // DB_Utils before the detection screen starts; the DB name is logged right
                        // after they are set.
                        DB_Utils.setProductkey_Mac(this, pk, StringUtil.getMacAdrL(omac));
                        LogUtils.e(TAG, "扫描设备时，获取DB 名称 DB_NAME ： " + DB_Utils.getDB_Name(this));


                        mIntent.setClass(this, LockDetectingActivity.class);
                        mIntent.putExtras(bundle);
                        // The detection outcome comes back in onActivityResult, which matches it
                        // by LockDetectRequestCode and LockDetectResultCode.
                        startActivityForResult(mIntent, LockDetectingActivity.LockDetectRequestCode);
                    } else {
                        ToastUtil.show(this, getString(R.string.plz_scan_correct_qr), Toast.LENGTH_LONG);
                        finish();
                    }
                } else {
                    ToastUtil.show(this, getString(R.string.plz_scan_correct_qr), Toast.LENGTH_LONG);
                    finish();
                }

            } else {

                //获取第三方token
                UserDeviceServer.getInstance().getOtherPlatformToken("3", new PlatformTokenCallBack() {
                    @Override
                    public void getPlatformTokenSuccess(String message, ExternalTokenInfo bean) {
                        //判断是否有token
                        if (bean == null || TextUtils.isEmpty(bean.token)) {
                            // Without a non-empty token the serial is never checked, so nothing
                            // more happens for this scan and the activity stays open.
                            return;
                        }
                        String token = bean.token;
                        LogUtils.i(TAG, "AddScanA 网络中 获取第三方token 成功");
                        SharedPrefsUtil.getInstance().putValue("share_data", "lechangetoken", token);


                    // Runs only after the token has been written to preferences, so the ownership
                    // check follows a stored token.
                    checkOnBindandremind(resultString);

                    }
                });

            }
        }
    }

    //检查设备是否已被绑定
    public void checkOnBindandremind(final String sn) {
        // The dialog is shown through runOnUiThread, so this method works whichever thread calls
        // it, including the token callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_loaddialog("处理中...");
            }
        });

        // The Handler is bound to the main looper, so the result is handled on the UI thread;
        // msg.what 0 means success, and msg.obj is a Business.RetObject whose resp is cast to the
        // bind-check response.
        Business.getInstance().checkBindOrNot(sn, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                LogUtils.i(TAG, " msg ： " + msg);

                Business.RetObject ro = (Business.RetObject) msg.obj;
                if (msg.what == 0) {
                    dis_miss_loaddialog();
                    CheckDeviceBindOrNot.Response resp = (CheckDeviceBindOrNot.Response) ro.resp;

                    // There are three outcomes: an unbound device goes on to the online check, a
                    // device bound to this account goes straight to the server bind, and a device
                    // bound to someone else gets a toast and the activity closes.
                    if (!resp.data.isBind) {
                        deviceNotBind(sn); //未被绑定
                    } else {
                        if (resp.data.isBind && resp.data.isMine) {
                            BaseUtils.showShortToast(AddScanActivity.this, "您已绑定该设备");
                            toBindDevice(sn); //已经绑定
                        } else {
                            BaseUtils.showShortToast(AddScanActivity.this, "该设备已被其他人绑定");
                            finish();
                        }
                    }

                } else {
                    dis_miss_loaddialog();
                    BaseUtils.showShortToast(AddScanActivity.this, ro.mMsg);
                    finish();
                }
            }

        }, AddScanActivity.this);
    }

    private void deviceNotBind(final String deviceSN) {
        // Every outcome other than success with onLine equal to "1" leads to Wi-Fi setup,
        // including code -1000 and any other error code.
        Business.getInstance().checkOnline(deviceSN, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {

                Business.RetObject ro = (Business.RetObject) msg.obj;
                switch (msg.what) {
                    case 0:
                        DeviceOnline.Response resp = (DeviceOnline.Response) ro.resp;
                        // onLine is compared as a string, so only the exact value "1" counts as
                        // online and goes on to bindDevice.
                        if (resp.data.onLine.equals("1")) {
                            bindDevice(deviceSN);
                        } else {
                            toWifiConfig(deviceSN);
                        }

                        break;
                    case -1000:
                        // 设备不存在
                        toWifiConfig(deviceSN);
                        break;
                    default:
                        toWifiConfig(deviceSN);
                        break;
                }
            }

        }, AddScanActivity.this);
    }

    /*
     * 跳转乐橙配网页面
     * */
    private void toWifiConfig(String deviceSN) {
        // Passes the same pk, hyProductKey, platform and scanned serial to the setup screen, then
        // finishes this activity so going back skips the scanner.
        Intent intent = new Intent(this, LechangeWifiConfigActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productKey", pk);
        bundle.putString("hyProductKey", hyProductKey);
        bundle.putInt("platform", platform);
        bundle.putString("deviceSN", deviceSN);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /*
     * 绑定存在流程
     * */
    private void toBindDevice(final String deviceSN) {
        // This dialog stays up until the bind request reaches onNext or doError, and both of them
        // close it.
        show_loaddialog("设备已配网，绑定中...");

        // The bind body uses the serial both as the device id and as the nickname, with bindType
        // "1"; for locks coming from onActivityResult, the serial is the lock's BLE MAC.
        String deviceSN_ =deviceSN;
        String pk_ = pk;
        String platform_ = String.valueOf(platform);
        String bindType_ = "1";
        String nickName_ = deviceSN;

        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .sysDeviceBind(new DeviceBindBody(deviceSN_, hyProductKey, pk_, platform_, bindType_, nickName_))
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<DeviceBindInfo>() {
                    @Override
                    public void onNext(DeviceBindInfo bindInfo) {
                        LogUtils.i(TAG, "bindDevice success: ");
                        dis_miss_loaddialog();
                        showBindSuccess();
                        // After the success dialog is shown, the local lock database is uploaded
                        // through UploadLockDb; the activity closes only when the user confirms
                        // the dialog.
                        updateLoadLockDb();
                    }

                    @Override
                    protected void doError(Throwable e) {
                        // handleException turns the raw throwable into an RxException whose
                        // message is logged and shown in the failure toast.
                        RxException rxException = RxExceptionHandler.handleException(e);
                        LogUtils.i(TAG, "bindDevice getCode : " + rxException.getCode()
                                + " getMessage : " + rxException.getMessage());
                        dis_miss_loaddialog();
                        BaseUtils.showShortToast(getApplicationContext(), "绑定失败：" + rxException.getMessage());
                        finish();
                    }
                });

    }

    private void updateLoadLockDb() {
        UploadLockDb.getInstance().updateLoadLockDb(AddScanActivity.this);
    }

    public void show_loaddialog(String msg) {
        LoadingAlert.getInstance().showDialogSafety(AddScanActivity.this, msg);
    }

    public void dis_miss_loaddialog() {
        LoadingAlert.getInstance().closeDialogSafety(AddScanActivity.this);
    }


    private void bindDevice(final String deviceSN) {
        // On success the server bind through toBindDevice follows; on failure a dialog shows
        // ro.mMsg, and confirming it closes this activity and, if its static reference is set,
        // NewAddDeviceActivity.
        Business.getInstance().bindDevice(deviceSN, "", new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Business.RetObject ro = (Business.RetObject) msg.obj;
                if (msg.what == 0) {
                    toBindDevice(deviceSN);

                    LogUtils.i(TAG, "bind camera success：" + ro.mMsg);
                } else {
                    // The null check guards the failure dialog only; showBindSuccess calls
                    // mSweetAlertDialogUtils directly and relies on onCreate having created it.
                    if (mSweetAlertDialogUtils != null)
                        mSweetAlertDialogUtils.choose_dialog_pub(
                                "error",
                                "绑定失败",
                                ro.mMsg,
                                "确认", null,
                                new SweetAlertDialogCallback() {
                                    @Override
                                    public void click_confirm() {
                                        if (NewAddDeviceActivity.activity != null) {
                                            NewAddDeviceActivity.activity.finish();
                                        }
                                        finish();
                                    }

                                    @Override
                                    public void click_cancel() {

                                    }
                                });
                    LogUtils.i(TAG, ro.mMsg);
                }
            }
        }, AddScanActivity.this);
    }

    /**
     * 绑定成功
     */

    private void showBindSuccess() {
        // Confirming closes this activity and the add-device screen through its static reference
        // when that is set; the cancel callback does nothing, and no cancel text is passed.
        mSweetAlertDialogUtils.choose_dialog_pub(
                "success",
                "绑定成功",
                "请到主界面查看设备状态",
                "确认", null,
                new SweetAlertDialogCallback() {
                    @Override
                    public void click_confirm() {
                        if (NewAddDeviceActivity.activity != null) {
                            NewAddDeviceActivity.activity.finish();
                        }
                        finish();
                    }

                    @Override
                    public void click_cancel() {

                    }
                });
    }

    /*
     * LockDetectingActivity 中给予返回值 , 并回调
     * data: 传过来的数据对象
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detection result code is handled; any other result leaves this activity open on
        // the scanner.
        if (requestCode == LockDetectingActivity.LockDetectRequestCode && resultCode == LockDetectingActivity.LockDetectResultCode) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Serializable serializable1 = bundle.getSerializable(LockDetectingActivity.AddDetectDevice);
                    Serializable serializable2 = bundle.getSerializable(LockDetectingActivity.LockDetectDevice);

                    // The AddDetectDevice entry is saved locally: it is inserted when queryAll
                    // returns an empty list, and otherwise passed to updateDeviceInfo, including
                    // when queryAll returns null.
                    if (serializable1 instanceof DeviceInfo) {
                        DeviceInfo detectDevice = (DeviceInfo) serializable1;
                        LogUtils.i(TAG, "DB_NAME 蓝牙门锁添加数据库 成功 ：" + detectDevice.toString());
                        List<DeviceInfo> deviceInfoList = DeviceInfoDao.getInstance(AddScanActivity.this).queryAll();

                        if (deviceInfoList != null) {
                            if (deviceInfoList.size() == 0) {
                                DeviceInfoDao.getInstance(AddScanActivity.this).insert(detectDevice);
                            } else {
                                DeviceInfoDao.getInstance(AddScanActivity.this).updateDeviceInfo(detectDevice);
                            }

                        } else {
                            DeviceInfoDao.getInstance(AddScanActivity.this).updateDeviceInfo(detectDevice);
                        }
                        DeviceInfoDao.getInstance(AddScanActivity.this).queryAll();
                    }

                    // The LockDetectDevice entry starts the server bind with its BLE MAC as the
                    // serial; when both entries are present, the local save above happens first.
                    if (serializable2 instanceof DeviceInfo) {
                        DeviceInfo detectDevice = (DeviceInfo) serializable2;
                        LogUtils.i(TAG, "蓝牙门锁添加成功 ：" + detectDevice.toString());

                        toBindDevice(detectDevice.getBleMac());//蓝牙mac
                    }

                }

            }
        }
    }


    @Override
    public void onAuthenticationSuccess(DeviceInfo detectDevice) {
        LogUtils.e("ScanActivity", "添加门锁成功 onAuthenticationSuccess");
    }

    @Override
    public void onAuthenticationFailed() {
        LogUtils.i("ScanActivity", "添加门锁失败 onAuthenticationFailed");
    }

    @Override
    public void onScanSuccess(String result) {

    }

    @Override
    public void onScanFaild() {

    }

    /**
     * A new instance is created in initFragment each time the scanner is set up or refreshed; both
     * success callbacks hand the decoded text to decodePic.
     */
    class MyOnDecodeOverListener implements OnMyDecodeOverListener {

        @Override
        public void onDecodeSucessFormPic(String result) {
            //异步线程解码成功（相册）并返回结果
            LogUtils.i(TAG, "from pic" + result);
            decodePic(result);
        }

        @Override
        public void onDecodeSucess(String result) {
            //异步线程解码成功（相机）并返回结果
            LogUtils.i(TAG, "from cam" + result);
            decodePic(result);
        }

        @Override
        public void onDecodeFailFromPic() {
            // The toast is posted through mHandler so that it runs on the main thread even though
            // decoding happens on a worker thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    BaseUtils.showShortToast(getApplicationContext(), "该图片未发现二维码信息!");
                }
            });
            LogUtils.i(TAG, "该图片未发现二维码信息");
            //异步线程解码失败（相册）
        }

        @Override
        public void onDecodeFail() {
            // A camera decode failure only logs, with no toast, unlike the failure for a picture
            // from the gallery.
            LogUtils.i(TAG, "onDecodeFail");
            //异步线程解码失败（相机）.
        }
    }


}
