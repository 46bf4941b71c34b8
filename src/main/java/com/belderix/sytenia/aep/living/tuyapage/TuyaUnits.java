/*
 * Links the app's own home to a Tuya home through the Tuya SDK. It asks the app's server for the
 * home mapping, stores the matching Tuya home id in shared preferences under "tuya_homeid", and
 * signs the mapped user into Tuya. The camera methods read that stored id back, load the Tuya home
 * detail, and on completion open a camera panel or routed page. The OTA methods all share one
 * ITuyaOta field, so initTuyaOTA must run before getOTAInfo, setOTAListener, startOTA or
 * destroyOTA, each of which otherwise does nothing.
 */
package com.belderix.sytenia.aep.living.tuyapage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.qualerix.presenter.RetryWithDelay;
import com.belderix.sytenia.aep.living.tuyapage.bean.TuyaBean;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.panel.TuyaPanelSDK;
import com.tuya.smart.android.panel.api.ITuyaPanelLoadCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.camera.TuyaCameraPanelSDK;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.bean.DeviceBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;

import org.json.JSONObject;
import org.json.JSONTokener;

public class TuyaUnits {

    private  String TAG="TuyaUnits";
    /**
     * Created lazily by getInstance; the synchronized accessor means concurrent first calls still
     * produce one shared instance, and with it one shared OTA state.
     */
    private static TuyaUnits mInstance = null;
    /**
     * Set only by getOTAInfo's success callback and read by getUpgradeStatus; it stays null until
     * the first successful fetch and keeps the previous device's list until a new fetch succeeds.
     */
    private List<UpgradeInfoBean> upgradeInfoList;
    /**
     * Set by initTuyaOTA for one device id; each later call replaces it, so every OTA method acts
     * on the most recently initialised device.
     */
    ITuyaOta iTuyaOta;

    public static synchronized TuyaUnits getInstance() {
        if (mInstance == null) {
            mInstance = new TuyaUnits();
        }
        return mInstance;
    }

    /**
     * Returns whether the stored Tuya home id parses as a long, not the id itself. Callers use it
     * as a guard before their own Long.parseLong on the same value, which would throw on an empty
     * or non-numeric string. For example, an unset key yields the empty default, parseLong throws,
     * and the result is false.
     */
    public boolean getTuyaHomeId(){
        String tuyaID = SharedPrefsUtil.getInstance().getValue("share_data", "tuya_homeid", "");
        LogPlus.i(TAG," tuyaID : "+tuyaID);
        try {
            long tuyaHomeId = Long.parseLong(tuyaID);
            LogPlus.i(TAG," tuyaHomeId : "+tuyaHomeId);
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 同步涂鸦数据
     */
    public void syncTuyaHome(){
        // The server lookup runs on an io thread and results arrive on the main thread. If no item
        // arrives within five seconds, the timeout error goes to RetryWithDelay(5, 2), which
        // decides whether to resubscribe and so call the server again.
        Observable.create(new ObservableOnSubscribe<BaseEntity<String>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<String>> emitter) throws Exception {
                // Uses the app's current home id as the lookup key; an unset key sends the empty
                // string.
                String homeId = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
                UserDeviceServer.getInstance().getTuyaHomeMap(homeId, new UserDeviceServerCallBack() {
                    @Override
                    public void reqsuccess(int requestID, String data) {
                        // Wraps the callback result in a BaseEntity so onNext can test the code
                        // with BaseEntity.isSuccess; on this path the request id is stored as the
                        // code.
                        BaseEntity<String> baseEntity = new BaseEntity<>();
                        baseEntity.code = requestID;
                        baseEntity.data = data;
                        LogPlus.i(TAG,"homemap:"+data);
                        emitter.onNext(baseEntity);
                        emitter.onComplete();
                    }

                    @Override
                    public void reqfaild(int errorCode, String errorMsg) {
                        // The failure path emits the error code and message as an ordinary item
                        // and neither completes nor errors the stream; onNext ignores it unless
                        // isSuccess accepts the code.
                        BaseEntity<String> baseEntity = new BaseEntity<>();
                        baseEntity.code = errorCode;
                        baseEntity.message = errorMsg;
                        emitter.onNext(baseEntity);
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(5, TimeUnit.SECONDS).retryWhen(new RetryWithDelay(5, 2)).subscribe(new Observer<BaseEntity<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {
                // Only successful responses with a non-empty body are parsed; anything else is
                // dropped without notice.
                if (BaseEntity.isSuccess(stringBaseEntity.code)){
                    String json = stringBaseEntity.data;
                    if(TextUtils.isEmpty(json)){
                        return;
                    }
                    try {

                        // A body that is not a JSON object makes this constructor throw, and the
                        // catch below swallows it. Gson mapping to TuyaBean happens only when
                        // there is a top-level "data" key and the tokenizer's first value is an
                        // object.
                        JSONObject jsonObject = new JSONObject(json);
                        JSONTokener jsonParser = new JSONTokener(json);
                        Object jsonData = jsonParser.nextValue();
                        if(jsonObject.has("data") && null != jsonData && jsonData instanceof JSONObject) {
                            TuyaBean tuyaBean =  GsonUtils.gsonToBean(json, TuyaBean.class);
                            if(tuyaBean!=null && tuyaBean.data!=null && tuyaBean.data!=null && tuyaBean.data.homeMapping!=null){
                                LogPlus.i(TAG," tuyaBean.data  进入 :");
                                List<TuyaBean.DataBean.HomeMappingBean> mappingBeanList = tuyaBean.data.homeMapping;
                                if(mappingBeanList.size()>0){
                                    // Every mapping whose homeId equals the current app home id
                                    // and whose tuyaHomeId is non-empty is stored and triggers a
                                    // login. With two matching entries, the later id is the one
                                    // left in preferences and tuyaLogin runs twice.
                                    for(TuyaBean.DataBean.HomeMappingBean mappingBean : mappingBeanList){
                                        // Read again for each mapping. An unset key gives the
                                        // empty string, which matches only a mapping whose homeId
                                        // is also empty.
                                        String homeId = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
                                        LogPlus.i(TAG,"当前 homeid ： "+homeId);
                                        LogPlus.i(TAG,"当前 mappingBean.tuyaHomeId  ： "+mappingBean.tuyaHomeId+" mappingBean.homeId : "+mappingBean.homeId);
                                        if(!TextUtils.isEmpty(mappingBean.tuyaHomeId) && homeId.equals(mappingBean.homeId)){
                                            String tuyaHomeId = mappingBean.tuyaHomeId;
                                            // This is the value that getTuyaHomeId, gotoLogin and
                                            // the camera methods later parse.
                                            SharedPrefsUtil.getInstance().putValue("share_data", "tuya_homeid", tuyaHomeId);
                                            LogPlus.i(TAG,"获取 TUYA_HOMEID ： "+tuyaHomeId);
                                            if(tuyaBean.data!=null && tuyaBean.data.userMapping!=null && !TextUtils.isEmpty(tuyaBean.data.userMapping.userName)){
                                                String tuyaUsername = tuyaBean.data.userMapping.userName;
                                                tuyaLogin(tuyaUsername);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Always ends in gotoLogin. If a Tuya session exists, it logs out first and continues whether
     * logout succeeds or fails, so the mapped user replaces whatever session was active.
     */
    public void tuyaLogin(String tuyaUsername){
        LogPlus.i(TAG,"tuyaLogin  TuyaHomeSdk tuyaUsername "+tuyaUsername);
        if(TuyaHomeSdk.getUserInstance().isLogin()){
            LogPlus.i(TAG,"TuyaHomeSdk 已经登录 ");
            TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
                @Override
                public void onSuccess() {
                    LogPlus.i(TAG,"TuyaHomeSdk logout ");
                    gotoLogin(tuyaUsername);
                }

                @Override
                public void onError(String code, String error) {
                    LogPlus.i(TAG,"TuyaHomeSdk onError code"+code+" error : "+error);
                    gotoLogin(tuyaUsername);
                }
            });
        }else{
            LogPlus.i(TAG,"TuyaHomeSdk 直接去涂鸦登录 ");
            gotoLogin(tuyaUsername);
        }
    }

    private void gotoLogin(String tuyaUsername) {
        // Logs in by uid with fixed country-code and password arguments. On success, if the stored
        // Tuya home id parses, it becomes the camera panel SDK's current home; a login failure is
        // only logged.
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", tuyaUsername, "123456", new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                LogPlus.i(TAG,"TuyaHomeSdk 重新登录成功  onSuccess ");
                // Guards the parseLong below against an empty or non-numeric stored id.
                if(!getTuyaHomeId()){
                    return;
                }
                long tuyaHomeId = Long.parseLong(SharedPrefsUtil.getInstance().getValue("share_data", "tuya_homeid", ""));
                TuyaCameraPanelSDK.setCurrentHomeId(tuyaHomeId);

            }
            @Override
            public void onError(String code, String error) {
                LogPlus.i(TAG, "faild 重新登录失败 code:"+ code+" data:"+ error);
            }
        });
    }


    /**
     * Gated on a numeric stored Tuya home id. It loads the home detail under a five-second timeout
     * and RetryWithDelay(3, 2), and only after the load completes opens the target chosen by
     * action. doorbellStartTime is read only for DOOR_BELL_ACTION, where its first element is
     * required. An action matching no case opens nothing.
     */
    public void openCameraRN(Activity activity, String iotid, String action, ITuyaPanelLoadCallback callback, Long... doorbellStartTime){
        // With no numeric stored id, the method returns without telling the callback.
        if(!getTuyaHomeId()){
            return;
        }
        long tuyaHomeId = Long.parseLong(SharedPrefsUtil.getInstance().getValue("share_data", "tuya_homeid", ""));
        // onNext is empty because getTuyaHomeDevice emits no items; completion alone signals that
        // the home detail has loaded.
        getTuyaHomeDevice(tuyaHomeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(5, TimeUnit.SECONDS).retryWhen(new RetryWithDelay(3, 2)).subscribe(new Observer<BaseEntity<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {

            }
            @Override
            public void onError(Throwable e) {
                // Errors that get past RetryWithDelay, such as a timeout, reach the caller's
                // callback with code -1 and the exception message.
                if(callback!=null){
                    callback.onError(e.getMessage(),-1,e.getLocalizedMessage());
                }
                LogPlus.i(TAG,"openCameraRN error:"+e.getLocalizedMessage());

            }

            @Override
            public void onComplete() {
                LogPlus.i(TAG,"openCameraRN activity ： "+activity + " getTuyaHomeId() : "+getTuyaHomeId()+" iotid : "+iotid);
                Bundle bundle = new Bundle();
                // A switch on a String, so a null action throws NullPointerException here, inside
                // onComplete.
                switch (action){
                    // Preview opens the device panel through TuyaPanelSDK using the home id and
                    // device id rather than the router.
                    case VideoPath.CAMERA_PREVIEW :
                        bundle.putString("extra_camera_uuid", iotid);
                        // The preference is read and parsed again here, so the same guard is
                        // repeated before parseLong.
                        if(!getTuyaHomeId()){
                            return;
                        }
                        long tuyaHomeId = Long.parseLong(SharedPrefsUtil.getInstance().getValue("share_data", "tuya_homeid", ""));
                        TuyaPanelSDK.getPanelInstance().gotoPanelViewControllerWithDevice(activity, tuyaHomeId, iotid, callback);
                        break;
                    // This case and the two door bell cases route through UrlRouter, using the
                    // action string itself as the target and the application context. The ring
                    // case passes the id under "devId" instead of "extra_camera_uuid".
                    case VideoPath.CAMERA_MESSAGE:
                        bundle.putString("extra_camera_uuid", iotid);
                        UrlRouter.execute(new UrlBuilder(MicroContext.getApplication(), action).putExtras(bundle));
                        break;
                    case VideoPath.DOOR_BELL_RING:
                        bundle.putString("devId", iotid);
                        UrlRouter.execute(new UrlBuilder(MicroContext.getApplication(), action).putExtras(bundle));
                        break;
                    case VideoPath.DOOR_BELL_ACTION:
                        bundle.putString("extra_camera_uuid", iotid);
                        // Throws ArrayIndexOutOfBoundsException if no start time was passed, and
                        // NullPointerException when unboxing a null first element.
                        bundle.putLong("doorbell_start_time", doorbellStartTime[0]);
                        UrlRouter.execute(new UrlBuilder(MicroContext.getApplication(), action).putExtras(bundle));
                        break;
                }
            }
        });
    }

    /**
     * Action values accepted by openCameraRN; for every case except preview, the value also serves
     * as the router target.
     */
    public class VideoPath{
        public static final String CAMERA_PREVIEW  = "camera_panel_2"; //视频预览
        public static final String CAMERA_MESSAGE  = "camera_message_panel"; //全部消息
        public static final String DOOR_BELL_RING           = "camera_door_bell";     //门铃
        public static final String DOOR_BELL_ACTION         = "camera_action_doorbell";
    }

    /**
     * Returns a raw Observable that completes when the Tuya home detail arrives and never emits an
     * item. Each subscription, including each retry, requests the detail again. onError only logs,
     * so a failed request leaves the stream open and the subscriber's timeout decides the outcome.
     */
    public Observable getTuyaHomeDevice(long tuyaHomeId){
        return Observable.create(new ObservableOnSubscribe<BaseEntity<String>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<String>> emitter) throws Exception {
                TuyaHomeSdk.newHomeInstance(tuyaHomeId).getHomeDetail(new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean homeBean) {
                        // Completion is signalled before the logging, so the subscriber's
                        // onComplete is scheduled even when homeBean is null.
                        emitter.onComplete();
                        if(homeBean!=null){
                            LogPlus.i(TAG,"getName:"+homeBean.getName());
                            LogPlus.i(TAG,"getHomeStatus:"+homeBean.getHomeStatus());
                            LogPlus.i(TAG,"getInviteName:"+homeBean.getInviteName());
                            LogPlus.i(TAG,"getGeoName:"+homeBean.getGeoName());
                            LogPlus.i(TAG,"getHomeId:"+homeBean.getHomeId());
                            List<DeviceBean> deviceBeans = homeBean.getDeviceList();
                            if(deviceBeans!=null){
                                for(DeviceBean deviceBean :deviceBeans){
                                    LogPlus.i(TAG,"deviceBean.getName :"+deviceBean.getName());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LogPlus.i(TAG,"devicelIST error:"+errorCode+"  errorMsg:"+errorMsg);
                    }
                });
            }
        });


    }

    /**
     * Uses the same gate and home-detail load as openCameraRN, then routes to the camera settings
     * target with the device id. Errors are only logged, so the caller gets no signal.
     */
    public void openCameraSettingActivity(Context context, String uuid){
        if(!getTuyaHomeId()){
            return;
        }
        long tuyaHomeId = Long.parseLong(SharedPrefsUtil.getInstance().getValue("share_data", "tuya_homeid", ""));
        getTuyaHomeDevice(tuyaHomeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(5, TimeUnit.SECONDS).retryWhen(new RetryWithDelay(3, 2)).subscribe(new Observer<BaseEntity<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {

            }
            @Override
            public void onError(Throwable e) {
                LogPlus.i(TAG,"error:"+e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {
                Bundle bundle = new Bundle();
                bundle.putString("extra_camera_uuid", uuid);
                UrlRouter.execute(new UrlBuilder(context, "camera_panel_more").putExtras(bundle));
            }
        });
    }



    /**
     * OTA UPDATE
     */

    public interface OTAInfoShow{
        /**
         * Receives the current and target version, the description, and whether an upgrade should
         * be offered. The failure path in getOTAInfo passes empty strings and false.
         */
        void showOTA(String cuttentVersion, String targetVersion, String desc, boolean hasNewVersion);
    }
    /**
     * 初始化设备
     * @param uuid
     */
    public void initTuyaOTA(String uuid){
        // Creates the OTA handle for one device id; this must run before the other OTA methods.
        iTuyaOta = TuyaHomeSdk.newOTAInstance(uuid);
    }
    /**
     * Does nothing, and never calls otaInfoShow, if initTuyaOTA has not run. On success, the list
     * is cached in upgradeInfoList and summarised by getUpgradeStatus.
     */
    public void getOTAInfo(OTAInfoShow otaInfoShow){
        if(iTuyaOta!=null){
            iTuyaOta.getOtaInfo(new IGetOtaInfoCallback() {
                @Override
                public void onSuccess(List<UpgradeInfoBean> list) {
                    upgradeInfoList = list;
                    getUpgradeStatus(otaInfoShow);
                }

                @Override
                public void onFailure(String s, String s1) {
                    otaInfoShow.showOTA("","","",false);
                }
            });
        }
    }


    /**
     * Folds the list into one result. The versions and description come from the last entry.
     * hasNewVersion is true only if some entry has status 1 and no later entry has status 2,
     * because status 2 resets the flag. For example, statuses [1, 2] give false and [2, 1] give
     * true. A null or empty list means show is never called.
     */
    public void getUpgradeStatus(OTAInfoShow show){
        if(upgradeInfoList!=null && upgradeInfoList.size()>0){
            String cuttentVersion="",targetVersion="",desc="";
            int status = -1;
            Iterator<UpgradeInfoBean> iterator = upgradeInfoList.iterator();
            while (iterator.hasNext()){
                UpgradeInfoBean bean = iterator.next();
                if(bean.getUpgradeStatus() == 2){//升级中
                    status = -1;
                }else if(bean.getUpgradeStatus()==1 && status == -1){//检测到新版本
                    status = bean.getUpgradeStatus();
                }
                cuttentVersion = bean.getCurrentVersion();
                targetVersion = bean.getVersion();
                desc = bean.getDesc();
            }
            show.showOTA(cuttentVersion,targetVersion,desc,status==1);
        }
    }

    /**
     * Registers the progress listener on the current handle; it is ignored before initTuyaOTA.
     */
    public void setOTAListener(IOtaListener iOtaListener){
        if(iTuyaOta!=null){
            iTuyaOta.setOtaListener(iOtaListener);
        }
    }

    /**
     * startOta
     */
    public void startOTA(){
        // Starts the upgrade on the most recently initialised device; without a handle nothing
        // happens and no error is reported.
        if(iTuyaOta!=null){
            iTuyaOta.startOta();
        }
    }

    /**
     * onDestroy
    */
    public void destroyOTA(){
        // Releases the handle's SDK resources; the field keeps its reference, so later OTA calls
        // still reach the destroyed handle until initTuyaOTA replaces it.
        if(iTuyaOta!=null){
            iTuyaOta.onDestroy();
        }
    }
}
