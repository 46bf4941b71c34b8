/*
 * Binds six views of a ProjectDetailsFragment layout onto the fragment's fields, and later clears
 * them again. The constructor looks up each id inside the given source view and fails at once if a
 * view is missing or has another type. unbind nulls the same fields and can succeed only once per
 * instance.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class ProjectDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null here means the bindings were already cleared and the fields
   * must not be touched again.
   */
  private ProjectDetailsFragment target;

  public ProjectDetailsFragment_ViewBinding(ProjectDetailsFragment target, View source) {
    this.target = target;

    // source must be the fragment's own inflated root, because each lookup searches only below it.
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.mProjectName, "field 'mProjectName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.mDetails, "field 'mDetails'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRelativeLayoutView = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutView, "field 'mRelativeLayoutView'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProjectDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectName = null;
    target.mRecyclerView = null;
    target.mDetails = null;
    target.mLinearLayout = null;
    target.mRelativeLayoutView = null;
    target.mProgressBar = null;
  }
}
