package com.my.mymvvm.common.constant

/**
 * 存放和网络基地址相关的静态变量/常量
 */

object NetBaseUrlConstant {
    val MAIN_URL: String = "https://api.sample-cloud.example" //线上地址
        get() {
            if (field.isEmpty()) {
                throw NotImplementedError("请求改你的 MAIN_URL 的值为自己的请求地址")
            }
            // The URL is chosen on every read: the server of the setting app.baseUrl (runs and tests) when
            // given, else the dev address when EnvConfig.isDebugEnv is true, otherwise the release address.
            System.getProperty("app.baseUrl")?.let { return it }
            return if (!(EnvConfig.isDebugEnv) && "VERSION_STATUS_RELEASE" == "VERSION_STATUS_RELEASE") {
                "https://api.sample-cloud.example"
            } else {
                "https://api.dev.sample-cloud.example"
            }
        }
}
