package com.belderix.sytenia.aep.living.qualerix.view;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.qualerix.view.rokidwebview.DemoWebview;
import com.my.module.home.R;

/**
 * Shows a page in DemoWebview, with the URL and title taken from the intent's "url" and "title"
 * extras.
 */
public class QualerixWebViewActivity extends BaseActivity {


    /**
     * Ids come from two R classes: the web view and title layout from the smarthome resources, the
     * action bar views from the imported module R.
     */
    @BindView(com.sytenia.smarthome.R.id.qualerix_bridge_webView)
    DemoWebview demoWebview;

    @BindView(R.id.actionbar_title)
    TextView actionTitle;

    @BindView(com.sytenia.smarthome.R.id.qualerix_webtitle)
    RelativeLayout title_rl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sytenia.smarthome.R.layout.qualerix_web_activity);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        initview();
    }


    private void initview() {
        // Neither extra has a default; an intent without them passes null along.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        actionTitle.setText(title);
        demoWebview.loadUrl(url);
    }


    @OnClick(R.id.actionbar_back)
    public void back() {
        finish();

    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy so the web view is torn down while the activity is still
        // being destroyed.
        destroyWebView();
        super.onDestroy();

    }

    private void destroyWebView() {

        if (demoWebview != null) {
            // destroy() must come last. A WebView may not be used after it is destroyed, so the
            // clearing calls have to precede it.
            demoWebview.removeAllViews();
            demoWebview.clearHistory();
            demoWebview.clearCache(true);
            demoWebview.destroy();
        }
    }

}
