/*
 * Finds the online state of devices from several non-native platforms and reports each result
 * through one callback. getOtherDeviceStatusData picks a query for each bean by its platform
 * string, or by its product key. Each query answers later, through SDK callbacks, RxJava streams
 * or server callbacks. Every answer goes to outPutBean. outPutBean writes the state string onto
 * the matching beans in the caller's list and posts the callback on the current activity's UI
 * thread. The caller's list is shared, mutable state: beans are updated in place, sometimes more
 * than once, and in no fixed order across platforms.
 */
package com.sytenia.smarthome.zl_bg_project.bean;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norvidor.datapassthroughv2.BLNetworkParser;
import com.norvidor.datapassthroughv2.SmartCtrlUtils;
import com.norvidor.datapassthroughv2.common.CommonUnit;
import com.norvidor.datapassthroughv2.data.ScanDevice;
import com.lorlara.lib.utils.GsonUtil;
import com.sytenia.smarthome.zl_bg_project.utils.HtmlSynBackUtils;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.ilopmain.NewNetEthernetActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.tuyapage.TuyaUnits;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.OtherCallBack;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupport;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.OnMyFunDeviceListener;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevStatus;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevType;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;
import com.belderix.sytenia.aep.living.xmunit.widget.DeviceStatusBean;
import com.belderix.sytenia.aep.living.xmunit.widget.GetDeviceStatusData;
import com.belderix.sytenia.aep.utils.PublicUseData;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.xbase.device.callback.IPingDeviceCallback;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.qualerix.mobile.sdk.callback.SDKGetDeviceListCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.common.other.SharedPrefsUtil;
import library.net.retrofit.util.DateJsonParseStatic;

/**
 * Keeps no fields of its own. All results live in the passed-in beans, in app-wide preferences and
 * in SDK singletons.
 */
public class GetOtherBeanStatus {
    public GetOtherBeanStatus() {
    }

    /**
     * 获取其他设备的状态
     */
    public void getOtherDeviceStatusData(final List<UserDevicesBean> devicesBeans, final HtmlSynBackUtils.GetOtherDeviceIdCallBack getDeviceIdCallBack) {
        // Returns without waiting, because each branch only starts asynchronous work and results
        // arrive later through outPutBean. An empty list issues no requests and never calls the
        // callback. A bean whose platform matches none of the codes, and whose product key
        // hasJXDevices rejects, reaches the final else.
        for (final UserDevicesBean userDevicesBean : devicesBeans) {
            // Platform "2": the state comes from FunSupport, keyed by the device serial rather
            // than by this bean.
            if ("2".equals(userDevicesBean.getPlatform())) {     //雄迈设备
                LogPlus.i("其他设备类型 雄迈设备 ： " + userDevicesBean.getNickName());
                // The listener is registered before requestDeviceStatus is issued further down. It
                // reports by getDevSn, so only beans whose iotId equals that serial are updated.
                FunSupport.getInstance().registerClearOnFunDeviceListener(new OnMyFunDeviceListener() {
                    @Override
                    public void onDeviceStatusChanged(FunDevice funDevice) {
                        LogPlus.i("雄迈设备  状态 ：" + " getDevName :" + funDevice.getDevName() + " itoid : " + funDevice.getDevSn() + " devStatus : " + funDevice.devStatus);
                        if (funDevice != null) {
                            // Any status other than STATUS_ONLINE is reported as UN_LIVING_STRING.
                            if (funDevice.devStatus == FunDevStatus.STATUS_ONLINE)
                                outPutBean(funDevice.getDevSn(), UserDevicesBean.LIVING_TAG, devicesBeans, getDeviceIdCallBack);
                            else
                                outPutBean(funDevice.getDevSn(), UserDevicesBean.UN_LIVING_STRING, devicesBeans, getDeviceIdCallBack);
                        }
                    }
                });
                // Fetches device passwords from the server. The status request below does not wait
                // for this reply, and the reply only fills the "xm_secret_data" preferences; it
                // never calls outPutBean.
                UserDeviceServer.getInstance().getDevicePassword(userDevicesBean.getIotId(), new OtherCallBack() {
                    @Override
                    public void reqsuccess(int code, String message) {
                    }

                    @Override
                    public void reqfaild(int code, String message) {
                    }

                    @Override
                    public void otherSuccess(String tag, int code, String data) {
                        LogPlus.i("雄迈设备 获取雄迈密码 网络获取 get password success");
                        DateJsonParse dateJsonParse = new DateJsonParse();
                        // Reads the "data" field of the response as a JSON array. Each element
                        // gives an iotId and a password, stored as one preference entry, so one
                        // response can refresh several devices.
                        JSONArray dataList = (JSONArray) JSONArray.parse(dateJsonParse.getStringDate(data, "data"));
                        if (dataList.size() > 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                JSONObject jsonObject = (JSONObject) dataList.get(i);
                                String iotId = jsonObject.getString("iotId");
                                String xmPassword = jsonObject.getString("password");
                                SharedPrefsUtil.getInstance().putValue("xm_secret_data", iotId, xmPassword);
                                LogPlus.i("雄迈设备 获取雄迈密码 网络获取  iotId : " + iotId);
                            }
                        } else {
                            // An empty array stores an empty password under the tag returned by
                            // the callback, replacing any earlier value for that key.
                            LogPlus.i("雄迈设备 获取雄迈密码 网络获取 datalist.size() == 0  mIotid : " + tag + " password : 没有");
                            SharedPrefsUtil.getInstance().putValue("xm_secret_data", tag, "");
                        }
                    }
                });
                // Issued after the listener is in place; its answer arrives through
                // onDeviceStatusChanged above.
                FunSupport.getInstance().requestDeviceStatus(FunDevType.EE_DEV_NORMAL_MONITOR, userDevicesBean.getIotId());
            } else if ("6".equals(userDevicesBean.getPlatform())) {     //若琪设备
                LogPlus.i("其他设备类型 若琪设备后台数据 ： " + userDevicesBean.toString());
                LogPlus.i("若琪设备 getQualerixDeviceStatus ");
                // A new id-to-device map is made for each bean's request. It is filled on success
                // and handed to PublicUseData after the ping loop.
                final HashMap<String, SDKDevice> qualerixIdSDKDevice = new HashMap<>();
                UserDeviceServer.getInstance().getQualerixDeviceList(new SDKGetDeviceListCallback() {
                    @Override
                    public void onGetDeviceListSucceed(List<SDKDevice> deviceList) {
                        LogPlus.i("若琪设备平台数据  onGetDeviceListSucceed: " + deviceList);
                        // An empty list marks only this bean offline, because there are no device
                        // ids to match.
                        if (CollectionUtils.isEmpty(deviceList)) {
                            //没有若琪数据处理
                            outPutBean(userDevicesBean.getIotId(), UserDevicesBean.UN_LIVING_STRING, devicesBeans, getDeviceIdCallBack);
                        } else {
                            //清空
                            PublicUseData.getInstance().clearQualerixHashMap();
                            // First pass keys each device by getDeviceId. A repeated id replaces
                            // the earlier entry.
                            for (int i = 0; i < deviceList.size(); i++) {
                                qualerixIdSDKDevice.put((deviceList.get(i)).getDeviceId(), deviceList.get(i));
                            }
                            // Second pass pings each device. Results are keyed by the id the ping
                            // reports, so only beans whose iotId equals that id change. A null
                            // entry, or a null QualerixMobileSDK.device, skips the ping, and
                            // matching beans keep their state.
                            for (int i = 0; i < deviceList.size(); i++) {
                                LogPlus.i("若琪设备 列表对象 " + String.valueOf(deviceList.get(i)));
                                final SDKDevice mdevice = deviceList.get(i);
                                if (mdevice != null && QualerixMobileSDK.device != null) {
                                    QualerixMobileSDK.device.pingDevice(mdevice, new IPingDeviceCallback() {
                                        @Override
                                        public void onSuccess(String s, boolean b) {
                                            LogPlus.i("获取设备状态成功,deviceId=" + s + ",isOnline=" + b);
                                            // The boolean from the ping alone chooses LIVING_TAG
                                            // or UN_LIVING_STRING.
                                            if (b) {    //在线
                                                outPutBean(s, UserDevicesBean.LIVING_TAG, devicesBeans, getDeviceIdCallBack);
                                            } else {    //离线
                                                outPutBean(s, UserDevicesBean.UN_LIVING_STRING, devicesBeans, getDeviceIdCallBack);
                                            }
                                        }

                                        @Override
                                        public void onFailed(String s, String s1, String s2) {
                                            LogPlus.i("获取设备状态失败，deviceId" + s + ",errorCode=" + s1 + "errorMsg= " + s2);
                                            LogPlus.i("如果设备获取失败，就从SDKDevice 中 拿去设备状态 赋值出去");
                                            // On ping failure, the isOnline flag of the listed
                                            // SDKDevice decides the state instead of a live
                                            // answer.
                                            if (mdevice.isOnline()) {//在线
                                                outPutBean(s, UserDevicesBean.LIVING_TAG, devicesBeans, getDeviceIdCallBack);
                                            } else {
                                                outPutBean(s, UserDevicesBean.UN_LIVING_STRING, devicesBeans, getDeviceIdCallBack);
                                            }
                                        }
                                    });
                                }
                            }
                            // Stored right after the pings start, not after they answer. Readers
                            // of PublicUseData can therefore see the map before any status has
                            // arrived.
                            PublicUseData.getInstance().setQualerixIdSDKDevice(qualerixIdSDKDevice);
                        }
                    }

                    @Override
                    public void onGetDeviceListFailed(String s, String s1) {
                        // A failed list request marks only this bean offline, by its own iotId.
                        LogPlus.i(" errorCode : " + s + " errorMsg : " + s1);
                        outPutBean(userDevicesBean.getIotId(), UserDevicesBean.UN_LIVING_STRING, devicesBeans, getDeviceIdCallBack);
                    }
                });
                // Runs right after the list request is issued, not inside its callback. It saves
                // the token the account holds at that moment under "share_data"/"qualerixToken".
                if (QualerixMobileSDK.account != null) {
                    String mRokidtoken = QualerixMobileSDK.account.getToken();
                    SharedPrefsUtil.getInstance().putValue("share_data", "qualerixToken", mRokidtoken);
                    LogPlus.i("若琪设备登录成功");
                }
            } else if ("3".equals(userDevicesBean.getPlatform())) { // 3 乐橙产品
                // Platform "3": one server request per bean. A bean with an empty iotId gets no
                // request and no callback, and keeps its previous state.
                LogPlus.i("其他设备类型 乐橙设备 ： " + userDevicesBean.getNickName());
                LogPlus.i("乐橙产品获取 notifyDeviceStatus,  1 ");
                LogPlus.i("乐橙产品获取 notifyDeviceStatus,  2 ");
                String iotId = userDevicesBean.getIotId();
                if (!TextUtils.isEmpty(iotId)) {
                    // The request body is the Gson form of GetDeviceStatusData, built with request
                    // code "3" and this bean's iotId.
                    GetDeviceStatusData requestBeanData = new GetDeviceStatusData(new GetDeviceStatusData.RequestBean("3"), new GetDeviceStatusData.ParamsBean(iotId));
                    String jsonData = GsonUtil.gsonToString(requestBeanData);
                    LogPlus.i("乐橙产品获取 notifyDeviceStatus,  data: " + jsonData);
                    UserDeviceServer.getInstance().getDeviceStatus(jsonData, new UserDeviceServerCallBack() {
                        @Override
                        public void reqsuccess(int code, final String data) {
                            LogPlus.i("乐橙产品获取 notifyDeviceStatus, code : " + code + " data : " + data);
                            DeviceStatusBean deviceStatusBean = GsonUtil.gsonToBean(data, DeviceStatusBean.class);
                            // Every channel calls outPutBean for the same data.iotId, so the last
                            // channel decides the stored state. For example, channel statuses "1"
                            // then "0" leave the bean at UN_LIVING_STRING after two callbacks. A
                            // reply with no data or no channels updates nothing.
                            if (deviceStatusBean.data != null && deviceStatusBean.data.channels != null) {
                                for (DeviceStatusBean.DataBean.ChannelsBean beansBean : deviceStatusBean.data.channels) {
                                    if ("1".equals(beansBean.status))//在线
                                        outPutBean(deviceStatusBean.data.iotId, UserDevicesBean.LIVING_TAG, devicesBeans, getDeviceIdCallBack);
                                    else
                                        outPutBean(deviceStatusBean.data.iotId, UserDevicesBean.UN_LIVING_STRING, devicesBeans, getDeviceIdCallBack);
                                }
                            }
                        }

                        @Override
                        public void reqfaild(int code, String message) {
                            LogPlus.i("乐橙产品获取 notifyDeviceStatus,  reqfaild code : " + code + "  message : " + message);
                            // A failed request marks this bean offline by its own iotId.
                            outPutBean(userDevicesBean.getIotId(), UserDevicesBean.UN_LIVING_STRING, devicesBeans, getDeviceIdCallBack);
                        }
                    });
                }
            } else if ("11".equals(userDevicesBean.getPlatform())) { // 11 涂鸦产品
                // Platform "11": reads the home detail for the home id kept in preferences. It
                // reports every device in that home, not just this bean.
                LogPlus.i("其他设备类型 涂鸦设备 ： " + userDevicesBean.getNickName());
                final String iotId = userDevicesBean.getIotId();
                LogPlus.i("涂鸦产品 获取 notifyDeviceStatus,  1 " + iotId);

                // Needs a non-empty iotId and a true result from getTuyaHomeId. Otherwise nothing
                // is requested and the bean keeps its state.
                if (!TextUtils.isEmpty(iotId) && TuyaUnits.getInstance().getTuyaHomeId()) {
                    final String tuyaId = SharedPrefsUtil.getInstance().getValue("share_data", "tuya_homeid", "");
                    LogPlus.i("涂鸦产品 获取 tuyaId " + tuyaId);
                    // interval(1, 1, SECONDS).take(2) emits at about 1 s and 2 s and then
                    // completes. The home detail is therefore fetched twice and each device's
                    // state is pushed twice, with each tick handled on the main thread.
                    Observable.interval(1, 1, TimeUnit.SECONDS)
                            .take(2)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    TuyaHomeSdk.newHomeInstance(Long.parseLong(tuyaId)).getHomeDetail(new ITuyaHomeResultCallback() {
                                        @Override
                                        public void onSuccess(HomeBean bean) {
                                            if (bean != null) {
                                                if (bean.getDeviceList() != null) {
                                                    for (DeviceBean device : bean.getDeviceList()) {
                                                        LogPlus.i("涂鸦产品 getName : " + device.getName() + "涂鸦产品 getDevId : " + device.getDevId() + " getIsLocalOnline :" + device.getIsLocalOnline() + " getIsOnline :" + device.getIsOnline() + " isCloudOnline :" + device.isCloudOnline());
                                                        // Only getIsOnline decides the state; the local and
                                                        // cloud flags are just logged.
                                                        if (device.getIsOnline())
                                                            outPutBean(device.getDevId(), UserDevicesBean.LIVING_TAG, devicesBeans, getDeviceIdCallBack);
                                                        else
                                                            outPutBean(device.getDevId(), UserDevicesBean.UN_LIVING_STRING, devicesBeans, getDeviceIdCallBack);
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(String s, String s1) {
                                            LogPlus.i(" 涂鸦产品  onError : " + s + " errorMsg : " + s1);
                                            // On error, only the bean that started this request is
                                            // marked offline, even though the request covered the
                                            // whole home.
                                            outPutBean(userDevicesBean.getIotId(), UserDevicesBean.UN_LIVING_STRING, devicesBeans, getDeviceIdCallBack);
                                        }
                                    });
                                }

                            });
                }
            } else if ("10".equals(userDevicesBean.getPlatform())) {
                //智控设备
                LogPlus.i("其他设备类型 智控设备 ： " + userDevicesBean.getNickName());
                // Platform "10": builds a ScanDevice from the bean, using the bean's deviceName as
                // the MAC.
                ScanDevice mScanDevice = new com.norvidor.datapassthroughv2.data.ScanDevice();
                mScanDevice.mac = userDevicesBean.getDeviceName();
                mScanDevice.deviceName = userDevicesBean.getAppProductName();
                // All three parses share one try block. A non-numeric commId therefore also skips
                // the lock and deviceType assignments. An empty commId gives id 1.
                try {
                    LogPlus.i("其他设备类型 智控设备 getThingType 1 ： " + userDevicesBean.getThingType());
                    if (!TextUtils.isEmpty(userDevicesBean.getCommId()))
                        mScanDevice.id = Integer.parseInt(userDevicesBean.getCommId());
                    else
                        mScanDevice.id = 1;
                    mScanDevice.lock = Integer.parseInt(userDevicesBean.getLock());
                    mScanDevice.deviceType = Short.parseShort(userDevicesBean.getThingType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Looks up the key in "SP_SMARTCTRL_FILE" under the MAC with colons removed,
                // falling back to commKey. For example, "A1:B2" is looked up as "A1B2".
                mScanDevice.key = SharedPrefsUtil.getInstance().getValue("SP_SMARTCTRL_FILE", mScanDevice.mac.replace(":", ""), userDevicesBean.getCommKey());
                mScanDevice.publicKey = CommonUnit.parseStringToByte(userDevicesBean.getCommKey());
                mScanDevice.subDevice = 0; // 0 不是 1是
                // An empty device secret falls back to the password "1".
                if (!TextUtils.isEmpty(userDevicesBean.getDeviceSecret())) {
                    mScanDevice.password = userDevicesBean.getDeviceSecret();
                } else {
                    mScanDevice.password = "1";
                }
                // The state query blocks, so it runs on a new thread and its single result is
                // delivered on the main thread.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // Only the MAC is sent. If requestDispatch throws, RxJava routes the
                        // exception to onError below, which marks the bean offline.
                        String result = SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.getDeviceState(mScanDevice.mac));
                        emitter.onNext(result);
                    }
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(String statusData) {
                                try {
                                    // The id used for matching is not a bean field but characters
                                    // 4 to 20 of the "msg" text, 17 characters in all. A msg
                                    // shorter than 21 characters throws and lands in the catch
                                    // below.
                                    String devicestauts = DateJsonParseStatic.getStringDate(statusData, "status");
                                    String mDeviceType = DateJsonParseStatic.getStringDate(statusData, "msg");
                                    String mcode = mDeviceType.substring(4, 21);
                                    LogPlus.i("示例智控 device status:" + devicestauts + " statusData : " + statusData);
                                    // LOCAL or REMOTE reports LIVING_STRING, NOT_INIT reports
                                    // LIVING_TAG, and any other status reports UN_LIVING_STRING.
                                    if ("LOCAL".equals(devicestauts) || "REMOTE".equals(devicestauts)) {//在线
                                        outPutBean(mcode, UserDevicesBean.LIVING_STRING, devicesBeans, getDeviceIdCallBack);
                                    } else if ("NOT_INIT".equals(devicestauts)) {//在线
                                        outPutBean(mcode, UserDevicesBean.LIVING_TAG, devicesBeans, getDeviceIdCallBack);
                                    } else {
                                        outPutBean(mcode, UserDevicesBean.UN_LIVING_STRING, devicesBeans, getDeviceIdCallBack);
                                    }
                                } catch (Exception e) {
                                    // Any failure while parsing the reply marks this bean offline
                                    // by its own iotId.
                                    e.printStackTrace();
                                    //型号转换异常
                                    outPutBean(userDevicesBean.getIotId(), UserDevicesBean.UN_LIVING_STRING, devicesBeans, getDeviceIdCallBack);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors from the blocking query also mark this bean offline.
                                e.printStackTrace();
                                outPutBean(userDevicesBean.getIotId(), UserDevicesBean.UN_LIVING_STRING, devicesBeans, getDeviceIdCallBack);
                            }

                            @Override
                            public void onComplete() {
                                LogPlus.i("示例智控 onComplete() :");
                            }
                        });
            } else if (NewNetEthernetActivity.hasJXDevices(userDevicesBean.getProductKey())) {  //京西设备
                // Beans accepted by hasJXDevices, like the fallback beans below, get no query.
                // Their current state is written back unchanged, which still fires the callback
                // for them.
                LogPlus.i("其他设备类型 京西设备 ： " + userDevicesBean.getNickName());
                outPutBean(userDevicesBean.getIotId(), userDevicesBean.getIsOnlineState(), devicesBeans, getDeviceIdCallBack);
            } else {
                LogPlus.i("其他设备类型  未知设备类型 ？？？？ 其他情况处理 ： " + userDevicesBean.getNickName());
                outPutBean(userDevicesBean.getIotId(), userDevicesBean.getIsOnlineState(), devicesBeans, getDeviceIdCallBack);
            }
        }
    }

    /**
     * Writes the state onto every bean whose iotId equals getIotID and posts one callback per
     * match, so duplicate iotIds are each updated and reported. An empty or null id matches
     * nothing. It runs on whichever SDK or Rx thread calls it, so the bean changes on that thread
     * while the callback runs later on the UI thread.
     */
    public void outPutBean(String getIotID, String getBeanOnline, List<UserDevicesBean> datalists, HtmlSynBackUtils.GetOtherDeviceIdCallBack getDeviceIdCallBack) {
        for (UserDevicesBean bean : datalists) {
            if (!TextUtils.isEmpty(getIotID)) {
                if (bean != null && getIotID.equals(bean.getIotId())) {
                    bean.setIsOnlineState(getBeanOnline);
                    LogPlus.i("查询条目 结果 getNickName() ：" + bean.getNickName() + " getIsOnlineState: " + bean.getIsOnlineState());
                    // The activity is read at call time for each match. With no current activity
                    // or no callback, the state is still stored but no callback is posted.
                    final Activity activity = DemoApplication.getDemoInstance().getCurrentActivity();
                    if (activity != null && getDeviceIdCallBack != null)
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getDeviceIdCallBack.onOthercallBack(bean);
                            }
                        });
                }
            }
        }
    }
}
