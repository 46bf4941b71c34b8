package com.my.mymvvm.base.mvvm.m

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Repository base of the MVVM layer: requests run as flows on Dispatchers.IO.
 */
open class BaseRepository {

    /**
     * Runs requestBlock as a cold flow on the IO dispatcher; it emits what the block emits.
     */
    protected fun <T> request(requestBlock: suspend FlowCollector<T>.() -> Unit): Flow<T> =
        flow(requestBlock).flowOn(Dispatchers.IO)

    /**
     * For callback APIs: the block sends results through the ProducerScope.
     */
    protected fun <T> hasCallbackFlow(requestBlock: suspend ProducerScope<T>.() -> Unit): Flow<T> =
        callbackFlow(requestBlock).flowOn(Dispatchers.IO)
}
