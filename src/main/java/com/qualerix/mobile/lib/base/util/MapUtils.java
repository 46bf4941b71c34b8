/*
 * Null-safe emptiness checks for maps: null counts as empty.
 */
package com.qualerix.mobile.lib.base.util;

import java.util.Map;

public class MapUtils {

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }
}
