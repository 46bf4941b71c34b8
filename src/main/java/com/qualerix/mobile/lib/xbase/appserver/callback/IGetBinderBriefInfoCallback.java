/*
 * Receives a list of BinderBriefInfoBean entries; there is no separate failure method.
 */
package com.qualerix.mobile.lib.xbase.appserver.callback;

import com.qualerix.mobile.lib.xbase.appserver.bean.BinderBriefInfoBean;
import java.util.List;

public interface IGetBinderBriefInfoCallback {

    void onBinderBriefInfoList(List<BinderBriefInfoBean> list);
}
