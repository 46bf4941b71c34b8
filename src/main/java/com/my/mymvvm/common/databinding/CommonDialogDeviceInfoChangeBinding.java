/*
 * Wraps the device info change dialog layout: a RelativeLayout root that holds a TagFlowLayout for
 * choices and an EditText for the nickname. inflate builds the view and passes it to bind. bind
 * looks up the two children in order and stops at the first one that is missing, throwing a
 * NullPointerException naming its id, so a returned binding always has both.
 */
package com.my.mymvvm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.mymvvm.common.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CommonDialogDeviceInfoChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TagFlowLayout deviceHomeSelect;

  @NonNull
  public final EditText etNickname;

  private CommonDialogDeviceInfoChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TagFlowLayout deviceHomeSelect, @NonNull EditText etNickname) {
    this.rootView = rootView;
    this.deviceHomeSelect = deviceHomeSelect;
    this.etNickname = etNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogDeviceInfoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogDeviceInfoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; attaching happens once,
    // below.
    View root = inflater.inflate(R.layout.common_dialog_device_info_change, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogDeviceInfoChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that failed.
      id = R.id.device_home_select;
      TagFlowLayout deviceHomeSelect = ViewBindings.findChildViewById(rootView, id);
      if (deviceHomeSelect == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      // Assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException.
      return new CommonDialogDeviceInfoChangeBinding((RelativeLayout) rootView, deviceHomeSelect,
          etNickname);
    }
    // Reached only by a break; the message names the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
