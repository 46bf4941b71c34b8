/*
 * Single-method callback interface for a click on the retry view.
 */
package library.common.view.manager;

public interface OnLayoutClickListener {
    void onRetryViewClick();
}
