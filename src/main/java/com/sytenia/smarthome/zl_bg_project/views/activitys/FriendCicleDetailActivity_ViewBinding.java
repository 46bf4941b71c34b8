/*
 * Looks up the four views the detail screen uses by id and stores them in its annotated fields,
 * then clears them again on unbind. findRequiredViewAsType throws when an id is missing or the
 * view has another type, so the layout must contain all four.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.widgets.FriendCicleItemView;
import com.sytenia.smarthome.zl_bg_project.widgets.ResponseItem;

public class FriendCicleDetailActivity_ViewBinding implements Unbinder {
  private FriendCicleDetailActivity target;

  public FriendCicleDetailActivity_ViewBinding(FriendCicleDetailActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public FriendCicleDetailActivity_ViewBinding(FriendCicleDetailActivity target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mFriendCicleItemView = Utils.findRequiredViewAsType(source, R.id.mFriendCicleItemView, "field 'mFriendCicleItemView'", FriendCicleItemView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mResponseItem = Utils.findRequiredViewAsType(source, R.id.mResponseItem, "field 'mResponseItem'", ResponseItem.class);
  }

  @Override
  public void unbind() {
    FriendCicleDetailActivity target = this.target;
    // target is nulled after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mFriendCicleItemView = null;
    target.mLinearLayout = null;
    target.mResponseItem = null;
  }
}
