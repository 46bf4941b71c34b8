/*
 * Binds the five views that CustomerServiceH5Activity declares with @BindView by looking each one
 * up as a required view of the given type, either in the activity's decor view or in a supplied
 * root. unbind nulls the same five fields and forgets the target. A second unbind call throws.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.xmunit.widget.ImplMyBridgeMyWebView;

public class CustomerServiceH5Activity_ViewBinding implements Unbinder {
	private CustomerServiceH5Activity target;

	@UiThread
	public CustomerServiceH5Activity_ViewBinding(CustomerServiceH5Activity target) {
		// The decor view is used as the search root, so all five ids must exist somewhere in the
		// activity's window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CustomerServiceH5Activity_ViewBinding(CustomerServiceH5Activity target, View source) {
		this.target = target;

		target.mImplBridgeWebView = Utils.findRequiredViewAsType(source, R.id.mImplBridgeWebView, "field 'mImplBridgeWebView'", ImplMyBridgeMyWebView.class);
		target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
		// Only this id is resolved from the home module's R, matching the field's @BindView
		// annotation.
		target.actionbar_title = Utils.findRequiredViewAsType(source, com.my.module.home.R.id.actionbar_title, "field 'actionbar_title'", TextView.class);
		target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		CustomerServiceH5Activity target = this.target;
		// The target is cleared before the fields are nulled, so any repeated unbind fails here
		// instead of silently succeeding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mImplBridgeWebView = null;
		target.mContentView = null;
		target.mProgressBar = null;
		target.actionbar_title = null;
		target.title_bar = null;
	}
}
