/*
 * Wraps the store_fragment_main layout, whose root is a ConstraintLayout, so callers get its root
 * view without manual lookups; both inflate paths end in bind, which does the cast.
 */
package com.lorlara.module_store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlara.module_store.R;

public final class StoreFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private StoreFragmentMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment, when requested, happens through one explicit
    // addView call instead of inside inflate.
    View root = inflater.inflate(R.layout.store_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a ConstraintLayout.
    return new StoreFragmentMainBinding((ConstraintLayout) rootView);
  }
}
