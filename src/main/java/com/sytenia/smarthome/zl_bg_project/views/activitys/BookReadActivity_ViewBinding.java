package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of a BookReadActivity in a root view and stores them in its fields, hooks the
 * back button and the add-filter image to the activity's onViewClicked, and undoes all of it in
 * unbind. The constructor must run before unbind, and unbind works only once, since a second call
 * finds target already null and throws. The two click-source views are kept in their own fields so
 * unbind can detach their listeners after the activity's fields are cleared.
 */
public class BookReadActivity_ViewBinding implements Unbinder {
    private BookReadActivity target;

    private View view2131296503;
    private View view2131296352;

    /**
     * Uses the window's decor view as the search root, so every id below is resolved across the
     * activity's whole view tree.
     */
    public BookReadActivity_ViewBinding(BookReadActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    /**
     * Each findRequired lookup throws when the id is missing or the view has another class, so a
     * layout change that drops one of these ids breaks construction rather than leaving a null
     * field.
     */
    public BookReadActivity_ViewBinding(final BookReadActivity target, View source) {
        this.target = target;

        target.searchDevice = Utils.findRequiredViewAsType(source, R.id.search_device, "field 'searchDevice'", SearchView.class);
        target.reFilterDevice = Utils.findRequiredViewAsType(source, R.id.re_filter_device, "field 'reFilterDevice'", RelativeLayout.class);
        View view;
        // The back button is fetched as a plain View first so the same reference can be cast into
        // the field and also kept for detaching its listener later.
        view = Utils.findRequiredView(source, R.id.ilop_main_back_btn, "field 'ilopMainBackBtn' and method 'onViewClicked'");
        target.ilopMainBackBtn = Utils.castView(view, R.id.ilop_main_back_btn, "field 'ilopMainBackBtn'", Button.class);
        view2131296503 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
        // onViewClicked; both views share that one handler, which must tell them apart by the view
        // it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_filter, "field 'addFilter' and method 'onViewClicked'");
        target.addFilter = Utils.castView(view, R.id.add_filter, "field 'addFilter'", ImageView.class);
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mAddRecyclerView = Utils.findRequiredViewAsType(source, R.id.mAddRecyclerView, "field 'mAddRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BookReadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind fail at the check
        // above instead of touching a released activity.
        this.target = null;

        target.searchDevice = null;
        target.reFilterDevice = null;
        target.ilopMainBackBtn = null;
        target.addFilter = null;
        target.refreshLayout = null;
        target.mAddRecyclerView = null;

        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;

    }
}
