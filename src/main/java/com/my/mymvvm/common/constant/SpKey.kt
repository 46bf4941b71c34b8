/*
 * Preference file names and key strings, grouped by feature. A key is used together with its
 * group's file name, as EnvConfig pairs HYSP and BridgeSP keys with their SP_NAME.
 */
package com.my.mymvvm.common.constant

object SpKey {
    object HYSP { //hy部分
        const val SP_NAME = "hy_sp"
        const val TOKEN = "token"
        const val USER_ID = "user_id"
        const val HOME_ID = "homeId"

        //当前是否为测试环境
        const val DEV_ENV = "dev_env"

        //记录随机码
        const val RANDOMKEY = "randomkey"

        const val IS_SI = "is_si"//是否是集成商

    }

    object DeviceSP { //设备部分
        const val SP_NAME = "device_sp" //定义文件名

        //搜索历史记录
        const val SEARCH_HISTORY: String = "device_search_history"
    }

    object BridgeSP {
        const val SP_NAME = "bridge_sp"
        const val PLUGIN_CACHE = "plugin_cache"
    }
    object BLEMesh {
        const val SP_NAME = "blemesh_sp" //定义文件名
        const val APP_MESH_ADDRESS ="local_mesh_address"
    }


    /**
     * The only group here without an SP_NAME constant.
     */
    object DefaultSP { // class 为空默认写入sp
        //全局默认地址
        const val POSITION = "hy_position"
    }

    /**
     * Holds two file names and no keys.
     */
    object PluginSP {
        //插件当前模式
        const val LOCAL_SP_NAME = "plugin_local_sp"
        const val CLOUD_SP_NAME = "plugin_cloud_sp"
    }


}
