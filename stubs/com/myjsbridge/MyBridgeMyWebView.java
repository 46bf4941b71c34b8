// Stand-in for the own-style MyJsBridge library's WebView: carries the page's messages to registered handlers and their answers back.
package com.myjsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.jsbridge.BaseJsBridgeWebView;

import java.util.function.Consumer;

/** The dispatch is BaseJsBridgeWebView's (shared with com.jsbridge.BridgeWebView). */
public class MyBridgeMyWebView extends BaseJsBridgeWebView<MyBridgeHandlerImp, MyCallBackFunction> {

    /** Told when a page loads, fails or has loaded; subclasses call it from their handlers and client. */
    protected OnWebViewLoading onWebViewLoading;

    public MyBridgeMyWebView(Context context) {
        super(context);
        init();
    }

    public MyBridgeMyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyBridgeMyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new MyBridgeWebViewClient(this, MyBridgeWebViewClient.WEBVIEW.OTHER, null));
    }

    public interface OnWebViewLoading {
        void loadingWebView();

        void errorWebView(String errorCode);

        void loadFinishWebView(WebView view);
    }

    public void setOnWebViewClientLoading(OnWebViewLoading onWebViewLoading) {
        this.onWebViewLoading = onWebViewLoading;
    }

    @Override
    protected void handle(MyBridgeHandlerImp handler, String data, Consumer<String> reply) {
        handler.handler(data, reply::accept);
    }

    @Override
    protected void answer(MyCallBackFunction callBack, String data) {
        callBack.onCallBack(data);
    }
}
