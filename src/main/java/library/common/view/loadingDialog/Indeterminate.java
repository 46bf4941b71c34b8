package library.common.view.loadingDialog;

/**
 * An interface for mutating indeterminate values of {@link KProgressHUD}
 * when animation changes are needed.  This interface is a no-op if a custom
 * style is set via {@link KProgressHUD#setCustomView(android.view.View)}.
 *
 * @see Determinate
 *
 */
public interface Indeterminate {

    /**
     * Set the animation speed of a view.
     *
     * @param scale Must be greater than 0.0f
     */
    void setAnimationSpeed(float scale);

}
