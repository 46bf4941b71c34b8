package com.qualerix.mobile.lib.base;

/**
 * Result of an asynchronous call without data, or an error code E and message M.
 */
public interface IVoidCallback<E, M> {

    void onSucceed();

    void onFailed(E code, M message);

    default void onError(E code, M message) {
    }
}
