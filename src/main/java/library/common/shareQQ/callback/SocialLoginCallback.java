/*
 * Login callback: success delivers a ThirdInfoEntity, and failure arrives through socialError.
 */
package library.common.shareQQ.callback;

import library.common.shareQQ.entities.ThirdInfoEntity;

public interface SocialLoginCallback extends SocialCallback {
    void loginSuccess(ThirdInfoEntity callback);
}
