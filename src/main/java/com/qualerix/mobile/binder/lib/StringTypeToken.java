/*
 * A Gson TypeToken for String that keeps the manager passed to its constructor.
 */
package com.qualerix.mobile.binder.lib;

import com.google.gson.reflect.TypeToken;

/**
 * String 获得TypeToken
 *
 */
class StringTypeToken extends TypeToken<String> {

    final RKBinderManager manager;

    StringTypeToken(RKBinderManager manager) {
        this.manager = manager;
    }
}
