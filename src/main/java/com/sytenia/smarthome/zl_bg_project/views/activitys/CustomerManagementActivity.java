/*
 * Lists customers and opens CustomerDtailsActivity for a tapped one. initView attaches
 * CustomerManagementAdapter and fills it through setManagementList, which takes its rows from
 * TestData.getManagementListData(). setListener turns an item click into an Intent carrying the
 * clicked CustomerManagementAdapterData as a Serializable.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.CustomerManagementAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.CustomerManagementAdapterData;
import com.sytenia.smarthome.zl_bg_project.bean.data.TestData;
import com.sytenia.smarthome.zl_bg_project.contract.ICustomerManagementContract;
import com.sytenia.smarthome.zl_bg_project.presenters.CustomerManagementPresenter;

import java.util.List;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class CustomerManagementActivity extends BaseFragmentActivity<CustomerManagementPresenter> implements ICustomerManagementContract.IView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    CustomerManagementAdapter mAdapter;

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_customermanagement;
    }

    @Override
    protected CustomerManagementPresenter createPresenter() {
        return new CustomerManagementPresenter();
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter=new CustomerManagementAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        setManagementList(null);
    }

    @Override
    protected void setListener() {
        // If setListener runs before initView creates the adapter, no click listener is
        // registered.
        if(mAdapter!=null){
            mAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
                @Override
                public void onClick(int position, Object model) {
                    // Null models and models of any other type are ignored, so only
                    // CustomerManagementAdapterData rows navigate.
                    if (model==null)return;
                    if (model instanceof CustomerManagementAdapterData){
                        CustomerManagementAdapterData adapterData=(CustomerManagementAdapterData) model;
                        Intent intent=new Intent(CustomerManagementActivity.this,CustomerDtailsActivity.class);
                        Bundle bundle=new Bundle();
                        // Stored under CustomerDtailsActivity.CUSTOMER_DTAILS_DATA, the key that
                        // activity reads back with getSerializable.
                        bundle.putSerializable(CustomerDtailsActivity.CUSTOMER_DTAILS_DATA,adapterData);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Replaces the adapter's rows with TestData.getManagementListData(). mAdapter must already
     * exist, so this works only after initView has created it.
     */
    public void setManagementList(List<CustomerManagementAdapterData> mList){
         mAdapter.setDataList(new TestData().getManagementListData());
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E baseEvent) {

    }
}
