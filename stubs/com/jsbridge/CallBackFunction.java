// Stand-in for the JsBridge library's answer type: carries one answer to the other side of the bridge.
package com.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
