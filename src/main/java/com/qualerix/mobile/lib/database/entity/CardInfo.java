package com.qualerix.mobile.lib.database.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * A VUI card as JSON (table CARD_INFO), with its account and time.
 */
@Getter
@Setter
public class CardInfo {

    private Long id;
    private String masterId;
    private String cardJson;
    private Long date;

    public CardInfo() {
    }

    public CardInfo(String masterId, String cardJson, Long date) {
        this.masterId = masterId;
        this.cardJson = cardJson;
        this.date = date;
    }
}
