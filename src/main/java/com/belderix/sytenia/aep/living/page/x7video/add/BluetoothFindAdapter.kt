/*
 * Binds the scan result list on the find page: each row shows a device's name followed by its MAC
 * in parentheses.
 */
package com.belderix.sytenia.aep.living.page.x7video.add

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sytenia.smarthome.R
import com.belderix.sytenia.aep.living.page.x7video.bean.BluetoothFindBean

class BluetoothFindAdapter(data: MutableList<BluetoothFindBean>) :
    BaseQuickAdapter<BluetoothFindBean, BaseViewHolder>(R.layout.item_bluetooth_find, data){

    override fun convert(holder: BaseViewHolder, item: BluetoothFindBean) {


        // For example, blename "Lock" with blemac "AA:BB" renders as "Lock(AA:BB)".
        holder.setText(R.id.bluetooth_find_device_name, item.blename +"("+item.blemac+")")
    }

}
