/*
 * SwipeRefreshLayout that, on its first layout, takes the first direct ListView child and becomes
 * that list's scroll listener. Each scroll to the end then asks for more data once, until the
 * caller clears the flag.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout that also loads more: when its list is scrolled to the last row (and
 * loading more is enabled and not already running), it calls the OnLoadListener once; the caller
 * ends that with setLoading(false).
 */
public class UpRefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    private ListView mListView;
    private OnLoadListener mOnLoadListener;
    /**
     * Set true just before onLoad is called and cleared only by setLoading(false), so one load
     * runs at a time.
     */
    private boolean isLoading;
    private boolean loadEnable = true;

    public interface OnLoadListener {
        void onLoad();
    }

    public UpRefreshLayout(Context context) {
        super(context);
    }

    public UpRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search runs once; any scroll listener the ListView had before is replaced.
        if (mListView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ListView) {
                    mListView = (ListView) child;
                    mListView.setOnScrollListener(this);
                    break;
                }
            }
        }
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        mOnLoadListener = loadListener;
    }

    public void setLoadEnable(boolean loadEnable) {
        this.loadEnable = loadEnable;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With firstVisibleItem 10, visibleItemCount 5 and totalItemCount 15, 10 + 5 >= 15, so the
        // end is reached; an empty list never counts as the end.
        boolean atBottom = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        // No load starts while a pull-to-refresh is running or after setLoadEnable(false).
        if (atBottom && loadEnable && !isLoading && !isRefreshing() && mOnLoadListener != null) {
            isLoading = true;
            mOnLoadListener.onLoad();
        }
    }
}
