/*
 * Shows the user's gateways as a pull-to-refresh list so one can be chosen as the parent for
 * adding ZigBee devices. The presenter loads the list, and onHandleMessage fills the adapter or
 * shows the empty view. Picking a gateway that allows ZigBee binding opens ExplainDeviceActivity
 * with the gateway bean and both product keys. Otherwise, when a device product key is present,
 * the single-device setup flow is opened through Router for a result. That result arrives in
 * onActivityResult, which hands the returned product key and device name to UserService to
 * continue binding.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.iot.aep.component.router.Router;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.ZigBeeGatewayAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.data.BindAndUseData;
import com.sytenia.smarthome.zl_bg_project.contract.IZigbeeBindListContract;
import com.sytenia.smarthome.zl_bg_project.presenters.ZigbeeBindListPresenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.service.UserService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class ZigbeeBindListActivity extends BaseFragmentActivity<ZigbeeBindListPresenter> implements IZigbeeBindListContract.IView{
    /**
     * Request code passed to Router.toUrlForResult; onActivityResult only handles results carrying
     * this code.
     */
    public static int RouterCode = 143;
    public static String RouterUrl = "link://router/connectConfig";
    /**
     * Bundle keys for the selected gateway bean and the bind product key, sent to
     * ExplainDeviceActivity.
     */
    public static String GatewayTag = "GatewayTag";
    public static String BindProductKeyTag = "BindProductKeyTag";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mContentView)
    RelativeLayout mContentView;
    private ZigBeeGatewayAdapter gatewayAdapter;
    /**
     * The empty-string defaults are replaced by getStringExtra, which returns null when the
     * launching intent lacks the extra.
     */
    private String bindProductKey = "";
    private String devProductKey = "";
    @Override
    protected ZigbeeBindListPresenter createPresenter() {
        return new ZigbeeBindListPresenter();
    }

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_zigbeebindlist;
    }

    @Override
    protected void initView() {
        // Registers mContentView with the base class's load-state views before any showEmptyView
        // or showSuccessView call.
        initLoadSerView(mContentView);

        gatewayAdapter = new ZigBeeGatewayAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(gatewayAdapter);
        Intent intent = getIntent();
        if(intent!=null){
            bindProductKey = intent.getStringExtra("productKey");
            devProductKey = intent.getStringExtra("devProductKey");
        }
    }

    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        if(mPresenter!=null){
            mPresenter.getGatewayList();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        refreshLayout.autoRefresh(500);
        // The whole gateway list arrives in one response, so only pull-down refresh is enabled.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                LogPlus.i(" 下拉刷新");
                // A pull-down reuses the retry path, so both trigger the same single
                // getGatewayList call.
                onRetryClick();
            }
        });
        gatewayAdapter.setOnZigbeeBindListener(new ZigBeeGatewayAdapter.OnZigbeeBindListener() {
            @Override
            public void ZigbeeBindClick(UserDevicesBean userDevicesBean,boolean isEnBindZigBee) {
                // The adapter decides whether the gateway allows ZigBee binding. Only then is the
                // gateway bean passed on as a Serializable extra.
                if(isEnBindZigBee){
                    LogPlus.i("选择网关是： "+userDevicesBean.toString());
                    //选择 了网关 去绑定设备吧
                    Intent intent = new Intent(ZigbeeBindListActivity.this, ExplainDeviceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(GatewayTag,userDevicesBean);
                    bundle.putString(BindProductKeyTag,bindProductKey);
                    bundle.putString("devProductKey",devProductKey);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    // TextUtils.isEmpty treats null as empty. An intent without devProductKey
                    // therefore only gets the "upgrade the gateway" toast, with no navigation.
                    if(!TextUtils.isEmpty(devProductKey)){
                        goToRouter(devProductKey);
                        showToast("建议升级更新网关以支持新功能特性，即将跳转单品添加引导...");
                    }else
                        showToast("当前网关不支持批量添加!请尽快升级");
                }
            }
        });
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {
        // Stops the refresh spinner before handling any event, so success, failure and unknown
        // events all end loading.
        endLoading();
        String actionTag = event.actionTag;
        switch (actionTag){
            case "action_gateway_list_success"://所有网关列表
                LogPlus.i("获取所有网关成功 ");
                // The list is cast without checking its element types. Data that is not a List
                // leaves the view as it was, and an empty list shows the empty view.
                if(event.data instanceof  List){
                    List<UserDevicesBean>  gatewayApiDatas = (List<UserDevicesBean>)event.data;
                    if (gatewayApiDatas!=null&&gatewayApiDatas.size()>0) {
                        LogPlus.i(" 开始初始化扫描可以升级的设备");
                        if(gatewayAdapter!=null){
                            gatewayAdapter.setDataList(gatewayApiDatas);
                        }
                        showSuccessView();
                    }else{
                        showEmptyView();
                    }
                }

                break;
            case "action_gateway_list_faild": //所有网关列表失败
                showToast(event);
                showEmptyView();
                break;
            default:
                showToast(event);
                break;
        }
    }

    private void goToRouter(String producKey){
        Bundle bundle = new Bundle();
        bundle.putString("productKey",producKey);
        // Stores the product key in UserService and also puts it in the bundle before starting the
        // setup flow for a result.
        UserService.getInstance().setDeviceProducky(producKey);
        Router.getInstance().toUrlForResult(this, RouterUrl, RouterCode, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Router request is handled. The result code is not examined; any returned data
        // that carries a productKey continues to bind-and-use.
        if(requestCode==RouterCode){

            if(data!=null){
                if(data.getStringExtra("productKey")!=null) {
                    LogPlus.i("onActivityResult  " +
                            "add_deviceName:" + data.getStringExtra("deviceName") +
                            "token:" + data.getStringExtra("token") +
                            "addDeviceForm:" + data.getStringExtra("addDeviceFrom"));
                    String productKey = data.getStringExtra("productKey");
                    String deviceName = data.getStringExtra("deviceName");
                    BindAndUseData bindAndUseData = new BindAndUseData(productKey,deviceName);
                    // Forwards the product key and device name from the setup flow so UserService
                    // can open the bind-and-use screen.
                    UserService.getInstance().goToBindAndUseActivity(bindAndUseData);
                }
            }
        }

    }

    /**
     * Ends both refresh and load-more animations. Load-more is disabled here, so in practice only
     * the refresh spinner needs it.
     */
    private void endLoading(){
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
