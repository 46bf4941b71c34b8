/*
 * Lets the user pick a gateway from a pull-to-refresh list and bind a sub-device, passed in
 * through the intent, to that gateway. The presenter loads the gateway list and reports back
 * through onHandleMessage, which fills the adapter. Tapping a row opens a name-and-location
 * dialog, and confirming it hands the gateway, name and location to bindDevice, which sends the
 * request and closes the screen whatever the outcome. The request body subAdd and the prefill
 * string SN are read once in initView and shared by the dialog and bindDevice.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.GatewayAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.body.ElectricSubAdd;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceBindInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetGatewayInfo;
import com.sytenia.smarthome.zl_bg_project.contract.ISelectGatewayContract;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.presenters.SelectGatewayPresenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.DialogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.view.loadingDialog.LoadingAlert;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;

public class SelectGatewayActivity extends BaseFragmentActivity<SelectGatewayPresenter> implements ISelectGatewayContract.IView {
    /**
     * Created in initView; setListener and onHandleMessage both use it, so initView must have run
     * before them.
     */
    private GatewayAdapter gatewayAdapter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mContentView)
    RelativeLayout mContentView;

    /**
     * Request body taken from the "ElectricSubAdd" extra. It stays null when that extra is missing
     * or of another type; then the dialog does not prefill the name and bindDevice does nothing.
     */
    ElectricSubAdd subAdd;
    /**
     * Overwritten from "mSN_DATA" whenever the intent has extras, so it becomes null if that key
     * is absent; every read goes through TextUtils.isEmpty, which treats null as empty.
     */
    private String SN = "";

    @Override
    protected void initView() {
        initLoadSerView(mContentView);
        Intent intent = getIntent();
        if (null != intent) {
            if (null != intent.getExtras()) {

                Bundle bundle = intent.getExtras();
                // Read as a plain Object and type-checked below, so a value of the wrong type
                // leaves subAdd null instead of throwing ClassCastException.
                Object object = bundle.get("ElectricSubAdd");
                SN = bundle.getString("mSN_DATA");

                if (null != object) {
                    if (object instanceof ElectricSubAdd) {
                        subAdd = (ElectricSubAdd) object;
                        LogPlus.i("发送的 subAdd : " + subAdd.toString());
                    }
                }
            }
        }

        gatewayAdapter = new GatewayAdapter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(gatewayAdapter);
    }

    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        // Both the retry button and pull-to-refresh end up here, so every reload goes through the
        // presenter and comes back through onHandleMessage.
        mPresenter.getGatewayList();
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Starts a refresh after a 1000 ms delay, which is why the listener can still be attached
        // after this call; that refresh runs onRefresh and so makes the first list load.
        refreshLayout.autoRefresh(1000);
        // Only pull-down is used; the gateway list is loaded whole, with no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogPlus.i(" 下拉刷新");
                // The refresh header is closed at once; from then on, progress is shown by the
                // success or error view that the presenter's result selects.
                refreshLayout.finishRefresh();
                onRetryClick();
            }
        });

        gatewayAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object data) {
                // Rows whose data is not a GetGatewayInfo.ArrayBean are ignored.
                if (data instanceof GetGatewayInfo.ArrayBean) {
                    GetGatewayInfo.ArrayBean getGatewayInfo = (GetGatewayInfo.ArrayBean) data;

                    View view = LayoutInflater.from(SelectGatewayActivity.this).inflate(R.layout.dialog_change_password, null, false);
                    DialogUtils dialogUtils = new DialogUtils(SelectGatewayActivity.this);
                    AlertDialog showInputDialog = dialogUtils.lovelydialog_update(view, R.style.NoBackGroundDialog);
                    Button mCancel = view.findViewById(R.id.mCancel);
                    mCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel closes the dialog and also finishes the activity, so the user
                            // leaves the screen without binding.
                            showInputDialog.dismiss();
                            finish();
                        }
                    });
                    Button mConfirm = view.findViewById(R.id.mConfirm);
                    EditText mEditName = view.findViewById(R.id.mEditName);
                    EditText mEditLocation = view.findViewById(R.id.mEditLocation);

                    // The name is prefilled only when there is a sub-device to bind and SN is
                    // non-empty; otherwise the field starts blank.
                    if (null != subAdd) {
                        if (!TextUtils.isEmpty(SN)) {
                            mEditName.setText(SN);
                        }
                    }

                    mConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            // Binding needs both fields non-empty, and the texts are passed on
                            // untrimmed.
                            if ((null != mEditName && !TextUtils.isEmpty(mEditName.getText().toString())) && (null != mEditLocation && !TextUtils.isEmpty(mEditLocation.getText().toString()))) {
                                showInputDialog.dismiss();
                                String name = mEditName.getText().toString();
                                String location = mEditLocation.getText().toString();

                                bindDevice(getGatewayInfo, name, location);
                            } else {
                                // Each blank field gets its own toast, so both appear when both
                                // are blank, and the dialog stays open for another try.
                                if (null != mEditName && TextUtils.isEmpty(mEditName.getText().toString().trim())) {
                                    BaseUtils.showShortToast(getApplicationContext(), "请输入设备名称");
                                }

                                if (null != mEditLocation && TextUtils.isEmpty(mEditLocation.getText().toString().trim())) {
                                    BaseUtils.showShortToast(getApplicationContext(), "请输入设备位置");
                                }
                            }
                        }
                    });
                    // The back button may close the dialog, but a touch outside it does not.
                    showInputDialog.setCancelable(true);
                    showInputDialog.setCanceledOnTouchOutside(false);
                    showInputDialog.show();
                }
            }
        });
    }

    /**
     * Copies the chosen gateway's id and the entered name and location into subAdd, then posts it
     * to the bind endpoint at NetContract's base URL. The call runs on the io scheduler and its
     * result arrives on the main thread. There the loading dialog is closed, and the activity is
     * finished on success and on error alike. With no subAdd it returns before any loading dialog
     * is shown.
     */
    private void bindDevice(GetGatewayInfo.ArrayBean getGatewayInfo, String name, String location) {
        if (null == subAdd) {
            return;
        }
        show_loaddialog("绑定中...");
        subAdd.gatewayId = getGatewayInfo.id;
        subAdd.setNickName(name);
        subAdd.setLocation(location);


        //add 子设备的网关id就是 网关的设备id
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .sysDeviceBind(subAdd)
                .compose(RxSchedulers.response_data())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceBindInfo>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull DeviceBindInfo bindInfo) {
                        LogPlus.i(" 绑定子设备 成功 " + bindInfo.toString());
                        BaseUtils.showShortToast(SelectGatewayActivity.this, "绑定成功!");
                        dis_miss_loaddialog();
                        finish();
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // On failure the throwable's message is toasted and the screen still
                        // closes, so retrying means opening it again.
                        LogPlus.i(" 绑定子设备 onError " + e.toString());
                        BaseUtils.showShortToast(SelectGatewayActivity.this, e.getMessage());
                        dis_miss_loaddialog();
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {
        String tag = event.actionTag;
        switch (tag) {
            case "action_gateway_list_success"://获取所有网关列表成功
                LogPlus.i("获取所有网关成功 ");
                // A success event whose data is of another type changes nothing on screen.
                if (event.data instanceof GetGatewayInfo) {
                    GetGatewayInfo getGatewayInfo = (GetGatewayInfo) event.data;
                    // A null array counts as failure and shows the error view; an empty list still
                    // shows the success view.
                    if (null != getGatewayInfo.array) {
                        LogPlus.i(" 开始初始化扫描可以升级的设备");
                        if (gatewayAdapter != null) {
                            gatewayAdapter.setDataList(getGatewayInfo.array);
                        }
                        showSuccessView();
                    } else {
                        showErrorView();
                    }
                }
                break;
            case "action_gateway_list_faild"://获取所有网关列表失败
                showToast(event);
                showErrorView();
                break;
            // Any other tag is only toasted.
            default:
                showToast(event);
                break;
        }
    }

    /**
     * Shows the shared LoadingAlert with jwt as its text; dis_miss_loaddialog closes it again.
     */
    public void show_loaddialog(String jwt) {
        LogPlus.i("dialog show show show show show     loaddialog jwt : " + jwt);
        LoadingAlert.getInstance().showDialogSafety(this, jwt);
    }

    public void dis_miss_loaddialog() {
        LoadingAlert.getInstance().closeDialogSafety(this);
    }

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_selectgateway;
    }

    @Override
    protected SelectGatewayPresenter createPresenter() {
        return new SelectGatewayPresenter();
    }
}
