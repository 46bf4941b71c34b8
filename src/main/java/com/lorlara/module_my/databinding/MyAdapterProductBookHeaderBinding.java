/*
 * Binds my_adapter_product_book_header, whose root must be a LinearLayout, to a typed header
 * TextView. inflate produces the view tree and passes it to bind. bind resolves the TextView by id
 * and returns the binding, or throws naming the id that could not be found.
 */
package com.lorlara.module_my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlara.module_my.R;

public final class MyAdapterProductBookHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productBookAdapterHeaderTv;

  private MyAdapterProductBookHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productBookAdapterHeaderTv) {
    this.rootView = rootView;
    this.productBookAdapterHeaderTv = productBookAdapterHeaderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdapterProductBookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAdapterProductBookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually, keeping root as the inflated layout itself.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.my_adapter_product_book_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAdapterProductBookHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.product_book_adapter_header_tv;
      TextView productBookAdapterHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (productBookAdapterHeaderTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new MyAdapterProductBookHeaderBinding((LinearLayout) rootView,
          productBookAdapterHeaderTv);
    }
    // id still names the lookup that failed, so the exception message identifies the absent header
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
