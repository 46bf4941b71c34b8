/*
 * Shows a customer project's details as a web page in a bridge WebView. initView reads a project
 * id from the launching Intent, taken either from a UserProjectInfo.RecordsBean or from a plain
 * String. onRetryClick turns that id into a page URL through AppContant and loads it, or shows the
 * error view when there is no id. Two callback objects drive the shared load-state views, and the
 * second also copies the page title into the action bar; the WebView's resume, pause and destroy
 * follow the activity's lifecycle.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytenia.smarthome.zl_bg_project.bean.info.UserProjectInfo;
import com.sytenia.smarthome.zl_bg_project.constant.AppContant;
import com.sytenia.smarthome.zl_bg_project.contract.IClientProjectDetailsH5Contract;
import com.sytenia.smarthome.zl_bg_project.presenters.ClientProjectDetailsH5Presenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.xmunit.widget.ImplMyBridgeMyWebView;
import com.my.module.home.R;
import com.myjsbridge.MyBridgeMyWebView;
import com.myjsbridge.MyBridgeWebViewClient;

import java.io.Serializable;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.RegularUtils;
import library.common.util.TextUtil;

public class ClientProjectDetailsH5Activity extends BaseFragmentActivity<ClientProjectDetailsH5Presenter> implements IClientProjectDetailsH5Contract.IView {
    /**
     * 传递用户项目ID
     */
    public static String CLIENTPROJECTDETAILSH5 = "ClientProjectDetailsH5";
    @BindView(com.sytenia.smarthome.R.id.mImplBridgeWebView)
    ImplMyBridgeMyWebView mImplBridgeWebView;
    @BindView(R.id.actionbar_title)
    TextView actionbar_title;
    @BindView(com.sytenia.smarthome.R.id.mContentView)
    RelativeLayout mContentView;
    @BindView(com.sytenia.smarthome.R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(com.sytenia.smarthome.R.id.title_bar)
    RelativeLayout title_bar;

    /**
     * Id of the project to show; it stays null until initView finds a usable extra, and every
     * onRetryClick reads it again.
     */
    String recordsId = null;

    @Override
    protected void initView() {
        // Registers mContentView with the base class's load-state handling; it comes before the
        // branches below, which can already show the error or success view.
        initLoadSerView(mContentView);


        LogPlus.i("获取用户项目详情列表成功 3");

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                LogPlus.i("获取用户项目详情列表成功 4");
               Serializable serializable = bundle.getSerializable(CLIENTPROJECTDETAILSH5);
                // A RecordsBean contributes only its id; any other extra type leaves recordsId
                // null, and then neither a load nor the error view is triggered here.
                if (serializable instanceof UserProjectInfo.RecordsBean){
                    UserProjectInfo.RecordsBean recordsBean = (UserProjectInfo.RecordsBean) serializable;
                    recordsId = recordsBean.id;
                    LogPlus.i(" recordsBean : " + recordsBean.toString());
                    onRetryClick();
                }
                if (serializable instanceof String){
                    LogPlus.i(" String : " + recordsId);
                    recordsId = (String) serializable;

                    onRetryClick();
                }
            }
        }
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
        // Both a null id and one that TextUtil.isEmptys rejects lead to the error view instead of
        // a request with an empty id in the URL.
        if (recordsId == null || TextUtil.isEmptys(recordsId)) {
            showErrorView();
            return;
        }
        // Each retry rebuilds the WebView setup from the start, so repeated calls re-run
        // webviewInit and register the callbacks again.
        registWebView(recordsId);

    }

    private void registWebView(String recordsId) {
        mImplBridgeWebView.webviewInit();
        mImplBridgeWebView.registerNativeutils(MyBridgeWebViewClient.WEBVIEW.OTHER);
        // This callback lets the page close the screen through killWebView; the beacon, title-bar
        // and camera requests are accepted and ignored.
        mImplBridgeWebView.seUrl(AppContant.getCustomerServiceDetailsUrl(recordsId), new ImplMyBridgeMyWebView
                .OnWebViewCallback() {
            @Override
            public void killWebView() {
                finish();
            }

            @Override
            public void startBeaconScan(String s) {

            }

            @Override
            public void titleBarNeedShow() {

            }

            @Override
            public void loadingWebView() {
                showLoading(mProgressBar);
            }

            @Override
            public void loadFinishWebView(WebView webView) {
                showSuccessView();
                endLoading(mProgressBar);
            }

            @Override
            public void errorWebView() {
                showErrorView();
            }

            @Override
            public void openCamera() {

            }
        });
        // A second listener on the WebView client's loading; on finish it also shows the page
        // title in the action bar, but only when the title is non-empty and RegularUtils.isURL
        // does not take it for an address.
        mImplBridgeWebView.setOnWebViewClientLoading(new MyBridgeMyWebView.OnWebViewLoading() {
            @Override
            public void loadingWebView() {
                showLoading(mProgressBar);
            }

            @Override
            public void loadFinishWebView(WebView webView) {
                showSuccessView();
                endLoading(mProgressBar);
                if (actionbar_title != null && webView != null && !TextUtils.isEmpty(webView.getTitle())
                        && !RegularUtils.isURL(webView.getTitle())) {
                    actionbar_title.setVisibility(View.VISIBLE);
                    actionbar_title.setText(webView.getTitle());
                    LogPlus.i("获取导航界面 actionbar_title VISIBLE : " + webView.getTitle());

                }
            }

            @Override
            public void errorWebView(String msg) {
                // Loading is ended before the error view so the progress bar does not stay visible
                // over the message.
                endLoading(mProgressBar);
                showErrorView(msg);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because the bound view field may not be set; the WebView is destroyed after
        // the activity's own teardown has run.
        if (mImplBridgeWebView != null) {
            mImplBridgeWebView.onDestroy();
        }
    }

    @Override
    protected int returnLayoutId() {
        return com.sytenia.smarthome.R.layout.activity_clientprojectdetailsh5;
    }

    @Override
    protected ClientProjectDetailsH5Presenter createPresenter() {
        return new ClientProjectDetailsH5Presenter();
    }


    @Override
    protected <E extends BaseEvent> void onHandleMessage(E baseEvent) {

    }


}
