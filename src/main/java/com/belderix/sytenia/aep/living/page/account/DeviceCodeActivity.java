/*
 * Shows a shareable QR code for one device. It reads a serialized device bean, a nickname and a
 * platform flag from the intent, fills in the title, device image and name, and asks for a qrKey
 * from one of two sources: the share-code call on mAliInfoManager, or the own server through
 * fog.generateshareqrcode. Either source stores the key in qrString and sends
 * GET_DEVICE_CODE_SUCCESS to handler, which draws the QR bitmap on the main thread. Failures are
 * posted to mHandler as error toasts. onDestroy clears both handlers' queues.
 */
package com.belderix.sytenia.aep.living.page.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovel.multichannepackaging.AppMessage;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.QRCodeUtil;
import com.tuya.smart.map.R;

import io.synevia.sdk.fog.callback.FogCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import library.common.other.SharedPrefsUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCodeActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout actionbar_back;
    private TextView actionbar_title;
    private String TAG = "DeviceCodeActivity";

    private ImageView deviceImage, deviceCode;
    private TextView deviceName;
    private UserDevicesBean userDevicesBean;
    /**
     * Holds only the one device's iotId, added in initData.
     */
    private ArrayList<String> iotId_list;//二维码包含的iotId
    private String qrString, nickname, platform;

    /**
     * Message code used by both QR paths to trigger drawing the bitmap.
     */
    public static final int GET_DEVICE_CODE_SUCCESS = 100;
    private TextView show_scan_tip;

    /**
     * Created on the main thread while the activity is built; it carries only the error toast
     * runnables.
     */
    private Handler mHandler = new Handler();

    private Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if(message.what==GET_DEVICE_CODE_SUCCESS){
                // qrString is written on the callback path before the message is sent, and the
                // bitmap is a square 180dp converted to pixels.
                deviceCode.setImageBitmap(QRCodeUtil.generateBitmap(qrString,getResources().getDimensionPixelSize(R.dimen.dp_180),
                        getResources().getDimensionPixelSize(R.dimen.dp_180)));
            }
            return true;
        }
    }).get());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sytenia.smarthome.R.layout.activity_device_code);
        userDevicesBean = (UserDevicesBean) getIntent().getSerializableExtra("deviceDetailsBean");
        // Without the bean the method returns after loading the layout, so no views are filled, no
        // back listener is set and no QR code is requested.
        if (userDevicesBean == null) {
            return;
        }
        nickname = getIntent().getStringExtra("nickname");
        platform = getIntent().getStringExtra("platform");
        initview();
        initData();
        setView();
    }

    private void initview() {
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("设备二维码");

        deviceImage = (ImageView) findViewById(com.sytenia.smarthome.R.id.deviceImage);
        deviceName = (TextView) findViewById(com.sytenia.smarthome.R.id.deviceName);
        deviceCode = (ImageView) findViewById(com.sytenia.smarthome.R.id.deviceCode);
        show_scan_tip = findViewById(com.sytenia.smarthome.R.id.show_scan_tip);
        show_scan_tip.setText(AppMessage.getInstance(this).getAppName(this) + " APP扫一扫添加设备");
    }

    private void initData() {
        iotId_list = new ArrayList<>();
        String iotId = userDevicesBean.getIotId();
        // An empty iotId leaves the list empty and requests nothing, so the QR image stays blank.
        if (TextUtils.isEmpty(iotId)) {
            return;
        }
        iotId_list.add(iotId);
        // Virtual devices always use the own-server path, whatever the platform flag says.
        if (userDevicesBean.getThingType() != null && "VIRTUAL".equals(userDevicesBean.getThingType())) {
            ownServerCreatQre();
            return;
        } else {
            // Only platform "1" uses the share-code call; a null or any other value falls through
            // to the own-server path.
            if (null != platform && "1".equals(platform)) {
                mAliInfoManager.getShareQrCode(iotId_list, new AliInfoManagerCallBack() {
                    @Override
                    public void getsuccessstring(int code, String string) {
                        try {
                            // The success string must be a JSON object with a qrKey field.
                            JSONObject object = new JSONObject(string);
                            qrString = object.getString("qrKey");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure reuses the failure handler with the same code and
                            // raw string, so the user sees an error toast and not a blank code.
                            getdatafailstring(code, string);
                            return;
                        }
                        // This is sent only when qrKey could be parsed.
                        BaseUtils.sendMessage(handler, GET_DEVICE_CODE_SUCCESS, "");
                    }

                    @Override
                    public void getdatafailstring(final int code, final String string) {
                        // Callbacks may arrive off the main thread, so the toast is posted to
                        // mHandler.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                BaseUtils.showShortToast(DeviceCodeActivity.this, ErrorCodeUtils.getErrorStrFromdb(code, string));
                            }
                        });

                    }
                });
            } else {
                ownServerCreatQre();
            }
        }
    }

    /**
     * Builds a JSON payload listing the iotIds and the user ID, Base64-encodes it with
     * mBase64SecurityAction, and signs it with mMD5Util over the encoded text plus randomkey;
     * these members are not declared here, so they come from BaseActivity. Example: iotId "abc"
     * and userid "u1" give {"iotIdList":["abc"],"userId":"u1"} before encoding.
     */
    private void ownServerCreatQre() {
        JSONObject ids = new JSONObject();
        JSONArray array_ids = new JSONArray();
        for (int i = 0; i < iotId_list.size(); i++) {
            array_ids.put(iotId_list.get(i));
        }

        try {
            ids.put("iotIdList", array_ids);
            ids.put("userId", userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i(TAG, "genera data:" + ids.toString());
        String base64share = mBase64SecurityAction.doAction(ids.toString());
        String ketmd5 = mMD5Util.encrypt(base64share + randomkey);
        LogUtils.i(TAG, "genera data after base64:" + base64share);
        // The request token is read from the "share_data" preferences under "mToken".
        String mToken = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        fog.generateshareqrcode(mToken, base64share, ketmd5, new FogCallBack() {
            @Override
            public void onSuccess(final int code, final String result) {
                // Only code 200 counts as success; the qrKey sits inside the response's "data"
                // value, so it is extracted in two steps.
                if (code == 200) {
                    String data = mDateJsonParse.getStringDate(result, "data");
                    qrString = mDateJsonParse.getStringDate(data, "qrKey");
                    LogUtils.i(TAG, "our generanqrc:" + result);
                    BaseUtils.sendMessage(handler, GET_DEVICE_CODE_SUCCESS, "");
                } else {
                    // A non-200 code is shown as an error toast, with the raw result passed to
                    // ErrorCodeUtils.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showShortToast(DeviceCodeActivity.this, ErrorCodeUtils.getErrorStrFromdb(code, result));
                        }
                    });
                }
            }

            @Override
            public void onFailure(final int code, final String s) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtils.showShortToast(DeviceCodeActivity.this, ErrorCodeUtils.getErrorStrFromdb(code, s));
                    }
                });
            }
        });
    }

    private void setView() {
        // The category value is loaded as the image source, with a white placeholder while
        // loading, a default image on error, and disk caching of both the source and the resized
        // result.
        if (BaseUtils.isNotNull(userDevicesBean.getCategory())) {
            Glide.with(this).load(userDevicesBean.getCategory())
                    .error(com.sytenia.smarthome.R.drawable.ic_default_image)
                    .placeholder(com.sytenia.smarthome.R.drawable.ic_default_image_white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(deviceImage);
        }

        // Falls back to the intent's nickname when BaseUtils.isNullString reports the bean's name
        // as empty.
        if (!BaseUtils.isNullString(userDevicesBean.getName())) {
            deviceName.setText(userDevicesBean.getName());
        } else {
            deviceName.setText(nickname);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending QR draw and error toasts, so none of them run against the destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
