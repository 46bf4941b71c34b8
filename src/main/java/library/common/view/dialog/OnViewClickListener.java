package library.common.view.dialog;

import android.view.View;

/**
 * Click on one of a dialog's listed views: the dialog's root view and the view clicked.
 */
public interface OnViewClickListener {
    void currentView(View rootView, View clickView);
}
