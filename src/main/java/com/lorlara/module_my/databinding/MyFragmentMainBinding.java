/*
 * Binds my_fragment_main, whose root must be a ConstraintLayout and which has no child views with
 * bound ids. inflate builds the layout and passes it to bind. bind only wraps the root.
 */
package com.lorlara.module_my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlara.module_my.R;

public final class MyFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MyFragmentMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually, so root is the layout itself. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.my_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentMainBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure bind checks for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a ConstraintLayout.
    return new MyFragmentMainBinding((ConstraintLayout) rootView);
  }
}
