/*
 * Binds seven views of SearchTreeForGrantActivity, including its title bar and two RecyclerViews,
 * onto the activity's fields. unbind clears all seven, and only once. Typed lookups throw if a
 * view is missing or its class does not match. mView is looked up without a type, so any View
 * works for that id.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

import library.common.util.TitleBar;

public class SearchTreeForGrantActivity_ViewBinding implements Unbinder {
  private SearchTreeForGrantActivity target;

  public SearchTreeForGrantActivity_ViewBinding(SearchTreeForGrantActivity target) {
    // Uses the window's decor view as the search root, so it works only after the layout has been
    // inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchTreeForGrantActivity_ViewBinding(SearchTreeForGrantActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mChooseRecyclerView = Utils.findRequiredViewAsType(source, R.id.mChooseRecyclerView, "field 'mChooseRecyclerView'", RecyclerView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
    target.mChooseView = Utils.findRequiredViewAsType(source, R.id.mChooseView, "field 'mChooseView'", RelativeLayout.class);
    // No type check here: the field receives whatever view has this id, but a missing id still
    // throws.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mTextView111 = Utils.findRequiredViewAsType(source, R.id.mTextView111, "field 'mTextView111'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchTreeForGrantActivity target = this.target;
    // unbind can succeed only once; this check stops a second call from nulling fields on a target
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mChooseRecyclerView = null;
    target.mContentView = null;
    target.mChooseView = null;
    target.mView = null;
    // All seven fields are set to null, so the activity drops its references to the view tree; any
    // code that runs after unbind sees null.
    target.mTextView111 = null;
  }
}
