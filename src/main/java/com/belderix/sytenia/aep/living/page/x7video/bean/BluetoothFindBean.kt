/*
 * Records one found Bluetooth device, keeping its MAC address and name as given.
 */
package com.belderix.sytenia.aep.living.page.x7video.bean

class BluetoothFindBean(mac:String,name : String) {
    var blemac : String
    var blename : String
    init {
        blemac = mac
        blename = name
    }
}
