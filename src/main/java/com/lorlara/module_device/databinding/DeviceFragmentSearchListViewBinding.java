/*
 * Binds the device_fragment_search_list_view layout to five final fields. Its LinearLayout root
 * holds an EditText, a TagFlowLayout, a RecyclerView and two LinearLayout containers. Inflate
 * builds the tree, and bind resolves the five ids in order. It returns a binding only when each id
 * is found, and otherwise throws a NullPointerException naming the first id missing. Callers use
 * the fields to reach the input, the tag list and the results list.
 */
package com.lorlara.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlara.module_device.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DeviceFragmentSearchListViewBinding implements ViewBinding {
  /**
   * Cast from the view bind receives, so the layout's root must be a LinearLayout or bind fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both container fields are typed LinearLayout, so their ids must sit on LinearLayouts or
   * subclasses, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout deviceClearSearchHistory;

  @NonNull
  public final LinearLayout deviceSearchActionbarBack;

  @NonNull
  public final TagFlowLayout deviceSearchList;

  /**
   * Must be an EditText or subclass; this class adds no listeners, so text handling is left to the
   * caller.
   */
  @NonNull
  public final EditText deviceSearchSearchDevice;

  @NonNull
  public final RecyclerView mRecyclerViewSearch;

  private DeviceFragmentSearchListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceClearSearchHistory,
      @NonNull LinearLayout deviceSearchActionbarBack,
      @NonNull TagFlowLayout deviceSearchList, @NonNull EditText deviceSearchSearchDevice,
      @NonNull RecyclerView mRecyclerViewSearch) {
    this.rootView = rootView;
    this.deviceClearSearchHistory = deviceClearSearchHistory;
    this.deviceSearchActionbarBack = deviceSearchActionbarBack;
    this.deviceSearchList = deviceSearchList;
    this.deviceSearchSearchDevice = deviceSearchSearchDevice;
    this.mRecyclerViewSearch = mRecyclerViewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentSearchListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes give no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentSearchListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as this layout's LinearLayout rather than parent; attaching happens below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_fragment_search_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentSearchListViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that is missing.
    int id;
    // The ids are tried in field order: if device_search_list and mRecyclerViewSearch are both
    // absent, the break comes at device_search_list and only that name is reported.
    missingId: {
      id = R.id.device_clear_search_history;
      LinearLayout deviceClearSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (deviceClearSearchHistory == null) {
        break missingId;
      }

      id = R.id.device_search_actionbar_back;
      LinearLayout deviceSearchActionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchActionbarBack == null) {
        break missingId;
      }

      id = R.id.device_search_list;
      TagFlowLayout deviceSearchList = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchList == null) {
        break missingId;
      }

      id = R.id.device_search_search_device;
      EditText deviceSearchSearchDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchSearchDevice == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewSearch;
      RecyclerView mRecyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewSearch == null) {
        break missingId;
      }

      // Reached only after all five views were found; each field of the new binding is then
      // non-null.
      return new DeviceFragmentSearchListViewBinding((LinearLayout) rootView,
          deviceClearSearchHistory, deviceSearchActionbarBack, deviceSearchList,
          deviceSearchSearchDevice, mRecyclerViewSearch);
    }
    // Converts id into its resource name, such as
    // "com.lorlara.module_device:id/device_search_list", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
