/*
 * Shows the booked service's type and time, taken from the ServicesStatusData that the booking
 * form sends, above a list of pay items from TestData and a payment view. The payment view is
 * given a fixed PayServiceData, and no presenter events are handled.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.ServicesPayAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.PayServiceData;
import com.sytenia.smarthome.zl_bg_project.bean.data.ServicesPaySerializableData;
import com.sytenia.smarthome.zl_bg_project.bean.data.ServicesStatusData;
import com.sytenia.smarthome.zl_bg_project.bean.data.TestData;
import com.sytenia.smarthome.zl_bg_project.contract.IServicesPayContract;
import com.sytenia.smarthome.zl_bg_project.presenters.ServicesPayPresenter;
import com.sytenia.smarthome.zl_bg_project.widgets.MyMidInputItemView;
import com.sytenia.smarthome.zl_bg_project.widgets.PayServiceView;
import com.belderix.sytenia.aep.living.utils.DateUtil;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

/**
 * 上门服务支付
 */
public class ServicesPayActivity extends BaseFragmentActivity<ServicesPayPresenter> implements IServicesPayContract.IView {

    @BindView(R.id.mServiceType)
    MyMidInputItemView mServiceType;
    @BindView(R.id.mServiceTime)
    MyMidInputItemView mServiceTime;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPayServiceView)
    PayServiceView mPayServiceView;

    /**
     * Filled once in initView from TestData's pay list; no network load is made.
     */
    ServicesPayAdapter payAdapter;

    ServicesPaySerializableData servicesPayData;


    @Override
    protected void initView() {
        // Type and time are the ones chosen on the booking form, sent under SERVICESSTATUS; one
        // not chosen stays blank.
        ServicesStatusData statusData = (ServicesStatusData) getIntent().getSerializableExtra(ServicesStatusActivity.SERVICESSTATUS);
        mServiceType.setTextMiData(statusData.spaceType);
        // Only the date decides whether the time row is filled; the hour string is appended after
        // a space and is not checked on its own.
        if (statusData.servicesDate != null)
            mServiceTime.setTextMiData(DateUtil.getTimes(statusData.servicesDate)+" "+statusData.serviceHour);

        payAdapter =new ServicesPayAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(payAdapter);//设置适配器

        payAdapter.setDataList(new TestData().getServicesPayList());

    }

    @Override
    protected void setListener() {
        // The payment view gets its data before its listener, both from constant values set here
        // rather than from the intent.
        mPayServiceView.setPaymentData(new PayServiceData(true,350));
        mPayServiceView.setPayServiceListener(new PayServiceView.PayServiceListener() {
            @Override
            public void pay() {

            }
        });
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_servicespay;
    }

    @Override
    protected ServicesPayPresenter createPresenter() {
        return new ServicesPayPresenter();
    }
}
