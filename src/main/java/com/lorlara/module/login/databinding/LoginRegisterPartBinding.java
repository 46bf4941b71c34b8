/*
 * Gives typed access to the views of the login_register_part layout so callers do not have to look
 * each one up by ID. A caller either inflates the layout through one of the inflate overloads,
 * which pass the new root to bind, or calls bind on a view it already has. bind looks up each of
 * the thirteen required children and builds the binding only when every one is found. The root
 * must be a LinearLayout, because bind casts it to one. All fields are final and are set once by
 * the private constructor.
 */
package com.lorlara.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlara.module.login.R;

public final class LoginRegisterPartBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; unlike the other fields it is passed in by the caller
   * rather than found by ID.
   */
  private final LinearLayout rootView;

  public final ProgressBar loginProgressBar;

  public final EditText loginRegisterCodeNumber;

  public final RelativeLayout loginRegisterCodeNumberRe;

  public final TextView loginRegisterGetCode;

  public final EditText loginRegisterPasswd;

  public final EditText loginRegisterPasswdAgain;

  public final RelativeLayout loginRegisterPasswdAgainRe;

  public final RelativeLayout loginRegisterPasswdRe;

  public final EditText loginRegisterPhoneNumber;

  public final LinearLayout loginRegisterPhoneNumberLl;

  public final RelativeLayout loginRegisterRelativeNext;

  public final TextView loginRegisterTextHint;

  public final LinearLayout setPasswdLl;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * binding is null.
   */
  private LoginRegisterPartBinding(LinearLayout rootView,
      ProgressBar loginProgressBar, EditText loginRegisterCodeNumber,
      RelativeLayout loginRegisterCodeNumberRe, TextView loginRegisterGetCode,
      EditText loginRegisterPasswd, EditText loginRegisterPasswdAgain,
      RelativeLayout loginRegisterPasswdAgainRe,
      RelativeLayout loginRegisterPasswdRe, EditText loginRegisterPhoneNumber,
      LinearLayout loginRegisterPhoneNumberLl,
      RelativeLayout loginRegisterRelativeNext, TextView loginRegisterTextHint,
      LinearLayout setPasswdLl) {
    this.rootView = rootView;
    this.loginProgressBar = loginProgressBar;
    this.loginRegisterCodeNumber = loginRegisterCodeNumber;
    this.loginRegisterCodeNumberRe = loginRegisterCodeNumberRe;
    this.loginRegisterGetCode = loginRegisterGetCode;
    this.loginRegisterPasswd = loginRegisterPasswd;
    this.loginRegisterPasswdAgain = loginRegisterPasswdAgain;
    this.loginRegisterPasswdAgainRe = loginRegisterPasswdAgainRe;
    this.loginRegisterPasswdRe = loginRegisterPasswdRe;
    this.loginRegisterPhoneNumber = loginRegisterPhoneNumber;
    this.loginRegisterPhoneNumberLl = loginRegisterPhoneNumberLl;
    this.loginRegisterRelativeNext = loginRegisterRelativeNext;
    this.loginRegisterTextHint = loginRegisterTextHint;
    this.setPasswdLl = setPasswdLl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  public static LoginRegisterPartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginRegisterPartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent; the root is then added by hand. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.login_register_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever overload is used, the views are resolved by bind.
    return bind(root);
  }

  /**
   * Looks up each ID with ViewBindings.findChildViewById, which searches below rootView rather
   * than matching rootView itself; the lookups follow the order of the fields.
   */
  public static LoginRegisterPartBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break skips the return and falls to the error path. For example, if
    // login_register_get_code is absent, the first three lookups succeed, id holds
    // login_register_get_code at the break, and the exception names that resource.
    missingId: {
      id = R.id.login_progressBar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
        break missingId;
      }

      id = R.id.login_register_code_number;
      EditText loginRegisterCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterCodeNumber == null) {
        break missingId;
      }

      id = R.id.login_register_code_number_re;
      RelativeLayout loginRegisterCodeNumberRe = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterCodeNumberRe == null) {
        break missingId;
      }

      id = R.id.login_register_get_code;
      TextView loginRegisterGetCode = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterGetCode == null) {
        break missingId;
      }

      id = R.id.login_register_passwd;
      EditText loginRegisterPasswd = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterPasswd == null) {
        break missingId;
      }

      id = R.id.login_register_passwd_again;
      EditText loginRegisterPasswdAgain = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterPasswdAgain == null) {
        break missingId;
      }

      id = R.id.login_register_passwd_again_re;
      RelativeLayout loginRegisterPasswdAgainRe = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterPasswdAgainRe == null) {
        break missingId;
      }

      id = R.id.login_register_passwd_re;
      RelativeLayout loginRegisterPasswdRe = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterPasswdRe == null) {
        break missingId;
      }

      id = R.id.login_register_phone_number;
      EditText loginRegisterPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterPhoneNumber == null) {
        break missingId;
      }

      id = R.id.login_register_phone_number_ll;
      LinearLayout loginRegisterPhoneNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterPhoneNumberLl == null) {
        break missingId;
      }

      id = R.id.login_register_relative_next;
      RelativeLayout loginRegisterRelativeNext = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterRelativeNext == null) {
        break missingId;
      }

      id = R.id.login_register_text_hint;
      TextView loginRegisterTextHint = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterTextHint == null) {
        break missingId;
      }

      id = R.id.set_passwd_ll;
      LinearLayout setPasswdLl = ViewBindings.findChildViewById(rootView, id);
      if (setPasswdLl == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; if rootView is not a LinearLayout,
      // the cast throws ClassCastException here.
      return new LoginRegisterPartBinding((LinearLayout) rootView, loginProgressBar,
          loginRegisterCodeNumber, loginRegisterCodeNumberRe, loginRegisterGetCode,
          loginRegisterPasswd, loginRegisterPasswdAgain, loginRegisterPasswdAgainRe,
          loginRegisterPasswdRe, loginRegisterPhoneNumber, loginRegisterPhoneNumberLl,
          loginRegisterRelativeNext, loginRegisterTextHint, setPasswdLl);
    }
    // Turns the numeric ID into its resource name so the message is readable; the local variable
    // may share the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required child therefore surfaces as a NullPointerException carrying
    // that child's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
