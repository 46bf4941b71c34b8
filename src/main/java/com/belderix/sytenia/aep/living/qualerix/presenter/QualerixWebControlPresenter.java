/*
 * Relays requests from the Qualerix control view to the model and passes each result to a matching
 * view callback, for devices, volume, location, night mode, alarms, reminders, skill media,
 * playback, cards and ASR or TTS. Nearly every public method checks mModel, subscribes to the
 * model's Observable, moves delivery to the Android main thread, and on error dismisses loading
 * and shows a toast with the throwable's message. Alarm and remind operations share two id-keyed
 * caches: getAlarmList and getCloudRemind rebuild them, and delete or update calls read them.
 * getQualerixEventMessage listens to a static event stream held on QualerixModel.
 */
package com.belderix.sytenia.aep.living.qualerix.presenter;

import com.belderix.sytenia.aep.living.qualerix.base.BasePresenter;
import com.belderix.sytenia.aep.living.qualerix.contract.QualerixContract;
import com.belderix.sytenia.aep.living.qualerix.model.QualerixModel;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.qualerix.model.entity.QualerixCardListBean;
import com.belderix.sytenia.aep.living.qualerix.model.entity.QualerixEventBean;
import com.belderix.sytenia.aep.living.utils.RxUtils;
import com.belderix.sytenia.aep.utils.PublicUseData;
import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaDetailV3Data;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaHomeV3Data;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaListV3Data;
import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.bean.media.middleware.MediaWareControlData;
import com.qualerix.mobile.lib.entity.bean.media.middleware.SkillBean;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.qualerix.mobile.sdk.bean.SDKAlarm;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.qualerix.mobile.sdk.bean.SDKRemind;
import com.qualerix.mobile.sdk.callback.SDKGetAlarmListCallback;
import com.qualerix.mobile.sdk.callback.SDKGetRemindListCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.common.util.RetryWithTime;
import library.net.retrofit.util.DateJsonParseStatic;

import org.json.JSONObject;

/**
 * mModel and mRootView, used by every method below, are inherited from BasePresenter and typed by
 * the two generic arguments, so model calls go through IQualerixModel and results go back through
 * IQualerixControlView.
 */
public class QualerixWebControlPresenter extends BasePresenter<QualerixContract.IQualerixModel, QualerixContract.IQualerixControlView> {

    /**
     * Set once in initData from the PublicUseData singleton. In this class it is read only by
     * pingDevice, which looks up an SDKDevice by Qualerix device id.
     */
    private PublicUseData mPublicUseData;
    /**
     * Filled from two places: getAlarmList clears it and refills it from a successful list
     * response, and the fallback fetch in deleteAlarmData and updateAlarm adds entries without
     * clearing. Entries are keyed by SDKAlarm.getAlarmId, so two alarms with the same id leave
     * only the one put last. Nothing in this class removes an entry after a delete.
     */
    private HashMap<String, SDKAlarm> alarmIdData = new HashMap<>();//保存alarmId与alarm.
    /**
     * Same pattern as alarmIdData but for reminders. getCloudRemind rebuilds it and
     * deleteCloudRemind reads or tops it up. Keys come from SDKRemind.getAlarmId, so the id the
     * view passes to deleteCloudRemind must be that value.
     */
    private HashMap<String, SDKRemind> remindIdData = new HashMap<>();//保存 remindId 与 remind.


    /**
     * The order matters. super stores the model and view first, so mModel is set before onStart is
     * called on it. initData then fills mPublicUseData before any public method such as pingDevice
     * can use it.
     */
    public QualerixWebControlPresenter(QualerixContract.IQualerixModel model, QualerixContract.IQualerixControlView rootView) {
        super(model, rootView);
        mModel.onStart();
        initData();
    }

    /**
     * Only caches the singleton reference. There is no other set-up here, so the two maps start
     * empty and stay empty until a list call or a fallback fetch fills them.
     */
    private void initData() {
        mPublicUseData = PublicUseData.getInstance();
    }

    /**
     * 获取设备列表.
     */
    public void getQualerixDeviceList() {
        // This guard is repeated in nearly every method. When mModel is null the method returns
        // quietly, so the view receives no success callback, no toast and no dismissLoading call
        // for this request.
        if (mModel == null) {
            return;
        }
        // timeout comes before retryWhen, so each attempt gets its own 5-second window. If the
        // first subscription emits nothing in 5 seconds, its TimeoutException goes to the
        // RetryWithDelay(5, 0) handler, which decides whether to subscribe again. onError below
        // runs only when that handler passes the error on.
        mModel.QualerixGetDeviceList(false)
                .timeout(5, TimeUnit.SECONDS)
                .retryWhen(new RetryWithDelay(5, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<List<SDKDevice>>>() {
                    // Unlike setCurrentDevice, nothing is shown on subscribe here. Any loading
                    // indicator is the caller's, and it is closed by onComplete or onError.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity<List<SDKDevice>> response) {
                        // The whole entity goes to the view unchecked, whatever its code or data.
                        // Loading is not dismissed here; that waits for onComplete, which follows
                        // the last item.
                        mRootView.showlistData(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached after the retry handler gives up, or for any error raised after
                        // observeOn. The toast joins the fixed prefix with t.getMessage(), which
                        // can be null for some throwables, and then the text ends in "null".
                        mRootView.dismissLoading();
                        mRootView.showToast("获取设备列表失败：" + t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The only dismissal on success. If the model's Observable emits and never
                        // completes, loading stays visible.
                        mRootView.dismissLoading();
                    }
                });
    }

    /**
     * 设置当前设备
     *
     * @param device
     */
    public void setCurrentDevice(SDKDevice device) {

        if (mModel == null) {
            return;
        }

        // The device object goes to the model as given. Loading starts in onSubscribe and ends in
        // onNext or onError.
        mModel.QualerixSetCurrentDevice(device)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<SDKDevice>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the thread that calls subscribe, not through
                        // observeOn. The loading dialog is therefore shown on the caller's thread,
                        // which should be the main thread.
                        mRootView.showLoading("获取设备信息中...");
                    }

                    @Override
                    public void onNext(BaseEntity<SDKDevice> value) {
                        // Loading closes on every emitted value before the code check, so a
                        // non-200 response still clears the dialog.
                        mRootView.dismissLoading();
                        // Only code 200 counts as success. For example, a response with code 500
                        // dismisses loading and then ends with no success callback and no toast,
                        // so the view just stays as it was.
                        if (value.code == 200) {
                            mRootView.setCurrentDeviceSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("获取失败：" + e.getMessage());
                    }

                    // Empty because onNext and onError already dismiss loading.
                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 设置设备昵称前缀.
     *
     * @param name
     */
    public void setDeviceNickPrefix(String name) {
        if (mModel == null) {
            return;
        }
        // The prefix string goes to the model unchanged. Any check on its length or content is
        // left to the model or the view.
        mModel.QualerixSetDeviceNickPrefix(name)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        // Passed through as received. The view has to read the entity's code to
                        // tell success from failure, since onError only covers thrown errors.
                        mRootView.setDeviceNickPrefixCallBack(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取当前设备
     */
    public void getCurrentDevice() {
        if (mModel == null) {
            return;
        }
        // No device id is given, so the model decides which device is current, presumably the one
        // set through setCurrentDevice.
        mModel.QualerixGetCurrentDevice()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<SDKDevice>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<SDKDevice> value) {
                        // As elsewhere, the raw entity is forwarded and no code is checked in this
                        // presenter.
                        mRootView.getCurrentDeviceSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("获取当前设备失败:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 获取设备的音量
     *
     * @param qualerixDeviceId
     */
    public void getDeviceVolume(String qualerixDeviceId) {
        if (mModel == null) {
            return;
        }
        // The volume value is not unwrapped here. getVolumeSuccess gets the untyped BaseEntity and
        // must read the level out of it.
        mModel.QualerixGetVolume(qualerixDeviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        mRootView.getVolumeSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("获取音量失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 更改设备音量
     *
     * @param qualerixDeviceId
     * @param curValue
     */
    public void changeDeviceVolume(String qualerixDeviceId, int curValue) {
        if (mModel == null) {
            return;
        }
        // curValue goes to the model as is. No range check or clamping happens in this presenter,
        // so any int, including a negative one, reaches QualerixSetVolume.
        mModel.QualerixSetVolume(qualerixDeviceId, curValue)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        // Receives the model's response, not the curValue that was sent, so the
                        // view can confirm against what the model reports.
                        mRootView.changeDeviceVolumeSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("设置音量失败：" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 修改设备的名称
     * @param qualerixDeivceId
     * @param nickName
     */
    public void setDeviceNickName(String qualerixDeivceId,String nickName){
        // Both ids and name go through unchanged. The result type is BaseEntity of String, which
        // differs from the untyped entity used by most setters here.
        if (mModel == null){
            return;
        }

        // This chain has no observeOn, so setNickNameSuccess and the error toast run on whichever
        // thread QualerixUpdateNickName emits on. That is not necessarily the main thread.
        mModel.QualerixUpdateNickName(qualerixDeivceId,nickName)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<String> value) {
                        mRootView.setNickNameSuccess(value);
                    }

                    @Override
                    public void onError(Throwable t) {

                        mRootView.dismissLoading();
                        mRootView.showToast("设置失败：" + t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 获取设备的位置信息.
     * @param qualerixDeviceId
     */
    public void getDeviceLocation(String qualerixDeviceId){
        if (mModel == null){
            return;
        }

        // Reads the stored location. updateLocation below writes one, and both report an entity of
        // RKDeviceLocation.
        mModel.QualerixGetLocation(qualerixDeviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<RKDeviceLocation>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<RKDeviceLocation> value) {
                        mRootView.getLocationSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {


                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Takes the location as a JSON string, reads nine named fields from it, builds an
     * RKDeviceLocation and sends it to the model. Each field is passed to the builder exactly as
     * the parse helper returns it, so a key absent from resultData yields whatever that helper
     * returns for a missing key.
     */
    public void updateLocation(String qualerixDeviceId,String resultData){
        if(mModel == null){
            return;
        }


        // The keys are read one by one from the same string: postalCode, street, province,
        // longitude, latitude, district, city, country and ip. longitude and latitude stay
        // strings, so no number parsing or range check is done on coordinates here.
        String postalCode = DateJsonParseStatic.getStringDate(resultData, "postalCode");//postalCode
        String street = DateJsonParseStatic.getStringDate(resultData, "street");//街道名
        String province = DateJsonParseStatic.getStringDate(resultData, "province");//省
        String longitude = DateJsonParseStatic.getStringDate(resultData, "longitude");//longitude
        String latitude = DateJsonParseStatic.getStringDate(resultData, "latitude");//latitude
        String district = DateJsonParseStatic.getStringDate(resultData, "district");
        String city = DateJsonParseStatic.getStringDate(resultData, "city");//city  市
        String country = DateJsonParseStatic.getStringDate(resultData, "country");//country  国家
        // The builder fills every field from the values above; no field is left unset or given a
        // default in this code.
        String ip = DateJsonParseStatic.getStringDate(resultData, "ip");

        //封装位置信息
        RKDeviceLocation rkDeviceLocation = RKDeviceLocation.newBuilder()
                .country(country)
                .province(province)
                .city(city)
                .district(district)
                .street(street)
                .longitude(longitude)
                .latitude(latitude)
                .ip(ip)
                .postalCode(postalCode)
                .build();

        // Unlike the parsing above, this call sits after the mModel guard, so with a null model
        // nothing is parsed or sent.
        mModel.QualerixUpdateLocation(qualerixDeviceId,rkDeviceLocation)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<RKDeviceLocation>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<RKDeviceLocation> value) {
                        // Receives the model's echo of the location, typed the same way as
                        // getDeviceLocation's result.
                        mRootView.updateLocationSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }



    /**
     * 获取设备的系统版本信息.
     * @param qualerixDeviceId
     */
    public void getSysVersionInfo(String qualerixDeviceId){
        if (mModel == null){
            return;
        }
        // Success goes to getSysSuccess, the same callback startSystemUpdate uses below.
        mModel.QualerixGetVersionInfo(qualerixDeviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        mRootView.getSysSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {

                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 开始系统更新.
     * @param qualerixDeviceId
     */
    public void startSystemUpdate(String qualerixDeviceId){
        if (mModel == null){
            return;
        }
        // Because both this and getSysVersionInfo report through getSysSuccess, the view has to
        // tell a version result from an update-start result by the entity it receives.
        mModel.QualerixStartSystemUpdate(qualerixDeviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        mRootView.getSysSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Unlike the other device calls, the model receives an SDKDevice object, not the id string, so
     * the id is first mapped through PublicUseData.
     */
    public void pingDevice(String qualerixDeviceId){
        if (mModel == null){
            return;
        }
        // The SDKDevice comes from PublicUseData's lookup keyed by Qualerix device id, so the device
        // must have been stored there beforehand. Whatever that lookup returns for an unknown id
        // is what goes to QualerixPingDevice.
        SDKDevice sdkDevice = mPublicUseData.getQualerixIdSDKDevice().get(qualerixDeviceId);
        // The reply is an entity of JSONObject, handed to pingDeviceSuccess without being read
        // here.
        mModel.QualerixPingDevice(sdkDevice)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<JSONObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<JSONObject> value) {
                        mRootView.pingDeviceSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Reads the device's night-mode setting as a NightModeBean. The matching write is
     * updateNightModel.
     */
    public void getNightModel(String qualerixDeviceId){
        if (mModel == null){
            return;
        }
        mModel.QualerixGetNightMode(qualerixDeviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<NightModeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<NightModeBean> value) {
                        mRootView.getNightModelSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("获取勿扰模式失败：" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * All four values are strings passed through unchanged. The formats of nightMode, beginTime
     * and endTime are whatever QualerixUpdateNightModel expects, and no parsing or ordering check
     * of the two times happens here.
     */
    public void updateNightModel(String qualerixDeviceId,String nightMode,String beginTime,String endTime){
        if (mModel == null){
            return;
        }

        mModel.QualerixUpdateNightModel(qualerixDeviceId,nightMode,beginTime,endTime)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        mRootView.updataNightModelSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败:" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Calls the model's unbind operation. The alarm and remind caches are not cleared, so entries
     * for the unbound device remain in memory.
     */
    public void releaseDevice(String qualerixDeviceId){
        if (mModel == null){
            return;
        }
        mModel.QualerixUnbindDevice(qualerixDeviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        mRootView.releaseDeviceSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("解绑失败：" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Resets the device through the model but reports through releaseDeviceSuccess, the same
     * callback as releaseDevice, so the view receives both outcomes in one handler.
     */
    public void resetDevice(String qualerixDeviceId){
        if (mModel == null){
            return;
        }

        mModel.QualerixResetDevice(qualerixDeviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        mRootView.releaseDeviceSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }



    /**
     * 添加闹钟.
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param repeat
     */
    public void addAlarm(String qualerixDeviceId,int year,int month,int day,int hour,int minute,String repeat) {
        // Date and time parts are separate ints and go through unchanged, so month numbering and
        // value ranges are set by the model. repeat is a string whose format this class does not
        // interpret.
        if (mModel == null) {
            return;
        }
        mModel.QualerixAdddDeviceAlarm(qualerixDeviceId,year,month,day,hour,minute,repeat)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        // The new alarm is not put into alarmIdData. It becomes known to the cache
                        // only after getAlarmList or the empty-cache fetch in deleteAlarmData or
                        // updateAlarm.
                        mRootView.addAlarmSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getAlarmList(String qualerixDeviceId) {
        if (mModel == null) {
            return;
        }

        // Besides forwarding the list, this is the main way alarmIdData is refreshed, so calling
        // it before deleteAlarmData or updateAlarm lets those methods use the cache.
        mModel.QualerixGetDeviceAlarmList(qualerixDeviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<List<SDKAlarm>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<SDKAlarm>> value) {
                        // The cache is rebuilt only when data is non-null. A response with null
                        // data leaves the previous cache as it was, while an empty list clears it.
                        // For example, ids "a" and "b" give a cache of size 2, and a later list of
                        // just "b" drops "a".
                        if (value.data != null) {
                            List<SDKAlarm> sdkAlarmList = value.data;
                            alarmIdData.clear();
                            for (int i = 0; i < sdkAlarmList.size(); i++) {
                                alarmIdData.put(sdkAlarmList.get(i).getAlarmId(), sdkAlarmList.get(i));
                            }
                        }

                        // Called for every response, including one whose data is null, so the view
                        // has to handle that case.
                        mRootView.getAlarmListSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Deletes the alarm with this id using the cached SDKAlarm. With a non-empty cache the lookup
     * is used directly, so an id missing from it passes a null alarm to the model. With an empty
     * cache the cloud list is fetched first. If QualerixMobileSDK.skill is null as well, nothing is
     * done and the view gets no callback.
     */
    public void deleteAlarmData(String deviceId,String alarmId) {


        // The branch is chosen by whether the cache holds anything, not by whether it holds this
        // alarmId.
        if (alarmIdData.size() > 0) {
            SDKAlarm sdkAlarm = alarmIdData.get(alarmId);
            modelDeleteAlarm(deviceId, sdkAlarm);

        } else {

            //为空的时候
            if (QualerixMobileSDK.skill != null) {

                // The SDK callback is not routed through observeOn, so the view calls in onSucceed
                // and onFailed below run on whatever thread the SDK calls back on.
                QualerixMobileSDK.skill.cloudAlarm()
                        .getList(deviceId, new SDKGetAlarmListCallback() {
                            @Override
                            public void onSucceed(List<SDKAlarm> list) {
                                // Fetched alarms are merged into the existing map without clearing
                                // it. Since this branch only runs when the map was empty, the
                                // result equals the fetched list, with later duplicates of an id
                                // replacing earlier ones.
                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        alarmIdData.put(list.get(i).getAlarmId(), list.get(i));
                                    }

                                }


                                // An empty or null fetched list leaves the map empty, which leads
                                // to the 404 entity below. A non-empty list that lacks alarmId
                                // still goes to modelDeleteAlarm, with a null alarm.
                                if (alarmIdData.size() > 0) {
                                    SDKAlarm sdkAlarm = alarmIdData.get(alarmId);

                                    modelDeleteAlarm(deviceId, sdkAlarm);

                                } else {
                                    // This entity is built in the presenter rather than by the
                                    // model, and the view receives it through the same
                                    // deleteAlarmSuccess used for real results, so it must check
                                    // code.
                                    BaseEntity baseEntity = new BaseEntity();
                                    baseEntity.code = 404;
                                    baseEntity.message = "未找到该闹钟";
                                    mRootView.deleteAlarmSuccess(baseEntity);
                                }
                            }

                            @Override
                            public void onFailed(String errorCode, String errorMessage) {
                                BaseEntity baseEntity = new BaseEntity();
                                // errorCode has to be a decimal integer string. Integer.parseInt
                                // throws NumberFormatException otherwise, and that happens before
                                // the view is called.
                                baseEntity.code = Integer.parseInt(errorCode);
                                baseEntity.message = errorMessage;
                                mRootView.deleteAlarmSuccess(baseEntity);
                            }
                        });
            }


        }
    }


    /**
     * Shared by both branches of deleteAlarmData. The mModel guard is here and not in
     * deleteAlarmData, so with a null model the cloud fetch can still happen and then nothing is
     * deleted.
     */
    private void modelDeleteAlarm(String qualerixDeviceId, SDKAlarm deleteAlarm) {

        if (mModel == null) {
            return;
        }


        // On success the deleted alarm stays in alarmIdData, so until the next getAlarmList the
        // cache can still return it.
        mModel.QualerixDeleteDeviceAlarm(qualerixDeviceId, deleteAlarm)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        mRootView.deleteAlarmSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Sends both the cached alarm as it was and the replacement to the model. It uses the same
     * cache-or-fetch choice as deleteAlarmData: a non-empty cache is used directly, even if it
     * lacks alarmId.
     */
    public void updateAlarm(String qualerixDeviceId, String alarmId, SDKAlarm sdkAlarm) {

        if (alarmIdData.size() > 0) {

            SDKAlarm oldAlarm = alarmIdData.get(alarmId);
            modelUpdateAlarm(qualerixDeviceId, oldAlarm, sdkAlarm);

        } else {

            if (QualerixMobileSDK.skill != null) {

                // The fetch runs only when the cache is empty and QualerixMobileSDK.skill is
                // non-null. If skill is null, the method ends with no call to the model and no
                // callback to the view.
                QualerixMobileSDK.skill.cloudAlarm()
                        .getList(qualerixDeviceId, new SDKGetAlarmListCallback() {
                            @Override
                            public void onSucceed(List<SDKAlarm> list) {
                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        alarmIdData.put(list.get(i).getAlarmId(), list.get(i));
                                    }

                                }

                                if (alarmIdData.size() > 0) {
                                    SDKAlarm oldAlarm = alarmIdData.get(alarmId);


                                    // sdkAlarm is the new value captured from the outer call.
                                    // oldAlarm is null when the fetched list lacks alarmId.
                                    modelUpdateAlarm(qualerixDeviceId, oldAlarm, sdkAlarm);

                                } else {

                                    BaseEntity baseEntity = new BaseEntity();
                                    baseEntity.code = 404;
                                    baseEntity.message = "未找到该闹钟";
                                    mRootView.deleteAlarmSuccess(baseEntity);
                                }
                            }


                            @Override
                            public void onFailed(String errorCode, String errorMessage) {

                                BaseEntity baseEntity = new BaseEntity();
                                // Same precondition as in deleteAlarmData: errorCode must parse as
                                // an int.
                                baseEntity.code = Integer.parseInt(errorCode);
                                baseEntity.message = errorMessage;
                                mRootView.deleteAlarmSuccess(baseEntity);

                            }
                        });
            }


        }

    }

    /**
     * The cache is not updated with newSdkAlarm after success. A second update of the same id
     * before any list refresh therefore passes the original cached alarm again as the old value.
     */
    private void modelUpdateAlarm(String qualerixDeviceId, SDKAlarm oldSdkAlarm, SDKAlarm newSdkAlarm) {

        if (mModel == null) {
            return;
        }

        mModel.QualerixUpdateDeviceAlarm(qualerixDeviceId, oldSdkAlarm, newSdkAlarm)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        mRootView.updateAlarmSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {

                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Besides forwarding the reminders, this is the method that rebuilds remindIdData, so
     * deleteCloudRemind can use the cache without fetching.
     */
    public void getCloudRemind(String deviceId) {

        if (mModel == null) {
            return;
        }

        mModel.QualerixGetDeviceRemind(deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<List<SDKRemind>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<SDKRemind>> value) {

                        // Same rebuild rule as the alarm list: null data keeps the old cache, and
                        // an empty list clears it. Reminders are keyed by getAlarmId, the same
                        // accessor name used for alarms.
                        if (value.data != null) {
                            List<SDKRemind> sdkRemindList = value.data;
                            remindIdData.clear();
                            for (int i = 0; i < sdkRemindList.size(); i++) {
                                remindIdData.put(sdkRemindList.get(i).getAlarmId(), sdkRemindList.get(i));
                            }

                        }
                        // Called whether or not data was null.
                        mRootView.getRemindListSuccess(value);


                    }

                    @Override
                    public void onError(Throwable e) {

                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + e.getMessage());


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Deletes a remind by the id it is keyed under in remindIdData. It follows the same
     * cache-or-fetch path as deleteAlarmData, and failures and a synthetic 404 are reported
     * through deleteRemindSuccess. Nothing happens when the cache is empty and
     * QualerixMobileSDK.skill is null.
     */
    public void deleteCloudRemind(String deviceId, String alarmId) {
        // A non-empty cache is used without checking for alarmId, so an unknown id passes a null
        // remind to modelDeleteCloudRemind.
        if (remindIdData.size() > 0) {

            SDKRemind sdkRemind = remindIdData.get(alarmId);
            modelDeleteCloudRemind(deviceId, sdkRemind);


        } else {

            if (QualerixMobileSDK.skill != null) {
                // Uses the cloudRemind list with SDKGetRemindListCallback, mirroring the alarm
                // path. The callbacks are not switched to the main thread here.
                QualerixMobileSDK.skill.cloudRemind()
                        .getList(deviceId, new SDKGetRemindListCallback() {
                            @Override
                            public void onSucceed(List<SDKRemind> list) {

                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        remindIdData.put(list.get(i).getAlarmId(), list.get(i));
                                    }
                                }

                                // The map was empty on entry, so it is non-empty here only if the
                                // fetched list had at least one remind.
                                if (remindIdData.size() > 0) {
                                    SDKRemind sdkRemind = remindIdData.get(alarmId);
                                    modelDeleteCloudRemind(deviceId, sdkRemind);

                                } else {

                                    BaseEntity baseEntity = new BaseEntity();
                                    baseEntity.code = 404;
                                    baseEntity.message = "未找到该提醒";
                                    mRootView.deleteRemindSuccess(baseEntity);

                                }

                            }

                            @Override
                            public void onFailed(String errorCode, String errorMessage) {

                                BaseEntity baseEntity = new BaseEntity();
                                // errorCode must parse as an int, or NumberFormatException is
                                // thrown before deleteRemindSuccess is called.
                                baseEntity.code = Integer.parseInt(errorCode);
                                baseEntity.message = errorMessage;
                                mRootView.deleteRemindSuccess(baseEntity);

                            }
                        });
            }


        }
    }

    /**
     * Holds the mModel guard for both branches of deleteCloudRemind. Like the alarm path, the
     * deleted remind is not removed from remindIdData on success.
     */
    private void modelDeleteCloudRemind(String qualerixDeviceId, SDKRemind deleteRemind) {

        if (mModel == null) {
            return;
        }

        mModel.QualerixDeleteDeviceRemind(qualerixDeviceId, deleteRemind)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        mRootView.deleteRemindSuccess(value);


                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + t.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 去h5的rokid的页面.
     * @param qualerixPageP
     * @param string
     */
    public void goQualerixH5Page(String qualerixPageP, String string) {
        // Pure pass-through to the view with no mModel check and no model call, so it works even
        // when the model is null.
        mRootView.toQualerixPage(qualerixPageP, string);
    }


    /**
     * 获取Rokid的技能列表.
     */
    public void getQualerixSkill() {
        if (mModel == null) {
            return;
        }
        // Takes no device or paging argument. The skills come back as a list of SkillBean.
        mModel.QualerixGetSkillsList()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<List<SkillBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<SkillBean>> value) {
                        mRootView.getSkillSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("获取技能列表失败:" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 获取媒体的主页信息.
     * @param skillId
     */
    public void getSkillHomePage(String skillId) {
        if (mModel == null) {
            return;
        }
        // Loads a skill's home data as MediaHomeV3Data. The group list and detail calls below take
        // the same skillId.
        mModel.getSkillHome(skillId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<MediaHomeV3Data>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<MediaHomeV3Data> value) {

                        mRootView.showSkillHomePage(value);

                    }

                    @Override
                    public void onError(Throwable e) {

                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 获取技能分类列表信息.
     * @param skillId
     * @param groupId
     * @param page
     * @param sortOrder
     */
    public void getGroupListData(String skillId, String groupType,String groupId,int page,
                                 int pageSize,String sortOrder){
        if (mModel == null){
            return;
        }
        // page and pageSize go through unchanged, so the paging base and any size limit are set by
        // the model. groupType is passed to the model although the doc comment above does not list
        // it.
        mModel.QualerixGetSkillGroupList(skillId,groupType,groupId,page,pageSize,sortOrder)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<MediaListV3Data>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<MediaListV3Data> value) {

                        mRootView.getGroupListSuccess(value);

                    }

                    @Override
                    public void onError(Throwable t) {

                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + t.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    public void getGroupDetail(String skillId, String mediaId, String groupIdList, int startTime, int endTime, String version) {
        if (mModel == null){
            return;
        }


        // The argument order differs from this method's own signature: the model takes startTime
        // and endTime before groupIdList. A change to either signature has to keep this mapping
        // right.
        mModel.QualerixGetSkillMediaDetail(skillId,mediaId,startTime,endTime,groupIdList,version)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<MediaDetailV3Data>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<MediaDetailV3Data> value) {
                        mRootView.getGroupDetailSuccess(value);

                    }

                    @Override
                    public void onError(Throwable t) {

                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + t.getMessage());


                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }



    public void playMedia(String requestId, String clientId) {
        if (mModel == null){
            return;
        }

        // Play is the only media control that takes a requestId. Play, pause, resume, previous and
        // next all report through controlMediaSuccess, so the view cannot tell which command
        // produced a given result from the callback alone.
        mModel.QualerixMediaPlayIntent(requestId,clientId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<MediaWareControlData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<MediaWareControlData> value) {
                        mRootView.controlMediaSuccess(value);
                    }

                    @Override
                    public void onError(Throwable t) {

                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + t.getMessage());


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void pauseMedia(String clientId) {
        if (mModel == null){
            return;
        }

        // Pause, resume, previous and next share one shape: a clientId goes to the model and a
        // MediaWareControlData entity comes back to controlMediaSuccess.
        mModel.QualerixMediaPauseIntent(clientId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<MediaWareControlData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<MediaWareControlData> value) {
                        mRootView.controlMediaSuccess(value);

                    }

                    @Override
                    public void onError(Throwable t) {

                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + t.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    public void resumeMedia(String clientId) {
        if (mModel == null){
            return;
        }

        // Resumes playback for the given clientId. Results and errors are handled exactly as in
        // pauseMedia.
        mModel.QualerixMediaResumeIntent(clientId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<MediaWareControlData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<MediaWareControlData> value) {
                        mRootView.controlMediaSuccess(value);

                    }

                    @Override
                    public void onError(Throwable t) {

                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + t.getMessage());


                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void previousMedia(String clientId) {
        if (mModel == null){
            return;
        }

        // Moves to the previous item for the given clientId. The result goes to
        // controlMediaSuccess like the other controls.
        mModel.QualerixMediaPreviousIntent(clientId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<MediaWareControlData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<MediaWareControlData> value) {

                        mRootView.controlMediaSuccess(value);

                    }

                    @Override
                    public void onError(Throwable t) {

                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + t.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void nextMedia(String clientId) {
        if (mModel == null){
            return;
        }

        // Moves to the next item for the given clientId. The result goes to controlMediaSuccess
        // like the other controls.
        mModel.QualerixMediaNextIntent(clientId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<MediaWareControlData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<MediaWareControlData> value) {
                        mRootView.controlMediaSuccess(value);

                    }

                    @Override
                    public void onError(Throwable t) {

                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void playInfoMedia(String clientId) {
        if (mModel == null){
            return;
        }

        // Unlike the control commands, this returns the current playback details as a
        // MediaEventTemplate and reports them through getPlayInfoSucccess.
        mModel.QualerixMediaGetIntentInfo(clientId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<MediaEventTemplate>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<MediaEventTemplate> value) {
                        mRootView.getPlayInfoSucccess(value);

                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + t.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    public void getCardList(int orderType,int state){

        if (mModel == null){
            return;
        }

        // There is no timeout before the retry here, unlike the device list. How often and when
        // the card request is retried is set by RetryWithTime, and onError runs only after it
        // stops retrying.
        mModel.QualerixVuiGetCardList(orderType,state).retryWhen(new RetryWithTime())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity<QualerixCardListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<QualerixCardListBean> value) {

                        mRootView.getCardListSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {

                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败:" + e.getMessage());


                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 发送Asr指令.
     * @param qualerixDeviceId
     * @param str
     */
    public void sendAsr(String qualerixDeviceId,String str){
        if (mModel == null){
            return;
        }

        // ASR and TTS share the success callback sendvuiDataSuccess. Unlike sendTts, this chain
        // does switch to the main thread first.
        mModel.QualerixSendAsr(qualerixDeviceId,str)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        mRootView.sendvuiDataSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {

                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 发送的TTs语音指令.
     * @param qualerixDeviceId
     * @param str
     */
    public void sendTts(String qualerixDeviceId,String str){
        if (mModel == null){
            return;
        }

        // Like setDeviceNickName, there is no observeOn, so the callbacks run on the thread
        // QualerixSendTts emits on. ASR and TTS results both arrive at sendvuiDataSuccess.
        mModel.QualerixSendTts(qualerixDeviceId,str)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        mRootView.sendvuiDataSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.dismissLoading();
                        mRootView.showToast("操作失败:" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }






    /**
     * Only delegates to BasePresenter. alarmIdData and remindIdData are not cleared here and live
     * as long as this presenter instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Subscribes to the static QualerixModel.QualerixEventMessage stream, the same field for every
     * presenter instance. Every call adds another observer, so calling this twice passes each
     * event to getDataFromEvent twice. Errors are swallowed with no toast and no dismissLoading,
     * and this observer receives nothing after one.
     */
    public void getQualerixEventMessage(){

        // Only delivery is switched to the main thread. The stream is not completed or replaced by
        // this presenter.
        QualerixModel.QualerixEventMessage.observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<QualerixEventBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QualerixEventBean value) {

                        mRootView.getDataFromEvent(value);

                    }

                    @Override
                    public void onComplete() {

                    }

                    // Left empty on purpose in the sense that nothing is reported. An error ends
                    // this subscription, so getQualerixEventMessage must be called again to resume
                    // receiving events.
                    @Override
                    public void onError(Throwable t) {

                    }
                });



    }

}
