/*
 * Kinds of music listing, one constant per media type name below.
 */
package com.zaltatro.kgmusicsdk;

public enum KGMusicMediaType {
    KGMusicMediaTypeRecommendFM,
    KGMusicMediaTypeHotSpecial,
    KGMusicMediaTypeRank,
    KGMusicMediaTypeCloudList,
    KGMusicMediaTypeDailyRecommend
}
