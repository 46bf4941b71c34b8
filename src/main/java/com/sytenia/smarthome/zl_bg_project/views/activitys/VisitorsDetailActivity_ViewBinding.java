/*
 * Binds the views of VisitorsDetailActivity's layout to its annotated fields and routes clicks on
 * the QR image and both buttons to its onClick. The constructor looks up every view by id and
 * fails if one is missing or of the wrong type. unbind later clears those fields and listeners,
 * and it may be called only once.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class VisitorsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null here and throws.
   */
  private VisitorsDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from these views.
   */
  private View imgQRCodeView;
  private View savePicBtnView;
  private View mShareQRcodView;

  public VisitorsDetailActivity_ViewBinding(VisitorsDetailActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VisitorsDetailActivity_ViewBinding(final VisitorsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.textWellcome = Utils.findRequiredViewAsType(source, R.id.textWellcome, "field 'textWellcome'", TextView.class);
    target.textTimesCode = Utils.findRequiredViewAsType(source, R.id.textTimesCode, "field 'textTimesCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgQRCode, "field 'imgQRCode' and method 'onClick'");
    target.imgQRCode = Utils.castView(view, R.id.imgQRCode, "field 'imgQRCode'", ImageView.class);
    imgQRCodeView = view;
    // DebouncingOnClickListener ignores further clicks that come too quickly after one, so a fast
    // double tap opens the viewer or dialog only once. All three views send their clicks to the
    // same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textManageTime = Utils.findRequiredViewAsType(source, R.id.textManageTime, "field 'textManageTime'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.savePicBtn, "field 'savePicBtn' and method 'onClick'");
    target.savePicBtn = Utils.castView(view, R.id.savePicBtn, "field 'savePicBtn'", Button.class);
    savePicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShareQRcod, "field 'mShareQRcod' and method 'onClick'");
    target.mShareQRcod = Utils.castView(view, R.id.mShareQRcod, "field 'mShareQRcod'", Button.class);
    mShareQRcodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitorsDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textWellcome = null;
    target.textTimesCode = null;
    target.imgQRCode = null;
    target.textManageTime = null;
    target.mScrollView = null;
    target.savePicBtn = null;
    target.mShareQRcod = null;

    // Removing the listeners drops their references to the activity, so views kept alive elsewhere
    // do not hold the activity after unbind.
    imgQRCodeView.setOnClickListener(null);
    imgQRCodeView = null;
    savePicBtnView.setOnClickListener(null);
    savePicBtnView = null;
    mShareQRcodView.setOnClickListener(null);
    mShareQRcodView = null;
  }
}
