// Stand-in for the JsBridge library's handler type: native code that answers one named call from the page.
package com.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
