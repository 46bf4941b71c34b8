/*
 * Implements DataSecurityAction as plain Base64: doAction encodes the default-charset bytes
 * without line breaks, and unlock decodes them back.
 */
package com.belderix.sytenia.aep.living.secretutils;

import android.util.Base64;

public class Base64SecurityAction implements DataSecurityAction {
    @Override
    public String doAction(String data) {
        byte[] base64Byte = Base64.encode(data.getBytes(), Base64.NO_WRAP);
        return new String(base64Byte);
    }

    @Override
    public String unlock(String key) {
        byte[] base64Byte = Base64.decode(key.getBytes(), Base64.NO_WRAP);
        return new String(base64Byte);
    }
}
