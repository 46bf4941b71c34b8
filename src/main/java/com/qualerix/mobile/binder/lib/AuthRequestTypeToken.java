/*
 * Captures the same AuthRequestData type as AuthRequestDataTypeToken, so Gson can deserialize it,
 * and stores its owning helper.
 */
package com.qualerix.mobile.binder.lib;

import com.google.gson.reflect.TypeToken;
import com.qualerix.mobile.binder.lib.bean.AuthRequestData;

class AuthRequestTypeToken extends TypeToken<AuthRequestData> {
    final BinderRequestHelper owner;

    AuthRequestTypeToken(BinderRequestHelper owner) {
        this.owner = owner;
    }
}
