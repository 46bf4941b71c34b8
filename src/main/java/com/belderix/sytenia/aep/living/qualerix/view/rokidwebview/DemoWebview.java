/*
 * Hosts the speaker SDK web view inside the app's screens. After each page finishes loading it
 * runs the script webBridge supplies. It then answers the page's calls for storage, touch,
 * loading, title, navigation and third-party sign-in. Calls that change views are posted to the
 * view's queue so they run on the UI thread. Calls that need the screen first find the hosting
 * Activity by unwrapping the context. The only state kept between calls is the loading dialog and
 * the retry URL.
 */
package com.belderix.sytenia.aep.living.qualerix.view.rokidwebview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IThirdAuthCallback;
import com.qualerix.mobile.sdk.webkit.SDKWebview;
import com.qualerix.mobile.webview.lib.bean.TitleBarButton;
import com.qualerix.mobile.webview.lib.bean.TitleBarButtonEnable;
import com.qualerix.mobile.webview.lib.callback.StorageCallback;
import com.sytenia.smarthome.R;

/**
 * The speaker SDK's web view as the app hosts it: injects the bridge script into each loaded page
 * and answers the page's Phone, View, App and OAuth calls on the hosting activity.
 */
public class DemoWebview extends SDKWebview {
    /**
     * Name of the private SharedPreferences file behind storageGet, storageSave and storageRemove.
     */
    private static final String STORAGE = "qualerix_webview";
    /** The screen that shows a page in a new web view (named, as it sits on the app's base screens). */
    private static final String QUALERIX_WEB_VIEW = "com.belderix.sytenia.aep.living.qualerix.view.QualerixWebViewActivity";
    /**
     * Created on the first showBridgeLoading and reused after that; hideLoading only dismisses it.
     */
    private ProgressDialog loading;
    /**
     * URL of the page that last reported an error, where empty means nothing to reload. errorView
     * with show false reloads it once and clears it.
     */
    private String retryUrl = "";

    public DemoWebview(Context context) {
        super(context);
        // Every constructor ends in init, so the client is set however the view is created or
        // inflated.
        init();
    }

    public DemoWebview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public DemoWebview(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        // Runs after each finished load, so every new page gets the bridge script. Setting this
        // client replaces any client set earlier.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // No result callback, because the script's return value is not used.
                evaluateJavascript(webBridge.injectedScript(), null);
            }
        });
    }

    private Activity getActivity() {
        Context context = getContext();
        // Walks the ContextWrapper chain, since a view's context may wrap the Activity. It returns
        // null when no Activity is found, for example with an application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private SharedPreferences storage() {
        return getContext().getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
    }

    // BridgeModulePhoneDelegate

    @Override
    public void scroll(float offsetX, float offsetY) {
        // The int cast drops fractions: an offset of 12.8 scrolls 12 pixels, and -0.5 scrolls
        // none.
        scrollBy((int) offsetX, (int) offsetY);
    }

    @Override
    public void storageGet(String key, StorageCallback callback) {
        // A missing key answers with an empty string, not null.
        callback.onResult(storage().getString(key, ""));
    }

    @Override
    public void storageRemove(String key) {
        // apply writes to disk in the background, but a storageGet right after already sees the
        // change in memory.
        storage().edit().remove(key).apply();
    }

    @Override
    public void storageSave(String key, String value) {
        storage().edit().putString(key, value).apply();
    }

    /** While the page handles a touch, the parents must not take it over. */
    @Override
    public void touchDown() {
        // The flag stays set until touchUp clears it. Until then, parents such as a scrolling list
        // leave the gesture to the page.
        post(() -> getParent().requestDisallowInterceptTouchEvent(true));
    }

    @Override
    public void touchMove() {
        post(() -> getParent().requestDisallowInterceptTouchEvent(true));
    }

    @Override
    public void touchUp() {
        // Gives the parents back the right to intercept touches.
        post(() -> getParent().requestDisallowInterceptTouchEvent(false));
    }

    // BridgeModuleViewDelegate

    @Override
    public void errorView(boolean show, String url) {
        // Show true keeps the URL and shows the error toast. Show false reloads the kept URL once.
        if (show) {
            retryUrl = url;
            showToast(getContext().getString(R.string.qualerix_page_error));
        } else if (!retryUrl.isEmpty()) {
            // Copies and clears before posting, so a second call made before the post runs finds
            // nothing to reload.
            String urlToReload = retryUrl;
            retryUrl = "";
            post(() -> loadUrl(urlToReload));
        }
    }

    @Override
    public void hideLoading() {
        post(() -> {
            // This check runs on the UI thread after any showBridgeLoading posted earlier. A
            // dialog that was never created or is already closed is skipped.
            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }
        });
    }

    @Override
    public void showBridgeLoading() {
        // Without an Activity no dialog can be built, so the call is ignored.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        post(() -> {
            if (loading == null) {
                loading = new ProgressDialog(activity);
            }
            // Does not show the dialog on an Activity that is closing, and does not show it twice.
            if (!activity.isFinishing() && !loading.isShowing()) {
                loading.show();
            }
        });
    }

    @Override
    public void setTitle(String title) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        post(() -> {
            // Prefers the app's own action bar title view. If the screen has none, it falls back
            // to the Activity title.
            View view = activity.findViewById(R.id.actionbar_title);
            if (view instanceof TextView) {
                ((TextView) view).setText(title);
            } else {
                activity.setTitle(title);
            }
        });
    }

    /** The hosting screens have no right-hand title bar buttons: these set nothing. */
    @Override
    public void setTitleBarRightDotState(boolean state) {
    }

    @Override
    public void setTitleBarRightEnable(boolean enable) {
    }

    @Override
    public void setTitleBarRightEnables(TitleBarButtonEnable[] enables) {
    }

    @Override
    public void setTitleBarRights(TitleBarButton[] buttons) {
    }

    @Override
    public void setTitleBarStyle(String style) {
    }

    @Override
    public void showToast(String message) {
        // Uses the view's context, so toasts work even when no Activity is found.
        post(() -> Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void titleBarVisibility(boolean visible) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        post(() -> {
            // Screens without this title bar view ignore the call.
            View bar = activity.findViewById(R.id.qualerix_webtitle);
            if (bar != null) {
                bar.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    // BridgeModuleAppDelegate

    @Override
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            // Posted so that finish runs on the UI thread after calls already queued.
            post(activity::finish);
        }
    }

    @Override
    public void goBack(String module, String page) {
        post(() -> {
            // Page history comes first: each back call moves one page back, and the screen closes
            // only when there is no history. module and page are not used.
            if (canGoBack()) {
                goBack();
            } else {
                close();
            }
        });
    }

    @Override
    public void open(String title, String url) {
        // Loads the URL in this same view; the title is not used.
        post(() -> loadUrl(url));
    }

    @Override
    public void openExternal(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the start work from any context, including a non-Activity one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @Override
    public void openNewWebView(String title, String url) {
        // The screen is named by a string, and the title and url go along as extras.
        Intent intent = new Intent().setClassName(getContext(), QUALERIX_WEB_VIEW);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context.
        if (getActivity() == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }

    // BridgeModuleOAuthDelegate: no QQ, WeChat, Ximalaya or Mi Home app sign-in is built in.

    @Override
    public void miHome(String did, String token, int type, String callbackURL, IThirdAuthCallback callback) {
        // Each sign-in here answers onUninstall at once, whatever arguments are passed.
        callback.onUninstall();
    }

    @Override
    public void qq(IThirdAuthCallback callback) {
        callback.onUninstall();
    }

    @Override
    public void wx(IThirdAuthCallback callback) {
        callback.onUninstall();
    }

    @Override
    public void xmly(IThirdAuthCallback callback) {
        callback.onUninstall();
    }
}
