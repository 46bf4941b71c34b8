package com.belderix.sytenia.aep.living.page.x7video

import android.text.TextUtils
import com.belderix.sytenia.aep.living.page.utils.GsonUtils
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import library.common.other.SharedPrefsUtil
import java.lang.reflect.Type

fun ByteArray.toBinStr():String{
    val builder = StringBuilder()
    for (b in this) {
        builder.append(b.toBinString())
    }
    return builder.toString()
}

fun Byte.toBinString():String{
    // toUByte keeps the sign out of the result, so -1 gives "11111111" and 5 gives "00000101".
    return toUByte().toString(2).up2Length(8)
}

fun ByteArray.toHexString():String{
    val builder = StringBuilder()
    for (b in this) {
        // Masking with 0xff drops sign extension, so -1 becomes "ff" and not "ffffffff".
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

fun String.hexToByteArray(): ByteArray {
    var len = length / 2
    var hex:String = this
    // Odd-length input gets a trailing 0, so "abc" yields 0xab, 0xc0. Any non-hex character throws
    // NumberFormatException.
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
 * Returns a reversed copy and leaves the receiver unchanged.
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
    // Spaces are removed first. Any input that is empty or not only 0s and 1s returns 0. Longer
    // input keeps its last 8 bits, and "11111111" gives -1.
    if (bin.matches("[01]+".toRegex())){
        val upped = bin.up2Length(8)
        return Integer.parseInt(upped,2).toByte()
    }else{
        return 0
    }
}

fun String.binStringToByteArray():ByteArray{
    val bin = this.replace(" ","")
    if (!bin.matches("[01]+".toRegex())){
        return byteArrayOf()
    }
    // Left-pads to a multiple of 8, so "101" becomes "00000101", one byte of value 5.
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
 * Pads with filler at the start or the end. When isForced is set, the result is cut to exactly
 * length, keeping the tail for start padding, so "12345".up2Length(3) gives "345".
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

fun <T> putRoomData(key: String, value: T) {
    val jsonString = GsonUtils.toJson(value)
    SharedPrefsUtil.getInstance().putValue("share_data_netcache", key, jsonString)
}

fun <T> getRoomData(key: String, type: Class<T>): T? {
    val value: String = SharedPrefsUtil.getInstance().getValue("share_data_netcache", key, "")
    LogUtils.i("room data：$value")
    return if (TextUtils.isEmpty(value)) {
        null
    } else GsonUtils.fromJson<T>(value, type)
}

/**
 * Returns null when the stored value is missing or empty.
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
