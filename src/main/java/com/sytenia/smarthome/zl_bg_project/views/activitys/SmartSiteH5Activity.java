/*
 * Hosts a JS-bridge web view that loads the housekeeping URL from AppContant and mirrors its
 * loading state onto a progress bar and the base class's success and error views. initView calls
 * onRetryClick, which re-runs registWebView, so a retry repeats the whole web view setup and URL
 * load. Two callback sets are wired: one passed with the URL and one for client loading events.
 * The second also copies the page title into the action bar. Resume, pause and destroy are
 * forwarded to the web view, and presenter events are ignored.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytenia.smarthome.zl_bg_project.constant.AppContant;
import com.sytenia.smarthome.zl_bg_project.contract.ISmartSiteH5Contract;
import com.sytenia.smarthome.zl_bg_project.presenters.SmartSiteH5Presenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.xmunit.widget.ImplMyBridgeMyWebView;
import com.my.module.home.R;
import com.myjsbridge.MyBridgeMyWebView;
import com.myjsbridge.MyBridgeWebViewClient;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.RegularUtils;

public class SmartSiteH5Activity extends BaseFragmentActivity<SmartSiteH5Presenter> implements ISmartSiteH5Contract.IView {

    @BindView(com.sytenia.smarthome.R.id.mContentView)
    RelativeLayout mContentView;

    @BindView(com.sytenia.smarthome.R.id.mImplBridgeWebView)
    ImplMyBridgeMyWebView mImplBridgeWebView;

    @BindView(com.sytenia.smarthome.R.id.mProgressBar)
    ProgressBar mProgressBar;

    /**
     * This id comes from the home module's R class, while the other bindings use the app's R
     * class.
     */
    @BindView(R.id.actionbar_title)
    TextView actionbar_title;

    @BindView(com.sytenia.smarthome.R.id.title_bar)
    RelativeLayout title_bar;

    @Override
    protected void initView() {
        initLoadSerView(mContentView);
        onRetryClick();
    }

    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        registWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mImplBridgeWebView != null) {
            mImplBridgeWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mImplBridgeWebView != null) {
            mImplBridgeWebView.onPause();
        }
    }


    /**
     * Order matters: the view is initialised and native utilities registered before the URL is
     * set, so the page has the bridge available when it loads.
     */
    private void registWebView() {
        mImplBridgeWebView.webviewInit(); // 初始化
        mImplBridgeWebView.registerNativeutils(MyBridgeWebViewClient.WEBVIEW.OTHER);
        mImplBridgeWebView.seUrl(AppContant.getHousekeepUrl(), new ImplMyBridgeMyWebView.OnWebViewCallback() {
            @Override
            public void titleBarNeedShow() {
            }

            @Override
            public void killWebView() {
                // Lets the page close this screen through the bridge.
                SmartSiteH5Activity.this.finish();
            }

            @Override
            public void openCamera() {

            }

            @Override
            public void startBeaconScan(String json) {

            }

            @Override
            public void loadingWebView() {
                showLoading(mProgressBar);
            }

            @Override
            public void errorWebView() {
                showErrorView();
            }

            @Override
            public void loadFinishWebView(WebView webView) {
                showSuccessView();
                endLoading(mProgressBar);
            }
        });

        mImplBridgeWebView.setOnWebViewClientLoading(new MyBridgeMyWebView.OnWebViewLoading() {
            @Override
            public void loadingWebView() {
                showLoading(mProgressBar);
            }

            @Override
            public void errorWebView(String errorUrl) {
                // The progress bar is stopped before the error view is shown with the failing URL.
                endLoading(mProgressBar);
                showErrorView(errorUrl);
            }

            @Override
            public void loadFinishWebView(WebView webView) {
                showSuccessView();
                endLoading(mProgressBar);
                // The title is copied only when present and not itself a URL by
                // RegularUtils.isURL; otherwise the action bar is left as it was.
                if (actionbar_title != null && webView != null && !TextUtils.isEmpty(webView.getTitle())) {
                    if (!RegularUtils.isURL(webView.getTitle())) {
                        actionbar_title.setVisibility(View.VISIBLE);
                        actionbar_title.setText(webView.getTitle());
                        LogPlus.i("获取导航界面 actionbar_title VISIBLE : " + webView.getTitle());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed only after the base class has finished its own teardown.
        super.onDestroy();
        if (mImplBridgeWebView != null) {
            mImplBridgeWebView.onDestroy();
        }
    }

    @Override
    protected SmartSiteH5Presenter createPresenter() {
        return new SmartSiteH5Presenter();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }

    @Override
    protected int returnLayoutId() {
        return com.sytenia.smarthome.R.layout.activity_smartsiteh5;
    }

}
