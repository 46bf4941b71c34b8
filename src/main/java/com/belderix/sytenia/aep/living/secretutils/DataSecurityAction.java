/*
 * Declares a pair of string transforms, doAction and unlock, implemented by Base64SecurityAction.
 */
package com.belderix.sytenia.aep.living.secretutils;

public interface DataSecurityAction {
    public String doAction(String data);

    public String unlock(String key);
}
