/*
 * Wraps the bottom tip dialog layout: a RelativeLayout root that holds one TextView for the tip
 * text. inflate creates the view and hands it to bind. bind finds the TextView by id or throws a
 * NullPointerException naming the missing id.
 */
package com.my.mymvvm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.mymvvm.common.R;

public final class CommonDialogBottomTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogTipTip;

  private CommonDialogBottomTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogTipTip) {
    this.rootView = rootView;
    this.dialogTipTip = dialogTipTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the view is added only once, below; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.common_dialog_bottom_tip, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBottomTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_tip_tip;
      TextView dialogTipTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipTip == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new CommonDialogBottomTipBinding((RelativeLayout) rootView, dialogTipTip);
    }
    // Only reached when the TextView is missing; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
