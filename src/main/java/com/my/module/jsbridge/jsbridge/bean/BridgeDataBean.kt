package com.my.module.jsbridge.jsbridge.bean

/**
 * The "request" and "params" parts of the pages' handler calls, one class per handler.
 */
class BridgeDataBean {
    class getServerRequest {
        var api: String? = null
    }

    class nativeStorageRequest {
        var storageType: String? = null
        var operationType: String? = null
    }

    class nativeStorageParams {
        var key: String? = null
        var value: Any? = null
    }

    class getNativePageRequest {
        var router: String? = null
    }

    class getInternetDataRequest {
        var method: String? = null
        var url: String? = null
    }

    class getInternetDataParams {
        var body: String? = null
    }
}
