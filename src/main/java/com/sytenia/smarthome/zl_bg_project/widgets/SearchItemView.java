/*
 * Search box with a leading search icon and a clear button. A text watcher switches between two
 * states: while the field has text the icon is removed and the clear button shown, and when the
 * field empties the icon returns and the button hides. Pressing the keyboard's search action sends
 * the current text to OnSearchListener. The clear button empties the field and notifies the
 * listener, and getSearchViewText gives callers a trimmed read.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

public class SearchItemView extends LinearLayout {

    private EditText searchView;
    private Context mContext;
    private ImageView clearSearchAll;
    private OnSearchListener searchListener;
    /**
     * Loaded during field initialisation, which runs after the superclass constructor and before
     * init, so the icon is ready when the watcher first fires.
     */
    private Drawable drawable = getResources().getDrawable(R.drawable.icon_search);

    public SearchItemView(Context context) {
        super(context);
        init(context, null);
    }

    public SearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_searchitem, this, true);
        searchView = (EditText) view.findViewById(R.id.searchLocation);
        clearSearchAll = (ImageView) view.findViewById(R.id.clearSearchAll);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning true for it suppresses the
                // editor's default handling even when nothing is sent, while other actions return
                // false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String textStr = v.getText().toString();
                    LogPlus.i(" textStr ： " + textStr);
                    // Empty text or a missing listener sends nothing. The keyword is sent
                    // untrimmed, unlike the value from getSearchViewText.
                    if (searchListener != null && !TextUtils.isEmpty(textStr)) {
                        searchListener.onSearchBtnPress(textStr);
                    }
                    return true;
                }
                return false;
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogPlus.i("onTextChanged " + s.toString());
                // Any non-empty content, spaces included, counts as text here.
                if (s.toString().length() > 0) {
                    searchView.setCompoundDrawables(null, null, null, null);
                    clearSearchAll.setVisibility(VISIBLE);
                } else {
                    if (drawable != null) {
                        // setCompoundDrawables uses the drawable's existing bounds, so the icon is
                        // first sized to its minimum width and height.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        searchView.setCompoundDrawables(drawable, null, null, null);
                        // INVISIBLE keeps the button's space in the layout, so the row does not
                        // shift as text comes and goes.
                        clearSearchAll.setVisibility(INVISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clearSearchAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchView != null) {
                    // Emptying the field fires the watcher, which restores the icon and hides this
                    // button before onClearBtnPress runs.
                    searchView.setText("");
                    if (searchListener != null) {
                        searchListener.onClearBtnPress();
                    }
                }
            }
        });
    }

    /**
     * Returns the field text with surrounding whitespace removed, or an empty string when
     * searchView is null.
     */
    public String getSearchViewText() {
        if (searchView != null) {
            return searchView.getText().toString().trim();
        }
        return "";
    }

    public void setOnSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public interface OnSearchListener {
        void onSearchBtnPress(String keyword);

        void onClearBtnPress();
    }
}
