/*
 * Random UUID as 32 hex characters, with the dashes removed.
 */
package com.qualerix.mobile.lib.base.util;

import java.util.UUID;

public class UUIDUtils {

    public static String generateUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
