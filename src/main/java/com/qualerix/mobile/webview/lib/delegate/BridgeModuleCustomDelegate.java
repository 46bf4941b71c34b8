/*
 * One host action for the custom module, taking a key and index.
 */
package com.qualerix.mobile.webview.lib.delegate;

public interface BridgeModuleCustomDelegate {

    void qqMusicSkip(String key, int index);
}
