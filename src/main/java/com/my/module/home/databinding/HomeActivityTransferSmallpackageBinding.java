/*
 * Binds the home_activity_transfer_smallpackage layout, exposing its close and transfer text views
 * and a nested CommonActionbarBackBinding for the title. inflate optionally adds the root to
 * parent and then calls bind. bind looks up the close, title and transfer children in that order,
 * wraps the title view in its own binding, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.my.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.module.home.R;
import com.my.mymvvm.common.databinding.CommonActionbarBackBinding;

public final class HomeActivityTransferSmallpackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView transferSmallPackageClose;

  /**
   * The title child is bound again with CommonActionbarBackBinding, so its inner views are reached
   * through this object rather than through a plain view field.
   */
  @NonNull
  public final CommonActionbarBackBinding transferSmallPackageTitle;

  @NonNull
  public final TextView transferSmallPackageTransfer;

  private HomeActivityTransferSmallpackageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView transferSmallPackageClose,
      @NonNull CommonActionbarBackBinding transferSmallPackageTitle,
      @NonNull TextView transferSmallPackageTransfer) {
    this.rootView = rootView;
    this.transferSmallPackageClose = transferSmallPackageClose;
    this.transferSmallPackageTitle = transferSmallPackageTitle;
    this.transferSmallPackageTransfer = transferSmallPackageTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityTransferSmallpackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityTransferSmallpackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the returned root is the
    // LinearLayout itself; a null parent with attachToParent true ends in a call on null.
    View root = inflater.inflate(R.layout.home_activity_transfer_smallpackage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityTransferSmallpackageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // A missing child breaks out of this block with id set to that child's id, which the message
    // below turns into a resource name.
    missingId: {
      id = R.id.transfer_small_package_close;
      TextView transferSmallPackageClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transferSmallPackageClose == null) {
        break missingId;
      }

      id = R.id.transfer_small_package_title;
      // The title is kept as a plain View because it is passed to CommonActionbarBackBinding.bind
      // instead of being cast.
      View transferSmallPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferSmallPackageTitle == null) {
        break missingId;
      }
      CommonActionbarBackBinding binding_transferSmallPackageTitle = CommonActionbarBackBinding.bind(transferSmallPackageTitle);

      id = R.id.transfer_small_package_transfer;
      TextView transferSmallPackageTransfer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transferSmallPackageTransfer == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeActivityTransferSmallpackageBinding((LinearLayout) rootView,
          transferSmallPackageClose, binding_transferSmallPackageTitle,
          transferSmallPackageTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
