/*
 * Binds the download progress dialog layout: a RelativeLayout root holding a NumberProgressBar.
 * inflate builds the tree and passes it to bind, which returns a binding only when the progress
 * bar is present and otherwise throws a NullPointerException naming the missing id.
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

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.my.mymvvm.common.R;

public final class DownloadProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberProgressBar updateProgress;

  private DownloadProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberProgressBar updateProgress) {
    this.rootView = rootView;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a supplied parent provide layout params without attaching; the
    // addView below attaches only when asked.
    View root = inflater.inflate(R.layout.download_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadProgressDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.update_progress;
      // With a single required child, the only missing-view message this method can produce names
      // update_progress.
      NumberProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the lookup has
      // succeeded.
      return new DownloadProgressDialogBinding((RelativeLayout) rootView, updateProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
