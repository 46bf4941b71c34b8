/*
 * Runs Wi-Fi setup for a device found over Bluetooth, on top of BaseWifiConfigActivity. initData
 * builds the model and presenter and starts SDK initialization. Only a successful initialization
 * triggers the third-party login, and only a successful login configures the presenter and caches
 * the SDK token. configWifi asks the presenter for the Bluetooth state, and getBtStatus then
 * restarts the scan. Each getBtDeviceBean result rebuilds the device dialog; a tap sends wifiSsid
 * and wifipasswd to the chosen device, and bindDeviceSuccess removes that row. The two lists and
 * bindposition are shared state: their indexes must stay aligned.
 */
package com.belderix.sytenia.aep.living.qualerix.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.utils.QualerixMobileUtils;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.deviceconfig.FindNewDeviceAdapter;
import com.belderix.sytenia.aep.living.page.deviceconfig.FindNewDeviceBean;
import com.belderix.sytenia.aep.living.page.login3rd.IQualerixLoginInterface;
import com.belderix.sytenia.aep.living.page.main.BaseWifiConfigActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.qualerix.contract.QualerixContract;
import com.belderix.sytenia.aep.living.qualerix.model.QualerixModel;
import com.belderix.sytenia.aep.living.qualerix.presenter.QualerixWifiConfigPresenter;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.ruffian.library.RTextView;

import java.util.ArrayList;
import java.util.List;

import library.common.other.SharedPrefsUtil;

/**
 * Screen for setting up Wi-Fi on a Qualerix device over Bluetooth. It initializes the Qualerix SDK, logs
 * in with the stored home and user ids, scans for devices and sends the current wifiSsid and
 * wifipasswd to the device the user picks.
 */
public class QualerixWifiConfigActivity  extends BaseWifiConfigActivity<QualerixWifiConfigPresenter> implements  QualerixContract.IQualerixConfig {

    /**
     * Handed to the presenter in initData; the activity does not use it afterwards.
     */
    private QualerixModel mQualerixModel;

     private FindNewDeviceAdapter findNewDeviceAdapter;
     /**
      * Raw scan results in arrival order; showFindDeviceData is rebuilt from it index for index,
      * so position i names the same device in both.
      */
     private ArrayList<BTDeviceBean> findBTListData;
     private ArrayList<FindNewDeviceBean> showFindDeviceData;
     /**
      * Index into showFindDeviceData of the row last tapped, or -1 when none is pending;
      * bindDeviceSuccess checks it against the list size before removing.
      */
     int bindposition =-1;
     /**
      * Holds the most recent device dialog so that the next rebuild and onDestroy can dismiss it.
      */
     private AlertDialog mFindDeviceDialog;


    @Override
    public void initview() {
        super.initview();
    }

    @Override
    public void initData() {
        super.initData();
        mQualerixModel = new QualerixModel(this);
        // mPresenter is null until this runs, which is why configWifi, getBtStatus and onDestroy
        // check it first.
        mPresenter = new QualerixWifiConfigPresenter(mQualerixModel,this);
        findBTListData =new ArrayList<>();
        showFindDeviceData = new ArrayList<>();
        // Login is started only from the success callback, so it never runs before initialization
        // reports success; on failure the error is only logged and the presenter never gets its
        // params.
        QualerixMobileUtils.getInstance().initQualerixSDK(DemoApplication.getInstance(),
                new QualerixMobileUtils.QualerixCallBack() {
                    @Override
                    public void qualerixInitSuccess() {
                        LogUtils.e(TAG, "若琪初始化成功 ！");
                        QualerixThirdLogin();

                    }

                    @Override
                    public void qualerixInitFaild(String errorCode, String errorMessage) {
                        LogPlus.i("若琪初始化失败！");

                    }
                });
    }

    private void QualerixThirdLogin() {
        // Both ids fall back to an empty string when nothing is stored and are passed to the login
        // unchanged.
        String mHomeid = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
        String mbaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        QualerixMobileUtils.getInstance().QualerixThirdLogin(mHomeid, mbaseUserId, new IQualerixLoginInterface() {
            @Override
            public void success() {
                // pk, hyProductKey and platform are inherited from BaseWifiConfigActivity and must
                // already be set when the login callback fires.
                mPresenter.setPresentParams(pk, hyProductKey, platform);
                 mPresenter.getQualerixEventMessage();
                if (QualerixMobileSDK.account == null) {
                    LogPlus.i("若琪设备登录未成功 " + "QualerixMobileSDK.account == null ");
                } else {
                    String mQualerixAccessToken = QualerixMobileSDK.account.getToken();
                    // The token is cached under "qualerixToken" only when the SDK reports an account;
                    // otherwise the old value stays.
                    SharedPrefsUtil.getInstance().putValue("share_data", "qualerixToken", mQualerixAccessToken);
                }
            }

            @Override
            public void faild(String errorCode, String errorMessage) {
                // The toast shows the error code and message exactly as the SDK reported them.
                showToast("登录失败 errorCode: " + errorCode + " errorMessage: " + errorMessage);
            }
        });
    }

    @Override
    public void configWifi() {
        if (mPresenter !=null){
            // The answer arrives asynchronously through getBtStatus rather than as a return value.
            mPresenter.QualerixGetBtStatus();
        }
    }

    @Override
    public void showLoading(String msg) {
        show_loaddialog(msg);
    }

    @Override
    public void dismissLoading() {
        dis_miss_loaddialog();
    }

    @Override
    public void showToast(String msg) {
        BaseUtils.showShortToast(this,msg);
    }

    @Override
    public void onDestroy() {
         // Stopping the scan here ends the sequence of getBtDeviceBean calls that would otherwise
         // rebuild dialogs while the activity is closing.
         if (mPresenter !=null){
             mPresenter.stopScanQualerixBt();
         }
        if (mFindDeviceDialog != null && mFindDeviceDialog.isShowing()) {
            mFindDeviceDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void getBtStatus(boolean open) {
       // The "turn on Bluetooth" toast also appears when Bluetooth is on but the presenter is
       // still null.
       if (open && mPresenter != null) {
           // The old scan is stopped and the list cleared before rescanning, so a new scan starts
           // empty. Within one scan, a device reported twice is added twice, because nothing
           // checks for a repeated MAC.
           mPresenter.stopScanQualerixBt();
           findBTListData.clear();
           mPresenter.scanQualerixBt();
       } else {
            showToast("请先打开蓝牙后，再操作");
       }

    }

    @Override
    public void getBtDeviceBean(BTDeviceBean btDeviceBean) {
        findBTListData.add(btDeviceBean);
        showNewDevice();
    }


    /**
     * Rebuilds the layout, rows, adapter and dialog from scratch each time it is called; the
     * earlier dialog is dismissed first. For example, when the third device arrives, all three
     * rows are recreated and only one dialog stays visible.
     */
    private void  showNewDevice(){
            View view = getLayoutInflater().inflate(R.layout.find_new_device, null, false);
            ListView mListView = (ListView) view.findViewById(R.id.finddevice_list);
            RTextView findNewCloseTextview = (RTextView) view.findViewById(R.id.findNewClose);
             showFindDeviceData.clear();
            for (int i = 0; i < findBTListData.size(); i++) {
             FindNewDeviceBean findNewDeviceBean = new FindNewDeviceBean();
             // The name goes into deviceName and the MAC into deviceTag, so the row keeps the same
             // index i as its scan result.
             findNewDeviceBean.deviceName = findBTListData.get(i).getName();
             findNewDeviceBean.deviceTag = findBTListData.get(i).getMac();
             showFindDeviceData.add(findNewDeviceBean);
            }
            if (mFindDeviceDialog != null && mFindDeviceDialog.isShowing()) {
                mFindDeviceDialog.dismiss();
            }
            AlertDialog findDeviceAlertdialog = mDialogUtils.lovelydialog_update(view, com.my.module.home.R.style.NoBackGroundDialog);
            mFindDeviceDialog = findDeviceAlertdialog;
            // The listener closes over this call's dialog, so a tap dismisses the dialog it
            // appeared in.
            findNewDeviceAdapter = new FindNewDeviceAdapter(this,  showFindDeviceData, new FindNewDeviceAdapter.ItembuttonClick() {
            @Override
            public void itembuttonclick(View view) {
                    // the item's tag holds its position in the list
                    int Tag= (int) view.getTag();
                    // bindposition is stored before the bounds check, so an out-of-range tag is
                    // still recorded; bindDeviceSuccess checks it again before using it.
                    bindposition =Tag;
                    findDeviceAlertdialog.dismiss();
                    if (showFindDeviceData == null || showFindDeviceData.size() <= Tag) {
                        return;
                    }
                    String mDeviceSn = showFindDeviceData.get(Tag).deviceName;
                    // The device name, not the MAC, is passed as the serial argument, followed by
                    // the current Wi-Fi credentials and an empty last argument.
                    mPresenter.connectQualerixBt(mDeviceSn,wifiSsid,wifipasswd,"");
            }
            });
            mListView.setAdapter(findNewDeviceAdapter);
            findNewDeviceAdapter.notifyDataSetChanged();
            // The dialog is shown, and its close handler attached, only while the activity is not
            // finishing; outside taps are disabled after show.
            if(!isFinishing()){
                findDeviceAlertdialog.show();
                findDeviceAlertdialog.setCanceledOnTouchOutside(false);
                findNewCloseTextview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        findDeviceAlertdialog.dismiss();
                        // Closing also finishes NewAddDeviceActivity through its static reference
                        // when one exists, so the user leaves both screens.
                        if (NewAddDeviceActivity.activity != null) {
                            NewAddDeviceActivity.activity.finish();
                        }
                        finish();
                    }
                });
            }


    }

    @Override
    public void showlistData(List<SDKDevice> list) {

    }

    @Override
    public void configWifiTimeOut() {
        // Both buttons are no-ops, so the user stays on this screen and can start configWifi
        // again.
        mSweetAlertDialogUtils.choose_dialog_pub("success", "配网超时","配网超时，请稍后重试", "确认", null, new SweetAlertDialogCallback() {
            @Override
            public void click_cancel() {

            }

            @Override
            public void click_confirm() {

            }
        });
    }

    @Override
    public void bindDeviceSuccess() {
        // Confirming finishes this activity; the list cleanup below runs straight away without
        // waiting for the tap.
        mSweetAlertDialogUtils.choose_dialog_pub("success", "配置成功","设备绑定成功", "确认", null, new SweetAlertDialogCallback() {
            @Override
            public void click_cancel() {

            }

            @Override
            public void click_confirm() {
                    finish();
            }
        });
           // drop the bound device from the found-device list
           if(bindposition!=-1 && bindposition<showFindDeviceData.size()) {
               // Removes by int index. For example, with three rows and bindposition 1, rows 0 and
               // 2 remain. Removing the same index from findBTListData keeps the two lists
               // aligned.
               showFindDeviceData.remove(bindposition);
               if (bindposition < findBTListData.size()) {
                   findBTListData.remove(bindposition);
               }
               // findNewDeviceAdapter exists here because bindposition only changes from a click
               // on that adapter's rows.
               findNewDeviceAdapter.notifyDataSetChanged();
           }
           // The reset means a repeated success callback cannot remove a second row.
           bindposition = -1;

    }

}
