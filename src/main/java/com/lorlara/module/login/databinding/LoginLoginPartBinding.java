/*
 * Binds the login_login_part layout, which has a LinearLayout root, to its twelve required views:
 * three EditTexts, three RelativeLayouts, four TextViews, an ImageView and a ProgressBar.
 * LoginActivityLoginBinding.bind calls bind here with its login_part view, and inflate can also
 * build the tree on its own. Lookups run in the order the fields are declared, so a thrown
 * exception names the first missing id in that order.
 */
package com.lorlara.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlara.module.login.R;

public final class LoginLoginPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final EditText loginCodeNumber;

  @NonNull
  public final RelativeLayout loginCodeNumberRe;

  @NonNull
  public final TextView loginErrorMsgCode;

  @NonNull
  public final TextView loginGetCode;

  @NonNull
  public final EditText loginPasswd;

  @NonNull
  public final RelativeLayout loginPasswdRe;

  @NonNull
  public final EditText loginPhoneNumber;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final RelativeLayout loginRelativeNext;

  @NonNull
  public final TextView loginTextHint;

  /**
   * Reached only from bind, after all twelve lookups have returned non-null views.
   */
  private LoginLoginPartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgetPassword, @NonNull ImageView ivEye,
      @NonNull EditText loginCodeNumber, @NonNull RelativeLayout loginCodeNumberRe,
      @NonNull TextView loginErrorMsgCode, @NonNull TextView loginGetCode,
      @NonNull EditText loginPasswd, @NonNull RelativeLayout loginPasswdRe,
      @NonNull EditText loginPhoneNumber, @NonNull ProgressBar loginProgressBar,
      @NonNull RelativeLayout loginRelativeNext, @NonNull TextView loginTextHint) {
    this.rootView = rootView;
    this.forgetPassword = forgetPassword;
    this.ivEye = ivEye;
    this.loginCodeNumber = loginCodeNumber;
    this.loginCodeNumberRe = loginCodeNumberRe;
    this.loginErrorMsgCode = loginErrorMsgCode;
    this.loginGetCode = loginGetCode;
    this.loginPasswd = loginPasswd;
    this.loginPasswdRe = loginPasswdRe;
    this.loginPhoneNumber = loginPhoneNumber;
    this.loginProgressBar = loginProgressBar;
    this.loginRelativeNext = loginRelativeNext;
    this.loginTextHint = loginTextHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLoginPartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLoginPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater. attachToParent true with a null
    // parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.login_login_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLoginPartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id at the view that failed.
    // For example, if only login_passwd is absent, the first six checks pass and the exception
    // names login_passwd.
    missingId: {
      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.login_code_number;
      EditText loginCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeNumber == null) {
        break missingId;
      }

      id = R.id.login_code_number_re;
      RelativeLayout loginCodeNumberRe = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeNumberRe == null) {
        break missingId;
      }

      id = R.id.login_error_msg_code;
      TextView loginErrorMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorMsgCode == null) {
        break missingId;
      }

      id = R.id.login_get_code;
      TextView loginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (loginGetCode == null) {
        break missingId;
      }

      id = R.id.login_passwd;
      EditText loginPasswd = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswd == null) {
        break missingId;
      }

      id = R.id.login_passwd_re;
      RelativeLayout loginPasswdRe = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswdRe == null) {
        break missingId;
      }

      id = R.id.login_phone_number;
      EditText loginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.login_progressBar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
        break missingId;
      }

      id = R.id.login_relative_next;
      RelativeLayout loginRelativeNext = ViewBindings.findChildViewById(rootView, id);
      if (loginRelativeNext == null) {
        break missingId;
      }

      id = R.id.login_text_hint;
      TextView loginTextHint = ViewBindings.findChildViewById(rootView, id);
      if (loginTextHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout. When called from LoginActivityLoginBinding, the
      // login_part view itself is that root.
      return new LoginLoginPartBinding((LinearLayout) rootView, forgetPassword, ivEye,
          loginCodeNumber, loginCodeNumberRe, loginErrorMsgCode, loginGetCode, loginPasswd,
          loginPasswdRe, loginPhoneNumber, loginProgressBar, loginRelativeNext, loginTextHint);
    }
    // Converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
