/*
 * Third-party account actions that the OAuth bridge module hands to its host. commonToken and
 * commonUnbind take a type string and answer through Callback or VoidCallback. The provider-named
 * methods answer through IThirdAuthCallback.
 */
package com.qualerix.mobile.webview.lib.delegate;

import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IThirdAuthCallback;

public interface BridgeModuleOAuthDelegate {

    void commonToken(String type, Callback<String> callback);

    void commonUnbind(String type, VoidCallback callback);

    void kugouBind(String phoneNum, String scode, VoidCallback callback);

    void kugouScode(String phoneNum, VoidCallback callback);

    void miHome(String did, String token, int type, String callbackURL, IThirdAuthCallback callback);

    void qq(IThirdAuthCallback callback);

    void wx(IThirdAuthCallback callback);

    void xmly(IThirdAuthCallback callback);
}
