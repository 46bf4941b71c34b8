/*
 * Compound view for one commodity. It shows a title, a data line, a name, a price, a description,
 * a sales volume and an image, plus a button whose press goes to a CommodityViewListener. init
 * inflates the layout and caches each child, and setData then copies fields from a CommodityData
 * onto them. A field is written only when it is non-empty, so a reused view given a partly blank
 * CommodityData keeps its earlier text in the blank parts.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.CommodityData;

import library.common.util.glide.GlideUtil;

/**
 * 商品详细
 */
public class CommodityView extends LinearLayout {

    private Context mContext;

    private TextView mTitle, mData, mCommodityName, mPrice, mCommodityMsg,mSalesVolume;

    private ImageView mImageView;

    private Button mExamine;

    /**
     * Receives button presses; while it is null, presses are ignored.
     */
    private CommodityViewListener paymentSubmit;

    public void setCommodityViewListener(CommodityViewListener submitListener) {
        this.paymentSubmit = submitListener;
    }

    public CommodityView(Context context) {
        super(context);
        init(context, null);
    }

    public CommodityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommodityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates into this view and looks up each child once, so setData can write without further
     * lookups; attrs is not read.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_commodity, this, true);

        mTitle=view.findViewById(R.id.mTitle);
        mData=view.findViewById(R.id.mData);
        mCommodityName=view.findViewById(R.id.mCommodityName);
        mPrice=view.findViewById(R.id.mPrice);
        mCommodityMsg=view.findViewById(R.id.mCommodityMsg);
        mSalesVolume=view.findViewById(R.id.mSalesVolume);
        mImageView=view.findViewById(R.id.mImageView);
        mExamine=view.findViewById(R.id.mExamine);

        mExamine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentSubmit!=null){
                    paymentSubmit.onBtnPress();
                }
            }
        });
    }

    /**
     * A null argument changes nothing. Each text field is set only if non-empty; for example, a
     * price of "" leaves mPrice showing its previous or layout text.
     */
    public void setData(CommodityData data){
        if (data!=null){
            if (!TextUtils.isEmpty(data.title)){
                mTitle.setText(data.title);
            }
            if (!TextUtils.isEmpty(data.data)){
                mData.setText(data.data);
            }
            if (!TextUtils.isEmpty(data.commodityName)){
                mCommodityName.setText(data.commodityName);
            }
            if (!TextUtils.isEmpty(data.price)){
                mPrice.setText(data.price);
            }
            if (!TextUtils.isEmpty(data.commodityMsg)){
                mCommodityMsg.setText(data.commodityMsg);
            }
            if (!TextUtils.isEmpty(data.salesVolume)){
                mSalesVolume.setText(data.salesVolume);
            }
            // The image is loaded through GlideUtil only when imgUrl is non-empty; otherwise the
            // current image stays.
            if (!TextUtils.isEmpty(data.imgUrl)){
                GlideUtil.loadBgImg(mContext,data.imgUrl,mImageView);
            }
        }
    }

    public interface CommodityViewListener {
        void onBtnPress();
    }

}
