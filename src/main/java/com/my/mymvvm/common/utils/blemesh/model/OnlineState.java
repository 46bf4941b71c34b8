package com.my.mymvvm.common.utils.blemesh.model;

/**
 * State of a mesh node: offline (st -1), off (st 0) or on (st 1).
 */
public enum OnlineState {
    OFFLINE(-1), OFF(0), ON(1);

    public final int st;

    OnlineState(int st) {
        this.st = st;
    }

    public static OnlineState getBySt(int st) {
        for (OnlineState state : values()) {
            if (state.st == st) {
                return state;
            }
        }
        return OFFLINE;
    }
}
