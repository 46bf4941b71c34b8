/*
 * Wraps the bottom input dialog layout: a RelativeLayout root that holds one EditText. inflate
 * creates the view and hands it to bind, which finds the EditText by id or throws a
 * NullPointerException naming the missing id.
 */
package com.my.mymvvm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.mymvvm.common.R;

public final class CommonDialogBottomInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText dialogInputEdt;

  private CommonDialogBottomInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText dialogInputEdt) {
    this.rootView = rootView;
    this.dialogInputEdt = dialogInputEdt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBottomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and done by hand below, so here the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.common_dialog_bottom_input, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBottomInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_input_edt;
      EditText dialogInputEdt = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputEdt == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout.
      return new CommonDialogBottomInputBinding((RelativeLayout) rootView, dialogInputEdt);
    }
    // Runs only when the lookup failed; the resource name makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
