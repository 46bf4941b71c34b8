/*
 * Navigation actions the app bridge module hands to its host: close, go back, open pages.
 */
package com.qualerix.mobile.webview.lib.delegate;

public interface BridgeModuleAppDelegate {

    void close();

    void goBack(String module, String page);

    void open(String title, String url);

    void openExternal(String url);

    void openNewWebView(String title, String url);
}
