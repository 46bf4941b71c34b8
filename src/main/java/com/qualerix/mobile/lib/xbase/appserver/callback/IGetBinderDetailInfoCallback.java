/*
 * Receives one BinderDetailInfoBean; there is no separate failure method.
 */
package com.qualerix.mobile.lib.xbase.appserver.callback;

import com.qualerix.mobile.lib.xbase.appserver.bean.BinderDetailInfoBean;

public interface IGetBinderDetailInfoCallback {

    void onBinderDetailInfoList(BinderDetailInfoBean bean);
}
