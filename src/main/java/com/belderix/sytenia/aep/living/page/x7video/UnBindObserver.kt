/*
 * Observes the result of a device unbind call and only logs it: a success line for each
 * DeviceUnBindInfo, or the error's message on failure.
 */
package com.belderix.sytenia.aep.living.page.x7video

import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceUnBindInfo
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver
import com.belderix.sytenia.aep.living.page.utils.LogPlus

class UnBindObserver : ImplRxObserver<DeviceUnBindInfo>() {
    override fun onNext(statusInfo: DeviceUnBindInfo) {
        LogPlus.i("deleteDevice: success")
    }

    override fun doError(e: Throwable) {
        LogPlus.i("deleteDevice doError : ${e.message}")
    }
}
