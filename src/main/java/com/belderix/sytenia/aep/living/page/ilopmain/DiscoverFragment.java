/*
 * Shows a shop web page in a WebView tab. On setup it asks UserDeviceServer for a market URL and
 * posts the result to `handler`, which loads it. It also starts a five-second timer that loads a
 * fixed fallback page if no success or failure message has cleared the `getTimeOut` flag by then.
 * MyWebViewClient keeps http(s) links in the view, hands most other schemes to outside activities,
 * and refreshes the back button from the history after each page finishes. Back-press events
 * arrive over EventBus and step back through the history, or post EventTabBarShow(true) when there
 * is no history.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.views.activitys.DiscoverActivity;
import com.belderix.sytenia.aep.living.page.discover.ShopMallActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.view.MyWebView;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventMainBackPress;
import com.belderix.sytenia.aep.utils.EventTabBarShow;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import library.net.retrofit.util.DateJsonParseStatic;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends BaseHiddenChangedFragment implements View.OnClickListener {

    private String TAG = "DiscoverFragment";
    private ImageView actionbar_img;
    private LinearLayout actionbar_back;
    private TextView actionbar_title;
    private RelativeLayout shopping_mall, new_product;
    private MyWebView webView;
    private ProgressBar  bar;

    /**
     * 获取链接成功后handler消息
     */
    private final static int GET_MARKET_SUCCESS = 100;
    /**
     * 获取链接失败后handler消息
     */
    private final static int GET_MARKET_FAILD = GET_MARKET_SUCCESS + 100;

    public SweetAlertDialog loadDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_discover, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        actionbar_img = view.findViewById(com.my.module.home.R.id.actionbar_img);
        actionbar_img.setOnClickListener(this);
        actionbar_back = view.findViewById(com.my.module.home.R.id.actionbar_back);
        // Starts INVISIBLE. setLeftViewBack later switches it between VISIBLE and GONE once the
        // first page has finished loading.
        actionbar_back.setVisibility(View.INVISIBLE);
        actionbar_back.setOnClickListener(this);
        actionbar_title = view.findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("示例商城");
        shopping_mall = view.findViewById(R.id.shopping_mall);
        shopping_mall.setOnClickListener(this);
        new_product = view.findViewById(R.id.new_product);
        new_product.setOnClickListener(this);
        webView = view.findViewById(R.id.webView);
        loadDialog = new SweetAlertDialog(getActivity(), 5);
        bar = (ProgressBar) view.findViewById(R.id.myProgressBar);
        // Registered here, unless the fragment already is, and unregistered in onDestroy, so
        // back-press events reach this fragment while it is alive.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // webviewInit starts the market URL request and touches `webView` and `bar`, so every
        // findViewById above must run before it.
        webviewInit();
        setRightViewVisable();
    }

    @Override
    public void onDestroy() {
        // Drops pending result and timeout messages so that neither can call loadUrl or show a
        // toast after the fragment is gone. Only the delayHandler from the most recent
        // delaydo_work call is reached here.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void webviewInit() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); // 关键点
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);// 开启本地DOM存储
        // On API levels above 21, a page loaded over HTTPS may not pull in HTTP subresources.
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }
        webView.getSettings().setBlockNetworkImage(false);
        webView.setWebChromeClient(new WebChromeClient()
        {

            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                // Progress 100 hides the bar. Any lower value re-shows it if hidden and sets its
                // level, so a new navigation after a finished one brings the bar back.
                if (newProgress == 100)
                {
                    bar.setVisibility(View.INVISIBLE);
                } else
                {
                    if (View.INVISIBLE == bar.getVisibility())
                    {
                        bar.setVisibility(View.VISIBLE);
                    }
                    bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }


        });
        webView.setWebViewClient(new MyWebViewClient());
        // Runs only after both clients are installed, so the very first load already reports
        // progress and routes links through MyWebViewClient.
        getMarketSSOUrl();
        webViewScroolChangeListener();// 滑动事件
    }



    /**
     * 获取市场链接
     */
    private void getMarketSSOUrl() {
        // Marks the request as outstanding before the timer starts. Either handler message clears
        // it, and delay_work reads it when the timer fires.
        getTimeOut = true;
        // 5 seconds becomes a 5000 ms delay in delaydo_work.
        delaydo_work(5);
        UserDeviceServer.getInstance().getMarketSSOUrl(new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int requestResult, String data) {
                // A success callback with any other code posts nothing, so only the timeout then
                // loads the fallback page. With 200, the "data" field of the JSON reply becomes
                // the URL that `handler` loads.
                if (requestResult == 200) {
                    BaseUtils.sendMessage(handler, GET_MARKET_SUCCESS, DateJsonParseStatic.getStringDate(data, "data"));
                }
            }

            @Override
            public void reqfaild(int requestResult, String data) {
                BaseUtils.sendMessage(handler, GET_MARKET_FAILD, "");
            }
        });
    }

    /**
     * True from the start of getMarketSSOUrl until `handler` receives either result message.
     */
    private boolean getTimeOut = true;

    /**
     * Handler that runs the timeout check. Cleared in onDestroy.
     */
    private Handler delayHandler;

    /**
     * 延迟执行超时检查
     *
     * @param time 延迟秒数
     */
    private void delaydo_work(int time) {
        // Each call builds a fresh Handler and overwrites the field, so an earlier pending timeout
        // keeps running but can no longer be cleared in onDestroy.
        delayHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                delay_work();
                return false;
            }
        });
        delayHandler.sendEmptyMessageDelayed(0, time * 1000);
    }

    /**
     * 延迟作业，未获取到市场链接时加载默认商城页并提示
     */
    private void delay_work() {
        // Still true after the delay means neither GET_MARKET_SUCCESS nor GET_MARKET_FAILD arrived
        // in time. Both of those paths set it to false first, so the fallback and toast run at
        // most once per request.
        if (getTimeOut) {
            webView.loadUrl("https://shop.example");
            BaseUtils.showShortToast(getActivity(), "获取信息失败，请稍后再试");
        }
    }

    /**
     * Routes each link by its scheme, and after each finished page updates the back button.
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * 帮助app 捕获并接收网址(URL)的改变
         *
         * @param view
         * @param url  拦截后的url
         * @return true 直接在app里打开此 URL ，不进行URL加载；false 在当前的WebView中加载 URL。
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {

                if (url.startsWith("intent://")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= 15) {
                            intent.setSelector(null);
                        }
                        if (getActivity().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                            getActivity().startActivityIfNeeded(intent, -1);
                        }
                        return true;
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }

                if (url.startsWith("http") || url.startsWith("yy://return/") || url.startsWith("yy://") || url.startsWith("file://")) {

                } else {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(
                                url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // If no activity handles the scheme, startActivity throws, and the catch
                        // shows the not-installed toast. True is returned either way, so the
                        // WebView never tries to load such a URL itself.
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        BaseUtils.showShortToast(getActivity(), "您所打开的第三方App未安装！");
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // URLs on this payment host are reloaded with a referer header set to the shop
            // address, then the method returns true at the end.
            if (url.startsWith("https://wx.tenpay.com")) {
                /**
                 * 拦截url请求，主要是针对微信支付而写
                 */
                Map<String, String> extrHeaders = new HashMap<String, String>();
                if (!TextUtils.isEmpty("https://shop.example")) {
                    extrHeaders.put("referer", "https://shop.example");
                    view.loadUrl(url, extrHeaders);
                } else {
                    view.loadUrl(url, extrHeaders);
                }
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                // Other http(s) URLs are loaded into this same view and reported as handled.
                view.loadUrl(url);
                return true;
            } else {
                LogPlus.i(TAG, "打电话的连接href_url=" + url);
                if (url.contains("tel:")) {
                    String phone = url.substring(url.lastIndexOf(":") + 1);
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
                return true;
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();

        }


        @Override
        public void onPageFinished(WebView view, String url) {// 页面加载完成
            LogPlus.i("WebView  加载完成 ");
            // Runs after every finished page, so the back button tracks the current history.
            setLeftViewBack();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * 接受返回键事件
     *
     * @param event 返回键
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMainBackPress event) {
        // Non-back signals are ignored. With history, one page is popped. Otherwise
        // EventTabBarShow(true) is posted, so the tab bar is shown again.
        if (event != null && event.isBackSignal()) {
            if (webView != null && webView.canGoBack()) {
                LogPlus.i("mBridgeWebView 返回前一个页面");
                webView.goBack();
            } else {
                EventBus.getDefault().post(new EventTabBarShow(true));
                setRightViewGone();
            }
        }
    }

    /**
     * 设置左边按钮点击回退
     */
    private void setLeftViewBack() {
        LogPlus.i("WebView  设置左边按钮点击回退" + webView.canGoBack() + " 测试 ： " + webView.canGoForward());
        // VISIBLE when the WebView has history, GONE otherwise. Each guard skips setVisibility
        // when the state already matches.
        if (webView.canGoBack()) {
            LogPlus.i("WebView 可以回退  ： ");
            if (actionbar_back != null && actionbar_back.getVisibility() != View.VISIBLE) {
                actionbar_back.setVisibility(View.VISIBLE);
                LogPlus.i("WebView 显示  View.VISIBLE   ");
            }
        } else {
            if (actionbar_back != null && actionbar_back.getVisibility() != View.GONE) {
                LogPlus.i("WebView 隐藏 ");
                actionbar_back.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Built with the Looper of the thread that creates the fragment. Both cases clear getTimeOut
     * before loading so the pending timeout does nothing. Success loads the URL string carried in
     * msg.obj; failure loads the fixed shop page at once without waiting for the timer.
     */
    private Handler handler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case GET_MARKET_SUCCESS://获取市场链接成功
                    getTimeOut = false;
                    LogUtils.i(TAG,"get market url:"+(String) msg.obj);
                    webView.loadUrl((String) msg.obj);
                    break;
                case GET_MARKET_FAILD://获取市场链接失败
                    getTimeOut = false;
                    webView.loadUrl("https://shop.example");
                    break;
            }
            return true;
        }
    }).get());

    /**
     * 点击回退
     */
    private void back() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    private void setRightViewGone() {
    }

    private void setRightViewVisable() {
        if (actionbar_img != null) {
            actionbar_img.setVisibility(View.VISIBLE);
            actionbar_img.setImageResource(R.drawable.icon_close_black);
        }
    }

    /**
     * 监听网页滑动的事件
     */
    private void webViewScroolChangeListener() {
        webView.setOnCustomScroolChangeListener(new MyWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                // Logs when the bottom of the viewport exactly meets the scaled content height.
                // For example, content height 1000 at scale 2.0 gives 2000, and view height 800
                // plus scrollY 1200 also gives 2000.
                float webcontent = webView.getContentHeight() * webView.getScale();// webview的高度
                float webnow = webView.getHeight() + webView.getScrollY();// 当前webview的高度
                if ((webcontent - webnow) == 0) {
                    System.out.println("WebView滑动到了底端");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.my.module.home.R.id.actionbar_back:
                // 返回按钮
                back();
                break;
            case com.my.module.home.R.id.actionbar_img:
                // 关闭按钮
                LogPlus.i("WebView  去主界面 ");
                setRightViewGone();
                // Inside MainActivity the close button switches to the "tab_device" tab; inside
                // DiscoverActivity it finishes that activity.
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setCurrentTab("tab_device");
                } else if (getActivity() != null && getActivity() instanceof DiscoverActivity) {
                    ((DiscoverActivity) getActivity()).finish();
                }
                break;
            case R.id.shopping_mall:
                // 商城
                toMallPage();
                break;
            case R.id.new_product:
                // 敬请期待
                BaseUtils.showShortToast(getActivity(), "敬请期待");

        }
    }

    /**
     * 跳到商城页面
     */
    private void toMallPage() {
        Intent intent = new Intent(getActivity(), ShopMallActivity.class);
        startActivity(intent);
    }

}
