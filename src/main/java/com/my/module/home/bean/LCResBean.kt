package com.my.module.home.bean

/**
 * Answer of the open-platform POST: {"id": ..., "result": {"code": ..., "msg": ..., "data": ...}}.
 */
class LCResBean<T> {
    var id: String? = null
    var result: Result<T>? = null

    class Result<T> {
        var code: String? = null
        var msg: String? = null
        var data: T? = null
    }
}
