/*
 * Host actions for the BroadLink bridge module: closing, cookies, the title and its right-hand
 * buttons, and JS callback switching.
 */
package com.qualerix.mobile.webview.lib.delegate;

import com.qualerix.mobile.webview.lib.bean.TitleBarButton;

public interface BridgeModuleBroadLinkDelegate {

    void clearCookies();

    void close();

    void closeJSCallBack();

    void openJSCallback();

    void setTitle(String title);

    void setTitleBarRights(TitleBarButton[] buttons);
}
