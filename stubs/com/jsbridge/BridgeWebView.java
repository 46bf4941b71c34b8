// Stand-in for the JsBridge library's WebView: carries the page's messages to registered handlers and their answers back.
package com.jsbridge;

import android.content.Context;
import android.util.AttributeSet;

import java.util.function.Consumer;

/** The dispatch is BaseJsBridgeWebView's (shared with com.myjsbridge.MyBridgeMyWebView). */
public class BridgeWebView extends BaseJsBridgeWebView<BridgeHandler, CallBackFunction> {

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    @Override
    protected void handle(BridgeHandler handler, String data, Consumer<String> reply) {
        handler.handler(data, reply::accept);
    }

    @Override
    protected void answer(CallBackFunction callBack, String data) {
        callBack.onCallBack(data);
    }
}
