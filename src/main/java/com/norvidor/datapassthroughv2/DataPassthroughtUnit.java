/*
 * Sends a payload to a device through BLNetworkUnit, picking the legacy call or the newer call by
 * device type. On the newer path the payload gets a two-byte length header, low byte first, and a
 * successful reply has that header stripped again. The header comes from a chain of hex-string
 * helpers: tenTo16_2 writes the length in hex with its bytes reversed, sendToSize pads it to four
 * characters, and parseStringToByte turns each hex pair into a byte.
 */
package com.norvidor.datapassthroughv2;

import cn.com.broadlink.blnetworkunit.BLNetworkUnit;
import cn.com.broadlink.blnetworkunit.SendDataResultInfo;

/**
 * 包装新旧数据，代理
 */

public class DataPassthroughtUnit {

    private static final short V1_SEND_DATA = 0x65;
    private BLNetworkUnit mBLNetworkUnit;

    private int mLocalTimeOut = 1;
    private int mRemoteTimeOut=3;
    private int mRepeatCount=3;

    private static final int RESULT_SUCCESS =0x00;

    public DataPassthroughtUnit(BLNetworkUnit blNetworkUnit) {
        mBLNetworkUnit = blNetworkUnit;
    }
    public void setNetWorkParam(int localTimeOut, int remoteTimeOut, int repeatCount) {
        mLocalTimeOut = localTimeOut;
        mRemoteTimeOut=remoteTimeOut;
        mRepeatCount=repeatCount;
    }

    /**
     * Types below 10000 go out raw through the legacy call, and types strictly between 20000 and
     * 30000 are framed. Every other type, 10000 to 20000 and 30000 upward included, returns null
     * without sending.
     */
    public SendDataResultInfo sendData(String deviceMac, int deviceType, byte[] data) {

        if(deviceType<10000){
            return mBLNetworkUnit.oldSendData(deviceMac, data, V1_SEND_DATA, mLocalTimeOut, mRemoteTimeOut, mRepeatCount);
        }else if(deviceType>20000&&deviceType<30000){
            SendDataResultInfo resultInfo = mBLNetworkUnit.sendData(deviceMac, packageV2Data(data), mLocalTimeOut, mRemoteTimeOut, mRepeatCount);
            // Only a successful reply is unframed; on failure the data is returned as received.
            if(resultInfo!=null&&resultInfo.resultCode==RESULT_SUCCESS){
                resultInfo.data = parseV2Data(resultInfo.data);
            }
            return resultInfo;
        }
        return null;
    }

    /**
     * 解析data2.0的数据，去掉首部的len
     * @param data 需要解析的数组
     * @return 解析后的数据
     */
    private byte[] parseV2Data(byte[] data){
        // Null or one-byte replies give an empty array rather than an exception.
        if(data==null||data.length<2){
            return new byte[0];
        }
        int len = (data[1]&0xff)*256+(data[0]&0xff);
        // Clamps the declared length to the bytes present: [0x05, 0x00, a, b] declares 5 but
        // yields only [a, b].
        if(len>data.length-2){
            len = data.length-2;
        }
        byte[] datas =  new byte[len];
        System.arraycopy(data,2,datas,0,len);
        return datas;
    }

    /**
     * 组装成data2.0的数据
     * @param data 需要组装的数据
     * @return 组装后的数据，首部加上len
     */
    private byte[] packageV2Data(byte[] data){

        if(data==null){
            return null;
        }

        byte[] datas = new byte[data.length+2];

        // For a 300-byte payload, hex "12c" is padded to "012c", reversed to "2c01" and parsed to
        // [0x2C, 0x01], the order parseV2Data reads back.
        byte[] head = parseStringToByte(sendToSize(tenTo16_2(data.length),2));

        System.arraycopy(head,0,datas,0,2);
        System.arraycopy(data,0,datas,2,data.length);
        return datas;
    }

    //将String转为Byte数组
    private byte[] parseStringToByte(String string){
        byte[] bytes = new byte[string.length()/2];

        for(int i = 0,j=0;i<bytes.length;i++){
            String s = string.substring(j,j+2);
            bytes[i]=(byte)Integer.parseInt(s,16);
            j+=2;
        }
        return bytes;
    }

    private String sendToSize(String sendString,int matchNumber){

        if((sendString.length())%2!=0){
            //奇数向前面补充
            sendString = "0"+sendString;
        }
        // Right padding fills the high byte after the reversal: length 5 gives "05", then "0500",
        // and so the header [0x05, 0x00].
        int matchLength = matchNumber*2-sendString.length() ;
        for(int i =0;i<matchLength;i++){
            //偶数补全
            sendString+="0";
        }
        return sendString.toString();
    }

    private String tenTo16_2(int num){ //10进制转换成16进制
        String str = Integer.toHexString(num);
        if((str.length())%2!=0){
            //奇数向前面补充
            str = "0"+str;
        }
        return  Hexbackrow(str);
    }

    private String to16(int num){
        String str = Integer.toHexString(num);
        int len = str.length();
        if(len ==1){
            str = "0"+str;
        }
        if(len>2){
            str = str.substring(len-2,len);
        }

        return str.toString();
    }
    //数据长度翻转
    private String Hexbackrow(String old_len){
        String length = old_len;
        final int len = length.length();
        final int len_2 = len/2;
        final int moshu = len % 2;
        String string_last ="";
        String string_odd ="";
        int j = len;
        int i = 0;
        int z = 0;
        if (moshu != 0){
            string_odd = "0"+ length.substring(0,1);
        }
        while (i<len_2) {
            z = j-2;
            string_last+= length.substring(z,j);
            i++;
            j = z;
        }
        return string_last + string_odd;
    }

}
