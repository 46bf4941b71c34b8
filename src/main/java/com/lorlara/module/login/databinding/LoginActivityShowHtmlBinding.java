/*
 * Binds the login_activity_show_html layout, which has a LinearLayout root, to a shared
 * back-action-bar binding and a WebView. inflate builds the tree and bind resolves login_title
 * before webview_html, so when both are missing the exception names login_title.
 */
package com.lorlara.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlara.module.login.R;
import com.my.mymvvm.common.databinding.CommonActionbarBackBinding;

public final class LoginActivityShowHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonActionbarBackBinding loginTitle;

  @NonNull
  public final WebView webviewHtml;

  private LoginActivityShowHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull CommonActionbarBackBinding loginTitle, @NonNull WebView webviewHtml) {
    this.rootView = rootView;
    this.loginTitle = loginTitle;
    this.webviewHtml = webviewHtml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityShowHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityShowHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent makes the addView call below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.login_activity_show_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityShowHtmlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.login_title;
      View loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }
      // The title's own bind throws if its inner views are missing, so a broken action bar fails
      // here before the WebView is checked.
      CommonActionbarBackBinding binding_loginTitle = CommonActionbarBackBinding.bind(loginTitle);

      id = R.id.webview_html;
      WebView webviewHtml = ViewBindings.findChildViewById(rootView, id);
      if (webviewHtml == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise ClassCastException is thrown after both
      // lookups succeed.
      return new LoginActivityShowHtmlBinding((LinearLayout) rootView, binding_loginTitle,
          webviewHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
