/*
 * Writes each frame handed over by X7BLEDataTools back to the device as an ACK, through
 * X7OperateUtils.writeBLE.
 */
package com.belderix.sytenia.aep.living.page.x7video

/**
 * 回执数据回调
 */
class RealBodyDataCallback(private val utils: X7OperateUtils) : X7BLEDataTools.FrameDataCallBack {
    override fun frameData(byteArray: ByteArray) {
        //执行回执数据
        utils.writeBLE(byteArray, X7WriteBLEType.ACK, false)
    }
}
