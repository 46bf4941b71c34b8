/*
 * Receives AliInfoManager results: a failure code with a message, or 200 with the payload text.
 */
package com.belderix.sytenia.aep.living.utils;

public interface AliInfoManagerCallBack {

    void getdatafailstring(int errCode,String string);
    void getsuccessstring(int errCode,String string);
}
