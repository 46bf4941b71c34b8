/*
 * Butter Knife binding for FeedBackListDetailsActivity. The constructor looks up each annotated
 * view by id in a root view, which defaults to the window's decor view, and writes it into the
 * activity's fields. unbind clears them again and works only once.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class FeedBackListDetailsActivity_ViewBinding implements Unbinder {
  private FeedBackListDetailsActivity target;

  @UiThread
  public FeedBackListDetailsActivity_ViewBinding(FeedBackListDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackListDetailsActivity_ViewBinding(FeedBackListDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has the wrong view type, and the
    // quoted field name goes into that error.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", TextView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.publishTime, "field 'publishTime'", TextView.class);
    target.userContent = Utils.findRequiredViewAsType(source, R.id.userNews, "field 'userContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackListDetailsActivity target = this.target;
    // A second call finds target already null, because the line below clears it, and so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.mUserName = null;
    target.publishTime = null;
    target.userContent = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
  }
}
