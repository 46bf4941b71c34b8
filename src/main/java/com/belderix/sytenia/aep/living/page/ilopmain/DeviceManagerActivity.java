/*
 * Shows the user's devices in a paged list with pull-to-refresh and load-more, and opens a detail
 * screen chosen by the tapped device's platform code. Both gestures and every onResume go through
 * getCicleMessageList, which picks the page number and calls initData. initData queries one of two
 * backends, depending on SecondCommonInfo.getProjectType(), and feeds the adapter. The adapter
 * holds both the rows and the pageNum counter used for the next load-more. The refresh layout's
 * spinners are stopped in each success and error callback.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.NewDeviceManageAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetDevicesBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetZoneDevicesBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicesInfo;
import com.sytenia.smarthome.zl_bg_project.interfaces.SysDevice;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.lechange.view.LechangeDeviceDetailActivity;
import com.belderix.sytenia.aep.living.page.account.DeviceDetailsActivity;
import com.belderix.sytenia.aep.living.page.device.SceneWebActivity;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.page.x7video.X7BLEDataTools;
import com.belderix.sytenia.aep.living.xmunit.XMDeviceDetail;
import com.my.mymvvm.common.bean.FilterStatus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.lock.widget.SpacesItemDecoration;

import java.util.Arrays;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;

public class DeviceManagerActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout actionbar_back;
    private TextView actionbar_title;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Owns the rows and exposes pageNum, which load-more reads as the page to request. It is
     * created in initview before any listener is attached.
     */
    private NewDeviceManageAdapter mDeviceManageAdapter;
    private String TAG = "DeviceManagerActivity";

    private static final int GET_EQUIPMENT_LIST_SUCCESS = 1000;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        initview();
    }
    private void initview() {
        // The back button and title ids come from the home module's R class, while the list views
        // use this app's R. All of these ids must exist in activity_device_list for findViewById
        // to return them.
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("设备管理");
        mDeviceManageAdapter = new NewDeviceManageAdapter(this);
        mRecyclerView=(RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mDeviceManageAdapter);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(12));
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // autoRefresh is called with a 500 ms delay. Separately, onResume runs after onCreate and
        // requests page 1 on its own.
        refreshLayout.autoRefresh(500);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogPlusMult.i( " onRefresh");
                getCicleMessageList(RefreshType.Refresh);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LogPlusMult.i( " onLoadMore");
                getCicleMessageList(RefreshType.LoadMore);
            }
        });

        mDeviceManageAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object message) {
                // Platform codes are strings compared with equals. "2" opens XMDeviceDetail and
                // "3" opens LechangeDeviceDetailActivity, both with the bean under "device_info".
                if (message instanceof  UserDevicesBean){
                    UserDevicesBean currBean = (UserDevicesBean) message;
                    if ("2".equals(currBean.getPlatform())) {
                        Intent intent = new Intent(DeviceManagerActivity.this, XMDeviceDetail.class);
                        intent.putExtra("device_info", currBean);
                        startActivity(intent);

                    }
                    //乐橙设备进入单独页面
                    else if("3".equals(currBean.getPlatform())) {
                        Intent intent = new Intent(DeviceManagerActivity.this, LechangeDeviceDetailActivity.class);
                        intent.putExtra("device_info", currBean);
                        startActivity(intent);
                    }
                    else if (!"5".equals(currBean.getPlatform()) && !"1".equals(currBean.getPlatform())
                            || Arrays.asList(X7BLEDataTools.Companion.getInstance().getAllBleLockPK()).contains(currBean.getProductKey())){
                        // Reached when the platform is neither "1" nor "5", or when the product
                        // key is in the BLE lock list, because && binds tighter than ||. Example:
                        // platform "1" with a listed key lands here, while platform "1" with an
                        // unlisted key goes to the web page below. This screen reads the bean
                        // under "device_message", not "device_info".
                        Intent intent = new Intent(DeviceManagerActivity.this, DeviceDetailsActivity.class);
                        intent.putExtra("device_message", currBean);
                        startActivity(intent);
                    }else {
                        // Platform "1" or "5" devices that are not BLE locks open the DeviceDetail
                        // web route. routerParams becomes a query string built from the bean, such
                        // as "?iotId=abc&platform=5", and style is sent empty.
                        Intent pageIntent = new Intent(DeviceManagerActivity.this, SceneWebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("device_info", currBean);
                        pageIntent.putExtras(bundle);
                        pageIntent.putExtra("address", "DeviceDetail");
                        pageIntent.putExtra("style", "");
                        pageIntent.putExtra("routerParams", "?iotId=" + currBean.getIotId() + "&platform=" + currBean.getPlatform());
                        startActivity(pageIntent);
                    }
                }

            }
        });
    }


    /**
     * 消息列表的 上拉 和 下拉刷新
     *
     * @param refreshType
     */
    public void getCicleMessageList(RefreshType refreshType) {
        // Does nothing while the adapter is missing. Refresh always asks for page 1, and load-more
        // asks for the adapter's pageNum, which this class never changes. Both use a page size of
        // 10.
        if (mDeviceManageAdapter != null) {
            LogPlusMult.i( "获取 列表成功  分页 ： " + mDeviceManageAdapter.pageNum);

            switch (refreshType) {
                case Refresh:
                    initData(refreshType, 1, Integer.parseInt("10"));
                    break;
                case LoadMore:
                    initData(refreshType, mDeviceManageAdapter.pageNum, Integer.parseInt("10"));
                    break;
            }
        }
    }

    private void initData(RefreshType refreshType, int pageNo, int pageSize) {
        // The true branch uses an endpoint with no paging: the request carries no page or size,
        // load-more is switched off before the call, and every response replaces the whole list.
        // The false branch pages through the zone endpoint and acts on refreshType.
        if (SecondCommonInfo.getProjectType()){
            //老项目要单独的接口
            LogPlusMult.i( "刷新列表 老接口");

            if(refreshLayout!=null) {
                refreshLayout.setNoMoreData(true);
            }
            // GetDevicesBody is built with no arguments, so the pageNo and pageSize passed in are
            // not used on this path.
            RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class).getDevicesList(new GetDevicesBody())
                    .retryWhen(new RetryWithTime())
                    .compose(RxSchedulers.response_data())
                    .compose(RxSchedulers.<GetDevicesInfo>io_main())
                    .subscribe(new ImplRxObserver<GetDevicesInfo>() {
                        @Override
                        public void onNext(GetDevicesInfo baseInfo) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(); // 刷新完成
                                refreshLayout.finishLoadMore(); // 加载完成
                                if (mDeviceManageAdapter != null) {
                                    if (baseInfo != null && baseInfo.records != null) {
                                        LogPlusMult.i( "获取 列表成功  分页 ： " + baseInfo.records);
                                        // Always a full replacement, even when the call came from
                                        // load-more. With a null info or null records, the old
                                        // rows stay.
                                        mDeviceManageAdapter.setDataList(baseInfo.records);

                                    }
                                }
                            }

                        }

                        @Override
                        protected void doError(Throwable e) {
                            e.printStackTrace();
                            RxException rxException = RxExceptionHandler.handleException(e);
                            LogPlus.i("login3success doError :" + e.getMessage() + " rxException : " + rxException.toString());
                            if (refreshLayout != null){
                                refreshLayout.finishRefresh(); // 刷新完成
                                refreshLayout.finishLoadMore(); // 加载完成
                            }
                        }
                    });
        }
        else {
            //原版接口
            GetZoneDevicesBody body = new GetZoneDevicesBody(SysDevice.ZONE, pageNo, pageSize, "", "", FilterStatus.LivingStatus.All);
            // The zone query sends SysDevice.ZONE, the page and size, two empty strings and the
            // All status filter. The callback below captures pageNo for its last-page test.
            RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class).getDevicesZoneList(body)
                    .retryWhen(new RetryWithTime())
                    .compose(RxSchedulers.response_data())
                    .compose(RxSchedulers.<GetDevicesInfo>io_main())
                    .subscribe(new ImplRxObserver<GetDevicesInfo>() {
                        @Override
                        public void onNext(GetDevicesInfo baseInfo) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(); // 刷新完成
                                refreshLayout.finishLoadMore(); // 加载完成

                                if (mDeviceManageAdapter != null) {
                                    if (baseInfo != null && baseInfo.records != null) {
                                        LogPlusMult.i( "获取 列表成功  分页 ： " + mDeviceManageAdapter.pageNum);
                                        if (baseInfo != null && baseInfo.records != null) {
                                            // Marks the end of the list when the page comes back
                                            // empty or the requested page is at or past the
                                            // server's page count. Example: pages 3 and pageNo 3
                                            // stop load-more, while pageNo 2 of 3 with 10 records
                                            // keeps it on.
                                            if (baseInfo.records.size() <= 0 || pageNo >= baseInfo.pages) {
                                                refreshLayout.setNoMoreData(true);
                                            }
                                            // Refresh swaps in page 1 as the whole list; load-more
                                            // appends the page after the existing rows.
                                            switch (refreshType) {
                                                case Refresh:
                                                    mDeviceManageAdapter.setDataList(baseInfo.records);
                                                    break;
                                                case LoadMore:
                                                    mDeviceManageAdapter.addAll(baseInfo.records);
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        @Override
                        protected void doError(Throwable e) {
                            e.printStackTrace();
                            RxException rxException = RxExceptionHandler.handleException(e);
                            LogPlus.i("login3success doError :" + e.getMessage() + " rxException : " + rxException.toString());
                            if (refreshLayout != null){
                                refreshLayout.finishRefresh(); // 刷新完成
                                refreshLayout.finishLoadMore(); // 加载完成
                            }
                        }
                    });

        }

    }

    @Override
    public void onClick(View v) {
        // Only the action bar back button is wired to this listener, and it closes the screen.
        if(v.getId()==com.my.module.home.R.id.actionbar_back){
            finish();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns to the foreground, so changes made on a
        // detail screen show up after going back.
        getCicleMessageList(RefreshType.Refresh);
    }
}
