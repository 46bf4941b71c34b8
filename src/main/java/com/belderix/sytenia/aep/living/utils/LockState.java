/*
 * Serializable holder for one integer lock-state value in a public field.
 */
package com.belderix.sytenia.aep.living.utils;

import java.io.Serializable;

public class LockState implements Serializable {
    public  int LockState;
}
