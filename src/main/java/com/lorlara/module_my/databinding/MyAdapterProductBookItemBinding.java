/*
 * Binds my_adapter_product_book_item, whose root must be a LinearLayout, to an ImageView and a
 * TextView. inflate builds the view tree and passes it to bind. bind resolves both children in
 * turn and builds the binding only when both are found; otherwise it throws naming the first one
 * missing.
 */
package com.lorlara.module_my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlara.module_my.R;

public final class MyAdapterProductBookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productBookAdapterItemProductIv;

  @NonNull
  public final TextView productBookAdapterItemProductNameTv;

  private MyAdapterProductBookItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productBookAdapterItemProductIv,
      @NonNull TextView productBookAdapterItemProductNameTv) {
    this.rootView = rootView;
    this.productBookAdapterItemProductIv = productBookAdapterItemProductIv;
    this.productBookAdapterItemProductNameTv = productBookAdapterItemProductNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdapterProductBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAdapterProductBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand, so root is the item layout rather than
    // the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.my_adapter_product_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAdapterProductBookItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run image first, then name, and each stops at its own miss. If both are missing,
      // only the image id is reported.
      id = R.id.product_book_adapter_item_product_iv;
      ImageView productBookAdapterItemProductIv = ViewBindings.findChildViewById(rootView, id);
      if (productBookAdapterItemProductIv == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it pointing at the view being searched for when
      // the break happens.
      id = R.id.product_book_adapter_item_product_name_tv;
      TextView productBookAdapterItemProductNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productBookAdapterItemProductNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new MyAdapterProductBookItemBinding((LinearLayout) rootView,
          productBookAdapterItemProductIv, productBookAdapterItemProductNameTv);
    }
    // Resolves the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
