/*
 * Holds typed references to every required view of the login_activity_login layout, which has a
 * RelativeLayout root and a nested LoginLoginPartBinding for the login_part view. inflate builds
 * the view tree and hands it to bind. bind looks up each id in a fixed order and either returns a
 * fully populated binding or throws, naming the first id it could not find. Callers use getRoot as
 * the screen's content and the public fields to reach the controls.
 */
package com.lorlara.module.login.databinding;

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

import com.lorlara.module.login.R;

public final class LoginActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final TextView btnPassword;

  @NonNull
  public final LinearLayout llLoginTip;

  @NonNull
  public final TextView loginActivityRegister;

  @NonNull
  public final ImageView loginAgreementCheck;

  @NonNull
  public final RelativeLayout loginAgreementCheckRl;

  @NonNull
  public final LoginLoginPartBinding loginPart;

  @NonNull
  public final TextView tvUserPrivacy;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LoginActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCode,
      @NonNull TextView btnPassword, @NonNull LinearLayout llLoginTip,
      @NonNull TextView loginActivityRegister, @NonNull ImageView loginAgreementCheck,
      @NonNull RelativeLayout loginAgreementCheckRl, @NonNull LoginLoginPartBinding loginPart,
      @NonNull TextView tvUserPrivacy, @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnPassword = btnPassword;
    this.llLoginTip = llLoginTip;
    this.loginActivityRegister = loginActivityRegister;
    this.loginAgreementCheck = loginAgreementCheck;
    this.loginAgreementCheckRl = loginAgreementCheckRl;
    this.loginPart = loginPart;
    this.tvUserPrivacy = tvUserPrivacy;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to
    // addView below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.login_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. The labelled
    // block lets the single throw at the end serve every missing view.
    missingId: {
      id = R.id.btn_code;
      TextView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_password;
      TextView btnPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.ll_login_tip;
      LinearLayout llLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTip == null) {
        break missingId;
      }

      id = R.id.login_activity_register;
      TextView loginActivityRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityRegister == null) {
        break missingId;
      }

      id = R.id.login_agreement_check;
      ImageView loginAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementCheck == null) {
        break missingId;
      }

      id = R.id.login_agreement_check_rl;
      RelativeLayout loginAgreementCheckRl = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementCheckRl == null) {
        break missingId;
      }

      id = R.id.login_part;
      // Fetched as a plain View and then handed to LoginLoginPartBinding.bind. That call throws
      // its own NullPointerException if any child it needs is absent, before the remaining ids
      // here are checked.
      View loginPart = ViewBindings.findChildViewById(rootView, id);
      if (loginPart == null) {
        break missingId;
      }
      LoginLoginPartBinding binding_loginPart = LoginLoginPartBinding.bind(loginPart);

      id = R.id.tv_user_privacy;
      TextView tvUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException, and this happens only after every lookup has succeeded.
      return new LoginActivityLoginBinding((RelativeLayout) rootView, btnCode, btnPassword,
          llLoginTip, loginActivityRegister, loginAgreementCheck, loginAgreementCheckRl,
          binding_loginPart, tvUserPrivacy, tvUserProtocol);
    }
    // Converts the failing numeric id into its resource name, such as package:id/btn_code, so the
    // exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
