/*
 * Shows a shop page in a WebView. onCreate sets up the WebView and then asks UserDeviceServer for
 * the page URL. The server callback posts a message to a Handler, which loads the returned URL or,
 * on any failure, a fixed fallback address. The loading dialog is dismissed in both cases. The
 * back key and the toolbar back button step back through WebView history before finishing, and
 * onDestroy clears any pending Handler messages.
 */
package com.belderix.sytenia.aep.living.page.discover;

import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;

import java.lang.ref.WeakReference;

import library.net.retrofit.util.DateJsonParseStatic;

public class ShopMallActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout actionbar_back;
    private TextView actionbar_title;
    private WebView webView;
    /**
     * Message what-codes that tell the handler which outcome arrived.
     */
    private static final int GET_MARKET_SUCCESS = 100;
    private static final int GET_MARKET_FAILD = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_shop_mall);
        actionbar_back = findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("优选商城");
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        webSettings.setDisplayZoomControls(false);// 隐藏webview缩放按钮
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存策略
        webSettings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());
        // This anonymous override returns false, so the WebView handles every navigation itself
        // and MyWebViewClient's URL filter is not used; its SSL error handling still applies.
        webView.setWebViewClient(new MyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // Requested only after the WebView is set up, so the handler can load the URL as soon as
        // the reply arrives.
        getMarketSSOUrl();
    }

    private void getMarketSSOUrl() {
        // Dismissed in both handler branches and again on the back key.
        show_loaddialog("数据获取中...");
        UserDeviceServer.getInstance().getMarketSSOUrl(new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int code, String data) {
                // Only code 200 posts the URL read from the "data" field; other codes post the
                // failure message.
                if (code == 200) {
                    BaseUtils.sendMessage(handler, GET_MARKET_SUCCESS, DateJsonParseStatic.getStringDate(data, "data"));
                } else {
                    // The failure message carries an empty string, which the handler ignores.
                    BaseUtils.sendMessage(handler, GET_MARKET_FAILD, "");
                }
                // Logs the raw response for every code, including non-200 codes.
                LogUtils.i(TAG, "get market:" + data);
            }

            @Override
            public void reqfaild(int code, String data) {
                // Transport failures take the same fallback path as non-200 replies.
                BaseUtils.sendMessage(handler, GET_MARKET_FAILD, "");
            }
        });
    }

    /**
     * Built on the thread that constructs the activity, so messages are handled on the UI thread,
     * where WebView calls are allowed. Returning true marks each message as consumed.
     */
    private Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case GET_MARKET_SUCCESS:
                    dis_miss_loaddialog();
                    LogUtils.i(TAG, "get market url:" + (String) msg.obj);
                    webView.loadUrl((String) msg.obj);
                    break;
                case GET_MARKET_FAILD:
                    dis_miss_loaddialog();
                    webView.loadUrl("https://shop.example");
                    break;
            }
            return true;
        }
    }).get());

    //仅在 WebView 内加载 http/https 链接，其他链接拦截不加载
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading by itself, so http and https links are
            // loaded here by hand. Other schemes such as tel: also return true and are dropped.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                return true;
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page does not show.
            handler.cancel();
        }
    }


    @Override
    public void onDestroy() {
        if (handler != null) {
            // A null token removes every pending message, so a late server reply cannot reach the
            // WebView after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. It dismisses the loading dialog, goes back one page if
        // the WebView has history, and otherwise finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dis_miss_loaddialog();
            if (webView.canGoBack()) {
                webView.goBack();
            } else {

                finish();
            }
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Same history step as the back key, but the loading dialog is not dismissed here.
        if (v.getId() == com.my.module.home.R.id.actionbar_back) {

            if (webView.canGoBack()) {
                webView.goBack();
            } else {

                finish();
            }
        }
    }
}
