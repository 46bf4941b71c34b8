/*
 * Keeps WebView navigation inside the same view and serves the Highcharts script from the app's
 * assets instead of the network. Both request-intercept overloads match any URL containing
 * "highcharts.js" and answer it with the bundled file. If that asset cannot be opened, the error
 * is printed and the request falls through to the default loading.
 */
package com.sytenia.smarthome.zl_bg_project.manager;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.io.IOException;

public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogPlus.i("url  1 : " + url);
        // Loads every link in this same view and returns true, so navigation never hands off to
        // another app.
        view.loadUrl(url);
        return true;
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // WebResourceRequest.getUrl needs API 21; older systems reach the String overload below
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogPlus.i("progressHtml 2 : " + request.getUrl().toString().contains("highcharts.js"));
            if (request.getUrl().toString().contains("highcharts.js")) {
                try {
                    return new WebResourceResponse("application/x-javascript", "utf-8", DemoApplication.getInstance().getAssets().open("highcharts.js"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        LogPlus.i("progressHtml  1 : " + url.contains("highcharts.js"));
        if (url.contains("highcharts.js")) {
            try {
                return new WebResourceResponse("application/x-javascript", "utf-8", DemoApplication.getInstance().getAssets().open("highcharts.js"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return super.shouldInterceptRequest(view, url);
    }
}
