/*
 * Serializable holder for one integer music-play control value in a public field.
 */
package com.belderix.sytenia.aep.living.utils;

import java.io.Serializable;

public class MusicPlayControl implements Serializable {
    public int MusicPlayControl;

}
