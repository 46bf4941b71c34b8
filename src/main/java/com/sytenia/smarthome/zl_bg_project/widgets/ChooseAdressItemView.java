/*
 * A compound address row that inflates view_chooseadress into itself and shows a title, an address
 * and a name with phone. Both setters ignore empty input, so a row keeps its previous or
 * layout-default text until complete data arrives.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.ChooseAdressData;

public class ChooseAdressItemView extends LinearLayout {
    private Context mContext;
    private TextView mTextViewTitle;
    private TextView mAddress;
    private TextView mNamePhone;
    public ChooseAdressItemView(Context context) {
        super(context);
        init(context,null);
    }

    public ChooseAdressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public ChooseAdressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }
    private void init(Context context,AttributeSet attrs){
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_chooseadress,this,true);
        mTextViewTitle = view.findViewById(R.id.mTextViewTitle);
        mAddress = view.findViewById(R.id.mAddress);
        mNamePhone = view.findViewById(R.id.mNamePhone);
    }

    public void setTitle(String title) {
        // An empty or null title leaves the current title unchanged.
        if (TextUtils.isEmpty(title)) return;
        mTextViewTitle.setText(title);
    }

    /**
     * The fields change only when address, name and phone are all non-empty. Name "Li" with phone
     * "123" shows "Li  123", joined by two spaces. If the phone is missing, neither the address
     * nor the name line is updated.
     */
    public void setChooseAdressItem(ChooseAdressData mChooseAdressData){
        if (mChooseAdressData != null){
            if (TextUtils.isEmpty(mChooseAdressData.address)) return;
            if (!TextUtils.isEmpty(mChooseAdressData.mName) && !TextUtils.isEmpty(mChooseAdressData.mPhone)){
                mAddress.setText(mChooseAdressData.address);
                mNamePhone.setText(mChooseAdressData.mName + "  " + mChooseAdressData.mPhone);
            }
        }
    }
}
