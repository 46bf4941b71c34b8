/*
 * Holds one iotId string and prints it in a readable form for logging.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import androidx.annotation.NonNull;

public class IotIdBean {
    public String iotId;

    @NonNull
    @Override
    public String toString() {
        return "IotIdBean{" +
                "iotId='" + iotId + '\'' +
                '}';
    }
}
