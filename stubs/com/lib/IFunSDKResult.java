// Stand-in for the XM FunSDK's result listener (native SDK not served).
package com.lib;

import android.os.Message;

public interface IFunSDKResult {
    int OnFunSDKResult(Message msg, MsgContent content);
}
