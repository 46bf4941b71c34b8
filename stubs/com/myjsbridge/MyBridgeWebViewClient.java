// Stand-in for the own-style MyJsBridge library's WebViewClient: catches the bridge's yy:// URLs; other links by page kind.
package com.myjsbridge;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyBridgeWebViewClient extends WebViewClient {
    /** The kind of page shown: ONLINESERVICE pages hand their other links to the UrlLoadingCallBack. */
    public enum WEBVIEW {
        ONLINESERVICE, OTHER
    }

    public interface UrlLoadingCallBack {
        void loadUrl(WebView view, String url);
    }

    private final MyBridgeMyWebView webView;
    private final WEBVIEW type;
    private final UrlLoadingCallBack urlLoadingCallBack;

    public MyBridgeWebViewClient(MyBridgeMyWebView webView, WEBVIEW type, UrlLoadingCallBack urlLoadingCallBack) {
        this.webView = webView;
        this.type = type;
        this.urlLoadingCallBack = urlLoadingCallBack;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (webView.handleBridgeUrl(url)) {
            return true;
        }
        if (type == WEBVIEW.ONLINESERVICE && urlLoadingCallBack != null) {
            urlLoadingCallBack.loadUrl(view, url);
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onPageLoaded();
    }
}
