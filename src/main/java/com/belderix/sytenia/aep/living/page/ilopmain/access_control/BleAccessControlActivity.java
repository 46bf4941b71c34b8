/*
 * Lists the nearby Bluetooth access devices that appear on a MAC list returned by the server. A
 * refresh requests that list and, when location services are on, starts a BLE scan through the
 * shared BleUtils instance. The server reply lands in bleFaqBean and the scan result in devices,
 * and each one calls notifyItemList, so whichever arrives last fills the list with the matching
 * devices. Two RxJava timers are held in fields: one defers the scan start onto the main thread,
 * and the other ends a connection attempt after connectTimeOut seconds. onDestroy disposes both
 * and cancels the scan.
 */
package com.belderix.sytenia.aep.living.page.ilopmain.access_control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlara.lib.utils.GsonUtil;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.DeviceType;
import com.sytenia.smarthome.zl_bg_project.widgets.BleUtils;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.common.other.SharedPrefsUtil;

import org.json.JSONObject;

public class BleAccessControlActivity extends BaseActivity implements BleUtils.ConnectsListener, SwipeRefreshLayout.OnRefreshListener, BleAccessControlView {
    private BleAccessControlAdapter controlAdapter;
    private BleAccessControlPresenter mPresenter;
    private SwipeRefreshLayout mRefresh;
    private RecyclerView mRecyclerView;
    private ProgressBar progressBar;
    private BleUtils mBluetoothUtils;
    /**
     * The timer that starts a scan. stopScan disposes and clears it, so startScanSevices always
     * builds a fresh one.
     */
    private Disposable disposable;
    /**
     * The connection timeout countdown. It is created only when null, so repeated startConnect
     * calls share one countdown until endConnect or onDestroy clears it.
     */
    private Disposable startConnectdisposable;
    //连接超时时间(秒)
    private int connectTimeOut = 10;
    /**
     * The last parsed server reply. It stays null until a request succeeds, and until then
     * notifyItemList does nothing.
     */
    private BleFaqBean bleFaqBean = null;
    private MyBleDevice mBleDevice = null;
    private RelativeLayout mEmptyView;
    /**
     * The latest scan results, replaced as a whole on each onScaned.
     */
    private List<MyBleDevice> devices = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ble_accesscontrol);
        mPresenter = new BleAccessControlPresenter(this, this);
        // BleUtils is a shared instance; registering here routes its scan and connection callbacks
        // to this activity.
        mBluetoothUtils = BleUtils.getInstance();
        mBluetoothUtils.addOnConnectListener(this);
        mRefresh = findViewById(R.id.slideRefresh);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        progressBar = findViewById(com.tuya.smart.map.R.id.progressBar);
        mEmptyView = findViewById(R.id.mEmptyView);
        // Tapping the empty view retries the whole refresh.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        controlAdapter = new BleAccessControlAdapter(this);
        mRecyclerView.setAdapter(controlAdapter);

        this.actionbar_back = (LinearLayout) this.findViewById(com.my.module.home.R.id.actionbar_back);
        this.actionbar_title = (TextView) this.findViewById(com.my.module.home.R.id.actionbar_title);

        if (this.actionbar_back != null) {
            this.actionbar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BleAccessControlActivity.this.finish();
                }
            });
        }

        if (this.actionbar_title != null) {
            this.actionbar_title.setText("蓝牙门禁");
        }
        mRefresh.setOnRefreshListener(this);
        //设置右侧按钮
        actionbar_right = (ImageView) findViewById(com.my.module.home.R.id.actionbar_img);
        actionbar_right.setVisibility(View.VISIBLE);
        actionbar_right.setImageResource(R.mipmap.refresh_ble);
        actionbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        //item点击事件
        controlAdapter.setOnItemClickListener(new BleAccessControlAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(MyBleDevice bleDevice) {
                mBleDevice = bleDevice;
            }
        });
        // fog must be assigned before onRefresh, because getAvailableList sends its request
        // through it.
        fog = new Fog(this);
        // The first load runs on creation, with no pull gesture.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The server request goes out before the location check, so it is sent even when scanning
        // does not start. The swipe indicator is cleared at once, and progressBar shows the
        // progress instead.
        showLoadingView();
        getAvailableList();
        LogPlus.i("BluetoothUtils 下拉刷新");
        mRefresh.setRefreshing(false);
        //判断是否定位服务已打开
        if (!isLocServiceEnable(this)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.hint)
                    .setMessage(R.string.open_location_enadble)
                    .setPositiveButton(R.string.yes,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(
                                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    BleAccessControlActivity.this.startActivity(intent);
                                }
                            }).setNegativeButton(com.my.module.home.R.string.cancel, null).show();
            return;
        }
        LogPlus.i("定位权限已打开");
        startScanSevices();
        LogPlus.i("BluetoothUtils 蓝牙权限已打开");
    }

    //请求数据
    private void getAvailableList() {
        LogPlus.i("getAvailableList  ");
        // The payload is an empty JSON object encoded by mBase64SecurityAction. The signature is
        // the MD5 of that body followed by randomkey.
        JSONObject jsonObject = new JSONObject();
        String body = mBase64SecurityAction.doAction(jsonObject.toString());
        String sign = mMD5Util.encrypt(body + randomkey);
        // A missing token falls back to an empty string and is still sent.
        String mToken = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        fog.getAvailableList(mToken, body, sign, new FogCallBack() {
            @Override
            public void onSuccess(int code, String response) {
                LogPlus.i("getAvailableList onSuccess : " + response);
                // The callback switches to the UI thread before it touches any views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        bleFaqBean = GsonUtil.gsonToBean(response, BleFaqBean.class);
                        // Only a reply with code 200 updates the list; any other reply just hides
                        // the progress bar.
                        if (bleFaqBean != null && 200 == bleFaqBean.code) {
                            notifyItemList();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String error) {
                // A failure only hides the progress bar, so the list and the empty view stay
                // hidden, as showLoadingView left them.
                LogPlus.i("getAvailableList  onFailure : " + error);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onScaned(List<MyBleDevice> bleDevices) {
        // The scan result is copied into devices and then matched against the server list. If the
        // server reply has not arrived yet, notifyItemList returns early, and the match happens
        // when the reply comes in.
        if (controlAdapter != null && devices != null) {
            devices.clear();
            for (MyBleDevice bleDevice : bleDevices) {
                devices.add(bleDevice);
            }
            LogPlus.i("查找到 controlAdapter.setDataList ： ");
            //过滤出服务端返回的mac地址
            notifyItemList();
        }
    }

    /**
     * 开始连接设备
     */
    @Override
    public void startConnect() {
        if (startConnectdisposable == null) {
            // For a timeout of 10, interval(0, 1s).take(11) emits 0 through 10, one value per
            // second starting at once. The value 10 therefore arrives about 10 seconds in and
            // calls endConnect with a timeout message.
            startConnectdisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(connectTimeOut + 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            LogPlus.i("BluetoothUtils  startConnectdisposable ：" + aLong);
                            if (aLong == connectTimeOut) {//超时
                                LogPlus.i("BluetoothUtils  连接设备超时 aLong ：" + aLong);
                                endConnect("连接设备超时!");
                            }
                        }
                    });
        }
        LogPlus.i("开始连接");
        // runOnUiThread lets this method be called from any thread while still showing the dialog
        // on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BleAccessControlActivity.this.show_loaddialog("");
            }
        });
    }

    /**
     * 结束连接设备
     */
    @Override
    public void endConnect(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BleAccessControlActivity.this.dis_miss_loaddialog();
                BleAccessControlActivity.this.baseShowToast(msg);
            }
        });
        // Disposing and clearing the timer lets the next startConnect begin a fresh countdown.
        // When the call comes from the timer itself, this also stops any further emissions.
        if (startConnectdisposable != null) {
            startConnectdisposable.dispose();
            startConnectdisposable = null;
        }
    }

    /**
     * 停止连接设备
     */
    @Override
    public void stopConnect() {
        LogPlus.i("停止连接");
    }

    /*
     * 开始扫描
     * */
    @Override
    public void startScanSevices() {
        if (controlAdapter != null) {
            // Only the visible list is emptied; devices and bleFaqBean keep their values until the
            // next scan or reply.
            controlAdapter.setDataList(new ArrayList<>());
        }
        // stopScan clears disposable, so the null check below always passes and any pending start
        // is replaced.
        stopScan();
        if (disposable == null) {
            // With an initial delay of 0 and take(1), the timer fires once, immediately, and
            // observeOn moves the startScanBle call onto the main thread.
            disposable = Observable.interval(0, 10, TimeUnit.SECONDS)
                    .take(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (mBluetoothUtils != null) {
                                mBluetoothUtils.startScanBle();
                            }
                        }
                    });
        }
    }

    /*
     * 停止扫描
     * */
    @Override
    public void stopScan() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onWriteFinish(DeviceType deviceType, List<Integer> mResultList) {}

    @Override
    public void goToLock(String mac) {
        LogPlus.e(" goToLock mMac : " + mac);
    }

    @Override
    public void onDestroy() {
        // Both timers are disposed before the scan is cancelled, so neither one can start a scan
        // or end a connection after the activity is gone.
        stopScan();
        if (startConnectdisposable != null) {
            startConnectdisposable.dispose();
            startConnectdisposable = null;
        }
        mBluetoothUtils.cancleScan();
        super.onDestroy();
    }

    // 定位权限是否开启
    public boolean isLocServiceEnable(Context context) {
        // The GPS provider state is read only for the log line. The result comes from
        // isLocationEnabled, so location through the network alone also counts as enabled.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        LogPlus.i("GPS权限 gps : " + gps + " network : " + isLocationEnabled());
        return isLocationEnabled();
    }

    //定位权限是否开启, android系统自己做个判断
    public boolean isLocationEnabled() {
        // From KitKat on, the LOCATION_MODE setting is read, and any mode other than OFF counts as
        // enabled; a missing setting counts as disabled. Earlier versions treat a non-empty list
        // of allowed providers as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * 设置 无数据 显示界面
     */
    private void showEmptyView() {
        // Each of the three state methods leaves exactly one of the empty view, the list and the
        // progress bar visible.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
        if (null != mRecyclerView) {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 设置 加载中 显示界面
     */
    private void showLoadingView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (null != mRecyclerView) {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置 有数据 显示界面
     */
    private void showContentView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (null != mRecyclerView) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void notifyItemList() {
        // Without a server reply the screen is left unchanged. An empty allowed list, or no
        // scanned devices, shows the empty view without filtering.
        if (bleFaqBean == null) {
            return;
        } else if (bleFaqBean.data.size() == 0) {
            showEmptyView();
            return;
        } else if (devices.size() == 0) {
            showEmptyView();
            return;
        }
        // A copy of devices is iterated, so an onScaned that clears the list while filtering runs
        // on the io thread does not disturb it.
        Observable.fromIterable(new ArrayList<>(devices))
                .filter(new Predicate<MyBleDevice>() {
                    @Override
                    public boolean test(MyBleDevice bleDevice) throws Exception {
                        if (bleDevice == null) {
                            return false;
                        } else {
                            for (String strMac : bleFaqBean.data) {
                                LogPlus.i(" strMac : " + strMac + " bleDevice.mac : " + bleDevice.mac);
                                // MACs are compared after upper-casing both sides, so lowercase
                                // hex in either list still matches.
                                if (strMac.toUpperCase().equals(bleDevice.mac.toUpperCase())) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    }
                })//过滤

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .toList().subscribe(new SingleObserver<List<MyBleDevice>>() {
            @Override

            public void onSubscribe(Disposable d) {

            }

            @Override

            public void onSuccess(List<MyBleDevice> bleDevices) {
                // When no scanned device is on the server list, the result is empty and the empty
                // view is shown.
                if (bleDevices != null && controlAdapter != null && mRecyclerView != null && bleDevices.size() > 0) {
                    controlAdapter.setDataList(bleDevices);
                    showContentView();
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.fillInStackTrace();
            }
        });

    }
}
