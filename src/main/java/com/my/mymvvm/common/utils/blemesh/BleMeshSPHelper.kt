package com.my.mymvvm.common.utils.blemesh

import com.my.mymvvm.base.utils.SpUtils
import com.telink.ble.mesh.core.networking.ExtendBearerMode

/**
 * The BLE mesh settings, kept in the "blemesh_sp" store beside the local mesh address.
 */
object BleMeshSPHelper {
    private const val SP_NAME = "blemesh_sp"

    /** The extended-bearer mode chosen (saved as its name); none by default. */
    fun getExtendBearerMode(): ExtendBearerMode {
        val name = SpUtils.instance.getString("extend_bearer_mode", ExtendBearerMode.NONE.name, SP_NAME)
        return ExtendBearerMode.values().firstOrNull { it.name == name } ?: ExtendBearerMode.NONE
    }

    /** Whether the user chose to ignore the location warning of a scan. */
    fun isLocationIgnore(): Boolean = SpUtils.instance.getBoolean("location_ignore", false, SP_NAME)

    /** Whether provisioning may go on without OOB when no OOB value is stored for a device. */
    fun isNoOOBEnable(): Boolean = SpUtils.instance.getBoolean("no_oob_enable", true, SP_NAME)
}
