package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norvidor.datapassthroughv2.BLNetworkParser;
import com.norvidor.datapassthroughv2.SmartCtrlScanEvent;
import com.norvidor.datapassthroughv2.SmartCtrlUtils;
import com.norvidor.datapassthroughv2.common.CommonUnit;
import com.norvidor.datapassthroughv2.data.ScanDevice;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.body.DevicePropertiesBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceUnBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.DevicePropertiesInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceUnBindInfo;
import com.sytenia.smarthome.zl_bg_project.interfaces.ClickOk;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnConnectListener;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.device.VersionInfoActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.EventUpdatePluginBean;
import com.belderix.sytenia.aep.living.utils.PluginManager;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.apkupdate.DownloadApk;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventNotification;
import com.smart.lock.db.bean.DeviceInfo;
import com.smart.lock.db.helper.DtDatabaseHelper;
import com.smart.lock.entity.DeleteDeviceInfo;
import com.smart.lock.entity.ToVersionInfo;
import com.smart.lock.utils.DB_Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;
import library.common.util.RetryWithTime;
import library.common.util.TextUtil;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.util.DateJsonParseStatic;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 首页面布：2个  家庭控制面版和 场景功能面版
 */
public class HomeTabFragment extends Fragment implements OnConnectListener, OnEventSubscribeListener {
    public  static  String TAG =  "HomeTabFragment";

    private ArrayList<ScanDevice> smartCtrlDevices = new ArrayList<>();

    //请求后的账号数据
    private List<UserDevicesBean> accoundBean = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SmartCtrlScanEvent event){
        ScanDevice scanDevice = event.getScanDevice();

        if(smartCtrlDevices.size() > 0) {
            for (int i = 0; i < smartCtrlDevices.size(); i++)
            {
                // Only entries whose stored mac, with colons stripped, equals the scanned mac are
                // handled; the loop does not break, so every matching entry is processed.
                if(!smartCtrlDevices.get(i).mac.replace(":","").equals(scanDevice.mac))  continue;

                // The rest runs only when the advertised public key differs from the stored one,
                // so repeated scans with an unchanged key send nothing to the SDK or the server.
                if(!smartCtrlDevices.get(i).key.equals(CommonUnit.parseData(scanDevice.publicKey)))
                {
                    LogPlus.i(TAG,"publicKey not equal"+CommonUnit.parseData(scanDevice.publicKey));
                    // The new key is stored in memory first, so the device re-added to the SDK on
                    // the next line uses it.
                    smartCtrlDevices.get(i).key = CommonUnit.parseData(scanDevice.publicKey);
                    SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.addDevice(smartCtrlDevices.get(i)));

                    JSONObject final_body = new JSONObject();
                    JSONObject params = new JSONObject();
                    JSONObject request = new JSONObject();
                    JSONObject items = new JSONObject();

                    // If a put throws, the body is still sent with whatever fields were set before
                    // the failure.
                    try {
                        items.put("commKey", CommonUnit.parseData(scanDevice.publicKey));
                        request.put("platform", "10");
                        // The iotId sent is the stored mac as kept in the list, not the colon-free
                        // scanned mac.
                        params.put("iotId", smartCtrlDevices.get(i).mac);
                        params.put("items", items);
                        final_body.put("request", request);
                        final_body.put("params", params);

                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }

                    UserDeviceServer.getInstance().setDeviceProperties(final_body.toString(), new UserDeviceServerCallBack() {
                        @Override
                        public void reqsuccess(int code, String respon) {
                            LogPlus.i(TAG,"change commKey Success"+respon);
                        }
                        @Override
                        public void reqfaild(int code, String respon) {
                            LogPlus.i(TAG,"change commKey faild"+respon);
                        }
                    });

                    // The key is cached under the scanned mac, which has no colons, in the
                    // SP_SMARTCTRL_FILE store.
                    SharedPrefsUtil.getInstance().putValue("SP_SMARTCTRL_FILE", scanDevice.mac, CommonUnit.parseData(scanDevice.publicKey));


                }
            }
        }
    }

    private void setDeviceSearchConfig() {
    }



    /**
     * 通知推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNotification notification) {
        LogPlusMult.e(" 接收到通知 EventNotification " + (notification == null));
        // Notifications are ignored entirely unless the project type is true.
        if (!SecondCommonInfo.getProjectType()) {
            return;
        }
        if (notification != null) {
            //当前正在查看的家
            String notiHomeId = "";
            boolean hasMsg = false;   //缓存的 未读消息数  true 代表是...    false  代表否
            String log_txt = notification.getNoti_data().toString();
            String extraMap = DateJsonParseStatic.getStringDate(log_txt, "extraMap");
            if (!TextUtils.isEmpty(extraMap)) {
                notiHomeId = DateJsonParseStatic.getStringDate(extraMap, "homeId");
                if (!TextUtils.isEmpty(notiHomeId)) {
                    hasMsg = true;

                    // The unread flag is stored under the notified homeId whether or not that home
                    // is the one being viewed; the homeId comparison below only logs.
                    SharedPrefsUtil.getInstance().putBooleanValue("share_data", notiHomeId, hasMsg);

                    String homeId = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");

                    LogPlus.i(" notiHomeId : " + notiHomeId + " homeId : " + homeId);
                    if (homeId.equals(notiHomeId)) {
                        LogPlusMult.i("家的缓存 接收到通知 homeId : " + homeId + " hasMsg : " + hasMsg);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeviceInfo device) {
        if (device != null) {
            LogPlus.i(TAG, "AddScanActivity removeDevice DeviceInfo : " + device.toString());
            //删除
            Observable.fromIterable(accoundBean).
                    filter(new Predicate<UserDevicesBean>() {
                        @Override
                        public boolean test(UserDevicesBean mBeslitInfos) throws Exception {
                            if(TextUtils.isEmpty(mBeslitInfos.getIotId())) return  false;
                            return mBeslitInfos.getIotId().equals(device.getBleMac());
                        }
                    }).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<UserDevicesBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(UserDevicesBean userDevicesBean) {
                            re_device(userDevicesBean);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventUpdatePluginBean bean) {
        if(bean != null) {
            String key = bean.getPluginKey();
            // Only the "source" plugin drives the dialog; events for other keys are ignored.
            if("source".equals(key)) {
                int updatepecent = bean.getUpdateProgress();
                boolean updateFinish = bean.isUpdateFinish();
                // A negative progress value is an error code, not a percentage; the error toast
                // appears only when no local copy of the plugin exists, so an existing copy stays
                // in use silently.
                if(!updateFinish && updatepecent >= 0) {
                    show_loaddialog("资源文件下载中:" + updatepecent + "%");
                }else if(!updateFinish && updatepecent < 0 ){
                    dis_miss_loaddialog();
                    if(!PluginManager.getInstance().isWebPathExists(key)) {
                        if(getActivity() == null) return;
                        BaseUtils.showShortToast(getActivity(), EventUpdatePluginBean.EventErrorMap.getErrorStr(updatepecent));
                    }
                }else if(updateFinish) {
                    dis_miss_loaddialog();
                    LogPlusMult.i( " HtmlAdapter : 网页插件下载成功 ！" + key);
                    //更新sp 本地缓存
                    PluginManager.getInstance().updateLocalDefaultHtmlPageVersion(key);
                }
            }
        }
    }



    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        //取消注册广播下载更新
        DownloadApk.unregisterBroadcast(BaseUtils.getApplicationContext());
        // Unregistering here stops the @Subscribe handlers from running on a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if(SmartCtrlUtils.mBlNetworkUnit != null){
            SmartCtrlUtils.mBlNetworkUnit.networkDestory();
            // The shared network unit is nulled after teardown so a later user sees it as absent
            // rather than reusing a destroyed one.
            SmartCtrlUtils.mBlNetworkUnit = null;
        }
        super.onDestroy();
    }

    private class MyFragmentPageAdapter extends FragmentPagerAdapter {

        private MyFragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            Fragment fragment = null;
            if (arg0 == 0) {
                fragment = new DeviceWeatherFragment();
            }  else if (arg0 == 1) {
                fragment = new DeviceSceneFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Only position 0 is requested while the count is 1; positions other than 0 and 1 give
            // a null fragment, so the count must stay within the positions getItem handles.
            return 1;
        }
    }


    private class SceneFragmentPageAdapter extends FragmentPagerAdapter {

        private SceneFragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            Fragment fragment = null;
            if (arg0 == 0) {
                fragment = new DeviceSceneFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 1;
        }
    }


    /**
     * 文件夹（或文件）是否存在
     *
     * @param filePath 路径
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public boolean isFileExists(String filePath) {
        return isFileExists(getFileByPath(filePath));
    }

    /**
     * 文件夹（或文件）是否存在
     *
     * @param file 文件
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 判断是不是是 null String
     *
     * @param str null String
     */
    public static boolean isNullString(String str) {
        // The literal text "null" counts as empty, as do null and "". For example, "null", "" and
        // null all return true.
        return str == null || str.length() == 0 || "null".equals(str);
    }


    /**
     * 根据文件路径获取文件
     *
     * @param filePath 文件路径
     * @return 文件
     */
    public static File getFileByPath(String filePath) {
        // Such paths give a null File, so isFileExists returns false instead of checking a file
        // named "null".
        return isNullString(filePath) ? null : new File(filePath);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ToVersionInfo device) {
        LogPlus.i("VersionInfoActivity 跳转到 VersionInfoActivity 界面 ");
        // Navigation is skipped when the fragment is detached or its activity is finishing.
        if(getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        //跳到版本信息界面
        Intent intent = new Intent(getActivity(), VersionInfoActivity.class);
        Bundle bundle = new Bundle();
        //传送Iot对象
        bundle.putSerializable("device_message",device.serializable);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 删除设备
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteDeviceInfo event) {
        LogPlus.i( "DeleteDeviceInfo 获取删除设备通知 ");
        if(getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Only UserDevicesBean payloads trigger an unbind; any other payload is ignored without a
        // log entry.
        if(event.serializable instanceof UserDevicesBean) {
            UserDevicesBean devicesBean = ( UserDevicesBean )event.serializable;
            LogPlus.i( " DeleteDeviceInfo 删除设备: " + devicesBean.toString());
            //解绑设备
            re_device(devicesBean);
        }
    }

    /**
     * 解绑设备
     */
    private void re_device(UserDevicesBean devicesBean) {
        // An empty user id is used when none is stored.
        String mbaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", ""); //得到应用的主要登录用户的id
        //账号共享解绑接口数据封装
        final DeviceUnBindBody unBindBody = new DeviceUnBindBody(
                mbaseUserId, devicesBean.getId(),
                devicesBean.getProductKey(),
                devicesBean.getDeviceName(),
                devicesBean.getIotId(),
                devicesBean.getOwned(),
                devicesBean.getPlatform() );
        DeviceUnBindBody unBindBody_final = null;
        LogUtils.i(TAG, "deleteDevice: unBindBody : " + unBindBody.toString());
        // The project type chooses the unbind body: true sends userid, iotId, owned and platform;
        // false sends id, productKey and deviceName.
        if (SecondCommonInfo.getProjectType()) {
            unBindBody_final = new DeviceUnBindBody(
                    unBindBody.userid,
                    unBindBody.iotId,
                    unBindBody.owned,
                    unBindBody.platform);
            LogUtils.i(TAG, "deleteDevice: 非智慧用电项目删除 : " + unBindBody_final.toString());
        } else {
            unBindBody_final = new DeviceUnBindBody(
                    unBindBody.id,
                    unBindBody.productKey,
                    unBindBody.deviceName);
            LogUtils.i(TAG, "deleteDevice: 智慧用电项目删除 : " + unBindBody_final.toString());
        }
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .sysDeviceUnBind(unBindBody_final)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<DeviceUnBindInfo>() {
                    @Override
                    public void onNext(DeviceUnBindInfo info) {
                        LogPlus.i( "deleteDevice: success");
                        LogUtils.i(TAG, "DB_NAME DeviceDetailsActivity 删除设备成功： ");
                        //删除数据库
                        if(getActivity() != null) {
                            // Deletes every database listed by DB_Utils.getDBNameLists, not one
                            // tied to the unbound device, and runs only while the fragment is
                            // attached; if it is detached, the local data is left untouched.
                            DtDatabaseHelper.getHelper(getActivity()).deleteDatabse(getActivity(), DB_Utils.getDBNameLists(getActivity()));
                            DB_Utils.clearProductkey_Mac(getActivity());
                            LogUtils.i(TAG, " DeviceDetailsActivity DB_NAME 删除设备后默认 DB名称 : " + DB_Utils.getDB_Name(getActivity()));
                        }
                    }
                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i( "deleteDevice doError : " + e.getMessage());
                    }
                });
    }

    /**
     * 设置设备状态给服务器
     */
    private void setMyDeviceProperties(DevicePropertiesBody.RequestBean requestBean, DevicePropertiesBody.ParamsBean paramsBean, ClickOk clickOk) {
        // This instance is only logged; the request below sends a second body built from the same
        // arguments.
        DevicePropertiesBody body = new DevicePropertiesBody(requestBean, paramsBean);
        LogUtils.i(TAG, "名字： DevicePropertiesInfo 发送调用属性： " + GsonUtils.gsonToString(body));
        // The dialog is dismissed on both the success and error paths; clickOk runs only on
        // success.
        show_loaddialog("加载中...");
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .setDeviceProperties(new DevicePropertiesBody(requestBean, paramsBean))
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<DevicePropertiesInfo>() {
                    @Override
                    public void onNext(DevicePropertiesInfo info) {
                        LogUtils.i(TAG, "名字： onNext DevicePropertiesInfo : " + info.toString());
                        dis_miss_loaddialog();
                        if (clickOk != null) {
                            clickOk.OK();
                        }
                    }
                    @Override
                    protected void doError(Throwable e) {
                        e.printStackTrace();
                        LogUtils.i(TAG, "名字： doError getProjectManageList doError : " + e.getMessage());
                        String ch = e.getMessage();
                        // A toast is shown only when the error has a non-empty message.
                        if(!TextUtil.isEmptys(ch)) {
                            BaseUtils.showShortToast(getActivity(), ch);
                        }
                        dis_miss_loaddialog();
                    }
                } );
    }

}
