/*
 * TabHost that shows one fragment per tab in a separate container. setup must come before addTab:
 * it supplies the FragmentManager and container id that every tab switch uses. Each switch builds
 * one transaction that hides the last tab's fragment and then adds the new one (created on first
 * use) or shows it; mLastTab tracks which tab that is. While detached no switch is made, and
 * onAttachedToWindow reconciles fragments restored by the FragmentManager with the current tab.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * TabHost whose tabs are fragments: each tab names a fragment class, which is created the first
 * time its tab is shown and then hidden and shown again as the tabs change (the tab fragments
 * keep their views and hear onHiddenChanged), inside the container given to setup(). The main
 * screen reads the tabs back (getmTabs) to reach a tab's fragment.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    /**
     * Tabs in the order they were added; getmTabs hands out this list itself.
     */
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnTabChangeListener mOnTabChangeListener;
    /**
     * The tab whose fragment is currently shown, or null before the first switch.
     */
    private TabInfo mLastTab;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; fragment transactions are only
     * made while it is true.
     */
    private boolean mAttached;

    public static final class TabInfo {
        private final String tag;
        private final Class<?> clss;
        private final Bundle args;
        /**
         * Null until the tab is first shown or a restored fragment with its tag is found.
         */
        private Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }

        public String getTag() {
            return tag;
        }

        public Fragment getFragment() {
            return fragment;
        }
    }

    /**
     * TabHost needs content for every tab; this returns an empty zero-size view because the real
     * content is the fragment in the container.
     */
    static class DummyTabFactory implements TabContentFactory {
        private final Context mContext;

        DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public FragmentTabHost(Context context) {
        super(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrayList<TabInfo> getmTabs() {
        return mTabs;
    }

    /** Builds the tab widget if the layout has none, and sets where the tab fragments go. */
    public void setup(Context context, FragmentManager manager, int containerId) {
        // TabHost.setup looks up the views with ids tabs and tabcontent, so they have to exist
        // before super.setup() runs.
        ensureHierarchy(context);
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        if (getId() == View.NO_ID) {
            setId(containerId);
        }
        // The host listens to itself; an outside listener given to setOnTabChangedListener is kept
        // apart and told after the fragments switch.
        super.setOnTabChangedListener(this);
    }

    private void ensureHierarchy(Context context) {
        if (findViewById(android.R.id.tabs) != null) {
            return;
        }
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        addView(ll, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TabWidget tw = new TabWidget(context);
        tw.setId(android.R.id.tabs);
        tw.setOrientation(TabWidget.HORIZONTAL);
        ll.addView(tw, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));

        FrameLayout fl = new FrameLayout(context);
        fl.setId(android.R.id.tabcontent);
        // The stock content frame gets zero size because fragments go into the container passed to
        // setup.
        ll.addView(fl, new LinearLayout.LayoutParams(0, 0, 0));
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        // Replaces one stored listener, which onTabChanged calls after switching fragments.
        mOnTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new DummyTabFactory(mContext));
        String tag = tabSpec.getTag();
        TabInfo info = new TabInfo(tag, clss, args);
        // When already attached (for instance after the activity was recreated), a fragment with
        // this tag may already exist; it is hidden so only the current tab's fragment stays
        // visible.
        if (mAttached) {
            info.fragment = mFragmentManager.findFragmentByTag(tag);
            if (info.fragment != null && !info.fragment.isHidden()) {
                mFragmentManager.beginTransaction().hide(info.fragment).commitAllowingStateLoss();
            }
        }
        // The TabInfo has to be in mTabs before addTab(tabSpec): adding the first tab makes
        // TabHost select it and call onTabChanged, which looks the tab up in this list.
        mTabs.add(info);
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        if (mFragmentManager == null) {
            return;
        }
        // Visible fragments of other tabs are hidden and the current tab's visible fragment
        // becomes mLastTab; then doTabChanged creates or shows the current tab if needed, all in
        // one transaction.
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        for (TabInfo tab : mTabs) {
            if (tab.fragment == null) {
                tab.fragment = mFragmentManager.findFragmentByTag(tab.tag);
            }
            if (tab.fragment != null && !tab.fragment.isHidden()) {
                if (tab.tag.equals(currentTag)) {
                    mLastTab = tab;
                } else {
                    if (ft == null) {
                        ft = mFragmentManager.beginTransaction();
                    }
                    ft.hide(tab.fragment);
                }
            }
        }
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commitAllowingStateLoss();
            // Runs the transaction at once so the correct fragment is in place before drawing.
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        // While detached no transaction is made; onAttachedToWindow brings the fragments in line
        // later. The outside listener is called either way.
        if (mAttached && mFragmentManager != null) {
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) {
                ft.commitAllowingStateLoss();
            }
        }
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    /**
     * Returns the transaction it was given (possibly null) when the tag is unknown or the tab is
     * already shown; otherwise it returns a transaction with the hide and add or show steps, left
     * for the caller to commit. The loop does not stop at a match, so with duplicate tags the last
     * tab wins. Example: tabs A and B with A shown; choosing B for the first time hides A's
     * fragment, creates B and adds it under tag B; choosing A again hides B and shows A.
     */
    private FragmentTransaction doTabChanged(String tag, FragmentTransaction ft) {
        TabInfo newTab = null;
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tag)) {
                newTab = tab;
            }
        }
        if (newTab == null || mLastTab == newTab) {
            return ft;
        }
        if (ft == null) {
            ft = mFragmentManager.beginTransaction();
        }
        if (mLastTab != null && mLastTab.fragment != null) {
            ft.hide(mLastTab.fragment);
        }
        if (newTab.fragment == null) {
            // The FragmentFactory builds the class from its name, so each tab class needs a
            // constructor it can call; the tab's Bundle becomes its arguments.
            newTab.fragment = mFragmentManager.getFragmentFactory().instantiate(mContext.getClassLoader(), newTab.clss.getName());
            newTab.fragment.setArguments(newTab.args);
            ft.add(mContainerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        mLastTab = newTab;
        return ft;
    }
}
