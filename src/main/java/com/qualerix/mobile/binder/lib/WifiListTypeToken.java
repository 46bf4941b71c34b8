/*
 * A Gson TypeToken that captures the generic type List of WifiBean, which a plain class literal
 * cannot express; it also holds the manager.
 */
package com.qualerix.mobile.binder.lib;

import com.google.gson.reflect.TypeToken;
import com.qualerix.mobile.lib.entity.bean.wifi.WifiBean;

import java.util.List;

/**
 * WifiList 获得TypeToken
 *
 */
class WifiListTypeToken extends TypeToken<List<WifiBean>> {

    final RKBinderManager manager;

    WifiListTypeToken(RKBinderManager manager) {
        this.manager = manager;
    }
}
