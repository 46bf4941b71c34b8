/*
 * Immutable holder of three values of independent types; each field may be null.
 */
package com.qualerix.mobile.lib.base.util;

public class Triple<F, S, T> {

    public final F first;
    public final S second;
    public final T third;

    public Triple(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
