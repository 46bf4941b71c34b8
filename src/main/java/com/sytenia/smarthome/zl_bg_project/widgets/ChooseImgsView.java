/*
 * A text box with a length warning, paired with a RecyclerView that this class never fills. A
 * watcher on the text field shows a toast whenever the text is longer than maxLength. Callers read
 * the text with getPublicCicleContent, reset it with clearCache, and get the RecyclerView from
 * getRecyclerView so they can attach their own adapter.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.utils.BaseUtils;

public class ChooseImgsView extends LinearLayout {
    private Context mContext;
    private EditText mEditText;
    private RecyclerView recyclerView;
    /**
     * Public so callers can change the limit after construction; the watcher reads the current
     * value on every change.
     */
    public int maxLength = 99;

    public ChooseImgsView(Context context) {
        super(context);
        init(context,null);
    }

    public ChooseImgsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public ChooseImgsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }
    private void init(Context context,AttributeSet attrs){
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_chooseimgs,this,true);
        mEditText = view.findViewById(R.id.mEditText);
        recyclerView = view.findViewById(R.id.mRecyclerView);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is not shortened here. At the default of 99, typing a 100th character
                // shows the toast, and every later change also shows it while the length stays
                // above 99.
                if (s.length() > maxLength){
                    BaseUtils.showShortToast(mContext,getResources().getString(R.string.edittext_max));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns the inflated list with no adapter or layout manager set; the caller must supply both
     * before it shows anything.
     */
    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

    public void setEditTextHint(String hint) {
        // An empty or null hint keeps the layout's hint.
        if (TextUtils.isEmpty(hint)) return;
        mEditText.setHint(hint);
    }

    /**
     * Returns an empty string when the field is missing, so callers never get null.
     */
    public String getPublicCicleContent() {
        if (mEditText == null) return "";
        return mEditText.getText().toString();
    }

    public void clearCache() {
        // Setting empty text fires the watcher with length 0, which is below the limit, so no
        // toast appears.
        if (mEditText != null) mEditText.setText("");
    }
}
