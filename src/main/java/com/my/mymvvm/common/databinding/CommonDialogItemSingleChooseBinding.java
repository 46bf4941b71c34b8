/*
 * Wraps the single-choice item layout: a LinearLayout root that holds an ImageView and a TextView.
 * inflate creates the view and hands it to bind. bind looks up the ImageView and then the TextView
 * by id, and stops at the first one that is missing with a NullPointerException naming that id. A
 * returned binding therefore always has both views.
 */
package com.my.mymvvm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.mymvvm.common.R;

public final class CommonDialogItemSingleChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonDialogSingleSelectIm;

  @NonNull
  public final TextView commonDialogSingleSelectName;

  private CommonDialogItemSingleChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonDialogSingleSelectIm,
      @NonNull TextView commonDialogSingleSelectName) {
    this.rootView = rootView;
    this.commonDialogSingleSelectIm = commonDialogSingleSelectIm;
    this.commonDialogSingleSelectName = commonDialogSingleSelectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogItemSingleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogItemSingleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and done by hand below; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.common_dialog_item_single_choose, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogItemSingleChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the id of the missing
      // view.
      id = R.id.common_dialog_single_select_im;
      ImageView commonDialogSingleSelectIm = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogSingleSelectIm == null) {
        break missingId;
      }

      id = R.id.common_dialog_single_select_name;
      TextView commonDialogSingleSelectName = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogSingleSelectName == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException.
      return new CommonDialogItemSingleChooseBinding((LinearLayout) rootView,
          commonDialogSingleSelectIm, commonDialogSingleSelectName);
    }
    // Only reached through a break; getResourceName converts the failed id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
