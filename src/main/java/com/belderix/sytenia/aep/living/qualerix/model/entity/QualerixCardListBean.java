/*
 * Pairs a list of card messages with a hasMore flag saying whether further cards remain beyond
 * this list; the constructor stores both as given.
 */
package com.belderix.sytenia.aep.living.qualerix.model.entity;

import com.qualerix.mobile.lib.entity.bean.channel.CardMsgBean;

import java.util.List;

public class QualerixCardListBean {
    public List<CardMsgBean> cardInfoList;
    public boolean hasMore;

    public QualerixCardListBean(List<CardMsgBean> cardInfoList, boolean hasMore) {
        this.cardInfoList = cardInfoList;
        this.hasMore = hasMore;
    }
}
