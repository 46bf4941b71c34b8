/*
 * Shows the pairing guide for a device that is to join a gateway, and lets the user start the
 * join. initView reads the gateway record and the product keys from the launching Intent.
 * setListener then starts an automatic pull-to-refresh whose handler calls onRetryClick, which
 * fetches the guide for the chosen product key from the IoT API and fills the image, the text and
 * both buttons from the first entry returned. The confirm button asks the gateway to open its join
 * window and opens the bind screen on success; the help button passes the cached guide entry to
 * the help screen.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.lorlara.lib.utils.GsonUtil;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.info.ExplainDevice;
import com.sytenia.smarthome.zl_bg_project.contract.IExplainDeviceContract;
import com.sytenia.smarthome.zl_bg_project.interfaces.InvokePermitTime;
import com.sytenia.smarthome.zl_bg_project.presenters.ExplainDevicePresenter;
import com.sytenia.smarthome.zl_bg_project.utils.ExPlaintGatewayTime;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.glide.GlideUtil;

public class ExplainDeviceActivity extends BaseFragmentActivity<ExplainDevicePresenter> implements IExplainDeviceContract.IView {
    /**
     * Used as the log tag in the confirm handler below.
     */
    public static String ExplainDevice = "ExplainDevice";
    /**
     * Bundle key under which the current guide entry goes to ExplainDeviceHelpActivity, which
     * reads it back with this same key.
     */
    public static String ExplainDeviceHelp = "ExplainDeviceHelp";
    /**
     * Product key of the device being bound; it is set only when the Intent carries both a
     * UserDevicesBean gateway and a non-empty key, and otherwise stays null.
     */
    private String bindProductKey;
    /**
     * Gateway the device joins; while it is null the confirm button does nothing.
     */
    private UserDevicesBean devicesBean;
    /**
     * Optional key from the "devProductKey" extra that may be overwritten with null;
     * TextUtils.isEmpty treats null and "" alike as absent.
     */
    private String devProductKey = "";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mContentView)
    RelativeLayout mContentView;
    @BindView(R.id.mImageView)
    ImageView mImageView;
    @BindView(R.id.textContent)
    TextView textContent;
    @BindView(R.id.buttonTrue)
    Button buttonTrue;
    @BindView(R.id.buttonFail)
    Button buttonFail;
    /**
     * First guide entry from the last successful response; it is null until one arrives, and in
     * that case a help click passes null and the help screen shows its error view.
     */
    private ExplainDevice mExplainDevice;

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_explaindevice;
    }


    @Override
    protected void initView() {
        // The gateway and the bind key are stored only as a pair: a gateway without a non-empty
        // bindProductKey leaves both fields null, while devProductKey is read in every case.
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();

            Serializable serializable = bundle.getSerializable(ZigbeeBindListActivity.GatewayTag);
            // This local shadows the field, and the field is assigned only after both checks pass.
            String bindProductKey = bundle.getString(ZigbeeBindListActivity.BindProductKeyTag);
            devProductKey = bundle.getString("devProductKey");
            if (serializable != null && serializable instanceof UserDevicesBean) {
                if (!TextUtils.isEmpty(bindProductKey)) {
                    devicesBean = (UserDevicesBean) serializable;
                    this.bindProductKey = bindProductKey;

                    LogPlus.i(" 网关： " + devicesBean.toString());
                    LogPlus.i(" b被绑定的设备 pk ： " + bindProductKey);
                }
            }
        }

    }

    @Override
    protected void setListener() {
        super.setListener();
        // autoRefresh fires the refresh listener below after 500 ms, so the first guide load goes
        // through onRetryClick; load-more is turned off, so only pull-to-refresh reaches that
        // method.
        refreshLayout.autoRefresh(500);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogPlus.i(" 下拉刷新");
                onRetryClick();
            }
        });

        buttonTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogPlus.i(ExplainDevice, " 开始配网");
                // With no gateway from the Intent, the tap is ignored.
                if (devicesBean != null) {
                    String gatewayIotId = devicesBean.getIotId();
                    // Asks the gateway for a join permit with the DoubleNomalNetInTime duration,
                    // and records the outcome as the joined-device flag on the shared
                    // ExPlaintGatewayTime singleton.
                    InvokePermitTime permitTime = InvokePermitTime.DoubleNomalNetInTime;
                    ExPlaintGatewayTime.getInstance().startPermit(devicesBean.getPlatform(), gatewayIotId, permitTime, new ExPlaintGatewayTime.OnStartPermitListener() {
                        @Override
                        public void onSuccess(String msg) {
                            ExPlaintGatewayTime.getInstance().setJoinedDevice(true);
                            LogPlus.i("发送入网信息成功 信息 : " + msg);
                            Intent intent = new Intent(ExplainDeviceActivity.this, NewBindAndUseActivity.class);
                            ExplainDeviceActivity.this.startActivity(intent);
                        }

                        @Override
                        public void onFaild(String error) {
                            LogPlus.i("发送入网信息失败 错误信息 : " + error);
                            showToast(error);
                            ExPlaintGatewayTime.getInstance().setJoinedDevice(false);
                        }
                    });
                }

            }
        });

        buttonFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogPlus.i(" 跳转到帮助界面");
                Intent intent = new Intent(ExplainDeviceActivity.this, ExplainDeviceHelpActivity.class);
                Bundle bundle = new Bundle();
                // Passes the cached entry; the help screen reads its i18nDTO texts, not the flat
                // fields used on this screen.
                bundle.putSerializable(ExplainDeviceHelp, mExplainDevice);
                intent.putExtras(bundle);
                ExplainDeviceActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        Map<String, Object> params = new HashMap<>();
        // Picks the key: devProductKey when non-empty, otherwise bindProductKey. For example, with
        // devProductKey "" and bindProductKey set, the request uses bindProductKey and the help
        // button stays visible.
        if (TextUtils.isEmpty(devProductKey)) {
            params.put("productKey", bindProductKey);
        } else {
            params.put("productKey", devProductKey);
            buttonFail.setVisibility(View.GONE);
        }
        //通过pk获取配网信息
        final IoTRequest request = new IoTRequestBuilder()
                .setPath("/awss/enrollee/guide/get")
                .setApiVersion("1.1.3")
                .setParams(params)
                .build();
        // 发送请求
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {

            @Override
            public void onFailure(IoTRequest request, Exception e) {
                LogPlus.i("onFailure  msg : " + e.getLocalizedMessage());
                endLoading();
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // Both callbacks stop the spinner first, so a failure, a non-200 code or an empty
                // list still ends the refresh and leaves the previous content on screen.
                endLoading();
                if (response != null) {
                    int code = response.getCode();
                    String message = response.getMessage();
                    // A response is parsed only on code 200 with data, whose string form Gson
                    // reads as an array of ExplainDevice.
                    if (code == 200 && response.getData() != null) {
                        String ioTResponseString = response.getData().toString();
                        LogPlus.i("ioTResponseString :" + ioTResponseString);
                        List<ExplainDevice> dataBean = GsonUtil.stringToArray(ioTResponseString, ExplainDevice[].class);
                        if (dataBean != null && dataBean.size() > 0) {
                            LogPlus.i("dataBean.size : " + dataBean.size());
                            for (ExplainDevice explainDevice : dataBean
                            ) {
                                LogPlus.i("dataBean : " + explainDevice.toString());
                            }


                            // Views are updated inside runOnUiThread, from the first entry only.
                            // Each text is set only when its view exists and the value is
                            // non-empty, so missing fields keep the layout defaults; the image is
                            // requested whatever the icon value.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mExplainDevice = dataBean.get(0);

                                    if (textContent != null && !TextUtils.isEmpty(mExplainDevice.dnCopywriting)) {
                                        textContent.setText(mExplainDevice.dnCopywriting);
                                    }
                                    if (mImageView != null) {
                                        GlideUtil.loadImg(ExplainDeviceActivity.this, mExplainDevice.dnGuideIcon, mImageView);
                                    }
                                    if (buttonTrue != null && !TextUtils.isEmpty(mExplainDevice.buttonCopywriting)) {
                                        buttonTrue.setText(mExplainDevice.buttonCopywriting);
                                    }
                                    if (buttonFail != null && !TextUtils.isEmpty(mExplainDevice.helpTitle)) {
                                        buttonFail.setText(mExplainDevice.helpTitle);
                                    }
                                }
                            });

                        }

                    }
                }


            }
        });

    }

    /**
     * 停止刷新和加载更多
     */
    private void endLoading() {
        // The null check lets this run after the views have been unbound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    protected ExplainDevicePresenter createPresenter() {
        return new ExplainDevicePresenter();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }
}
