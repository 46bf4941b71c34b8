/*
 * Lets the user view and edit a do-not-disturb window for messages, made of an on/off switch plus
 * a start and end time. onCreate wires the views, then fetches the current setting from
 * UserDeviceServer. The callback parses it into the DNDEnable, DNDStartTime and DNDEndTime fields
 * and signals the handler, which copies them into the views. Tapping either time opens one shared
 * hour-minute picker, whose target view is chosen by nowpick. Save reads the shown times back,
 * sends them with the switch state, and closes the screen once the server accepts them.
 */
package com.belderix.sytenia.aep.living.page.message;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import library.net.retrofit.util.DateJsonParseStatic;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息设置
 *
 */
public class MessageSetActivity extends BaseActivity implements View.OnClickListener{
    private Switch btnMessageSetDNDEnable;
    private RelativeLayout DNDTimeSetRL;
    private TextView actionbar_right;
    private TextView DNDStartTimeText;
    private TextView DNDEndTimeText;
    /**
     * These hold the window as HH:mm after loading and as HH:mm:ss after save(). An empty string
     * means no usable value was loaded, and the handler then leaves the layout's own text in
     * place.
     */
    private String DNDStartTime = "";
    private String DNDEndTime = "";
    /**
     * Only two things change this: a user press on the switch, or a successful load. setMessageDND
     * sends it as it is.
     */
    private boolean DNDEnable = false;
    /**
     * These are message codes. The server callbacks post them to handler, and each case dismisses
     * the loading dialog shown before its request.
     */
    private static final int GET_DND_SUCCESS = 100;
    private static final int GET_DND_FAILD = 101;
    private static final int SET_DND_SUCCESS = 102;
    private static final int SET_DND_FAILD = 103;
    /**
     * Holds either "timestart" or "timeend". It is set just before the picker is shown, so the
     * selection callback knows which text view to fill.
     */
    private String nowpick;
    private Handler handler = new Handler(new WeakReference<Handler.Callback>(
            new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    switch (msg.what) {
                        case GET_DND_SUCCESS:
                                dis_miss_loaddialog();
                                if(!DNDStartTime.equals("")){
                                    DNDStartTimeText.setText(DNDStartTime);
                                }
                                if(!DNDEndTime.equals("")){
                                    DNDEndTimeText.setText(DNDEndTime);
                                }
                                // The checked-change listener ignores this call because the button
                                // is not pressed, so DNDEnable keeps the value it just got from
                                // the load.
                                btnMessageSetDNDEnable.setChecked(DNDEnable);
                            break;
                        case GET_DND_FAILD:
                            dis_miss_loaddialog();
                            BaseUtils.showShortToast(MessageSetActivity.this, "获取失败：" + (String) msg.obj);
                            break;
                        case SET_DND_SUCCESS:
                            dis_miss_loaddialog();
                            BaseUtils.showShortToast(MessageSetActivity.this,"保存成功");
                            // A successful save closes the screen, while a failed one keeps it
                            // open so the user can try again.
                            finish();
                            break;
                        case SET_DND_FAILD:
                            dis_miss_loaddialog();
                            BaseUtils.showShortToast(MessageSetActivity.this, "保存失败：" + (String) msg.obj);
                            break;
                    }
                    return true;
                }
            }).get());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_set);
        // The views must be looked up before initData starts the request, because the request's
        // result handler writes straight into them.
        initview();
        initData();
    }
    private void initview(){
        actionbar_back =findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_title = findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_back.setOnClickListener(this);
        actionbar_title.setText("消息设置");
        btnMessageSetDNDEnable = findViewById(R.id.btnMessageSetDNDEnable);
        DNDTimeSetRL = findViewById(R.id.DNDTimeSetRL);
        actionbar_right = findViewById(com.my.module.home.R.id.actionbar_right);
        actionbar_right.setVisibility(View.VISIBLE);

        DNDTimeSetRL.setOnClickListener(this);
        actionbar_right.setOnClickListener(this);
        actionbar_right.setText("保存");
        DNDStartTimeText = findViewById(R.id.DNDStartTime);
        DNDEndTimeText = findViewById(R.id.DNDEndTime);
        DNDStartTimeText.setOnClickListener(this);
        DNDEndTimeText.setOnClickListener(this);
        setListener();

    }
    private void setListener(){
        btnMessageSetDNDEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only changes caused by a touch update DNDEnable. A programmatic setChecked, such
                // as the one in the load handler, falls through to return.
                if(buttonView.isPressed()){
                    if(isChecked){
                        DNDEnable = true;
                    }else{
                        DNDEnable = false;
                    }
                }else {
                    return;
                }
            }
        });
    }
    private void initData(){
        getMessageDND();
        // The picker is built after the request starts. It only has to exist before the user taps
        // one of the time texts.
        initTimePicker1();

    }
    private void getMessageDND(){
        show_loaddialog("获取数据中...");
        UserDeviceServer.getInstance().getMessageDND(new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int code, String result) {
                LogUtils.i(TAG,"get DND data:" + result);
                // Reads the nested "data" object, then its enable flag and its start and end
                // strings.
                String data = DateJsonParseStatic.getStringDate(result,"data");
                DNDEnable = DateJsonParseStatic.getBoolean(data,"enable");
                String startTime = DateJsonParseStatic.getStringDate(data,"startTime");
                // The string is cut to its prefix only when BaseUtils.getPosition returns a
                // positive index. Otherwise DNDStartTime keeps its previous value, which is empty
                // on the first load.
                int startTimeIndex = BaseUtils.getPosition(startTime,":",2);
                if(startTimeIndex>0){
                    DNDStartTime = (String) startTime.subSequence(0,startTimeIndex);
                }
                String endTime = DateJsonParseStatic.getStringDate(data,"endTime");
                int endTimeIndex = BaseUtils.getPosition(endTime,":",2);
                if(endTimeIndex>0){
                    DNDEndTime = (String) endTime.subSequence(0,endTimeIndex);
                }
                // This is posted even when neither time parsed, and the handler then skips the
                // empty strings.
                BaseUtils.sendMessage(handler, GET_DND_SUCCESS,"");
            }
            @Override
            public void reqfaild(int code, String msg) {
                // The server code and message are turned into display text here, before the
                // handler shows them in a toast.
                BaseUtils.sendMessage(handler, GET_DND_FAILD, ErrorCodeUtils.getErrorStrFromdb(code, msg));
            }
        });
    }
    private void setMessageDND(){
        show_loaddialog("");
        // The body has the shape {"request":"","params":{"enable":…,"startTime":…,"endTime":…}}. A
        // JSONException only prints its stack trace, and the partly built request is still sent.
        JSONObject request = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            params.put("enable",DNDEnable);
            params.put("startTime",DNDStartTime);
            params.put("endTime",DNDEndTime);
            request.put("request","");
            request.put("params",params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserDeviceServer.getInstance().setMessageDND(request.toString(), new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int code, String result) {
                BaseUtils.sendMessage(handler, SET_DND_SUCCESS,"");
            }
            @Override
            public void reqfaild(int code, String msg) {
                BaseUtils.sendMessage(handler, SET_DND_FAILD, ErrorCodeUtils.getErrorStrFromdb(code, msg));
            }
        });

    }
    private void timestart(){
        nowpick = "timestart";
        pvTime.show();
    }
    private void timeend(){
        nowpick = "timeend";
        pvTime.show();
    }
    private void save(){
        // The views show HH:mm, so seconds are appended: a shown "22:30" is sent as "22:30:00",
        // the same three-part form that the load path trims.
        DNDStartTime = DNDStartTimeText.getText().toString()+":00";
        DNDEndTime = DNDEndTimeText.getText().toString()+":00";
        setMessageDND();
        LogUtils.i(TAG,"save DND data:"+DNDStartTime+ "   end time:" + DNDEndTime);
    }
    /**
     * 时间选中
     */
    private TimePickerView pvTime;
    private void initTimePicker1(){
        // The current date is split into year, month and day by formatting each field with a
        // trailing space. Double.parseDouble ignores that space, so text such as "05 " parses as
        // 5.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy ");
        int getYear = (int) Double.parseDouble(sdf1.format(date));
        sdf1 = new SimpleDateFormat("MM ");
        int getMonth = (int) Double.parseDouble(sdf1.format(date));
        sdf1 = new SimpleDateFormat("dd ");
        int getDay = (int) Double.parseDouble(sdf1.format(date));
        sdf1 = new SimpleDateFormat("HH ");
        double getHour = Double.parseDouble(sdf1.format(date));
        sdf1 = new SimpleDateFormat("mm ");
        double getMinute = Double.parseDouble(sdf1.format(date));
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900,0,1,0,0);//最小范围
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, which is why getMonth-1 is used. The range runs from 1
        // January 1900 at 00:00 up to today at 23:59.
        endDate.set(getYear,getMonth-1,getDay,23,59);//最大范围
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // nowpick is set by timestart or timeend just before pvTime.show(), so exactly one
                // text view gets the formatted time.
                if(nowpick.equals("timestart")){
                    DNDStartTimeText.setText(getTime(date));
                }else if(nowpick.equals("timeend")){
                    DNDEndTimeText.setText(getTime(date));
                }
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(Color.BLACK)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate,endDate)
                .setDecorView(null)
                .build();
    }
    /**
     * Formats the time as 24-hour HH:mm, the form the text views hold and that save() extends with
     * seconds.
     */
    private String getTime(Date date) {
        SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm");
        return sdf3.format(date);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen without saving, and the right action-bar text saves the window.
        switch (v.getId()){
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
            case com.my.module.home.R.id.actionbar_right:
                save();
                break;
            case R.id.DNDStartTime:
                timestart();
                break;
            case R.id.DNDEndTime:
                timeend();
                break;
        }
    }
}
