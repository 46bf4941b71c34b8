/*
 * Keeps one app-wide MQTT link to the cloud and turns its pushes into device-pairing work.
 * startConnect fetches device credentials over HTTP and initialises LinkKit with them; once that
 * succeeds it subscribes to the device's user/cloud topic and registers notifyListener, while the
 * constructor has already registered downstreamListener on the mobile channel. Incoming messages
 * go to every OnEventSubscribeListener, and pairing events become BindAndUseData entries that are
 * queued in a shared list and opened in NewBindAndUseActivity when a pairing screen is on top. The
 * hasConnect flag and the OnConnectListener callbacks track link state, and a connect that asks
 * for account binding also checks the IoT token, sending the user to login if a refresh fails.
 * onUserServiceDestroy undoes the subscription and the LinkKit setup.
 */
package com.belderix.sytenia.aep.living.service;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.linkkit.api.ILinkKitConnectListener;
import com.aliyun.alink.linkkit.api.IoTMqttClientConfig;
import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linkkit.api.LinkKitInitParams;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectUnscribeListener;
import com.aliyun.alink.linksdk.tmp.api.DeviceManager;
import com.aliyun.alink.linksdk.tmp.device.payload.ValueWrapper;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.alink.page.rn.RNActivity;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.lorlara.module.login.view.activity.LoginActivity;
import com.sytenia.smarthome.zl_bg_project.bean.body.ApplyDataPushBody;
import com.sytenia.smarthome.zl_bg_project.bean.data.BindAndUseData;
import com.sytenia.smarthome.zl_bg_project.bean.info.ApplyDataPushInfo;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnConnectListener;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.sytenia.smarthome.zl_bg_project.utils.ExPlaintGatewayTime;
import com.sytenia.smarthome.zl_bg_project.views.activitys.ExplainDeviceActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewBindAndUseActivity;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.ilopmain.NewNetEthernetActivity;
import com.belderix.sytenia.aep.living.page.scan.ScanActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.ManageLocal;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventSubscribeData;
import com.my.mymvvm.base.BaseApplication;
import com.my.mymvvm.base.utils.ActivityStackManager;
import com.my.mymvvm.common.helper.ARouterJumperHelperKt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import library.common.gsonBean.PushDataBean;
import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;
import library.common.util.RetryWithTime;
import library.common.util.TextUtil;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.util.DateJsonParseStatic;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserService {

    /**
     * Product key and device name from the last subRequest call; unSubRequest rebuilds the topic
     * from them, so they must match what was subscribed.
     */
    private String mDeviceName = "";
    private String mProductKey = "";
    /**
     * Lazily created single instance, guarded by the synchronized getInstance.
     */
    private static UserService instance;

    /**
     * Set by isConnect and cleared by isNotConnected; startConnect reads it to skip a second
     * LinkKit init.
     */
    private boolean hasConnect = false;

    /**
     * Exact activity classes during which pairing results may open the bind screen;
     * addDeviceToList compares with getClass, so a subclass of one of these does not match.
     */
    public static Class[] bingList = {NewBindAndUseActivity.class, RNActivity.class, NewNetEthernetActivity.class,NewAddDeviceActivity.class,ScanActivity.class};

    /**
     * Copy-on-write lists let a listener add or remove itself from inside a callback while the
     * loops in isConnect, isNotConnected and onNotify are iterating.
     */
    private CopyOnWriteArrayList<OnConnectListener> onConnectListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnEventSubscribeListener> onEventSubscribeListeners = new CopyOnWriteArrayList<>();

    /**
     * Pending pairing results shared with the bind screen through getBindUserBeans;
     * goToBindAndUseActivity caps it by clearing it at 100 entries.
     */
    private CopyOnWriteArrayList<BindAndUseData> bindAndUseBeans = new CopyOnWriteArrayList<>();

    /**
     * Only read and written through its getter and setter here; onNotify uses it just for logging.
     */
    public String deviceProducky = "";


    /**
     * Private because instances come only from getInstance, so the downstream listener below is
     * registered once per process lifetime of the singleton.
     */
    private UserService() {
        hasConnect = false;
        onConnectListeners.clear();
        onEventSubscribeListeners.clear();
        MobileChannel.getInstance().registerDownstreamListener(true, downstreamListener);
    }

    /**
     * 获取单例模块对象
     */
    public synchronized static UserService getInstance() {
        // The null check runs under the class lock, so concurrent first calls still create a
        // single instance and register the downstream listener once.
        if (instance == null) {
            instance = new UserService();
        }
        return instance;
    }

    //添加用户连接监听，需在onDestroy时调用removeOnConnectListener(listener)释放
    public void addOnConnectListener(OnConnectListener onConnectListener){
        // Listeners are held strongly until removed; a listener that is never removed keeps its
        // owner alive and keeps receiving onConnect and onDisConnect.
        this.onConnectListeners.add(onConnectListener);
    }

    //移除用户连接监听
    public void removeOnConnectListener(OnConnectListener onConnectListener){
        this.onConnectListeners.remove(onConnectListener);
    }
    //添加用户长连接监听事件监听，需在onDestroy时调用removeOnEventSubscribeListener(listener)释放
    public void addOnEventSubscribeListener(OnEventSubscribeListener onEventSubscribeListener){

        // Duplicates are allowed, so adding the same listener twice makes it receive each event
        // twice until it is removed twice.
        this.onEventSubscribeListeners.add(onEventSubscribeListener);
        LogPlus.i("addOnEventSubscribeListener"+onEventSubscribeListeners.size());
    }

    //移除用户长连接监听
    public void removeOnEventSubscribeListener(OnEventSubscribeListener onEventSubscribeListener){
        this.onEventSubscribeListeners.remove(onEventSubscribeListener);
        LogPlus.i("removeOnEventSubscribeListener"+onEventSubscribeListeners.size());
    }

    /**
     * 建立连接
     */

    public void startConnect()
    {
        LogPlus.i("开始  初始化建联 hasConnect: "+hasConnect);
        // When already connected it skips the HTTP call and LinkKit init, but still reports the
        // connection and runs the token check through isConnect(true).
        if (hasConnected()){
            LogPlus.i("设备信号已连接  isConnect = true :");
            isConnect(true);
            return;
        }
        // Requests the credentials for this device's MQTT link; RetryWithTime resubscribes on
        // failure, and the result is delivered on the main thread.
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .applyDataPush(new ApplyDataPushBody())
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<ApplyDataPushInfo>() {

                    @Override
                    public void onNext(ApplyDataPushInfo homeBeanInfo) {
                        // A null response is ignored, so hasConnect stays false and no listener is
                        // told anything.
                        if(homeBeanInfo !=null) {
                            DeviceInfo deviceInfo = new DeviceInfo();
                            deviceInfo.deviceName = homeBeanInfo.deviceName;
                            deviceInfo.deviceSecret = homeBeanInfo.deviceSecret;
                            deviceInfo.productKey = homeBeanInfo.productKey;
                            // LinkKit is started with an empty property map; only identity and
                            // MQTT credentials are supplied.
                            HashMap<String, ValueWrapper> propertyValues = new HashMap<String, ValueWrapper>();
                            IoTMqttClientConfig config = new IoTMqttClientConfig(homeBeanInfo.productKey, homeBeanInfo.deviceName, homeBeanInfo.deviceSecret);
                            LinkKitInitParams params = new LinkKitInitParams();
                            params.deviceInfo = deviceInfo;
                            params.propertyValues = propertyValues;
                            params.mqttClientConfig = config;
                            LinkKit.getInstance().init(DemoApplication.getInstance(), params, new ILinkKitConnectListener() {
                                @Override
                                public void onError(AError error) {
                                    LogPlus.i("设备初始化建联 faild:" + error.getCode() + "  message" + error.getMsg());
                                    // For this single error code the topic is still subscribed
                                    // directly; every other error is only logged. This path does
                                    // not register notifyListener, unlike onInitDone.
                                    if (1101020 == error.getCode()) {
                                        subRequest(homeBeanInfo.productKey, homeBeanInfo.deviceName);
                                    }
                                }

                                @Override
                                public void onInitDone(Object data) {
                                    LogPlus.i("设备初始化建联 成功 success:" + data.toString());
                                    // Subscribes to the user/cloud topic and then registers
                                    // notifyListener, which is how cloud messages reach onNotify.
                                    listenmqtt(homeBeanInfo.productKey, homeBeanInfo.deviceName);
                                }
                            });

                        }
                    }
                    @Override
                    protected void doError(Throwable e) {
                        // Failures left after the retries end here and are only printed; no
                        // disconnect callback is sent.
                        e.printStackTrace();
                    }

                });

    }

    /**获取云端下发数据，Mqtt下发的数据从这里拿*/
    IConnectNotifyListener notifyListener = new IConnectNotifyListener() {
        @Override
        public void onNotify(String connectId, String topic, AMessage aMessage) {
            // The payload is cast to a byte array and decoded with the platform default charset.
            String data = new String((byte[]) aMessage.data);
            LogUtils.i(" 云端下行数据回调 data:"+ topic + " data:" + data);

            // Every message is expected to be a JSON object with a tag naming the event and a body
            // string carrying its content.
            String  tag = DateJsonParseStatic.getStringDate(data, "tag");
            String body = DateJsonParseStatic.getStringDate(data, "body");

            // Nothing below runs, including the connect signal, when the isEmptys check on tag and
            // body reports true.
            if (!TextUtil.isEmptys(tag,body)){

                // Every event listener gets each tagged message before any pairing logic, whatever
                // the tag.
                for (OnEventSubscribeListener onEventSubscribeListener : onEventSubscribeListeners) {
                    if (onEventSubscribeListener != null) {
                        onEventSubscribeListener.sendSubscribeData(new EventSubscribeData(tag, body));
                    }
                }

                // Parsing errors here are caught so the connect signal at the end of the method
                // still runs.
                try {

                    // Only /thing/events messages carry pairing data; other tags stop after the
                    // listener fan-out.
                    if("/thing/events".equals(tag)){

                        PushDataBean  pushDataBean =  GsonUtils.gsonToBean(body,PushDataBean.class);
                        if (null!= pushDataBean){
                            String  mIdentifier = pushDataBean.identifier;
                            LogPlus.i(" 配网 joinedStr ："+mIdentifier);
                            // Batch pairing needs the identifier JoinedDevice and a non-null
                            // value; a JoinedDevice message with a null value falls to the else
                            // branch, which then does nothing because it checks value again.
                            if (!TextUtils.isEmpty(mIdentifier) && "JoinedDevice".equals(mIdentifier)
                                    && pushDataBean.value !=null) {

                                    LogPlus.i(" 收到批量配网指令 body ： " + body);

                                    String mReportInfo = pushDataBean.value.CurrentDevice;
                                    LogPlus.i(" 批量配网 mReportInfo ： " + mReportInfo);
                                    if(!TextUtils.isEmpty(mReportInfo)) {
                                        // CurrentDevice holds records separated by dots, each a
                                        // comma list; for example "p1,d1,s1,t1,0.p2,d2,s2,t2,1"
                                        // splits into two records, each producing one
                                        // BindAndUseData.
                                        String [] sDatas = mReportInfo.split("\\.");
                                        if(null!=sDatas) {
                                            for (String sData : sDatas) {
                                                LogPlus.i("sData : " + sData);
                                                String [] stringData = sData.split(",");
                                                // A record must have exactly five fields, in the
                                                // order product key, device name, secret, time,
                                                // result; any other count is skipped without
                                                // logging.
                                                if(null!=stringData&&stringData.length==5) {
                                                    LogPlus.i("stringData PK: " + stringData[0]);
                                                    LogPlus.i("stringData DN: " + stringData[1]);
                                                    // The secret is masked in the log, although it is
                                                    // still passed on in the BindAndUseData below.
                                                    LogPlus.i("stringData DeviceSecret : ***");
                                                    LogPlus.i("stringData Time: " + stringData[3]);
                                                    LogPlus.i("stringData ret: " + stringData[4]);

                                                    String  productKey = stringData[0];
                                                    String  deviceName = stringData[1];
                                                    String  deviceSecret = stringData[2];
                                                    String  time = stringData[3];
                                                    String  result = stringData[4];
                                                    // The time field is read but not stored; the entry
                                                    // is tagged as a JoinedDevice result.
                                                    addDeviceToList(new BindAndUseData(productKey, deviceName, result,deviceSecret,
                                                            NewBindAndUseActivity.JoinedDevice));


                                                }
                                            }

                                        }

                                    }
                                }else {
                                // Reached for any identifier other than JoinedDevice, and for
                                // JoinedDevice with a null value.
                                LogPlus.i(" 收到普通配网指令 ");
                                if (pushDataBean.value !=null) {
                                    // Normal pairing results are ignored while ExPlaintGatewayTime
                                    // reports isJoinedDevice as true.
                                    if (!ExPlaintGatewayTime.getInstance().isJoinedDevice()) {
                                        LogPlus.i(" 开始 普通配网 ");
                                        String jsonStr = pushDataBean.value.ReportGateWayInfo;
                                        if (!TextUtils.isEmpty(jsonStr)) {
                                            // ReportGateWayInfo is itself a JSON string whose Data
                                            // array lists one object per device with Result,
                                            // ProductKey and DeviceName.
                                            JSONArray jsonArray = DateJsonParseStatic.getJSONArray(jsonStr, "Data");
                                            String pk = null;
                                            String result = null;
                                            String deviceName = null;
                                            // Each element that parses is added as its own entry.
                                            // An element that throws is skipped. With an empty
                                            // array, nothing is added.
                                            for (int index = 0; index < jsonArray.length(); index++) {
                                                try {
                                                    JSONObject jsonObjectControl = jsonArray.getJSONObject(index);
                                                    result = jsonObjectControl.getString("Result");
                                                    pk = jsonObjectControl.getString("ProductKey");
                                                    deviceName = jsonObjectControl.getString("DeviceName");
                                                    addDeviceToList(new BindAndUseData(pk, deviceName, result,"",
                                                            NewBindAndUseActivity.ReportGateWayInfo));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            // The pk logged here is that of the last element that
                                            // parsed, or null if none did; it no longer filters
                                            // anything.
                                            LogPlus.i("当前 是普通配网 ： 可以通过的pk : " + getDeviceProducky() + "  上传的PK ： " + pk + "当前配网，已经移除过滤功能");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                LogPlusMult.i(" IConnectNotifyListener  onNotify ! ");
                // Any tagged message also marks the link connected, without the token check that
                // isConnect(true) would run.
                isConnect(false);
            }
        }

        @Override
        public boolean shouldHandle(String s, String s1) {
            // Claims every topic, so onNotify sees all pushes from LinkKit, not only the
            // user/cloud topic.
            return true;
        }

        @Override
        public void onConnectStateChange(String s, ConnectState connectState) {
            LogPlus.i("ioTCredentialData   onConnectStateChange :"+connectState);
            // CONNECTED marks the link up without a token check; every other state, including
            // transient ones, reports a disconnect to listeners.
            if (connectState.equals(ConnectState.CONNECTED)) {
                LogPlus.i("ioTCredentialData   onConnectStateChange  = ConnectState.CONNECTED ");
                isConnect(false);
            } else {
                isNotConnected();
            }
        }
    };

    IMobileDownstreamListener downstreamListener = new IMobileDownstreamListener() {
        @Override
        public boolean shouldHandle(String s) {
            return true;
        }
        @Override
        public void onCommand(String channel, String scmd) {
            // Only topology-add status reports are handled; the status integer is stored as the
            // result string, so a status of 0 becomes the result "0".
            if ("/thing/topo/add/status".equals(channel)) {
                int status = new DateJsonParse().getIntDate(scmd, "status");
                String productKey = new DateJsonParse().getStringDate(scmd, "subProductKey");
                String deviceName = new DateJsonParse().getStringDate(scmd, "subDeviceName");
                LogPlus.i(ExplainDeviceActivity.ExplainDevice,"IMobileDownstreamListener "+String.format("等待配网结果的topic为 status: %s productKey:%s  deviceName:%s", String.valueOf(status), productKey, deviceName));
                addDeviceToList(new BindAndUseData(productKey, deviceName, String.valueOf(status),"",
                        NewBindAndUseActivity.ReportGateWayInfo));
            }
        }
    };

    /**
     * Called from onInitDone; the subscribe is asynchronous, so the push listener is registered
     * before the subscription is confirmed.
     */
    public void listenmqtt(String productKey, String deviceName)
    {
        subRequest(productKey, deviceName);
        LogPlus.i(" 注册下行监听，包括长连接的状态和云端下行的数据 ");
        LinkKit.getInstance().registerOnPushListener(notifyListener);
    }

    /**
     * Drops the result unless the current activity's class is in bingList; nothing is queued for
     * later in that case.
     */
    private void addDeviceToList(BindAndUseData bindAndUseData)
    {
        final DemoApplication demoApplication = DemoApplication.getDemoInstance();
        if (demoApplication!=null) {
            final Activity topActivity = demoApplication.getCurrentActivity();

            if (topActivity!=null) {
                LogPlus.i("当前界面已经是 ： "+topActivity.getClass() +" 是否通过： "+ Arrays.asList(bingList).contains(topActivity.getClass()));
            }
            // Pairing results arriving on any other screen are discarded rather than opening the
            // bind screen.
            if (topActivity!=null && Arrays.asList(bingList).contains(topActivity.getClass())){
                goToBindAndUseActivity(bindAndUseData);
            }
        }
    }


    /**跳转到绑定配置界面*/
    public void goToBindAndUseActivity( BindAndUseData bindAndUseData){
        // Besides being the handoff from addDeviceToList, this can be called directly, without the
        // bingList check.
        final DemoApplication demoApplication = DemoApplication.getDemoInstance();

        if (demoApplication!=null) {
            final Activity topActivity = demoApplication.getCurrentActivity();
            // Without a current activity the entry is neither queued nor shown.
            if ( null != topActivity ) {
                if (bindAndUseBeans != null) {
                    // The list is emptied, not trimmed, at 100 entries: with 100 queued, the next
                    // add leaves a single entry.
                    if (bindAndUseBeans.size() >= 100){
                        bindAndUseBeans.clear();
                    }
                    bindAndUseBeans.add(bindAndUseData);
                    LogPlus.i(" bindAndUseBeans.size : "+ bindAndUseBeans.size());
                }
                // When the bind screen is already on top no new one is started; it is expected to
                // read the shared list itself.
                if (NewBindAndUseActivity.class.equals(topActivity.getClass())){
                    LogPlus.i("当前界面已经是 ： NewAddDeviceActivity3 ：不用做任何处理 ");
                }else {
                    Intent Observer = new Intent(topActivity, NewBindAndUseActivity.class);
                    LogPlus.i("开始去绑定设备 ： NewAddDeviceActivity3 ： NewBindAndUseActivity.class ");
                    // Started from the current activity's context, so it joins that activity's
                    // task.
                    topActivity.startActivity(Observer);

                }

            }
        }
    }

    public String  getDeviceProducky(){
        return deviceProducky;
    }

    public void setDeviceProducky(String producky){
         deviceProducky = producky;
    }

    /**
     * Returns the live list itself, so callers see later additions and their own changes affect
     * this service.
     */
    public CopyOnWriteArrayList<BindAndUseData>        getBindUserBeans(){
        return bindAndUseBeans;
    }

    /**
     * Removes the first entry equal to the argument, as decided by BindAndUseData's equals.
     */
    public void  reoveUseList(BindAndUseData bindAndUseData){
        if (bindAndUseBeans!= null){
            bindAndUseBeans.remove(bindAndUseData);
            LogPlus.i(" bindAndUseBeans. 移除设备 productKey : "+ bindAndUseData.toString());
            LogPlus.i(" bindAndUseBeans .size : "+ bindAndUseBeans.size());

        }
    }

    public void  clearAllUseBeans(){
        if (bindAndUseBeans!= null){
            bindAndUseBeans.clear();
            LogPlus.i(" bindAndUseBeans. 移除设备 clearAllUseBeans : "  );
            LogPlus.i(" bindAndUseBeans .size : "+ bindAndUseBeans.size());

        }
    }



    /**
     * Builds the topic as slash, product key, slash, device name, "/user/cloud"; for example "P1"
     * and "D1" give "/P1/D1/user/cloud". The key and name are stored before subscribing for
     * unSubRequest.
     */
    public void subRequest(String productKey, String deviceName)
    {
        String topicName = "/" + productKey + "/" + deviceName + "/user/cloud";
        mProductKey = productKey;
        mDeviceName = deviceName;
        subscribeTopic(topicName);
    }

    /**
     * 订阅topic
     */
    private void subscribeTopic(final String topicName) {
        MqttSubscribeRequest request = new MqttSubscribeRequest();
        request.topic = topicName;
        request.isSubscribe = true;

        LinkKit.getInstance().subscribe(request, new IConnectSubscribeListener() {
            @Override
            public void onSuccess() {
                // A confirmed subscription counts as connected and triggers the token check
                // through isConnect(true).
                isConnect(true);
                LogPlus.i("订阅"+topicName+"成功");
            }
            @Override
            public void onFailure(AError aError) {
                LogPlus.i("订阅失败" + topicName + "："+aError.getCode());
            }
        });
    }
    /**
     * 取消订阅topic
     */
    private void unsubscribeTopic(final String topicName) {
        MqttSubscribeRequest request = new MqttSubscribeRequest();
        request.topic = topicName;
        request.isSubscribe = false;
        LinkKit.getInstance().unsubscribe(request,new IConnectUnscribeListener(){
            @Override
            public void onSuccess() {
                LogPlus.i("取消订阅" + topicName  + "成功");
                // Only a confirmed unsubscribe reports the disconnect; a failure is just logged
                // and hasConnect is left as it was.
                isNotConnected();
            }
            @Override
            public void onFailure(AError aError) {
                LogPlus.i("取消订阅" + topicName  + "失败："+aError.getMsg());
            }
        });
    }



    private void unSubRequest()
    {
        // Unlike subRequest, the product key and name come from the values stored by the last
        // subRequest rather than from the caller.
        String topicName = "/" + mProductKey + "/" + mDeviceName + "/user/cloud";
        unsubscribeTopic(topicName);
    }


    //断开连接，取消订阅并反初始化长连接
    public void onUserServiceDestroy() {
        // Listeners are told of the disconnect first, before any teardown that may throw.
        isNotConnected();
        try {
            // The stored Channel value defaults to iotChannel, so the topic is unsubscribed unless
            // another channel was saved; deinit and token-cache clearing run either way.
            if(SharedPrefsUtil.getInstance().getValue("share_data_test", "Channel", "iotChannel").equals("iotChannel"))
                unSubRequest();
            uninitLink();
            DeviceManager.getInstance().clearAccessTokenCache();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        LogPlus.e("UserService   onDestroy()");
    }

    // 解绑推送账号
    public void  unbindpush(){
        // Detaches the account from the push service; success and failure are only logged, and
        // nothing waits for the result.
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        LogPlus.i(" 取消推送 成功u onSuccess"+response );
                    }
                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                      LogPlus.i(" 取消推送 失败 onFailed s ： "+errorCode+" s1 : " + errorMessage);
                    }
                });
    }


    private void uninitLink() {
        //移除下行监听并反初始化
        try {
                // The push listener is removed before deinit so no further notifications reach
                // onNotify during shutdown.
                LinkKit.getInstance().unRegisterOnPushListener(notifyListener);
                LinkKit.getInstance().deinit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the flag before notifying, so listeners calling hasConnected inside onConnect see true.
     */
    private final void isConnect(boolean isNeedBindAccount) {
        hasConnect = true;
        for (OnConnectListener onConnectListener : onConnectListeners) {
            if (onConnectListener != null) {
                onConnectListener.onConnect();
            }
        }
        LogPlus.i("发送已经 连接信号 ！！");

        // Only callers passing true (startConnect when already connected, and a successful
        // subscribe) check the token; state changes and incoming messages pass false.
        if (isNeedBindAccount){
            bindAccountWhitChannel();
        }


    }

    private void bindAccountWhitChannel(){

        IoTCredentialData ioTCredentialData = DemoApplication.getDemoInstance().getIoTCredentialData();
        // A present, non-empty, unexpired token needs nothing further; otherwise an asynchronous
        // refresh is started.
        if (ioTCredentialData!=null&&!TextUtils.isEmpty(ioTCredentialData.iotToken) &&!ioTCredentialData.isIotTokenExpire()){
            LogPlus.i("ioTCredentialData token 没有失效 : " );
        }else {

            LogPlus.i(" 长链接 的 token 过期，重新刷新token  ");
            IoTCredentialManageImpl.getInstance(BaseApplication.application).asyncRefreshIoTCredential(new IoTCredentialListener() {
                @Override
                public void onRefreshIoTCredentialSuccess(IoTCredentialData data) {
                    if (data != null){
                        LogPlus.i("reioTCredentialDatafresh token 重新刷新 成功 :" +data.toString());
                    }
                }
                @Override
                public void onRefreshIoTCredentialFailed(IoTCredentialManageError error) {
                    //刷新失败
                    LogPlus.i("ioTCredentialData  token 重新刷新 失败 failed ");
                    // Only a failure with an error object sends the user to login; a null error is
                    // logged and ignored.
                    if (error!=null) {
                        LogPlus.i( "error code is:" + error.toString());
                        goToLoginActivity();

                    }
                }
            });

        }

    }

    /**
     * Static so it can be called without the singleton; it cancels every pending OkHttp call
     * before deciding whether to navigate.
     */
    public static void goToLoginActivity() {
        OkHttpClient     okHttpClient = DemoApplication.getDemoInstance().getRxOkHttpBuilder();
        if (okHttpClient!= null){
            LogPlus.i("RxHttpLoggingInterceptor 取消所有网络请求 ");
            okHttpClient.dispatcher().cancelAll();

        }

        LogPlus.i( "TOKENSTRS  账号在其他设备上登录，请重新登录 ！");

        final DemoApplication demoApplication = DemoApplication.getDemoInstance();
        if (demoApplication!=null) {

            final Activity topActivity = ActivityStackManager.INSTANCE.getCurrentActivity();
            if ( null != topActivity ) {
                // Skipped when the login screen is already on top, so repeated token failures do
                // not start login again or wipe stored data a second time.
                if (!LoginActivity.class.equals(ActivityStackManager.INSTANCE.getCurrentActivity().getClass())) {

                    // Toast, navigation, clearing stored preferences and finishing all activities
                    // happen together on the UI thread, in this order.
                    topActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showShortToast(BaseApplication.application,"登录过期，请重新登录!");
                            ARouterJumperHelperKt.JumpToLoginActivity();
                            ManageLocal manageLocal = new ManageLocal(BaseApplication.application);
                            manageLocal.initmanager();
                            manageLocal.clearAllSph();
                            demoApplication.killAllActivity();

                        }
                    });


                }
            }
        }


    }
    public boolean hasConnected() {
        return hasConnect;
    }

    /**
     * Clears the flag before notifying, so listeners calling hasConnected inside onDisConnect see
     * false.
     */
    private final void isNotConnected() {
        LogPlus.i( "发送未 连接信号 ！！");
        hasConnect = false;
        for (OnConnectListener onConnectListener : onConnectListeners) {
            if (onConnectListener != null) {
                onConnectListener.onDisConnect();
            }
        }

    }

}
