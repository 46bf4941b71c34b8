/*
 * Holds typed references to the views of the back action bar layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes it to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException that names that id. A successful bind captures all seven children together,
 * so every public field is non-null.
 */
package com.my.mymvvm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.mymvvm.common.R;

public final class CommonActionbarBackBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionbarBack;

  @NonNull
  public final ImageView actionbarImg;

  @NonNull
  public final TextView actionbarRight;

  @NonNull
  public final TextView actionbarRight2;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final View titleLine;

  @NonNull
  public final RelativeLayout titleRl;

  private CommonActionbarBackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionbarBack, @NonNull ImageView actionbarImg,
      @NonNull TextView actionbarRight, @NonNull TextView actionbarRight2,
      @NonNull TextView actionbarTitle, @NonNull View titleLine, @NonNull RelativeLayout titleRl) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarImg = actionbarImg;
    this.actionbarRight = actionbarRight;
    this.actionbarRight2 = actionbarRight2;
    this.actionbarTitle = actionbarTitle;
    this.titleLine = titleLine;
    this.titleRl = titleRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActionbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActionbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the parent only supplies layout params; the view is added once,
    // by hand, just below.
    View root = inflater.inflate(R.layout.common_actionbar_back, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActionbarBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the id of the view
      // that was not found.
      id = R.id.actionbar_back;
      LinearLayout actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_img;
      ImageView actionbarImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarImg == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      TextView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_right_2;
      TextView actionbarRight2 = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight2 == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException.
      return new CommonActionbarBackBinding((RelativeLayout) rootView, actionbarBack, actionbarImg,
          actionbarRight, actionbarRight2, actionbarTitle, titleLine, titleRl);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
