/*
 * Converts between bytes, binary strings and lowercase hex strings, and stores JSON values in
 * shared preferences. X7BLEDataTools is a lazily created singleton. It splits outgoing data into
 * frames with a two-byte header and passes each frame to a FrameDataCallBack in order. It also
 * builds and parses ack packets and maps their op code and status bytes to user messages. Parsing
 * goes through toHexString, so every comparison uses two-char lowercase hex constants from ackCode
 * and ackStatus. The instance also holds mutable shared settings: the frame size read by
 * getFramesData, BLE UUIDs, scan names, and a two-way name/PK table filled in init.
 */
package com.belderix.sytenia.aep.living.page.x7video

import android.text.TextUtils
import com.belderix.sytenia.aep.living.page.utils.GsonUtils
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import library.common.other.SharedPrefsUtil
import java.lang.reflect.Type

/**
 * Joins the 8-digit binary form of each byte, so [0x05, 0xff] gives "0000010111111111".
 */
fun ByteArray.toBinStr():String{
    val builder = StringBuilder()
    for (b in this) {
        builder.append(b.toBinString())
    }
    return builder.toString()
}

/**
 * toUByte keeps negative bytes unsigned, so -1 becomes 255, then "11111111". up2Length left-pads
 * short results such as "101" to "00000101".
 */
fun Byte.toBinString():String{
    return toUByte().toString(2).up2Length(8)
}

fun ByteArray.toHexString():String{
    val builder = StringBuilder()
    for (b in this) {
        // Masking with 0xff drops sign extension, so -1 gives "ff" and 10 gives "a", which the
        // next line pads to "0a".
        var hex = Integer.toHexString(b.toInt() and 0xff)
        if (hex.length == 1) hex = '0' + hex
        builder.append(hex)
    }
    return builder.toString()
}

fun Byte.toHexString():String{
   var hex = Integer.toHexString(this.toInt() and 0xff)
    if (hex.length == 1) hex = '0' + hex
    return hex
}

/**
 * Reads two hex chars per byte. Odd input gets a '0' appended at the end, so "abc" becomes [0xab,
 * 0xc0]. A non-hex pair makes Integer.parseInt throw NumberFormatException.
 */
fun String.hexToByteArray(): ByteArray {
    var len = length / 2
    var hex:String = this
    if (length.rem(2)>0){
        len+=1
        hex += "0"
        LogUtils.e("hex 数据错误自动加0")
    }
    val result = ByteArray(len)
    for (i in 0 until len){
        val pos = i*2
        result[i]=Integer.parseInt(hex.substring(pos,pos+2),16).toByte()
    }
    return result
}

/**
 * Returns a new reversed array and leaves the receiver untouched, e.g. [1, 2, 3] gives [3, 2, 1].
 */
fun ByteArray.BigToLittle():ByteArray{
    val result = ByteArray(this.size)
    for (i in this.indices) {
        result[i] = this[this.size - 1 - i]
    }
    return result
}

fun String.binStringToByte():Byte{
    val bin = this.replace(" ","")
    // Empty or non-binary input returns 0, which looks the same as "00000000".
    if (bin.matches("[01]+".toRegex())){
        // Forced padding keeps only the last 8 digits, so "1 0000 0001" becomes "00000001", which
        // is 1.
        val upped = bin.up2Length(8)
        return Integer.parseInt(upped,2).toByte()
    }else{
        return 0
    }
}

fun String.binStringToByteArray():ByteArray{
    val bin = this.replace(" ","")
    // Any char other than 0, 1 or space gives an empty array.
    if (!bin.matches("[01]+".toRegex())){
        return byteArrayOf()
    }
    // Left-pads to the next multiple of 8, so "101" becomes [5] and nine ones become
    // "0000000111111111", which is [1, -1].
    val bins = if (bin.length.rem(8)!=0){
        bin.up2Length((bin.length/8+1)*8)
    }else{
        bin
    }
    val bytes = mutableListOf<Byte>()
    for (i in 0..bins.length-1 step 8){
        val index = i+8
        val str = bins.substring(i,index)
        bytes.add(str.binStringToByte())
    }
    return bytes.toByteArray()
}

/**
 * Pads with filler at the start (isInStart) or end until the string has length chars. With
 * isForced, the result is cut to exactly length, trimming the front when padding at the start and
 * the end otherwise. Examples: "abc".up2Length(5) gives "00abc", "abcdef".up2Length(4) gives
 * "cdef", and "ab".up2Length(4, isInStart = false) gives "ab00".
 */
fun String.up2Length(length:Int, filler:Char = '0', isInStart:Boolean = true, isForced:Boolean = true):String{
    val builder = StringBuilder()
    if (!isInStart){
        builder.append(this)
    }
    if (this.length<length){
        val count = length - this.length
        for (i in 0 until count){
            builder.append(filler)
        }
    }
    if (isInStart){
        builder.append(this)
    }
    return if (isForced){
        if (isInStart){
            builder.toString().substring(builder.length-length)
        }else{
            builder.toString().substring(0,length)
        }
    }else{
        builder.toString()
    }
}

/**
 * Serializes value with GsonUtils and stores the JSON under key in the "share_data_netcache"
 * preference file. getRoomData reads it back.
 */
fun <T> putRoomData(key: String, value: T) {
    val jsonString = GsonUtils.toJson(value)
    SharedPrefsUtil.getInstance().putValue("share_data_netcache", key, jsonString)
}

/**
 * A missing or empty stored value returns null. Otherwise the JSON is parsed into type.
 */
fun <T> getRoomData(key: String, type: Class<T>): T? {
    val value: String = SharedPrefsUtil.getInstance().getValue("share_data_netcache", key, "")
    LogUtils.i("room data：$value")
    return if (TextUtils.isEmpty(value)) {
        null
    } else GsonUtils.fromJson<T>(value, type)
}

/**
 * Same lookup as above, but takes a Type so generic targets can be described.
 */
fun <T> getRoomData(key: String, type: Type): T? {
    return if (TextUtils.isEmpty(
            SharedPrefsUtil.getInstance().getValue("share_data_netcache", key, "")
        )
    ) {
        null
    } else GsonUtils.fromJson(
        SharedPrefsUtil.getInstance().getValue("share_data_netcache", key, ""),
        type
    )
}


/**
 * Only the companion's lazy instance constructs this class, so every caller shares its mutable
 * settings.
 */
class X7BLEDataTools private constructor() {
    /**
     * Called once per built frame, in send order.
     */
    interface FrameDataCallBack {

        fun frameData(byteArray: ByteArray)
    }

    object bleBroadCastType{
        val localName="08"
        val manufactureSpecificData="ff"
    }

    /**
     * Two-char string codes: negative values mark failures, and 0 to 2 mark link states.
     */
    object connectStatus{
        //蓝牙连接状态
        val connectedFaild="-1"
        //蓝牙mtu设置失败
        val setMTUFaild="-2"
        //蓝牙特征值开启监听失败
        val setNotifyFaild="-3"
        //未连接
        val disconnected = "0"
        //已连接
        val connected = "1"
        //连接中
        val connectIng = "2"
    }

    //蓝牙帧数据
    //发送方所在帧数据
    fun getFramesData(sourceData : ByteArray,frameDataCallBack: FrameDataCallBack) {

        // Each frame carries at most finalMTUMaxByteSize - 2 payload bytes, leaving room for the
        // two header bytes. With 200, a 500-byte source becomes hex of 1000 chars and chunks of
        // 396 chars. That gives 1000/396 = 2 plus a remainder, so 3 frames with headers 2, 1 and
        // 0, carrying 198, 198 and 104 bytes.
        if(sourceData.size > finalMTUMaxByteSize - 2){
            var data = sourceData.toHexString()
            // Counts run on hex chars, so every byte size is doubled.
            var frameNumber = data.length/ ((finalMTUMaxByteSize - 2)*2)
            if (data.length % ((finalMTUMaxByteSize - 2)*2) > 0) {
                frameNumber += 1
            }
            LogUtils.i("all frame number:$frameNumber")
            // The strict > test sends an exactly full last chunk after the loop. For example, 396
            // bytes give frames with headers 1 and then 0.
            while(data.length > (finalMTUMaxByteSize - 2)*2){
                frameNumber -= 1
                val subData = data.substring(0,(finalMTUMaxByteSize - 2)*2)
                val subBytes = subData.hexToByteArray()
                frameDataCallBack.frameData(getFrameData(frameNumber,subBytes))
                data = data.substring((finalMTUMaxByteSize - 2)*2)
            }
            frameNumber -= 1
            frameDataCallBack.frameData(getFrameData(frameNumber,data.hexToByteArray()))
        }else{
            // Data that fits in one frame is sent with remaining count 0.
            frameDataCallBack.frameData(getFrameData(0,sourceData))
        }
    }

    //ack操作
    fun getACKData(sourceData : ByteArray,frameDataCallBack: FrameDataCallBack){
        val data = sourceData.toHexString()

        // Needs at least 2 source bytes. The ack is ackHead, the source's second byte, then two
        // zero bytes. A source starting a1 55 gives bf 55 00 00, sent as one frame 00 04 bf 55 00
        // 00.
        getFramesData((ackHead+data.substring(2,4)+"0000").hexToByteArray() , frameDataCallBack )
    }

    fun getDeviceACKOPCode(sourceData : ByteArray):String{
        val data = sourceData.toHexString()
        // Only input whose first byte is ackHead is read; in that case byte 2 is returned as hex.
        return if(data.substring(0,2)==ackHead){
            data.substring(4,6)
        }else{
            ""
        }
    }

    fun getDeviceACKStatus(sourceData : ByteArray):String{
        val data = sourceData.toHexString()
        // Same check as above, then byte 3 is returned as the status.
        return if(data.substring(0,2)==ackHead){
            data.substring(6,8)
        }else{
            ""
        }
    }

    /**
     * Op codes without a message, and input that is not an ack, give "".
     */
    fun getACKCodeMessage(ack :ByteArray):String{
        val opCode = getDeviceACKOPCode(ack)
        if(opCode == ackCode.OP_CONTROL_SUCCESS){
            return "操作成功"
        }

        else if(opCode == ackCode.OP_ERR_TIMEOUT){
            return "设备端操作超时"
        }

        else if(opCode == ackCode.OP_ERR_INVALID_PKG){
            return "发送数据包错误"
        }

        else  if(opCode == ackCode.OP_ERR_CMD_ERROR){
            return "发送错误的命令"
        }

        else  if(opCode == ackCode.OP_ERR_CRYPT_ERROR){
            return "设备数据已恢复，请退出后重试"
        }

        else  if(opCode == ackCode.OP_ERR_NO_ENOUGH_DATA){
            return "发送的数据不完整"
        }

        else  if(opCode == ackCode.OP_ERR_NO_CERTIFICATE){
            return "设备证书错误"
        }

        else  if(opCode == ackCode.OP_ERR_LOCKER_DISCONNECTED){
            return "设备断开连接终端"
        }

        else  if(opCode == ackCode.OP_ERR_INVALID_CERTIFICATE){
            return "无效的通讯证书"
        }

        else  if(opCode == ackCode.OP_ERR_INVALID_BIOMETRIC){
            return "biometric信息无效"
        }

        else  if(opCode == ackCode.OP_ERR_TRANSFER_ERROR){
            return "数据传输错误"
        }

        else  if(opCode == ackCode.OP_ERR_ERROR){
            return "设备内部错误"
        }

        else{
            return ""
        }
    }


    /**
     * Statuses listed in ackStatus but not handled here, such as OP_STATUS_MUTE or the enroll and
     * face codes, give "".
     */
    fun getACKStatusMessage(ack :ByteArray):String{
        val  status = getDeviceACKStatus(ack)

        if(status == ackStatus.OP_STATUS_IDLE){
            return "数据发送成功"
        }

        else if(status == ackStatus.OP_STATUS_BUSY){
            return "设备正在执行其他操作"
        }

        else if(status == ackStatus.OP_STATUS_FAILED){
            return "操作失败"
        }

        else if(status == ackStatus.OP_STATUS_CONNECTED){
            return "蓝牙连接成功"
        }

        else  if(status == ackStatus.OP_STATUS_OFFLINE){
            return "WiFi已断开"
        }

        else  if(status == ackStatus.OP_STATUS_ONLINE){
            return "WiFi已连接"
        }

        else  if(status == ackStatus.OP_STATUS_CONNECTING){
            return "WiFi连接中"
        }

        else  if(status == ackStatus.OP_STATUS_CONNECT_FAILED){
            return "WiFi连接失败"
        }

        else {
            return ""
        }
    }

    /**
     * Only CONFIG_WIFI and CONNECT have a message. Every other value gives "".
     */
    fun getEnumMessage(x7enum:X7WriteBLEType):String{
        if(x7enum == X7WriteBLEType.CONFIG_WIFI){
            return "WiFi数据发送成功"
        }else if(x7enum== X7WriteBLEType.CONNECT){
            return "蓝牙连接成功"
        }else {
            return ""
        }
    }

    /**
     * Byte 0 holds the number of frames still to follow and byte 1 the payload length. toByte
     * keeps only the low 8 bits, so a 198 length is stored as 0xc6 and counts above 255 wrap.
     */
    private fun getFrameData(leftFrameSize: Int,bodybytes : ByteArray): ByteArray {
        val allBytes= ByteArray(bodybytes.size + 2)
        allBytes[0] = leftFrameSize.toByte()
        allBytes[1] = bodybytes.size.toByte()
        for (i in 2 until  bodybytes.size + 2) {
            allBytes[i] = bodybytes[i - 2]
        }
        LogUtils.i("left frame:${allBytes.toHexString()}")
        return allBytes
    }

    /**
     * Values must stay lowercase, because they are compared with toHexString output.
     */
    object ackStatus{

        val OP_STATUS_IDLE = "00"
        val OP_STATUS_BUSY = "01"
        val OP_STATUS_FAILED = "02"
        val OP_STATUS_MUTE = "03"
        val OP_STATUS_OFFLINE = "04"
        val OP_STATUS_ONLINE = "05"
        val OP_STATUS_CONNECTING = "06"
        val OP_STATUS_CONNECTED = "07"
        val OP_STATUS_CONNECT_FAILED = "08"
        val OP_STATUS_NO_MORE_DATA = "09"
        val OP_STATUS_ENROLL_STARTED = "10"
        val OP_STATUS_ENROLL_MORE = "11"
        val OP_STATUS_ENROLL_FAILED = "1e"
        val OP_STATUS_ENROLL_OK = "1f"
        val OP_STATUS_FACE_LEFT = "20"
        val OP_STATUS_FACE_RIGHT = "21"
        val OP_STATUS_FACE_UP = "22"
        val OP_STATUS_FACE_DOWN = "23"
        val OP_STATUS_FACE_NEAR = "24"
        val OP_STATUS_FACE_FAR = "25"
        val OP_STATUS_OPENING = "40"
        val OP_STATUS_OPENED = "41"
        val OP_STATUS_CONCEAL = "42"
        val OP_STATUS_OPEN_LOCKED = "43"
        val OP_STATUS_CLOSED = "44"
    }

    /**
     * Compared against byte 2 of an ack, as two lowercase hex chars.
     */
    object ackCode {


        val OP_CONTROL_SUCCESS = "00"
        val OP_CONTROL_NEW_SESSION = "01"
        val OP_CONTROL_CANCEL  =  "02"
        val OP_CONTROL_NOTIFY  =  "03"
        val OP_CONTROL_CLOSE   =  "80"
        val OP_ERR_TIMEOUT =     "f0"
        val OP_ERR_INVALID_PKG =      "f1"
        val OP_ERR_CMD_ERROR =        "f2"
        val OP_ERR_CRYPT_ERROR =      "f3"
        val OP_ERR_NO_ENOUGH_DATA =   "f4"
        val OP_ERR_NO_CERTIFICATE =   "f5"
        val OP_ERR_LOCKER_DISCONNECTED =   "f6"
        val OP_ERR_INVALID_CERTIFICATE  =  "f7"
        val OP_ERR_INVALID_BIOMETRIC   =  "f8"
        val OP_ERR_TRANSFER_ERROR    =   "fe"
        val OP_ERR_ERROR    =  "ff"
    }


    private val sinceTimeMillis: Long = 946656000000
    /**
     * Integer division drops the fraction. The result counts seconds from sinceTimeMillis, not
     * from the Unix epoch.
     */
    fun getCurrentTimestampSecond(): Long {
        return (System.currentTimeMillis() - sinceTimeMillis) / 1000
    }

    //ack数据的头部
    val ackHead: String="bf"
    //默认的有效数据长度 字节单位
    val MTUMaxByteSize =200
    //蓝牙服务及特征值的UUID
    var ServiceUUID ="6e400001-b5a3-f393-e0a9-e50e24dcca1e"
    /**
     * Declared var, so a reassignment is seen by every user of the shared instance.
     */
    var NotifyCharacter ="6e400003-b5a3-f393-e0a9-e50e24dcca1e"
    var WriteCharacter ="6e400002-b5a3-f393-e0a9-e50e24dcca1e"
    //App要用到的所有蓝牙锁名称
    var bleScanName:Array<String> = arrayOf()
    //真正发送时使用的MTU字节大小
    var finalMTUMaxByteSize = 200
    //蓝牙锁PK与名称双向匹配的表

    val PKBleNameMap=HashMap<String,String>()
    //所有蓝牙锁名称
    val allBleLockName= arrayOf("X5", "X5M", "X5 Pro", "X5 Max", "X7", "X7M", "X7 Pro", "X7 Max")
    //所有蓝牙锁的PK，与名称按下标对应
    val allBleLockPK= arrayOf("a1A8GEiKS3P", "a1dunxfacFw", "a1hsIPwBfJ4", "a1DRYZCQHqq", "X7", "a1ZhNhNZuiq", "a1NHIQGjL3T","a164msJWX5c")
    //带LinkVision的产品PK集合
    val HAS_LINKVISION_PKS= arrayOf("a164msJWX5c", "a1ZhNhNZuiq", "a1DRYZCQHqq", "a1dunxfacFw")

    companion object{
        // Default lazy mode builds the instance once, on first access, with synchronized creation
        // across threads.
        val  instance: X7BLEDataTools by lazy {
            X7BLEDataTools()
        }
    }

    /**
     * Maps each name to its PK and each PK to its name, so one map answers both lookups. This
     * relies on both arrays having the same length and order, and on their initializers running
     * before this block. "X7" is both a name and a PK, so that key maps to itself.
     */
    init {
        for(i in allBleLockName.indices){
            PKBleNameMap[allBleLockName[i]]=allBleLockPK[i]
            PKBleNameMap[allBleLockPK[i]]=allBleLockName[i]
        }
    }



    /**
     * Indicates the current user type
     *
     * - owner: admin user
     * - family: family user
     *
     */
    enum class UserType {
        USER_OWNER,
        USER_FAMILY
    }



}
