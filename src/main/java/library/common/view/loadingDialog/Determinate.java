package library.common.view.loadingDialog;

/**
 * An interface for mutating values of  {@link KProgressHUD}
 * when progress UI changes are needed.
 * @see Indeterminate
 *
 */
public interface Determinate {

    /**
     * Allows for animated progress of the view
     *
     * @param progress The progress value, which should be between 0 and the maximum progress value
     * @see #setMax(int)
     */
    void setProgress(int progress);

    /**
     * Set the maximum progress value of the view
     *
     * @param max The maximum progress value
     */
    void setMax(int max);

}
