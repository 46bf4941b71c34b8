/*
 * Ties one default-network callback to a lifecycle. It is registered on each resume and
 * unregistered on each pause, so callbacks come only while the owner is in front. After destroy
 * the reference is dropped, and both methods then do nothing.
 */
package com.my.mymvvm.base.utils.network

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.my.mymvvm.base.BaseApplication

/**
 * Registers a network callback while its lifecycle owner is resumed (the adapter that lifecycle
 * generated for it calls these methods).
 */
class AutoRegisterNetListener(listener: ConnectivityManager.NetworkCallback) : LifecycleObserver {

    private var mListener: ConnectivityManager.NetworkCallback? = listener

    /**
     * Looked up from the application context on each call, so no Context of the owner is kept.
     */
    private val connectivityManager: ConnectivityManager
        get() = BaseApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun register() {
        mListener?.let { connectivityManager.registerDefaultNetworkCallback(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregister() {
        mListener?.let { connectivityManager.unregisterNetworkCallback(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clean() {
        mListener = null
    }
}
