/*
 * Drives the service booking form. The user picks a service type from an options picker and a
 * visit date and hour from a dialog, and each choice is both shown in its row and written into the
 * shared statusData. Pressing the confirm button passes statusData, as it stands, to
 * ServicesPayActivity under the SERVICESSTATUS key. Address choices come from TestData, and no
 * presenter events are handled.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.ServicesStatusData;
import com.sytenia.smarthome.zl_bg_project.bean.data.TestData;
import com.sytenia.smarthome.zl_bg_project.contract.IServicekeepingContract;
import com.sytenia.smarthome.zl_bg_project.presenters.ServicekeepingPresenter;
import com.sytenia.smarthome.zl_bg_project.utils.ServiceUtils;
import com.sytenia.smarthome.zl_bg_project.widgets.ChooseAdressItemView;
import com.sytenia.smarthome.zl_bg_project.widgets.ChooseTimeDialogFragment;
import com.sytenia.smarthome.zl_bg_project.widgets.MyMidInputItemView;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.DateUtil;

import java.util.Date;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class ServicekeepingActivity extends BaseFragmentActivity<ServicekeepingPresenter> implements IServicekeepingContract.IView {

    @BindView(R.id.mChooseAdressItemView)
    ChooseAdressItemView mChooseAdressItemView;
    @BindView(R.id.mServiceType)
    MyMidInputItemView mServiceType;
    @BindView(R.id.mServiceChooseTime)
    MyMidInputItemView mServiceChooseTime;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mSureToVisitor)
    Button mSureToVisitor;


    /**
     * Built fresh in initView with the Servicekeeping status, so each opening of the screen starts
     * with no type or time chosen; the pickers then fill it in place.
     */
    ServicesStatusData statusData;//预约上门状态数据

    @Override
    protected void initView() {
         statusData = new ServicesStatusData(ServicesStatusData.ServicesStatus.Servicekeeping);

        mChooseAdressItemView.setChooseAdressItem(new TestData().getAddressData());

        String name = getResources().getString(R.string.servicekeeping_title);
        mChooseAdressItemView.setTitle(name);
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_servicekeeping;
    }

    @Override
    protected ServicekeepingPresenter createPresenter() {
        return new ServicekeepingPresenter();
    }


    /**
     * mChooseAdressItemView is routed to this handler but has no case below, so taps on it do
     * nothing here.
     */
    @OnClick({R.id.mChooseAdressItemView, R.id.mServiceType, R.id.mServiceChooseTime, R.id.mSureToVisitor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mServiceType://预约类型
                LogPlus.e( " 预约类型 ");
                chooseServiceType();
                break;
            case R.id.mServiceChooseTime:
                LogPlus.e( " 上门时间 ");
                chooseTime();
                break;
            case R.id.mSureToVisitor://确定上门
                // Sent even if type or time were never chosen, so the pay screen can receive a
                // null spaceType or servicesDate.
                startActivity(new Intent(this,ServicesPayActivity.class).putExtra(ServicesStatusActivity.SERVICESSTATUS, statusData));
                break;
        }
    }


    /**
     * 预约类型
     */
    @Override
    public void chooseServiceType() {
        //条件选择器
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picked row index options1 is looked up in getServiceType(), and the same
                // value is both shown and stored in statusData.spaceType.
                mServiceType.setTextMiData(new ServiceUtils().getServiceType().get(options1));

                statusData.spaceType = new ServiceUtils().getServiceType().get(options1);

            }
        })
                .setSubmitColor(mContext.getResources().getColor(R.color.black))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.text_green))//取消按钮文字颜色
                .build();
        pickerView.setPicker(new ServiceUtils().getServiceKeepType());
        pickerView.show();                                //调用显示
    }

    /**
     * 选择上门时间
     */
    @Override
    public void chooseTime() {

        ChooseTimeDialogFragment fragment = ChooseTimeDialogFragment.newInstance(this);
        fragment.setOnChooseTimeListener(new ChooseTimeDialogFragment.OnChooseTimeListener() {
            @Override
            public void OnChooseTime(Date servicesDate, String servicesTime) {

                // Date and hour are kept apart in statusData and joined only for display, as
                // DateUtil.getTimes(date), a space, then the hour string.
                statusData.servicesDate = servicesDate;
                statusData.serviceHour = servicesTime;

                mServiceChooseTime.setTextMiData(DateUtil.getTimes(servicesDate)+" "+servicesTime);
            }
        });
        // Shown through the platform fragment manager from getFragmentManager(), under the tag
        // "confirmDialog".
        fragment.show(getFragmentManager(), "confirmDialog");

    }


}
