/*
 * Subclasses SmartRefreshLayout only to expose the footer's no-more-data flag; the three
 * constructors pass straight through to the superclass.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySmartRefreshLayout extends SmartRefreshLayout {

    public MySmartRefreshLayout(Context context) {
        super(context);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the inherited protected field mFooterNoMoreData directly, giving code outside the
     * class read-only access to the footer's no-more-data state.
     */
    public boolean getNoMoreData() {
        return mFooterNoMoreData;
    }
}
