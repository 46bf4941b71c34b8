/*
 * Receives a list of supported device type ids, or a code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import java.util.List;

public interface IGetSupportDeviceTypeCallback {

    void onGetSupportDeviceTypeSucceed(List<String> list);

    void onGetSupportDeviceTypeFailed(String code, String message);
}
