/*
 * Reads a camera's motion-detection and blind-detection alarm configs through FunSupport, shows
 * them on a summary panel and two detail panels, and writes edited values back to the device.
 * onCreate binds the views, then initData finds the device by id, registers this activity as the
 * device listener and requests each config. Every successful fetch runs refreshAlarmConfig, which
 * copies the config fields into the two enable flags and the two record-type maps. Which of the
 * three panels is visible decides which config save writes, which map goes to the picker and which
 * label gets updated. A save adds the config name to mSettingConfigs, and the set-success callback
 * removes it; once the list is empty it closes the loading dialog and returns to the summary.
 */
package com.belderix.sytenia.aep.living.xmunit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.lib.DevSDK;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.SelectPubActivity;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.xmunit.dialog.AlarmPeriodDlg;
import com.belderix.sytenia.aep.living.xmunit.entity.TimeItem;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunError;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupport;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.OnFunDeviceOptListener;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.DetectBlind;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.DetectMotion;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;
import com.belderix.sytenia.aep.living.xmunit.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.belderix.sytenia.aep.utils.BaseUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class XMAlermSet  extends BaseActivity implements OnFunDeviceOptListener, IFunSDKResult,View.OnClickListener {
	private String TAG="XMAlermSet";
	private UserDevicesBean device_info;
	private Switch alerm_montion_enable;
	private Switch alerm_detect_montion_enable;
	/**
	 * Maps the keys "SnapEnable" and "RecordEnable" to the motion alarm's flags.
	 * refreshAlarmConfig and the picker result replace the whole map rather than editing it.
	 */
	private HashMap<String,Boolean> Montionalerm_type;
	private HashMap<String,Boolean> DetectMontionalerm_type;
	private TextView tv_alermRecordType;
	private TextView tv_alermDetectRecordType;
	private TextView tv_detectMotion_alerm;
	private TextView tv_motion_alerm;
	private RelativeLayout rl_Motion;
	private RelativeLayout rl_detectMotion;
	private RelativeLayout re_alermTime;
	private RelativeLayout re_alermMontionRecordType;
	private RelativeLayout re_alermDetectMontionRecordType;
	private RelativeLayout re_alermDetectRecordType;
	/**
	 * Handle from FunSDK.GetId. The old value is passed back in each time, so later calls can
	 * reuse the same handle.
	 */
	private int mUserId;
	private FunDevice mFunDevice=null;
	/**
	 * Names of configs whose set request is still waiting for a success callback. It is always
	 * used inside synchronized blocks.
	 */
	private List<String> mSettingConfigs = new ArrayList<String>();

	/**
	 * Set from the device config on each refresh; after that, only user-pressed switch changes
	 * alter it.
	 */
	private boolean montionEnable=false;
	private boolean detectMontionEnable=false;
	/**
	 * Request codes for SelectPubActivity. They are also sent as the "activityResult" extra so the
	 * picker knows which list it is editing.
	 */
	public static final int SELECT_ALERM_TYPE=101;
	public static final int SELECT_MONTION_ALERM_RECORD_TYPE=100;
	public static final int SELECT_DETECT_MONTION_ALERM_RECORD_TYPE=102;
	private LinearLayout re_alermAll;
	private LinearLayout alerm_motion_show;
	private LinearLayout alerm_detect_motion_show;
	private AlarmPeriodDlg alarmPeriodDlg;
	/**
	 * Set only by save(), so the "saved" toast and the return to the summary happen after a user
	 * save and not after other set callbacks.
	 */
	private boolean clickSave=false;
	private Spinner mSpinnerDetectionLevel = null;

	/**
	 * Both arrays list the same two detection configs, so either choice in initData requests
	 * motion and blind detection.
	 */
	private final String[] DEV_CONFIGS_FOR_CAMERA = {"Detect.MotionDetect", "Detect.BlindDetect"};
	private String[] DEV_CONFIGS = null;
	private final String[] DEV_CONFIGS_FOR_CHANNELS = {"Detect.MotionDetect", "Detect.BlindDetect"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xmalermset);
		initview();
		initData();
	}

	private void initData() {
		Montionalerm_type=new HashMap<>();
		DetectMontionalerm_type=new HashMap<>();
		device_info= (UserDevicesBean) getIntent().getSerializableExtra("device_info");
		// 0 means no device id was passed. mFunDevice then stays null, and tryGetAlarmConfig sends
		// no requests.
		int devID = getIntent().getIntExtra("FUN_DEVICE_ID", 0);
		if (devID != 0) {
			mFunDevice = FunSupport.getInstance().findDeviceById(devID);
		}
		DEV_CONFIGS = DEV_CONFIGS_FOR_CHANNELS;
		// A device that reports exactly one channel uses the camera list; all others, including a
		// device with no channel info, keep the channel list.
		if (mFunDevice != null && mFunDevice.channel != null && mFunDevice.channel.nChnCount == 1) {
			DEV_CONFIGS = DEV_CONFIGS_FOR_CAMERA;
		}
		// Registered before any config request goes out so every callback reaches this activity;
		// onDestroy removes it.
		FunSupport.getInstance().registerOnFunDeviceOptListener(this);
		alerm_montion_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// refreshAlarmConfig calls setChecked, which also fires this listener. Ignoring
				// changes that are not from a press means only the user's toggle updates
				// montionEnable.
				if (!buttonView.isPressed()){
					return;
				}else {
					if (isChecked){
						montionEnable=true;
					}else {
						montionEnable=false;
					}
				}
			}
		});
		alerm_detect_montion_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (!buttonView.isPressed()){
					return;
				}else {
					if (isChecked){
						detectMontionEnable=true;
					}else {
						detectMontionEnable=false;
					}
				}
			}
		});
		// Runs after both maps exist and the listener is registered, because its callbacks call
		// refreshAlarmConfig, which writes those maps.
		tryGetAlarmConfig();
		alarmPeriodDlg = new AlarmPeriodDlg(this);
		alarmPeriodDlg.setFunDevice(mFunDevice);
	}

	private void initview() {
		actionbar_back= (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
		actionbar_back.setOnClickListener(this);
		actionbar_title= (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
		actionbar_title.setText("报警配置");
		actionbar_right_text= (TextView) findViewById(com.my.module.home.R.id.actionbar_right);
		actionbar_right_text.setText("保存");
		actionbar_right_text.setOnClickListener(this);
		alerm_motion_show= (LinearLayout) findViewById(R.id.alerm_motion_show);
		alerm_detect_motion_show= (LinearLayout) findViewById(R.id.alerm_detect_motion_show);
		re_alermAll= (LinearLayout) findViewById(R.id.re_alermAll);
		tv_detectMotion_alerm= (TextView) findViewById(R.id.tv_detectMotion_alerm);
		tv_motion_alerm= (TextView) findViewById(R.id.tv_motion_alerm);
		alerm_montion_enable= (Switch) findViewById(R.id.alerm_montion_enable);
		alerm_detect_montion_enable= (Switch) findViewById(R.id.alerm_detect_montion_enable);
		re_alermDetectRecordType= (RelativeLayout) findViewById(R.id.re_alermDetectRecordType);
		re_alermDetectRecordType.setOnClickListener(this);
		re_alermMontionRecordType= (RelativeLayout) findViewById(R.id.re_alermMontionRecordType);
		re_alermMontionRecordType.setOnClickListener(this);
		re_alermDetectMontionRecordType= (RelativeLayout) findViewById(R.id.re_alermDetectMontionRecordType);
		re_alermDetectMontionRecordType.setOnClickListener(this);
		re_alermTime= (RelativeLayout) findViewById(R.id.re_alermTime);
		re_alermTime.setOnClickListener(this);
		rl_Motion= (RelativeLayout) findViewById(R.id.rl_Motion);
		rl_Motion.setOnClickListener(this);
		rl_detectMotion= (RelativeLayout) findViewById(R.id.rl_detectMotion);
		rl_detectMotion.setOnClickListener(this);
		tv_alermRecordType= (TextView) findViewById(R.id.tv_alermRecordType);
		tv_alermDetectRecordType= (TextView) findViewById(R.id.tv_alermDetectRecordType);
		// The save button stays hidden on the summary panel; chooseVisiShow shows it only while a
		// detail panel is open.
		actionbar_right_text.setVisibility(View.GONE);
		mSpinnerDetectionLevel=(Spinner) findViewById(R.id.spinnerMotionDetectionAlarmLevel);
		String[] strDetectionLevels = getResources().getStringArray(R.array.device_setup_alarm_level);
		ArrayAdapter<String> adapterDetectionLevel = new ArrayAdapter<String>(this,R.layout.right_spinner_item, strDetectionLevels);
		adapterDetectionLevel.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinnerDetectionLevel.setAdapter(adapterDetectionLevel);
	}
	// 设备灵敏度等级转换为下拉框位置
	private int changeLevelToUI(int level) {
		// Pairs device levels onto spinner positions: level 1 or 2 gives 0, 3 or 4 gives 1, 5 or 6
		// gives 2, and 0 is treated as 1. For example, level 5 gives 5 % 2 + 5 / 2 = 3, then 3 - 1
		// = 2. Math.max keeps the position from going below 0.
		level = level == 0 ? 1 : level % 2 + level / 2;
		return Math.max(0, level - 1);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		FunSupport.getInstance().removeOnFunDeviceOptListener(this);
		super.onDestroy();
	}
	private void tryGetAlarmConfig() {
		if (mFunDevice != null) {
			show_loaddialog("查询状态中");
			// Also gives the handle to which the DevCmdGeneral result below is sent.
			mUserId = FunSDK.GetId(mUserId, this);
			// 请求获取配置
			for (String config : DEV_CONFIGS) {
				mFunDevice.invalidConfig(config);
				// General configs are requested for the whole device and per-channel ones for
				// CurrChannel. A name found in neither DeviceConfigType list is not requested at
				// all.
				if (contains(DeviceConfigType.DeviceConfigCommon, config)) {
					FunSupport.getInstance().requestDeviceConfig(mFunDevice, config);
				} else if (contains(DeviceConfigType.DeviceConfigByChannel, config)) {
					FunSupport.getInstance().requestDeviceConfig(mFunDevice, config, mFunDevice.CurrChannel);
				}
			}
			// Its reply goes to OnFunSDKResult through mUserId, and that method handles nothing.
			FunSDK.DevCmdGeneral(mUserId, mFunDevice.getDevSn(),
					1042, "NetWork.PMS", -1,
					5000, null, -1, 0);
		}
	}
	/**
	 * True only when every name in DEV_CONFIGS has a cached config. It dereferences mFunDevice, so
	 * callers must check it first.
	 */
	private boolean isAllConfigGetted(){
		for (String config : DEV_CONFIGS){
			if (mFunDevice.getConfig(config) == null){
				return false;
			}
		}
		return true;
	}
	private boolean isCurrentUsefulConfig(String key) {
		for (int i = 0; i < DEV_CONFIGS.length; i++) {
			if (DEV_CONFIGS[i].equals(key)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * clickSave must be set before sending, because the set-success callback may read it.
	 */
	private void save() {
		clickSave=true;
		trySaveAlarmConfig();
	}
	/**
	 * From a detail panel, back returns to the summary; only from the summary does it close the
	 * activity.
	 */
	private void back() {
		if (re_alermAll.getVisibility()==View.VISIBLE){
			finish();
		}else {
			chooseVisiShow(R.id.re_alermAll);
		}
	}


	// 保存报警配置
	private void trySaveAlarmConfig() {
		// Drops names left from an earlier save, so the set-success callback counts only this
		// round.
		mSettingConfigs.clear();
		// Push linking follows the motion switch whichever panel is open. It runs before the
		// config checks, so it still happens if the save stops below.
		if (montionEnable) {
			LogPlus.e("注册报警监听!");
			// 注册报警
			FunSupport.getInstance().mpsLinkDevice(mFunDevice);
		} else {
			LogPlus.e("取消注册报警监听!");
			FunSupport.getInstance().mpsUnLinkDevice(mFunDevice.devSn);
		}
		// 移动侦测
		DetectMotion config = (DetectMotion) mFunDevice.getConfig("Detect.MotionDetect");
		// A missing motion config stops the whole save, even when the blind panel is the one being
		// edited.
		if (config == null){
			BaseUtils.showShortToast(this,"失败！参数错误!");
			return;
		}
		// 遮挡侦测
		DetectBlind blindConfig = (DetectBlind) mFunDevice.getConfig("Detect.BlindDetect");
		if (alerm_motion_show.getVisibility()==View.VISIBLE){
			config.Enable = montionEnable;
			Iterator<String> it = Montionalerm_type.keySet().iterator();
			while (it.hasNext()) {
				String typeKey = it.next();
				LogUtils.i(TAG,"接收到的Montionalerm_type_Key = "+typeKey);
				LogUtils.i(TAG,"接收到的Montionalerm_type_value = "+String.valueOf(Montionalerm_type.get(typeKey)));
				if ("RecordEnable".equals(typeKey)) {//录像开关

					config.event.RecordEnable = Montionalerm_type.get(typeKey);
					// Message push follows the motion switch whenever a record or snap flag is
					// written.
					config.event.MessageEnable = montionEnable;
					// 修改录像的通道位
					config.event.RecordMask = DevSDK.SetSelectHex(
							config.event.RecordMask,
							mFunDevice.CurrChannel,
							config.event.RecordEnable);
				}
				if ("SnapEnable".equals(typeKey)) {//抓拍开关
					config.event.SnapEnable = Montionalerm_type.get(typeKey);
					config.event.MessageEnable = montionEnable;
					// 修改抓图的通道位
					config.event.SnapShotMask = DevSDK.SetSelectHex(
							config.event.SnapShotMask,
							mFunDevice.CurrChannel,
							config.event.SnapEnable);
				}
			}
			// 更新UI要设置的灵敏度等级
			if (mSpinnerDetectionLevel.getSelectedItemPosition() != changeLevelToUI(config.Level)) {
				// 重新设置灵敏度
				config.Level = changeLevelToDetect(mSpinnerDetectionLevel.getSelectedItemPosition());
			}

			synchronized (mSettingConfigs) {
				// The name is added before the request is sent, so a fast success callback can
				// find it and remove it.
				mSettingConfigs.add(config.getConfigName());
			}
			FunSupport.getInstance().requestDeviceSetConfig(mFunDevice, config);
		}else if(alerm_detect_motion_show.getVisibility()==View.VISIBLE){
			if (blindConfig == null){
				BaseUtils.showShortToast(this,"失败！参数错误!");
				return;
			}
			blindConfig.Enable = detectMontionEnable;
			Iterator<String> it = DetectMontionalerm_type.keySet().iterator();
			while (it.hasNext()) {
				String typeKey = it.next();
				LogUtils.i(TAG,"接收到的DetectMontionalerm_type_Key = "+typeKey);
				LogUtils.i(TAG,"接收到的DetectMontionalerm_type_value = "+String.valueOf(DetectMontionalerm_type.get(typeKey)));
				if ("RecordEnable".equals(typeKey)) {//录像开关
					// Unlike the motion branch, no channel mask is changed here; only the record
					// and snap flags are written.
					blindConfig.event.RecordEnable = DetectMontionalerm_type.get(typeKey);
					blindConfig.event.MessageEnable = detectMontionEnable;
                }
				if ("SnapEnable".equals(typeKey)) {//抓拍开关
					blindConfig.event.SnapEnable = DetectMontionalerm_type.get(typeKey);
					blindConfig.event.MessageEnable = detectMontionEnable;
				}
			}
			synchronized (mSettingConfigs) {
				mSettingConfigs.add(blindConfig.getConfigName());
			}
			FunSupport.getInstance().requestDeviceSetConfig(mFunDevice, blindConfig);
		}
		// Shown after the requests are sent; onDeviceSetConfigSuccess or onDeviceSetConfigFailed
		// closes it.
		show_loaddialog("设置中，请稍后");
	}

	private void toAlermTime() {
		alarmPeriodDlg.show();
	}
	/**
	 * 报警方式
	 */
	private void toAlermType() {
		// Sends the current map of the open panel; the picker returns the edited map under the
		// same "alerm_type" key.
		Intent intent=new Intent(this, SelectPubActivity.class);
		if (alerm_motion_show.getVisibility()==View.VISIBLE){
			intent.putExtra("activityResult",SELECT_MONTION_ALERM_RECORD_TYPE);
			intent.putExtra("alerm_type",Montionalerm_type);
			startActivityForResult(intent,SELECT_MONTION_ALERM_RECORD_TYPE);
		}else if(alerm_detect_motion_show.getVisibility()==View.VISIBLE){
			intent.putExtra("activityResult",SELECT_DETECT_MONTION_ALERM_RECORD_TYPE);
			intent.putExtra("alerm_type",DetectMontionalerm_type);
			startActivityForResult(intent,SELECT_DETECT_MONTION_ALERM_RECORD_TYPE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with no data, such as a cancelled picker, changes nothing.
		if (data!=null&&data.getExtras()!=null){
			switch (requestCode) {
				case SELECT_MONTION_ALERM_RECORD_TYPE:
					if (BaseUtils.isNotNull(data)){
						// Replaces the whole map with the picker's result. The change reaches the
						// device only when save() is pressed.
						Montionalerm_type= (HashMap<String, Boolean>) data.getExtras().get("alerm_type");
						showAlermRecordType(Montionalerm_type);
					}
					break;
				case SELECT_DETECT_MONTION_ALERM_RECORD_TYPE:
					if (BaseUtils.isNotNull(data)){
						DetectMontionalerm_type= (HashMap<String, Boolean>) data.getExtras().get("alerm_type");
						showAlermRecordType(DetectMontionalerm_type);
					}
					break;
				// Result for the alarm period dialog: a TimeItem and its list position (-1 if the
				// extra is missing). The item is written into the dialog's TimeSection at position
				// + 1, and then the row at position is updated.
				case 5:
					if (resultCode == Activity.RESULT_OK) {
						TimeItem ti = (TimeItem) data.getSerializableExtra("timeInfo");
						int position = data.getIntExtra("mPosition", -1);
						ti.setTimeSection(position + 1,
								alarmPeriodDlg.mAlarmInfo.EventHandler.TimeSection);
						alarmPeriodDlg.update(position, ti);
					}
					break;
				default:
					break;
			}
		}
	}
	/**
	 * Builds a space-separated label from the keys whose flag is true; label order follows HashMap
	 * iteration. For example {RecordEnable=true, SnapEnable=false} gives " 抓取录像" with a leading
	 * space. The text goes to the label of the visible detail panel.
	 */
	private void showAlermRecordType(HashMap<String, Boolean> data) {//显示已选的报警录像方式
		String alermtypeShow="";
		HashMap<String,String> alerm_strType=new HashMap<>();
		alerm_strType.put("RecordEnable","抓取录像");
		alerm_strType.put("SnapEnable","抓拍图片");
		Iterator<String> it = data.keySet().iterator();
			while (it.hasNext()) {
				String typeKey = it.next();
				LogUtils.i(TAG,"接收到的Key = "+typeKey);
				LogUtils.i(TAG,"接收到的value = "+String.valueOf(data.get(typeKey)));
				if (data.get(typeKey)){
					alermtypeShow=alermtypeShow+" "+alerm_strType.get(typeKey);
				}
			}
			if(alerm_motion_show.getVisibility()==View.VISIBLE){
				tv_alermRecordType.setText(alermtypeShow);
			}else if(alerm_detect_motion_show.getVisibility()==View.VISIBLE){
				tv_alermDetectRecordType.setText(alermtypeShow);
			}
	}
	/**
	 * Plain membership test used to pick how tryGetAlarmConfig requests each config name.
	 */
	public static boolean contains(String[] configs, String config) {
		return Arrays.asList(configs).contains(config);
	}
	/**
	 * 刷新报警配置
	 */
	private void refreshAlarmConfig() {
		// Called on every config fetch and after every set success. It rebuilds both maps from the
		// cached configs, so picker choices that were not saved are replaced by the device's
		// values.
		DetectMotion config = (DetectMotion) mFunDevice.getConfig("Detect.MotionDetect");
		// 更新界面
		if (config != null) {
			if (config.Enable) {
				tv_motion_alerm.setText("开启");
			} else {
				tv_motion_alerm.setText("关闭");
			}
			montionEnable=config.Enable;
			HashMap<String,Boolean> HashMaptemp=new HashMap<>();
			HashMaptemp.put("SnapEnable",config.event.SnapEnable);
			HashMaptemp.put("RecordEnable",config.event.RecordEnable);
			Montionalerm_type=HashMaptemp;
			// 设置灵敏度
			mSpinnerDetectionLevel.setSelection(changeLevelToUI(config.Level));

			LogUtils.i(TAG, "DetectMotion EventLatch:" + config.event.EventLatch);
			LogUtils.i(TAG, "DetectMotion TimeSection:" + Arrays.deepToString(config.event.TimeSection));
			LogUtils.i(TAG, "DetectMotion Enable:" + config.Enable);
			LogUtils.i(TAG, "DetectMotion SnapEnable:" + config.event.SnapEnable);
			LogUtils.i(TAG, "DetectMotion RecordEnable:" + config.event.RecordEnable);
		}
		DetectBlind blindConfig = (DetectBlind) mFunDevice.getConfig("Detect.BlindDetect");
		if (blindConfig!=null){
			if (blindConfig.Enable) {
				tv_detectMotion_alerm.setText("开启");
			} else {
				tv_detectMotion_alerm.setText("关闭");
			}
			detectMontionEnable=blindConfig.Enable;
			HashMap<String,Boolean> HashMaptemp=new HashMap<>();
			HashMaptemp.put("SnapEnable",blindConfig.event.SnapEnable);
			HashMaptemp.put("RecordEnable",blindConfig.event.RecordEnable);
			DetectMontionalerm_type=HashMaptemp;
			LogUtils.i(TAG, "DetectBlind Enable:" + blindConfig.Enable);
			LogUtils.i(TAG, "DetectBlind SnapEnable:" + blindConfig.event.SnapEnable);
			LogUtils.i(TAG, "DetectBlind RecordEnable:" + blindConfig.event.RecordEnable);
		}
		// setChecked fires the listeners, but they return early because the switch is not pressed;
		// the flags were already set above.
		alerm_montion_enable.setChecked(montionEnable);
		alerm_detect_montion_enable.setChecked(detectMontionEnable);
		// If no detail panel is open, no label is updated here; chooseVisiShow fills it in when a
		// panel opens.
		if(alerm_motion_show.getVisibility()==View.VISIBLE){
			showAlermRecordType(Montionalerm_type);
		}else if(alerm_detect_motion_show.getVisibility()==View.VISIBLE){
			showAlermRecordType(DetectMontionalerm_type);
		}
	}

	@Override
	public void onDeviceChangeInfoSuccess(FunDevice funDevice) {

	}

	@Override
	public void onDeviceChangeInfoFailed(FunDevice funDevice, Integer errCode) {

	}

	@Override
	public void onDeviceLoginSuccess(FunDevice funDevice) {

	}

	@Override
	public void onDeviceLoginFailed(FunDevice funDevice, Integer errCode) {

	}

	@Override
	public void onDeviceGetConfigSuccess(FunDevice funDevice, String cfgName, int nSeq) {
		// The listener is registered on the shared FunSupport instance, so callbacks for other
		// devices are ignored.
		if (mFunDevice == null || funDevice.getId() != mFunDevice.getId()) {
			return;
		}
		// The loading dialog closes only after every name has arrived, but the screen is refreshed
		// on each arrival, so it may first show one config without the other.
		if (isCurrentUsefulConfig(cfgName)) {
			if (isAllConfigGetted()){
				dis_miss_loaddialog();
			}
			refreshAlarmConfig();
		}
	}

	@Override
	public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) {
		// Unlike the success path, this does not check which device failed, so any device's
		// failure closes the dialog.
		BaseUtils.showShortToast(this,FunError.getErrorStr(errCode));
		dis_miss_loaddialog();
	}

	@Override
	public void onDeviceSetConfigSuccess(FunDevice funDevice, String cfgName) {
		if (mFunDevice == null || funDevice.getId() != mFunDevice.getId()) {
			return;
		}
		synchronized (mSettingConfigs) {
			if (mSettingConfigs.contains(cfgName)) {
				mSettingConfigs.remove(cfgName);
			}
			// Empty also when cfgName was never in the list, so a set success for any config can
			// close the dialog.
			if (mSettingConfigs.size() == 0) {
				dis_miss_loaddialog();
				if (clickSave){
					BaseUtils.showShortToast(this,"保存成功");
					chooseVisiShow(R.id.re_alermAll);
					clickSave=false;
				}
			}
		}
		// Runs even while other set requests are pending, so the screen shows the device's values
		// as each set succeeds.
		refreshAlarmConfig();
	}

	@Override
	public void onDeviceSetConfigFailed(FunDevice funDevice, String cfgName, Integer errCode) {
		BaseUtils.showShortToast(this, FunError.getErrorStr(errCode));
		dis_miss_loaddialog();
	}

	@Override
	public void onDeviceOptionSuccess(FunDevice funDevice, String cfgName) {

	}

	@Override
	public void onDeviceOptionFailed(FunDevice funDevice, String cfgName, Integer errCode) {

	}

	/**
	 * Returns 0 and reads nothing from msg, so the reply to the DevCmdGeneral call is not handled.
	 */
	@Override
	public int OnFunSDKResult(Message msg, MsgContent ex) {
		return 0;
	}

	@Override
	public void onDeviceFileListGetFailed(FunDevice funDevice) {

	}

	@Override
	public void onDeviceFileListChanged(FunDevice funDevice) {

	}

	@Override
	public void onDeviceFileListChanged(FunDevice funDevice, H264_DVR_FILE_DATA[] h264_dvr_file_datas) {

	}
	@Override
	public void onClick(View v) {
		// Both record-type rows call toAlermType, which chooses the map by the visible panel and
		// not by the row that was tapped.
		switch (v.getId()) {
			case com.my.module.home.R.id.actionbar_back:
				back();
				break;
			case com.my.module.home.R.id.actionbar_right:
				save();
				break;
			case R.id.re_alermDetectMontionRecordType:
				toAlermType();
				break;
			case R.id.re_alermMontionRecordType:
				toAlermType();
				break;
			case R.id.re_alermTime:
				toAlermTime();
				break;
			case R.id.rl_Motion:
				chooseVisiShow(R.id.alerm_motion_show);
				break;
			case R.id.rl_detectMotion:
				chooseVisiShow(R.id.alerm_detect_motion_show);
				break;
			default:
				break;
		}
	}

	/**
	 * Keeps exactly one of the three panels visible. The save button appears only with a detail
	 * panel, and opening one refreshes its record-type label from its map.
	 */
	private void chooseVisiShow(int showId) {
		switch (showId){
			case R.id.alerm_motion_show:
				actionbar_right_text.setVisibility(View.VISIBLE);
				re_alermAll.setVisibility(View.GONE);
				alerm_motion_show.setVisibility(View.VISIBLE);
				alerm_detect_motion_show.setVisibility(View.GONE);
				showAlermRecordType(Montionalerm_type);
				break;
			case R.id.alerm_detect_motion_show:
				actionbar_right_text.setVisibility(View.VISIBLE);
				re_alermAll.setVisibility(View.GONE);
				alerm_motion_show.setVisibility(View.GONE);
				alerm_detect_motion_show.setVisibility(View.VISIBLE);
				showAlermRecordType(DetectMontionalerm_type);
				break;
			case R.id.re_alermAll:
				actionbar_right_text.setVisibility(View.GONE);
				re_alermAll.setVisibility(View.VISIBLE);
				alerm_motion_show.setVisibility(View.GONE);
				alerm_detect_motion_show.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}
	// 下拉框位置转换为设备灵敏度等级
	private int changeLevelToDetect(int level) {
		// Inverse of changeLevelToUI for spinner positions: 0 gives 2, 1 gives 4, 2 gives 6. Each
		// result maps back to the same position, e.g. changeLevelToUI(4) = 1.
		return (level + 1) * 2;
	}
}
