/*
 * Receives the contact suggestion outcome: a list of ContactSuggest entries, or an error code and
 * message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.entity.bean.settings.ContactSuggest;
import java.util.List;

public interface IGetContactSuggestCallback {

    void onSucceed(List<ContactSuggest> list);

    void onFailed(String errorCode, String errorMsg);
}
