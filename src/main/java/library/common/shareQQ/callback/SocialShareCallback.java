/*
 * Share callback: success reports an int share type, and failure arrives through socialError.
 */
package library.common.shareQQ.callback;

public interface SocialShareCallback extends SocialCallback {
    void shareSuccess(int shareType);
}
