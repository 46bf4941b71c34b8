/*
 * Common contract for a social platform. login reports a ThirdInfoEntity or an error through its
 * callback, and share reports a share type or an error. createThirdInfo builds the entity, and
 * onDestroy is the teardown hook.
 */
package library.common.shareQQ;

import library.common.shareQQ.callback.SocialLoginCallback;
import library.common.shareQQ.callback.SocialShareCallback;
import library.common.shareQQ.entities.ShareEntity;
import library.common.shareQQ.entities.ThirdInfoEntity;

/**
 * 社交统一接口
 */
public interface ISocial {

    /**
     * 登录
     *
     * @param callback 登录回调
     */
    void login(SocialLoginCallback callback);

    void share(SocialShareCallback callback, ShareEntity shareEntity);

    void onDestroy();

    ThirdInfoEntity createThirdInfo();

}
