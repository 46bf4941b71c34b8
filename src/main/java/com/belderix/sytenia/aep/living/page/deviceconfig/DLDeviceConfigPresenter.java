/*
 * Runs device Wi-Fi provisioning for the view. initConfig prepares the model; configWifi sends the
 * network credentials and, at the same moment, starts two watchers: a local result stream matched
 * by product key and a server poll keyed by the config key. registerDevice, bindDevice,
 * getConfigInfoByPk and getIotConfigKey each wrap one model call and report to the view through
 * success callbacks or toasts, with showLoading and dismissLoading around the waits. Every model
 * Observable here is composed with RxUtils.bindToLifecycle(mRootView) except the stop and release
 * calls. stopDLWifiConfig ends the result stream on success, on the bound state and on error, and
 * onDestroy sends the same stop.
 */
package com.belderix.sytenia.aep.living.page.deviceconfig;

import com.belderix.sytenia.aep.living.qualerix.base.BasePresenter;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.qualerix.presenter.RetryWithDelay;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.RxUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import library.net.retrofit.util.DateJsonParseStatic;

import org.json.JSONArray;

public class DLDeviceConfigPresenter extends BasePresenter<DeviceConfigContract.IDLConfigModel,DeviceConfigContract.IDLConfigView> {
	private static String TAG = "DLDeviceConfigPresenter";
	public DLDeviceConfigPresenter(DeviceConfigContract.IDLConfigModel model, DeviceConfigContract.IDLConfigView iview) {
		super(model, iview);
		// The model is started once, at construction, before any of the calls below can run.
		mModel.onStart();
	}

	public void initConfig(){
		// No observeOn(mainThread) is applied in this chain, so the view callbacks run on whatever
		// scheduler the model's Observable delivers on.
		mModel.DLConfigInit().compose(RxUtils.bindToLifecycle(mRootView))
				.subscribe(new Observer<BaseEntity>() {

					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(BaseEntity baseEntity) {

						// Code 200 reports success. Any other code or error is shown as a toast.
						if(baseEntity.code == 200) {
							mRootView.initConfigSuccess();
						}else {
							mRootView.showToast("初始化失败，错误代码：" + baseEntity.code);
							LogUtils.i(TAG,"initDLConfig failed code:" + baseEntity.code);
						}

					}

					@Override
					public void onError(Throwable e) {
						LogUtils.i(TAG,"initDLConfig error:"+e.getMessage());
						mRootView.showToast("初始化失败" + e.getMessage());

					}

					@Override
					public void onComplete() {

					}
				});

	}

	/**
	 * The config call itself only reports failure. The success path comes from getConfigResult,
	 * which is started from onSubscribe below.
	 */
	public void configWifi(String ssid,String psw,int configkey,String pk){
		// 不在日志中输出明文密码
		LogUtils.i(TAG,"get configWifi:"+ssid + " password : ***" + " pk : " + pk);
		mModel.DLWifiConfig(ssid,psw,configkey).compose(RxUtils.bindToLifecycle(mRootView))
				.subscribe(new Observer<BaseEntity>() {
					@Override
					public void onSubscribe(Disposable d) {
						// onSubscribe runs before the config call emits, so both watchers are
						// listening before any result can arrive. The int key is sent to the
						// server as text: 42 becomes "42".
						getConfigResult(pk);
						getConfigResultFromServer(String.valueOf(configkey));
						mRootView.showLoading("配网中...");
						LogUtils.i(TAG," 配网中... ");
					}

					@Override
					public void onNext(BaseEntity baseEntity) {
						// A 200 here is ignored on purpose. Loading stays up until getConfigResult
						// sees the device or errors.
						if(baseEntity.code != 200){
							mRootView.dismissLoading();
							mRootView.showToast("配网失败，错误代码：" + baseEntity.code);
							LogUtils.i(TAG,"配网失败，错误代码：" + baseEntity.code);
						}
					}

					@Override
					public void onError(Throwable e) {
						mRootView.dismissLoading();
						mRootView.showToast("配网失败" + e.getMessage());
						LogUtils.i(TAG,"配网失败，错误代码：" + e.getMessage());
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * 开始获取配网结果
	 */
	public void getConfigResult(String need_config_pk){
		LogUtils.i(TAG,"get need_config_pk:" + need_config_pk);
		// timeout fails the stream if no item arrives within 60 seconds of subscribing or of the
		// previous item. onError then stops config and shows the timeout or the message.
		mModel.DLWifiConfigResult(need_config_pk)
				.timeout(60, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxUtils.bindToLifecycle(mRootView))
				.subscribe(new Observer<BaseEntity>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(BaseEntity baseEntity) {

						// Code 1 carries device data whose pDatBuf holds product_key and
						// device_name. The payload is cast to WifiConfigResultBean, so code 1 must
						// always come with that type.
						if(baseEntity.code == 1) {
							WifiConfigResultBean data = (WifiConfigResultBean) baseEntity.data;
							LogUtils.i(TAG,"device data:" + data.getpDatBuf() + "msgr：" + data.getMsgSrc());
							String productKey = DateJsonParseStatic.getStringDate(data.getpDatBuf(),"product_key");
							String deviceName = DateJsonParseStatic.getStringDate(data.getpDatBuf(),"device_name");

							// Only a device with the requested key ends the wait. If "A" was
							// requested and "B" arrives, the item is ignored and listening goes
							// on. need_config_pk must be non-null because equals is called on it.
							if(productKey != null && need_config_pk.equals(productKey)){
								mRootView.dismissLoading();
								LogUtils.i(TAG,"config success:" + deviceName);
								mRootView.configWifiSuccess(productKey,deviceName);
								stopDLWifiConfig();
							}
						}else if(baseEntity.code == 2){
							mRootView.dismissLoading();
							mRootView.bindDeviceSuccess();
							stopDLWifiConfig();
						}
					}

					@Override
					public void onError(Throwable e) {
						mRootView.dismissLoading();
						LogUtils.i(TAG,"get error:" + e.getMessage()+"  "+e.getLocalizedMessage()+
								"  "+e.getStackTrace());
						// Config is stopped before the message is chosen, so both timeout and
						// other errors leave provisioning stopped.
						stopDLWifiConfig();
						if(BaseEntity.isTimeOut(e.getMessage())){
							mRootView.configWifiTimeOut();
						}else {
							mRootView.showToast(e.getMessage());
						}
					}

					@Override
					public void onComplete() {


					}
				});
	}

	/**
	 * Each attempt fails after 5 seconds without an item, and re-subscription on error is left to
	 * RetryWithDelay(10, 0). Emitted items are dropped and only the final error is logged, so
	 * nothing from this poll reaches the view.
	 */
	public void getConfigResultFromServer(String configKey){
		LogUtils.i(TAG,"get getConfigResultFromServer:" + configKey);
		mModel.getDLWifiConfigFromServer(configKey)
				.timeout(5,TimeUnit.SECONDS)
				.retryWhen(new RetryWithDelay(10,0))
				.compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {
				LogUtils.i(TAG,"get config from server:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
	}

	/**
	 * Subscribes with no callbacks and no lifecycle binding, so the stop is sent even while the
	 * view is going away.
	 */
	public void stopDLWifiConfig(){
		mModel.DLWifiConfigStop().subscribe();
	}

	/**
	 * Releases what initConfig set up. Nothing in this class calls it, and onDestroy only stops
	 * config, so the owner must call uninit itself.
	 */
	public void uninit(){
		mModel.DLConfigRelease().subscribe();
	}

	public void registerDevice(String name, String psw,String pk){
		LogUtils.i(TAG,"registerDevice platform : " + name + " deviceName : " + psw + " productKey : " + pk);
		// The model receives (name, pk, psw), which is not the order of this method's parameters.
		// The log above also labels psw as deviceName.
		mModel.DeviceRegist(name,pk,psw)
			.observeOn(AndroidSchedulers.mainThread())
			.compose(RxUtils.bindToLifecycle(mRootView))
			.subscribe(new Observer<BaseEntity<RegisterResultBean>>() {
				@Override
				public void onSubscribe(Disposable d) {
					mRootView.showLoading("设备注册中...");
				}

				@Override
				public void onNext(BaseEntity<RegisterResultBean> registerResultBeanBaseEntity) {
					mRootView.dismissLoading();
					// Only code 200 passes the result on. Any other code shows the server's
					// message. onError just dismisses loading and logs, with no toast.
					if(registerResultBeanBaseEntity.code == 200){
						mRootView.registerDeviceSuccess(registerResultBeanBaseEntity.data);
					}else{
						mRootView.showToast(registerResultBeanBaseEntity.message);
						LogUtils.i(TAG,"registerDevice showToast :registerResultBeanBaseEntity.message ");
					}
				}

				@Override
				public void onError(Throwable e) {
					mRootView.dismissLoading();
					if(e!=null)
					LogUtils.i(TAG,"registerDevice message "+e.getMessage());
				}

				@Override
				public void onComplete() {
				}
			});

	}

	public void bindDevice(String iotid,String productkey,String pk,String dm,int owned,String platform){
		LogUtils.i(TAG,"bindDevice iotId : " + iotid + " productKey : " + productkey +
				" hyProductKey : " + pk + " deviceName : " + dm + " owned : " + owned  +" platform : " + platform);
		mModel.bindDevice(iotid,productkey, pk,dm, owned,platform)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxUtils.bindToLifecycle(mRootView))
				.subscribe(new Observer<BaseEntity>() {
					@Override
					public void onSubscribe(Disposable d) {
						mRootView.showLoading("设备绑定中...");
					}

					@Override
					public void onNext(BaseEntity baseEntity) {
						mRootView.dismissLoading();
						// Success here is decided by BaseEntity.isSuccess rather than a literal
						// 200 check as in the other calls.
						if(BaseEntity.isSuccess(baseEntity.code)){

							mRootView.bindDeviceSuccess();
						}else {
							mRootView.showToast(baseEntity.message);
							if(baseEntity!=null)
								LogUtils.i(TAG,"bindDevice message "+baseEntity.message);
						}

					}

					@Override
					public void onError(Throwable e) {
						mRootView.dismissLoading();
						if(e!=null)
						LogUtils.i(TAG,"bindDevice message "+e.getMessage());
					}

					@Override
					public void onComplete() {

					}
				});

	}


	public void getConfigInfoByPk(String pk){
		LogUtils.i(TAG,"getConfigInfoByPk pk "+pk);
		mModel.getConfigInfoByPk(pk)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxUtils.bindToLifecycle(mRootView))
				.subscribe(new Observer<BaseEntity<JSONArray>>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(BaseEntity<JSONArray> jsonArrayBaseEntity) {

						if(jsonArrayBaseEntity.code == 200){
							mRootView.getConfigInfoSuccess(jsonArrayBaseEntity.data);
						}else {
							// A non-200 reply is shown as the text
							// ErrorCodeUtils.getErrorStrFromdb resolves from the code and the
							// server message.
							mRootView.showToast("获取配网信息失败：" + ErrorCodeUtils.getErrorStrFromdb(jsonArrayBaseEntity.code,jsonArrayBaseEntity.message));
							LogUtils.i(TAG,"获取配网信息失败：" + ErrorCodeUtils.getErrorStrFromdb(jsonArrayBaseEntity.code,jsonArrayBaseEntity.message));
						}
					}

					@Override
					public void onError(Throwable e) {
						mRootView.showToast("获取配网信息失败：" + e.getMessage());
						LogUtils.i(TAG,"获取配网信息失败：" + e.getMessage());
					}

					@Override
					public void onComplete() {

					}
				});
	}


	public void getIotConfigKey(){
		mModel.getIotConfigKey().observeOn(AndroidSchedulers.mainThread())
				.compose(RxUtils.bindToLifecycle(mRootView))
				.subscribe(new Observer<BaseEntity>() {
					@Override
					public void onSubscribe(Disposable d) {
						mRootView.showLoading("获取设备配置信息中...");
					}

					@Override
					public void onNext(BaseEntity baseEntity) {
						mRootView.dismissLoading();
						if(baseEntity.code == 200){
							// The payload is treated as a JSON string. Its expirationTime value is
							// passed to the view as the second key argument.
							String activeKey = DateJsonParseStatic.getStringDate((String) baseEntity.data,"activeKey");
							String expiredKey = DateJsonParseStatic.getStringDate((String) baseEntity.data,"expirationTime");
							mRootView.getConfigKeySuccess(activeKey, expiredKey);
						}else {
							mRootView.showToast(ErrorCodeUtils.getErrorStrFromdb(baseEntity.code,baseEntity.message));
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

	@Override
	public void onDestroy() {
		// Only stops an ongoing config. Releasing the model is left to uninit.
		if(mModel != null){
			mModel.DLWifiConfigStop().subscribe();
		}
	}

}
