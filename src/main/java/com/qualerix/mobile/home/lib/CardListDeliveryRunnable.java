/*
 * Holds one parsed card page and its hasMore flag, and when run passes both to the
 * IGetCardsCallback held by the owning CardListCallback.
 */
package com.qualerix.mobile.home.lib;

import java.util.List;

class CardListDeliveryRunnable implements Runnable {
    final CardListCallback owner;
    final List cards;
    final boolean hasMore;

    CardListDeliveryRunnable(CardListCallback owner, List cards, boolean hasMore) {
        this.owner = owner;
        this.cards = cards;
        this.hasMore = hasMore;
    }

    @Override
    public void run() {
        owner.callback.onGetCardsSucceed(cards, hasMore);
    }
}
