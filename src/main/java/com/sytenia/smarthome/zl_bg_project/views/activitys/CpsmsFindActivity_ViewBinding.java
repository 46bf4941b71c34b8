/*
 * Assigns CpsmsFindActivity.mRecyclerView from the source view, which defaults to the window's
 * decor view, and nulls it on unbind. findRequiredViewAsType throws when the id is absent or the
 * view is not a RecyclerView. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class CpsmsFindActivity_ViewBinding implements Unbinder {
  private CpsmsFindActivity target;

  public CpsmsFindActivity_ViewBinding(CpsmsFindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CpsmsFindActivity_ViewBinding(CpsmsFindActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CpsmsFindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
