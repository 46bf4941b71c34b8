/*
 * Model for the Bluetooth add-device screen. It fetches the API service once when constructed, and
 * its start and destroy hooks do nothing.
 */
package com.belderix.sytenia.aep.living.page.x7video.add

import com.belderix.sytenia.aep.living.page.x7video.retrofit.ApiHelper
import com.belderix.sytenia.aep.living.page.x7video.retrofit.ApiServices
import com.belderix.sytenia.aep.living.qualerix.base.BaseModel

class BluetoothFindModel : BaseModel(), BluetoothConfigContract.IBluetoothConfigModel {
    val apiService: ApiServices

    init {
        apiService = ApiHelper.get().api()
    }

    override fun onStart() {

    }

    override fun onDestroy() {

    }
}
