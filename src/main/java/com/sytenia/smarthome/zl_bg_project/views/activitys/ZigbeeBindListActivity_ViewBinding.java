/*
 * Looks up the activity's recycler view, refresh layout and content container by id and stores
 * them in its fields, then clears those fields on unbind. The one-argument constructor searches
 * from the window's decor view, so the activity's content view must already be set. A missing view
 * or a view of the wrong type makes the lookup throw.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZigbeeBindListActivity_ViewBinding implements Unbinder {
    private ZigbeeBindListActivity target;

    public ZigbeeBindListActivity_ViewBinding(ZigbeeBindListActivity target) {
        // Uses the whole window as the search root, so a view anywhere in the layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ZigbeeBindListActivity_ViewBinding(ZigbeeBindListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ZigbeeBindListActivity target = this.target;
        // Unbinding is allowed only once; a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.mContentView = null;
    }
}
