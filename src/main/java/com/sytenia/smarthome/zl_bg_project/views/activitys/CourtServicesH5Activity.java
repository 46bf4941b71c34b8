/*
 * Hosts a bridged web page loaded from AppContant.getCustomerServiceUrl() and maps its load events
 * onto the base activity's loading, error and success views. initView hands over the content
 * container, then runs the same setup path a retry runs. As a result, every retry re-initialises
 * the web view, registers its listeners again and passes the URL again. Two listener sets are
 * installed: the page callback can close the activity and report load states, while the client
 * loading listener also ends loading on errors and copies the page title into the action bar. File
 * uploads start in showPhotoChooser and come back through onActivityResult as file Uris handed to
 * the web view.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytenia.smarthome.zl_bg_project.constant.AppContant;
import com.sytenia.smarthome.zl_bg_project.contract.ICourtServicesH5Contract;
import com.sytenia.smarthome.zl_bg_project.presenters.CourtServicesH5Presenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.xmunit.widget.ImplMyBridgeMyWebView;
import com.my.module.home.R;
import com.myjsbridge.MyBridgeMyWebView;
import com.myjsbridge.MyBridgeWebViewClient;

import java.io.File;
import java.util.ArrayList;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.RegularUtils;
import library.multiple_pictures_selector.ImagePicker;
import library.multiple_pictures_selector.bean.ImageItem;

public class CourtServicesH5Activity extends BaseFragmentActivity<CourtServicesH5Presenter> implements ImplMyBridgeMyWebView.OnFileChooseListener,
        ICourtServicesH5Contract.IView {

    /**
     * The ButterKnife binding assigns these fields. actionbar_title is looked up by the module's R
     * id, while the other views use the app's R ids.
     */
    @BindView(com.sytenia.smarthome.R.id.mImplBridgeWebView) ImplMyBridgeMyWebView mImplBridgeWebView;
    @BindView(R.id.actionbar_title) TextView actionbar_title;
    @BindView(com.sytenia.smarthome.R.id.mContentView) RelativeLayout mContentView;
    @BindView(com.sytenia.smarthome.R.id.mProgressBar) ProgressBar mProgressBar;
    @BindView(com.sytenia.smarthome.R.id.title_bar) RelativeLayout title_bar;

    @Override
    protected int returnLayoutId() {
        return com.sytenia.smarthome.R.layout.activity_courtservicesh5;
    }

    @Override
    protected CourtServicesH5Presenter createPresenter() {
        return new CourtServicesH5Presenter();
    }

    @Override
    protected void initView() {
        // Hands mContentView to the base class before any showLoading, showErrorView or
        // showSuccessView call from the web view listeners can run.
        initLoadSerView(mContentView);
        // The first load goes through onRetryClick, so the initial load and each retry share one
        // setup path.
        onRetryClick();
    }

    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        // Runs after the base retry handling, so each retry calls webviewInit again and
        // re-registers the listeners and the URL.
        registWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard skips forwarding when the web view field is null, which applies to onPause and
        // onDestroy as well.
        if(mImplBridgeWebView != null) {
            mImplBridgeWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mImplBridgeWebView != null) {
            mImplBridgeWebView.onPause();
        }
    }

    private void registWebView() {
        // As written, the view is initialised, native utilities are registered for the OTHER type
        // and the chooser listener is set before seUrl receives the address and callback.
        mImplBridgeWebView.webviewInit();
        mImplBridgeWebView.registerNativeutils(MyBridgeWebViewClient.WEBVIEW.OTHER);
        mImplBridgeWebView.setOnFileChooseListener(this);
        // Beacon scan, camera and title bar requests from the page are accepted here and do
        // nothing.
        mImplBridgeWebView.seUrl(AppContant.getCustomerServiceUrl(), new ImplMyBridgeMyWebView.OnWebViewCallback() {
            @Override
            public void startBeaconScan(String s) {

            }

            @Override
            public void openCamera() {

            }

            @Override
            public void titleBarNeedShow() {

            }

            // A page request to close the web view ends the activity.
            @Override
            public void killWebView() {
                LogPlus.i(ImplMyBridgeMyWebView.TAG, "   killWebView() ");
                finish();
            }

            @Override
            public void loadingWebView() {
                LogPlus.i(ImplMyBridgeMyWebView.TAG, "   loadingWebView() ");
                showLoading(mProgressBar);
            }

            // This path shows the error view without calling endLoading, unlike the client
            // listener's errorWebView below.
            @Override
            public void errorWebView() {
                LogPlus.i(ImplMyBridgeMyWebView.TAG, "   errorWebView() ");
                showErrorView();
            }

            @Override
            public void loadFinishWebView(WebView view) {
                LogPlus.i(ImplMyBridgeMyWebView.TAG, "   loadFinishWebView() ");
                showSuccessView();
                endLoading(mProgressBar);
            }
        });
        mImplBridgeWebView.setOnWebViewClientLoading(new MyBridgeMyWebView.OnWebViewLoading() {
            @Override
            public void loadingWebView() {
                showLoading(mProgressBar);
            }

            // Ends loading before showing the error view with the reported error code.
            @Override
            public void errorWebView(String errorCode) {
                endLoading(mProgressBar);
                showErrorView(errorCode);
            }

            @Override
            public void loadFinishWebView(WebView view) {
                LogPlus.i(ImplMyBridgeMyWebView.TAG, "   loadFinishWebView() ");
                showSuccessView();
                endLoading(mProgressBar);
                // show the page title unless it is only a URL
                if (actionbar_title != null) {
                    if (view != null) {
                        // An empty title or one that RegularUtils.isURL accepts is skipped, and
                        // the title view keeps whatever text and visibility it already had. For
                        // example, a page titled "Service Hall" makes the title visible with that
                        // text.
                        if (!TextUtils.isEmpty(view.getTitle())
                                && !RegularUtils.isURL(view.getTitle())) {
                            actionbar_title.setVisibility(View.VISIBLE);
                            actionbar_title.setText(view.getTitle());
                            LogPlus.i("获取导航界面 actionbar_title VISIBLE : " + view.getTitle());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for PHOTO_REQUEST are handled. resultCode is not checked here and is passed
        // on as received.
        if(requestCode == ImplMyBridgeMyWebView.PHOTO_REQUEST){
            // A null Intent returns before onActivityResultAboveL, so no Uris are forwarded for
            // this request.
            if(null == data){
                return;
            }
            // The picker's selection arrives as an ArrayList of ImageItem under
            // ImagePicker.EXTRA_RESULT_ITEMS.
            ArrayList<ImageItem> pathList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Each item's path becomes a file Uri at the same index, so two picked items give a
            // two-element array in list order.
            Uri[] pathUris = new Uri[pathList.size()];
            for (int i = 0; i < pathList.size() ; i++) {
                pathUris[i] = Uri.fromFile(new File(pathList.get(i).path));
            }
            if(null != mImplBridgeWebView){
                mImplBridgeWebView.onActivityResultAboveL(requestCode, resultCode, pathUris);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Base teardown runs first, and then the web view's own onDestroy is called.
        super.onDestroy();
        LogPlus.i(ImplMyBridgeMyWebView.TAG, "   onDestroy() ");
        if(mImplBridgeWebView != null) {
            mImplBridgeWebView.onDestroy();
        }
    }

    @Override
    public void showPhotoChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so the chooser opens on the UI thread whichever thread the web view calls
        // from.
        CourtServicesH5Activity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mImplBridgeWebView != null) {
                    mImplBridgeWebView.showPhotoChooser(CourtServicesH5Activity.this);
                }
            }
        });
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E baseEvent) {

    }

    /**
     * No progress value is shown. mProgressBar is only toggled by the load callbacks in
     * registWebView.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

}
