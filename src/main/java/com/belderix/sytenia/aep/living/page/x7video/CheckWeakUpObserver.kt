/*
 * Reads device properties from an Rx stream and turns the LowPowerState attribute into a wake-up
 * answer for the optional WeakUpResult callback; a stream error always answers false.
 */
package com.belderix.sytenia.aep.living.page.x7video

import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicePropertiesInfo
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver
import com.belderix.sytenia.aep.living.page.utils.LogPlus

class CheckWeakUpObserver(
    private val weakUpResult: X7OperateUtils.WeakUpResult?
) : ImplRxObserver<GetDevicePropertiesInfo>() {
    override fun onNext(properties: GetDevicePropertiesInfo) {
        super.onNext(properties)
        for (bean in properties.array) {
            // Each matching attribute fires the callback, so several matches give several calls
            // and no match gives none.
            if (bean.attribute == "LowPowerState") {
                var value = bean.value as Double
                // A positive value such as 1.0 reports false; 0 or below reports true.
                if (value > 0) {
                    weakUpResult?.weakUp(false)
                } else {
                    weakUpResult?.weakUp(true)
                }
            }
        }
    }

    override fun doError(e: Throwable) {
        LogPlus.i("handler = checkWeakUp  = " + e.message)
        weakUpResult?.weakUp(false)
    }
}
