/*
 * Binds the button wrapper layout: a RelativeLayout root whose child with id dialog_button is a
 * DialogBottomButton. DialogBaseBinding and DialogBottomBaseBinding call bind on the view they
 * find under that same id, so this class also serves as their nested button binding.
 */
package com.my.mymvvm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.mymvvm.common.R;
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton;

public final class DialogButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DialogBottomButton dialogButton;

  private DialogButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull DialogBottomButton dialogButton) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.dialog_button;
      // Searches only below rootView, never rootView itself. When called from the dialog layouts,
      // where rootView already has the dialog_button id, this finds the inner DialogBottomButton;
      // a child of another class with this id throws ClassCastException at this assignment.
      DialogBottomButton dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      return new DialogButtonBinding((RelativeLayout) rootView, dialogButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
