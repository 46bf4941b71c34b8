/*
 * Binds the bottom base dialog layout. It has the same FrameLayout root, title, content
 * LinearLayout, close area and nested button bar as the base dialog binding, plus a withTitleView
 * view and no divider. bind checks the children in field order and delegates the button bar to
 * DialogButtonBinding.bind. It returns an instance only once every child is found; otherwise it
 * throws with the missing child's resource name.
 */
package com.my.mymvvm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.mymvvm.common.R;

public final class DialogBottomBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout baseDialogBackground;

  @NonNull
  public final TextView dialogBaseTitle;

  @NonNull
  public final LinearLayout dialogBaseView;

  /**
   * A binding for the included button layout, not a raw view; its dialogButton field reaches the
   * DialogBottomButton inside.
   */
  @NonNull
  public final DialogButtonBinding dialogButton;

  @NonNull
  public final RelativeLayout dialogClose;

  @NonNull
  public final View withTitleView;

  private DialogBottomBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseDialogBackground, @NonNull TextView dialogBaseTitle,
      @NonNull LinearLayout dialogBaseView, @NonNull DialogButtonBinding dialogButton,
      @NonNull RelativeLayout dialogClose, @NonNull View withTitleView) {
    this.rootView = rootView;
    this.baseDialogBackground = baseDialogBackground;
    this.dialogBaseTitle = dialogBaseTitle;
    this.dialogBaseView = dialogBaseView;
    this.dialogButton = dialogButton;
    this.dialogClose = dialogClose;
    this.withTitleView = withTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attachment depends only on attachToParent, while a given parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBaseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Casting the root first means a root of the wrong type fails with ClassCastException before
      // any lookup runs.
      FrameLayout baseDialogBackground = (FrameLayout) rootView;

      id = R.id.dialog_base_title;
      TextView dialogBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseTitle == null) {
        break missingId;
      }

      id = R.id.dialog_base_view;
      LinearLayout dialogBaseView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseView == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      View dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }
      // If the included layout lacks its own dialog_button child, this call throws its own
      // NullPointerException, so the message names that inner id and this method's missingId exit
      // is never reached.
      DialogButtonBinding binddialogButton = DialogButtonBinding.bind(dialogButton);

      id = R.id.dialog_close;
      RelativeLayout dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.with_title_view;
      // Checked last, so when both dialog_close and with_title_view are missing, the message names
      // dialog_close.
      View withTitleView = ViewBindings.findChildViewById(rootView, id);
      if (withTitleView == null) {
        break missingId;
      }

      return new DialogBottomBaseBinding((FrameLayout) rootView, baseDialogBackground,
          dialogBaseTitle, dialogBaseView, binddialogButton, dialogClose, withTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
