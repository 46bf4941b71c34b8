/*
 * Shows one message entry as a title line and a time line. init inflates the layout into this
 * LinearLayout and keeps the two TextViews, and setData copies the strings from a MessageItemData
 * into them.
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
import com.sytenia.smarthome.zl_bg_project.bean.data.MessageItemData;

public class MessageItemView extends LinearLayout {
    private Context mContext;
    private TextView mItemMessage;
    private TextView mItemTime;

    public MessageItemView(Context context) {
        super(context);
        init(context, null);
    }

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MessageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Every constructor ends here; attrs is accepted but never read.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        //初始化控件
        LayoutInflater.from(context).inflate(R.layout.view_messageitem, this, true);
        mItemMessage = (TextView) findViewById(R.id.mTitle);
        mItemTime = (TextView) findViewById(R.id.mData);
    }

    /**
     * Strings are copied as given, with no date formatting. A null record, or an empty field,
     * leaves the matching text as the layout or an earlier call set it.
     */
    public void setData(MessageItemData messageItemData) {
        if (messageItemData != null) {
            if (!TextUtils.isEmpty(messageItemData.mItemMessage))
                mItemMessage.setText(messageItemData.mItemMessage);
            if (!TextUtils.isEmpty(messageItemData.mItemTime))
                mItemTime.setText(messageItemData.mItemTime);
        }
    }


}
