/*
 * Binds the login_activity_register layout, which has a RelativeLayout root, to a register-part
 * binding, a shared back-action-bar binding and two tip TextViews. inflate creates the tree and
 * passes it to bind. bind resolves each id in order and returns a complete binding, or throws with
 * the resource name of the first missing id.
 */
package com.lorlara.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlara.module.login.R;
import com.my.mymvvm.common.databinding.CommonActionbarBackBinding;

public final class LoginActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoginRegisterPartBinding loginRegisterPart;

  @NonNull
  public final CommonActionbarBackBinding loginTitle;

  @NonNull
  public final TextView registerTip;

  @NonNull
  public final TextView registerTip2;

  private LoginActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull LoginRegisterPartBinding loginRegisterPart,
      @NonNull CommonActionbarBackBinding loginTitle, @NonNull TextView registerTip,
      @NonNull TextView registerTip2) {
    this.rootView = rootView;
    this.loginRegisterPart = loginRegisterPart;
    this.loginTitle = loginTitle;
    this.registerTip = registerTip;
    this.registerTip2 = registerTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is done separately below. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.login_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The two nested views are resolved first and bound through their own bind methods. Either of
    // those can throw for a missing child before the tip TextViews are checked.
    missingId: {
      id = R.id.login_register_part;
      View loginRegisterPart = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterPart == null) {
        break missingId;
      }
      LoginRegisterPartBinding binding_loginRegisterPart = LoginRegisterPartBinding.bind(loginRegisterPart);

      id = R.id.login_title;
      View loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }
      CommonActionbarBackBinding binding_loginTitle = CommonActionbarBackBinding.bind(loginTitle);

      id = R.id.register_tip;
      TextView registerTip = ViewBindings.findChildViewById(rootView, id);
      if (registerTip == null) {
        break missingId;
      }

      id = R.id.register_tip_2;
      TextView registerTip2 = ViewBindings.findChildViewById(rootView, id);
      if (registerTip2 == null) {
        break missingId;
      }

      // Assumes the root view is a RelativeLayout; any other type throws ClassCastException here.
      return new LoginActivityRegisterBinding((RelativeLayout) rootView, binding_loginRegisterPart,
          binding_loginTitle, registerTip, registerTip2);
    }
    // id still holds the lookup that failed, so the message names exactly that view, for example
    // register_tip_2 when only the second tip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
