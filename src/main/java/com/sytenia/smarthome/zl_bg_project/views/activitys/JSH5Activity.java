/*
 * Shows a titled block of HTML passed in through the launching intent. initView prepares the web
 * view and reads a JS_H5Data from the extras under the JS_H5 key. It then puts that object's title
 * in the action bar and loads its content as HTML. setListener then wires the action bar back
 * button; both that button and the hardware back key close the screen, and no events are handled.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.JS_H5Data;
import com.sytenia.smarthome.zl_bg_project.contract.IJSH5Contract;
import com.sytenia.smarthome.zl_bg_project.presenters.JSH5Presenter;
import com.sytenia.smarthome.zl_bg_project.utils.HtmlFormat;
import com.belderix.sytenia.aep.living.xmunit.widget.ImplMyBridgeMyWebView;

import java.io.Serializable;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class JSH5Activity extends BaseFragmentActivity<JSH5Presenter> implements IJSH5Contract.IView {

    /**
     * Extras key the caller must use when putting the JS_H5Data into the intent. It is static but
     * not final.
     */
    public static String JS_H5 = "JS_H5";

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_jsh5;
    }

    @Override
    protected JSH5Presenter createPresenter() {
        return new JSH5Presenter();
    }


    TextView actionbar_title;

    LinearLayout actionbar_back;

    ImplMyBridgeMyWebView mWebView;

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.mWebView);
        mWebView.webviewInit();
        // setDisplayZoomControls exists only from Honeycomb on, hence the version check. The
        // result is pinch zoom without on-screen zoom buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setDisplayZoomControls(false);
        }

        // These ids come from another module's R class, so the layout must include that module's
        // action bar views.
        actionbar_title = findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_back = findViewById(com.my.module.home.R.id.actionbar_back);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                Serializable jsday = bundle.getSerializable(JS_H5);
                // Missing extras, a missing key or an object of another type all fall through,
                // leaving an empty title and a blank page.
                if (jsday instanceof JS_H5Data) {
                    JS_H5Data mjdData = (JS_H5Data) jsday;
                    actionbar_title.setText(mjdData.title);
                    // The content is rewritten by HtmlFormat.getNewContent before loading. With a
                    // null base URL, relative links in it have no page address to resolve against.
                    mWebView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(mjdData.content), "text/html", "utf-8", null);
                }
            }
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        actionbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Back always closes the screen; it never steps back through pages visited inside the web
        // view.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }
}
