/*
 * Binds the login_dialog_showhtml layout, a LinearLayout root holding one TextView. inflate
 * creates the tree, and bind checks login_html_content, throwing NullPointerException with that
 * id's resource name when it is absent.
 */
package com.lorlara.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlara.module.login.R;

public final class LoginDialogShowhtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginHtmlContent;

  private LoginDialogShowhtmlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginHtmlContent) {
    this.rootView = rootView;
    this.loginHtmlContent = loginHtmlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogShowhtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogShowhtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent but is attached only by the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_dialog_showhtml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogShowhtmlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.login_html_content;
      TextView loginHtmlContent = ViewBindings.findChildViewById(rootView, id);
      if (loginHtmlContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new LoginDialogShowhtmlBinding((LinearLayout) rootView, loginHtmlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
