/*
 * Shows a payment amount with an optional tag and a pay button, inflated from a bundled layout.
 * setPaymentData stores the data object and copies its tag flag and integer amount into the views.
 * A button click only notifies the registered PayServiceListener, whose pay() takes no arguments,
 * so the listener must get the amount elsewhere.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.PayServiceData;

/**
 * 支付
 */

public class PayServiceView extends LinearLayout {
    private Context mContext;
    private TextView mAmountTag,mAmount;
    private Button mButton;

    /**
     * Holds the last object given to setPaymentData; getAmount reads from it.
     */
    private PayServiceData paymentData;

    private PayServiceListener payListener;

    /**
     * Can be set or replaced at any time, because the click handler reads payListener when the
     * button is pressed.
     */
    public void setPayServiceListener(PayServiceListener payListener) {
        this.payListener = payListener;
    }


    public PayServiceView(Context context) {
        super(context);
        init(context,null);
    }

    public PayServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public PayServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }
    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        // attachToRoot is true, so the returned view is this layout and its children are found
        // through it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_payservice, this, true);
        mAmountTag = (TextView) view.findViewById(R.id.mAmountTag);
        mAmount = (TextView) view.findViewById(R.id.mAmount);

        mButton = (Button) view.findViewById(R.id.mButton);
        mButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener registered a click does nothing.
                        if(payListener!=null){
                            payListener.pay();
                        }
                    }
                });
    }


    /**
     * 单次支付
     */
    public void setPaymentData(PayServiceData data){
        // Stores the reference as given, then drives the tag's visibility from mAmountTag and the
        // amount text from mAmountStr.
        paymentData = data;

        setmAmountTag(data.mAmountTag);
        setAmount(data.mAmountStr);

    }

    /**
     * 设置提示语可见性
     */
    private void setmAmountTag(boolean isVisible){
        if(isVisible){
            mAmountTag.setVisibility(VISIBLE);
        }else{
            // GONE also frees the tag's layout space.
            mAmountTag.setVisibility(GONE);
        }
    }

    /**
     * 设置金额
     */

    private void setAmount(int value){
        if(mAmount==null)
            return;


        // Prefixes the yuan sign to the integer, e.g. 25 becomes "￥25".
        mAmount.setText("￥"+value);
    }

    /**
     * 获取金额
     */

    private int getAmount(){
        if(mAmount==null)
            return 0;


        // Returns the stored data's amount, not the text shown in mAmount.
        return paymentData.mAmountStr;
    }



    /**
     *
     * 支付时接口
     */
    public interface PayServiceListener{
        public void pay();
    }


}
