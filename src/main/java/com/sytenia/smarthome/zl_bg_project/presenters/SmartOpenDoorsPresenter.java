/*
 * Runs three independent backend requests for a staff QR code, the terminal list of one device,
 * and the Bluetooth list. Each result goes to postEvent under its own success or failed action.
 * Every request uses the same base URL, RetryWithTime resubscription and response_data and io_main
 * transformers, and errors pass through RxExceptionHandler before posting. The terminal-list
 * request is driven by a GetAvailableInfo.ArrayBean from the caller, whose mac and nickName are
 * copied onto each returned person, so every entry carries that device's mac and name.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.GetBluetoothListBodyLiving;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetStaffQrCodeLivingBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.TerminalBodyLiving;
import com.sytenia.smarthome.zl_bg_project.bean.info.BluetoothListInfoLiving;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetAvailableInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetStaffQrCodeInfo;
import com.sytenia.smarthome.zl_bg_project.contract.ISmartOpenDoorsContract;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.base.mvp.presenter.BasePresenter;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.entity.GetLiftTerminalInfo;
import library.net.retrofit.exception.RxExceptionHandler;

public class SmartOpenDoorsPresenter extends BasePresenter
        implements ISmartOpenDoorsContract.IPresenter {

    /**
     * Posted by getBluetoothListLiving, not by a terminal-info request, so listeners for the
     * Bluetooth list must match these keys.
     */
    public static final String ACTION_GETTERMINALINFO_LIVING_SUCCESS = "action_getterminalinfo_living_success";
    public static final String ACTION_GETTERMINALINFO_LIVING_FAILD = "action_getterminalinfo_living_faild";

    /**
     * Action keys for getQRCodeLiving's success and failure.
     */
    public static final String ACTION_GETSTAFF_QR_CODE_SUCCESS = "action_getstaffqrcode_success";
    public static final String ACTION_GETSTAFF_QR_CODE_FAILD = "action_getstaffqrcode_faild";

    /**
     * Action keys for getTerminalListLiving; the success event also carries the ArrayBean that was
     * queried.
     */
    public static final String ACTION_TERMINALLIST_LIVING_SUCCESS = "action_terminallist_living_success";
    public static final String ACTION_TERMINALLIST_LIVING_FAILD = "action_terminallist_living_faild";


    /**
     * 获取二维码
     */
    @Override
    public void getQRCodeLiving() {
        LogPlus.e(" getQRCode : ");
        // Sends an empty GetStaffQrCodeLivingBody, so nothing from the caller goes into the
        // request.
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getStaffQrCodeLiving(new GetStaffQrCodeLivingBody())
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<GetStaffQrCodeInfo>() {
                    @Override
                    public void onNext(GetStaffQrCodeInfo info) {
                        LogPlus.i("GetStaffQrCodeInfo : " + info.toString());
                        postEvent(info, ACTION_GETSTAFF_QR_CODE_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable error) {
                        LogPlus.i("GetStaffQrCodeInfo doError : " + error.getMessage());
                        postEvent(RxExceptionHandler.handleException(error), ACTION_GETSTAFF_QR_CODE_FAILD);
                    }
                });

    }
    /**
     * arrayBean must be non-null, since it is logged and its id goes into the TerminalBodyLiving.
     * It is final so the observer below can read its mac and nickName when the response arrives.
     */
    public void getTerminalListLiving(final GetAvailableInfo.ArrayBean arrayBean) {
        LogPlus.e(" getTerminalListLiving arrayBean : "+arrayBean.toString());
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getTerminalListLiving(new TerminalBodyLiving(arrayBean.id))
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<GetLiftTerminalInfo>() {
                    @Override
                    public void onNext(GetLiftTerminalInfo statusInfo) {
                        // A null statusInfo or a null person list skips the copying but still
                        // posts the event, so listeners must handle both cases.
                        if(statusInfo!=null){
                            if(statusInfo.person!=null){
                                LogPlus.i("getTerminalListLiving statusInfo.person : " + statusInfo.person.size());
                                for(GetLiftTerminalInfo.PersonBean info:statusInfo.person){
                                    LogPlus.i("getTerminalListLiving setMac: " + arrayBean.mac);
                                    // Example: a device with mac M and nickName N returns two
                                    // persons; both PersonBeans end up with mac M and name N
                                    // before the event is posted.
                                    info.setMac(arrayBean.mac);
                                    info.setName(arrayBean.nickName);
                                }
                            }
                        }
                        // Passing arrayBean alongside the result lets listeners match a response
                        // to the device it was requested for when several terminal lists are
                        // fetched in turn.
                        postEvent(statusInfo,arrayBean, ACTION_TERMINALLIST_LIVING_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable error) {
                        LogPlus.i("getTerminalListLiving doError : " + error.getMessage());
                        // The failure event does not carry arrayBean, so a listener cannot tell
                        // which device's request failed.
                        postEvent(RxExceptionHandler.handleException(error), ACTION_TERMINALLIST_LIVING_FAILD);
                    }
                });
    }

    /**
     * 获取蓝牙列表
     */
    public void getBluetoothListLiving() {
        LogPlus.e(" getBluetoothListLiving : ");
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getBluetoothListLiving(new GetBluetoothListBodyLiving())
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<BluetoothListInfoLiving>() {
                    @Override
                    public void onNext(BluetoothListInfoLiving statusInfo) {
                        // The log reads array.size(), so this path expects the response to carry a
                        // non-null array.
                        LogPlus.i("BluetoothListInfoLiving : " + statusInfo.array.size());
                        postEvent(statusInfo, ACTION_GETTERMINALINFO_LIVING_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable error) {
                        LogPlus.i("BluetoothListInfoLiving doError : " + error.getMessage());
                        // Failures are posted under ACTION_GETTERMINALINFO_LIVING_FAILD, matching
                        // the success key used for this Bluetooth request.
                        postEvent(RxExceptionHandler.handleException(error), ACTION_GETTERMINALINFO_LIVING_FAILD);
                    }
                });
    }
}
