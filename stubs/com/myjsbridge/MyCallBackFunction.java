// Stand-in for the own-style MyJsBridge library's answer type: carries one answer to the other side of the bridge.
package com.myjsbridge;

public interface MyCallBackFunction {
    void onCallBack(String data);
}
