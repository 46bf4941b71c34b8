/*
 * Binds the shared base dialog layout: a FrameLayout root, a title, a content LinearLayout, a
 * close area, a divider view and an included button bar. bind resolves the children in a fixed
 * order and hands the button bar's view to DialogButtonBinding.bind, so the returned instance also
 * carries a typed binding for that nested layout. A missing child ends the lookup with a
 * NullPointerException naming its resource.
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

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout baseDialogBackground;

  @NonNull
  public final TextView dialogBaseTitle;

  @NonNull
  public final LinearLayout dialogBaseView;

  @NonNull
  public final DialogButtonBinding dialogButton;

  @NonNull
  public final View dialogButtonContentDiv;

  @NonNull
  public final RelativeLayout dialogClose;

  private DialogBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseDialogBackground, @NonNull TextView dialogBaseTitle,
      @NonNull LinearLayout dialogBaseView, @NonNull DialogButtonBinding dialogButton,
      @NonNull View dialogButtonContentDiv, @NonNull RelativeLayout dialogClose) {
    this.rootView = rootView;
    this.baseDialogBackground = baseDialogBackground;
    this.dialogBaseTitle = dialogBaseTitle;
    this.dialogBaseView = dialogBaseView;
    this.dialogButton = dialogButton;
    this.dialogButtonContentDiv = dialogButtonContentDiv;
    this.dialogClose = dialogClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The root itself serves as the background, so no lookup is needed; a root that is not a
      // FrameLayout throws ClassCastException before any child is checked.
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
      // The nested bind checks its own inner child and throws its own NullPointerException if that
      // child is absent, bypassing this method's missingId exit; it also requires the found view
      // to be a RelativeLayout.
      DialogButtonBinding binddialogButton = DialogButtonBinding.bind(dialogButton);

      id = R.id.dialog_button_content_div;
      View dialogButtonContentDiv = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonContentDiv == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      RelativeLayout dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      return new DialogBaseBinding((FrameLayout) rootView, baseDialogBackground, dialogBaseTitle,
          dialogBaseView, binddialogButton, dialogButtonContentDiv, dialogClose);
    }
    // Resolves the numeric id into its resource name for the message. Only missing children of
    // this layout reach here, since a missing child inside the nested button bar throws from
    // DialogButtonBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
