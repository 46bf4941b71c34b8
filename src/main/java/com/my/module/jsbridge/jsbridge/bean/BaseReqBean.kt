/*
 * Generic holder that pairs a typed payload with a typed parameter object, both initially null.
 */
package com.my.module.jsbridge.jsbridge.bean

class BaseReqBean<T, M> {
    var request: T? = null//请求参数
    var params: M?  = null//信息头参数
}
