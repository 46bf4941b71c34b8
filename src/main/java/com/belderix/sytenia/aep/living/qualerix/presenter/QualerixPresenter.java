/*
 * Connects a device-companion view to its model for test account sign-up and login, Bluetooth
 * scanning and pairing, Wi-Fi setup, device list and settings, skills, cards, text sends to a
 * device, and a shared event stream. Most public methods return at once when mModel is null;
 * otherwise they subscribe an anonymous Observer to one model Observable. In that Observer,
 * onSubscribe shows a loading dialog or toast, onNext hides it and forwards data or a message to
 * mRootView, and onError hides it and shows the error text. The one piece of state this class owns
 * is mEventDisposable, which ties the event subscription to onDestroy. A successful Bluetooth
 * connect goes on into the Wi-Fi setup prompt, and a scan keeps running until stopScanQualerixBt
 * is called.
 */
package com.belderix.sytenia.aep.living.qualerix.presenter;

import com.belderix.sytenia.aep.living.page.utils.WifiUtils;
import com.belderix.sytenia.aep.living.qualerix.base.BasePresenter;
import com.belderix.sytenia.aep.living.qualerix.contract.QualerixContract;
import com.belderix.sytenia.aep.living.qualerix.model.QualerixModel;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.qualerix.model.entity.QualerixCardListBean;
import com.belderix.sytenia.aep.living.qualerix.model.entity.QualerixEventBean;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaHomeV3Data;
import com.qualerix.mobile.lib.entity.bean.media.middleware.SkillBean;
import com.qualerix.mobile.sdk.bean.SDKDevice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for the Qualerix screens. Each method checks mModel, calls one model request, and turns a
 * response code of 200 (or BaseEntity.isSuccess in some methods) into view callbacks or toasts.
 * Most chains switch to the main thread before touching mRootView.
 */
public class QualerixPresenter extends BasePresenter<QualerixContract.IQualerixModel,QualerixContract.IQualerixView> {

    /**
     * Passes the model and view to BasePresenter, which provides the mModel, mRootView and TAG
     * fields that every method here uses. mModel.onStart is then called once, so the model has
     * been started before any request method below runs.
     */
    public QualerixPresenter(QualerixContract.IQualerixModel mModel, QualerixContract.IQualerixView mRootView){
        super(mModel,mRootView);
        this.mModel.onStart();
    }

    /**
     * Asks for a registration verification code for phone, with the country code always "+86". The
     * timeout comes before retryWhen, so a TimeoutException from any single attempt goes to the
     * RetryWithDelay handler, which decides whether to subscribe again. Each attempt therefore
     * gets its own 5 second window. Retries subscribe again only upstream, so onSubscribe here
     * runs once and the loading dialog is shown once for the whole series of attempts.
     */
    public void getQualerixTestRegisterScode(String phone) {
        if(mModel == null) return;
        mModel.QualerixTestGetRegisterScode(phone,"+86")
                .timeout(5, TimeUnit.SECONDS)//设置5秒超时
                .retryWhen(new RetryWithDelay(3, 5))//设置重试
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("获取验证码中...");
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Loading is hidden before the code is checked, so the success path and
                        // the server-error path both close the dialog.
                        mRootView.dismissLoading();
                        LogUtils.i(TAG,"register scode data:"+baseEntity.getCode());
                        // Only code 200 counts as sent. For any other code the server's message
                        // text is shown unchanged.
                        if(baseEntity.code == 200){
                            mRootView.showToast("验证码发送成功");
                        }else{
                            mRootView.showToast(baseEntity.message);
                        }

                    }

                    // This is reached only after the retry handler stops subscribing again, for
                    // example when a timeout keeps recurring. The throwable's message is shown
                    // directly.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i(TAG,"getQualerixTestRegisterScode error:"+e.getMessage());
                        mRootView.dismissLoading();
                        mRootView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends phone, scode, a fixed password and "+86" to the registration call. This chain has no
     * timeout or retry, so the first failure goes straight to onError. The result is reported only
     * as a toast, and no view callback follows.
     */
    public void checkScodeAndRegister(String phone, String scode) {
        if(mModel == null) return;
        mModel.QualerixTestRegister(phone,"<test-password>",scode,"+86")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showToast("验证中...");
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        mRootView.dismissLoading();
                        // Code 200 means registered. Any other code is shown as a failure with the
                        // server's message appended.
                        if(baseEntity.code == 200){
                            mRootView.showToast("注册成功");
                        }else{
                            mRootView.showToast("注册失败:"+baseEntity.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logs in with phone and a fixed password. The result reaches the user only as a toast.
     */
    public void QualerixTestLogin(String phone) {
        if(mModel == null) return;
        // The try block catches only exceptions thrown synchronously while the model builds the
        // Observable or while the chain is subscribed. Results and errors are delivered later
        // through observeOn, so exceptions in those callbacks are not caught here.
        try {
            mModel.QualerixTestLogin(phone,"<test-password>")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mRootView.showToast("登录中...");
                        }

                        @Override
                        public void onNext(BaseEntity baseEntity) {
                            mRootView.dismissLoading();
                            if(baseEntity.code == 200){
                                mRootView.showToast("登录成功");
                            }else{
                                mRootView.showToast("登录失败:"+baseEntity.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mRootView.dismissLoading();
                            mRootView.showToast(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the Bluetooth status and passes the Boolean data to the view only when the code is
     * 200.
     */
    public void QualerixGetBtStatus() {
        if(mModel == null) return;
        mModel.QualerixGetBtStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("");
                    }

                    @Override
                    public void onNext(BaseEntity<Boolean> baseEntity) {
                        mRootView.dismissLoading();
                        // For a code other than 200, loading is hidden and nothing else is shown,
                        // so the view gets no status update and no message.
                        if(baseEntity.code == 200){
                            mRootView.getBtStatus(baseEntity.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Logs out with a 10 second timeout and no retry. If no response arrives within 10 seconds, a
     * TimeoutException goes to onError and its message is toasted.
     */
    public void QualerixLogOut() {
        if(mModel == null) return;
        mModel.QualerixLogout()
                .timeout(10,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("");
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        mRootView.dismissLoading();
                        if(baseEntity.code == 200){
                            mRootView.showToast("登出成功");
                        }else{
                            mRootView.showToast("登出失败:"+baseEntity.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void scanQualerixBt() {
        if(mModel == null) return;
        // Only this prefix is handed to the model as the scan filter. Scanning keeps running and
        // reports every device it finds, until stopScanQualerixBt asks the model to stop.
        String[] filters = new String[]{"Qualerix-"};
        mModel.QualerixBtScan(filters)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BTDeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showToast("持续扫描设备中...");
                    }

                    @Override
                    public void onNext(BTDeviceBean btDeviceBean) {
                        // A null item ends with a "not found yet" toast and is not passed on.
                        // Every non-null device the scan reports goes to the view.
                        if(btDeviceBean == null){
                            mRootView.showToast("暂未发现设备");
                            return;
                        }
                        //扫描到的设备，全部传出去
                        mRootView.getBtDeviceBean(btDeviceBean);

                    }

                    // Scan errors and completion are both ignored. This path shows only a toast at
                    // start and no loading dialog, so nothing needs dismissing.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads the SSID of the currently connected Wi-Fi from the application context and does not
     * use mModel, so it has no null check on it. Any non-null SSID, including an empty string,
     * opens the view's Wi-Fi setup. A null SSID shows a toast asking the user to check
     * permissions.
     */
    public void show_wifi_config(){
        String ssid = WifiUtils.getConnectWifiSSID(BaseUtils.getApplicationContext());
        if(ssid!=null){
            mRootView.showWIFIConfig(ssid);
        }else{
            mRootView.showToast("获取wifi信息失败，请检查权限是否开启");
        }
    }

    /**
     * Only asks the model to stop. The subscription made in scanQualerixBt is not disposed by this
     * class.
     */
    public void stopScanQualerixBt() {
        if(mModel == null) return;
        mModel.QualerixStopBtScan();
    }

    /**
     * Connects over Bluetooth to the device at address. On success it runs on into
     * show_wifi_config, so one call takes the user from pairing to the Wi-Fi setup prompt.
     */
    public void connectQualerixBt(String address) {
        if(mModel == null) return;
        mModel.RokidconnectBT(address)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<BTDeviceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("连接中...");
                    }

                    @Override
                    public void onNext(BaseEntity<BTDeviceBean> btDeviceBeanBaseEntity) {
                        mRootView.dismissLoading();
                        // Only code 200 counts as connected. Any other code shows the server
                        // message and does not open Wi-Fi setup.
                        if(btDeviceBeanBaseEntity.code == 200){
                            BTDeviceBean btdevice = btDeviceBeanBaseEntity.data;
                            mRootView.showToast("连接成功");
                            show_wifi_config();//连接蓝牙成功后，弹出wifi配网弹窗
                        }else{
                            mRootView.showToast("连接失败："+btDeviceBeanBaseEntity.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the Wi-Fi name and password to the device identified by deviceid. On code 200 the
     * success toast puts the name of the returned device before the text.
     */
    public void sendSSIDtODevice(String deviceid, String wifiid, String pwd) {
        if(mModel == null) return;
        mModel.RokidconfigWifi(deviceid,wifiid,pwd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<BTDeviceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("wifi配置中...");
                    }

                    @Override
                    public void onNext(BaseEntity<BTDeviceBean> btDeviceBeanBaseEntity) {
                        mRootView.dismissLoading();
                        if(btDeviceBeanBaseEntity.code == 200){
                            mRootView.showToast(btDeviceBeanBaseEntity.data.getName()+"wifi配置成功");
                        }else{
                            // A server-side failure and a thrown error use the same failure
                            // prefix. They differ only in the text after it: the server message or
                            // the exception message.
                            mRootView.showToast("wifi配置失败："+btDeviceBeanBaseEntity.message);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("wifi配置失败："+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Only asks the model to release Bluetooth. No Observable is involved, so the view gets no
     * loading dialog or result.
     */
    public void releaseBt() {
        if(mModel == null) return;
        mModel.RokidreleaseBT();
    }

    /**
     * Fetches the device list, passing false to the model call. The 5 second timeout sits before
     * retryWhen with RetryWithDelay(5, 0), so each attempt is timed on its own and a timed-out
     * attempt can be retried.
     */
    public void getQualerixDeviceList() {
        if(mModel == null) return;
        mModel.QualerixGetDeviceList(false)
                .timeout(5, TimeUnit.SECONDS)//设置5秒超时
                .retryWhen(new RetryWithDelay(5,0))//设置重试
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<List<SDKDevice>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRootView.showLoading("查询设备列表中...");
            }

            @Override
            public void onNext(BaseEntity<List<SDKDevice>> sdkDeviceBaseEntity) {
                mRootView.dismissLoading();
                // On code 200, null data shows a "no devices" toast. A non-null list, even an
                // empty one, goes to showlistData.
                if(sdkDeviceBaseEntity.code == 200){
                    if(sdkDeviceBaseEntity.data != null){
                        mRootView.showlistData(sdkDeviceBaseEntity.data);
                    }else{
                        mRootView.showToast("无设备");
                    }

                }else{
                    mRootView.showToast("获取设备列表失败:"+sdkDeviceBaseEntity.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.dismissLoading();
                mRootView.showToast("获取设备列表失败："+e.getMessage());

            }

            // Completion also hides loading. This covers a model Observable that completes without
            // emitting; after a normal onNext the second dismiss simply repeats.
            @Override
            public void onComplete() {
                mRootView.dismissLoading();
            }
        });
    }

    /**
     * Makes device the model's current device. Code 200 calls setCurrentDeviceSuccess before the
     * success toast; any other code only hides loading, with no message.
     */
    public void setCurrentDevice(SDKDevice device) {
        if(mModel == null) return;
        mModel.QualerixSetCurrentDevice(device)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<SDKDevice>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("设置当前设备中...");
                    }

                    @Override
                    public void onNext(BaseEntity<SDKDevice> baseentity) {
                        mRootView.dismissLoading();
                        if(baseentity.code == 200){
                            mRootView.setCurrentDeviceSuccess();
                            mRootView.showToast("设置成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("设置失败："+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Fetches the current device and passes its data unchanged to the view on code 200. Other
     * codes only hide loading.
     */
    public void getCurrentDevice() {
        if(mModel == null) return;
        mModel.QualerixGetCurrentDevice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<SDKDevice>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("获取当前设备中...");
                    }

                    @Override
                    public void onNext(BaseEntity<SDKDevice> baseentity) {
                        mRootView.dismissLoading();
                        if(baseentity.code == 200){
                            mRootView.getCurrentDeviceSuccess(baseentity.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("获取当前设备失败:"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the volume for deviceid without a loading dialog. Only a failed request reaches the
     * view, as a toast.
     */
    public void getDeviceVolume(String deviceid) {
        if(mModel == null) return;
        mModel.QualerixGetVolume(deviceid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseentity) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showToast("获取音量失败："+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets the volume for deviceid. Any response hides loading whatever its code, and only a
     * thrown error is shown to the user.
     */
    public void changeDeviceVolume(String deviceid, int volume) {
        if(mModel == null) return;
        mModel.QualerixSetVolume(deviceid,volume)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("设置音量中....");
                    }

                    @Override
                    public void onNext(BaseEntity baseentity) {
                        mRootView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("设置音量失败："+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Renames the device. On code 200 the string returned by the model, not the nickName argument,
     * is passed to setNickNameSuccess. Other codes only hide loading.
     */
    public void setDeviceNickName(String deviceid, String nickName) {
        if(mModel == null) return;
        mModel.QualerixUpdateNickName(deviceid,nickName)
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("设置中...");
                    }

                    @Override
                    public void onNext(BaseEntity<String> passwordaseentity) {
                        mRootView.dismissLoading();
                        if(passwordaseentity.code == 200){
                            mRootView.setNickNameSuccess(passwordaseentity.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("设置失败："+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the do-not-disturb settings for deviceid. On code 200 the view always receives a
     * NightModeBean: the server's when it is present, otherwise a locally built default.
     */
    public void getNightModel(String deviceid) {
        if(mModel == null) return;
        mModel.QualerixGetNightMode(deviceid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<NightModeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("获取中...");
                    }

                    @Override
                    public void onNext(BaseEntity<NightModeBean> baseentity) {
                        mRootView.dismissLoading();
                        if(baseentity.code == 200){
                            if(baseentity.data!=null){
                                mRootView.getNightModelSuccess(baseentity.data);
                            }else{
                                //未返回数据时，使用默认的勿扰模式设置
                                NightModeBean nightModeBean = new NightModeBean("23:00","7:00","close");
                                mRootView.getNightModelSuccess(nightModeBean);
                            }

                        }else{
                            mRootView.showToast("获取勿扰模式失败："+baseentity.message);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("获取勿扰模式失败："+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes the start time, end time and mode strings through unchanged to the model. The result
     * is shown only as a success or failure toast.
     */
    public void updateNightModel(String deviceid, String startTime, String endttime, String mode) {
        if(mModel == null) return;
        mModel.QualerixUpdateNightModel(deviceid,startTime,endttime,mode)
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("修改中...");
                    }

                    @Override
                    public void onNext(BaseEntity basecode) {
                        mRootView.dismissLoading();
                        if(basecode.code == 200){
                            mRootView.showToast("修改成功");
                        }else{
                            mRootView.showToast("修改失败:"+basecode.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("修改失败:"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unbinds the device. Here success is decided by BaseEntity.isSuccess instead of a direct
     * check for 200.
     */
    public void releaseDevice(String deviceid) {
        if(mModel == null) return;
        mModel.QualerixUnbindDevice(deviceid)
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("解绑中...");

                    }

                    @Override
                    public void onNext(BaseEntity basecode) {
                        mRootView.dismissLoading();
                        // On success the view's releaseDeviceSuccess runs before the toast. A code
                        // that fails isSuccess only hides loading.
                        if(BaseEntity.isSuccess(basecode.code)){
                            mRootView.releaseDeviceSuccess();
                            mRootView.showToast("解绑成功！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("解绑失败："+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the supported skills. A successful code with null data shows a "no skills" toast,
     * and a code that fails isSuccess shows nothing after loading is hidden.
     */
    public void getQualerixSkill() {
        if(mModel == null) return;
        mModel.QualerixGetSkillsList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<List<SkillBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRootView.showLoading("获取支持技能列表中...");
            }

            @Override
            public void onNext(BaseEntity<List<SkillBean>> baseEntityList) {
                mRootView.dismissLoading();
                if(BaseEntity.isSuccess(baseEntityList.code)){
                    if(baseEntityList.data != null){
                        mRootView.getSkillSuccess(baseEntityList.data);
                    }else{
                        mRootView.showToast("暂无支持技能");
                    }
                }

            }

            @Override
            public void onError(Throwable e) {

                mRootView.dismissLoading();
                mRootView.showToast("获取技能列表失败:"+e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the home page data for skillId. Code 200 passes it to showSkillHomePage; any other
     * code shows the server message as-is.
     */
    public void getSkillHomePage(String skillId) {
        if(mModel == null) return;
        mModel.getSkillHome(skillId)
                .subscribe(new Observer<BaseEntity<MediaHomeV3Data>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("获取技能页中...");
                    }

                    @Override
                    public void onNext(BaseEntity<MediaHomeV3Data> baseEntityListBaseEntity) {
                        mRootView.dismissLoading();
                        if(baseEntityListBaseEntity.code == 200){
                            mRootView.showSkillHomePage(baseEntityListBaseEntity.data);
                        }else {
                            mRootView.showToast(baseEntityListBaseEntity.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests one page of cards. The page index comes from the caller and the page size is always
     * 50.
     */
    public void getCardList(int mPageIndex) {
        if(mModel == null) return;
        mModel.QualerixVuiGetCardList(mPageIndex,50)
                .subscribe(new Observer<BaseEntity<QualerixCardListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading("获取中...");
                    }

                    @Override
                    public void onNext(BaseEntity<QualerixCardListBean> qualerixCardListBeanBaseEntity) {
                        mRootView.dismissLoading();
                        if(qualerixCardListBeanBaseEntity.code == 200){
                            QualerixCardListBean data = qualerixCardListBeanBaseEntity.data;
                            // Only an empty list together with hasMore false is treated as the
                            // end. For example, an empty list with hasMore true still goes to
                            // getCardListSuccess as an empty list. A non-empty last page with
                            // hasMore false is also delivered as a success.
                            if(CollectionUtils.isEmpty(data.cardInfoList) && !data.hasMore){
                                //空数据和加载更多数据不成功的情况
                                mRootView.getCardListFaildOrNoMore();
                            }else{
                                //加载数据成功
                                mRootView.getCardListSuccess(data.cardInfoList);
                            }
                        }else {
                            mRootView.showToast(qualerixCardListBeanBaseEntity.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends asrString to deviceId as speech-recognition text. A code other than 200 shows a
     * generic failure toast without the server message.
     */
    public void sendAsr(String deviceId, String asrString) {
        if(mModel == null) return;
        mModel.QualerixSendAsr(deviceId,asrString).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRootView.showLoading("发送中...");
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                mRootView.dismissLoading();
                if(baseEntity.code == 200){
                    mRootView.showToast("发送成功");
                }else{
                    mRootView.showToast("发送失败!");
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.dismissLoading();
                mRootView.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Works like sendAsr but calls the text-to-speech request, with the same success and failure
     * toasts.
     */
    public void sendTts(String deviceId, String ttsString) {
        if(mModel == null) return;
        mModel.QualerixSendTts(deviceId,ttsString).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRootView.showLoading("发送中...");
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                mRootView.dismissLoading();
                if(baseEntity.code == 200){
                    mRootView.showToast("发送成功");
                }else{
                    mRootView.showToast("发送失败!");
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.dismissLoading();
                mRootView.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * Holds the only live subscription to the shared event stream. It is set in the onSubscribe of
     * getQualerixEventMessage and disposed and cleared in onDestroy.
     */
    private Disposable mEventDisposable;

    /**
     * The event subscription is disposed before super.onDestroy, so the stream stops delivering
     * events to mRootView from this presenter. The field is then set to null so a later check does
     * not dispose it again.
     */
    @Override
    public void onDestroy() {
        if(mEventDisposable != null){
            mEventDisposable.dispose();
            mEventDisposable = null;
        }
        super.onDestroy();
    }


    public void getQualerixEventMessage() {
        // This subscribes to the static QualerixModel.QualerixEventMessage stream, not to mModel, so it
        // does not check mModel for null. Each call replaces the previous subscription. Errors and
        // completion are ignored.
        QualerixModel.QualerixEventMessage.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<QualerixEventBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Disposing the earlier subscription before storing the new one means repeated
                // calls leave one active subscription. Without this, each event would reach the
                // view once for every call made.
                if(mEventDisposable != null){
                    mEventDisposable.dispose();
                }
                mEventDisposable = d;
            }

            @Override
            public void onNext(QualerixEventBean qualerixEventBean) {
                // Each event is passed unchanged to the view on the main thread.
                mRootView.getTestDataFromEvent(qualerixEventBean);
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
