/*
 * Gives models two flow builders whose upstream work runs on Dispatchers.IO. Collectors keep their
 * own context, because flowOn moves only upstream code. callbackFlow blocks must suspend in
 * awaitClose before returning, or collection fails.
 */
package com.belderix.sytenia.aep.living.qualerix.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

open class BaseModel {
    /**
     * javaClass gives the runtime class, so each subclass gets its own name here.
     */
    val TAG: String = javaClass.simpleName

    /**
     * 请求网络等的流程
     * 使用flow提供简洁的请求流程
     * 默认在子线程，可切换到主线程
     */
    protected fun <T> request(requestBlock: suspend FlowCollector<T>.() -> Unit): Flow<T> =
        flow(requestBlock).flowOn(Dispatchers.IO)

    /**
     * 回调定义在Flow的函数中
     */
    protected fun <T> hasCallbackFlow(requestBlock: suspend ProducerScope<T>.() -> Unit): Flow<T> =
        callbackFlow(requestBlock).flowOn(Dispatchers.IO)

}
