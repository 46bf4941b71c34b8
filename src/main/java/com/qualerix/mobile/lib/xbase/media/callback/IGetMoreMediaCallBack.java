/*
 * Callback that receives a list of InternalAppBean entries for more media on success, or an error
 * code and a message on failure.
 */
package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import java.util.List;

public interface IGetMoreMediaCallBack {

    void onSucceed(List<InternalAppBean> list);

    void onFailed(String errorCode, String errorMsg);
}
