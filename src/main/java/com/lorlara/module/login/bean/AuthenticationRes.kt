/*
 * Authentication result whose setters save each assigned value, except userId, to the "hy_sp"
 * preference store under a fixed key.
 */
package com.lorlara.module.login.bean

import com.my.mymvvm.base.utils.SpUtils

class AuthenticationRes {
    /**
     * No custom setter: userId stays only in memory.
     */
    var userId: String = ""

    /**
     * Initializers set the backing field directly, so the empty defaults never reach the store;
     * only later assignments do.
     */
    var baseUserId: String = ""
        set(value) {
            field = value
            SpUtils.instance.put("user_id", field, "hy_sp")
        }

    var homeId: String = ""
        set(value) {
            field = value
            SpUtils.instance.put("homeId", field, "hy_sp")
        }

    var token: String = ""
        set(value) {
            field = value
            SpUtils.instance.put("token", field, "hy_sp")
        }

    var randomKey: String = ""
        set(value) {
            field = value
            SpUtils.instance.put("randomkey", field, "hy_sp")
        }

    var authCode: String = ""
        set(value) {
            field = value
            SpUtils.instance.put("authCode", field, "hy_sp")
        }
    var si:Boolean = false
        set(value) {
            field = value
            SpUtils.instance.put("is_si", field, "hy_sp")
        }
}
