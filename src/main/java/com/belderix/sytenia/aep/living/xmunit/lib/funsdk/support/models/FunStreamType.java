package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models;

/**
 * Stream of a live view; the value is what the SDK takes.
 */
public enum FunStreamType {
    STREAM_MAIN(0),
    STREAM_SECONDARY(1);

    private final int mValue;

    FunStreamType(int value) {
        mValue = value;
    }

    public int getTypeId() {
        return mValue;
    }
}
