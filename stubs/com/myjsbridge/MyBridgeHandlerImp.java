// Stand-in for the own-style MyJsBridge library's handler type: native code that answers one named call from the page.
package com.myjsbridge;

public interface MyBridgeHandlerImp {
    void handler(String data, MyCallBackFunction function);
}
