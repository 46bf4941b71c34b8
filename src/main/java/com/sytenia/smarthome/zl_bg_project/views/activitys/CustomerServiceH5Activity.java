/*
 * Hosts a bridged web view that loads the smart-site URL from AppContant and mirrors its loading
 * state onto a progress bar and onto the base activity's loading, error and success views.
 * initView sets up the load-state container around mContentView and then calls onRetryClick, which
 * runs registWebView to initialise the web view, load the URL and register both callback sets. A
 * retry therefore repeats the whole setup. The resume, pause and destroy lifecycle calls are
 * forwarded to the web view, each guarded against a null field.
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
import com.sytenia.smarthome.zl_bg_project.contract.ICustomerServiceH5Contract;
import com.sytenia.smarthome.zl_bg_project.presenters.CustomerServiceH5Presenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.xmunit.widget.ImplMyBridgeMyWebView;
import com.my.module.home.R;
import com.myjsbridge.MyBridgeMyWebView;
import com.myjsbridge.MyBridgeWebViewClient;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.RegularUtils;

public class CustomerServiceH5Activity extends BaseFragmentActivity<CustomerServiceH5Presenter> implements ICustomerServiceH5Contract.IView {


/**
 * Assigned by CustomerServiceH5Activity_ViewBinding; every callback below assumes it is bound
 * before registWebView runs.
 */
@BindView(com.sytenia.smarthome.R.id.mImplBridgeWebView)
ImplMyBridgeMyWebView mImplBridgeWebView;
    @BindView(com.sytenia.smarthome.R.id.mContentView)
    RelativeLayout mContentView;
    @BindView(com.sytenia.smarthome.R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.actionbar_title)
    TextView actionbar_title;
    @BindView(com.sytenia.smarthome.R.id.title_bar)
    RelativeLayout title_bar;

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E messageEvent) {

    }

    @Override
    protected int returnLayoutId() {
        return com.sytenia.smarthome.R.layout.activity_customerserviceh5;
    }

    @Override
    protected void initView() {
        // The container is set up first because the callbacks registered by onRetryClick switch
        // between showLoading, showErrorView and showSuccessView.
        initLoadSerView(mContentView);
        onRetryClick();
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

    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        registWebView();

    }

    private void registWebView() {
        mImplBridgeWebView.webviewInit();
        mImplBridgeWebView.registerNativeutils(MyBridgeWebViewClient.WEBVIEW.OTHER);
        // The bridge callback lets the page close this screen through killWebView; the beacon,
        // camera and title-bar requests are accepted but do nothing here.
        mImplBridgeWebView.seUrl(AppContant.getSmartSiteUrl(), new ImplMyBridgeMyWebView.OnWebViewCallback() {
            @Override
            public void startBeaconScan(String beaconMac) {

            }

            @Override
            public void openCamera() {

            }

            @Override
            public void killWebView() {
                //关闭当前界面brige接口协议
                finish();
            }

            @Override
            public void loadingWebView() {
                showLoading(mProgressBar);
            }

            @Override
            public void errorWebView() {
                // Unlike the loading listener's error path below, this one does not end the
                // progress bar.
                showErrorView();

            }

            @Override
            public void loadFinishWebView(WebView view) {
                showSuccessView();
                endLoading(mProgressBar);
            }

            @Override
            public void titleBarNeedShow() {

            }
        });
        // A second listener for page-load events; its error path stops the progress bar and passes
        // the failing URL to the error view.
        mImplBridgeWebView.setOnWebViewClientLoading(new MyBridgeMyWebView.OnWebViewLoading() {
            @Override
            public void loadingWebView() {
                showLoading(mProgressBar);
            }

            @Override
            public void errorWebView(String errorUrl) {
                endLoading(mProgressBar);
                showErrorView(errorUrl);
            }

            @Override
            public void loadFinishWebView(WebView view) {
                showSuccessView();
                endLoading(mProgressBar);

                if (actionbar_title != null && view != null && !TextUtils.isEmpty(view.getTitle()) && !RegularUtils.isURL(view.getTitle())) {
                    actionbar_title.setVisibility(View.VISIBLE);
                    actionbar_title.setText(view.getTitle());
                    LogPlus.i("获取导航界面 actionbar_title VISIBLE : " + view.getTitle());
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The web view's own onDestroy runs after the base activity's, and only if the field has
        // not already been cleared.
        super.onDestroy();
        if (mImplBridgeWebView != null) {
            mImplBridgeWebView.onDestroy();
        }
    }

    @Override
    protected CustomerServiceH5Presenter createPresenter() {
        return new CustomerServiceH5Presenter();
    }

}
