/*
 * Forwards third-party authorization calls to the app server's thirdAuth service: fetching oauth
 * info and tokens, unbinding, and uploading bindings. Each upload method fixes the provider. KuGou
 * sends "KUGOU" with a user id and token, QQ sends "QQ" with the user info serialized to JSON, and
 * WeChat sends a Base64 state built from the user token.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Base64Utils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.auth.ThirdOauthInfoBean;
import com.qualerix.mobile.lib.entity.bean.auth.UploadInfoBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.appserver.RKAppServerManager;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetThirdOauthInfoCallback;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetThirdOauthTokenCallback;
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IUnbindAuthCallback;
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IUploadThirdAuthCallback;

/**
 * 第三方的授权的Helper,支持的第三方： QQ, WX, 酷狗
 */
public class SDKThirdAuthHelper {

    SDKThirdAuthHelper() {

    }

    public void getThirdOauthInfo(String oauth, String uiType, IGetThirdOauthInfoCallback callback) {
        RKAppServerManager.thirdAuth().getThirdOauthInfo(oauth, uiType, callback);
    }

    public void getThirdOauthToken(String oauth, String code, String state, IGetThirdOauthTokenCallback callback) {
        RKAppServerManager.thirdAuth().getThirdOauthToken(oauth, code, state, callback);
    }

    /**
     * 解绑第三方授权。
     */
    public void unbindThirdAuth(String oauthCode, IUnbindAuthCallback callback) {
        RKAppServerManager.thirdAuth().unbindThirdAuth(oauthCode, callback);
    }

    /**
     * 上传酷狗授权信息到服务器。
     *
     * @param userId
     * @param oauthToken
     * @param uiType
     */
    public void uploadKuGouBind(String userId, String oauthToken, String uiType, VoidCallback callback) {
        // The provider name is passed as a literal, so the caller supplies only the user id, oauth
        // token and UI type.
        RKAppServerManager.thirdAuth().uploadThirdAuthBind("KUGOU", userId, oauthToken, uiType, callback);
    }

    /**
     * 上传QQ授权信息到服务器。
     *
     * @param userInfo
     * @param uploadInfo
     * @param oauthSource
     * @param callback
     */
    public void uploadQQBind(UploadInfoBean userInfo, ThirdOauthInfoBean uploadInfo, String oauthSource, IUploadThirdAuthCallback callback) {
        // userInfo is turned into a JSON string before the call, while uploadInfo and oauthSource
        // pass through as given.
        RKAppServerManager.thirdAuth().uploadThirdAuthBind(
                "QQ",
                JSONHelper.toJson(userInfo),
                uploadInfo,
                oauthSource,
                callback);
    }

    /**
     * 上传微信授权信息到服务器。
     *
     * @param code
     * @param state
     * @param uploadInfo
     * @param callback
     */
    public void uploadWXBind(String code, String state, ThirdOauthInfoBean uploadInfo, IUploadThirdAuthCallback callback) {
        // state 与用户 token 拼接后处理成 stateBase64
        String stateBase64 = Base64Utils.encode(RKAccountCenter.getInstance().getUserToken() + ",WX,APP," + state);
        // Only a fixed message is logged, not stateBase64, which carries the user token.
        Logger.d("stateBase64 generated.");

        // The state is the current user token, ",WX,APP," and the caller's state joined together
        // and then Base64 encoded. For token t1 and state s9, the encoded text is "t1,WX,APP,s9".
        // The result goes to uploadThirdAuthCallback rather than uploadThirdAuthBind.
        RKAppServerManager.thirdAuth().uploadThirdAuthCallback(
                code,
                stateBase64,
                uploadInfo,
                callback);
    }

}
