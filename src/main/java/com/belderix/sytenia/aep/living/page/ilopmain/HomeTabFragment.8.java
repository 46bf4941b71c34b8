package com.belderix.sytenia.aep.living.page.ilopmain;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.norvidor.datapassthroughv2.BLNetworkParser;
import com.norvidor.datapassthroughv2.SmartCtrlUtils;
import com.norvidor.datapassthroughv2.common.CommonUnit;
import com.norvidor.datapassthroughv2.data.ScanDevice;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnConnectListener;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener;
import com.sytenia.smarthome.zl_bg_project.utils.QualerixMobileUtils;
import com.sytenia.smarthome.zl_bg_project.views.activitys.JxSDKActivity;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.tuyapage.TuyaUnits;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.view.NeedUpdateDeviceListAdapter;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.OwnedGatwayBean;
import com.belderix.sytenia.aep.utils.PublicUseData;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.smart.lock.EllaMainActivity;
import com.smart.lock.db.dao.DeviceInfoDao;
import com.smart.lock.db.dao.DeviceUserDao;
import com.smart.lock.entity.UploadBody;
import com.smart.lock.ui.LockDetectingActivity;
import com.smart.lock.utils.DB_Utils;
import com.tuya.smart.android.panel.api.ITuyaPanelLoadCallback;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.common.other.SharedPrefsUtil;
import library.net.RxRetrofitUtils;
import library.net.retrofit.IBaseApi;
import library.net.retrofit.download.IRxProgressListener;
import library.net.retrofit.entity.FileEntity;

public class HomeTabFragment extends Fragment implements OnConnectListener, OnEventSubscribeListener {
	public static String TAG ="HomeTabFragment";
	private PublicUseData mPublicUseData;
	private MySmartRefreshLayout refreshLayout;
	private ArrayList<String> qualerix_snlist = new ArrayList<>();
	private ArrayList<String> jxDevice_snlist = new ArrayList<>();
	private ArrayList<String> TuyaDevice_snlist = new ArrayList<>();
	private ArrayList<ScanDevice> smartCtrlDevices = new ArrayList<>();
	private CopyOnWriteArrayList<UserDevicesBean> need_check_verDevicelist = new CopyOnWriteArrayList<>();//升级检测 设备列表
	//读写外部存储权限
	protected String[] mExternalPermission = {
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE
	};

	/**
	 * Guards against the refresh layout not being assigned yet.
	 */
	private void endLoading() {
	    if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
	}

	/**
	 * Rebuilds every per-platform list and the owned-gateway list from scratch, so calling this on
	 * each refresh never leaves entries from an earlier device list behind. The checks below are
	 * independent ifs, not else-ifs, so one device can land in several lists.
	 */
	private void initOtherProfromStatus(List<UserDevicesBean> deviceslist) {
		qualerix_snlist.clear();
		jxDevice_snlist.clear();
		TuyaDevice_snlist.clear();
		smartCtrlDevices.clear();
		need_check_verDevicelist.clear();
		mPublicUseData.clearOwnedGatwayDatalist();
		// Every device goes into this list, whatever its platform, and it replaces the shared
		// device list at the end.
		ArrayList<UserDevicesBean> mlist = new ArrayList<>();
		for (UserDevicesBean crmDevicesBean : deviceslist) {
		    mlist.add(crmDevicesBean);
			if("2".equals(crmDevicesBean.getPlatform())){
				LogPlusMult.i("其他设备类型 雄迈设备 ： " + crmDevicesBean.getNickName());
				crmDevicesBean.setIsOnlineState("");
			}
			if("6".equals(crmDevicesBean.getPlatform())){
				LogPlusMult.i("其他设备类型 若琪设备 ： " + crmDevicesBean.getNickName());
				qualerix_snlist.add(crmDevicesBean.getIotId());
				if("a1y36ct8lkV".equals(crmDevicesBean.getProductKey())){
					LogPlusMult.i(" 应测试需求，改成，默认为在线状态 : a1y36ct8lkV ");
					crmDevicesBean.setIsOnlineState("--");
				}
			}
			if(NewNetEthernetActivity.hasJXDevices(crmDevicesBean.getProductKey())){
				LogPlusMult.i("其他设备类型 京西设备 ： " + crmDevicesBean.getNickName());
				jxDevice_snlist.add(crmDevicesBean.getIotId());
			}
			if("3".equals(crmDevicesBean.getPlatform())){
				LogPlusMult.i("其他设备类型 乐橙设备 ： " + crmDevicesBean.getNickName());
				crmDevicesBean.setIsOnlineState("");
			}
			if("11".equals(crmDevicesBean.getPlatform())){
				LogPlusMult.i("其他设备类型 涂鸦设备 ： " + crmDevicesBean.getNickName());
				TuyaDevice_snlist.add(crmDevicesBean.getIotId());
				crmDevicesBean.setIsOnlineState("");
			}
			if("10".equals(crmDevicesBean.getPlatform())){//智控门灯 直连类：

				LogPlusMult.i("其他设备类型 智控设备 ： " + crmDevicesBean.getNickName());
				ScanDevice scanDevice = new ScanDevice();
				// If commId, lock or thingType fails to parse, the rest of this block is skipped,
				// but the device is still added below with whatever fields were already set. For
				// example, a bad lock value keeps the parsed id but leaves deviceType at its
				// default.
				try {
					LogPlusMult.i("其他设备类型 智控设备 getThingType 1 ： " + crmDevicesBean.getThingType() );

					if(!TextUtils.isEmpty(crmDevicesBean.getCommId())){
						scanDevice.id = Integer.parseInt(crmDevicesBean.getCommId());
					}else{
						scanDevice.id = 1; //默认id为1
					}
					// A thingType outside the short range (-32768..32767) throws here and is
					// swallowed by the catch.
					scanDevice.lock = Integer.parseInt(crmDevicesBean.getLock());
					scanDevice.deviceType = Short.parseShort(crmDevicesBean.getThingType());
				} catch (Exception e) {
					e.printStackTrace();
				}
				LogPlusMult.i("其他设备类型 智控设备 getThingType 2 ： " + crmDevicesBean.getThingType() );
				scanDevice.mac = crmDevicesBean.getDeviceName();
				scanDevice.deviceName = crmDevicesBean.getAppProductName();
				// The key is looked up in "SP_SMARTCTRL_FILE" under the MAC with colons removed
				// ("AA:BB:CC" becomes "AABBCC"). It falls back to commKey when nothing is stored.
				scanDevice.key = SharedPrefsUtil.getInstance().getValue("SP_SMARTCTRL_FILE",
						scanDevice.mac.replace(":",""), crmDevicesBean.getCommKey());
				scanDevice.publicKey = CommonUnit.parseStringToByte(crmDevicesBean.getCommKey());
				scanDevice.subDevice = 0;
				if(!TextUtils.isEmpty(crmDevicesBean.getDeviceSecret())){
					scanDevice.password = crmDevicesBean.getDeviceSecret();
				} else {
					// A device with no secret gets the password "1".
					scanDevice.password = "1";
				}
				smartCtrlDevices.add(scanDevice);
			}
			// Only gateways the user owns are recorded in the shared gateway list.
			if("GATEWAY".equals(crmDevicesBean.getNodeType()) && "1".equals(crmDevicesBean.getOwned())){
				OwnedGatwayBean ownedGatwayBean = new OwnedGatwayBean();
				ownedGatwayBean.setProductKey(crmDevicesBean.getProductKey());
				ownedGatwayBean.setGatwayname(crmDevicesBean.getName());
				ownedGatwayBean.setIotid(crmDevicesBean.getIotId());
				ownedGatwayBean.setDeviceName(crmDevicesBean.getDeviceName());
				mPublicUseData.addOwnedGatwayDatalist(ownedGatwayBean);
			}
			// Only owned, OTA-flagged devices on platform "1" are queued for the version check.
			if("1".equals(crmDevicesBean.getOwned()) && "1".equals(crmDevicesBean.getOta()) && "1".equals(crmDevicesBean.getPlatform())){
				need_check_verDevicelist.add(crmDevicesBean);
				LogPlus.i("存在 飞燕平台的数据更新 设备 need_check_verDevicelist : " + need_check_verDevicelist.size());
			}
		}
		mPublicUseData.setmuseDevicelist(mlist);
	}

	private NeedUpdateDeviceListAdapter mNeedUpdateDeviceListAdapter;
	private CopyOnWriteArrayList<UserDevicesBean> need_update_Devicelist = new CopyOnWriteArrayList<>();//需要 进行升级的设备列表

	private void getOtherStatus() {
		if(qualerix_snlist.size()>0){ // 若琪sdk初始化
			LogPlus.i("存在 若琪设备 ！！！！ ");
			String homeid = SharedPrefsUtil.getInstance().getValue("share_data","homeid","");
			String account = SharedPrefsUtil.getInstance().getValue("share_data","mbaseUserId","");
			QualerixMobileUtils.getInstance().initQualerixSDK(DemoApplication.getInstance(),new QualerixMobileUtils.QualerixCallBack(){
				@Override
				public void qualerixInitSuccess() {
					LogPlus.i("QualerixMobileSDK QualerixMobileSDK.account.getUserId(): " + QualerixMobileSDK.account.getUserId());
					// An empty Qualerix user id after init triggers the logout flow, using the homeid
					// and account read when this method started.
					if(TextUtils.isEmpty(QualerixMobileSDK.account.getUserId())){
						QualerixLogout(homeid,account,null);
					}
				}

				@Override
				public void qualerixInitFaild(String s, String s1) {

				}
			});
		}
		if(jxDevice_snlist.size()>0){
			LogPlus.i("存在 视声设备 ！！！！ ");
			getActivity();
		}
		if(TuyaDevice_snlist.size()>0){
			LogPlus.i("存在 涂鸦设备设备 ！！！！ ");
			getActivity();
		}
		if(smartCtrlDevices.size()>0){
			LogPlus.i("存在 品牌智控 设备 ！！！！ ");
			// Each smart-control device is dispatched to the network SDK again on every call.
			for (int i=0;i<smartCtrlDevices.size();i++){
				SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.addDevice(smartCtrlDevices.get(i)));
			}
		}
		// The update list is emptied and the adapter refreshed before the new version check runs,
		// so stale entries don't show meanwhile. The adapter must already be set whenever a check
		// is pending.
		if(need_check_verDevicelist.size()>0){
			need_update_Devicelist.clear();
			mNeedUpdateDeviceListAdapter.notifyDataSetChanged();
			check_device_version();
		}
	}

	private void notifyRedPointMsg(){
		String homeid = SharedPrefsUtil.getInstance().getValue("share_data","homeid","");
		boolean hasMsg = SharedPrefsUtil.getInstance().getBooleanValue("share_data",homeid,false);
		LogPlusMult.i("家的缓存 更新 homeId : "+ homeid + " hasMsg : "+hasMsg);
	}

	public void myAdapterClick(UserDevicesBean mobeandata) {
		if(getActivity()==null){
			return;
		}
		File filePath = getActivity().getDatabasePath(DB_Utils.getDB_Name(getActivity()));
		LogUtils.i(TAG,"用户点击 DB_NAME ： " + DB_Utils.getDB_Name(getActivity()));
		LogPlus.i(" DB_NAME filePath.exists() .: "+ filePath.exists());
		// The product key and the IotId, with ':' replaced by '&', are stored before branching, so
		// every device type below sees them.
		DB_Utils.setProductkey_Mac(getActivity(),mobeandata.getProductKey(),mobeandata.getIotId().replaceAll(":","&"));

		// The lock check comes first, so a lock product key takes this path whatever its platform
		// value is. Tuya, JX and then the generic handler follow in that order.
		if(NewNetEthernetActivity.hasLockDevices(mobeandata.getProductKey())) { //门锁设备：下载数据库文件后进入门锁页面
			LogPlus.e("用户点击门锁设备：" + mobeandata.toString());

			// The download starts only when both storage permissions are already granted.
			// Otherwise only the permission request is made and this tap does nothing more.
			if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
					&& ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				show_loaddialog("");
				downLoadDBFile(mobeandata);
			} else {
				ActivityCompat.requestPermissions(getActivity(), mExternalPermission, LockDetectingActivity.LockDetectRequestCode);
			}
		}else if("11".equals(mobeandata.getPlatform())){

			LogPlus.e("用户点击 涂鸦 设备：" + mobeandata.toString());
			// The panel opens only when status is "1". Any other value, including null, is treated
			// as offline.
			if("1".equals(mobeandata.getStatus())){ //设备在线
				TuyaUnits.getInstance().openCameraRN(getActivity(), mobeandata.getIotId(), "camera_panel_2", new ITuyaPanelLoadCallback() {
					@Override
					public void onStart(String tag) {
						show_loaddialog("");
						LogUtils.i(TAG,"TuyaUnits onStart : " + tag);
					}

					@Override
					public void onError(String tag, int errorCode, String errorMsg) {
						dis_miss_loaddialog();
						LogUtils.i(TAG,"TuyaUnits onError : " + tag + " i:"+errorCode + " s1 : "+errorMsg);
					}

					@Override
					public void onSuccess(String tag) {
						dis_miss_loaddialog();
						LogUtils.i(TAG,"TuyaUnits onSuccess : " + tag );
					}

					@Override
					public void onProgress(String tag, int progress) {
						LogPlus.i("TuyaUnits onProgress  : " + tag + " i : "+progress);
					}
				});
			}else{
				LogPlus.e("用户点击 涂鸦 设备  设备离线 ");
				BaseUtils.showShortToast(getActivity(),"设备离线!");
			}
		}else if(NewNetEthernetActivity.hasJXDevices(mobeandata.getProductKey())){
			LogPlus.e("用户点击 视声设备 ");
			Intent jxIntent = new Intent(getActivity(), JxSDKActivity.class);
			Bundle bundle_jx = new Bundle();
			bundle_jx.putSerializable("JxSDKTAG",mobeandata);
			jxIntent.putExtras(bundle_jx);
			startActivity(jxIntent);

		}else{
			choose_deviceTypeTogo(mobeandata);
		}
	}

	public void downLoadDBFile(UserDevicesBean muserdeviceBean){
		LogPlus.e("开始下载 ");
		FileEntity fileEntity = new FileEntity();
		String BaseUrl = "https://lock-db.example/";
		// The "?t=" plus current milliseconds makes every request URL different, so a cached copy
		// of the database file is not served again.
		fileEntity.url = BaseUrl + new UploadBody(DB_Utils.getDB_Name(getActivity())).getFilePath()+  DB_Utils.getDB_Name(getActivity()) + "?t="+System.currentTimeMillis();
		fileEntity.completedBytes = 0;
		fileEntity.destFileDir = DB_Utils.getDestFileDir(getActivity());
		fileEntity.destFileName = DB_Utils.getDestFileName(getActivity());
		LogPlus.e("开始下载 "+fileEntity.url);
		RxRetrofitUtils.getInstance().rxDownloadCall(RxRetrofitUtils.getInstance().create(IBaseApi.class).downloadSmallFile(fileEntity.url), fileEntity, new IRxProgressListener() {
			@Override
			public void onProgress(Object tag, long speed, long readLength, long totalLength) {
				LogPlus.i("开始下载 进度 ; " + tag + "speed : " + speed + " readLength : " + readLength + " totalLength : " + totalLength);
			}
		}, new Observer<File>() {
			private Disposable d;

			@Override
			public void onSubscribe(Disposable d) {
				LogPlus.e("开始下载 onSubscribe");
				this.d = d;
			}

			@Override
			public void onNext(File file) {
				//下载成功，进入门锁页面
				LogPlus.e("开始下载 onNext" + muserdeviceBean.getOwned());
				Intent mIntent = new Intent(getActivity(), EllaMainActivity.class);
				Bundle mbBundle = new Bundle();
				mbBundle.putSerializable(EllaMainActivity.VersionInfo_Tag,muserdeviceBean);
				mbBundle.putString(EllaMainActivity.VersionInfo_Owned,muserdeviceBean.getOwned());
				mIntent.putExtras(mbBundle);
				startActivity(mIntent);
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				LogPlus.e("开始下载 onError");
				// The disposable is kept from onSubscribe so it can be released here and in
				// onComplete.
				if (d != null && !d.isDisposed()) {
					d.dispose();
				}
				// On failure, the lock page still opens if a default device row already exists
				// locally. Without one, the user cannot enter and is told to re-add the device.
				// The loading dialog is closed in both cases.
				if(DeviceInfoDao.getInstance(getActivity()).queryFirstData("device_default", true)==null){
					//本地没有设备信息，无法进入
					BaseUtils.showLongToast(getActivity(),"获取设备信息失败，请依次点击》我的》设备管理》删除后重新添加设备");
				}else{
					LogPlus.e("开始下载 进度 用户有数据 不再下载了 ");
					Intent mIntent = new Intent(getActivity(), EllaMainActivity.class);
					Bundle mbBundle = new Bundle();
					mbBundle.putSerializable(EllaMainActivity.VersionInfo_Tag,muserdeviceBean);
					mbBundle.putString(EllaMainActivity.VersionInfo_Owned,muserdeviceBean.getOwned());
					mIntent.putExtras(mbBundle);
					startActivity(mIntent);
				}
				dis_miss_loaddialog();
			}

			@Override
			public void onComplete() {
				//下载完成
				DeviceUserDao.getInstance(getActivity()).queryAll();
				if (d != null && !d.isDisposed()) {
					d.dispose();
				}
				dis_miss_loaddialog();
			}
		});
	}

}
