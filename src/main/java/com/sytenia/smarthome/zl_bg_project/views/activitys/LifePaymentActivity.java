/*
 * Shows payable items for one address in a two-column grid, lets the user tick them, sums the
 * selected unpaid costs into the pay bar, and opens the address picker and the payment record
 * list. initView builds the adapter and then calls onRetryClick, which shows the progress bar,
 * sets the address and asks the presenter for the list. The answer comes back as an event in
 * onHandleMessage, which fills the adapter or switches to the error or complete view. Selection
 * changes from the grid or from the pay bar's select-all flow into notifyPaymet, which recomputes
 * the amount from the adapter's chosen items.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.LifePaymentAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.ChooseAdressData;
import com.sytenia.smarthome.zl_bg_project.bean.data.PaymentData;
import com.sytenia.smarthome.zl_bg_project.bean.data.TestData;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetPaymentInfo;
import com.sytenia.smarthome.zl_bg_project.contract.ILifePaymentContract;
import com.sytenia.smarthome.zl_bg_project.interfaces.PaymentPayListener;
import com.sytenia.smarthome.zl_bg_project.presenters.LifePaymentPresenter;
import com.sytenia.smarthome.zl_bg_project.widgets.ChooseAdressItemView;
import com.sytenia.smarthome.zl_bg_project.widgets.PaymentPayView;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.io.Serializable;
import java.util.List;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.DialogUtils;

public class LifePaymentActivity extends BaseFragmentActivity<LifePaymentPresenter> implements ILifePaymentContract.IView {

    @BindView(R.id.mAddressView)
    ChooseAdressItemView mAddressView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPaymentPayView)
    PaymentPayView mPaymentPayView;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mContentView)
    RelativeLayout mContentView;

    /**
     * Created in initView; setListener registers an item listener on it directly, so it must exist
     * by the time setListener runs.
     */
    private LifePaymentAdapter paymentAdapter;

    @Override
    protected void initView() {

        // The right title text becomes the link to the payment record list opened in setListener;
        // the text is set only when mTitleBar is not null.
        if (null != mTitleBar) {
            mTitleBar.rightText.setText(String.format(getResources().getString(R.string.project_recording), getResources().getString(R.string.project_payment_pay)));
        }
        paymentAdapter = new LifePaymentAdapter(mContext);
        // Two payment items per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(paymentAdapter);

        mAddressView.setTitle( getResources().getString(R.string.lifepayment_hello));

        initLoadSerView(mContentView);
        // The first load reuses onRetryClick, so the initial load and a retry follow one path.
        onRetryClick();
    }

    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        // Each attempt resets the address before requesting the list, so an address picked earlier
        // in the picker is replaced on retry.
        showLoading(mProgressBar);
        //        测试用的地址数据

        ChooseAdressData chooseAdressData = new TestData().getAddressData();
        setAddresss(chooseAdressData);

        getPaymentList();
    }

    @Override
    protected void setListener() {

        // The picker's answer returns in onActivityResult under CHOOSEADRESS_REQUESTCODE.
        mAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LifePaymentActivity.this, ChooseAdressActivity.class);
                startActivityForResult(intent, ChooseAdressActivity.CHOOSEADRESS_REQUESTCODE);
            }
        });

        mPaymentPayView.setPaymentPayListener(new PaymentPayListener() {
            @Override
            public void isCheckAll(boolean isAll) {

                // After the select-all or clear-all, notifyPaymet runs with no single item, so it
                // only recomputes the total.
                if (isAll) {
                    // 如果是全选默认全选，点击全部不选
                    paymentAdapter.cleanAllOptionSelected();
                } else {
                    paymentAdapter.setAllOptionSelected();
                }
                notifyPaymet();
            }

            @Override
            public void paymentSubmit(int amount) {

                showToast("缴费金额 ： " + amount);

                DialogUtils.payViewDialog(LifePaymentActivity.this, new DialogUtils.PayViewCallback() {
                    @Override
                    public void wechatPay() {
                        // TODO: 微信支付

                    }

                    @Override
                    public void showAliPay() {
                        // TODO: 支付宝支付

                    }
                });

                // 假装缴费成功
                paySuccess();
            }
        });

        paymentAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object checkBoxItem) {
                // The tapped position is marked selected before the total is recomputed, and the
                // item is passed on so notifyPaymet can undo the selection if the item is already
                // paid.
                paymentAdapter.setOptionSelected(position);
                notifyPaymet(position, checkBoxItem);
            }
        });

        mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LifePaymentActivity.this, LifePaymentListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {
        // Only the success and failure tags change the screen; any other tag just shows the event
        // as a toast.
        switch (event.actionTag) {
            case "lifepayment_success":
                endRefresh();
                if (event.data instanceof GetPaymentInfo) {
                    GetPaymentInfo info = (GetPaymentInfo) event.data;
                    // A null list is treated as a failure and shows the error view, while an empty
                    // list means everything is paid and shows the complete view; only a non-empty
                    // list reaches the adapter.
                    if (null == info.paymentList) {
                        showErrorView();
                        return;
                    }
                    if (info.paymentList.size() == 0) {
                        // 查询数据为 0  表示缴费成功
                        paySuccess();
                        return;
                    }
                    if (null != paymentAdapter) {
                        paymentAdapter.setDataList(info.paymentList);
                    }
                }
                break;
            case "lifepayment_faild":
                showToast(event);
                endRefresh();
                showErrorView();
                break;
            default:
                showToast(event);
                break;
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void notifyPaymet() {
        // With a null item the per-item step is skipped, so position 0 is never used and only the
        // total is recomputed.
        notifyPaymet(0, null);
    }

    /**
     * 刷新数据
     */
    @Override
    public void notifyPaymet(int position, Object checkBoxItem) {

        //        当前位置的Item 刷新状态
        if (null != checkBoxItem && checkBoxItem instanceof GetPaymentInfo.PaymentBean) {
            GetPaymentInfo.PaymentBean paymentBean = (GetPaymentInfo.PaymentBean) checkBoxItem;
            if (paymentBean.isPay) {
                paymentAdapter.setPositionSelectedStatus(position, false);
            }
        }

        //        计算被选中的状态
        List list = paymentAdapter.getChooseListData();
        PaymentData paymentData = new PaymentData();
        // The sum starts from the amount a new PaymentData holds by default.
        double total = paymentData.mAmountStr;
        for (int i = 0; i < list.size(); i++) {
            Object object = list.get(i);
            if (object instanceof GetPaymentInfo.PaymentBean) {
                GetPaymentInfo.PaymentBean paymentBean = (GetPaymentInfo.PaymentBean) object;
                if (paymentBean.isPay) {
                    paymentAdapter.setPositionSelectedStatus(i, false);
                } else {
                    // Paid items add nothing. The running total keeps fractions and is converted
                    // to int once after the loop, so costs of 12.5 and 3.7 give 16.
                    total += paymentBean.costNumber;
                }
            }
        }
        paymentData.mAmountStr = (int) total;
        // The pay bar is given a fresh PaymentData on every recompute, never an updated copy of
        // the old one.
        mPaymentPayView.setPaymentData(paymentData);
    }

    /**
     * 所有的地址Data数据源
     */
    @Override
    public void setAddresss(ChooseAdressData chooseAdressData) {

        // Used both for the test address on load and for the address returned by the picker.
        mAddressView.setChooseAdressItem(chooseAdressData);

    }


    @Override
    public void endRefresh() {
        // The loading view is ended and the success view shown only while mProgressBar is bound,
        // so an event that arrives after unbind changes nothing.
        if (null != mProgressBar) {
            endLoading(mProgressBar);
            showSuccessView();
        }
    }

    /**
     * 支付成功，显示支付成功界面
     */
    @Override
    public void paySuccess() {

        // The complete view replaces the list, and a PaymentData built with 0 clears the pay bar's
        // amount.
        showCompleteView();

        //        重置paymentData-- 支付金额、支付按钮
        mPaymentPayView.setPaymentData(new PaymentData(0));

    }

    @Override
    public void getPaymentList() {
        if (null != mPresenter) {
            // The result is not returned here; it arrives later as an event in onHandleMessage.
            mPresenter.getPaymentList();
        }
    }

    @Override
    protected LifePaymentPresenter createPresenter() {
        return new LifePaymentPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with CHOOSEADRESS_RESULTCODE that carries a ChooseAdressData under
        // "chooseadress_string" changes the address; a cancel, a missing intent or any other extra
        // keeps the current one.
        switch (requestCode) {
            case ChooseAdressActivity.CHOOSEADRESS_REQUESTCODE:
                if (resultCode == ChooseAdressActivity.CHOOSEADRESS_RESULTCODE) {
                    if (null != data) {
                        Serializable serializable = data.getSerializableExtra("chooseadress_string");
                        if (serializable instanceof ChooseAdressData) {
                            LogPlus.i(" onActivityResult : 4444 ");
                            setAddresss((ChooseAdressData) serializable);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected int returnLayoutId() {
        // The layout must contain every id that LifePaymentActivity_ViewBinding requires, or
        // binding throws.
        return R.layout.activity_lifepayment;
    }

}
