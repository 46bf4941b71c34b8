/*
 * Shows one customer's header (avatar, name and phone) from a CustomerManagementAdapterData passed
 * in the Intent, above a list of detail rows. initView sets up the list, then reads the
 * Serializable under CUSTOMER_DTAILS_DATA and forwards it only when it has that type.
 * setCustomerDtailsData is also this screen's view-contract entry point for filling the screen.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.CustomerDtailsAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.CustomerManagementAdapterData;
import com.sytenia.smarthome.zl_bg_project.bean.data.TestData;
import com.sytenia.smarthome.zl_bg_project.contract.ICustomerDtailsContract;
import com.sytenia.smarthome.zl_bg_project.presenters.CustomerDtailsPresenter;

import java.io.Serializable;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.glide.GlideUtil;

public class CustomerDtailsActivity extends BaseFragmentActivity<CustomerDtailsPresenter> implements ICustomerDtailsContract.IView {

    @BindView(R.id.mHeardView)
    ImageView mHeardView;

    @BindView(R.id.mCustomerName)
    TextView mCustomerName;

    @BindView(R.id.mCustomerPhone)
    TextView mCustomerPhone;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Extras key under which CustomerManagementActivity puts the tapped entry.
     */
    public static String CUSTOMER_DTAILS_DATA="customerdtailsdata";

    CustomerDtailsAdapter dtailsAdapter;

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_customerdtails;
    }

    @Override
    protected CustomerDtailsPresenter createPresenter() {
        return new CustomerDtailsPresenter();
    }

    @Override
    protected void initView() {
        dtailsAdapter=new CustomerDtailsAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(dtailsAdapter);

        if (getIntent()!=null){
            Serializable serializable =getIntent().getExtras().getSerializable(CUSTOMER_DTAILS_DATA);
            // A value of any other type, or a missing value, leaves both the header and the list
            // untouched.
            if (serializable instanceof CustomerManagementAdapterData){
                setCustomerDtailsData((CustomerManagementAdapterData) serializable);
            }
        }

    }

    @Override
    public void setCustomerDtailsData(CustomerManagementAdapterData data) {
        // Null data returns before the list is filled, so the list stays empty.
        if (data==null)return;
        //初始化顶部资料
        if (!TextUtils.isEmpty(data.mManagementUrl))
            GlideUtil.loadCircleImg(mContext,data.mManagementUrl,mHeardView);
        // Each text field is set only when its value is non-empty, so empty values keep the
        // layout's content. The avatar is loaded as a circle through GlideUtil. The list rows come
        // from TestData.getCustomerDtails(), not from data.
        if (!TextUtils.isEmpty(data.mManagementName))
            mCustomerName.setText(data.mManagementName);
        if (!TextUtils.isEmpty(data.mManagementPhone))
            mCustomerPhone.setText(data.mManagementPhone);

        //初始化列表
        dtailsAdapter.setDataList(new TestData().getCustomerDtails());
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E baseEvent) {

    }
}
