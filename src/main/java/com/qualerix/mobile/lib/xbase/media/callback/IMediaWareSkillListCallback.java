/*
 * Callback for the media-middleware skill list: it receives a list of SkillBean entries on
 * success, or an error code and a message on failure.
 */
package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.entity.bean.media.middleware.SkillBean;
import java.util.List;

public interface IMediaWareSkillListCallback {

    void onSucceed(List<SkillBean> skillBeanList);

    void onFailed(String errorCode, String errorMsg);
}
