/*
 * A visitor booking form that fills a VisitorRequestBody, checks it, and hands it to the
 * presenter. Gender is written to the body as soon as the radio group changes, and visitTime when
 * the time picker returns. The other fields are read from the inputs only when submit is tapped.
 * uploadVisitors checks each field in turn, and the first failing check shows a toast and stops.
 * When every check passes it shows a progress bar and calls the presenter, whose result comes back
 * as an event in onHandleMessage. On success the form opens the booking's detail screen and closes
 * itself.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.body.VisitorRequestBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.VisitorListBooksInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IVisitorsContract;
import com.sytenia.smarthome.zl_bg_project.presenters.VisitorsPresenter;
import com.sytenia.smarthome.zl_bg_project.widgets.MyMidInputItemView;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.my.mymvvm.common.utils.InputMethodUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.RegularUtils;
import library.common.util.TextUtil;

public class VisitorsActivity extends BaseFragmentActivity<VisitorsPresenter> implements IVisitorsContract.IView, OnTimeSelectListener {

    @BindView(R.id.mInputName)
    MyMidInputItemView mInputName;
    @BindView(R.id.mRadioGroupGender)
    RadioGroup mRadioGroupGender;
    @BindView(R.id.mInputPhone)
    MyMidInputItemView mInputPhone;
    @BindView(R.id.mIsDriveCar)
    ImageView mIsDriveCar;
    @BindView(R.id.mCarNumber)
    MyMidInputItemView mCarNumber;
    @BindView(R.id.mVisotirNumber)
    MyMidInputItemView mVisotirNumber;
    @BindView(R.id.mVisotirTime)
    MyMidInputItemView mVisotirTime;
    @BindView(R.id.mSureToVisitor)
    RelativeLayout mSureToVisitor;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    /**
     * Built in initView and kept across the session, so visitTime and gender persist between
     * failed submits.
     */
    VisitorRequestBody requestBody;

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_visitors;
    }

    @Override
    protected void initView() {
        // The default gender matches the starting radio choice until the user changes it.
        requestBody = new VisitorRequestBody();
        requestBody.setVisitorGender(VisitorRequestBody.Gender.Man);
        // notifyDriveCar toggles, so the form starts in the opposite of the drive-car image's
        // selected state from the layout, with the car fields enabled or disabled to match.
        notifyDriveCar();
    }

    @Override
    protected void setListener() {
        if (mTitleBar != null) {
            // The right-hand title text is the recording format string filled with the visitors
            // label, and tapping it opens the booking history.
            mTitleBar.rightText.setText(String.format(getResources().getString(R.string.project_recording) , getResources().getString(R.string.visitors_string)));
            mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VisitorsActivity.this, VisitorsHistoryListActivity.class);
                    startActivity(intent);
                }
            });
        }
        mRadioGroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mRadioMan) {
                    requestBody.setVisitorGender(VisitorRequestBody.Gender.Man);
                }
                if (checkedId == R.id.mRadioWoman) {
                    requestBody.setVisitorGender(VisitorRequestBody.Gender.Woman);
                }
            }
        });
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {
        // The progress bar is hidden before the switch, so every event clears it, whatever the
        // result.
        endLoading(mProgressBar);
        switch (event.actionTag) {
            case "upload_visitors_success"://提交预约信息成功
                // Navigation needs the payload to be a booking record; any other payload only
                // hides the progress bar.
                if (event.data instanceof VisitorListBooksInfo.VisitorBookingsBean.RecordsBean) {
                    VisitorListBooksInfo.VisitorBookingsBean.RecordsBean recordsBean = (VisitorListBooksInfo.VisitorBookingsBean.RecordsBean) event.data;
                    gotoDetail(recordsBean);
                }
                break;
            case "upload_visitors_faild"://提交预约信息失败
                showToast(event);
                break;
            // Unknown tags are surfaced the same way as a failure.
            default:
                showToast(event);
                break;
        }
    }

    @Override
    protected VisitorsPresenter createPresenter() {
        return new VisitorsPresenter();
    }

    @OnClick({R.id.mIsDriveCar, R.id.mSureToVisitor, R.id.mVisotirTime})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mVisotirTime://选择预约时间
                LogPlus.i(" 选择预约时间 ");
                // The keyboard is closed first so it does not cover the picker.
                InputMethodUtils.hideSoftInput(VisitorsActivity.this, this);
                chooseData();
                break;
            case R.id.mSureToVisitor://提交预约信息
                LogPlus.i(" 提交预约信息 ");
                uploadVisitors();
                break;
            case R.id.mIsDriveCar:
                if (mIsDriveCar != null) {
                    notifyDriveCar();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void chooseData() {

        // The picker starts at, and opens on, the current moment, so past dates cannot be chosen.
        // The end date is a fixed calendar day.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);

        int type = 2;
        PickerOptions pickerOptions = new PickerOptions(type);
        pickerOptions.context = mContext;

        pickerOptions.textGravity = Gravity.CENTER_HORIZONTAL;

        pickerOptions.startDate = selectedDate;
        pickerOptions.date = selectedDate;
        pickerOptions.endDate = endDate;
        // The flags show year, month, day, hour and minute but not seconds.
        pickerOptions.type = new boolean[]{true, true, true, true, true, false};
        pickerOptions.label_year = "年";
        pickerOptions.label_month = "月";
        pickerOptions.label_day = "日";
        pickerOptions.label_hours = "时";
        pickerOptions.label_minutes = "分";
        pickerOptions.textContentTitle = "请选择来访时间";
        // The chosen date comes back through onTimeSelect on this activity.
        pickerOptions.timeSelectListener = this;

        TimePickerView timePickerView = new TimePickerView(pickerOptions);
        if (!timePickerView.isShowing()) {
            timePickerView.show();
        } else {
            timePickerView.dismiss();
        }

    }

    @Override
    public void uploadVisitors() {
        // With no presenter the tap does nothing, and no toast is shown.
        if (mPresenter != null) {
            requestBody.visitorName = mInputName.getEditStr();
            requestBody.visitorMobile = mInputPhone.getEditStr();

            // The selected state of the drive-car image is the driving flag; notifyDriveCar keeps
            // it in step with the car fields.
            requestBody.isDriver = mIsDriveCar.isSelected();
            if (requestBody.isDriver) {
                requestBody.plateNumber = mCarNumber.getEditStr();
                // The plate must be non-empty and match RegularUtils' plate rule; this check
                // applies only when driving.
                if (TextUtil.isEmptys(requestBody.plateNumber) || !RegularUtils.isCarnumberNO(requestBody.plateNumber)) {
                    showToast(R.string.error_carnum_input);
                    return;
                }

                String visitortNum = mVisotirNumber.getEditStr();
                if (TextUtil.isEmptys(visitortNum)) {
                    showToast(R.string.error_vistor_input);
                    return;
                }
                // Non-numeric input such as "abc" throws here, and the user sees the same toast as
                // for an empty count.
                try {
                    requestBody.visitorNumber = Integer.parseInt(visitortNum);
                } catch (NumberFormatException e) {
                    showToast(R.string.error_vistor_input);
                    return;
                }

            } else {
                // Without a car, any plate text typed earlier is dropped and the party is counted
                // as one person.
                requestBody.plateNumber = "";
                requestBody.visitorNumber = 1;
            }

            if (TextUtil.isEmptys(requestBody.visitorName)) {
                showToast(R.string.error_name_input);
                return;
            }

            // Zero means no time has been picked, because onTimeSelect is the only place on this
            // screen that sets visitTime.
            if (requestBody.visitTime == 0) {
                showToast(R.string.error_time_input);
                return;
            }

            // The time is compared at millisecond precision, so picking the current minute is
            // usually already past and gets rejected.
            if (requestBody.visitTime <= new Date().getTime()) {
                showToast(R.string.error_thme_input);
                return;
            }

            // The mobile number is checked last, after all the other fields.
            if (!RegularUtils.isMobileSimple(requestBody.visitorMobile)) {
                showToast(R.string.error_phone_input);
                return;
            }

            showLoading(mProgressBar);
            LogPlus.i(" requestBody : " + requestBody.toString());
            mPresenter.uploadVisitors(requestBody);
        }
    }

    @Override
    public void gotoDetail(VisitorListBooksInfo.VisitorBookingsBean.RecordsBean recordsBean) {
        Intent intent = new Intent(this, VisitorsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(VisitorsDetailActivity.VisitorsHistoryListTag, recordsBean);
        intent.putExtras(bundle);
        startNextActivityAutomaticRight(intent);
        finish();
    }

    @Override
    public void notifyDriveCar() {
        if (mIsDriveCar.isSelected()) {
            mIsDriveCar.setSelected(false);
            mCarNumber.setEditEableClose();
            mVisotirNumber.setEditEableClose();
        } else {
            mIsDriveCar.setSelected(true);
            mCarNumber.setEditEableOpen();
            mVisotirNumber.setEditEableOpen();
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String time = getTimes(date);
        requestBody.visitTime = date.getTime();
        mVisotirTime.setTextMiData(time);
    }

    /**
     * Formats with the device's default time zone; for example, 9:05 on the picked day shows as
     * "yyyy-MM-dd 09:05".
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        String format = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }
}
