/*
 * Wraps the inflated home_activity_main layout so callers reach its bottom navigation view and
 * ViewPager2 through typed fields. Both inflate overloads end in bind, which finds each child by
 * id and throws a NullPointerException naming the first id it cannot find.
 */
package com.my.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.my.module.home.R;

public final class HomeActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView vBottomNavigationView;

  @NonNull
  public final ViewPager2 vViewPager;

  private HomeActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView vBottomNavigationView, @NonNull ViewPager2 vViewPager) {
    this.rootView = rootView;
    this.vBottomNavigationView = vBottomNavigationView;
    this.vViewPager = vViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a parent and comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so the returned root
    // is the layout's own root. parent may be null only when attachToParent is false; otherwise
    // addView is called on null.
    View root = inflater.inflate(R.layout.home_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityMainBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the id just tried.
    missingId: {
      id = R.id.vBottomNavigationView;
      BottomNavigationView vBottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (vBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.vViewPager;
      ViewPager2 vViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vViewPager == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeActivityMainBinding((ConstraintLayout) rootView, vBottomNavigationView,
          vViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
