/*
 * Lets the media bridge module hand a URL to the host's router.
 */
package com.qualerix.mobile.webview.lib.delegate;

public interface BridgeModuleMediaDelegate {

    void router(String url);
}
