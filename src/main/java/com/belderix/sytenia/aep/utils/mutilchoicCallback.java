/*
 * Callback receiving one raw List, so its elements are untyped Object values.
 */
package com.belderix.sytenia.aep.utils;

import java.util.List;

public interface mutilchoicCallback {
    void mutilchoiccallback(List mutilchoicList);
}
