/*
 * Two Boolean flags backed by SpUtils. Nothing is cached in this object, so every read queries
 * storage and every write goes straight to it. Unset keys read as false.
 */
package com.my.mymvvm.common.constant

import com.my.mymvvm.base.utils.SpUtils

object EnvConfig {
    var isDebugEnv: Boolean
        get() = SpUtils.instance.getBoolean(SpKey.HYSP.DEV_ENV, false, SpKey.HYSP.SP_NAME)
        set(isDev) {
            SpUtils.instance.put(SpKey.HYSP.DEV_ENV, isDev, SpKey.HYSP.SP_NAME)
        }


    /**
     * Stored in the bridge preference file, not the hy_sp file that isDebugEnv uses.
     */
    var isBridgeCachePath_Data: Boolean
        get() = SpUtils.instance.getBoolean(SpKey.BridgeSP.PLUGIN_CACHE, false, SpKey.BridgeSP.SP_NAME)
        set(isCacheInDataOrSdCard) {
            SpUtils.instance.put(SpKey.BridgeSP.PLUGIN_CACHE, isCacheInDataOrSdCard, SpKey.BridgeSP.SP_NAME)
        }

}
