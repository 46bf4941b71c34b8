/*
 * Guides the user through a device Wi-Fi setup screen: it shows the connected SSID and a saved
 * password, loads a list of numbered setup steps, and shows one step at a time with an image,
 * scrollable tip text and a button label. Steps come from the "guid" intent extra as a JSON array,
 * or from a signed server request when that extra is empty or can't be parsed; when aliDevice is
 * true, a separate cloud API request fills in only the first guide entry instead. Each press of
 * the next button moves Now_step forward until the last step; the press after that saves the
 * password for the SSID and calls configWifi. Step display is posted through mHandler, and
 * onDestroy clears any pending posts.
 */
package com.belderix.sytenia.aep.living.page.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlara.lib.utils.GsonUtil;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.ExplainDevice;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.page.utils.WifiUtils;
import com.belderix.sytenia.aep.living.qualerix.base.IPresenter;
import com.belderix.sytenia.aep.utils.ConfigStepBean;
import com.ruffian.library.RTextView;

import io.synevia.sdk.fog.callback.FogCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.common.other.SharedPrefsUtil;
import library.common.util.glide.GlideUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseWifiConfigActivity<P extends IPresenter> extends BaseActivity<P> implements IWifiConfig.baseInterface {
    @BindView(R.id.editWifiSSID)
    TextView WifiSSID;

    @BindView(R.id.editWifiPasswd)
    protected EditText editWifiPasswd;

    @BindView(R.id.xm_config_next)
    public RTextView configNext;

    @BindView(R.id.config_next2)
    public RTextView configNext2;

    @BindView(R.id.xm_config_image)
    public ImageView configImage;

    @BindView(R.id.config_tip)
    public TextView configTip;

    @BindView(R.id.ssid_pass)
    public RelativeLayout RL_SSID_PASS; //SSID密码布局


    public String wifiSsid;
    public String wifipasswd;

    /**
     * Steps parsed from JSON, kept in arrival order; the screen looks them up by each bean's step
     * number, not by index, and the list is only ever appended to.
     */
    public ArrayList<ConfigStepBean> config_step_array;

    /**
     * Number of the step on screen; it starts at 1, so the first step shown is the bean whose
     * getStep() returns 1, and it only grows.
     */
    private int Now_step = 1;

    public String hyProductKey;

    @BindView(com.my.module.home.R.id.actionbar_title)
    TextView actionbar_title;

    public String platform;
    public String pk;
    public String thingType;
    public String appProductName;

    private int configKey = -1;

    /**
     * Created along with the activity on the main thread, so work posted through it runs on the UI
     * thread.
     */
    private Handler mHandler = new Handler();
    private String guidStr; // 配网guid，若没有值，则请求服务器数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fun_device_set_wifi);
        ButterKnife.bind(this);
        initview();
        initData();
    }

    @OnClick({com.my.module.home.R.id.actionbar_back, R.id.xm_config_next})
    public void onClick(View view) {
        // The back and next buttons share this handler; the view id picks the action.
        int id = view.getId();
        if (id == com.my.module.home.R.id.actionbar_back) {
            finish();

        } else if (id == R.id.xm_config_next) {
            LogPlus.i(" 点击 扫码成功 或者下一步");
            click_config();

        }
    }

    @OnCheckedChanged({R.id.pass_show})
    public void showPasswdCheck(boolean isCheck) {
        // isCheck comes from the pass_show toggle wired in the binding class; true shows the
        // password as plain text.
        if (isCheck) {
            editWifiPasswd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT); //文本密码
            editWifiPasswd.setSelection(editWifiPasswd.getText().length()); //将光标移到最后
        } else {
            editWifiPasswd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            editWifiPasswd.setSelection(editWifiPasswd.getText().length()); //将光标移到最后
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume, so a network change made while the screen was away shows the
        // new SSID and its stored password; it also replaces whatever was typed in the password
        // box.
        getSSID_PASSWD();
    }

    public void getSSID_PASSWD() {
        wifiSsid = getConnectWifiSSID();
        WifiSSID.setText(wifiSsid);
        // Read with the same first two arguments that click_config stores it with, so a password
        // is remembered per SSID; the result is "" when none was saved.
        wifipasswd = SharedPrefsUtil.getInstance().getValue("wifipasswd", wifiSsid, "");
        editWifiPasswd.setText(wifipasswd);
    }

    private void click_config() {
        // Example with three steps: two presses move Now_step from 1 to 2 to 3; on the third press
        // 3 > 3 is false, so the typed password is saved and configWifi runs.
        if (config_step_array.size() > Now_step) {
            Now_step++;
            show_config_info(Now_step);
            LogPlus.i(" 点击 show_config_info : " + Now_step);
        } else {
            wifipasswd = editWifiPasswd.getText().toString();
            SharedPrefsUtil.getInstance().putValue("wifipasswd", wifiSsid, wifipasswd);
            configWifi();
            LogPlus.i(" 点击 configWifi ");
        }
    }


    //获取连接的wifi
    private String getConnectWifiSSID() {
        return WifiUtils.getConnectWifiSSID(this);
    }


    @Override
    public void initview() {
        if (null != actionbar_title){
            actionbar_title.setText("设备配网");
        }

    }

    @Override
    public void initData() {
        config_step_array = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        pk = extras.getString("productKey");
        appProductName = extras.getString("appProductName");
        hyProductKey = extras.getString("hyProductKey");
        // getInt falls back to 5 when the extra is absent, and the number is kept as a string,
        // e.g. "5".
        platform = extras.getInt("platform", 5) + "";
        thingType = extras.getString("thingType");
        guidStr = extras.getString("guid");

        getSSID_PASSWD();
        // aliDevice selects the source: false loads numbered steps through get_config_info, and
        // true loads the cloud guide.
        if (!aliDevice)   //非官方
            get_config_info();
        else
            get_ali_config_info();
    }


    public boolean aliDevice = false;

    private void get_ali_config_info() {
        /*
         * 1. 创建参数集合
         */
        final Map<String, Object> params = new HashMap<>();
        params.put("productKey", pk);
        /*
         * 2. 通过IoTRequestBuilder构建IoTRequest对象，设置path、版本号和参数
         */
        final IoTRequest request = new IoTRequestBuilder()
                .setPath("/awss/enrollee/guide/get")
                .setApiVersion("1.1.3")
                .setParams(params)
                .build();
        /*
         * 3. 创建IoTAPIClient对象并发送请求，结果回调给onResponse或onFailure
         */
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                LogPlus.i("onFailure  msg : " + e.getLocalizedMessage());

            }

            @Override
            public void onResponse(IoTRequest request, final IoTResponse response) {
                // Only a 200 code with data changes the screen; a failure is only logged, and
                // other codes are ignored, leaving the current views as they are.
                if (response != null) {
                    int code = response.getCode();
                    response.getMessage();
                    if (code == 200 && response.getData() != null) {

                        String ioTResponseString = response.getData().toString();
                        LogPlus.i("ioTResponseString :" + ioTResponseString);

                        // The data is parsed as an array of guides, but only the first entry is
                        // shown.
                        final List<ExplainDevice> dataBean = GsonUtil.stringToArray(ioTResponseString, ExplainDevice[].class);
                        if (null != dataBean && dataBean.size() > 0) {
                            LogPlus.i("dataBean.size : " + dataBean.size());
                            for (ExplainDevice eDevice : dataBean)
                                LogPlus.i("dataBean : " + eDevice.toString());

                            // View updates go through runOnUiThread so they happen on the UI
                            // thread whatever thread delivers the callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Three spaces on each side pad the button label;
                                    // show_config_info uses the same padding.
                                    configNext.setText("   " + dataBean.get(0).buttonCopywriting + "   ");
                                    GlideUtil.loadImg(BaseWifiConfigActivity.this, dataBean.get(0).dnGuideIcon, configImage);

                                    configTip.setText(dataBean.get(0).dnCopywriting);
                                    config_tip_setmove();

                                }
                            });

                        }

                    }
                }
            }
        });
    }

    //进入页面获取配网信息及显示
    private void get_config_info() {

        // A guid extra that is missing, empty or not a JSON array falls back to the server
        // request; a valid array skips the network.
        if (TextUtils.isEmpty(guidStr)) {
            getConfigFromServer();
        } else {
            try {
                JSONArray jsonArray = new JSONArray(guidStr);
                getConfigInfoSuccess(jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
                getConfigFromServer();
            }
        }

    }

    private void getConfigFromServer() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productKey", pk);
        } catch (JSONException e1) {
            e1.printStackTrace();

        }

        // The body {"productKey": pk} is encoded, and an MD5 of that encoding plus randomkey is
        // sent with it, together with the login token read from the "share_data" prefs.
        String pk_base64 = mBase64SecurityAction.doAction(jsonObject.toString());
        String md5 = mMD5Util.encrypt(pk_base64 + randomkey);
        String token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        fog.getProductByPk(token, md5, pk_base64, new FogCallBack() {
            @Override
            public void onSuccess(final int status, String str) {

                // The guide list sits at data.guid in the reply and is passed on as a JSONArray.
                String data = mDateJsonParse.getStringDate(str, "data");

                //解析获取guid
                Object object = mDateJsonParse.getObject(data, "guid");
                LogPlus.i(TAG, "config pdinfo:" + object.toString());
                JSONArray jsonArray = (JSONArray) object;

                getConfigInfoSuccess(jsonArray);

            }

            @Override
            public void onFailure(final int code, final String msg) {
                // On failure the message is only logged and no steps are shown.
                LogPlus.i(TAG, "config faild:" + msg);
            }
        });


    }

    @Override
    public void getConfigInfoSuccess(JSONArray jsonArray) {
        // An empty array adds nothing and shows nothing.
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String jsonData = null;
                try {
                    Object o = jsonArray.get(i);
                    // Each element is turned into text and parsed with fastjson; an element that
                    // can't be read is skipped.
                    jsonData = String.valueOf(o);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonData != null) {
                    ConfigStepBean configStepBean = JSON.parseObject(jsonData, ConfigStepBean.class);
                    // Steps are appended, not replaced, so a second call adds its steps after the
                    // first set.
                    config_step_array.add(configStepBean);
                }
            }

            // Posted through mHandler so the display runs on the main thread after parsing, and
            // onDestroy can drop it if the screen closes first.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    show_config_info(Now_step);
                }
            });
        }
    }


    @Override
    public void configWifi() {

    }

    private void show_config_info(int step) {
        ConfigStepBean temp_step_bean = null;
        if (config_step_array.size() > 0) {
            // If several beans share the step number, the last one in the list wins; if none
            // match, the screen is left unchanged.
            for (int i = 0; i < config_step_array.size(); i++) {
                ConfigStepBean stepBean = config_step_array.get(i);
                int stepNum = stepBean.getStep();
                if (stepNum == step) {
                    temp_step_bean = stepBean;
                }
            }
            if (temp_step_bean != null) {

                // Glide refuses to start a load for a destroyed activity, so the update is skipped
                // once the screen is gone, e.g. when a server reply arrives late.
                if (!isDestroyed()) {
                    Glide.with(this).load(temp_step_bean.getDnGuideIcon())
                            .error(R.mipmap.load_circle)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(configImage);

                    configTip.setText(temp_step_bean.getDnCopywriting());
                    config_tip_setmove();


                    configNext.setText("   " + temp_step_bean.getButtonCopywriting() + "   ");
                }

            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void config_tip_setmove() {
        // ScrollingMovementMethod lets long tip text scroll inside the TextView.
        configTip.setMovementMethod(ScrollingMovementMethod.getInstance());
        //加上下面这一句，显示内容少时滑动无反应问题解决
        configTip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While a finger is down or moving, the parent is asked not to intercept, so an
                // enclosing scroll container doesn't take the drag; on release it may intercept
                // again.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }

                // Returning false leaves the event to the TextView, so its own scrolling still
                // runs.
                return false;
            }
        });
    }


    @Override
    public void showLoading(String msg) {
        super.show_loaddialog(msg);
    }

    @Override
    public void dismissLoading() {
        super.dis_miss_loaddialog();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending show_config_info post so it can't touch views after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
