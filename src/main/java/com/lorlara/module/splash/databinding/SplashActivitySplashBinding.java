/*
 * Connects the splash_activity_splash layout to typed fields. inflate builds the view tree, and
 * bind finds the app-name TextView and the icon ImageView inside it by id. bind fails fast with a
 * NullPointerException that names the first missing id, so a layout edit that drops or renames
 * either view surfaces as soon as the screen is built.
 */
package com.lorlara.module.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlara.module.splash.R;

public final class SplashActivitySplashBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView mAppName;

  public final ImageView mSplashIcon;

  private SplashActivitySplashBinding(RelativeLayout rootView, TextView mAppName,
      ImageView mSplashIcon) {
    this.rootView = rootView;
    this.mAppName = mAppName;
    this.mSplashIcon = mSplashIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SplashActivitySplashBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  public static SplashActivitySplashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so bind always gets the layout's
    // own root rather than the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.splash_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SplashActivitySplashBinding bind(View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on null, leaving id set to the view that was
    // not found; the success path returns from inside it.
    missingId: {
      id = R.id.mAppName;
      TextView mAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mAppName == null) {
        break missingId;
      }

      id = R.id.mSplashIcon;
      ImageView mSplashIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mSplashIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new SplashActivitySplashBinding((RelativeLayout) rootView, mAppName, mSplashIcon);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of an
    // opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
