/*
 * Callback for a play info request: it receives the media event template on success, or an error
 * code and a message on failure.
 */
package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaEventTemplate;

public interface IMediaPlayInfoCallback {

    void onSucceed(MediaEventTemplate mediaEventTemplate);

    void onFailed(String errorCode, String msg);
}
