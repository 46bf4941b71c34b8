/*
 * Lets Gson see AlexaMetaResponseData as a concrete type, because TypeToken reads the type
 * argument from this subclass. The class holds a reference to its BinderRequestHelper.
 */
package com.qualerix.mobile.binder.lib;

import com.google.gson.reflect.TypeToken;
import com.qualerix.mobile.binder.lib.bean.AlexaMetaResponseData;

class AlexaMetaResponseTypeToken extends TypeToken<AlexaMetaResponseData> {
    final BinderRequestHelper owner;

    AlexaMetaResponseTypeToken(BinderRequestHelper owner) {
        this.owner = owner;
    }
}
