/*
 * Screen that walks the user through putting a device on Wi-Fi. It shows numbered guide steps,
 * read from a JSON array in the intent or fetched by product key, and fills in the phone's current
 * SSID and the password saved for it. After the last step it either opens the scanner (platform
 * "12") or asks the presenter to configure Wi-Fi. Presenter callbacks then chain:
 * initConfigSuccess asks for the config key, configWifiSuccess registers the device,
 * registerDeviceSuccess binds it, and bindDeviceSuccess shows a dialog that closes this screen.
 */
package com.belderix.sytenia.aep.living.page.deviceconfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.scan.ScanActivity;
import com.belderix.sytenia.aep.living.page.utils.WifiUtils;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.ConfigStepBean;
import com.ruffian.library.RTextView;

import java.util.ArrayList;

import library.common.other.SharedPrefsUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class DLWifiConfigActivity extends BaseActivity<DLDeviceConfigPresenter> implements DeviceConfigContract.IDLConfigView {

    @BindView(com.my.module.home.R.id.actionbar_title)
    TextView actionbar_title;

    @BindView(R.id.editWifiSSID)
    TextView WifiSSID;//wifi名称

    /**
     * Created in initData and given to the presenter.
     */
    private DeviceConfigModel deviceConfigModel;

    /**
     * Filled by getConfigInfoSuccess; each bean carries its own step number, which
     * show_config_info matches against.
     */
    private ArrayList<ConfigStepBean> config_step_array;
    /**
     * With three steps, the first two clicks advance to steps 2 and 3, and the third click starts
     * configuration.
     */
    private int Now_step = 1; // 演示步骤 默认从1开始

    @BindView(R.id.xm_config_image)
    ImageView configImage;

    @BindView(R.id.config_tip)
    TextView configTip;

    @BindView(R.id.editWifiPasswd)
    EditText editWifiPasswd; // wifi密码

    @BindView(R.id.ssid_pass)
    RelativeLayout ssid_password;// 密码区域

    private CheckBox mShowPassword;

    @BindView(R.id.xm_config_next)
    RTextView configNext;

    private String wifipasswd;

    private String pk;
    private String hyProductKey;
    private String platform;

    /**
     * Stays -1 until getConfigKeySuccess parses the key, and is passed to configWifi as it stands.
     */
    private int configKey = -1;// 配网模式

    private String wifiSsid;


    /**
     * JSON array text of the guide steps, taken from the intent's "guid" extra.
     */
    private String guidStr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fun_device_set_wifi);
        ButterKnife.bind(this);
        initview();
        initData();
    }

    private void initview() {
        actionbar_title.setText("设备配网");
    }

    private void initData(){
        LogUtils.i(TAG, "init data now");
        deviceConfigModel = new DeviceConfigModel(this);
        config_step_array = new ArrayList<>();
        mPresenter = new DLDeviceConfigPresenter(deviceConfigModel,this);
        Bundle bundle = this.getIntent().getExtras();
        pk=bundle.getString("productKey");
        hyProductKey=bundle.getString("hyProductKey");
        // The int extra becomes a string, so a missing extra gives "5". The value "12" hides the
        // password area here and later routes to the scanner.
        platform=""+bundle.getInt("platform", 5);
        guidStr = bundle.getString("guid");
        if("12".equals(platform)){
            ssid_password.setVisibility(View.GONE);
        }
        // An empty or missing guid fetches the steps by product key, and unparsable JSON falls
        // back to the same request.
        if(TextUtils.isEmpty(guidStr)) {
            mPresenter.getConfigInfoByPk(pk);
        }else{
            try {
                getConfigInfoSuccess(new JSONArray(guidStr));
            } catch (JSONException e) {
                e.printStackTrace();
                mPresenter.getConfigInfoByPk(pk);
            }
        }
        // Runs on every path; its success leads to initConfigSuccess and the config key request.
        mPresenter.initConfig();
    }
    @Override
    public void onResume() {
        // Re-read on each resume, so a network change made while away shows up. The password is
        // looked up under "wifipasswd" keyed by SSID, with an empty default.
        wifiSsid = getConnectWifiSSID();
        WifiSSID.setText(wifiSsid);
        wifipasswd = SharedPrefsUtil.getInstance().getValue("wifipasswd",wifiSsid,"");
        editWifiPasswd.setText(wifipasswd);
        super.onResume();
    }




    @OnClick({com.my.module.home.R.id.actionbar_back, R.id.xm_config_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
            case R.id.xm_config_next:
                click_config();
        }
    }

    // 判断是否显示密码
    @OnCheckedChanged(R.id.checkbox_fun_config)
    public void showPasswdCheck(boolean isCheck) {
        if (isCheck) {
            // 文本框选择传入 true ， 则显示输入的密码
            editWifiPasswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            int pos = editWifiPasswd.getText().length();
            editWifiPasswd.setSelection(pos);
        } else {
            // 文本框选择传入 false 则用 * 显示密码
            editWifiPasswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            int pos = editWifiPasswd.getText().length();
            editWifiPasswd.setSelection(pos);
        }

    }

    private void click_config() {
        // Steps are counted by list size, so step numbers are assumed to run 1..n.
        if(config_step_array.size()>Now_step){// 当步骤数量 大于 当前步骤 时，继续到下一步
            Now_step=Now_step+1;
            show_config_info(Now_step);
        }else {// 指引步骤已展示完毕，进入配网步骤
            wifipasswd = editWifiPasswd.getText().toString();
            // Saving the password under the current SSID lets onResume pre-fill it next time.
            SharedPrefsUtil.getInstance().putValue("wifipasswd",wifiSsid,wifipasswd);
            if("12".equals(platform)){
                // Platform "12" never calls configWifi; it opens ScanActivity with TextShow set to
                // false.
                Intent intent = new Intent(this, ScanActivity.class);
                intent.putExtra("TextShow", false);
                startActivity(intent);
            }else {
                mPresenter.configWifi(wifiSsid, wifipasswd, configKey, pk);// 配网
            }
        }
    }

    /**
     * A linear search over all steps, so if two beans share a step number the later one wins. If
     * none matches, the image, tip and button stay as they were.
     */
    private void show_config_info(int Now_step){
        if(config_step_array.size()>0) {
            ConfigStepBean configStepBean = null;
            for (int i = 0; i < config_step_array.size(); i++) {
                ConfigStepBean step = config_step_array.get(i);
                if (step.getStep() == Now_step) {
                    configStepBean = step;
                }
            }
            if (configStepBean != null) {
                // The error image covers a failed icon load, and DiskCacheStrategy.ALL caches the
                // download.
                Glide.with(this).load(configStepBean.getDnGuideIcon()).error(R.mipmap.load_circle).diskCacheStrategy(DiskCacheStrategy.ALL).into(configImage);
                configTip.setText(configStepBean.getDnCopywriting());
                configTip.setMovementMethod(ScrollingMovementMethod.getInstance());
                // While a finger is down or moving, the parent may not intercept, so the tip can
                // scroll inside a scrolling parent. Release comes on ACTION_UP. Returning false
                // still lets the TextView handle the touch.
                configTip.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if(event.getAction()==MotionEvent.ACTION_DOWN){
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        if(event.getAction()==MotionEvent.ACTION_MOVE){
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        if(event.getAction()==MotionEvent.ACTION_UP){
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        return false;
                    }
                });
                // Spaces on both sides widen the button label.
                configNext.setText("   "+configStepBean.getButtonCopywriting()+"   ");
            }
        }
    }


    /*
     *    获取当前手机 连接wifi 名称
     * */
    private String getConnectWifiSSID() {
        return WifiUtils.getConnectWifiSSID(DLWifiConfigActivity.this);
    }

    @Override
    public void showLoading(String msg) {
        show_loaddialog(msg);
    }

    @Override
    public void dismissLoading() {
        dis_miss_loaddialog();
    }

    @Override
    public void showToast(String msg) {
        BaseUtils.showShortToast(DLWifiConfigActivity.this,msg);
    }

    @Override
    public void initConfigSuccess() {
        mPresenter.getIotConfigKey();
    }

    @Override
    public void getConfigInfoSuccess(JSONArray infos) {
        // Each element is turned into a string and parsed into a ConfigStepBean with fastjson; an
        // element whose get throws is skipped. An empty array adds nothing and shows no step.
        if(infos.length()>0) {
            for (int i = 0; i < infos.length(); i++) {
                String replace = null;
                try {
                    replace = String.valueOf(infos.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (replace != null) {
                    ConfigStepBean bean = JSON.parseObject(replace, ConfigStepBean.class);
                    config_step_array.add(bean);
                }
            }
            // 展示当前配网指引步骤
            show_config_info(Now_step);
        }
    }

    @Override
    public void getConfigKeySuccess(String keys, String action_name) {
        // A key that is not a whole number makes parseInt throw NumberFormatException.
        configKey=Integer.parseInt(keys);
    }

    @Override
    public void configWifiSuccess(String... msg) {
        if (msg.length > 0){
            // msg[0] is read as the token and msg[1] as the region id, and both go to the
            // presenter's registerDevice.
            String token = msg[0];
            String region_id = msg[1];
            // 注册要绑定的设备
            mPresenter.registerDevice(platform,region_id,token);
        }
    }

    @Override
    public void registerDeviceSuccess(RegisterResultBean data) {
        // Forwards three fields of the register result, along with hyProductKey, a fixed 1 and the
        // platform string.
        mPresenter.bindDevice(data.getIotId(),data.getProductKey(),hyProductKey,data.getDeviceName(),1,platform);
    }

    @Override
    public void bindDeviceSuccess() {
        mSweetAlertDialogUtils.choose_dialog_pub("success", "配网成功", "请到主界面查看设备状态","确认", null, new SweetAlertDialogCallback() {
            @Override
            public void click_confirm() {
                // Confirm closes the add-device screen through its static reference, if one is
                // set, and then this screen.
                if(NewAddDeviceActivity.activity!=null){
                    NewAddDeviceActivity.activity.finish();
                }
                DLWifiConfigActivity.this.finish();
            }

            @Override
            public void click_cancel() {

            }
        });
    }

    @Override
    public void configWifiTimeOut() {

        mSweetAlertDialogUtils.choose_dialog_pub("success", "配网超时", "配网超时，请稍后重试","确认", null, new SweetAlertDialogCallback() {
            @Override
            public void click_confirm() {
                // Confirming the timeout dialog only asks for the config key again; the user must
                // press next to retry configuration.
                mPresenter.getIotConfigKey();
            }

            @Override
            public void click_cancel() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
