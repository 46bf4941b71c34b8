/*
 * Screen for changing the password of a camera device. onCreate finds the device by an id passed
 * in the intent and recovers its stored password. A button press sends a ModifyPassword config to
 * the device through FunSupport. When the device confirms, the new password is posted to the
 * backend, the returned value is saved under the device serial, and the screen closes. The device
 * results arrive through the listener callbacks registered in onCreate, and the field newPassw
 * carries the new password from the request into that callback.
 */
package com.belderix.sytenia.aep.living.xmunit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.secretutils.AESUtil;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunError;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupport;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.OnFunDeviceOptListener;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.ModifyPassword;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;
import com.belderix.sytenia.aep.living.xmunit.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.belderix.sytenia.aep.utils.BaseUtils;

import library.common.other.SharedPrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityGuideDeviceChangePassw extends BaseActivity implements View.OnClickListener, OnFunDeviceOptListener  {
	private RelativeLayout rl_oldpasswd;
	private EditText mEditOldPassw = null;
	private EditText mEditNewPassw = null;
	private EditText mEditNewPasswConfirm = null;
	
	private Button mBtnChangePassw = null;
	
//	私有参数
	private FunDevice mFunDevice = null;
	/**
	 * Plain password recovered in onCreate. When the old-password field is left empty, it is used
	 * as the old password.
	 */
	private String passwd = "";
	/**
	 * Set in tryToChangePassw and read later in onDeviceSetConfigSuccess, because the device
	 * result arrives asynchronously.
	 */
	private String newPassw ="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_change_password);

		Intent intent = getIntent();
		// If the extra is missing, 0 is looked up; when no device matches, the screen closes at
		// once.
		int funDevId = intent.getIntExtra("FUN_DEVICE_ID", 0);
		FunDevice funDevice = FunSupport.getInstance().findDeviceById(funDevId);
		if(funDevice == null) {
			finish();
			return;
		}
		this.mFunDevice = funDevice;

		actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
		actionbar_back.setOnClickListener(this);
		actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
		rl_oldpasswd = (RelativeLayout) findViewById(R.id.rl_oldpasswd);

		
		mEditOldPassw = (EditText)findViewById(R.id.oldPasswd);
		mEditNewPassw = (EditText)findViewById(R.id.newPasswd);
		mEditNewPasswConfirm = (EditText)findViewById(R.id.newPasswdConfirm);
		mBtnChangePassw = (Button)findViewById(R.id.userChangePasswBtn);
		actionbar_title.setText(R.string.device_setup_change_password);
		mBtnChangePassw.setOnClickListener(this);
		// The stored value is read from the "xm_secret_data" preferences, keyed by device serial.
		// It defaults to an empty string when nothing has been saved.
		passwd = SharedPrefsUtil.getInstance().getValue("xm_secret_data", mFunDevice.getDevSn(), "");
		try {
			passwd = AESUtil.Decrypt(passwd,AESUtil.getAESKey());
			// Values saved by toPasswordSet carry the "xmpd-" prefix; substring(5) removes its
			// five characters. Without the prefix, the old-password field is disabled and greyed,
			// so the user cannot type an old password.
			if (passwd.contains("xmpd-")) {
				passwd = passwd.substring(5);
			} else {
				mEditOldPassw.setEnabled(false);
				mEditOldPassw.setHint("默认密码");
				mEditOldPassw.setBackgroundColor(Color.parseColor("#CCCCCC"));

			}
		} catch (Exception e) {
			// A decrypt failure is only logged; the field stays enabled.
			e.printStackTrace();
		}
		LogPlus.e("passwd : ***");
		// Registers this activity for the device callbacks that follow.
		FunSupport.getInstance().registerClearOnFunDeviceOptListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == com.my.module.home.R.id.actionbar_back) {
			finish();
		} else if (id == R.id.userChangePasswBtn) {
			tryToChangePassw();
		}
	}
	
	private void tryToChangePassw(){ 
		String oldPassw;
		// An empty field falls back to the stored password; this is the only path when the field
		// is disabled.
		if(TextUtils.isEmpty(mEditOldPassw.getText().toString())){
			oldPassw = passwd;
		}else{
			oldPassw = mEditOldPassw.getText().toString();
		}
		 newPassw = mEditNewPassw.getText().toString();
		String newPasswConfirm =  mEditNewPasswConfirm.getText().toString();
		LogPlus.e("oldPassw : *** newPassw : *** newPasswConfirm : ***");
		// On a mismatch, a toast is shown and nothing is sent to the device.
		if(!newPassw.equals( newPasswConfirm)){
			BaseUtils.showShortToast(this, getString(R.string.user_change_password_error_passwnotequal));
			return;
		}
		// The dialog stays up until a set-config callback or the backend request dismisses it.
		show_loaddialog("保存密码中...");
		ModifyPassword info = new ModifyPassword();
		info.PassWord = oldPassw;
		// After the equality check, the confirm value is the same as newPassw.
		info.NewPassWord = newPasswConfirm;
		LogPlus.i("xm device: "+mFunDevice.getDevSn());
		FunSupport.getInstance().requestDeviceSetConfig(mFunDevice, info);
	}

	@Override
	public void onDeviceLoginSuccess(FunDevice funDevice) {
		LogPlus.i(" onDeviceLoginSuccess : "+ mFunDevice.getDevSn() );
	}

	@Override
	public void onDeviceLoginFailed(FunDevice funDevice, Integer errCode) {
		LogPlus.i(" onDeviceLoginFailed : "+ mFunDevice.getDevSn() );
	}

	@Override
	public void onDeviceGetConfigSuccess(FunDevice funDevice, String configName, int seq) {
		LogPlus.i(" onDeviceGetConfigSuccess : "+ mFunDevice.getDevSn() );
	}

	@Override
	public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) {
		// 获取设备配置失败
		LogPlus.i(" onDeviceGetConfigSuccess : " + mFunDevice.getDevSn() +" errCode: "+errCode);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The toast runs on the UI thread through runOnUiThread.
				BaseUtils.showShortToast(ActivityGuideDeviceChangePassw.this, "原始密码错误：" +errCode);
			}
		});
	}

	@Override
	public void onDeviceSetConfigSuccess(FunDevice funDevice, String configName) {
		// Only a successful ModifyPassword continues to the backend; other config names are
		// ignored.
		if("ModifyPassword".equals(configName)){
			show_loaddialog("保存中...");
			LogPlus.i(" 准备提交给后台 itoid： "+ mFunDevice.getDevSn());
			toPasswordSet(mFunDevice.getDevSn(),newPassw);
		}
	}

	/**
	 * Posts the new password, with the "xmpd-" prefix that onCreate later looks for, together with
	 * fixed type, level, length, validity and cover fields. A JSONException is only printed, and
	 * the request is still sent.
	 */
	private void toPasswordSet(String sn, String newPassw){
		JSONObject data = new JSONObject();

		try {
			data.put("iotId", sn);
			data.put("password", "xmpd-" + newPassw);
			data.put("type", "1");
			data.put("level", "2");
			data.put("length", 10);
			data.put("validTime", -1);
			data.put("cover", true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UserDeviceServer.getInstance().generatePassword(data.toString(), new UserDeviceServerCallBack() {
			@Override
			public void reqsuccess(int code, String content) {
				LogPlus.i(" toPasswordSet reqsuccess code : "+ code +" data: " + content);
				// Reads data.password from the response and stores it under the device serial,
				// where onCreate reads and decrypts it next time.
				String encript = mDateJsonParse.getStringDate(mDateJsonParse.getStringDate(content,"data"),"password");

				SharedPrefsUtil.getInstance().putValue("xm_secret_data",sn, encript);
				// UI updates are posted through runOnUiThread. The screen closes only after the
				// backend save succeeds.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dis_miss_loaddialog();
						BaseUtils.showLongToast(ActivityGuideDeviceChangePassw.this, getString(R.string.user_forget_pwd_reset_passw_success));
						finish();
					}
				});
			}

			@Override
			public void reqfaild(int code, String data) {
				LogPlus.i(" toPasswordSet reqfaild code : "+ code +" message: " + data);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dis_miss_loaddialog();
						BaseUtils.showShortToast(ActivityGuideDeviceChangePassw.this,"密码保存失败："+ ErrorCodeUtils.getErrorStrFromdb(code,data));
					}
				});
			}
		});
	}

	/**
	 * Device-side rejection: the dialog is dismissed and the SDK's error text for the code is
	 * shown.
	 */
	@Override
	public void onDeviceSetConfigFailed(FunDevice funDevice, String configName, Integer errCode) {
		LogPlus.i(" onDeviceChangeInfoSuccess : "+ mFunDevice.getDevSn() +" errCode: "+errCode);
		dis_miss_loaddialog();
		BaseUtils.showShortToast(this, FunError.getErrorStr(errCode));
	}

	/**
	 * This and the remaining callbacks only log the device serial. Only the set-config results and
	 * get-config failure above change the screen.
	 */
	@Override
	public void onDeviceChangeInfoSuccess(FunDevice funDevice) {
		LogPlus.i(" onDeviceChangeInfoSuccess : "+ mFunDevice.getDevSn() );
	}

	@Override
	public void onDeviceChangeInfoFailed(FunDevice funDevice, Integer errCode) {
		LogPlus.i(" onDeviceChangeInfoFailed : "+ mFunDevice.getDevSn() );
	}

	@Override
	public void onDeviceOptionSuccess(FunDevice funDevice, String msgContent) {
		LogPlus.i(" onDeviceOptionSuccess : "+ mFunDevice.getDevSn() );
	}

	@Override
	public void onDeviceOptionFailed(FunDevice funDevice, String msgContent, Integer errCode) {
		LogPlus.i(" onDeviceOptionFailed : "+ mFunDevice.getDevSn() );
	}

	@Override
	public void onDeviceFileListChanged(FunDevice funDevice) {
		LogPlus.i(" onDeviceFileListChanged : "+ mFunDevice.getDevSn() );
	}

	@Override
	public void onDeviceFileListChanged(FunDevice funDevice, H264_DVR_FILE_DATA[] datas) {
		LogPlus.i(" onDeviceFileListChanged : "+ mFunDevice.getDevSn() );
	}

	@Override
	public void onDeviceFileListGetFailed(FunDevice funDevice) {
		LogPlus.i(" onDeviceFileListGetFailed : "+ mFunDevice.getDevSn() );
	}


}
