/*
 * Connects ServicekeepingActivity's five view fields to the views found by id under a root view,
 * which by default is the window's decor view, and routes clicks on four of them to the activity's
 * onClick. Each clickable view is also kept in a field of its own so that unbind can detach its
 * listener; mEditText takes no clicks and is only bound. unbind clears the activity fields and the
 * listeners and may run only once.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.widgets.ChooseAdressItemView;
import com.sytenia.smarthome.zl_bg_project.widgets.MyMidInputItemView;

public class ServicekeepingActivity_ViewBinding implements Unbinder {
  private ServicekeepingActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View chooseAdressView;

  private View serviceTypeView;

  private View serviceChooseTimeView;

  private View sureToVisitorView;

  public ServicekeepingActivity_ViewBinding(ServicekeepingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicekeepingActivity_ViewBinding(final ServicekeepingActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View to take the listener and then cast to the field's
    // type; a missing id or a wrong type throws with the given description.
    view = Utils.findRequiredView(source, R.id.mChooseAdressItemView, "field 'mChooseAdressItemView' and method 'onClick'");
    target.mChooseAdressItemView = Utils.castView(view, R.id.mChooseAdressItemView, "field 'mChooseAdressItemView'", ChooseAdressItemView.class);
    chooseAdressView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has run
    // the reset it posts after the first one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mServiceType, "field 'mServiceType' and method 'onClick'");
    target.mServiceType = Utils.castView(view, R.id.mServiceType, "field 'mServiceType'", MyMidInputItemView.class);
    serviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mServiceChooseTime, "field 'mServiceChooseTime' and method 'onClick'");
    target.mServiceChooseTime = Utils.castView(view, R.id.mServiceChooseTime, "field 'mServiceChooseTime'", MyMidInputItemView.class);
    serviceChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The text field has no click handler, so it is bound by type directly and not kept for
    // unbind.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSureToVisitor, "field 'mSureToVisitor' and method 'onClick'");
    target.mSureToVisitor = Utils.castView(view, R.id.mSureToVisitor, "field 'mSureToVisitor'", Button.class);
    sureToVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ServicekeepingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseAdressItemView = null;
    target.mServiceType = null;
    target.mServiceChooseTime = null;
    target.mEditText = null;
    target.mSureToVisitor = null;

    // Removing the listeners drops the anonymous listeners' hold on target, so the activity is no
    // longer reachable through these views after unbind.
    chooseAdressView.setOnClickListener(null);
    chooseAdressView = null;
    serviceTypeView.setOnClickListener(null);
    serviceTypeView = null;
    serviceChooseTimeView.setOnClickListener(null);
    serviceChooseTimeView = null;
    sureToVisitorView.setOnClickListener(null);
    sureToVisitorView = null;
  }
}
