// Stand-in for the Tuya SDK's log interception hook (SDK not served).
package com.tuya.smart.android.common.utils.log;

public interface ILogInterception {
    void log(int level, String tag, String msg);
}
