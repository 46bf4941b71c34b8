/*
 * Base callback that gives login and share one error path carrying a message.
 */
package library.common.shareQQ.callback;

public interface SocialCallback {

    void socialError(String errorMsg);
}
