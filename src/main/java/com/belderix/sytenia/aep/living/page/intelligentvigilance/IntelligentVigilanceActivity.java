/*
 * Screen that turns human detection on one camera on or off. It registers itself with FunSDK to
 * receive results and looks up the device by the FUN_DEVICE_ID extra. A user tap on the switch
 * sends a Detect.HumanDetection config through DevSetConfigByJson. The answer comes back in
 * OnFunSDKResult as a success or failure toast, and the registration is dropped in onDestroy.
 */
package com.belderix.sytenia.aep.living.page.intelligentvigilance;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupport;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.sytenia.smarthome.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Human detection (intelligent vigilance) of an XM camera: the switch writes the device's
 * Detect.HumanDetection config. Extras: FUN_DEVICE_ID (the SDK device id), iotId, pk.
 */
public class IntelligentVigilanceActivity extends BaseActivity implements IFunSDKResult, View.OnClickListener {
    private static final String CONFIG_NAME = "Detect.HumanDetection";
    private FunDevice mFunDevice;
    private int mUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_vigilance);
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("智能警戒");
        // The id returned here names this activity to the SDK; it goes with each config call and
        // is released with UnRegUser in onDestroy.
        mUserId = FunSDK.GetId(mUserId, this);
        // A missing extra looks up id 0; when no device is found, mFunDevice stays null and every
        // switch tap only shows the offline toast.
        mFunDevice = FunSupport.getInstance().findDeviceById(getIntent().getIntExtra("FUN_DEVICE_ID", 0));
        Switch humanSwitch = (Switch) findViewById(R.id.human_detection_enable);
        humanSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The isPressed check ignores changes made in code, so only a user's tap sends a
                // config.
                if (buttonView.isPressed()) {
                    setHumanDetection(isChecked);
                }
            }
        });
    }

    private void setHumanDetection(boolean enable) {
        if (mFunDevice == null) {
            BaseUtils.showShortToast(this, "暂未获取到设备信息或设备已离线");
            return;
        }
        try {
            JSONObject config = new JSONObject().put("Enable", enable);
            // For a switch turned on this sends
            // {"Name":"Detect.HumanDetection","Detect.HumanDetection":[{"Enable":true}]}.
            JSONObject json = new JSONObject().put("Name", CONFIG_NAME)
                    .put(CONFIG_NAME, new JSONArray().put(config));
            FunSDK.DevSetConfigByJson(mUserId, mFunDevice.devSn, CONFIG_NAME, json.toString(), -1, 5000, mFunDevice.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int OnFunSDKResult(Message msg, MsgContent content) {
        // A negative arg1 is shown as failure and anything else as success; the switch is not
        // turned back after a failure.
        BaseUtils.showShortToast(this, msg.arg1 < 0 ? "设置失败" : "设置成功");
        return 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.my.module.home.R.id.actionbar_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        FunSDK.UnRegUser(mUserId);
        super.onDestroy();
    }
}
