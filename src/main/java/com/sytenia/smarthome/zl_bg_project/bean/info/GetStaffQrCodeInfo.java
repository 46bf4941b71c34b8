/*
 * Wraps a single QR code string, set through the constructor and printed by toString.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

//获取员工二维码
public class GetStaffQrCodeInfo extends BaseInfo {

    public String qrCode;

    public GetStaffQrCodeInfo(String qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    public String toString() {
        return "GetStaffQrCodeInfo{" +
                "qrCode='" + qrCode + '\'' +
                '}';
    }
}
