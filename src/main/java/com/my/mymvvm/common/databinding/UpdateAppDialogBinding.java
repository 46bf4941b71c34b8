/*
 * Binds the app update dialog layout: a RelativeLayout root with a message container, an image, a
 * message text and a text named versonNameApp. bind looks these up below the root in field order
 * and returns a binding only when all four exist. The first missing one stops the lookup, and a
 * NullPointerException carrying its resource name is thrown.
 */
package com.my.mymvvm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.mymvvm.common.R;

public final class UpdateAppDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout child distinct from rootView, found by lookup rather than taken from the
   * root.
   */
  @NonNull
  public final RelativeLayout rlUpdateMessage;

  @NonNull
  public final ImageView updateImage;

  @NonNull
  public final TextView updateMessage;

  @NonNull
  public final TextView versonNameApp;

  private UpdateAppDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlUpdateMessage, @NonNull ImageView updateImage,
      @NonNull TextView updateMessage, @NonNull TextView versonNameApp) {
    this.rootView = rootView;
    this.rlUpdateMessage = rlUpdateMessage;
    this.updateImage = updateImage;
    this.updateMessage = updateMessage;
    this.versonNameApp = versonNameApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but attaching is left to the
    // attachToParent branch below.
    View root = inflater.inflate(R.layout.update_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checked first, so with rl_update_message and verson_name_app both absent, the error names
      // rl_update_message.
      id = R.id.rl_update_message;
      RelativeLayout rlUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateMessage == null) {
        break missingId;
      }

      id = R.id.update_image;
      ImageView updateImage = ViewBindings.findChildViewById(rootView, id);
      if (updateImage == null) {
        break missingId;
      }

      id = R.id.update_message;
      TextView updateMessage = ViewBindings.findChildViewById(rootView, id);
      if (updateMessage == null) {
        break missingId;
      }

      id = R.id.verson_name_app;
      TextView versonNameApp = ViewBindings.findChildViewById(rootView, id);
      if (versonNameApp == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type yields ClassCastException only once all
      // four children have been found.
      return new UpdateAppDialogBinding((RelativeLayout) rootView, rlUpdateMessage, updateImage,
          updateMessage, versonNameApp);
    }
    // getResourceName gives the package-qualified name, so the message points at the exact layout
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
