/*
 * Shows one of two door-opening views, a QR view or a Bluetooth device view, inside a single
 * container, and drives each through the presenter. Picking a radio button records the mode in
 * rpEnums and calls addQRView or addBlueToothView. Each of these clears the container, attaches
 * its view and asks the presenter for data behind a loading dialog. Results come back as events in
 * onHandleMessage, keyed by actionTag, which push the QR string, floor list or device list into
 * the views. endRefresh then closes the dialog. onRetryClick replays whichever mode rpEnums holds,
 * so it serves as both the first load and the retry path.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.BluetoothListInfoLiving;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetAvailableInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetStaffQrCodeInfo;
import com.sytenia.smarthome.zl_bg_project.contract.ISmartOpenDoorsContract;
import com.sytenia.smarthome.zl_bg_project.presenters.SmartOpenDoorsPresenter;
import com.sytenia.smarthome.zl_bg_project.widgets.BluetoothView;
import com.sytenia.smarthome.zl_bg_project.widgets.QRView;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.CommonDialogUtils;
import library.common.util.entity.DialogBean;
import library.common.view.loadingDialog.LoadingAlert;
import library.net.retrofit.entity.GetLiftTerminalInfo;

public class SmartOpenDoorsActivity extends BaseFragmentActivity<SmartOpenDoorsPresenter> implements BluetoothView.OnDialogShowListener, ISmartOpenDoorsContract.IView {
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;

    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    private BluetoothView mBluetoothView;
    private QRView mQRView;
    private CommonDialogUtils dialogUtils;

    /**
     * Starts as QR, so the onRetryClick call in initView shows the QR view first; only the radio
     * listener changes it afterwards.
     */
    private SmartOpenDoors rpEnums = SmartOpenDoors.QR;

    @Override
    protected void initView() {
        initLoadSerView(mLinearLayout);
        // Both views are built once and reused: switching modes only detaches one and attaches the
        // other, so each keeps its own state across switches.
        mBluetoothView = new BluetoothView(mContext);
        mQRView = new QRView(mContext);

        initRadioGroup();
        // Must run after both views exist, because addQRView and addBlueToothView do nothing when
        // their view is null.
        onRetryClick();
    }

    @Override
    protected void setListener() {
        super.setListener();
        if (mQRView != null) {
            mQRView.setOnQRClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the QR view reloads the current mode, which in QR mode requests a
                    // fresh code.
                    onRetryClick();
                }
            });
        }
        if (mBluetoothView != null) {
            mBluetoothView.setOnBluetoothClickListener(new BluetoothView.BluetoothViewClick() {
                @Override
                public void OnBluetoothViewClick(Object item) {
                    // Only device beans start a connection; any other item type is ignored. The
                    // presenter returns the same bean as event.data2 with the terminal-list
                    // result, and onHandleMessage connects to it there.
                    if (item instanceof GetAvailableInfo.ArrayBean) {
                        GetAvailableInfo.ArrayBean bean = (GetAvailableInfo.ArrayBean) item;
                        LogPlus.i("点击对应按钮，开始连接 1");
                        LogPlus.i("点击对应按钮，开始连接 2");
                        OnDialogShow("连接中...");
                        mPresenter.getTerminalListLiving(bean);
                    }
                }

                @Override
                public void reGetBlueToothList() {
                    // If the adapter is off, this call only asks to enable it and returns, so no
                    // scan starts; a later tap is needed to reach the location check and the scan.
                    BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
                    BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
                    if (mBluetoothAdapter != null) {
                        if (!mBluetoothAdapter.isEnabled()) {
                            mBluetoothAdapter.enable();
                            return;
                        }
                    }
                    if (!isLocServiceEnable(SmartOpenDoorsActivity.this)) {
                        new AlertDialog.Builder(SmartOpenDoorsActivity.this).setTitle("提示")
                                .setMessage("请打开定位权限后使用")
                                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //转到系统设置页
                                        Intent iccustomservice = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivity(iccustomservice);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null).show();
                        return;
                    } else {
                        // The device list is fetched only while the view holds none, so repeated
                        // taps don't reload it, but the scan below restarts on every call that
                        // passes the location check.
                        if (mPresenter != null && mBluetoothView.getBleDevices().size() <= 0) {
                            LogPlus.i(" 获取蓝牙数据中...");
                            OnDialogShow("获取蓝牙数据中...");
                            mPresenter.getBluetoothListLiving();
                        }
                        startScanService(); // 开始扫描蓝牙
                    }
                }
            });
            mBluetoothView.setOnDialogShowListener(this);
        }
    }

    public void startScanService() {
        if (mBluetoothView != null) {
            LogPlus.i(" startScanService...");
            mBluetoothView.onStartScanSevices();
        }
    }

    private void initRadioGroup() {
        if (mRadioGroup == null) return;
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Both branches end with rpEnums set to the chosen mode, which is what onRetryClick
            // later replays.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mQRRadio) {
                    mRadioGroup.check(R.id.mQRRadio);
                    rpEnums = SmartOpenDoors.QR;
                    LogPlus.i(" mQRRadio ");
                    addQRView();
                }
                if (checkedId ==  R.id.mBluetoothRadio) {
                    addBlueToothView();
                    mRadioGroup.check(R.id.mBluetoothRadio);
                    rpEnums = SmartOpenDoors.BLUETOOTH;
                    LogPlus.i(" mBluetoothRadio ");
                }
            }
        });
    }

    @Override
    public void addQRView() {
        if (mContext == null) return;
        if (mLinearLayout != null && mQRView != null) {
            mLinearLayout.removeAllViews();
            mLinearLayout.addView(mQRView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if (mPresenter != null) {
                mPresenter.getQRCodeLiving();
            }
        }
        if (mBluetoothView != null) {
            OnDialogShow("获取数据中...");
            mBluetoothView.onDestoryBluetooth();
            mBluetoothView.noBlueTooth();
        }
    }

    @Override
    protected void onDestroy() {
        if (mBluetoothView != null) {
            mBluetoothView.onDestoryBluetooth();
        }
        super.onDestroy();
    }

    @Override
    public void OnDialogShow(String obj) {
        LogPlus.i(" show_loaddialog OnDialogShow  obj ： " + obj);
        show_loaddialog(obj);
    }


    @Override
    public void OnDissmissDialog(String str) {
        LogPlus.i(" show_loaddialog OnDissmissDialog  str : " + str);
        dis_miss_loaddialog();
        showToast(str);
    }

    @Override
    public void OnShowFinishDialog(List<Integer> floorsList) {
        // Sorting happens in place on the caller's list. The LinkedHashSet then drops repeats in
        // sorted order, for example [5, 3, 5, 1] becomes [1, 3, 5] and is shown as the text "[1,
        // 3, 5]".
        Collections.sort(floorsList);
        LinkedHashSet<Integer> set = new LinkedHashSet<>(floorsList);
        ArrayList<Integer> listWithoutDuplicates = new ArrayList<>(set);
        Map<String, Integer> bindMap = new HashMap<>();
        bindMap.put("可去楼层", R.id.mTitleText);
        // The map runs from text to view id, so the list's string form is the key and resultText
        // is the value it fills.
        bindMap.put(listWithoutDuplicates + "", R.id.resultText);
        dialogUtils = new CommonDialogUtils.Builder()
                .setActivity(this)
                .setTextViewBinder(bindMap)
                .setCallback(new CommonDialogUtils.IOnAlertCallback() {
                    @Override
                    public void onOk(DialogBean dialogBean) {
                    }

                    @Override
                    public void onCancel() {
                    }
                }).build();

        dialogUtils.showResultDialog();
    }



    @Override
    public void addBlueToothView() {
        LogPlus.i("定位权限已打开");
        if (mContext == null) return;
        if (mLinearLayout != null && mBluetoothView != null) {
            mLinearLayout.removeAllViews();
            mLinearLayout.addView(mBluetoothView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if (mPresenter != null) {
                OnDialogShow("获取蓝牙数据中...");
                mPresenter.getBluetoothListLiving();
            }
        } else {
            return;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                // Enabling returns at once without scanning; the scan waits for a later retry or a
                // tap on the Bluetooth view.
                mBluetoothAdapter.enable();
                return;
            }
        }
        if (!isLocServiceEnable(SmartOpenDoorsActivity.this)) {
            new AlertDialog.Builder(SmartOpenDoorsActivity.this).setTitle("提示")
                    .setMessage("请打开定位权限后使用")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //转到系统设置页
                            Intent iccustomservice = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(iccustomservice);
                        }
                    })
                    .setNegativeButton(R.string.cancel, null).show();
            return;
        } else {
            startScanService(); // 开始扫描蓝牙
        }

    }

    @Override
    protected void onRetryClick() {
        // The default branch is only there for completeness: the enum has just QR and BLUETOOTH.
        switch (rpEnums) {
            case QR:
                addQRView();
                break;
            case BLUETOOTH:
                addBlueToothView();
                break;
            default:
                break;
        }
    }


    /**
     * The GPS provider state is only logged. The result depends solely on isLocationEnabled, so
     * location switched on through network providers alone still counts as enabled.
     */
    public boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean bGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        LogPlus.i("GPS权限 gps : " + bGps + " network : " + isLocationEnabled());

        if (isLocationEnabled())
            return true;
        else
            return false;
    }

    public boolean isLocationEnabled() {
        // From KitKat on, any LOCATION_MODE other than off counts as enabled, and a missing
        // setting counts as off. Older systems count location as enabled when the list of allowed
        // providers is non-empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return Settings.Secure.getInt(getContentResolver(),
                        Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return !TextUtils.isEmpty(Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
        }
    }


    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {
        // Runs for every event, closing the loading dialog and showing the success view first;
        // failure cases then switch to the error view.
        endRefresh();
        switch (event.actionTag) {

            case "action_getstaffqrcode_success":
                if (event.data instanceof GetStaffQrCodeInfo) {
                    GetStaffQrCodeInfo staffQrCodeInfo = (GetStaffQrCodeInfo) event.data;
                    LogPlus.i(" 获取访客二维码成功 staffQrCodeInfo : " + staffQrCodeInfo.toString());
                    if (mQRView != null) {
                        mQRView.setQRData(staffQrCodeInfo.qrCode);
                    }
                }
                break;
            case "action_terminallist_living_success":

                if (event.data instanceof GetLiftTerminalInfo) {
                    GetLiftTerminalInfo terminalInfo = (GetLiftTerminalInfo) event.data;
                    // Floors are handed to the view before the connection starts, so they are
                    // already in place when it connects.
                    mBluetoothView.setFloorsList(terminalInfo.person);
                    if (event.data2 instanceof GetAvailableInfo.ArrayBean) {
                        GetAvailableInfo.ArrayBean bean = (GetAvailableInfo.ArrayBean) event.data2;
                        mBluetoothView.onConnectBluetooth(bean);
                    }
                }
                endRefresh();
                break;
            case "action_getterminalinfo_living_success":
                if (event.data instanceof BluetoothListInfoLiving) {
                    BluetoothListInfoLiving listInfo = (BluetoothListInfoLiving) event.data;
                    // A null or empty array means the user has no devices, which leads to the
                    // permission toast and the error view in the else branch.
                    if (listInfo != null && listInfo.array != null && listInfo.array.size() > 0) {
                        List<GetAvailableInfo.ArrayBean> arrayBeans = new ArrayList<>();
                        // fromIterable with no scheduler runs synchronously on this thread. Each
                        // record is mapped to a device bean, and the filter keeps only the first
                        // of equal beans by recording them in arrayBeans, for example records A,
                        // B, A give [A, B]. This relies on ArrayBean's equals.
                        Observable.fromIterable(listInfo.array)
                                .map(new Function<BluetoothListInfoLiving.RecordsBeanLiving,
                                        GetAvailableInfo.ArrayBean>() {

                                    @Override
                                    public GetAvailableInfo.ArrayBean apply(BluetoothListInfoLiving.
                                                                                    RecordsBeanLiving living) throws Exception {
                                        LogPlus.i("RecordsBeanLiving  beanLiving : " + living.toString());
                                        GetAvailableInfo.ArrayBean arrayBean =
                                                new GetAvailableInfo.ArrayBean(living.id,
                                                        living.nickName, living.mac,
                                                        living.getCategoryDeviceType());
                                        return arrayBean;
                                    }
                                }).filter(new Predicate<GetAvailableInfo.ArrayBean>() {
                            @Override
                            public boolean test(GetAvailableInfo.ArrayBean arrayBean) throws Exception {
                                if (arrayBeans.contains(arrayBean)) {
                                    return false;
                                } else {
                                    arrayBeans.add(arrayBean);
                                    return true;
                                }
                            }
                        }).toList().subscribe(new SingleObserver<List<GetAvailableInfo.ArrayBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull List<GetAvailableInfo.ArrayBean> arrayBeans) {
                                if (arrayBeans != null) {
                                    mBluetoothView.addBlueToothDataList(arrayBeans);
                                }
                            }

                            @Override
                            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                e.printStackTrace();
                                LogPlus.i("筛选 梯控列表失败");
                            }
                        });
                    } else {
                        showToast("没有权限，请联系管理员!");
                        showErrorView();
                    }
                }
                break;
            case "action_terminallist_living_faild":
                endRefresh();
                break;
            case "action_getterminalinfo_living_faild":
                showToast("获取梯控列表失败!");
                showErrorView();
                break;
            case "action_getstaffqrcode_faild": //获取二维码失败
                // Failure and unknown events pass the whole event to the showToast overload rather
                // than a fixed message.
                showToast(event);
                showErrorView();
                break;
            default:
                showToast(event);
                break;
        }
    }

    @Override
    public void endRefresh() {
        LogPlus.i(" show_loaddialog endRefresh  ");
        OnDissmissDialog("");
        showSuccessView();
    }

    /**
     * The two modes the radio group switches between, each carrying a display label.
     */
    public enum SmartOpenDoors {
        QR("门禁"),
        BLUETOOTH("蓝牙");

        private String rpName;

        SmartOpenDoors(String name) {
            this.rpName = name;
        }

        public String getOpenDoorsName() {
            return rpName;
        }
    }

    @Override
    protected SmartOpenDoorsPresenter createPresenter() {
        return new SmartOpenDoorsPresenter();
    }

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_smartopendoors;
    }

    public void show_loaddialog(final String jwt) {
        // Posts to the UI thread so callbacks arriving off the main thread can show the dialog;
        // runOnUiThread runs it at once when already on that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingAlert.getInstance().showDialogSafety(SmartOpenDoorsActivity.this, jwt);
            }
        });
    }

    public void dis_miss_loaddialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingAlert.getInstance().closeDialogSafety(SmartOpenDoorsActivity.this);
            }
        });
    }

}
