/*
 * Shows one camera channel's motion-detection plans in a list, with a switch that turns motion
 * alarms on or off. `initData` reads the channel UUID, device serial and starting alarm state from
 * the launching Intent. Each resume reloads the plans through `UserDeviceServer`, and the result
 * is posted to `handler`, which refills the list shared with the adapter. A switch tap sends
 * `Business.modifyAlarmStatus` and puts the switch back if the call fails. Tapping a row or the
 * add button opens `LechangeModifyAlarmPlan` with the whole plan list as JSON and the index to
 * edit.
 */
package com.belderix.sytenia.aep.living.lechange.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytenia.smarthome.R;
import com.lechange.demo.business.Business;
import com.lechange.opensdk.api.bean.DeviceAlarmPlan;
import com.belderix.sytenia.aep.living.lechange.view.adapter.LechangeMontionPlanAdapter;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

import library.net.retrofit.util.DateJsonParseStatic;

public class LechangeAlarmSetActivity extends BaseActivity implements View.OnClickListener {

    private Switch alarmSwitch;
    private ListView montion_plan_list;
    /**
     * The same list instance is given to the adapter in `initData`, so it must be changed in place
     * and not reassigned.
     */
    private ArrayList<DeviceAlarmPlan.ResponseData.RulesElement> montionPlanData;
    private String mChannelUUID;
    private String mDeviceCode;
    /**
     * Last alarm state the server confirmed; used to restore the switch after a failed change.
     */
    private boolean mAlarmStates;

    private final static int GET_DEVICE_ALARM_PLAN_SUCCESS = 100;
    private final static int GET_DEVICE_ALARM_PLAN_FAILD = 101;

    private LechangeMontionPlanAdapter lechangeMontionPlanAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // `initview` must run before `initData`, which uses the switch and list views. Listeners
        // are attached last, so the `setChecked` in `initData` runs before any listener exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lechange_alarm_set);
        initview();
        initData();
        setOnlisten();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so edits saved in the modify screen show up on return.
        getMotionPlan();
    }

    private void initview() {
        initView();
        actionbar_right.setImageResource(R.mipmap.add_white);
        actionbar_right.setOnClickListener(this);
        actionbar_right.setVisibility(View.VISIBLE);
        actionbar_title.setText("动检计划");
        actionbar_back.setOnClickListener(this);
        alarmSwitch = findViewById(R.id.btnSwitchMotionAlarm);
        montion_plan_list = findViewById(R.id.montion_plan_list);
    }

    private void initData() {
        mChannelUUID = getIntent().getStringExtra("UUID");
        mDeviceCode = getIntent().getStringExtra("sn");
        // The extra is an int: 1 means on. Any other value, or a missing extra (default 0), means
        // off.
        if(getIntent().getIntExtra("mAlarmStates", 0) == 1){
            mAlarmStates = true;
            alarmSwitch.setChecked(true);
        }else{
            mAlarmStates = false;
            alarmSwitch.setChecked(false);
        }
        montionPlanData = new ArrayList<>();
        lechangeMontionPlanAdapter = new LechangeMontionPlanAdapter(this,montionPlanData);
        montion_plan_list.setAdapter(lechangeMontionPlanAdapter);
    }

    private void setOnlisten() {
        alarmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // `setChecked` calls from code, such as the restore after a failed request, are
                // not pressed, so they return here and send no second request.
                if (!buttonView.isPressed())
                    return;
                show_loaddialog("设置中...");
                setAlarmStatus(isChecked);
            }
        });
        //修改动检计划
        montion_plan_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toMontifyMotionPlan(position);
            }
        });
    }

    private void setAlarmStatus(final boolean alarmstatus){
        Business.getInstance().modifyAlarmStatus(alarmstatus, mChannelUUID, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                dis_miss_loaddialog();
                // A `what` of 0 is success; any other value is shown as the error code.
                // `mAlarmStates` changes only on success.
                if(0 == msg.what){
                    showToast("设置成功");
                    mAlarmStates = alarmstatus;
                }else{
                    // Restores the switch to the last confirmed state. Because the switch is not
                    // pressed, the listener ignores this change.
                    if (mAlarmStates)
                        alarmSwitch.setChecked(true);
                    else
                        alarmSwitch.setChecked(false);
                    showToast("设置失败:"+msg.what);
                }
            }
        },this);
    }
    /**
     * `position` is -1 when the add button calls this. The full list goes over as JSON so the next
     * screen can save the whole plan. The channel index is looked up from the UUID and sent as a
     * string.
     */
    private void toMontifyMotionPlan(int position) {
        Intent intent = new Intent(LechangeAlarmSetActivity.this,LechangeModifyAlarmPlan.class);
        intent.putExtra("planList",new Gson().toJson(montionPlanData));
        intent.putExtra("modifyItemIndex", position);
        intent.putExtra("iotId", mDeviceCode);
        int channelIndex = Business.getInstance().getChannel(mChannelUUID).getIndex();
        intent.putExtra("channelId", String.valueOf(channelIndex));
        startActivity(intent);
    }

    //获取动检计划
    private void getMotionPlan(){
        int channelIndex = Business.getInstance().getChannel(mChannelUUID).getIndex();
        String channelId = String.valueOf(channelIndex);
        show_loaddialog("获取数据中...");
        UserDeviceServer.getInstance().getLechangeMotionPlan(this, mDeviceCode, channelId, new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int status, String data_) {
                LogUtils.i(TAG,"montion plan:"+data_);
                // Takes the "rules" value from the response's "data" object and posts it to
                // `handler`, so the list is changed on the thread that owns that handler.
                Object rules = DateJsonParseStatic.getObject(DateJsonParseStatic.getStringDate(data_, "data"), "rules");
                BaseUtils.sendMessage(handler, GET_DEVICE_ALARM_PLAN_SUCCESS,rules);
            }

            @Override
            public void reqfaild(int status, String msg) {
                BaseUtils.sendMessage(handler,GET_DEVICE_ALARM_PLAN_FAILD,Integer.valueOf(status));
            }
        });
    }
    private void showToast(String tip){
        BaseUtils.showShortToast(this,tip);
    }
    /**
     * Created during field initialisation, so it uses the looper of the thread that builds the
     * activity.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 刷新信息
                case GET_DEVICE_ALARM_PLAN_SUCCESS:
                    dis_miss_loaddialog();
                    Gson gson = new Gson();
                    // `msg.obj` is turned into a string and parsed as a list. If "rules" was null,
                    // the string is "null", Gson returns null, and the current list is left
                    // unchanged.
                    List<DeviceAlarmPlan.ResponseData.RulesElement> planList = gson.fromJson(String.valueOf(msg.obj),new TypeToken<List<DeviceAlarmPlan.ResponseData.RulesElement>>(){}.getType() );
                    if (planList != null) {
                        // Clears and refills in place because the adapter holds this same list.
                        montionPlanData.clear();
                        montionPlanData.addAll(planList);
                        lechangeMontionPlanAdapter.notifyDataSetChanged();
                    }
                    break;
                case GET_DEVICE_ALARM_PLAN_FAILD:
                    dis_miss_loaddialog();
                    // Boxed status from `reqfail`, turned into readable text by `ErrorCodeUtils`.
                    final Integer status = (Integer) msg.obj;
                    showToast("获取动检计划列表失败："+ ErrorCodeUtils.getErrorStrFromdb(status)+"，请稍后重试");
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The action bar ids come from the home module's R class, not this app's.
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
            case com.my.module.home.R.id.actionbar_img:
                toMontifyMotionPlan(-1);
                break;
        }
    }
}
