/*
 * Serializable holder for a single public int ContactState value.
 */
package com.belderix.sytenia.aep.living.utils;

import java.io.Serializable;

public class ContactState implements Serializable {
    public int ContactState;
}
