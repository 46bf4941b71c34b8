/*
 * Shows one smart lock's live state, battery level and its two newest unlock and alarm records,
 * and runs a verification dialog flow for users who do not own the lock. onCreate takes the device
 * bean from the intent and then calls initData. initData creates a fresh PanelDevice and starts a
 * message-history query. The panel's init callback posts INIT_DEVICESUB_COMPILE, so property reads
 * and event subscriptions start only after init has answered. Every async result, from panel
 * callbacks, pushed events or the Fog query, is posted as a message code to the single handler,
 * which does all view updates. Pull-to-refresh and a successful verification both rerun initData,
 * which replaces the panel device and the record lists.
 */
package com.belderix.sytenia.aep.living.page.device;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.channel.core.persistent.event.IOnPushListener;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelEventCallback;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.account.DeviceDetailsActivity;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.message.MessageQueryActivity;
import com.belderix.sytenia.aep.living.utils.AliInfoManager;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.view.AlarmAdapter;
import com.belderix.sytenia.aep.living.view.OpenDoorAdapter;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.LockBean;
import com.belderix.sytenia.aep.utils.OpenDoorMessageBean;

import io.synevia.sdk.fog.callback.FogCallBack;

import java.util.ArrayList;

import library.common.other.SharedPrefsUtil;

import org.json.JSONException;

/**
 * 门锁详情页
 */
public class LockActivity extends BaseActivity implements View.OnClickListener, IOnPushListener {

    /**
     * Created anew by each initData call. The previous instance is uninit-ed first, and the last
     * one is uninit-ed again in onDestroy.
     */
    PanelDevice panelDevice;
    private TextView actionbar_title;
    private LinearLayout lock_user;
    private LinearLayout lock_manager;
    private RelativeLayout no_open_message;
    private RelativeLayout no_alarm_message;
    private RelativeLayout relative_open;
    private RelativeLayout relative_alarm;
    private ListView list_open;
    private ListView list_alarm;
    private ImageView lock_img;
    private ImageView battery_img;
    private TextView lock_status;
    private SwipeRefreshLayout slide_refresh;
    private ScrollView scrollView;
    private Dialog verifyDialog;
    private TextView text_cancel;
    private TextView text_cancel_two;
    private TextView text_open;
    private TextView text_submit;
    private EditText edit_password;
    private Dialog countTimeDialog;
    private TextView count_time;
    private ImageView load_circle;

    /**
     * Static, so every instance shares it. Reusing one Toast makes a new message replace the one
     * on screen instead of queuing behind it.
     */
    private static Toast toast;//Toast

    private String TAG = "LockActivity";
    private UserDevicesBean userDevicesBean;//设备信息
    private OpenDoorAdapter openDoorAdapter;//开锁记录Adapter
    private AlarmAdapter alarmAdapter;//告警记录Adapter
    private ArrayList<OpenDoorMessageBean> lockOpenList;//开锁记录list
    private ArrayList<OpenDoorMessageBean> lockAlarmList;//告警记录list
    private Fog fog;
    private LockBean lockBean;

    private AliInfoManager mAliInfoManager;

    private String mac;

    /**
     * Starts at "0". The verification-success branch in refreshDeviceStatus only runs when this
     * equals "1".
     */
    private String flag_UserType = "0";//标记用户

    /**
     * Starts at "1". The handler sets it to "0" only after the first refreshDeviceStatus from a
     * property read. So the lockout check (error code 0x06) is skipped on that first render and
     * applies to later ones.
     */
    private String flag_Error = "1";//标记失败次数

    /**
     * Sent as pageNo with pgsize as pageSize, so one query asks for at most 100 records from the
     * first page.
     */
    private int pgnum = 1;//首页

    private int pgsize = 100;//每页几条数据

    /**
     * Static handle to the live screen, set in initData. onDestroy clears it only if it still
     * points to this instance, so a newer instance is not cleared by an older one being destroyed.
     */
    public static LockActivity activity = null;

    /**
     * Message codes posted through BaseUtils.sendMessage and dispatched in the handler below. Each
     * is only a switch key; the payload string is not read by any case.
     */
    private static final int GET_DEVICE_STATUS_SUCCESS = 100;//获取设备状态信息
    private static final int GET_DEVICE_STATUS_FAIL = 200;//获取设备状态信息失败
    private static final int INIT_DEVICESUB_COMPILE = 204;//设备初始化回调
    private static final int GET_OPEN_DOOR_SUCCESS = 300;//获取开锁记录成功
    private static final int GET_ALARM_SUCCESS = 400;//获取警告信息成功
    private static final int GET_DETAILS_SUCCESS = 500;//获取详情成功
    private static final int GET_DETAILS_FAIL = 600;//获取详情失败
    private static final int BONEKIT_FLAG = 700;
    private static final int OPEN_DOOR = 800;//门已开锁
    private static final int CLOSE_DOOR = 900;//门已上锁

    private static final int GET_BATTERYPERCENTAGE = 1000;//电池电量

    /**
     * Built in a field initializer without a Looper argument, so it binds to the thread
     * constructing the activity, the main thread. Panel and Fog callbacks post here instead of
     * touching views from their own threads.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DEVICE_STATUS_SUCCESS:
                    refreshDeviceStatus(lockBean);
                    // Cleared only after the render, so the render that follows the first property
                    // read never triggers the lockout branch.
                    flag_Error = "0";
                    break;
                case INIT_DEVICESUB_COMPILE:
                    init_other_device();
                    break;
                case GET_OPEN_DOOR_SUCCESS:
                    // An empty record list swaps the list for the "no messages" placeholder.
                    if (BaseUtils.isNull(lockOpenList) || lockOpenList.size() == 0) {
                        no_open_message.setVisibility(View.VISIBLE);
                        list_open.setVisibility(View.GONE);
                    } else {
                        no_open_message.setVisibility(View.GONE);
                        list_open.setVisibility(View.VISIBLE);
                        // Only the two newest records are kept, and the field itself is replaced.
                        // For example, 5 parsed records leave a 2-element list. The subList view
                        // is copied into a new ArrayList so the field does not depend on the old
                        // list.
                        if (lockOpenList.size() >= 2) {
                            lockOpenList = new ArrayList<>(lockOpenList.subList(0, 2));
                        }
                        // A new adapter is built on every load, so it never holds records from an
                        // earlier query.
                        openDoorAdapter = new OpenDoorAdapter(LockActivity.this, lockOpenList);
                        list_open.setAdapter(openDoorAdapter);
                        openDoorAdapter.notifyDataSetChanged();
                    }
                    break;
                case GET_ALARM_SUCCESS:
                    if (BaseUtils.isNull(lockAlarmList) || lockAlarmList.size() == 0) {
                        no_alarm_message.setVisibility(View.VISIBLE);
                        list_alarm.setVisibility(View.GONE);
                    } else {
                        no_alarm_message.setVisibility(View.GONE);
                        list_alarm.setVisibility(View.VISIBLE);
                        if (lockAlarmList.size() >= 2) {
                            lockAlarmList = new ArrayList<>(lockAlarmList.subList(0, 2));
                        }
                        alarmAdapter = new AlarmAdapter(LockActivity.this, lockAlarmList);
                        list_alarm.setAdapter(alarmAdapter);
                        alarmAdapter.notifyDataSetChanged();
                    }
                    break;
                case GET_DETAILS_SUCCESS:
                    // The title prefers the nickname and falls back to displayName when
                    // BaseUtils.isNullString reports the nickname empty.
                    mac = userDevicesBean.getMac();
                    if (BaseUtils.isNullString(userDevicesBean.getNickName())) {
                        actionbar_title.setText(userDevicesBean.getDisplayName());
                    } else {
                        actionbar_title.setText(userDevicesBean.getNickName());
                    }
                    break;
                case GET_DETAILS_FAIL:
                    // Also reached on query failures and non-200 query results; nothing on screen
                    // changes.
                    break;
                case OPEN_DOOR:
                    lock_img.setImageResource(R.mipmap.unlock);
                    lock_status.setText("门已开锁");
                    break;
                case CLOSE_DOOR:
                    lock_img.setImageResource(R.mipmap.close_lock);
                    lock_status.setText("门已上锁");
                    break;
                case GET_BATTERYPERCENTAGE:
                    // A battery push has already written the new value into lockBean. The whole
                    // status is re-rendered, including the dialog checks.
                    refreshDeviceStatus(lockBean);
                    break;
                default:
                    break;
            }
            return true;
        }
    });
    /**
     * Remembers the last navigation target passed to checkFilePermission.
     */
    private String boneController;
    /**
     * Both storage permissions are requested together, but checkFilePermission tests only the
     * write permission.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;//文件读写
    private LinearLayout actionbar_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        userDevicesBean = (UserDevicesBean) getIntent().getSerializableExtra("device_info");
        // Without the device_info extra, only the layout is shown. No views are wired and nothing
        // loads.
        if (userDevicesBean == null) {
            return;
        }
        fog = new Fog(this);
        // initview must run before initData, because results from initData reach handler cases
        // that dereference the views found here.
        initview();
        initData();
        initDeviceInfo();

    }

    private void initview() {
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_right = (ImageView)findViewById(com.my.module.home.R.id.actionbar_img);
        actionbar_right.setVisibility(View.VISIBLE);
        actionbar_right.setImageResource(R.mipmap.device_details);
        actionbar_right.setOnClickListener(this);
        battery_img = (ImageView) findViewById(R.id.battery_img);
        lock_img = (ImageView) findViewById(R.id.lock_img);
        no_open_message = (RelativeLayout) findViewById(R.id.no_open_message);
        no_alarm_message = (RelativeLayout) findViewById(R.id.no_alarm_message);
        list_open = (ListView) findViewById(R.id.list_open);
        list_alarm = (ListView) findViewById(R.id.list_alarm);
        lock_user = (LinearLayout) findViewById(R.id.lock_user);
        lock_user.setOnClickListener(this);
        lock_manager = (LinearLayout) findViewById(R.id.lock_manager);
        lock_manager.setOnClickListener(this);
        lock_status = (TextView) findViewById(R.id.lock_status);
        lock_status.setOnClickListener(this);
        relative_open = (RelativeLayout) findViewById(R.id.relative_open);
        relative_open.setOnClickListener(this);
        relative_alarm = (RelativeLayout) findViewById(R.id.relative_alarm);
        relative_alarm.setOnClickListener(this);
        scrollView = findViewById(com.tuya.smart.R.id.scrollView);
        slide_refresh = findViewById(R.id.slide_refresh);
        slide_refresh.setColorSchemeResources(R.color.text_normal_color);
        slide_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Loads run asynchronously, so the spinner is stopped right away rather than when
                // the data arrives.
                initData();
                slide_refresh.setRefreshing(false);
            }
        });

        // Swipe-to-refresh is enabled only while the ScrollView sits at its top. Otherwise,
        // scrolling back up inside the content would start a refresh.
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (slide_refresh != null) {
                        slide_refresh.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }
    }

    /**
     * 设备信息初始化
     */
    private void initDeviceInfo() {
        // onCreate has already returned on a null bean, so in practice this posts
        // GET_DETAILS_SUCCESS, and the title is set on the handler's pass.
        if (BaseUtils.isNotNull(userDevicesBean)) {
            BaseUtils.sendMessage(handler, GET_DETAILS_SUCCESS, "");
        } else {
            BaseUtils.sendMessage(handler, GET_DETAILS_FAIL, "");
        }
    }

    private void initData() {
        // Fresh lists are created here, so a refresh drops the previous records before the new
        // query appends to them.
        activity = LockActivity.this;
        mAliInfoManager = new AliInfoManager();
        lockOpenList = new ArrayList<>();
        lockAlarmList = new ArrayList<>();
        init_pandevice();
        query_message(null, null);
    }

    /**
     * Runs from the handler after panel init reports back, whether init succeeded or failed.
     * getStatus only logs its result.
     */
    private void init_other_device() {
        panelDevice.getStatus(new IPanelCallback() {
            @Override
            public void onComplete(boolean b, Object o) {
                LogUtils.i(TAG, "device_info_status:" + o);
            }
        });
        panelDevice.getProperties(new IPanelCallback() {
            @Override
            public void onComplete(boolean b, Object o) {
                LogUtils.i(TAG, "device_info_Properties:" + o);
                if (o != null) {
                    // The properties result is parsed as a JSON string. Only a code of 200 leads
                    // to a LockBean being built from its "data" object.
                    JSONObject object = JSONObject.parseObject((String) o);
                    if (object.getInteger("code") == 200) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        // lockBean is assigned on the callback thread before the message is
                        // posted, so the handler's render reads the new value.
                        lockBean = JSON.parseObject(String.valueOf(jsonObject), LockBean.class);
                        BaseUtils.sendMessage(handler, GET_DEVICE_STATUS_SUCCESS, String.valueOf(jsonObject));
                    }
                }
            }
        });
        // Unsubscribed again in onDestroy.
        mAliInfoManager.subtopic("/thing/events/get");
        panelDevice.subAllEvents(new IPanelEventCallback() {
            @Override
            public void onNotify(String s, String s1, Object o) {
                // Events are handled only for this lock's iotId; events for other devices are
                // ignored.
                if ((s.equals(userDevicesBean.getIotId()))) {
                    LogUtils.i(TAG, "topic:" + s + "main:" + s1 + "data:" + o);
                    if (s1.equals("/app/down/thing/events")) {
                        JSONObject properties = JSONObject.parseObject((String) o);
                        // An event push signals "opened" only for the DoorOpenNotification
                        // identifier.
                        if (properties.getString("identifier").equals("DoorOpenNotification")) {
                            BaseUtils.sendMessage(handler, OPEN_DOOR, "");
                        }
                    } else if (s1.equals("/app/down/thing/status")) {
                        JSONObject properties = JSONObject.parseObject((String) o);
                        // A status push whose status.value is 3 is shown as locked.
                        if (properties.getJSONObject("status").getInteger("value") == 3) {
                            BaseUtils.sendMessage(handler, CLOSE_DOOR, "");
                        }
                    } else if (s1.equals("/app/down/thing/properties")) {
                        JSONObject value = JSONObject.parseObject((String) o);
                        // The else-if chain gives LockState priority. A push carrying LockState 1
                        // and BatteryPercentage 50 only posts OPEN_DOOR. Battery is applied only
                        // when LockState is absent or has a value other than 0 or 1.
                        JSONObject lockState = value.getJSONObject("items").getJSONObject("LockState");
                        JSONObject battery = value.getJSONObject("items").getJSONObject("BatteryPercentage");
                        if (lockState != null && lockState.getInteger("value") == 1) {
                            BaseUtils.sendMessage(handler, OPEN_DOOR, "");
                        } else if (lockState != null && lockState.getInteger("value") == 0) {
                            BaseUtils.sendMessage(handler, CLOSE_DOOR, "");
                        }else if(battery != null && BaseUtils.isNotNull(battery.getInteger("value"))){
                            LockBean.CommonBean commonBean = new LockBean.CommonBean();
                            commonBean.setValue(value.getJSONObject("items").getJSONObject("BatteryPercentage").getInteger("value"));
                            // A battery push that arrives before the first property read has
                            // produced lockBean is dropped.
                            if (lockBean != null) {
                                lockBean.setBatteryPercentage(commonBean);
                                BaseUtils.sendMessage(handler, GET_BATTERYPERCENTAGE, "");
                            }
                        }
                    }
                }
            }
        }, null);
    }

    /**
     * 设备初始化
     */
    private void init_pandevice() {
        // A new PanelDevice is created on every load and replaces the previous one, which is released first.
        if (panelDevice != null) {
            panelDevice.uninit();
        }
        // The panel device is addressed by the bean's iotId.
        panelDevice = new PanelDevice(userDevicesBean.getIotId());
        //调用初始化接口，初始化成功后，才能调用其余方法。
        panelDevice.init(this, new IPanelCallback() {
            @Override
            public void onComplete(boolean success, Object s) {
                LogUtils.i(TAG, "device_info_init:" + success + s);
                if (!success) {
                    BaseUtils.showShortToast(LockActivity.this, "设备初始化失败");
                }
                // Posted after a failure too, right after the toast, so the follow-up reads and
                // subscriptions are still attempted.
                BaseUtils.sendMessage(handler, INIT_DEVICESUB_COMPILE, "");
            }
        });

    }

    /**
     * 历史消息查询
     */
    private void query_message(String eventType, String messageType) {
        // With a null eventType or messageType, org.json's put removes the key, so the initial
        // load sends neither filter.
        org.json.JSONObject queryInfo = new org.json.JSONObject();
        try {
            queryInfo.put("userId", userid);//  userid  需要从 APP 获取
            queryInfo.put("iotId", userDevicesBean.getIotId());//设备序列号
            queryInfo.put("eventType", eventType);
            queryInfo.put("messageType", messageType);
            queryInfo.put("pageNo", pgnum);// 请求的页号
            queryInfo.put("pageSize", pgsize);// 请求的页记录数
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is encoded with mBase64SecurityAction. clientSign is the MD5 of the encoded
        // text joined with randomkey. The token comes from the "share_data" prefs, defaulting to
        // an empty string.
        String encrypt = mBase64SecurityAction.doAction(queryInfo.toString());
        String clientSign = mMD5Util.encrypt(encrypt + randomkey);
        String sign = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        fog.queryMessage(sign, encrypt, clientSign, new FogCallBack() {
            @Override
            public void onSuccess(int errorCode, String errorMsg) {
                // A code of 200 counts as success. The record array sits two levels deep, under
                // data.data.
                if (errorCode == 200) {
                    JSONArray array;
                    String data = mDateJsonParse.getStringDate(errorMsg, "data");
                    String messageData = mDateJsonParse.getStringDate(data, "data");
                    array = JSONArray.parseArray(messageData);
                    for (int i = 0; i < array.size(); i++) {
                        // Records are sorted by eventType. "info" records go to the unlock list
                        // only when messageType is DoorOpenNotification. "alert" and "error"
                        // records go to the alarm list. Any other type is skipped.
                        if (array.getJSONObject(i).getString("eventType").equals("info")) {
                            if (BaseUtils.isNotNull(array.getJSONObject(i).getString("messageType"))) {
                                if (array.getJSONObject(i).getString("messageType").equals("DoorOpenNotification")) {
                                    OpenDoorMessageBean messageBean = new OpenDoorMessageBean();
                                    messageBean.setMessage_body(array.getJSONObject(i).getString("body"));
                                    messageBean.setMessage_time(array.getJSONObject(i).getString("gmtCreate"));
                                    messageBean.setMessage_icon(array.getJSONObject(i).getJSONObject("extData").getString("icon"));
                                    lockOpenList.add(messageBean);
                                }
                            }
                        } else if (array.getJSONObject(i).getString("eventType").equals("alert") || array.getJSONObject(i).getString("eventType").equals("error")) {
                            OpenDoorMessageBean messageBean = new OpenDoorMessageBean();
                            messageBean.setMessage_body(array.getJSONObject(i).getString("body"));
                            messageBean.setMessage_time(array.getJSONObject(i).getString("gmtCreate"));
                            messageBean.setMessage_icon(array.getJSONObject(i).getJSONObject("extData").getString("icon"));
                            lockAlarmList.add(messageBean);
                        }
                    }
                    // Both sections are refreshed after the loop, so a section with no matches
                    // shows its placeholder.
                    BaseUtils.sendMessage(handler, GET_OPEN_DOOR_SUCCESS, "");
                    BaseUtils.sendMessage(handler, GET_ALARM_SUCCESS, "");
                } else {
                    // A non-200 code goes to GET_DETAILS_FAIL, which leaves the screen unchanged.
                    BaseUtils.sendMessage(handler, GET_DETAILS_FAIL, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LogUtils.i(TAG, "device_message_query_error:" + errorMsg);
                BaseUtils.sendMessage(handler, GET_DETAILS_FAIL, errorMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Three rows share checkFilePermission with different targets. lock_manager and
        // actionbar_img both open DeviceDetailsActivity. text_open swaps the verify dialog's
        // content for the password input.
        switch (v.getId()) {
            case R.id.lock_user:
                checkFilePermission(LockActivity.this,"userListViewController");
                break;
            case R.id.lock_manager:
                toManagerPage();
                break;
            case R.id.relative_alarm:
                checkFilePermission(LockActivity.this,"alert");
                break;
            case R.id.relative_open:
                checkFilePermission(LockActivity.this,"DoorOpenNotification");
                break;
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
            case R.id.text_open:
                toInputDialog();
                break;
            case R.id.text_cancel:
                verifyDialog.dismiss();
                break;
            case R.id.text_cancel_two:
                verifyDialog.dismiss();
                break;
            case com.my.module.home.R.id.actionbar_img:
                toDeviceDetail();
                break;
            default:
                break;
        }
    }

    /**
     * 刷新门锁状态回调
     */
    private void refreshDeviceStatus(LockBean lockBean) {
        // Battery bands are 0-20, 21-40, 41-60 and 61-80, and every other value, negatives
        // included, falls to the last branch. So 20 shows battery_five, 21 shows battery_four and
        // 85 shows battery_one.
        if (BaseUtils.isNotNull(lockBean.getBatteryPercentage())) {
            int percentage = lockBean.getBatteryPercentage().getValue();
            if (percentage>=0&&percentage<=20){
                //电池1格
                battery_img.setImageResource(R.mipmap.battery_five);
            }else if(percentage>20&&percentage<=40){
                //电池2格
                battery_img.setImageResource(R.mipmap.battery_four);
            }else if(percentage>40&&percentage<=60){
                //电池3格
                battery_img.setImageResource(R.mipmap.battery_three);
            }else if(percentage>60&&percentage<=80){
                battery_img.setImageResource(R.mipmap.battery_two);
            }else {
                //电池5格
                battery_img.setImageResource(R.mipmap.battery_one);
            }
        }
        if (BaseUtils.isNotNull(lockBean.getLockState())) {
            // States 0, 2, 4 and any unknown value show the closed icon. States 1, 5 and 6 show
            // the unlocked icon, and 3 shows the lock icon. Only the text differs within a group.
            switch (lockBean.getLockState().getValue()) {
                case 0:// 门锁关闭状态
                    lock_img.setImageResource(R.mipmap.close_lock);
                    lock_status.setText("门已关锁");
                    break;
                case 1:// 门锁开启状态
                    lock_img.setImageResource(R.mipmap.unlock);
                    lock_status.setText("门已开锁");
                    break;
                case 2:// 门锁已上锁状态
                    lock_img.setImageResource(R.mipmap.close_lock);
                    lock_status.setText("门已上锁");
                    break;
                case 3:// 门锁反锁状态
                    lock_img.setImageResource(R.mipmap.lock);
                    lock_status.setText("门内反锁");
                    break;
                case 4:// 解除反锁状态
                    lock_img.setImageResource(R.mipmap.close_lock);
                    lock_status.setText("解除反锁");
                    break;
                case 5:// 门锁常开状态
                    lock_img.setImageResource(R.mipmap.unlock);
                    lock_status.setText("门锁常开");
                    break;
                case 6:
                    lock_img.setImageResource(R.mipmap.unlock);
                    lock_status.setText("解除常开");
                    break;
                default:
                    lock_img.setImageResource(R.mipmap.close_lock);
                    lock_status.setText("门已关锁");
                    break;
            }

        }

        // The verification checks below apply only when getOwned() is "0".
        if (BaseUtils.isNotNull(userDevicesBean) && "0".equals(userDevicesBean.getOwned())) {//只有用户才会显示验证框

            //密码开锁 错误0X01
            //密码不存在0X02
            //密码过期0X03
            //密码未生效(周期/单次)0X04
            //密码错误超过3次，停用10分钟(一次性密码不计) 0X06
            //恢复出厂需要请求鉴权 0X08

            if ("0".equals(flag_Error) && BaseUtils.isNotNull(lockBean.getErrorCode()) && lockBean.getErrorCode().getValue() == 0x06) {
                if (BaseUtils.isNotNull(countTimeDialog) && countTimeDialog.isShowing()) {
                    countTimeDialog.dismiss();
                }
                if (BaseUtils.isNotNull(verifyDialog) && verifyDialog.isShowing()) {
                    verifyDialog.dismiss();
                }
                timer.cancel();
                showWhiteShortToast(LockActivity.this, "验证失败", R.mipmap.fail);
            }
            //判断设备状态 0X00 未申请  0X01申请成功，等待认证  0X02 认证成功 未设置密码  0X03 设置密码成功
            if (BaseUtils.isNotNull(lockBean.getRemoteOpenDoor()) && lockBean.getRemoteOpenDoor().getValue() == 0x02) {
                if (BaseUtils.isNotNull(countTimeDialog) && countTimeDialog.isShowing()) {
                    countTimeDialog.dismiss();
                }
                if (BaseUtils.isNotNull(timer)){
                    timer.cancel();
                }
                if (verifyDialog == null || !verifyDialog.isShowing()) {
                    toVerifyDialog();
                }

            }
            //当前用户类型 0无效值；1,管理员; 2, 激励帐号; 3, 子用户，该帐号仅用于生成管理员密码，不允许用该密码开门; 4,临时用户; 5, 模糊机器人帐号，报警专用; 6, 普通用户
            if ("1".equals(flag_UserType) && lockBean.getUserType().getValue() == 6 && lockBean.getOpenDoor().getValue() == 1) {
                if (BaseUtils.isNotNull(countTimeDialog) && countTimeDialog.isShowing()) {
                    countTimeDialog.dismiss();
                }
                if (BaseUtils.isNotNull(verifyDialog) && verifyDialog.isShowing()) {
                    verifyDialog.dismiss();
                }
                timer.cancel();
                showWhiteShortToast(LockActivity.this, "验证成功", R.mipmap.success);
                initData();
            }

        }
    }

    /**
     * 验证弹框
     */
    private void toVerifyDialog() {
        // A new dialog is built each time, sized to 85% of the display width (a 1080 px display
        // gives 918 px). Touches outside it do not dismiss it.
        verifyDialog = new Dialog(this, R.style.CustomDialogStyle);
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_lock_verify, null);
        text_open = customView.findViewById(R.id.text_open);
        text_cancel = customView.findViewById(R.id.text_cancel);
        text_open.setOnClickListener(this);
        text_cancel.setOnClickListener(this);
        verifyDialog.setContentView(customView);
        Window dialogWindow = verifyDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
        verifyDialog.setCanceledOnTouchOutside(false);
        verifyDialog.show();
    }

    /**
     * 输入弹框
     */
    private void toInputDialog() {
        // Reuses the already-shown verifyDialog by replacing its content view. It is reached only
        // from text_open inside that dialog, so verifyDialog exists by then.
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_lock_input, null);
        edit_password = customView.findViewById(com.tuya.smart.map.R.id.edit_password);
        text_submit = customView.findViewById(R.id.text_submit);
        text_cancel_two = customView.findViewById(R.id.text_cancel_two);
        text_submit.setOnClickListener(this);
        text_cancel_two.setOnClickListener(this);
        verifyDialog.setContentView(customView);
    }

    /**
     * 验证倒计时弹框
     */
    private void toCountTimeDialog() {
        // count_time is assigned here before timer.start(), because the timer's onTick writes to
        // that view.
        countTimeDialog = new Dialog(this, R.style.CustomDialogStyle);
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_lock_count_time, null);
        load_circle = customView.findViewById(R.id.load_circle);
        count_time = customView.findViewById(R.id.count_time);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_animation);
        load_circle.startAnimation(rotate);
        countTimeDialog.setContentView(customView);
        Window dialogWindow = countTimeDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
        countTimeDialog.setCanceledOnTouchOutside(false);
        countTimeDialog.show();
        timer.start();
    }

    /**
     * One shared timer of 61,050 ms ticking each second; cancel and start reuse this same
     * instance. The display is the whole seconds left minus one, so the first tick at about 61,050
     * ms shows "60s" and the last near 1,050 ms shows "0s". The cast applies to
     * millisUntilFinished before the division.
     */
    CountDownTimer timer = new CountDownTimer(61000 + 50, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int second = (int) millisUntilFinished / 1000 - 1;
            count_time.setText(second + "s");
        }

        @Override
        public void onFinish() {
            // Running out of time counts as a failed verification.
            countTimeDialog.dismiss();
            showWhiteShortToast(LockActivity.this, "验证失败", R.mipmap.fail);
        }
    };

    /**
     * Reuses the shared Toast but inflates a fresh icon-and-text layout on every call. The Toast
     * keeps the context it was first built with.
     */
    public static void showWhiteShortToast(Context context, String string, int drawableId){
        //设置白底的toast信息
        if (toast==null) {
            toast = new Toast(context);//防止多次弹出吐司，都是一个吐司
        }
        toast.setDuration(Toast.LENGTH_SHORT);//设置toast显示的时长
        toast.setGravity(Gravity.CENTER, 0,0);//设置toast显示的位置
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_toast,null);
        ImageView imageView = view.findViewById(R.id.toast_img);
        TextView popupView = view.findViewById(R.id.toast_text);
        imageView.setImageResource(drawableId);
        popupView.setText(string);
        toast.setView(view);//用layout创建toast
        toast.show();
    }

    /**
     * 检查文件读写权限
     */
    public void checkFilePermission(Activity activity, String boneController) {
        // The target is stored first. When the write permission is missing, only the request is
        // made and no page opens, because the permission result handler does not navigate; a later
        // tap does.
        this.boneController = boneController;
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE);
        } else {
            Intent intent = new Intent(this, MessageQueryActivity.class);
            intent.putExtra("iotId", userDevicesBean.getIotId());
            // DoorOpenNotification is passed as messageType and alert as eventType.
            // "userListViewController" matches neither, so that page gets only the iotId.
            if (boneController.equals("DoorOpenNotification")){
                intent.putExtra("messageType",boneController);
            }else if (boneController.equals("alert")){
                intent.putExtra("eventType",boneController);
            }
            startActivity(intent);
        }
    }

    /**
     * 文件读写请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // Only a denial shows the hint. An empty result, as when the request is
                // interrupted, shows nothing.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    BaseUtils.showShortToast(LockActivity.this, "您拒绝了授权,导致应用无法正常使用，可以在系统设置中开启读写手机存储权限");
                }
                break;
            default:
                break;
        }

    }

    /**
     * 进入用户管理页
     */
    private void toManagerPage() {
        // Opens the same page with the same extra as toDeviceDetail.
        Intent intent = new Intent(this, DeviceDetailsActivity.class);
        intent.putExtra("device_message", userDevicesBean);
        startActivity(intent);
    }

    /**
     * 进入设备详情页
     */
    private void toDeviceDetail() {
        Intent intent = new Intent(this, DeviceDetailsActivity.class);
        intent.putExtra("device_message", userDevicesBean);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Pending messages are removed first, so queued results do not update views of a destroyed
        // screen. Then the topic is unsubscribed, the panel released, the static handle cleared
        // and the countdown stopped.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        if (mAliInfoManager != null) {
            mAliInfoManager.unsubtopic("/thing/events/get");
        }
        if (panelDevice != null) {
            panelDevice.uninit();
        }
        if (activity == this) {
            activity = null;
        }
        timer.cancel();
    }

    @Override
    public boolean shouldHandle(String s) {
        // Returns false for every topic.
        return false;
    }

    @Override
    public void onCommand(String s, byte[] bytes) {
        try {
            // Parses the payload and reads "params" without using the value. A payload that fails
            // to parse is caught and printed.
            JSONObject jsonPayload = JSON.parseObject(s);
            jsonPayload.getString("params");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean filter(String topic) {
        // Accepts every topic.
        return true;
    }

}
