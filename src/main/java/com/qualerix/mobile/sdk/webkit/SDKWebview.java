/*
 * A WebView base that exposes native account features to page JavaScript. Every constructor runs
 * the same setup, which enables JavaScript, tags the user agent and installs one RKWebBridge. That
 * bridge carries phone, view, app and OAuth modules, each delegating back to this view. The
 * delegate methods shown forward to KuGouAuth and ThirdAuthHelper, wrapping callbacks where a
 * result must be reshaped or a second step run before the page's callback is called.
 */
package com.qualerix.mobile.sdk.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.qualerix.mobile.lib.kugou.KuGouAuth;
import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.xbase.appserver.ThirdAuthHelper;
import com.qualerix.mobile.webview.lib.RKWebBridge;
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleAppDelegate;
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleOAuthDelegate;
import com.qualerix.mobile.webview.lib.delegate.BridgeModulePhoneDelegate;
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleViewDelegate;
import com.qualerix.mobile.webview.lib.module.BridgeModuleApp;
import com.qualerix.mobile.webview.lib.module.BridgeModuleOAuth;
import com.qualerix.mobile.webview.lib.module.BridgeModulePhone;
import com.qualerix.mobile.webview.lib.module.BridgeModuleView;

public abstract class SDKWebview extends WebView implements BridgeModulePhoneDelegate,
        BridgeModuleViewDelegate, BridgeModuleAppDelegate, BridgeModuleOAuthDelegate {
    protected RKWebBridge webBridge;

    public SDKWebview(Context context) {
        super(context);
        init(context);
    }

    public SDKWebview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public SDKWebview(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    /**
     * Shared by all three constructors, so each instance gets the same settings and bridge however
     * it was created.
     */
    private void init(Context context) {
        getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = getSettings();
        // The suffix is appended to the existing user agent rather than replacing it, so the
        // default WebView identification stays in the string.
        webSettings.setUserAgentString(webSettings.getUserAgentString()
                + " Qualerix/SDK/1.10.1");

        webBridge = new RKWebBridge(this);
        webBridge.register(new BridgeModulePhone(this));
        webBridge.register(new BridgeModuleView(this));
        webBridge.register(new BridgeModuleApp(this));
        webBridge.register(new BridgeModuleOAuth(this));

        // Makes the bridge callable from page scripts under the name the bridge itself supplies;
        // this only works because JavaScript was enabled at the start of init.
        addJavascriptInterface(webBridge, RKWebBridge.Companion.getBridgeName());
    }

    public RKWebBridge getWebBridge() {
        return webBridge;
    }


    @Override
    public void kugouScode(String phoneNum, final VoidCallback callback) {
        KuGouAuth.sendVerifyCode(phoneNum, callback);
    }

    @Override
    public void kugouBind(String phoneNum, String scode, VoidCallback callback) {
        // Binding takes two asynchronous steps. KuGouLoginCallback receives the login token and
        // uploads it, and KuGouUploadCallback then reports to callback, so callback hears nothing
        // until both steps have finished or one has failed.
        KuGouAuth.loginWithVerifyCode(phoneNum, scode, new KuGouLoginCallback(this, callback));
    }

    @Override
    public void commonToken(final String type, final Callback<String> callback) {
        // The server answers with a ThirdOauthToken object; ThirdOauthTokenCallback passes only
        // its token string on to callback.
        ThirdAuthHelper.getInstance().getThirdOauthToken(type, new ThirdOauthTokenCallback(this, callback));
    }

    @Override
    public void commonUnbind(final String type, VoidCallback callback) {
        ThirdAuthHelper.getInstance().unbindThirdAuth(type, callback);
    }
}
