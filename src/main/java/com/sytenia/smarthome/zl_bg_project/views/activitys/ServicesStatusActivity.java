/*
 * Shows a confirmation for a booked service. It reads a ServicesStatusData object from the
 * launching intent's extras, picks a title and a formatted message by service kind, and writes
 * them to the title bar and the bound TextView. All the work happens in initView, and the text
 * comes only from the intent. The presenter is only created here, and events are ignored.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.ServicesStatusData;
import com.sytenia.smarthome.zl_bg_project.contract.IServicesStatusContract;
import com.sytenia.smarthome.zl_bg_project.presenters.ServicesStatusPresenter;
import com.sytenia.smarthome.zl_bg_project.utils.ServiceUtils;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.DateUtil;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class ServicesStatusActivity extends BaseFragmentActivity<ServicesStatusPresenter> implements IServicesStatusContract.IView {

    /**
     * Extras key under which the caller must put the Serializable ServicesStatusData.
     */
    public static String SERVICESSTATUS = "ServicesStatus";


    /**
     * Both are set in initView. The message stays null when the chosen case lacks a field, and the
     * TextView then keeps its layout text.
     */
    public String mServiceMsgStr, titleStr;

    @BindView(R.id.mServiceMsg)
    TextView mServiceMsg;

    @Override
    protected ServicesStatusPresenter createPresenter() {
        return new ServicesStatusPresenter();
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                ServicesStatusData statusData = (ServicesStatusData) bundle.getSerializable(SERVICESSTATUS);
                LogPlus.i(" statusData : " + statusData.toString());
                // Each kind has its own string resource and arguments. Housekeeping uses the date
                // and service hour. Spacekeeping uses the date, the text ServiceUtils builds from
                // stringList, and the space name. Servicekeeping uses the date, hour and space
                // type.
                switch (statusData.statusEnum) {
                    case Housekeeping:
                        titleStr = getResources().getString(R.string.convenience_service_house);
                        // The message is formatted only when every argument it needs is present,
                        // so no placeholder is filled with null.
                        if (!TextUtils.isEmpty(statusData.serviceHour) && statusData.servicesDate != null)
                            mServiceMsgStr = String.format(getResources().getString(R.string.service_status_msg),
                                    DateUtil.getTimes(statusData.servicesDate), statusData.serviceHour);
                        break;
                    case Spacekeeping:
                        titleStr = getResources().getString(R.string.spacekeeping_title);
                        if (statusData.stringList != null && statusData.servicesDate != null
                                && !TextUtils.isEmpty(statusData.spaceName))
                            mServiceMsgStr = String.format(getResources().getString(R.string.service_status_space_msg),
                                    DateUtil.getTimes(statusData.servicesDate), new ServiceUtils().getTims_tims(mContext, statusData.stringList), statusData.spaceName);
                        break;
                    case Servicekeeping:
                        titleStr = getResources().getString(R.string.servicekeeping_title);
                        if (!TextUtils.isEmpty(statusData.serviceHour) && statusData.servicesDate != null
                                && !TextUtils.isEmpty(statusData.spaceType))
                            mServiceMsgStr = String.format(getResources().getString(R.string.service_status_keep_msg),
                                    DateUtil.getTimes(statusData.servicesDate), statusData.serviceHour, statusData.spaceType);
                        break;
                }
                // If the kind matched none of the three cases, titleStr is still null when it is
                // passed here.
                if (mTitleBar != null) mTitleBar.setTitle(titleStr);
                if (!TextUtils.isEmpty(mServiceMsgStr)) mServiceMsg.setText(mServiceMsgStr);
            }
        }
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }

    @Override
    protected int returnLayoutId() {
        // This layout must contain the mServiceMsg view for the binding to succeed.
        return R.layout.activity_servicesstatus;
    }
}
