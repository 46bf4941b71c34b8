/*
 * Declares the view callbacks a presenter uses to drive Bluetooth scanning, connection, Wi-Fi
 * setup and binding, plus an empty model marker type.
 */
package com.belderix.sytenia.aep.living.page.x7video.add

import com.belderix.sytenia.aep.living.page.x7video.DialogTipType
import com.belderix.sytenia.aep.living.qualerix.base.IModel
import com.belderix.sytenia.aep.living.qualerix.base.IView

interface BluetoothConfigContract {

    interface IBluetoothConfigModel : IModel

    interface IBluetoothConfigView : IView {
        fun scanNoDevice()

        fun findNewDevice()

        fun showToast(message: String)

        fun showWiFiConfigPage()

        fun showBleConnectTip(tip: String)

        fun showNeedCloseTipDialog(title: String, message: String)

        /**
         * Callers that omit the type get CONNECT, which in BluetoothFindActivity shows the inline
         * error page rather than a dialog.
         */
        fun showReconnectTipDialog(
            title: String,
            message: String,
            type: DialogTipType = DialogTipType.CONNECT,
            needDisconnect: Boolean
        )

        fun bindLock()

        fun showLoading(message: String)

        fun dismissLoading()

        fun bindSuccess()


    }

}
