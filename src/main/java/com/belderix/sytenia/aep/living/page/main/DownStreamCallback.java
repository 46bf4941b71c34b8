/*
 * Callback that receives each piece of downstream data as two strings.
 */
package com.belderix.sytenia.aep.living.page.main;

public interface DownStreamCallback {
    void downstreamdata(String str,String value);

}
