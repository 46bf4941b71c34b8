/*
 * Binds the hymain_fragment_main layout, whose root must be a ConstraintLayout, to typed fields.
 * inflate builds the view tree and hands it to bind. bind looks up the one required TextView, then
 * either builds the binding or throws with the missing view's resource name.
 */
package com.lorlara.module_hymain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlara.module_hymain.R;

public final class HymainFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mainTest;

  private HymainFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mainTest) {
    this.rootView = rootView;
    this.mainTest = mainTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HymainFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HymainFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, so root stays the inflated
    // layout rather than the parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.hymain_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HymainFragmentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.main_test;
      TextView mainTest = ViewBindings.findChildViewById(rootView, id);
      if (mainTest == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new HymainFragmentMainBinding((ConstraintLayout) rootView, mainTest);
    }
    // id still holds the id that failed the lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
