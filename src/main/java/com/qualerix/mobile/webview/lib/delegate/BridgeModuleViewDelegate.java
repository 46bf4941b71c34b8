/*
 * Page chrome that the view bridge module drives on its host: loading, error view, toast and the
 * title bar. Its right buttons are enabled either all together with setTitleBarRightEnable or per
 * button with setTitleBarRightEnables.
 */
package com.qualerix.mobile.webview.lib.delegate;

import com.qualerix.mobile.webview.lib.bean.TitleBarButton;
import com.qualerix.mobile.webview.lib.bean.TitleBarButtonEnable;

public interface BridgeModuleViewDelegate {

    void errorView(boolean show, String url);

    void hideLoading();

    void setTitle(String title);

    void setTitleBarRightDotState(boolean state);

    void setTitleBarRightEnable(boolean enable);

    void setTitleBarRightEnables(TitleBarButtonEnable[] enables);

    void setTitleBarRights(TitleBarButton[] buttons);

    void setTitleBarStyle(String style);

    void showBridgeLoading();

    void showToast(String message);

    void titleBarVisibility(boolean visible);
}
