/*
 * Binds four views of PublishCicleActivity onto its fields, and nulls them on unbind. Each lookup
 * throws if the id is missing or the view has another type, so the layout must contain all four.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.widgets.ChooseImgsView;
import com.sytenia.smarthome.zl_bg_project.widgets.MyItemView;

public class PublishCicleActivity_ViewBinding implements Unbinder {
  private PublishCicleActivity target;

  public PublishCicleActivity_ViewBinding(PublishCicleActivity target) {
    // Searches the activity window's decor view, so it finds views only after the content layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishCicleActivity_ViewBinding(PublishCicleActivity target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mChooseImgsView = Utils.findRequiredViewAsType(source, R.id.mChooseImgsView, "field 'mChooseImgsView'", ChooseImgsView.class);
    target.addTags = Utils.findRequiredViewAsType(source, R.id.addTags, "field 'addTags'", MyItemView.class);
    target.addLocation = Utils.findRequiredViewAsType(source, R.id.addLocation, "field 'addLocation'", MyItemView.class);
  }

  @Override
  public void unbind() {
    PublishCicleActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mChooseImgsView = null;
    target.addTags = null;
    target.addLocation = null;
  }
}
