/*
 * Builds the app-wide BoxStore from the generated MyObjectBox model and publishes it through the
 * static boxStore, so each new instance replaces the earlier reference.
 */
package com.my.module.room

import android.content.Context
import android.util.Log
import com.my.module.room.daobean.MyObjectBox
import io.objectbox.BoxStore
import io.objectbox.android.AndroidObjectBrowser

class ObjectboxStore(context: Context) {

    init {
        boxStore = MyObjectBox.builder().androidContext(context.applicationContext).build()
        if ("VERSION_STATUS_RELEASE" == "VERSION_STATUS_ALPHA") {
            val started = AndroidObjectBrowser(boxStore).start(context.applicationContext)
            Log.d("ObjectBoxStore", "ObjectBox Debug Started: $started")
        }
    }

    companion object {
        /**
         * Reading this before any ObjectboxStore is constructed throws because it is lateinit.
         */
        lateinit var boxStore: BoxStore
    }
}
