/*
 * Single-line reply input: a text field and a send button inflated from a layout. The button hands
 * the typed text to a registered OnResponseListener and then empties the field. A text watcher
 * shows a toast whenever the content is longer than maxLength, but the text itself is not cut.
 * setResponseListener must be called before the button can deliver anything, and
 * setEditTextFocusable lets the host put the cursor in the field and raise the keyboard.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.utils.BaseUtils;

public class ResponseItem extends LinearLayout {
    private EditText mEditText;
    private Context mContext;
    private OnResponseListener onResponseListener;
    /**
     * The limit is only a warning threshold read in onTextChanged, so a new value applies from the
     * next edit. With 99, typing the 100th character shows the toast, and every further edit shows
     * it again while the text stays longer than 99.
     */
    public int maxLength = 99;

    /**
     * Receives the text exactly as typed, including any leading or trailing spaces.
     */
    public interface OnResponseListener {
        void OnResponse(String content);
    }

    public ResponseItem(Context context) {
        super(context);
        init(context, null);
    }

    public ResponseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ResponseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setResponseListener(OnResponseListener onResponseListener) {
        this.onResponseListener = onResponseListener;
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Attaches the layout directly to this LinearLayout (attachToRoot true), so view is this
        // and both lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_response, this, true);
        mEditText = (EditText) view.findViewById(R.id.mEditText);
        Button mResponseBtn = (Button) view.findViewById(R.id.mResponseBtn);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > maxLength) {
                    BaseUtils.showShortToast(mContext, getResources().getString(R.string.edittext_max));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mResponseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogPlus.i("FriendCicleDetailActivity mEditText: " + mEditText);
                if (mEditText != null) {
                    String textStr = mEditText.getText().toString();
                    LogPlus.i("FriendCicleDetailActivity textStr: " + textStr);
                    // Empty text is dropped without feedback; whitespace-only text is not empty
                    // and is delivered.
                    if (TextUtils.isEmpty(textStr)) {
                        return;
                    }
                    LogPlus.i("FriendCicleDetailActivity onResponseListener: " + onResponseListener);
                    // Without a listener the text stays in the field, because clearEditText runs
                    // only after delivery.
                    if (onResponseListener != null) {
                        LogPlus.i("FriendCicleDetailActivity : " + textStr);
                        onResponseListener.OnResponse(textStr);
                        // Cleared after the callback, so the listener must read the content from
                        // its argument, not from the field.
                        clearEditText();
                    }
                }
            }
        });
    }

    /**
     * Makes the field focusable in both modes before requestFocus, since a view that cannot take
     * focus ignores the request. It then asks the input method, with no flags, to show the
     * keyboard for the field.
     */
    public void setEditTextFocusable() {
        if (mEditText != null) {
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(mEditText, 0);
            }
        }
    }

    public void clearEditText() {
        if (mEditText != null) {
            mEditText.setText("");
        }
    }
}
