/*
 * Delivers card messages plus a hasMore flag, or an error code and message on failure.
 */
package com.qualerix.mobile.home.lib.callback;

import com.qualerix.mobile.lib.entity.bean.channel.CardMsgBean;
import java.util.List;

public interface IGetCardsCallback {

    void onGetCardsSucceed(List<CardMsgBean> cardMsgBeans, boolean hasMore);

    void onGetCardsFailed(String errorCode, String msg);
}
