/*
 * Wraps the room selection item layout, whose root view is itself the RTextView. No lookup is
 * needed: bind casts the root and stores it in both rootView and deviceRoomSelectItem, so the two
 * fields refer to the same view.
 */
package com.my.mymvvm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.my.mymvvm.common.R;
import com.ruffian.library.RTextView;

public final class CommonDialogItemRoomSelectBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView deviceRoomSelectItem;

  private CommonDialogItemRoomSelectBinding(@NonNull RTextView rootView,
      @NonNull RTextView deviceRoomSelectItem) {
    this.rootView = rootView;
    this.deviceRoomSelectItem = deviceRoomSelectItem;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogItemRoomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogItemRoomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.common_dialog_item_room_select, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogItemRoomSelectBinding bind(@NonNull View rootView) {
    // bind throws a NullPointerException for a null root instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an RTextView.
    RTextView deviceRoomSelectItem = (RTextView) rootView;

    return new CommonDialogItemRoomSelectBinding((RTextView) rootView, deviceRoomSelectItem);
  }
}
