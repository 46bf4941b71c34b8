/*
 * Shows a web page inside a bridge-enabled WebView, with a loading overlay over mContentView.
 * initView and every retry go through registWebView, which sets up the view, registers the native
 * interface and loads the URL from AppContant.getCourtServicesUrl. Two callback sets, one from
 * seUrl and one for the web client, switch between the loading, error and success views and drive
 * the progress bar. When a page finishes, its title goes into the action bar if it is a real
 * title. Resume, pause and destroy are passed on to the WebView.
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
import com.sytenia.smarthome.zl_bg_project.contract.IReserveHouseKeepingH5Contract;
import com.sytenia.smarthome.zl_bg_project.presenters.ReserveHouseKeepingH5Presenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.xmunit.widget.ImplMyBridgeMyWebView;
import com.my.module.home.R;
import com.myjsbridge.MyBridgeMyWebView;
import com.myjsbridge.MyBridgeWebViewClient;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.RegularUtils;

public class ReserveHouseKeepingH5Activity extends BaseFragmentActivity<ReserveHouseKeepingH5Presenter> implements IReserveHouseKeepingH5Contract.IView {

    @BindView(R.id.actionbar_title)
    TextView actionbar_title;
    /**
     * Most ids come from the app's R class, but actionbar_title comes from the home module's R, so
     * that view must exist in the merged layout.
     */
    @BindView(com.sytenia.smarthome.R.id.mContentView)
    RelativeLayout mContentView;
    @BindView(com.sytenia.smarthome.R.id.mImplBridgeWebView)
    ImplMyBridgeMyWebView mImplBridgeWebView;
    @BindView(com.sytenia.smarthome.R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(com.sytenia.smarthome.R.id.title_bar)
    RelativeLayout title_bar;


    @Override
    protected int returnLayoutId() {
        return com.sytenia.smarthome.R.layout.activity_reservehousekeepingh5;
    }

    @Override
    protected void initView() {
        // The overlay must wrap mContentView before the first load, because loading, error and
        // success all switch states on it.
        initLoadSerView(mContentView);
        onRetryClick();
    }

    /**
     * A retry runs the whole setup and load again, not just a reload of the page.
     */
    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        registWebView();
    }

    private void registWebView() {
        mImplBridgeWebView.webviewInit();
        mImplBridgeWebView.registerNativeutils(MyBridgeWebViewClient.WEBVIEW.OTHER);//注册H5接口
        // The native interface is registered before the URL is set, so it exists before the page
        // starts loading.
        mImplBridgeWebView.seUrl(AppContant.getCourtServicesUrl(), new ImplMyBridgeMyWebView.OnWebViewCallback() {
            @Override
            public void titleBarNeedShow() {

            }

            @Override
            public void loadingWebView() {
                showLoading(mProgressBar);
            }

            @Override
            public void errorWebView() {
                // Here the error view is shown without stopping the progress bar; the web-client
                // callback below stops it as well.
                showErrorView();
            }

            @Override
            public void loadFinishWebView(WebView view) {
                showSuccessView();
                endLoading(mProgressBar);
            }

            @Override
            public void openCamera() {

            }

            @Override
            public void startBeaconScan(String mac) {

            }

            @Override
            public void killWebView() {
                // The page can close this screen through the bridge.
                finish();
            }
        });
        mImplBridgeWebView.setOnWebViewClientLoading(new MyBridgeMyWebView.OnWebViewLoading() {
            @Override
            public void loadingWebView() {
                showLoading(mProgressBar);
            }

            // This path shows the description text that comes with the error.
            @Override
            public void errorWebView(String description) {
                endLoading(mProgressBar);
                showErrorView(description);
            }

            @Override
            public void loadFinishWebView(WebView view) {
                showSuccessView();
                endLoading(mProgressBar);
                //没有真实标题不显示
                if (actionbar_title != null) {
                    if (view != null && !TextUtils.isEmpty(view.getTitle())
                            && !RegularUtils.isURL(view.getTitle())) {
                        actionbar_title.setVisibility(View.VISIBLE);
                        actionbar_title.setText(view.getTitle());
                        LogPlus.i("获取导航界面 actionbar_title VISIBLE : " + view.getTitle());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null check is needed because these lifecycle calls can come when no view is bound.
        if (mImplBridgeWebView != null)
            mImplBridgeWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mImplBridgeWebView != null)
            mImplBridgeWebView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImplBridgeWebView != null)
            mImplBridgeWebView.onDestroy();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E baseEvent) {

    }

    @Override
    protected ReserveHouseKeepingH5Presenter createPresenter() {
        return new ReserveHouseKeepingH5Presenter();
    }
}
