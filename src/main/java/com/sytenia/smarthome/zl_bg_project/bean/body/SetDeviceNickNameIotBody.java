/*
 * Holds three strings, iotId, productKey and nickName, all set by the one constructor; unlike the
 * BaseBody subclasses nearby it extends nothing, and toString prints each value in single quotes.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class SetDeviceNickNameIotBody {

    public String iotId;
    public String productKey;
    public String nickName;

    public SetDeviceNickNameIotBody(String iotId, String productKey, String nickName) {
        this.iotId = iotId;
        this.productKey = productKey;
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        return "SetDeviceNickNameIotBody{" +
                "iotId='" + iotId + '\'' +
                ", productKey='" + productKey + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }
}
