package com.belderix.sytenia.aep.utils;

import android.content.Intent;

/**
 * EventBus event: an activity result handed on to the fragments that started the request.
 */
public class EventActivityResult {

    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public EventActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
