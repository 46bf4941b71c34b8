/*
 * Wraps the bottom single-choice dialog layout: a RelativeLayout root that contains the
 * RecyclerView for the options. inflate builds the view and passes it to bind, which finds the
 * RecyclerView by id. If the RecyclerView is absent, bind throws a NullPointerException that names
 * the id.
 */
package com.my.mymvvm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.mymvvm.common.R;

public final class CommonDialogBottomSingleChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dialogSingleChooseRv;

  private CommonDialogBottomSingleChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogSingleChooseRv) {
    this.rootView = rootView;
    this.dialogSingleChooseRv = dialogSingleChooseRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBottomSingleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBottomSingleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.common_dialog_bottom_single_choose, parent, false);
    // Calls addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBottomSingleChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_single_choose_rv;
      RecyclerView dialogSingleChooseRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleChooseRv == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a RelativeLayout.
      return new CommonDialogBottomSingleChooseBinding((RelativeLayout) rootView,
          dialogSingleChooseRv);
    }
    // Reached only after the break; the id is turned into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
