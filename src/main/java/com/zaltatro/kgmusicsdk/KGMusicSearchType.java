/*
 * Kinds of music search, one constant per search type name below.
 */
package com.zaltatro.kgmusicsdk;

public enum KGMusicSearchType {
    KGMusicSearchTypeSingleSong,
    KGMusicSearchTypeAlbum,
    KGMusicSearchTypeSpecial,
    KGMusicSearchTypeLyrics
}
