/*
 * Binds the activity_bridge layout, whose root is a LinearLayout, to a typed field so callers
 * reach the BridgeWebView without their own lookups. inflate expands the layout unattached and
 * adds it to the parent only when asked. It then hands the layout to bind, which finds the web
 * view by ID or throws with the missing ID's resource name.
 */
package com.my.module.jsbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsbridge.BridgeWebView;
import com.my.module.jsbridge.R;

public final class ActivityBridgeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BridgeWebView bridgeWebView;

  private ActivityBridgeBinding(LinearLayout rootView,
      BridgeWebView bridgeWebView) {
    this.rootView = rootView;
    this.bridgeWebView = bridgeWebView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBridgeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBridgeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below makes inflate return the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_bridge, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBridgeBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below the block.
    missingId: {
      id = R.id.bridge_webView;
      BridgeWebView bridgeWebView = ViewBindings.findChildViewById(rootView, id);
      if (bridgeWebView == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's LinearLayout root.
      return new ActivityBridgeBinding((LinearLayout) rootView, bridgeWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
