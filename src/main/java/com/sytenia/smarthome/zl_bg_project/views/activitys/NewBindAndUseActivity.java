/*
 * Shows the outcome of adding sub-devices and binds each reported device to the account. Gateway
 * reports arriving on the mobile downstream channel are handed to UserService as pending
 * BindAndUseData entries. A one-second RxJava poller picks up new entries every third tick and
 * fills in product details from the cached product list or from the backend. On the main thread it
 * then either starts a bind or records a failure; binding uses OldSmartTouchHelper registration
 * for platform "5" and the Aliyun IoT bind API otherwise, followed by the backend bind endpoint.
 * Outcomes go to separate success and failure lists whose counts feed the exit prompt, and either
 * list's item button opens a room and nickname editor whose results return through
 * onHandleMessage.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.NewBindAndUseAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.body.AaddGroupIotBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DevBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetListGroupBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ProductDetailBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.RegisterReqDeviceBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SetDeviceNickNameIotBody;
import com.sytenia.smarthome.zl_bg_project.bean.data.BindAndUseData;
import com.sytenia.smarthome.zl_bg_project.bean.info.DevBindInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceBindInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProductDetailInfo;
import com.sytenia.smarthome.zl_bg_project.contract.INewBindAndUseContract;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.sytenia.smarthome.zl_bg_project.presenters.NewBindAndUsePresenter;
import com.sytenia.smarthome.zl_bg_project.utils.ExPlaintGatewayTime;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.deviceconfig.RegisterResultBean;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.service.UserService;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.mymvvm.common.bean.oldsmarthome.GetListGroupInfo;
import com.my.mymvvm.common.bean.oldsmarthome.ProductListInfo;
import com.my.mymvvm.common.proxy.ITouchCallBack;
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton;
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog;
import com.my.mymvvm.common.ui.dialogcommon.DeviceInfoChangeDialog;
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils;
import com.quarobex.OldSmartTouchHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.other.SharedPrefsUtil;
import library.common.queueutils.abstracts.BasicTask;
import library.common.util.GsonUtils;
import library.common.util.RetryWithTime;
import library.common.util.TextUtil;
import library.common.view.loadingDialog.LoadingAlert;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.util.DateJsonParseStatic;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the view side of the presenter contract. The presenter's group and nickname requests
 * come back as BaseEvent objects handled in onHandleMessage, while product lookups and bind
 * requests are made directly from this class.
 */
public class NewBindAndUseActivity extends BaseFragmentActivity<NewBindAndUsePresenter>
        implements INewBindAndUseContract.IView {
    /**
     * Holds the success count as text. toAlert reads it back to build its exit prompt, so only
     * changeLightStatusSize should write it.
     */
    private TextView mTextViewSuccIndex;
    /**
     * Acts as the exit button and, while ExPlaintGatewayTime reports joining, also as the
     * countdown label that the poller rewrites each second.
     */
    private Button mButton;
    private RecyclerView mRecyclerView;
    /**
     * Lists the devices whose product lookup, registration, token fetch or bind failed; it is fed
     * by bindAndUseFaildAdapter.
     */
    private RecyclerView mRecyclerView_faild;
    /**
     * Exactly one of this view and mContnetViewError is visible at a time, switched by
     * showBindSuccessView and showBindEmptyView. toAlert treats a hidden error view as meaning
     * that results exist.
     */
    private RelativeLayout mContentView;
    private RelativeLayout mContnetViewError;
    private TextView mTextViewFailIndex;
    /**
     * Both adapters share one type: this one shows bindDeviceBeans and the other shows
     * bindFaildDeviceBeans. The poller checks both data lists so that devices already handled are
     * skipped.
     */
    private NewBindAndUseAdapter bindAndUseAdapter;
    private NewBindAndUseAdapter bindAndUseFaildAdapter;
    /**
     * Recomputed from zero by changeLightStatusSize after every recorded result; nothing else
     * increments them.
     */
    private int successIndex = 0;
    private int faildIndex = 0;
    /**
     * Used only by downstreamListener to pull the nested report string out of incoming channel
     * messages.
     */
    private DateJsonParse dateJsonParse = new DateJsonParse();

    /**
     * One dialog instance is reused for every room and nickname edit; show_choose_room_dialog
     * replaces its data and listener on each call.
     */
    private DeviceInfoChangeDialog deviceInfoChangeDialog;
    /**
     * 绑定成功的列表
     */
    private CopyOnWriteArrayList<BindAndUseData> bindDeviceBeans = new CopyOnWriteArrayList<BindAndUseData>();
    /**
     * 绑定失败的列表
     */
    private CopyOnWriteArrayList<BindAndUseData> bindFaildDeviceBeans = new CopyOnWriteArrayList<BindAndUseData>();
    /**
     * Set when the user picks a group and read when the add-group success event arrives, so it
     * holds the latest pick at the moment that event is handled.
     */
    private String selectRoomName = "";
    /**
     * 重试列表界面
     */
    private LinearLayout reconnect;
    private Button ilop_bind_back_btn;


    /**
     * TODO : 初始化界面
     */
    @Override
    protected void initView() {
        mButton = findViewById(R.id.mButton);
        ilop_bind_back_btn = findViewById(R.id.ilop_bind_back_btn);
        mTextViewSuccIndex = findViewById(R.id.mTextViewSuccIndex);
        mContentView = findViewById(R.id.mContentView);
        mContnetViewError = findViewById(R.id.mContnetViewError);
        mTextViewFailIndex = findViewById(R.id.mTextViewFailIndex);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView_faild = findViewById(R.id.mRecyclerView_faild);
        reconnect = findViewById(R.id.reconnect);
        // Starts hidden; its click handler in setListener only finishes the screen.
        reconnect.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView_faild.setLayoutManager(new LinearLayoutManager(this));

        bindAndUseAdapter = new NewBindAndUseAdapter(this);

        bindAndUseFaildAdapter = new NewBindAndUseAdapter(this);

        deviceInfoChangeDialog = new DeviceInfoChangeDialog(this);

        mRecyclerView.setAdapter(bindAndUseAdapter);
        mRecyclerView_faild.setAdapter(bindAndUseFaildAdapter);
        // The empty view stays up until the first success or failure calls showBindSuccessView.
        showBindEmptyView();
        // Starts the one-second poller; any earlier subscription is disposed inside
        // getAllNeedBindData before the new one is created.
        getAllNeedBindData();
        // Empties the success list; entries already in bindFaildDeviceBeans are left as they are.
        bindDeviceBeans.clear();


        /**
         *  先关闭能关闭的界面
         */
        DemoApplication demoInstance = DemoApplication.getDemoInstance();
        // Finishes every activity class listed in UserService.bingList except this one, so the
        // earlier screens of the bind flow do not stay on the back stack. The whole block is
        // skipped when the application instance is null.
        if (demoInstance != null) {
            for (Class classActivity : UserService.bingList) {
                if (!classActivity.equals(NewBindAndUseActivity.class)) {
                    demoInstance.finishActivity(classActivity);
                }
            }

            // These three explain screens are finished unconditionally after the bingList loop,
            // whether or not they appear in that list.
            demoInstance.finishActivity(ExplainDeviceActivity.class);
            demoInstance.finishActivity(ExplainDeviceHelpActivity.class);
            demoInstance.finishActivity(ExplainDeviceLoadingActivity.class);
        }
    }

    /**
     * Subscription of the polling chain; it is disposed when the poller restarts and in
     * stopDisposable.
     */
    private Disposable mDisposable;
    /**
     * Devices already taken from the pending list by the poller, so a later poll does not start
     * them again while their lookup or bind is still running.
     */
    private final CopyOnWriteArrayList<BindAndUseData> takenDeviceBeans = new CopyOnWriteArrayList<BindAndUseData>();

    /**
     * TODO : 每秒轮询待绑定的设备
     */
    private void getAllNeedBindData() {
        // Disposing any previous chain keeps a single poller alive, so the same pending entry is
        // never scanned by two chains at once.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // Observable.interval with these arguments emits 0, 1, 2 and so on, one second apart,
        // starting one second after subscription on RxJava's computation scheduler. Every stage up
        // to observeOn therefore runs off the main thread.
        mDisposable = Observable
                .interval(1L, 1L, TimeUnit.SECONDS)
                /**
                 *  更新UI
                 */
                .filter(new Predicate<Long>() {
                    // Always passes the tick on; the stage exists for its countdown side effect.
                    // That side effect is posted to the UI thread because views must not be
                    // touched from the interval thread.
                    @Override
                    public boolean test(@NonNull Long aLong) throws Exception {
                        LogPlusMult.i(" aLong : " + aLong);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ExPlaintGatewayTime.getInstance().isJoinedDevice()) {
                                    // Remaining seconds are JoinedDeviceTimes minus the tick count
                                    // plus one: tick 0 gives 120 - 1 = 119 and tick 118 gives 1.
                                    // From tick 119 on, realTime is zero or negative and the
                                    // button reads "完成".
                                    int realTime = (int) (JoinedDeviceTimes - (aLong + 1));
                                    String timeStr = "中止" + " ( " + realTime + "s" + " )";
                                    LogPlus.i(" aLong timeStr : " + timeStr);
                                    if (mButton != null) {
                                        if (realTime > 0) {
                                            mButton.setText(timeStr);
                                        } else {
                                            mButton.setText("完成");
                                        }
                                    }
                                }
                            }
                        });
                        return true;
                    }
                })
                /*从本地取*/
                .flatMap(new Function<Long, ObservableSource<BindAndUseData>>() {
                    // Only ticks divisible by three read the pending list, so it is scanned about
                    // 1 s, 4 s, 7 s and so on after start. The other ticks return an empty
                    // Observable and produce nothing downstream.
                    @Override
                    public ObservableSource<BindAndUseData> apply(@NonNull Long aLong) throws Exception {
                        /*开始筛选*/
                        if (aLong % 3 == 0) {
                            LogPlusMult.i(" 开始筛选: " + aLong);
                            // Every pending entry is emitted on each scan. Entries stay in
                            // UserService until the subscriber removes them, so the dedupe filter
                            // below must stop repeats.
                            CopyOnWriteArrayList<BindAndUseData> bindUserBeans = UserService.getInstance().getBindUserBeans();
                            if (bindUserBeans != null && bindUserBeans.size() > 0) {
                                return Observable.fromIterable(bindUserBeans);
                            } else {
                                return Observable.fromIterable(new ArrayList<>());
                            }
                        } else {
                            return Observable.fromIterable(new ArrayList<>());
                        }
                    }
                })
                /* 1】我这里发现了要绑定的设备 */
                .filter(new Predicate<BindAndUseData>() {
                    @Override
                    public boolean test(@NonNull BindAndUseData bindAndUseBean) throws Exception {
                        // Keeps only entries that TextUtil.isEmptys does not flag for productKey
                        // and deviceName; both values are used by every later lookup and bind
                        // call.
                        return !TextUtil.isEmptys(bindAndUseBean.productKey, bindAndUseBean.deviceName);
                    }
                })
                /*2】我这里发现了要绑定的设备  新增的设备 才能执行下一步 不需要再次绑定的设备 即使之前说绑定失败，*/
                .filter(new Predicate<BindAndUseData>() {
                    @Override
                    public boolean test(@NonNull BindAndUseData thisNewAndUsed) throws Exception {
                        // An entry passes only if it is in neither adapter's list and was not
                        // taken before. Membership uses BindAndUseData.equals, so two objects
                        // count as the same device only when equals says so.
                        if (bindAndUseAdapter != null) {
                            List<BindAndUseData> dataList = bindAndUseAdapter.getDataList();
                            if (dataList != null) {
                                if (!dataList.contains(thisNewAndUsed)) {
                                    // addIfAbsent tests and records in one atomic step. An entry
                                    // still being looked up or bound from an earlier scan is
                                    // therefore rejected even before it reaches either adapter
                                    // list. Nothing in this class removes entries from
                                    // takenDeviceBeans.
                                    if (!bindAndUseFaildAdapter.getDataList().contains(thisNewAndUsed)
                                            && takenDeviceBeans.addIfAbsent(thisNewAndUsed)) {
                                        LogPlus.i("这个设备没有绑定过 "+thisNewAndUsed.toString());
                                        return true;
                                    }
                                }
                            }
                        }
                        // Reached for entries already listed or already taken, and also when the
                        // success adapter or its data list is null; in every such case the entry
                        // is dropped and only logged.
                        if (thisNewAndUsed != null) {
                            LogPlus.i("这个设备存在列表中 直接重新绑定就可以："+ thisNewAndUsed.toString());
                        }
                        return false;
                    }
                })
                /*3】新增的设备 先从本地产品列表查询详细信息，查不到再请求云端的产品详情*/
                .flatMap(new Function<BindAndUseData, ObservableSource<BindAndUseData>>() {
                    @Override
                    public ObservableSource<BindAndUseData> apply(@NonNull BindAndUseData newAndUsed) throws Exception {
                        // Tries the cached support list first, which needs no network call; the
                        // five product fields copied below are what the bind steps and the editor
                        // read later.
                        ProductListInfo.ArrayBean deviceNameFromPk = getDeviceNameFromPk(newAndUsed.productKey);
                        if (deviceNameFromPk != null) {
                            LogPlus.i("开始去列表中 查询设备的具体 详细信息！");
                            newAndUsed.setHyproductKey(deviceNameFromPk.hyProductKey);
                            newAndUsed.setAppProductName(deviceNameFromPk.getAppProductName());
                            newAndUsed.setFileRealPath(deviceNameFromPk.fileRealPath);
                            newAndUsed.setCategoryKey(deviceNameFromPk.categoryKey);
                            // platform is stored as a string, so later checks compare it against
                            // string literals such as "5".
                            newAndUsed.setPlatform(String.valueOf(deviceNameFromPk.platform));
                            return Observable.just(newAndUsed);
                        } else {
                            LogPlus.i(" 产品列表获取不到，就直接拉取设备详情 : ");
                            // When the product is not cached, the entry waits for the backend
                            // product-detail request and is emitted from its callback. Because
                            // this is flatMap, entries resolved this way may reach the subscriber
                            // after entries queued later.
                            return Observable.create(new ObservableOnSubscribe<BindAndUseData>() {
                                @Override
                                public void subscribe(@NonNull ObservableEmitter<BindAndUseData> emitter) throws Exception {
                                    // retryWhen with RetryWithTime governs resubscription of this
                                    // request before doError is ever reached.
                                    RxRetrofitUtils.getInstance()
                                            .baseUrl(NetContract.getBGBaseUrl())
                                            .create(ApiUtls.class)
                                            .sysProductDetail(new ProductDetailBody("", newAndUsed.productKey))
                                            .retryWhen(new RetryWithTime())
                                            .compose(RxSchedulers.response_data())
                                            .compose(RxSchedulers.io_main())
                                            .subscribe(new ImplRxObserver<ProductDetailInfo>() {
                                                @Override
                                                public void onNext(ProductDetailInfo productDetailInfo) {
                                                    if (productDetailInfo != null) {
                                                        LogPlus.i(" 查询系统产品详情成功 : " + productDetailInfo.toString());
                                                    }
                                                    // Copies the same five product fields as the cached
                                                    // branch, so both branches hand the subscriber an
                                                    // entry of the same shape.
                                                    newAndUsed.setHyproductKey(productDetailInfo.hyProductKey);
                                                    newAndUsed.setAppProductName(productDetailInfo.getAppProductName());
                                                    newAndUsed.setFileRealPath(productDetailInfo.fileRealPath);
                                                    newAndUsed.setCategoryKey(productDetailInfo.categoryKey);
                                                    newAndUsed.setPlatform(String.valueOf(productDetailInfo.platform));
                                                    emitter.onNext(newAndUsed);
                                                    emitter.onComplete();
                                                }

                                                @Override
                                                protected void doError(Throwable e) {
                                                    e.printStackTrace();
                                                    LogPlus.i("查询系统产品详情失败  : " + e.getMessage());
                                                    // On failure the entry still moves on: its product
                                                    // key becomes the display name. Its platform becomes
                                                    // "1", so getDeviceInfo takes the non-"5" cloud bind
                                                    // branch.
                                                    if (newAndUsed != null) {
                                                        newAndUsed.setAppProductName(newAndUsed.productKey);
                                                        newAndUsed.setPlatform("1");
                                                        LogPlus.i("开始去列表中 查询设备的具体 详细信失败："+ newAndUsed.productKey);
                                                    }
                                                    // Emitting and completing on both outcomes is what
                                                    // lets each uncached entry leave flatMap; without
                                                    // this, the entry would never be bound or reported.
                                                    emitter.onNext(newAndUsed);
                                                    emitter.onComplete();
                                                }
                                            });
                                }
                            });
                        }
                    }
                })
                .doOnNext(new Consumer<BindAndUseData>() {
                    @Override
                    public void accept(BindAndUseData andUseData) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BindAndUseData>() {
                    @Override
                    public void accept(BindAndUseData andUseData) throws Exception {
                        // Runs on the main thread after observeOn. Result "0" from the gateway
                        // report starts a bind, and any other result is recorded as a failure
                        // carrying that code. Either way the entry is then removed from
                        // UserService's pending list, so the next scan does not emit it again.
                        LogPlus.i("andUseData : " + andUseData.toString());
                        if ("0".equals(andUseData.result)) {
                            bind_subdevice(andUseData);
                        } else {
                            // Integer.parseInt needs result to be a decimal integer string. For
                            // example, result "-1" yields the prefix "绑定失败 ! -1:" followed by
                            // whatever text ErrorCodeUtils returns for -1.
                            final String errorMsg = "绑定失败 ! " + andUseData.result + ":" + ErrorCodeUtils.getErrorDesStrFromdb(Integer.parseInt(andUseData.result));
                            notifyAdateterFaild(andUseData, errorMsg, andUseData.result);
                            LogPlus.i(" bindAndUseBeans 开始移除: " + andUseData.toString());
                        }
                        /**
                         * 已经处理过的设备从待绑定列表中移除
                         */
                        UserService.getInstance().reoveUseList(andUseData);

                    }
                });

    }

    /**
     * Returns the last cached product whose productKey equals the argument. It returns null when
     * the "support_device" preference in "sp_noclear_file" is empty, when it parses to null, or
     * when no entry matches. bindDevice reads the same preference.
     */
    public static ProductListInfo.ArrayBean getDeviceNameFromPk(String productKey) {
        String support_device = SharedPrefsUtil.getInstance()
                .getValue("sp_noclear_file", "support_device", "");
        ProductListInfo.ArrayBean supportProductsBean = null;
        if (!TextUtils.isEmpty(support_device)) {
            List<ProductListInfo.ArrayBean> support_device_bindBeans = GsonUtils.stringToArray(support_device, ProductListInfo.ArrayBean[].class);
            if (support_device_bindBeans != null) {
                Iterator<ProductListInfo.ArrayBean> iterator = support_device_bindBeans.iterator();
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        ProductListInfo.ArrayBean next = iterator.next();
                        // The loop does not stop at the first match, so with duplicates the later
                        // entry wins; productKey must be non-null because equals is called on it.
                        if (productKey.equals(next.productKey)) {
                            LogPlus.i(BasicTask.BasicTask, " productKey: " + productKey + "  对应的设备： " + next.toString());
                            supportProductsBean = next;
                        }
                    }
                }
            }
        }
        return supportProductsBean;
    }

    /**
     * Disposes nothing; it only empties UserService's pending list, and stopDisposable disposes
     * the poller separately.
     */
    private void closeDisposable() {
        LogPlus.i("bindAndUseBeans" +
                "  closeDisposable ");
        UserService.getInstance().clearAllUseBeans();
    }


    /**
     * TODO : 设置界面监听
     */
    @Override
    protected void setListener() {
        super.setListener();
        // Listens on the mobile channel for gateway reports. The same listener object is
        // unregistered in onDestroy, so this field must keep its identity.
        MobileChannel.getInstance().registerDownstreamListener(true, downstreamListener);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAlert();
            }
        });

        /**
         *  重连
         */
        reconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry panel closes this screen without the prompt and without the
                // ZigbeeBindListActivity cleanup that tomainfragment performs.
                finish();
            }
        });

        ilop_bind_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toAlert();
            }
        });
        // Item button of a successful device: fetches the home's groups, then opens the room and
        // nickname editor preloaded with this device.
        bindAndUseAdapter.setOnButtonItemClick(new NewBindAndUseAdapter.ButtonItemClick() {
            @Override
            public void buttonSuccessClick(BindAndUseData deviceBean) {
                // No baseUrl call is made here, unlike the product-detail and bind requests;
                // failures are retried through RetryWithTime before doError.
                RxRetrofitUtils.getInstance()
                        .create(ApiUtls.class)
                        .getListGroup(new GetListGroupBody())
                        .retryWhen(new RetryWithTime())
                        .compose(RxSchedulers.response_data())
                        .compose(RxSchedulers.io_main())
                        .subscribe(new ImplRxObserver<GetListGroupInfo>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                super.onSubscribe(d);
                                // The loading dialog opens on subscription and is closed in both
                                // onNext and doError.
                                show_loaddialog("正在获取分组信息...");
                            }

                            @Override
                            public void onNext(GetListGroupInfo listInfo) {
                                dis_miss_loaddialog();
                                LogPlus.i("ProductListInfo : " + listInfo.toString());
                                if (deviceBean != null) {
                                    // The stored user id and home id go into a group entry named
                                    // "全屋" with a null group id. In show_choose_room_dialog a null
                                    // id means no group, so choosing this entry removes the device
                                    // from its room.
                                    String mBaseUserId = SharedPrefsUtil.getInstance()
                                            .getValue("share_data", "mbaseUserId", "");
                                    String homeid = SharedPrefsUtil.getInstance()
                                            .getValue("share_data", "homeid", "");
                                    //这里加入零时的全屋
                                            GetListGroupInfo.RecordsBean wholeRoomBean = new GetListGroupInfo.RecordsBean(
                                                    null, mBaseUserId, "全屋", homeid);

                                    // A missing or empty array is replaced by a fresh list so that
                                    // the whole-house entry can be inserted.
                                    if (listInfo.array == null || listInfo.array.size() <= 0) {
                                        listInfo = new GetListGroupInfo();
                                        listInfo.array = new ArrayList<GetListGroupInfo.RecordsBean>();
                                    }
                                    //总是将全屋加入到位置0的地方
                                    if (listInfo != null && listInfo.array != null) {
                                        // Index 0 is the whole-house entry, so from here on the
                                        // room list always has at least one item.
                                        listInfo.array.add(0, wholeRoomBean);
                                    }

                                    if (listInfo == null || listInfo.array == null || listInfo.array.size() <= 0) {
                                        showToast("当前家庭没有分组信息！");
                                    } else {
                                        // Passes the device's current room name so the editor
                                        // preselects it, along with its current room id for a
                                        // later removal from that room.
                                        show_choose_room_dialog(
                                                listInfo, deviceBean.getIotid(), deviceBean.getAppProductName(),
                                                deviceBean.getFileRealPath(), deviceBean.productKey, deviceBean.getRoomName()
                                                , deviceBean.getRoomId(), deviceBean.getPlatform());
                                    }
                                }
                            }

                            @Override
                            protected void doError(Throwable e) {
                                LogPlus.i("ProductListInfo doError : " + e.getMessage());
                                dis_miss_loaddialog();
                                if (!TextUtil.isEmptys(e.getMessage())) {
                                    showToast(e.getMessage());
                                }
                            }
                        });
            }

            // Opens the error dialog for this entry; showErrorTips parses the entry's error code
            // as an integer.
            @Override
            public void showErrorTip(BindAndUseData deviceBean) {
                if (deviceBean != null) {
                    LogPlus.i(" show tip ： " + deviceBean.toString());
                    showErrorTips(deviceBean);
                }
            }
        });


        // The failed list gets the same two handlers as the success list, so a failed device can
        // also be renamed or moved and its error tip opened.
        bindAndUseFaildAdapter.setOnButtonItemClick(new NewBindAndUseAdapter.ButtonItemClick() {
            @Override
            public void buttonSuccessClick(BindAndUseData deviceBean) {
                RxRetrofitUtils.getInstance()
                        .create(ApiUtls.class)
                        .getListGroup(new GetListGroupBody())
                        .retryWhen(new RetryWithTime())
                        .compose(RxSchedulers.response_data())
                        .compose(RxSchedulers.io_main())
                        .subscribe(new ImplRxObserver<GetListGroupInfo>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                super.onSubscribe(d);
                                show_loaddialog("正在获取分组信息...");
                            }

                            @Override
                            public void onNext(GetListGroupInfo listInfo) {
                                dis_miss_loaddialog();
                                LogPlus.i("ProductListInfo : " + listInfo.toString());
                                if (deviceBean != null) {
                                    String mBaseUserId = SharedPrefsUtil.getInstance()
                                            .getValue("share_data", "mbaseUserId", "");
                                    String homeid = SharedPrefsUtil.getInstance()
                                            .getValue("share_data", "homeid", "");
                                    //这里加入零时的全屋
                                            GetListGroupInfo.RecordsBean wholeRoomBean = new GetListGroupInfo.RecordsBean(
                                                    null, mBaseUserId, "全屋", homeid);

                                    if (listInfo.array == null || listInfo.array.size() <= 0) {
                                        listInfo = new GetListGroupInfo();
                                        listInfo.array = new ArrayList<GetListGroupInfo.RecordsBean>();
                                    }
                                    //总是将全屋加入到位置0的地方
                                    if (listInfo != null && listInfo.array != null) {
                                        listInfo.array.add(0, wholeRoomBean);
                                    }
                                    if (listInfo == null || listInfo.array == null || listInfo.array.size() <= 0) {
                                        showToast("当前家庭没有分组信息！");
                                    } else {
                                        show_choose_room_dialog(
                                                listInfo, deviceBean.getIotid(), deviceBean.getAppProductName(),
                                                deviceBean.getFileRealPath(), deviceBean.productKey, deviceBean.getRoomName()
                                                , deviceBean.getRoomId(), deviceBean.getPlatform());
                                    }
                                }
                            }

                            @Override
                            protected void doError(Throwable e) {
                                LogPlus.i("ProductListInfo doError : " + e.getMessage());
                                dis_miss_loaddialog();
                                if (!TextUtil.isEmptys(e.getMessage())) {
                                    showToast(e.getMessage());
                                }
                            }
                        });
            }

            @Override
            public void showErrorTip(BindAndUseData deviceBean) {
                if (deviceBean != null) {
                    LogPlus.i(" show tip ： " + deviceBean.toString());
                    showErrorTips(deviceBean);
                }
            }
        });
    }


    /**
     * Receives presenter results. The loading dialog is closed first for every event, since one
     * room choice can trigger two or three requests.
     */
    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

        dis_miss_loaddialog();
        switch (event.actionTag) {
            case "action_addgroupiot_success":
                LogPlus.i(" 添加分组成功 ： ");
                if (event.data instanceof AaddGroupIotBody) {
                    AaddGroupIotBody responses = (AaddGroupIotBody) event.data;
                    CopyOnWriteArrayList<BindAndUseData> tmpBindDeviceBeans = bindDeviceBeans;
                    if (tmpBindDeviceBeans != null) {
                        Iterator<BindAndUseData> tmpIterator = tmpBindDeviceBeans.iterator();
                        if (tmpIterator != null) {
                            while (tmpIterator.hasNext()) {
                                BindAndUseData next = tmpIterator.next();
                                if (next != null) {
                                    // The first device of the request's iotIdList is matched by
                                    // iotId against the success list only; failed entries are not
                                    // searched.
                                    if (responses.iotIdList.get(0).iotId.equals(next.getIotid())) {
                                        // When selectRoomName is empty, both room fields are
                                        // cleared instead of set; otherwise the event's groupId
                                        // becomes the room id.
                                        if (!TextUtils.isEmpty(selectRoomName)) {
                                            next.setRoomName(selectRoomName);
                                            next.setRoomId(responses.groupId);
                                        } else {
                                            next.setRoomName("");
                                            next.setRoomId("");
                                        }
                                    }
                                }
                            }
                        }
                        if (bindAndUseAdapter != null) {
                            bindAndUseAdapter.notifyDataSetChanged();
                        }
                        // Both adapters are redrawn even though only success entries were changed.
                        bindAndUseFaildAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case "action_addgroupiot_faild":
                showToast(event);
                break;
            case "action_setdevicenickname_success":
                if (event.data instanceof SetDeviceNickNameIotBody) {
                    SetDeviceNickNameIotBody responses = (SetDeviceNickNameIotBody) event.data;
                    LogPlus.i(" 修改设备名称成功 ： " + responses.toString());
                    CopyOnWriteArrayList<BindAndUseData> tmpBindDeviceBeans = bindDeviceBeans;
                    if (tmpBindDeviceBeans != null) {

                        Iterator<BindAndUseData> tmpIterator = tmpBindDeviceBeans.iterator();
                        if (tmpIterator != null) {
                            while (tmpIterator.hasNext()) {
                                BindAndUseData next = tmpIterator.next();
                                if (next != null) {
                                    if (responses.iotId.equals(next.getIotid())) {
                                        LogPlus.i(BasicTask.BasicTask, " 修改设备名称  对应的设备： " + next.toString());
                                        // The nickname replaces appProductName on every success
                                        // entry with that iotId; this is the name shown in the row
                                        // and preloaded into the editor next time.
                                        next.setAppProductName(responses.nickName);
                                    }
                                }
                            }
                        }
                        if (bindAndUseAdapter != null) {
                            bindAndUseAdapter.notifyDataSetChanged();
                        }
                        bindAndUseFaildAdapter.notifyDataSetChanged();
                    }
                }
                // The toast appears for every success event, even when event.data is not a
                // SetDeviceNickNameIotBody.
                BaseUtils.showShortToast(this, "保存成功");
                dis_miss_loaddialog();
                break;

            case "action_setdevicenickname_faild":
                showToast(event);
                dis_miss_loaddialog();
                break;
            default:
                // Any other action tag, including tags not named here, is shown as a toast built
                // from the event.
                showToast(event);
                break;
        }
    }


    /**
     * Precondition: the entry's error code must be a decimal integer string. It is set only by
     * failures recorded with a code, such as non-200 cloud responses, backend bind errors and
     * gateway results other than "0".
     */
    private void showErrorTips(BindAndUseData deviceBean) {
        String errorDesStrFromdb = ErrorCodeUtils.getErrorDesStrFromdb(Integer.parseInt(deviceBean.getErrorCode()));
        tipDialog = new BottomTipDialog(this, "错误提示"
                , errorDesStrFromdb
                , "反馈问题", null, new DialogBottomButton.ClickListener() {
            @Override
            public void ConfirmClick() {
                //跳转到反馈页面去
                Intent intent = new Intent(NewBindAndUseActivity.this, FeedBackActivity.class);
                // Feedback type 1 with an empty uuid and model opens FeedBackActivity without
                // device details.
                intent.putExtra("feedback_type", 1);
                intent.putExtra("uuid", "");
                intent.putExtra("model", "");
                startActivity(intent);
            }

            @Override
            public void CancelClick() {

            }
        }, true);
        tipDialog.show();
    }

    /**
     * Holds the most recent error dialog; each showErrorTips call replaces it.
     */
    private BottomTipDialog tipDialog;

    /**
     * TODO : 选择分组信息的界面
     *
     * @param groupListInfo
     */
    private void show_choose_room_dialog(
            GetListGroupInfo groupListInfo, String iotId,
            String productNickName, String image
            , String productkey, String groupName, String nowRoomId, String platform) {

        // The dialog receives a copy of the group list, so later changes to the response list do
        // not reach it.
        final List<GetListGroupInfo.RecordsBean> arrayL = new ArrayList<GetListGroupInfo.RecordsBean>();
        arrayL.addAll(groupListInfo.array);

        // Preselects the last group whose name equals the device's room name, falling back to
        // index 0, the whole-house entry. Example: groups "全屋", "客厅", "卧室" with room "卧室" give
        // index 2.
        int currentNum = 0;
        for (int i = 0; i < arrayL.size(); i++) {
            if (arrayL.get(i).groupName.equals(groupName)) {
                currentNum = i;
            }
        }
        //设置默认选中第几个
        deviceInfoChangeDialog.setGroupListData(arrayL, currentNum);
        //默认显示在界面
        deviceInfoChangeDialog.setInitNickNameShow(productNickName);
        // The listener is replaced on every call, so the callback always sees this device's iotId,
        // product key, image, room id and platform.
        deviceInfoChangeDialog.setGroupChooseListener(new DeviceInfoChangeDialog.GroupChooseCallBack() {
            @Override
            public void chooseGroupInfo(GetListGroupInfo.RecordsBean groupBean, String nickName) {
                List<AaddGroupIotBody.IotListBean> iotListBeans = new ArrayList<AaddGroupIotBody.IotListBean>();
                iotListBeans.add(new AaddGroupIotBody.IotListBean(iotId, productkey, nickName, image));
                show_loaddialog("修改中...");
                // Stored before the requests go out, so onHandleMessage can label the device once
                // the add-group success event arrives.
                selectRoomName = groupBean.groupName;
                // A real group moves the device there. Picking the whole-house entry, which has no
                // id, removes the device from its current room, and no group request is sent if it
                // had no room.
                if (!TextUtils.isEmpty(groupBean.groupId)) {
                    mPresenter.updateGroupIot(new AaddGroupIotBody(groupBean.groupId, iotListBeans));
                } else {
                    if (!TextUtils.isEmpty(nowRoomId)) {
                        mPresenter.deleteGroupIot(new AaddGroupIotBody(nowRoomId, iotListBeans));
                    }
                }
                // The nickname request is sent on every confirmation, alongside the group request,
                // and carries the device's platform to the presenter.
                mPresenter.setDeviceNickName(new SetDeviceNickNameIotBody(iotId, productkey, nickName), platform);
            }
        });
        deviceInfoChangeDialog.show();
    }


    /**
     * Called from the bind and result paths to reveal the result lists; the notify methods call it
     * before posting to the UI thread.
     */
    private void showBindSuccessView() {
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
        if (mContnetViewError != null) {
            mContnetViewError.setVisibility(View.GONE);
        }
    }

    /**
     * Inverse of showBindSuccessView; it is only used during initView.
     */
    private void showBindEmptyView() {
        if (mContnetViewError != null) {
            mContnetViewError.setVisibility(View.VISIBLE);
        }
        if (mContentView != null) {
            mContentView.setVisibility(View.GONE);
        }
    }

    @Override
    protected NewBindAndUsePresenter createPresenter() {
        return new NewBindAndUsePresenter();
    }

    @Override
    protected int returnLayoutId() {
        return R.layout.new_bind_and_use_activity;
    }


    /**
     * TODO : 退出提示
     */
    private void toAlert() {
        // When results are showing, the user must confirm with the current counts. With the empty
        // view still up, or a count label missing, the screen is left at once.
        if (mTextViewSuccIndex != null && mTextViewFailIndex != null) {
            if (mContnetViewError != null && mContnetViewError.getVisibility() == View.GONE) {
                String successIndex = mTextViewSuccIndex.getText().toString();
                String faildIndex = mTextViewFailIndex.getText().toString();
                // Counts come from the label texts, so they match what changeLightStatusSize last
                // wrote. This dialog is local and is not kept in the tipDialog field.
                BottomTipDialog tipDialog = new BottomTipDialog(this, "提示"
                        , "成功添加" + successIndex + "个设备," + faildIndex + "个设备添加失败\n是否停止配网？", "确定", "取消", new DialogBottomButton.ClickListener() {
                    @Override
                    public void ConfirmClick() {
                        tomainfragment();
                    }

                    @Override
                    public void CancelClick() {

                    }
                }, false);
                tipDialog.show();
            } else {
                tomainfragment();
            }
        } else {
            tomainfragment();
        }
    }

    /**
     * Also closes ZigbeeBindListActivity, so back navigation skips that list after this screen
     * finishes.
     */
    private void tomainfragment() {
        DemoApplication.getDemoInstance().finishActivity(ZigbeeBindListActivity.class);
        finish();
    }

    public void show_loaddialog(final String text) {
        // LoadingAlert is always shown on the main thread: calls from other threads are posted
        // through runOnUiThread, and main-thread calls show it directly.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingAlert.getInstance()
                            .showDialogSafety(NewBindAndUseActivity.this, text);
                }
            });
        } else {
            LoadingAlert.getInstance()
                    .showDialogSafety(NewBindAndUseActivity.this, text);
        }
    }

    /**
     * Unlike show_loaddialog, it does not switch threads before calling LoadingAlert.
     */
    public void dis_miss_loaddialog() {
        LoadingAlert.getInstance().closeDialogSafety(this);
    }


    @Override
    public void onDestroy() {
        // Stops polling and clears the pending list before unregistering the channel listener and
        // handing off to super.
        stopDisposable();
        MobileChannel.getInstance().unRegisterDownstreamListener(downstreamListener);
        super.onDestroy();
    }

    public void stopDisposable() {
        LogPlus.i(BasicTask.BasicTask, " stopDisposable ");
        // The order is: pending list cleared, ExPlaintGatewayTime.stopPermit called, then the
        // poller disposed. The subscription reference is nulled so a later getAllNeedBindData
        // starts clean.
        closeDisposable();
        ExPlaintGatewayTime.getInstance().stopPermit();
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }


    /**
     * TODO : 绑定一个子设备。
     *
     * @param bindAndUseBean
     */

    private void bind_subdevice(final BindAndUseData bindAndUseBean) {
        // Entry point from the poller for result "0": shows the loading dialog and the result
        // lists, then routes the entry by platform.
        show_loaddialog("绑定中...");
        showBindSuccessView();
        LogPlus.i(BasicTask.BasicTask, " 直接绑定 ");
        //这里需要获取到当前这个设备对应的
        {
            getDeviceInfo(bindAndUseBean);
        }
    }

    private void getDeviceInfo(final BindAndUseData andUseData) {
        LogPlus.i("a18oUtSm3fd  andUseData: " + andUseData.toString());
        // Platform "5" is registered through OldSmartTouchHelper. Any other value, including the
        // "1" set when product lookup fails, goes to the cloud bind after one second.
        if ("5".equals(andUseData.getPlatform())) {
            registerDevice(andUseData);
        } else {
            // The Handler uses the current thread's Looper, which is the main one here because
            // bind_subdevice runs after observeOn. The 1000 ms delay is the only wait before
            // startBindAli.
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    startBindAli(andUseData);
                    return false;
                }
            }).sendEmptyMessageDelayed(0, 1000);
        }
    }

    private void registerDevice(final BindAndUseData andUseData) {

        // The request carries the platform string and the device's product key and name. On
        // success the returned iotId is stored on the entry and the backend bind follows.
        OldSmartTouchHelper.Companion.getInstance().registerDevice(new RegisterReqDeviceBody(
                        new RegisterReqDeviceBody.RequestBean(andUseData.getPlatform()),
                        new RegisterReqDeviceBody.ParamsBean(andUseData.productKey, andUseData.deviceName)),
                new ITouchCallBack<RegisterResultBean>() {
                    @Override
                    public void success(RegisterResultBean data) {
                        LogUtils.i("register success:" + GsonUtils.gsonToString(data));
                        andUseData.setIotid(data.getIotId());
                        bindDevice(andUseData);
                    }

                    @Override
                    public void faild(int code, String message) {
                        // A failed registration is recorded with the helper's message and no error
                        // code.
                        notifyAdateterFaild(andUseData, "设备注册失败:" + message);
                    }
                });
    }

    private void startBindAli(final BindAndUseData andUseData) {
        LogPlus.i(BasicTask.BasicTask, "开始阿里绑定" + andUseData.toString());
        // Both bind variants share these two parameters; only the gateway variant adds a token.
        final Map<String, Object> maps = new HashMap<>();
        maps.put("productKey", andUseData.productKey);
        maps.put("deviceName", andUseData.deviceName);

        final IoTRequestBuilder builder = new IoTRequestBuilder();
        // Entries whose categoryKey is "GeneralGateway" need a locally fetched device token before
        // the enrollee bind; all other entries go straight to the sub-device bind path.
        if ("GeneralGateway".equals(andUseData.getCategoryKey())) {
            // The request is built and sent only after the token arrives, from onSuccess; the
            // builder and the map are captured and completed there.
            LocalDeviceMgr.getInstance().getDeviceToken(mContext, andUseData.productKey, andUseData.deviceName, 30000,
                    new IOnDeviceTokenGetListener() {
                        @Override
                        public void onSuccess(String s) {
                            LogPlus.i("getLocalToken:" + s);
                            andUseData.setToken(s);
                            maps.put("token", andUseData.getToken());
                            LogPlus.i(BasicTask.BasicTask, "网关类型绑定" + andUseData.toString());
                            builder.setPath("/awss/enrollee/user/bind")
                                    .setApiVersion("1.0.2")
                                    .setAuthType("iotAuth")
                                    .setParams(maps);
                            gotoAli(builder, andUseData);
                        }

                        @Override
                        public void onFail(String s) {
                            LogPlus.i("getLocalToken reseason :" + s);
                            LogPlus.i(" 当前是网关，但是没有token 开始显示错误: " + andUseData.toString());
                            // Without a token the gateway is recorded as failed with this fixed
                            // message and no error code.
                            notifyAdateterFaild(andUseData, "没有获取到当前网关的token信息");
                        }
                    });
        } else {
            LogPlus.i(BasicTask.BasicTask, "子设备类型绑定" + andUseData.toString());
            // Sub-devices use the sub-device bind path with only productKey and deviceName, on the
            // same API version and auth type.
            builder.setPath("/awss/subdevice/bind")
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(maps);
            gotoAli(builder, andUseData);
        }
    }

    private void gotoAli(IoTRequestBuilder builder, final BindAndUseData andUseData) {
        IoTRequest request = builder.build();
        LogPlus.i(BasicTask.BasicTask, "entolleeUserbind bind info:" + andUseData.productKey + "   dn:" + andUseData.deviceName + "    token:" + andUseData.getToken());
        // Both callbacks post their work through runOnUiThread before touching the lists, adapters
        // or views.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogPlus.i(BasicTask.BasicTask, "阿里平台绑定失败 ! " + e.getMessage());
                        // A non-empty exception message is shown after "绑定失败 ! ", and a fixed text
                        // is used otherwise; no error code is recorded on this path.
                        if (e != null) {
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                LogPlus.i(BasicTask.BasicTask, "绑定失败 " + e.getMessage());
                                notifyAdateterFaild(andUseData, "绑定失败 ! " + e.getMessage());
                            } else {
                                notifyAdateterFaild(andUseData, "阿里平台绑定失败！");
                            }
                        } else {
                            notifyAdateterFaild(andUseData, "阿里平台绑定失败！");
                        }
                    }
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ioTResponse == null) {
                            LogPlus.i(BasicTask.BasicTask, "阿里平台绑定失败");
                            notifyAdateterFaild(andUseData, "阿里平台绑定失败！");
                        } else {
                            int code = ioTResponse.getCode();
                            LogPlus.i(BasicTask.BasicTask, "阿里平台绑定 onResponse code ：" + code);
                            // Only code 200 counts as success. getData() is converted to a string
                            // and stored as the device's iotId before the backend bind.
                            if (code == 200) {
                                LogPlus.i(BasicTask.BasicTask, "阿里平台绑定绑定成功");
                                andUseData.setIotid(ioTResponse.getData().toString());
                                bindDevice(andUseData);
                            } else {
                                LogPlus.i(BasicTask.BasicTask,
                                        "阿里平台绑定失败 ："
                                                + ioTResponse.getCode()
                                                + " getMessage : "
                                                + ioTResponse.getMessage()
                                                + " getLocalizedMsg : "
                                                + ioTResponse.getLocalizedMsg()
                                                + " getData: "
                                                + ioTResponse.getData());
                                String errorMsg = ioTResponse.getMessage();
                                String erroeLocalizedMsg = ioTResponse.getLocalizedMsg();
                                // The localized message, when present, replaces the plain one. The
                                // code becomes both part of the text and the stored error code:
                                // code 500 gives "绑定失败 ! 500:" plus the message, and errorCode
                                // "500".
                                if (!TextUtils.isEmpty(erroeLocalizedMsg)) {
                                    errorMsg = erroeLocalizedMsg;
                                }
                                LogPlus.i(BasicTask.BasicTask, "阿里平台绑定失败 erroeLocalizedMsg : " + errorMsg);
                                notifyAdateterFaild(andUseData, "绑定失败 ! " + code + ":" + errorMsg, "" + code);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * TODO : 在服务端绑定设备，并且修改名称
     */
    private void bindDevice(final BindAndUseData andUseData) {

        {
            //调用服务端的设备绑定接口
            LogPlus.i("开始绑定 arrayBean : " + andUseData.toString());
            if (andUseData != null) {
                // The backend bind sends iotId, hyproductKey, productKey, platform, the literal
                // "1" and deviceName, and retries through RetryWithTime before doError.
                RxRetrofitUtils.getInstance()
                        .baseUrl(NetContract.getBGBaseUrl())
                        .create(ApiUtls.class)
                        .sysDeviceBind(
                                new DeviceBindBody(andUseData.getIotid(), andUseData.getHyproductKey()
                                        ,
                                        andUseData.productKey, String.valueOf(andUseData.getPlatform()
                                ),
                                        "1", andUseData.deviceName))
                        .retryWhen(new RetryWithTime())
                        .compose(RxSchedulers.response_data())
                        .compose(RxSchedulers.io_main())
                        .subscribe(new ImplRxObserver<DeviceBindInfo>() {
                            @Override
                            public void onNext(DeviceBindInfo binIotdDeviceInfo) {
                                // On success the entry joins the success list, then a nickname of
                                // appProductName plus the last four characters of deviceName is
                                // requested. For "插座" and device name "A1B2C3D4", that gives
                                // "插座C3D4"; deviceName needs at least four characters, or
                                // substring throws.
                                LogPlus.i("bindDevice success: ");
                                LogPlus.i("BinIotdDeviceInfo : " + binIotdDeviceInfo.toString());
                                //绑定成功
                                notifyAdateterSuccess(andUseData);

                                //这里应当就去修改名称
                                mPresenter.setDeviceNickName(new SetDeviceNickNameIotBody(andUseData.getIotid()
                                        , andUseData.productKey,
                                        andUseData.getAppProductName() +
                                                andUseData.deviceName.substring(andUseData.deviceName.length() - 4)
                                ), andUseData.getPlatform());

                                //还需要发送服务
                                String support_device =
                                        SharedPrefsUtil.getInstance()
                                                .getValue("sp_noclear_file"
                                                        , "support_device", "[]");
                                // The default here is "[]", unlike the empty default in
                                // getDeviceNameFromPk. Every cached product with this productKey
                                // triggers its own DevBind call.
                                if (!TextUtils.isEmpty(support_device)) {
                                    for (ProductListInfo.ArrayBean arrayBean : GsonUtils.stringToArray(support_device, ProductListInfo.ArrayBean[].class)) {
                                        if (arrayBean != null) {
                                            if (andUseData.productKey.equals(arrayBean.productKey)) {
                                                LogPlus.i("绑定成功 开始去上报，设备绑定确认服务  arrayBean : " + arrayBean.toString());


                                                LogPlus.i(" productKey ：" + andUseData.productKey + " taskBean.deviceName : " + andUseData.deviceName);
                                                // DevBind uses the cached product's platform rather
                                                // than the entry's. It sends productKey, deviceName
                                                // and mSecret under the service name "DevBind" for
                                                // this iotId.
                                                DevBindBody.RequestBean requestBean = new DevBindBody.RequestBean(String.valueOf(arrayBean.platform));
                                                DevBindBody.ParamsBean.ArgsBean argsBean =
                                                        new DevBindBody.ParamsBean.ArgsBean(andUseData.productKey,
                                                                andUseData.deviceName, andUseData.mSecret);
                                                DevBindBody.ParamsBean paramsBean = new DevBindBody.ParamsBean(andUseData.getIotid(), "DevBind", argsBean);

                                                //编写上报命令
                                                DevBindBody devBindBody = new DevBindBody(requestBean, paramsBean);
                                                // No retry is applied, and both the result and any
                                                // error are ignored; the device's shown status does
                                                // not depend on this call.
                                                RxRetrofitUtils.getInstance()
                                                        .baseUrl(NetContract.getBGBaseUrl())
                                                        .create(ApiUtls.class)
                                                        .invokeDevBind(devBindBody)
                                                        .compose(RxSchedulers.response_data())
                                                        .compose(RxSchedulers.io_main())
                                                        .subscribe(new ImplRxObserver<DevBindInfo>() {
                                                            @Override
                                                            public void onNext(DevBindInfo devBindInfo) {

                                                            }

                                                            @Override
                                                            protected void doError(Throwable e) {

                                                            }
                                                        });
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            protected void doError(Throwable e) {
                                // Errors are normalised by RxExceptionHandler; its code becomes
                                // both part of the message and the stored error code.
                                final RxException rxException = RxExceptionHandler.handleException(e);
                                LogPlus.i("bindDevice getCode : " + rxException.getCode() + " getMessage : " + rxException.getMessage());
                                notifyAdateterFaild(andUseData, "绑定失败! " + rxException.getCode() + ":" + rxException.getMessage(), rxException.getCode() + "");
                            }
                        });
            } else {
                /*单独处理绑定失败的情况最简单*/
                notifyAdateterFaild(andUseData, "绑定失败 !绑定失败，传递错误异常 ProductListInfo.ArrayBean = null!");
            }
        }
    }

    /**
     * Adds or updates the entry in bindDeviceBeans with status "成功", hands the list to the success
     * adapter, recounts and closes the loader; all list work runs inside runOnUiThread.
     */
    private void notifyAdateterSuccess(final BindAndUseData mBindDeviceBean) {
        showBindSuccessView();
        LogPlus.i(BasicTask.BasicTask, " detailsTaskBean 成功 : " + mBindDeviceBean.toString());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBindDeviceBean.setBindstatus("成功");
                if (bindDeviceBeans != null && bindAndUseAdapter != null) {
                    // Overwriting each equal element keeps one row per device across repeated
                    // results; a device not yet listed is appended at the end.
                    if (bindDeviceBeans.contains(mBindDeviceBean)) {
                        for (int i = 0; i < bindDeviceBeans.size(); i++) {
                            if (mBindDeviceBean.equals(bindDeviceBeans.get(i))) {
                                bindDeviceBeans.set(i, mBindDeviceBean);
                            }
                        }


                    } else {
                        bindDeviceBeans.add(mBindDeviceBean);
                    }


                    // The adapter receives the whole list each time, not single-item updates.
                    bindAndUseAdapter.setDataList(bindDeviceBeans);
                    changeLightStatusSize();
                }
                dis_miss_loaddialog();
            }
        });
    }

    /**
     * 统计绑定成功和失败的数量并刷新显示
     */
    private void changeLightStatusSize() {
        // Recounts both lists from zero: entries with status "成功" count as successes and all
        // others as failures, whichever list holds them. Example: a success list of two "成功"
        // entries plus one "失败" failure gives 2 and 1. With both lists empty the loops never run
        // and the labels keep their old text.
        if (bindDeviceBeans != null) {
            successIndex = 0;
            faildIndex = 0;
            if (bindDeviceBeans != null) {
                // Both labels are rewritten on every iteration, so after the last one they show
                // the final counts.
                for (BindAndUseData bindDeviceBean : bindDeviceBeans) {
                    if ("成功".equals(bindDeviceBean.getBindstatus())) {
                        successIndex += 1;
                        if (mTextViewSuccIndex != null) {
                            mTextViewSuccIndex.setText(String.valueOf(successIndex));
                        }
                        if (mTextViewFailIndex != null) {
                            mTextViewFailIndex.setText(String.valueOf(faildIndex));
                        }
                        LogPlus.i("Index    successIndex : " + successIndex + " faildIndex : " + faildIndex);
                    } else {
                        faildIndex += 1;
                        if (mTextViewSuccIndex != null) {
                            mTextViewSuccIndex.setText(String.valueOf(successIndex));
                        }
                        if (mTextViewFailIndex != null) {
                            mTextViewFailIndex.setText(String.valueOf(faildIndex));
                        }
                        LogPlus.i("Index    successIndex : " + successIndex + " faildIndex : " + faildIndex);
                    }
                }

                // Failed entries are also counted by status, so the split depends on each entry's
                // bindstatus and not on which list holds it.
                for (BindAndUseData faildBean : bindFaildDeviceBeans) {
                    if ("成功".equals(faildBean.getBindstatus())) {
                        successIndex += 1;
                        if (mTextViewSuccIndex != null) {
                            mTextViewSuccIndex.setText(String.valueOf(successIndex));
                        }
                        if (mTextViewFailIndex != null) {
                            mTextViewFailIndex.setText(String.valueOf(faildIndex));
                        }
                        LogPlus.i("Index    successIndex : " + successIndex + " faildIndex : " + faildIndex);
                    } else {
                        faildIndex += 1;
                        if (mTextViewSuccIndex != null) {
                            mTextViewSuccIndex.setText(String.valueOf(successIndex));
                        }
                        if (mTextViewFailIndex != null) {
                            mTextViewFailIndex.setText(String.valueOf(faildIndex));
                        }
                        LogPlus.i("Index    successIndex : " + successIndex + " faildIndex : " + faildIndex);
                    }
                }

            }
        }
    }

    /**
     * Adds or updates the entry in bindFaildDeviceBeans with status "失败", the message and, when
     * given, the first vararg as error code. Calls without a code leave any earlier errorCode
     * unchanged.
     */
    private void notifyAdateterFaild(final BindAndUseData mBindDeviceBean, final String errorMsg, final String... errorCode) {
        showBindSuccessView();
        LogPlus.i(BasicTask.BasicTask, " detailsTaskBean 出错 : " + mBindDeviceBean.toString() + " errorMsg: " + errorMsg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBindDeviceBean.setBindstatus("失败");
                mBindDeviceBean.setErrorMessage(errorMsg);
                //新增错误码 后期可以用 错误码在本地获取到错误信息
                if (errorCode.length > 0) {
                    mBindDeviceBean.setErrorCode(errorCode[0]);
                }
                if (bindFaildDeviceBeans != null && bindAndUseFaildAdapter != null) {
                    LogPlus.i("是否包含: " + bindFaildDeviceBeans.contains(mBindDeviceBean));
                    // As in the success path, an equal element is overwritten in place, so a
                    // device reported twice keeps one row.
                    if (bindFaildDeviceBeans.contains(mBindDeviceBean)) {
                        LogPlus.i(" 设置为新的值 0 : ");
                        for (int i = 0; i < bindFaildDeviceBeans.size(); i++) {
                            if (mBindDeviceBean.equals(bindFaildDeviceBeans.get(i))) {
                                bindFaildDeviceBeans.set(i, mBindDeviceBean);
                                LogPlus.i(" 设置为新的值 1 : ");
                            }
                            LogPlus.i(" 设置为新的值 2: ");
                        }
                    } else {
                        bindFaildDeviceBeans.add(mBindDeviceBean);
                    }
                    // The entry is not removed from bindDeviceBeans here; the two lists are
                    // managed independently.
                    bindAndUseFaildAdapter.setDataList(bindFaildDeviceBeans);
                    changeLightStatusSize();
                }
                dis_miss_loaddialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same prompt as the two buttons and is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toAlert();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Key of the report object inside a downstream message's "value"; it is also stored on each
     * queued BindAndUseData.
     */
    public static String ReportGateWayInfo = "ReportGateWayInfo";
    public static String JoinedDevice = "JoinedDevice";
    /**
     * Length in seconds of the countdown shown on mButton.
     */
    private static int JoinedDeviceTimes = 120; //s
    /**
     * TODO : 接收网关上报的子设备入网结果
     */
    IMobileDownstreamListener downstreamListener = new IMobileDownstreamListener() {
        // Accepts every topic; messages that lack a gateway report are filtered out in onCommand.
        @Override
        public boolean shouldHandle(String topic) {
            return true;
        }

        @Override
        public void onCommand(String topic, String msg) {
            //处理的还是这个网关数据
            final String value = dateJsonParse.getStringDate(dateJsonParse.getStringDate(msg, "value"), "ReportGateWayInfo");
            // value is the "ReportGateWayInfo" string taken from the message's "value" field; when
            // it is empty, the message is ignored.
            if (!TextUtils.isEmpty(value)) {
                // Each element of "Data" needs Result, ProductKey and DeviceName.
                // JSONObject.getString throws if one is missing, and the catch below skips only
                // that element while the loop moves on.
                JSONArray jsonArray = DateJsonParseStatic.getJSONArray(value, "Data");
                String result = null;
                String productKey = null;
                String deviceName = null;
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject json = jsonArray.getJSONObject(i);
                        result = json.getString("Result");
                        productKey = json.getString("ProductKey");
                        deviceName = json.getString("DeviceName");
                        // One call per entry of the message's Data array.
                        toBindDevice(productKey, deviceName, result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * TODO : 接收到网关上报的结果，交给 UserService 加入待绑定列表
     *
     * @param productKey
     * @param deviceName
     * @param result
     */
    public void toBindDevice(final String productKey, final String deviceName, final String result) {
        // Any result other than "-2" is queued with UserService, including failure codes, which
        // the poller then records as failures; "-2" reports are dropped here.
        if (!"-2".equals(result)) {
            UserService.getInstance().goToBindAndUseActivity(new BindAndUseData(
                    productKey, deviceName, result, "", ReportGateWayInfo
            ));
        }
    }
}
