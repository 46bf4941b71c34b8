/*
 * Turns a device's fetched properties into an IdentifierData for it, or returns null. It first
 * collects the identifier names from the product TSL property list. It then passes them, with the
 * device and the properties array, to NewIndentifiterUtils.getIdentifier, attaches propertiesInfo
 * to the result, and keeps that result only if its type is set.
 */
package com.belderix.sytenia.aep.living.utils;

import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.zl_bg_project.bean.IdentifierData;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicePropertiesInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetProductTslInfo;

import java.util.ArrayList;
import java.util.List;

public class ChangeFromProtitis {

    public IdentifierData notifyItemDataChange(UserDevicesBean itemData, GetDevicePropertiesInfo propertiesInfo) {
        List<String> arrayList = new ArrayList<>();
        // Each link is null-checked, so a missing TSL leaves the list empty; getIdentifier still
        // runs if the array is present.
        if (propertiesInfo != null && propertiesInfo.getProductTslInfo != null
                && propertiesInfo.getProductTslInfo.properties != null
        ) {
            for (GetProductTslInfo.PropertiesBean item : propertiesInfo.getProductTslInfo.properties) {
                arrayList.add(item.identifier);
            }
        }


        IdentifierData identifierData = null;
        if (propertiesInfo != null) {
            if (propertiesInfo.array != null) {
                identifierData = NewIndentifiterUtils.getIdentifier(itemData, propertiesInfo.array, arrayList);
                if (identifierData != null) {
                    identifierData.setPropertiesInfo(propertiesInfo);
                }

                // A result whose type is null is dropped, and the method falls through to return
                // null as if nothing was found.
                if (identifierData != null && identifierData.type != null) {
                    LogPlusMult.i("HtmlSynBackUtils11   88888888888888888   return identifierData  " + itemData.getNickName());
                    return identifierData;
                }
            }
        }
        LogPlusMult.i("HtmlSynBackUtils11     9999999999999999999     return null " + itemData.getNickName());

        return null;
    }
}
