package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.xmunit.widget.ImplMyBridgeMyWebView;

public class ClientProjectDetailsH5Activity_ViewBinding implements Unbinder {
    private ClientProjectDetailsH5Activity target;

    public ClientProjectDetailsH5Activity_ViewBinding(ClientProjectDetailsH5Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All lookups are required and throw on a missing id or a wrong class, so once binding has
     * run, the activity can rely on the web view and the load-state views being set.
     */
    public ClientProjectDetailsH5Activity_ViewBinding(ClientProjectDetailsH5Activity target, View source) {
        this.target = target;

        target.mImplBridgeWebView = Utils.findRequiredViewAsType(source, R.id.mImplBridgeWebView, "field 'mImplBridgeWebView'", ImplMyBridgeMyWebView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        // The title id comes from the home module's R class, as in the activity's annotation,
        // while the other ids come from the app's R class.
        target.actionbar_title = Utils.findRequiredViewAsType(source, com.my.module.home.R.id.actionbar_title, "field 'actionbar_title'", TextView.class);
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ClientProjectDetailsH5Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImplBridgeWebView = null;
        target.mContentView = null;
        target.mProgressBar = null;
        target.actionbar_title = null;
        target.title_bar = null;
    }
}
