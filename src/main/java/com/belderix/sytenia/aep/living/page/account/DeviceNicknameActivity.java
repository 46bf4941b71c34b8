/*
 * Lets the user edit a device's nickname and save it to one or more backends, chosen by the
 * platform extra. onCreate reads the device identity from the launching intent. initview wires the
 * action bar and, for platform "11", primes the Tuya home, and setView pre-fills the field. On
 * save, toSubmitNickname may call the IoT API (platform "1") or the Qualerix SDK (platform "6"),
 * then always calls set_to_owncloud. Outcomes arrive as messages on handler: a failure shows a
 * toast, and success returns the name to the caller and closes the screen.
 */
package com.belderix.sytenia.aep.living.page.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.tuyapage.TuyaUnits;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateNickNameCallback;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.tuya.smart.camera.TuyaCameraPanelSDK;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import library.common.other.SharedPrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceNicknameActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout actionbar_back;
    private TextView actionbar_right;
    private TextView actionbar_title;
    private EditText etNickname;
    private String nickname;
    private String iotId;
    private ImageView delete;
    /**
     * Trimmed text captured at the last save. The success branch of handler sends this value back,
     * so it must be set before any backend call starts.
     */
    private String deviceNicename;
    private String pk;
    private String platform;
    private String model;
    private String TAG = "DeviceNicknameActivity";
    /**
     * Message codes for handler. Success returns the new name to the caller and finishes; failure
     * only shows msg.obj as a toast.
     */
    private static final int ALTER_DEVICE_NICKNAME_SUCCESS = 1000;
    private static final int ALTER_DEVICE_NICKNAME_FAIL = 2000;
    private String thingType;
    /**
     * Bound to the looper of the thread that creates the activity. It is used only to show the IoT
     * API error toast from the request callback.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_nickname);
        // Each extra may be null when the caller omits it, so the platform and thingType checks
        // below use null-safe comparisons.
        iotId = getIntent().getStringExtra("iotId");
        model = getIntent().getStringExtra("model");
        nickname = getIntent().getStringExtra("nickname");
        pk = getIntent().getStringExtra("productKey");
        platform = getIntent().getStringExtra("platform");
        thingType = getIntent().getStringExtra("thingType");
        initview();
        setView();
    }

    private void initview() {
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("设备名称");
        actionbar_right = (TextView) findViewById(com.my.module.home.R.id.actionbar_right);
        actionbar_right.setText("保存");
        actionbar_right.setOnClickListener(this);
        etNickname = (EditText) findViewById(com.my.module.home.R.id.etNickname);
        delete = findViewById(com.tuya.smart.map.R.id.delete);
        delete.setOnClickListener(this);
        //涂鸦绑定
        if ("11".equals(platform) && TuyaUnits.getInstance().getTuyaHomeId()) {
            String home_id = SharedPrefsUtil.getInstance().getValue("share_data", "tuya_homeid", "");
            long long_home_id =Long.parseLong(home_id);
            TuyaCameraPanelSDK.setCurrentHomeId(long_home_id);
            TuyaUnits.getInstance().getTuyaHomeDevice(long_home_id)
                    .subscribeOn(Schedulers.io())//订阅者线程
                    .subscribe();
        }
    }

    private void setView() {
        // Pre-fills the editor and places the cursor. A 12-character name puts the cursor at 12,
        // while a 35-character name, being over 30, puts it at 29.
        if (!BaseUtils.isNullString(nickname)) {
            etNickname.setText(nickname);
            if (nickname.length() > 30) {
                etNickname.setSelection(29);
            } else {
                etNickname.setSelection(nickname.length());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.my.module.home.R.id.actionbar_back) {
            finish();
        } else if (id == com.my.module.home.R.id.actionbar_right) {
            //提交昵称到服务器
            toSubmitNickname();
        } else if (id == com.tuya.smart.map.R.id.delete) {
            // Only clears the field; nothing is saved until the save button is pressed.
            etNickname.setText("");
        }
    }

    private void toSubmitNickname() {
        // Whitespace-only input trims to length 0 and is rejected with a toast below.
        deviceNicename = etNickname.getText().toString().trim();
        if (deviceNicename.length() != 0) {
            // The IoT API call runs only for platform "1" devices whose thingType is present and
            // not VIRTUAL. Whichever branch runs, set_to_owncloud is called afterwards.
            if (thingType != null && !"VIRTUAL".equals(thingType) && platform != null && "1".equals(platform)) {
                Map<String, Object> params = new HashMap<>();
                params.put("iotId", iotId);
                params.put("nickName", deviceNicename);
                IoTRequest ioRequest = new IoTRequestBuilder()
                        .setPath("/uc/setDeviceNickName")
                        .setApiVersion("1.0.2")
                        .setAuthType("iotAuth")
                        .setParams(params)
                        .build();
                IoTAPIClient mIoTAPIClient = new IoTAPIClientFactory().getClient();
                mIoTAPIClient.send(ioRequest, new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest request, Exception e) {
                        // Posts the failure to handler, which shows the exception message as a
                        // toast; the screen stays open.
                        BaseUtils.sendMessage(handler, ALTER_DEVICE_NICKNAME_FAIL, "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(IoTRequest request, IoTResponse response) {
                        final int code = response.getCode();
                        final String msg = response.getMessage();
                        // A 200 response sends nothing here; the screen closes only when
                        // set_to_owncloud reports success.
                        if (code != 200) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The code and message are mapped through ErrorCodeUtils and
                                    // posted via mHandler, so the toast runs on that handler's
                                    // looper.
                                    BaseUtils.showShortToast(DeviceNicknameActivity.this, ErrorCodeUtils.getErrorStrFromdb(code, msg));
                                }
                            });
                        }
                    }
                });
            } else if ("6".equals(platform)) {
                // This step is skipped when the Qualerix device module is null. Both callbacks are
                // empty, so the outcome of this update is never shown.
                if (QualerixMobileSDK.device != null) {
                    QualerixMobileSDK.device.updateNick(iotId, deviceNicename, new IUpdateNickNameCallback() {
                        @Override
                        public void onUpdateNickNameFailed(String errorCode, String errorMessage) {
                        }

                        @Override
                        public void onUpdateNickNameSucceed(String newNickName) {
                        }
                    });
                }
            }
            //控制平台昵称同步更新
            set_to_owncloud();

        } else {
            BaseUtils.showShortToast(DeviceNicknameActivity.this, "设备名称不能为空");
        }
    }

    private void set_to_owncloud() {
        // The payload carries iotId, productKey and the trimmed nickname. A JSONException only
        // prints a trace, and whatever was filled is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("iotId", iotId);
            jsonObject.put("productKey", pk);
            jsonObject.put("nickName", deviceNicename);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i(TAG, "change_nick_name:" + jsonObject.toString());
        // The JSON text goes through mBase64SecurityAction.doAction. key_mac is mMD5Util.encrypt
        // over that result concatenated with randomkey, and both go to fog.setDeviceName with the
        // stored mToken.
        String mac = mBase64SecurityAction.doAction(jsonObject.toString());
        String key_mac = mMD5Util.encrypt(mac + randomkey);
        String aToken = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        fog.setDeviceName(aToken, mac, key_mac, new FogCallBack() {
            @Override
            public void onSuccess(int code, String obj) {
                // Only code 200 counts as saved. Any other code, or onFailure, reports the code
                // and body as a failure toast.
                if (code == 200) {
                    mDateJsonParse.getStringDate(obj, "data");
                    // For platform "11" the rename is also sent to Tuya, but success is reported
                    // as soon as the call is issued, without waiting for its callback. A later
                    // Tuya error then posts a separate failure toast.
                    if ("11".equals(platform)) {
                        ITuyaDevice iTuyaDevice = TuyaHomeSdk.newDeviceInstance(iotId);
                        if (iTuyaDevice != null) {
                            iTuyaDevice.renameDevice(deviceNicename, new IResultCallback() {
                                @Override
                                public void onError(String code, String err) {
                                    LogUtils.i(TAG, "rename error:" + code + err);
                                    BaseUtils.sendMessage(handler, ALTER_DEVICE_NICKNAME_FAIL, "code : " + code + " message : " + err);
                                }

                                @Override
                                public void onSuccess() {
                                    LogUtils.i(TAG, "rename success");
                                }
                            });
                        } else {
                            // No Tuya device instance exists for this iotId, so failure is
                            // reported and the method returns before the success message.
                            BaseUtils.sendMessage(handler, ALTER_DEVICE_NICKNAME_FAIL, "当前设备在涂鸦平台不存在!");
                            return;
                        }
                    }
                    BaseUtils.sendMessage(handler, ALTER_DEVICE_NICKNAME_SUCCESS, "");
                } else {
                    BaseUtils.sendMessage(handler, ALTER_DEVICE_NICKNAME_FAIL, "code : " + code + " message : " + obj);
                }
                LogUtils.i(TAG, "change_nick_name_result:" + obj);
            }

            @Override
            public void onFailure(int code, String obj) {
                BaseUtils.sendMessage(handler, ALTER_DEVICE_NICKNAME_FAIL, "code : " + code + " message : " + obj);
            }
        });
    }

    /**
     * Messages are handled on the creating thread's looper, so the toasts, setResult and finish
     * run there whichever thread sends them.
     */
    private Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ALTER_DEVICE_NICKNAME_SUCCESS:
                    BaseUtils.showShortToast(DeviceNicknameActivity.this, "已保存");
                    Intent intent = new Intent();
                    intent.putExtra("device_nickname", deviceNicename);
                    // Result code 100 with the extra device_nickname carries the saved name back
                    // to the starting activity.
                    setResult(100, intent);
                    finish();
                    break;
                case ALTER_DEVICE_NICKNAME_FAIL:
                    // A failure message with a null obj is dropped without a toast.
                    if (msg.obj != null) {
                        String fail_tips = (String) msg.obj;
                        BaseUtils.showShortToast(DeviceNicknameActivity.this, fail_tips);
                    }
                    break;
            }
            return true;
        }
    }).get());

    @Override
    public void onDestroy() {
        // Drops success or failure messages already queued, so they cannot toast, set a result or
        // finish after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
