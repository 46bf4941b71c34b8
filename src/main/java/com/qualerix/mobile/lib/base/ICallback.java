package com.qualerix.mobile.lib.base;

/**
 * Result of an asynchronous call with data D, or an error code E and message M.
 */
public interface ICallback<D, E, M> {

    void onSucceed(D data);

    void onFailed(E code, M message);

    default void onSuccess(D data) {
    }

    default void onError(E code, M message) {
    }
}
