/*
 * Receives the contacts outcome: a list of ContactBean entries, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.entity.bean.settings.ContactBean;
import java.util.List;

public interface IGetContactsDataCallback {

    void onSucceed(List<ContactBean> list);

    void onFailed(String errorCode, String errorMsg);
}
