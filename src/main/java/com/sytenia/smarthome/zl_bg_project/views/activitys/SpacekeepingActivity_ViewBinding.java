/*
 * Binds the five form views of SpacekeepingActivity and routes a click on each to its single
 * onClick method through a debouncing listener. It keeps its own reference to each clicked view so
 * unbind can detach those listeners after clearing the activity's fields.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.widgets.ChooseAdressItemView;
import com.sytenia.smarthome.zl_bg_project.widgets.MyMidInputItemView;

public class SpacekeepingActivity_ViewBinding implements Unbinder {
  private SpacekeepingActivity target;

  /**
   * Held only so unbind can remove the listener; the activity's own field is nulled first and
   * cannot be used for that.
   */
  private View chooseAdressClickView;
  private View serviceTypeClickView;
  private View serviceChooseTimeClickView;
  private View chooseTimeLongClickView;
  private View sureToVisitorClickView;

  public SpacekeepingActivity_ViewBinding(SpacekeepingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpacekeepingActivity_ViewBinding(final SpacekeepingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The message names both the field and the
    // onClick binding that depend on it.
    view = Utils.findRequiredView(source, R.id.mChooseAdressItemView, "field 'mChooseAdressItemView' and method 'onClick'");
    target.mChooseAdressItemView = Utils.castView(view, R.id.mChooseAdressItemView, "field 'mChooseAdressItemView'", ChooseAdressItemView.class);
    chooseAdressClickView = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks until its reset is posted to
    // the main thread, so a double tap cannot, for example, start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every view funnels into the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mServiceType, "field 'mServiceType' and method 'onClick'");
    target.mServiceType = Utils.castView(view, R.id.mServiceType, "field 'mServiceType'", MyMidInputItemView.class);
    serviceTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mServiceChooseTime, "field 'mServiceChooseTime' and method 'onClick'");
    target.mServiceChooseTime = Utils.castView(view, R.id.mServiceChooseTime, "field 'mServiceChooseTime'", MyMidInputItemView.class);
    serviceChooseTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mChooseTimeLong, "field 'mChooseTimeLong' and method 'onClick'");
    target.mChooseTimeLong = Utils.castView(view, R.id.mChooseTimeLong, "field 'mChooseTimeLong'", MyMidInputItemView.class);
    chooseTimeLongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSureToVisitor, "field 'mSureToVisitor' and method 'onClick'");
    target.mSureToVisitor = Utils.castView(view, R.id.mSureToVisitor, "field 'mSureToVisitor'", Button.class);
    sureToVisitorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpacekeepingActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseAdressItemView = null;
    target.mServiceType = null;
    target.mServiceChooseTime = null;
    target.mChooseTimeLong = null;
    target.mSureToVisitor = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the views no
    // longer point back to it.
    chooseAdressClickView.setOnClickListener(null);
    chooseAdressClickView = null;
    serviceTypeClickView.setOnClickListener(null);
    serviceTypeClickView = null;
    serviceChooseTimeClickView.setOnClickListener(null);
    serviceChooseTimeClickView = null;
    chooseTimeLongClickView.setOnClickListener(null);
    chooseTimeLongClickView = null;
    sureToVisitorClickView.setOnClickListener(null);
    sureToVisitorClickView = null;
  }
}
