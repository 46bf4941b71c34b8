/*
 * Lets the user edit, add or delete one motion-detection schedule rule for a camera channel. The
 * full rule list arrives as JSON in the launching intent, together with an index: -1 means a new
 * rule, and any other value selects the rule to edit. Start and end times come from one shared
 * hour-minute picker, and the weekdays come from a separate selection screen; both only update
 * fields and labels. Saving or deleting rewrites the in-memory list and posts the whole list to
 * the server. The reply comes back through a Handler, which closes the screen on success.
 */
package com.belderix.sytenia.aep.living.lechange.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytenia.smarthome.R;
import com.lechange.opensdk.api.bean.DeviceAlarmPlan;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.DateUtils;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.ruffian.library.RTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LechangeModifyAlarmPlan extends BaseActivity implements View.OnClickListener {

    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_week_time;
    private RelativeLayout re_setEndTime;
    private RelativeLayout re_setStartTime;
    private RelativeLayout re_setWeekTime;
    private RTextView alarm_delete;

    private TimePickerView pvTime;

    private String currentStartTime;
    private String currentEndTime;

    private String iotId;
    private String channelId;
    /**
     * Holds "timestart" or "timeend" so the single picker's callback knows which label to fill.
     */
    private String nowPick;

    /**
     * Result code that the weekday selection screen must return for its "period" extra to be read.
     */
    public static final int GET_WEEK_FINISH = 100;
    private Calendar needShowTime;

    private String period;

    /**
     * Position of the edited rule in montionPlanData, or -1 when a new rule is being created.
     */
    private int modifyItemIndex;

    private DeviceAlarmPlan.ResponseData.RulesElement currentRule;

    /**
     * The whole rule list for the channel; every save or delete sends all of it, not just the
     * changed rule.
     */
    private ArrayList<DeviceAlarmPlan.ResponseData.RulesElement> montionPlanData;

    /**
     * Message codes passed from the server callback to the handler.
     */
    public static final int SET_DEVICE_ALARM_PLAN_SUCCESS = 200;
    public static final int SET_DEVICE_ALARM_PLAN_FAILD = 201;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lechange_modify_alarm_plan);
        initview();
        initData();
        initTimePicker();

    }

    private void initview() {
        initView();
        actionbar_right_text.setOnClickListener(this);
        actionbar_right_text.setVisibility(View.VISIBLE);
        actionbar_right_text.setText("保存");
        actionbar_title.setText("动检计划");
        actionbar_back.setOnClickListener(this);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_week_time = findViewById(R.id.tv_week_time);
        re_setEndTime = (RelativeLayout) findViewById(R.id.re_setEndTime);
        re_setEndTime.setOnClickListener(this);
        re_setStartTime = (RelativeLayout) findViewById(R.id.re_setStartTime);
        re_setStartTime.setOnClickListener(this);
        re_setWeekTime = (RelativeLayout) findViewById(R.id.re_setWeekTime);
        re_setWeekTime.setOnClickListener(this);
        alarm_delete = findViewById(R.id.alarm_delete);
        alarm_delete.setOnClickListener(this);
    }

    private void initData() {

        String planListStr = getIntent().getStringExtra("planList");
        iotId = getIntent().getStringExtra("iotId");
        channelId = getIntent().getStringExtra("channelId");
        Gson gson = new Gson();
        // Gson needs a TypeToken here because a generic List type cannot be given as a plain
        // class.
        montionPlanData = gson.fromJson(planListStr, new TypeToken<List<DeviceAlarmPlan.ResponseData.RulesElement>>() {
        }.getType());
        modifyItemIndex = getIntent().getIntExtra("modifyItemIndex", -1);
        // An edit copies the stored rule's period and times into the working fields, which save()
        // later writes back into the same object.
        if (modifyItemIndex != -1) {
            if (modifyItemIndex < montionPlanData.size()) {
                currentRule = montionPlanData.get(modifyItemIndex);
                period = currentRule.period;
                currentStartTime = currentRule.beginTime;
                currentEndTime = currentRule.endTime;
            }
        } else {
            // A new rule starts with an empty period, which save() rejects, and with times
            // covering the whole day.
            currentRule = new DeviceAlarmPlan.ResponseData.RulesElement();
            period = "";
            currentStartTime = "00:00";
            currentEndTime = "23:59";
        }
        setShowView();
    }

    private void setShowView() {
        tv_start_time.setText(cutString(currentStartTime));
        tv_end_time.setText(cutString(currentEndTime));
        tv_week_time.setText(DateUtils.WeekEnToCh(period));
    }

    /**
     * 返回HH:mm 字符串
     */
    private String cutString(String showTimeStr) {
        String result = showTimeStr;
        // Server times look like "HH:mm:ss". For example, "08:30:00" has 8 characters and becomes
        // "08:30", while the picker's "23:59" is left as it is.
        if (showTimeStr.length() > 7) {
            result = showTimeStr.substring(0, 5);
        }
        return result;
    }

    /**
     * Stores a fresh calendar in needShowTime, marks the start field as the target, and opens the
     * shared picker.
     */
    private void setStartTime() {
        nowPick = "timestart";
        needShowTime = Calendar.getInstance();
        needShowTime.set(0, 0, 0, 0, 0);
        pvTime.show();
    }

    private void setEndTime() {
        nowPick = "timeend";
        needShowTime = Calendar.getInstance();
        needShowTime.set(0, 0, 0, 0, 0);
        pvTime.show();
    }

    private void save() {
        // The labels hold "HH:mm", so ":00" is appended to get the server format. For example,
        // "07:05" becomes "07:05:00".
        currentStartTime = tv_start_time.getText().toString() + ":00";
        currentEndTime = tv_end_time.getText().toString() + ":00";
        // Without a weekday selection the rule is not saved and nothing is sent.
        if ("".equals(period)) {
            baseShowToast("请选择重复周期");
            return;
        }
        // The rule is removed before its fields change and then added back, so the updated rule
        // ends up at the end of the list.
        if (modifyItemIndex != -1 && modifyItemIndex < montionPlanData.size()) {
            montionPlanData.remove(currentRule);
            currentRule.beginTime = currentStartTime;
            currentRule.endTime = currentEndTime;
            currentRule.period = period;
            montionPlanData.add(currentRule);
        } else {
            currentRule.beginTime = currentStartTime;
            currentRule.endTime = currentEndTime;
            currentRule.period = period;
            // New rules are sent enabled; edited rules keep their stored enable value.
            currentRule.enable = true;
            montionPlanData.remove(currentRule);
            montionPlanData.add(currentRule);
        }
        sendDataToServer();
        LogUtils.i(TAG, "save data:" + currentStartTime + "  end:" + currentEndTime + " rules:" + period);
    }

    private void sendDataToServer() {

        JSONObject needPostData = new JSONObject();
        JSONObject params = new JSONObject();
        JSONArray plans = new JSONArray();
        Gson gson = new Gson();
        // Each rule is serialised with Gson and then re-parsed into a JSONObject so it can go into
        // the org.json array. A rule that fails to parse is skipped and the rest are still sent.
        for (int i = 0; i < montionPlanData.size(); i++) {
            try {
                String tmpData = gson.toJson(montionPlanData.get(i));
                plans.put(new JSONObject(tmpData));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            params.put("plans", plans);
            params.put("iotId", iotId);
            params.put("channelId", channelId);
            // The body has the form {"request": "", "params": {plans, iotId, channelId}}.
            needPostData.put("request", "");
            needPostData.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        show_loaddialog("操作中...");
        // The callbacks only post messages, so the dialog and toast work happens in the handler.
        UserDeviceServer.getInstance().setLechangeMotionPlan(needPostData, new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int requestCode, String result) {
                BaseUtils.sendMessage(handler, SET_DEVICE_ALARM_PLAN_SUCCESS, "");
            }

            @Override
            public void reqfaild(int requestCode, String result) {
                // The request code goes out as the message object; the handler casts it back to
                // Integer to look up an error text.
                BaseUtils.sendMessage(handler, SET_DEVICE_ALARM_PLAN_FAILD, Integer.valueOf(requestCode));
            }
        });

    }

    private void setWeekTime() {
        Intent day = new Intent(this, LechangeWeekSelect.class);
        day.putExtra("period", period);
        // The current period is passed in so the selection screen can show the existing weekdays.
        startActivityForResult(day, GET_WEEK_FINISH);
    }

    private void comfirDelete() {
        mSweetAlertDialogUtils.choose_dialog_pub(
                "success",
                "删除",
                "确认删除此条动检计划？",
                "确认",
                "取消",
                new SweetAlertDialogCallback() {
                    @Override
                    public void click_cancel() {

                    }

                    @Override
                    public void click_confirm() {
                        deleteAlarm();
                    }
                });
    }

    private void deleteAlarm() {
        // The rule is removed only from the local list; the deletion reaches the device when the
        // shortened list is posted.
        montionPlanData.remove(currentRule);
        sendDataToServer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This compares the result code, not the request code, with GET_WEEK_FINISH, so the
        // weekday screen must finish with that value.
        if (resultCode == GET_WEEK_FINISH) {
            period = data.getExtras().getString("period");
            setShowView();
        }
    }

    private void initTimePicker() {
        Date date = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();   //系统当前时间
        // The patterns carry a trailing space, and Double.parseDouble trims whitespace, so for
        // example "03 " parses to 3.
        int currentY = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int currentM = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        int currentD = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));
        Double currentH = Double.parseDouble(new SimpleDateFormat("HH ").format(date));
        Double currentMi = Double.parseDouble(new SimpleDateFormat("mm ").format(date));
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1, 0, 0);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so a parsed month of 3 becomes index 2. The range ends
        // at 23:59 today.
        endDate.set(currentY, currentM - 1, currentD, 23, 59);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // One picker serves both fields, and nowPick decides which label and which working
                // time receive the selection.
                if ("timestart".equals(nowPick)) {
                    tv_start_time.setText(getTime(date));
                    currentStartTime = tv_start_time.getText().toString();
                } else {
                    if ("timeend".equals(nowPick)) {
                        tv_end_time.setText(getTime(date));
                        currentEndTime = tv_end_time.getText().toString();
                    }
                }
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", " 时", " 分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(Color.BLACK)
                .setDate(needShowTime)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示、
        // Formats only hour and minute. For example, a selection of 7:05 gives "07:05".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }


    @Override
    public void onClick(View v) {
        // Routes the back button, save, delete confirmation and the three settings rows by view
        // id.
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                save();
                break;
            case R.id.alarm_delete:
                comfirDelete();
                break;
            case R.id.re_setEndTime:
                setEndTime();
                break;
            case R.id.re_setStartTime:
                setStartTime();
                break;
            case R.id.re_setWeekTime:
                setWeekTime();
                break;
            default:
                break;
        }

    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the activity's
     * thread, so UI calls in handleMessage run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SET_DEVICE_ALARM_PLAN_SUCCESS:
                    dis_miss_loaddialog();
                    baseShowToast("设置成功");
                    // A successful save or delete closes the screen.
                    finish();
                    break;
                case SET_DEVICE_ALARM_PLAN_FAILD:
                    dis_miss_loaddialog();
                    // msg.obj must be the Integer request code posted by reqfaild, otherwise this
                    // cast fails.
                    int code = (Integer) msg.obj;
                    String errorMessage = ErrorCodeUtils.getErrorStrFromdb(code);
                    // On failure the screen stays open, keeping the user's edits so they can
                    // retry.
                    baseShowToast("设置失败：" + errorMessage + "，请稍后重试");
                    break;
            }
        }
    };


}
