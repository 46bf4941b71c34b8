/*
 * Connects TuyaTestActivity to its layout. It looks up the QR image view and the five test
 * buttons, and gives each button a debouncing click listener that calls the matching activity
 * method. It keeps the button views so unbind can detach them. Construction must come after the
 * activity's content view is set, since every lookup needs the view to exist.
 */
package com.belderix.sytenia.aep.living.tuyapage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class TuyaTestActivity_ViewBinding implements Unbinder {
  private TuyaTestActivity target;

  private View test2Button;

  private View test4Button;

  private View test3Button;

  private View test5Button;

  private View test1Button;

  public TuyaTestActivity_ViewBinding(TuyaTestActivity target) {
    // The window's decor view is the search root, so lookups cover all the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TuyaTestActivity_ViewBinding(final TuyaTestActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the source tree. The quoted text names
    // the field or method in that error.
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.tuya_qrCode, "field 'qrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.test2_button, "method 'openCameraSetting'");
    test2Button = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCameraSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.test4_button, "method 'openCamera'");
    test4Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.test3_button, "method 'gonativ'");
    test3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonativ();
      }
    });
    view = Utils.findRequiredView(source, R.id.test5_button, "method 'findlocal'");
    test5Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findlocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.test1_button, "method 'onStartConfig'");
    test1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartConfig();
      }
    });
  }

  @Override
  public void unbind() {
    TuyaTestActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCode = null;

    // Each listener is removed before its reference is dropped, so the buttons no longer call back
    // into the activity.
    test2Button.setOnClickListener(null);
    test2Button = null;
    test4Button.setOnClickListener(null);
    test4Button = null;
    test3Button.setOnClickListener(null);
    test3Button = null;
    test5Button.setOnClickListener(null);
    test5Button = null;
    test1Button.setOnClickListener(null);
    test1Button = null;
  }
}
