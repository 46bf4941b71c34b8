/*
 * Shows a price with a description, a select-all checkbox and a pay button, inflated from a
 * bundled layout. setPaymentData copies a PaymentData's description and integer amount into the
 * views and keeps the object; a button press sends that stored amount to the PaymentPayListener
 * through paymentSubmit. Checkbox changes pass through setCheckedStatus, which reports to the
 * listener's isCheckAll.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.PaymentData;
import com.sytenia.smarthome.zl_bg_project.interfaces.PaymentPayListener;

/**
 * 价钱支付
 */

public class PaymentPayView extends LinearLayout {
    private Context mContext;
    private CheckBox mCheckBox;
    private TextView mAmountMsg,mAmount;
    private Button mButton;

    /**
     * Starts as a fresh PaymentData, so getAmount has an object to read before setPaymentData is
     * called.
     */
    private PaymentData paymentData = new PaymentData();

    private PaymentPayListener payListener;

    public void setPaymentPayListener(PaymentPayListener payListener) {
        this.payListener = payListener;
    }

    public PaymentPayView(Context context) {
        super(context);
        init(context,null);
    }

    public PaymentPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public PaymentPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_paymentpay, this, true);
        mCheckBox = (CheckBox) view.findViewById(R.id.mCheckBox);
        mAmountMsg = (TextView) view.findViewById(R.id.mAmountMsg);
        mAmount = (TextView) view.findViewById(R.id.mAmount);
        // Shows "￥0" until data arrives.
        setAmount(0);

        mButton = (Button) view.findViewById(R.id.mButton);
        mButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(payListener!=null){
                            // The submitted amount comes from paymentData, not from the text in
                            // mAmount.
                            payListener.paymentSubmit(getAmount());
                        }
                    }
                });


        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // setChecked here receives the state the box already has, and
                        // CompoundButton skips listeners when the state is unchanged, so this does
                        // not recurse.
                        setCheckedStatus(isChecked);
                    }
                });
    }

    /**
     * check status
     * @param isCheckAll 是否选中全部
     */
    private void setCheckedStatus(boolean isCheckAll){
        if(mCheckBox==null)
            return;

        if(isCheckAll){
            mCheckBox.setChecked(true);

            if(payListener!=null){
                payListener.isCheckAll(false);
            }
        }else{
            mCheckBox.setChecked(false);
            if(payListener!=null){
                payListener.isCheckAll(true);
            }
        }
    }

    /**
     * 单次支付
     */
    public void setPaymentData(PaymentData data){
        // Null is ignored, keeping the previous data and display.
        if(data==null)
            return;

        paymentData = data;

        // An empty description leaves the previous one on screen, while the amount is always
        // refreshed.
        if(!TextUtils.isEmpty(data.mAmountMsgStr)){
            setAmountMsg(data.mAmountMsgStr);
        }
        setAmount(data.mAmountStr);
    }

    /**
     * 获取是否check状态
     */
    private boolean getCheckedStatus(){
        // Returns false when the checkbox is missing.
        if(mCheckBox==null)
            return false;

        return mCheckBox.isChecked();
    }

    /**
     * 设置描述
     */
    private void setAmountMsg(String value){
        // Empty text or a missing view leaves the description unchanged.
        if(TextUtils.isEmpty(value))
            return;
        if(mAmountMsg==null)
            return;

        mAmountMsg.setText(value);
    }

    /**
     * 设置金额
     */

    private void setAmount(int value){
        if(mAmount==null)
            return;


        // Formats as the yuan sign plus the integer, e.g. 120 becomes "￥120".
        mAmount.setText("￥"+value);
    }

    /**
     * 获取金额
     */

    private int getAmount(){
        // paymentData starts non-null and setPaymentData never stores null, so this guard only
        // returns 0 if that changes.
        if(paymentData==null)
            return 0;


        return paymentData.mAmountStr;
    }



}
