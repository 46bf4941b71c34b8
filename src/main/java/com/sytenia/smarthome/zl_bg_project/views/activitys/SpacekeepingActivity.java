/*
 * Drives the space-care booking form and gathers the user's choices into one ServicesStatusData. A
 * space-type picker and a date picker write to it directly. The time slots come back from
 * SpacekeepingListActivity, which is started for a result and handled in onActivityResult. The
 * confirm button sends the collected object to ServicesStatusActivity. initView must run before
 * any click is handled, since every handler writes into statusData, which is created there.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.ServicesStatusData;
import com.sytenia.smarthome.zl_bg_project.bean.data.SpacekeepingListData;
import com.sytenia.smarthome.zl_bg_project.bean.data.TestData;
import com.sytenia.smarthome.zl_bg_project.contract.ISpacekeepingContract;
import com.sytenia.smarthome.zl_bg_project.presenters.SpacekeepingPresenter;
import com.sytenia.smarthome.zl_bg_project.utils.ServiceUtils;
import com.sytenia.smarthome.zl_bg_project.widgets.ChooseAdressItemView;
import com.sytenia.smarthome.zl_bg_project.widgets.MyMidInputItemView;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.DateUtil;

import java.io.Serializable;
import java.util.Date;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

/**
 * 概述：空间照管
 */

public class SpacekeepingActivity extends BaseFragmentActivity<SpacekeepingPresenter> implements ISpacekeepingContract.IView {

    @BindView(R.id.mChooseAdressItemView)
    ChooseAdressItemView mChooseAdressItemView;
    @BindView(R.id.mServiceType)
    MyMidInputItemView mServiceType;
    @BindView(R.id.mServiceChooseTime)
    MyMidInputItemView mServiceChooseTime;
    @BindView(R.id.mChooseTimeLong)
    MyMidInputItemView mChooseTimeLong;
    @BindView(R.id.mSureToVisitor)
    Button mSureToVisitor;

    /**
     * Booking state shared by the click handlers, both pickers and onActivityResult; fields the
     * user never chose are sent as ServicesStatusData leaves them.
     */
    ServicesStatusData statusData;

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_spacekeeping;
    }

    @Override
    protected void initView() {
        // The Spacekeeping status tags this booking with its service kind for the status screen.
        statusData=new ServicesStatusData(ServicesStatusData.ServicesStatus.Spacekeeping);
        //选择地址的初始化
        mChooseAdressItemView.setChooseAdressItem(new TestData().getAddressData());

        // The address item's title comes from resources, after its address list is set from
        // TestData.
        String str = getResources().getString(R.string.spacekeeping_title);
        mChooseAdressItemView.setTitle(str);
    }

    @OnClick({R.id.mChooseAdressItemView, R.id.mServiceType, R.id.mServiceChooseTime, R.id.mChooseTimeLong, R.id.mSureToVisitor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mServiceType://空间类型
                LogPlus.e(" 空间类型 ");
                chooseServiceType();
                break;
            case R.id.mServiceChooseTime://预约的日期
                LogPlus.e(" 预约的日期 ");
                chooseTime();
                break;
            case R.id.mChooseTimeLong://预约的时间段
                LogPlus.e(" 预约的时间段 ");
                chooseTimeLong();
                break;
            case R.id.mSureToVisitor://预约确认
                // The flag is set just before the object is put in the Bundle, so the status
                // screen receives it as true; the extra carries the state as it is at this moment.
                statusData.servicesStatus=true;
                Intent intent2=new Intent(this,ServicesStatusActivity.class);
                Bundle b2=new Bundle();
                b2.putSerializable(ServicesStatusActivity.SERVICESSTATUS,statusData);
                intent2.putExtras(b2);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected SpacekeepingPresenter createPresenter() {
        return new SpacekeepingPresenter();
    }

    @Override
    public void chooseServiceType() {
        // options1 is the index the user picked; the same index is read from a fresh
        // getSpaceType() list, so display and lookup rely on that list coming back in the same
        // order each call.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mServiceType.setTextMiData(new ServiceUtils().getSpaceType().get(options1));
                statusData.spaceType=new ServiceUtils().getSpaceType().get(options1);
            }
        }).setSubmitColor(mContext.getResources().getColor(R.color.black))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.text_green))//取消按钮文字颜色
                .build();
        // Only the first column is filled, so options2 and options3 in the callback carry nothing
        // of use here.
        optionsPickerView.setPicker(new ServiceUtils().getSpaceType());
        optionsPickerView.show();
    }

    @Override
    public void chooseTime() {
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label shown comes from getDateStringList but the stored value from
                // getDateList at the same index. For example, picking row 2 shows the third string
                // and stores the third date, so the two lists must stay aligned.
                mServiceChooseTime.setTextMiData(new DateUtil().getDateStringList().get(options1));
                statusData.servicesDate=new DateUtil().getDateList().get(options1);
            }
        }).setSubmitColor(mContext.getResources().getColor(R.color.black))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.text_green))//取消按钮文字颜色
                .build();
        optionsPickerView.setPicker(new DateUtil().getDateStringList());
        optionsPickerView.show();
    }

    @Override
    public void chooseTimeLong() {
        Intent spaceKeepingIntent = new Intent(this, SpacekeepingListActivity.class);
        // The constant passed as the request code here (53) is the one onActivityResult checks
        // against requestCode.
        startActivityForResult(spaceKeepingIntent,SpacekeepingListActivity.SPACE_KEEPING_LIST_SELECT_RESULT_CODE);
    }

    /**
     * No events are handled; the override only satisfies the base class.
     */
    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogPlus.i(" onActivityResult : 111" + " resultCode: " + resultCode + " requestCode: " + requestCode);
        // Only the time-slot screen's reply is processed. A null Intent, for example after the
        // user backs out, falls through with no change.
        if (requestCode == SpacekeepingListActivity.SPACE_KEEPING_LIST_SELECT_RESULT_CODE) {
            LogPlus.i(" onActivityResult : 222" + " data : " + data);
            if (data != null){
                // The list screen replies with its SPACE_KEEPING_LIST_SELECT_REQUEST_CODE (54) as
                // the result code, so a cancelled or default result is ignored.
                if (resultCode == SpacekeepingListActivity.SPACE_KEEPING_LIST_SELECT_REQUEST_CODE){
                    LogPlus.i(" onActivityResult : 3333 "  );
                    Serializable serializableExtra = data.getSerializableExtra(SpacekeepingListActivity.SPACE_KEEPING_LIST_SELECT_REQUEST_EXTRA);
                    // The instanceof check also covers a missing extra, because null fails it.
                    if (serializableExtra instanceof SpacekeepingListData){
                        LogPlus.i(" onActivityResult : 4444 "  );
                        SpacekeepingListData spacekeepingListData = (SpacekeepingListData) serializableExtra;
                        // Turns the chosen slot list into the one display string shown on the
                        // time-length row.
                        String strings = new ServiceUtils().getTims_tims(mContext, spacekeepingListData.spaceChooseList);
                        mChooseTimeLong.setTextMiData(strings);
                        statusData.price=spacekeepingListData.spacePrice;
                        // The hour count is the number of chosen slots. For example, three slots
                        // become "3", which assumes each slot is one hour.
                        statusData.serviceHour=String.valueOf(spacekeepingListData.spaceChooseList.size());
                        // Keeps the list received from the result rather than building a new one.
                        statusData.stringList=spacekeepingListData.spaceChooseList;
                        statusData.spaceName=spacekeepingListData.spaceName;
                    }
                }
            }
        }
    }
}
