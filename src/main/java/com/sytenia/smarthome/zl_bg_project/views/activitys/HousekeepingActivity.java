/*
 * Collects a housekeeping booking: service type, length and visit time are chosen in pickers or a
 * dialog and written into the on-screen labels, and type and visit time also go into statusData.
 * The address options are filled from TestData. Confirming marks statusData as active and opens
 * ServicesStatusActivity with it as a serializable extra.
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
import com.sytenia.smarthome.zl_bg_project.bean.data.TestData;
import com.sytenia.smarthome.zl_bg_project.contract.IHousekeepingContract;
import com.sytenia.smarthome.zl_bg_project.presenters.HousekeepingPresenter;
import com.sytenia.smarthome.zl_bg_project.utils.ServiceUtils;
import com.sytenia.smarthome.zl_bg_project.widgets.ChooseAdressItemView;
import com.sytenia.smarthome.zl_bg_project.widgets.ChooseTimeDialogFragment;
import com.sytenia.smarthome.zl_bg_project.widgets.MyMidInputItemView;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.DateUtil;

import java.util.Date;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class HousekeepingActivity extends BaseFragmentActivity<HousekeepingPresenter> implements IHousekeepingContract.IView {

    @BindView(R.id.mServiceType)
    MyMidInputItemView mServiceType;
    @BindView(R.id.mSureToVisitor)
    Button mSureToVisitor;
    @BindView(R.id.mServiceChooseTime)
    MyMidInputItemView mServiceChooseTime;
    @BindView(R.id.mChooseAdressItemView)
    ChooseAdressItemView mChooseAdressItemView;
    @BindView(R.id.mChooseTimeLong)
    MyMidInputItemView mChooseTimeLong;

    /**
     * The only state the click handlers share: the type picker and the time dialog write to it,
     * and the confirm button sends it.
     */
    ServicesStatusData statusData;

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_housekeeping;
    }

    @Override
    protected void initView() {
        // Created here so that every picker callback has a record to write to.
        statusData = new ServicesStatusData(ServicesStatusData.ServicesStatus.Housekeeping);
        // 设置地址选择数据
        mChooseAdressItemView.setChooseAdressItem(new TestData().getAddressData());
        // The address view shows the house-service title string.
        String titile = getResources().getString(R.string.convenience_service_house);
        mChooseAdressItemView.setTitle(titile);
    }

    @Override
    protected HousekeepingPresenter createPresenter() {
        return new HousekeepingPresenter();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }

    /**
     * One handler serves five ids, but the address view has no case and falls to default, so
     * tapping it does nothing here.
     */
    @OnClick({R.id.mChooseAdressItemView, R.id.mChooseTimeLong,R.id.mServiceType, R.id.mServiceChooseTime, R.id.mSureToVisitor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mChooseTimeLong:
                // 选择保洁时长
                LogPlus.e(" 服务时长 ");
                chooseTimeLong();
                break;
            case R.id.mServiceType:
                // 选择预约类型
                LogPlus.e(" 选择预约类型 ");
                chooseServiceType();
                break;
            case R.id.mServiceChooseTime:
                // 选择上门时间
                LogPlus.e(" 上门时间 ");
                chooseTime();
                break;
            case R.id.mSureToVisitor:
                // 发送
                statusData.servicesStatus = true;
                Intent intent = new Intent(HousekeepingActivity.this, ServicesStatusActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ServicesStatusActivity.SERVICESSTATUS, statusData);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 服务时长选择
     */
    @Override
    public void chooseTimeLong() {
        // options1 indexes the list passed to setPicker, so both calls to getServiceTimeLong, each
        // on a fresh ServiceUtils, must yield the same order. The first column carries an hours
        // label.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 获取数据源
                mChooseTimeLong.setTextMiData(new ServiceUtils().getServiceTimeLong().get(options1));
            }
        }).setSubmitColor(mContext.getResources().getColor(R.color.black))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.text_green))//取消按钮文字颜色
                .setLabels("小时", "", "")
                .build();
        pvOptions.setPicker(new ServiceUtils().getServiceTimeLong());
        pvOptions.show();
    }

    /**
     * 选择服务类型
     */
    @Override
    public void chooseServiceType() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 获取数据源
                mServiceType.setTextMiData(new ServiceUtils().getServiceType().get(options1));
                // Stores the chosen type text, e.g. picking index 2 stores the third entry of the
                // list.
                statusData.spaceType = (new ServiceUtils().getServiceType().get(options1));
            }
        }).setSubmitColor(mContext.getResources().getColor(R.color.black))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.text_green))//取消按钮文字颜色
                .build();
        pvOptions.setPicker(new ServiceUtils().getServiceType());
        pvOptions.show();
    }

    /**
     * 选择服务时间
     */
    @Override
    public void chooseTime() {
        // The dialog is built for this activity, and its listener writes back into statusData.
        final ChooseTimeDialogFragment dialogFragment = ChooseTimeDialogFragment.newInstance(HousekeepingActivity.this);
        dialogFragment.setOnChooseTimeListener(new ChooseTimeDialogFragment.OnChooseTimeListener() {
            @Override
            public void OnChooseTime(Date data, String time) {
                // Date and hour are stored separately; the label joins DateUtil.getTimes of the
                // date and the hour string with one space.
                statusData.servicesDate = (data);
                statusData.serviceHour = (time);
                mServiceChooseTime.setTextMiData(DateUtil.getTimes(data) + " " + time);
            }
        });
        // Uses the framework fragment manager with the tag "confirmDialog".
        dialogFragment.show(getFragmentManager(), "confirmDialog");
    }
}
