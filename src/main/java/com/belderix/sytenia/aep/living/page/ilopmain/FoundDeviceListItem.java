package com.belderix.sytenia.aep.living.page.ilopmain;

import com.sytenia.smarthome.zl_bg_project.bean.info.OnFindLocalEntity;

/**
 * A device found on the local network (LAN gateway discovery): a found-device entry that also
 * carries its product picture (fileRealPath). Equal when the device names are.
 */
public class FoundDeviceListItem extends OnFindLocalEntity {

    public String fileRealPath;

    @Override
    public String toString() {
        return "FoundDeviceListItem{deviceName='" + deviceName + "', productKey='" + productKey
                + "', hyProductKey='" + hyProductKey + "', platform='" + platform + "', deviceStatus='" + deviceStatus
                + "', fileRealPath='" + fileRealPath + "'}";
    }
}
