/*
 * Gives typed, final references to the views of the loading dialog layout. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up the cancel text, fill
 * view, message text, title text and progress bar below that root, then either returns an instance
 * holding all five or throws, so a returned object never carries a null view.
 */
package com.my.mymvvm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.mymvvm.common.R;
import com.ruffian.library.RTextView;

public final class CommonDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RTextView loadCancel;

  @NonNull
  public final View loadFillView;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final TextView loadTitle;

  @NonNull
  public final ProgressBar loading;

  private CommonDialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull RTextView loadCancel,
      @NonNull View loadFillView, @NonNull TextView loadText, @NonNull TextView loadTitle,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.loadCancel = loadCancel;
    this.loadFillView = loadFillView;
    this.loadText = loadText;
    this.loadTitle = loadTitle;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the tree comes back detached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params for the root;
    // the explicit addView below does the attaching, so the root is added at most once.
    View root = inflater.inflate(R.layout.common_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.load_cancel;
      // Lookups run in field order, so if both load_cancel and loading are missing, the error
      // names load_cancel, because the first failed check leaves the block.
      RTextView loadCancel = ViewBindings.findChildViewById(rootView, id);
      if (loadCancel == null) {
        break missingId;
      }

      id = R.id.load_fill_view;
      View loadFillView = ViewBindings.findChildViewById(rootView, id);
      if (loadFillView == null) {
        break missingId;
      }

      id = R.id.load_text;
      TextView loadText = ViewBindings.findChildViewById(rootView, id);
      if (loadText == null) {
        break missingId;
      }

      id = R.id.load_title;
      TextView loadTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException here, and only after all five lookups have succeeded.
      return new CommonDialogLoadingBinding((FrameLayout) rootView, loadCancel, loadFillView,
          loadText, loadTitle, loading);
    }
    // Turns the numeric id of the first missing view into its resource name, so the exception
    // message says which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
