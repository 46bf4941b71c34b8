/*
 * Lets the user pick weekdays for an alarm plan and returns them as comma-separated English day
 * names. The incoming "period" extra pre-checks boxes; Save builds the string in
 * Sunday-to-Saturday order and returns it with result code
 * LechangeModifyAlarmPlan.GET_WEEK_FINISH.
 */
package com.belderix.sytenia.aep.living.lechange.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;

public class LechangeWeekSelect extends BaseActivity implements View.OnClickListener {

    private CheckBox sunday;
    private CheckBox monday;
    private CheckBox tuesday;
    private CheckBox wednesday;
    private CheckBox thursday;
    private CheckBox friday;
    private CheckBox saturday;
    /**
     * period is the incoming selection; savePeriod is rebuilt from the boxes on every save.
     */
    private String period;
    private String savePeriod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lechange_week_select);

        initview();
        initData();
    }

    private void initview() {
        // The inherited initView runs before any inherited action-bar field is used.
        initView();
        actionbar_right_text.setOnClickListener(this);
        actionbar_right_text.setVisibility(View.VISIBLE);
        actionbar_right_text.setText("保存");
        actionbar_title.setText("星期选择");
        actionbar_back.setOnClickListener(this);

        sunday = findViewById(R.id.sunday);
        monday = findViewById(R.id.monday);
        tuesday = findViewById(R.id.tuesday);
        wednesday = findViewById(R.id.wednesday);
        thursday = findViewById(R.id.thursday);
        friday = findViewById(R.id.friday);
        saturday = findViewById(R.id.saturday);
    }

    private void initData() {
        period = getIntent().getStringExtra("period");
        setChecked();
    }

    private void setChecked(){
        // A null or empty period leaves every box unchecked; matching by substring ignores order
        // and separators, so "Friday,Monday" checks exactly those two.
        if(period != null && period.length() > 0){
            if(period.contains("Sunday")) sunday.setChecked(true);
            if(period.contains("Monday")) monday.setChecked(true);
            if(period.contains("Tuesday")) tuesday.setChecked(true);
            if(period.contains("Wednesday")) wednesday.setChecked(true);
            if(period.contains("Thursday")) thursday.setChecked(true);
            if(period.contains("Friday")) friday.setChecked(true);
            if(period.contains("Saturday")) saturday.setChecked(true);
        }
    }

    private void save(){
        savePeriod = "";
        // Sunday comes first and needs no separator; each later day adds a comma only when the
        // string is already non-empty, e.g. Monday and Wednesday give "Monday,Wednesday".
        if(sunday.isChecked()) savePeriod = savePeriod + "Sunday";
        if(monday.isChecked()){
            if(savePeriod.length() > 0) savePeriod = savePeriod + ",";
            savePeriod = savePeriod + "Monday";
        }
        if(tuesday.isChecked()){
            if(savePeriod.length() > 0) savePeriod = savePeriod + ",";
            savePeriod = savePeriod + "Tuesday";
        }
        if(wednesday.isChecked()){
            if(savePeriod.length() > 0) savePeriod = savePeriod + ",";
            savePeriod = savePeriod + "Wednesday";
        }
        if(thursday.isChecked()){
            if(savePeriod.length() > 0) savePeriod = savePeriod + ",";
            savePeriod = savePeriod + "Thursday";
        }
        if(friday.isChecked()){
            if(savePeriod.length() > 0) savePeriod = savePeriod + ",";
            savePeriod = savePeriod + "Friday";
        }
        if(saturday.isChecked()){
            if(savePeriod.length() > 0) savePeriod = savePeriod + ",";
            savePeriod = savePeriod + "Saturday";
        }
        // With no day checked the screen stays open and no result is set.
        if("".equals(savePeriod)){
            showToast("请选择星期");
            return;
        }
        LogUtils.i(TAG,"save period："+savePeriod);
        Intent intent = new Intent();
        intent.putExtra("period",savePeriod);
        // The caller must check for GET_WEEK_FINISH rather than RESULT_OK.
        this.setResult(LechangeModifyAlarmPlan.GET_WEEK_FINISH,intent);
        finish();
    }

    private void showToast(String info) {
        BaseUtils.showShortToast(this,info);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case com.my.module.home.R.id.actionbar_back:
                // Finishing without setResult gives the caller RESULT_CANCELED and no period.
                finish();
                break;
            case com.my.module.home.R.id.actionbar_right:
                save();
                break;
        }
    }
}
